package unnamed;

import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

public interface UserInfoCallback {
    void onSuccess(UserInfoBean userInfoBean);
    void onError(String errorMessage);
}
