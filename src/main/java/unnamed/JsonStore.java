package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON payload persistence wrapper.
 */
public class JsonStore {

    private final PrefsStore store;

    public JsonStore() {
        store = new PrefsStore(SceneAdSdk.getApplication(), StringDecoder.decode(""));
    }

    public JSONObject getJson() {
        String param = store.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(param)) {
            return new JSONObject();
        } else {
            try {
                return new JSONObject(param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public void setJson(JSONObject json) {
        store.putString(StringDecoder.decode(""), json.toString());
    }
}
