/*
 * Holds 153 named int constants, all public static final, read by name as ResourceIds.NAME with no
 * instance needed. Each is a compile-time constant, so the compiler copies its value into every
 * class that uses it, and a change here reaches only classes compiled again. Declaration order
 * follows the values: each constant is larger than the one before, and no two are equal. The
 * values span 2131886081 to 2131886315, which is 235 numbers, so 82 of them belong to no constant
 * here.
 */
package app.drawables;

/**
 * final blocks subclassing, and because every member is static, the class is only ever used
 * through its name, for example ResourceIds.app_name.
 */
public final class ResourceIds {
    /**
     * The first three names are capitalised unlike the rest but are ordinary int constants;
     * 2131886081 is the smallest value in the class.
     */
    public final static int Banner_Ads = 2131886081;
    public final static int FULL_ADS = 2131886082;
    public final static int NATIVE_ADS = 2131886083;
    /**
     * The abc_ names run without a gap from 2131886084 to 2131886110, 27 consecutive values in
     * declaration order.
     */
    public final static int abc_action_bar_home_description = 2131886084;
    public final static int abc_action_bar_up_description = 2131886085;
    public final static int abc_action_menu_overflow_description = 2131886086;
    public final static int abc_action_mode_done = 2131886087;
    public final static int abc_activity_chooser_view_see_all = 2131886088;
    public final static int abc_activitychooserview_choose_application = 2131886089;
    public final static int abc_capital_off = 2131886090;
    public final static int abc_capital_on = 2131886091;
    public final static int abc_menu_alt_shortcut_label = 2131886092;
    public final static int abc_menu_ctrl_shortcut_label = 2131886093;
    public final static int abc_menu_delete_shortcut_label = 2131886094;
    public final static int abc_menu_enter_shortcut_label = 2131886095;
    public final static int abc_menu_function_shortcut_label = 2131886096;
    public final static int abc_menu_meta_shortcut_label = 2131886097;
    public final static int abc_menu_shift_shortcut_label = 2131886098;
    public final static int abc_menu_space_shortcut_label = 2131886099;
    public final static int abc_menu_sym_shortcut_label = 2131886100;
    public final static int abc_prepend_shortcut_label = 2131886101;
    public final static int abc_search_hint = 2131886102;
    public final static int abc_searchview_description_clear = 2131886103;
    public final static int abc_searchview_description_query = 2131886104;
    public final static int abc_searchview_description_search = 2131886105;
    public final static int abc_searchview_description_submit = 2131886106;
    public final static int abc_searchview_description_voice = 2131886107;
    public final static int abc_shareactionprovider_share_with = 2131886108;
    public final static int abc_shareactionprovider_share_with_application = 2131886109;
    public final static int abc_toolbar_collapse_description = 2131886110;
    /**
     * app_name follows a one-value gap: 2131886111 belongs to no constant here.
     */
    public final static int app_name = 2131886112;
    public final static int appbar_scrolling_view_behavior = 2131886113;
    public final static int bottom_sheet_behavior = 2131886114;
    public final static int bottomsheet_action_expand_halfway = 2131886115;
    /**
     * Two values, 2131886116 and 2131886117, are skipped before this constant.
     */
    public final static int character_counter_content_description = 2131886118;
    public final static int character_counter_overflowed_content_description = 2131886119;
    public final static int character_counter_pattern = 2131886120;
    public final static int chip_text = 2131886121;
    public final static int clear_text_end_icon_content_description = 2131886122;
    /**
     * This prefix group fills 2131886124 through 2131886146 with 23 constants and no gap, after
     * skipping 2131886123.
     */
    public final static int com_facebook_device_auth_instructions = 2131886124;
    public final static int com_facebook_image_download_unknown_error = 2131886125;
    public final static int com_facebook_internet_permission_error_message = 2131886126;
    public final static int com_facebook_internet_permission_error_title = 2131886127;
    public final static int com_facebook_like_button_liked = 2131886128;
    public final static int com_facebook_like_button_not_liked = 2131886129;
    public final static int com_facebook_loading = 2131886130;
    public final static int com_facebook_loginview_cancel_action = 2131886131;
    public final static int com_facebook_loginview_log_in_button = 2131886132;
    public final static int com_facebook_loginview_log_in_button_continue = 2131886133;
    public final static int com_facebook_loginview_log_in_button_long = 2131886134;
    public final static int com_facebook_loginview_log_out_action = 2131886135;
    public final static int com_facebook_loginview_log_out_button = 2131886136;
    public final static int com_facebook_loginview_logged_in_as = 2131886137;
    public final static int com_facebook_loginview_logged_in_using_facebook = 2131886138;
    public final static int com_facebook_send_button_text = 2131886139;
    public final static int com_facebook_share_button_text = 2131886140;
    public final static int com_facebook_smart_device_instructions = 2131886141;
    public final static int com_facebook_smart_device_instructions_or = 2131886142;
    public final static int com_facebook_smart_login_confirmation_cancel = 2131886143;
    public final static int com_facebook_smart_login_confirmation_continue_as = 2131886144;
    public final static int com_facebook_smart_login_confirmation_title = 2131886145;
    public final static int com_facebook_tooltip_default = 2131886146;
    /**
     * Eight values, 2131886147 to 2131886154, are skipped before this one, the widest gap up to
     * this point.
     */
    public final static int common_google_play_services_unknown_issue = 2131886155;
    /**
     * Nine values, 2131886156 to 2131886164, go unused between the previous constant and this one.
     */
    public final static int copy = 2131886165;
    public final static int error_generic_message = 2131886170;
    public final static int error_icon_content_description = 2131886171;
    public final static int error_network_connection = 2131886172;
    public final static int error_network_connection2 = 2131886173;
    public final static int expand_button_title = 2131886174;
    public final static int exposed_dropdown_menu_content_description = 2131886175;
    public final static int fab_transformation_scrim_behavior = 2131886176;
    public final static int fab_transformation_sheet_behavior = 2131886177;
    /**
     * Twelve values, 2131886178 to 2131886189, are skipped before this constant.
     */
    public final static int hide_bottom_view_on_scroll_behavior = 2131886190;
    public final static int icon_content_description = 2131886191;
    public final static int item_view_role_description = 2131886192;
    /**
     * The largest gap in the class comes just before this: 22 values, 2131886193 to 2131886214.
     */
    public final static int material_clock_display_divider = 2131886215;
    public final static int material_clock_toggle_content_description = 2131886216;
    public final static int material_hour_selection = 2131886217;
    public final static int material_hour_suffix = 2131886218;
    public final static int material_minute_selection = 2131886219;
    public final static int material_minute_suffix = 2131886220;
    public final static int material_slider_range_end = 2131886221;
    public final static int material_slider_range_start = 2131886222;
    public final static int material_timepicker_am = 2131886223;
    public final static int material_timepicker_clock_mode_description = 2131886224;
    public final static int material_timepicker_hour = 2131886225;
    public final static int material_timepicker_minute = 2131886226;
    public final static int material_timepicker_pm = 2131886227;
    public final static int material_timepicker_select_time = 2131886228;
    public final static int material_timepicker_text_input_mode_description = 2131886229;
    /**
     * From here through the mtrl_picker_ names, the values run without a break from 2131886233 to
     * 2131886268, 36 constants in all.
     */
    public final static int messenger_send_button_text = 2131886233;
    public final static int mtrl_badge_numberless_content_description = 2131886234;
    public final static int mtrl_chip_close_icon_content_description = 2131886235;
    public final static int mtrl_exceed_max_badge_number_content_description = 2131886236;
    public final static int mtrl_exceed_max_badge_number_suffix = 2131886237;
    public final static int mtrl_picker_a11y_next_month = 2131886238;
    public final static int mtrl_picker_a11y_prev_month = 2131886239;
    public final static int mtrl_picker_announce_current_selection = 2131886240;
    public final static int mtrl_picker_cancel = 2131886241;
    public final static int mtrl_picker_confirm = 2131886242;
    public final static int mtrl_picker_date_header_selected = 2131886243;
    public final static int mtrl_picker_date_header_title = 2131886244;
    public final static int mtrl_picker_date_header_unselected = 2131886245;
    public final static int mtrl_picker_day_of_week_column_header = 2131886246;
    public final static int mtrl_picker_invalid_format = 2131886247;
    public final static int mtrl_picker_invalid_format_example = 2131886248;
    public final static int mtrl_picker_invalid_format_use = 2131886249;
    public final static int mtrl_picker_invalid_range = 2131886250;
    public final static int mtrl_picker_navigate_to_year_description = 2131886251;
    public final static int mtrl_picker_out_of_range = 2131886252;
    public final static int mtrl_picker_range_header_only_end_selected = 2131886253;
    public final static int mtrl_picker_range_header_only_start_selected = 2131886254;
    public final static int mtrl_picker_range_header_selected = 2131886255;
    public final static int mtrl_picker_range_header_title = 2131886256;
    public final static int mtrl_picker_range_header_unselected = 2131886257;
    public final static int mtrl_picker_save = 2131886258;
    public final static int mtrl_picker_text_input_date_hint = 2131886259;
    public final static int mtrl_picker_text_input_date_range_end_hint = 2131886260;
    public final static int mtrl_picker_text_input_date_range_start_hint = 2131886261;
    public final static int mtrl_picker_text_input_day_abbr = 2131886262;
    public final static int mtrl_picker_text_input_month_abbr = 2131886263;
    public final static int mtrl_picker_text_input_year_abbr = 2131886264;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131886265;
    public final static int mtrl_picker_toggle_to_day_selection = 2131886266;
    public final static int mtrl_picker_toggle_to_text_input_mode = 2131886267;
    public final static int mtrl_picker_toggle_to_year_selection = 2131886268;
    /**
     * Four values, 2131886269 to 2131886272, are skipped before not_set.
     */
    public final static int not_set = 2131886273;
    /**
     * The offline_ names take 2131886277 to 2131886283, seven consecutive values in the order
     * declared.
     */
    public final static int offline_notification_text = 2131886277;
    public final static int offline_notification_title = 2131886278;
    public final static int offline_opt_in_confirm = 2131886279;
    public final static int offline_opt_in_confirmation = 2131886280;
    public final static int offline_opt_in_decline = 2131886281;
    public final static int offline_opt_in_message = 2131886282;
    public final static int offline_opt_in_title = 2131886283;
    public final static int password_toggle_content_description = 2131886284;
    public final static int path_password_eye = 2131886285;
    public final static int path_password_eye_mask_strike_through = 2131886286;
    public final static int path_password_eye_mask_visible = 2131886287;
    public final static int path_password_strike_through = 2131886288;
    public final static int preference_copied = 2131886289;
    /**
     * s1 to s7 hold seven consecutive values, 2131886300 to 2131886306, after a gap of ten.
     */
    public final static int s1 = 2131886300;
    public final static int s2 = 2131886301;
    public final static int s3 = 2131886302;
    public final static int s4 = 2131886303;
    public final static int s5 = 2131886304;
    public final static int s6 = 2131886305;
    public final static int s7 = 2131886306;
    public final static int search_menu_title = 2131886307;
    public final static int status_bar_notification_info_overflow = 2131886309;
    public final static int suggestion_empty_username = 2131886310;
    public final static int summary_collapsed_preference_list = 2131886311;
    public final static int v7_preference_off = 2131886314;
    /**
     * The largest value in the class is 2131886315, which sits 15597332 below Integer.MAX_VALUE
     * (2147483647), so every constant is a positive int.
     */
    public final static int v7_preference_on = 2131886315;
}
