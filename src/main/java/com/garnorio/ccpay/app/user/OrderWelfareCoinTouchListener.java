/*
 * Selects pay type 4 as soon as a finger touches the welfare-coin field.
 */
package com.garnorio.ccpay.app.user;

import android.view.MotionEvent;
import android.view.View;

record OrderWelfareCoinTouchListener(MyOrderCCSdkActivity activity) implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            activity.selectPayType(4);
        }
        // Returning false leaves the touch unconsumed, so the field still handles focus and the
        // cursor.
        return false;
    }
}
