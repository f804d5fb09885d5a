/*
 * Assigns each layout entry an int so that screens and list items can be referred to by number.
 * The 85 values run from 2131493511 to 2131493595, one per field in declaration order, with no
 * repeats. Prefixes show the use of a layout, such as act, frag, item, layer, news and view, but
 * the numbers continue across those groups.
 */
package com.bytedance.sdk.dp;

/**
 * The fields are constant variables that Java inlines at every use, so a changed number reaches
 * other classes only when they are rebuilt.
 */
public final class R$layout {
    /**
     * The six act layouts take 2131493511 to 2131493516 and the two activity layouts take
     * 2131493517 and 2131493518; the two prefixes are different names, and each layout is reached
     * only through its own field.
     */
    public static final int ttdp_act_author = 2131493511;
    public static final int ttdp_act_browser = 2131493512;
    public static final int ttdp_act_draw_play = 2131493513;
    public static final int ttdp_act_fragment_container = 2131493514;
    public static final int ttdp_act_news_detail = 2131493515;
    public static final int ttdp_act_search = 2131493516;
    public static final int ttdp_activity_privacy_setting = 2131493517;
    public static final int ttdp_activity_report = 2131493518;
    public static final int ttdp_banner_view = 2131493519;
    public static final int ttdp_bubble_view = 2131493520;
    public static final int ttdp_dialog_privacy = 2131493521;
    public static final int ttdp_dislike_dialog_index_layout = 2131493522;
    public static final int ttdp_dislike_dialog_layout = 2131493523;
    public static final int ttdp_draw_share_layout = 2131493524;
    /**
     * Fragment layouts span 2131493525 to 2131493532; ttdp_frag_draw_comment and
     * ttdp_frag_draw_comment2 are two entries, 2131493528 and 2131493529, each referred to on its
     * own.
     */
    public static final int ttdp_frag_detail_text = 2131493525;
    public static final int ttdp_frag_detail_video = 2131493526;
    public static final int ttdp_frag_draw = 2131493527;
    public static final int ttdp_frag_draw_comment = 2131493528;
    public static final int ttdp_frag_draw_comment2 = 2131493529;
    public static final int ttdp_frag_grid = 2131493530;
    public static final int ttdp_frag_live_card = 2131493531;
    public static final int ttdp_frag_report = 2131493532;
    public static final int ttdp_icd_draw_item_ringtone_title = 2131493533;
    public static final int ttdp_icd_draw_item_video_ad_big_card = 2131493534;
    public static final int ttdp_icd_draw_item_video_ad_small_card = 2131493535;
    /**
     * Item layouts, from ttdp_item_draw_video at 2131493536 to ttdp_item_video_card_ad at
     * 2131493562, are 27 values, and the news item variants within them take 2131493548 to
     * 2131493558.
     */
    public static final int ttdp_item_draw_video = 2131493536;
    public static final int ttdp_item_draw_video_ad = 2131493537;
    public static final int ttdp_item_draw_video_ad_native = 2131493538;
    public static final int ttdp_item_draw_video_ad_over_layout = 2131493539;
    public static final int ttdp_item_draw_video_live = 2131493540;
    public static final int ttdp_item_grid_ad = 2131493541;
    public static final int ttdp_item_grid_ad_card = 2131493542;
    public static final int ttdp_item_grid_video = 2131493543;
    public static final int ttdp_item_grid_video_card = 2131493544;
    public static final int ttdp_item_live_card = 2131493545;
    public static final int ttdp_item_live_card_ad = 2131493546;
    public static final int ttdp_item_live_follow_list = 2131493547;
    public static final int ttdp_item_news_ad = 2131493548;
    public static final int ttdp_item_news_ad_mix = 2131493549;
    public static final int ttdp_item_news_big_image = 2131493550;
    public static final int ttdp_item_news_no_image = 2131493551;
    public static final int ttdp_item_news_related_ad = 2131493552;
    public static final int ttdp_item_news_related_image = 2131493553;
    public static final int ttdp_item_news_related_video = 2131493554;
    public static final int ttdp_item_news_small_image = 2131493555;
    public static final int ttdp_item_news_small_video = 2131493556;
    public static final int ttdp_item_news_three_image = 2131493557;
    public static final int ttdp_item_news_video = 2131493558;
    public static final int ttdp_item_report_list = 2131493559;
    public static final int ttdp_item_search_word = 2131493560;
    public static final int ttdp_item_share_dialog = 2131493561;
    public static final int ttdp_item_video_card_ad = 2131493562;
    /**
     * Layer layouts, 2131493563 to 2131493566, are separate from the ttdp_layer_ view ids in the
     * id class; a layout number and a view id never coincide here, because their ranges do not
     * overlap.
     */
    public static final int ttdp_layer_bottom = 2131493563;
    public static final int ttdp_layer_bottom_progress = 2131493564;
    public static final int ttdp_layer_error = 2131493565;
    public static final int ttdp_layer_fullscreen_title = 2131493566;
    public static final int ttdp_layout_dmt_loading = 2131493567;
    public static final int ttdp_news_detail_like_layout = 2131493568;
    public static final int ttdp_news_error_view = 2131493569;
    public static final int ttdp_news_frag_one_tab = 2131493570;
    public static final int ttdp_news_frag_tabs = 2131493571;
    public static final int ttdp_news_loadmore_view = 2131493572;
    public static final int ttdp_news_refresh_view = 2131493573;
    public static final int ttdp_news_status_view = 2131493574;
    public static final int ttdp_push_view = 2131493575;
    public static final int ttdp_text_chain_item = 2131493576;
    public static final int ttdp_text_chain_view = 2131493577;
    public static final int ttdp_video_card_empty_item = 2131493578;
    public static final int ttdp_video_card_item = 2131493579;
    public static final int ttdp_video_card_item_footer = 2131493580;
    public static final int ttdp_video_card_item_header = 2131493581;
    public static final int ttdp_video_card_view = 2131493582;
    /**
     * The two single card layouts are 2131493583 and 2131493584; the news variant sorts first by
     * text, so its value is the lower one.
     */
    public static final int ttdp_video_single_card_news_view = 2131493583;
    public static final int ttdp_video_single_card_view = 2131493584;
    /**
     * View layouts close the class, 2131493585 to 2131493595; ttdp_view_toast and
     * ttdp_view_toast_draw are distinct entries at 2131493594 and 2131493595.
     */
    public static final int ttdp_view_draw_ad_comm_layout = 2131493585;
    public static final int ttdp_view_draw_guide = 2131493586;
    public static final int ttdp_view_draw_line_bar = 2131493587;
    public static final int ttdp_view_draw_seek = 2131493588;
    public static final int ttdp_view_error = 2131493589;
    public static final int ttdp_view_like_layout = 2131493590;
    public static final int ttdp_view_loadmore = 2131493591;
    public static final int ttdp_view_music_layout = 2131493592;
    public static final int ttdp_view_refresh = 2131493593;
    public static final int ttdp_view_toast = 2131493594;
    public static final int ttdp_view_toast_draw = 2131493595;
}
