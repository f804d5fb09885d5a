/*
 * Binds each Probe to a row of the dnm layout, showing its name and at most one of two status
 * indicators chosen by its state.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.viewmodel.BindingAdapter2
import app.ui.binding4.DetailItemBinding
import app.detail.nav.Probe
import com.android.rich.mean.battery.R

class DetailAdapter : BindingAdapter2<Probe>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.dnm, parent, false)
        return DetailHolder(view)
    }

    inner class DetailHolder(view: View) :
        BindingViewHolder<Probe, DetailItemBinding>(view) {

        override fun bind(probe: Probe) {
            with(binding) {
                nameView.text = probe.name
                // Every branch sets both visibilities because holders are reused, so a recycled
                // row would otherwise keep the previous probe's indicator.
                when (probe.state) {
                    // State 2 shows only doneIcon.
                    2 -> {
                        progressBar.visibility = View.GONE
                        doneIcon.visibility = View.VISIBLE
                    }

                    // State 3 shows only progressBar; any other state value hides both.
                    3 -> {
                        progressBar.visibility = View.VISIBLE
                        doneIcon.visibility = View.GONE
                    }

                    else -> {
                        progressBar.visibility = View.GONE
                        doneIcon.visibility = View.GONE
                    }
                }
            }
        }
    }
}
