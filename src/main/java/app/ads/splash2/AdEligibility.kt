/*
 * Derives yes/no checks from the user status and the current config record. isBlocked is true when
 * either the member check or the stale-config check holds, so a missing config alone is enough.
 */
package app.ads.splash2

import app.common.text.codec.strings.StringDecoder
import app.data.remote.api.UserStatus
import app.data.remote.api.config.ItemRecord
import com.y.nativecodec.NativeStringDecoder

object AdEligibility {
    fun isBlocked(): Boolean {
        return isMember() || isCacheStale()
    }

    fun isEmptyValue(): Boolean {
        val ua = ItemRecord.getString(StringDecoder.decode(byteArrayOf(), 115))
        return ua.length == 0 || ua == NativeStringDecoder.decodeString(byteArrayOf(-80), 172)
    }

    fun isCacheStale(): Boolean {
        val remoteConfig = ItemRecord.getCurrentConfig()
        // A null config and a config without content both count as stale.
        return remoteConfig == null || !remoteConfig.hasContent()
    }

    fun isMember(): Boolean {
        return UserStatus.isReady()
    }

    fun isTestMode(): Boolean {
        return ItemRecord.getString(StringDecoder.decode(byteArrayOf(), 210)) == NativeStringDecoder.decodeString(byteArrayOf(0), 118)
    }
}
