/*
 * Static helpers that forward to HiddenToken along a few paths. Four-argument and three-argument
 * methods call append, or prepend for two of them, with KIND in front. The map methods return an
 * ArrayMap. The event methods first build a token with of and then either send it with a logger
 * and parameters, or log it with two values. Methods that take a StringBuilder first call chain.
 * The two-Object methods call chain or concat. A last group builds StringBuilders locally with no
 * HiddenToken call. Overloads that share a name are told apart only by the number and static types
 * of their arguments.
 */
package app.util.text.builder;

import androidx.collection.ArrayMap;
import com.y.b.HiddenToken;

import java.util.Map;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class TextBuilder {

    /**
     * Placed first in every append, prepend, map and of call, so those results are made from it
     * together with the caller's arguments; chain, concat and the local builder methods never see
     * it.
     */
    private static final String KIND = "tb";

    /**
     * No instances can be made; every member is static and nothing is shared between calls here.
     */
    private TextBuilder() {
    }

    /**
     * Passes data, index, sb and value through unchanged after KIND and returns whatever append
     * returns. sb is typed Object, so nothing here requires a StringBuilder; what happens to it is
     * decided inside HiddenToken.
     */
    public static String append(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Same body as append above. The three-argument appendAndBuild further down has the same name,
     * so the value argument alone decides which one a call reaches.
     */
    public static String appendAndBuild(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Two more methods share this name: one takes three arguments and one takes a String instead
     * of a byte array; that second one builds its result here instead of calling append.
     */
    public static String appendDecoded(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecodedAndBuild(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecodedAndText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecodedToString(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecodedValue(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecodedWith(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Same forwarding as append; the name says nothing about where in sb anything goes, since this
     * method never touches sb itself.
     */
    public static String appendEntryStart(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Its value is typed Object, so an int argument is boxed to Integer before it reaches
     * HiddenToken.
     */
    public static String appendInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendIntAndBuild(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendLabelAndInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendLabeled(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Forwards exactly like every other four-argument method; it computes nothing from the
     * caller's stack or position.
     */
    public static String appendLineNumber(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendMethod(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendNumber(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendPart(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendPrefixAndInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendPrefixAndText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendPrefixed(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendSegment(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendString(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendStringAndBuild(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendTagMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendTextAndBuild(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendTextResult(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendTo(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendWithCode(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendWithNumber(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendWithValue(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Overload choice by the first argument's type: a byte array with four arguments comes here, a
     * StringBuilder with two more values goes to the chain form, and two plain values go to the
     * two-argument form.
     */
    public static String build(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * buildErrorMessage and buildErrorMessageAlt have identical bodies, so choosing one over the
     * other changes nothing in the call.
     */
    public static String buildErrorMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String buildErrorMessageAlt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String buildMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String buildTagErrorMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String buildWithNumber(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String composeMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Despite the name, this four-argument concat calls append with KIND. The two-argument concat
     * further down calls HiddenToken.concat and gets no KIND.
     */
    public static String concat(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String concatDecoded(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String concatTagMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Like the other decode methods, this only forwards; no byte of data is read in this class.
     */
    public static String decodeAndAppend(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeAppend(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeConcat(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeInto(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * decodeMessage and decodeMessageAlt share one body; the same holds for decodeText and
     * decodeTextAlt just below.
     */
    public static String decodeMessageAlt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeTextAlt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeTo(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * decodeWithBuilderA and decodeWithBuilderB are identical. A three-argument decodeWithBuilder
     * exists as well and drops the value argument.
     */
    public static String decodeWithBuilderA(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String decodeWithBuilderB(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * The three-argument format below has no value to pass, so it reaches the shorter append
     * overload.
     */
    public static String format(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * The two-argument formatInt goes to concat instead, and it passes no KIND and no data.
     */
    public static String formatInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String joinText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Three-argument path: there is no value, so the shorter append overload is called. A call
     * that has a value selects the four-argument appendAndBuild.
     */
    public static String appendAndBuild(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String appendAndFinish(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String appendDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String appendDecodedAndBuild(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String appendDecodedAndToString(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String appendDecodedVariant(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String appendTailAndBuild(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String buildDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String buildDecodedString(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String buildDecodedText(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String buildText(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String buildWithSuffix(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String buildWithTrailer(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    /**
     * complete, completeMessage and completeText share this body; the name gives no sign of
     * whether sb is finished or closed.
     */
    public static String complete(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String completeMessage(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String completeText(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String decode(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    /**
     * decodeExternalPath and decodePath forward exactly like decode; nothing here touches the file
     * system or checks a path.
     */
    public static String decodeExternalPath(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String decodePath(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String decodeText(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String decodeValue(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String decodeWithBuilder(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String finish(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String finishText(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String format(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    /**
     * One of only two methods that call prepend instead of append, so the token's placement
     * differs from every other builder method; prependDecoded just below is the other.
     */
    public static String insertDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.prepend(KIND, data, index, sb);
    }

    public static String prependDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.prepend(KIND, data, index, sb);
    }

    /**
     * Map path: there is no builder argument, and value follows data and index. The result is
     * returned as the ArrayMap that HiddenToken.map gives back.
     */
    public static ArrayMap<String, String> buildMap(byte[] data, int index, Object value) {
        return HiddenToken.map(KIND, data, index, value);
    }

    public static ArrayMap<String, String> buildPairMap(byte[] data, int index, Object value) {
        return HiddenToken.map(KIND, data, index, value);
    }

    public static ArrayMap<String, String> buildParams(byte[] data, int index, Object value) {
        return HiddenToken.map(KIND, data, index, value);
    }

    /**
     * buildPairMap, buildParams and createMap forward exactly like buildMap.
     */
    public static ArrayMap<String, String> createMap(byte[] data, int index, Object value) {
        return HiddenToken.map(KIND, data, index, value);
    }

    /**
     * Two steps: of turns KIND, data and index into a token, then send receives the logger, that
     * token and params in that order. Nothing is returned, so no failure is reported back to the
     * caller.
     */
    public static void logEvent(byte[] data, int index, Object logger, Map<String, String> params) {
        HiddenToken.send(logger, HiddenToken.of(KIND, data, index), params);
    }

    public static void reportEvent(byte[] data, int index, Object logger, Map<String, String> params) {
        HiddenToken.send(logger, HiddenToken.of(KIND, data, index), params);
    }

    /**
     * Overload choice: a fourth argument whose static type is Map of String to String picks this
     * form and sends the map; a fourth argument with any other static type, even a map held in an
     * Object variable, picks the key/value form below and logs it.
     */
    public static void trackEvent(byte[] data, int index, Object logger, Map<String, String> params) {
        HiddenToken.send(logger, HiddenToken.of(KIND, data, index), params);
    }

    /** The key/value form: logs the pair under the token. */
    public static void trackEvent(byte[] data, int index, Object first, Object second) {
        // The token is built before log is called, so log receives the finished token and the two
        // raw values; first and second are never converted here.
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    /**
     * Despite the name, this appends nothing; like the other methods in this group it logs a token
     * and the two values and returns void.
     */
    public static void appendLog(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    public static void logClick(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    public static void logView(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    public static void logWithTag(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    public static void record(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    public static void recordDetail(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    public static void sendLog(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    public static void sendLogKey(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    public static void trace(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    public static void track(byte[] data, int index, Object first, Object second) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second);
    }

    /**
     * Chain path: sb must be a StringBuilder here, and it is forwarded as the first argument
     * together with value and tail; no KIND, data or index take part.
     */
    public static String appendAll(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String appendClosing(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String appendTextAndClose(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String appendValueAndClose(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String build(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String decodeTextInto(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String finish(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String formatMessage(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String wrap(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    /**
     * Four-value chain: mark goes between value and tail, and that order is kept when they are
     * forwarded. finishQuoted below is identical.
     */
    public static String appendQuoted(StringBuilder sb, Object value, Object mark, Object tail) {
        return HiddenToken.chain(sb, value, mark, tail);
    }

    public static String finishQuoted(StringBuilder sb, Object value, Object mark, Object tail) {
        return HiddenToken.chain(sb, value, mark, tail);
    }

    /**
     * The caller passes item first, but chain receives sb first, so the order is swapped on the
     * way through. Both parameters are typed Object.
     */
    public static String appendAdInfo(Object item, Object sb) {
        return HiddenToken.chain(sb, item);
    }

    public static String appendItemInfo(Object item, Object sb) {
        return HiddenToken.chain(sb, item);
    }

    /**
     * Two Object arguments select this build over the other two; a call such as build(item, sb)
     * comes here and reaches chain with its arguments swapped.
     */
    public static String build(Object item, Object sb) {
        return HiddenToken.chain(sb, item);
    }

    public static String buildMessage(Object item, Object sb) {
        return HiddenToken.chain(sb, item);
    }

    /**
     * Concat path: both values are passed in the order given, with no KIND; buildText, concat,
     * describeError, formatInt, formatMessage and join all share this body.
     */
    public static String buildText(Object first, Object second) {
        return HiddenToken.concat(first, second);
    }

    public static String concat(Object first, Object second) {
        return HiddenToken.concat(first, second);
    }

    public static String describeError(Object first, Object second) {
        return HiddenToken.concat(first, second);
    }

    public static String formatInt(Object first, Object second) {
        return HiddenToken.concat(first, second);
    }

    public static String formatMessage(Object first, Object second) {
        return HiddenToken.concat(first, second);
    }

    public static String join(Object first, Object second) {
        return HiddenToken.concat(first, second);
    }

    /**
     * Builds locally: a fresh StringBuilder with value appended through append(Object), so a null
     * value adds the four characters null. For example, builderOf(42).append("x") gives 42x. It
     * returns the builder, not a String, so the caller can keep appending.
     */
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * create, createBuilder, fromString, newBuilder, start, startWith and withPrefix all match
     * builderOf; fromString takes any Object, not only a String.
     */
    public static StringBuilder create(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder createBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder fromString(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder start(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder startWith(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder withPrefix(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * This is the only method that takes data as a String. It wraps sb with builder, appends the
     * token built from KIND, data and index, appends value and returns the text of the whole. The
     * token always comes before value.
     */
    public static String appendDecoded(String data, int index, Object sb, Object value) {
        return HiddenToken.builder(sb).append(HiddenToken.of(KIND, data, index)).append(value).toString();
    }

    /**
     * Builds locally in two steps: first is appended and then second, each through append(Object),
     * so combine("id", 7).toString() gives id7. Unlike concat, no HiddenToken call is made and a
     * builder is returned.
     */
    public static StringBuilder combine(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }
}
