package unnamed;

import android.content.Context;

public abstract class AbstractChainHandler implements ChainHandler {

    protected ChainHandler next;

    public abstract boolean canHandle(Context context, String str);

    @Override
    public boolean handle(Context context, String str) {
        if (canHandle(context, str)) {
            return true;
        }
        if (next != null) {
            return next.handle(context, str);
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
