/*
 * Abstract binding base that keeps the report dialog's four TextViews as public final fields,
 * assigned in the order the constructor receives them; ReportDialogBinding supplies them from
 * mapped slots 1, 4, 3 and 2.
 */
package app.wifi.speedtest.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReportDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView speedLabel;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView speedValue;

    public ReportDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView speedLabel
        , TextView unitLabel
        , TextView statusLabel
        , TextView speedValue) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.speedLabel = speedLabel;
        this.unitLabel = unitLabel;
        this.statusLabel = statusLabel;
        this.speedValue = speedValue;
    }
}
