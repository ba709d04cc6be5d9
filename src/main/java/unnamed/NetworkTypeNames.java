package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.vipgift.StringDecoder;

public class NetworkTypeNames {

    /**
     * 获取当前联网类型
     *
     * @param context 上下文
     * @return 当前联网类型
     */
    public static String getNetworkTypeName(Context context) {
        String typeName;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_ETHERNET:
                typeName = StringDecoder.decode("");
                break;
            case NETWORK_WIFI:
                typeName = StringDecoder.decode("");
                break;
            case NETWORK_4G:
                typeName = StringDecoder.decode("");
                break;
            case NETWORK_3G:
                typeName = StringDecoder.decode("");
                break;
            case NETWORK_2G:
                typeName = StringDecoder.decode("");
                break;
            case NETWORK_UNKNOWN:
                typeName = StringDecoder.decode("");
                break;
            case NETWORK_NO:
            default:
                typeName = StringDecoder.decode("");
                break;
        }
        return typeName;
    }
}
