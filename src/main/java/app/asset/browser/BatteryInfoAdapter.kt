/*
 * Binds WorkRecord items to RecyclerView rows through MultiType: each row inflates layout yc4 and
 * shows only the record's time text.
 */
package app.asset.browser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.rich.mean.battery.R

import com.drakeet.multitype.ItemViewBinder
import app.work.db.WorkRecord

class BatteryInfoAdapter : ItemViewBinder<WorkRecord, BatteryInfoAdapter.InfoViewHolder>() {

    /**
     * Passes false for attachToRoot because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InfoViewHolder {
        return InfoViewHolder(inflater.inflate(R.layout.yc4, parent, false))
    }

    override fun onBindViewHolder(holder: InfoViewHolder, item: WorkRecord) {
        holder.textView.text = item.time
    }

    inner class InfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so binding only sets text.
         */
        val textView: TextView = view.findViewById(R.id.w1n)
    }
}
