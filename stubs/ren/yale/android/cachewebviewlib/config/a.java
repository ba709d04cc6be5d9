// Stand-in for the CacheWebView library's cache-extension rule (not served; the app calls it by its obfuscated
// name): the file extensions whose resources are cached.
package ren.yale.android.cachewebviewlib.config;

import java.util.HashSet;
import java.util.Set;

public class a {
    private final Set<String> extensions = new HashSet<>();

    /** Adds an extension to cache. */
    public a e(String extension) {
        extensions.add(extension.toLowerCase());
        return this;
    }

    /** @return whether resources with this extension are cached */
    public boolean f(String extension) {
        return extension != null && extensions.contains(extension.toLowerCase());
    }
}
