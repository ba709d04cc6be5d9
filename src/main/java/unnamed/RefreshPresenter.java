/*
 * Implements RefreshView by forwarding each call either to a refresh layout or to a
 * BaseQuickAdapter, so list screens share one bridge for data and paging. Both fields start null
 * and must be set through the setters before any interface method runs.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obraren.business.view.refreshlayout.VipgiftRefreshRecyclerView;

import java.util.List;

/**
 * The Adapter type parameter keeps the concrete adapter type, so subclasses reach its own methods
 * through the field without casting.
 */
public class RefreshPresenter<T, K extends BaseViewHolder, Adapter extends BaseQuickAdapter<T, K>> implements RefreshView<T> {
    protected VipgiftRefreshRecyclerView refreshLayout;
    protected Adapter adapter;

    /**
     * 设置刷新布局实例
     */
    public void setRefreshLayout(VipgiftRefreshRecyclerView layout) {
        this.refreshLayout = layout;
    }

    /**
     * 设置适配器
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.showNoMoreData();
    }

    @Override
    public void setItems(List<T> items) {
        // setNewData replaces the adapter's whole list, which suits a first page or a
        // pull-to-refresh.
        adapter.setNewData(items);
    }

    @Override
    public void appendItems(List<T> items) {
        // addData appends to the current list, which suits a further page.
        adapter.addData(items);
    }

    @Override
    public List<T> getItems() {
        return adapter.getData();
    }

    @Override
    public void showError(String errorMsg) {
        refreshLayout.showErrorPage(errorMsg);
    }

    @Override
    public void showLoadMoreError(String errorMsg) {
        refreshLayout.showLoadMoreFail(errorMsg);
    }
}
