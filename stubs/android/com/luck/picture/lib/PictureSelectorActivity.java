/*
 * Stand-in for the PictureSelector library: the picker screen. In camera mode it records a video
 * with the device's camera app and returns it (copied into the picker's cache folder). In gallery
 * mode it lists the device's video files (MediaStore, or the files under the public Movies and
 * DCIM folders when MediaStore gives none) with name and length; single mode returns the tapped
 * video at once, multiple mode returns the checked ones on "确定". The result is RESULT_OK with an
 * ArrayList<LocalMedia> under PictureConfig.EXTRA_RESULT_SELECTION.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "picture_camera";
    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MIN = "picture_min";
    static final String EXTRA_MODE = "picture_mode";
    static final String EXTRA_CAMERA_ROW = "picture_camera_row";
    static final String EXTRA_RECORD_SECONDS = "picture_record_seconds";

    private static final int REQUEST_RECORD = 909;
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm", ".mov", ".avi", ".m4v"};

    private final List<LocalMedia> videos = new ArrayList<>();
    private ListView listView;
    private boolean single;
    private boolean cameraRow;
    private int maxSelect;
    private int minSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        single = getIntent().getIntExtra(EXTRA_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        maxSelect = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 9));
        minSelect = getIntent().getIntExtra(EXTRA_MIN, 0);
        cameraRow = getIntent().getBooleanExtra(EXTRA_CAMERA_ROW, true);

        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            if (savedInstanceState == null) {
                record();
            }
            return;
        }
        buildGallery();
    }

    private void buildGallery() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择视频");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (!single) {
            Button confirm = new Button(this);
            confirm.setText("确定");
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmChecked();
                }
            });
            root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        loadVideos();
        // Rows are text only: a file name and its length as mm:ss (75000 ms gives 75 s, so 01:15).
        // The real library shows a thumbnail grid with album folders instead.
        List<String> rows = new ArrayList<>();
        if (cameraRow) {
            rows.add("拍摄视频");
        }
        for (LocalMedia media : videos) {
            rows.add(new File(media.getPath()).getName() + "  " + formatDuration(media.getDuration()));
        }
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this,
                single ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_multiple_choice,
                rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cameraRow && position == 0) {
                    listView.setItemChecked(0, false);
                    record();
                    return;
                }
                LocalMedia media = videos.get(cameraRow ? position - 1 : position);
                if (single) {
                    ArrayList<LocalMedia> result = new ArrayList<>();
                    result.add(media);
                    finishWith(result);
                } else if (listView.getCheckedItemCount() > maxSelect) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "最多选择" + maxSelect + "个视频",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void confirmChecked() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            if (listView.isItemChecked(cameraRow ? i + 1 : i)) {
                result.add(videos.get(i));
            }
        }
        if (result.isEmpty() || result.size() < minSelect) {
            Toast.makeText(this, "请至少选择" + Math.max(1, minSelect) + "个视频", Toast.LENGTH_SHORT).show();
            return;
        }
        finishWith(result);
    }

    private static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Fills {@link #videos} with the device's video files, newest first. */
    private void loadVideos() {
        Map<String, Long> found = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    found.put(path, cursor.getLong(1));
                }
            }
        } catch (RuntimeException e) {
            // No permission or no media provider: fall back to scanning the folders below.
        } finally {
            if (cursor != null) cursor.close();
        }
        // When MediaStore yields nothing, this stub scans the public Movies and DCIM folders by
        // file extension, up to six levels down and newest first, and reads each file's length
        // itself; the real library lists only what MediaStore returns.
        if (found.isEmpty()) {
            List<File> files = new ArrayList<>();
            collectVideos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), files, 0);
            collectVideos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 0);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    long d = b.lastModified() - a.lastModified();
                    return d > 0 ? 1 : d < 0 ? -1 : 0;
                }
            });
            for (File f : files) {
                found.put(f.getAbsolutePath(), durationOf(f.getAbsolutePath()));
            }
        }
        videos.clear();
        for (Map.Entry<String, Long> e : found.entrySet()) {
            videos.add(new LocalMedia(e.getKey(), e.getValue()));
        }
    }

    private void collectVideos(File dir, List<File> out, int depth) {
        if (dir == null || depth > 6) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                collectVideos(f, out, depth + 1);
            } else {
                String name = f.getName().toLowerCase(Locale.ROOT);
                for (String ext : VIDEO_EXTENSIONS) {
                    if (name.endsWith(ext)) {
                        out.add(f);
                        break;
                    }
                }
            }
        }
    }

    /** Length of a video file in milliseconds, 0 when it cannot be read. */
    private static long durationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void record() {
        // No EXTRA_OUTPUT is set, so the camera app chooses where to save and onActivityResult
        // then copies the result into the cache folder; the real library gives the camera its own
        // target file up front.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        int seconds = getIntent().getIntExtra(EXTRA_RECORD_SECONDS, 0);
        if (seconds > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
        }
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                setResult(RESULT_CANCELED);
                finish();
            }
            return;
        }
        startActivityForResult(intent, REQUEST_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RECORD) {
            return;
        }
        boolean cameraOnly = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? copyToCache(data.getData()) : null;
        if (path == null) {
            if (cameraOnly) {
                setResult(RESULT_CANCELED);
                finish();
            }
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(new LocalMedia(path, durationOf(path)));
        finishWith(result);
    }

    /** Copies the recorded video into the picker's cache folder and returns the copy's path. */
    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null && new File(uri.getPath()).isFile()) {
            return uri.getPath();
        }
        File target = new File(PictureFileUtils.getCacheDir(this), "VID_" + System.currentTimeMillis() + ".mp4");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) return null;
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void finishWith(ArrayList<LocalMedia> result) {
        Intent data = new Intent();
        data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
