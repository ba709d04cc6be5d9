package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.NetCallbackHelper;
import com.obraren.sceneadsdk.base.net.NetHosts;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.RequestCallback;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoQuGameRepository {

    private static volatile BaoQuGameRepository instance;

    private volatile BaoQuGameResponse gameResponse;
    private volatile float score;
    private Context context;

    private BaoQuGameRepository() {
        context = SceneAdSdk.getApplication();
    }

    public static BaoQuGameRepository getInstance() {
        if (instance == null) {
            synchronized (BaoQuGameRepository.class) {
                if (instance == null) {
                    instance = new BaoQuGameRepository();
                }
            }
        }
        return instance;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public BaoQuGameResponse getGameResponse() {
        return gameResponse;
    }

    public void fetchGameList(RequestCallback<BaoQuGameResponse> callback) {
        String url = NetHosts.getHost() + StringDecoder.decode("") + StringDecoder.decode("");
        NetRequest.requestBuilder(context)
                .url(url)
                .method(1)
                .success(object -> parseGameList(callback, object))
                .fail((Response.ErrorListener) error -> reportGameListError(callback, error))
                .build()
                .request();
    }

    private void parseGameList(RequestCallback callback, JSONObject jsonObject) {
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null) {
            NetCallbackHelper.notifyFail(callback, "");
        } else {
            gameResponse = response;
            NetCallbackHelper.notifySuccess(callback, response);
        }
    }

    private static void reportGameListError(RequestCallback callback, VolleyError error) {
        NetCallbackHelper.notifyFail(callback, error.getMessage());
    }

    public void fetchGameListCached(RequestCallback<BaoQuGameResponse> callback) {
        if (gameResponse != null && callback != null) {
            NetCallbackHelper.notifySuccess(callback, gameResponse);
        }
        fetchGameList(callback);
    }

    public void fetchGameDetail(RequestCallback<BaoQuGameResponse>callback) {
        String url = NetHosts.getHost() + StringDecoder.decode("") + StringDecoder.decode("");
        NetRequest.requestBuilder(context)
                .url(url)
                .method(1)
                .success(object -> parseGameDetail(callback, object))
                .fail((Response.ErrorListener) error -> reportGameDetailError(callback, error))
                .build()
                .request();
    }

    private void parseGameDetail(RequestCallback callback, JSONObject jsonObject) {
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null) {
            NetCallbackHelper.notifyFail(callback, "");
        } else {
            gameResponse = response;
            NetCallbackHelper.notifySuccess(callback, response);
        }
    }

    private static void reportGameDetailError(RequestCallback callback, VolleyError error) {
        NetCallbackHelper.notifyFail(callback, error.getMessage());
    }

    public void fetchGameReward(RequestCallback<BaoQuGameResponse>callback) {
        String url = NetHosts.getHost() + StringDecoder.decode("") + StringDecoder.decode("");
        NetRequest.requestBuilder(context)
                .url(url)
                .method(1)
                .success(object -> parseGameReward(callback, object))
                .fail((Response.ErrorListener) error -> reportGameRewardError(callback, error))
                .build()
                .request();
    }

    private void parseGameReward(RequestCallback callback, JSONObject jsonObject) {
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null) {
            NetCallbackHelper.notifyFail(callback, "");
        } else {
            gameResponse = response;
            NetCallbackHelper.notifySuccess(callback, response);
        }
    }

    private static void reportGameRewardError(RequestCallback callback, VolleyError error) {
        NetCallbackHelper.notifyFail(callback, error.getMessage());
    }

    public void fetchGameRecords(String id, String userId, RequestCallback<BaoQuGameResponse>callback) {
        String url = NetHosts.getHost() + StringDecoder.decode("") + StringDecoder.decode("");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), id);
            jsonObject.put(StringDecoder.decode(""), userId);
        } catch (JSONException ignored) {

        }
        NetRequest.requestBuilder(context)
                .json(jsonObject)
                .url(url)
                .method(1)
                .success(object -> parseGameRecords(callback, object))
                .fail((Response.ErrorListener) error -> reportGameRecordsError(callback, error))
                .build()
                .request();
    }

    private void parseGameRecords(RequestCallback callback, JSONObject jsonObject) {
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null) {
            NetCallbackHelper.notifyFail(callback, "");
        } else {
            gameResponse = response;
            NetCallbackHelper.notifySuccess(callback, response);
        }
    }

    private static void reportGameRecordsError(RequestCallback callback, VolleyError error) {
        NetCallbackHelper.notifyFail(callback, error.getMessage());
    }

    public void fetchGameBanner(RequestCallback<BaoQuGameResponse>callback) {
        String url = NetHosts.getHost() + StringDecoder.decode("") + StringDecoder.decode("");
        NetRequest.requestBuilder(context)
                .url(url)
                .method(1)
                .success(object -> parseGameBanner(callback, object))
                .fail((Response.ErrorListener) error -> reportGameBannerError(callback, error))
                .build()
                .request();
    }

    private void parseGameBanner(RequestCallback callback, JSONObject jsonObject) {
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null) {
            NetCallbackHelper.notifyFail(callback, "");
        } else {
            gameResponse = response;
            NetCallbackHelper.notifySuccess(callback, response);
        }
    }

    private static void reportGameBannerError(RequestCallback callback, VolleyError error) {
        NetCallbackHelper.notifyFail(callback, error.getMessage());
    }

    public void fetchGameSearch(RequestCallback<BaoQuGameResponse>callback) {
        String url = NetHosts.getHost() + StringDecoder.decode("") + StringDecoder.decode("");
        NetRequest.requestBuilder(context)
                .url(url)
                .method(1)
                .success(object -> parseGameSearch(callback, object))
                .fail((Response.ErrorListener) error -> reportGameSearchError(callback, error))
                .build()
                .request();
    }

    private void parseGameSearch(RequestCallback callback, JSONObject jsonObject) {
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null) {
            NetCallbackHelper.notifyFail(callback, "");
        } else {
            gameResponse = response;
            NetCallbackHelper.notifySuccess(callback, response);
        }
    }

    private static void reportGameSearchError(RequestCallback callback, VolleyError error) {
        NetCallbackHelper.notifyFail(callback, error.getMessage());
    }

    public void saveSessionId(String sessionId) {
        SharedPreferences pref = context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        pref.edit()
                .putString(StringDecoder.decode(""), sessionId)
                .apply();
    }

    public String getSessionId() {
        SharedPreferences pref = context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return pref.getString(StringDecoder.decode(""), null);
    }

    /** 保存当前时间戳（ms） */
    public void saveLastSyncTime() {
        SharedPreferences pref = context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        pref.edit()
                .putLong(StringDecoder.decode(""), System.currentTimeMillis())
                .apply();
    }

    public long getLastSyncTime() {
        SharedPreferences pref = context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return pref.getLong(StringDecoder.decode(""), 0L);
    }

    public void markOnboardingDone() {
        SharedPreferences pref = context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        pref.edit()
                .putBoolean(StringDecoder.decode(""), true)
                .apply();
    }

    public boolean isOnboardingDone() {
        SharedPreferences pref = context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return pref.getBoolean(StringDecoder.decode(""), false);
    }
}
