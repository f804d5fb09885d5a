// Stand-in for Android-PickerView's time wheels (the library's WheelTime, which the app names
// app.picker.wheel.view.AppEntry; no registry here serves the library): one wheel a field (year,
// month, day, hour, minute, second) in the picker's container, the shown ones as the options say;
// a wheel that stops reports the date the wheels show.
package app.picker.wheel.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AppEntry {

    /** The form of {@link #dateText()}. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    /** The lunar-calendar switch of the library; these wheels show the Gregorian calendar either way. */
    public boolean enabled;

    private final WheelView[] wheels = new WheelView[6];
    private final Function1<? super Date, Unit> onChange;

    public AppEntry(ViewGroup container, boolean[] visible, int textSize, int textColor, Function1<? super Date, Unit> onChange) {
        this.onChange = onChange;
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(container.getContext());
            wheel.setTextSize(textSize);
            wheel.setTextColor(textColor);
            wheel.setVisibility(visible != null && i < visible.length && !visible[i] ? View.GONE : View.VISIBLE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> changed(field));
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[0].setItems(range(START_YEAR, END_YEAR));
        wheels[1].setItems(range(1, 12));
        wheels[3].setItems(range(0, 23));
        wheels[4].setItems(range(0, 59));
        wheels[5].setItems(range(0, 59));
    }

    /** The wheels: year, month, day, hour, minute, second. */
    public WheelView wheel(int field) {
        return wheels[field];
    }

    public void applyConfig(String year, String month, String day, String hour, String minute, String second) {
        String[] labels = {year, month, day, hour, minute, second};
        for (int i = 0; i < wheels.length; i++) wheels[i].setLabel(labels[i]);
    }

    /** Shows the date; month is 0-based as in Calendar. */
    public void setDateTime(int year, int month, int day, int hour, int minute, int second) {
        wheels[0].setCurrentItem(year - START_YEAR);
        wheels[1].setCurrentItem(month);
        fillDays();
        wheels[2].setCurrentItem(day - 1);
        wheels[3].setCurrentItem(hour);
        wheels[4].setCurrentItem(minute);
        wheels[5].setCurrentItem(second);
    }

    /** The date the wheels show. */
    public Date date() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(),
                wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        return calendar.getTime();
    }

    public String dateText() {
        return DATE_FORMAT.format(date());
    }

    private void changed(int field) {
        if (field < 2) fillDays();
        if (onChange != null) onChange.invoke(date());
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        wheels[2].setItems(range(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static List<String> range(int from, int to) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) values.add(String.valueOf(i));
        return values;
    }
}
