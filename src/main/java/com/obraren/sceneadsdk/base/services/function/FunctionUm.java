package com.obraren.sceneadsdk.base.services.function;

/**
 * Umeng's wake-up, where its SDK is present.
 */
public interface FunctionUm {

    void setWakeupListener(FunctionWakeup.Listener listener);

    void wakeup(boolean enable);

    void registerWakeupListener();

    /** Used when Umeng's wake-up is not in the app: it does nothing. */
    class SimpleFunctionUmImpl implements FunctionUm {
        /**
         * The listener is dropped, so onWakeup and wakeupOther never fire through this
         * implementation.
         */
        @Override
        public void setWakeupListener(FunctionWakeup.Listener listener) {
        }

        @Override
        public void wakeup(boolean enable) {
        }

        @Override
        public void registerWakeupListener() {
        }
    }
}
