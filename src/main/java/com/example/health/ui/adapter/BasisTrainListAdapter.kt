/*
 * Binds each BasisTrainDetail to a row with an icon picked by is_fast, a title built from the
 * tighten and relax seconds, a repeat count and a description. Tapping the row collapses or
 * expands that description.
 */
package com.example.health.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.BasisTrainDetail

class BasisTrainListAdapter(data: MutableList<BasisTrainDetail>) :
    BaseQuickAdapter<BasisTrainDetail, BaseViewHolder>(com.example.health.R.layout.item_basis_train_list, data){
    override fun convert(holder: BaseViewHolder, item: BasisTrainDetail) {
        // When is_fast is 1 the row gets the hurry icon; any other value, including 0, gets the
        // circle icon.
        holder.setImageResource(
            R.id.icon,
            if (item.is_fast == 1) R.drawable.normal_icon_hurry
            else R.drawable.normal_icon_circle
        )
        holder.setText(
            R.id.title,
            String.format(context.getString(R.string.s_tighten_s_relax),
                item.tight_second.toString(),
                item.relax_second.toString()))
            .setText(R.id.repeatTv, "x${item.frequency}")
            .setText(R.id.descTv, item.describe)
        val btn = holder.getView<ImageView>(R.id.descBtn)
        val desc: TextView = holder.getView(R.id.descTv)
        // Each bind starts shown, as the layout has it, whatever a recycled row was toggled to.
        desc.visibility = View.VISIBLE
        btn.rotation = 0f
        // The listener is replaced on every bind and reads the current visibility. A tap on a
        // shown description hides it and turns the arrow to -90 degrees, and the next tap restores
        // both.
        holder.itemView.setOnClickListener {
            if (desc.visibility == View.VISIBLE) {
                desc.visibility = View.GONE
                btn.rotation = -90f
            } else {
                btn.rotation = 0f
                desc.visibility = View.VISIBLE
            }
        }
    }

}
