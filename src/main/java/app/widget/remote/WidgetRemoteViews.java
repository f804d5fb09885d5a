/*
 * Builds the RemoteViews for one widget row, using the package name from the context held by
 * AppHolder. bindAd chooses between two views in this layout: the content view sh1, which shows an
 * item's hot word, and the message view w2a, which shows a status text. Each branch shows its own
 * view with visibility 0 (VISIBLE) and hides the other with 8 (GONE).
 */
package app.widget.remote;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.android.rich.mean.battery.R;
import com.components.FragmentHostActivity;
import com.y.nativecodec.StringDecryptor;

import app.fontscale.config.session.MediaItem;
import app.storage.util.AppHolder;
import app.common.text.codec.strings.StringDecoder;

public final class WidgetRemoteViews extends RemoteViews {

    public WidgetRemoteViews() {
        super(AppHolder.INSTANCE.getContext().getPackageName(), R.layout.k3k);
    }

    private final void showStatusMessage(int state) {
        setViewVisibility(R.id.sh1, 8);
        setViewVisibility(R.id.w2a, 0);
        String message = "";

        switch (state) {
            case 1:
                // Only states 1 and 2 have a message; any other state leaves the message view with
                // empty text.
                message = StringDecryptor.decodeString(new byte[]{}, 233);
                break;
            case 2:
                message = StringDecryptor.decodeString(new byte[]{}, 150);
                break;
        }

        setTextViewText(R.id.w2a, message);
    }

    private final void showAdContent(int index, MediaItem item) {
        // Rows are numbered from 1 for display, so index 0 appears as 1 before the hot word.
        int slot = index + 1;
        setViewVisibility(R.id.sh1, 0);
        setViewVisibility(R.id.w2a, 8);
        setTextViewText(R.id.gt0, slot + StringDecoder.decode(new byte[]{}, 66) + item.getHotWord());
        // Only the first row (index 0) shows view b22; every later row hides it.
        int shotVisibility = (index != 0) ? 8 : 0;
        setViewVisibility(R.id.b22, shotVisibility);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(FragmentHostActivity.ARG_KEY, item.getHotWord());
        intent.putExtras(bundle);
        // The fill-in intent carries the hot word under FragmentHostActivity.ARG_KEY and is merged
        // into the click template set on the collection.
        setOnClickFillInIntent(R.id.sh1, intent);
    }

    // Shows the item when it has a value, otherwise the message for the given state.
    public final void bindAd(int index, MediaItem item, int state) {
        boolean isEmpty;
        String duration = null;

        if (item != null) {
            duration = item.getHotWord();
        }

        // A null item and an item whose hot word is null or empty both count as empty and fall
        // through to the status message.
        if (duration != null && duration.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            showAdContent(index, item);
        } else {
            showStatusMessage(state);
        }
    }
}
