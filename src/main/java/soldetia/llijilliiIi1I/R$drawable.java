/*
 * Maps drawable resource names to the integer IDs that Android resource lookups take, one public
 * static final int per drawable. Nothing here runs: callers read a constant and pass it to
 * platform methods such as Context.getDrawable(int) or View.setBackgroundResource(int), which
 * resolve it against the package's resource table. Each value packs three fields: package byte
 * 0x7f, type byte 0x08 and a 16-bit entry index. In this listing the values rise from top to
 * bottom as the names run in alphabetical order. There is no mutable state and no call order; the
 * only coupling is that every number must match the resource table shipped with the app.
 */
package soldetia.llijilliiIi1I;

/**
 * Holds no instance state and no methods beyond the private constructor at the end. Being final,
 * it cannot be subclassed, so the set of constants cannot be widened by inheritance, and every
 * reference names this class directly, as in R$drawable.account_icon.
 */
public final class R$drawable {
  /**
   * Lowest value in the class. Split 0x7f08000b into bytes: 0x7f is the package ID, 0x08 the type
   * ID, and 0x000b the entry index 11. As a Java int it is 2131230731, which is 127 times 16777216
   * plus 8 times 65536 plus 11. It stays under Integer.MAX_VALUE because a top byte of 0x7f leaves
   * the sign bit clear, so every value here is positive.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f08000b;
  public static final int abc_action_bar_item_background_material=0x7f08000c;
  public static final int abc_btn_borderless_material=0x7f08000d;
  /**
   * Each field is static final and initialized with a constant expression, so Java copies the
   * number into every class that reads it. Changing a value here does not change classes compiled
   * earlier; every reader must be rebuilt together with this file, or the two disagree at run
   * time.
   */
  public static final int abc_btn_check_material=0x7f08000e;
  public static final int abc_btn_check_material_anim=0x7f08000f;
  public static final int abc_btn_check_to_on_mtrl_000=0x7f080010;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f080011;
  /**
   * The same constant-expression rule lets these fields serve as case labels in a switch over a
   * resource ID. The values rise strictly down the class, so no two fields share a number and such
   * labels never collide.
   */
  public static final int abc_btn_colored_material=0x7f080012;
  public static final int abc_btn_default_mtrl_shape=0x7f080013;
  public static final int abc_btn_radio_material=0x7f080014;
  public static final int abc_btn_radio_material_anim=0x7f080015;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080016;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080017;
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080018;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080019;
  /**
   * None of these values is 0, which the platform reserves as 'no resource'. Code that keeps one
   * of these IDs in a field can therefore use 0 as its unset marker without clashing with a real
   * drawable.
   */
  public static final int abc_cab_background_internal_bg=0x7f08001a;
  public static final int abc_cab_background_top_material=0x7f08001b;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f08001c;
  public static final int abc_control_background_material=0x7f08001d;
  public static final int abc_dialog_material_background=0x7f08001e;
  public static final int abc_edit_text_material=0x7f08001f;
  /**
   * An ID says nothing about the file behind it. Whether a lookup returns a bitmap, vector, shape,
   * animated or state-list Drawable depends on the packaged resource, so a caller that casts the
   * returned Drawable to a subclass must already know which kind this entry is.
   */
  public static final int abc_ic_ab_back_material=0x7f080020;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080021;
  public static final int abc_ic_clear_material=0x7f080022;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080023;
  public static final int abc_ic_go_search_api_material=0x7f080024;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080025;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080026;
  public static final int abc_ic_menu_overflow_material=0x7f080027;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080028;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080029;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f08002a;
  public static final int abc_ic_search_api_material=0x7f08002b;
  public static final int abc_ic_voice_search_api_material=0x7f08002c;
  public static final int abc_item_background_holo_dark=0x7f08002d;
  public static final int abc_item_background_holo_light=0x7f08002e;
  public static final int abc_list_divider_material=0x7f08002f;
  public static final int abc_list_divider_mtrl_alpha=0x7f080030;
  public static final int abc_list_focused_holo=0x7f080031;
  public static final int abc_list_longpressed_holo=0x7f080032;
  public static final int abc_list_pressed_holo_dark=0x7f080033;
  public static final int abc_list_pressed_holo_light=0x7f080034;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080035;
  public static final int abc_list_selector_background_transition_holo_light=0x7f080036;
  public static final int abc_list_selector_disabled_holo_dark=0x7f080037;
  public static final int abc_list_selector_disabled_holo_light=0x7f080038;
  public static final int abc_list_selector_holo_dark=0x7f080039;
  public static final int abc_list_selector_holo_light=0x7f08003a;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003b;
  public static final int abc_popup_background_mtrl_mult=0x7f08003c;
  public static final int abc_ratingbar_indicator_material=0x7f08003d;
  public static final int abc_ratingbar_material=0x7f08003e;
  public static final int abc_ratingbar_small_material=0x7f08003f;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080040;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080041;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080042;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080043;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080044;
  public static final int abc_seekbar_thumb_material=0x7f080045;
  public static final int abc_seekbar_tick_mark_material=0x7f080046;
  public static final int abc_seekbar_track_material=0x7f080047;
  public static final int abc_spinner_mtrl_am_alpha=0x7f080048;
  public static final int abc_spinner_textfield_background_material=0x7f080049;
  /**
   * The sequence jumps from 0x7f080049 to 0x7f08004c, skipping entry indexes 0x4a and 0x4b. The
   * IDs are not contiguous, so code must never derive one drawable's ID by adding an offset to
   * another's.
   */
  public static final int abc_switch_thumb_material=0x7f08004c;
  public static final int abc_switch_track_mtrl_alpha=0x7f08004d;
  public static final int abc_tab_indicator_material=0x7f08004e;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;
  public static final int abc_text_cursor_material=0x7f080050;
  /**
   * Another skip, from entry 0x50 on the line above to 0x54 here. Three indexes in between have no
   * field in this class, so the number of fields cannot be computed from the first and last
   * values.
   */
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080054;
  public static final int abc_textfield_default_mtrl_alpha=0x7f080055;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080056;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080057;
  public static final int abc_textfield_search_material=0x7f080058;
  public static final int abc_vector_test=0x7f080059;
  public static final int account_icon=0x7f08005f;
  public static final int ad_cover_btn_bg=0x7f080065;
  public static final int alive_icon_keep=0x7f08006b;
  public static final int avd_hide_password=0x7f080085;
  public static final int avd_show_password=0x7f080086;
  /**
   * Every field in this class carries the type byte 0x08, which marks these IDs as one resource
   * type within the package. Type bytes are assigned per package rather than fixed by the
   * platform, so a drawable ID from another package may use a different type byte.
   */
  public static final int bd_bg_app_icon=0x7f080092;
  public static final int bd_bg_black_round_rectangle=0x7f080093;
  public static final int bd_bg_blur_white=0x7f080094;
  public static final int bd_bg_hot_recommendation=0x7f080095;
  /**
   * Entry indexes 0x96 to 0x99 lie between the field above and this one with no field of their
   * own. Names that share a prefix therefore do not always have consecutive IDs.
   */
  public static final int bd_bg_round_corner_blue=0x7f08009a;
  public static final int bd_bg_square_round_corner_blue=0x7f08009b;
  public static final int bd_ic_arrow_up=0x7f08009c;
  public static final int bd_ic_black_arrow_left=0x7f08009d;
  public static final int bd_ic_black_cross=0x7f08009e;
  public static final int bd_ic_black_three_points=0x7f08009f;
  public static final int bd_ic_blue_no_ad=0x7f0800a0;
  public static final int bd_ic_fallback=0x7f0800a1;
  public static final int bd_ic_fallback_gray=0x7f0800a2;
  public static final int bd_ic_gift_box=0x7f0800a3;
  public static final int bd_ic_gift_ribbon=0x7f0800a4;
  public static final int bd_ic_gold_star=0x7f0800a5;
  public static final int bd_ic_gray_ad=0x7f0800a6;
  public static final int bd_ic_gray_ad_logo=0x7f0800a7;
  public static final int bd_ic_gray_bqt_logo=0x7f0800a8;
  public static final int bd_ic_gray_complaints=0x7f0800a9;
  public static final int bd_ic_gray_cross=0x7f0800aa;
  public static final int bd_ic_gray_cross_black_round=0x7f0800ab;
  public static final int bd_ic_gray_cross_white_oval=0x7f0800ac;
  public static final int bd_ic_gray_left_quot=0x7f0800ad;
  public static final int bd_ic_gray_logo=0x7f0800ae;
  public static final int bd_ic_gray_low_quality=0x7f0800af;
  public static final int bd_ic_gray_repeat=0x7f0800b0;
  public static final int bd_ic_gray_right_quot=0x7f0800b1;
  public static final int bd_ic_gray_star=0x7f0800b2;
  public static final int bd_ic_gray_unlike=0x7f0800b3;
  public static final int bd_ic_guide_circle=0x7f0800b4;
  public static final int bd_ic_guide_finger=0x7f0800b5;
  public static final int bd_ic_half_gold_star=0x7f0800b6;
  public static final int bd_ic_light_gray_cross=0x7f0800b7;
  public static final int bd_ic_orange_cross=0x7f0800b8;
  public static final int bd_ic_slide_arrow_duplicate=0x7f0800b9;
  public static final int bd_ic_slide_arrow_point=0x7f0800ba;
  public static final int bd_ic_stars=0x7f0800bb;
  public static final int bd_ic_twist_phone=0x7f0800bc;
  public static final int bd_ic_video_play=0x7f0800bd;
  public static final int bd_ic_white_ad_gray_bg=0x7f0800be;
  public static final int bd_ic_white_ad_logo=0x7f0800bf;
  public static final int bd_ic_white_ad_logo_gray_bg=0x7f0800c0;
  public static final int bd_ic_white_answer_error=0x7f0800c1;
  public static final int bd_ic_white_answer_right=0x7f0800c2;
  public static final int bd_ic_white_apo=0x7f0800c3;
  public static final int bd_ic_white_arrow_left=0x7f0800c4;
  public static final int bd_ic_white_arrow_right=0x7f0800c5;
  public static final int bd_ic_white_bqt_gray_bg=0x7f0800c6;
  public static final int bd_ic_white_bqt_logo=0x7f0800c7;
  public static final int bd_ic_white_bqt_logo_gray_bg=0x7f0800c8;
  public static final int bd_ic_white_comments=0x7f0800c9;
  public static final int bd_ic_white_cross=0x7f0800ca;
  public static final int bd_ic_white_cross_circle_shadow=0x7f0800cb;
  public static final int bd_ic_white_cross_dark_round=0x7f0800cc;
  public static final int bd_ic_white_cross_in_circle=0x7f0800cd;
  public static final int bd_ic_white_dl=0x7f0800ce;
  public static final int bd_ic_white_finger_shadow=0x7f0800cf;
  public static final int bd_ic_white_fullscreen_shrink=0x7f0800d0;
  public static final int bd_ic_white_fullscreen_stretch=0x7f0800d1;
  public static final int bd_ic_white_link=0x7f0800d2;
  public static final int bd_ic_white_logo=0x7f0800d3;
  public static final int bd_ic_white_logo_gray_bg=0x7f0800d4;
  public static final int bd_ic_white_pause=0x7f0800d5;
  public static final int bd_ic_white_pause_gray_round=0x7f0800d6;
  public static final int bd_ic_white_play=0x7f0800d7;
  public static final int bd_ic_white_replay=0x7f0800d8;
  public static final int bd_ic_white_replay_gray_round=0x7f0800d9;
  public static final int bd_ic_white_shake_gesture=0x7f0800da;
  /**
   * The six speed075 to speed200 fields take consecutive entries 0xdb to 0xe0, which are 219 to
   * 224. Nothing in the class ties them together, so mapping one of them to an ID must use the
   * named field rather than arithmetic from 0x7f0800db.
   */
  public static final int bd_ic_white_speed075=0x7f0800db;
  public static final int bd_ic_white_speed100=0x7f0800dc;
  public static final int bd_ic_white_speed125=0x7f0800dd;
  public static final int bd_ic_white_speed150=0x7f0800de;
  public static final int bd_ic_white_speed175=0x7f0800df;
  public static final int bd_ic_white_speed200=0x7f0800e0;
  public static final int bd_ic_white_three_points=0x7f0800e1;
  public static final int bd_ic_white_voice=0x7f0800e2;
  public static final int bd_ic_white_voice_mute=0x7f0800e3;
  public static final int bd_ic_yellow_dl_black_bg=0x7f0800e4;
  public static final int bd_ic_yellow_lp_black_bg=0x7f0800e5;
  public static final int bd_progress_bar_horizontal_blue=0x7f0800e7;
  public static final int bd_rsp_big_red_heart=0x7f0800e8;
  public static final int bd_rsp_small_red_heart=0x7f0800e9;
  /**
   * Here the entry index jumps from 0xe9 (233) to 0x147 (327), a run of 94 indexes with no field
   * in this class. It is the first large break in the sequence.
   */
  public static final int btn_bg_blue=0x7f080147;
  public static final int btn_bg_blue_playable=0x7f080148;
  public static final int btn_bg_creative=0x7f080149;
  public static final int btn_bg_red=0x7f08014a;
  public static final int btn_checkbox_checked_mtrl=0x7f08014d;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08014e;
  public static final int btn_checkbox_unchecked_mtrl=0x7f08014f;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080150;
  public static final int btn_radio_off_mtrl=0x7f080155;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080156;
  public static final int btn_radio_on_mtrl=0x7f080157;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080158;
  /**
   * Lookups see only the value 0x7f0801ad, whose entry index is 0x1ad, or 429. The field name
   * matters only to Java source. Renaming the field breaks every source reference to it but leaves
   * the ID tied to the same packaged resource.
   */
  public static final int corner_9_solid_0084ff=0x7f0801ad;
  public static final int cover_btn_begin_bg=0x7f0801b1;
  public static final int csd_transparent=0x7f0801b8;
  public static final int csj_ad_tag=0x7f0801b9;
  public static final int default_loading_icon=0x7f0801bf;
  public static final int design_bottom_navigation_item_background=0x7f0801c2;
  public static final int design_fab_background=0x7f0801c3;
  public static final int design_ic_visibility=0x7f0801c4;
  public static final int design_ic_visibility_off=0x7f0801c5;
  public static final int design_password_eye=0x7f0801c6;
  public static final int design_snackbar_background=0x7f0801c7;
  public static final int dislike_icon=0x7f0801d1;
  public static final int gdt_ic_express_pause=0x7f080203;
  public static final int gdt_ic_express_play=0x7f080204;
  public static final int home_wallpaper_1=0x7f080219;
  public static final int ic_icon_activity=0x7f08022c;
  public static final int ic_mtrl_checked_circle=0x7f080237;
  public static final int ic_mtrl_chip_checked_black=0x7f080238;
  public static final int ic_mtrl_chip_checked_circle=0x7f080239;
  public static final int ic_mtrl_chip_close_circle=0x7f08023a;
  public static final int ic_stat_bd_notif_download=0x7f080241;
  public static final int ic_transparent=0x7f080243;
  /**
   * A long skip: from entry 0x243 (579) on the line above to 0x31a (794) here, leaving 215 indexes
   * unused by this class.
   */
  public static final int icon_round_close=0x7f08031a;
  public static final int interstitial_close=0x7f080385;
  public static final int iv_midas_task_affinity_icon=0x7f0803ab;
  /**
   * The ksad_ fields start here at entry 0x3c8 (968). Fields sharing a prefix sit together because
   * the names run in alphabetical order and the IDs increase with them.
   */
  public static final int ksad_ad_dislike_bottom=0x7f0803c8;
  public static final int ksad_ad_dislike_gray=0x7f0803c9;
  public static final int ksad_ad_hand=0x7f0803ca;
  public static final int ksad_ad_icon=0x7f0803cb;
  public static final int ksad_ad_live_end=0x7f0803cc;
  public static final int ksad_api_default_app_icon=0x7f0803cd;
  public static final int ksad_arrow_left=0x7f0803ce;
  public static final int ksad_author_icon_bg=0x7f0803d0;
  public static final int ksad_button_bg=0x7f0803d1;
  public static final int ksad_click_wave_bg=0x7f0803d2;
  public static final int ksad_close_bg=0x7f0803d3;
  public static final int ksad_compliance_view_bg=0x7f0803d4;
  public static final int ksad_compliance_white_bg=0x7f0803d5;
  public static final int ksad_coupon_dialog_action_btn_bg=0x7f0803d6;
  public static final int ksad_coupon_dialog_bg=0x7f0803d7;
  public static final int ksad_default_app_icon=0x7f0803d8;
  public static final int ksad_download_progress_mask_bg=0x7f0803d9;
  public static final int ksad_draw_bottom_bg=0x7f0803da;
  public static final int ksad_draw_card_close=0x7f0803db;
  public static final int ksad_draw_card_white_bg=0x7f0803dc;
  public static final int ksad_draw_concert_light_bg=0x7f0803dd;
  public static final int ksad_draw_convert_light_press=0x7f0803de;
  public static final int ksad_draw_convert_light_unpress=0x7f0803df;
  public static final int ksad_draw_convert_normal_bg=0x7f0803e0;
  public static final int ksad_draw_download_progress=0x7f0803e1;
  public static final int ksad_feed_app_download_before_bg=0x7f0803ec;
  /**
   * Drawables loaded from the same ID share one ConstantState. Changing the tint, alpha or bounds
   * state of one instance can show up in others unless Drawable.mutate() is called on it first.
   */
  public static final int ksad_feed_download_progress=0x7f0803ef;
  public static final int ksad_feed_immerse_image_bg=0x7f0803f1;
  public static final int ksad_feed_immerse_video_bg=0x7f0803f2;
  public static final int ksad_feed_shake_bg=0x7f0803f5;
  public static final int ksad_feed_webview_bg=0x7f0803f6;
  public static final int ksad_ic_arrow_right=0x7f0803f7;
  public static final int ksad_ic_arrow_right_main_color=0x7f0803f8;
  public static final int ksad_ic_clock=0x7f0803f9;
  public static final int ksad_ic_clock_grey=0x7f0803fa;
  public static final int ksad_ic_default_user_avatar=0x7f0803fb;
  public static final int ksad_ic_fire=0x7f0803fc;
  public static final int ksad_ic_reflux_recommend=0x7f0803fd;
  public static final int ksad_ic_rotate_line=0x7f0803fe;
  public static final int ksad_ic_rotate_phone=0x7f0803ff;
  public static final int ksad_ic_shake_hand=0x7f080401;
  public static final int ksad_ic_shake_phone=0x7f080402;
  public static final int ksad_icon_auto_close=0x7f080403;
  public static final int ksad_image_player_sweep1=0x7f080404;
  public static final int ksad_image_player_sweep2=0x7f080405;
  public static final int ksad_install_dialog_bg=0x7f080406;
  public static final int ksad_install_tips_bg=0x7f080407;
  public static final int ksad_install_tips_bottom_bg=0x7f080408;
  public static final int ksad_install_tips_btn_install_bg=0x7f080409;
  public static final int ksad_install_tips_btn_install_bottom_bg=0x7f08040a;
  public static final int ksad_install_tips_ic_close=0x7f08040b;
  public static final int ksad_interstitial_actionbar_app_progress=0x7f08040c;
  public static final int ksad_interstitial_btn_bg=0x7f08040d;
  /**
   * All fields are final primitives, so any thread can read them at any time without
   * synchronization. Reading them never triggers loading of resource data; that happens only when
   * an ID is passed to a Resources or Context method.
   */
  public static final int ksad_interstitial_btn_voice=0x7f08040e;
  public static final int ksad_interstitial_btn_watch_continue_bg=0x7f08040f;
  public static final int ksad_interstitial_close=0x7f080410;
  public static final int ksad_interstitial_intercept_dialog_bg=0x7f080411;
  public static final int ksad_interstitial_left_arrow=0x7f080412;
  public static final int ksad_interstitial_left_slide_bg=0x7f080413;
  public static final int ksad_interstitial_mute=0x7f080414;
  public static final int ksad_interstitial_playable_timer_bg=0x7f080415;
  public static final int ksad_interstitial_right_arrow=0x7f080416;
  public static final int ksad_interstitial_right_slide_bg=0x7f080417;
  public static final int ksad_interstitial_toast_bg=0x7f080418;
  public static final int ksad_interstitial_toast_logo=0x7f080419;
  public static final int ksad_interstitial_unmute=0x7f08041a;
  public static final int ksad_interstitial_video_play=0x7f08041b;
  public static final int ksad_jinniu_light_sweep=0x7f08041c;
  public static final int ksad_ksad_reward_btn_blue_bg=0x7f08041d;
  public static final int ksad_ksad_reward_follow_btn_follow_bg=0x7f08041e;
  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg=0x7f08041f;
  public static final int ksad_live_icon_corner_badge_bg=0x7f080420;
  public static final int ksad_live_top_back=0x7f080421;
  public static final int ksad_logo_bg_big_radius=0x7f080422;
  public static final int ksad_logo_gray=0x7f080423;
  public static final int ksad_logo_white=0x7f080424;
  public static final int ksad_main_color_card_bg=0x7f080425;
  public static final int ksad_message_toast_2_bg=0x7f080426;
  public static final int ksad_message_toast_bg=0x7f080427;
  /**
   * The entry index skips 0x428 to 0x42b between the line above and this one. Passing an ID that
   * is absent from the packaged table makes Resources.getDrawable throw
   * Resources.NotFoundException rather than return null. An ID that matches some other entry
   * silently loads that entry's drawable instead.
   */
  public static final int ksad_native_video_duration_bg=0x7f08042c;
  public static final int ksad_navi_back_selector=0x7f08042d;
  public static final int ksad_navi_close_selector=0x7f08042e;
  public static final int ksad_navigation_back=0x7f08042f;
  public static final int ksad_navigation_back_pressed=0x7f080430;
  public static final int ksad_navigation_close=0x7f080431;
  public static final int ksad_navigation_close_pressed=0x7f080432;
  public static final int ksad_notification_control_btn_bg_checked=0x7f080433;
  public static final int ksad_notification_control_btn_bg_unchecked=0x7f080434;
  public static final int ksad_notification_default_icon=0x7f080435;
  public static final int ksad_notification_install_bg=0x7f080436;
  public static final int ksad_notification_progress=0x7f080437;
  public static final int ksad_notification_small_icon=0x7f080438;
  public static final int ksad_page_close=0x7f080439;
  public static final int ksad_photo_video_play_icon_2=0x7f08043a;
  public static final int ksad_play_again_dialog_img=0x7f08043b;
  public static final int ksad_play_again_dialog_img_bg=0x7f08043c;
  public static final int ksad_playable_pre_tips_bg=0x7f08043d;
  public static final int ksad_reward_apk_stars_divider=0x7f08043e;
  public static final int ksad_reward_apk_tags_divider=0x7f08043f;
  public static final int ksad_reward_call_bg=0x7f080440;
  public static final int ksad_reward_card_bg=0x7f080441;
  public static final int ksad_reward_card_close=0x7f080442;
  public static final int ksad_reward_card_tag_bg=0x7f080443;
  public static final int ksad_reward_card_tag_white_bg=0x7f080444;
  public static final int ksad_reward_deep_task_icon_bg=0x7f080445;
  public static final int ksad_reward_deep_task_view_bg=0x7f080446;
  public static final int ksad_reward_follow_add=0x7f080447;
  public static final int ksad_reward_follow_arrow_down=0x7f080448;
  public static final int ksad_reward_gift=0x7f080449;
  public static final int ksad_reward_install_btn_bg=0x7f08044a;
  public static final int ksad_reward_jinniu_close=0x7f08044b;
  public static final int ksad_reward_live_action_bottom_bg=0x7f08044c;
  public static final int ksad_reward_live_app_download_bg=0x7f08044d;
  public static final int ksad_reward_live_download_progress=0x7f08044e;
  public static final int ksad_reward_live_end_bottom_action_btn_bg=0x7f08044f;
  public static final int ksad_reward_live_end_bottom_bg=0x7f080450;
  public static final int ksad_reward_live_end_bottom_des_btn_bg=0x7f080451;
  public static final int ksad_reward_open_land_page_time_bg=0x7f080452;
  public static final int ksad_reward_order_card_coupon_divider=0x7f080453;
  public static final int ksad_reward_origrin_live_actionbar_bg=0x7f080454;
  public static final int ksad_reward_origrin_live_button_bg=0x7f080455;
  public static final int ksad_reward_preview_bottom_bg=0x7f080456;
  public static final int ksad_reward_preview_close=0x7f080457;
  public static final int ksad_reward_preview_top_gift=0x7f080458;
  public static final int ksad_reward_preview_topbar_progress=0x7f080459;
  public static final int ksad_reward_red_right_arrow=0x7f08045a;
  public static final int ksad_reward_reflux_recommand=0x7f08045b;
  public static final int ksad_reward_reflux_title_close=0x7f08045c;
  public static final int ksad_reward_step_big_icon_forground=0x7f08045d;
  public static final int ksad_reward_step_icon_bg_unchecked=0x7f08045e;
  public static final int ksad_reward_step_icon_checked=0x7f08045f;
  public static final int ksad_reward_task_dialog_bg=0x7f080460;
  /**
   * These numbers follow from the packaged resource set, so a value written to disk may name a
   * different drawable once that set changes. Persisting the field name and resolving it with
   * Resources.getIdentifier keeps a stored reference pointing at the right entry.
   */
  public static final int ksad_sdk_logo=0x7f080461;
  public static final int ksad_seconed_confirm_bg=0x7f080462;
  public static final int ksad_seekbar_btn_slider=0x7f080463;
  public static final int ksad_seekbar_btn_slider_gray=0x7f080464;
  public static final int ksad_shake_center_bg=0x7f080465;
  public static final int ksad_shake_layout_bg=0x7f080466;
  public static final int ksad_shake_tips_bg=0x7f080467;
  public static final int ksad_shake_tips_icon_bg=0x7f080468;
  public static final int ksad_skip_view_bg=0x7f080469;
  public static final int ksad_slide_hand=0x7f08046a;
  public static final int ksad_slide_hand_bg=0x7f08046b;
  public static final int ksad_splash_actionbar_bg=0x7f08046d;
  public static final int ksad_splash_bg_slide=0x7f08046f;
  public static final int ksad_splash_default_bgimg=0x7f080470;
  public static final int ksad_splash_default_icon=0x7f080471;
  public static final int ksad_splash_endcard_btn_bg=0x7f080473;
  public static final int ksad_splash_endcard_close=0x7f080474;
  public static final int ksad_splash_endcard_close_bg=0x7f080475;
  public static final int ksad_splash_endcard_giftbox=0x7f080476;
  public static final int ksad_splash_endcard_title=0x7f080477;
  public static final int ksad_splash_float_white_bg=0x7f080478;
  public static final int ksad_splash_hand=0x7f080479;
  public static final int ksad_splash_hand_lb=0x7f08047a;
  public static final int ksad_splash_hand_lt=0x7f08047b;
  public static final int ksad_splash_hand_rb=0x7f08047c;
  public static final int ksad_splash_hand_rt=0x7f08047d;
  public static final int ksad_splash_logo=0x7f08047f;
  public static final int ksad_splash_logo_bg=0x7f080480;
  public static final int ksad_splash_mute=0x7f080481;
  public static final int ksad_splash_mute_pressed=0x7f080482;
  public static final int ksad_splash_side_bg=0x7f08048a;
  /**
   * Entries 0x48b to 0x48f are skipped between this line and the one above, the sixth distinct gap
   * in the ksad_ run.
   */
  public static final int ksad_splash_sound_selector=0x7f080490;
  public static final int ksad_splash_unmute=0x7f080491;
  public static final int ksad_splash_unmute_pressed=0x7f080492;
  public static final int ksad_splash_vplus_close=0x7f080494;
  public static final int ksad_split_mini_video_close_btn=0x7f080495;
  public static final int ksad_star_checked=0x7f080496;
  public static final int ksad_star_half=0x7f080497;
  public static final int ksad_star_unchecked=0x7f080498;
  public static final int ksad_tips_card_bg=0x7f080499;
  public static final int ksad_toast_corner_bg=0x7f08049a;
  public static final int ksad_toast_text=0x7f08049b;
  public static final int ksad_video_actionbar_app_progress=0x7f08049c;
  public static final int ksad_video_actionbar_cover_bg=0x7f08049d;
  public static final int ksad_video_actionbar_cover_normal=0x7f08049e;
  public static final int ksad_video_actionbar_cover_pressed=0x7f08049f;
  public static final int ksad_video_actionbar_h5_bg=0x7f0804a0;
  public static final int ksad_video_app_12_bg=0x7f0804a1;
  public static final int ksad_video_app_16_bg=0x7f0804a2;
  public static final int ksad_video_app_20_bg=0x7f0804a3;
  public static final int ksad_video_btn_bg=0x7f0804a4;
  public static final int ksad_video_closedialog_bg=0x7f0804a5;
  public static final int ksad_video_install_bg=0x7f0804a6;
  public static final int ksad_video_play_165=0x7f0804a7;
  public static final int ksad_video_play_176=0x7f0804a8;
  public static final int ksad_video_player_back_btn=0x7f0804a9;
  public static final int ksad_video_player_exit_fullscreen_btn=0x7f0804aa;
  /**
   * When one of these IDs shows up in a log as a decimal, Resources.getResourceEntryName(int)
   * turns it back into the field name. For example, 2131230731 maps back to the first entry in
   * this class.
   */
  public static final int ksad_video_player_fullscreen_btn=0x7f0804ab;
  public static final int ksad_video_player_pause_btn=0x7f0804ac;
  public static final int ksad_video_player_pause_center=0x7f0804ad;
  public static final int ksad_video_player_play_btn=0x7f0804ae;
  public static final int ksad_video_progress=0x7f0804af;
  public static final int ksad_video_progress_normal=0x7f0804b0;
  public static final int ksad_video_reward_deep_task_icon=0x7f0804b1;
  public static final int ksad_video_reward_icon=0x7f0804b2;
  public static final int ksad_video_skip_icon=0x7f0804b3;
  public static final int ksad_video_sound_close=0x7f0804b4;
  public static final int ksad_video_sound_open=0x7f0804b5;
  public static final int ksad_video_sound_selector=0x7f0804b6;
  public static final int ksad_web_exit_intercept_dialog_bg=0x7f0804b7;
  public static final int ksad_web_exit_intercept_negative_btn_bg=0x7f0804b8;
  public static final int ksad_web_exit_intercept_positive_btn_bg=0x7f0804b9;
  public static final int ksad_web_reward_task_img=0x7f0804ba;
  public static final int ksad_web_reward_task_text_bg=0x7f0804bb;
  public static final int ksad_web_tip_bar_close_button=0x7f0804bc;
  /**
   * Largest jump in the class, from entry 0x4bc (1212) to 0x8b8 (2232), 1020 indexes apart.
   * Because the gaps vary this widely, any table built from these values should be keyed by ID,
   * for example a SparseArray or a map, rather than an array indexed by entry number.
   */
  public static final int live_loading_anim=0x7f0808b8;
  public static final int live_loading_background=0x7f0808b9;
  public static final int material_ic_calendar_black_24dp=0x7f0808c7;
  public static final int material_ic_clear_black_24dp=0x7f0808c8;
  public static final int material_ic_edit_black_24dp=0x7f0808c9;
  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0808ca;
  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0808cb;
  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0808cc;
  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0808cd;
  public static final int mediation_btn_bg_creative=0x7f0808d4;
  public static final int mtrl_dialog_background=0x7f0808df;
  public static final int mtrl_dropdown_arrow=0x7f0808e0;
  public static final int mtrl_ic_arrow_drop_down=0x7f0808e1;
  public static final int mtrl_ic_arrow_drop_up=0x7f0808e2;
  public static final int mtrl_ic_cancel=0x7f0808e3;
  public static final int mtrl_ic_error=0x7f0808e4;
  public static final int mtrl_popupmenu_background=0x7f0808e5;
  public static final int mtrl_popupmenu_background_dark=0x7f0808e6;
  public static final int mtrl_tabs_default_indicator=0x7f0808e7;
  public static final int navigation_empty_icon=0x7f0808eb;
  public static final int notification_action_background=0x7f0808f4;
  public static final int notification_bg=0x7f0808f5;
  public static final int notification_bg_low=0x7f0808f6;
  public static final int notification_bg_low_normal=0x7f0808f7;
  public static final int notification_bg_low_pressed=0x7f0808f8;
  public static final int notification_bg_normal=0x7f0808f9;
  public static final int notification_bg_normal_pressed=0x7f0808fa;
  public static final int notification_icon_background=0x7f0808fb;
  public static final int notification_template_icon_bg=0x7f0808fc;
  public static final int notification_template_icon_low_bg=0x7f0808fd;
  public static final int notification_tile_bg=0x7f0808fe;
  public static final int notify_panel_notification_icon_bg=0x7f0808ff;
  /**
   * The qy_ fields start at entry 0x979, which is 2304 plus 112 plus 9, or 2425. Like every other
   * field, they share the package and type bytes 0x7f and 0x08.
   */
  public static final int qy_ad_icon=0x7f080979;
  public static final int qy_back_2x=0x7f08097a;
  public static final int qy_back_with_background_2x=0x7f08097b;
  public static final int qy_base_close_36_icon=0x7f08097c;
  public static final int qy_baseline_star_24=0x7f08097d;
  public static final int qy_bg_10dp_corner_10_black_bg=0x7f08097e;
  public static final int qy_bg_10dp_corner_80_white_bg=0x7f08097f;
  public static final int qy_bg_10dp_corner_grey_bg=0x7f080980;
  public static final int qy_bg_1dp_corner_grey_bg=0x7f080981;
  public static final int qy_bg_30dp_corner_50_grey_bg=0x7f080982;
  public static final int qy_bg_30dp_corner_grey_bg=0x7f080983;
  public static final int qy_black_gradient_bg=0x7f080984;
  public static final int qy_button_gradient_bg=0x7f080985;
  public static final int qy_button_gradient_white_bg=0x7f080986;
  public static final int qy_button_padding_bg=0x7f080987;
  public static final int qy_click_hand=0x7f080988;
  public static final int qy_click_ripple=0x7f080989;
  public static final int qy_close_black=0x7f08098a;
  public static final int qy_close_round=0x7f08098b;
  public static final int qy_close_shadow=0x7f08098c;
  public static final int qy_close_white_2x=0x7f08098d;
  public static final int qy_default_overlay=0x7f08098e;
  public static final int qy_exit_dialog=0x7f08098f;
  public static final int qy_exit_dialog_bg=0x7f080990;
  public static final int qy_exit_dialog_convert=0x7f080991;
  public static final int qy_exit_dialog_cover_bg=0x7f080992;
  public static final int qy_exit_dialog_icon_bg=0x7f080993;
  public static final int qy_exit_dialog_negative_btn_bg=0x7f080994;
  public static final int qy_exit_dialog_positive_btn_bg=0x7f080995;
  public static final int qy_exit_dialog_with_icon_bg=0x7f080996;
  public static final int qy_fg_2dp_stroke_round_white=0x7f080997;
  public static final int qy_gift_for_countdown=0x7f080998;
  public static final int qy_ic_interstitial_mute=0x7f080999;
  public static final int qy_ic_interstitial_unmute=0x7f08099a;
  public static final int qy_ic_player_center_start=0x7f08099b;
  public static final int qy_ic_player_complete_replay=0x7f08099c;
  public static final int qy_ic_player_enlarge=0x7f08099d;
  public static final int qy_ic_player_mute=0x7f08099e;
  public static final int qy_ic_player_mute_no_bg=0x7f08099f;
  public static final int qy_ic_player_pause=0x7f0809a0;
  public static final int qy_ic_player_replay=0x7f0809a1;
  public static final int qy_ic_player_shrink=0x7f0809a2;
  public static final int qy_ic_player_unmute=0x7f0809a3;
  public static final int qy_ic_player_unmute_no_bg=0x7f0809a4;
  public static final int qy_icon_gradient_bg=0x7f0809a5;
  public static final int qy_interstitial_background=0x7f0809a6;
  public static final int qy_kiki=0x7f0809a7;
  public static final int qy_more_2x=0x7f0809a8;
  public static final int qy_palyer_bg_retry=0x7f0809a9;
  public static final int qy_player_back_normal=0x7f0809aa;
  public static final int qy_player_back_pressed=0x7f0809ab;
  public static final int qy_player_button_corners_bg=0x7f0809ac;
  public static final int qy_player_click_back_selector=0x7f0809ad;
  public static final int qy_player_loading=0x7f0809ae;
  public static final int qy_player_loading_1=0x7f0809af;
  public static final int qy_player_loading_2=0x7f0809b0;
  public static final int qy_player_text_corners_bg=0x7f0809b1;
  public static final int qy_pop_bg=0x7f0809b2;
  public static final int qy_pop_padding_bg=0x7f0809b3;
  public static final int qy_rating_star_border=0x7f0809b4;
  public static final int qy_rating_star_solid=0x7f0809b5;
  public static final int qy_red_gradient_bg=0x7f0809b6;
  public static final int qy_shark=0x7f0809b7;
  public static final int qy_splash_ad_finger=0x7f0809b8;
  public static final int qy_splash_btn_corners_bg=0x7f0809b9;
  public static final int qy_splash_rectify_button_bg=0x7f0809ba;
  public static final int qy_splash_screen_arrow=0x7f0809bb;
  public static final int qy_splash_text_corners_bg=0x7f0809bc;
  public static final int qy_trueview_acount=0x7f0809bd;
  public static final int qy_trueview_appicon_border=0x7f0809be;
  public static final int qy_trueview_close_2x=0x7f0809bf;
  public static final int qy_trueview_cycle=0x7f0809c0;
  public static final int qy_trueview_gray_star=0x7f0809c1;
  public static final int qy_trueview_yellow_star=0x7f0809c2;
  public static final int qy_white_right=0x7f0809c3;
  /**
   * Entry 0x9ea is 2538. It sits 39 indexes past the last qy_ entry 0x9c3, or 2499, and none of
   * the indexes in between has a field here.
   */
  public static final int shape_view_placeholder=0x7f0809ea;
  public static final int test_custom_background=0x7f080a1e;
  /**
   * This field and the one below take adjacent entries 0xa41 and 0xa42, but as with the other
   * adjacent pairs in the class, the pairing exists only by position. Code should name each field
   * directly.
   */
  public static final int tooltip_frame_dark=0x7f080a41;
  public static final int tooltip_frame_light=0x7f080a42;
  public static final int translut6=0x7f080a46;
  public static final int tt_ad_cover_btn_begin_bg=0x7f080a47;
  public static final int tt_appdownloader_action_bg=0x7f080a48;
  public static final int tt_appdownloader_action_new_bg=0x7f080a49;
  public static final int tt_appdownloader_ad_detail_download_progress=0x7f080a4a;
  public static final int tt_appdownloader_detail_download_success_bg=0x7f080a4b;
  public static final int tt_appdownloader_download_progress_bar_horizontal=0x7f080a4c;
  public static final int tt_appdownloader_download_progress_bar_horizontal_new=0x7f080a4d;
  public static final int tt_appdownloader_download_progress_bar_horizontal_night=0x7f080a4e;
  public static final int tt_baidu_logo=0x7f080a4f;
  public static final int tt_dislike=0x7f080a50;
  public static final int tt_gdt_logo=0x7f080a51;
  public static final int tt_ks_logo=0x7f080a52;
  public static final int tt_mute=0x7f080a53;
  public static final int ttdownloader_bg_appinfo_btn=0x7f080a54;
  public static final int ttdownloader_bg_appinfo_dialog=0x7f080a55;
  public static final int ttdownloader_bg_button_blue_corner=0x7f080a56;
  public static final int ttdownloader_bg_kllk_btn1=0x7f080a57;
  public static final int ttdownloader_bg_kllk_btn2=0x7f080a58;
  public static final int ttdownloader_bg_transparent=0x7f080a59;
  public static final int ttdownloader_bg_white_corner=0x7f080a5a;
  public static final int ttdownloader_dash_line=0x7f080a5b;
  public static final int ttdownloader_icon_back_arrow=0x7f080a5c;
  public static final int ttdownloader_icon_download=0x7f080a5d;
  /**
   * Highest value and last field: entry 0xa5e, which is 2560 plus 80 plus 14, or 2654. In decimal
   * the whole ID is 2131233374. The entry index has 16 bits, so one type can number up to 65536
   * entries, far more than the values used here.
   */
  public static final int ttdownloader_icon_yes=0x7f080a5e;

  /**
   * Private, so no code outside the class can instantiate it; an instance would carry nothing,
   * since every member is static. The empty body does no work.
   */
  private R$drawable() {
  }
}
