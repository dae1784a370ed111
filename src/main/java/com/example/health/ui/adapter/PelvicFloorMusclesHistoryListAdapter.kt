/*
 * Binds pelvic floor muscle history records to list rows, showing each record's duration in
 * seconds and its creation time reformatted for display.
 */
package com.example.health.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.PelvicFloorMusclesItemData
import java.text.SimpleDateFormat

class PelvicFloorMusclesHistoryListAdapter (data: MutableList<PelvicFloorMusclesItemData>) :
    BaseQuickAdapter<PelvicFloorMusclesItemData, BaseViewHolder>(R.layout.item_pelvic_floor_muscles_history_list,data){
    override fun convert(holder: BaseViewHolder, item: PelvicFloorMusclesItemData) {
        item.apply {
            // The duration gets an "s" suffix, so a time of 30 shows as "30s".
            holder.setText(R.id.timeTv,"${time}s")
            // When createdAt is null the date view is emptied, not left as a recycled holder set it.
            createdAt?.let {
                // createdAt must match the pattern "yyyy-MM-dd HH:mm:ss", or parse throws a
                // ParseException; the result is shown as day of month plus hour and minute, in the
                // device's default time zone.
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it)
                holder.setText(R.id.dateTv,SimpleDateFormat("dd日 HH:mm").format(date))
            } ?: holder.setText(R.id.dateTv, "")
        }
    }
}
