package tp.xz;

public final class R {

    public static final class anim {
        public static final int alpha_to_one = 2131099666;
        public static final int alpha_to_zero = 2131099667;
        public static final int popup_enter = 2131099680;
        public static final int popup_exit = 2131099681;
    }

    public static final class color {
        public static final int black = 2131427337;
        public static final int default_text_color = 2131427475;
        public static final int folder_text_color = 2131427478;
        public static final int gray = 2131427338;
        public static final int text_green = 2131427339;
        public static final int text_green_d = 2131427340;
        public static final int white = 2131427341;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131492864;
        public static final int activity_horizontal_padding = 2131492865;
        public static final int activity_vertical_margin = 2131492866;
        public static final int activity_vertical_padding = 2131492867;
        public static final int fab_margin = 2131492871;
        public static final int folder_cover_size = 2131492870;
        public static final int image_size = 2131492868;
        public static final int space_size = 2131492869;
    }

    public static final class drawable {
        public static final int action_btn = 2130837588;
        public static final int asv = 2130837591;
        public static final int asy = 2130837592;
        public static final int btn_back = 2130837600;
        public static final int default_check = 2130837607;
        public static final int default_check_s = 2130837608;
        public static final int default_error = 2130837609;
        public static final int header_ab_shadow_g = 2130837618;
        public static final int ic_menu_back = 2130837627;
        public static final int round_corner_green = 2130837679;
        public static final int round_corner_green_d = 2130837680;
        public static final int selector_btn_round_corner_green = 2130837681;
        public static final int selector_indicator = 2130837682;
        public static final int text_indicator = 2130837688;
    }

    public static final class id {
        public static final int ab_back_btn = 2131821018;
        public static final int ab_confirm_tv = 2131821020;
        public static final int ab_title_tv = 2131821019;
        public static final int ap_photo_vp = 2131820965;
        public static final int ap_selected_cb = 2131820966;
        public static final int asp_ab = 2131820967;
        public static final int button = 2131820963;
        public static final int catalog_mask_view = 2131820969;
        public static final int category_btn = 2131820972;
        public static final int choice_mode = 2131820957;
        public static final int cover = 2131821028;
        public static final int footer = 2131820970;
        public static final int grid = 2131820968;
        public static final int image = 2131820913;
        public static final int indicator = 2131821029;
        public static final int ltp_photo_iv = 2131821094;
        public static final int mask = 2131821032;
        public static final int multi = 2131820958;
        public static final int name = 2131821030;
        public static final int no_show = 2131820962;
        public static final int preview = 2131820973;
        public static final int result = 2131820964;
        public static final int select_checkbox = 2131821033;
        public static final int show = 2131820961;
        public static final int show_camera = 2131820960;
        public static final int single = 2131820959;
        public static final int size = 2131821031;
        public static final int timeline_area = 2131820971;
    }

    public static final class layout {
        public static final int activity_main = 2131034197;
        public static final int activity_preview = 2131034198;
        public static final int activity_selected_photo = 2131034199;
        public static final int include_actionbar = 2131034234;
        public static final int list_item_camera = 2131034239;
        public static final int list_item_folder = 2131034240;
        public static final int list_item_image = 2131034241;
        public static final int pagelist_item_preview_photo = 2131034266;
    }

    public static final class string {
        public static final int action_settings = 2131558405;
        public static final int confirm = 2131558421;
        public static final int confirm_format = 2131558423;
        public static final int disable = 2131558407;
        public static final int enable = 2131558419;
        public static final int enable_camera = 2131558422;
        public static final int folder_all = 2131558417;
        public static final int go_select = 2131558424;
        public static final int hint_default_amount = 2131558406;
        public static final int max_select_amount = 2131558415;
        public static final int mode_multi = 2131558410;
        public static final int mode_single = 2131558412;
        public static final int msg_amount_limit = 2131558416;
        public static final int msg_no_camera = 2131558414;
        public static final int page_number_format = 2131558413;
        public static final int preview = 2131558418;
        public static final int preview_format = 2131558420;
        public static final int select_mode = 2131558411;
        public static final int selected_pic = 2131558409;
        public static final int title_activity_preview = 2131558408;
    }

    public static final class style {
        public static final int PopupAnimation = 2131623938;
    }
}
