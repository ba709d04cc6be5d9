package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar's look: light (dark icons) or dark (light icons), and translucent.
 */
public class StatusBarHelper {

    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR keeps the other UI flags; the light flag takes effect from API 23.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clears only the light flag and leaves the rest.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The window draws the status bar colour only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
