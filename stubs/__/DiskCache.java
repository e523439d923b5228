// Stand-in for the image loader's disk cache: one file a key in one folder.
package __;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DiskCache {
    final File dir;

    public DiskCache(File dir) {
        this.dir = dir;
    }

    void put(String key, InputStream in) throws IOException {
        dir.mkdirs();
        Files.copy(in, new File(dir, Uri.encode(key)).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
