package unnamed;

import android.os.Handler;

import com.obraren.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 延时刷新缓存统计事件的上传器。
 */
public final class RetryUploader implements Runnable, EventSink,
        StateListener {

    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

    private static final int BATCH_SIZE = 20;

    private final StatCacheWorker sender;

    private Handler handler;
    private volatile boolean scheduled;

    public RetryUploader(JsonCallback jsonCallback) {
        sender = new StatCacheWorker(jsonCallback, this);
        handler = StatJsonUtils.createHandler(StringDecoder.decode(""));
        sender.requestInit();
        sender.requestFlushLimit(1);
        onStateChanged(STATE_INIT);
    }

    @Override
    public void record(String eventName, JSONObject param) {
        sender.requestSave(eventName, param);
        sender.requestFlushLimit(BATCH_SIZE);
        onStateChanged(STATE_WRITTEN);
    }

    @Override
    public void flush() {
        sender.requestFlush();
    }

    @Override
    public void run() {
        scheduled = false;
        sender.requestFlush();
    }

    public void submit(JSONObject entity) {
        sender.requestUpload(entity);
    }


    @Override
    public void onStateChanged(int state) {
        StatJsonUtils.logError(StringDecoder.decode("") + state);
        if (scheduled) return;
        scheduled = true;
        StatJsonUtils.logError(StringDecoder.decode("") + state);
        handler.postDelayed(this, DELAY_MILLIS);
    }

    public void cancel() {
        if (!scheduled || handler == null) return;
        handler.removeCallbacks(this);
        handler = null;
    }
}
