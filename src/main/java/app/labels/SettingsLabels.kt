package app.labels

import android.content.Context

import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

import app.analytics.events.tracking.logger.EventLogger
import app.common.text.codec.strings.StringDecoder
import app.core.resources.text.TextBuilder

object SettingsLabels {
    // Builds the list of (decoded key, localized label) pairs
    fun buildLabelPairs(context: Context): List<Pair<String, String>> {
        return listOf(
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 9),
                TextBuilder.buildText(context, R.string.ezv)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 113),
                TextBuilder.buildText(context, R.string.tqu)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 108),
                TextBuilder.buildText(context, R.string.les)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 165),
                TextBuilder.buildText(context, R.string.n4l)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 112),
                TextBuilder.buildText(context, R.string.rrx)
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 220),
                TextBuilder.buildText(context, R.string.v2x)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 181),
                TextBuilder.buildText(context, R.string.mu7)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 46),
                TextBuilder.buildText(context, R.string.nlw)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 180),
                TextBuilder.buildText(context, R.string.w24)
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 143),
                TextBuilder.buildText(context, R.string.m15)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 23),
                TextBuilder.buildText(context, R.string.qma)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 222),
                TextBuilder.buildText(context, R.string.xag)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 81),
                TextBuilder.buildText(context, R.string.nzm)
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 15),
                TextBuilder.buildText(context, R.string.yjt)
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 60),
                TextBuilder.buildText(context, R.string.b4_)
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 162),
                TextBuilder.buildText(context, R.string.jbk)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 221),
                TextBuilder.buildText(context, R.string.xn6)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 81),
                TextBuilder.buildText(context, R.string.zxz)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 135),
                TextBuilder.buildText(context, R.string.x6c)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 188),
                context.resources.getString(EventLogger.Strings.stringResId).toString()
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 235),
                TextBuilder.buildText(context, R.string.q43)
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 73),
                TextBuilder.buildText(context, R.string.etk)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 171),
                TextBuilder.buildText(context, R.string.nyy)
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 127),
                TextBuilder.buildText(context, R.string.kir)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 159),
                TextBuilder.buildText(context, R.string.jra)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 190),
                TextBuilder.buildText(context, R.string.x5j)
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 82),
                TextBuilder.buildText(context, R.string.czb)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 34),
                TextBuilder.buildText(context, R.string.no3)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 148),
                TextBuilder.buildText(context, R.string.awr)
            ),
            Pair(
                NativeStringDecoder.decodeString(byteArrayOf(), 148),
                TextBuilder.buildText(context, R.string.ic3)
            ),
            Pair(
                StringDecoder.decodeString(byteArrayOf(), 163),
                TextBuilder.buildText(context, R.string.ymw)
            )
        )
    }
}
