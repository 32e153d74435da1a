/*
 * Real-name authentication state. It can be built empty, copied from another bean or read from a
 * server reply, and its status checks are derived from the status string.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

// 实名认证信息, userAuthStatus: no_auth 未认证, authing 审核中, has_auth 已认证
public class EntityAuthBean {
    public String userAuthStatus = "no_auth";
    public String realName = "";
    public String idNumber = "";

    public EntityAuthBean() {
    }

    public EntityAuthBean(EntityAuthBean bean) {
        userAuthStatus = bean.userAuthStatus;
        realName = bean.realName;
        idNumber = bean.idNumber;
    }

    public EntityAuthBean(JSONObject data) {
        // A reply without userAuthStatus keeps no_auth; a missing name or ID becomes an empty
        // string.
        userAuthStatus = data.optString("userAuthStatus", userAuthStatus);
        realName = data.optString("realName");
        idNumber = data.optString("idNumber");
    }

    public boolean hasAuth() {
        return "has_auth".equals(userAuthStatus);
    }

    public boolean isAuthing() {
        return "authing".equals(userAuthStatus);
    }

    public boolean showUserAuth() {
        // True for no_auth and for any status other than the two known ones.
        return !hasAuth() && !isAuthing();
    }
}
