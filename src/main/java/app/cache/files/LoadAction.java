/*
 * Adapts an RxJava Consumer of ContentItem to PageLoader.FetchLoop.dispatchEntry: the six values
 * given to the constructor are kept in final fields and passed, in the same order, along with
 * every item this consumer receives.
 */
package app.cache.files;

import io.reactivex.rxjava3.functions.Consumer;

import app.source.AppSource;
import app.clean.util.function.CacheSizeInfo;
import app.clean.util.function.ContentItem;
import app.clean.util.function.Slot;
import app.clean.util.function.TripleConsumer;

/**
 * 文件加载回调实现，封装加载参数并提供回调处理。
 */
public final class LoadAction implements Consumer<ContentItem> {
    public final long id;
    public final AppSource target;
    public final PageLoader requestManager;
    public final Slot loader;
    public final CacheSizeInfo callback;
    public final TripleConsumer options;

    public LoadAction(long id, AppSource target,
                      PageLoader requestManager,
                      Slot loader,
                      CacheSizeInfo callback,
                      TripleConsumer options) {
        this.id = id;
        this.target = target;
        this.requestManager = requestManager;
        this.loader = loader;
        this.callback = callback;
        this.options = options;
    }

    /**
     * Each call repeats the same captured arguments, so one instance can handle every item of a
     * stream for a single id.
     */
    @Override
    public void accept(ContentItem o) {
        PageLoader.FetchLoop.dispatchEntry(id, target, requestManager, loader,
                callback, options, (ContentItem) o);
    }
}
