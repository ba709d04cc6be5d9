/*
 * Looks up, once in the constructor, each child view of a video item that shows a question and two
 * answer rows. It keeps them in public fields so binding code can reach them without searching the
 * view tree again. A field stays null when the given view lacks the matching id.
 */
package com.obraren.business.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.obraren.business.R;
import com.obraren.business.adapter.BaseRecViewHolder;

/**
 *@description 视频播放 holder
 */
public class VideoViewHolder extends BaseRecViewHolder {

    /**
     * Same object as the view handed to the constructor, kept here beside the child views.
     */
    public View rootView;
    public VideoView mp_video;
    public TextView question_tv;
    /**
     * The answer1 and answer2 groups mirror each other field for field, with one set of views per
     * answer row.
     */
    public RelativeLayout answer1_rl;
    public TextView answer1_tv;
    public ImageView answer_ad_icon1_iv;
    public ImageView result_icon1_iv;
    public RelativeLayout answer2_rl;
    public TextView answer2_tv;
    public ImageView answer_ad_icon2_iv;
    public ImageView result_icon2_iv;
    public FrameLayout sdk_container;
    public ImageView finger_light1_iv;
    public ImageView finger1_iv;
    public ImageView finger_light2_iv;
    public ImageView finger2_iv;
    public ImageView poster_iv;
    public ImageView pause_iv;

    /**
     * itemView must be the inflated item layout. findViewById searches it and its descendants and
     * returns null for any id not present, and nothing here checks for that.
     */
    public VideoViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Each lookup is independent, so their order does not matter.
        mp_video = itemView.findViewById(R.id.mp_video);
        question_tv = itemView.findViewById(R.id.question_tv);
        answer1_rl = itemView.findViewById(R.id.answer1_rl);
        answer1_tv = itemView.findViewById(R.id.answer1_tv);
        answer_ad_icon1_iv = itemView.findViewById(R.id.answer_ad_icon1_iv);
        result_icon1_iv = itemView.findViewById(R.id.result_icon1_iv);
        answer2_rl = itemView.findViewById(R.id.answer2_rl);
        answer2_tv = itemView.findViewById(R.id.answer2_tv);
        answer_ad_icon2_iv = itemView.findViewById(R.id.answer_ad_icon2_iv);
        result_icon2_iv = itemView.findViewById(R.id.result_icon2_iv);
        sdk_container = itemView.findViewById(R.id.sdk_container);
        finger_light1_iv = itemView.findViewById(R.id.finger_light1_iv);
        finger1_iv = itemView.findViewById(R.id.finger1_iv);
        finger_light2_iv = itemView.findViewById(R.id.finger_light2_iv);
        finger2_iv = itemView.findViewById(R.id.finger2_iv);
        poster_iv = itemView.findViewById(R.id.poster_iv);
        pause_iv = itemView.findViewById(R.id.pause_iv);
    }
}
