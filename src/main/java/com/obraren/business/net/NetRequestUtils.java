/*
 * Builds request URLs and the common parameter object sent with requests. A URL joins a base with
 * service and module paths and a funid, shandle, handle and rd query. The base comes from
 * AppConfig, or in test mode from a non-empty EnvManager URL. rd is the current time, so URLs
 * differ from call to call. buildCommonParams collects device, app, locale, account and
 * ad-identifier fields plus a signed deviceno, and buildPhead and wrapParams wrap such objects for
 * request bodies. The environment checks compare the current base with fixed test, pre and dev
 * bases.
 */
package com.obraren.business.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.base.orderjson.OrderedJsonObject;
import com.obraren.base.utils.AppLaunchUtils;
import com.obraren.base.utils.SignUtils;
import com.obraren.business.router.account.IAccountService;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.LaunchManager;
import com.obraren.business.utils.SharedPreferenceHelper;
import com.obraren.business.utils.SystemInfo;
import com.obraren.sceneadsdk.adcore.core.MdidInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AppConfig;
import unnamed.AppContextHolder;
import unnamed.ChannelReader;
import unnamed.DeviceInfo;
import unnamed.FontScaleManager;
import unnamed.NetworkTypeNames;

public class NetRequestUtils {

    /**
     * test chooses both the base (see getBaseUrl) and shandle, which is 0 in test and 1 otherwise.
     */
    public static String getFunctionUrl(int functionId, String service, boolean test) {
        return buildFunctionUrl(functionId, service, getBaseUrl(test), test);
    }

    public static String getFunctionUrlByEnv(int functionId, String service, boolean test) {
        return buildFunctionUrl(functionId, service, getEnvBaseUrl(test), test);
    }

    public static String getFunctionUrlObraren(int functionId, String service, boolean test) {
        return buildFunctionUrl(functionId, service, getObrarenUrl(test), test);
    }

    public static String buildFunctionUrl(int functionId, String service, String baseUrl, boolean test) {
        // Example: functionId 12, service "svc", test false and base B give B +
        // "svc/common?funid=12&shandle=1&handle=0&rd=" + current millis. No slash is inserted, so
        // baseUrl carries its own trailing separator.
        return baseUrl + service + "/common?funid=" + functionId +
                "&shandle=" + (test ? 0 : 1) + "&handle=0&rd=" + System.currentTimeMillis();
    }

    public static String getServiceUrl(String service, String module, boolean test) {
        return buildServiceUrl(getBaseUrl(test), service, module, test);
    }

    public static String buildServiceUrl(String baseUrl, String service, String module, boolean test) {
        // The module comes before the service in the path, the reverse of the argument order, and
        // there is no funid.
        return baseUrl + module + service + "?shandle=" + (test ? 0 : 1)
                + "&handle=0&rd=" + System.currentTimeMillis();
    }

    public static String getBaseUrl(boolean test) {
        // With test false, the configured base is always used; in test mode, a non-empty
        // EnvManager URL overrides it.
        String baseUrl = AppConfig.serverBaseUrl;
        if (test) {
            String extBaseUrl = EnvManager.getInstance().getEnvUrl();
             // getEnvUrl must not return null here; an empty string means no override.
             if (!extBaseUrl.isEmpty()) {
                 baseUrl = extBaseUrl;
             }
        }
        return baseUrl;
    }

    public static String getEnvBaseUrl(boolean test) {
        // The gift base is replaced only when the EnvManager URL contains dev, test or pre,
        // checked in that order. A URL containing both dev and test therefore picks the dev base,
        // and any other non-empty URL keeps the configured gift base.
        String baseUrl = AppConfig.giftServerBaseUrl;
        if (test) {
            String extBaseUrl = EnvManager.getInstance().getEnvUrl();
            if (!extBaseUrl.isEmpty()) {
                if(extBaseUrl.contains("dev")){
                    baseUrl = "http://dev.server.example/";//dev环境
                } else if(extBaseUrl.contains("test")){
                    baseUrl = "http://test.gift.example/";//测试环境
                } else if(extBaseUrl.contains("pre")){
                    baseUrl = "https://pre.gift.example/";//pre
                }
            }
        }
        return baseUrl;
    }

    public static String getObrarenUrl(boolean test) {
        // Returns the same fixed base whatever test is.
        return "https://company.example/";
    }

    public static String getTestBaseUrl(boolean test) {
        // Like getBaseUrl, except that the dev EnvManager URL is swapped for the test server base.
        String baseUrl = AppConfig.serverBaseUrl;
        if (test) {
            String extBaseUrl = EnvManager.getInstance().getEnvUrl();
            if("http://dev.server.example/".equals(extBaseUrl)){
                extBaseUrl = "http://test.server.example/";
            }
            if (!extBaseUrl.isEmpty()) {
                baseUrl = extBaseUrl;
            }
        }
        return baseUrl;
    }

    public static String appendBaseUrl(String urlAppendPart, boolean test) {
        return getBaseUrl(test) + urlAppendPart;
    }

    public static String getAccessToken() {
        String accessToken= null;
        // ARouter looks the account service up on every call, and the token stays null when no
        // provider is found. Putting a null value into a JSONObject removes the key, so
        // access_token is then left out of the params.
        IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        if (accountService!=null){
            accessToken = accountService.getToken();
        }
        return accessToken;
    }
    public static String getPhoneNumber(Context context) {
        String phoneNumber = null;
        IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        return phoneNumber;
    }
    public static String getUserCreateTime(Context context) {
        String userCreateTime = null;
        IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        return userCreateTime;
    }
    public static JSONObject getCommonParams(Context context) {
        return getCommonParams(context, false);
    }

    public static JSONObject getCommonParams(Context context, boolean isConceal) {
        return buildCommonParams(context, isConceal, true);
    }

    /**
     * 构建公参
     */
    public static JSONObject buildCommonParams(Context context, boolean isConceal, boolean isGID) {
        // Fields are added only when context is non-null; otherwise an empty object is returned. A
        // JSONException stops the filling part-way and returns what was added so far.
        JSONObject params = new JSONObject();
        try {
            if (context != null) {
                // pversion comes from getProtocolVersion, so it differs between debug and release
                // builds.
                params.put("pversion", getProtocolVersion());
                // isConceal alone does nothing; with isGID also true, it adds the plain phoneid
                // alongside the encrypted signatureD.
                if(isConceal && isGID){
                    params.put("phoneid",getDeviceNumber(context));
                }
                if (isGID) {
                    try {
                        params.put("signatureD", AESUtils.encrypt(getDeviceNumber(context)));
                    } catch (Exception e) {
                        // If encryption fails, the plain device number is sent as phoneid instead.
                        params.put("phoneid", getDeviceNumber(context));
                    }
                }
                params.put("phone", android.os.Build.MODEL);
                params.put("cversion", AppLaunchUtils.getVersionCode(context, context.getPackageName()));
                params.put("cversionname", AppLaunchUtils.getVersionName(context, context.getPackageName()));
                params.put("channel", ChannelReader.getChannelCode(context));
                params.put("activityChannel", AccountManager.getInstance().getChannelInfo().getActivityChannel());
                params.put("lang", SystemInfo.getLanguage(context));
                params.put("sdk", Build.VERSION.SDK_INT);
                params.put("imsi", SystemInfo.getImsi(context));
                params.put("sys", android.os.Build.VERSION.RELEASE);
                // Location is not collected: lng and lat are -1, and both city ids are -1.
                params.put("lng", getInvalidValue(context));
                params.put("lat", getInvalidValue(context));
                params.put("cityid", -1);
                params.put("gcityid", -1);
                params.put("platform", "android");
                params.put("prdid", AppConfig.productName);
                params.put("time_zone", SystemInfo.getTimeZone());
                params.put("timezoneid", SystemInfo.getTimeZoneId());
                params.put("dpi", DeviceInfo.getDensityDpi(context));
                if (getUserCreateTime(context) != null) {
                    params.put("user_create_time", getUserCreateTime(context));
                }
                if(getPhoneNumber(context) != null){
                    params.put("phone_number", getPhoneNumber(context));
                }
                params.put("access_token", getAccessToken());

                String networkName = NetworkTypeNames.getNetworkTypeName(context);
                params.put("net", networkName);

                params.put("vendor", Build.MANUFACTURER);
                params.put("ua", DeviceInfo.getUserAgent(context));
                //配置oaid与shumeiid
                MdidInfo mdidInfo = SceneAdSdk.getMdidInfo();
                // Each identifier is added only when the SDK has one, so oaid or shumeiid may be
                // absent.
                if (null != mdidInfo){
                    if (null != mdidInfo.getOaid()){
                        params.put("oaid", mdidInfo.getOaid());
                    }
                    if (null != mdidInfo.getCdid()){
                        params.put("shumeiid", mdidInfo.getCdid());
                    }
                }
                // Uses the global ContextHolder context, not the context argument.
                params.put("font_scale", FontScaleManager.getInstance().getScaleRatio(ContextHolder.getContext().getResources()));
                //添加到参数列表当中
                long time = System.currentTimeMillis();
                // The same time value goes into the signature below, so timestamp and deviceno
                // always match within one object.
                params.put("timestamp", time);
                // The signed string has the form "prdid=P&phoneid=D&timestamp=T&key=K"; D is empty
                // when isGID is false. The result is lower-cased.
                StringBuilder deviceNumBuffer = new StringBuilder();
                deviceNumBuffer.append("prdid=");
                deviceNumBuffer.append(AppConfig.productName);
                deviceNumBuffer.append("&phoneid=");
                if (isGID) {
                    deviceNumBuffer.append(NetRequestUtils.getDeviceNumber(context));
                }
                deviceNumBuffer.append("&timestamp=");
                deviceNumBuffer.append(time);
                deviceNumBuffer.append("&key=");
                deviceNumBuffer.append("DEVICE_SIGN_KEY_PLACEHOLDER");
                params.put("deviceno", SignUtils.sign(deviceNumBuffer.toString()).toLowerCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static String getDeviceNumber(Context context) {
        // In debug builds, a non-empty device number saved under EDIT_DEVICE_NUMBER overrides the
        // real id; release builds always use SystemInfo.getDeviceId.
        String deivceProp = null;
        if (AppContextHolder.isDebug()) {
            deivceProp = SharedPreferenceHelper.getInstance().getString("EDIT_DEVICE_NUMBER", null);
            if (!TextUtils.isEmpty(deivceProp)) {
                return deivceProp;
            }
        }
        return SystemInfo.getDeviceId(context);
    }

    public static JSONObject wrapParams(JSONObject params, boolean test) {
        try {
            JSONObject finalParams = new JSONObject();
            // Example: wrapParams({a:1}, true) gives {handle:0, shandle:0, data:{a:1}}. On
            // failure, the unwrapped params are returned.
            finalParams.put("handle", 0);
            finalParams.put("shandle", test ? 0 : 1);
            finalParams.put("data", params);
            return finalParams;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Same envelope as wrapParams, built with OrderedJsonObject for callers that pass one.
     */
    public static OrderedJsonObject wrapOrderedParams(OrderedJsonObject params, boolean test) {
        try {
            OrderedJsonObject finalParams = new OrderedJsonObject();
            finalParams.put("handle", 0);
            finalParams.put("shandle", test ? 0 : 1);
            finalParams.put("data", params);
            return finalParams;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject getPheadParams(Context context) {
        return buildPhead(context, true);
    }

    public static JSONObject buildPhead(Context context, boolean isGetID) {
        // The result always has the form {phead: commonParams}. isGetID is passed as isGID with
        // isConceal false, so a plain phoneid appears only if encryption fails.
        JSONObject params = new JSONObject();
        try {
            JSONObject commonParams = NetRequestUtils.buildCommonParams(context, false, isGetID);
            params.put("phead", commonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static String getPageUrl(int functionId, String service) {
        // The debug flag chooses the test base, and the query carries ispage=2 in place of shandle
        // and handle.
        String baseUrl = getBaseUrl(AppContextHolder.isDebug());
        return baseUrl + service + "/common?funid=" + functionId + "&ispage=2&rd=" + System.currentTimeMillis();
    }

    /**
     * 在url后拼接时间戳，防止h5缓存
     *
     * @param url
     * @return
     */
    public static String appendRdParam(String url) {
        // Skipped when rd is already present. The leading '&' requires url to already have a query
        // string.
        if (url != null && !url.contains("&rd=")) {
            url += "&rd=" + System.currentTimeMillis();
        }
        return url;
    }

    /**
     * 是否为测试环境
     * @return
     */
    public static boolean isTestEnv(){
        boolean flag = false;
        String url = getBaseUrl(AppContextHolder.isDebug());
        // Compares against getBaseUrl, which in release builds is always AppConfig.serverBaseUrl.
        if(url.equals("http://test.server.example/")){
            flag = true;
        }
        return flag;
    }

    /**
     * 是否为预发布环境
     * @return
     */
    public static boolean isPreEnv(){
        boolean flag = false;
        // As with isTestEnv, the result depends on both the debug flag and the EnvManager URL.
        String url = getBaseUrl(AppContextHolder.isDebug());
        if(url.equals("http://pre.server.example/")){
            flag = true;
        }
        return flag;
    }
    /**
     * 是否为开发环境
     * @return
     */
    public static boolean isDevEnv(){
        boolean flag = false;
        String url = getBaseUrl(AppContextHolder.isDebug());
        if(url.equals("http://dev.server.example/")){
            flag = true;
        }
        return flag;
    }

    /**
     * 获取协议版本号
     * @return
     */
    public static int getProtocolVersion() {
        int pversion;
        // Release builds send the app version code as pversion; debug builds take it from
        // LaunchManager.
        if(!AppContextHolder.isDebug()){
            pversion = AppConfig.appVersionCode;
        }else{
            pversion = LaunchManager.getInstance().getProtocolVersion();
        }
        return pversion;
    }

    /**
     * 无效数据
     */
    public static int getInvalidValue(Context context) {
        // The context is not used; the value is always -1.
        return -1;
    }

}
