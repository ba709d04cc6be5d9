package unnamed;

import java.io.File;

/**
 * A download's progress.
 */
public interface DownloadListener {

    void onStart();

    void onComplete(File file);

    /**
     * Both are longs, so sizes past 2 GB fit.
     */
    void onProgress(long current, long total);

    void onError(Throwable error);
}
