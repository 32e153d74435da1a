/*
 * A plain TextView under its own class, adding nothing beyond the inflation constructor.
 */
package com.garnorio.ccpay.widget.actionbar.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ActionbarMenuTextView extends TextView {
    public ActionbarMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
