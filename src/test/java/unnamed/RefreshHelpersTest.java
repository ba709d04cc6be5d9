package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.obraren.business.R;
import com.obraren.business.view.refreshlayout.VipgiftRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefreshHelpersTest {

    /**
     * A minimal adapter that shows each item's string in its own TextView.
     */
    static class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getData().get(position));
        }
    }

    @Test
    public void presenterFillsAppendsAndEndsLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VipgiftRefreshRecyclerView layout = new VipgiftRefreshRecyclerView(activity);
        RefreshPresenter<String, BaseViewHolder, Adapter> presenter = new RefreshPresenter<>();
        presenter.setRefreshLayout(layout);
        presenter.setAdapter(new Adapter());
        // An ArrayList rather than List.of, because List.of throws on add.
        presenter.setItems(new ArrayList<>(List.of("a", "b")));
        presenter.appendItems(List.of("c"));
        assertEquals(List.of("a", "b", "c"), presenter.getItems());

        TextView footer = layout.findViewById(R.id.refresh_footer);
        presenter.showNoMoreData();
        assertEquals(activity.getString(R.string.refresh_no_more_data), footer.getText().toString());
        // Finishing load-more hides the footer that showNoMoreData filled.
        presenter.finishLoadMore();
        assertEquals(View.GONE, footer.getVisibility());
        presenter.showLoadMoreError("load failed");
        assertEquals("load failed", footer.getText().toString());

        TextView error = layout.findViewById(R.id.refresh_error);
        presenter.showError("offline");
        assertEquals(View.VISIBLE, error.getVisibility());
        // Finishing the refresh hides the error view that showError made visible.
        presenter.finishRefresh();
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void viscousInterpolatorRunsFromZeroToOne() {
        ViscousFluidInterpolator interpolator = new ViscousFluidInterpolator();
        // The start must be exactly 0. The end allows a small float error.
        assertEquals(0f, interpolator.getInterpolation(0f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1f), 1e-6f);
        float previous = 0f;
        // The value must rise strictly at every tenth from 0.1 to 1.0.
        for (int i = 1; i <= 10; i++) {
            float value = interpolator.getInterpolation(i / 10f);
            assertTrue(value > previous);
            previous = value;
        }
    }

    @Test
    public void animationAndTouchHelpersGiveTheirResults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnimationSet zoom = AnimationHelper.zoomIn(activity);
        assertEquals(2, zoom.getAnimations().size());

        FrameLayout parent = new FrameLayout(activity);
        View child = new View(activity);
        parent.addView(child);
        // The child spans 10..60 by 20..80, so (15,25) is inside it and (5,25) lies to its left.
        // An offset.x of -10 is the parent's origin relative to the child's left edge.
        child.layout(10, 20, 60, 80);
        PointF offset = new PointF();
        assertTrue(ScrollTouchHelper.hitTestChild(parent, child, 15, 25, offset));
        assertEquals(-10f, offset.x, 0f);
        assertFalse(ScrollTouchHelper.hitTestChild(parent, child, 5, 25, null));
        child.setVisibility(View.INVISIBLE);
        // An invisible child is not hit even inside its bounds.
        assertFalse(ScrollTouchHelper.hitTestChild(parent, child, 15, 25, null));
        // A plain View has nothing to scroll, so it cannot scroll up.
        assertFalse(ScrollTouchHelper.canScrollUp(child));
    }

    @Test
    public void appBarHelperReportsWhereTheListCanBeDragged() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppBarLayout needs a Material Components theme to be built.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        AppBarLayout appBar = new AppBarLayout(activity);
        coordinator.addView(appBar);
        List<Boolean> nestedScroll = new ArrayList<>();
        // Dynamic proxies play the layout interfaces. Every call on content records its first
        // argument as a boolean and returns the proxy, and every controller call returns content.
        RefreshLayoutView content = (RefreshLayoutView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RefreshLayoutView.class}, (proxy, method, args) -> {
                    nestedScroll.add((Boolean) args[0]);
                    return proxy;
                });
        RefreshLayoutController controller = (RefreshLayoutController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RefreshLayoutController.class}, (proxy, method, args) -> content);
        List<String> states = new ArrayList<>();
        AppBarLayoutHelper.setupAppBarListener(coordinator, controller, (down, up) -> states.add(down + "/" + up));
        // Setting up the listener turns nested scrolling off once, before any layout.
        assertEquals(List.of(false), nestedScroll);
        // Measuring and laying out at 400 by 800 makes the app bar report its offset to the
        // listener.
        coordinator.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        coordinator.layout(0, 0, 400, 800);
        // expanded: the list can be pulled down, and (with nothing to scroll) up as well
        assertEquals("true/true", states.get(states.size() - 1));
    }
}
