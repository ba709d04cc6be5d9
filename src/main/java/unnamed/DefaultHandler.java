/*
 * Chain handler that never claims a command; canHandle always returns false.
 */
package unnamed;

import android.content.Context;

public class DefaultHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        return false;
    }
}
