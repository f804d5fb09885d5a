/*
 * Gives each view identifier an int that layouts attach to views and code uses to find them again.
 * The 299 values rise by 1 from 2131298254 to 2131298552 in declaration order, so every name has
 * its own number and no two names share one. Prefixes group views by screen, such as author,
 * banner, browser, detail, dislike, draw, grid, layer, live, news, report, search and video card,
 * but the numbers run straight across those groups.
 */
package com.bytedance.sdk.dp;

/**
 * Fields are compile-time constants: Java inlines them into referring classes, and they can appear
 * as switch case labels, where a switch over several of these ids compiles because no two values
 * here are equal.
 */
public final class R$id {
    /**
     * Author views take the first three numbers, 2131298254 to 2131298256; 2131298254 is the
     * lowest id value in this class.
     */
    public static final int ttdp_author_browser = 2131298254;
    public static final int ttdp_author_close = 2131298255;
    public static final int ttdp_author_error_view = 2131298256;
    /**
     * Banner ids run 2131298257 to 2131298263, seven entries continuing directly after the author
     * group.
     */
    public static final int ttdp_banner_content_container = 2131298257;
    public static final int ttdp_banner_cover = 2131298258;
    public static final int ttdp_banner_empty_view = 2131298259;
    public static final int ttdp_banner_layout = 2131298260;
    public static final int ttdp_banner_title = 2131298261;
    public static final int ttdp_banner_title_layout = 2131298262;
    public static final int ttdp_banner_up_text = 2131298263;
    /**
     * Browser ids 2131298264 to 2131298266 are unrelated to ttdp_author_browser at 2131298254;
     * names that share a word still get different numbers, so lookups must use the exact field.
     */
    public static final int ttdp_browser_close = 2131298264;
    public static final int ttdp_browser_error_view = 2131298265;
    public static final int ttdp_browser_web = 2131298266;
    public static final int ttdp_btn_report_commit = 2131298267;
    public static final int ttdp_bubble_text = 2131298268;
    /**
     * ttdp_close at 2131298269 is separate from prefixed close ids such as ttdp_browser_close
     * (2131298264) and ttdp_draw_close (2131298315); searching for a view by one of these will not
     * find a view tagged with another.
     */
    public static final int ttdp_close = 2131298269;
    public static final int ttdp_container = 2131298270;
    /**
     * The detail text group takes 14 numbers, 2131298271 to 2131298284; ad1 and ad2 are two
     * distinct ids, so the two views can be found separately.
     */
    public static final int ttdp_detail_text_ad1 = 2131298271;
    public static final int ttdp_detail_text_ad2 = 2131298272;
    public static final int ttdp_detail_text_close = 2131298273;
    public static final int ttdp_detail_text_container = 2131298274;
    public static final int ttdp_detail_text_related_view = 2131298275;
    public static final int ttdp_detail_text_scroller_layout = 2131298276;
    public static final int ttdp_detail_text_source = 2131298277;
    public static final int ttdp_detail_text_status = 2131298278;
    public static final int ttdp_detail_text_status_error = 2131298279;
    public static final int ttdp_detail_text_status_loading = 2131298280;
    public static final int ttdp_detail_text_title = 2131298281;
    public static final int ttdp_detail_text_web_comment = 2131298282;
    public static final int ttdp_detail_text_web_comment_error = 2131298283;
    public static final int ttdp_detail_text_web_news = 2131298284;
    /**
     * Detail video ids follow at 2131298285 through 2131298304, 20 entries, and
     * ttdp_detail_video_web_comment_error ends the detail ids.
     */
    public static final int ttdp_detail_video_ad1 = 2131298285;
    public static final int ttdp_detail_video_ad2 = 2131298286;
    public static final int ttdp_detail_video_ad_back = 2131298287;
    public static final int ttdp_detail_video_ad_close_btn = 2131298288;
    public static final int ttdp_detail_video_ad_layout = 2131298289;
    public static final int ttdp_detail_video_ad_logo = 2131298290;
    public static final int ttdp_detail_video_ad_title = 2131298291;
    public static final int ttdp_detail_video_avatar = 2131298292;
    public static final int ttdp_detail_video_close = 2131298293;
    public static final int ttdp_detail_video_container = 2131298294;
    public static final int ttdp_detail_video_layout = 2131298295;
    public static final int ttdp_detail_video_look_more = 2131298296;
    public static final int ttdp_detail_video_name = 2131298297;
    public static final int ttdp_detail_video_player = 2131298298;
    public static final int ttdp_detail_video_ptime = 2131298299;
    public static final int ttdp_detail_video_related_view = 2131298300;
    public static final int ttdp_detail_video_scroller_layout = 2131298301;
    public static final int ttdp_detail_video_title = 2131298302;
    public static final int ttdp_detail_video_web_comment = 2131298303;
    public static final int ttdp_detail_video_web_comment_error = 2131298304;
    /**
     * Dislike ids run 2131298305 to 2131298312 and include the top and bottom arrows as two
     * entries, so each arrow view is looked up by its own number.
     */
    public static final int ttdp_dislike_bottom_arrow = 2131298305;
    public static final int ttdp_dislike_content_view = 2131298306;
    public static final int ttdp_dislike_main_layout = 2131298307;
    public static final int ttdp_dislike_no_dislike_description = 2131298308;
    public static final int ttdp_dislike_no_dislike_icon = 2131298309;
    public static final int ttdp_dislike_no_dislike_item = 2131298310;
    public static final int ttdp_dislike_no_dislike_text = 2131298311;
    public static final int ttdp_dislike_top_arrow = 2131298312;
    public static final int ttdp_divider = 2131298313;
    /**
     * ttdp_dmt_loading_double_loading_view at 2131298314 sits between the divider and the draw
     * group and differs from ttdp_loading_view at 2131298450, so the two loading views are found
     * through different fields.
     */
    public static final int ttdp_dmt_loading_double_loading_view = 2131298314;
    /**
     * The draw group is the largest in this class, from ttdp_draw_close at 2131298315 to
     * ttdp_draw_seekview_tip_total at 2131298398, 84 values.
     */
    public static final int ttdp_draw_close = 2131298315;
    public static final int ttdp_draw_comment_close = 2131298316;
    public static final int ttdp_draw_comment_container = 2131298317;
    public static final int ttdp_draw_comment_container_layout = 2131298318;
    public static final int ttdp_draw_comment_error_view = 2131298319;
    public static final int ttdp_draw_comment_frame = 2131298320;
    public static final int ttdp_draw_comment_line = 2131298321;
    public static final int ttdp_draw_comment_out = 2131298322;
    public static final int ttdp_draw_comment_swipeback = 2131298323;
    public static final int ttdp_draw_comment_title = 2131298324;
    public static final int ttdp_draw_comment_web = 2131298325;
    public static final int ttdp_draw_copy_link = 2131298326;
    public static final int ttdp_draw_error_view = 2131298327;
    /**
     * Ad item ids under ttdp_draw_item_ad_ (2131298328 to 2131298343) parallel plain item ids such
     * as ttdp_draw_item_like (2131298353) yet share no numbers with them, so code handling both
     * kinds of item must look up each name separately.
     */
    public static final int ttdp_draw_item_ad_avatar = 2131298328;
    public static final int ttdp_draw_item_ad_comm_layout = 2131298329;
    public static final int ttdp_draw_item_ad_comment = 2131298330;
    public static final int ttdp_draw_item_ad_comment_icon = 2131298331;
    public static final int ttdp_draw_item_ad_control_layout = 2131298332;
    public static final int ttdp_draw_item_ad_frame = 2131298333;
    public static final int ttdp_draw_item_ad_interstitial = 2131298334;
    public static final int ttdp_draw_item_ad_l2 = 2131298335;
    public static final int ttdp_draw_item_ad_like = 2131298336;
    public static final int ttdp_draw_item_ad_like_button = 2131298337;
    public static final int ttdp_draw_item_ad_music_layout = 2131298338;
    public static final int ttdp_draw_item_ad_music_name = 2131298339;
    public static final int ttdp_draw_item_ad_music_name_layout = 2131298340;
    public static final int ttdp_draw_item_ad_player = 2131298341;
    public static final int ttdp_draw_item_ad_share = 2131298342;
    public static final int ttdp_draw_item_ad_share_icon = 2131298343;
    public static final int ttdp_draw_item_avatar = 2131298344;
    public static final int ttdp_draw_item_comment = 2131298345;
    public static final int ttdp_draw_item_comment_icon = 2131298346;
    public static final int ttdp_draw_item_control_layout = 2131298347;
    public static final int ttdp_draw_item_cover = 2131298348;
    public static final int ttdp_draw_item_desc = 2131298349;
    public static final int ttdp_draw_item_error = 2131298350;
    /**
     * Text order puts ttdp_draw_item_l11 at 2131298351 before ttdp_draw_item_l2 at 2131298352; the
     * digits in a name say nothing about the size of its value.
     */
    public static final int ttdp_draw_item_l11 = 2131298351;
    public static final int ttdp_draw_item_l2 = 2131298352;
    public static final int ttdp_draw_item_like = 2131298353;
    public static final int ttdp_draw_item_like_anim_layout = 2131298354;
    public static final int ttdp_draw_item_like_button = 2131298355;
    public static final int ttdp_draw_item_line_bar = 2131298356;
    public static final int ttdp_draw_item_live_frame = 2131298357;
    public static final int ttdp_draw_item_music_layout = 2131298358;
    public static final int ttdp_draw_item_music_name = 2131298359;
    public static final int ttdp_draw_item_music_name_layout = 2131298360;
    public static final int ttdp_draw_item_name = 2131298361;
    public static final int ttdp_draw_item_play = 2131298362;
    public static final int ttdp_draw_item_player = 2131298363;
    public static final int ttdp_draw_item_ringtone = 2131298364;
    public static final int ttdp_draw_item_ringtone_icon = 2131298365;
    public static final int ttdp_draw_item_ringtone_title = 2131298366;
    public static final int ttdp_draw_item_seek_layout = 2131298367;
    public static final int ttdp_draw_item_share = 2131298368;
    public static final int ttdp_draw_item_share_icon = 2131298369;
    /**
     * Video ad item ids span 2131298370 to 2131298386, seventeen values, so each child view of one
     * ad item has its own number and can be found on its own.
     */
    public static final int ttdp_draw_item_video_ad_big_card_layout = 2131298370;
    public static final int ttdp_draw_item_video_ad_btn = 2131298371;
    public static final int ttdp_draw_item_video_ad_btn_layout = 2131298372;
    public static final int ttdp_draw_item_video_ad_close = 2131298373;
    public static final int ttdp_draw_item_video_ad_content = 2131298374;
    public static final int ttdp_draw_item_video_ad_cover = 2131298375;
    public static final int ttdp_draw_item_video_ad_desc = 2131298376;
    public static final int ttdp_draw_item_video_ad_desc_tv = 2131298377;
    public static final int ttdp_draw_item_video_ad_icon = 2131298378;
    public static final int ttdp_draw_item_video_ad_logo = 2131298379;
    public static final int ttdp_draw_item_video_ad_over_layout = 2131298380;
    public static final int ttdp_draw_item_video_ad_play = 2131298381;
    public static final int ttdp_draw_item_video_ad_retry = 2131298382;
    public static final int ttdp_draw_item_video_ad_small_card_layout = 2131298383;
    public static final int ttdp_draw_item_video_ad_source = 2131298384;
    public static final int ttdp_draw_item_video_ad_source_layout = 2131298385;
    public static final int ttdp_draw_item_video_ad_title = 2131298386;
    public static final int ttdp_draw_linebar_line_below = 2131298387;
    public static final int ttdp_draw_linebar_line_up = 2131298388;
    public static final int ttdp_draw_pager = 2131298389;
    public static final int ttdp_draw_play_frame = 2131298390;
    public static final int ttdp_draw_progress = 2131298391;
    public static final int ttdp_draw_refresh = 2131298392;
    public static final int ttdp_draw_report_frame = 2131298393;
    /**
     * The five seekview ids, 2131298394 to 2131298398, close the draw group; ttdp_enter_live_icon
     * follows at 2131298399.
     */
    public static final int ttdp_draw_seekview_seekbar = 2131298394;
    public static final int ttdp_draw_seekview_seekcontainer = 2131298395;
    public static final int ttdp_draw_seekview_tip_current = 2131298396;
    public static final int ttdp_draw_seekview_tip_layout = 2131298397;
    public static final int ttdp_draw_seekview_tip_total = 2131298398;
    public static final int ttdp_enter_live_icon = 2131298399;
    /**
     * ttdp_error_btn and ttdp_error_tip (2131298400 and 2131298401) carry no screen prefix and
     * differ from screen-specific error ids such as ttdp_grid_error_view at 2131298402.
     */
    public static final int ttdp_error_btn = 2131298400;
    public static final int ttdp_error_tip = 2131298401;
    /**
     * Grid ids occupy 2131298402 to 2131298417, with the item children under ttdp_grid_item_
     * spanning 2131298403 to 2131298413.
     */
    public static final int ttdp_grid_error_view = 2131298402;
    public static final int ttdp_grid_item_ad_frame = 2131298403;
    public static final int ttdp_grid_item_anchor_view = 2131298404;
    public static final int ttdp_grid_item_author = 2131298405;
    public static final int ttdp_grid_item_author_layout = 2131298406;
    public static final int ttdp_grid_item_avatar = 2131298407;
    public static final int ttdp_grid_item_close = 2131298408;
    public static final int ttdp_grid_item_cover = 2131298409;
    public static final int ttdp_grid_item_desc = 2131298410;
    public static final int ttdp_grid_item_layout = 2131298411;
    public static final int ttdp_grid_item_like = 2131298412;
    public static final int ttdp_grid_item_like_icon = 2131298413;
    public static final int ttdp_grid_layout = 2131298414;
    public static final int ttdp_grid_progress = 2131298415;
    public static final int ttdp_grid_recycler_view = 2131298416;
    public static final int ttdp_grid_refresh = 2131298417;
    /**
     * ttdp_icon (2131298418) and ttdp_iv_icon (2131298421) are unrelated entries despite the
     * shared word, so a view carrying one is not found through the other.
     */
    public static final int ttdp_icon = 2131298418;
    public static final int ttdp_id_draw_video_music = 2131298419;
    public static final int ttdp_item_radio_btn = 2131298420;
    public static final int ttdp_iv_icon = 2131298421;
    /**
     * Layer ids for bottom controls, error and fullscreen title run 2131298422 to 2131298434; the
     * bottom seekbar here (2131298427) is a different entry from ttdp_draw_seekview_seekbar
     * (2131298394), so lookups never mix the two bars.
     */
    public static final int ttdp_layer_bottom_container = 2131298422;
    public static final int ttdp_layer_bottom_current = 2131298423;
    public static final int ttdp_layer_bottom_fullscreen = 2131298424;
    public static final int ttdp_layer_bottom_pg = 2131298425;
    public static final int ttdp_layer_bottom_play_btn = 2131298426;
    public static final int ttdp_layer_bottom_seekbar = 2131298427;
    public static final int ttdp_layer_bottom_total = 2131298428;
    public static final int ttdp_layer_error_error = 2131298429;
    public static final int ttdp_layer_error_replay_btn = 2131298430;
    public static final int ttdp_layer_error_replay_layout = 2131298431;
    public static final int ttdp_layer_error_replay_tip = 2131298432;
    public static final int ttdp_layer_fullscreen_title_back = 2131298433;
    public static final int ttdp_layer_fullscreen_title_title = 2131298434;
    public static final int ttdp_layout_report_commit = 2131298435;
    public static final int ttdp_like_btn_icon = 2131298436;
    public static final int ttdp_like_btn_line = 2131298437;
    /**
     * Live ids 2131298438 to 2131298447 cover card, error, follow list and loading views.
     */
    public static final int ttdp_live_card_item_ad_card = 2131298438;
    public static final int ttdp_live_card_item_frame = 2131298439;
    public static final int ttdp_live_card_refresh_layout = 2131298440;
    public static final int ttdp_live_card_rv = 2131298441;
    public static final int ttdp_live_error_toast_layout = 2131298442;
    public static final int ttdp_live_error_toast_text = 2131298443;
    public static final int ttdp_live_error_view = 2131298444;
    public static final int ttdp_live_follow_list_frame = 2131298445;
    public static final int ttdp_live_loading_layout = 2131298446;
    public static final int ttdp_live_loading_view = 2131298447;
    public static final int ttdp_ll_channel = 2131298448;
    public static final int ttdp_ll_report_original_link = 2131298449;
    public static final int ttdp_loading_view = 2131298450;
    /**
     * News ids run 2131298451 to 2131298491, 41 values; the three image ids are consecutive,
     * 2131298484 to 2131298486, but are still meant to be referenced by name rather than by adding
     * an index to the first.
     */
    public static final int ttdp_news_big_image = 2131298451;
    public static final int ttdp_news_bottom_divide_line = 2131298452;
    public static final int ttdp_news_bottom_layout = 2131298453;
    public static final int ttdp_news_comment_count = 2131298454;
    public static final int ttdp_news_comment_scroll_layout = 2131298455;
    public static final int ttdp_news_comment_text = 2131298456;
    public static final int ttdp_news_detail_close = 2131298457;
    public static final int ttdp_news_detail_frame = 2131298458;
    public static final int ttdp_news_detail_like_img = 2131298459;
    public static final int ttdp_news_detail_like_text = 2131298460;
    public static final int ttdp_news_detail_status_view = 2131298461;
    public static final int ttdp_news_error_iv = 2131298462;
    public static final int ttdp_news_error_layout = 2131298463;
    public static final int ttdp_news_error_toast_layout = 2131298464;
    public static final int ttdp_news_error_toast_text = 2131298465;
    public static final int ttdp_news_error_tv = 2131298466;
    public static final int ttdp_news_error_view = 2131298467;
    public static final int ttdp_news_full_ad_button_text = 2131298468;
    public static final int ttdp_news_item_ad_frame = 2131298469;
    public static final int ttdp_news_item_ad_frame_mix = 2131298470;
    public static final int ttdp_news_item_dislike = 2131298471;
    public static final int ttdp_news_item_view_layout = 2131298472;
    public static final int ttdp_news_ll_source = 2131298473;
    public static final int ttdp_news_ll_three_img = 2131298474;
    public static final int ttdp_news_loading_view = 2131298475;
    public static final int ttdp_news_refresh_layout = 2131298476;
    public static final int ttdp_news_refresh_view = 2131298477;
    public static final int ttdp_news_related_item_ad_frame = 2131298478;
    public static final int ttdp_news_rv = 2131298479;
    public static final int ttdp_news_small_image = 2131298480;
    public static final int ttdp_news_source = 2131298481;
    public static final int ttdp_news_stick = 2131298482;
    public static final int ttdp_news_tab_channel = 2131298483;
    public static final int ttdp_news_three_image1 = 2131298484;
    public static final int ttdp_news_three_image2 = 2131298485;
    public static final int ttdp_news_three_image3 = 2131298486;
    public static final int ttdp_news_title = 2131298487;
    public static final int ttdp_news_tv_video_duration = 2131298488;
    public static final int ttdp_news_video_image = 2131298489;
    public static final int ttdp_news_video_layout = 2131298490;
    public static final int ttdp_news_vp_content = 2131298491;
    /**
     * Push ids take the four values 2131298492 to 2131298495.
     */
    public static final int ttdp_push_cover = 2131298492;
    public static final int ttdp_push_layout = 2131298493;
    public static final int ttdp_push_title = 2131298494;
    public static final int ttdp_push_watch_text = 2131298495;
    /**
     * ttdp_rbottom_progress and ttdp_recycler_view (2131298496 and 2131298497) and the
     * ttdp_rheader ids (2131298505 to 2131298507) sit between push and search ids, with the report
     * ids between them.
     */
    public static final int ttdp_rbottom_progress = 2131298496;
    public static final int ttdp_recycler_view = 2131298497;
    /**
     * Report ids here take 2131298498 to 2131298504, while ttdp_btn_report_commit (2131298267),
     * ttdp_layout_report_commit (2131298435) and ttdp_ll_report_original_link (2131298449) lie far
     * from them, so report-related ids do not form one numeric block.
     */
    public static final int ttdp_report_complain_des = 2131298498;
    public static final int ttdp_report_des_count = 2131298499;
    public static final int ttdp_report_limit_sum = 2131298500;
    public static final int ttdp_report_list = 2131298501;
    public static final int ttdp_report_original_link = 2131298502;
    public static final int ttdp_report_original_link_layout = 2131298503;
    public static final int ttdp_report_scroll_container = 2131298504;
    public static final int ttdp_rheader_container = 2131298505;
    public static final int ttdp_rheader_image = 2131298506;
    public static final int ttdp_rheader_second = 2131298507;
    /**
     * The five search ids span 2131298508 to 2131298512; ttdp_search_word and ttdp_search_words
     * are two separate values, 2131298511 and 2131298512.
     */
    public static final int ttdp_search_layout = 2131298508;
    public static final int ttdp_search_recycler_view = 2131298509;
    public static final int ttdp_search_title = 2131298510;
    public static final int ttdp_search_word = 2131298511;
    public static final int ttdp_search_words = 2131298512;
    /**
     * The two cancel ids, 2131298513 and 2131298514, are distinct, so each cancel view is found
     * with its own field.
     */
    public static final int ttdp_share_layout_cancel1 = 2131298513;
    public static final int ttdp_share_layout_cancel2 = 2131298514;
    public static final int ttdp_switch_personalized_recommendation = 2131298515;
    public static final int ttdp_text_chain_item_count = 2131298516;
    public static final int ttdp_text_chain_item_text = 2131298517;
    public static final int ttdp_title = 2131298518;
    public static final int ttdp_toast_tip = 2131298519;
    public static final int ttdp_top_left_container = 2131298520;
    /**
     * ttdp_tv_title (2131298524) and ttdp_title (2131298518) are different ids, so a view given
     * one is not found by the other.
     */
    public static final int ttdp_tv_cancel = 2131298521;
    public static final int ttdp_tv_desc = 2131298522;
    public static final int ttdp_tv_settle = 2131298523;
    public static final int ttdp_tv_title = 2131298524;
    public static final int ttdp_tv_title_personalized_recommendation = 2131298525;
    /**
     * Video card ids take 2131298526 to 2131298535, and the single card ids follow at 2131298536
     * to 2131298546; the single card news ids in that block are separate from the ttdp_news_ ids
     * above.
     */
    public static final int ttdp_video_card_dislike = 2131298526;
    public static final int ttdp_video_card_footer_load_view = 2131298527;
    public static final int ttdp_video_card_footer_text = 2131298528;
    public static final int ttdp_video_card_item_ad_frame = 2131298529;
    public static final int ttdp_video_card_item_iv = 2131298530;
    public static final int ttdp_video_card_item_tv = 2131298531;
    public static final int ttdp_video_card_layout = 2131298532;
    public static final int ttdp_video_card_rv = 2131298533;
    public static final int ttdp_video_card_title_layout = 2131298534;
    public static final int ttdp_video_card_title_tv = 2131298535;
    public static final int ttdp_video_single_card_content_container = 2131298536;
    public static final int ttdp_video_single_card_empty_view = 2131298537;
    public static final int ttdp_video_single_card_iv = 2131298538;
    public static final int ttdp_video_single_card_news_cover = 2131298539;
    public static final int ttdp_video_single_card_news_duration = 2131298540;
    public static final int ttdp_video_single_card_news_other = 2131298541;
    public static final int ttdp_video_single_card_news_play = 2131298542;
    public static final int ttdp_video_single_card_news_title = 2131298543;
    public static final int ttdp_video_single_card_play = 2131298544;
    public static final int ttdp_video_single_card_tv = 2131298545;
    public static final int ttdp_video_single_card_tv_bg = 2131298546;
    /**
     * The final view ids run up to ttdp_word_layout at 2131298552, the highest id value; no field
     * here uses a number past it.
     */
    public static final int ttdp_view_draw_guide_hand = 2131298547;
    public static final int ttdp_view_flipper = 2131298548;
    public static final int ttdp_view_music_layout_box = 2131298549;
    public static final int ttdp_view_music_layout_icon = 2131298550;
    public static final int ttdp_view_music_layout_note = 2131298551;
    public static final int ttdp_word_layout = 2131298552;
}
