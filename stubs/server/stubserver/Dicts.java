// Stand-in for the app's backend (replacement server): the dictionaries (departments, titles,
// hospitals, drugs, diagnoses, usages, frequencies, refusal reasons, ...) read from small JSON
// data files {"_comment": ..., "entries": [...]}, as class-path resources
// /stubserver/dict/<name>.json (source folder stubs/server/resources) or, failing that, from the
// folder named by -Dstubserver.data (default stubs/server/resources/stubserver/dict).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Dicts {

    static final String[] NAMES = {"departments", "titles", "hospitals", "practising_scopes", "drugs",
            "icd10", "tcm_diagnoses", "usages", "freqs", "refuse_causes", "carousel", "sections",
            "services", "languages"};

    private final Map<String, JSONArray> data = new HashMap<>();

    Dicts() {
        for (String name : NAMES) {
            data.put(name, load(name));
        }
    }

    private static JSONArray load(String name) {
        String file = name + ".json";
        try (InputStream in = open(file)) {
            JSONObject content = JSON.parseObject(new String(Http.readAll(in), StandardCharsets.UTF_8));
            return content.getJSONArray("entries");
        } catch (IOException e) {
            throw new IllegalStateException("cannot read dictionary " + file, e);
        }
    }

    private static InputStream open(String file) throws IOException {
        InputStream in = Dicts.class.getResourceAsStream("/stubserver/dict/" + file);
        if (in != null) {
            return in;
        }
        String dir = System.getProperty("stubserver.data", "stubs/server/resources/stubserver/dict");
        File f = new File(dir, file);
        if (!f.isFile()) {
            throw new IOException("not found on class path nor in " + f.getAbsolutePath());
        }
        return new FileInputStream(f);
    }

    /** The entries of a dictionary, as copies. */
    List<JSONObject> list(String name) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < data.get(name).size(); i++) {
            out.add(data.get(name).getJSONObject(i).clone());
        }
        return out;
    }

    /** The entry whose field equals the value (compared as text), or null. */
    JSONObject find(String name, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JSONObject o : list(name)) {
            if (String.valueOf(value).equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }
}
