/*
 * Answers lookups over an ordered list of TabSpec. A kind code (0 label, 1 type, 2 value) picks
 * which field to read, and getValueFor does that read for the list, filter and find methods. The
 * is…At checks first find the earliest spec that matches a query, then test its type string
 * against decoded constants. A missing spec yields false.
 */
package app.request.config

import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * Ordered catalog of tab specs, queried by label, type or value.
 */
data class TabCatalog(val specs: List<TabSpec>) {

    companion object {
        /**
         * These kind codes are passed as the kind, srcKind and dstKind arguments; any other number
         * falls back to the label.
         */
        const val KIND_LABEL = 0
        const val KIND_TYPE = 1
        const val KIND_VALUE = 2
    }

    /** Distinct strings for a kind in spec order (no duplicates). */
    fun getValuesFor(kind: Int): List<String> {
        // LinkedHashSet keeps first-seen order and drops repeats, so types [a, b, a] give [a, b].
        val seen = LinkedHashSet<String>()
        for (spec in specs) {
            seen.add(getValueFor(spec, kind))
        }
        return seen.toList()
    }

    /** Field of [spec] selected by [kind] (see [KIND_LABEL]…); any other kind gives the label. */
    fun getValueFor(spec: TabSpec, kind: Int): String =
        when (kind) {
            KIND_LABEL -> spec.label
            KIND_TYPE -> spec.type
            KIND_VALUE -> spec.value
            else -> spec.label
        }

    /** Derived view: values where [srcKind] maps to [queryValue], rendered as [dstKind]. */
    fun getValuesWhere(queryValue: String, srcKind: Int, dstKind: Int): List<String> {
        val seen = LinkedHashSet<String>()
        for (spec in specs) {
            // Example: query "x" with srcKind TYPE over specs (L1,x,v1), (L2,y,v2), (L3,x,v1) and
            // dstKind VALUE gives [v1]; no match gives an empty list.
            if (getValueFor(spec, srcKind) == queryValue) {
                seen.add(getValueFor(spec, dstKind))
            }
        }
        return seen.toList()
    }

    fun isGroupAt(queryValue: String, kind: Int): Boolean {
        // Only the first matching spec is tested, so a later spec with the same key but a
        // different type is never checked.
        val spec = findSpec(queryValue, kind) ?: return false
        return isOptionSpecOfType(spec)
    }

    fun isSingleAt(queryValue: String, kind: Int): Boolean {
        val spec = findSpec(queryValue, kind) ?: return false
        return isSingleSpec(spec)
    }

    fun isTypeAt(queryValue: String, kind: Int): Boolean {
        val spec = findSpec(queryValue, kind) ?: return false
        return isTypeSpec(spec)
    }

    fun isOptionAt(queryValue: String, kind: Int): Boolean {
        val spec = findSpec(queryValue, kind) ?: return false
        return isOptionSpecNamed(spec)
    }

    fun isOtherAt(queryValue: String, kind: Int): Boolean {
        val spec = findSpec(queryValue, kind) ?: return false
        return isOtherSpec(spec)
    }

    fun isOptionSpecOfType(spec: TabSpec): Boolean = isOptionType(spec.type)
    fun isSingleSpec(spec: TabSpec): Boolean = isSingleType(spec.type)
    fun isTypeSpec(spec: TabSpec): Boolean = isTypeName(spec.type)
    fun isOptionSpecNamed(spec: TabSpec): Boolean = isOptionTypeName(spec.type)
    fun isOtherSpec(spec: TabSpec): Boolean = isOtherType(spec.type)

    /**
     * The option type accepts either of two decoded strings, one of them from the native decoder.
     */
    fun isOptionType(type: String): Boolean =
        type == NativeStringDecoder.decode(byteArrayOf(), 36) ||
            type == StringDecoder.decode(byteArrayOf(), 4)

    fun isSingleType(type: String): Boolean =
        type == StringDecoder.decode(byteArrayOf(), 239)

    fun isTypeName(type: String): Boolean =
        type == StringDecoder.decode(byteArrayOf(), 206)

    fun isOptionTypeName(type: String): Boolean =
        type == StringDecoder.decode(byteArrayOf(), 95)

    fun isOtherType(type: String): Boolean =
        type == NativeStringDecoder.decode(byteArrayOf(), 230)

    /** First spec whose value for [kind] equals [queryValue], or null. */
    fun findSpec(queryValue: String, kind: Int): TabSpec? =
        specs.firstOrNull { getValueFor(it, kind) == queryValue }
}
