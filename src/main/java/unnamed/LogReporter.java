package unnamed;

import android.text.TextUtils;

import com.obraren.business.net.NetRequestUtils;
import com.obraren.business.utils.ContextHolder;
import com.obraren.vipgift.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;

public class LogReporter {

    private static final int MAX_QUEUE_SIZE = 1000;// 队列最大长度

    private volatile static LogReporter sInstance;

    private volatile boolean sending = false;
    private volatile boolean flushRequested = false;
    private volatile boolean enabled = false;
    private volatile int level = 5;

    DateFormat df = new SimpleDateFormat(StringDecoder.decode(""));
    Date date = new Date();

    private Deque<LogEntry> queue;

    private LogReporter() {
        queue = new ArrayDeque<>(MAX_QUEUE_SIZE);
    }

    public static LogReporter getInstance() {
        if (sInstance == null) {
            synchronized (LogReporter.class) {
                if (sInstance == null) {
                    sInstance = new LogReporter();
                }
            }
        }
        return sInstance;
    }

    public void add(String tag, String message) {
        if (TextUtils.equals(tag, StringDecoder.decode("")) || !enabled) return;
        if (sending)
            return; // 发送期间不接受日志了
        if (level < 1) {
            queue.clear(); // 要清空日志队列
            return;
        }
        LogEntry item = null;
        if (queue.size() >= MAX_QUEUE_SIZE) {
            item = queue.pollFirst();
        }
        if (item == null) {
            item = new LogEntry();
        }
        item.setMessage(message);
        item.setTimestamp(System.currentTimeMillis());
        queue.offerLast(item);
        if (flushRequested && queue.size() >= MAX_QUEUE_SIZE) {
            flush();
        }
    }

    public void flush() {
        if (enabled && !sending && level > 0 && queue.size() >= MAX_QUEUE_SIZE) {
            sending = true;
            ThreadUtils.postToWorker(() -> upload());
        } else if (!sending) {
            // 标记请求，后面触发
            flushRequested = true;
        }
    }

    private void upload() {
        StringBuilder s = new StringBuilder();
        s.append(NetRequestUtils.getCommonParams(ContextHolder.getContext()).toString());
        s.append("\n\n");
        int i = 1;
        while (true) {
            LogEntry item = queue.pollFirst();
            if (item == null) break;
            date.setTime(item.getTimestamp());
            s.append(StringDecoder.decode("")).append(i).append(" ")
                    .append(df.format(date))
                    .append(StringDecoder.decode("")).append(item.getMessage()).append("\n");
            ++i;
        }
        // the queue is empty again: logs are taken once more
        sending = false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
