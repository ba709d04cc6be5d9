package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * The ad SDK's ad worker. Ads are not served in this build (a plain stand-in): every load answers "no fill"
 * through the listener, and there is never an ad to show.
 */
public class AdWorker {

    public static final String NO_FILL = "no fill";

    private IAdListener2 listener;

    /**
     * Only the listener is kept. The context, request and params are not read.
     */
    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener2 listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void load() {
        // The failure is reported at once on the calling thread, before load returns.
        if (listener != null) {
            listener.onAdFailed(NO_FILL);
        }
    }

    /** Shows the loaded ad in the activity. */
    public void show(Activity activity) {
        // Fails the same way even when load was never called.
        if (listener != null) {
            listener.onAdShowFailed(new ErrorInfo(NO_FILL));
        }
    }

    /** Stops the ad's media. */
    public void stopMedia() {
    }

    /** Destroys the worker: its listener hears nothing more. */
    public void destroy() {
        // After this, load and show do nothing.
        listener = null;
    }
}
