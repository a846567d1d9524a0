package com.google.firebase.firebase_common;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130968790;
        public static final int fontProviderAuthority = 2130968792;
        public static final int fontProviderCerts = 2130968793;
        public static final int fontProviderFetchStrategy = 2130968794;
        public static final int fontProviderFetchTimeout = 2130968795;
        public static final int fontProviderPackage = 2130968796;
        public static final int fontProviderQuery = 2130968797;
        public static final int fontStyle = 2130968798;
        public static final int fontWeight = 2130968800;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099783;
        public static final int notification_icon_bg_color = 2131099784;
        public static final int notification_material_background_media_default_color = 2131099785;
        public static final int primary_text_default_material_dark = 2131099792;
        public static final int ripple_material_light = 2131099799;
        public static final int secondary_text_default_material_dark = 2131099800;
        public static final int secondary_text_default_material_light = 2131099801;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165273;
        public static final int compat_button_inset_vertical_material = 2131165274;
        public static final int compat_button_padding_horizontal_material = 2131165275;
        public static final int compat_button_padding_vertical_material = 2131165276;
        public static final int compat_control_corner_material = 2131165277;
        public static final int notification_action_icon_size = 2131165406;
        public static final int notification_action_text_size = 2131165407;
        public static final int notification_big_circle_margin = 2131165408;
        public static final int notification_content_margin_start = 2131165409;
        public static final int notification_large_icon_height = 2131165410;
        public static final int notification_large_icon_width = 2131165411;
        public static final int notification_main_column_padding_top = 2131165412;
        public static final int notification_media_narrow_margin = 2131165413;
        public static final int notification_right_icon_size = 2131165414;
        public static final int notification_right_side_padding_top = 2131165415;
        public static final int notification_small_icon_background_padding = 2131165416;
        public static final int notification_small_icon_size_as_large = 2131165417;
        public static final int notification_subtext_size = 2131165418;
        public static final int notification_top_pad = 2131165419;
        public static final int notification_top_pad_large_text = 2131165420;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131230879;
        public static final int notification_bg = 2131230880;
        public static final int notification_bg_low = 2131230881;
        public static final int notification_bg_low_normal = 2131230882;
        public static final int notification_bg_low_pressed = 2131230883;
        public static final int notification_bg_normal = 2131230884;
        public static final int notification_bg_normal_pressed = 2131230885;
        public static final int notification_icon_background = 2131230886;
        public static final int notification_template_icon_bg = 2131230887;
        public static final int notification_template_icon_low_bg = 2131230888;
        public static final int notification_tile_bg = 2131230889;
        public static final int notify_panel_notification_icon_bg = 2131230890;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131296262;
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296281;
        public static final int actions = 2131296282;
        public static final int async = 2131296293;
        public static final int blocking = 2131296300;
        public static final int cancel_action = 2131296309;
        public static final int chronometer = 2131296318;
        public static final int end_padder = 2131296343;
        public static final int forever = 2131296360;
        public static final int icon = 2131296371;
        public static final int icon_group = 2131296372;
        public static final int info = 2131296378;
        public static final int italic = 2131296379;
        public static final int line1 = 2131296391;
        public static final int line3 = 2131296392;
        public static final int media_actions = 2131296408;
        public static final int normal = 2131296434;
        public static final int notification_background = 2131296435;
        public static final int notification_main_column = 2131296436;
        public static final int notification_main_column_container = 2131296437;
        public static final int right_icon = 2131296453;
        public static final int right_side = 2131296454;
        public static final int status_bar_latest_event_content = 2131296497;
        public static final int text = 2131296509;
        public static final int text2 = 2131296510;
        public static final int time = 2131296518;
        public static final int title = 2131296519;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131492939;
        public static final int notification_action_tombstone = 2131492940;
        public static final int notification_media_action = 2131492941;
        public static final int notification_media_cancel_action = 2131492942;
        public static final int notification_template_big_media = 2131492943;
        public static final int notification_template_big_media_custom = 2131492944;
        public static final int notification_template_big_media_narrow = 2131492945;
        public static final int notification_template_big_media_narrow_custom = 2131492946;
        public static final int notification_template_custom_big = 2131492947;
        public static final int notification_template_icon_group = 2131492948;
        public static final int notification_template_lines_media = 2131492949;
        public static final int notification_template_media = 2131492950;
        public static final int notification_template_media_custom = 2131492951;
        public static final int notification_template_part_chronometer = 2131492952;
        public static final int notification_template_part_time = 2131492953;
    }

    public static final class string {
        private string() {
        }

        public static final int common_google_play_services_unknown_issue = 2131689541;
        public static final int status_bar_notification_info_overflow = 2131689615;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131755298;
        public static final int TextAppearance_Compat_Notification_Info = 2131755299;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755300;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755301;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755302;
        public static final int TextAppearance_Compat_Notification_Media = 2131755303;
        public static final int TextAppearance_Compat_Notification_Time = 2131755304;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755305;
        public static final int TextAppearance_Compat_Notification_Title = 2131755306;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755307;
        public static final int Widget_Compat_NotificationActionContainer = 2131755476;
        public static final int Widget_Compat_NotificationActionText = 2131755477;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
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
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130968799, R.attr.fontWeight, 2130969054};
    }
}
