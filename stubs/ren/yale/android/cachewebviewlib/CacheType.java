// Stand-in for the CacheWebView library (not served): how a web resource is cached.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    NORMAL, FORCE
}
