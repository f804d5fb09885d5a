/*
 * Host contract for loading widget data by page, type or category, or all at once, and for
 * creating fragments. Load results and the permission check come back through a SingleConsumer
 * callback, with lists wrapped in StatusValue, instead of as return values.
 */
package app.feed.remote;

import androidx.fragment.app.Fragment;

import app.clean.util.function.SingleConsumer;
import app.clean.util.function.StatusValue;
import app.fontscale.config.session.MediaItem;
import app.fontscale.config.session.StringPair;

import java.util.List;

public interface WidgetHost {
    /**
     * The StringPair entries returned here are the same type that loadWidgetsByType takes as its
     * filter, so one can be passed back to load that group's items.
     */
    void loadWidgets(int pageIndex, SingleConsumer<StatusValue<List<StringPair>>> callback);
    void loadWidgetsByType(StringPair type, int pageIndex, SingleConsumer<StatusValue<List<MediaItem>>> callback);
    void loadWidgetsByCategory(int typeId, SingleConsumer<StatusValue<List<MediaItem>>> callback);
    void loadAllWidgets(SingleConsumer<StatusValue<List<MediaItem>>> callback);
    Fragment createFragment(String tag, String route);
    Fragment createFragmentForSlot(int slotIndex, String source);
    boolean hasPendingRequests();
    /**
     * The permission result arrives as a Boolean through the callback, not as a return value.
     */
    void checkPermission(SingleConsumer<Boolean> callback);
    
    /**
     * @deprecated please custom app widget
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean isWidgetSupported();

    
    /**
     * @deprecated please custom app widget
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean isCustomWidgetEnabled();

    

}
