/*
 * Builds a long-duration toast whose view is an inflated custom layout showing the given text. It
 * does not show it, so the caller must call show().
 */
package app.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.android.rich.mean.battery.R

import app.databinding.ToastLayoutBinding

object ToastMaker {

    fun makeToast(context: Context,text: String): Toast {
        val container = ToastLayoutBinding.inflate(LayoutInflater.from(context)).container
        val textView = container.findViewById(R.id.wss) as TextView
        textView.text = text
        val toast = Toast(context)
        // Anchored at the top centre, 70 pixels below the top edge.
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 70)
        toast.duration = Toast.LENGTH_LONG
        toast.view = container
        return toast
    }
}
