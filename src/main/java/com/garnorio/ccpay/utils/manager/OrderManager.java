package com.garnorio.ccpay.utils.manager;

// 正在支付的订单
public class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
    // 游戏的订单号
    private String mOriginalTransactionNo;

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    public void setOrder(String transactionNo) {
        mOriginalTransactionNo = transactionNo;
    }

    public boolean hasOrder() {
        return null != mOriginalTransactionNo;
    }

    public String getOriginalTransactionNo() {
        return mOriginalTransactionNo;
    }
}
