/*
 * Wraps a StringTable built from the application context at construction and forwards each lookup
 * to it. Each method copies the delegate field into a local, falls back when it is null, and
 * otherwise returns the table's result unchanged.
 */
package app.asset.crypto;

import android.content.Context;
import app.common.text.codec.strings.StringDecoder;
import app.ui.base2.AppHolder;

/**
 * Facade over {@link StringTable}: every lookup yields "" (or false) when no table is available.
 * Usage: SecureStrings.create().decrypt("key_id")
 */
public class SecureStrings {

    private final String lookupKey;
    public StringTable delegate;

    public SecureStrings() {
        // Decoded once per instance, so each create() call repeats this decoding and builds a
        // fresh table.
        this.lookupKey = StringDecoder.decode(new byte[]{
            110, 57, 50, 90, 47, 90, 110, 67, 104, 86, 111, 84, 69, 49, 73, 61, 10
        }, 106);
        // AppHolder.instance must already be set, or construction throws a NullPointerException.
        delegate = StringTable.create(AppHolder.instance.getContext());
    }

    public static SecureStrings create() {
        return new SecureStrings();
    }

    public String decrypt(String id) {
        // The field is public and non-final, so it is copied once to keep the null check and the
        // call on the same reference.
        StringTable t = delegate;
        if (t == null) {
            return "";
        }
        return t.getString(id);
    }

    public boolean isAvailable(Context ctx, String path) {
        StringTable t = delegate;
        if (t == null) {
            return false;
        }
        return t.isAssetAvailable(ctx, path);
    }

    public String decryptPair(String a, String b) {
        StringTable t = delegate;
        if (t == null) return "";
        return t.lookupContaining(a, b);
    }

    public String decryptTriple(String a, String b, String c) {
        StringTable t = delegate;
        if (t == null) return "";
        return t.formatLookup(a, b, c);
    }

    public String decryptWithFlag(String id, boolean needsContext) {
        StringTable t = delegate;
        if (t == null) return "";
        return t.resolveKey(id, needsContext);
    }
}
