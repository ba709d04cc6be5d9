/*
 * Hosts one web page in a pull-to-refresh WebView inside a routed activity, with the link, title,
 * layout and request options taken from injected fields. onCreate prepares the handler and
 * runnables and builds the views; checkUrlHost may then report or rewrite the URL, and loadUrl
 * sends a GET or POST carrying common parameters while a 30-second timeout waits. The chrome
 * client and the web view client then share the hasError, loadSuccess and timeout flags, which
 * decide whether the content, the loading page or the error view is shown. The activity implements
 * the WebContainer methods and passes itself to the BaseWebInterface it registers on the web view,
 * and image picks for file choosers come back through onActivityResult. onDestroy releases the web
 * view, the bridge, the handler callbacks and the helper objects in one pass.
 */
package com.obraren.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;
import com.obraren.base.utils.ImageUtils;
import com.obraren.base.utils.StatusBarUtils;
import com.obraren.base.utils.WindowUtils;
import com.obraren.business.activity.BaseLoadingActivity;
import com.obraren.business.net.NetRequestUtils;
import com.obraren.business.statistics.PropertyKeys;
import com.obraren.business.utils.CameraFileUtils;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.DeviceUtils;
import com.obraren.business.utils.KeyboardHeightAdjuster;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.view.AdDialogView;
import com.obraren.business.view.BaseWebView;
import com.obraren.business.view.CommonActionBar;
import com.obraren.business.view.CommonConfirmDialog;
import com.obraren.business.view.CommonCoveredActionBar;
import com.obraren.business.view.CommonErrorView;
import com.obraren.business.view.CommonPageLoading;
import com.obraren.business.view.CommonPullToRefreshWebView;
import com.obraren.business.view.FeedAdContainerView;
import com.obraren.business.web.BaseWebInterface;
import com.obraren.business.web.CommonWebChromeClient;
import com.obraren.business.web.WebViewHelper;
import com.obraren.business.web.actionbarbutton.data.ActionBarButtonList;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContextHolder;
import unnamed.Logger;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;
import unnamed.OnPullRefreshListener;
import unnamed.PullRefreshLayout;
import unnamed.WebCacheManager;
import unnamed.WebViewBinder;

/**
 * 这是通用的webview容器
 */

@Route(path = "/web/CommonWebViewActivity")
public class CommonWebViewActivity extends BaseLoadingActivity implements com.obraren.business.web.WebContainer, CommonWebChromeClient.FileChooserCallback {

    /**
     * Read once at construction; it gates debug logging in the chrome client and the timeout
     * runnable, and is passed to WebViewHelper.initSettings.
     */
    private final boolean DEBUG = AppContextHolder.isDebug();
    /**
     * The log tag comes from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * 链接地址
     */
    @Autowired
    protected String url;
    /**
     * Route parameter named htmlUrl; initBeforeContentView copies it into url only when url is
     * empty, so url wins when both are given.
     */
    @Autowired(name = "htmlUrl")
    protected String pageUrl;
    @Autowired
    protected String title;
    /**
     * Set through enableReloadWhenLogin; handleLoginEvent reloads the page only while this is
     * true.
     */
    protected boolean whenLoginReloadPage = false;
    @Autowired
    protected boolean isFullScreen = false;
    /**
     * When true, the navigation bar is hidden in initBeforeContentView and again on every focus
     * gain.
     */
    protected boolean isHideNavBar = false;
    /**
     * When true, the action-bar back button does nothing unless the page has taken over back
     * handling; the system back key does not check it.
     */
    protected boolean isZeroBuy = false;
    /**
     * Set through enableOnResumeOnPause; when true, onResume and onPause call the page's
     * onResume() and onPause() functions.
     */
    protected boolean callbackWhenResumAndPause;
    /**
     * Set through enableOnBackPressed; together with a successful, error-free load, it sends both
     * back paths to the page's onBackPressed() function instead of navigating.
     */
    protected boolean takeOverBackPressed;
    /**
     * Script URL that is appended as a script tag after each page finishes; when it is empty,
     * nothing is injected.
     */
    protected String injectJS;
    /**
     * onActivityResult also forwards every request code to the share SDK, and it answers file
     * choosers only for this code and the capture code below.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 10000;
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 10001;
    /**
     * When true, back walks the web view history first and closes the activity only when there is
     * no page left to go back to.
     */
    @Autowired
    protected boolean controlPageBack;
    /**
     * Makes the ad page-show statistic fire at most once, however often
     * enableUploadAdSdkStatistic(true) is called.
     */
    private boolean mHasUploadedStatistic;
    private boolean mIsGotoChasePic;
    /**
     * 是否使用post调用url
     */
    @Autowired
    protected boolean usePost = false;
    /**
     * JSON object text whose top-level keys are merged into the request body. Unparseable text
     * makes loadUrl throw after the loading page is shown, so the timeout later switches the
     * screen to the error view.
     */
    @Autowired
    protected String postData;

    /**
     * 是否加上默认的头部
     */
    @Autowired
    protected boolean withHead = true;

    /**
     * 是否隐藏标题下方的分割线
     */
    @Autowired
    protected boolean hideLine;

    /**
     * 是否reload，收到登出广播
     */
    protected boolean reloadWhenLogout;

    /**
     * 是否reload， 收到登录广播
     */
    protected boolean reloadWhenLogin;

    /**
     * 显示广告sdk页面停留统计
     */
    private boolean mIsUploadAdSdkStatistic;
    /**
     * elapsedRealtime at the first show statistic; onDestroy subtracts it to report dwell time.
     * For example, a start at 10000 ms and a destroy at 25000 ms reports 15000 ms.
     */
    private long mAdSdkStatisticStartTime;

    /**
     * webview
     */
    private BaseWebView contentWebView;
    private CommonErrorView noDataView;
    /**
     * Set by onReceivedError, by the timeout, or by progress below 100 with no network;
     * onPageFinished reads it to choose the content or the error view, then clears it.
     */
    private boolean hasError = false;

    /**
     * Becomes true only after a page finishes without error; both back paths require it before
     * handing back handling to the page.
     */
    private boolean loadSuccess = false;

    private CommonActionBar mActionBar;

    /**
     * 主题栏上浮 Actionbar
     */
    private CommonCoveredActionBar mCoveredActionBar;

    @Autowired
    protected boolean showTitle;
    /**
     * Created in onCreate and detached in onDestroy.
     */
    private KeyboardHeightAdjuster mAndroidBug5497Workaround;

    /**
     * 进度条
     */
    private ProgressBar mProgressBar;

    /**
     * web推送消息的id
     */
    protected String pushArriveId;

    @Autowired
    protected String pathId;

    /**
     * 页面加载超时的定时器
     */
    private final long LOAD_TIME_OUT = 30 * 1000;
    /**
     * loadUrl posts this and the chrome client cancels it when progress reaches 100, so it runs
     * only if a load stalls for LOAD_TIME_OUT, which is 30 * 1000 = 30000 ms.
     */
    private Runnable timeoutRunnable;
    /**
     * Set by the timeout runnable so that a late progress of 100 is swallowed once, instead of
     * cancelling a timer that has already run.
     */
    private boolean timeout = false;
    private boolean isFirstLoad = true;
    /**
     * Hides the progress bar; it is posted 300 ms after progress reaches 100 and cancelled if
     * progress drops below 100 again.
     */
    private Runnable mProgressRunnable;
    protected int pushId;

    /**
     * Target file for the camera capture; onActivityResult reads it for
     * REQUEST_CODE_CAPTURE_CAMERA, so getImageFromCamera must set it before that result arrives.
     */
    private File outPutImageFile;

    private com.obraren.business.dialog.PhotoDialog mPhotoDialog;

    /**
     * Pending single-URI chooser callback from openFileChooserCallBack; each branch of
     * onActivityResult that answers it then clears it, so it is answered at most once.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending multi-URI chooser callback from showFileChooserCallBack; it is answered with a
     * one-element array or with null.
     */
    private ValueCallback<Uri[]> mUploadMsg5Plus;

    private BaseWebInterface webAppInterface;

    /**
     * Main-looper handler for the timeout and progress runnables; onDestroy nulls it after
     * removing both runnables.
     */
    private Handler handler;

    /**
     * 页面加载loading
     */
    private CommonPageLoading pageLoading;

    private CommonPullToRefreshWebView pullToRefreshWebView;

    /**
     * Created lazily on the first setActionButtons call and destroyed in onDestroy.
     */
    private com.obraren.business.web.actionbarbutton.view.ActionBarMenuController mActionBarMenuController;
    private FeedAdContainerView mFlAdContainer;
    /**
     * Overlay tip added by updateTipStatus type 1 and hidden by type 2 or by an unknown type.
     */
    private View mEnergyCountdownTip;
    /**
     * Full-screen overlay added by type 3 and hidden by type 4, by an unknown type, or by a tap on
     * itself.
     */
    private View mEnergyCountdownCloseTip;

    /**
     * Resolves the URL fallback and applies the full-screen and navigation-bar window settings.
     */
    @Override
    protected void initBeforeContentView() {
        super.initBeforeContentView();

        // Falls back to the htmlUrl parameter only when url is null or empty.
        if (TextUtils.isEmpty(url)) {
            url = pageUrl;
        }

        if (isFullScreen) {
            WindowUtils.setFullScreenMode(this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isHideNavBar) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The runnables must exist before loadUrl schedules the timeout,
        // initView must create the web view and the bridge before loadUrl (which otherwise returns
        // early), and checkUrlHost must run before loadUrl so that the rewritten URL is the one
        // loaded.
        super.onCreate(savedInstanceState);
        refreshStatusBar();
        setContentView(R.layout.web_activity_common_webview);
        // Registered so handleLoginEvent receives login events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mAndroidBug5497Workaround = KeyboardHeightAdjuster.forActivity(this);
        // Bound to the main looper so that the timeout and progress runnables touch views on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());

        initTimeoutRunable();
        initProgressRunnable();
        initView();
        checkUrlHost();
        loadUrl();

        // Page-view start event carrying the title and the URL as rewritten by checkUrlHost.
        try {
            JSONObject object = new JSONObject();
            object.put("$title", title);
            object.put("", url);
            SensorsDataAPI.sharedInstance().track("pageview_start", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查url的host：正式环境下包含测试host时上报，测试环境下按服务器环境替换host，host不匹配时提示
     */
    private void checkUrlHost() {
        // Release builds only report a URL that points at the test host; they never rewrite it.
        if (!AppContextHolder.isDebug()) {
            if (url.contains("http://test.web.example/")) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("$title", title);
                    object.put("", url);
                    object.put(PropertyKeys.PATH_ID, pathId);
                    object.put("error_type", "");
                    SensorsDataAPI.sharedInstance().track("error_collect", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (AppContextHolder.isDebug()) {
            // Debug builds redirect test-host URLs to the pre or dev host that NetRequestUtils
            // selects; with neither environment set, the URL stays as given.
            if (NetRequestUtils.isPreEnv()) {
                url = url.replace("http://test.web.example/", "http://pre.web.example/");
            } else if (NetRequestUtils.isDevEnv()) {
                url = url.replace("http://test.web.example/", "http://dev.web.example/");
            }
            String host = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug());
            if (url != null && !url.contains(host)) {
                int start = url.indexOf("://");
                int end = url.indexOf("/", start + "://".length());
                if (end != -1) {
                    String h = url.substring(start + "://".length(), end);
                    ToastUtils.showToast(CommonWebViewActivity.this, "" + h);
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Wires up the views, the pull-to-refresh wrapper, the bridge, both clients and the
        // download listener; it must run before loadUrl, which needs contentWebView and
        // webAppInterface.
        initFadeStatus();

        mFlAdContainer = findViewById(R.id.ad_container_view);
        mActionBar = findViewById(R.id.actionbar);
        View vBarBottomLine = findViewById(R.id.title_bar_under_line);
        if (hideLine) {
            vBarBottomLine.setVisibility(View.INVISIBLE);
        } else {
            vBarBottomLine.setVisibility(View.VISIBLE);
        }

        mActionBar.setTitleText(title);
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBackBtn();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A non-empty title forces the action bar on, even if showTitle was passed as false.
        if (!TextUtils.isEmpty(title)) {
            showTitle = true;
        }
        // Full screen hides both the action bar and the fake status-bar view; otherwise showTitle
        // decides.
        if (isFullScreen) {
            hideTitle();
            View common_webview_fade_status = findViewById(R.id.common_webview_fade_status);
            common_webview_fade_status.setVisibility(View.GONE);
        } else if (showTitle) {
            showTitle();
        } else {
            hideTitle();
        }

        noDataView = findViewById(R.id.no_data_view);
        // The error view's refresh button reruns the whole load, including a fresh timeout.
        noDataView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        pageLoading = findViewById(R.id.page_loading);

        pullToRefreshWebView = findViewById(R.id.webView);

        // Pull-to-refresh starts disabled; enablePullToRefresh can turn it on later.
        enablePullToRefresh(false);
        pullToRefreshWebView.setOnRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout refreshLayout) {
                // reFreshData chooses between a full reload and asking the page to refresh itself.
                reFreshData();
            }
        });

        contentWebView = pullToRefreshWebView.getRefreshableView();
        contentWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Binds with the URL as it stands here, before checkUrlHost may rewrite it in onCreate.
        WebViewBinder.getInstance().bind(contentWebView, url);

        // The bridge is registered before settings are applied and before any load, so it already
        // exists when the first page loads.
        initWebViewInterface();
        WebViewHelper.initSettings(getApplicationContext(), contentWebView, DEBUG);

        // The chrome client is built with this activity, which implements FileChooserCallback for
        // the chooser methods at the end of the class.
        CommonWebChromeClient chromeClient = new CommonWebChromeClient(this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (DEBUG) {
                    Logger.tag(TAG).d("onProgressChanged :" + newProgress);
                }

                refreshProgess(newProgress);

                // At 100%, a load that has already timed out only clears the flag and keeps the
                // error view; otherwise the pending timeout is cancelled.
                if (newProgress >= 100) {
                    if (timeout) {
                        timeout = false;
                        return;
                    }

                    if (isFirstLoad) {
                        isFirstLoad = !isFirstLoad;
                    }

                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                } else {
                    // Below 100% with no network, the load is marked as failed so that
                    // onPageFinished shows the error view.
                    if (!DeviceUtils.isNetworkAvailable(getApplicationContext())) {
                        hasError = true;
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String htmlTitle) {
                super.onReceivedTitle(view, htmlTitle);
                // An explicit title always wins, and page titles are ignored.
                if (!TextUtils.isEmpty(title)) {
                    return;
                }

                // For a URL that WebViewHelper does not treat as an app URL, the page title
                // replaces the bar text even when it is null (shown as empty). For an app URL,
                // title is already empty at this point, so only a non-empty page title is shown.
                if (!WebViewHelper.isAppUrl(view.getUrl())) {
                    mActionBar.setTitleText(htmlTitle != null ? htmlTitle : "");
                    title = htmlTitle;
                } else {
                    if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(htmlTitle)) {
                        mActionBar.setTitleText(htmlTitle);
                        title = htmlTitle;
                    } else {
                        mActionBar.setTitleText(title);
                    }
                }
            }
        };
        contentWebView.setWebChromeClient(chromeClient);

        contentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true. URLs that WebViewHelper handles stay with it; any other URL
                // loads in this view after the flags are cleared, so onPageFinished judges the new
                // page alone.
                if (WebViewHelper.handleUrl(CommonWebViewActivity.this, url)) {
                    return true;
                } else {
                    loadSuccess = false;
                    hasError = false;
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (DEBUG) {
                    Logger.tag(TAG).d("onReceivedError=");
                }
                // Only records the failure; onPageFinished shows the error view later.
                hasError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书校验失败时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The content or the error view is chosen from hasError; the error branch then
                // clears the flag so the next load starts clean.
                if (!hasError) {
                    loadSuccess = true;
                    hideLoadingPage();
                    hideNoDataView();
                    showContentView();
                    showRefreshWebView();
                } else {
                    showNoDataView();
                    hideLoadingPage();
                    hideContentView();
                    hideRefreshWebView();
                    hasError = false;
                }

                // After each finished page, error pages included, a non-empty injectJS builds a
                // javascript: URL. It sets window.phead to the common parameters with double
                // quotes turned into single quotes, then appends a script tag with id appscript
                // whose src is injectJS.
                if (!TextUtils.isEmpty(injectJS)) {
                    String newJsUrl = "window.phead="
                            + (NetRequestUtils.getCommonParams(CommonWebViewActivity.this))
                            .toString().replace("\"", "'") + ";";
                    newJsUrl += "var newscript = document.createElement(\"script\");";
                    newJsUrl += "newscript.src=\"" + injectJS + "\";";
                    newJsUrl += "newscript.id=\"appscript\";";
                    newJsUrl += "document.getElementsByTagName('head')[0].appendChild(newscript);";
                    newJsUrl = "javascript:" + newJsUrl;
                    view.loadUrl(newJsUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(view, newJsUrl);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // 做网页静态资源缓存拦截
                return WebCacheManager.getInstance().interceptRequest(request);
            }

            @Override
            @SuppressWarnings("deprecation")
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // 做网页静态资源缓存拦截
                return WebCacheManager.getInstance().interceptUrl(url);
            }
        });
        contentWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, final long contentLength) {
                // Instead of downloading at once, a confirmation dialog shows the host and the
                // file name, and confirming passes both to the bridge's downloadFile.
                final CommonConfirmDialog dialog = new CommonConfirmDialog(CommonWebViewActivity.this);
                String fileName = "";

                // The file name is the first path segment that contains ".apk", cut just after it.
                // For example, ".../dl/app.apk?v=2" gives "app.apk".
                if (url != null) {
                    String[] arr = url.split("/");
                    for (String s : arr) {
                        if (!TextUtils.isEmpty(s) && s.contains(".apk")) {
                            fileName = s.substring(0, s.indexOf(".apk") + 4);
                            break;
                        }
                    }
                }

                // Fallback: everything after "filename=" in the content disposition. For example,
                // "attachment; filename=a.zip" gives "a.zip".
                if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(contentDisposition)) {
                    String split = "filename=";
                    int index = contentDisposition.indexOf(split);
                    if (index >= 0) {
                        fileName = contentDisposition.substring(index + split.length());
                    }
                }

                // Percent-decodes the name; if decoding fails, the raw text is kept.
                try {
                    fileName = URLDecoder.decode(fileName, "UTF-8");
                } catch (Exception e) {
                }

                String host = url != null ? Uri.parse(url).getHost() : "";
                String name = TextUtils.isEmpty(fileName) ? "" : "(" + fileName + ")";

                dialog.setDialogTitle("");
                dialog.setContent(String.format("", host, name));
                dialog.setConfirmText("");
                dialog.setCancelText("");

                final String finalFileName = fileName;
                dialog.setOnButtonClickListener(new CommonConfirmDialog.OnButtonClickListener() {

                    @Override
                    public void onConfirm() {
                        // Any exception from the download call is ignored, and the dialog still
                        // closes.
                        try {
                            webAppInterface.downloadFile(finalFileName, url);
                        } catch (Exception e) {
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        mProgressBar = findViewById(R.id.common_webview_progressBar);
    }

    /**
     * 返回按钮点击
     */
    private void clickBackBtn() {
        // Action-bar back: the page takes over only after a successful, error-free load. Otherwise
        // zero-buy mode blocks closing, and with controlPageBack the web history is walked before
        // the activity finishes.
        if (takeOverBackPressed && contentWebView != null && loadSuccess && !hasError) {
            WebViewHelper.loadJavascript(contentWebView, "javascript:onBackPressed()");
            return;
        }
        // Only this action-bar path checks isZeroBuy; onBackPressed does not.
        if (isZeroBuy) {
            return;
        }

        if (controlPageBack && contentWebView.canGoBack()) {
            contentWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public String getWebviewTitle() {
        return title;
    }

    @Override
    public String getPathId() {
        return pathId;
    }

    protected void showRefreshWebView() {
        com.obraren.business.view.ViewUtils.show(pullToRefreshWebView);
    }

    protected void hideRefreshWebView() {
        com.obraren.business.view.ViewUtils.hide(pullToRefreshWebView);
    }

    @Override
    public void enableUploadAdSdkStatistic(boolean upload) {
        // The flag can be switched off later, which skips the hide statistic in onDestroy, but a
        // second enable never restarts the clock.
        mIsUploadAdSdkStatistic = upload;
        if (mIsUploadAdSdkStatistic && !mHasUploadedStatistic) {
            mHasUploadedStatistic = true;
            mAdSdkStatisticStartTime = SystemClock.elapsedRealtime();
            SceneAdSdk.pageShowStatistic(title);
        }
    }

    @Override
    public void updateTipStatus(int type) {
        // Types 1 and 3 inflate an overlay into the content view of the current top activity,
        // which need not be this one; types 2 and 4 hide them, and any other value hides both.
        // Each add inflates a new view, and the field keeps only the newest one.
        switch (type) {
            case 1: {
                // Any exception while adding the overlay is printed, and the tip is skipped.
                try {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    View content = topActivity.findViewById(android.R.id.content);
                    if (content instanceof ViewGroup) {
                        mEnergyCountdownTip = View.inflate(this, R.layout.business_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((ViewGroup) content).addView(mEnergyCountdownTip, layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2: {
                if (mEnergyCountdownTip != null) {
                    mEnergyCountdownTip.setVisibility(View.GONE);
                }
            }
            break;
            case 3: {
                try {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    View content = topActivity.findViewById(android.R.id.content);
                    if (content instanceof ViewGroup) {
                        mEnergyCountdownCloseTip = View.inflate(this, R.layout.business_common_energy_close_tip_layout, null);
                        // Tapping the full-screen overlay hides it.
                        mEnergyCountdownCloseTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mEnergyCountdownCloseTip != null) {
                                    mEnergyCountdownCloseTip.setVisibility(View.GONE);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ((ViewGroup) content).addView(mEnergyCountdownCloseTip, layoutParams2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 4: {
                if (mEnergyCountdownCloseTip != null) {
                    mEnergyCountdownCloseTip.setVisibility(View.GONE);
                }
            }
            break;
            default: {
                if (mEnergyCountdownTip != null) {
                    mEnergyCountdownTip.setVisibility(View.GONE);
                }
                if (mEnergyCountdownCloseTip != null) {
                    mEnergyCountdownCloseTip.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        int[] location = new int[]{0, 0};
        // Before initView creates the wrapper, the origin {0, 0} is returned.
        if (pullToRefreshWebView == null) {
            return location;
        }
        return pullToRefreshWebView.getWebViewLocationOnScreen();
    }

    @Override
    public String getPushArriveId() {
        return pushArriveId;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The navigation bar is hidden again each time the window regains focus.
        if (hasFocus && isHideNavBar) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }

    @Override
    public void updateCoveredActionBar(JSONObject ext) {
        // The covered bar is inflated on first use, then restyled from ext on every call.
        createCoveredActionBarLayout();
        mCoveredActionBar.updateStyle(ext);
    }

    private void refreshProgess(int newProgress) {
        mProgressBar.setProgress(newProgress);
        // Reaching 100 schedules the hide 300 ms later; lower values cancel any pending hide and
        // show the bar, so a new load after a finished one keeps the bar visible.
        if (newProgress >= 100) {
            if (handler != null && mProgressRunnable != null) {
                handler.postDelayed(mProgressRunnable, 300);
            }
        } else {
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(mProgressRunnable);
            }
            com.obraren.business.view.ViewUtils.show(mProgressBar);
        }
    }

    private void initFadeStatus() {
        View viewStatusBar = findViewById(R.id.common_webview_fade_status);
        // Sizes the fake status-bar view to the device's status bar height.
        DeviceUtils.setStatusBarHeight(getApplicationContext(), viewStatusBar);
    }

    private void reFreshData() {
        // After a failed load, a pull does a full loadUrl and logs a refresh event. After a good
        // load it only calls the page's refresh() function; in that branch nothing here ends the
        // pull indicator, so onRefreshComplete must be called for that.
        if (contentWebView == null) {
            return;
        }
        if (hasError) {
            loadUrl();
            JSONObject object = new JSONObject();
            try {
                object.put(PropertyKeys.CURRENT_PAGE, "WebViewActivity");
                object.put(PropertyKeys.PAGE_TITLE, title);
                object.put(PropertyKeys.PATH_ID, pathId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track("drop_down_refresh", object);
        } else {
            // 通知web侧刷新
            WebViewHelper.loadJavascript(contentWebView, "javascript:refresh()");
        }
    }

    /**
     * 初始化 WebViewInterface
     */
    @SuppressLint("JavascriptInterface")
    private void initWebViewInterface() {
        // Without a web view, no bridge is created, and loadUrl then returns without loading.
        if (contentWebView == null) {
            return;
        }
        // The bridge receives this activity as its container argument, alongside the web view it
        // is registered on.
        webAppInterface = new BaseWebInterface(this, contentWebView, this);
        contentWebView.setJavascriptInterface(webAppInterface);
    }

    private void initTimeoutRunable() {
        // The timeout forces the error view and sets hasError, so a later pull-to-refresh does a
        // full reload.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (DEBUG) {
                    Logger.tag(TAG).d("timeoutRunnable 超时");
                }
                timeout = true;
                hasError = true;
                hideContentView();
                hideLoadingPage();
                hideLoadingDialog();
                showNoDataView();
            }
        };
    }

    private void initProgressRunnable() {
        mProgressRunnable = new Runnable() {
            @Override
            public void run() {
                com.obraren.business.view.ViewUtils.hide(mProgressBar);
            }
        };
    }

    private void loadUrl() {
        // Does nothing until initView has created both the web view and the bridge.
        if (contentWebView == null || webAppInterface == null) {
            return;
        }

        // Resets the flags, shows the loading page, ends any pull indicator and hides the error
        // and content views before the request goes out.
        loadSuccess = false;
        hasError = false;

        showLoadingPage();
        onRefreshComplete();
        hideNoDataView();
        if (!isFullScreen) {
            showTitle();
        }
        hideContentView();

        // Removing before posting leaves at most one pending timeout and restarts the 30000 ms
        // window on every load.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, LOAD_TIME_OUT);
        }

        try {
            JSONObject headJ = new JSONObject();
            HashMap<String, String> headParam = new HashMap<>();
            // phead is the common parameter object: it goes into the POST body as JSON and into a
            // header string for GET.
            if (withHead) {
                headJ.put("phead", NetRequestUtils.getCommonParams(getApplicationContext()));
                headParam.put("phead", NetRequestUtils.getCommonParams(getApplicationContext()).toString());
            }

            // Every top-level key of postData is put into the body object and replaces phead on a
            // key clash.
            if (postData != null && !TextUtils.isEmpty(postData)) {
                JSONObject postJson = new JSONObject(postData);
                Iterator<String> it = postJson.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    headJ.put(key, postJson.get(key));
                }
            }

            // POST sends the whole body object, while GET sends only the phead header map.
            if (usePost) {
                WebViewHelper.postUrl(contentWebView, url, headJ);
            } else {
                String postDataJson = headJ.toString();
                LogUtils.log("url=" + url);
                // headJ is "{}" only when withHead is false and postData adds no keys; then the
                // plain load is used, otherwise the header map is passed even when it is empty.
                if (!TextUtils.isEmpty(postDataJson) && !postDataJson.equals("{}")) {
                    contentWebView.loadUrl(url, headParam);
                    SensorsDataAutoTrackHelper.loadUrl2(contentWebView, url, headParam);
                } else {
                    contentWebView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(contentWebView, url);
                }
            }
        } catch (Exception e) {
            // A failure here is only printed; the loading page then stays up until the timeout
            // shows the error view.
            e.printStackTrace();
        }

    }

    private void showContentView() {
        com.obraren.business.view.ViewUtils.show(contentWebView);
    }

    private void hideContentView() {
        com.obraren.business.view.ViewUtils.hide(contentWebView);
    }

    @Override
    public void showLoadingPage() {
        com.obraren.business.view.ViewUtils.show(pageLoading);
    }

    @Override
    public void hideLoadingPage() {
        com.obraren.business.view.ViewUtils.hide(pageLoading);
    }

    private void showNoDataView() {
        com.obraren.business.view.ViewUtils.show(noDataView);
    }

    private void hideNoDataView() {
        com.obraren.business.view.ViewUtils.hide(noDataView);
    }

    private void showTitle() {
        com.obraren.business.view.ViewUtils.show(mActionBar);
    }

    private void hideTitle() {
        com.obraren.business.view.ViewUtils.hide(mActionBar);
    }

    @Override
    public void enablePullToRefresh(boolean enabled) {
        // A call made before the wrapper exists is dropped.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enabled);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean reload) {
        whenLoginReloadPage = reload;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        callbackWhenResumAndPause = enabled;
    }

    @Override
    public void enableOnBackPressed(boolean enabled) {
        takeOverBackPressed = enabled;
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        // Also called by loadUrl, so that starting a load ends any pull in progress.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
        }
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * 设置 actionbarButtons
     */
    @Override
    public void setActionButtons(String jsonString) {
        // Calls arriving after the activity is destroyed are ignored.
        if (isDestroyed()) {
            //界面销毁时候，不加载数据
            return;
        }

        if (mActionBarMenuController == null) {
            mActionBarMenuController = new com.obraren.business.web.actionbarbutton.view.ActionBarMenuController(getApplicationContext());
        }
        // Parses the JSON into ActionBarButtonList and places the buttons on the covered bar when
        // it is visible, otherwise on the normal action bar.
        ActionBarButtonList buttonList = JSON.parseObject(jsonString,
                ActionBarButtonList.class);
        if (mCoveredActionBar != null && mCoveredActionBar.getVisibility() == View.VISIBLE) {
            mActionBarMenuController.setButtons(buttonList, mCoveredActionBar.getMenuContainer(), contentWebView);
        } else {
            mActionBarMenuController.setButtons(buttonList, mActionBar.getMenuContainer(), contentWebView);
        }
    }

    @Override
    public void reload() {
        // A full reload, the same as the error view's refresh button and the login-event reload.
        loadUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page's onResume() runs before the web view itself resumes; onPause reverses this,
        // calling the page first and pausing the web view after.
        if (callbackWhenResumAndPause) {
            WebViewHelper.loadJavascript(contentWebView, "javascript:onResume()");
        }
        if (contentWebView != null) {
            contentWebView.onResume();
        }
        refreshStatusBar();
    }

    /**
     * 刷新 StatusBar
     */
    private void refreshStatusBar() {
        // The status bar mode follows isFullScreen, then a visible covered bar reapplies its own
        // state.
        StatusBarUtils.setStatusBarMode(this, isFullScreen);
        if (mCoveredActionBar != null && mCoveredActionBar.getVisibility() == View.VISIBLE) {
            mCoveredActionBar.refreshStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (callbackWhenResumAndPause) {
            WebViewHelper.loadJavascript(contentWebView, "javascript:onPause()");
        }
        if (contentWebView != null) {
            contentWebView.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // System back: an ad dialog found by its class-name tag gets the first chance, then the
        // page if it took over back handling, then the web history under controlPageBack, and
        // finally the normal activity back.
        View content = findViewById(android.R.id.content);
        AdDialogView adDialogView = content.findViewWithTag(AdDialogView.class.getName());
        if (adDialogView != null && adDialogView.handleBackPressed()) {
            return;
        }
        if (takeOverBackPressed && contentWebView != null && loadSuccess && !hasError) {
            WebViewHelper.loadJavascript(contentWebView, "javascript:onBackPressed()");
            return;
        }
        if (controlPageBack && contentWebView.canGoBack()) {
            contentWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The web view may be destroyed and nulled here, before onDestroy, which checks
        // contentWebView for null before destroying it.
        if (contentWebView != null) {
            WebViewHelper.destroyWebView(contentWebView);
            contentWebView = null;
        }
    }

    private void showPhotoDialog() {
        // Both chooser callbacks lead straight to the album picker.
        getImageFromAlbum();
    }

    /**
     * 调用系统相册-选择图片
     */
    protected void getImageFromAlbum() {
        // Opens the image picker on external media; the result arrives as REQUEST_CODE_PICK_IMAGE.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(i, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 照相获取图片
     */
    protected void getImageFromCamera() {
        // Requests the camera permission and asks again whenever a rationale is due. On grant with
        // mounted external storage, it creates phone_<millis>.jpg and has the camera write there
        // through EXTRA_OUTPUT.
        PermissionUtils.permission("CAMERA")
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        String state = Environment.getExternalStorageState();
                        if (state.equals(Environment.MEDIA_MOUNTED)) {
                            String fileName = "phone_" + System.currentTimeMillis() + ".jpg";
                            outPutImageFile = CameraFileUtils.createFile(Environment
                                    .getExternalStorageDirectory().getPath(), fileName);
                            // The URI comes from CameraFileUtils, and URI permission flags are
                            // added to the intent before the extra is set.
                            Uri uri = CameraFileUtils.getUriForFile(CommonWebViewActivity.this, outPutImageFile);
                            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            CameraFileUtils.addUriPermissionFlags(i, true);
                            i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(i, REQUEST_CODE_CAPTURE_CAMERA);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A permanent denial opens the permission dialog; every denial shows a
                        // toast.
                        if (!deniedForever.isEmpty()) {
                            ContextHolder.showPermissionDialog(CommonWebViewActivity.this, "", false);
                        }
                        ToastUtils.showToast(CommonWebViewActivity.this, "");
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the checks below, so share results reach the share SDK whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // For other request codes or non-OK results, only a cancel answers pending choosers with
        // null; other result codes leave them pending.
        if ((requestCode != REQUEST_CODE_PICK_IMAGE
                && requestCode != REQUEST_CODE_CAPTURE_CAMERA)
                || resultCode != RESULT_OK) {
            try {
                if (resultCode == RESULT_CANCELED) {
                    if (mUploadMsg != null) {
                        mUploadMsg.onReceiveValue(null);
                        mUploadMsg = null;
                    }
                    if (mUploadMsg5Plus != null) {
                        mUploadMsg5Plus.onReceiveValue(null);
                        mUploadMsg5Plus = null;
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // The image work is handed to ThreadUtils.post, and this method returns without
            // waiting for it.
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String photoPath = null;
                        Uri uri = null;
                        // Album results use the file path of the picked URI; camera results use
                        // outPutImageFile when it exists as a file.
                        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                            if (data.getData() != null) {
                                photoPath = ImageUtils.getPathFromUri(getApplicationContext(), data.getData());
                            }
                        } else {
                            if (outPutImageFile.exists() && outPutImageFile.isFile()) {
                                photoPath = outPutImageFile.getPath();
                            }
                        }
                        if (photoPath != null) {
                            // Decoded within a 1280 by 1280 bound, then inserted into the media
                            // store; the URI of that inserted copy is what the page receives.
                            Bitmap bitmap = ImageUtils.decodeSampledBitmap(photoPath, 1280, 1280);
                            if (bitmap != null) {
                                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
                                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                                        bitmap, null, null));
                            }
                        }
                        // When both callbacks are pending, the single-URI one takes precedence; a
                        // null uri answers both with null.
                        if (mUploadMsg != null || mUploadMsg5Plus != null) {
                            if (uri == null) {
                                if (mUploadMsg != null) {
                                    mUploadMsg.onReceiveValue(null);
                                    mUploadMsg = null;
                                }
                                if (mUploadMsg5Plus != null) {
                                    mUploadMsg5Plus.onReceiveValue(null);
                                    mUploadMsg5Plus = null;
                                }
                            } else {
                                if (mUploadMsg != null) {
                                    mUploadMsg.onReceiveValue(uri);
                                    mUploadMsg = null;
                                } else {
                                    mUploadMsg5Plus.onReceiveValue(new Uri[]{uri});
                                    mUploadMsg5Plus = null;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failed decode or media store insert still answers the chooser.
                        if (mUploadMsg != null) {
                            mUploadMsg.onReceiveValue(null);
                            mUploadMsg = null;
                        }
                        if (mUploadMsg5Plus != null) {
                            mUploadMsg5Plus.onReceiveValue(null);
                            mUploadMsg5Plus = null;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);

        // Reports dwell time before the web view is destroyed below, because the title fallback
        // reads contentWebView.
        if (mIsUploadAdSdkStatistic) {
            SceneAdSdk.pageHideStatistic(!TextUtils.isEmpty(title) ? title :
                    contentWebView.getTitle(), SystemClock.elapsedRealtime() - mAdSdkStatisticStartTime);
        }

        if (contentWebView != null) {
            WebViewHelper.destroyWebView(contentWebView);
            contentWebView = null;
        }

        // The bridge is torn down after the web view it was registered on.
        if (webAppInterface != null) {
            webAppInterface.destory();
            webAppInterface = null;
        }

        if (pageLoading != null) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }

        if (noDataView != null) {
            noDataView.setRefreshButtonOnClickListener(null);
            noDataView = null;
        }

        // Both runnables are removed before the handler is dropped, so neither fires against
        // released views.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(mProgressRunnable);
            handler = null;
        }
        timeoutRunnable = null;

        if (mAndroidBug5497Workaround != null) {
            mAndroidBug5497Workaround.detach();
            mAndroidBug5497Workaround = null;
        }

        if (mActionBarMenuController != null) {
            mActionBarMenuController.destroy();
            mActionBarMenuController = null;
        }
        mEnergyCountdownTip = null;
        mEnergyCountdownCloseTip = null;
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Keeps the callback for onActivityResult to answer, then opens the picker.
        this.mUploadMsg = uploadMsg;
        showPhotoDialog();
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg) {
        this.mUploadMsg5Plus = uploadMsg;
        showPhotoDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(com.obraren.business.router.account.LoginEvent loginEvent) {
        // Login events arrive on the main thread; values 3, 4 and 6 reload the page only when
        // whenLoginReloadPage is set, and other values are ignored.
        if (loginEvent == null || isDestroyed()) {
            return;
        }
        int type = loginEvent.getWhat();
        switch (type) {
            case 3:
                if (whenLoginReloadPage) {
                    reload();
                }
                break;
            case 4:
                if (whenLoginReloadPage) {
                    reload();
                }
                break;
            case 6:
                if (whenLoginReloadPage) {
                    reload();
                }
            default:
                break;
        }
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return !isFullScreen;
    }

    /**
     * 主题栏 上浮 Layout
     */
    private void createCoveredActionBarLayout() {
        // The ViewStub is inflated only once; later calls reuse the same bar.
        if (mCoveredActionBar == null) {
            ViewStub mCoveredActionBarStub = findViewById(R.id.vs_covered_actionbar_layout);
            mCoveredActionBarStub.inflate();
            mCoveredActionBar = findViewById(R.id.covered_action_bar);
            initCoveredActionBarStatus();
        }
    }

    private void initCoveredActionBarStatus() {
        // The covered bar shares the back logic, shows or hides the normal action bar through its
        // listener, applies the status bar mode it asks for, and follows the web view's vertical
        // scroll.
        mCoveredActionBar.initStatus();
        mCoveredActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBackBtn();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mCoveredActionBar.setTitleAndListener(title, new CommonCoveredActionBar.OnStatusChangeListener() {
            @Override
            public void onActionBarShow(int visibility) {
                mActionBar.setVisibility(visibility);
            }

            @Override
            public void onActionBarHide(int visibility) {
                mActionBar.setVisibility(visibility);
            }

            @Override
            public void onStatusBarModeChange(boolean isWhiteBar) {
                StatusBarUtils.setStatusBarMode(getActivity(), isWhiteBar);
            }
        });
        // This needs contentWebView to still exist, so the covered bar must be created while the
        // web view is alive.
        contentWebView.setOnScrollListener(new BaseWebView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                mCoveredActionBar.onWebViewScroll(t);
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
