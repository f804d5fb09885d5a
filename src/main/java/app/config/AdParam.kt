/*
 * Holds ad settings that Gson reads from JSON as strings and lists. It turns the per-rank delay
 * entries into a map from a rank range to a delay, and reads the query interval as a number with a
 * fallback of 30.
 */
package app.config

import com.y.nativecodec.NativeStringDecoder
import com.google.gson.annotations.SerializedName

class AdParam {
    @SerializedName("enable")
    var enabled: String? = null

    /**
     * 查询间隔，默认30
     */
    @SerializedName("queryInvTime")
    var queryInterval: String? = null

    /**
     * 排除列表
     */
    @SerializedName("ruleOutList")
    var ruleOutList: List<String>? = null

    /**
     * 各个排位对应的延迟时间
     */
    @SerializedName("delayRank")
    var delayRanks: List<RankDelay>? = null

    /**
     * 将排位字符串解析为区间作为key，延迟时间字符串解析为value，无法解析时取0
     */
    fun toRuleMap() : HashMap<Pair<Long, Long>, Long>{
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRanks?.forEach {
            val ranks = it.rank.split(NativeStringDecoder.decode(byteArrayOf(-84), 220))
            // An entry is kept only if splitting its rank yields exactly two parts. An unparsable
            // bound or delay becomes 0, so bounds "x" and "5" with delay "abc" give key (0, 5) and
            // value 0.
            if (ranks.isNotEmpty() && ranks.size == 2) {
                val key = Pair<Long, Long>(ranks[0].toLongOrNull() ?: 0L, ranks[1].toLongOrNull() ?: 0L)
                val value = it.delay.toLongOrNull() ?: 0L
                // If two entries share a range, the later one overwrites the earlier one.
                map[key] = value
            }
        }
        return map
    }

    fun getQueryIntervalValue(): Long {
        // Both a missing interval and a non-numeric one fall back to 30.
        return queryInterval?.toLongOrNull() ?: 30L
    }
}
