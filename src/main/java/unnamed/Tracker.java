package unnamed;

public interface Tracker {

    void report(String event);

    void reportWithValue(String event, int value, long timeInMillis);

    void reportStart(String event);

    void reportEnd(String event);

    void reportError(String event);
}
