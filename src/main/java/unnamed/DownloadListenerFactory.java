package unnamed;

import android.app.Activity;

/**
 * Makes the listener for each update download.
 */
public abstract class DownloadListenerFactory {

    /** The update settings, among them what is done with a finished download. */
    protected UpdateConfig updateConfig = new UpdateConfig();

    /**
     * A new listener for each download, made with the update and the activity it reports to.
     */
    public abstract DownloadListener create(UpdateInfo flow, Activity activity);
}
