package unnamed;

import com.obraren.sceneadsdk.base.services.function.FunctionUm;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

public final class WakeupManager extends BaseWakeup implements FunctionWakeup {

    private final UmengWakeup umWakeup = new UmengWakeup();
    private final MobWakeup mobWakeup = new MobWakeup();

    public WakeupManager() {

    }

    @Override
    public boolean isMob() {
        return MobAppActiveListener.isActiveByMob();
    }

    @Override
    public boolean isUMeng() {
        return umWakeup.isWakeup();
    }

    @Override
    public void registerWakeupListener() {
        umWakeup.registerWakeup();
    }

    @Override
    public void setEnable(boolean isActive) {
        mobWakeup.setEnable(isActive);
        umWakeup.setEnable(isActive);
    }

    public FunctionUm getUmWakeupImpl() {
        return umWakeup.getWakeupImpl();
    }

    @Override
    protected String getType() {
        return null;
    }
}
