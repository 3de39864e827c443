/*
 * Binds a caller-owned mutable list into item_store_risk_level rows. The adapter keeps the list
 * reference, so after changing the list the caller must call a notify method for the rows to
 * follow. Clicks pass the holder's current position through StoreRiskLevelCallback, and the caller
 * looks the record up in its own list.
 */
package com.jh.live.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jh.live.models.StoreRateListResult
import com.jinher.commonlib.livecom.R

/** One row per rating record: its level and time; a tap reports the row's position. */
class StoreRiskLevelAdapter(
    private val context: Context,
    private val list: MutableList<StoreRateListResult.Data>,
    private val callback: StoreRiskLevelCallback
) : RecyclerView.Adapter<StoreRiskLevelAdapter.Holder>() {

    interface StoreRiskLevelCallback {
        fun itemClick(position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout without this id fail as soon as the holder is created.
         */
        val tvLevelName: TextView = view.findViewById(R.id.tv_level_name)!!
        val tvRateTime: TextView = view.findViewById(R.id.tv_rate_time)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_store_risk_level, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list[position]
        holder.tvLevelName.text = data.levelName
        holder.tvRateTime.text = data.rateTime
        // Reads adapterPosition at click time, so moves after binding are reflected. While the row
        // is being removed it is RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener { callback.itemClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = list.size
}
