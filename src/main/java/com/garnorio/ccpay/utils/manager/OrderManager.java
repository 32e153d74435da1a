/*
 * Singleton remembering one transaction number; hasOrder is true once setOrder got a non-null
 * value, and setOrder(null) makes it false again.
 */
package com.garnorio.ccpay.utils.manager;

public class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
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
