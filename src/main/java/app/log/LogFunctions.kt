@file:JvmName("LogFunctions")

package app.log

import android.util.Log

// Top-level log helpers. The receiver (or first argument) names the caller's logger or channel;
// each line goes to logcat under the given tag.

fun Any?.log(tag: String?, msg: String?) { Log.i(tag, "$msg") }

@JvmName("logTo")
fun log(target: Any?, tag: String?, msg: String?) { Log.i(tag, "$msg") }

fun Any?.logLine(tag: String?, msg: String?) { Log.i(tag, "$msg") }

fun Any?.logMessage(tag: String?, msg: String?) { Log.i(tag, "$msg") }

fun Any?.logWithTag(tag: String?, msg: String?) { Log.i(tag, "$msg") }

fun Any?.logTagged(tag: String?, msg: String?) { Log.i(tag, "$msg") }

fun Any?.logSetting(tag: String?, msg: String?) { Log.i(tag, "$msg") }

fun Any?.info(tag: String?, msg: String?) { Log.i(tag, "$msg") }

fun Any?.debug(tag: String?, msg: String?) { Log.d(tag, "$msg") }

fun Any?.d(tag: String?, msg: String?) { Log.d(tag, "$msg") }

fun Any?.e(tag: String?, msg: String?) { Log.e(tag, "$msg") }

fun logToStore(store: Any?, tag: String?, msg: String?) { Log.i(tag, "$msg") }

fun logEvent(channel: Any?, tag: String?, msg: String?) { Log.i(tag, "$msg") }

fun String.logTrace() { Log.v("Trace", this) }

fun String.logEmergency() { Log.e("Emergency", this) }
