/*
 * Lazily created singleton over the default MMKV instance that persists a fixed set of long and
 * boolean values, each under its own key. Getters return 0L or false when a key has never been
 * written. Most values have explicit get/set methods plus a property that forwards to them.
 * longThree has only a setter and no property, and longSix is read-only. MMKV must be initialized
 * before the first access to the instance, because the constructor calls MMKV.defaultMMKV.
 */
package app.prefs3

import app.common.text.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV
import com.y.nativecodec.NativeStringDecoder

class PrefsStore private constructor() {

  /**
   * Created by the private constructor, so the lazy companion instance is the only holder of this
   * MMKV handle.
   */
  private val mmkv: MMKV = MMKV.defaultMMKV()
  fun getLongOne(): Long {
    // Each getter and setter pair must use the same key expression. Changing one side breaks the
    // round trip, and changing both leaves previously stored data under the old key.
    return mmkv.decodeLong(NativeStringDecoder.decode(byteArrayOf(), 85), 0L)
  }

  fun setLongOne(value: Long) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 85), value)
  }

  fun getFlagOne(): Boolean {
    return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 242), false)
  }

  fun setFlagOne(value: Boolean) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 242), value)
  }

  fun getLongTwo(): Long {
    return mmkv.decodeLong(NativeStringDecoder.decode(byteArrayOf(), 72), 0L)
  }

  fun setLongTwo(value: Long) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 72), value)
  }

  fun getFlagTwo(): Boolean {
    return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 89), false)
  }

  fun setFlagTwo(value: Boolean) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 89), value)
  }

  /**
   * This value is written here but has no getter or property form in this class.
   */
  fun setLongThree(value: Long) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 5), value)
  }

  fun getFlagThree(): Boolean {
    return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 239), false)
  }

  fun setFlagThree(value: Boolean) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 239), value)
  }

  fun getLongFour(): Long {
    return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 56), 0L)
  }

  fun setLongFour(value: Long) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 56), value)
  }

  fun getFlagFour(): Boolean {
    return mmkv.decodeBool(NativeStringDecoder.decode(byteArrayOf(), 221), false)
  }

  fun setFlagFour(value: Boolean) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 221), value)
  }

  fun getLongFive(): Long {
    return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 144), 0L)
  }

  fun setLongFive(value: Long) {
    mmkv.encode(StringDecoder.decode(byteArrayOf(), 144), value)
  }

  /**
   * Read-only; this class has no setter for this key.
   */
  fun getLongSix(): Long {
    return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 84), 0L)
  }

  fun getLongSeven(): Long {
    return mmkv.decodeLong(NativeStringDecoder.decode(byteArrayOf(), 121), 0L)
  }

  fun setLongSeven(value: Long) {
    mmkv.encode(NativeStringDecoder.decode(byteArrayOf(), 121), value)
  }


  // Property forms of the getters and setters above, for callers that use property syntax.
  var longOne: Long
    /**
     * The JvmName annotations give the property accessors distinct JVM names, because the default
     * names getLongOne and setLongOne would clash with the explicit methods that have the same
     * signatures.
     */
    @JvmName("longOneValue") get() = getLongOne()
    @JvmName("longOneAssign") set(value) = setLongOne(value)

  var flagOne: Boolean
    @JvmName("flagOneValue") get() = getFlagOne()
    @JvmName("flagOneAssign") set(value) = setFlagOne(value)

  var longTwo: Long
    @JvmName("longTwoValue") get() = getLongTwo()
    @JvmName("longTwoAssign") set(value) = setLongTwo(value)

  var flagTwo: Boolean
    @JvmName("flagTwoValue") get() = getFlagTwo()
    @JvmName("flagTwoAssign") set(value) = setFlagTwo(value)

  var flagThree: Boolean
    @JvmName("flagThreeValue") get() = getFlagThree()
    @JvmName("flagThreeAssign") set(value) = setFlagThree(value)

  var longFour: Long
    @JvmName("longFourValue") get() = getLongFour()
    @JvmName("longFourAssign") set(value) = setLongFour(value)

  var flagFour: Boolean
    @JvmName("flagFourValue") get() = getFlagFour()
    @JvmName("flagFourAssign") set(value) = setFlagFour(value)

  var longFive: Long
    @JvmName("longFiveValue") get() = getLongFive()
    @JvmName("longFiveAssign") set(value) = setLongFive(value)

  var longSeven: Long
    @JvmName("longSevenValue") get() = getLongSeven()
    @JvmName("longSevenAssign") set(value) = setLongSeven(value)

  val longSix: Long
    @JvmName("longSixValue") get() = getLongSix()

  companion object {
    // Renaming the property's getter avoids a JVM clash with the explicit getInstance function
    // below.
    @get:JvmName("instanceValue")
    val instance: PrefsStore by lazy { PrefsStore() }

    // getInstance and get both return the same object. The default lazy delegate is synchronized,
    // so concurrent first calls still create only one PrefsStore.
    @JvmStatic
    fun getInstance(): PrefsStore = instance

    /** The same as [getInstance] (the charge consent dialog's name). */
    @JvmStatic
    fun get(): PrefsStore = instance
  }
}
