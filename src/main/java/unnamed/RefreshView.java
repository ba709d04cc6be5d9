/*
 * Contract for a paged list view: ending refresh and load-more, replacing or appending items, and
 * showing errors.
 */
package unnamed;

import java.util.List;

/**
 * 刷新视图接口
 */
public interface RefreshView<Data> {
    void finishRefresh();
    void finishLoadMore();
    void showNoMoreData();
    void setItems(List<Data> items);
    void appendItems(List<Data> items);
    List<Data> getItems();
    void showError(String errorMsg);
    void showLoadMoreError(String errorMsg);
}
