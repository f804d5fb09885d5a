package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.android.rich.mean.battery.R

object DialogHelper {
    /** This helper, for callers that reach it as an instance. */
    val instance: DialogHelper
        get() = this

    fun show(context: Context) {
        val view = View.inflate(context, R.layout.nxb, null)

        // Find the button
        val btnCancel: Button = view.findViewById(R.id.k3m)

        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setCancelable(true)

        val dialog = builder.create()
        dialog.show()

        btnCancel.setOnClickListener {
            dialog.cancel() // Closes the dialog
        }
    }
}
