/*
 * Drives a full-screen vertical feed in which each entry is either a looping quiz video with two
 * answer buttons or an ad slot filled by an AdWorker. onHolder binds each entry. It switches the
 * holder's layout with showVideoLayout, then wires up playback and the answer buttons, or, for ad
 * entries, loads a fresh AdWorker that is stored on the entry's bean. Each correct answer raises
 * correctTotal, and whenever that flips the needShowExcitationAdVideo result, every other item is
 * rebound so the ad badge on correct answers is redrawn. The two guide animator sets are shared
 * across all holders, so only one guide animates at a time, and releaseHolder and releaseAdWorker
 * tear down a page's guide and ad.
 */
package com.obraren.business.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.business.R;
import com.obraren.business.bean.VideoShowBean;
import com.obraren.business.holder.VideoViewHolder;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.view.ViewUtils;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;
import unnamed.VideoCacheManager;

public class ListVideoAdapter extends BaseRecAdapter<VideoShowBean, VideoViewHolder> {

    private final String TAG = "TikTok";
    /**
     * 是否允许用户答题
     */
    private boolean canAnswer = true;
    /**
     * 每答对多少道题目就看一个激励视频广告
     */
    private final int adVideoInterval;
    /**
     * 答对题目总数
     */
    private int correctTotal;
    /**
     * These hold only the most recently started guide animations. showGuideAnswer refuses to start
     * while either set runs, and hideGuideAnswer cancels them no matter which holder they were
     * started for.
     */
    private AnimatorSet fingerAnimatorSet;
    private AnimatorSet lightAnimatorSet;
    /**
     * Set from outside. Until it is true, binding position 0 prepares its video but does not start
     * it.
     */
    private boolean splashOver;
    /**
     * Holds the needShowExcitationAdVideo result as of the last position-0 bind or the last
     * correct answer. answerCorrect compares against it to decide whether the other items must be
     * rebound.
     */
    private boolean lastNeedShowExcitationAdVideo;
    /**
     * Optional. When null, answer clicks still update local state but are reported nowhere.
     */
    private OnAnswerClickListener onAnswerClickListener;

    /**
     * Receives every answer click that is not on an already answered question, including clicks
     * made while answering is disabled; in that case userCanAnswer is false and trueAnswer stays
     * false.
     */
    public interface OnAnswerClickListener {

        /**
         * 答案:用户点击的选项
         */
        void onAnswerClick(VideoShowBean videoShowBean, int position, boolean userCanAnswer, boolean trueAnswer);
    }

    /**
     * 默认点击视频暂停或开始播放
     */
    private View.OnClickListener itemViewOnClickListener = v -> {
        // The player and pause icon come from the clicked view's tags; if either is missing, the
        // click is only tracked. A playing video is paused with the icon shown, otherwise playback
        // resumes and the icon is hidden.
        VideoView videoView = (VideoView) v.getTag(R.id.tag_mp_video);
        ImageView pauseIcon = (ImageView) v.getTag(R.id.tag_pause_iv);
        if (videoView != null && pauseIcon != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                if (pauseIcon.getVisibility() == View.GONE) {
                    pauseIcon.setVisibility(View.VISIBLE);
                }
            } else {
                videoView.start();
                if (pauseIcon.getVisibility() == View.VISIBLE) {
                    pauseIcon.setVisibility(View.GONE);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * initCorrectTotal seeds the running count of correct answers. An adVideoInterval of 0 turns
     * the ad badge off entirely.
     */
    public ListVideoAdapter(List<VideoShowBean> datas, int initCorrectTotal, int adVideoInterval) {
        super(datas);
        correctTotal = initCorrectTotal;
        this.adVideoInterval = adVideoInterval;
    }

    @Override
    public VideoViewHolder onCreateHolder() {
        return new VideoViewHolder(getViewByRes(R.layout.list_video_item));
    }

    @Override
    public void onHolder(VideoViewHolder holder, final VideoShowBean bean, final int position) {
        LogUtils.debug(TAG, "onHolder,position=" + position);
        //itemView高度铺满父布局
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        setRootViewTag(holder);
        VideoView videoView;
        // Type 0 is a quiz video; any other type is treated as an ad slot.
        if (bean.getType() == 0) {
            //展示视频
            showVideoLayout(holder, true);
            Glide.with(context).load(bean.getCoverUrl()).into(holder.poster_iv);
            videoView = holder.mp_video;
            // The player is given the path returned by VideoCacheManager for the play URL, not the
            // URL itself.
            videoView.setVideoPath(VideoCacheManager.getInstance(holder.itemView.getContext()).getPlayPath(bean.getPlayUrl()));
            // On completion, the first page also shows the answer guide, then restarts playback,
            // so videos loop. The guide call does nothing once the question is answered or while a
            // guide is already animating.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (position == 0) {
                        showGuideAnswer(holder.finger_light1_iv, holder.finger1_iv, holder.finger_light2_iv, holder.finger2_iv, bean);
                    }
                    videoView.start();
                }
            });

            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Only rendering start is handled: the cover and pause icon stay up until the
                    // first frame is actually drawn. Returning false leaves the event unconsumed.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        //视频实际开始播放了,隐藏封面和暂停按钮
                        if (holder.poster_iv.getVisibility() == View.VISIBLE) {
                            holder.poster_iv.setVisibility(View.GONE);
                        }
                        if (holder.pause_iv.getVisibility() == View.VISIBLE) {
                            holder.pause_iv.setVisibility(View.GONE);
                        }
                    }
                    return false;
                }
            });

            holder.itemView.setOnClickListener(itemViewOnClickListener);

            // Only the first page autoplays, and only after splashOver is set; every other page
            // asks the cache manager to preload its URL along with its position. Binding position
            // 0 also resynchronises lastNeedShowExcitationAdVideo with the current count.
            if (position == 0) {
                if (splashOver) {
                    videoView.start();
                }
                lastNeedShowExcitationAdVideo = needShowExcitationAdVideo();
            } else {
                VideoCacheManager.getInstance(holder.itemView.getContext()).preload(bean.getPlayUrl(), position);
            }

            holder.question_tv.setText("#" + bean.getQuestion());
            // Only the first two answers are shown. With fewer than two, the answer rows are not
            // rebound at all.
            if (bean.getAnswerVos().size() >= 2) {
                VideoShowBean.AnswerVosBean answer1 = bean.getAnswerVos().get(0);
                VideoShowBean.AnswerVosBean answer2 = bean.getAnswerVos().get(1);
                holder.answer1_tv.setText(answer1.getAnswerName());
                holder.answer2_tv.setText(answer2.getAnswerName());

                setAnswerBgAndClickListener(holder, bean, answer1, holder.answer1_rl, holder.result_icon1_iv, holder.answer_ad_icon1_iv, position);
                setAnswerBgAndClickListener(holder, bean, answer2, holder.answer2_rl, holder.result_icon2_iv, holder.answer_ad_icon2_iv, position);
            }
        } else {
            LogUtils.debug(TAG, "展示广告,position=" + position);
            //展示广告
            showVideoLayout(holder, false);
            // Ad entries get a new AdWorker on every bind, and initAdWorker first releases any
            // earlier one for this position.
            initAdWorker(holder.sdk_container,position);
        }
    }

    /**
     * Stores the finger views, player, ad container and pause icon as tags on rootView, so code
     * holding only that view can reach them.
     */
    private void setRootViewTag(VideoViewHolder holder) {
        //将指引点击答案需要的手指view设置到rootView的tag上
        holder.rootView.setTag(R.id.tag_video_finger_light1_iv, holder.finger_light1_iv);
        holder.rootView.setTag(R.id.tag_video_finger1_iv, holder.finger1_iv);
        holder.rootView.setTag(R.id.tag_video_finger_light2_iv, holder.finger_light2_iv);
        holder.rootView.setTag(R.id.tag_video_finger2_iv, holder.finger2_iv);

        //将播放器设置到rootView的tag上
        holder.rootView.setTag(R.id.tag_mp_video, holder.mp_video);

        //将广告容器设置到rootView的tag上
        holder.rootView.setTag(R.id.tag_sdk_container, holder.sdk_container);

        holder.rootView.setTag(R.id.tag_pause_iv, holder.pause_iv);
    }

    /**
     * Skips when the question is already answered, when any finger view is null, when there are
     * fewer than two answers, or while either shared set still runs. Because those sets repeat
     * forever, they stay running until hideGuideAnswer cancels them. The guide points at the first
     * answer if it is correct and otherwise at the second, without checking the second.
     */
    public void showGuideAnswer(ImageView finger_light1_iv, ImageView finger1_iv, ImageView finger_light2_iv, ImageView finger2_iv, VideoShowBean bean) {
        if (bean.isAlreadyAnswer()
                || finger_light1_iv == null || finger1_iv == null
                || finger_light2_iv == null || finger2_iv == null
                || (fingerAnimatorSet != null && fingerAnimatorSet.isRunning())
                || (lightAnimatorSet != null && lightAnimatorSet.isRunning())) {
            return;
        }

        List<VideoShowBean.AnswerVosBean> answerVos = bean.getAnswerVos();
        if (answerVos == null || answerVos.size() <= 1) {
            return;
        }
        if (answerVos.get(0).getCorrect()) {
            finger_light1_iv.setVisibility(View.VISIBLE);
            finger1_iv.setVisibility(View.VISIBLE);
            startFingerAnim(finger1_iv, finger_light1_iv);
        } else {
            finger_light2_iv.setVisibility(View.VISIBLE);
            finger2_iv.setVisibility(View.VISIBLE);
            startFingerAnim(finger2_iv, finger_light2_iv);
        }
    }

    /**
     * Cancels the shared sets even if they were started for another holder, then hides all four
     * finger views. The views must not be null, since they are used without checks.
     */
    public void hideGuideAnswer(ImageView finger_light1_iv, ImageView finger1_iv, ImageView finger_light2_iv, ImageView finger2_iv) {
        if (fingerAnimatorSet != null && fingerAnimatorSet.isStarted()) {
            fingerAnimatorSet.cancel();
        }
        if (lightAnimatorSet != null && lightAnimatorSet.isStarted()) {
            lightAnimatorSet.cancel();
        }
        finger_light1_iv.setVisibility(View.GONE);
        finger1_iv.setVisibility(View.GONE);
        finger_light2_iv.setVisibility(View.GONE);
        finger2_iv.setVisibility(View.GONE);
    }

    /**
     * Switches between the quiz and ad layouts and also resets the pause icon and finger views,
     * which a recycled holder may still be showing. For videos, the cover is shown until rendering
     * starts.
     */
    private void showVideoLayout(VideoViewHolder holder, boolean videoLayout) {
        if (videoLayout) {
            holder.mp_video.setVisibility(View.VISIBLE);
            holder.question_tv.setVisibility(View.VISIBLE);
            holder.answer1_rl.setVisibility(View.VISIBLE);
            holder.answer2_rl.setVisibility(View.VISIBLE);

            holder.sdk_container.setVisibility(View.GONE);
            holder.poster_iv.setVisibility(View.VISIBLE);

        } else {
            holder.mp_video.setVisibility(View.GONE);
            holder.question_tv.setVisibility(View.GONE);
            holder.answer1_rl.setVisibility(View.GONE);
            holder.answer2_rl.setVisibility(View.GONE);
            holder.sdk_container.setVisibility(View.VISIBLE);
            holder.poster_iv.setVisibility(View.GONE);
        }
        holder.pause_iv.setVisibility(View.GONE);

        holder.finger_light1_iv.setVisibility(View.GONE);
        holder.finger1_iv.setVisibility(View.GONE);
        holder.finger_light2_iv.setVisibility(View.GONE);
        holder.finger2_iv.setVisibility(View.GONE);
    }

    /**
     * Correct rows get the correct selector and icon, plus the ad badge when the next correct
     * answer would hit the ad interval; wrong rows never show the badge. Selection and the result
     * icon are restored from the bean, so rebinding keeps a chosen answer visible.
     */
    private void setAnswerBgAndClickListener(VideoViewHolder holder, VideoShowBean bean, VideoShowBean.AnswerVosBean answerVosBean
            , RelativeLayout answerLayout, ImageView resultIconIv, ImageView answerAdIcon, final int position) {
        if (answerVosBean.getCorrect()) {
            answerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.video_answer_correct_selector));
            resultIconIv.setImageResource(R.drawable.video_answer_correct_icon);
            if (needShowExcitationAdVideo()) {
                answerAdIcon.setVisibility(View.VISIBLE);
            } else {
                answerAdIcon.setVisibility(View.GONE);
            }
        } else {
            answerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.video_answer_wrong_selector));
            resultIconIv.setImageResource(R.drawable.video_answer_wrong_icon);
            answerAdIcon.setVisibility(View.GONE);
        }
        if (answerVosBean.isAlreadySelected()) {
            answerLayout.setSelected(true);
            resultIconIv.setVisibility(View.VISIBLE);
        } else {
            answerLayout.setSelected(false);
            resultIconIv.setVisibility(View.GONE);
        }
        // The listener captures this bind's bean, answer and position.
        answerLayout.setOnClickListener(v -> {
            if (bean.isAlreadyAnswer()) {
                ToastUtils.showToast(context, context.getString(R.string.already_answer_toast));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // When answering is disabled, trueAnswer stays false and no local state changes, but
            // the listener still hears the click.
            boolean trueAnswer=false;
            if(canAnswer){
                v.setSelected(true);
                hideGuideAnswer(holder.finger_light1_iv, holder.finger1_iv, holder.finger_light2_iv, holder.finger2_iv);
                resultIconIv.setVisibility(View.VISIBLE);
                answerVosBean.setAlreadySelected(true);
                bean.setAlreadyAnswer(true);
                // The bean is marked answered before this loop, and later clicks return early, so
                // answerCorrect runs at most once per question through this path.
                for (VideoShowBean.AnswerVosBean vosBean : bean.getAnswerVos()) {
                    if (vosBean.isAlreadySelected() && vosBean.getCorrect()) {
                        answerCorrect(position);
                        trueAnswer=true;
                    }
                }
            }
            if(getAnswerClickListener()!=null) {
                getAnswerClickListener().onAnswerClick(bean, position, canAnswer, trueAnswer);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Example with an interval of 3: before the click correctTotal is 1, and (1+1)%3 is not 0, so
     * the flag is false. After the click the count is 2, and (2+1)%3==0, so the flag turns true,
     * differs from the stored value, and triggers a refresh. The next correct answer makes the
     * count 3; 4%3 is not 0, so the flag goes false and another refresh follows.
     */
    private void answerCorrect(int position) {
        correctTotal++;
        if (needShowExcitationAdVideo() != lastNeedShowExcitationAdVideo) {
            lastNeedShowExcitationAdVideo = needShowExcitationAdVideo();
            // The refresh ranges skip the answered position. For 5 items and position 2, the two
            // calls cover 0–1 and 3–4; at position 0 the range is 1–4, and at the last position it
            // is 0–3.
            if (position == 0) {
                LogUtils.debug(TAG, "显示激励视频标志》》》positionStart=1,itemCount=" + (getItemCount() - 1));
                notifyItemRangeChanged(1, getItemCount() - 1);
            } else if (position == (getItemCount() - 1)) {
                LogUtils.debug(TAG, "显示激励视频标志》》》positionStart=0,itemCount=" + (getItemCount() - 1));
                notifyItemRangeChanged(0, getItemCount() - 1);
            } else {
                LogUtils.debug(TAG, "显示激励视频标志》》》positionStart=0,itemCount=" + position);
                LogUtils.debug(TAG, "显示激励视频标志》》》positionStart=" + (position + 1) + ",itemCount=" + (getItemCount() - 1 - position));
                notifyItemRangeChanged(0, position);
                notifyItemRangeChanged(position + 1, getItemCount() - 1 - position);
            }
        }
    }

    /**
     * Returns true when the answer after the current count would be a multiple of adVideoInterval.
     * For example, an interval of 5 with 4 correct answers gives 5%5==0. An interval of 0 returns
     * false before the modulo, which avoids dividing by zero. A count of 0 also returns false, so
     * with an interval of 1 the badge appears only after the first correct answer.
     */
    private boolean needShowExcitationAdVideo() {
        boolean needShow = false;
        if (adVideoInterval == 0 || correctTotal == 0) {
            return needShow;
        }
        if (((correctTotal + 1) % adVideoInterval) == 0) {
            needShow = true;
        }
        return needShow;
    }

    /**
     * Out-of-range positions are ignored. Any earlier worker is destroyed first and the bean's
     * flags are reset. The new worker renders into sdkContainer, and it is attached to the bean
     * only after load() has been called.
     */
    public void initAdWorker(ViewGroup sdkContainer, final int position) {
        if(!isPositionAvailable(position)){
            return;
        }
        releaseAdWorker(position,sdkContainer);
        final VideoShowBean bean=getData().get(position);
        bean.setAdWorkerHadDestroy(false);
        bean.setOnAdLoaded(false);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(sdkContainer);
        AdWorker adWorker = new AdWorker(context, new SceneAdRequest(bean.getAdProductId()), params, new IAdListener2() {
            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                LogUtils.debug("videoAdView", "onAdShowFailed:errorInfo=" + errorInfo.getMessage());
            }

            @Override
            public void onAdLoaded() {
                LogUtils.debug("videoAdView", "onAdLoaded");
                // A loaded ad is shown at once only when bean.isOnTheFace() is true. Either way,
                // the bean is then marked as loaded.
                if (bean.isOnTheFace()) {
                    showInformationAd(position, ViewUtils.getActivity(sdkContainer));
                }
                bean.setOnAdLoaded(true);
            }

            @Override
            public void onAdFailed(String msg) {
                LogUtils.debug("videoAdView", "onAdFailed:" + msg);
            }

            @Override
            public void onAdClicked() {
                LogUtils.debug("videoAdView", "onAdClicked");
            }

            @Override
            public void onAdShowed() {
                LogUtils.debug("videoAdView", "onAdShowed");
            }

            @Override
            public void onAdShowFailed() {
                LogUtils.debug("videoAdView", "onAdShowFailed");
            }

            @Override
            public void onAdClosed() {
                LogUtils.debug("videoAdView", "onAdClosed");
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.debug("videoAdView", "onSkippedVideo");
            }

            @Override
            public void onVideoFinish() {
                LogUtils.debug("videoAdView", "onVideoFinish");
            }

            @Override
            public void onStimulateSuccess() {
                LogUtils.debug("videoAdView", "onStimulateSuccess");
            }

            @Override
            public void onRewardFinish() {
                LogUtils.debug("videoAdView", "onRewardFinish");
            }
        });
        adWorker.load();
        bean.setAdWorker(adWorker);
    }

    /**
     * Does nothing for an out-of-range position, a destroyed worker, or an entry with no worker.
     */
    public void showInformationAd(int position, Activity activity) {
        if(!isPositionAvailable(position)){
            return;
        }
        AdWorker adWorker = getData().get(position).getAdWorker();
        if (!getData().get(position).isAdWorkerHadDestroy() && adWorker != null) {
            adWorker.show(activity);
            LogUtils.debug("videoAdView", "showAdWorker");
        }
    }

    /**
     * The entry is removed from the data before notifying, so the item count already matches when
     * the adapter reacts.
     */
    private void removeAdVideoItem(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Stops the guide animation and destroys this position's ad. The finger views must be
     * non-null, since hideGuideAnswer does not check them.
     */
    public void releaseHolder(int position, ImageView finger_light1_iv, ImageView finger1_iv, ImageView finger_light2_iv, ImageView finger2_iv, FrameLayout sdkContainer) {
        hideGuideAnswer(finger_light1_iv, finger1_iv, finger_light2_iv, finger2_iv);
        releaseAdWorker(position,sdkContainer);
    }

    /**
     * Guarded by the bean's destroyed flag, so a second call for the same position does nothing
     * until initAdWorker clears the flag. It removes the ad views from the container, stops media
     * and destroys the worker, then marks the bean as destroyed even if it had no worker.
     */
    public void releaseAdWorker(int position, ViewGroup adContainer) {
        if(!isPositionAvailable(position)){
            return;
        }
        if (!getData().get(position).isAdWorkerHadDestroy()) {
            if (adContainer!= null) {
                adContainer.removeAllViews();
            }
            AdWorker adWorker = getData().get(position).getAdWorker();
            if (adWorker != null) {
                LogUtils.debug("videoAdView", "releaseAdWorker");
                adWorker.stopMedia();
                adWorker.destroy();
            }
            getData().get(position).setAdWorkerHadDestroy(true);
        }
    }

    public boolean isSplashOver() {
        return splashOver;
    }

    public void setSplashOver(boolean splashOver) {
        this.splashOver = splashOver;
    }

    /**
     * The total includes the initial count passed to the constructor.
     */
    public int getCorrectTotal() {
        return correctTotal;
    }

    /**
     * All five finger animators share the set's 500 ms duration and reverse forever, so the finger
     * swings back and forth. The light starts 550 ms later; each 1000 ms cycle fades it from
     * opaque to transparent while it grows to 1.5 times its size, then restarts. Both sets are
     * kept in fields so they can be checked and cancelled later.
     */
    private void startFingerAnim(View finger_iv, View finger_light_iv) {
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator moveLeft = ObjectAnimator.ofFloat(finger_iv, "translationX", 0, -30);
        moveLeft.setRepeatCount(ValueAnimator.INFINITE);
        moveLeft.setRepeatMode(ValueAnimator.REVERSE);
        animators.add(moveLeft);

        ObjectAnimator moveUp = ObjectAnimator.ofFloat(finger_iv, "translationY", 0, -30);
        moveUp.setRepeatCount(ValueAnimator.INFINITE);
        moveUp.setRepeatMode(ValueAnimator.REVERSE);
        animators.add(moveUp);

        ObjectAnimator rotate = ObjectAnimator.ofFloat(finger_iv, "rotation", 0, -10);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.setRepeatMode(ValueAnimator.REVERSE);
        animators.add(rotate);

        ObjectAnimator rotateDisplay = ObjectAnimator.ofFloat(finger_iv, "rotationX", 0, 30);
        rotateDisplay.setRepeatCount(ValueAnimator.INFINITE);
        rotateDisplay.setRepeatMode(ValueAnimator.REVERSE);
        animators.add(rotateDisplay);

        ObjectAnimator rotateClockWise = ObjectAnimator.ofFloat(finger_iv, "rotationY", -10, 0);
        rotateClockWise.setRepeatCount(ValueAnimator.INFINITE);
        rotateClockWise.setRepeatMode(ValueAnimator.REVERSE);
        animators.add(rotateClockWise);

        fingerAnimatorSet = new AnimatorSet();
        fingerAnimatorSet.setDuration(500);
        fingerAnimatorSet.playTogether(animators);
        fingerAnimatorSet.start();

        List<Animator> light_animators = new ArrayList<>();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(finger_light_iv, "alpha", 1, 0);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        light_animators.add(alpha);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(finger_light_iv, "scaleX", 1, 1.5f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.RESTART);
        light_animators.add(scaleX);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(finger_light_iv, "scaleY", 1, 1.5f);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.RESTART);
        light_animators.add(scaleY);

        lightAnimatorSet = new AnimatorSet();
        lightAnimatorSet.setStartDelay(550);
        lightAnimatorSet.setDuration(1000);
        lightAnimatorSet.playTogether(light_animators);
        lightAnimatorSet.start();
    }

    /**
     * When false, answer taps change nothing locally but are still reported to the listener.
     */
    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public OnAnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public void setAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }
}
