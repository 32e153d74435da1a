package com.garnorio.ccpay.utils.manager;

import com.garnorio.ccpay.bean.OrderInfoBean;

public class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
    private String mOriginalTransactionNo;
    private OrderInfoBean mOrder;

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    // transactionNo: 游戏的订单号
    public void setOrder(String transactionNo, OrderInfoBean order) {
        mOriginalTransactionNo = transactionNo;
        mOrder = order;
    }

    public boolean hasOrder() {
        return null != mOrder;
    }

    public String getOriginalTransactionNo() {
        return mOriginalTransactionNo;
    }
}
