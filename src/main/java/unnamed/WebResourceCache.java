/*
 * Serves web resources from the app's assets by mapping a URL's path to an asset path and opening
 * it as a stream. With caching off, the URL path under an optional base path is opened directly;
 * with caching on, preload scans the asset tree on a background thread into a set of relative
 * paths, and openResource serves only URLs matching one of them. init supplies the context and the
 * set, so it must precede preload and openResource; stopPreload halts the scan and empties the
 * set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 预加载WebView资源
 */
class WebResourceCache {

    private static volatile WebResourceCache instance;

    private Context context;

    /**
     * Empty means the assets' root; otherwise a folder under assets that all lookups and the scan
     * are relative to.
     */
    private String basePath = "";

    /**
     * Filled by the scan thread while openResource may be iterating it; a copy-on-write set allows
     * that and keeps insertion order.
     */
    private CopyOnWriteArraySet<String> cachedPaths;

    /**
     * Double-checked locking on the volatile field; the instance holds no context until init is
     * called.
     */
    public static WebResourceCache getInstance() {
        if (instance == null) {
            synchronized (WebResourceCache.class) {
                if (instance == null) {
                    instance = new WebResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * Set by stopPreload on the caller's thread and read by the scan thread, hence volatile; only
     * init clears it.
     */
    private volatile boolean stopped = false;

    private boolean cacheEnabled = false;

    public WebResourceCache setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
        return this;
    }

    /**
     * Replaces the set and clears the stop flag, so a new scan can start after stopPreload.
     */
    public WebResourceCache init(Context context) {
        this.context = context;
        cachedPaths = new CopyOnWriteArraySet<>();
        this.stopped = false;
        return this;
    }

    /**
     * 把URL转换为相对路径
     *
     * @param url 资源地址
     * @return 相对路径
     */
    private String toRelativePath(String url) {
        String relativePath = "";
        try {
            URL url1 = new URL(url);
            relativePath = url1.getPath();
            if (relativePath.startsWith("/")) {
                if (relativePath.length() == 1) {
                    return relativePath;
                } else {
                    relativePath = relativePath.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return relativePath;
    }

    public InputStream openResource(String url) {
        String relativePath = toRelativePath(url);
        if (TextUtils.isEmpty(relativePath)) {
            return null;
        }
        // Uncached, base path web and URL path a/b.js open the asset web/a/b.js.
        if (!cacheEnabled) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(relativePath);
            } else {
                String relativePath2 = basePath + File.separator + relativePath;
                return openAsset(relativePath2);
            }
        }
        if (cachedPaths != null) {
            // Paths are matched by suffix: the first cached path that the URL path ends with, as
            // whole path segments, is opened. The result is null if nothing matches or the scan
            // has not reached that file yet.
            for (String path : cachedPaths) {
                // Cached paths are relative to the base path, so URL path static/a/b.js matches
                // cached a/b.js through the /a/b.js suffix.
                if (relativePath.equals(path) || relativePath.endsWith(File.separator + path)) {
                    if (TextUtils.isEmpty(basePath)) {
                        return openAsset(path);
                    } else {
                        String relativePath2 = basePath + File.separator + path;
                        return openAsset(relativePath2);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 设置存储根目录
     *
     * @param path 相对路径
     */
    public WebResourceCache setBasePath(String path) {
        basePath = path;
        return this;
    }

    /**
     * A scan starts only while the set is empty, so repeated calls do not start parallel scans;
     * after stopPreload the scan's queue loop stays halted until init clears the flag.
     */
    public WebResourceCache preload() {
        if (!cacheEnabled) {
            return this;
        }
        if (cachedPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanAssets(basePath);
                }
            }).start();
        }
        return this;
    }

    public void stopPreload() {
        stopped = true;
        if (cachedPaths != null && cachedPaths.size() > 0) {
            cachedPaths.clear();
        }
    }

    /**
     * Strips everything up to and including the first base-path-plus-separator, so with base path
     * web, web/a/b.js is stored as a/b.js; with an empty base path the path is stored unchanged.
     */
    private void addCachedPath(String path) {
        String relativePath = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int index = path.indexOf(relativePath);
            if (index >= 0) {
                path = path.substring(index + relativePath.length());
            }
        }
        this.cachedPaths.add(path);
    }

    /**
     * 预加载Assets资源
     *
     * @param path 相对路径
     */
    private WebResourceCache scanAssets(String path) {
        try {
            LinkedList<String> dirs = new LinkedList<>();
            for (String subPath : context.getAssets().list(path)) {
                // At the assets' root (an empty base path) the name has no leading separator.
                String temp = TextUtils.isEmpty(path) ? subPath : path + File.separator + subPath;
                if (context.getAssets().list(temp).length == 0) {
                    // is file
                    addCachedPath(temp);
                } else {
                    dirs.add(temp);
                }
            }
            // Each loop pass handles one queued directory, so stopPreload takes effect after the
            // current directory's children are listed.
            while (!dirs.isEmpty() && !stopped) {
                String currentPath = dirs.removeFirst();
                String[] subPaths = context.getAssets().list(currentPath);
                if (subPaths.length == 0) {
                    addCachedPath(currentPath);
                } else {
                    for (String subPath : subPaths) {
                        String temp = currentPath + File.separator + subPath;
                        if (context.getAssets().list(temp).length == 0) {
                            addCachedPath(temp);
                        } else {
                            dirs.add(temp);
                        }
                    }
                }
            }
        } catch (IOException ioException) {
        }
        return this;
    }

    /**
     * Returns null when the asset cannot be opened; the caller owns the returned stream and must
     * close it.
     */
    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException ioException) {
        }
        return null;
    }
}
