/*
 * Chain handler stub whose canHandle returns false for every input.
 */
package unnamed;

import android.content.Context;

public class PassThroughHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        return false;
    }
}
