/*
 * Once setup completes, the activity starts a five-second timer that finishes it, then waits until
 * it is resumed, pauses half a second and reads a token from AppState. With a token it sends an ad
 * request built from AppState.config, and each result goes to handleLoginResult; with no token, or
 * on any exception, it finishes at once. Depending on the result, the handler can cancel the
 * timer, turn off back navigation, or mark the screen as navigated before finishing. On destroy it
 * formats a message if setup ran without navigating, and reports elapsed time in coarse bands when
 * isDismissable.
 */
package com.velvovex.splash

import android.os.Bundle
import androidx.lifecycle.whenResumed
import app.binding.generated.AnalyticsLogger
import app.guard.check.ActivityLauncher
import o0OoO0oo.o0oooo.oo0OO000.model.ResourceRequest
import app.binding.state.AppState
import app.core.base.store.EventLogger
import app.store.TagLogger
import app.ui.dialog.host.DialogHostActivity
import app.cache.queue.ExpiringCache
import app.support.kit.shared.core.navigation.holder.holderOf
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.ui.cards.ViewState
import com.ads.baidu.AdActivity
import com.y.nativecodec.NativeStringDecoder
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : DialogHostActivity() {

  /**
   * This is set only for status ordinal 6, so onDestroy skips its message after that outcome.
   */
  private var navigated = false
  /**
   * This holds the auto-finish timer so cancelDelay can stop it; it is null when no timer was
   * scheduled.
   */
  private var delayJob: Job? = null
  private var appInfo: ResourceRequest? = null
  /**
   * This is set only when isDismissable, which is also the only case where reportElapsed reads it.
   */
  private var startTime: Long = 0
  /**
   * This makes onDestroy format its message only after onSetupComplete has run.
   */
  private var initialized = false
  private val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 120)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (isDismissable) {
      AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 98))
      startTime = System.currentTimeMillis()
    }
  }

  override fun onSetupComplete() {
    super.onSetupComplete()
    TagLogger.getLogger().info(StringDecoder.decode(byteArrayOf(), 54))
    initialized = true
    // Later analytics calls and the ad request read this snapshot, and each falls back to a
    // decoded default when it or its fields are null.
    appInfo = AppState.config
    val label = appInfo?.name ?: StringDecoder.decode(byteArrayOf(), 153)
    val logMsg = StringDecoder.decode(byteArrayOf(), 200)
    TextBuilder.format(byteArrayOf(), 113, logMsg, label)
    // Unless handleLoginResult cancels it, this closes the activity after 5000 ms even while the
    // ad flow is still running.
    scheduleFinish(
      5000L
    )
    activityScope().launch {
      // The block suspends until the lifecycle is at least RESUMED, so the token check does not
      // run while the screen is in the background.
      whenResumed {
        TagLogger.getLogger().log(logTag, NativeStringDecoder.decodeString(byteArrayOf(), 35))
        delay(500L)
        TagLogger.getLogger().log(logTag, StringDecoder.decode(byteArrayOf(), 125))
        holderOf(this@SplashActivity).run { checkLoginAndNavigate(this@SplashActivity) }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    if (!navigated && initialized) {
      TextBuilder.format(
        byteArrayOf(),
        237,
        NativeStringDecoder.decodeString(byteArrayOf(), 142),
        appInfo?.name ?: StringDecoder.decode(byteArrayOf(), 249)
      )
    }
    if (isDismissable) {
      reportElapsed()
    }
  }

  private fun cancelDelay() {
    // Clearing the field after cancelling turns repeated calls into no-ops.
    delayJob?.cancel()
    delayJob = null
  }

  private fun scheduleFinish(delayMs: Long) {
    TagLogger.getLogger().log(logTag, NativeStringDecoder.decodeString(byteArrayOf(), 161) + delayMs)
    // A zero or negative delay is only logged, and delayJob keeps its previous value.
    if (delayMs <= 0) return
    delayJob =
      activityScope().launch(Dispatchers.Main) {
        delay(delayMs)
        TagLogger.getLogger().log(logTag, StringDecoder.decode(byteArrayOf(), 27))
        finish()
      }
  }

  private fun checkLoginAndNavigate(splash: SplashActivity) {
    try {
      TagLogger.getLogger().log(splash.logTag, NativeStringDecoder.decodeString(byteArrayOf(), 152))
      val token = AppState.name
      // A null or empty token ends the splash without any ad request.
      if (token.isNullOrEmpty()) {
        TagLogger.getLogger().warn(splash.logTag, NativeStringDecoder.decodeString(byteArrayOf(), 83))
        splash.finish()
        return
      }
      EventLogger.requestAd(
        activity = splash,
        event =
          AdActivity.AdRequest(token).apply {
            url = splash.appInfo?.url
            label = splash.appInfo?.description
          },
        lockOrientation = false,
        fallback = splash.appInfo?.fallback ?: "",
      ) { result -> handleLoginResult(splash, result) }
    } catch (e: Exception) {
      e.printStackTrace()
      splash.finish()
    }
  }

  private fun handleLoginResult(
    splash: SplashActivity,
    result: ViewState,
  ) {
    TagLogger.getLogger().log(splash.logTag, NativeStringDecoder.decodeString(byteArrayOf(), 187) + result)
    // The ad outcome is told apart by the status enum's ordinal
    when (result.status.ordinal) {
      // Ordinal 3 keeps the screen open by cancelling the auto-finish timer.
      3 -> {
        AnalyticsLogger.logEvent(
          splash.appInfo?.name ?: StringDecoder.decode(byteArrayOf(), 145),
          mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 165) to StringDecoder.decode(byteArrayOf(), 217)),
        )
        splash.cancelDelay()
      }
      4 -> {
        AnalyticsLogger.logEvent(
          splash.appInfo?.name ?: NativeStringDecoder.decodeString(byteArrayOf(), 252),
          mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 8) to StringDecoder.decode(byteArrayOf(), 195)),
        )
        // Ordinal 4 only clears backEnabled and leaves the activity open.
        splash.backEnabled = false
      }
      6 -> {
        // This is set before finish so that onDestroy skips its message.
        splash.navigated = true
        AnalyticsLogger.logEvent(
          splash.appInfo?.name ?: StringDecoder.decode(byteArrayOf(), 32),
          mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 77) to NativeStringDecoder.decodeString(byteArrayOf(), 51)),
        )
        splash.finish()
      }
      // Ordinal 7 finishes without analytics or navigated; any other ordinal is ignored.
      7 -> {
        splash.finish()
      }
      else -> {}
    }
  }

  private fun reportElapsed() {
    // Integer division truncates to whole seconds, and abs keeps a backward clock step from giving
    // a negative value.
    val duration = abs(System.currentTimeMillis() - startTime) / 1000
    val timeLabel =
      when {
        // Each band maps to its upper bound: 9 s gives 10, 45 s gives 60, and 180 s or more gives
        // 300.
        duration < 10 -> 10
        duration in 10..29 -> 30
        duration in 30..59 -> 60
        duration in 60..179 -> 180
        else -> 300
      }
    val mid = NativeStringDecoder.decodeString(byteArrayOf(), 15)
    val sid = StringDecoder.decode(byteArrayOf(), 17)
    val defaultId = StringDecoder.decode(byteArrayOf(), 48)

    val rawTag = ExpiringCache.getInstance().get(ActivityLauncher.getTag())
    // A cached value that is not a String, or is empty, falls back to defaultId.
    val identifier = (rawTag as? String)?.takeIf { it.isNotEmpty() } ?: defaultId

    AnalyticsLogger.logEvent(
      StringDecoder.decode(byteArrayOf(), 83),
      mapOf(mid to timeLabel.toString(), sid to identifier),
    )
  }
}
