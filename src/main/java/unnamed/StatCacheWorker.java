package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.obraren.sceneadsdk.base.net.ResponseParser;
import com.obraren.sceneadsdk.base.utils.SessionIdUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;
import com.obraren.sceneadsdk.statistics.cache.repository.StatDatabaseManager;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatCacheWorker implements Handler.Callback, Callable<List<Stat>> {
    private static final int MSG_INIT = 101;
    private static final int MSG_UPLOAD = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SAVE = 104;

    private final Handler handler;
    private volatile boolean hooked = false;
    private final BatchUploader batchUploader;
    private final StateListener statusListener;

    StatCacheWorker(JsonCallback jsonCallback, StateListener listener) {
        batchUploader = new BatchUploader(jsonCallback);
        statusListener = listener;
        handler = StatJsonUtils.createHandler(StringDecoder.decode(""), this);
    }

    void requestInit() {
        Message message = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(message);
    }

    void requestUpload(JSONObject json) {
        json = ResponseParser.parse(json);
        Message message = handler.obtainMessage(MSG_UPLOAD, json);
        handler.sendMessage(message);
    }

    void requestFlush() {
        requestFlushLimit(0);
    }

    void requestFlushLimit(int limit) {
        Message message = handler.obtainMessage(MSG_FLUSH, limit);
        handler.sendMessage(message);
    }

    void requestSave(String event, JSONObject data) {
        Stat stat = StatJsonUtils.createStat(event, data);
        Message message = handler.obtainMessage(MSG_SAVE, stat);
        handler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message == null) {
            return false;
        }
        hookInvalidationTracker();
        switch (message.what) {
            case MSG_INIT:
                StatDatabaseManager.getDao().prepare();
                StatDatabaseManager.getDao().cleanUp();
                StatJsonUtils.logError(StringDecoder.decode(""));
                break;
            case MSG_UPLOAD:
                List<String> sessionIds = StatJsonUtils.parseSessionIds((JSONObject) message.obj);
                if (sessionIds != null && !sessionIds.isEmpty()) {
                    StatDatabaseManager.getDao().delete(sessionIds);
                    StatJsonUtils.logError(StringDecoder.decode("") + sessionIds);
                }
                break;
            case MSG_FLUSH:
                StatJsonUtils.logError(StringDecoder.decode(""));
                int limit = (int) message.obj;
                int count = 0;
                try {
                    count = StatDatabaseManager.getDao().count();
                } catch (Exception e) {
                    LogUtils.loge(StringDecoder.decode(""), e);
                }
                if (statusListener != null && count != 0) {
                    statusListener.onStateChanged(StateListener.STATE_PENDING);
                }
                if (count != 0 && count >= limit) {
                    List<Stat> stats = StatDatabaseManager.getDatabase().runInTransaction(this);
                    batchUploader.upload(stats);
                    StatJsonUtils.logError(StringDecoder.decode("") + stats);
                }
                break;
            case MSG_SAVE:
                Stat stat = (Stat) message.obj;
                stat.sessionId = SessionIdUtils.generate();
                StatDatabaseManager.getDao().insert(stat);
                StatJsonUtils.logError(StringDecoder.decode("") + stat);
                break;
        }
        return false;
    }

    @Override
    public List<Stat> call() throws Exception {
        StatDatabaseManager.getDao().cleanUp();
        List<Stat> list;
        try {
            list = StatDatabaseManager.getDao().query();
        } catch (Exception e) {
            list = new ArrayList<>();
            LogUtils.loge(StringDecoder.decode(""), e);
        }
        List<String> sessionIds = new ArrayList<>();
        if (list.isEmpty()) {
            return list;
        }
        for (Stat stat : list) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseManager.getDao().markUploading(sessionIds);
        return list;
    }

    // 用捕获异常的 Runnable 替换 InvalidationTracker 中的字段，只做一次
    private void hookInvalidationTracker() {
        if (hooked) {
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseManager.getDatabase().getInvalidationTracker();
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            if (original == null) {
                return;
            }
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    try {
                        original.run();
                    } catch (Exception e) {
                        LogUtils.loge(StringDecoder.decode(""), e);
                    }
                }
            });
            hooked = true;
        } catch (Exception e) {
            LogUtils.loge(StringDecoder.decode(""), e);
        }
    }
}
