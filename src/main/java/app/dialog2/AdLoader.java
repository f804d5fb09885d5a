/*
 * Contract for an ad loader that is set up with a context and a tagged item and then used through
 * three slots, each pairing a load method that returns a ProbeConfig with a show method.
 */
package app.dialog2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.clean.util.function.SingleConsumer;
import app.detail.nav.ProbeConfig;
import app.detail.nav.TaggedItem;

public interface AdLoader {
    void init(Context context, TaggedItem taggedItem);

    ProbeConfig loadPrimary();

    ProbeConfig loadSecondary();

    ProbeConfig loadTertiary();

    void showPrimary(FragmentActivity activity, ViewGroup viewGroup, SingleConsumer<Boolean> singleConsumer);

    void showSecondary(FragmentActivity activity, ViewGroup viewGroup, SingleConsumer<Boolean> singleConsumer);

    void showTertiary(FragmentActivity activity, ViewGroup viewGroup, SingleConsumer<Boolean> singleConsumer);
}
