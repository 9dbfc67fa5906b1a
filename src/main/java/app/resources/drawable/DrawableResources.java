/*
 * Publishes a fixed table of int ids as public static final fields of one class, with no methods
 * and no instance state, so callers only read values by name. Most fields carry their value in the
 * declaration, which makes them compile-time constants that the Java compiler copies into every
 * class that uses them. Fifteen fields are declared blank and get their values in the static
 * initializer at the end, so they are read from this class at run time, and the first such read
 * runs that initializer. In declaration order the values rise, from 2131230727 for the first field
 * to 2131231166 for the last.
 */
package app.resources.drawable;

/**
 * The class is final, so no subclass can add or hide fields. It declares no constructor, so the
 * compiler supplies a public no-argument one, but an instance holds no state and every value is
 * reached through the class name.
 */
public final class DrawableResources {

	/**
	 * A literal initializer makes this a constant variable. Code elsewhere that reads it is
	 * compiled with 2131230727 in place, so a change here reaches only callers compiled again
	 * afterwards, and such a read never triggers initializing this class. It can also serve as a
	 * switch case label.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

	public static final int abc_action_bar_item_background_material = 2131230728;

	public static final int abc_btn_borderless_material = 2131230729;

	/**
	 * Declared without a value, so it is not a constant variable. The static initializer sets it
	 * to 2131230730, between the preceding field's 2131230729 and the next field's 2131230731,
	 * which keeps this run of consecutive values unbroken. Because readers fetch it through the
	 * field at run time, it cannot be a switch case label, and callers see the value this class
	 * holds when they run, not the one present when they were compiled.
	 */
	public static final int abc_btn_check_material;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;

	public static final int abc_btn_colored_material = 2131230733;

	public static final int abc_btn_default_mtrl_shape = 2131230734;

	/**
	 * Same blank form as abc_btn_check_material. The initializer gives it 2131230735, between
	 * 2131230734 before it and 2131230736 after it, so the consecutive run continues across it.
	 */
	public static final int abc_btn_radio_material;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;

	public static final int abc_cab_background_internal_bg = 2131230740;

	public static final int abc_cab_background_top_material = 2131230741;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230742;

	public static final int abc_control_background_material = 2131230743;

	public static final int abc_dialog_material_background = 2131230744;

	public static final int abc_edit_text_material = 2131230745;

	public static final int abc_ic_ab_back_material = 2131230746;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;

	public static final int abc_ic_clear_material = 2131230748;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;

	public static final int abc_ic_go_search_api_material = 2131230750;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;

	public static final int abc_ic_menu_overflow_material = 2131230753;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;

	public static final int abc_ic_search_api_material = 2131230757;

	public static final int abc_ic_star_black_16dp = 2131230758;

	public static final int abc_ic_star_black_36dp = 2131230759;

	public static final int abc_ic_star_black_48dp = 2131230760;

	public static final int abc_ic_star_half_black_16dp = 2131230761;

	public static final int abc_ic_star_half_black_36dp = 2131230762;

	public static final int abc_ic_star_half_black_48dp = 2131230763;

	public static final int abc_ic_voice_search_api_material = 2131230764;

	public static final int abc_item_background_holo_dark = 2131230765;

	public static final int abc_item_background_holo_light = 2131230766;

	public static final int abc_list_divider_material = 2131230767;

	public static final int abc_list_divider_mtrl_alpha = 2131230768;

	public static final int abc_list_focused_holo = 2131230769;

	public static final int abc_list_longpressed_holo = 2131230770;

	public static final int abc_list_pressed_holo_dark = 2131230771;

	public static final int abc_list_pressed_holo_light = 2131230772;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230773;

	public static final int abc_list_selector_background_transition_holo_light = 2131230774;

	public static final int abc_list_selector_disabled_holo_dark = 2131230775;

	public static final int abc_list_selector_disabled_holo_light = 2131230776;

	public static final int abc_list_selector_holo_dark = 2131230777;

	public static final int abc_list_selector_holo_light = 2131230778;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;

	public static final int abc_popup_background_mtrl_mult = 2131230780;

	public static final int abc_ratingbar_indicator_material = 2131230781;

	public static final int abc_ratingbar_material = 2131230782;

	public static final int abc_ratingbar_small_material = 2131230783;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230788;

	public static final int abc_seekbar_thumb_material = 2131230789;

	public static final int abc_seekbar_tick_mark_material = 2131230790;

	public static final int abc_seekbar_track_material = 2131230791;

	public static final int abc_spinner_mtrl_am_alpha = 2131230792;

	public static final int abc_spinner_textfield_background_material = 2131230793;

	public static final int abc_switch_thumb_material = 2131230794;

	public static final int abc_switch_track_mtrl_alpha = 2131230795;

	public static final int abc_tab_indicator_material = 2131230796;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

	public static final int abc_text_cursor_material = 2131230798;

	public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;

	public static final int abc_text_select_handle_left_mtrl_light = 2131230800;

	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;

	public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;

	public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;

	public static final int abc_text_select_handle_right_mtrl_light = 2131230804;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230805;

	public static final int abc_textfield_default_mtrl_alpha = 2131230806;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;

	public static final int abc_textfield_search_material = 2131230809;

	/**
	 * The abc_ run ends here at 2131230810 and the next field holds 2131230858. The sequence is
	 * therefore not contiguous across prefixes, and an id cannot be derived from a neighbour by
	 * adding an offset across this boundary.
	 */
	public static final int abc_vector_test = 2131230810;

	public static final int ddm_ic_arrow_down = 2131230858;

	public static final int ddm_ic_arrow_up = 2131230859;

	/**
	 * The nine md_ fields hold the consecutive values 2131230884 through 2131230892 in declaration
	 * order.
	 */
	public static final int md_btn_selected = 2131230884;

	public static final int md_btn_selected_dark = 2131230885;

	public static final int md_btn_selector = 2131230886;

	public static final int md_btn_selector_dark = 2131230887;

	public static final int md_item_selected = 2131230888;

	public static final int md_item_selected_dark = 2131230889;

	public static final int md_selector = 2131230890;

	public static final int md_selector_dark = 2131230891;

	public static final int md_transparent = 2131230892;

	/**
	 * From here through ms_ic_arrow_up the values run 2131230893 to 2131230901 without a gap. Only
	 * ms_drop_down_bg_radius and ms_ic_arrow_down carry literal values; the other seven are
	 * assigned in the static initializer.
	 */
	public static final int met_icon_clear;

	public static final int met_icon_visibility;

	public static final int met_icon_visibility_off;

	public static final int mlet_selector_bg;

	public static final int ms_background_selector;

	public static final int ms_drop_down_bg;

	/**
	 * A constant sitting between blank neighbours. Callers compiled against it hold 2131230899
	 * inline, while reads of ms_drop_down_bg just above go through the field. An edit to either
	 * number therefore reaches already-compiled callers differently.
	 */
	public static final int ms_drop_down_bg_radius = 2131230899;

	public static final int ms_ic_arrow_down = 2131230900;

	public static final int ms_ic_arrow_up;

	/**
	 * The twelve notification_ and notify_ fields run 2131230905 through 2131230916. The values
	 * jump from ms_ic_arrow_up's 2131230901 to here.
	 */
	public static final int notification_action_background = 2131230905;

	public static final int notification_bg = 2131230906;

	public static final int notification_bg_low = 2131230907;

	public static final int notification_bg_low_normal = 2131230908;

	public static final int notification_bg_low_pressed = 2131230909;

	public static final int notification_bg_normal = 2131230910;

	public static final int notification_bg_normal_pressed = 2131230911;

	public static final int notification_icon_background = 2131230912;

	public static final int notification_template_icon_bg = 2131230913;

	public static final int notification_template_icon_low_bg = 2131230914;

	public static final int notification_tile_bg = 2131230915;

	public static final int notify_panel_notification_icon_bg = 2131230916;

	public static final int pe_ic_remove = 2131230917;

	public static final int pe_rounded_border_tv = 2131230918;

	/**
	 * This blank pair gets 2131230919 and 2131230920 from the initializer, directly after
	 * pe_rounded_border_tv's 2131230918.
	 */
	public static final int pet_icon_visibility_24dp;

	public static final int pet_icon_visibility_off_24dp;

	/**
	 * The rb_ run is 2131231001 to 2131231004, well past the 2131230920 of the field above.
	 */
	public static final int rb_bg_disabled = 2131231001;

	public static final int rb_bg_normal = 2131231002;

	public static final int rb_bg_pressed = 2131231003;

	public static final int rb_bg_selector = 2131231004;

	/**
	 * The blank srb_ pair gets 2131231047 and 2131231048, directly before stf_ic_empty's
	 * 2131231049.
	 */
	public static final int srb_ic_empty;

	public static final int srb_ic_filled;

	public static final int stf_ic_empty = 2131231049;

	public static final int stf_ic_error = 2131231050;

	public static final int stf_ic_location_off = 2131231051;

	public static final int stf_ic_offline = 2131231052;

	public static final int stv_btn_selector_white = 2131231053;

	public static final int swb_md_thumb = 2131231054;

	/**
	 * The values skip 2131231055 between swb_md_thumb and here. The six tcv_ fields then run
	 * 2131231056 through 2131231061.
	 */
	public static final int tcv_left_option = 2131231056;

	public static final int tcv_left_option_selected = 2131231057;

	public static final int tcv_middle_option = 2131231058;

	public static final int tcv_middle_option_selected = 2131231059;

	public static final int tcv_right_option = 2131231060;

	public static final int tcv_right_option_selected = 2131231061;

	public static final int tooltip_frame_dark = 2131231063;

	public static final int tooltip_frame_light = 2131231064;

	/**
	 * The vcet_ fields take 2131231087 to 2131231089. The xtoast_ fields below take 2131231091 to
	 * 2131231095.
	 */
	public static final int vcet_shape_bg_focus = 2131231087;

	public static final int vcet_shape_bg_normal = 2131231088;

	public static final int vcet_shape_divider = 2131231089;

	public static final int xtoast_frame = 2131231091;

	public static final int xtoast_ic_check_white_24dp = 2131231092;

	public static final int xtoast_ic_clear_white_24dp = 2131231093;

	public static final int xtoast_ic_error_outline_white_24dp = 2131231094;

	public static final int xtoast_ic_info_outline_white_24dp = 2131231095;

	/**
	 * The xui_ fields from here to the end form one unbroken run of 71 values, 2131231096 through
	 * 2131231166. Two of them are blank finals whose values come from the static initializer.
	 */
	public static final int xui_bg_bubble_blue = 2131231096;

	public static final int xui_bg_center_popwindow = 2131231097;

	public static final int xui_config_bg_blue_btn = 2131231098;

	public static final int xui_config_bg_button_corner_black = 2131231099;

	public static final int xui_config_bg_button_corner_white = 2131231100;

	public static final int xui_config_bg_dialog_radius_black = 2131231101;

	public static final int xui_config_bg_dialog_radius_white = 2131231102;

	public static final int xui_config_bg_edittext = 2131231103;

	public static final int xui_config_bg_primary_btn = 2131231104;

	public static final int xui_config_bg_spinner = 2131231105;

	public static final int xui_config_bg_spinner_normal = 2131231106;

	public static final int xui_config_bg_spinner_touch = 2131231107;

	public static final int xui_config_bg_splash = 2131231108;

	public static final int xui_config_border_separator_light = 2131231109;

	public static final int xui_config_color_blue_btn_disable = 2131231110;

	public static final int xui_config_color_blue_btn_normal = 2131231111;

	public static final int xui_config_color_blue_btn_touch = 2131231112;

	public static final int xui_config_color_edittext_disable = 2131231113;

	public static final int xui_config_color_edittext_error = 2131231114;

	public static final int xui_config_color_edittext_normal = 2131231115;

	public static final int xui_config_color_edittext_touch = 2131231116;

	public static final int xui_config_list_divider = 2131231117;

	public static final int xui_config_list_item_selector = 2131231118;

	public static final int xui_config_popup_divider = 2131231119;

	public static final int xui_config_preview_window = 2131231120;

	public static final int xui_config_selectable_item_selector = 2131231121;

	public static final int xui_default_flow_tag_bg_rect_round = 2131231122;

	public static final int xui_divider = 2131231123;

	public static final int xui_divider_top_bitmap = 2131231124;

	public static final int xui_ic_action_navigation_arrow_back = 2131231125;

	public static final int xui_ic_action_navigation_clear = 2131231126;

	public static final int xui_ic_action_voice_search = 2131231127;

	public static final int xui_ic_arrow_down_black = 2131231128;

	public static final int xui_ic_arrow_up_black = 2131231129;

	/**
	 * Blank final; the initializer assigns 2131231130, filling the slot between 2131231129 above
	 * and 2131231131 below.
	 */
	public static final int xui_ic_default_clear_btn;

	public static final int xui_ic_default_img = 2131231131;

	public static final int xui_ic_default_tip_btn = 2131231132;

	public static final int xui_ic_expand_arrow_down = 2131231133;

	public static final int xui_ic_expand_arrow_up = 2131231134;

	public static final int xui_ic_expand_less_black_12dp = 2131231135;

	public static final int xui_ic_expand_more_black_12dp = 2131231136;

	public static final int xui_ic_navigation_back_white = 2131231137;

	/**
	 * Blank final; the initializer assigns 2131231138, between 2131231137 and 2131231139.
	 */
	public static final int xui_ic_no_img;

	public static final int xui_ic_return_back = 2131231139;

	public static final int xui_ic_slider_icon = 2131231140;

	public static final int xui_ic_suggestion = 2131231141;

	public static final int xui_icon_check_mark = 2131231142;

	public static final int xui_icon_checkbox = 2131231143;

	public static final int xui_icon_checkbox_checked = 2131231144;

	public static final int xui_icon_checkbox_normal = 2131231145;

	public static final int xui_icon_chevron = 2131231146;

	public static final int xui_icon_switch_checked = 2131231147;

	public static final int xui_icon_switch_normal = 2131231148;

	public static final int xui_icon_switch_selector = 2131231149;

	public static final int xui_icon_tip_new = 2131231150;

	public static final int xui_icon_video = 2131231151;

	public static final int xui_list_item_bg_with_border_bottom = 2131231152;

	public static final int xui_list_item_bg_with_border_bottom_pressed = 2131231153;

	public static final int xui_list_item_bg_with_border_bottom_selector = 2131231154;

	public static final int xui_list_item_bg_with_border_double = 2131231155;

	public static final int xui_list_item_bg_with_border_double_pressed = 2131231156;

	public static final int xui_list_item_bg_with_border_double_selector = 2131231157;

	public static final int xui_list_item_bg_with_border_none_selector = 2131231158;

	public static final int xui_list_item_bg_with_border_top = 2131231159;

	public static final int xui_list_item_bg_with_border_top_pressed = 2131231160;

	public static final int xui_list_item_bg_with_border_top_selector = 2131231161;

	public static final int xui_popup_arrow_down = 2131231162;

	public static final int xui_popup_arrow_up = 2131231163;

	public static final int xui_popup_bg = 2131231164;

	public static final int xui_sign_count_view_bg = 2131231165;

	/**
	 * The largest value in the class. Integer.MAX_VALUE 2147483647 minus 2131231166 leaves
	 * 16252481, so every value here is a positive int.
	 */
	public static final int xui_tips_point = 2131231166;

	// These ids are set at class initialization, so they are not compile-time constants.
	static {
		// Each blank final must be definitely assigned exactly once in this block, or compilation
		// fails, so dropping or duplicating a line is a compile error. The block runs once, when
		// the class is initialized. Its assignments follow the declaration order and read no other
		// field, so reordering them changes nothing.
		abc_btn_check_material = 2131230730;
		abc_btn_radio_material = 2131230735;
		met_icon_clear = 2131230893;
		met_icon_visibility = 2131230894;
		met_icon_visibility_off = 2131230895;
		// mlet_selector_bg takes 2131230896, right after met_icon_visibility_off's 2131230895 on
		// the line above.
		mlet_selector_bg = 2131230896;
		ms_background_selector = 2131230897;
		ms_drop_down_bg = 2131230898;
		ms_ic_arrow_up = 2131230901;
		// The pet_ values continue directly from pe_rounded_border_tv's literal 2131230918.
		pet_icon_visibility_24dp = 2131230919;
		pet_icon_visibility_off_24dp = 2131230920;
		// 2131231047 and 2131231048 close the gap before stf_ic_empty's literal 2131231049.
		srb_ic_empty = 2131231047;
		srb_ic_filled = 2131231048;
		// These two assignments supply the only values in the xui_ run that are not written in
		// their declarations.
		xui_ic_default_clear_btn = 2131231130;
		xui_ic_no_img = 2131231138;
	}

}
