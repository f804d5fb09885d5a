package app.ui.binding.list;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the in-app browser layout R.layout.aef (com.components.WebViewActivity): its bar (back,
 * title, close), the progress bar, the web view, the error view and the ad slot. The binder mapper
 * creates the implementing class (Layout2Binding) from the layout's tag.
 */
public abstract class AdError2 extends ViewDataBinding {
    @NonNull
    public final View backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View closeButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final FrameLayout adContainer;

    /** The included error view: the button that the page shows when the page can't be reached. */
    public static final class ErrorView {
        @NonNull
        public final View shareButton;

        ErrorView(@NonNull View shareButton) {
            this.shareButton = shareButton;
        }
    }

    protected AdError2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, View backButton,
                       TextView titleText, View closeButton, ProgressBar progressBar, WebView webView,
                       View shareButton, FrameLayout adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.webView = webView;
        this.errorView = new ErrorView(shareButton);
        this.adContainer = adContainer;
    }
}
