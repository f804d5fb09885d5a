/*
 * Loads one per-partner text asset into a process-wide table and answers string lookups against
 * it. The constructor reads the asset at a path made from the MD5 hex of the partner name and
 * Base64-decodes it. It then parses each two-part line into either the flat values map or a nested
 * map in sections, filed under the most recent plain key. The lookup methods only read those two
 * maps. getString and resolveKey give back the key itself on a miss, while formatLookup and
 * lookupContaining give back an empty string. getInstance must run first, and the Context of that
 * first call fixes the table's contents.
 */
package app.asset.crypto;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.binding.generated.AppSdk;
import app.logging.Logger2;
import app.text.build.StringBuilders;
import app.common.text.codec.strings.StringDecoder;
import ads.mediation.logging.Base64Encoder;
import ads.mediation.logging.Md5Util;
import com.y.nativecodec.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import com.y.b.PlatformValues;

public class StringTable {
    private static final String TAG;
    /**
     * Created by the first getInstance call and reused afterwards, so later Context arguments have
     * no effect on the contents.
     */
    private static StringTable instance;
    public String folder = NativeStringDecoder.decode(new byte[]{}, 49);
    /**
     * Keys are stored after one replaceAll strip and values after another, so lookups must use the
     * stripped key form.
     */
    public HashMap<String, String> values = new HashMap<String, String>();
    /**
     * Each entry maps a plain key to the marked lines that followed it; those lines keep their key
     * and value unstripped.
     */
    public HashMap<String, HashMap> sections = new HashMap<String, HashMap>();

    static {
        TAG = "";
    }
    
    /**
     * The constructor does all the asset reading and parsing, so only the first call pays that
     * cost.
     */
    public static StringTable getInstance(final Context context) {
        if (StringTable.instance == null) {
            StringTable.instance = new StringTable(context);
        }
        return StringTable.instance;
    }
    
    /**
     * With no Context there is nothing to read from, so the caller gets an empty string instead of
     * an exception.
     */
    public static String readAssetText(final String path, final Context context) {
        if (context != null) {
            return AssetCrypto.readZipEntryText(context, path);
        }
        return "";
    }
    
    private StringTable(final Context context) {
        Logger2.log(StringTable.TAG, NativeStringDecoder.decode(new byte[]{}, 86) + this.buildPath(AppSdk.INSTANCE.getPartner()));
        final String assetText = readAssetText(this.buildPath(AppSdk.INSTANCE.getPartner()), context);
        // new String(byte[]) uses the platform default charset; the reader below then re-encodes
        // and decodes with charsets from PlatformValues.
        final String decoded = new String(Base64Encoder.decode(assetText));
        // An empty text leaves both maps empty, so getString returns every key unchanged and the
        // section lookups return empty strings.
        if (!TextUtils.isEmpty((CharSequence)decoded)) {
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(decoded.getBytes(PlatformValues.charset(NativeStringDecoder.decode(new byte[]{}, 156)))), PlatformValues.charset(NativeStringDecoder.decode(new byte[]{}, 117))));
            String section = "";
            // An IOException during reading is swallowed, leaving the maps with the lines parsed
            // before the failure.
            try {
                while (true) {
                    // With the whole text held in memory, ready() turning false means every line
                    // has been consumed.
                    if (!bufferedReader.ready()) {
                        break;
                    }
                    final String line = bufferedReader.readLine();
                    if (!TextUtils.isEmpty((CharSequence)line)) {
                        final String[] parts = line.split(NativeStringDecoder.decode(new byte[]{}, 11));
                        // Lines that do not split into exactly two parts are skipped silently. For
                        // example, a value containing the separator gives three parts, and a line
                        // ending in the separator gives one, because String.split drops trailing
                        // empty strings.
                        if (parts == null || parts.length != 2) {
                            continue;
                        }
                        // Marked lines belong to the last plain key; any other line starts a new one.
                        if (!parts[0].startsWith(NativeStringDecoder.decode(new byte[]{}, 232)) || section == "") {
                            // Updating section here makes the following marked lines attach to
                            // this key. A repeated plain key overwrites its earlier value.
                            section = parts[0].replaceAll(StringDecoder.decode(new byte[]{}, 162), "");
                            this.values.put(section, parts[1].replaceAll(StringDecoder.decode(new byte[]{}, 76), ""));
                        }
                        else {
                            HashMap<String, String> value;
                            // The nested map is created when a section gets its first marked line.
                            // A repeated marked key within one section keeps the last value.
                            if (!this.sections.containsKey(section)) {
                                value = new HashMap<String, String>();
                                this.sections.put(section, (HashMap)value);
                            }
                            else {
                                value = this.sections.get(section);
                            }
                            value.put(parts[0], parts[1]);
                        }
                    }
                }
                Logger2.log(StringTable.TAG, NativeStringDecoder.decode(new byte[]{}, 176) + this.values.size());
            }
            catch (IOException ex) {}
        }
        else {
            Logger2.log(StringTable.TAG, NativeStringDecoder.decode(new byte[]{}, 149));
        }
    }
    
    // Spreads the hashed name over two directory levels.
    private String buildPath(final String name) {
        final String md5Hex = Md5Util.md5Hex(name);
        // For a digest beginning "3fa9", this yields "3", a separator, "f", a separator, then "a9"
        // and the rest of the digest.
        return md5Hex.substring(0, 1) + File.separator + md5Hex.substring(1, 2) + File.separator + md5Hex.substring(2);
    }
    
    /**
     * Builds one expected key from name and format, then returns the section value whose key
     * equals it exactly. An empty section or name, an unknown section, or no match all give "".
     */
    public String formatLookup(final String section, final String name, final String format) {
        String result = "";
        if (!TextUtils.isEmpty((CharSequence)section)) {
            if (!TextUtils.isEmpty((CharSequence)name)) {
                if (!this.sections.containsKey(section)) {
                    return result;
                }
                final HashMap<String, String> hashMap = this.sections.get(section);
                final Iterator<String> iterator = hashMap.keySet().iterator();
                final StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty((CharSequence)format)) {
                    // With exactly two parts, name is wrapped between them. With any other count,
                    // each part gets its own prefix or suffix by position. For example, a format
                    // without the separator gives one part, so only the first branch runs and name
                    // never enters the key.
                    final String[] parts = format.split(NativeStringDecoder.decode(new byte[]{}, 89));
                    if (parts.length == 2) {
                        final StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(new byte[]{}, 166));
                        builder.append(parts[0]);
                        StringBuilders.appendDecoded(new byte[]{}, 134, builder, name);
                        sb.append(builder.append(NativeStringDecoder.decode(new byte[]{}, 3)).append(parts[1]).append(StringDecoder.decode(new byte[]{}, 93)).toString());
                    }
                    else {
                        for (int i = 0; i < parts.length; ++i) {
                            final String part = parts[i];
                            if (i == 0) {
                                final StringBuilder builder = new StringBuilder();
                                StringBuilders.appendDecoded(new byte[]{}, 25, builder, part);
                                sb.append(builder.append(NativeStringDecoder.decode(new byte[]{}, 136)).toString());
                            }
                            else if (i == 1) {
                                final StringBuilder builder = StringBuilders.newBuilder(name);
                                StringBuilders.appendDecodedPart(new byte[]{-22}, 33, builder, part);
                                sb.append(builder.append(StringDecoder.decode(new byte[]{}, 248)).toString());
                            }
                            else if (i == parts.length - 1) {
                                sb.append(StringBuilders.newBuilder(part).append(NativeStringDecoder.decode(new byte[]{}, 95)).toString());
                            }
                            else {
                                sb.append(StringBuilders.newBuilder(part).append(NativeStringDecoder.decode(new byte[]{}, 0)).toString());
                            }
                        }
                    }
                }
                else {
                    // With no format, the expected key is built from name alone.
                    final StringBuilder builder = new StringBuilder();
                    StringBuilders.appendDecoded(new byte[]{}, 192, builder, name);
                    sb.append(builder.append(NativeStringDecoder.decode(new byte[]{}, 135)).toString());
                }
                Logger2.log(StringTable.TAG, NativeStringDecoder.decode(new byte[]{}, 49) + sb);
                // At most one key can equal the built string, so the result does not depend on
                // HashMap iteration order, even though the logged order does.
                while (iterator.hasNext()) {
                    final String candidate = iterator.next();
                    Logger2.log(StringTable.TAG, NativeStringDecoder.decode(new byte[]{}, 101) + candidate);
                    if (candidate.equals(sb.toString())) {
                        result = hashMap.get(candidate);
                        break;
                    }
                }
                return result;
            }
        }
        return result;
    }
    
    /**
     * In exact mode this is a plain lookup in values. Otherwise the first qualifying candidate
     * wins. Either way a miss returns key itself, which callers can compare against to detect it.
     */
    public String resolveKey(final String key, final boolean exact) {
        final String logTag = StringDecoder.decode(new byte[]{}, 56);
        final StringBuilder builder = new StringBuilder();
        StringBuilders.appendDecoded(new byte[]{}, 215, builder, key);
        Logger2.log(logTag, builder.append(NativeStringDecoder.decode(new byte[]{}, 172)).append(exact).toString());
        if (exact) {
            if (this.values.containsKey(key)) {
                return this.values.get(key);
            }
            return key;
        }
        else {
            // Candidates come in HashMap order, so when several match on their first two parts,
            // the value returned depends on that order.
            for (final String candidate : this.values.keySet()) {
                if (candidate.contains(StringDecoder.decode(new byte[]{}, 169)) && key.contains(StringDecoder.decode(new byte[]{}, 61))) {
                    Logger2.log(StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 147) + candidate);
                    final String[] keyParts = key.split(StringDecoder.decode(new byte[]{}, 165));
                    final String[] candidateParts = candidate.split(NativeStringDecoder.decode(new byte[]{}, 86));
                    // Only the first two parts are compared. For example, key parts [a, b, c]
                    // match candidate parts [a, b, x], and any extra parts are ignored.
                    if (keyParts.length < 2 || candidateParts.length < 2 || !keyParts[0].equals((Object)candidateParts[0]) || !keyParts[1].equals((Object)candidateParts[1])) {
                        continue;
                    }
                    return this.values.get(candidate);
                }
            }
            return key;
        }
    }
    
    /**
     * Returns the value of the first key in the section whose text contains fragment. With several
     * such keys, HashMap order decides which one is used, and with none the result is "".
     */
    public String lookupContaining(final String section, final String fragment) {
        String result = "";
        if (!TextUtils.isEmpty((CharSequence)section)) {
            if (!TextUtils.isEmpty((CharSequence)fragment)) {
                if (!this.sections.containsKey(section)) {
                    return result;
                }
                final HashMap<String, String> hashMap = this.sections.get(section);
                final Iterator<String> iterator = hashMap.keySet().iterator();
                String key;
                do {
                    if (iterator.hasNext()) {
                        key = iterator.next();
                    }
                    else {
                        return result;
                    }
                } while (!key.contains((CharSequence)fragment));
                result = hashMap.get(key);
            }
        }
        return result;
    }
    
    /**
     * A name without the marker is rejected at once. Otherwise it is split and resolved: two parts
     * go through the non-exact resolveKey, and more parts are rebuilt from the first three for an
     * exact lookup.
     */
    public boolean isAssetAvailable(final Context context, final String name) {
        if (!name.contains(NativeStringDecoder.decode(new byte[]{}, 232))) {
            return false;
        }
        final String[] split = name.split(StringDecoder.decode(new byte[]{}, 106));
        final String fileName = name.replaceAll(NativeStringDecoder.decode(new byte[]{}, 136), NativeStringDecoder.decode(new byte[]{}, 44));
        String resolved;
        if (split.length == 2) {
            resolved = this.resolveKey(split[0] + StringDecoder.decode(new byte[]{}, 222) + split[1], false);
        }
        else {
            resolved = this.resolveKey(split[0] + NativeStringDecoder.decode(new byte[]{}, 241) + split[1] + StringDecoder.decode(new byte[]{}, 28) + split[2], true);
        }
        Logger2.log(StringTable.TAG, StringBuilders.newBuilder(fileName).append(StringDecoder.decode(new byte[]{}, 2)).append(resolved).toString());
        // Any non-empty resolved value that differs from fileName counts as found in the table.
        // Otherwise the code falls back to listing the asset folder.
        if (!TextUtils.isEmpty((CharSequence)resolved) && !resolved.equals((Object)fileName)) {
            return true;
        }
        final AssetManager assets = context.getAssets();
        try {
            final String[] list = assets.list(NativeStringDecoder.decode(new byte[]{}, 80));
            if (list != null && list.length > 0) {
                boolean found = false;
                // The loop checks every listed file rather than stopping at the first match. A
                // null or empty listing, or an IOException, ends in false.
                for (int length = list.length, i = 0; i < length; ++i) {
                    final String file = list[i];
                    Logger2.log(StringTable.TAG, StringDecoder.decode(new byte[]{}, 77) + file);
                    if (file.contains((CharSequence)fileName)) {
                        found = true;
                    }
                }
                return found;
            }
        }
        catch (IOException ex) {}
        return false;
    }
    
    /** The same as getInstance(context). */
    public static StringTable create(final Context context) {
        return getInstance(context);
    }

    /** The same as getString(key): the table's value of the key, or the key itself. */
    public String translate(final String key) {
        return getString(key);
    }

    /** The same as lookupContaining(section, fragment). */
    public String findValueByKeyPart(final String section, final String fragment) {
        return lookupContaining(section, fragment);
    }

    /** The same as formatLookup(section, name, format). */
    public String resolveTemplate(final String section, final String name, final String format) {
        return formatLookup(section, name, format);
    }

    /** The same as resolveKey(key, exact). */
    public String findEntry(final String key, final boolean exact) {
        return resolveKey(key, exact);
    }

    /**
     * Reads only the flat values map, using keys in the stripped form. A missing key comes back
     * unchanged, so a miss looks the same as a key that maps to itself.
     */
    public String getString(final String key) {
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        return key;
    }
}
