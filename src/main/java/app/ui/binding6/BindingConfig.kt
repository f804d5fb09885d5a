/*
 * Holds one shared set of header, item and footer layout ids, two id arrays and three view
 * binders, each binder taking a View and a nullable value. Its init block calls configure, so the
 * default values are overwritten the first time the object is accessed. A use method replaces a
 * binder at runtime. Calling configure again later resets every field, discarding any replacement.
 */
package app.ui.binding6

import android.view.View
import androidx.annotation.LayoutRes
import com.android.rich.mean.battery.R

object BindingConfig {

    /**
     * The -1 and empty-array defaults last only until init runs configure, since the property
     * initializers run first.
     */
    @LayoutRes
    var headerLayout: Int = -1

    @LayoutRes
    var itemLayout: Int = -1

    @LayoutRes
    var footerLayout: Int = -1

    var primaryIds: IntArray = intArrayOf()
    var secondaryIds: IntArray = intArrayOf()

    var titleBinder: ((View, Any?) -> Unit)? = null
    var subtitleBinder: ((View, Any?) -> Unit)? = null
    var placeholderBinder: ((View, Any?) -> Unit)? = null

    init {
        configure()
    }

    fun useTitleBinder(binder: (View, Any?) -> Unit) {
        titleBinder = binder
    }

    fun usePlaceholderBinder(binder: (View, Any?) -> Unit) {
        placeholderBinder = binder
    }

    fun useSubtitleBinder(binder: (View, Any?) -> Unit) {
        subtitleBinder = binder
    }

    /**
     * Writes every field in one pass, so it also undoes any binder or id change made since the
     * last call.
     */
    fun configure() {
        headerLayout = R.layout.z3y
        itemLayout = R.layout.ick
        footerLayout = R.layout.jhz

        primaryIds = intArrayOf(R.id.sf1, R.id.sf1)
        secondaryIds = intArrayOf(R.id.zt4, R.id.wae)

        useTitleBinder(TitleBinder)
        usePlaceholderBinder(PlaceholderBinder)
        useSubtitleBinder(SubtitleBinder)
    }

    /**
     * Calls setTextById on the view with R.id.sf1 and the value's toString. A null value leaves
     * the view untouched.
     */
    private object TitleBinder : (View, Any?) -> Unit {
        override fun invoke(view: View, value: Any?) {
            if (value != null) {
                view.setTextById(R.id.sf1, value.toString())
            }
        }
    }

    private object PlaceholderBinder : (View, Any?) -> Unit {
        override fun invoke(view: View, value: Any?) {
            // Intentionally does nothing.
        }
    }

    /**
     * Same as the title binder, but it targets R.id.wae, which is also one of the secondaryIds.
     */
    private object SubtitleBinder : (View, Any?) -> Unit {
        override fun invoke(view: View, value: Any?) {
            if (value != null) {
                view.setTextById(R.id.wae, value.toString())
            }
        }
    }
}
