package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ren.yale.android.cachewebviewlib.CacheType;

/**
 * 缓存OKHttp拦截器
 */
class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        String cacheKey = request.header("WebResourceInterceptor-Key-Cache");
        // The request is sent unchanged, including the cache header.
        Response originalResponse = chain.proceed(request);
        // The header carries an enum ordinal as decimal text. Only an exact match with NORMAL's
        // returns the original response; any other value returns a copy that the cache may keep
        // for a year, whatever the server said.
        if (!TextUtils.isEmpty(cacheKey) && (cacheKey.equals(CacheType.NORMAL.ordinal() + ""))) {
            return originalResponse;
        }else {
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "max-age=31536000")
                    .build();
        }
    }

}
