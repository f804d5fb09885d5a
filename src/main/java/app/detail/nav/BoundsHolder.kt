/*
 * Holds two strings plus six mutable integer slots, each defaulting to -1 except fourth, which
 * starts at 100.
 */
package app.detail.nav

import com.y.nativecodec.NativeStringDecoder

data class BoundsHolder(val first: String, val second: String) {

    /**
     * These are declared in the body, so the generated equals, hashCode and copy ignore all six.
     */
    var third: Int = -1
    var fourth = 100
    var fifth: Int = -1
    var sixth = -1
    var seventh = -1
    var eighth = -1

    /**
     * Only first and second appear in the text; the six slots are left out.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 137) + first +
                NativeStringDecoder.decode(byteArrayOf(), 204) + second + ")"
    }
}
