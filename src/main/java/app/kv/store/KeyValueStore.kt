/*
 * Keeps one integer counter in the default MMKV instance behind a lazily created singleton. The
 * getter and setter decode the same key, and reads default to 0.
 */
package app.kv.store

import app.common.text.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV

class KeyValueStore private constructor() {
  private val kv: MMKV = MMKV.defaultMMKV()

  fun getCounter(): Int {
    return kv.decodeInt(StringDecoder.decodeString(byteArrayOf(), 136), 0)
  }

  fun setCounter(value: Int) {
    kv.encode(StringDecoder.decodeString(byteArrayOf(), 136), value)
  }

  companion object {
    val instance: KeyValueStore by lazy { KeyValueStore() }
  }
}
