/*
 * Builds one fixed chain of route handlers when the class loads, and exposes tryHandle to run a
 * string through it. Each link is an AbstractChainHandler whose handle tries itself and then its
 * successor. As a result, the first link whose canHandle returns true stops the walk, and
 * tryHandle returns false only when every link declines.
 */
package unnamed;

import android.content.Context;

class ChainHandlerRegistry {

    /**
     * Set once in the static block and never replaced, so all callers share the same chain
     * instance.
     */
    private static AbstractChainHandler head;

    // Handlers are tried in this order until one of them accepts the route
    static {
        // The chain holds twenty links. Each new link is attached to the current tail, reached by
        // walking getNext from head.
        head = new BqGameHandler();
        AbstractChainHandler handler = new AdPathHandler();
        head.setNext(handler);
        handler = new ShowSignDialogHandler();
        // Reaching the tail takes as many getNext calls as there are links already attached. For
        // example, the third link needs one getNext to reach the second. Inserting a handler in
        // the middle means adding one getNext to every later line, or links get overwritten.
        head.getNext().setNext(handler);
        handler = new WithdrawHandler();
        head.getNext().getNext().setNext(handler);
        handler = new DownloadHandler2();
        head.getNext().getNext().getNext().setNext(handler);
        handler = new ReflectActivityHandler();
        head.getNext().getNext().getNext().getNext().setNext(handler);
        handler = new SignFuliHandler();
        head.getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new StubHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new JddCoinHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new GeneralDialogHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new WebPageHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new SkipHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new IdiomAnswerHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new WheelOpenHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new DownloadHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new NewUserDialogHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new MainActivityHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new QzxSignInDialogHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new LaunchActivityHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
        handler = new PassThroughHandler();
        // PassThroughHandler is attached last, so it sees only strings that every earlier link
        // declined.
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(handler);
    }

    /**
     * Runs the whole chain for param and reports whether any link accepted it.
     */
    public static boolean tryHandle(Context context, String param) {
        return head.handle(context, param);
    }
}
