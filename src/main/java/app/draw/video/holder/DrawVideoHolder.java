/*
 * Binds one feed item of a vertical video feed to its page view and drives playback, reporting,
 * likes and ads for it. initView must run before bindData, because bindData and every listener use
 * the views that initView looks up without checking them for null. bindData resets the per-item
 * state and wires the listeners. onSelected and onUnselected start and stop the page, onPause and
 * onResume follow the host, and onRecycled releases everything. playerListener turns player
 * callbacks into report events, host and luck listener calls, play timer start and stop, and the
 * cover fade. reportParams.playReported links the play report in onStart to the over reports in
 * reportVideoOver, and two progress percentages decide when the draw ad and the interstitial ad
 * loaded in bindData are shown.
 */
package app.draw.video.holder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPAuthorActivity;
import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import app.common.util.helper.CommonHelper;
import app.draw.core.player.VideoListener;
import app.draw.core.view.like.LikeAnimController;
import app.draw.video.action.ActionApi;
import app.draw.video.ad.AdManager;
import app.draw.video.ad.AdRequest;
import app.draw.video.ad.AdSlot;
import app.draw.video.ad.DrawAd;
import app.draw.video.event.Event;
import app.draw.video.event.EventBus;
import app.draw.video.event.EventListener;
import app.draw.video.image.ImageLoader;
import app.draw.video.image.ImageRequest;
import app.draw.video.live.LiveStatusListener;
import app.draw.video.livestate.LiveStateManager;
import app.draw.video.logextra.LogExtra;
import app.draw.video.logextraimpl.FeedLogExtra;
import app.draw.video.message.LikeEvent;
import app.draw.video.model.Author;
import app.draw.video.model.CoverImage;
import app.draw.video.model.Feed;
import app.draw.video.model.Ringtone;
import app.draw.video.model.VideoModel;
import app.draw.video.model.VideoPlayInfo;
import app.draw.video.net.UrlBuilder;
import app.draw.video.net.VideoApi;
import app.draw.video.report.ReportEvent;
import app.draw.video.scene.SceneHelper;
import app.draw.video.sdk.LuckListeners;
import app.draw.video.sdk.SdkEnv;
import app.draw.video.settings.Settings;
import app.draw.video.timer.PlayTimer;
import app.draw.video.util.LikeCache;
import app.draw.video.util.LogUtils;
import app.draw.video.util.NumberFormatter;
import app.draw.video.util.TextHelper;
import app.draw.video.util.UIUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class DrawVideoHolder extends BaseDrawHolder {
    /**
     * Loaded draw ad for the current item. bindData and onRecycled destroy and clear it,
     * onUnselected calls onHide on it, and only showDrawAd shows it.
     */
    public DrawAd videoData;
    public ImageView shareIcon;
    public TextView ringtoneText;
    public TextView searchWords;
    public DPMarqueeView musicNameView;
    public LinearLayout musicNameLayout;
    public RelativeLayout controlLayout;
    public View copyLinkView;
    public TextView descText;
    public TextView shareText;
    public DPDrawCoverView coverView;
    public DPCircleImage avatarView;
    public ImageView enterLiveIcon;
    public TextView likeCountText;
    /**
     * Feed from the last initView or bindData. Most handlers dereference it without a check, so
     * they assume a bind has already happened.
     */
    public Feed videoItem;
    public TextView commentText;
    public DPPlayerView playerView;
    public ImageView playIcon;
    /**
     * Position from the last bind. showDrawAd compares it with the fragment's selectedPosition,
     * and when it is 0 the play and over events may take their short names.
     */
    public int holderPosition;
    public DPDrawLineBar progressLineBar;
    public DPMusicLayout musicLayout;
    /**
     * Loaded interstitial ad whose view showInterstitialAd places in adContainer. It is destroyed
     * and cleared at the same points as videoData.
     */
    public DrawAd detailFragment;
    public Animation fadeInAnimation;
    public DPErrorView errorView;
    public ImageView commentIcon;
    public ImageView ringtoneIcon;
    public LinearLayout topLeftContainer;
    /**
     * Created lazily by onStart and reused for every start, while its listener is replaced each
     * time.
     */
    public Animation fadeOutAnimation;
    public FrameLayout adContainer;
    public TextView authorNameText;
    public DPLikeAnimLayout likeAnimLayout;
    public DPDrawRingtoneView ringtoneTitleView;
    public DPDrawSeekLayout seekLayout;
    public DPLikeButton likeButton;
    public LinearLayout searchLayout;
    /**
     * Mode from the constructor. 0 allows live state listening, 2 makes author clicks finish the
     * activity, 1 and 11 select LuckListeners.drawListener, and any non-zero value at position 0
     * gives the short event names.
     */
    public int drawType = 0;
    /**
     * Refresh attempts for the current item. onError allows one, and both initView and bindData
     * reset the count to 0.
     */
    public int retryCount = 0;
    /**
     * Set by onRenderStart or onStart and read by the delayed runnable in startPlay, which skips
     * the loading bar once it is set. Volatile, so a write made on one thread is seen by another
     * without locking.
     */
    public volatile boolean isVideoStarted = false;
    /**
     * True from onPause until the next onResume. While it is set, onProgress repeats the player
     * call that onPause makes, and onResume restarts playback only when it finds the flag set.
     */
    public volatile boolean isResumed = false;
    /**
     * True from startPlay until onUnselected, onPause or a rebind. When it is false, onStart calls
     * o0OoO0oo on the player instead of reporting a play.
     */
    public boolean isPlayRequested = false;
    /**
     * Set when state -42 is handled and cleared in onStart. State -41 sends the continue reports
     * only while it is set.
     */
    public boolean isPaused = false;
    /**
     * Supplies category, scene and common params to every ReportEvent. Its playReported flag is
     * cleared on select and bind, set by the first report in onStart, and required by
     * reportVideoOver.
     */
    public ReportParams reportParams = new ReportParams();
    /**
     * Furthest playback position seen, used for the over percent. onComplete sets it to
     * Integer.MAX_VALUE, and after that neither onProgress nor reportVideoOver raises it.
     */
    public long maxProgress = 0L;
    /**
     * Watched duration at the previous over report, or -1 before the first report since bind.
     * reportVideoOver reports only the difference, so repeated reports do not count the same time
     * twice.
     */
    public long lastWatchedDuration = -1L;
    /**
     * When true, onProgress repeats the pause-side player call, showDrawAd returns at once and
     * onResume skips startPlay.
     */
    public boolean isFragmentHidden = false;
    /**
     * Latches once checkPlayThreshold has fired the draw ad for the current selection. bindData
     * and onUnselected clear it.
     */
    public boolean hasReachedLikeThreshold = false;
    /**
     * Latches once checkCompletionThreshold has fired the interstitial ad. It is cleared together
     * with the other latch.
     */
    public boolean hasReachedPlayThreshold = false;
    /**
     * While true, onProgress skips both ad threshold checks. bindData and onUnselected clear it.
     */
    public boolean isCommentShown = false;
    /**
     * Computed in bindData. It decides whether adCallback is registered with LiveStateManager.
     */
    public boolean shouldShowAuthorAd = false;
    /**
     * Registered with LiveStateManager in bindData only when shouldShowAuthorAd holds; removed in
     * onRecycled.
     */
    public LiveStatusListener adCallback = new LiveStatusListener() {};

    /**
     * Set on both the ringtone text and the ringtone icon. It sends ringtone_button_click and then
     * passes the ringtone url to DPBrowserActivity.oOOooo00. Both steps need a ringtone item, and
     * the second also needs a non-null ringtone.
     */
    public View.OnClickListener ringtoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isRingtone()) {
                ReportParams params = reportParams;
                Feed item = videoItem;
                if (item != null) {
                    ReportEvent event = new ReportEvent(params.category, "ringtone_button_click", params.scene,
                            params.commonParams);
                    event.putString("category_server", item.categoryServer);
                    event.putLong("group_id", item.groupId);
                    event.putLong("item_id", item.itemId);
                    event.putInt("group_source", item.groupSource);
                    event.send();
                }
            }
            if (isRingtone()) {
                Ringtone rtData = videoItem.ringtone;
                if (rtData != null) {
                    DPBrowserActivity.oOOooo00(rtData.url);
                }
            }
        }
    };

    /**
     * Forwards the tapped view and the current feed to the fragment's HolderCallback. Without a
     * callback nothing happens.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DrawAdapter.Callback holderCallback = callback;
            if (holderCallback != null) {
                ((DrawVideoFragment.HolderCallback) holderCallback).onShareClick(v, videoItem);
            }
        }
    };

    /**
     * Opens the comment page inside the host fragment, then sends enter_comment and tells the host
     * listener. Both the report and the listener call run even when no callback is set.
     */
    public View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DrawAdapter.Callback holderCallback = callback;
            if (holderCallback != null) {
                Feed item = videoItem;
                DrawVideoFragment.HolderCallback fragmentCallback = (DrawVideoFragment.HolderCallback) holderCallback;
                // isSupport picks which fragment kind the comment page is built as, so that it
                // matches the child fragment manager used below.
                boolean isSupport = fragmentCallback.this$0.isSupportFragment();
                int commentCount = item.commentCount;
                String detailUrl = item.detailUrl;
                long groupId = item.groupId;
                DrawVideoFragment fragment = fragmentCallback.this$0;
                String fragmentCategory = fragment.categoryName;
                HostParams hostParams = fragment.hostParams;
                Map map = hostParams != null ? hostParams.commonParams : null;
                // The url is the item's detailUrl when present, otherwise one built from the
                // fragment category and the group id. Either way it goes through UrlBuilder.build.
                String url = UrlBuilder.build(TextUtils.isEmpty(detailUrl)
                        ? VideoApi.buildDetailUrl(fragmentCategory, groupId) : detailUrl);
                DrawCommentFragment commentFragment = new DrawCommentFragment(map);
                // The matching getter is called before the null checks below, which choose the
                // fragment that receives the bundle.
                if (isSupport) {
                    commentFragment.getFragment();
                } else {
                    commentFragment.getFragment2();
                }
                Bundle bundle = new Bundle();
                // key_count and key_url carry the comment count and the url to the comment page.
                bundle.putInt("key_count", commentCount);
                bundle.putString("key_url", url);
                Fragment supportFragment = commentFragment.supportFragment;
                if (supportFragment != null) {
                    supportFragment.setArguments(bundle);
                } else {
                    android.app.Fragment frameworkFragment = commentFragment.frameworkFragment;
                    if (frameworkFragment != null) {
                        frameworkFragment.setArguments(bundle);
                    }
                }
                // The page also gets the feed, the draw params, the category, the report scene and
                // extra from the host, and a dismiss listener tied to the host callback.
                commentFragment.feed = item;
                DrawVideoFragment host = fragmentCallback.this$0;
                commentFragment.drawParams = host.drawParams;
                commentFragment.categoryName = host.categoryName;
                commentFragment.reportScene = host.reportScene;
                commentFragment.reportExtra = host.reportExtra;
                commentFragment.listener = new CommentDismissListener(fragmentCallback);
                // The page replaces whatever is in ttdp_draw_comment_frame under the tag
                // dp_draw_comment_tag. commitAllowingStateLoss lets the change go through even
                // after the host state is saved, where commit would throw.
                if (host.isSupportFragment()) {
                    Fragment hostFragment = fragmentCallback.this$0.supportFragment;
                    if (hostFragment != null) {
                        hostFragment.getChildFragmentManager().beginTransaction()
                                .replace(R.id.ttdp_draw_comment_frame, commentFragment.getFragment(), "dp_draw_comment_tag")
                                .commitAllowingStateLoss();
                    }
                } else {
                    android.app.Fragment hostFragment = fragmentCallback.this$0.frameworkFragment;
                    if (hostFragment != null) {
                        hostFragment.getChildFragmentManager().beginTransaction()
                                .replace(R.id.ttdp_draw_comment_frame, commentFragment.getFragment2(), "dp_draw_comment_tag")
                                .commitAllowingStateLoss();
                    }
                }
            }

            ReportParams params = reportParams;
            Feed item = videoItem;
            int type = drawType;
            int index = adIndex;
            // Uses the same scene fields as the other reports, with from_page fixed to
            // detail_short_video_comment.
            if (item != null) {
                String drawScene = SceneHelper.getCategoryName(type, index);
                String enterFrom = SceneHelper.getEnterFrom(item, type, index);
                String listEntrance = SceneHelper.getListEntrance(type, index);
                ReportEvent event = new ReportEvent(params.category, "enter_comment", params.scene, params.commonParams);
                event.putString("category_server", item.categoryServer);
                event.putLong("group_id", item.groupId);
                event.putLong("item_id", item.itemId);
                event.putInt("group_source", item.groupSource);
                event.putString("enter_from", enterFrom);
                event.putString("from_page", "detail_short_video_comment");
                event.putString("category_name", drawScene);
                event.putString("position", "detail");
                event.putString("list_entrance", listEntrance);
                event.putString("scene_type", SceneHelper.getSceneType(type));
                event.putString("component_type", SceneHelper.getComponentType(type));
                event.send();
            }

            DPWidgetDrawParams drawParams = widgetParams;
            // onDPClickComment gets only group_id and category_name.
            if (drawParams != null && drawParams.mListener != null && videoItem != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("group_id", videoItem.groupId);
                map.put("category_name", SceneHelper.getCategoryName(drawType, adIndex));
                widgetParams.mListener.onDPClickComment(map);
                CommonHelper.logMap(map, new StringBuilder().append("onDPClickComment map = "), "DrawHolder", null);
            }
        }
    };

    public View.OnClickListener likeTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (likeButton != null) {
                // Clicking the count behaves like clicking the like button itself
                likeButton.performClick();
            }
        }
    };

    /**
     * Keeps this page in step with LikeEvents posted by toggleLike in any holder. When the group
     * id matches, it copies the liked state and the count into the feed and reformats the count
     * text.
     */
    public EventListener videoListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof LikeEvent) {
                LikeEvent likeStatusEvent = (LikeEvent) event;
                long videoId = likeStatusEvent.groupId;
                Feed item = videoItem;
                if (videoId == item.groupId) {
                    boolean liked = likeStatusEvent.isLiked;
                    item.isLiked = liked;
                    item.likeCount = likeStatusEvent.likeCount;
                    DPLikeButton button = likeButton;
                    // setLiked runs only when the button's oO00ooO differs from the new state.
                    if (button.oO00ooO != liked) {
                        button.setLiked(liked);
                    }
                    likeCountText.setText(NumberFormatter.format(videoItem.likeCount, 2));
                }
            }
        }
    };

    /**
     * Player callbacks for the bound item, set in bindData and detached in onRecycled. They feed
     * the reports, the host listener, the fragment's play timer and the luck listener.
     */
    public VideoListener playerListener = new VideoListener() {
        @Override
        public void onRenderStart() {
            isVideoStarted = true;
        }

        @Override
        public void onStart() {
            DrawAdapter.Callback startCallback = callback;
            if (startCallback != null) {
                ((DrawVideoFragment.HolderCallback) startCallback).onVideoStart();
            }
            // A start that arrives after onUnselected or onPause cleared isPlayRequested gets the
            // same o0OoO0oo call that onUnselected makes, and nothing is reported.
            if (!isPlayRequested) {
                playerView.o0OoO0oo();
                return;
            }
            DrawAdapter.Callback playCallback = callback;
            if (playCallback != null) {
                ((DrawVideoFragment.HolderCallback) playCallback).onVideoPlay(videoItem);
            }
            DPMusicLayout music = musicLayout;
            if (music != null) {
                music.oo0OO000();
            }
            DrawAdapter.Callback typeCallback = callback;
            String playVideoType;
            // The play type comes from the callback and defaults to online_video.
            // cache_play_reason is taken from the fragment only for cache_video plays, otherwise
            // it is the literal string null.
            if (typeCallback != null) {
                playVideoType = ((DrawVideoFragment.HolderCallback) typeCallback).getPlayType(videoItem);
            } else {
                playVideoType = "online_video";
            }
            DrawAdapter.Callback reasonCallback;
            String cacheType;
            if ("cache_video".equals(playVideoType) && (reasonCallback = callback) != null) {
                cacheType = ((DrawVideoFragment.HolderCallback) reasonCallback).this$0.cachePlayReason;
            } else {
                cacheType = "null";
            }
            DrawAdapter.Callback rootCallback = callback;
            // rootGroupId is 0 without a callback, so root_id is then never added.
            long gidInGroup = rootCallback != null ? ((DrawVideoFragment.HolderCallback) rootCallback).this$0.rootGroupId : 0L;
            ReportParams params = reportParams;
            if (params != null) {
                Feed item = videoItem;
                int type = drawType;
                int position = holderPosition;
                int index = adIndex;
                boolean reported;
                // playReported makes this report fire once per selection or bind. A second
                // onStart, for example after onResume, sends nothing and skips the whole listener
                // block below.
                if (item == null || params.playReported) {
                    reported = false;
                } else {
                    params.playReported = true;
                    String drawScene = SceneHelper.getCategoryName(type, index);
                    String enterFrom = SceneHelper.getEnterFrom(item, type, index);
                    String listEntrance = SceneHelper.getListEntrance(type, index);
                    // Example: drawType 0 at position 0 with isEntry false gives video_play_draw;
                    // drawType 1 at position 0 gives video_play; any item at position 3 gives
                    // video_play_draw.
                    String eventName = type != 0 && position == 0 || item.isEntry && position == 0 ? "video_play"
                            : "video_play_draw";
                    ReportEvent event = new ReportEvent(params.category, eventName, params.scene, params.commonParams);
                    event.putString("category_server", item.categoryServer);
                    event.putLong("group_id", item.groupId);
                    event.putLong("item_id", item.itemId);
                    event.putInt("group_source", item.groupSource);
                    event.putString("category_name", drawScene);
                    event.putString("enter_from", enterFrom);
                    event.putString("position", "detail");
                    event.putString("list_entrance", listEntrance);
                    event.putString("scene_type", SceneHelper.getSceneType(type));
                    event.putString("component_type", SceneHelper.getComponentType(type));
                    event.putString("video_play_type", playVideoType);
                    event.putString("cache_play_reason", cacheType);
                    // root_id and impr_count_from_root_gid are added only for items without log
                    // extra and a positive root group id.
                    if (!item.hasLogExtra && gidInGroup > 0L) {
                        event.putString("root_id", String.valueOf(gidInGroup));
                        event.putString("impr_count_from_root_gid", String.valueOf(item.imprCount));
                    }
                    // Items with log extra instead attach a single FeedLogExtra built from its id
                    // and type.
                    if (item.hasLogExtra) {
                        LogExtra[] extras = new LogExtra[1];
                        String logExtraId = item.logExtraId;
                        int logExtraType = item.logExtraType;
                        extras[0] = new FeedLogExtra(logExtraId, logExtraType);
                        event.setLogExtras(extras);
                    }
                    event.send();
                    reported = true;
                }
                if (reported) {
                    // The host map repeats the core item fields, including the duration and size
                    // that CommonHelper adds. author_name is present only when there is an author.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("group_id", videoItem.groupId);
                    map.put("category_name", SceneHelper.getCategoryName(drawType, adIndex));
                    map.put("extra", videoItem.extra);
                    map.put("title", videoItem.title);
                    map.put("content_type", videoItem.getContentType());
                    CommonHelper.putVideoDuration(videoItem, map, "video_duration");
                    CommonHelper.putVideoSize(videoItem, map, "video_size");
                    map.put("category", videoItem.category);
                    Author author = videoItem.author;
                    if (author != null) {
                        map.put("author_name", author.name);
                    }
                    map.put("is_stick", videoItem.isStick);
                    map.put("cover_list", videoItem.coverList);
                    DPWidgetDrawParams drawParams = widgetParams;
                    if (drawParams != null) {
                        IDPDrawListener mListener = drawParams.mListener;
                        if (mListener != null) {
                            mListener.onDPVideoPlay(map);
                            CommonHelper.logMap(map, new StringBuilder().append("onDPVideoPlay map = "), "DrawHolder", null);
                        }
                    }
                    // The fragment's play timer starts only if it exists, is not running and has
                    // not been marked completed by onComplete.
                    DrawAdapter.Callback timerCallback = callback;
                    if (timerCallback != null) {
                        TimerHelper timerHelper = ((DrawVideoFragment.HolderCallback) timerCallback).this$0.timerHelper;
                        if (timerHelper != null) {
                            PlayTimer timer = timerHelper.timer;
                            if (timer != null && !timer.isRunning() && !timerHelper.completed) {
                                timerHelper.timer.start("onVideoPlay");
                            }
                        }
                    }
                    // Every listener call in this class picks LuckListeners.drawListener for
                    // drawType 1 or 11 and defaultListener otherwise, and skips the call if that
                    // listener is null.
                    int luckType = drawType;
                    IDPLuckListener luckListener;
                    if (luckType != 1 && luckType != 11) {
                        luckListener = LuckListeners.defaultListener;
                    } else {
                        luckListener = LuckListeners.drawListener;
                    }
                    if (luckListener != null) {
                        luckListener.onDPVideoPlay(map);
                    }
                }
            }
            // These steps run on every onStart that passes the isPlayRequested check, whether or
            // not a report was sent.
            isPaused = false;
            isVideoStarted = true;
            progressLineBar.o00o0O0();
            coverView.clearAnimation();
            // The fade keeps fillAfter, so the cover stays transparent until the end listener
            // hides it.
            if (fadeOutAnimation == null) {
                (fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F)).setFillAfter(true);
                fadeOutAnimation.setDuration(300L);
            }
            Animation animation = fadeOutAnimation;
            // Each start replaces the previous listener. At the end the cover becomes GONE, and
            // bindData makes it VISIBLE again for the next item.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation anim) {
                    coverView.setVisibility(View.GONE);
                    coverView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation anim) {}

                @Override
                public void onAnimationStart(Animation anim) {}
            });
            coverView.startAnimation(animation);
        }

        @Override
        public void onComplete() {
            // Integer.MAX_VALUE marks the video as finished. onProgress then stops raising it, and
            // the next over report computes a percent above 100 that is capped to 100.
            maxProgress = 2147483647L;
            // Without a bound item the map stays empty, yet it still goes to the host and luck
            // listeners.
            HashMap<String, Object> map = new HashMap<>();
            Feed item = videoItem;
            if (item != null) {
                map.put("group_id", item.groupId);
                map.put("extra", videoItem.extra);
                if (reportParams != null) {
                    map.put("category_name", SceneHelper.getCategoryName(drawType, adIndex));
                }
                map.put("title", videoItem.title);
                map.put("content_type", videoItem.getContentType());
                CommonHelper.putVideoDuration(videoItem, map, "video_duration");
                CommonHelper.putVideoSize(videoItem, map, "video_size");
                map.put("category", videoItem.category);
                Author author = videoItem.author;
                if (author != null) {
                    map.put("author_name", author.name);
                }
                map.put("is_stick", videoItem.isStick);
                map.put("cover_list", videoItem.coverList);
            }
            DPWidgetDrawParams drawParams = widgetParams;
            if (drawParams != null) {
                IDPDrawListener mListener = drawParams.mListener;
                if (mListener != null) {
                    mListener.onDPVideoCompletion(map);
                    CommonHelper.logMap(map, new StringBuilder().append("onDPVideoCompletion map = "), "DrawHolder", null);
                }
            }
            DrawAdapter.Callback timerCallback = callback;
            if (timerCallback != null) {
                TimerHelper timerHelper = ((DrawVideoFragment.HolderCallback) timerCallback).this$0.timerHelper;
                if (timerHelper != null) {
                    // completed stops later starts and continues from restarting the timer.
                    timerHelper.completed = true;
                    PlayTimer timer = timerHelper.timer;
                    if (timer != null) {
                        timer.stop("onVideoComplete");
                    }
                }
            }
            int luckType = drawType;
            IDPLuckListener luckListener;
            if (luckType != 1 && luckType != 11) {
                luckListener = LuckListeners.defaultListener;
            } else {
                luckListener = LuckListeners.drawListener;
            }
            if (luckListener != null) {
                luckListener.onDPVideoCompletion(map);
            }
            DrawAdapter.Callback completeCallback = callback;
            if (completeCallback != null) {
                ((DrawVideoFragment.HolderCallback) completeCallback).onVideoComplete(false);
            }
        }

        @Override
        public void onError(int code, String message, Throwable e) {
            // Only these errors are worth one retry with a refreshed video model
            boolean retryable = code == -9999 || code == -9997 || code == -9959
                    || (code == -9990 && videoItem.videoModel == null);
            // Example: a first -9999 error on an item with a videoKey sets retryCount to 1 and
            // asks VideoApi to refresh. Any later error shows the error view and reports the
            // watch. Without a videoKey the retry is counted, but the error view shows at once.
            int count = retryCount;
            if (retryable && count < 1) {
                retryCount = count + 1;
                Feed item = videoItem;
                if (item != null && item.videoKey != null) {
                    VideoApi.getInstance().refreshVideo(categoryName, videoItem.videoKey,
                            new VideoRefreshCallback(DrawVideoHolder.this));
                } else {
                    errorView.o00o0O0(true);
                    reportVideoOver();
                }
            } else {
                errorView.o00o0O0(true);
                reportVideoOver();
            }
        }

        @Override
        public void onStateChange(int state, int extra) {
            // category stays empty when reportParams is null, so the host map then carries an
            // empty category_name.
            String category = "";
            // State -42 sends shortvideo_pause, notifies the host and luck listeners, stops the
            // timer, then sends the over report and sets isPaused.
            if (state == -42) {
                ReportParams params = reportParams;
                if (params != null) {
                    Feed item = videoItem;
                    int type = drawType;
                    int index = adIndex;
                    if (item != null) {
                        String drawScene = SceneHelper.getCategoryName(type, index);
                        String enterFrom = SceneHelper.getEnterFrom(item, type, index);
                        String listEntrance = SceneHelper.getListEntrance(type, index);
                        ReportEvent event = new ReportEvent(params.category, "shortvideo_pause", params.scene,
                                params.commonParams);
                        event.putString("category_server", item.categoryServer);
                        event.putLong("group_id", item.groupId);
                        event.putLong("item_id", item.itemId);
                        event.putInt("group_source", item.groupSource);
                        event.putString("category_name", drawScene);
                        event.putString("enter_from", enterFrom);
                        event.putString("position", "detail");
                        event.putString("list_entrance", listEntrance);
                        event.putString("scene_type", SceneHelper.getSceneType(type));
                        event.putString("component_type", SceneHelper.getComponentType(type));
                        event.send();
                    }
                    category = SceneHelper.getCategoryName(drawType, adIndex);
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("group_id", videoItem.groupId);
                map.put("category_name", category);
                DPPlayerView player = playerView;
                // Here duration is the player's current position, or 0 without a player.
                map.put("duration", player != null ? player.getCurrentPosition() : 0L);
                map.put("extra", videoItem.extra);
                map.put("title", videoItem.title);
                map.put("content_type", videoItem.getContentType());
                CommonHelper.putVideoDuration(videoItem, map, "video_duration");
                CommonHelper.putVideoSize(videoItem, map, "video_size");
                map.put("category", videoItem.category);
                Author author = videoItem.author;
                if (author != null) {
                    map.put("author_name", author.name);
                }
                map.put("is_stick", videoItem.isStick);
                map.put("cover_list", videoItem.coverList);
                DPWidgetDrawParams drawParams = widgetParams;
                if (drawParams != null) {
                    IDPDrawListener mListener = drawParams.mListener;
                    if (mListener != null && videoItem != null) {
                        mListener.onDPVideoPause(map);
                        CommonHelper.logMap(map, new StringBuilder().append("onDPVideoPause map = "), "DrawHolder", null);
                    }
                }
                DrawAdapter.Callback timerCallback = callback;
                if (timerCallback != null) {
                    TimerHelper timerHelper = ((DrawVideoFragment.HolderCallback) timerCallback).this$0.timerHelper;
                    if (timerHelper != null) {
                        PlayTimer timer = timerHelper.timer;
                        if (timer != null) {
                            timer.stop("onVideoPause");
                        }
                    }
                }
                int luckType = drawType;
                IDPLuckListener luckListener;
                if (luckType != 1 && luckType != 11) {
                    luckListener = LuckListeners.defaultListener;
                } else {
                    luckListener = LuckListeners.drawListener;
                }
                if (luckListener != null) {
                    luckListener.onDPVideoPause(map);
                }
                // reportVideoOver runs after the pause callbacks, and isPaused is set last so the
                // next -41 can send the continue reports.
                reportVideoOver();
                isPaused = true;
            } else if (state == -41) {
                if (isPaused) {
                    ReportParams params = reportParams;
                    if (params != null) {
                        Feed item = videoItem;
                        int type = drawType;
                        int index = adIndex;
                        if (item != null) {
                            String drawScene = SceneHelper.getCategoryName(type, index);
                            String enterFrom = SceneHelper.getEnterFrom(item, type, index);
                            String listEntrance = SceneHelper.getListEntrance(type, index);
                            ReportEvent event = new ReportEvent(params.category, "shortvideo_continue", params.scene,
                                    params.commonParams);
                            event.putString("category_server", item.categoryServer);
                            event.putLong("group_id", item.groupId);
                            event.putLong("item_id", item.itemId);
                            event.putInt("group_source", item.groupSource);
                            event.putString("category_name", drawScene);
                            event.putString("enter_from", enterFrom);
                            event.putString("position", "detail");
                            event.putString("list_entrance", listEntrance);
                            event.putString("scene_type", SceneHelper.getSceneType(type));
                            event.putString("component_type", SceneHelper.getComponentType(type));
                            event.send();
                        }
                        category = SceneHelper.getCategoryName(drawType, adIndex);
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("group_id", videoItem.groupId);
                    map.put("category_name", category);
                    map.put("extra", videoItem.extra);
                    map.put("title", videoItem.title);
                    map.put("content_type", videoItem.getContentType());
                    CommonHelper.putVideoDuration(videoItem, map, "video_duration");
                    CommonHelper.putVideoSize(videoItem, map, "video_size");
                    map.put("category", videoItem.category);
                    Author author = videoItem.author;
                    if (author != null) {
                        map.put("author_name", author.name);
                    }
                    map.put("is_stick", videoItem.isStick);
                    map.put("cover_list", videoItem.coverList);
                    DPWidgetDrawParams drawParams = widgetParams;
                    if (drawParams != null) {
                        IDPDrawListener mListener = drawParams.mListener;
                        if (mListener != null && videoItem != null) {
                            mListener.onDPVideoContinue(map);
                            CommonHelper.logMap(map, new StringBuilder().append("onDPVideoContinue map = "), "DrawHolder",
                                    null);
                        }
                    }
                    DrawAdapter.Callback timerCallback = callback;
                    if (timerCallback != null) {
                        TimerHelper timerHelper = ((DrawVideoFragment.HolderCallback) timerCallback).this$0.timerHelper;
                        if (timerHelper != null) {
                            PlayTimer timer = timerHelper.timer;
                            if (timer != null && !timer.isRunning() && !timerHelper.completed) {
                                timerHelper.timer.start("onVideoPlay");
                            }
                        }
                    }
                    int luckType = drawType;
                    IDPLuckListener luckListener;
                    if (luckType != 1 && luckType != 11) {
                        luckListener = LuckListeners.defaultListener;
                    } else {
                        luckListener = LuckListeners.drawListener;
                    }
                    if (luckListener != null) {
                        luckListener.onDPVideoContinue(map);
                    }
                }
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            DPDrawCoverView cover = coverView;
            if (cover != null) {
                cover.o00o0O0(width, height);
            }
        }

        @Override
        public void onProgress(long currentMs) {
            // maxProgress only grows, and not at all once onComplete has set it. Example: ticks at
            // 4000, 9000 and then 2000 after a seek back leave it at 9000.
            long max = maxProgress;
            if (max < currentMs && max != 2147483647L) {
                maxProgress = currentMs;
            }
            DPDrawSeekLayout seek = seekLayout;
            if (seek != null) {
                seek.setProgress(Long.valueOf(currentMs).intValue());
            }
            // While isResumed is set or the fragment is hidden, each tick on which the player's
            // oO0Oo00() is true repeats the ooO0Oo call that onPause makes under the same check.
            if (isResumed) {
                DPPlayerView player = playerView;
                if (player != null && player.oO0Oo00()) {
                    playerView.ooO0Oo();
                }
            }
            if (isFragmentHidden) {
                DPPlayerView player = playerView;
                if (player != null && player.oO0Oo00()) {
                    playerView.ooO0Oo();
                }
            }
            // Both ad thresholds are checked on every tick unless isCommentShown is set. Each one
            // latches after it fires once.
            if (!isCommentShown) {
                checkCompletionThreshold(DrawVideoHolder.this, false);
                checkPlayThreshold(DrawVideoHolder.this, false);
            }
        }
    };

    /**
     * Report scene. The constructor falls back to the widget's mScene when it is given none.
     */
    public String scene;
    public String categoryName;
    public int adIndex;
    /**
     * Every use casts this to DrawVideoFragment.HolderCallback, so a callback of any other type
     * throws ClassCastException on first use.
     */
    public DrawAdapter.Callback callback;
    public DPWidgetDrawParams widgetParams;
    /**
     * Slot that bindData passes to AdManager.load for the draw ad. interstitialAdSlot plays the
     * same role for the interstitial ad.
     */
    public AdSlot drawAdSlot;
    public AdSlot interstitialAdSlot;
    /**
     * Extra report params. They are also sent to the author page as a Serializable extra.
     */
    public Map<String, Object> commonParams;

    public DrawVideoHolder(int drawType, DrawAdapter.Callback callback, DPWidgetDrawParams params, int adIndex,
            String scene, String categoryName, AdSlot adSlot, AdSlot drawAdSlot, AdSlot interstitialAdSlot,
            Map<String, Object> commonParams) {
        this.drawType = drawType;
        this.scene = scene;
        this.categoryName = categoryName;
        this.adIndex = adIndex;
        this.callback = callback;
        this.widgetParams = params;
        this.drawAdSlot = drawAdSlot;
        this.interstitialAdSlot = interstitialAdSlot;
        this.commonParams = commonParams;

        // An empty or null scene falls back to the widget's mScene, or to the empty string when
        // there are no widget params.
        if (TextUtils.isEmpty(scene)) {
            DPWidgetDrawParams drawParams = widgetParams;
            this.scene = drawParams == null ? "" : drawParams.mScene;
        }

        // Primes reportParams here; bindData refreshes it with the same three values.
        reportParams.update(this.scene, this.categoryName, commonParams);
    }

    /**
     * Does nothing without a view or when the author page setting is off. For drawType 2 with an
     * Activity context it only finishes that activity; otherwise it starts DPAuthorActivity with
     * the author's home url.
     */
    public static void openAuthorPage(DrawVideoHolder holder, View view, Feed feed) {
        if (view != null && Settings.getInstance().isAuthorPageEnabled()) {
            if (holder.drawType == 2 && view.getContext() instanceof Activity) {
                ((Activity) view.getContext()).finish();
            } else {
                String homeUrl = feed.author.homeUrl;
                DPWidgetDrawParams drawParams = holder.widgetParams;
                String adCodeId = drawParams != null ? drawParams.mAdCodeId : null;
                String thirdScene = drawParams != null ? drawParams.mScene : null;
                IDPDrawListener listener = drawParams != null ? drawParams.mListener : null;
                // With no widget params, the report top padding defaults to 64.
                float topPadding = drawParams != null ? drawParams.mReportTopPadding : 64.0F;
                Map<String, Object> holderParams = holder.commonParams;
                // The feed and the draw listener reach DPAuthorActivity through static fields
                // rather than the intent, so they stay set until the next author page overwrites
                // them.
                DPAuthorActivity.OOO0OO = feed;
                DPAuthorActivity.o0O0Ooo0 = listener;
                Intent intent = new Intent(SdkEnv.context, DPAuthorActivity.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android needs to start an
                // activity from a context that is not an Activity.
                intent.addFlags(268435456);
                intent.putExtra("key_url", homeUrl);
                intent.putExtra("key_ad_code_id", adCodeId);
                intent.putExtra("key_third_scene", thirdScene);
                intent.putExtra("key_report_top_padding", topPadding);
                // The cast throws ClassCastException if commonParams is a map type that is not
                // Serializable; a null map passes.
                intent.putExtra("key_common_params", (Serializable) holderParams);
                SdkEnv.context.startActivity(intent);
            }
        }
    }

    /**
     * Tells the host listener about a like tap with group_id and category_name. It is skipped when
     * the widget params, the listener or the item is missing.
     */
    public static void notifyClickLike(DrawVideoHolder holder, boolean isLike) {
        DPWidgetDrawParams drawParams = holder.widgetParams;
        if (drawParams != null && drawParams.mListener != null && holder.videoItem != null) {
            HashMap map = new HashMap<>();
            map.put("group_id", holder.videoItem.groupId);
            if (holder.reportParams != null) {
                map.put("category_name", SceneHelper.getCategoryName(holder.drawType, holder.adIndex));
            }
            holder.widgetParams.mListener.onDPClickLike(isLike, map);
            LogUtils.d("DrawHolder", "onDPClickLike isLike = " + isLike + ", map = " + map.toString(), null);
        }
    }

    /**
     * Shows the interstitial ad once seek progress reaches config.interstitialAdPercent of the
     * player duration. Example: 12000 of 40000 gives 30, which fires at a threshold of 30 or less.
     * A threshold of 0 turns this check off, and onSelected shows the ad at once instead.
     * hasReachedPlayThreshold limits it to one firing per selection.
     */
    public static void checkCompletionThreshold(DrawVideoHolder holder, boolean fromProgressBar) {
        if (!holder.hasReachedPlayThreshold && holder.playerView != null
                && Settings.getInstance().config.interstitialAdPercent > 0) {
            DPPlayerView player = holder.playerView;
            long duration;
            if (player != null) {
                duration = player.getDuration();
            } else {
                duration = 0L;
            }
            long currentPosition = holder.seekLayout.getProgress();
            // A zero duration gives 0 percent and avoids division by zero. Long division
            // truncates, so 29.9 percent counts as 29.
            long percent = duration != 0L ? currentPosition * 100L / duration : 0L;
            if (percent >= Settings.getInstance().config.interstitialAdPercent) {
                holder.hasReachedPlayThreshold = true;
                holder.showInterstitialAd();
            }
        }
    }

    /**
     * Hiding also hides the play icon, but showing brings back only controlLayout and leaves the
     * play icon as it was.
     */
    public static void setControlHidden(DrawVideoHolder holder, boolean hidden) {
        if (hidden) {
            holder.controlLayout.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);
        } else {
            holder.controlLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same computation as checkCompletionThreshold, but against config.drawAdPercent. It latches
     * hasReachedLikeThreshold and calls showDrawAd.
     */
    public static void checkPlayThreshold(DrawVideoHolder holder, boolean fromProgressBar) {
        if (!holder.hasReachedLikeThreshold && holder.playerView != null
                && Settings.getInstance().config.drawAdPercent > 0) {
            DPPlayerView player = holder.playerView;
            long duration;
            if (player != null) {
                duration = player.getDuration();
            } else {
                duration = 0L;
            }
            long currentPosition = holder.seekLayout.getProgress();
            long percent = duration != 0L ? currentPosition * 100L / duration : 0L;
            if (percent >= Settings.getInstance().config.drawAdPercent) {
                holder.hasReachedLikeThreshold = true;
                holder.showDrawAd();
            }
        }
    }

    /**
     * Flips the like state of the bound item, where liked means the feed flag or LikeStore. It
     * updates LikeCache, the count and its text, sends a digg or undigg action, posts a LikeEvent
     * and sends rt_like or rt_unlike.
     */
    public static void toggleLike(DrawVideoHolder holder) {
        Feed item = holder.videoItem;
        boolean isLike = false;
        if (!item.isLiked && !LikeStore.isLiked(item.groupId)) {
            long groupId = holder.videoItem.groupId;
            LikeCache.getInstance().like(groupId);
            Feed feed = holder.videoItem;
            feed.isLiked = true;
            int count = ++feed.likeCount;
            holder.likeCountText.setText(NumberFormatter.format(count, 2));
            long likedId = holder.videoItem.groupId;
            LikeCache cache = LikeCache.getInstance();
            Boolean reported;
            boolean alreadyReported;
            // reportedMap records sent actions under the id for likes and under un plus the id for
            // unlikes. Example: liking group 42, unliking and liking again sends digg once and
            // undigg once. Ids of 0 or below are never recorded, so they send every time.
            if (likedId > 0L && (reported = cache.reportedMap.get("" + likedId)) != null && reported) {
                alreadyReported = true;
            } else {
                alreadyReported = false;
            }
            if (!alreadyReported) {
                long reportId = holder.videoItem.groupId;
                LikeCache reportCache = LikeCache.getInstance();
                if (reportId > 0L) {
                    reportCache.reportedMap.put(CommonHelper.concat("", reportId), Boolean.TRUE);
                }
                ActionApi.send(holder.categoryName, "digg", holder.videoItem.groupId, null);
            }
        } else {
            long groupId = holder.videoItem.groupId;
            LikeCache.getInstance().unlike(groupId);
            Feed feed = holder.videoItem;
            feed.isLiked = false;
            int count = --feed.likeCount;
            holder.likeCountText.setText(NumberFormatter.format(count, 2));
            long unlikedId = holder.videoItem.groupId;
            LikeCache cache = LikeCache.getInstance();
            Boolean reported;
            boolean alreadyReported;
            if (unlikedId > 0L && (reported = cache.reportedMap.get("un" + unlikedId)) != null && reported) {
                alreadyReported = true;
            } else {
                alreadyReported = false;
            }
            if (!alreadyReported) {
                long reportId = holder.videoItem.groupId;
                LikeCache reportCache = LikeCache.getInstance();
                if (reportId > 0L) {
                    reportCache.reportedMap.put(CommonHelper.concat("un", reportId), Boolean.TRUE);
                }
                ActionApi.send(holder.categoryName, "undigg", holder.videoItem.groupId, null);
            }
        }
        Feed current = holder.videoItem;
        // isLike is recomputed from the updated feed flag and LikeStore, and that value drives
        // both the posted event and the report name.
        if (current.isLiked || LikeStore.isLiked(current.groupId)) {
            isLike = true;
        }
        LikeEvent event = new LikeEvent();
        Feed eventItem = holder.videoItem;
        event.groupId = eventItem.groupId;
        event.isLiked = isLike;
        event.likeCount = eventItem.likeCount;
        // The event reaches videoListener of every registered holder, this one included, which
        // then applies the same state again.
        event.post();

        ReportParams params = holder.reportParams;
        Feed reportItem = holder.videoItem;
        int type = holder.drawType;
        int index = holder.adIndex;
        if (reportItem != null) {
            String drawScene = SceneHelper.getCategoryName(type, index);
            String enterFrom = SceneHelper.getEnterFrom(reportItem, type, index);
            String listEntrance = SceneHelper.getListEntrance(type, index);
            String eventName = isLike ? "rt_like" : "rt_unlike";
            ReportEvent reportEvent = new ReportEvent(params.category, eventName, params.scene, params.commonParams);
            reportEvent.putString("category_server", reportItem.categoryServer);
            reportEvent.putLong("group_id", reportItem.groupId);
            reportEvent.putLong("item_id", reportItem.itemId);
            reportEvent.putInt("group_source", reportItem.groupSource);
            reportEvent.putString("category_name", drawScene);
            reportEvent.putString("position", "detail");
            reportEvent.putString("enter_from", enterFrom);
            reportEvent.putString("list_entrance", listEntrance);
            reportEvent.putString("scene_type", SceneHelper.getSceneType(type));
            reportEvent.putString("component_type", SceneHelper.getComponentType(type));
            reportEvent.send();
        }
    }

    /**
     * Ringtone items are those with groupSource 171. They show the ringtone views, send the
     * ringtone reports and have comments turned off.
     */
    public final boolean isRingtone() {
        return videoItem.groupSource == 171;
    }

    /**
     * Puts the loaded interstitial view into adContainer. It returns unless an ad is loaded, the
     * container exists and is empty, and the item is not an ad. The ad's feed must also match the
     * group id and not be an ad. A view that already has a parent is left alone, so it is never
     * added twice.
     */
    public final void showInterstitialAd() {
        if (detailFragment == null || adContainer == null || adContainer.getChildCount() != 0 || videoItem.isAd) {
            return;
        }
        if (detailFragment.getFeed() != null && detailFragment.getFeed().groupId == videoItem.groupId
                && !detailFragment.getFeed().isAd) {
            View detailView = detailFragment.getAdView();
            if (detailView != null && detailView.getParent() == null) {
                adContainer.removeAllViews();
                adContainer.addView(detailView);
            }
        }
    }

    /**
     * Resets the retry count, position, progress and play flags, takes the feed, and looks up
     * every child view by id. The seek bar style comes from the widget params when present, and
     * each call sets a new SeekChangeListener.
     */
    @Override
    public void initView(Object data, int postion, @NonNull View itemView) {
        retryCount = 0;
        holderPosition = postion;
        maxProgress = 0;

        videoItem = (Feed) data;
        isVideoStarted = false;
        isPlayRequested = false;

        likeButton = itemView.findViewById(R.id.ttdp_draw_item_like_button);
        likeCountText = itemView.findViewById(R.id.ttdp_draw_item_like);

        errorView = itemView.findViewById(R.id.ttdp_draw_item_error);
        playerView = itemView.findViewById(R.id.ttdp_draw_item_player);
        controlLayout = itemView.findViewById(R.id.ttdp_draw_item_control_layout);
        progressLineBar = itemView.findViewById(R.id.ttdp_draw_item_line_bar);
        playIcon = itemView.findViewById(R.id.ttdp_draw_item_play);
        coverView = itemView.findViewById(R.id.ttdp_draw_item_cover);
        avatarView = itemView.findViewById(R.id.ttdp_draw_item_avatar);
        authorNameText = itemView.findViewById(R.id.ttdp_draw_item_name);
        commentIcon = itemView.findViewById(R.id.ttdp_draw_item_comment_icon);
        commentText = itemView.findViewById(R.id.ttdp_draw_item_comment);
        shareIcon = itemView.findViewById(R.id.ttdp_draw_item_share_icon);
        shareText = itemView.findViewById(R.id.ttdp_draw_item_share);

        descText = itemView.findViewById(R.id.ttdp_draw_item_desc);
        copyLinkView = (View) itemView.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = itemView.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = itemView.findViewById(R.id.ttdp_draw_item_music_layout);
        musicNameView = itemView.findViewById(R.id.ttdp_draw_item_music_name);
        musicNameLayout = (LinearLayout) itemView.findViewById(R.id.ttdp_draw_item_music_name_layout);
        ringtoneText = itemView.findViewById(R.id.ttdp_draw_item_ringtone);
        ringtoneIcon = itemView.findViewById(R.id.ttdp_draw_item_ringtone_icon);
        ringtoneTitleView = itemView.findViewById(R.id.ttdp_draw_item_ringtone_title);
        likeAnimLayout = itemView.findViewById(R.id.ttdp_draw_item_like_anim_layout);

        searchLayout = itemView.findViewById(R.id.ttdp_search_layout);
        searchWords = itemView.findViewById(R.id.ttdp_search_words);
        adContainer = itemView.findViewById(R.id.ttdp_draw_item_ad_interstitial);
        topLeftContainer = itemView.findViewById(R.id.ttdp_top_left_container);
        enterLiveIcon = itemView.findViewById(R.id.ttdp_enter_live_icon);

        if (widgetParams != null) {
            seekLayout.setSeekBarStyle(widgetParams.mProgressBarStyle);
        }
        seekLayout.setSeekBarChangeListener(new SeekChangeListener(this));
    }

    /**
     * Shows the loaded draw ad only when the fragment is visible, this holder is at the selected
     * position, and the ad's feed matches the bound non-ad item by group id. Example: with
     * selectedPosition 4, the holder at position 3 returns without showing anything. A
     * DrawAdListener with the ad's media extra is set right before show, using the callback's ad
     * activity.
     */
    public final void showDrawAd() {
        if (isFragmentHidden) {
            return;
        }
        DrawAd adFragment = videoData;
        if (adFragment != null) {
            DrawAdapter.Callback holderCallback = this.callback;
            if (holderCallback != null
                    && ((DrawVideoFragment.HolderCallback) holderCallback).this$0.selectedPosition == holderPosition
                    && !videoItem.isAd && adFragment.getFeed() != null
                    && videoData.getFeed().groupId == videoItem.groupId && !videoData.getFeed().isAd) {
                DrawAd freshAdFragment = videoData;
                if (freshAdFragment != null) {
                    Map<String, Object> mediaExtra = freshAdFragment.getMediaExtra();
                    videoData.setAdListener(new DrawAdListener(this, mediaExtra));
                }
                videoData.show(((DrawVideoFragment.HolderCallback) this.callback).getAdActivity());
            }
        }
    }

    /**
     * Marks play as requested, hides the play icon and error view, and calls oO00ooO on the player
     * before scheduling the loading check.
     */
    public final void startPlay() {
        isPlayRequested = true;

        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        errorView.o00o0O0(false);
        playerView.oO00ooO();

        // Show the loading bar only if the first frame has not arrived within 300 ms
        progressLineBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isVideoStarted) {
                    DPDrawLineBar lineBar = progressLineBar;
                    if (lineBar.getVisibility() != View.VISIBLE) {
                        lineBar.setVisibility(View.VISIBLE);
                    }
                    // The bar's animators are made lazily: a ValueAnimator from 0 to 200 over 600
                    // ms that repeats forever (-1 is ValueAnimator.INFINITE), and a 300 ms alpha
                    // fade from 0 to 1.
                    if (lineBar.oOOOoOOO == null) {
                        (lineBar.oOOOoOOO = ValueAnimator.ofInt(0, 200)).setDuration(600L);
                        lineBar.oOOOoOOO.setRepeatCount(-1);
                        lineBar.oOOOoOOO.addUpdateListener(lineBar.ooO0Oo);
                    }
                    if (lineBar.o0OoO0oo == null) {
                        (lineBar.o0OoO0oo = ObjectAnimator.ofFloat(lineBar.oooO0000, "alpha", new float[]{0.0F, 1.0F}))
                                .setDuration(300L);
                        lineBar.oooO0000();
                    }
                    // A running hide animator is cancelled and the show fade restarts. Otherwise
                    // the fade starts only when neither it nor the repeating animator is running,
                    // so repeated startPlay calls do not restart it.
                    ObjectAnimator hideAnimator = lineBar.oO00ooO;
                    if (hideAnimator != null && hideAnimator.isRunning()) {
                        lineBar.oO00ooO.cancel();
                        lineBar.oooO0000();
                        lineBar.o0OoO0oo.start();
                    } else if (!lineBar.o0OoO0oo.isRunning() && !lineBar.oOOOoOOO.isRunning()) {
                        lineBar.oooO0000();
                        lineBar.o0OoO0oo.start();
                    }
                }
            }
        }, 300L);
    }

    /**
     * Sends the over report with played time and percent once a play has been reported for the
     * current selection, then notifies the host, stops the timer and calls the luck listener. It
     * runs on a pause state, on an error that is not retried and in onUnselected, so one selection
     * can report more than once.
     */
    public final void reportVideoOver() {
        if (maxProgress < playerView.getCurrentPosition() && maxProgress != 2147483647L) {
            maxProgress = playerView.getCurrentPosition();
        }

        long duration = playerView != null ? playerView.getDuration() : 0;
        long currentWatchedDuration = playerView != null ? playerView.getWatchedDuration() : 0;

        long playedDuration = currentWatchedDuration;
        // Played time is the difference from the previous report. Example: a watched total of 8000
        // at the first pause reports 8000, because the baseline is -1; a total of 15000 at
        // unselect then reports 7000.
        if (lastWatchedDuration > -1 && currentWatchedDuration > 0) {
            playedDuration = currentWatchedDuration - lastWatchedDuration;
        }
        lastWatchedDuration = currentWatchedDuration;

        // Without a duration, both the played time and the percent are 0.
        if (duration == 0) {
            playedDuration = 0;
        }

        // Percent uses the furthest position, truncated and capped at 100. Example: maxProgress
        // 12000 over a duration of 30000 gives 40; the Integer.MAX_VALUE mark set by onComplete
        // gives far more than 100, which is capped to 100.
        float floatPercent = duration == 0 ? 0 : maxProgress / (float) duration;
        int percent = Float.valueOf(floatPercent * 100).intValue();
        percent = Math.min(percent, 100);

        String playVideoType;
        if (callback != null) {
            playVideoType = ((DrawVideoFragment.HolderCallback) callback).getPlayType(videoItem);
        } else {
            playVideoType = "online_video";
        }
        String cacheType;
        if ("cache_video".equals(playVideoType) && callback != null) {
            cacheType = ((DrawVideoFragment.HolderCallback) callback).this$0.cachePlayReason;
        } else {
            cacheType = "null";
        }

        long gidInGroup = 0;
        if (callback != null) {
            gidInGroup = ((DrawVideoFragment.HolderCallback) callback).this$0.rootGroupId;
        }

        if (reportParams != null) {
            boolean reported = false;
            // This report needs playReported, which onStart sets, but it neither sets nor clears
            // the flag, so it can repeat within one selection.
            if (videoItem != null && reportParams.playReported) {
                int reason = adIndex;
                String drawScene = SceneHelper.getCategoryName(drawType, reason);
                String enterFrom = SceneHelper.getEnterFrom(videoItem, drawType, reason);
                String listEntrance = SceneHelper.getListEntrance(drawType, reason);
                String reportType;
                // Event name follows the rule onStart uses for its play event: video_over for a
                // non-zero drawType or an entry item at position 0, and video_over_draw otherwise.
                if ((drawType == 0 || holderPosition != 0) && (!videoItem.isEntry || holderPosition != 0)) {
                    reportType = "video_over_draw";
                } else {
                    reportType = "video_over";
                }

                ReportEvent builder = new ReportEvent(reportParams.category, reportType, reportParams.scene,
                        reportParams.commonParams);
                builder.putString("category_server", videoItem.categoryServer);
                builder.putLong("group_id", videoItem.groupId);
                builder.putLong("item_id", videoItem.itemId);
                builder.putInt("group_source", videoItem.groupSource);
                builder.putString("category_name", drawScene);
                builder.putString("enter_from", enterFrom);
                builder.putString("position", "detail");
                builder.putLong("duration", playedDuration);
                builder.putLong("percent", percent);
                builder.putString("list_entrance", listEntrance);
                builder.putString("scene_type", SceneHelper.getSceneType(drawType));
                builder.putString("component_type", SceneHelper.getComponentType(drawType));
                builder.putString("video_play_type", playVideoType);
                builder.putString("cache_play_reason", cacheType);
                // root_id follows the same rule as in the play report.
                if (!videoItem.hasLogExtra && gidInGroup > 0) {
                    builder.putString("root_id", String.valueOf(gidInGroup));
                    builder.putString("impr_count_from_root_gid", String.valueOf(videoItem.imprCount));
                }
                if (videoItem.hasLogExtra) {
                    LogExtra[] extras = new LogExtra[1];
                    extras[0] = new FeedLogExtra(videoItem.logExtraId, videoItem.logExtraType);
                    builder.setLogExtras(extras);
                }
                builder.send();
                reported = true;
            }

            if (reported) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("group_id", videoItem.groupId);
                map.put("percent", percent);
                map.put("duration", playedDuration);
                map.put("category_name", SceneHelper.getCategoryName(drawType, adIndex));
                map.put("extra", videoItem.extra);
                map.put("title", videoItem.title);
                map.put("content_type", videoItem.getContentType());
                CommonHelper.putVideoDuration(videoItem, map, "video_duration");
                CommonHelper.putVideoSize(videoItem, map, "video_size");
                map.put("category", videoItem.category);
                if (videoItem.author != null) {
                    map.put("author_name", videoItem.author.name);
                }
                map.put("is_stick", videoItem.isStick);
                map.put("cover_list", videoItem.coverList);
                if (widgetParams != null && widgetParams.mListener != null) {
                    widgetParams.mListener.onDPVideoOver(map);
                    CommonHelper.logMap(map, new StringBuilder().append("onDPVideoOver map = "), "DrawHolder", null);
                }
                if (callback != null) {
                    TimerHelper timerHelper = ((DrawVideoFragment.HolderCallback) callback).this$0.timerHelper;
                    if (timerHelper != null && timerHelper.timer != null) {
                        timerHelper.timer.stop("onVideoOver");
                    }
                }

                IDPLuckListener luckListener;
                if (drawType != 1 && drawType != 11) {
                    luckListener = LuckListeners.defaultListener;
                } else {
                    luckListener = LuckListeners.drawListener;
                }
                if (luckListener != null) {
                    luckListener.onDPVideoOver(map);
                }
            }
        }
    }

    /**
     * Releases what bindData set up. It unregisters the like and live listeners, detaches the
     * player listener before the player's oOOOoOOO call, destroys both ads, and clears images,
     * animators and pending like-animation messages so that no callback touches a reused view.
     */
    @Override
    public void onRecycled() {
        EventBus eventBus = EventBus.getInstance();
        EventListener listener = this.videoListener;
        // The listener is removed from EventBus's list directly. Any exception is swallowed, so
        // the rest of the cleanup still runs.
        try {
            eventBus.listeners.remove(listener);
        } catch (Throwable e) {
        }
        LiveStateManager.instance.removeListener(adCallback);
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.oOOOoOOO();
        }

        if (videoData != null) {
            videoData.destroy();
            videoData = null;
        }
        if (detailFragment != null) {
            detailFragment.destroy();
            detailFragment = null;
        }
        if (likeButton != null) {
            likeButton.o00o0O0();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        if (playIcon != null) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
        }
        ImageView cover = coverView;
        if (cover != null) {
            cover.clearAnimation();
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        }
        if (avatarView != null) {
            avatarView.setImageDrawable(null);
        }
        if (musicLayout != null) {
            musicLayout.oooO0000();
            if (musicLayout.getIconView() != null) {
                musicLayout.getIconView().setImageDrawable(null);
            }
        }
        if (musicNameView != null) {
            musicNameView.o00o0O0();
        }
        // Listeners are removed before cancel, so cancelling does not fire their cancel or end
        // callbacks.
        DPDrawLineBar lineBar = progressLineBar;
        if (lineBar != null) {
            ValueAnimator loadingAnimator = lineBar.oOOOoOOO;
            if (loadingAnimator != null) {
                loadingAnimator.removeAllUpdateListeners();
                lineBar.oOOOoOOO.cancel();
            }
            ObjectAnimator showAnimator = lineBar.o0OoO0oo;
            if (showAnimator != null) {
                showAnimator.removeAllListeners();
                lineBar.o0OoO0oo.cancel();
            }
            ObjectAnimator hideAnimator = lineBar.oO00ooO;
            if (hideAnimator != null) {
                hideAnimator.removeAllListeners();
                lineBar.oO00ooO.cancel();
            }
        }
        DPLikeAnimLayout animLayout = likeAnimLayout;
        if (animLayout != null) {
            animLayout.clearAnimation();
            animLayout.removeAllViews();
            LikeAnimController controller = animLayout.oO00ooO;
            if (controller != null) {
                // Clearing the controller's handler drops queued like-animation messages.
                Handler handler = controller.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
    }

    /**
     * Clears playReported so the next onStart sends a fresh play report, starts playback, and
     * sends ringtone_video_show for ringtone items. The author name and description are shown
     * again.
     */
    @Override
    public void onSelected() {
        reportParams.playReported = false;
        startPlay();
        if (isRingtone()) {
            ReportParams params = reportParams;
            Feed item = videoItem;
            if (item != null) {
                ReportEvent event = new ReportEvent(params.category, "ringtone_video_show", params.scene,
                        params.commonParams);
                event.putString("category_server", item.categoryServer);
                event.putLong("group_id", item.groupId);
                event.putLong("item_id", item.itemId);
                event.putInt("group_source", item.groupSource);
                event.send();
            }
        }
        if (authorNameText != null) {
            authorNameText.setVisibility(View.VISIBLE);
        }
        if (descText != null) {
            descText.setVisibility(View.VISIBLE);
        }
        // A zero threshold means the ads are shown as soon as the item is selected
        if (Settings.getInstance().config.drawAdPercent == 0) {
            showDrawAd();
        }
        // The interstitial ad likewise shows at once when its threshold is 0.
        if (Settings.getInstance().config.interstitialAdPercent == 0) {
            showInterstitialAd();
        }
    }

    /**
     * Clears isPlayRequested so a late onStart gets o0OoO0oo, calls o0OoO0oo now and sends the
     * over report. It also calls onHide on the draw ad, resets both ad latches and the comment
     * flag so the next selection can fire the ads again, and empties the interstitial container.
     */
    @Override
    public void onUnselected() {
        isPlayRequested = false;
        playerView.o0OoO0oo();
        playIcon.clearAnimation();
        coverView.clearAnimation();
        reportVideoOver();
        if (videoData != null) {
            videoData.onHide();
        }
        this.hasReachedLikeThreshold = false;
        this.hasReachedPlayThreshold = false;
        this.isCommentShown = false;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    /**
     * Acts only after onPause has set isResumed and only when a player exists. It restarts
     * playback unless the fragment is hidden, and calls oo0OO000 on the music layout, and on the
     * music name only for items with music.
     */
    @Override
    public void onResume() {
        if (isResumed && playerView != null) {
            isResumed = false;
            if (!isFragmentHidden) {
                startPlay();
            }
            if (videoItem.hasMusic()) {
                musicNameView.oo0OO000();
            }
            musicLayout.oo0OO000();
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_draw_video;
    }

    /**
     * Clears isPlayRequested and sets isResumed for the next onResume. The ooO0Oo call and the
     * clearing of animations happen only when the player reports oO0Oo00().
     */
    @Override
    public void onPause() {
        isPlayRequested = false;
        isResumed = true;
        if (playerView != null && playerView.oO0Oo00()) {
            playerView.ooO0Oo();
            playIcon.clearAnimation();
            coverView.clearAnimation();
        }
    }

    /**
     * Fills the page for a feed item. It registers the like listener, resets play, report and ad
     * state, lays out the controls and ad container, sets texts, visibility and click listeners
     * from the settings, loads the images, sets the player source and requests fresh ads.
     * widgetParams is read without a check for the bottom offset and the live flag, so it must be
     * set.
     */
    @Override
    public void bindData(boolean isReset, Object data, int position, @NonNull View view) {
        Feed feed = (Feed) data;
        EventBus.getInstance().register(videoListener);
        // isReset triggers the player's oo0OO000 before any new state is applied.
        if (isReset) {
            playerView.oo0OO000();
        }
        retryCount = 0;
        this.holderPosition = position;
        maxProgress = 0L;
        // -1 tells reportVideoOver that this item has no earlier watched duration.
        lastWatchedDuration = -1L;
        ReportParams params = this.reportParams;
        params.playReported = false;
        params.update(scene, categoryName, commonParams);
        this.videoItem = feed;
        isVideoStarted = false;
        isPlayRequested = false;
        // Both ad fields are destroyed and dropped here, so the ad loads at the end of this method
        // run on every bind that has an ad code.
        if (videoData != null) {
            videoData.destroy();
        }
        videoData = null;
        if (detailFragment != null) {
            detailFragment.destroy();
        }
        detailFragment = null;
        hasReachedLikeThreshold = false;
        hasReachedPlayThreshold = false;
        isCommentShown = false;
        VideoModel videoModel = this.videoItem.videoModel;
        if (videoModel != null) {
            // Same o00o0O0 call that onVideoSizeChanged makes, here with the model's width and
            // height.
            this.coverView.o00o0O0(videoModel.getWidth(), this.videoItem.videoModel.getHeight());
        }
        errorView.o00o0O0(false);
        this.playIcon.clearAnimation();
        this.coverView.clearAnimation();
        this.playIcon.setVisibility(View.GONE);
        this.coverView.setVisibility(View.VISIBLE);
        this.progressLineBar.o00o0O0();
        musicLayout.oooO0000();
        this.musicNameView.o00o0O0();
        musicLayout.setVisibility(Settings.getInstance().isMusicEnabled() ? View.VISIBLE : View.GONE);
        // The music name row needs both item music and the music setting, while the music layout
        // needs only the setting.
        musicNameLayout.setVisibility(feed.hasMusic() && Settings.getInstance().isMusicEnabled()
                ? View.VISIBLE : View.GONE);
        ringtoneText.setVisibility(isRingtone() ? View.VISIBLE : View.GONE);
        ringtoneText.setOnClickListener(ringtoneClickListener);
        ringtoneIcon.setVisibility(isRingtone() ? View.VISIBLE : View.GONE);
        ringtoneIcon.setOnClickListener(ringtoneClickListener);
        ringtoneTitleView.setVisibility(isRingtone() ? View.VISIBLE : View.GONE);
        ringtoneTitleView.setTextSize(Settings.getInstance().config.ringtoneTextSize);
        if (isRingtone() && this.videoItem.ringtone != null) {
            ringtoneTitleView.setTitle(feed.ringtone.title);
        }
        ringtoneTitleView.setOnClickListener(new RingtoneTitleClickListener(this));
        // The offset is converted from dp, negatives become 0, and the result is capped at half
        // the screen height. Example: 600 px on a 1000 px screen becomes 500. The same margin goes
        // to the controls, seek layout and line bar.
        int offset = UIUtils.dp2px(DrawVideoFragment.getBottomOffset(drawType, widgetParams.mBottomOffset));
        int bottomOffset = offset < 0 ? 0 : offset;
        UIUtils.init(SdkEnv.context);
        // Never push the controls above the middle of the screen
        int bottomMargin = Math.min(bottomOffset, UIUtils.screenHeight / 2);
        ViewGroup.MarginLayoutParams controlParams = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        controlParams.bottomMargin = bottomMargin;
        controlLayout.setLayoutParams(controlParams);
        ViewGroup.MarginLayoutParams seekParams = (ViewGroup.MarginLayoutParams) this.seekLayout.getLayoutParams();
        seekParams.bottomMargin = bottomMargin;
        this.seekLayout.setLayoutParams(seekParams);
        ViewGroup.MarginLayoutParams lineBarParams = (ViewGroup.MarginLayoutParams) this.progressLineBar.getLayoutParams();
        lineBarParams.bottomMargin = bottomMargin;
        this.progressLineBar.setLayoutParams(lineBarParams);
        FrameLayout container = this.adContainer;
        if (container != null) {
            ViewGroup.LayoutParams containerParams = container.getLayoutParams();
            // Missing layout params are replaced with wrap-content params, -2 being WRAP_CONTENT.
            if (containerParams == null) {
                containerParams = new ViewGroup.LayoutParams(-2, -2);
            }
            UIUtils.init(this.adContainer.getContext());
            // The container is two thirds of the screen wide, so 1080 px gives 720, and its height
            // wraps its content.
            containerParams.width = UIUtils.screenWidth * 2 / 3;
            containerParams.height = -2;
            this.adContainer.setLayoutParams(containerParams);
        }
        controlLayout.setVisibility(View.VISIBLE);
        // Seek is shown and enabled only for durations above 15. The max is the duration times
        // 1000, and progress starts from the player's current position.
        this.seekLayout.setVisibility(feed.getVideoDuration() > 15 ? View.VISIBLE : View.GONE);
        DPDrawSeekLayout seek = this.seekLayout;
        int videoDuration = feed.getVideoDuration();
        seek.setSeekEnabled(videoDuration > 15);
        this.seekLayout.oooO0000(false);
        this.seekLayout.setMax(feed.getVideoDuration() * 1000);
        this.seekLayout.setProgress(Long.valueOf(playerView.getCurrentPosition()).intValue());
        Author author = feed.author;
        if (author != null) {
            TextView nameText = this.authorNameText;
            Object[] args = {author.name};
            Pattern pattern = TextHelper.pattern;
            // Author names get an @ prefix, so name abc shows as @abc.
            nameText.setText(String.format(Locale.getDefault(), "@%s", args));
        }
        this.authorNameText.setTextSize(Settings.getInstance().config.authorTextSize);
        int commentCount = feed.commentCount;
        // Counts of zero or below show the tag string instead of a number.
        if (commentCount > 0) {
            commentText.setText(NumberFormatter.format(commentCount, 2));
        } else {
            commentText.setText(R.string.ttdp_str_comment_tag1);
        }
        int shareCount = feed.shareCount;
        if (shareCount > 0) {
            shareText.setText(NumberFormatter.format(shareCount, 2));
        } else {
            shareText.setText(R.string.ttdp_str_share_tag1);
        }
        likeCountText.setText(NumberFormatter.format(feed.likeCount, 2));
        this.descText.setText(String.valueOf(feed.title));
        this.descText.setTextSize(Settings.getInstance().config.descTextSize);
        TextView desc = this.descText;
        // The description is hidden when its text ends up empty.
        desc.setVisibility(TextUtils.isEmpty(desc.getText().toString()) ? View.GONE : View.VISIBLE);
        this.musicNameView.setTextSize(Settings.getInstance().config.musicTextSize);
        if (feed.hasMusic()) {
            String musicName = feed.music.name;
            // Music names that already start with @ are shown as they are. Others get the prefix,
            // so song shows as @song.
            if (musicName != null && musicName.startsWith("@")) {
                this.musicNameView.setText(feed.music.name);
            } else {
                DPMarqueeView marqueeView = this.musicNameView;
                Object[] args = {feed.music.name};
                Pattern pattern = TextHelper.pattern;
                marqueeView.setText(String.format(Locale.getDefault(), "@%s", args));
            }
            this.musicNameView.oo0OO000();
        }
        this.authorNameText.setOnClickListener(new AuthorNameClickListener(this, feed));
        copyLinkView.setOnClickListener(new CopyLinkClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this, feed));
        commentText.setOnClickListener(commentClickListener);
        commentIcon.setOnClickListener(commentClickListener);
        shareText.setOnClickListener(shareClickListener);
        shareIcon.setOnClickListener(shareClickListener);
        // The button is reset with o00o0O0, and then marked liked from the feed flag or LikeStore.
        likeButton.o00o0O0();
        likeButton.setOnLikeListener(new LikeButtonListener(this));
        likeCountText.setOnClickListener(likeTextClickListener);
        Feed item = this.videoItem;
        if (!item.isLiked && !LikeStore.isLiked(item.groupId)) {
            likeButton.setLiked(false);
        } else {
            likeButton.setLiked(true);
        }
        boolean likeEnabled = Settings.getInstance().isLikeEnabled();
        boolean shareEnabled = Settings.getInstance().config.shareEnabled == 1;
        // Comments are turned off for ringtone items whatever the setting says.
        boolean commentEnabled = Settings.getInstance().config.commentEnabled == 1 && !isRingtone();
        // With likes on, the comment icon (and the ringtone icon for ringtone items) gets a 14 dp
        // top margin. With likes off the margin is 0, the like views hide and the like animation
        // is turned off.
        if (likeEnabled) {
            ViewGroup.MarginLayoutParams commentIconParams = (ViewGroup.MarginLayoutParams) commentIcon.getLayoutParams();
            commentIconParams.topMargin = UIUtils.dp2px(14.0F);
            commentIcon.setLayoutParams(commentIconParams);
            if (isRingtone()) {
                ViewGroup.MarginLayoutParams ringtoneIconParams = (ViewGroup.MarginLayoutParams) ringtoneIcon.getLayoutParams();
                ringtoneIconParams.topMargin = UIUtils.dp2px(14.0F);
                ringtoneIcon.setLayoutParams(ringtoneIconParams);
            }
            likeCountText.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            this.likeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams commentIconParams = (ViewGroup.MarginLayoutParams) commentIcon.getLayoutParams();
            commentIconParams.topMargin = 0;
            commentIcon.setLayoutParams(commentIconParams);
            if (isRingtone()) {
                ViewGroup.MarginLayoutParams ringtoneIconParams = (ViewGroup.MarginLayoutParams) ringtoneIcon.getLayoutParams();
                ringtoneIconParams.topMargin = 0;
                ringtoneIcon.setLayoutParams(ringtoneIconParams);
            }
            likeCountText.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            this.likeAnimLayout.setCanShowLikeAnim(false);
        }
        if (commentEnabled) {
            commentText.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentText.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }
        if (shareEnabled) {
            shareText.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            shareText.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }
        ImageLoader imageLoader = ImageLoader.with(view.getContext());
        // Cover falls back to the play info cover, then to the first non-empty cover in the list
        String coverUrl = feed.coverUrl;
        if (TextUtils.isEmpty(coverUrl)) {
            if (TextUtils.isEmpty(coverUrl)) {
                VideoPlayInfo playInfo = feed.playInfo;
                if (playInfo != null) {
                    coverUrl = playInfo.coverUrl;
                }
            }
            if (TextUtils.isEmpty(coverUrl)) {
                List<CoverImage> coverList = feed.coverList;
                if (coverList != null) {
                    // Each element's url is taken, skipping null elements, until one is non-empty
                    // or the list ends. Example: null, then an empty url, then a.jpg yields a.jpg.
                    // If none can be used, the empty url is still passed to load.
                    Iterator<CoverImage> iterator = coverList.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        CoverImage coverImage = iterator.next();
                        if (coverImage != null) {
                            coverUrl = coverImage.url;
                        }
                    } while (TextUtils.isEmpty(coverUrl));
                }
            }
        }
        ImageRequest coverRequest = imageLoader.load(coverUrl);
        coverRequest.tag("draw_video");
        // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
        Bitmap.Config coverConfig = Bitmap.Config.RGB_565;
        coverRequest.options.config = coverConfig;
        VideoModel coverModel = this.videoItem.videoModel;
        // With a known positive model size, the cover is decoded at half size and center cropped,
        // so 720 x 1280 becomes 360 x 640.
        if (coverModel != null && coverModel.getWidth() > 0 && coverModel.getHeight() > 0) {
            int width = coverModel.getWidth() / 2;
            int height = coverModel.getHeight() / 2;
            coverRequest.options.resize(width, height);
            coverRequest.centerCrop();
        }
        coverRequest.into(this.coverView, null);
        Author feedAuthor = feed.author;
        String avatarUrl;
        if (feedAuthor != null) {
            avatarUrl = feedAuthor.avatarUrl;
        } else {
            avatarUrl = null;
        }
        ImageRequest avatarRequest = ImageLoader.with(view.getContext()).load(avatarUrl);
        avatarRequest.tag("draw_video");
        Bitmap.Config avatarConfig = Bitmap.Config.RGB_565;
        avatarRequest.options.config = avatarConfig;
        int avatarWidth = UIUtils.dp2px(24.5F);
        int avatarHeight = UIUtils.dp2px(24.5F);
        // The avatar is decoded at 24.5 dp square, cropped to a circle, with ttdp_head as
        // placeholder.
        avatarRequest.options.resize(avatarWidth, avatarHeight);
        avatarRequest.placeholder(R.drawable.ttdp_head);
        avatarRequest.circle = true;
        avatarRequest.into(avatarView, null);
        // The music icon falls back to the author avatar when the item has no music.
        String musicAvatarUrl = feed.hasMusic() ? feed.music.avatarUrl : avatarUrl;
        ImageRequest musicRequest = ImageLoader.with(view.getContext()).load(musicAvatarUrl);
        musicRequest.tag("draw_video");
        musicRequest.placeholder(R.drawable.ttdp_music_avatar_default);
        int musicWidth = UIUtils.dp2px(13.5F);
        int musicHeight = UIUtils.dp2px(13.5F);
        musicRequest.options.resize(musicWidth, musicHeight);
        Bitmap.Config musicConfig = Bitmap.Config.RGB_565;
        musicRequest.options.config = musicConfig;
        musicRequest.circle = true;
        musicRequest.into(musicLayout.getIconView(), null);
        // Like animation state left from the previous item is cleared before the new listener is
        // set.
        DPLikeAnimLayout animLayout = this.likeAnimLayout;
        animLayout.clearAnimation();
        animLayout.removeAllViews();
        LikeAnimController controller = animLayout.oO00ooO;
        if (controller != null) {
            Handler handler = controller.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        this.likeAnimLayout.setListener(new LikeAnimListener(this, view));
        errorView.setRetryListener(new ErrorRetryListener(this, feed));
        playerView.setVideoListener(playerListener);
        VideoPlayInfo playInfo = feed.playInfo;
        // The player source is the play info when present, otherwise the video model.
        if (playInfo != null) {
            playerView.setUrl(playInfo);
        } else {
            playerView.setUrl(feed.videoModel);
        }
        Settings settings = Settings.getInstance();
        // Search shows only when it is on in settings and the keyword is not blank.
        boolean showSearch = settings.config.searchEnabled == 1 && !TextHelper.isBlank(this.videoItem.searchKeyword);
        FrameLayout.LayoutParams topLeftParams = (FrameLayout.LayoutParams) topLeftContainer.getLayoutParams();
        DPWidgetDrawParams leftParams = widgetParams;
        int mSearchLayoutLeftMargin;
        // A widget margin below 0 counts as unset. The left margin then defaults to 16 dp when
        // mIsHideClose is set and to 39 dp otherwise, and the top margin keeps the layout's value.
        if (leftParams == null || (mSearchLayoutLeftMargin = leftParams.mSearchLayoutLeftMargin) < 0) {
            mSearchLayoutLeftMargin = UIUtils.dp2px(leftParams != null && leftParams.mIsHideClose ? 16.0F : 39.0F);
        }
        DPWidgetDrawParams topParams = widgetParams;
        int mSearchLayoutTopMargin;
        if (topParams == null || (mSearchLayoutTopMargin = topParams.mSearchLayoutTopMargin) < 0) {
            mSearchLayoutTopMargin = topLeftParams.topMargin;
        }
        topLeftParams.leftMargin = mSearchLayoutLeftMargin;
        topLeftParams.topMargin = mSearchLayoutTopMargin;
        topLeftContainer.setLayoutParams(topLeftParams);
        // Live state listening needs the live setting, drawType 0 and a content type other than 2.
        // enterLiveIcon is hidden on every bind.
        shouldShowAuthorAd = settings.config.liveEnabled != 0 && drawType == 0 && widgetParams.mDrawContentType != 2;
        enterLiveIcon.setVisibility(View.GONE);
        if (shouldShowAuthorAd) {
            LiveStateManager.instance.addListener(adCallback);
        }
        if (showSearch) {
            searchLayout.setVisibility(View.VISIBLE);
            searchWords.setText(this.videoItem.searchKeyword);
            searchLayout.setOnClickListener(new SearchClickListener(this));
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        Feed drawItem = this.videoItem;
        if (drawItem != null) {
            Feed adFeed = drawItem.getDrawAdFeed();
            // An ad is requested only when the item's ad feed has a non-empty ad code. Its result
            // arrives through DrawAdLoadCallback here and through InterstitialAdLoadCallback for
            // the interstitial below.
            if (adFeed != null && !TextUtils.isEmpty(adFeed.adCodeId) && videoData == null) {
                AdRequest request = new AdRequest();
                request.adCodeId = adFeed.adCodeId;
                request.feed = this.videoItem;
                AdManager.getInstance().load(drawAdSlot, request, new DrawAdLoadCallback(this));
            }
        }
        Feed interstitialItem = this.videoItem;
        if (interstitialItem != null) {
            Feed adFeed = interstitialItem.getInterstitialAdFeed();
            if (adFeed != null && !TextUtils.isEmpty(adFeed.adCodeId) && detailFragment == null) {
                AdRequest request = new AdRequest();
                request.adCodeId = adFeed.adCodeId;
                request.feed = this.videoItem;
                AdManager.getInstance().load(interstitialAdSlot, request, new InterstitialAdLoadCallback(this));
            }
        }
    }
}
