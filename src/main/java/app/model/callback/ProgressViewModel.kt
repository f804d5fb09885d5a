/*
 * Tracks the music stream volume for a lifecycle owner and can set it. onStart registers a content
 * observer on Settings.System with descendants. onStop and onDestroy unregister it. Each change
 * reads the current volume, turns it into a percentage of the maximum captured at construction and
 * passes that to the listener. setVolume maps a fraction of that maximum to a stream level.
 */
package app.model.callback

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder
import kotlin.math.roundToInt
import com.y.b.PlatformValues

class ProgressViewModel(val context: Context) : DefaultLifecycleObserver {
    private val audioManager: AudioManager
    /**
     * Created lazily, so the observer exists only once onStart first registers it or a stop
     * callback unregisters it.
     */
    private val contentObserver by lazy { BatteryEngine() }
    private val maxVolume: Int
    /**
     * Defaults to a no-op, so changes reported before a listener is set are dropped.
     */
    private var onVolumeChanged: (Int) -> Unit = {}

    companion object {
        private val settingsTag = StringDecoder.decodeString(byteArrayOf(), 61)
        private val volumeTag = StringDecoder.decodeString(byteArrayOf(), 208)
    }

    /**
     * Inner so it can read the audio manager and listener; its main-looper Handler delivers
     * onChange on the main thread.
     */
    inner class BatteryEngine : ContentObserver(Handler(Looper.getMainLooper())) {
        // Reports the music stream volume as a percentage of its maximum
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Example: current 7 of max 15 gives 46.67, reported as 47.
            val volumePercent = currentVolume() / maxVolumeFloat() * 100
            onVolumeChanged(volumePercent.roundToInt())
            // currentVolume is queried again for the log line, so it can differ from the value
            // just reported.
            Logger2.log(
                StringDecoder.decodeString(byteArrayOf(), 9),
                StringDecoder.decodeString(byteArrayOf(), 114) + selfChange + StringDecoder.decodeString(
                    byteArrayOf(),
                    49
                ) + maxVolume + NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    79
                ) + currentVolume() + StringDecoder.decodeString(byteArrayOf(), 197) + volumePercent
            )
        }
    }

    init {
        audioManager = PlatformValues.service(context, StringDecoder.decodeString(byteArrayOf(), 71), AudioManager::class.java) as AudioManager
        // Read once here and never refreshed, so every percentage and setVolume uses this maximum.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun currentVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun maxVolumeFloat(): Float {
        return maxVolume.toFloat()
    }

    fun setOnVolumeChangedListener(listener: (Int) -> Unit) {
        onVolumeChanged = listener
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        context.getContentResolver().unregisterContentObserver(contentObserver)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Passing true also matches changes under the Settings.System URI, not only its root;
        // onChange recomputes from AudioManager rather than reading the changed URI.
        context.getContentResolver().registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            contentObserver
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        context.getContentResolver().unregisterContentObserver(contentObserver)
    }

    /**
     * asf is a fraction of maxVolume and is not clamped here; for example 0.5 with max 15 gives
     * 7.5, which roundToInt turns into 8.
     */
    fun setVolume(asf: Float = 1f) {
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (asf * maxVolume).roundToInt(),
            8
        )
        Logger2.log(
            NativeStringDecoder.decodeString(byteArrayOf(), 213),
            StringDecoder.decodeString(byteArrayOf(), 101) + maxVolume + StringDecoder.decodeString(
                byteArrayOf(),
                141
            ) + (asf * maxVolume) + StringDecoder.decodeString(
                byteArrayOf(),
                227
            ) + (asf * maxVolume).roundToInt()
        )
    }
}
