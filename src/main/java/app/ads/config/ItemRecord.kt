package app.ads.config

import app.json.JsonName
import app.util.delegate.LazyCallableProperty
import app.util.strings.StringDecoder
import app.util.text.BuilderDecoder
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.Callable

class ItemRecord {
    @SerializedKey("m")
    var mainAds: List<AdItem>? = null
    @SerializedKey("r")
    var rAd: String? = null
    @SerializedKey("q")
    var qAd: String? = null
    @SerializedKey("p")
    var pAd: String? = null
    @SerializedKey("h")
    var hAds: List<AdItem>? = null
    @SerializedKey("n")
    var nAds: List<AdItem>? = null
    @SerializedKey("i")
    var iAds: List<AdItem>? = null
    @SerializedKey("o")
    var oAd: String? = null

    @SerializedKey("l")
    var lAds: List<AdItem>? = null
    @SerializedKey("j")
    var jAds: List<AdItem>? = null
    @SerializedKey("f2")
    var f2Ads: List<AdItem>? = null
    @SerializedKey("e")
    var eAd: String? = NativeStringDecoder.decodeString(byteArrayOf(), 44)
    @SerializedKey("f")
    var fAd: String? = ""
    @SerializedKey("g")
    var gAd: String = ""
    @SerializedKey("k")
    var kAd: String = NativeStringDecoder.decodeString(byteArrayOf(), 59)
    @SerializedKey("a4")
    var a4Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 2)
    @SerializedKey("a5")
    var a5Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 90)
    @SerializedKey("a6")
    var a6Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 59)
    @SerializedKey("a7")
    var a7Ad: String = StringDecoder.decodeString(byteArrayOf(), 169)
    @SerializedKey("a8")
    var a8Ad: String = StringDecoder.decodeString(byteArrayOf(), 165)
    @SerializedKey("a9")
    var a9Ad: String = StringDecoder.decodeString(byteArrayOf(), 78)
    @SerializedKey("s")
    var sAd: String = StringDecoder.decodeString(byteArrayOf(), 35)
    @SerializedKey("t")
    var tAd: String = NativeStringDecoder.decodeString(byteArrayOf(), 255)
    @SerializedKey("u")
    var uAd: String = StringDecoder.decodeString(byteArrayOf(), 84)
    @SerializedKey("v")
    var vAd: String = StringDecoder.decodeString(byteArrayOf(), 106)
    @SerializedKey("v1")
    var v1Ad: String = StringDecoder.decodeString(byteArrayOf(), 41)
    @SerializedKey("w")
    var wAd: String = NativeStringDecoder.decodeString(byteArrayOf(), 53)
    @SerializedKey("x")
    var xAd: String = StringDecoder.decodeString(byteArrayOf(), 243)
    @SerializedKey("y")
    var yAd: String = NativeStringDecoder.decodeString(byteArrayOf(), 60)
    @SerializedKey("z")
    var zAd: String = StringDecoder.decodeString(byteArrayOf(), 241)
    @SerializedKey("a1")
    var a1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 0)
    @SerializedKey("b1")
    var b1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 38)
    @SerializedKey("c1")
    var c1Ad = ""
    @SerializedKey("d1")
    var d1Ad: String = StringDecoder.decodeString(byteArrayOf(), 138)
    @SerializedKey("e1")
    var e1Ad: String = StringDecoder.decodeString(byteArrayOf(), 196)
    @SerializedKey("f1")
    var f1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 172)
    @SerializedKey("g1")
    var g1Ad = ""
    @SerializedKey("h1")
    var h1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 197)
    @SerializedKey("i1")
    var i1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 93)
    @SerializedKey("j1")
    var j1Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 17)
    @SerializedKey("a2")
    var a2Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 117)
    @SerializedKey("a3")
    var a3Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 164)
    @SerializedKey("b2")
    var b2Ad: String = StringDecoder.decodeString(byteArrayOf(), 255)
    @SerializedKey("c2")
    var c2Ad: String = StringDecoder.decodeString(byteArrayOf(), 217)

    @SerializedKey("d2")
    var d2Ad: String = StringDecoder.decodeString(byteArrayOf(), 53)

    @SerializedKey("e2")
    var e2Ad: String = StringDecoder.decodeString(byteArrayOf(), 47)

    @SerializedKey("g2")
    var g2Ad: String = NativeStringDecoder.decodeString(byteArrayOf(), 35)

    @JsonName("lotteStyleCtr")
    var lotteStyleCtr: Consumer2? = null
        private set

    @JsonName("taPointStyle")
    var taPointStyle: List<AdItem>? = null

    @JsonName("taAdIt")
    var taAdIt: String = StringDecoder.decodeString(byteArrayOf(), 121)

    @JsonName("")
    var extraKey: String? = null

    @JsonName("pSt")
    var pSt: String? = null

    @JsonName("pIt")
    var pIt: String? = null

    @JsonName("pEt")
    var pEt: String? = null

    @JsonName("showSettingPage")
    var showSettingPage: String? = null

    @JsonName("openLifeTime")
    var openLifeTime: String? = null

    @JsonName("highAdScenes")
    var highAdScenes: BatteryViewModel? = null

    @JsonName("animStyleCtr")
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

    @delegate:Transient
    val vAdCount: Int by LazyCallableProperty(Callable { 50 }, Callable {
        val str = vAd
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toIntOrNull()
        }?.coerceAtLeast(1)
    })

    @delegate:Transient
    val v1AdCount: Int by LazyCallableProperty(Callable { 150 }, Callable {
        val str = v1Ad
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toIntOrNull()
        }?.coerceAtLeast(1)
    })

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

    private fun fallbackLongDelegate(function: () -> String?): LongProperty = LongProperty(Callable {
        function()?.takeIf { it.isNotEmpty() && it != NativeStringDecoder.decodeString(byteArrayOf(-98), 135) }?.toLongOrNull()
    })

    // Returns s when it is set, else the "e" value, else a built-in default
    private fun valueOrDefault(s: String?): String = s
        ?.takeIf { it.isNotEmpty() && it != StringDecoder.decodeString(byteArrayOf(), 242) }
        ?: eAd?.takeIf { it.isNotEmpty() }
        ?: StringDecoder.decodeString(byteArrayOf(), 237)

    private fun cachedEValue(): Long {
        return if (cachedE == -1L) (eAd?.toIntOrNull() ?: 0).toLong().also { cachedE = it } else cachedE
    }

    @Transient
    private var cachedCount = -1
    private fun cachedFValue() = if (cachedCount == -1) (fAd?.toIntOrNull() ?: 1).also { cachedCount = it } else cachedCount

    val fCount: Int
        get() = cachedFValue()

    val isAdEnabled get() = fCount == 1

    val eValue: Long
        get() = cachedEValue()

    val e1Count: Int
        get() = e1Ad.toIntOrNull() ?: 3

    val d1Count: Int
        get() = d1Ad.toIntOrNull() ?: 3

    val openLifeTimeValue: Long
        get() = openLifeTime?.toLongOrNull() ?: 0L

    val isSettingPageShown: Boolean
        get() = (showSettingPage?.toIntOrNull() ?: 0) == 1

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

    private fun intDelegate(i: Int, function: () -> String?): LazyCallableProperty<Int> = LazyCallableProperty(Callable { i }, Callable {
        val str = function()
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toIntOrNull()
        }?.coerceAtLeast(1)
    })

    private fun boundedLongDelegate(i: Long, function: () -> String?): LazyCallableProperty<Long> = LazyCallableProperty(Callable { i }, Callable {
        val str = function()
        if (str.isNullOrEmpty()) {
            null
        } else {
            str.toLongOrNull()
        }?.coerceAtLeast(1L)
    })

    // Default for long values: the "e" value, or 60 when it is not a number
    inner class DefaultLongCallable : Callable<Long> {
        override fun call(): Long {
            val s = eAd?.takeIf { it.isNotEmpty() }
            return (s ?: NativeStringDecoder.decodeString(byteArrayOf(), 245)).toLongOrNull() ?: 60L
        }
    }

    inner class LongProperty(callable: Callable<Long?>) : LazyCallableProperty<Long>(DefaultLongCallable(), callable)

    class AdItem {
        @SerializedKey("k1")
        var copyAdItem: String = ""

        @SerializedKey("l1")
        var l1Value: String = ""

        @JsonName("outNewsSw")
        var outNewsSw: String = ""

        @JsonName("path")
        var paths: List<String>? = null

        @SerializedKey("m1")
        var adTitleAlt: String? = ""

        @JsonName("close")
        var close: String? = NativeStringDecoder.decodeString(byteArrayOf(), 156)

        @JsonName("deeplink")
        var deeplink: String? = NativeStringDecoder.decodeString(byteArrayOf(), 7)

        @JsonName("xIconZoom")
        var xIconZoom: String? = NativeStringDecoder.decodeString(byteArrayOf(), 2)

        @Transient
        var cachedIndex = -1

        val closeMatches: Boolean
            get() = !close.isNullOrEmpty() && close == NativeStringDecoder.decodeString(byteArrayOf(), 71)

        // Parses the "l1" value once; keeps -1 while it is not a number
        fun cachedIndexValue(): Int {
            if (cachedIndex == -1) {
                l1Value.toIntOrNull()?.let { cachedIndex = it }
            }
            return cachedIndex
        }

        fun copyAd(): AdItem = AdItem().also {
            it.copyAdItem = copyAdItem
            it.l1Value = l1Value
            it.outNewsSw = outNewsSw
            it.paths = paths
            it.adTitleAlt = adTitleAlt
            it.close = close
            it.cachedIndex = cachedIndexValue()
            it.xIconZoom = xIconZoom
            it.deeplink = deeplink
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), 114)).append(copyAdItem)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 169)).append(l1Value)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 177)).append(paths)
            return BuilderDecoder.appendDecoded(byteArrayOf(-41, -2), 94, builder)
        }
    }
}
