package com.zalbetro.sdk.manager;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int dialog_window_bg = 0x7f050002;
        public static final int jf_group = 0x7f050003;
        public static final int jf_realname_bg = 0x7f050004;
        public static final int jf_realname_bt_h = 0x7f050005;
        public static final int jf_realname_bt_n = 0x7f050006;
        public static final int jf_user_icon = 0x7f050007;
        public static final int jfsdk_anti_addiction_layout_bg = 0x7f050008;
        public static final int jfsdk_border_btn_bg = 0x7f050009;
        public static final int jfsdk_btn_bg = 0x7f05000a;
        public static final int jfsdk_realname_bt = 0x7f05000b;
        public static final int jfsdk_tvbutton_bg = 0x7f05000c;
        public static final int jfsdk_tvbutton_bg_zong = 0x7f05000d;
    }

    public static final class id {
        private id() {
        }

        public static final int health_info = 0x7f060032;
        public static final int jfsdk_confirm = 0x7f060033;
        public static final int jfsdk_exit = 0x7f060034;
        public static final int privacy_webView = 0x7f06028e;
        public static final int real_name_user_icon = 0x7f06028f;
        public static final int real_number_user_icon = 0x7f060290;
        public static final int sdk_et_user_cardnumber = 0x7f060291;
        public static final int sdk_et_user_realname = 0x7f060292;
        public static final int sdk_tv_button_privacy_confirm = 0x7f060293;
        public static final int sdk_tvbutton_exit_game = 0x7f060294;
        public static final int sdk_tvbutton_open_setting = 0x7f060295;
        public static final int sdk_tvbutton_play_sometime = 0x7f060296;
        public static final int sdk_tvbutton_realname_commit = 0x7f060297;
        public static final int sdk_tvbutton_to_open_jurisdiction = 0x7f060298;
        public static final int sdk_webview_activity = 0x7f060299;
    }

    public static final class layout {
        private layout() {
        }

        public static final int jf_blank_layout = 0x7f070001;
        public static final int jf_sdk_dialog_get_permission_tip = 0x7f070002;
        public static final int jf_sdk_dialog_real_name_certification = 0x7f070003;
        public static final int jf_sdk_privacy_layout = 0x7f070004;
        public static final int jf_sdk_webview_activity = 0x7f070005;
        public static final int jfsdk_dialog_health_tip = 0x7f070007;
        public static final int sdk_dialog_exit_game = 0x7f0700d1;
        public static final int sdk_dialog_get_permission_faild = 0x7f0700d2;
    }

    public static final class style {
        private style() {
        }

        public static final int JFDialog = 0x7f0b0000;
        public static final int JFDialog_Common = 0x7f0b0001;
        public static final int JFDialog_Loading = 0x7f0b0002;
        public static final int JFDialog_Login = 0x7f0b0003;
        public static final int JFPopViewStyle = 0x7f0b0004;
    }
}
