package com.obraren.business.router.cocos;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * @Desc cocos 对外提供的服务接口
 */
public interface ICocosService extends IProvider {
    /**
     * 初始化cocos
     */
    void init();

    /**
     * 打开场景
     *
     * @param scene 场景名称
     */
    void openScene(String scene);
}
