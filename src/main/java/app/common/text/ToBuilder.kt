package app.common.text

/** A StringBuilder that starts with this text. */
fun CharSequence.toBuilder(): StringBuilder = StringBuilder(this)
