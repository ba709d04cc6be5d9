package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    public AnimationHelper() {
        throw new UnsupportedOperationException(com.obraren.vipgift.StringDecoder.decode(""));
    }

    /**
     * 放大会缩小的动画
     *
     * @param context 上下文
     * @return AnimationSet
     */
    public static AnimationSet zoomIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);


        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(100);

        scaleAnimation.setDuration(150);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        animationSet.setInterpolator(new BounceInterpolator());

        return animationSet;
    }

    /**
     * 弹性效果会忽略alpha的动画
     *
     * @param context  上下文
     * @return AnimationSet
     */
    public static AnimationSet zoomInBounce(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        animationSet.addAnimation(scaleAnimation);

        return animationSet;
    }

    /**
     * 承载view的外层布局隐藏动画
     */
    public static AnimationSet zoomOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(100);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(150);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        animationSet.setInterpolator(new OvershootInterpolator());

        return animationSet;
    }

    public static AnimationSet slideUp(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);

        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }

    public static AnimationSet slideDown(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(250);

        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);


    /**
     * 抽奖等类的动画
     *
     * @param textView view
     * @param listener listener
     */
    public static void flipText(TextView textView, AnimatorListenerAdapter listener) {
        AnimatorSet flateSet = new AnimatorSet();

        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(textView, com.obraren.vipgift.StringDecoder.decode(""),
                0f, 360f);
        rotateAnim.setDuration(250);
        rotateAnim.setInterpolator(accelerateInterpolator);

        ObjectAnimator firstScale = ObjectAnimator.ofFloat(textView, com.obraren.vipgift.StringDecoder.decode(""),
                0.2f, 1f);
        firstScale.setDuration(250);
        firstScale.setInterpolator(overshootInterpolator);

        ObjectAnimator secondScale = ObjectAnimator.ofFloat(textView, com.obraren.vipgift.StringDecoder.decode(""),
                0.2f, 1f);
        secondScale.setDuration(250);
        secondScale.setInterpolator(overshootInterpolator);
        secondScale.addListener(listener);

        flateSet.play(firstScale).with(secondScale).after(rotateAnim);
        flateSet.start();
    }

    /**
     * 生成共享元素转场动画的 Bundle
     *
     * @param activity    当前activity
     * @param transitView 下一个activity中用于开启动画的view
     * @param name        唯一name
     * @return Bundle
     */
    public static Bundle makeTransitionBundle(Activity activity, View transitView, String name) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (transitView != null) {
            pairs.add(Pair.create(transitView, name));
        }

        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()]));

        return transitionActivityOptions.toBundle();
    }

    /**
     * 通过属性动画缓慢显示或者隐藏一个view
     *
     * @param view     view
     * @param height   高度
     * @param duration 时长
     * @param listener listener
     */
    public static void animateHeight(final View view, final int height, long duration, Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();

        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (int) animation.getAnimatedValue();
                float fraction = value / 100f;

                IntEvaluator evaluator = new IntEvaluator();
                int changeHeight = evaluator.evaluate(fraction, startHeight, height);
                view.getLayoutParams().height = changeHeight;
                view.requestLayout();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
    }

    /**
     * 抖动效果
     */
    public static void shake(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        shake.setInterpolator(interpolator);
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shake);
    }
}
