/*
 * Holds one ad's display data and the SDK callbacks that tie it to the app's views. An adapter
 * fills the setters and installs a RegisterListener or RegisterViewListener. The app later calls
 * registerView, which prefers the binder-based listener and falls back to the view-group one. SDK
 * download events go into the DownloadDispatcher from getDownloadListener, which forwards them to
 * whichever DownloadListener2 is set when each event arrives. release drops the listeners, media
 * view, bitmaps, SDK object and image URLs.
 */
package ads.mediation.nativead;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.feed.view.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What an ad network returned for a self-rendered ad: texts, images, media view, the SDK object, and
 * the callbacks that bind it to the app's view and report its video and download progress.
 */
public class AdDataBase {
    /**
     * The request item this ad answers. getAdSource also reads it for a source name when none was
     * set.
     */
    protected AdItem adItem;
    /**
     * The network SDK's own ad object, typed as Object so any network's class fits.
     */
    private Object data;
    private String title;
    private String desc;
    private String buttonText;
    /**
     * Starts empty rather than null, and the setter keeps it non-null.
     */
    private String iconUrl = "";
    private String adSource;
    private String renderType = "";
    private Bitmap logoBitmap;
    private Bitmap bigBitmap;
    private View mediaView;
    /**
     * Final and returned as-is by getImageList, so callers see later additions and the clear done
     * by release.
     */
    private final List<String> imageList = new ArrayList<>();
    private RegisterListener registerListener;
    private ads.mediation.nativead.RegisterViewListener registerViewListener;
    private ads.mediation.nativead.DownloadListener2 downloadListener;
    private MediaListener mediaListener;
    /**
     * There is one dispatcher per ad, created up front, so SDK callbacks can hold it before any
     * view listener is set.
     */
    private final DownloadDispatcher downloadDispatcher = new DownloadDispatcher();

    public AdDataBase(AdItem adItem) {
        this.adItem = adItem;
    }

    /** Binds the SDK's ad to a view group the app rendered. */
    public interface RegisterListener {
        void registerAd(ViewGroup contentView, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    /**
     * The fields and setter use the top-level interface by full name. Since this nested type
     * extends it, a listener of either type can be set.
     */
    public interface DownloadListener2 extends ads.mediation.nativead.DownloadListener2 {
    }

    /** Video events of the ad's media view. */
    public interface MediaListener {
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdComplete();

        void onVideoError(int code, String message);
    }

    /** The download events as the SDK reports them, passed on to the view's listener. */
    public class DownloadDispatcher {
        /**
         * -1 means no download has been seen, or the last one failed. Otherwise it holds the last
         * percent forwarded.
         */
        private int lastPercent = -1;

        public void onStart() {
            lastPercent = 0;
            // The field is read into a local once, so the null check and the call use the same
            // listener even if release clears the field in between.
            ads.mediation.nativead.DownloadListener2 listener = downloadListener;
            if (listener != null) {
                listener.onDownloadStart();
            }
        }

        public void onProgress(int percent) {
            // A progress event with no prior start sends onStart first, so the view gets a start
            // before any progress. For example, a first onProgress(30) sends start, then progress
            // 30.
            if (lastPercent < 0) {
                onStart();
            }
            lastPercent = percent;
            ads.mediation.nativead.DownloadListener2 listener = downloadListener;
            if (listener != null) {
                listener.onDownloadProgress(percent);
            }
        }

        public void onProgressUpdate(int percent) {
            onProgress(percent);
        }

        public void onStatusChanged() {
            // Replays the last percent so the view can refresh; after a finished download it
            // replays 100. Nothing is sent while no download is active.
            if (lastPercent >= 0) {
                onProgress(lastPercent);
            }
        }

        public void onDownloadFinished() {
            // Setting 100 makes a later status change replay full progress instead of starting
            // over.
            lastPercent = 100;
            ads.mediation.nativead.DownloadListener2 listener = downloadListener;
            if (listener != null) {
                listener.onDownloadComplete();
            }
        }

        public void onInstalled() {
            // An installation is reported to the view as a completed download.
            onDownloadFinished();
        }

        public void onDownloadFailed(int code, String message) {
            // Resetting to -1 makes the next progress event begin again with onStart.
            lastPercent = -1;
            ads.mediation.nativead.DownloadListener2 listener = downloadListener;
            if (listener != null) {
                listener.onDownloadFailed(code, message);
            }
        }
    }

    public AdItem getAdParam() {
        return adItem;
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl == null ? "" : iconUrl;
    }

    public String getAdSource() {
        // Without an explicit source, the request item's name is returned; with no item either,
        // the result is null.
        if (adSource == null && adItem != null) {
            return adItem.getName();
        }
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType == null ? "" : renderType;
    }

    public Bitmap getLogoBitmap() {
        return logoBitmap;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        this.logoBitmap = logoBitmap;
    }

    public Bitmap getBigBitmap() {
        return bigBitmap;
    }

    public void setBigBitmap(Bitmap bigBitmap) {
        this.bigBitmap = bigBitmap;
    }

    public View getMediaView() {
        return mediaView;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public List<String> getImageList() {
        return imageList;
    }

    /**
     * A null list is ignored, and null or empty URLs are skipped. Duplicates are kept, appended
     * after earlier images.
     */
    public void addImages(List<String> images) {
        if (images == null) {
            return;
        }
        for (String image : images) {
            if (!TextUtils.isEmpty(image)) {
                imageList.add(image);
            }
        }
    }

    public void setRegisterListener(RegisterListener listener) {
        this.registerListener = listener;
    }

    public void setRegisterViewListener(ads.mediation.nativead.RegisterViewListener listener) {
        this.registerViewListener = listener;
    }

    public void setDownloadListener(ads.mediation.nativead.DownloadListener2 listener) {
        this.downloadListener = listener;
    }

    /**
     * Returns the dispatcher, not the listener set above. SDK events are fed into it, and it
     * passes them on to that listener.
     */
    public DownloadDispatcher getDownloadListener() {
        return downloadDispatcher;
    }

    public void setMediaListener(MediaListener listener) {
        this.mediaListener = listener;
    }

    public MediaListener getMediaListener() {
        return mediaListener;
    }

    /** Binds the ad to the view the binder names; falls back on the view-group callback. */
    public void registerView(ViewBinder viewBinder, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (viewBinder == null) {
            return;
        }
        // The binder-based listener wins when both are set. The fallback needs the binder's root
        // to be a ViewGroup; otherwise nothing is bound.
        if (registerViewListener != null) {
            registerViewListener.registerAd(viewBinder, clickViews, layoutParams);
        } else if (viewBinder.getView() instanceof ViewGroup) {
            registerViewGroup(viewBinder.getView(), clickViews, layoutParams);
        }
    }

    public void registerViewGroup(View view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        // Does nothing when no RegisterListener is set or the view is not a ViewGroup.
        if (registerListener != null && view instanceof ViewGroup) {
            registerListener.registerAd((ViewGroup) view, clickViews, layoutParams);
        }
    }

    public void registerViewGroup2(ViewGroup group, List<View> clickViews, ViewGroup.LayoutParams layoutParams) {
        // Layout params of any class other than FrameLayout.LayoutParams are passed on as null
        // instead of being cast.
        registerViewGroup(group, clickViews,
                layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null);
    }

    /**
     * Title, texts, source, render type, icon URL and adItem are left as they are, so they can
     * still be read after release. The dispatcher's download state is also kept.
     */
    public void release() {
        registerListener = null;
        registerViewListener = null;
        downloadListener = null;
        mediaListener = null;
        mediaView = null;
        bigBitmap = null;
        logoBitmap = null;
        data = null;
        imageList.clear();
    }
}
