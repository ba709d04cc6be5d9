package unnamed;

import android.util.Base64;

import com.android.volley.Response;
import com.obraren.business.net.BaseRequestManager;
import com.obraren.business.net.BusinessJsonRequest;
import com.obraren.business.net.NetRequestUtils;
import com.obraren.business.utils.ContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Asks the server for the next group of quiz videos, and unwraps the group from its answer.
 */
public class VideoGroupRequester extends BaseRequestManager {

    static final String NEXT_GROUP = "/api/video/nextGroup";

    private static VideoGroupRequester instance;

    private VideoGroupRequester() {
        // Takes its context from ContextHolder, which must be set first.
        super(ContextHolder.getContext());
    }

    /**
     * Made on first use; synchronized so only one is ever made.
     */
    public static synchronized VideoGroupRequester getInstance() {
        if (instance == null) {
            instance = new VideoGroupRequester();
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return "video-service";
    }

    /**
     * @param newly     whether the user is new, for a group meant for new users
     * @param recentIds the videos seen lately, which the group leaves out
     */
    public void requestNextGroup(boolean newly, List<Integer> recentIds, Response.Listener<JSONObject> success,
                                 Response.ErrorListener error) throws Exception {
        // The debug flag picks the test server, here and again when the URL is built and the
        // params wrapped.
        String baseUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug());
        String url = NetRequestUtils.buildServiceUrl(baseUrl, NEXT_GROUP, getUrl(), AppContextHolder.isDebug());
        JSONObject params = NetRequestUtils.getPheadParams(context);
        params.put("newly", newly);
        // The ids go as a JSON array of numbers.
        params.put("recentIds", new JSONArray(recentIds));
        BusinessJsonRequest request = new BusinessJsonRequest(url, NetRequestUtils.wrapParams(params, AppContextHolder.isDebug()), success, error);
        request.setJsonContentType(true);
        requestQueue.add(request);
    }

    /**
     * @return the group the answer's data carries, as JSON text: its encryptedData, Base64-decoded
     */
    public String decodeGroup(JSONObject data) {
        // Null data gives null.
        if (data == null) {
            return null;
        }
        // Text that is not valid Base64 throws IllegalArgumentException; the decoded bytes are
        // read as UTF-8.
        return new String(Base64.decode(data.optString("encryptedData"), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
