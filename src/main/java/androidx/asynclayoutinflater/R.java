package androidx.asynclayoutinflater;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968634;
        public static final int font = 2130969182;
        public static final int fontProviderAuthority = 2130969184;
        public static final int fontProviderCerts = 2130969185;
        public static final int fontProviderFetchStrategy = 2130969187;
        public static final int fontProviderFetchTimeout = 2130969188;
        public static final int fontProviderPackage = 2130969189;
        public static final int fontProviderQuery = 2130969190;
        public static final int fontStyle = 2130969192;
        public static final int fontVariationSettings = 2130969193;
        public static final int fontWeight = 2130969194;
        public static final int ttcIndex = 2130970113;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100729;
        public static final int notification_icon_bg_color = 2131100730;
        public static final int ripple_material_light = 2131100742;
        public static final int secondary_text_default_material_light = 2131100752;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165280;
        public static final int compat_button_inset_vertical_material = 2131165281;
        public static final int compat_button_padding_horizontal_material = 2131165282;
        public static final int compat_button_padding_vertical_material = 2131165283;
        public static final int compat_control_corner_material = 2131165284;
        public static final int compat_notification_large_icon_max_height = 2131165285;
        public static final int compat_notification_large_icon_max_width = 2131165286;
        public static final int notification_action_icon_size = 2131166353;
        public static final int notification_action_text_size = 2131166354;
        public static final int notification_big_circle_margin = 2131166355;
        public static final int notification_content_margin_start = 2131166356;
        public static final int notification_large_icon_height = 2131166357;
        public static final int notification_large_icon_width = 2131166358;
        public static final int notification_main_column_padding_top = 2131166359;
        public static final int notification_media_narrow_margin = 2131166360;
        public static final int notification_right_icon_size = 2131166361;
        public static final int notification_right_side_padding_top = 2131166362;
        public static final int notification_small_icon_background_padding = 2131166363;
        public static final int notification_small_icon_size_as_large = 2131166364;
        public static final int notification_subtext_size = 2131166365;
        public static final int notification_top_pad = 2131166366;
        public static final int notification_top_pad_large_text = 2131166367;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231178;
        public static final int notification_bg = 2131231179;
        public static final int notification_bg_low = 2131231180;
        public static final int notification_bg_low_normal = 2131231181;
        public static final int notification_bg_low_pressed = 2131231182;
        public static final int notification_bg_normal = 2131231183;
        public static final int notification_bg_normal_pressed = 2131231184;
        public static final int notification_icon_background = 2131231185;
        public static final int notification_template_icon_bg = 2131231187;
        public static final int notification_template_icon_low_bg = 2131231188;
        public static final int notification_tile_bg = 2131231189;
        public static final int notify_panel_notification_icon_bg = 2131231190;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361883;
        public static final int action_divider = 2131361885;
        public static final int action_image = 2131361886;
        public static final int action_text = 2131361892;
        public static final int actions = 2131361893;
        public static final int async = 2131361928;
        public static final int blocking = 2131361973;
        public static final int chronometer = 2131362075;
        public static final int forever = 2131362290;
        public static final int icon = 2131362380;
        public static final int icon_group = 2131362382;
        public static final int info = 2131362459;
        public static final int italic = 2131362466;
        public static final int line1 = 2131362643;
        public static final int line3 = 2131362644;
        public static final int normal = 2131362834;
        public static final int notification_background = 2131362836;
        public static final int notification_main_column = 2131362837;
        public static final int notification_main_column_container = 2131362838;
        public static final int right_icon = 2131362998;
        public static final int right_side = 2131362999;
        public static final int tag_transition_group = 2131363204;
        public static final int tag_unhandled_key_event_manager = 2131363205;
        public static final int tag_unhandled_key_listeners = 2131363206;
        public static final int text = 2131363208;
        public static final int text2 = 2131363228;
        public static final int time = 2131363285;
        public static final int title = 2131363287;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427410;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558771;
        public static final int notification_action_tombstone = 2131558772;
        public static final int notification_template_custom_big = 2131558779;
        public static final int notification_template_icon_group = 2131558780;
        public static final int notification_template_part_chronometer = 2131558784;
        public static final int notification_template_part_time = 2131558785;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2132020532;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083251;
        public static final int TextAppearance_Compat_Notification_Info = 2132083252;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083254;
        public static final int TextAppearance_Compat_Notification_Time = 2132083257;
        public static final int TextAppearance_Compat_Notification_Title = 2132083259;
        public static final int Widget_Compat_NotificationActionContainer = 2132083671;
        public static final int Widget_Compat_NotificationActionText = 2132083672;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969324};
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] FontFamily = new int[]{2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969182, 2130969192, 2130969193, 2130969194, 2130970113};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
