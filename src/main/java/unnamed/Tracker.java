package unnamed;

public interface Tracker {

    void onDownloadStart(String downloadKey);

    void onDownloadProgress(String downloadKey, int status, long soFarBytes);

    void onDownloadComplete(String downloadKey);

    void onDownloadCancel(String downloadKey);

    void onDownloadError(String downloadKey);
}
