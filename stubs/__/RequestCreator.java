// Stand-in for the image loader's request creator.
package __;

public class RequestCreator {
    public final ImageLoader picasso;
    public final Request.Builder data = new Request.Builder();

    RequestCreator(ImageLoader picasso, String uri) {
        this.picasso = picasso;
        data.uri = uri;
    }

    public Request build(long started) {
        return new Request(data.uri);
    }
}
