#!/usr/bin/env bash
# Called by the pom in generate-sources: puts the unpacked AARs' classes on the class path,
# makes R and target/resources.ap_ with aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
aar_dir=$1 r_dir=$2 target=$3
classes=$target/classes test_classes=$target/test-classes
res_args=() packages=()
for aar in "$aar_dir"/*.aar; do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done
for d in "$aar_dir"/*/; do
  d=${d%/}
  name=$(basename "$d")
  dest=$classes
  case "$name" in androidx.test.monitor) dest=$test_classes ;; esac
  if [ ! -f "$d/.unzipped" ]; then
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    touch "$d/.unzipped"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
stub_res=()
[ -d stubs/android/res ] && stub_res=(-S stubs/android/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${stub_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$r_dir" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$test_classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.evnonor.internet_hospital_doctor
PROPS
