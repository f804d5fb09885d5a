/*
 * Static entry points that all forward to HiddenToken. The string methods pass the fixed kind "td"
 * with their arguments to append or of. The map methods call map, the event methods build a name
 * with of and pass it to send, and the two chain helpers call chain with no kind. The nested
 * TextBuilder forwards the same way under its own kind. Many methods share one signature and body
 * and differ only by name.
 */
package app.core.text.codec;

import androidx.collection.ArrayMap;
import com.y.b.HiddenToken;

import java.util.Map;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class TextDecoder {

    /**
     * Passed first to every outer HiddenToken call except the two chain helpers.
     */
    private static final String KIND = "td";

    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private TextDecoder() {
    }

    /**
     * The two-argument form calls HiddenToken.of with no builder or value. The three-argument
     * decode further down goes through append instead.
     */
    public static String decode(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    /**
     * From here to joinText, every method has the same four parameters and the same body: data,
     * index, sb and value go unchanged to HiddenToken.append under KIND. Only the names differ.
     */
    public static String appendAndBuild(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecoded(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecodedValue(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecodedWith(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendField(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * value is typed Object and is passed on as given, with no conversion here.
     */
    public static String appendLabeledInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendPrefixedInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendSegment(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendSegmentAndBuild(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendString(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendTo(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendValue(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendValueAfter(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendValueAndBuild(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendWith(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendWithCount(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendWithInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendWithValue(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String buildMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String buildWith(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String concat(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String concatDecoded(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Like the other four-argument methods, this does no work of its own on value before
     * forwarding.
     */
    public static String concatInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeWithBuilder(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String join(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String joinInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String joinString(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String joinText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * The three-argument forms make the same call without a value and reach the shorter append
     * overload. appendAndBuild, appendDecoded and decode also exist with other parameter lists, so
     * the argument count picks which body runs.
     */
    public static String appendAndBuild(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String appendDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String appendDecodedAlt(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String buildDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String completeWith(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    /**
     * This decode takes a builder and goes through append, unlike decode(byte[], int) above, which
     * calls of.
     */
    public static String decode(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String decodeAppend(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String finishDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String finishWith(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    /**
     * The three map builders differ only by name and return whatever ArrayMap HiddenToken.map
     * gives for KIND, data, index and value.
     */
    public static ArrayMap<String, String> createMap(byte[] data, int index, Object value) {
        return HiddenToken.map(KIND, data, index, value);
    }

    public static ArrayMap<String, String> createMapAlt(byte[] data, int index, Object value) {
        return HiddenToken.map(KIND, data, index, value);
    }

    public static ArrayMap<String, String> newMap(byte[] data, int index, Object value) {
        return HiddenToken.map(KIND, data, index, value);
    }

    /**
     * The event name is made first with HiddenToken.of under KIND, then sent with the logger and
     * params. logEvent, trackEvent and trackWith share this body.
     */
    public static void logEvent(byte[] data, int index, Object logger, Map<String, String> params) {
        HiddenToken.send(logger, HiddenToken.of(KIND, data, index), params);
    }

    public static void trackEvent(byte[] data, int index, Object logger, Map<String, String> params) {
        HiddenToken.send(logger, HiddenToken.of(KIND, data, index), params);
    }

    public static void trackWith(byte[] data, int index, Object logger, Map<String, String> params) {
        HiddenToken.send(logger, HiddenToken.of(KIND, data, index), params);
    }

    /**
     * Unlike the methods above, the chain helpers take no byte array or index and pass no KIND,
     * only the builder and values.
     */
    public static String appendAndBuild(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    /**
     * The order is swapped on forwarding: sb goes to chain first and item second.
     */
    public static String appendAdAndBuild(Object item, Object sb) {
        return HiddenToken.chain(sb, item);
    }

    /**
     * Forwards like the outer class but with NESTED_KIND in place of KIND, and adds a plain concat
     * and a builder starter.
     */
    public static final class TextBuilder {

        /**
         * Kept separate from the outer "td", so equal arguments reach HiddenToken under a
         * different kind here.
         */
        private static final String NESTED_KIND = "tdb";

        private TextBuilder() {
        }

        /**
         * The six four-argument methods of this class share one body and differ only by name.
         */
        public static String buildError(byte[] data, int index, Object sb, Object value) {
            return HiddenToken.append(NESTED_KIND, data, index, sb, value);
        }

        public static String buildMessage(byte[] data, int index, Object sb, Object value) {
            return HiddenToken.append(NESTED_KIND, data, index, sb, value);
        }

        public static String decodeMessage(byte[] data, int index, Object sb, Object value) {
            return HiddenToken.append(NESTED_KIND, data, index, sb, value);
        }

        public static String decodeTypeMessage(byte[] data, int index, Object sb, Object value) {
            return HiddenToken.append(NESTED_KIND, data, index, sb, value);
        }

        public static String formatMismatch(byte[] data, int index, Object sb, Object value) {
            return HiddenToken.append(NESTED_KIND, data, index, sb, value);
        }

        public static String formatMismatchAlt(byte[] data, int index, Object sb, Object value) {
            return HiddenToken.append(NESTED_KIND, data, index, sb, value);
        }

        /**
         * Forwards both parts to HiddenToken.concat with no kind, data or index.
         */
        public static String concat(Object first, Object second) {
            return HiddenToken.concat(first, second);
        }

        /**
         * Returns a new StringBuilder holding value as String.valueOf renders it, so a null value
         * gives the text "null".
         */
        public static StringBuilder start(Object value) {
            return new StringBuilder().append(value);
        }
    }
}
