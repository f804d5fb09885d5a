/*
 * Binds each TaskState to a RecyclerView row that shows the state's key as a label, plus either an
 * icon or a progress bar. The holder caches all three views, and each bind chooses which one is
 * visible from the integer state.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.rich.mean.battery.R

import com.drakeet.multitype.ItemViewBinder
import app.data.battery.TaskState

class StatusAdapter : ItemViewBinder<TaskState, StatusAdapter.StatusViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StatusViewHolder {
        val view = inflater.inflate(R.layout.kzj, parent, false)
        return StatusViewHolder(view)
    }

    /**
     * Both visibilities are set in every branch because holders are recycled. Without that, a row
     * last bound with state 3 would keep its icon visible when rebound to a state-2 item.
     */
    override fun onBindViewHolder(holder: StatusViewHolder, item: TaskState) {
        holder.label.text = item.key
        val state = item.state

        // state 3 shows the icon, every other state shows the progress bar
        when(state){
            3 -> {
                holder.icon.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE
            }
            2 -> {
                holder.icon.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
            else -> {
                // Any other value, such as 0 or a negative number, gets the same display as state
                // 2.
                holder.icon.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
        }
    }

    inner class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.xw3)
        val icon: ImageView = itemView.findViewById(R.id.lk5)
        val progressBar: ProgressBar = itemView.findViewById(R.id.m5w)
    }
}
