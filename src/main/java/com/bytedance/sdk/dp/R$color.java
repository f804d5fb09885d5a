/*
 * Maps color entry names to int identifiers that callers compare or pass on in place of the names.
 * The 46 values fill 2131100433 through 2131100478 with no gap or repeat. No value here falls
 * inside the range of any other class in these files, so a number alone tells both the kind and
 * the entry.
 */
package com.bytedance.sdk.dp;

/**
 * Every field is a constant variable, so Java copies its value into each class that reads it;
 * after a number here changes, those classes keep the old value until they are rebuilt.
 */
public final class R$color {
    public static final int ttdp_background_switch_off = 2131100433;
    public static final int ttdp_background_switch_on = 2131100434;
    public static final int ttdp_banner_up_text_color = 2131100435;
    public static final int ttdp_black_color = 2131100436;
    /**
     * Declaration order is not numeric order here: this entry and the next take 2131100443 and
     * 2131100444, just after ttdp_divider_privacy_dialog at 2131100442, though they sit above the
     * dislike entries that run 2131100437 to 2131100440.
     */
    public static final int ttdp_draw_author_activity_bg = 2131100443;
    public static final int ttdp_draw_comment_error_btn_color = 2131100444;
    public static final int ttdp_dislike_dialog_bg = 2131100437;
    public static final int ttdp_dislike_divider_color = 2131100438;
    public static final int ttdp_dislike_index_dislike_color = 2131100439;
    public static final int ttdp_dislike_index_dislike_des_color = 2131100440;
    public static final int ttdp_divider = 2131100441;
    public static final int ttdp_divider_privacy_dialog = 2131100442;
    public static final int ttdp_edittext_hint_color = 2131100445;
    public static final int ttdp_feed_grid_card_background_color = 2131100446;
    public static final int ttdp_loading_color1 = 2131100447;
    public static final int ttdp_loading_color2 = 2131100448;
    public static final int ttdp_native_ad_click_area_bg_color = 2131100449;
    public static final int ttdp_news_default_color = 2131100450;
    public static final int ttdp_news_detail_like_divide_line_color = 2131100451;
    public static final int ttdp_news_error_toast_bg_color = 2131100452;
    public static final int ttdp_news_error_toast_text_color = 2131100453;
    public static final int ttdp_news_item_divider_color = 2131100454;
    public static final int ttdp_news_no_network_tip_color = 2131100455;
    public static final int ttdp_news_source_text_color = 2131100456;
    public static final int ttdp_news_stick_text_color = 2131100457;
    public static final int ttdp_news_tab_divider_color = 2131100458;
    public static final int ttdp_news_tab_indicator_color = 2131100459;
    public static final int ttdp_news_tab_text_color = 2131100460;
    public static final int ttdp_news_title_text_color = 2131100461;
    public static final int ttdp_news_update_toast_bg_color = 2131100462;
    public static final int ttdp_news_video_duration_bg_color = 2131100463;
    public static final int ttdp_privacy_setting_title_color = 2131100464;
    /**
     * The disabled and enabled report-button backgrounds are separate entries with adjacent values
     * 2131100465 and 2131100466; code choosing between them should name one field or the other
     * rather than add 1 to the first, since the class sets no rule about spacing.
     */
    public static final int ttdp_report_btn_background_disabled = 2131100465;
    public static final int ttdp_report_btn_background_enabled = 2131100466;
    public static final int ttdp_report_et_limit_text_color = 2131100467;
    public static final int ttdp_report_split_line_color = 2131100468;
    public static final int ttdp_report_text_color = 2131100469;
    public static final int ttdp_report_title_text_color = 2131100470;
    public static final int ttdp_text_color_privacy_btn = 2131100471;
    public static final int ttdp_text_color_privacy_dialog = 2131100472;
    public static final int ttdp_transparent_color = 2131100473;
    public static final int ttdp_video_card_item_bg_color = 2131100474;
    public static final int ttdp_video_card_load_anim_color = 2131100475;
    public static final int ttdp_video_card_load_text_color = 2131100476;
    public static final int ttdp_webview_error_text_color = 2131100477;
    public static final int ttdp_white_color = 2131100478;
}
