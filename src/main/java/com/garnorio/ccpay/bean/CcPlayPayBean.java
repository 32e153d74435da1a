/*
 * Holds the wallet-pay order number and amount as text; missing fields read as empty strings.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

public class CcPlayPayBean {
    public String orderNo;
    public String money;

    public CcPlayPayBean(JSONObject data) {
        orderNo = data.optString("orderNo");
        money = data.optString("money");
    }
}
