/*
 * Shows a single message in a dialog that wraps its content and is centered in the window. The
 * text can be set before or after the dialog is created. setMessage always stores the text, but it
 * only touches the view once onCreate has inflated it. onCreate then applies the stored text, so
 * the order of these calls does not matter.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.android.rich.mean.battery.R

/**
 * 信息提示框
 */
class MessageDialog : Dialog {
    private var message: String? = null
    private var messageView: TextView? = null

    /**
     * Falls back to the R.style.shf theme when no theme is given.
     */
    constructor(context: Context) : this(context, R.style.shf)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no window, the gravity and size keep whatever the theme sets.
        val params = window?.attributes
        if (params != null) {
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        val layout = View.inflate(context, R.layout.eky, null)
        messageView = layout.findViewById(R.id.bd0)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        setContentView(layout, layoutParams)
        // Applies text stored by a setMessage call made before creation, when messageView was
        // still null.
        setMessage(message)
    }

    fun setMessage(message: String?) {
        this.message = message
        if (messageView != null) {
            // Both null and "" hide the view with GONE, so it takes no space. Any non-empty text
            // makes it visible again.
            if (!TextUtils.isEmpty(message)) {
                messageView!!.text = message
                messageView!!.visibility = View.VISIBLE
            } else {
                messageView!!.visibility = View.GONE
            }
        }
    }
}
