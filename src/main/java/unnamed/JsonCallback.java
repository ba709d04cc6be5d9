package unnamed;

import org.json.JSONObject;

/**
 * JSON 回调接口
 */
public interface JsonCallback {

    void onResult(JSONObject json);
}
