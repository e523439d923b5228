// Stand-in for the image loader's fetch into its disk cache.
package __;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FetchAction implements Runnable {
    private final ImageLoader loader;
    private final Request request;
    public RequestKey key;

    public FetchAction(ImageLoader loader, Request request) {
        this.loader = loader;
        this.request = request;
        loader.inFlight.put(request.requestId, this);
    }

    @Override
    public void run() {
        try (InputStream in = new URL(request.requestId).openStream()) {
            loader.cache.put(key.key, in);
        } catch (IOException ignored) {
        } finally {
            loader.inFlight.remove(request.requestId);
        }
    }
}
