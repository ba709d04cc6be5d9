/*
 * Forms one link in a chain of route handlers. handle asks this link's canHandle first and stops
 * with true when it accepts. Otherwise it passes the same context and string to the next link, and
 * returns false when there is no next link.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractChainHandler implements ChainHandler {

    protected ChainHandler next;

    public abstract boolean canHandle(Context context, String output);

    @Override
    public boolean handle(Context context, String output) {
        if (canHandle(context, output)) {
            return true;
        }
        if (next != null) {
            return next.handle(context, output);
        }

        return false;
    }

    @Override
    public void setNext(ChainHandler next) {
        this.next = next;
    }

    @Override
    public ChainHandler getNext() {
        return next;
    }
}
