package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class InvocationCallbackListTest {

    private final List<String> events = new ArrayList<>();

    /**
     * Records when the callback runs, with its context's class, and when it finishes, with whether
     * the context was valid.
     */
    private OneShotCallback callback(String name) {
        return new OneShotCallback(context -> {
            events.add(name + " ran on " + context.getContext().getClass().getSimpleName());
            return Unit.INSTANCE;
        }) {
            @Override
            public void onFinished(boolean validContext) {
                events.add(name + " finished " + validContext);
            }
        };
    }

    @Test
    public void dispatchRunsEachCallbackOnceThenFinishesThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InvocationCallbackList list = new InvocationCallbackList();
        OneShotCallback a = callback("a");
        list.addCallback(a);
        list.addCallback(callback("b"));
        list.dispatchToActivity(activity);
        assertEquals(List.of("a ran on Activity", "b ran on Activity", "a finished true", "b finished true"), events);
        // Dispatch empties the list.
        assertEquals(0, list.getCallbackCount());

        events.clear();
        // A callback that already ran, added again, is finished on dispatch without running a
        // second time.
        list.addCallback(a);
        list.dispatchToActivity(activity);
        assertEquals(List.of("a finished true"), events);
    }

    @Test
    public void removeByIdDropsOnlyThatGroup() {
        InvocationCallbackList list = new InvocationCallbackList();
        list.addCallback(callback("a"));
        // assignNextId tags the callbacks added since the last id. Ids rise by one.
        int first = list.assignNextId();
        list.addCallback(callback("b"));
        int second = list.assignNextId();
        assertEquals(first + 1, second);

        list.removeById(first);
        assertEquals(List.of("a finished false"), events);
        assertEquals(1, list.getCallbackCount());
        // A null id removes the remaining callbacks and finishes each one as invalid.
        list.removeById(null);
        assertEquals(List.of("a finished false", "b finished false"), events);
        assertEquals(0, list.getCallbackCount());
    }

    @Test
    public void defaultProxyHandsTheCallbackTheApplication() {
        List<Object> got = new ArrayList<>();
        DefaultActivityManagerProxy.INSTANCE.bringToFront(context -> {
            got.add(context.getContext());
            return Unit.INSTANCE;
        }, Robolectric.buildActivity(Activity.class).get());
        assertEquals(List.of(org.robolectric.RuntimeEnvironment.getApplication()), got);
    }
}
