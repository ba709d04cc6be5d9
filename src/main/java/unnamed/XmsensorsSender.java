package unnamed;

import android.content.Context;

import com.obraren.vipgift.StringDecoder;

public final class XmsensorsSender extends BaseStatSender {
    private static final String hostKey = StringDecoder.decode("");

    public XmsensorsSender(Context context) {
        super(context);
    }

    @Override
    protected String getBaseUrl() {
        return getHostXmsensors(hostKey);
    }
}
