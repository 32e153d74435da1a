/*
 * Adds nothing to UserAuthOverSeasAntiAddictSystemAlreadyLayout; it shows the name and the masked
 * ID number the same way under its own class.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;

public class UserAuthAntiAddictSystemAuthingLayout extends UserAuthOverSeasAntiAddictSystemAlreadyLayout {
    public UserAuthAntiAddictSystemAuthingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
