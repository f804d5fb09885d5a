/*
 * Adapts an RxJava Consumer of ContentItem to PageLoader.ScanTask.ItemHandler.runProcessItem,
 * forwarding each received item together with the five values fixed at construction.
 */
package app.cache.files;

import io.reactivex.rxjava3.functions.Consumer;

import app.source.AppSource;
import app.clean.util.function.CacheSizeInfo;
import app.clean.util.function.ContentItem;
import app.clean.util.function.Slot;

public final class LoadCallback implements Consumer<ContentItem> {
    public final CacheSizeInfo callback;
    public final long id;
    public final AppSource target;
    public final PageLoader requestManager;
    public final Slot loader;

    /**
     * The CacheSizeInfo comes first here, unlike in LoadAction, and the forwarding call keeps that
     * order, so any change to the parameter order must be mirrored in accept.
     */
    public LoadCallback(CacheSizeInfo callback, long id, AppSource target, PageLoader requestManager, Slot loader) {
        this.callback = callback;
        this.id = id;
        this.target = target;
        this.requestManager = requestManager;
        this.loader = loader;
    }

    @Override
    public void accept(ContentItem o) {
        PageLoader.ScanTask.ItemHandler.runProcessItem(callback, id, target, requestManager, loader, (ContentItem) o);
    }
}
