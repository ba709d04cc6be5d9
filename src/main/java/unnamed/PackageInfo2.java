package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageInfo2 {
    private String packageName;
    private String label;
    private String version;
    private String status = com.obraren.vipgift.StringDecoder.decode("");

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(com.obraren.vipgift.StringDecoder.decode(""), packageName);
            object.put(com.obraren.vipgift.StringDecoder.decode(""), status);
        } catch (JSONException e) {
            LogUtils.loge(com.obraren.vipgift.StringDecoder.decode(""), e);
        }
        return object;
    }
}
