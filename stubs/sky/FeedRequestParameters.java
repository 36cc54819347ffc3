// Stand-in for the repackaged Baidu ad SDK's request size.
package sky;

public final class FeedRequestParameters {
    private final int width;
    private final int height;

    public FeedRequestParameters(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
