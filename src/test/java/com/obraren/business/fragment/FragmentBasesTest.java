package com.obraren.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentBasesTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Public and static so the fragment manager can re-create it through its no-argument
     * constructor.
     */
    public static class Page extends LayoutBaseFragment {
        List<String> calls;

        @Override
        protected int layoutResID() {
            return com.obraren.business.R.layout.permission_statement;
        }

        @Override
        protected void lazyFetchData() {
            calls.add("fetch");
        }

        @Override
        protected void onVisible() {
            calls.add("visible");
        }

        @Override
        protected void onInvisible() {
            calls.add("invisible");
        }
    }

    public static class InitPage extends BaseInitFragment {
        List<String> calls;

        @Override
        protected View inflaterRootView() {
            return LayoutInflater.from(requireContext()).inflate(com.obraren.business.R.layout.permission_statement, null);
        }

        @Override
        protected void initView() {
            calls.add("view");
        }

        @Override
        protected void initData() {
            calls.add("data");
        }
    }

    @Test
    public void layoutPageLoadsOnceWhenFirstVisible() {
        // setup() takes the activity to resumed, so the fragment is added to a live screen.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        page.calls = calls;
        // Hidden before it is added, so the first load must wait until it becomes visible.
        page.setUserVisibleHint(false);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.getView().findViewById(com.obraren.business.R.id.permission_storage));
        // Being added while hidden reports only invisible; nothing is fetched yet.
        assertEquals(List.of("invisible"), calls);

        calls.clear();
        // The first visible fetches; the later visibles do not fetch again.
        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        // Pause and resume report visible once more but never a second fetch.
        controller.pause().resume();
        assertEquals(List.of("visible", "fetch", "invisible", "visible", "visible"), calls);
    }

    @Test
    public void initPageInitialisesOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InitPage page = new InitPage();
        page.calls = calls;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Detach and attach rebuild the view, yet initView and initData still run once.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(List.of("view", "data"), calls);
    }
}
