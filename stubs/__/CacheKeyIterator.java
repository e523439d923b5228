// Stand-in for the disk cache's key iterator.
package __;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class CacheKeyIterator {
    private final File dir;
    private final String[] names;
    private int next;

    public CacheKeyIterator(DiskCache cache) throws IOException {
        dir = cache.dir;
        names = dir.list();
        if (names == null) throw new IOException(dir.getPath());
    }

    public boolean hasNext() {
        return next < names.length;
    }

    public String next() {
        return Uri.decode(names[next++]);
    }

    public void remove() {
        new File(dir, names[next - 1]).delete();
    }
}
