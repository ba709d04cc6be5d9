package com.obraren.sceneadsdk.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class AdPathUrlUtils {

    /**
     * @return the url with the path's scene and page ids added as query parameters
     */
    public static String appendAdPath(String url, SceneAdPath adPath) {
        // An empty url or a null path returns the input unchanged, including a null url.
        if (TextUtils.isEmpty(url) || adPath == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(adPath.getSceneId())) {
            builder.appendQueryParameter("sceneId", adPath.getSceneId());
        }
        if (!TextUtils.isEmpty(adPath.getPageId())) {
            builder.appendQueryParameter("pageId", adPath.getPageId());
        }
        // "p?a=1" with scene "s" and page "q" becomes "p?a=1&sceneId=s&pageId=q". Parameters
        // already present are kept, not replaced.
        return builder.build().toString();
    }
}
