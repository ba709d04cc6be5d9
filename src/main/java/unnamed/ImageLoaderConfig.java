package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.common.PathConstants;
import com.obraren.sceneadsdk.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 全局UIL配置类
 */

public class ImageLoaderConfig {

    private static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().d(true).b(true).build();

    /**
     * 获得全局图片加载配置
     *
     * @return  {@link DisplayImageOptions}
     */
    public static DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }

    public static void initImageLoader(Context context) {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).diskCache(new ImageDiskCache(new File(PathConstants.ImageCache.PATH), null,
                new CacheFileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {
                        if (imageUri == null || TextUtils.isEmpty(imageUri)){
                            return com.obraren.vipgift.StringDecoder.decode("");
                        }
                        String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
                        if (lastPathSegment != null) {
                            String decode = FileUtils.getFileExtension(lastPathSegment);
                            if (decode == null || decode.equals(lastPathSegment)){
                                return super.generate(imageUri) + com.obraren.vipgift.StringDecoder.decode("");
                            }
                            else {
                                return super.generate(imageUri) + com.obraren.vipgift.StringDecoder.decode("") + lastPathSegment;
                            }
                        } else {
                            return super.generate(imageUri) + com.obraren.vipgift.StringDecoder.decode("");
                        }
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {

                    @Override
                    protected InputStream d(String imageUri, Object extra) throws IOException {
                        try {
                            return super.d(imageUri, extra);
                        } catch (IOException e) {
                            return null;
                        }
                    }
                })
                .build());

        FileUtils.createDirectory(PathConstants.ImageCache.PATH);
    }

    private static boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(),
                        com.obraren.vipgift.StringDecoder.decode(""))
                        == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(),
                        com.obraren.vipgift.StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED;
    }
}
