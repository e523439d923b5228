// Stand-in for the image loader's request.
package __;

public class Request {
    public final String requestId;

    Request(String requestId) {
        this.requestId = requestId;
    }

    public static class Builder {
        public String uri;
        public ImageLoader.Priority priority;
    }
}
