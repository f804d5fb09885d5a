/*
 * Opens the raw resource R.raw.fey from the application's resources when called and returns the
 * InputStream, which the caller must close.
 */
package app.resource.raw;

import com.android.rich.mean.battery.R;

import java.util.concurrent.Callable;

import app.router.global.FragmentUtils;

public final class RawResourceLoader implements Callable {

    public static final RawResourceLoader INSTANCE = new RawResourceLoader();

    @Override //java.util.concurrent.Callable
    public final Object call() {
        return FragmentUtils.getApplication().getResources().openRawResource(R.raw.fey);
    }
}
