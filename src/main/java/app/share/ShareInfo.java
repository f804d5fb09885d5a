package app.share;

/** What the JS page hands on for a download or a share: the link, its message and display flags. */
public class ShareInfo {
    public int scale;
    public int offsetX;
    public int visible;
    public String message;
    public String url;
    public int flags;
}
