package com.garnorio.ccpay;

import android.content.*;
import android.widget.*;

import com.garnorio.ccpay.app.user.*;
import com.garnorio.ccpay.bean.*;
import com.garnorio.ccpay.sdk.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.garnorio.ccpay.R.id.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest extends Screens {
    private static UserOverSeasAntiAddictSystemActivity open(boolean modify) {
        return Robolectric.buildActivity(UserOverSeasAntiAddictSystemActivity.class, new Intent().putExtra("is_modify_auth", modify)).setup().get();
    }

    private static UserOverSeasAntiAddictSystemActivity submit(String id) {
        UserOverSeasAntiAddictSystemActivity activity = open(false);
        ((TextView) activity.findViewById(lion_layout_user_auth_name)).setText("张三");
        ((TextView) activity.findViewById(lion_layout_user_auth_id_number)).setText(id);
        activity.findViewById(lion_layout_user_anti_addict_system_content_submit).performClick();
        return activity;
    }

    private static String status() throws Exception {
        UserOverSeasAntiAddictSystemActivity activity = open(false);
        await(() -> !texts(activity.findViewById(lion_title_bar_content)).isEmpty());
        assertFalse(activity.findViewById(lion_title_bar_loading).isShown());
        return texts(activity.findViewById(lion_title_bar_content));
    }

    @Test
    public void submittedFormIsUnderReviewAndCloses() throws Exception {
        UserOverSeasAntiAddictSystemActivity activity = submit("110101199001011234");
        awaitToast("已提交, 请等待审核");
        assertTrue(activity.isFinishing());
        assertTrue(SDK.getInstance().getEntityAuthBean().isAuthing());
    }

    @Test
    public void emptyFieldToastsAndSendsNothing() throws Exception {
        UserOverSeasAntiAddictSystemActivity activity = submit(" ");
        awaitToast("请填写真实姓名和证件号码");
        settle(300);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statusShowsUnderReviewThenVerified() throws Exception {
        submit("110101199001011234");
        await(() -> SDK.getInstance().getEntityAuthBean().isAuthing());
        assertEquals("实名认证审核中|张三|110***********1234|", status());
        server.approveAuth();
        status(); // the layout follows the SDK's bean, which this fetch updates
        assertEquals("已完成实名认证|张三|110***********1234|", status());
    }

    @Test
    public void modifyModeShowsFormAndKeepsSdkBean() {
        EntityAuthBean verified = new EntityAuthBean();
        verified.userAuthStatus = "has_auth";
        SDK.getInstance().setEntityAuthBean(verified);
        assertNotNull(open(true).findViewById(lion_layout_user_overseas_anti_addict_system_content));
        assertSame(verified, SDK.getInstance().getEntityAuthBean());
    }
}
