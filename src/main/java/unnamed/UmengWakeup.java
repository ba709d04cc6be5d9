package unnamed;

import com.obraren.sceneadsdk.adcore.core.FunctionProvider;
import com.obraren.sceneadsdk.base.services.function.FunctionUm;
import com.obraren.vipgift.StringDecoder;

final class UmengWakeup extends BaseWakeup {

    private FunctionUm wakeupImpl;

    UmengWakeup() {
        try {
            wakeupImpl = (FunctionUm) Class.forName(StringDecoder.decode("")).newInstance();
        } catch (Exception e) {
            wakeupImpl = new FunctionUm.SimpleFunctionUmImpl();
        }
        wakeupImpl.setWakeupListener(this);
    }

    @Override
    protected String getType() {
        return StringDecoder.decode("");
    }

    @Override
    public void setEnable(boolean isActive) {
        wakeupImpl.wakeup(isActive);

        if (wakeupImpl instanceof FunctionUm.SimpleFunctionUmImpl) {
            return;
        }

        reportEvent(StringDecoder.decode(""), getType());
    }

    @Override
    public void onWakeup() {
        if (!isWakeup() && !FunctionProvider.getInstance().getWakeup().isMob()) {
            super.onWakeup();
        }
    }

    public void registerWakeup() {
        wakeupImpl.registerWakeupListener();
    }

    public FunctionUm getWakeupImpl() {
        return wakeupImpl;
    }
}
