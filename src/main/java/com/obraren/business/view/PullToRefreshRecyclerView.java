/*
 * Runs a vertical quiz-video feed that shows one page at a time inside a pull-to-refresh layout,
 * using a RecyclerView snapped by PagerSnapHelper and a ListVideoAdapter whose rows are videos
 * (type 0) or inserted ad rows. init runs once: it reads the config bean, restores the pending-ad
 * flag, wires the listeners and then fills the list from the preferences cache or from the server.
 * When a scroll settles, onPageChange either rolls back to an unanswered video or starts the
 * selected video or ad and tells the WebView; near the end of the list it loads more. Answer
 * clicks are forwarded to the WebView and may insert an ad. onPause saves the unanswered tail of
 * the list and the ad flag, and a sticky SplashOverEvent starts playback.
 */
package com.obraren.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.base.utils.WindowUtils;
import com.obraren.business.R;
import com.obraren.business.adapter.ListVideoAdapter;
import com.obraren.business.bean.NextGroupResp;
import com.obraren.business.bean.VideoInitBean;
import com.obraren.business.bean.VideoShowBean;
import com.obraren.business.holder.VideoViewHolder;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.utils.DefaultSharedPrefs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import unnamed.ThreadUtils;
import unnamed.SplashOverEvent;
import unnamed.VideoCacheManager;
import unnamed.VideoGroupRequester;

public class PullToRefreshRecyclerView extends SwipeRefreshLayout {
    private final String TAG = "TikTok";

    private RecyclerView mRecyclerView;
    private ListVideoAdapter listVideoAdapter;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    /**
     * The snapped page's view; its tags hold the guide and ad-container views. It stays null until
     * a scroll finds a snap view, and the ad pause and resume methods rely on it being set.
     */
    private View currentItemView;

    //记录是否有已插入但尚未显示的信息流广告
    private boolean addedInfoAdNotShow;
    //记录是否正在回滚到未答题的视频
    private boolean isScrollReturn;
    //测验最近最多记录100条videoId列表
    private LinkedList<Integer> recentVideoIds = new LinkedList<>();

    /**
     * Adapter index of the page treated as on screen. A snapped index that differs from it counts
     * as a page change, and it also drives load-more and the detach release.
     */
    private int currentPosition = 0;
    /**
     * Index scrolled back to during a rollback; the attach listener reads it after its delay to
     * show the answer guide.
     */
    private int returnPosition = 0;

    private QuanWebView mQuanWebView;

    /**
     * Set through setVideoShow; resumeVideo starts playback only while this is true.
     */
    private boolean isVideoShow = true;

    /**
     * Blocks a second init, and with it a second EventBus registration; it also gates pause,
     * resume and saving of the list.
     */
    private boolean hadInit;

    /**
     * Default config used when init receives null.
     */
    private VideoInitBean mVideoInitBean = new VideoInitBean();

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after inflation, because it looks up R.id.recycler_view among this layout's
     * children. initAdShowSign runs before getData because checkAndAddInfoAd reads the restored
     * flag.
     */
    public void init(final QuanWebView quanWebView, VideoInitBean videoInitBean) {
        if (hadInit) {
            return;
        }
        hadInit = true;
        EventBus.getDefault().register(this);
        mQuanWebView = quanWebView;
        if (videoInitBean != null) {
            mVideoInitBean = videoInitBean;
            LogUtils.debug(TAG, "前端下发数据：" + videoInitBean.toString());
        }
        initAdShowSign();
        mRecyclerView = findViewById(R.id.recycler_view);
        //注册snapHelper
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        // Lays out 300 extra pixels beyond the visible area, so the next page is bound before it
        // scrolls in.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; the correct-answer total and ad video interval from the config
        // seed its own counters.
        listVideoAdapter = new ListVideoAdapter(new ArrayList<>(), mVideoInitBean.getCorrectTotal(), mVideoInitBean.getAdVideoInterval());
        //监听答题按钮点击，用于webview回调
        listVideoAdapter.setAnswerClickListener((question, videoPosition, canAnswer, trueAnswer) -> {
            callBackVideoAnswerToWebView(question, canAnswer);
            int drawInterval = mVideoInitBean.getAdDrawInterval();
            // An ad is inserted right after the answered video only on every drawInterval-th
            // correct answer, counted from AdDrawStart. For example, with start 2 and interval 3,
            // correct totals of 5, 8 and 11 trigger an insert; totals below the start never do.
            // The drawInterval != 0 check keeps the modulo from dividing by zero.
            if (trueAnswer
                && drawInterval != 0
                && listVideoAdapter.getCorrectTotal() >= mVideoInitBean.getAdDrawStart()
                && (listVideoAdapter.getCorrectTotal() - mVideoInitBean.getAdDrawStart()) % drawInterval == 0) {
                // Inserts at the row after the answered video; addInfoAdToList appends instead
                // when that index is past the end.
                addInfoAdToList(videoPosition + 1);
                // The range covers the inserted row to the end, and the count uses the size after
                // insertion. For example, with 10 rows and an answer at row 4, the list grows to
                // 11 and rows 5 to 10 are rebound.
                listVideoAdapter.notifyItemRangeChanged(videoPosition + 1, listVideoAdapter.getItemCount() - videoPosition - 1);
            }
        });
        // A newly flagged user cannot pull to refresh; requestData clears the flag after the first
        // response.
        if (mVideoInitBean.isNewly()) {
            setEnabled(false);
        }
        // Pulling replaces the whole list rather than appending to it.
        setOnRefreshListener(() -> requestData(true));
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only fills currentItemView before any idle state has set it, so the pause and
                // resume helpers have a view from the first scroll onwards.
                if (currentItemView == null) {
                    View view = snapHelper.findSnapView(layoutManager);
                    if (view == null) {
                        return;
                    }
                    currentItemView = view;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(layoutManager);
                    if (view == null) {
                        LogUtils.debug(TAG, snapHelper.findSnapView(layoutManager) == null);
                        return;
                    }
                    currentItemView = view;
                    int selectPosition = recyclerView.getChildAdapterPosition(view);
                    // Settling back onto the same page is not a page change.
                    if (currentPosition != selectPosition) {
                        LogUtils.debug(TAG, "停止滚动，selectPosition=" + selectPosition);
                        PullToRefreshRecyclerView.this.onPageChange(recyclerView, selectPosition, view);

                        // currentPosition has just been updated by onPageChange. With 10 rows,
                        // reaching index 7 or later requests the next group, and each later page
                        // change in that range requests again.
                        if (currentPosition >= listVideoAdapter.getItemCount() - 1 - 2) {
                            requestData(false);
                        }
                    }
                }
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Acts only during a rollback started by onPageChange; other attachments are
                // ignored.
                View itemView = snapHelper.findSnapView(layoutManager);
                if (itemView == null) {
                    return;
                }
                if (isScrollReturn) {
                    // After 500 ms the flag is cleared, the answer guide is shown on the video
                    // scrolled back to, and that video is started, since onPageChange's rollback
                    // path skips starting it.
                    ThreadUtils.postDelayedOnMain(() -> {
                        isScrollReturn = false;
                        listVideoAdapter.showGuideAnswer((ImageView) itemView.getTag(R.id.tag_video_finger_light1_iv)
                                , (ImageView) itemView.getTag(R.id.tag_video_finger1_iv)
                                , (ImageView) itemView.getTag(R.id.tag_video_finger_light2_iv)
                                , (ImageView) itemView.getTag(R.id.tag_video_finger2_iv)
                                , listVideoAdapter.getData().get(returnPosition));
                        startCurrentVideo();
                    }, 500);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Nothing is released while the snapped page is still currentPosition or has no
                // valid adapter index.
                View currentView = snapHelper.findSnapView(layoutManager);
                if (currentView == null) {
                    LogUtils.debug(TAG, snapHelper.findSnapView(layoutManager) == null);
                    return;
                }
                int viewPosition = mRecyclerView.getChildAdapterPosition(currentView);
                if (!listVideoAdapter.isPositionAvailable(viewPosition) || currentPosition == viewPosition) {
                    return;
                }
                LogUtils.debug(TAG, "listVideoAdapter.releaseHolder");
                int detachedPosition = mRecyclerView.getChildAdapterPosition(view);
                // A detached video row (type 0) gets its poster shown and its player paused, so it
                // does not keep playing off screen. A row that has left the data has no position.
                if (listVideoAdapter.isPositionAvailable(detachedPosition)
                        && listVideoAdapter.getData().get(detachedPosition).getType() == 0) {
                    Object holder = mRecyclerView.getChildViewHolder(view);
                    if (holder instanceof VideoViewHolder) {
                        ((VideoViewHolder) holder).poster_iv.setVisibility(View.VISIBLE);
                        ((VideoViewHolder) holder).mp_video.pause();
                    }
                }

                // Releases the adapter's hold on currentPosition together with the finger-guide
                // and SDK-container views tagged on currentItemView.
                listVideoAdapter.releaseHolder(currentPosition
                        , (ImageView) currentItemView.getTag(R.id.tag_video_finger_light1_iv)
                        , (ImageView) currentItemView.getTag(R.id.tag_video_finger1_iv)
                        , (ImageView) currentItemView.getTag(R.id.tag_video_finger_light2_iv)
                        , (ImageView) currentItemView.getTag(R.id.tag_video_finger2_iv)
                        , (FrameLayout) currentItemView.getTag(R.id.tag_sdk_container));
            }
        });
        getData();
    }

    /**
     * Checks for a rollback first. If the user has moved past AnswerInterval unanswered videos,
     * the list jumps back to that video and the onTheFace flags move with it. currentPosition is
     * set to the video scrolled back to, and the method returns without starting playback or
     * notifying the WebView. The isScrollReturn flag keeps another rollback from starting until
     * the attach listener clears it.
     */
    private void onPageChange(RecyclerView recyclerView, int selectPosition, View view) {
        if (!isScrollReturn) {
            int scroll = getReturnPosition(selectPosition);
            if (scroll != -1) {
                isScrollReturn = true;
                returnPosition = scroll;
                mRecyclerView.scrollToPosition(scroll);
                listVideoAdapter.getData().get(returnPosition).setOnTheFace(true);
                listVideoAdapter.getData().get(currentPosition).setOnTheFace(false);
                currentPosition = scroll;
                LogUtils.debug(TAG, "超出最大答题间隔，回滚");
                return;
            }
        }
        listVideoAdapter.getData().get(selectPosition).setOnTheFace(true);
        listVideoAdapter.getData().get(currentPosition).setOnTheFace(false);
        // Video and ad rows share VideoViewHolder: a visible mp_video marks a video row, anything
        // else is treated as an ad row.
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder instanceof VideoViewHolder) {
            final VideoViewHolder videoHolder = (VideoViewHolder) holder;
            if (videoHolder.mp_video.getVisibility() == View.VISIBLE) {
                // The page being left drops its pending preload before the newly selected video
                // starts.
                VideoCacheManager.getInstance(getContext()).cancelPreload(listVideoAdapter.getData().get(currentPosition).getPlayUrl());
                videoHolder.mp_video.start();
                if (videoHolder.pause_iv.getVisibility() == View.VISIBLE) {
                    videoHolder.pause_iv.setVisibility(View.GONE);
                }
            } else {
                // An ad row is now on screen, so no inserted ad is pending any more.
                addedInfoAdNotShow = false;
                // A destroyed ad worker is rebuilt into this holder's sdk_container; an already
                // loaded ad is shown directly.
                if (listVideoAdapter.getData().get(selectPosition).isAdWorkerHadDestroy()) {
                    listVideoAdapter.initAdWorker(videoHolder.sdk_container, selectPosition);
                } else if (listVideoAdapter.getData().get(selectPosition).isOnAdLoaded()) {
                    listVideoAdapter.showInformationAd(selectPosition, ViewUtils.getActivity(PullToRefreshRecyclerView.this));
                }
            }
        }
        // Must come before currentPosition is updated, because the old value is sent as lastIndex.
        callBackPageChangeToWebView(selectPosition, currentPosition);
        currentPosition = selectPosition;
    }


    /**
     * 从指定位置开始向下插入广告位，
     * 若ID为AD_DRAWID_1的广告小于5个，则根据规则判断是否填充AD_DRAWID_1的广告，否则填充AD_DRAWID_2
     * 若广告填充位超过列表，则向末尾追加
     */
    private void addInfoAdToList(final int startPosition) {
        int adCenter;
        // The start index is clamped to the item count, so an index past the end appends. For
        // example, with 8 rows a start of 9 inserts at 8.
        int position = startPosition;
        if (position > listVideoAdapter.getItemCount()) {
            position = listVideoAdapter.getItemCount();
        }
        // AdDrawId1 is used while fewer than 5 insert intervals have passed since AdDrawStart. For
        // example, with start 2 and interval 3, correct totals of 2 to 16 give results 0 to 4, and
        // 17 gives 5. After that point, or when AdDrawId1 is 0, AdDrawId2 is used if it is set.
        // When both ids are 0, nothing is inserted and the flag stays unchanged. With no insert
        // interval, AdDrawId2 is used.
        if (mVideoInitBean.getAdDrawId1() != 0 && mVideoInitBean.getAdDrawInterval() != 0
                && (listVideoAdapter.getCorrectTotal() - mVideoInitBean.getAdDrawStart()) / mVideoInitBean.getAdDrawInterval() < 5) {
            adCenter = mVideoInitBean.getAdDrawId1();
            LogUtils.debug(TAG, "插入AD_DRAWID_1广告" + "position=" + position + "广告位：" + adCenter);
            listVideoAdapter.getData().add(position, new VideoShowBean(1, String.valueOf(adCenter)));
            // The flag stays set until the ad row is paged to, so a later cache load or refresh
            // inserts it again at index 1.
            addedInfoAdNotShow = true;
        } else if (mVideoInitBean.getAdDrawId2() != 0) {
            adCenter = mVideoInitBean.getAdDrawId2();
            LogUtils.debug(TAG, "插入AD_DRAWID_2广告" + "position=" + position + "广告位：" + adCenter);
            listVideoAdapter.getData().add(position, new VideoShowBean(2, String.valueOf(adCenter)));
            addedInfoAdNotShow = true;
        }
    }

    /**
     * 判断是否超出"停留在当前答题事件"
     */
    private int getReturnPosition(int position) {
        // Walks backwards from the row before position and counts only video rows. It returns -1
        // on the first answered video, otherwise the index of the video that brings the count up
        // to AnswerInterval. Example with interval 3 and unanswered videos at 0 to 5, position 5:
        // rows 4, 3 and 2 give counts 1, 2 and 3, so 2 is returned. If row 3 were answered, the
        // result would be -1.
        int count = 0;
        List<VideoShowBean> videoShowBeans = listVideoAdapter.getData();
        for (int i = position - 1; i >= 0; i--) {
            if (videoShowBeans.get(i).getType() == 0) {
                if (videoShowBeans.get(i).isAlreadyAnswer()) {
                    return -1;
                }
                count++;
                if (count >= mVideoInitBean.getAnswerInterval()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 从本地获取数据
     */
    private void getData() {
        // The cache holds JSON written by setNonAnswerListSp; an empty string means nothing was
        // saved.
        String list = DefaultSharedPrefs.get(ContextHolder.getContext()).getString("video_list", "");
        if (!TextUtils.isEmpty(list)) {
            List<VideoShowBean> videoShowBeans = JSONObject.parseArray(list, VideoShowBean.class);
            if (videoShowBeans != null) {
                LogUtils.debug(TAG, "获取缓存视频列表", videoShowBeans.toString());
                listVideoAdapter.addData(videoShowBeans);

                // A pending ad is inserted again after the restored list.
                checkAndAddInfoAd();
            }
        }
        // With no cache or an empty one, the first page comes from the server as a refresh.
        if (listVideoAdapter.getData().isEmpty()) {
            requestData(true);
        }
    }


    /**
     * 请求数据
     *
     * @param initOrRefresh true:刷新；false:加载更多
     */
    public void requestData(boolean initOrRefresh) {

        try {
            // The request sends the newly flag and the ids of recently shown videos. The
            // response's "data" object is decoded to JSON text by the requester and then parsed
            // into NextGroupResp.
            VideoGroupRequester.getInstance().requestNextGroup(mVideoInitBean.isNewly(), recentVideoIds, r -> {
                mVideoInitBean.setNewly(false);
                org.json.JSONObject jsonObj = r.optJSONObject("data");
                String data = VideoGroupRequester.getInstance().decodeGroup(jsonObj);
                LogUtils.debug(TAG, "接口解密数据：" + data);
                NextGroupResp nextGroupResq = JSON.parseObject(data, NextGroupResp.class);
                // A null or empty group changes nothing in the list.
                if (nextGroupResq != null && nextGroupResq.getVideoExamVos() != null && !nextGroupResq.getVideoExamVos().isEmpty()) {
                    if (initOrRefresh) {
                        LogUtils.debug(TAG, "刷新");
                        // A refresh replaces the list, inserts any pending ad again at index 1 and
                        // stops the refresh indicator; load-more only appends.
                        listVideoAdapter.setNewData(nextGroupResq.getVideoExamVos());
                        checkAndAddInfoAd();
                        onRefreshComplete();
                    } else {
                        LogUtils.debug(TAG, "加载更多");
                        listVideoAdapter.addData(nextGroupResq.getVideoExamVos());
                    }
                    // Ids are recorded for both refreshes and appends, so the next request carries
                    // them.
                    saveRecentVideoIds(nextGroupResq.getVideoExamVos());
                }
            }, this::onRequestDataError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRequestDataError(VolleyError error) {
        LogUtils.debug(TAG, error);
    }

    private void checkAndAddInfoAd() {
        if (addedInfoAdNotShow) {
            // Index 1 places the ad right after the first row.
            addInfoAdToList(1);
        }
    }

    /**
     * The row type at currentPosition chooses the path: video rows pause or resume the player,
     * other rows slide the ad container. The list must not be empty here.
     */
    public void setVideoShow(boolean isShow) {
        isVideoShow = isShow;
        if (listVideoAdapter.getData().get(currentPosition).getType() == 0) {
            if (isVideoShow) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        } else {
            if (isVideoShow) {
                resumeInfoAd();
            } else {
                pauseInfoAd();
            }
        }
    }

    private void pauseInfoAd() {
        // The ad container is moved one screen width to the right instead of being removed, and
        // resumeInfoAd moves it back to 0.
        Object object = mRecyclerView.getChildViewHolder(currentItemView);
        if (object instanceof VideoViewHolder) {
            ((VideoViewHolder) object).sdk_container.setTranslationX(WindowUtils.getScreenWidth());
        }
    }

    private void resumeInfoAd() {
        Object object = mRecyclerView.getChildViewHolder(currentItemView);
        if (object instanceof VideoViewHolder) {
            ((VideoViewHolder) object).sdk_container.setTranslationX(0);
        }
    }

    public void videoCanAnswer(boolean canAnswer) {
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    /**
     * 回调到webView，通知当前页和上一页的位置
     */
    private void callBackPageChangeToWebView(int index, int lastIndex) {
        // Calls the page's onVideoPageChange with {"index", "lastIndex"} through a javascript:
        // URL; without a WebView nothing is sent.
        WebView webView = mQuanWebView.getWebView();
        if (webView != null) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                jsonObject.put("index", index);
                jsonObject.put("lastIndex", lastIndex);

                String url = "javascript:onVideoPageChange(" + jsonObject.toString() + ")";
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 回调到webView，将当前这条数据的答题结果传给前端
     */
    private void callBackVideoAnswerToWebView(VideoShowBean answerBean, boolean canAnswer) {
        WebView webView = mQuanWebView.getWebView();
        if (webView != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                Object question = JSONObject.toJSON(answerBean);
                // 0 when the first answer option is already selected, otherwise 1. The bean must
                // have at least one answer option.
                int answerIndex = answerBean.getAnswerVos().get(0).isAlreadySelected() ? 0 : 1;

                jsonObject.put("question", question);
                jsonObject.put("answerIndex", answerIndex);
                jsonObject.put("canAnswer", canAnswer);
                LogUtils.debug(TAG, jsonObject.toString());
                String url = "javascript:onVideoAnswer(" + jsonObject.toString() + ")";
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void videoGuideAnswer(boolean needShow) {
        // Showing uses the current snapped view, while hiding uses the views tagged on
        // currentItemView.
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) {
            LogUtils.debug(TAG, snapHelper.findSnapView(layoutManager) == null);
            return;
        }
        int viewPosition = mRecyclerView.getChildAdapterPosition(view);
        if (!listVideoAdapter.isPositionAvailable(viewPosition)) {
            return;
        }
        if (needShow) {
            listVideoAdapter.showGuideAnswer((ImageView) view.getTag(R.id.tag_video_finger_light1_iv)
                    , (ImageView) view.getTag(R.id.tag_video_finger1_iv)
                    , (ImageView) view.getTag(R.id.tag_video_finger_light2_iv)
                    , (ImageView) view.getTag(R.id.tag_video_finger2_iv)
                    , listVideoAdapter.getData().get(viewPosition));
        } else {
            listVideoAdapter.hideGuideAnswer((ImageView) currentItemView.getTag(R.id.tag_video_finger_light1_iv)
                    , (ImageView) currentItemView.getTag(R.id.tag_video_finger1_iv)
                    , (ImageView) currentItemView.getTag(R.id.tag_video_finger_light2_iv)
                    , (ImageView) currentItemView.getTag(R.id.tag_video_finger2_iv));
        }

    }

    /**
     * 保存最近100个videoId
     */
    private void saveRecentVideoIds(List<VideoShowBean> videoList) {
        // Keeps at most 100 ids by dropping the oldest before each add. For example, with 99
        // stored and 3 new, the first add reaches 100 and each later add evicts one.
        for (VideoShowBean videoShowBean : videoList) {
            if (recentVideoIds.size() == 100) {
                recentVideoIds.removeFirst();
            }
            recentVideoIds.add(videoShowBean.getExamId());
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    public void onRefreshComplete() {
        setRefreshing(false);
    }

    public void onDestroy() {
        // init registered the view on the bus; its screen going releases it
        if (hadInit) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Playback is paused before the list and flag are saved.
     */
    public void onPause() {
        pauseVideo();
        saveVideoMessage();
    }

    public void onResume() {
        resumeVideo();
    }

    private void pauseVideo() {
        // Before init the snap helper and layout manager do not exist, so nothing is paused or
        // started.
        if (hadInit) {
            pauseCurrentVideo();
        }
    }


    private void resumeVideo() {
        if (hadInit && isVideoShow) {
            startCurrentVideo();
        }
    }

    /**
     * 保存需要的视频列表数据
     */
    private void saveVideoMessage() {
        // The ad flag and the unanswered list go into the same preferences instance before sp.apply()
        // is called.
        DefaultSharedPrefs sp = DefaultSharedPrefs.get(ContextHolder.getContext());
        setAdShowSign(sp);
        setNonAnswerListSp(sp);
        sp.apply();
    }

    private void setAdShowSign(DefaultSharedPrefs sp) {
        sp.putBoolean("added_info_ad_not_show", addedInfoAdNotShow);
    }

    private void initAdShowSign() {
        addedInfoAdNotShow = DefaultSharedPrefs.get(ContextHolder.getContext()).getBoolean("added_info_ad_not_show", false);
    }

    /**
     * Walks from the end of the list and stops at the first row marked answered, keeping only
     * video rows; addFirst keeps the original order. Example: [answered V0, V1, Ad2, V3] saves
     * [V1, V3]. An empty result stores "", which getData treats as no cache. When isSaveList is
     * false, the stored value is left untouched.
     */
    private void setNonAnswerListSp(DefaultSharedPrefs sp) {
        if (!hadInit || listVideoAdapter == null) {
            return;
        }
        List<VideoShowBean> videoShowBeans = listVideoAdapter.getData();
        LinkedList<VideoShowBean> nonAnswerBeans = new LinkedList<>();
        if (!mVideoInitBean.isSaveList() || videoShowBeans == null || videoShowBeans.isEmpty()) {
            return;
        }
        for (int i = videoShowBeans.size() - 1; i >= 0; i--) {
            if (videoShowBeans.get(i).isAlreadyAnswer()) {
                break;
            }
            if (videoShowBeans.get(i).getType() == 0) {
                nonAnswerBeans.addFirst(videoShowBeans.get(i));
            }
        }
        if (nonAnswerBeans.isEmpty()) {
            sp.putString("video_list", "");
        } else {
            String videoList = JSONArray.toJSONString(nonAnswerBeans);
            LogUtils.debug(TAG, "缓存视频列表：" + videoList);
            sp.putString("video_list", videoList);
        }
    }

    public boolean listAlreadyInit() {
        return hadInit;
    }

    /**
     * Sticky and on the main thread, so a splash-over event posted before registration is still
     * delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLaunchStatus(SplashOverEvent launchStatus) {
        if (launchStatus != null) {
            //开屏广告结束
            startCurrentVideo();
            listVideoAdapter.setSplashOver(true);
        }
    }

    /**
     * The player is found through the tag R.id.tag_mp_video on the snapped view. Starting it hides
     * the pause icon, and pauseCurrentVideo does the reverse.
     */
    private void startCurrentVideo() {
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) {
            LogUtils.debug(TAG, snapHelper.findSnapView(layoutManager) == null);
            return;
        }
        Object videoView = view.getTag(R.id.tag_mp_video);
        if (videoView != null) {
            ((VideoView) videoView).start();
        }
        Object object = mRecyclerView.getChildViewHolder(view);
        if (object instanceof VideoViewHolder) {
            VideoViewHolder holder = (VideoViewHolder) object;
            if (holder.pause_iv.getVisibility() == View.VISIBLE) {
                holder.pause_iv.setVisibility(View.GONE);
            }
        }
    }

    private void pauseCurrentVideo() {
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) {
            LogUtils.debug(TAG, snapHelper.findSnapView(layoutManager) == null);
            return;
        }
        Object videoView = view.getTag(R.id.tag_mp_video);
        if (videoView != null) {
            ((VideoView) videoView).pause();
        }
        Object object = mRecyclerView.getChildViewHolder(view);
        if (object instanceof VideoViewHolder) {
            VideoViewHolder holder = (VideoViewHolder) object;
            if (holder.pause_iv.getVisibility() == View.GONE) {
                holder.pause_iv.setVisibility(View.VISIBLE);
            }
        }
    }
}
