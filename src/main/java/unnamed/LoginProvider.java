/*
 * Declares a login entry taking a source tag, a context and a LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.obraren.business.router.account.other.LoginCallback;

public interface LoginProvider {
    void loginWithCallback(String source, Context context, LoginCallback callback);
}
