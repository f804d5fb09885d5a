// Stand-in for Android-PickerView's time picker (the library's TimePickerView, which the app names
// app.battery.ui.view.PickerView; no registry here serves the library): inflates the options'
// layout into their decor view (in place of what it held), puts the time wheels (app.picker.wheel.view.AppEntry) into its wheel
// container (the layout's R.id.axc, the library's time-picker container), shows the options' date
// and reports each date the wheels stop on.
package app.battery.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.battery.ui.detail.PickerConfig;
import app.picker.wheel.view.AppEntry;

import com.android.rich.mean.battery.R;

import java.util.Calendar;

public class PickerView {

    public final PickerConfig config;
    public final AppEntry entry;
    private final View view;

    public PickerView(PickerConfig config) {
        this.config = config;
        view = LayoutInflater.from(config.context).inflate(config.layoutRes, config.decor, false);
        config.decor.removeAllViews();
        config.decor.addView(view);
        if (config.onViewInflated != null) config.onViewInflated.invoke(view);
        entry = new AppEntry(view.findViewById(R.id.axc), config.visibleFields, config.textSize,
                config.textColor, config.dateListener);
        entry.applyConfig(config.yearLabel, config.monthLabel, config.dayLabel, config.hourLabel,
                config.minuteLabel, config.secondLabel);
        Calendar shown = config.calendar != null ? config.calendar : Calendar.getInstance();
        entry.setDateTime(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH),
                shown.get(Calendar.HOUR_OF_DAY), shown.get(Calendar.MINUTE), shown.get(Calendar.SECOND));
    }

    public View getView() {
        return view;
    }

    /** The picker shows in its decor view, not as a dialog: there is no back or outside click to take. */
    public void setCancelOnBack(boolean cancel) {
    }

    public void setDismissOnOutsideClick(boolean dismiss) {
    }

    /** Takes the picker out of its decor view. */
    public void hide() {
        config.decor.removeView(view);
    }
}
