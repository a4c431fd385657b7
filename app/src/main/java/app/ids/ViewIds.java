/*
 * Holds a fixed table of named int ids: first in groups by screen-style prefix such as
 * notification_, add_suggestion_, contact_us_, privacy_policy_ and extra_page_, then in one long
 * flat list. Fields get their values in one of two ways. Those with a value in the declaration are
 * compile-time constants, which javac copies into every class that reads them. The blank finals
 * get their single assignment in the static initializer at the end and are read from this class at
 * run time. There are no methods and no mutable state; callers only read the fields.
 */
package app.ids;

/**
 * Final fields that store view ids
 */
public final class ViewIds {

    /**
     * Blank final, set to 2131362146 in the static block. It sits right after
     * menuDashboardFragment 2131362143, menu_btn 2131362144 and menu_dashboard_adsLayout
     * 2131362145. Because it is not a constant variable, reading it from another class triggers
     * initialization of ViewIds, and it cannot appear as a switch case label.
     */
    public final static int menu_dashboard_toolbar;
    /**
     * This is initialized inline, so it is a constant variable and can be used in a switch case
     * label or an annotation. Its value is copied into callers when they are compiled, so changing
     * the number here has no effect on a caller until that caller is recompiled.
     */
    public final static int menu_dashboard_adsLayout = 2131362145;
    /**
     * The notification_ fields declared here and further down use every value from 2131362193 to
     * 2131362208, sixteen values for sixteen fields. Inline and block-assigned fields are mixed
     * inside that run. For example, notification_item is 2131362196 (block),
     * notification_item_icon is 2131362198 (inline) and notification_item_img is 2131362199
     * (block). Moving a field from one form to the other must keep its number.
     */
    public final static int notification_recyclerview;
    public final static int notification_item;
    public final static int notification_item_title;
    public final static int notification_item_body;
    public final static int notification_item_img;
    /**
     * Source order does not follow value order. icon is 2131362198, text is 2131362201 and
     * next_icon is 2131362200, so a maintainer must not infer one id from the position of another.
     * These three are inline constants, while the title, body and img fields above are
     * block-assigned.
     */
    public final static int notification_item_icon = 2131362198;
    public final static int notification_item_text = 2131362201;
    public final static int notification_item_next_icon = 2131362200;
    /**
     * progressbar (2131362206), no_content_layout (2131362205), toolbar (2131362208) and adsLayout
     * (2131362193) are all assigned in the static block. Code that branches on these ids has to
     * use if/else comparisons rather than switch case labels, which would not compile.
     */
    public final static int notification_progressbar;
    public final static int notification_no_content_layout;
    public final static int notification_toolbar;
    public final static int notification_adsLayout;

    /**
     * All seven add_suggestion_ fields are blank finals assigned in the static block, so none of
     * them can be a case label. Their values run 2131361885 to 2131361891, one apart, in
     * alphabetical order of suffix. btn is 2131361885 and username_edittext is 2131361891. In the
     * declaration order shown here the values jump around: type_spinner comes first but is
     * 2131361890.
     */
    public final static int add_suggestion_type_spinner;
    public final static int add_suggestion_btn;
    public final static int add_suggestion_username_edittext;
    public final static int add_suggestion_email_edittext;
    public final static int add_suggestion_txt_edittext;
    public final static int add_suggestion_msg_error;
    public final static int add_suggestion_progressbar;
    /**
     * This is the only inline field among the suggestion_ ones. Its value 2131362371 falls between
     * suggestion_adsLayout 2131362370 and suggestion_toolbar 2131362372, which are both set in the
     * static block. Together with suggestionFragment 2131362369, these four form one continuous
     * run.
     */
    public final static int suggestion_content_view = 2131362371;
    public final static int suggestion_adsLayout;
    public final static int suggestion_toolbar;
    /**
     * The row fields use the shorter prefix suggest_, not suggestion_, so a search by one prefix
     * misses the other. suggest_item is 2131362365, set in the block. Its icon 2131362366,
     * next_icon 2131362367 and text 2131362368 are inline and directly follow it.
     */
    public final static int suggest_item;
    public final static int suggest_item_icon = 2131362366;
    public final static int suggest_item_text = 2131362368;
    public final static int suggest_item_next_icon = 2131362367;

    /**
     * rate_app_item is 2131362247, assigned in the static block. Its icon 2131362248 and text
     * 2131362249 are inline and follow it by one and two.
     */
    public final static int rate_app_item;
    public final static int rate_app_item_icon = 2131362248;
    public final static int rate_app_item_text = 2131362249;
    /**
     * share_app_item is 2131362325, set in the block, with inline icon 2131362326 and text
     * 2131362327. This run starts right after settings_toolbar 2131362324, so the share_ and
     * settings_ numbers are adjacent even though they are declared apart.
     */
    public final static int share_app_item;
    public final static int share_app_item_icon = 2131362326;
    public final static int share_app_item_text = 2131362327;

    /**
     * These four notification_ fields are inline, and their values 2131362194 to 2131362204 fill
     * gaps left between the block-assigned notification_ fields declared earlier. For example,
     * content_layout 2131362195 sits between notification_adsLayout 2131362193 and
     * notification_item 2131362196. Grouping in source does not reflect grouping by value.
     */
    public final static int notification_main_column_container = 2131362204;
    public final static int notification_main_column = 2131362203;
    public final static int notification_content_layout = 2131362195;
    public final static int notification_background = 2131362194;

    /**
     * Both content fields are inline: scroll_view is 2131362322 and content_view is 2131362323.
     * They are bracketed by settings_adsLayout 2131362321 and settings_toolbar 2131362324, which
     * are assigned in the block. settingsFragment 2131362320 begins this run.
     */
    public final static int settings_content_scroll_view = 2131362322;
    public final static int settings_content_view = 2131362323;
    /**
     * Blank final assigned 2131362324 in the static block. Like the other *_toolbar fields in
     * these groups, it is read at run time and cannot be a case label.
     */
    public final static int settings_toolbar;
    public final static int settings_adsLayout;

    /**
     * The contact_us_ values run from 2131361968 (adsLayout) to 2131361974 (toolbar), directly
     * after contactUsFragment 2131361967. Of these, content_view 2131361969 is inline, and so are
     * the item icon, next_icon and text.
     */
    public final static int contact_us_content_view = 2131361969;
    public final static int contact_us_toolbar;
    /**
     * contact_us_item is 2131361970, from the block. The inline fields below are declared
     * text-first, but icon is lowest at 2131361971, then next_icon at 2131361972 and text at
     * 2131361973.
     */
    public final static int contact_us_item;
    public final static int contact_us_item_text = 2131361973;
    public final static int contact_us_item_icon = 2131361971;
    public final static int contact_us_item_next_icon = 2131361972;
    public final static int contact_us_adsLayout;

    /**
     * webview, toolbar and progress are all set in the static block. In this declaration order
     * their values descend: 2131362238, 2131362237, 2131362236.
     */
    public final static int privacy_policy_webview;
    public final static int privacy_policy_toolbar;
    public final static int privacy_policy_progress;
    /**
     * privacy_policy_item is 2131362232, from the block. Its inline icon 2131362233, next_icon
     * 2131362234 and text 2131362235 follow in that order. This is the same
     * item-then-icon-then-next-then-text numbering seen in the suggest_ and contact_us_ rows.
     */
    public final static int privacy_policy_item;
    public final static int privacy_policy_item_icon = 2131362233;
    public final static int privacy_policy_item_text = 2131362235;
    public final static int privacy_policy_item_next_icon = 2131362234;
    public final static int privacy_policy_adsLayout;

    /**
     * Two prefixes, donation_ and donate_, share one run of values from donateFragment 2131362011
     * to donation_webview 2131362019. The donate_ row ids 2131362012 to 2131362015 come first, and
     * the donation_ ids 2131362016 to 2131362019 follow.
     */
    public final static int donation_progress;
    public final static int donation_toolbar;
    public final static int donation_webview;
    /**
     * Of the eight *_adsLayout fields in these groups, only this one and menu_dashboard_adsLayout
     * are inline constants. The other six are blank finals set in the static block, so code that
     * treats the ads layouts alike cannot put all of them in one switch.
     */
    public final static int donation_adsLayout = 2131362016;
    public final static int donate_item;
    public final static int donate_item_icon = 2131362013;
    public final static int donate_item_text = 2131362015;
    public final static int donate_item_next_icon = 2131362014;

    /**
     * Every extra_page_ field except next_icon is a blank final. Their values run from 2131362041
     * (adsLayout) to 2131362048 (webview), right after extraPageFragment 2131362040.
     */
    public final static int extra_page_toolbar;
    public final static int extra_page_item;
    public final static int extra_page_item_icon;
    public final static int extra_page_item_text;
    /**
     * This inline value 2131362044 lies between item_icon 2131362043 and item_text 2131362045,
     * which are both set in the block. Within this one row, a switch could match next_icon but
     * neither icon nor text.
     */
    public final static int extra_page_item_next_icon = 2131362044;
    public final static int extra_page_adsLayout;
    public final static int extra_page_webview;
    public final static int extra_page_progress;

    /**
     * From here on the fields form one flat list. Only five of them are left blank and get their
     * values in the static block: action_MenuDashboardFragment_to_ donate, notification,
     * privacyPolicy and suggestion, and action_menuDashboardFragment_to_extraPageFragment. All the
     * other fields below carry their value in the declaration.
     */
    public final static int asConfigured = 2131361901;
    /**
     * Declaration order here does not follow value order. asConfigured is 2131361901 but is
     * declared before BOTTOM_END 2131361793, so lookups must go by name and never by neighbouring
     * position.
     */
    public final static int BOTTOM_END = 2131361793;
    public final static int BOTTOM_START = 2131361794;
    public final static int NO_DEBUG = 2131361798;
    public final static int SHOW_ALL = 2131361800;
    public final static int SHOW_PATH = 2131361801;
    public final static int SHOW_PROGRESS = 2131361802;
    public final static int TOP_END = 2131361804;
    public final static int TOP_START = 2131361805;
    public final static int accelerate = 2131361806;
    public final static int accessibility_action_clickable_span = 2131361807;
    /**
     * The digits in these names do not give the offset. _0 is 2131361808 and _1 is 2131361809, but
     * _10 is 2131361810 while _2 is 2131361820, because the values follow the names in text order.
     * The thirty-two fields cover 2131361808 to 2131361839 with no gaps, but no id can be computed
     * as a base plus N.
     */
    public final static int accessibility_custom_action_0 = 2131361808;
    public final static int accessibility_custom_action_1 = 2131361809;
    public final static int accessibility_custom_action_10 = 2131361810;
    public final static int accessibility_custom_action_11 = 2131361811;
    public final static int accessibility_custom_action_12 = 2131361812;
    public final static int accessibility_custom_action_13 = 2131361813;
    public final static int accessibility_custom_action_14 = 2131361814;
    public final static int accessibility_custom_action_15 = 2131361815;
    public final static int accessibility_custom_action_16 = 2131361816;
    public final static int accessibility_custom_action_17 = 2131361817;
    public final static int accessibility_custom_action_18 = 2131361818;
    public final static int accessibility_custom_action_19 = 2131361819;
    public final static int accessibility_custom_action_2 = 2131361820;
    public final static int accessibility_custom_action_20 = 2131361821;
    public final static int accessibility_custom_action_21 = 2131361822;
    public final static int accessibility_custom_action_22 = 2131361823;
    public final static int accessibility_custom_action_23 = 2131361824;
    public final static int accessibility_custom_action_24 = 2131361825;
    public final static int accessibility_custom_action_25 = 2131361826;
    public final static int accessibility_custom_action_26 = 2131361827;
    public final static int accessibility_custom_action_27 = 2131361828;
    public final static int accessibility_custom_action_28 = 2131361829;
    public final static int accessibility_custom_action_29 = 2131361830;
    public final static int accessibility_custom_action_3 = 2131361831;
    public final static int accessibility_custom_action_30 = 2131361832;
    public final static int accessibility_custom_action_31 = 2131361833;
    public final static int accessibility_custom_action_4 = 2131361834;
    public final static int accessibility_custom_action_5 = 2131361835;
    public final static int accessibility_custom_action_6 = 2131361836;
    public final static int accessibility_custom_action_7 = 2131361837;
    public final static int accessibility_custom_action_8 = 2131361838;
    public final static int accessibility_custom_action_9 = 2131361839;
    public final static int action0 = 2131361840;
    /**
     * The six action_MenuDashboardFragment_to_ fields use 2131361841 to 2131361846, one each. Only
     * _to_contactUsFragment (2131361841) and _to_settingsFragment (2131361845) are inline, so only
     * those two can be switch cases. The donate, notification, privacyPolicy and suggestion ones
     * are blank finals.
     */
    public final static int action_MenuDashboardFragment_to_contactUsFragment = 2131361841;
    /**
     * Declared without a value. It gets 2131361842 in the static block, and this field and the
     * next two fill the run between 2131361841 and 2131361845.
     */
    public final static int action_MenuDashboardFragment_to_donateFragment;
    public final static int action_MenuDashboardFragment_to_notificationFragment;
    public final static int action_MenuDashboardFragment_to_privacyPolicyFragment;
    public final static int action_MenuDashboardFragment_to_settingsFragment = 2131361845;
    public final static int action_MenuDashboardFragment_to_suggestionFragment;
    /**
     * action_bar through action_bar_title use seven values one apart, 2131361850 to 2131361856.
     * The list is not gap-free, though: action_context_bar is 2131361858 and action_divider is
     * 2131361860, so no arithmetic between neighbours is reliable.
     */
    public final static int action_bar = 2131361850;
    public final static int action_bar_activity_content = 2131361851;
    public final static int action_bar_container = 2131361852;
    public final static int action_bar_root = 2131361853;
    public final static int action_bar_spinner = 2131361854;
    public final static int action_bar_subtitle = 2131361855;
    public final static int action_bar_title = 2131361856;
    public final static int action_container = 2131361857;
    public final static int action_context_bar = 2131361858;
    public final static int action_divider = 2131361860;
    public final static int action_image = 2131361863;
    /**
     * The lowercase m makes this a different identifier from the action_MenuDashboardFragment_
     * fields above. Java names are case-sensitive, so writing either spelling the other way fails
     * to compile. Its value 2131361864 comes from the static block and is outside the 2131361841
     * to 2131361846 run.
     */
    public final static int action_menuDashboardFragment_to_extraPageFragment;
    public final static int action_menu_divider = 2131361865;
    public final static int action_menu_presenter = 2131361866;
    public final static int action_mode_bar = 2131361867;
    public final static int action_mode_bar_stub = 2131361868;
    public final static int action_mode_close_button = 2131361869;
    public final static int action_text = 2131361871;
    public final static int actions = 2131361872;
    public final static int activity_chooser_view_content = 2131361873;
    public final static int add = 2131361884;
    public final static int alertTitle = 2131361894;
    public final static int aligned = 2131361895;
    public final static int animateToEnd = 2131361898;
    public final static int animateToStart = 2131361899;
    public final static int async = 2131361902;
    public final static int auto = 2131361903;
    public final static int autoComplete = 2131361904;
    public final static int autoCompleteToEnd = 2131361905;
    public final static int autoCompleteToStart = 2131361906;
    public final static int automatic = 2131361907;
    public final static int back = 2131361908;
    public final static int barrier = 2131361909;
    public final static int baseline = 2131361910;
    public final static int blocking = 2131361913;
    public final static int bottom = 2131361914;
    public final static int bounce = 2131361916;
    public final static int box_count = 2131361917;
    public final static int browser_actions_header_text = 2131361918;
    public final static int browser_actions_menu_item_icon = 2131361919;
    public final static int browser_actions_menu_item_text = 2131361920;
    public final static int browser_actions_menu_items = 2131361921;
    public final static int browser_actions_menu_view = 2131361922;
    public final static int button = 2131361923;
    public final static int buttonPanel = 2131361924;
    public final static int cancel_action = 2131361926;
    public final static int cancel_button = 2131361927;
    public final static int center = 2131361935;
    public final static int chain = 2131361938;
    public final static int checkbox = 2131361940;
    public final static int checked = 2131361941;
    public final static int chip = 2131361942;
    /**
     * chip1 to chip3 are 2131361943 to 2131361945, directly after chip 2131361942.
     */
    public final static int chip1 = 2131361943;
    public final static int chip2 = 2131361944;
    public final static int chip3 = 2131361945;
    public final static int chip_group = 2131361946;
    public final static int chronometer = 2131361947;
    public final static int circle_center = 2131361948;
    public final static int clear_text = 2131361949;
    public final static int clockwise = 2131361952;
    public final static int com_facebook_body_frame = 2131361955;
    public final static int com_facebook_button_xout = 2131361956;
    public final static int com_facebook_device_auth_instructions = 2131361957;
    public final static int com_facebook_fragment_container = 2131361958;
    public final static int com_facebook_login_fragment_progress_bar = 2131361959;
    public final static int com_facebook_smart_instructions_0 = 2131361960;
    public final static int com_facebook_smart_instructions_or = 2131361961;
    public final static int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361962;
    public final static int com_facebook_tooltip_bubble_view_text_body = 2131361963;
    public final static int com_facebook_tooltip_bubble_view_top_pointer = 2131361964;
    public final static int confirm_button = 2131361965;
    public final static int confirmation_code = 2131361966;
    /**
     * Screen ids like this one are separate from the action_ ids that lead to them.
     * contactUsFragment is 2131361967, while action_MenuDashboardFragment_to_contactUsFragment is
     * 2131361841. Both are plain int, so passing one where the other is expected still compiles.
     */
    public final static int contactUsFragment = 2131361967;
    public final static int container = 2131361975;
    public final static int content = 2131361979;
    public final static int contentPanel = 2131361980;
    public final static int contiguous = 2131361981;
    public final static int coordinator = 2131361982;
    public final static int cos = 2131361983;
    public final static int counterclockwise = 2131361984;
    public final static int custom = 2131361985;
    public final static int customPanel = 2131361986;
    public final static int cut = 2131361987;
    public final static int date_picker_actions = 2131361991;
    public final static int decelerate = 2131361992;
    public final static int decelerateAndComplete = 2131361993;
    public final static int decor_content_parent = 2131361994;
    public final static int default_activity_button = 2131361995;
    public final static int deltaRelative = 2131361996;
    public final static int design_bottom_sheet = 2131361998;
    public final static int design_menu_item_action_area = 2131361999;
    public final static int design_menu_item_action_area_stub = 2131362000;
    public final static int design_menu_item_text = 2131362001;
    public final static int design_navigation_view = 2131362002;
    public final static int dialog_button = 2131362003;
    public final static int disjoint = 2131362009;
    public final static int display_always = 2131362010;
    /**
     * donateFragment 2131362011 is inline, unlike the route
     * action_MenuDashboardFragment_to_donateFragment, which is 2131361842 and is assigned at class
     * initialization.
     */
    public final static int donateFragment = 2131362011;
    public final static int dragDown = 2131362020;
    public final static int dragEnd = 2131362021;
    public final static int dragLeft = 2131362022;
    public final static int dragRight = 2131362023;
    public final static int dragStart = 2131362024;
    public final static int dragUp = 2131362025;
    public final static int dropdown_menu = 2131362026;
    public final static int easeIn = 2131362027;
    public final static int easeInOut = 2131362028;
    public final static int easeOut = 2131362029;
    public final static int edit_query = 2131362030;
    public final static int elastic = 2131362031;
    public final static int end = 2131362032;
    public final static int endToStart = 2131362033;
    public final static int end_padder = 2131362034;
    public final static int expand_activities_button = 2131362038;
    public final static int expanded_menu = 2131362039;
    public final static int extraPageFragment = 2131362040;
    public final static int fade = 2131362049;
    public final static int favorite_btn = 2131362053;
    public final static int fill = 2131362057;
    public final static int filled = 2131362060;
    public final static int fixed = 2131362062;
    public final static int flip = 2131362063;
    public final static int floating = 2131362064;
    public final static int forever = 2131362068;
    public final static int fragment_container_view_tag = 2131362069;
    public final static int ghost_view = 2131362070;
    public final static int ghost_view_holder = 2131362071;
    public final static int gone = 2131362072;
    public final static int group_divider = 2131362075;
    public final static int guideline = 2131362078;
    public final static int header_title = 2131362079;
    public final static int home = 2131362081;
    public final static int honorRequest = 2131362083;
    public final static int icon = 2131362084;
    public final static int icon_frame = 2131362085;
    public final static int icon_group = 2131362086;
    public final static int ignore = 2131362089;
    public final static int ignoreRequest = 2131362090;
    public final static int image = 2131362091;
    public final static int imgBack = 2131362092;
    public final static int imgSearch = 2131362093;
    public final static int info = 2131362094;
    public final static int inline = 2131362095;
    public final static int invisible = 2131362096;
    public final static int inward = 2131362097;
    public final static int italic = 2131362098;
    public final static int item_touch_helper_previous_elevation = 2131362099;
    public final static int jumpToEnd = 2131362103;
    public final static int jumpToStart = 2131362104;
    public final static int labelGroup = 2131362105;
    public final static int labeled = 2131362106;
    public final static int large = 2131362107;
    public final static int largeLabel = 2131362108;
    public final static int layout = 2131362109;
    public final static int layoutContainer = 2131362110;
    public final static int left = 2131362111;
    public final static int leftToRight = 2131362112;
    /**
     * Name digits do not give spacing here either: line1 is 2131362114 and line3 is 2131362115,
     * only one apart.
     */
    public final static int line1 = 2131362114;
    public final static int line3 = 2131362115;
    public final static int linear = 2131362116;
    public final static int listMode = 2131362117;
    public final static int list_item = 2131362118;
    public final static int lll = 2131362119;
    public final static int masked = 2131362122;
    public final static int material_clock_display = 2131362123;
    public final static int material_clock_face = 2131362124;
    public final static int material_clock_hand = 2131362125;
    public final static int material_clock_period_am_button = 2131362126;
    public final static int material_clock_period_pm_button = 2131362127;
    public final static int material_clock_period_toggle = 2131362128;
    public final static int material_hour_text_input = 2131362129;
    public final static int material_hour_tv = 2131362130;
    public final static int material_label = 2131362131;
    public final static int material_minute_text_input = 2131362132;
    public final static int material_minute_tv = 2131362133;
    public final static int material_textinput_timepicker = 2131362134;
    public final static int material_timepicker_cancel_button = 2131362135;
    public final static int material_timepicker_container = 2131362136;
    public final static int material_timepicker_edit_text = 2131362137;
    public final static int material_timepicker_mode_button = 2131362138;
    public final static int material_timepicker_ok_button = 2131362139;
    public final static int material_timepicker_view = 2131362140;
    public final static int material_value_index = 2131362141;
    public final static int media_actions = 2131362142;
    /**
     * menuDashboardFragment 2131362143 opens the run that continues with menu_btn 2131362144,
     * menu_dashboard_adsLayout 2131362145 and menu_dashboard_toolbar 2131362146.
     */
    public final static int menuDashboardFragment = 2131362143;
    public final static int menu_btn = 2131362144;
    public final static int message = 2131362147;
    public final static int messenger_send_button = 2131362148;
    public final static int middle = 2131362149;
    public final static int mini = 2131362150;
    public final static int month_grid = 2131362151;
    public final static int month_navigation_bar = 2131362152;
    public final static int month_navigation_fragment_toggle = 2131362153;
    public final static int month_navigation_next = 2131362154;
    public final static int month_navigation_previous = 2131362155;
    public final static int month_title = 2131362156;
    public final static int motion_base = 2131362157;
    public final static int mtrl_anchor_parent = 2131362158;
    public final static int mtrl_calendar_day_selector_frame = 2131362159;
    public final static int mtrl_calendar_days_of_week = 2131362160;
    public final static int mtrl_calendar_frame = 2131362161;
    public final static int mtrl_calendar_main_pane = 2131362162;
    public final static int mtrl_calendar_months = 2131362163;
    public final static int mtrl_calendar_selection_frame = 2131362164;
    public final static int mtrl_calendar_text_input_frame = 2131362165;
    public final static int mtrl_calendar_year_selector_frame = 2131362166;
    public final static int mtrl_card_checked_layer_id = 2131362167;
    public final static int mtrl_child_content_container = 2131362168;
    public final static int mtrl_internal_children_alpha_tag = 2131362169;
    public final static int mtrl_motion_snapshot_view = 2131362170;
    public final static int mtrl_picker_fullscreen = 2131362171;
    public final static int mtrl_picker_header = 2131362172;
    public final static int mtrl_picker_header_selection_text = 2131362173;
    public final static int mtrl_picker_header_title_and_selection = 2131362174;
    public final static int mtrl_picker_header_toggle = 2131362175;
    public final static int mtrl_picker_text_input_date = 2131362176;
    public final static int mtrl_picker_text_input_range_end = 2131362177;
    public final static int mtrl_picker_text_input_range_start = 2131362178;
    public final static int mtrl_picker_title_text = 2131362179;
    public final static int mtrl_view_tag_bottom_padding = 2131362180;
    public final static int multiply = 2131362181;
    public final static int nav_controller_view_tag = 2131362182;
    public final static int nav_host_fragment_container = 2131362183;
    public final static int nav_tracking = 2131362184;
    public final static int navigation_header_container = 2131362185;
    public final static int never_display = 2131362187;
    public final static int noInternetLayout = 2131362188;
    public final static int none = 2131362190;
    public final static int normal = 2131362191;
    public final static int notificationFragment = 2131362192;
    public final static int off = 2131362209;
    public final static int on = 2131362210;
    public final static int open_graph = 2131362211;
    public final static int outline = 2131362212;
    public final static int outward = 2131362213;
    public final static int packed = 2131362214;
    public final static int page = 2131362215;
    public final static int parallax = 2131362216;
    public final static int parent = 2131362217;
    public final static int parentPanel = 2131362218;
    public final static int parentRelative = 2131362219;
    public final static int parent_matrix = 2131362220;
    public final static int password_toggle = 2131362221;
    public final static int path = 2131362222;
    public final static int pathRelative = 2131362223;
    public final static int pb_loading_indicator = 2131362224;
    public final static int percent = 2131362226;
    public final static int pin = 2131362227;
    public final static int position = 2131362228;
    public final static int postLayout = 2131362229;
    public final static int privacyPolicyFragment = 2131362230;
    public final static int progress_bar = 2131362239;
    public final static int progress_circular = 2131362240;
    public final static int progress_horizontal = 2131362241;
    public final static int radio = 2131362246;
    public final static int recipes_search_edittxt = 2131362274;
    public final static int rectangles = 2131362275;
    public final static int recycler_view = 2131362276;
    public final static int reverseSawtooth = 2131362277;
    public final static int right = 2131362278;
    public final static int rightToLeft = 2131362279;
    public final static int right_icon = 2131362280;
    public final static int right_side = 2131362281;
    public final static int rounded = 2131362282;
    public final static int row_index_key = 2131362283;
    public final static int save_non_transition_alpha = 2131362284;
    public final static int save_overlay_view = 2131362285;
    public final static int sawtooth = 2131362286;
    public final static int scale = 2131362287;
    public final static int screen = 2131362288;
    public final static int scrollIndicatorDown = 2131362290;
    public final static int scrollIndicatorUp = 2131362291;
    public final static int scrollView = 2131362292;
    public final static int scrollable = 2131362293;
    public final static int search = 2131362294;
    public final static int search_badge = 2131362296;
    public final static int search_bar = 2131362297;
    public final static int search_button = 2131362298;
    public final static int search_close_btn = 2131362299;
    public final static int search_edit_frame = 2131362300;
    public final static int search_go_btn = 2131362301;
    public final static int search_mag_icon = 2131362302;
    public final static int search_plate = 2131362305;
    public final static int search_src_text = 2131362312;
    public final static int search_voice_btn = 2131362313;
    public final static int seekbar = 2131362314;
    public final static int seekbar_value = 2131362315;
    public final static int select_dialog_listview = 2131362316;
    public final static int selected = 2131362317;
    public final static int selection_type = 2131362318;
    public final static int settingsFragment = 2131362320;
    public final static int shortcut = 2131362328;
    public final static int sin = 2131362332;
    public final static int slide = 2131362334;
    public final static int small = 2131362335;
    public final static int smallLabel = 2131362336;
    public final static int snackbar_action = 2131362337;
    public final static int snackbar_text = 2131362338;
    public final static int spacer = 2131362341;
    public final static int spinner = 2131362342;
    public final static int spline = 2131362344;
    public final static int split_action_bar = 2131362345;
    public final static int spread = 2131362346;
    public final static int spread_inside = 2131362347;
    public final static int square = 2131362348;
    public final static int src_atop = 2131362349;
    public final static int src_in = 2131362350;
    public final static int src_over = 2131362351;
    public final static int standard = 2131362352;
    public final static int start = 2131362353;
    public final static int startHorizontal = 2131362354;
    public final static int startToEnd = 2131362355;
    public final static int startVertical = 2131362356;
    public final static int staticLayout = 2131362357;
    public final static int staticPostLayout = 2131362358;
    public final static int status_bar_latest_event_content = 2131362359;
    public final static int stop = 2131362360;
    public final static int stretch = 2131362361;
    /**
     * This toolbar id is inline at 2131362362. That sets it apart from the grouped *_toolbar
     * fields above, all of which are blank finals set in the static block.
     */
    public final static int subcategories_toolbar = 2131362362;
    public final static int submenuarrow = 2131362363;
    public final static int submit_area = 2131362364;
    /**
     * Every *Fragment field in this list is inline. That covers contactUs, donate, extraPage,
     * menuDashboard, notification, privacyPolicy, settings and suggestion, so all eight can be
     * used where a constant expression is required.
     */
    public final static int suggestionFragment = 2131362369;
    public final static int switchWidget = 2131362373;
    public final static int tabMode = 2131362374;
    public final static int tag_accessibility_actions = 2131362375;
    public final static int tag_accessibility_clickable_spans = 2131362376;
    public final static int tag_accessibility_heading = 2131362377;
    public final static int tag_accessibility_pane_title = 2131362378;
    public final static int tag_screen_reader_focusable = 2131362379;
    public final static int tag_transition_group = 2131362380;
    public final static int tag_unhandled_key_event_manager = 2131362381;
    public final static int tag_unhandled_key_listeners = 2131362382;
    public final static int test_checkbox_android_button_tint = 2131362383;
    public final static int test_checkbox_app_button_tint = 2131362384;
    public final static int test_radiobutton_android_button_tint = 2131362385;
    public final static int test_radiobutton_app_button_tint = 2131362386;
    /**
     * text is 2131362387 and text2 is 2131362388, but textSpacerNoButtons is 2131362390, so the
     * numbering skips a value here.
     */
    public final static int text = 2131362387;
    public final static int text2 = 2131362388;
    public final static int textSpacerNoButtons = 2131362390;
    public final static int textSpacerNoTitle = 2131362391;
    public final static int text_input_end_icon = 2131362394;
    public final static int text_input_error_icon = 2131362395;
    public final static int text_input_start_icon = 2131362396;
    public final static int textinput_counter = 2131362397;
    public final static int textinput_error = 2131362398;
    public final static int textinput_helper_text = 2131362399;
    public final static int textinput_placeholder = 2131362400;
    public final static int textinput_prefix_text = 2131362401;
    public final static int textinput_suffix_text = 2131362402;
    public final static int time = 2131362403;
    public final static int title = 2131362404;
    public final static int titleDividerNoCustom = 2131362405;
    public final static int title_template = 2131362406;
    public final static int toolbarTitle = 2131362408;
    public final static int top = 2131362409;
    public final static int topPanel = 2131362410;
    public final static int touch_outside = 2131362411;
    public final static int transition_current_scene = 2131362414;
    public final static int transition_layout_save = 2131362415;
    public final static int transition_position = 2131362416;
    public final static int transition_scene_layoutid_cache = 2131362417;
    public final static int transition_transform = 2131362418;
    public final static int triangle = 2131362419;
    public final static int unchecked = 2131362420;
    public final static int uniform = 2131362421;
    public final static int unknown = 2131362422;
    public final static int unlabeled = 2131362423;
    public final static int up = 2131362424;
    public final static int view_offset_helper = 2131362428;
    public final static int visible = 2131362429;
    public final static int visible_removing_fragment_view_tag = 2131362430;
    public final static int withinBounds = 2131362433;
    public final static int wrap = 2131362434;
    public final static int wrap_content = 2131362435;
    public final static int zero_corner_chip = 2131362436;

    static {
        // The static block runs once, when ViewIds is initialized. Java requires each blank final
        // to be assigned here exactly once: declaring a new field without a value and leaving it
        // out of this block is a compile error, and so is assigning a field that already has an
        // inline value. Entries are in name order, and their values rise from top to bottom.
        // Inserting a new field by its value keeps that order.
        action_MenuDashboardFragment_to_donateFragment = 2131361842;
        action_MenuDashboardFragment_to_notificationFragment = 2131361843;
        action_MenuDashboardFragment_to_privacyPolicyFragment = 2131361844;
        action_MenuDashboardFragment_to_suggestionFragment = 2131361846;
        action_menuDashboardFragment_to_extraPageFragment = 2131361864;
        add_suggestion_btn = 2131361885;
        add_suggestion_email_edittext = 2131361886;
        add_suggestion_msg_error = 2131361887;
        add_suggestion_progressbar = 2131361888;
        add_suggestion_txt_edittext = 2131361889;
        add_suggestion_type_spinner = 2131361890;
        add_suggestion_username_edittext = 2131361891;
        // contact_us_ has only these three block-assigned fields: adsLayout 2131361968, item
        // 2131361970 and toolbar 2131361974. The inline content_view 2131361969 and the item icon,
        // next_icon and text fill the values between them.
        contact_us_adsLayout = 2131361968;
        contact_us_item = 2131361970;
        contact_us_toolbar = 2131361974;
        // donate_item 2131362012 is followed by the three donation_ fields 2131362017 to
        // 2131362019. The inline donate_item_ and donation_adsLayout ids fill 2131362013 to
        // 2131362016.
        donate_item = 2131362012;
        donation_progress = 2131362017;
        donation_toolbar = 2131362018;
        donation_webview = 2131362019;
        // Seven of the eight extra_page_ fields are assigned here, from 2131362041 to 2131362048.
        // The skipped value 2131362044 belongs to the inline extra_page_item_next_icon.
        extra_page_adsLayout = 2131362041;
        extra_page_item = 2131362042;
        extra_page_item_icon = 2131362043;
        extra_page_item_text = 2131362045;
        extra_page_progress = 2131362046;
        extra_page_toolbar = 2131362047;
        extra_page_webview = 2131362048;
        menu_dashboard_toolbar = 2131362146;
        // Nine notification_ fields are assigned here, from 2131362193 to 2131362208. The seven
        // inline ones fill the rest, which gives sixteen values for sixteen fields in that run.
        notification_adsLayout = 2131362193;
        notification_item = 2131362196;
        notification_item_body = 2131362197;
        notification_item_img = 2131362199;
        notification_item_title = 2131362202;
        notification_no_content_layout = 2131362205;
        notification_progressbar = 2131362206;
        notification_recyclerview = 2131362207;
        notification_toolbar = 2131362208;
        // All five privacy_policy_ blank finals are set here. adsLayout and item come first at
        // 2131362231 and 2131362232; progress, toolbar and webview come last at 2131362236 to
        // 2131362238. The inline item icon, next_icon and text take 2131362233 to 2131362235.
        privacy_policy_adsLayout = 2131362231;
        privacy_policy_item = 2131362232;
        privacy_policy_progress = 2131362236;
        privacy_policy_toolbar = 2131362237;
        privacy_policy_webview = 2131362238;
        rate_app_item = 2131362247;
        // settings_adsLayout 2131362321 and settings_toolbar 2131362324 bracket the inline
        // settings content ids 2131362322 and 2131362323. share_app_item 2131362325 then directly
        // follows.
        settings_adsLayout = 2131362321;
        settings_toolbar = 2131362324;
        share_app_item = 2131362325;
        suggest_item = 2131362365;
        suggestion_adsLayout = 2131362370;
        // Once this last assignment runs, class initialization is complete and every field holds
        // its final value. Under the JVM's class initialization rules, other threads that touch
        // ViewIds during initialization wait until it finishes, so they never see these fields
        // unset.
        suggestion_toolbar = 2131362372;
    }
}
