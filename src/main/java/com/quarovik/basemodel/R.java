package com.quarovik.basemodel;

public final class R {

    private R() {
    }

    public static final class color {

        public static int selector_city_text = 2131034860;

        public static int transparent = 2131034872;

        private color() {
        }
    }

    public static final class drawable {

        public static int anim_loading = 2131165324;

        public static int bg_loading_dialog = 2131165329;

        public static int ic_svg_empty_data = 2131165383;

        public static int ic_svg_fh_y = 2131165385;

        public static int ic_svg_sc = 2131165389;

        public static int ic_svg_shousuo = 2131165392;

        public static int ic_svg_wx = 2131165394;

        public static int ic_svg_xia_bs = 2131165395;

        public static int ic_svg_xx = 2131165396;

        public static int ic_svg_zfb = 2131165397;

        public static int indicator_normal = 2131165399;

        public static int indicator_selected = 2131165400;

        public static int loading = 2131165401;

        public static int search_02c1ba_r23_bg = 2131165480;

        public static int search_2ceae7_r18_bg = 2131165481;

        public static int search_a6cfff_40edea_bg = 2131165482;

        public static int search_b3ffe_f6f6f6_bg = 2131165483;

        public static int search_bs_r10_bg = 2131165484;

        public static int search_bs_r24_bg = 2131165485;

        public static int search_eeee_r10_bg = 2131165486;

        public static int search_eeee_r4_l_bg = 2131165487;

        public static int search_eeee_r4_r_bg = 2131165488;

        public static int search_f3f8fb_r19_bg = 2131165489;

        public static int search_fe8c21_ff4500_r10_bg = 2131165490;

        public static int search_fffff_r19_bg = 2131165491;

        public static int search_he_r23_bg = 2131165492;

        public static int selector_indicator = 2131165493;

        private drawable() {
        }
    }

    public static final class id {

        public static int areaWheel = 2131230805;

        public static int bannerImage = 2131230812;

        public static int bannerSubtitle = 2131230813;

        public static int bannerTitle = 2131230814;

        public static int btnCancel = 2131230827;

        public static int btnConfirm = 2131230829;

        public static int btn_load_article = 2131230833;

        public static int cityList = 2131230863;

        public static int cityWheel = 2131230864;

        public static int datePicker = 2131230893;

        public static int dayPicker = 2131230895;

        public static int districtList = 2131230918;

        public static int indicatorContainer = 2131231007;

        public static int monthPicker = 2131231086;

        public static int progress_bar = 2131231199;

        public static int provinceList = 2131231202;

        public static int provinceWheel = 2131231203;

        public static int text = 2131231307;

        public static int tvCityName = 2131231375;

        public static int tvDatePreview = 2131231376;

        public static int tvTitle = 2131231382;

        public static int tv_article_content = 2131231387;

        public static int tv_article_title = 2131231388;

        public static int tv_cc = 2131231389;

        public static int tv_network_status = 2131231395;

        public static int viewPager = 2131231424;

        public static int yearPicker = 2131231445;

        private id() {
        }
    }

    public static final class layout {

        public static int date_picker = 2131427370;

        public static int dialog_city_picker = 2131427386;

        public static int dialog_date_picker = 2131427387;

        public static int dialog_loading = 2131427389;

        public static int dialog_login_loading = 2131427390;

        public static int fragment_example = 2131427395;

        public static int item_banner = 2131427401;

        public static int item_city_picker = 2131427403;

        public static int view_address_selector = 2131427483;

        public static int view_banner = 2131427484;

        private layout() {
        }
    }

    public static final class style {

        public static int BottomDialog = 2131886368;

        public static int CustomBottomDialog = 2131886374;

        public static int CustomDialog = 2131886375;

        public static int dialog = 2131887215;

        public static int dialogDimDisable = 2131887216;

        private style() {
        }
    }

    public static final class attr {

        public static int autoScrollInterval = 2130903108;

        private attr() {
        }
    }

    public static final class styleable {

        public static int BannerView_autoScrollInterval = 0;

        public static int[] BannerView = {R.attr.autoScrollInterval};

        private styleable() {
        }
    }

    public static final class dimen {

        public static int indicator_margin = 2131099805;

        public static int indicator_size = 2131099806;

        private dimen() {
        }
    }
}
