package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The packages whose apps the ads have downloaded, so their installs can be told apart.
 */
public class ZhikeDownloadRecorder {

    private static final ZhikeDownloadRecorder INSTANCE = new ZhikeDownloadRecorder();

    /**
     * Synchronized for records from several threads. The set keeps each package once, in the order
     * it was first recorded.
     */
    private final Set<String> packages = Collections.synchronizedSet(new LinkedHashSet<>());

    public static ZhikeDownloadRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String packageName) {
        packages.add(packageName);
    }
}
