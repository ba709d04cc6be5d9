package unnamed;

import com.obraren.vipgift.StringDecoder;

public class MobWakeup extends BaseWakeup {

    @Override
    protected String getType() {
        return StringDecoder.decode("");
    }

    @Override
    public void setEnable(boolean isActive) {
        com.mob.a.a(isActive, null);
        reportEvent(StringDecoder.decode(""), getType());
    }
}
