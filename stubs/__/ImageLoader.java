// Stand-in for the image loader.
package __;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    public enum Priority { LOW }

    public final ExecutorService dispatcher = Executors.newSingleThreadExecutor();
    final ConcurrentHashMap<String, FetchAction> inFlight = new ConcurrentHashMap<>();
    final DiskCache cache;

    public ImageLoader(DiskCache cache) {
        this.cache = cache;
    }

    public RequestCreator load(String uri) {
        return new RequestCreator(this, uri);
    }

    public FetchAction getCachedAction(String requestId) {
        return inFlight.get(requestId);
    }
}
