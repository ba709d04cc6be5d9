/*
 * Builds and queues the account service's HTTP requests: login, WeChat logout, adding a test
 * account by strategy id, and fetching the Alipay authorization sign. Each public request method
 * follows the same path. It picks the base URL for the current debug flag and joins it with an
 * ApiEndpoints.AccountEndpoints path and getUrl(). It starts from the header params for the shared
 * context and wraps them. It marks the body as JSON, adds the request to the inherited
 * requestQueue and returns a CancelableRequest around it. Results reach only the success and error
 * listeners the caller passes in.
 */
package unnamed;

import com.android.volley.Response;
import com.obraren.business.net.BaseRequestManager;
import com.obraren.business.net.BusinessJsonRequest;
import com.obraren.business.net.CancelableRequest;
import com.obraren.business.net.NetRequestUtils;
import com.obraren.business.utils.ContextHolder;

import org.json.JSONObject;

/**
 * 登录、 注销 网络请求
 */

public class AccountRequest extends BaseRequestManager {

    /**
     * Created lazily by getInstance and then kept; access goes through getInstance's class lock.
     */
    private static AccountRequest INSTANCE;

    /**
     * The base manager gets its context from ContextHolder, not from a caller, so no Activity
     * context is held by the singleton.
     */
    protected AccountRequest() {
        super(ContextHolder.getContext());
    }

    /**
     *
     * @return  单例获取请求管理类
     */
    public static synchronized AccountRequest getInstance() {
        // Because getInstance is synchronized, the null check and the creation happen as one step,
        // so concurrent first calls still share one instance.
        if (INSTANCE == null) {
            INSTANCE = new AccountRequest();
        }
        return INSTANCE;
    }

    @Override
    protected String getBaseUrl() {
        // Service name handed to the base manager through this override.
        return "hh-account-service";
    }

    /**
     *
     * @param success 请求成功回调
     * @param error  请求失败回调
     * @return  登录网络请求
     */
    public CancelableRequest requestLogin(Response.Listener<JSONObject> success, Response.ErrorListener error) throws Exception {
        // Any exception from URL building or params escapes to the caller, which must catch it. In
        // that case nothing is added to the queue, because the add comes last.
        String baseUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug());
        String url = NetRequestUtils.buildServiceUrl(baseUrl, ApiEndpoints.AccountEndpoints.LOGIN, getUrl(), AppContextHolder.isDebug());
        JSONObject params = NetRequestUtils.getPheadParams(context);
        BusinessJsonRequest request = new BusinessJsonRequest(url, NetRequestUtils.wrapParams(params, AppContextHolder.isDebug()), success, error);
        request.setJsonContentType(true);
        // The request is queued before it is wrapped, so the returned handle refers to a request
        // already in flight; cancelling goes through that handle.
        requestQueue.add(request);
        return CancelableRequest.wrap(request);
    }

    /**
     *
     * @param success 请求成功回调
     * @param error  请求失败回调
     * @return  注销接口请求
     */
    public CancelableRequest requestLogoutWeixin(Response.Listener<JSONObject> success, Response.ErrorListener error) throws Exception {
        String baseUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug());
        String url = NetRequestUtils.buildServiceUrl(baseUrl, ApiEndpoints.AccountEndpoints.LOGIN_OUT_WEIXIN, getUrl(), AppContextHolder.isDebug());
        JSONObject params = NetRequestUtils.getPheadParams(context);
        BusinessJsonRequest request = new BusinessJsonRequest(url, NetRequestUtils.wrapParams(params, AppContextHolder.isDebug()), success, error);
        request.setJsonContentType(true);
        requestQueue.add(request);
        return CancelableRequest.wrap(request);
    }

    public CancelableRequest requestAddGptestAccount(int strategyId,
                                                     Response.Listener<JSONObject> success, Response.ErrorListener error) throws Exception {
        String baseUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug());
        String url = NetRequestUtils.buildServiceUrl(baseUrl, ApiEndpoints.AccountEndpoints.ADD_GPTEST_ACCOUNT, getUrl(), AppContextHolder.isDebug());
        JSONObject params = NetRequestUtils.getPheadParams(context);
        // strategyId is put into the header params before wrapParams is called, so the wrapped
        // body is built from params that already hold it.
        params.put("strategyId", strategyId);
        BusinessJsonRequest request = new BusinessJsonRequest(url, NetRequestUtils.wrapParams(params, AppContextHolder.isDebug()), success, error);
        request.setJsonContentType(true);
        requestQueue.add(request);
        return CancelableRequest.wrap(request);
    }

    /**
     * @return  获取支付宝授权信息请求
     */
    public CancelableRequest requestAlipaySign(Response.Listener<JSONObject> success, Response.ErrorListener error) throws Exception {
        String baseUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug());
        String url = NetRequestUtils.buildServiceUrl(baseUrl, ApiEndpoints.AccountEndpoints.GET_ALIPAY_SIGN, getUrl(), AppContextHolder.isDebug());
        JSONObject params = NetRequestUtils.getPheadParams(context);
        BusinessJsonRequest request = new BusinessJsonRequest(url, NetRequestUtils.wrapParams(params, AppContextHolder.isDebug()), success, error);
        request.setJsonContentType(true);
        requestQueue.add(request);
        return CancelableRequest.wrap(request);
    }
}
