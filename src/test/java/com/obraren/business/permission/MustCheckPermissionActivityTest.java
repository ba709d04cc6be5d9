package com.obraren.business.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.obraren.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The permission names are hidden strings (empty), and Android refuses to request an empty name; so the screen is
 * run with them granted, and the refusals are handed to it as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class MustCheckPermissionActivityTest {

    /**
     * Three names and three results, so each name gets a refusal.
     */
    private static final String[] PERMISSIONS = {"", "", ""};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
            PackageManager.PERMISSION_DENIED};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Runs before every open(), so each screen starts with its names already granted, as the
        // class comment describes.
        shadowOf(app).grantPermissions("");
    }

    private MustCheckPermissionActivity open() {
        // Only create() is driven. Whether the screen finishes is left to its own logic, with no
        // start or resume.
        return Robolectric.buildActivity(MustCheckPermissionActivity.class).create().get();
    }

    @Test
    public void showsItsStatementAndGoesOnWhenGranted() {
        MustCheckPermissionActivity activity = open();
        assertTrue(((TextView) activity.findViewById(R.id.permission_storage)).getText().toString().startsWith("存储权限"));
        // With everything granted the screen finishes at once, and needRequestPermission then
        // finds nothing left to ask.
        assertTrue(activity.isFinishing());
        assertFalse(MustCheckPermissionActivity.needRequestPermission(activity));
    }

    @Test
    public void refusedGoesOnAndBacksOffForADayWhenAndroidWouldStillAsk() {
        // refused with "don't ask again": it goes on, and may ask again next time
        open().onRequestPermissionsResult(0, PERMISSIONS, DENIED);
        // A fresh open still builds the permission view, so this refusal recorded no back-off.
        assertTrue(open().findViewById(R.id.permission_storage) != null);

        // refused while Android would still ask: the refusal is kept and the screen stays away for a day
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("", true);
        open().onRequestPermissionsResult(0, PERMISSIONS, DENIED);
        // The next open finds no permission view, because the kept refusal keeps the screen away.
        assertTrue(open().findViewById(R.id.permission_storage) == null);
    }
}
