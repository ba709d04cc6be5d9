package com.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import net.talrolor.AppContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the screen goes on or off and when the user unlocks it.
 */
public final class ScreenMonitor {

    /**
     * Callbacks run on the handler given to the first addListener call, or on the main thread when
     * that handler was null.
     */
    public interface Listener {
        void onUserPresent();

        void onScreenOff();

        void onScreenOn();
    }

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile ScreenMonitor instance;

    /**
     * Copy-on-write, so dispatch can loop over it while another thread adds a listener.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by this object's lock. Only the first registration's handler is ever used.
     */
    private boolean registered;

    public static ScreenMonitor getInstance() {
        if (instance == null) {
            synchronized (ScreenMonitor.class) {
                if (instance == null) {
                    instance = new ScreenMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * @param handler the thread the broadcasts are received on; null for the main thread
     */
    public synchronized void addListener(Listener listener, Handler handler) {
        // Duplicates are kept: the same listener added twice gets two callbacks per broadcast.
        listeners.add(listener);
        if (registered) {
            return;
        }
        registered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Never unregistered, so the receiver lives as long as the application context.
        AppContext.get().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dispatch(intent.getAction());
            }
        }, filter, null, handler);
    }

    /**
     * Each listener gets one callback per broadcast, in the order they were added. Other actions
     * are ignored.
     */
    void dispatch(String action) {
        for (Listener listener : listeners) {
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    }
}
