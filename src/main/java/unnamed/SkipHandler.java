/*
 * Placeholder chain handler; canHandle returns false regardless of context or input.
 */
package unnamed;

import android.content.Context;

public class SkipHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        return false;
    }
}
