/*
 * Handler that never claims any message: canHandle returns false for every input.
 */
package unnamed;

import android.content.Context;

/**
 * “什么都不执行”的处理器
 *
 */
public class NoOpHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String data) {
        return false;
    }
}
