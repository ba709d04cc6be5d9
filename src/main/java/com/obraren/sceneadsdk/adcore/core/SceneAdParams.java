package com.obraren.sceneadsdk.adcore.core;

import org.json.JSONObject;

/**
 * What the app hands the ad SDK. The builder's setters keep the SDK's short names; what the SDK reads back has
 * getters.
 */
public class SceneAdParams {

    private boolean debug;
    private Class<?> mainActivityClass;
    private Class<?> launchPageChecker;
    SceneAdSdk.a loginCallback;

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
     * accepted and not kept: those parts are not in this build.
     */
    public static class Builder {
        private final SceneAdParams params = new SceneAdParams();

        public Builder a(boolean debug) { params.debug = debug; return this; }
        public Builder a(int env) { return this; }
        public Builder a(String sceneAdAppId) { return this; }
        public Builder b(String adAppId) { return this; }
        public Builder c(String mediaId) { return this; }
        public Builder d(String mediaId) { return this; }
        public Builder L(String appKey) { return this; }
        public Builder Y(String publicKey) { return this; }
        public Builder m(String prdid) { return this; }
        public Builder n(String channel) { return this; }
        public Builder r(String sdkVersionName) { return this; }
        public Builder b(int sdkVersionCode) { return this; }
        public Builder c(int productVersionCode) { return this; }
        public Builder q(String appName) { return this; }
        public Builder p(String extra) { return this; }
        public Builder a(SceneAdSdk.a loginCallback) { params.loginCallback = loginCallback; return this; }
        public Builder g(String appSecret) { return this; }
        public Builder h(String appToken) { return this; }
        public Builder s(String wxAppId) { return this; }
        public Builder a(b deviceInfoProvider) { return this; }
        public Builder a(a adWorker) { return this; }
        public Builder X(String displayName) { return this; }
        public Builder h(boolean flag) { return this; }
        public Builder B(String accountId) { return this; }
        public Builder x(String id) { return this; }
        public Builder y(String key) { return this; }
        public Builder C(String id) { return this; }
        public Builder j(String id) { return this; }
        public Builder k(String id) { return this; }
        public Builder l(String key) { return this; }
        public Builder F(String id) { return this; }
        public Builder G(String key) { return this; }
        public Builder H(String id) { return this; }
        public Builder K(String key) { return this; }
        public Builder J(String id) { return this; }
        public Builder W(String key) { return this; }
        public Builder V(String id) { return this; }
        public Builder z(String key) { return this; }
        public Builder c(Class<?> mainActivityClass) { params.mainActivityClass = mainActivityClass; return this; }
        public Builder d(Class<?> launchPageChecker) { params.launchPageChecker = launchPageChecker; return this; }
        public Builder w(String currencyName) { return this; }
        public Builder k(boolean flag) { return this; }
        public Builder b(boolean flag) { return this; }
        public Builder j(boolean flag) { return this; }
        public Builder a(Class<?> statisticsClass) { return this; }
        public Builder n(JSONObject deviceInfo) { return this; }

        public SceneAdParams a() {
            return params;
        }
    }
}
