/*
 * Gathers the app's view ids in the nested ViewIds class, with each field copying the R.id entry
 * of the same name. Callers can then refer to the ids through one class instead of R.
 */
package net.evlaren.soundtonumber;

/**
 * final with only static members, so the class is used only through ViewIds.
 */
public final class ResourceIds {

    /**
     * A static nested class, so its fields are read as ResourceIds.ViewIds.name without any
     * instance.
     */
    public static final class ViewIds {

        /**
         * Each field takes its value from R.id of the same name when ViewIds is first loaded, so
         * it always matches the current build's resource table.
         */
        public static final int footerNote = R.id.footerNote;

        public static final int textView = R.id.textView;

        /**
         * The names are copied exactly, case included, from R.id; renaming or removing an id in a
         * resource file breaks compilation here until the matching field changes too.
         */
        public static final int ALT = R.id.ALT;

        public static final int CTRL = R.id.CTRL;

        public static final int FUNCTION = R.id.FUNCTION;

        public static final int META = R.id.META;

        public static final int SHIFT = R.id.SHIFT;

        public static final int SYM = R.id.SYM;

        public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

        public static final int action_bar = R.id.action_bar;

        public static final int action_bar_activity_content = R.id.action_bar_activity_content;

        public static final int action_bar_container = R.id.action_bar_container;

        public static final int action_bar_root = R.id.action_bar_root;

        public static final int action_bar_spinner = R.id.action_bar_spinner;

        public static final int action_bar_subtitle = R.id.action_bar_subtitle;

        public static final int action_bar_title = R.id.action_bar_title;

        public static final int action_container = R.id.action_container;

        public static final int action_context_bar = R.id.action_context_bar;

        public static final int action_divider = R.id.action_divider;

        public static final int action_image = R.id.action_image;

        public static final int action_menu_divider = R.id.action_menu_divider;

        public static final int action_menu_presenter = R.id.action_menu_presenter;

        public static final int action_mode_bar = R.id.action_mode_bar;

        public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

        public static final int action_mode_close_button = R.id.action_mode_close_button;

        public static final int action_text = R.id.action_text;

        public static final int actions = R.id.actions;

        public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

        public static final int add = R.id.add;

        public static final int alertTitle = R.id.alertTitle;

        public static final int all = R.id.all;

        public static final int always = R.id.always;

        public static final int async = R.id.async;

        public static final int auto = R.id.auto;

        public static final int beginning = R.id.beginning;

        public static final int blocking = R.id.blocking;

        public static final int bottom = R.id.bottom;

        public static final int buttonPanel = R.id.buttonPanel;

        public static final int center = R.id.center;

        public static final int center_horizontal = R.id.center_horizontal;

        public static final int center_vertical = R.id.center_vertical;

        public static final int checkbox = R.id.checkbox;

        public static final int checked = R.id.checked;

        public static final int chronometer = R.id.chronometer;

        public static final int clip_horizontal = R.id.clip_horizontal;

        public static final int clip_vertical = R.id.clip_vertical;

        public static final int collapseActionView = R.id.collapseActionView;

        public static final int container = R.id.container;

        public static final int content = R.id.content;

        public static final int contentPanel = R.id.contentPanel;

        public static final int coordinator = R.id.coordinator;

        public static final int custom = R.id.custom;

        public static final int customPanel = R.id.customPanel;

        public static final int decor_content_parent = R.id.decor_content_parent;

        public static final int default_activity_button = R.id.default_activity_button;

        public static final int design_bottom_sheet = R.id.design_bottom_sheet;

        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

        public static final int design_menu_item_text = R.id.design_menu_item_text;

        public static final int design_navigation_view = R.id.design_navigation_view;

        public static final int dialog_button = R.id.dialog_button;

        public static final int disableHome = R.id.disableHome;

        public static final int edit_query = R.id.edit_query;

        public static final int end = R.id.end;

        public static final int enterAlways = R.id.enterAlways;

        public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;

        public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;

        public static final int expand_activities_button = R.id.expand_activities_button;

        public static final int expanded_menu = R.id.expanded_menu;

        public static final int fill = R.id.fill;

        public static final int fill_horizontal = R.id.fill_horizontal;

        public static final int fill_vertical = R.id.fill_vertical;

        public static final int filled = R.id.filled;

        public static final int fixed = R.id.fixed;

        public static final int forever = R.id.forever;

        public static final int generatedRandomNumber = R.id.generatedRandomNumber;

        public static final int ghost_view = R.id.ghost_view;

        public static final int give_us_a_review_landmine_button = R.id.give_us_a_review_landmine_button;

        public static final int give_us_a_review_landmine_main_layout = R.id.give_us_a_review_landmine_main_layout;

        public static final int give_us_a_review_landmine_text_1 = R.id.give_us_a_review_landmine_text_1;

        public static final int give_us_a_review_landmine_text_2 = R.id.give_us_a_review_landmine_text_2;

        public static final int group_divider = R.id.group_divider;

        public static final int home = R.id.home;

        public static final int homeAsUp = R.id.homeAsUp;

        public static final int icon = R.id.icon;

        public static final int icon_group = R.id.icon_group;

        public static final int ifRoom = R.id.ifRoom;

        public static final int image = R.id.image;

        public static final int info = R.id.info;

        public static final int italic = R.id.italic;

        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

        public static final int labeled = R.id.labeled;

        public static final int largeLabel = R.id.largeLabel;

        public static final int left = R.id.left;

        public static final int line1 = R.id.line1;

        public static final int line3 = R.id.line3;

        public static final int listMode = R.id.listMode;

        public static final int list_item = R.id.list_item;

        public static final int masked = R.id.masked;

        public static final int menuClose = R.id.menuClose;

        /**
         * The menu ids here and the other entries are plain ints with no link to a particular
         * layout or menu file, so a lookup with one of them only succeeds where that id was
         * declared.
         */
        public static final int menuGenerate = R.id.menuGenerate;

        public static final int menuMoreApps = R.id.menuMoreApps;

        public static final int menuShare = R.id.menuShare;

        public static final int message = R.id.message;

        public static final int middle = R.id.middle;

        public static final int mini = R.id.mini;

        public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

        /**
         * Ids from the support and material libraries sit in the same list as the app's own ids,
         * since all of them appear in the app's R.id.
         */
        public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

        public static final int multiply = R.id.multiply;

        public static final int navigation_header_container = R.id.navigation_header_container;

        public static final int never = R.id.never;

        public static final int none = R.id.none;

        public static final int normal = R.id.normal;

        public static final int notification_background = R.id.notification_background;

        public static final int notification_main_column = R.id.notification_main_column;

        public static final int notification_main_column_container = R.id.notification_main_column_container;

        public static final int off = R.id.off;

        public static final int on = R.id.on;

        public static final int outline = R.id.outline;

        public static final int parallax = R.id.parallax;

        public static final int parentPanel = R.id.parentPanel;

        public static final int parent_matrix = R.id.parent_matrix;

        public static final int pin = R.id.pin;

        public static final int progress_circular = R.id.progress_circular;

        public static final int progress_horizontal = R.id.progress_horizontal;

        public static final int radio = R.id.radio;

        public static final int right = R.id.right;

        public static final int right_icon = R.id.right_icon;

        public static final int right_side = R.id.right_side;

        public static final int save_image_matrix = R.id.save_image_matrix;

        public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

        public static final int save_scale_type = R.id.save_scale_type;

        public static final int screen = R.id.screen;

        public static final int scroll = R.id.scroll;

        public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

        public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

        public static final int scrollView = R.id.scrollView;

        public static final int scrollable = R.id.scrollable;

        public static final int search_badge = R.id.search_badge;

        public static final int search_bar = R.id.search_bar;

        public static final int search_button = R.id.search_button;

        public static final int search_close_btn = R.id.search_close_btn;

        public static final int search_edit_frame = R.id.search_edit_frame;

        public static final int search_go_btn = R.id.search_go_btn;

        public static final int search_mag_icon = R.id.search_mag_icon;

        public static final int search_plate = R.id.search_plate;

        public static final int search_src_text = R.id.search_src_text;

        public static final int search_voice_btn = R.id.search_voice_btn;

        public static final int select_dialog_listview = R.id.select_dialog_listview;

        public static final int selected = R.id.selected;

        public static final int shortcut = R.id.shortcut;

        public static final int showCustom = R.id.showCustom;

        public static final int showHome = R.id.showHome;

        public static final int showTitle = R.id.showTitle;

        public static final int smallLabel = R.id.smallLabel;

        public static final int snackbar_action = R.id.snackbar_action;

        public static final int snackbar_text = R.id.snackbar_text;

        public static final int snap = R.id.snap;

        public static final int snapMargins = R.id.snapMargins;

        public static final int spacer = R.id.spacer;

        public static final int split_action_bar = R.id.split_action_bar;

        public static final int src_atop = R.id.src_atop;

        public static final int src_in = R.id.src_in;

        public static final int src_over = R.id.src_over;

        public static final int start = R.id.start;

        public static final int stretch = R.id.stretch;

        public static final int submenuarrow = R.id.submenuarrow;

        public static final int submit_area = R.id.submit_area;

        public static final int tabMode = R.id.tabMode;

        public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

        public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

        public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

        public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

        public static final int tag_transition_group = R.id.tag_transition_group;

        public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

        public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

        public static final int text = R.id.text;

        public static final int text2 = R.id.text2;

        public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

        public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

        public static final int textStart = R.id.textStart;

        public static final int text_input_password_toggle = R.id.text_input_password_toggle;

        public static final int textinput_counter = R.id.textinput_counter;

        public static final int textinput_error = R.id.textinput_error;

        public static final int textinput_helper_text = R.id.textinput_helper_text;

        public static final int time = R.id.time;

        public static final int title = R.id.title;

        public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

        public static final int title_template = R.id.title_template;

        public static final int top = R.id.top;

        public static final int topPanel = R.id.topPanel;

        public static final int touch_outside = R.id.touch_outside;

        public static final int transition_current_scene = R.id.transition_current_scene;

        public static final int transition_layout_save = R.id.transition_layout_save;

        public static final int transition_position = R.id.transition_position;

        public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

        public static final int transition_transform = R.id.transition_transform;

        public static final int unchecked = R.id.unchecked;

        public static final int uniform = R.id.uniform;

        public static final int unlabeled = R.id.unlabeled;

        public static final int up = R.id.up;

        public static final int useLogo = R.id.useLogo;

        public static final int view_offset_helper = R.id.view_offset_helper;

        public static final int visible = R.id.visible;

        public static final int withText = R.id.withText;

        public static final int wrap_content = R.id.wrap_content;

        /**
         * mView keeps its unusual spelling because a field name has to match its R.id entry
         * exactly.
         */
        public static final int mView = R.id.mView;
    }
}
