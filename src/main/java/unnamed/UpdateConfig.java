package unnamed;

import android.app.Activity;

/**
 * Update settings: what is done once a download has finished (nothing more, by default).
 */
public class UpdateConfig {

    /** Runs once a download has finished, on the activity in front. */
    public interface CompletionHandler {
        void handle(Activity activity);
    }

    /**
     * Final and empty, so a finished download leads to no further step.
     */
    private final CompletionHandler completionHandler = activity -> { };

    public CompletionHandler getCompletionHandler() {
        return completionHandler;
    }
}
