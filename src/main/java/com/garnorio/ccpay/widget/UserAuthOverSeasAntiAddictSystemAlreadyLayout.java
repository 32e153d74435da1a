/*
 * Status view that fills two TextViews, looked up by id among its own children, from an
 * EntityAuthBean: the real name as given and the ID number masked.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.EntityAuthBean;

public class UserAuthOverSeasAntiAddictSystemAlreadyLayout extends LinearLayout {
    public UserAuthOverSeasAntiAddictSystemAlreadyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The lookbehind and lookahead replace each character with at least 3 before and 4 after it,
     * so 18 characters become 3 kept, 11 stars, 4 kept, as 110***********1234; 7 or fewer
     * characters stay unmasked. A null bean or idNumber throws, and the children must already be
     * inflated.
     */
    public void setAuthBean(EntityAuthBean bean) {
        ((TextView) findViewById(R.id.lion_layout_user_auth_name)).setText(bean.realName);
        // 保留前 3 位和后 4 位
        ((TextView) findViewById(R.id.lion_layout_user_auth_id_number)).setText(bean.idNumber.replaceAll("(?<=.{3}).(?=.{4})", "*"));
    }
}
