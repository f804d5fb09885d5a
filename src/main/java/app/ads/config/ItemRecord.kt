/*
 * Holds an ad configuration that Gson fills from JSON, each field bound to a short key; string
 * fields start from decoded defaults, which stay in place when a key is absent because Gson keeps
 * the no-argument constructor's initial values. Reads turn the raw text into numbers and flags.
 * Long values use LongProperty, whose default comes from the "e" value. Int counts use fixed
 * defaults and are raised to at least 1. cachedE and cachedCount store the parsed "e" and "f"
 * values after the first read. Nested AdItem entries cache their parsed "l1" index and can be
 * copied.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName
import app.util.delegate.LazyCallableProperty
import app.common.text.codec.strings.StringDecoder
import app.util.text.BuilderDecoder
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.Callable

class ItemRecord {
    @SerializedName("m")
    var mainAds: List<AdItem>? = null
    @SerializedName("r")
    var rAd: String? = null
    @SerializedName("q")
    var qAd: String? = null
    @SerializedName("p")
    var pAd: String? = null
    @SerializedName("h")
    var hAds: List<AdItem>? = null
    @SerializedName("n")
    var nAds: List<AdItem>? = null
    @SerializedName("i")
    var iAds: List<AdItem>? = null
    @SerializedName("o")
    var oAd: String? = null

    @SerializedName("l")
    var lAds: List<AdItem>? = null
    @SerializedName("j")
    var jAds: List<AdItem>? = null
    @SerializedName("f2")
    var f2Ads: List<AdItem>? = null
    @SerializedName("e")
    var eAd: String? = NativeStringDecoder.decodeString(byteArrayOf(), 44)
    @SerializedName("f")
    var fAd: String? = ""
    @SerializedName("g")
    var gAd: String = ""
    @SerializedName("k")
    var kAd: String = NativeStringDecoder.decodeString(byteArrayOf(), 59)
    @SerializedName("a4")
    var a4Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 2)
    @SerializedName("a5")
    var a5Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 90)
    @SerializedName("a6")
    var a6Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 59)
    @SerializedName("a7")
    var a7Ad: String = StringDecoder.decodeString(byteArrayOf(), 169)
    @SerializedName("a8")
    var a8Ad: String = StringDecoder.decodeString(byteArrayOf(), 165)
    @SerializedName("a9")
    var a9Ad: String = StringDecoder.decodeString(byteArrayOf(), 78)
    @SerializedName("s")
    var sAd: String = StringDecoder.decodeString(byteArrayOf(), 35)
    @SerializedName("t")
    var tAd: String = NativeStringDecoder.decodeString(byteArrayOf(), 255)
    @SerializedName("u")
    var uAd: String = StringDecoder.decodeString(byteArrayOf(), 84)
    @SerializedName("v")
    var vAd: String = StringDecoder.decodeString(byteArrayOf(), 106)
    @SerializedName("v1")
    var v1Ad: String = StringDecoder.decodeString(byteArrayOf(), 41)
    @SerializedName("w")
    var wAd: String = NativeStringDecoder.decodeString(byteArrayOf(), 53)
    @SerializedName("x")
    var xAd: String = StringDecoder.decodeString(byteArrayOf(), 243)
    @SerializedName("y")
    var yAd: String = NativeStringDecoder.decodeString(byteArrayOf(), 60)
    @SerializedName("z")
    var zAd: String = StringDecoder.decodeString(byteArrayOf(), 241)
    @SerializedName("a1")
    var a1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 0)
    @SerializedName("b1")
    var b1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 38)
    @SerializedName("c1")
    var c1Ad = ""
    @SerializedName("d1")
    var d1Ad: String = StringDecoder.decodeString(byteArrayOf(), 138)
    @SerializedName("e1")
    var e1Ad: String = StringDecoder.decodeString(byteArrayOf(), 196)
    @SerializedName("f1")
    var f1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 172)
    @SerializedName("g1")
    var g1Ad = ""
    @SerializedName("h1")
    var h1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 197)
    @SerializedName("i1")
    var i1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 93)
    @SerializedName("j1")
    var j1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 17)
    @SerializedName("a2")
    var a2Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 117)
    @SerializedName("a3")
    var a3Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 164)
    @SerializedName("b2")
    var b2Ad: String = StringDecoder.decodeString(byteArrayOf(), 255)
    @SerializedName("c2")
    var c2Ad: String = StringDecoder.decodeString(byteArrayOf(), 217)

    @SerializedName("d2")
    var d2Ad: String = StringDecoder.decodeString(byteArrayOf(), 53)

    @SerializedName("e2")
    var e2Ad: String = StringDecoder.decodeString(byteArrayOf(), 47)

    @SerializedName("g2")
    var g2Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 35)

    @SerializedName("lotteStyleCtr")
    var lotteStyleCtr: Consumer2? = null
        private set

    @SerializedName("taPointStyle")
    var taPointStyle: List<AdItem>? = null

    @SerializedName("taAdIt")
    var taAdIt: String = StringDecoder.decodeString(byteArrayOf(), 121)

    @SerializedName("")
    var extraKey: String? = null

    @SerializedName("pSt")
    var pSt: String? = null

    @SerializedName("pIt")
    var pIt: String? = null

    @SerializedName("pEt")
    var pEt: String? = null

    @SerializedName("showSettingPage")
    var showSettingPage: String? = null

    @SerializedName("openLifeTime")
    var openLifeTime: String? = null

    @SerializedName("highAdScenes")
    var highAdScenes: BatteryViewModel? = null

    @SerializedName("animStyleCtr")
    var animStyles: Array<Consumer2>? = null

    @delegate:Transient
    val sAdValue: Long by LongProperty(Callable {
        sAd.takeIf { it.isNotEmpty() && it != NativeStringDecoder.decodeString(byteArrayOf(), 148) }?.toLongOrNull()
    })

    @delegate:Transient
    val tAdValue: Long by LongProperty(Callable {
        tAd.takeIf { it.isNotEmpty() && it != NativeStringDecoder.decodeString(byteArrayOf(), 15) }?.toLongOrNull()
    })

    @delegate:Transient
    val uAdValue: Long by LongProperty(Callable {
        uAd.takeIf { it.isNotEmpty() && it != StringDecoder.decodeString(byteArrayOf(), 171) }?.toLongOrNull()
    })

    @delegate:Transient
    val a2AdValue: Long by LongProperty(Callable {
        a2Ad.takeIf { it.isNotEmpty() && it != StringDecoder.decodeString(byteArrayOf(), 91) }?.toLongOrNull()
    })

    // The source text is empty, so these always use the fallback value
    @delegate:Transient
    val primaryFallback: Long by LongProperty(Callable {
        "".takeIf { it.isNotEmpty() && it != StringDecoder.decodeString(byteArrayOf(), 113) }?.toLongOrNull()
    })

    @delegate:Transient
    val secondaryFallback: Long by LongProperty(Callable {
        "".takeIf { it.isNotEmpty() && it != NativeStringDecoder.decodeString(byteArrayOf(54), 251) }?.toLongOrNull()
    })

    @delegate:Transient
    val tertiaryFallback: Long by LongProperty(Callable {
        "".takeIf { it.isNotEmpty() && it != NativeStringDecoder.decodeString(byteArrayOf(62), 23) }?.toLongOrNull()
    })

    /**
     * Null or empty text and non-numeric text give null, so the default of 50 applies. Numbers are
     * raised to at least 1: "0" and "-5" both become 1, and "8" stays 8.
     */
    @delegate:Transient
    val vAdCount: Int by LazyCallableProperty(Callable { 50 }, Callable {
        val str = vAd
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toIntOrNull()
        }?.coerceAtLeast(1)
    })

    /**
     * Parsed the same way as vAdCount but with a default of 150.
     */
    @delegate:Transient
    val v1AdCount: Int by LazyCallableProperty(Callable { 150 }, Callable {
        val str = v1Ad
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toIntOrNull()
        }?.coerceAtLeast(1)
    })

    /**
     * Declared var, so the delegate must also accept writes; until one happens, the value comes
     * from xAd, parsed like vAdCount.
     */
    @delegate:Transient
    var xAdCount: Int by LazyCallableProperty(Callable { 50 }, Callable {
        val str = xAd
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toIntOrNull()
        }?.coerceAtLeast(1)
    })

    @delegate:Transient
    var wAdCount: Int by LazyCallableProperty(Callable { 50 }, Callable {
        val str = wAd
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toIntOrNull()
        }?.coerceAtLeast(1)
    })

    @delegate:Transient
    var b2AdCount: Int by LazyCallableProperty(Callable { 50 }, Callable {
        val str = b2Ad
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toIntOrNull()
        }?.coerceAtLeast(1)
    })

    /**
     * Long form of the count logic with a default of 120; "0" becomes 1 and "abc" falls back to
     * 120.
     */
    @delegate:Transient
    val kAdValue: Long by LazyCallableProperty(Callable { 120L }, Callable {
        val str = kAd
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toLongOrNull()
        }?.coerceAtLeast(1L)
    })

    @Transient
    private var cachedE = -1L

    /**
     * Wraps any text supplier in a LongProperty, treating empty text or the sentinel as missing so
     * the "e" default applies.
     */
    private fun fallbackLongDelegate(function: () -> String?): LongProperty = LongProperty(Callable {
        function()?.takeIf { it.isNotEmpty() && it != NativeStringDecoder.decodeString(byteArrayOf(-98), 135) }?.toLongOrNull()
    })

    // Returns s when it is set, else the "e" value, else a built-in default
    private fun valueOrDefault(s: String?): String = s
        ?.takeIf { it.isNotEmpty() && it != StringDecoder.decodeString(byteArrayOf(), 242) }
        ?: eAd?.takeIf { it.isNotEmpty() }
        ?: StringDecoder.decodeString(byteArrayOf(), 237)

    private fun cachedEValue(): Long {
        // eAd is parsed with toIntOrNull, so text outside the Int range, such as "3000000000",
        // gives 0 here even though DefaultLongCallable would read it as a Long.
        return if (cachedE == -1L) (eAd?.toIntOrNull() ?: 0).toLong().also { cachedE = it } else cachedE
    }

    @Transient
    private var cachedCount = -1
    /**
     * Null or non-numeric "f" caches 1. Like cachedE, a parsed -1 is never kept and is parsed
     * again on each call.
     */
    private fun cachedFValue() = if (cachedCount == -1) (fAd?.toIntOrNull() ?: 1).also { cachedCount = it } else cachedCount

    val fCount: Int
        get() = cachedFValue()

    /**
     * True only when fCount is exactly 1; "0" or "2" disables.
     */
    val isAdEnabled get() = fCount == 1

    val eValue: Long
        get() = cachedEValue()

    /**
     * Parsed on every read with no caching or lower bound, so "0" gives 0, unlike the
     * delegate-backed counts; d1Count works the same way.
     */
    val e1Count: Int
        get() = e1Ad.toIntOrNull() ?: 3

    val d1Count: Int
        get() = d1Ad.toIntOrNull() ?: 3

    /**
     * Missing or non-numeric text gives 0.
     */
    val openLifeTimeValue: Long
        get() = openLifeTime?.toLongOrNull() ?: 0L

    /**
     * Only text that parses to 1 counts; "true" or "yes" give false.
     */
    val isSettingPageShown: Boolean
        get() = (showSettingPage?.toIntOrNull() ?: 0) == 1

    /**
     * Each of these Matches flags compares its field to a decoded constant, and the constant is
     * decoded again on every read.
     */
    val f1Matches: Boolean
        get() = f1Ad == StringDecoder.decodeString(byteArrayOf(), 231)

    val g2Matches: Boolean
        get() = g2Ad == StringDecoder.decodeString(byteArrayOf(), 108)

    val a1Matches: Boolean
        get() = a1Ad == NativeStringDecoder.decodeString(byteArrayOf(), 88)

    val zMatches: Boolean
        get() = zAd == StringDecoder.decodeString(byteArrayOf(), 79)

    val yMatches: Boolean
        get() = yAd == StringDecoder.decodeString(byteArrayOf(), 205)

    val i1Matches: Boolean
        get() = i1Ad == StringDecoder.decodeString(byteArrayOf(), 210)

    val j1Matches: Boolean
        get() = j1Ad == NativeStringDecoder.decodeString(byteArrayOf(), 186)

    @Deprecated("always true")
    val isAvailable: Boolean
        get() = true

    /**
     * Same null, parse and at-least-1 rules as the count properties, with the default given by the
     * caller.
     */
    private fun intDelegate(i: Int, function: () -> String?): LazyCallableProperty<Int> = LazyCallableProperty(Callable { i }, Callable {
        val str = function()
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toIntOrNull()
        }?.coerceAtLeast(1)
    })

    /**
     * Long counterpart of intDelegate; values below 1 become 1.
     */
    private fun boundedLongDelegate(i: Long, function: () -> String?): LazyCallableProperty<Long> = LazyCallableProperty(Callable { i }, Callable {
        val str = function()
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toLongOrNull()
        }?.coerceAtLeast(1L)
    })

    // Default for long values: the "e" value, or 60 when it is not a number
    inner class DefaultLongCallable : Callable<Long?> {
        // Reads eAd on every call, with no caching and the full Long range. For example, "45"
        // gives 45. "x" gives 60, because non-empty text is parsed directly and the decoded
        // fallback is used only when eAd is null or empty.
        override fun call(): Long? {
            val s = eAd?.takeIf { it.isNotEmpty() }
            return (s ?: NativeStringDecoder.decodeString(byteArrayOf(), 245)).toLongOrNull() ?: 60L
        }
    }

    /**
     * Inner, so each LongProperty's DefaultLongCallable reads this record's eAd.
     */
    inner class LongProperty(callable: Callable<Long?>) : LazyCallableProperty<Long>(DefaultLongCallable(), callable)

    /**
     * One ad entry inside the lists above; its string fields keep their initial values when the
     * JSON omits them.
     */
    class AdItem {
        @SerializedName("k1")
        var copyAdItem: String = ""

        @SerializedName("l1")
        var l1Value: String = ""

        @SerializedName("outNewsSw")
        var outNewsSw: String = ""

        @SerializedName("path")
        var paths: List<String>? = null

        @SerializedName("m1")
        var adTitleAlt: String? = ""

        @SerializedName("close")
        var close: String? = NativeStringDecoder.decodeString(byteArrayOf(), 156)

        @SerializedName("deeplink")
        var deeplink: String? = NativeStringDecoder.decodeString(byteArrayOf(), 7)

        @SerializedName("xIconZoom")
        var xIconZoom: String? = NativeStringDecoder.decodeString(byteArrayOf(), 2)

        @Transient
        var cachedIndex = -1

        val closeMatches: Boolean
            get() = !close.isNullOrEmpty() && close == NativeStringDecoder.decodeString(byteArrayOf(), 71)

        // Parses the "l1" value once; keeps -1 while it is not a number
        fun cachedIndexValue(): Int {
            // A stored index is returned even if l1Value changes later; while "l1" is non-numeric,
            // or is "-1", parsing is retried on each call.
            if (cachedIndex == -1) {
                l1Value.toIntOrNull()?.let { cachedIndex = it }
            }
            return cachedIndex
        }

        /**
         * Field-by-field copy: the paths list is the same list object, not a new one, so changes
         * to it show in both entries.
         */
        fun copyAd(): AdItem = AdItem().also {
            it.copyAdItem = copyAdItem
            it.l1Value = l1Value
            it.outNewsSw = outNewsSw
            it.paths = paths
            it.adTitleAlt = adTitleAlt
            it.close = close
            // Copies the parsed index instead of the raw field, so the copy starts already
            // resolved whenever "l1" is numeric.
            it.cachedIndex = cachedIndexValue()
            it.xIconZoom = xIconZoom
            it.deeplink = deeplink
        }

        override fun toString(): String {
            // Joins labelled k1, l1 and path values, then lets BuilderDecoder append its decoded
            // tail and return the final text.
            val builder = StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), 114)).append(copyAdItem)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 169)).append(l1Value)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 177)).append(paths)
            return BuilderDecoder.appendDecoded(byteArrayOf(-41, -2), 94, builder)
        }
    }
}
