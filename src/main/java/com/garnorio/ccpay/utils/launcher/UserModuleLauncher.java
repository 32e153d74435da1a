/*
 * Opens the my-coupons screen, MyCouponActivity, with a plain explicit intent that carries no
 * extras.
 */
package com.garnorio.ccpay.utils.launcher;

import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.user.MyCouponActivity;

public class UserModuleLauncher {
    public static void startMyCouponActivity(Context context) {
        context.startActivity(new Intent(context, MyCouponActivity.class));
    }
}
