package com.obraren.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obraren.business.R;

/**
 * A list that refreshes when pulled, with a footer line for the load-more state and an error page.
 */
public class VipgiftRefreshRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView footerView;
    private final TextView errorView;

    public VipgiftRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public VipgiftRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list is the refresh layout's only child, so a pull at the top of the list starts a
        // refresh.
        refreshLayout.addView(recyclerView);
        addView(refreshLayout);
        footerView = new TextView(context);
        footerView.setId(R.id.refresh_footer);
        footerView.setVisibility(GONE);
        // The footer floats over the bottom of the list rather than being part of it, so it can
        // cover the last row.
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        errorView = new TextView(context);
        errorView.setId(R.id.refresh_error);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        // Added last, so it draws over both the list and the footer.
        addView(errorView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
        // A finished refresh also clears an earlier error page.
        errorView.setVisibility(GONE);
    }

    public void finishLoadMore() {
        // Hides whatever the footer showed, either the no-more-data line or a failure text.
        footerView.setVisibility(GONE);
    }

    public void showNoMoreData() {
        showFooter(getContext().getString(R.string.refresh_no_more_data));
    }

    public void showErrorPage(String errorMsg) {
        // The spinner stops too. The list stays under the error page.
        refreshLayout.setRefreshing(false);
        errorView.setText(errorMsg);
        errorView.setVisibility(VISIBLE);
    }

    public void showLoadMoreFail(String errorMsg) {
        showFooter(errorMsg);
    }

    private void showFooter(String text) {
        footerView.setText(text);
        footerView.setVisibility(View.VISIBLE);
    }
}
