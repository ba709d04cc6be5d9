package com.obraren.business.web;

import android.webkit.WebView;

import com.obraren.business.fragment.LayoutBaseFragment;

/**
 * A tab that holds a web page. What a page may ask of a full screen (tips, a loading page, pulling, closing,
 * title-bar buttons) has no place in a tab, so those requests are let go here.
 */
public abstract class WebViewContainerFragment extends LayoutBaseFragment implements WebPageCallback {

    /**
     * Not part of WebContainer; this is the view a subclass shows its page in.
     */
    public abstract WebView getWebView();

    /** The tab's own pull-to-refresh setting; the subclass passes it to its page view. */
    @Override
    public void enablePullToRefresh(boolean enabled) {
    }

    /**
     * Each empty body below drops the page's request. Override one to act on it.
     */
    @Override
    public void updateTipStatus(int type) {
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void hideLoadingPage() {
    }

    @Override
    public void pullToRefresh() {
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void close() {
    }

    @Override
    public void setActionButtons(String jsonString) {
    }
}
