package com.obraren.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.android.volley.RequestQueue;

import com.obraren.business.R;
import com.obraren.business.adapter.ListVideoAdapter;
import com.obraren.business.bean.VideoInitBean;
import com.obraren.business.bean.VideoShowBean;
import com.obraren.business.holder.VideoViewHolder;
import com.obraren.business.net.EnvManager;
import com.obraren.business.net.RequestQueues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Loopers;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshRecyclerViewTest {

    /**
     * One server per test: started in setUp and stopped in tearDown, so no port is left open for
     * the next test.
     */
    private final ApiServer server = new ApiServer();
    private Activity activity;
    private PullToRefreshRecyclerView view;
    private QuanWebView page;
    private ListVideoAdapter adapter;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fixed device id, set before init sends the first request, so anything reading it
        // during that request finds a value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // The list's requests go to this local server. This must be set before init, which sends
        // the first request.
        EnvManager.getInstance().setEnvUrl(server.start());
        activity.setContentView(R.layout.video_list);
        // The recycler view sits inside the pull-to-refresh view, so its parent is the view under
        // test.
        view = (PullToRefreshRecyclerView) activity.findViewById(R.id.recycler_view).getParent();
        page = new QuanWebView(activity);
        VideoInitBean bean = new VideoInitBean();
        // Three unanswered videos in a row trigger the rollback that the skipping test checks.
        bean.setAnswerInterval(3);
        bean.setSaveList(true);
        view.init(page, bean);
        adapter = (ListVideoAdapter) view.getRecyclerView().getAdapter();
        // The first group arrives asynchronously. Laying out before all GROUP_SIZE items are in
        // would bind only part of the list.
        Loopers.idleUntil(() -> adapter.getItemCount() == ApiServer.GROUP_SIZE);
        layout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void layout() {
        // There is no window to size the view. A fixed 480×800 measure and layout creates holders
        // for the visible rows; without it holder() finds none.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // Runs the binding work that the layout posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private VideoViewHolder holder(int position) {
        // Returns null for any position that has no laid-out holder.
        return (VideoViewHolder) view.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (VideoShowBean bean : adapter.getData()) {
            ids.add(bean.getExamId());
        }
        return ids;
    }

    private String lastPageCall() {
        return shadowOf(page.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void initLoadsAGroupFromTheServerAndShowsIt() {
        // Four ids from one group, so the first group is GROUP_SIZE items with exam ids 1 to 4.
        assertEquals(List.of(1, 2, 3, 4), ids());
        assertEquals("#熊猫最爱吃什么？", holder(0).question_tv.getText().toString());
        assertEquals("竹子", holder(0).answer1_tv.getText().toString());
        assertTrue(shadowOf(holder(0).mp_video).getVideoPath().endsWith("/videos/1.mp4"));
    }

    @Test
    public void answersUpdateTheItemTheCountAndThePage() {
        holder(0).answer1_rl.performClick();
        assertTrue(adapter.getData().get(0).isAlreadyAnswer());
        assertEquals(1, adapter.getCorrectTotal());
        assertEquals(View.VISIBLE, holder(0).result_icon1_iv.getVisibility());
        // The message argument shows the actual URL when the prefix does not match.
        assertTrue(lastPageCall(), lastPageCall().startsWith("javascript:onVideoAnswer("));
        assertTrue(lastPageCall().contains("\"answerIndex\":0"));

        // A second tap on an answered item is refused with a toast and changes nothing.
        holder(0).answer2_rl.performClick();
        assertEquals(activity.getString(R.string.already_answer_toast), ShadowToast.getTextOfLatestToast());

        // video 2's first answer, "胡萝卜", is wrong
        VideoViewHolder second = holder(1);
        second.answer2_rl.performClick();
        assertTrue(adapter.getData().get(1).isAlreadyAnswer());
        // A wrong answer marks the item answered but leaves the correct count at 1.
        assertEquals(1, adapter.getCorrectTotal());
        assertTrue(lastPageCall().contains("\"answerIndex\":1"));
    }

    @Test
    public void scrollingNearTheEndLoadsMoreAndRefreshReplaces() {
        view.getRecyclerView().smoothScrollToPosition(1);
        // Two seconds of main-looper time let the smooth scroll and its settle callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(lastPageCall(), lastPageCall().contains("onVideoPageChange({\"index\":1,\"lastIndex\":0})"));
        // Reaching index 1 of 4 is near enough to the end to fetch the second group, which is
        // appended: 8 items in all.
        Loopers.idleUntil(() -> adapter.getItemCount() == 2 * ApiServer.GROUP_SIZE);
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8), ids());

        // true asks for a refresh, so the next group replaces the list instead of being added to
        // it.
        view.requestData(true);
        // Waits on the first id because both the size and the contents change on a refresh.
        Loopers.idleUntil(() -> adapter.getData().get(0).getExamId() != 1);
        // The group after ids 1 to 8 holds only ids 9 and 10.
        assertEquals(List.of(9, 10), ids());
    }

    private void scrollTo(int position) {
        view.getRecyclerView().smoothScrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void skippingTooManyUnansweredVideosRollsBackToTheOldest() {
        scrollTo(1);
        scrollTo(2);
        // a third unanswered video in a row (answerInterval 3): the list goes back to the first
        scrollTo(3);
        // After the third skip the first video is back on the face, and the skipped ones are not.
        assertTrue(adapter.getData().get(0).isOnTheFace());
        assertFalse(adapter.getData().get(2).isOnTheFace());
        assertFalse(adapter.getData().get(3).isOnTheFace());
    }

    @Test
    public void aFailedRequestLeavesTheList() {
        // Stopped before any request, so both requests below fail.
        server.stop();
        List<Integer> finished = new ArrayList<>();
        RequestQueues.getRequestQueue(activity).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.add(event);
            }
        });
        view.requestData(true);
        view.requestData(false);
        // Waits until both the refresh and the load-more have finished, so the check sees the list
        // after both failures: still ids 1 to 4.
        Loopers.idleUntil(() -> finished.size() == 2);
        assertEquals(List.of(1, 2, 3, 4), ids());
    }
}
