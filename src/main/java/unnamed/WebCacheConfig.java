package unnamed;

import android.content.Context;

import java.io.File;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.config.a;

/**
 * How web pages' resources are cached.
 */
public class WebCacheConfig {

    public static class Builder {
        final Context context;
        /**
         * No default for either directory: init calls mkdirs on both, so both must be set.
         */
        File cacheDir;
        File dynamicCacheDir;
        /**
         * In bytes; handed to the OkHttp Cache as its size limit.
         */
        long maxCacheSize;
        /**
         * NORMAL by default; FORCE makes the manager serve stored copies even when stale.
         */
        CacheType cacheType = CacheType.NORMAL;
        a rule = new a();
        boolean debug;

        public Builder(Context context) {
            // Application context, so a long-lived config holds no activity.
            this.context = context.getApplicationContext();
        }

        /** The directory for static resources. */
        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        /** The directory for dynamic content. */
        public Builder setDynamicCacheDir(File dynamicCacheDir) {
            this.dynamicCacheDir = dynamicCacheDir;
            return this;
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        /** The cache is bounded by its size ({@link #setMaxCacheSize}); a count limit is not kept. */
        public Builder setMaxCount(long maxCount) {
            return this;
        }

        /** The dynamic directory is bounded with the cache; a count limit is not kept. */
        public Builder setMaxDynamicCount(long maxDynamicCount) {
            return this;
        }

        public Builder setCacheType(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        /** The file extensions to cache. */
        public Builder addRule(a rule) {
            this.rule = rule;
            return this;
        }

        /**
         * Turns on the cache's log lines.
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
