/*
 * Abstract FrameLayout base for a native ad view; the constructor keeps the ad data and, only when
 * it carries an AdItem, uses that item as the tracker and calls the subclass's initLayout. showAd
 * stops without a tracker or when the view already has a parent, and otherwise binds resources
 * through setAdResources once isReady returns true. closeAd tears down in a fixed sequence: cancel
 * the animator, remove and release child views, notify the close listener, report to the tracker,
 * then drop references. Each stage sits in its own try block, so a failure is logged and later
 * stages still run.
 */
package ad.view.banner;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import app.ui.toast.ViewUtils;
import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;

public abstract class BaseAdView extends FrameLayout implements AdInteraction {
    /**
     * Cancelled and cleared by closeAd; a subclass that starts an animation should store it here
     * so closing stops it.
     */
    public Animator animator;
    // 广告资源
    public Bitmap adBitmap;
    // 追踪对象
    public AdItem tracker;
    
    public ViewBinder.Builder adSource;
    public NativeAdData adConfig;
    public CloseListener closeListener;
    // 子视图
    public List<View> childViews = new ArrayList<>();
    public boolean loaded;
    public BaseAdView(@NonNull Context context, NativeAdData adConfig) {
        this(context, null, adConfig);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData adConfig) {
        this(context, attrs, 0, adConfig);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData adConfig) {
        super(context, attrs, defStyleAttr);
        this.adConfig = adConfig;
        // With no data or no AdItem, tracker stays null and no layout is built, so a later showAd
        // only logs and returns.
        if (adConfig == null || adConfig.getAdItem() == null) {
            return;
        }
        this.adConfig = adConfig;
        this.tracker = this.adConfig.getAdItem();
        // This runs inside the superclass constructor, before subclass field initializers and
        // subclass constructor bodies, so implementations cannot rely on subclass fields being set
        // yet.
        initLayout();
    }

    public abstract void initLayout();

    public abstract String getAdType();

    public abstract void bindAd(ViewEventHandler eventHandler, String adType);

    public abstract boolean isReady();

    @Override
    public void closeAd() {
        if (tracker != null) {
            LogUtil.logInfo(NativeStringDecoder
                    .decodeString(new byte[]{}, 185), NativeStringDecoder
                    .decodeString(new byte[]{}, 232) + tracker.getStatus() + NativeStringDecoder
                    .decodeString(new byte[]{}, 70) + tracker.getId());
        }
        
        // 停止动画
        try {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(NativeStringDecoder.decodeString(new byte[]{}, 102), StringDecoder
                    .decodeString(new byte[]{}, 124), e);
        }
        // 移除所有子View
        try {
            // Views are detached before the listener and tracker are called, so those callbacks
            // see an empty layout.
            removeAllViews();
            ViewUtils.release(this);
            childViews.clear();
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(
                    NativeStringDecoder.decodeString(new byte[]{}, 233), NativeStringDecoder
                            .decodeString(new byte[]{}, 25), e);
        }
        // 数据上报,广告关闭
        try {
            if (closeListener != null) {
                closeListener.onClose();
            }
            if (tracker != null) {
                // Status -1 sends three close reports, in the order CLOSE, CLOSE_ACK, CLOSE_END;
                // any other status sends a show report instead.
                if (tracker.getStatus() != -1) {
                    tracker.reportShow();
                } else {
                    AdItem.track(tracker.getReportUrl(StringDecoder
                            .decodeString(new byte[]{}, 189)), AdItem.AdTarget.CLOSE, tracker.getTarget());
                    AdItem.track(tracker.getReportUrl(NativeStringDecoder.decodeString(new byte[]{}, 164)), AdItem.AdTarget.CLOSE_ACK, tracker.getTarget());
                    AdItem.track(tracker.getReportUrl(NativeStringDecoder.decodeString(new byte[]{}, 129)), AdItem.AdTarget.CLOSE_END, tracker.getTarget());
                }
                // 释放广告item
                tracker.reset();
            }

        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(NativeStringDecoder.decodeString(new byte[]{}, 230),
                    StringDecoder.decodeString(new byte[]{}, 218), e);
        }
        // 释放广告内存
        try {
            if (adBitmap != null && !adBitmap.isRecycled()) {
                adBitmap = null;
            }
            if (this.adConfig != null) {
                this.adConfig.release();
                this.adConfig = null;
            }
            // With these cleared, calling showAd after closeAd logs and returns, and closeAd again
            // skips the listener and tracker steps.
            closeListener = null;
            adSource = null;
            tracker = null;

        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(NativeStringDecoder.decodeString(new byte[]{}, 25), StringDecoder
                    .decodeString(new byte[]{}, 249), e);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick() {
        
    }

    @Override
    public void setOnCloseListener(CloseListener listener) {
        // Only one listener is held; a new call replaces the previous one, and null removes it.
        closeListener = listener;
    }

    public abstract void setMediaViewParams(View view);

    public abstract void setImageViewParams(Bitmap resource);

    public abstract void setAdResources(ViewEventHandler eventHandler);

    public abstract void setAdSource(ViewBinder viewBinder);

    @Override
    public void showAd(ViewEventHandler eventHandler) {
        if (tracker == null) {
            LogUtil.logNotice(StringDecoder
                    .decodeString(new byte[]{}, 153), NativeStringDecoder
                    .decodeString(new byte[]{}, 206));
            return;
        }

        // A view that already has a parent is treated as already shown: the tracker gets an error
        // report and nothing is bound.
        if (getParent() != null) {
            LogUtil.logNotice(NativeStringDecoder
                    .decodeString(new byte[]{}, 122), NativeStringDecoder
                    .decodeString(new byte[]{}, 244) + this);
            tracker.reportError(StringDecoder
                    .decodeString(new byte[]{}, 125), StringDecoder
                    .decodeString(new byte[]{}, 128), "", "");
            return;
        }
        // When the subclass is not ready, nothing is bound and nothing is reported; the caller
        // must call showAd again later.
        if (isReady()) {
            setAdResources(eventHandler);
        }
    }
}
