/*
 * Configures a BaseFlowPage subclass for type 13: it adds 13 to the inherited allowed types,
 * builds a Notice from decoded strings and fixed flags, and supplies a drawable icon; one Notice
 * argument is a styled text built by SpanStyler.
 */
package app.main.feature.page.cache.clean;

import android.graphics.Color;

import app.common.text.codec.strings.StringDecoder;
import app.detail.nav.CardStyle;
import app.dialog2.BaseFlowPage;
import app.detail.nav.Notice;
import app.file.io.SpanStyler;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import com.y.b.PlatformValues;

public final class DialogViewModel extends BaseFlowPage {
    @Override
    public List<Integer> getAllowedTypes() {
        // Appends 13 to the superclass's list in place; a null list from the superclass is
        // returned as is.
        List<Integer> types = super.getAllowedTypes();
        ArrayList<Integer> allowed = CollectionsKt.arrayListOf(13 );
        if (types != null) {
            types.addAll(allowed);
        }
        return types;
    }

    @Override
    public Notice createSettings() {
        // Uses 13, the same type added in getAllowedTypes. The thirteenth argument is a SpanStyler
        // highlight of one decoded string against another, with 30, a color that
        // PlatformValues.color derives from a decoded string, and true passed through.
        return new Notice(13,
                NativeStringDecoder.decodeString(new byte[]{}, 235),
                StringDecoder.decodeString(new byte[]{}, 134),
                StringDecoder.decodeString(new byte[]{}, 32),
                "",
                StringDecoder.decodeString(new byte[]{}, 59),
                StringDecoder.decodeString(new byte[]{}, 4),
                NativeStringDecoder.decodeString(new byte[]{}, 137),
                NativeStringDecoder.decodeString(new byte[]{}, 50),
                null, 0L, CardStyle.AdError2,
                SpanStyler.INSTANCE.highlightText(NativeStringDecoder.decodeString(new byte[]{}, 163),
                        StringDecoder.decodeString(new byte[]{}, 12), 30,
                        PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 183)), true),
                false, null, null, false, null, null,
                517632, null);
    }

    @Override
    public int getIconRes() {
        return R.drawable.l6l;
    }
}
