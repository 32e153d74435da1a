/*
 * Writes all arguments, joined by single spaces, as one debug log line under a fixed tag.
 */
package com.garnorio.ccpay.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    public static void log(Object... args) {
        Log.d("ccpay", TextUtils.join(" ", args));
    }
}
