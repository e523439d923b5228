/*
 * Process-wide singleton that lists the files in a downloads folder under the app's files
 * directory as file URI strings. init must run first, because dir stays null until then.
 */
package __;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadStore {
    private static final DownloadStore instance = new DownloadStore();
    private File dir;

    public static void init(Context context) {
        instance.dir = new File(context.getFilesDir(), "downloads");
    }

    public static DownloadStore getInstance() {
        return instance;
    }

    public List<String> getFileUris() {
        List<String> uris = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles gives null when the folder is missing or unreadable, so the list is then empty
        // instead of failing.
        if (files != null) for (File file : files) uris.add(Uri.fromFile(file).toString());
        return uris;
    }
}
