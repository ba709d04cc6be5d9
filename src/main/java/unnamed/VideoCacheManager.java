package unnamed;

import android.content.Context;

import com.obraren.base.utils.SignUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The video cache: videos further down the list are fetched ahead, and the player plays the cached file once it is
 * there.
 */
public class VideoCacheManager {

    private static VideoCacheManager instance;

    private final File dir;
    /**
     * One thread: fetches run one at a time, in the order they were asked for.
     */
    private final ExecutorService downloader = Executors.newSingleThreadExecutor();
    /**
     * Synchronized: preload and cancel run on callers' threads while the downloader thread removes
     * entries.
     */
    private final Set<String> pending = Collections.synchronizedSet(new HashSet<>());

    private VideoCacheManager(Context context) {
        dir = new File(context.getCacheDir(), "video_cache");
        dir.mkdirs();
    }

    public static synchronized VideoCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    private File file(String url) {
        // The name is the url's signature, lower-cased, so the same url always maps to the same
        // file.
        return new File(dir, SignUtils.sign(url).toLowerCase());
    }

    /**
     * @return what the player plays for the url: the cached file when it is there, else the url itself
     */
    public String getPlayPath(String url) {
        File cached = file(url);
        // Plays the url itself until the file is finished.
        return cached.exists() ? cached.getPath() : url;
    }

    /**
     * Fetches the video at the list position ahead of time.
     */
    public void preload(String url, int position) {
        // Skips null, already cached and already queued urls; add returns false for a duplicate.
        if (url == null || file(url).exists() || !pending.add(url)) {
            return;
        }
        downloader.execute(() -> {
            // Removing first lets a cancel made before this task runs win: false means it was
            // cancelled.
            if (pending.remove(url)) {
                download(url);
            }
        });
    }

    /**
     * The url's page is left: a fetch of it that has not started yet is dropped.
     */
    public void cancelPreload(String url) {
        pending.remove(url);
    }

    private void download(String url) {
        File target = file(url);
        // Written under a .part name, so a half-fetched file is never taken for a cached video.
        File part = new File(dir, target.getName() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            part.renameTo(target);
        } catch (Exception e) {
            // Any failure drops the partial file, and the url can be preloaded again.
            part.delete();
        }
    }
}
