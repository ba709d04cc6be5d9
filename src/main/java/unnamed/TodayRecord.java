/*
 * Saves the current time to shared preferences and later checks whether that saved moment falls on
 * the same calendar day as now, using the default time zone. When no SDK application is available,
 * recording does nothing and the check returns false.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.util.Calendar;

public class TodayRecord {
    private static final String prefsName = com.obraren.vipgift.StringDecoder.decode(""), lastDateKey = com.obraren.vipgift.StringDecoder.decode("");
    public static void recordToday() {
        if (SceneAdSdk.getApplication() == null)
            return;  
        Calendar calendar = Calendar.getInstance();
        long nowTimeMillis = calendar.getTimeInMillis();
        SceneAdSdk.getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(lastDateKey, nowTimeMillis).apply();
    }
    public static boolean isSameDayAsToday() {
        if (SceneAdSdk.getApplication() != null) {
            // A stored 0 is the default, so it means nothing has been recorded yet.
            long lastDate = SceneAdSdk.getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(lastDateKey, 0L);
            if (lastDate == 0L)
                return false;  
            Calendar dateRecord = Calendar.getInstance();
            dateRecord.setTimeInMillis(lastDate);
            Calendar currentDate = Calendar.getInstance();
            // Both year and day-of-year must match. Day 45 of two different years has the same
            // day-of-year but fails the year test.
            if (currentDate.get(Calendar.YEAR) == dateRecord.get(Calendar.YEAR)
                    && currentDate.get(Calendar.DAY_OF_YEAR) == dateRecord.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }
}
