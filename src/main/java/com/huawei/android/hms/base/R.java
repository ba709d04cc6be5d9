package com.huawei.android.hms.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131034314;
        public static final int emui_color_gray_10 = 2131034315;
        public static final int emui_color_gray_7 = 2131034316;
        public static final int upsdk_blue_text_007dff = 2131034583;
        public static final int upsdk_category_button_select_pressed = 2131034584;
        public static final int upsdk_color_gray_1 = 2131034585;
        public static final int upsdk_color_gray_10 = 2131034586;
        public static final int upsdk_color_gray_7 = 2131034587;
        public static final int upsdk_white = 2131034588;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131100463;
        public static final int upsdk_margin_m = 2131100464;
        public static final int upsdk_margin_xs = 2131100465;
        public static final int upsdk_master_body_2 = 2131100466;
        public static final int upsdk_master_subtitle = 2131100467;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131166254;
        public static final int upsdk_cancel_bg = 2131166255;
        public static final int upsdk_cancel_normal = 2131166256;
        public static final int upsdk_cancel_pressed_bg = 2131166257;
        public static final int upsdk_third_download_bg = 2131166258;
        public static final int upsdk_update_all_button = 2131166259;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131230778;
        public static final int allsize_textview = 2131230824;
        public static final int appsize_textview = 2131230849;
        public static final int cancel_bg = 2131230986;
        public static final int cancel_imageview = 2131230989;
        public static final int content_layout = 2131231135;
        public static final int content_textview = 2131231138;
        public static final int divider = 2131231195;
        public static final int download_info_progress = 2131231199;
        public static final int enable_service_text = 2131231225;
        public static final int hms_message_text = 2131231319;
        public static final int hms_progress_bar = 2131231320;
        public static final int hms_progress_text = 2131231321;
        public static final int name_layout = 2131232306;
        public static final int name_textview = 2131232307;
        public static final int scroll_layout = 2131232598;
        public static final int size_layout = 2131232685;
        public static final int third_app_dl_progress_text = 2131232788;
        public static final int third_app_dl_progressbar = 2131232789;
        public static final int third_app_warn_text = 2131232790;
        public static final int version_layout = 2131233055;
        public static final int version_textview = 2131233056;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427360;
        public static final int hms_download_progress = 2131427461;
        public static final int upsdk_app_dl_progress_dialog = 2131427998;
        public static final int upsdk_ota_update_view = 2131427999;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755045;
        public static final int hms_abort = 2131755165;
        public static final int hms_abort_message = 2131755166;
        public static final int hms_base_google = 2131755167;
        public static final int hms_base_vmall = 2131755168;
        public static final int hms_bindfaildlg_message = 2131755169;
        public static final int hms_bindfaildlg_title = 2131755170;
        public static final int hms_cancel = 2131755171;
        public static final int hms_check_failure = 2131755172;
        public static final int hms_check_no_update = 2131755173;
        public static final int hms_checking = 2131755174;
        public static final int hms_confirm = 2131755175;
        public static final int hms_download_failure = 2131755176;
        public static final int hms_download_no_space = 2131755177;
        public static final int hms_download_retry = 2131755178;
        public static final int hms_downloading = 2131755179;
        public static final int hms_downloading_loading = 2131755180;
        public static final int hms_downloading_new = 2131755181;
        public static final int hms_gamebox_name = 2131755182;
        public static final int hms_install = 2131755183;
        public static final int hms_install_message = 2131755184;
        public static final int hms_retry = 2131755188;
        public static final int hms_update = 2131755189;
        public static final int hms_update_continue = 2131755190;
        public static final int hms_update_message = 2131755191;
        public static final int hms_update_message_new = 2131755192;
        public static final int hms_update_nettype = 2131755193;
        public static final int hms_update_title = 2131755194;
        public static final int upsdk_app_dl_installing = 2131755508;
        public static final int upsdk_app_download_info_new = 2131755509;
        public static final int upsdk_app_size = 2131755510;
        public static final int upsdk_app_version = 2131755511;
        public static final int upsdk_cancel = 2131755512;
        public static final int upsdk_checking_update_prompt = 2131755513;
        public static final int upsdk_choice_update = 2131755514;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131755515;
        public static final int upsdk_detail = 2131755516;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131755517;
        public static final int upsdk_install = 2131755518;
        public static final int upsdk_no_available_network_prompt_toast = 2131755519;
        public static final int upsdk_ota_app_name = 2131755520;
        public static final int upsdk_ota_cancel = 2131755521;
        public static final int upsdk_ota_force_cancel_new = 2131755522;
        public static final int upsdk_ota_notify_updatebtn = 2131755523;
        public static final int upsdk_ota_title = 2131755524;
        public static final int upsdk_storage_utils = 2131755525;
        public static final int upsdk_store_url = 2131755526;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131755527;
        public static final int upsdk_third_app_dl_install_failed = 2131755528;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131755529;
        public static final int upsdk_update_check_no_new_version = 2131755530;
        public static final int upsdk_updating = 2131755531;

        private string() {
        }
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131821406;

        private style() {
        }
    }
}
