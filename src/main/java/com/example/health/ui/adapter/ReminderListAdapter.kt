/*
 * Lists reminder times, drops the seconds part when present, and reports delete taps through the
 * optional onDelClick callback.
 */
package com.example.health.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.NotifyData

class ReminderListAdapter(data: MutableList<NotifyData>) :
    BaseQuickAdapter<NotifyData, BaseViewHolder>(R.layout.item_reminder_list, data) {

    var onDelClick: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: NotifyData) {
        val timeSplit = item.time.split(":")
        // "08:30:00" splits into three parts and shows "08:30"; "08:30" has two parts and is shown
        // as is.
        holder.setText(R.id.timeTv, if (timeSplit.size > 2) item.time.substringBeforeLast(":") else item.time)
        holder.getView<ImageView>(R.id.delBtn).setOnClickListener {
            // The position is read at click time, so it stays current after earlier rows are
            // removed.
            onDelClick?.invoke(holder.layoutPosition)
        }
    }

}
