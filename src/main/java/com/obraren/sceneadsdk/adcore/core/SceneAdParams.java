package com.obraren.sceneadsdk.adcore.core;

import org.json.JSONObject;

/**
 * What the app hands the ad SDK: the builder's setters, and getters for what the SDK reads back.
 */
public class SceneAdParams {

    /**
     * Only debug, the two classes and the login callback are kept.
     */
    private boolean debug;
    private Class<?> mainActivityClass;
    private Class<?> launchPageChecker;
    /**
     * Package-visible so SceneAdSdk.init can call it.
     */
    SceneAdSdk.LoginCallback loginCallback;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDebug() {
        return debug;
    }

    public Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public Class<?> getLaunchPageChecker() {
        return launchPageChecker;
    }

    /**
     * The settings the SDK's other parts take (environment, ad ids and keys, flags, the device-info provider) are
     * accepted and not kept: those parts are not in this build. A setter whose value does not show what it sets keeps
     * the SDK's short name.
     */
    public static class Builder {
        /**
         * build returns this same object, not a copy. Setters called after build still change it,
         * and two builds give one instance.
         */
        private final SceneAdParams params = new SceneAdParams();

        /**
         * Read back through SceneAdSdk.isDebug.
         */
        public Builder debug(boolean debug) { params.debug = debug; return this; }
        /**
         * A setter that only returns this accepts any value, null included, and changes nothing.
         */
        public Builder env(int env) { return this; }
        public Builder sceneAdAppId(String sceneAdAppId) { return this; }
        public Builder adAppId(String adAppId) { return this; }
        public Builder adMediaId(String mediaId) { return this; }
        public Builder d(String mediaId) { return this; }
        public Builder adAppKey(String appKey) { return this; }
        public Builder publicKey(String publicKey) { return this; }
        public Builder productId(String prdid) { return this; }
        public Builder channel(String channel) { return this; }
        public Builder sdkVersionName(String sdkVersionName) { return this; }
        public Builder sdkVersionCode(int sdkVersionCode) { return this; }
        public Builder productVersionCode(int productVersionCode) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder p(String extra) { return this; }
        /**
         * When set, SceneAdSdk.init calls it once per init.
         */
        public Builder loginCallback(SceneAdSdk.LoginCallback loginCallback) { params.loginCallback = loginCallback; return this; }
        public Builder adAppSecret(String appSecret) { return this; }
        public Builder adAppToken(String appToken) { return this; }
        public Builder wxAppId(String wxAppId) { return this; }
        public Builder deviceInfoProvider(DeviceInfoProvider deviceInfoProvider) { return this; }
        public Builder adWorker(AdWorker adWorker) { return this; }
        public Builder X(String displayName) { return this; }
        public Builder h(boolean flag) { return this; }
        public Builder adAccountId(String accountId) { return this; }
        public Builder videoAdAppId(String id) { return this; }
        public Builder videoAdAppKey(String key) { return this; }
        public Builder splashAdAppId(String id) { return this; }
        public Builder bannerAdAppId(String id) { return this; }
        public Builder feedAdAppId(String id) { return this; }
        public Builder feedAdAppKey(String key) { return this; }
        public Builder rewardAdAppId(String id) { return this; }
        public Builder rewardAdAppKey(String key) { return this; }
        public Builder interstitialAdAppId(String id) { return this; }
        public Builder interstitialAdAppKey(String key) { return this; }
        public Builder nativeAdAppId(String id) { return this; }
        public Builder nativeAdAppKey(String key) { return this; }
        public Builder gameAdAppId(String id) { return this; }
        public Builder gameAdAppKey(String key) { return this; }
        /**
         * Stored as given. Nothing checks that it is an activity class.
         */
        public Builder mainActivityClass(Class<?> mainActivityClass) { params.mainActivityClass = mainActivityClass; return this; }
        /**
         * Stored as given, with no check on the class.
         */
        public Builder launchPageChecker(Class<?> launchPageChecker) { params.launchPageChecker = launchPageChecker; return this; }
        public Builder currencyName(String currencyName) { return this; }
        public Builder k(boolean flag) { return this; }
        public Builder b(boolean flag) { return this; }
        public Builder j(boolean flag) { return this; }
        public Builder statisticsClass(Class<?> statisticsClass) { return this; }
        public Builder deviceInfo(JSONObject deviceInfo) { return this; }

        public SceneAdParams build() {
            return params;
        }
    }
}
