/*
 * ARouter provider contract with login and logout calls for the IM service.
 */
package com.obraren.business.im;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMService extends IProvider {

    void login();

    void logout();
}
