package app.ui.cards;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One native ad ready to be drawn: its texts, media view, render type and the view ids that a
 * renderer stored as extras, plus the binder that registers the drawn views with the ad.
 */
public class CardModel {

    /** Registers the drawn root and its clickable views with the ad. */
    public interface ViewBinder {
        void accept(ViewGroup view, List<View> clickViews);
    }

    private final int adId;
    private final String title;
    private final String subtitle;
    private final View anchorView;
    private final int type;
    private final List<String> images;
    private final String actionLabel;
    private final String imageUrl;
    private final Bitmap thumbnail;
    private final Map<String, Object> extras = new HashMap<>();
    private int state;
    private int position;
    private String note = "";
    private ViewBinder viewBinder;
    private View.OnClickListener clickListener;

    public CardModel(int adId, String title, String subtitle, View anchorView, int type,
                     List<String> images, String actionLabel, String imageUrl, Bitmap thumbnail) {
        this.adId = adId;
        this.title = title;
        this.subtitle = subtitle;
        this.anchorView = anchorView;
        this.type = type;
        this.images = images;
        this.actionLabel = actionLabel;
        this.imageUrl = imageUrl;
        this.thumbnail = thumbnail;
    }

    public int getAdId() { return adId; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public View getAnchorView() { return anchorView; }
    public int getType() { return type; }
    public List<String> getImages() { return images; }
    public String getActionLabel() { return actionLabel; }
    public String getImageUrl() { return imageUrl; }
    public Bitmap getThumbnail() { return thumbnail; }

    /** Offset of the action button from the top, in pixels. */
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    /** Offset of the action button from the bottom, in pixels. */
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public String getNote() { return note; }
    public void setNote(String note) { this.note = note == null ? "" : note; }

    public ViewBinder getViewBinder() { return viewBinder; }
    public void setViewBinder(ViewBinder viewBinder) { this.viewBinder = viewBinder; }

    public View.OnClickListener getClickListener() { return clickListener; }
    public void setClickListener(View.OnClickListener clickListener) { this.clickListener = clickListener; }

    public void putExtra(String key, Object value) { extras.put(key, value); }
    public Object getExtra(String key) { return extras.get(key); }
}
