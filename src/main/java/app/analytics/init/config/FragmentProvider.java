package app.analytics.init.config;

import androidx.fragment.app.Fragment;

import app.page.state.ConfigItem;
import app.page.state.PageState;

public abstract class FragmentProvider {

    private Object value;

    public abstract void attachTo(PageState pageState);

    public abstract Fragment createFragment(ConfigItem configItem);

    public final void setValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }
}
