package unnamed;

import org.json.JSONObject;

/**
 * 侦测事件产生。
 */
public interface EventSink {

    void record(String eventName, JSONObject param);

    void flush();
}
