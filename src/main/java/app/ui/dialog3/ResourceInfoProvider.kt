/*
 * Maps an option id to an OptionItem holding an icon, a title and a description for three
 * recognised ids. The texts are resolved through the application object from AppHolder. Any other
 * id gets an item with icon 0 and empty texts that still carries the id.
 */
package app.ui.dialog3

import android.app.Application
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.AppHolder

object ResourceInfoProvider {
    fun createInfo(id: String): OptionItem {
        val app: Application = AppHolder.getApplication()
        // The branch values are not constants, so they are computed on each call and compared in
        // order until one equals id.
        when (id) {
            StringDecryptor.decodeString(byteArrayOf(), 85) -> {
                return OptionItem(
                    R.drawable.eh9,
                    app.getString(R.string.ut0),
                    app.getString(R.string.i9a),
                    id
                )
            }
            StringDecoder.decodeString(byteArrayOf(), 68) -> {
                return OptionItem(
                    R.drawable.rlg,
                    app.getString(R.string.a4_),
                    app.getString(R.string.v89),
                    id
                )
            }
            // Unlike the other two entries, this one takes its icon from mipmap resources.
            StringDecoder.decodeString(byteArrayOf(), 142) -> {
                return OptionItem(
                    R.mipmap.yn6,
                    app.getString(R.string.xis),
                    app.getString(R.string.qye),
                    id
                )
            }
        }
        // An unmatched id does not cause an error; the caller receives this empty placeholder
        // item.
        return OptionItem(0, "", "", id)
    }
}
