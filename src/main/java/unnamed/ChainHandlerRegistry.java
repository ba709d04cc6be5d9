package unnamed;

import android.content.Context;

class ChainHandlerRegistry {

    private static AbstractChainHandler head;

    // Handlers are tried in this order until one of them accepts the route
    static {
        head = new BqGameHandler();
        AbstractChainHandler h2 = new AdPathHandler();
        head.setNext(h2);
        h2 = new ShowSignDialogHandler();
        head.getNext().setNext(h2);
        h2 = new WithdrawHandler();
        head.getNext().getNext().setNext(h2);
        h2 = new DownloadHandler2();
        head.getNext().getNext().getNext().setNext(h2);
        h2 = new ReflectActivityHandler();
        head.getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new SignFuliHandler();
        head.getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new StubHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new JddCoinHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new GeneralDialogHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new WebPageHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new SkipHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new IdiomAnswerHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new WheelOpenHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new DownloadHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new NewUserDialogHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new MainActivityHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new QzxSignInDialogHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new LaunchActivityHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
        h2 = new PassThroughHandler();
        head.getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().getNext().setNext(h2);
    }

    public static boolean tryHandle(Context context, String param) {
        return head.handle(context, param);
    }
}
