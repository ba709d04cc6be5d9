/*
 * Callback receiving either a parsed app info response or an error message.
 */
package unnamed;

public interface AppInfoCallback {
    void onSuccess(AppInfoResponse response);
    void onError(String msg);
}
