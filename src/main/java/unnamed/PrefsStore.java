package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
	private SharedPreferences prefs;
	public PrefsStore(Context context, String prefsName) {
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
	public void putString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
	public String getString(String key) {
		return prefs.getString(key, "");
	}
	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	public boolean remove(String key) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(key);
		return editor.commit();
	}
	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}
	public boolean getBooleanWithDefault(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}
	public boolean contains(String key) {
	    return prefs.contains(key);
	}
	public void putInt(String key, int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}
	public void putFloat(String key, float value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat(key, value);
		editor.commit();
	}
	public float getFloat(String key) {
		return prefs.getFloat(key, 0.0f);
	}
	public void putLong(String key, long value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	public long getLong(String key) {
		return prefs.getLong(key, 0);
	}
	
}
