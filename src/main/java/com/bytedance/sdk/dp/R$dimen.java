/*
 * Gives each dimension entry a fixed int identifier that code can use in place of its name. The 81
 * values run from 2131166213 to 2131166293, one per field, rising by exactly 1 down the file.
 * Entries are grouped by prefix (report, dislike, news, video_card), yet the numbers run on across
 * group boundaries without gaps.
 */
package com.bytedance.sdk.dp;

/**
 * Being static final ints with constant initializers, the fields can serve as case labels in a
 * switch and are inlined into every class that reads them, so editing a value means rebuilding
 * those readers.
 */
public final class R$dimen {
    /**
     * The first entry holds the lowest number in this class, 2131166213, and the last holds
     * 2131166293; together they bound every dimension value shown here.
     */
    public static final int ttdp_default_loading_side = 2131166213;
    public static final int ttdp_dimen_grid_item_height = 2131166214;
    public static final int ttdp_dimen_report_btn_height = 2131166215;
    public static final int ttdp_dimen_report_btn_text_size = 2131166216;
    public static final int ttdp_dimen_report_btn_width = 2131166217;
    public static final int ttdp_dimen_report_et_limit_text_size = 2131166218;
    public static final int ttdp_dimen_report_split_line_height = 2131166219;
    public static final int ttdp_dimen_report_text_size = 2131166220;
    /**
     * The dislike group spans 2131166221 to 2131166227 and starts one after the last report entry
     * at 2131166220, so the groups are packed back to back.
     */
    public static final int ttdp_dislike_detail_default_bar_height = 2131166221;
    public static final int ttdp_dislike_dialog_arrow_shift = 2131166222;
    public static final int ttdp_dislike_dialog_max_width = 2131166223;
    public static final int ttdp_dislike_dialog_radius = 2131166224;
    public static final int ttdp_dislike_dialog_tobar_space = 2131166225;
    public static final int ttdp_dislike_feed_item_horizontal_margin = 2131166226;
    public static final int ttdp_dislike_list_item_horizontal_outside_padding = 2131166227;
    public static final int ttdp_native_ad_button_radius = 2131166228;
    public static final int ttdp_native_ad_click_area_radius = 2131166229;
    /**
     * News entries occupy 2131166230 through 2131166275, 46 values, the largest group here; a
     * width and a height for one element, such as the favor image height at 2131166233 and width
     * at 2131166234, are separate entries and are read separately.
     */
    public static final int ttdp_news_big_image_height = 2131166230;
    public static final int ttdp_news_channel_text_size = 2131166231;
    public static final int ttdp_news_comment_margin_left = 2131166232;
    public static final int ttdp_news_detail_favor_img_height = 2131166233;
    public static final int ttdp_news_detail_favor_img_width = 2131166234;
    public static final int ttdp_news_detail_like_divide_line_height = 2131166235;
    public static final int ttdp_news_detail_like_divide_line_width = 2131166236;
    public static final int ttdp_news_detail_like_img_height = 2131166237;
    public static final int ttdp_news_detail_like_layout_height = 2131166238;
    public static final int ttdp_news_detail_like_margin = 2131166239;
    public static final int ttdp_news_detail_like_text_size = 2131166240;
    public static final int ttdp_news_detail_share_img_height = 2131166241;
    public static final int ttdp_news_detail_share_img_width = 2131166242;
    public static final int ttdp_news_dislike_height = 2131166243;
    public static final int ttdp_news_dislike_margin_right = 2131166244;
    public static final int ttdp_news_dislike_width = 2131166245;
    public static final int ttdp_news_error_toast_width = 2131166246;
    public static final int ttdp_news_image_rect_round_radius = 2131166247;
    public static final int ttdp_news_item_divider_height = 2131166248;
    public static final int ttdp_news_no_network_icon_height = 2131166249;
    public static final int ttdp_news_no_network_icon_width = 2131166250;
    public static final int ttdp_news_no_network_text_margin_top = 2131166251;
    public static final int ttdp_news_no_network_text_size = 2131166252;
    public static final int ttdp_news_no_update_toast_width = 2131166253;
    public static final int ttdp_news_small_image_layout_height = 2131166254;
    public static final int ttdp_news_small_image_margin_left = 2131166255;
    public static final int ttdp_news_small_image_width = 2131166256;
    public static final int ttdp_news_small_video_duration_bg_height = 2131166257;
    public static final int ttdp_news_source_margin_bottom = 2131166258;
    public static final int ttdp_news_source_margin_top = 2131166259;
    public static final int ttdp_news_source_text_size = 2131166260;
    public static final int ttdp_news_three_image_height = 2131166261;
    public static final int ttdp_news_three_image_margin_left = 2131166262;
    public static final int ttdp_news_title_margin_left = 2131166263;
    public static final int ttdp_news_title_margin_top = 2131166264;
    public static final int ttdp_news_title_text_size = 2131166265;
    public static final int ttdp_news_toast_height = 2131166266;
    public static final int ttdp_news_toast_layout_height = 2131166267;
    public static final int ttdp_news_toast_text_size = 2131166268;
    public static final int ttdp_news_update_toast_width = 2131166269;
    public static final int ttdp_news_video_duration_bg_height = 2131166270;
    public static final int ttdp_news_video_duration_bg_width = 2131166271;
    public static final int ttdp_news_video_duration_margin_bottom = 2131166272;
    public static final int ttdp_news_video_duration_margin_right = 2131166273;
    public static final int ttdp_news_video_duration_text_size = 2131166274;
    public static final int ttdp_news_video_play_size = 2131166275;
    /**
     * Video card entries start at 2131166276, right after the last news entry, and end with the
     * single-card shadow height at 2131166293, the highest value in this class.
     */
    public static final int ttdp_video_card_dislike_height = 2131166276;
    public static final int ttdp_video_card_dislike_width = 2131166277;
    public static final int ttdp_video_card_footer_width = 2131166278;
    public static final int ttdp_video_card_item_divider_width = 2131166279;
    public static final int ttdp_video_card_item_height = 2131166280;
    public static final int ttdp_video_card_item_offset = 2131166281;
    public static final int ttdp_video_card_item_shadow_height = 2131166282;
    public static final int ttdp_video_card_item_width = 2131166283;
    public static final int ttdp_video_card_iv_margin_top = 2131166284;
    public static final int ttdp_video_card_iv_round_radius = 2131166285;
    public static final int ttdp_video_card_load_text_size = 2131166286;
    public static final int ttdp_video_card_margin = 2131166287;
    public static final int ttdp_video_card_margin_bottom = 2131166288;
    /**
     * 2131166289 sits one above the line before and one below the next, keeping the run unbroken;
     * a new entry must take a number unused here, or two names would resolve to the same value.
     */
    public static final int ttdp_video_card_refresh_anim_height =2131166289;
    public static final int ttdp_video_card_refresh_anim_width = 2131166290;
    public static final int ttdp_video_card_refresh_text_margin_left = 2131166291;
    public static final int ttdp_video_card_text_size = 2131166292;
    public static final int ttdp_video_single_card_item_shadow_height = 2131166293;
}
