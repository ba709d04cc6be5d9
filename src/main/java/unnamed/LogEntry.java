package unnamed;

public class LogEntry {
    private long timestamp;// 时间戳
    private String message;// 消息内容

    public LogEntry() {
    }

    public LogEntry(long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
