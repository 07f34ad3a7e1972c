// Stand-in for OkDownload's OkDownload singleton (the download engine, not served here under this name).
package download;

public class DownloadEngine {
    private static DownloadEngine instance;

    public static synchronized DownloadEngine getInstance() {
        if (instance == null) {
            instance = new DownloadEngine();
        }
        return instance;
    }
}
