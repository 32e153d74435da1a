/*
 * Singleton wallet cache: refresh posts a wallet request with this instance as its listener, and
 * onSuccess stores the reply's balance and recharge URL for the getters. Until a reply arrives the
 * balance is 0 and the URL null; a failure only logs and keeps the old values.
 */
package com.garnorio.ccpay.utils.manager;

import com.garnorio.ccpay.network.protocols.BaseProtocol;
import com.garnorio.ccpay.network.protocols.ProtocolWallet;
import com.garnorio.ccpay.utils.LogUtils;

import org.json.JSONObject;

public class UserPayManager implements BaseProtocol.OnRequestListener {
    private static final UserPayManager INSTANCE = new UserPayManager();
    private double mBalance;
    private String mRechargeUrl;

    public static UserPayManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        new ProtocolWallet(this).postRequest();
    }

    public double getBalance() {
        return mBalance;
    }

    public String getRechargeUrl() {
        return mRechargeUrl;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // A reply without balance gives NaN, and one without rechargeUrl gives an empty string
        // rather than null.
        mBalance = data.optDouble("balance");
        mRechargeUrl = data.optString("rechargeUrl");
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtils.log("UserPayManager", code, msg);
    }
}
