package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A layout the user pulls down to refresh its content.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    private OnPullRefreshListener listener;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base listener forwards to ours, so setting ours later keeps pulls working.
        setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh(this);
            }
        });
    }

    public void setOnRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows the refresh and tells the listener, as a pull would. */
    public void autoRefresh() {
        // setRefreshing(true) does not fire the refresh listener, so it is called directly.
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * Must be called when loading ends, or the spinner keeps turning.
     */
    public void onRefreshComplete() {
        setRefreshing(false);
    }
}
