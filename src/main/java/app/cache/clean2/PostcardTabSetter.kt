/*
 * Function object that puts the integer 2 into an ARouter Postcard under a decoded key, used as
 * CacheCleanPage's navigation callback.
 */
package app.cache.clean2

import com.alibaba.android.arouter.facade.Postcard
import app.common.text.codec.strings.StringDecoder

object PostcardTabSetter : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) = putTabArgument(postcard)

    private fun putTabArgument(postcard: Postcard)
        {   postcard.withInt(StringDecoder.decodeString(byteArrayOf(), 179), 2); }

}
