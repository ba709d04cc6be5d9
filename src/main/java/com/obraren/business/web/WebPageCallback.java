package com.obraren.business.web;

import com.obraren.business.bean.VideoInitBean;
import com.obraren.business.view.PullToRefreshRecyclerView;

/**
 * The container a page in a QuanWebView talks to; it holds the page's video feed.
 */
public interface WebPageCallback extends WebContainer {

    /** Starts the video feed with the page's settings, and shows it. */
    void initVideo(VideoInitBean videoInitBean);

    /**
     * May be null. The bridge then drops the feed calls.
     */
    PullToRefreshRecyclerView getVideoList();
}
