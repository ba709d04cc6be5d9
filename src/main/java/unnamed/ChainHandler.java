/*
 * Contract for linked route handlers: successor access, and a handle call that reports
 * consumption.
 */
package unnamed;

import android.content.Context;

public interface ChainHandler {

    ChainHandler getNext();

    void setNext(ChainHandler next);

    boolean handle(Context context, String output);
}
