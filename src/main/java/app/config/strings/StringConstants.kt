package app.config.strings

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The router the inspector resolves its pages through (ARouter). */
object StringConstants {

    fun navigation(): StringConstants = this

    fun create(path: String): Postcard = ARouter.getInstance().build(path)
}
