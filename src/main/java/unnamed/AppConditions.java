package unnamed;

import android.content.Context;

import net.talrolor.ApplicationDataIsland;

/**
 * Conditions the app checks at start.
 */
public final class AppConditions {

    public static final AppConditions INSTANCE = new AppConditions();

    private AppConditions() {
    }

    /**
     * The screen is watched from the main process only; an unknown process counts as the main one.
     */
    public boolean shouldMonitorScreen(Context context) {
        Boolean main = ApplicationDataIsland.isMainProcess();
        // Null means the process could not be told; it counts as main, so the screen is still
        // watched.
        return main == null || main;
    }
}
