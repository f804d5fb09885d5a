package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Finds the views of a bound layout by their {@code binding_N} tags, as the data-binding runtime does,
 * but without looking into the subtrees of included layouts (which carry tags of their own).
 */
public final class TaggedViews {
    private static final String PREFIX = "binding_";

    private TaggedViews() {
    }

    /** Index 0 is the root; index N the view tagged binding_N; a missing view stays null. */
    public static Object[] map(View root, int count, @Nullable View... skip) {
        Object[] views = new Object[count];
        views[0] = root;
        collect(root, views, skip);
        return views;
    }

    /** The direct child of [root] at [index], where a layout puts the include of that slot; else null. */
    @Nullable
    public static View childAt(View root, int index) {
        if (root instanceof ViewGroup && index < ((ViewGroup) root).getChildCount()) {
            return ((ViewGroup) root).getChildAt(index);
        }
        return null;
    }

    private static void collect(View view, Object[] views, View[] skip) {
        if (skip != null) {
            for (View s : skip) {
                if (s == view) {
                    return;
                }
            }
        }
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(PREFIX)) {
            try {
                int index = Integer.parseInt(((String) tag).substring(PREFIX.length()));
                if (index > 0 && index < views.length && views[index] == null) {
                    views[index] = view;
                }
            } catch (NumberFormatException ignored) {
                // not a binding tag
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views, skip);
            }
        }
    }
}
