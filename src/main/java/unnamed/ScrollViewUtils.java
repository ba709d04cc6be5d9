package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

public class ScrollViewUtils {

    /**
     * @return whether the view scrolls its own content
     */
    public static boolean isScrollableView(View view) {
        // A type test only: a list too short to scroll still counts, and ViewPager counts because
        // it scrolls pages sideways.
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof NestedScrollingChild || view instanceof ViewPager
                || view instanceof android.webkit.WebView;
    }
}
