package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.vipgift.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    public static String channelCode;
    private static final String reservedName = StringDecoder.decode("");
    private static String channelSource = null;

    public static String getChannelCode(Context appCtx) {
        if(!TextUtils.isEmpty(channelCode)) return channelCode;
        if(channelSource == null) {
            loadChannelSource(appCtx);
        }
        String[] splitUrl = channelSource.split(StringDecoder.decode(""));
        channelCode = "";
        if(splitUrl.length >= 2) {
            channelCode = splitUrl[1];
        }

        try {
            Integer.parseInt(channelCode);
        } catch (Exception e) {
            channelCode = "";
        }
        return channelCode;
    }

    private synchronized static void loadChannelSource(Context appCtx) {
        ZipFile localZipFile = null;
        String apkPath = appCtx.getApplicationInfo().sourceDir;
        String match = StringDecoder.decode("");
        try {
            localZipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> items = localZipFile.entries();
            while (items.hasMoreElements()) {
                ZipEntry item = items.nextElement();
                String entryName = item.getName();
                if(entryName.startsWith(match)) {
                    channelSource = entryName;
                }
            }
        } catch (IOException localException) {
            localException.printStackTrace();
        } finally {
            if(localZipFile != null) {
                try {
                    localZipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(channelSource == null) {
                channelSource = "";
            }
        }
    }
}
