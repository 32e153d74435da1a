/*
 * Process-wide singleton holding one EntityAuthBean for the current real-name state; it starts as
 * null and any caller can replace it or set it back to null.
 */
package com.garnorio.ccpay.sdk;

import com.garnorio.ccpay.bean.EntityAuthBean;

public class SDK {
    private static final SDK INSTANCE = new SDK();
    private EntityAuthBean mEntityAuthBean;

    public static SDK getInstance() {
        return INSTANCE;
    }

    public EntityAuthBean getEntityAuthBean() {
        return mEntityAuthBean;
    }

    public void setEntityAuthBean(EntityAuthBean bean) {
        mEntityAuthBean = bean;
    }
}
