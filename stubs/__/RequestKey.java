// Stand-in for the image loader's cache key.
package __;

public class RequestKey {
    final String key;

    public RequestKey(String key) {
        this.key = key;
    }
}
