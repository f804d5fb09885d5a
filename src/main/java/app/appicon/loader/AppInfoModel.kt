/*
 * Wraps one app identity for icon loading: a label, a key or an ApplicationInfo, each set by its
 * own factory while the other two keep their defaults. Equality and hashing cover all three
 * fields, so two models match only when the key, label and ApplicationInfo are all equal.
 */
package app.appicon.loader

import android.content.pm.ApplicationInfo
import app.util.text.builder.TextBuilder
import com.y.nativecodec.StringDecryptor

class AppInfoModel private constructor() {

    companion object Factory {
        @JvmStatic
        fun fromLabel(label: String): AppInfoModel {
            return AppInfoModel().apply { this.label = label }
        }

        @JvmStatic
        fun fromKey(key: String): AppInfoModel {
            return AppInfoModel().apply { this.key = key }
        }

        @JvmStatic
        fun fromAppInfo(appInfo: ApplicationInfo): AppInfoModel {
            return AppInfoModel().apply { this.appInfo = appInfo }
        }
    }

    @Transient
    var key = ""

    @Transient
    var appInfo: ApplicationInfo? = null

    @Transient
    var label = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false
        other as AppInfoModel
        if (key != other.key) return false
        if (appInfo != other.appInfo) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null appInfo adds 0, so a model with only a key hashes from the key and label alone.
        result = 31 * result + (appInfo?.hashCode() ?: 0)
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString() = StringBuilder().run {
        append(StringDecryptor.decrypt(byteArrayOf(), 8))
        append(key)
        append(StringDecryptor.decrypt(byteArrayOf(), 32))
        // With no appInfo the builder appends the text "null" here.
        append(appInfo?.packageName)
        append(StringDecryptor.decrypt(byteArrayOf(), 233))
        append(label)
        // The final call gets the filled builder, and its result is what toString returns.
        TextBuilder.appendAndBuild(byteArrayOf(), 193, this)
    }

}
