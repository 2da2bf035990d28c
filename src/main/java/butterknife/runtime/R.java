package butterknife.runtime;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha = 0x7f04003a;
    public static final int font = 0x7f04025e;
    public static final int fontProviderAuthority = 0x7f040260;
    public static final int fontProviderCerts = 0x7f040261;
    public static final int fontProviderFetchStrategy = 0x7f040263;
    public static final int fontProviderFetchTimeout = 0x7f040264;
    public static final int fontProviderPackage = 0x7f040265;
    public static final int fontProviderQuery = 0x7f040266;
    public static final int fontStyle = 0x7f040268;
    public static final int fontVariationSettings = 0x7f040269;
    public static final int fontWeight = 0x7f04026a;
    public static final int ttcIndex = 0x7f040601;

    private attr() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f060439;
    public static final int notification_icon_bg_color = 0x7f06043a;
    public static final int ripple_material_light = 0x7f060446;
    public static final int secondary_text_default_material_light = 0x7f060450;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f070060;
    public static final int compat_button_inset_vertical_material = 0x7f070061;
    public static final int compat_button_padding_horizontal_material = 0x7f070062;
    public static final int compat_button_padding_vertical_material = 0x7f070063;
    public static final int compat_control_corner_material = 0x7f070064;
    public static final int compat_notification_large_icon_max_height = 0x7f070065;
    public static final int compat_notification_large_icon_max_width = 0x7f070066;
    public static final int notification_action_icon_size = 0x7f070491;
    public static final int notification_action_text_size = 0x7f070492;
    public static final int notification_big_circle_margin = 0x7f070493;
    public static final int notification_content_margin_start = 0x7f070494;
    public static final int notification_large_icon_height = 0x7f070495;
    public static final int notification_large_icon_width = 0x7f070496;
    public static final int notification_main_column_padding_top = 0x7f070497;
    public static final int notification_media_narrow_margin = 0x7f070498;
    public static final int notification_right_icon_size = 0x7f070499;
    public static final int notification_right_side_padding_top = 0x7f07049a;
    public static final int notification_small_icon_background_padding = 0x7f07049b;
    public static final int notification_small_icon_size_as_large = 0x7f07049c;
    public static final int notification_subtext_size = 0x7f07049d;
    public static final int notification_top_pad = 0x7f07049e;
    public static final int notification_top_pad_large_text = 0x7f07049f;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f0801ca;
    public static final int notification_bg = 0x7f0801cb;
    public static final int notification_bg_low = 0x7f0801cc;
    public static final int notification_bg_low_normal = 0x7f0801cd;
    public static final int notification_bg_low_pressed = 0x7f0801ce;
    public static final int notification_bg_normal = 0x7f0801cf;
    public static final int notification_bg_normal_pressed = 0x7f0801d0;
    public static final int notification_icon_background = 0x7f0801d1;
    public static final int notification_template_icon_bg = 0x7f0801d3;
    public static final int notification_template_icon_low_bg = 0x7f0801d4;
    public static final int notification_tile_bg = 0x7f0801d5;
    public static final int notify_panel_notification_icon_bg = 0x7f0801d6;

    private drawable() {}
  }

  public static final class id {
    public static final int action_container = 0x7f0a005b;
    public static final int action_divider = 0x7f0a005d;
    public static final int action_image = 0x7f0a005e;
    public static final int action_text = 0x7f0a0064;
    public static final int actions = 0x7f0a0065;
    public static final int async = 0x7f0a0088;
    public static final int blocking = 0x7f0a00b5;
    public static final int chronometer = 0x7f0a011b;
    public static final int forever = 0x7f0a01f2;
    public static final int icon = 0x7f0a024c;
    public static final int icon_group = 0x7f0a024e;
    public static final int info = 0x7f0a029b;
    public static final int italic = 0x7f0a02a2;
    public static final int line1 = 0x7f0a0353;
    public static final int line3 = 0x7f0a0354;
    public static final int normal = 0x7f0a0412;
    public static final int notification_background = 0x7f0a0414;
    public static final int notification_main_column = 0x7f0a0415;
    public static final int notification_main_column_container = 0x7f0a0416;
    public static final int right_icon = 0x7f0a04b6;
    public static final int right_side = 0x7f0a04b7;
    public static final int tag_transition_group = 0x7f0a0584;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0585;
    public static final int tag_unhandled_key_listeners = 0x7f0a0586;
    public static final int text = 0x7f0a0588;
    public static final int text2 = 0x7f0a059c;
    public static final int time = 0x7f0a05d5;
    public static final int title = 0x7f0a05d7;

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0b0052;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 0x7f0d0173;
    public static final int notification_action_tombstone = 0x7f0d0174;
    public static final int notification_template_custom_big = 0x7f0d017b;
    public static final int notification_template_icon_group = 0x7f0d017c;
    public static final int notification_template_part_chronometer = 0x7f0d0180;
    public static final int notification_template_part_time = 0x7f0d0181;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f140d34;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f150233;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f150234;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f150236;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f150239;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f15023b;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1503d7;
    public static final int Widget_Compat_NotificationActionText = 0x7f1503d8;

    private style() {}
  }

  public static final class styleable {
    public static final int ColorStateListItem_alpha = 3;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_lStar = 2;
    public static final int ColorStateListItem_lStar = 4;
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

    public static final int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f04003a,
      0x7f0402ec
    };
    public static final int[] FontFamily = {
      0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263,
      0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267
    };
    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f04025e, 0x7f040268, 0x7f040269,
      0x7f04026a, 0x7f040601
    };
    public static final int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
      0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
      0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };

    private styleable() {}
  }
}
