package com.obraren.sceneadsdk.base.services.function;

/**
 * Being woken by other apps (the push vendors' app-to-app wake-ups).
 */
public interface FunctionWakeup {

    /** What a wake-up tells. */
    interface Listener {
        void onWakeup();

        void wakeupOther();
    }

    /**
     * isMob and isUMeng tell which vendor an implementation serves.
     */
    boolean isMob();

    boolean isUMeng();

    void registerWakeupListener();

    void setEnable(boolean isActive);
}
