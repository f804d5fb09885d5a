package app.ui.tab;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * One tab of a tabbed page: its type, title, whether its page is kept, and its fragment, made
 * directly by {@link #createFragment()} or delivered later by {@link #observeFragment()}.
 */
public abstract class FragmentTab {
    private final int type;
    private final String title;
    private final boolean retained;
    @Nullable
    private Fragment fragment;

    protected FragmentTab(int type, String title, boolean retained) {
        this.type = type;
        this.title = title;
        this.retained = retained;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRetained() {
        return retained;
    }

    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
    }

    /** Makes the tab's page now, or returns null when it comes from {@link #observeFragment()}. */
    @Nullable
    public abstract Fragment createFragment();

    /** The page made in the background; null when {@link #createFragment()} makes it. */
    @Nullable
    public Observable<Fragment> observeFragment() {
        return null;
    }
}
