/*
 * Hosts one web page inside a fragment. The page's url and title come from the fragment arguments
 * in onCreate. firstInit binds the web view, switches the url's host to suit the build and
 * environment, loads the page and records a page-view event. Lifecycle and visibility changes are
 * passed to the page as javascript calls, but only when the page has enabled them. File chooser
 * requests from the page store a callback and open the gallery; onActivityResult later answers
 * that callback with a saved image uri or null. Login and push events arriving through EventBus
 * either reload the page or pass push data into it.
 */
package com.obraren.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.base.utils.DebugConfig;
import com.obraren.base.utils.ImageUtils;
import com.obraren.business.bean.VideoInitBean;
import com.obraren.business.dialog.PhotoDialog;
import com.obraren.business.net.NetRequestUtils;
import com.obraren.business.push.PushMessageList;
import com.obraren.business.router.account.LoginEvent;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.CameraFileUtils;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.view.FeedAdContainerView;
import com.obraren.business.view.PullToRefreshRecyclerView;
import com.obraren.business.view.QuanWebView;
import com.obraren.business.web.WebViewContainerFragment;
import com.obraren.business.web.WebViewHelper;
import com.obraren.business.web.WebViewListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AppContextHolder;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;
import unnamed.WebViewBinder;
import unnamed.StatusBarHelper;

public class CommonWebViewFragment extends WebViewContainerFragment implements QuanWebView.OnWebViewListener,
        WebViewListener.Callback {
    // 是否需要懒加载
    protected boolean mIsLazyInit = false;

    /**
     * Set by the page through enableReloadWhenLogin, and read only for login event code 3 in
     * handleLoginEvent.
     */
    protected boolean whenLoginReloadPage;
    /**
     * The url must contain both markers for refreshStatusBar to choose the light status bar; a url
     * with only one of them gets the dark status bar.
     */
    private static final String KEY_ENABLE_LIGHT = "enableLight=true";
    private static final String KEY_HIDE_TITLE = "hideTitle=true";

    protected String mTabName;
    protected String mRedirecturl;
    /**
     * When true, onBackPressed hands every back press to the page's onBackPressed script and
     * reports it as consumed, ahead of the web view's own history.
     */
    protected boolean takeOverBackPressed;
    private QuanWebView mQuanWebView;
    private PullToRefreshRecyclerView mVideoList;
    /**
     * Gates the onResume and onPause scripts in onResume, onPause and setUserVisibleHint; set by
     * the page through enableOnResumeOnPause.
     */
    protected boolean callbackWhenResumAndPause;
    public static final int REQUEST_CODE_PICK_IMAGE = 10000;
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 10001;
    private PhotoDialog mPhotoDialog;
    /**
     * Pending chooser callbacks from the page, one for the single-uri form and one for the array
     * form; onActivityResult answers each one once and then sets it to null.
     */
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsg5Plus;
    /**
     * File that the last camera capture writes to; onActivityResult reads it back for
     * REQUEST_CODE_CAPTURE_CAMERA results.
     */
    private File outPutImageFile;
    /**
     * Read in onViewCreated, so a subclass has to set it before the view is created for it to take
     * effect.
     */
    protected boolean gameMode = false;

    @Override
    public void updateCoveredActionBar(JSONObject info) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
        // ARouter injects only into activities and the old fragments: the page's url and name come from the arguments
        if (getArguments() != null) {
            // The field's current value serves as the default, so a missing key keeps whatever the
            // injection step set.
            mRedirecturl = getArguments().getString("htmlUrl", mRedirecturl);
            mTabName = getArguments().getString("title", mTabName);
        }
        // Registration happens before the view exists, which is why both event handlers check
        // hasInit first; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.web_fragment_common_webview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuanWebView = view.findViewById(R.id.finance_webview);
        mVideoList = view.findViewById(R.id.video_list);
        // gameMode is passed on here, once, when the view is created; changing it later does not
        // reach the web view.
        mQuanWebView.setGameMode(gameMode);
        if (getArguments() != null) {
            // Without arguments hasSelect is left unchanged.
            hasSelect = !mIsLazyInit;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // No script is sent until the base class reports init, so a page that has not been set up
        // gets no resume or pause callbacks.
        if (!hasInit()) {
            return;
        }

        if (isVisibleToUser) {
            if (callbackWhenResumAndPause) {
                WebViewHelper.loadJavascript(mQuanWebView.getWebView(), "javascript:onResume()");
            }

        } else {
            if (callbackWhenResumAndPause) {
                WebViewHelper.loadJavascript(mQuanWebView.getWebView(), "javascript:onPause()");
            }

        }
    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        // The status bar is initialised before tryInit, so the page-specific refreshStatusBar in
        // firstInit runs after it and wins.
        DebugConfig.initStatusBar(getActivity(), true);
        tryInit();
    }

    @Override
    public void enableReloadWhenLogin(boolean when) {
        this.whenLoginReloadPage = when;
    }

    @Override
    public String getWebviewTitle() {
        return mTabName;
    }

    @Override
    public void enableOnBackPressed(boolean enableOnBackPressed) {
        takeOverBackPressed = enableOnBackPressed;
    }

    @Override
    public void reload() {
        loadHomeData();
    }

    @Override
    public void enableOnResumeOnPause(boolean callbackWhenResumAndPause) {
        this.callbackWhenResumAndPause = callbackWhenResumAndPause;
    }

    @Override
    public void firstInit() {
        // 单独刷新状态栏
        refreshStatusBar();

        // The url is passed to bind before checkUrlHost rewrites it, so bind sees the url as it
        // came from the arguments.
        WebViewBinder.getInstance().bind(mQuanWebView.getWebView(), mRedirecturl);
        mQuanWebView.setWebViewCallback(this);
        mQuanWebView.setOnWebViewListener(this);
        // Pull-to-refresh starts disabled and its listener does nothing; enablePullToRefresh can
        // switch it on later.
        mQuanWebView.enablePullToRefresh(false);
        mQuanWebView.setPageCallback(this);

        mQuanWebView.setOnRefreshListener(new QuanWebView.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });

        // checkUrlHost can rewrite mRedirecturl, so it has to run before loadHomeData loads that
        // url.
        checkUrlHost();

        loadHomeData();

        // The page-view event sends the title and the url as loaded, after any host rewrite.
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", mTabName);
            properties.put("$url", mRedirecturl);
            SensorsDataAPI.sharedInstance().track("pageview_start", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void checkUrlHost() {
        // 非debug包：检测是否配置了h5测试域名
        if (!AppContextHolder.isDebug()) {
            // Outside debug builds the url is left unchanged; a url pointing at the test host is
            // only reported as an error event.
            if (mRedirecturl.contains("http://h5-test.example/")) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("$title", mTabName);
                    properties.put("$url", mRedirecturl);
                    properties.put("error_type", "配置h5测试域名");
                    SensorsDataAPI.sharedInstance().track("error_collect", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (NetRequestUtils.isPreEnv()) {
                // In debug builds the pre environment swaps the test host for the pre host, and
                // the dev environment swaps it for the dev host.
                mRedirecturl = mRedirecturl.replace("http://h5-test.example/", "http://h5-pre.example/");
            } else if (NetRequestUtils.isDevEnv()) {
                mRedirecturl = mRedirecturl.replace("http://h5-test.example/", "http://h5-dev.example/");
            }

            String baseUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug());
            mRedirecturl.contains(baseUrl);
        }
    }

    private void loadHomeData() {
        // Does nothing before the view exists or when no url was given; reload and login-triggered
        // reloads both go through this check.
        if (mQuanWebView != null && mRedirecturl != null) {
            mQuanWebView.loadUrl(mRedirecturl, true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false tells the host that the press was not consumed, so it handles the back
        // press itself.
        if (!hasInit()) {
            return false;
        }
        // While take-over is enabled the page must handle its own navigation, because the web
        // view's history is never consulted.
        if (takeOverBackPressed && mQuanWebView != null) {
            WebViewHelper.loadJavascript(mQuanWebView.getWebView(), "javascript:onBackPressed()");

            return true;
        }

        if (mQuanWebView != null && mQuanWebView.canGoBack()) {
            mQuanWebView.goBack();

            return true;
        }

        return false;
    }

    @Override
    public void onPullBack() {
        super.onPullBack();
        WebViewHelper.loadJavascript(mQuanWebView.getWebView(), "javascript:onPullBack()");
    }

    @Override
    public WebView getWebView() {
        return mQuanWebView.getWebView();
    }

    /**
     * 从相册选择上传的图片
     */
    private void showPhotoDialog() {
        // Both chooser entry points end up here and go straight to the gallery picker; the camera
        // capture is started only through getImageFromCamera.
        getImageFromAlbum();
    }

    protected void getImageFromAlbum() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        startActivityForResult(i, REQUEST_CODE_PICK_IMAGE);
    }

    protected void getImageFromCamera() {

        // The rationale step always asks for the permission again. Once it is granted and external
        // storage is mounted, a timestamped file such as phone_<millis>.jpg is created and the
        // camera writes to it.
        PermissionUtils.permission("CAMERA")
                .rationale((activity, shouldRequest) -> {
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            String fileName = "phone_" + System.currentTimeMillis() + ".jpg";
                            outPutImageFile = CameraFileUtils.createFile(Environment.getExternalStorageDirectory().getPath(), fileName);
                            Uri tempUri = CameraFileUtils.getUriForFile(getContext(), outPutImageFile);
                            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The flags let the camera app write to the content uri through a
                            // permission grant.
                            CameraFileUtils.addUriPermissionFlags(intentFromCapture, true);
                            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                            startActivityForResult(intentFromCapture, REQUEST_CODE_CAPTURE_CAMERA);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial shows an extra toast through ContextHolder before the
                        // common failure toast.
                        if (!permissionsDeniedForever.isEmpty()){
                            ContextHolder.showToast(getContext(), "摄像头权限授权失败", false);
                        }
                        ToastUtils.showToast(getContext(), "摄像头权限授权失败");
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 上传图片的回调
        if ((requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == REQUEST_CODE_CAPTURE_CAMERA) && resultCode == Activity.RESULT_OK) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String picPath = null;
                        // A gallery pick is resolved from its content uri to a file path; a camera
                        // result is read from outPutImageFile, provided the file was actually
                        // written.
                        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                            if (data.getData() != null) {
                                picPath = ImageUtils.getPathFromUri(getContext().getApplicationContext(), data.getData());
                            }
                        } else {
                            if (outPutImageFile.exists() && outPutImageFile.isFile()) {
                                picPath = outPutImageFile.getPath();
                            }
                        }

                        Bitmap bitmap = null;
                        Uri uri = null;
                        if (picPath != null) {
                            // The image is decoded with sampling bounded by 1280 by 1280, and then
                            // inserted into the media store, which supplies the content uri handed
                            // back to the page.
                            bitmap = ImageUtils.decodeSampledBitmap(picPath, 1280, 1280);
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null));
                            }
                        }
                        if (mUploadMsg != null || mUploadMsg5Plus != null) {
                            // A callback always gets an answer even on failure, and once answered
                            // it is cleared, so a later result cannot reach it again.
                            if (uri == null) {
                                if (mUploadMsg != null) {
                                    mUploadMsg.onReceiveValue(null);
                                    mUploadMsg = null;
                                }
                                if (mUploadMsg5Plus != null) {
                                    mUploadMsg5Plus.onReceiveValue(null);
                                    mUploadMsg5Plus = null;
                                }
                                return;
                            }
                            // When both callbacks are pending, only the single-uri one receives
                            // the image; the array form receives a one-element array.
                            if (mUploadMsg != null) {
                                mUploadMsg.onReceiveValue(uri);
                                mUploadMsg = null;
                            } else {
                                mUploadMsg5Plus.onReceiveValue(new Uri[]{uri});
                                mUploadMsg5Plus = null;
                            }
                        }
                    } catch (Exception e) {
                        // A failed insert, or a page already gone, still answers the chooser.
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
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling answers every pending callback with null and clears it.
            try {
                if (mUploadMsg != null) {
                    mUploadMsg.onReceiveValue(null);
                    mUploadMsg = null;
                }
                if (mUploadMsg5Plus != null) {
                    mUploadMsg5Plus.onReceiveValue(null);
                    mUploadMsg5Plus = null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // A new request replaces any earlier pending callback without answering the earlier one.
        mUploadMsg = uploadMsg;
        showPhotoDialog();
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        mUploadMsg5Plus = filePathCallback;
        showPhotoDialog();
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        // Returns null until the web view has been found in onViewCreated.
        return mQuanWebView != null ? mQuanWebView.getFeedAdContainer() : null;
    }

    @Override
    public String getPushArriveId() {
        return "";
    }

    @Override
    public void enableUploadAdSdkStatistic(boolean upload) {
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // Falls back to {0, 0} before the view exists.
        return mQuanWebView != null ? mQuanWebView.getWebViewLocationOnScreen() : new int[]{0,0};
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent loginResultEvent) {
        if (!hasInit()) {
            return;
        }
        if (loginResultEvent == null || isDetached()) {
            return;
        }

        // Code 3 reloads only when whenLoginReloadPage is set; otherwise it falls through into
        // codes 4 and 6, which always reload. Any other code does nothing.
        switch (loginResultEvent.getWhat()) {
            case 3:
                if (!whenLoginReloadPage) {
                    return;
                }
            case 4:
            case 6:
                // Checked again here because codes 4 and 6 enter this branch directly.
                if (isDetached() || mQuanWebView == null || mRedirecturl == null) {
                    return;
                }
                loadHomeData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushMessageList pushMessageEvent) {
        if (!hasInit()) {
            return;
        }
        // Only default-type pushes are forwarded, and the payload comes from the push manager, not
        // from the event.
        if (pushMessageEvent == null || isDetached() || pushMessageEvent.getType() != PushMessageList.TYPE_DEFAULT) {
            return;
        }
        // An empty or missing payload sends nothing to the page.
        String pushInfo = AccountManager.getInstance().getPushManager().getPushInfo();
        if (TextUtils.isEmpty(pushInfo)) {
            return;
        }
        try {
            JSONObject jo = new JSONObject(pushInfo);
            LogUtils.e("pushinfo", "eventbusGetPushinfo=" + jo);
            // JSONObject.quote turns the JSON text into a quoted, escaped string literal, so the
            // page receives a string to parse; for example {"a":1} arrives as "{\"a\":1}".
            WebViewHelper.loadJavascript(mQuanWebView.getWebView(), "javascript:onPushInfo(" + JSONObject.quote(jo.toString()) + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean mIsGotoChasePic;

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public void initVideo(VideoInitBean videoInitBean) {
        // Attaches the list to the web view with the page's settings and then makes it visible.
        mVideoList.init(mQuanWebView, videoInitBean);
        mVideoList.setVisibility(View.VISIBLE);
    }

    @Override
    public PullToRefreshRecyclerView getVideoList() {
        return mVideoList;
    }

    @Override
    protected void lazyLoadProxyFragmentOnResume() {
        // Skips the base resume work until the fragment has been marked selected.
        if (!hasSelect) {
            return;
        }
        super.lazyLoadProxyFragmentOnResume();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Reapplies this page's status bar style, because another tab may have changed it.
        refreshStatusBar();
    }

    private void refreshStatusBar() {
        if (mRedirecturl != null) {
            if (mRedirecturl.contains(KEY_HIDE_TITLE) && mRedirecturl.contains(KEY_ENABLE_LIGHT)) {
                StatusBarHelper.setLightStatusBar(getActivity());
            } else {
                StatusBarHelper.setDarkStatusBar(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The script is queued before the web view and video list resume; refreshStatusBar runs
        // last so that this page's style wins.
        if (callbackWhenResumAndPause) {
            WebViewHelper.loadJavascript(mQuanWebView.getWebView(), "javascript:onResume()");
        }
        mQuanWebView.onResume();
        mVideoList.onResume();
        refreshStatusBar();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The script is queued before the web view pauses, so the page gets its onPause call while
        // it is still active.
        if (callbackWhenResumAndPause) {
            WebViewHelper.loadJavascript(mQuanWebView.getWebView(), "javascript:onPause()");
        }
        mQuanWebView.onPause();
        mVideoList.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate, so the handlers stop receiving events once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);

        if (mQuanWebView != null) {
            mQuanWebView.onDestroy();
            mVideoList.onDestroy();
        }
    }

    @Override
    public void enablePullToRefresh(boolean enablePullToRefresh) {
        super.enablePullToRefresh(enablePullToRefresh);
        // Passes the setting on to the base class as well as to the web view.
        mQuanWebView.enablePullToRefresh(enablePullToRefresh);
    }
}
