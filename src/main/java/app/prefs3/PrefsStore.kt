package app.prefs3

import app.common.text.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV
import com.y.nativecodec.NativeStringDecoder

class PrefsStore private constructor() {

  private val mmkv: MMKV = MMKV.defaultMMKV()
  fun getLongOne(): Long {
    return mmkv.decodeLong(NativeStringDecoder.decode(byteArrayOf(), 85), 0L)
  }

  fun setLongOne(value: Long) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 244), value)
  }

  fun getFlagOne(): Boolean {
    return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 242), false)
  }

  fun setFlagOne(value: Boolean) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 248), value)
  }

  fun getLongTwo(): Long {
    return mmkv.decodeLong(NativeStringDecoder.decode(byteArrayOf(), 72), 0L)
  }

  fun setLongTwo(value: Long) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 126), value)
  }

  fun getFlagTwo(): Boolean {
    return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 89), false)
  }

  fun setFlagTwo(value: Boolean) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 65), value)
  }

  fun setLongThree(value: Long) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 5), value)
  }

  fun getFlagThree(): Boolean {
    return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 239), false)
  }

  fun setFlagThree(value: Boolean) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 41), value)
  }

  fun getLongFour(): Long {
    return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 56), 0L)
  }

  fun setLongFour(value: Long) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 219), value)
  }

  fun getFlagFour(): Boolean {
    return mmkv.decodeBool(NativeStringDecoder.decode(byteArrayOf(), 221), false)
  }

  fun setFlagFour(value: Boolean) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 111), value)
  }

  fun getLongFive(): Long {
    return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 144), 0L)
  }

  fun setLongFive(value: Long) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 206), value)
  }

  fun getLongSix(): Long {
    return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 84), 0L)
  }

  fun getLongSeven(): Long {
    return mmkv.decodeLong(NativeStringDecoder.decode(byteArrayOf(), 121), 0L)
  }

  fun setLongSeven(value: Long) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 124), value)
  }

  companion object {
    val instance: PrefsStore by lazy { PrefsStore() }
  }
}
