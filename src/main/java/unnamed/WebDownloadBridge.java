package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.obraren.sceneadsdk.adcore.web.JsBridgeUtils;
import com.obraren.sceneadsdk.adcore.web.appOffer.permission.PermissionRequestActivity;
import com.obraren.sceneadsdk.base.common.BaseWebInterface;
import com.obraren.sceneadsdk.base.common.WebInterfaceListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebDownloadBridge extends BaseWebInterface implements EventSender {
    private PackageStatusManager helper;
    
    public WebDownloadBridge(Context context, WebView webView, WebInterfaceListener webListener) {
        super(context, webView, webListener);
        helper = new PackageStatusManager(context, this);
    }
    
    @Override
    public void send(Object... args) {
        LogUtils.logd(com.obraren.vipgift.StringDecoder.decode(""), args.length == 0 ? com.obraren.vipgift.StringDecoder.decode("") : (String) args[0]);
        DWebView dWebView = (DWebView) webViewReference.get();
        if (dWebView == null)
            return;  
        JsBridgeUtils.evaluate(dWebView, JsBridgeUtils.buildScript(com.obraren.vipgift.StringDecoder.decode(""), args));
    }
    
    @Override
    public void destroy() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
        super.destroy();
    }
    
    public void startDownloadsFromJson(JSONObject params) {
        LogUtils.logd(com.obraren.vipgift.StringDecoder.decode(""), com.obraren.vipgift.StringDecoder.decode(""));
        if (params == null)
            return;  
        JSONArray appArray = params.optJSONArray(com.obraren.vipgift.StringDecoder.decode(""));
        if (appArray == null)
            return;
        List<PackageInfo2> packageInfos = new ArrayList<>(appArray.length());
        for (int i = 0; i < appArray.length(); i++) {
            JSONObject appJson = appArray.optJSONObject(i);
            if (appJson == null) {
                continue;
            }
            PackageInfo2 packageInfo = new PackageInfo2();
            packageInfo.setPackageName(appJson.optString(com.obraren.vipgift.StringDecoder.decode("")));
            packageInfo.setLabel(appJson.optString(com.obraren.vipgift.StringDecoder.decode("")));
            packageInfo.setVersion(appJson.optString(com.obraren.vipgift.StringDecoder.decode("")));
            packageInfos.add(packageInfo);
        }
        helper.updateTasks(packageInfos);
    }
    
    public void handleAction(JSONObject params) {
        LogUtils.logd(com.obraren.vipgift.StringDecoder.decode(""), com.obraren.vipgift.StringDecoder.decode(""));
        if (params == null)
            return;
        String actionText = params.optString(com.obraren.vipgift.StringDecoder.decode(""));
        if (actionText == null)
            return;
        char actionChar = '\uffff';
        switch (actionText.hashCode()) {
            case -2076523276: {
                if (actionText.equals(com.obraren.vipgift.StringDecoder.decode(""))) {
                    actionChar = '\u0003';
                    break;
                }
                break;
            }
            case -1540266220: {
                if (actionText.equals(com.obraren.vipgift.StringDecoder.decode(""))) {
                    actionChar = '\u0001';
                    break;
                }
                break;
            }
            case -1296611568: {
                if (actionText.equals(com.obraren.vipgift.StringDecoder.decode(""))) {
                    actionChar = '\u0002';
                    break;
                }
                break;
            }
            case 238152341: {
                if (actionText.equals(com.obraren.vipgift.StringDecoder.decode(""))) {
                    actionChar = '\u0004';
                    break;
                }
                break;
            }
            case 368753483: {
                if (actionText.equals(com.obraren.vipgift.StringDecoder.decode(""))) {
                    actionChar = '\u0000';
                    break;
                }
                break;
            }
        }
        String packageName;
        String url;
        switch (actionChar) {
            case '\u0000': {
                helper.openAppSettings();
                return;
            }
            case '\u0001': {
                packageName = params.optString(com.obraren.vipgift.StringDecoder.decode(""));
                url = params.optString(com.obraren.vipgift.StringDecoder.decode(""));
                if (TextUtils.isEmpty(url))
                    return;
                if (TextUtils.isEmpty(packageName))
                    return;
                PermissionRequestActivity.requestPermission(
                    mContext, 
                    new String[]{com.obraren.vipgift.StringDecoder.decode("")}, 
                    (granted, denied) -> onDownloadPermissionResult(packageName, url, granted, denied)
                );
                return;
            }
            case '\u0002': {
                url = params.optString(com.obraren.vipgift.StringDecoder.decode(""));
                if (TextUtils.isEmpty(url))
                    return;
                helper.cancelDownload(url);
                return;
            }
            case '\u0003': {
                url = params.optString(com.obraren.vipgift.StringDecoder.decode(""));
                if (TextUtils.isEmpty(url))
                    return;
                PermissionRequestActivity.requestPermission(
                    mContext, 
                    new String[]{com.obraren.vipgift.StringDecoder.decode("")}, 
                    (granted, denied) -> onFilePermissionResult(url, granted, denied)
                );
                return;
            }
            case '\u0004': {
                url = params.optString(com.obraren.vipgift.StringDecoder.decode(""));
                if (TextUtils.isEmpty(url))
                    return;
                helper.checkInstallStatus(url);
                return;
            }
            default:
                return; 
        }
    }
    
    private void onDownloadPermissionResult(String packageName, String url, Boolean granted, Boolean denied) {
        if (granted)
            helper.startDownload(packageName, url);
        else
            send(com.obraren.vipgift.StringDecoder.decode(denied ? "" : ""));  
    }
    
    private void onFilePermissionResult(String url, Boolean granted, Boolean denied) {
        if (granted)
            helper.checkDownloadStatus(url);
        else
            send(com.obraren.vipgift.StringDecoder.decode(denied ? "" : ""));  
    }
}
