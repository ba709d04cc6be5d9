package unnamed;

import android.os.Handler;
import android.os.Message;

public class ForwardingHandler extends Handler {
    private Handler target;

    public ForwardingHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
