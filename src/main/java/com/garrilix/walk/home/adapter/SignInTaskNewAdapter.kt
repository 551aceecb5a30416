package com.garrilix.walk.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

/** The days of the sign-in popup; the last day (item type 1) spans the rest of its row. */
class SignInTaskNewAdapter : RecyclerView.Adapter<SignInTaskNewAdapter.Holder>() {
    private val days = ArrayList<SignInDataHomeBean.DailyGold>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val dayTv: TextView = view.findViewById(R.id.dayTv)
        val goldTv: TextView = view.findViewById(R.id.goldTv)
    }

    /**
     * The items are copied into the adapter's own list; later changes to the caller's list show
     * only after another setData.
     */
    fun setData(list: List<SignInDataHomeBean.DailyGold>) {
        days.clear()
        days.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = days.size

    /**
     * Item type 1 marks the last day, the same type the span lookup widens.
     */
    override fun getItemViewType(position: Int) = days[position].itemType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Spans change only under a GridLayoutManager, and that manager must be set before the
        // adapter, since this runs when the adapter is attached.
        val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (days[position].itemType == 1) grid.spanCount - position % grid.spanCount else 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sign_in_task_new, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val day = days[position]
        val context = holder.itemView.context
        holder.dayTv.text = context.getString(R.string.walk_sign_in_day, day.day)
        holder.goldTv.text = context.getString(R.string.walk_sign_in_gold, day.gold)
        // Days already signed are dimmed, today stands out.
        holder.itemView.alpha = if (day.is_signed() == 1) 0.5f else 1f
        holder.itemView.isSelected = day.is_today()
    }
}
