package com.evneren.yeslotto4d.module.affiliate.ui.activity

import affiliate.ItemListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The commission plan's rows; the selected one is shown selected. */
class CommissionPlanAdapter : ItemListAdapter() {
    var selectedPosition: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.isSelected = position == selectedPosition
    }
}
