/*
 * Assembles PageLoader instances, each built by PageLoader.Builder from a fresh list of AppSource
 * objects plus a page number and a listener. The static create methods go through the shared
 * INSTANCE and pass a null listener; callers that want a listener call the instance methods
 * directly. Every helper that makes an AppSource constructs a new one on each call, so no two
 * PageLoaders built here share a source object. The file and stream loaders hold two sources each,
 * the others one.
 */
package request.task.impl;

import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.cache.files.PageLoader;
import app.cache.clean.ApkFileScanner;
import app.cache.clean.CacheCleaner;
import app.cache.clean.InstalledAppScanner;
import app.cache.clean.InstalledAppSource;
import app.cache.clean.QueryAppSource;
import app.cache.scan.SafFileScanner;
import app.cache.scan.SafScanner;
import app.source.AppSource;
import app.common.text.codec.strings.StringDecoder;

public final class LoaderFactory {
    /**
     * Sole instance; the private constructor keeps other code from making more, and the static
     * helpers depend on it.
     */
    public static final LoaderFactory INSTANCE = new LoaderFactory();

    private LoaderFactory() { }

    /** The scan of what uninstalled apps left behind, as the cards ask for it. */
    public static PageLoader createPageLoader() {
        // Same as imageLoader(null): one InstalledAppScanner source with page number 16.
        return INSTANCE.imageLoader(null);
    }

    /** The file scan, for the user to see or not. */
    public static PageLoader createPageLoader(boolean isUserVisible) {
        // Delegates to fileLoader with no listener; the flag only selects the page number there.
        return INSTANCE.fileLoader(null, isUserVisible);
    }

    /** The stream scan, for the user to see or not. */
    public static PageLoader createLoader(boolean isUserVisible) {
        return INSTANCE.streamLoader(null, isUserVisible);
    }

    public final AppSource createImageLoader() {
        return new InstalledAppScanner();
    }

    public final AppSource createNetworkLoader() {
        return new QueryAppSource(NativeStringDecoder.decodeString(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 193));
    }

    public final AppSource createCacheLoader() {
        return new CacheCleaner();
    }

    public final AppSource createDiskLoader() {
        return new QueryAppSource(StringDecoder.decode(new byte[]{}, 1), NativeStringDecoder.decodeString(new byte[]{}, 160));
    }

    public final AppSource createAssetLoader() {
        return new InstalledAppSource();
    }

    public final AppSource createResourceLoader() {
        return new ApkFileScanner();
    }

    /**
     * The listener may be null, as createPageLoader() passes.
     */
    public PageLoader imageLoader(PageLoader.Listener listener) {
        List<AppSource> urlImageLoaders = new ArrayList<>();
        urlImageLoaders.add(createImageLoader());

        return new PageLoader.Builder()
                .withPageNumber(16)
                .withItems(urlImageLoaders)
                .withListener(listener)
                .build();
    }

    /**
     * Builds around a single ApkFileScanner with page number 8.
     */
    public PageLoader resourceLoader(PageLoader.Listener listener) {
        List<AppSource> urlImageLoaders = new ArrayList<>();
        urlImageLoaders.add(createResourceLoader());
        return new PageLoader.Builder()
                .withPageNumber(8)
                .withItems(urlImageLoaders)
                .withListener(listener)
                .build();
    }

    public PageLoader streamLoader(PageLoader.Listener listener, boolean isUserVisible) {
        List<AppSource> urlFileLoaders = new ArrayList<>();
        // The flag changes only the page number, not the sources: true gives 32, false gives 2.
        int loadingType = (!isUserVisible ? 2 : 32);
        urlFileLoaders.addAll(createStreamLoaders());


        return new PageLoader.Builder()
                .withPageNumber(loadingType)
                .withItems(urlFileLoaders)
                .withListener(listener)
                .build();
    }

    /**
     * Builds around a single CacheCleaner with page number 1.
     */
    public PageLoader cacheLoader(PageLoader.Listener listener) {
        List<AppSource> urlFileLoaders = new ArrayList<>();
        urlFileLoaders.add(createCacheLoader());
        
        return new PageLoader.Builder()
                .withPageNumber(1)
                .withItems(urlFileLoaders)
                .withListener(listener)
                .build();
    }

    public PageLoader fileLoader(PageLoader.Listener listener, boolean isUserVisible) {
        List<AppSource> urlFileLoaders = new ArrayList<>();
        // As in streamLoader, only the page number depends on the flag: true gives 64, false gives
        // 4.
        int loadingType = (!isUserVisible ? 4 : 64);
        urlFileLoaders.addAll(createFileLoaders());
        return new PageLoader.Builder()
                .withPageNumber(loadingType)
                .withItems(urlFileLoaders)
                .withListener(listener)
                .build();
    }

    /**
     * Returns the disk query source followed by a SafFileScanner, in that order, in a list made
     * fresh on each call, so fileLoader can add its contents directly.
     */
    private List<AppSource> createFileLoaders() {
        List<AppSource> urlFileLoaders = new ArrayList<>();
        createNetworkLoader();
        urlFileLoaders.add(createDiskLoader());
        urlFileLoaders.add(new SafFileScanner());

        return urlFileLoaders;
    }

    /**
     * Returns the network query source followed by a SafScanner, each newly constructed.
     */
    private List<AppSource> createStreamLoaders() {
        List<AppSource> urlFileLoaders = new ArrayList<>();
        createNetworkLoader();
        urlFileLoaders.add(createNetworkLoader());
        urlFileLoaders.add(new SafScanner());

        return urlFileLoaders;
    }
}
