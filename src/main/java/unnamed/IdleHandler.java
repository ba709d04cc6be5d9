package unnamed;

import android.content.Context;

/**
 * Never claims any output, whatever it contains.
 */
public class IdleHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        return false;
    }
}
