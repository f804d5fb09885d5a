// Stand-in for Android-PickerView's picker options (the library's PickerOptions, which the app names
// app.battery.ui.detail.PickerConfig; no registry here serves the library): what the app's
// PageNavigator sets before it builds a time picker (app.battery.ui.view.PickerView).
package app.battery.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class PickerConfig {

    /** The picker's kind (2: a time picker). */
    public final int type;

    public Context context;
    /** Called with the date on confirm. */
    public Function2<? super Date, ? super View, Unit> listener;
    /** Called with the date each time a wheel stops. */
    public Function1<? super Date, Unit> dateListener;
    /** Called with the picker's view once it is inflated. */
    public Function1<? super View, Unit> onViewInflated;
    public boolean cancelable;
    public Calendar calendar;
    public int layoutRes;
    public int textSize;
    public boolean toolbarVisible;
    public int accentColor;
    public int backgroundColor;
    /** Year, month, day, hour, minute, second: which wheels show. */
    public boolean[] visibleFields;
    public String yearLabel;
    public String monthLabel;
    public String dayLabel;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;
    public float itemHeight;
    public int yearOffset;
    public int monthOffset;
    public int dayOffset;
    public int hourOffset;
    public int minuteOffset;
    public int secondOffset;
    public boolean enableHeader;
    public boolean enableFooter;
    public int textColor;
    public int visibleItems;
    /** The view the picker shows in (in place of a dialog). */
    public ViewGroup decor;

    public PickerConfig(int type) {
        this.type = type;
    }
}
