package net.talrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import net.brisarex.TaskPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KotlinHelpersTest {

    @Test
    public void putAutoRemoveDropsTheValueWhenItsTimeIsUp() {
        // Idling 999 ms and then 2 ms more brackets the 1000 ms delay. The value is still there
        // just before it and gone just after.
        String key = ApplicationDataIsland.INSTANCE.putAutoRemove("v", 1000L);
        assertEquals("v", ApplicationDataIsland.INSTANCE.get(key));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals("v", ApplicationDataIsland.INSTANCE.get(key));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        assertNull(ApplicationDataIsland.INSTANCE.get(key));

        // a value put again under a removed key is not dropped by the cancelled removal
        String kept = ApplicationDataIsland.INSTANCE.putAutoRemove("w", 500L);
        // remove hands back the value it dropped. The key is then reused, and 600 ms outlasts the
        // first removal's 500 ms.
        assertEquals("w", ApplicationDataIsland.INSTANCE.remove(kept));
        ApplicationDataIsland.INSTANCE.put(kept, "again");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("again", ApplicationDataIsland.INSTANCE.get(kept));
    }

    @Test
    public void taskPoolRunsDelayedTasksAndCancelsByTag() {
        TaskPool pool = new TaskPool();
        AtomicInteger ran = new AtomicInteger();
        Function0<Unit> count = () -> {
            ran.incrementAndGet();
            return Unit.INSTANCE;
        };
        pool.launchOnUiDelayed(100L, "kept", count);
        pool.launchOnUiDelayed(100L, "cancelled", count);
        pool.launchOnUi(count);
        // idle() runs only what is due now, so only the undelayed task has run, and both delayed
        // ones still wait for the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.get());

        pool.cancel("cancelled");
        // After the cancel, 100 ms brings only the "kept" task due, taking the count from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, ran.get());
    }
}
