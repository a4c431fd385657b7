/*
 * Holds a flat table of public int constants with no methods, read by other code through the field
 * names. In declaration order the values rise strictly from 2131886081 to 2131886315 and no two
 * fields share one. Most fields are set inline, but five are blank finals assigned in the static
 * block at the end, which changes how other classes compile against them. Of the 235 numbers in
 * that range, 182 belong to a field here and 53 are skipped.
 */
package app.ids;

/**
 * Declared final with no explicit constructor, so it keeps the default public one; the fields are
 * its whole content.
 */
public final class StringIds {

/**
 * From here through abc_toolbar_collapse_description the 30 values run without a gap, 2131886081
 * to 2131886110, each one more than the field above. Every inline-initialized field is a
 * compile-time constant, so the compiler copies its value into each class that reads it, and
 * changing a number here reaches those classes only after they are recompiled.
 */
public static final int Banner_Ads = 2131886081;
public static final int FULL_ADS = 2131886082;
public static final int NATIVE_ADS = 2131886083;
public static final int abc_action_bar_home_description = 2131886084;
public static final int abc_action_bar_up_description = 2131886085;
public static final int abc_action_menu_overflow_description = 2131886086;
public static final int abc_action_mode_done = 2131886087;
public static final int abc_activity_chooser_view_see_all = 2131886088;
public static final int abc_activitychooserview_choose_application = 2131886089;
public static final int abc_capital_off = 2131886090;
public static final int abc_capital_on = 2131886091;
public static final int abc_menu_alt_shortcut_label = 2131886092;
public static final int abc_menu_ctrl_shortcut_label = 2131886093;
public static final int abc_menu_delete_shortcut_label = 2131886094;
public static final int abc_menu_enter_shortcut_label = 2131886095;
public static final int abc_menu_function_shortcut_label = 2131886096;
public static final int abc_menu_meta_shortcut_label = 2131886097;
public static final int abc_menu_shift_shortcut_label = 2131886098;
public static final int abc_menu_space_shortcut_label = 2131886099;
public static final int abc_menu_sym_shortcut_label = 2131886100;
public static final int abc_prepend_shortcut_label = 2131886101;
public static final int abc_search_hint = 2131886102;
public static final int abc_searchview_description_clear = 2131886103;
public static final int abc_searchview_description_query = 2131886104;
public static final int abc_searchview_description_search = 2131886105;
public static final int abc_searchview_description_submit = 2131886106;
public static final int abc_searchview_description_voice = 2131886107;
public static final int abc_shareactionprovider_share_with = 2131886108;
public static final int abc_shareactionprovider_share_with_application = 2131886109;
public static final int abc_toolbar_collapse_description = 2131886110;
/**
 * Blank final, given 2131886112 in the static block; 2131886111, between the field above and this
 * one, belongs to no field. Being assigned there rather than inline, app_name is not a
 * compile-time constant: readers load it at run time, which triggers this class's initialization,
 * and it cannot serve as a switch case label or annotation value.
 */
public static final int app_name;
public static final int appbar_scrolling_view_behavior = 2131886113;
public static final int bottom_sheet_behavior = 2131886114;
public static final int bottomsheet_action_expand_halfway = 2131886115;
/**
 * 2131886117 falls between this field and the next and is held by none of them.
 */
public static final int categories_title = 2131886116;
public static final int character_counter_content_description = 2131886118;
public static final int character_counter_overflowed_content_description = 2131886119;
public static final int character_counter_pattern = 2131886120;
public static final int chip_text = 2131886121;
public static final int clear_text_end_icon_content_description = 2131886122;
/**
 * 2131886123 is skipped just above; from here to com_facebook_tooltip_default the 23 fields take
 * 2131886124 through 2131886146 in order.
 */
public static final int com_facebook_device_auth_instructions = 2131886124;
public static final int com_facebook_image_download_unknown_error = 2131886125;
public static final int com_facebook_internet_permission_error_message = 2131886126;
public static final int com_facebook_internet_permission_error_title = 2131886127;
public static final int com_facebook_like_button_liked = 2131886128;
public static final int com_facebook_like_button_not_liked = 2131886129;
public static final int com_facebook_loading = 2131886130;
public static final int com_facebook_loginview_cancel_action = 2131886131;
public static final int com_facebook_loginview_log_in_button = 2131886132;
public static final int com_facebook_loginview_log_in_button_continue = 2131886133;
public static final int com_facebook_loginview_log_in_button_long = 2131886134;
public static final int com_facebook_loginview_log_out_action = 2131886135;
public static final int com_facebook_loginview_log_out_button = 2131886136;
public static final int com_facebook_loginview_logged_in_as = 2131886137;
public static final int com_facebook_loginview_logged_in_using_facebook = 2131886138;
public static final int com_facebook_send_button_text = 2131886139;
public static final int com_facebook_share_button_text = 2131886140;
public static final int com_facebook_smart_device_instructions = 2131886141;
public static final int com_facebook_smart_device_instructions_or = 2131886142;
public static final int com_facebook_smart_login_confirmation_cancel = 2131886143;
public static final int com_facebook_smart_login_confirmation_continue_as = 2131886144;
public static final int com_facebook_smart_login_confirmation_title = 2131886145;
public static final int com_facebook_tooltip_default = 2131886146;
/**
 * The next two fields jump over values no field holds: 2131886147 to 2131886154 before this one,
 * and 2131886156 to 2131886164 before copy.
 */
public static final int common_google_play_services_unknown_issue = 2131886155;
public static final int copy = 2131886165;
/**
 * After a skip of 2131886166 to 2131886169, this field and both error_network_connection fields
 * get 2131886170, 2131886172 and 2131886173 in the static block, which slot between their inline
 * neighbors and keep the order ascending.
 */
public static final int error_generic_message;
public static final int error_icon_content_description = 2131886171;
public static final int error_network_connection;
public static final int error_network_connection2;
public static final int expand_button_title = 2131886174;
public static final int exposed_dropdown_menu_content_description = 2131886175;
public static final int fab_transformation_scrim_behavior = 2131886176;
public static final int fab_transformation_sheet_behavior = 2131886177;
/**
 * Eleven values, 2131886178 through 2131886188, separate this field from
 * fab_transformation_sheet_behavior.
 */
public static final int hello_blank_fragment = 2131886189;
public static final int hide_bottom_view_on_scroll_behavior = 2131886190;
public static final int icon_content_description = 2131886191;
public static final int item_view_role_description = 2131886192;
/**
 * 2131886193 is skipped just before this field.
 */
public static final int lbl_contact_us = 2131886194;
public static final int lbl_donate = 2131886195;
public static final int lbl_email = 2131886196;
public static final int lbl_menu = 2131886197;
/**
 * 2131886198 is skipped just before this field.
 */
public static final int lbl_no_notifications = 2131886199;
/**
 * 2131886200 is skipped just before this field.
 */
public static final int lbl_notification = 2131886201;
public static final int lbl_privacy_policy = 2131886202;
public static final int lbl_rate_app = 2131886203;
public static final int lbl_send = 2131886204;
public static final int lbl_settings = 2131886205;
public static final int lbl_share_app = 2131886206;
/**
 * Blank final given 2131886207 in the static block, the single value between lbl_share_app and
 * lbl_share_with, so the run stays ascending; like app_name it is read at run time rather than
 * inlined.
 */
public static final int lbl_share_txt;
public static final int lbl_share_with = 2131886208;
public static final int lbl_suggest = 2131886209;
public static final int lbl_txt = 2131886210;
public static final int lbl_type = 2131886211;
public static final int lbl_user_name = 2131886212;
/**
 * After a skip of 2131886213 and 2131886214, the 15 material_ fields run without a gap from
 * 2131886215 to 2131886229.
 */
public static final int material_clock_display_divider = 2131886215;
public static final int material_clock_toggle_content_description = 2131886216;
public static final int material_hour_selection = 2131886217;
public static final int material_hour_suffix = 2131886218;
public static final int material_minute_selection = 2131886219;
public static final int material_minute_suffix = 2131886220;
public static final int material_slider_range_end = 2131886221;
public static final int material_slider_range_start = 2131886222;
public static final int material_timepicker_am = 2131886223;
public static final int material_timepicker_clock_mode_description = 2131886224;
public static final int material_timepicker_hour = 2131886225;
public static final int material_timepicker_minute = 2131886226;
public static final int material_timepicker_pm = 2131886227;
public static final int material_timepicker_select_time = 2131886228;
public static final int material_timepicker_text_input_mode_description = 2131886229;
/**
 * 2131886230 to 2131886232 have no field; after this one the 35 mtrl_ fields continue without a
 * gap from 2131886234 to 2131886268.
 */
public static final int messenger_send_button_text = 2131886233;
public static final int mtrl_badge_numberless_content_description = 2131886234;
public static final int mtrl_chip_close_icon_content_description = 2131886235;
public static final int mtrl_exceed_max_badge_number_content_description = 2131886236;
public static final int mtrl_exceed_max_badge_number_suffix = 2131886237;
public static final int mtrl_picker_a11y_next_month = 2131886238;
public static final int mtrl_picker_a11y_prev_month = 2131886239;
public static final int mtrl_picker_announce_current_selection = 2131886240;
public static final int mtrl_picker_cancel = 2131886241;
public static final int mtrl_picker_confirm = 2131886242;
public static final int mtrl_picker_date_header_selected = 2131886243;
public static final int mtrl_picker_date_header_title = 2131886244;
public static final int mtrl_picker_date_header_unselected = 2131886245;
public static final int mtrl_picker_day_of_week_column_header = 2131886246;
public static final int mtrl_picker_invalid_format = 2131886247;
public static final int mtrl_picker_invalid_format_example = 2131886248;
public static final int mtrl_picker_invalid_format_use = 2131886249;
public static final int mtrl_picker_invalid_range = 2131886250;
public static final int mtrl_picker_navigate_to_year_description = 2131886251;
public static final int mtrl_picker_out_of_range = 2131886252;
public static final int mtrl_picker_range_header_only_end_selected = 2131886253;
public static final int mtrl_picker_range_header_only_start_selected = 2131886254;
public static final int mtrl_picker_range_header_selected = 2131886255;
public static final int mtrl_picker_range_header_title = 2131886256;
public static final int mtrl_picker_range_header_unselected = 2131886257;
public static final int mtrl_picker_save = 2131886258;
public static final int mtrl_picker_text_input_date_hint = 2131886259;
public static final int mtrl_picker_text_input_date_range_end_hint = 2131886260;
public static final int mtrl_picker_text_input_date_range_start_hint = 2131886261;
public static final int mtrl_picker_text_input_day_abbr = 2131886262;
public static final int mtrl_picker_text_input_month_abbr = 2131886263;
public static final int mtrl_picker_text_input_year_abbr = 2131886264;
public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886265;
public static final int mtrl_picker_toggle_to_day_selection = 2131886266;
public static final int mtrl_picker_toggle_to_text_input_mode = 2131886267;
public static final int mtrl_picker_toggle_to_year_selection = 2131886268;
public static final int nav_app_bar_navigate_up_description = 2131886269;
public static final int nav_app_bar_open_drawer_description = 2131886270;
/**
 * 2131886271 and 2131886272 are skipped just before this field.
 */
public static final int not_set = 2131886273;
public static final int notification_ImgDescription = 2131886274;
public static final int notification_item_msg = 2131886275;
public static final int notification_item_title = 2131886276;
/**
 * The 7 offline_ fields take 2131886277 through 2131886283 in order.
 */
public static final int offline_notification_text = 2131886277;
public static final int offline_notification_title = 2131886278;
public static final int offline_opt_in_confirm = 2131886279;
public static final int offline_opt_in_confirmation = 2131886280;
public static final int offline_opt_in_decline = 2131886281;
public static final int offline_opt_in_message = 2131886282;
public static final int offline_opt_in_title = 2131886283;
public static final int password_toggle_content_description = 2131886284;
public static final int path_password_eye = 2131886285;
public static final int path_password_eye_mask_strike_through = 2131886286;
public static final int path_password_eye_mask_visible = 2131886287;
public static final int path_password_strike_through = 2131886288;
public static final int preference_copied = 2131886289;
/**
 * 2131886290 is the single value skipped before this field.
 */
public static final int promotion_title = 2131886291;
/**
 * 2131886292 to 2131886294 are skipped before this field.
 */
public static final int rate_dialog_msg = 2131886295;
public static final int rate_dialog_title = 2131886296;
/**
 * s1 through s7 hold consecutive values 2131886300 to 2131886306, after a skip of 2131886297 to
 * 2131886299.
 */
public static final int s1 = 2131886300;
public static final int s2 = 2131886301;
public static final int s3 = 2131886302;
public static final int s4 = 2131886303;
public static final int s5 = 2131886304;
public static final int s6 = 2131886305;
public static final int s7 = 2131886306;
public static final int search_menu_title = 2131886307;
/**
 * 2131886308 has no field; from here the values stay contiguous up to 2131886315, the largest in
 * the class.
 */
public static final int status_bar_notification_info_overflow = 2131886309;
public static final int suggestion_empty_username = 2131886310;
public static final int summary_collapsed_preference_list = 2131886311;
public static final int update_dialog_msg = 2131886312;
public static final int update_dialog_title = 2131886313;
public static final int v7_preference_off = 2131886314;
public static final int v7_preference_on = 2131886315;

    static {
        // Runs once during class initialization, which completes before any outside read of these
        // five fields returns, so callers never see the default 0; no assignment depends on
        // another, so their order here does not matter.
        app_name = 2131886112;
        error_generic_message = 2131886170;
        error_network_connection = 2131886172;
        error_network_connection2 = 2131886173;
        lbl_share_txt = 2131886207;
    }
}
