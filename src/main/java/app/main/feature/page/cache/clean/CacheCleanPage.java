/*
 * Configures a BaseFlowPage subclass for type 5: it adds 5 to the inherited allowed types, builds
 * its Notice settings from decoded strings and fixed flags, and supplies a drawable icon.
 */
package app.main.feature.page.cache.clean;

import app.common.text.codec.strings.StringDecoder;
import app.detail.nav.CardStyle;
import app.dialog2.BaseFlowPage;
import app.detail.nav.Notice;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CacheCleanPage extends BaseFlowPage {
    @Override
    public List<Integer> getAllowedTypes() {
        // Adds 5 to the list the superclass returns, changing that list in place; if the
        // superclass returns null, null is returned and nothing is added.
        List<Integer> types = super.getAllowedTypes();
        ArrayList<Integer> allowed = CollectionsKt.arrayListOf(5 );
        if (types != null) {
            types.addAll(allowed);
        }
        return types;
    }

    @Override
    public Notice createSettings() {
        // The first argument, 5, matches the type added in getAllowedTypes; the empty string and
        // the null, zero and boolean arguments are passed as fixed values.
        return new Notice(5,
                StringDecoder.decodeString(new byte[]{}, 37),
                StringDecoder.decodeString(new byte[]{}, 38),
                StringDecoder.decodeString(new byte[]{}, 223),
                "",
                NativeStringDecoder.decodeString(new byte[]{}, 7),
                StringDecoder.decodeString(new byte[]{}, 220),
                StringDecoder.decodeString(new byte[]{}, 199),
                StringDecoder.decodeString(new byte[]{}, 128),
                null, 0L, CardStyle.AdError2,
                StringDecoder.decodeString(new byte[]{}, 49),
                false, null, null, true, null, null, 452096,
                null);
    }

    @Override
    public int getIconRes() {
        return R.drawable.z8y;
    }
}
