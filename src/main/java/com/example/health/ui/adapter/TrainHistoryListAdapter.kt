/*
 * Renders training history as a mixed list of date header rows and log rows, chosen by each item's
 * view type. Headers reformat a "yyyy-MM-dd" date to month and day. Log rows show the name, the
 * duration, the clock time from createAt and an icon that is either bundled or loaded through
 * Glide.
 */
package com.example.health.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.TimeHelper
import com.example.health.data.entity.TrainHistoryItemData
import java.text.SimpleDateFormat

class TrainHistoryListAdapter(data: MutableList<TrainHistoryItemData>) :
    BaseMultiItemQuickAdapter<TrainHistoryItemData, BaseViewHolder>(data) {

    init {
        // Type 0 is a date header and type 1 is a training log row; items must report one of these
        // two types.
        addItemType(0, R.layout.item_train_history_date_type)
        addItemType(1, R.layout.item_train_history_log_type)
    }

    override fun convert(holder: BaseViewHolder, item: TrainHistoryItemData) {
        if (holder.itemViewType == 0) {
            // item.date has to match "yyyy-MM-dd", or parse throws and binding fails.
            val date = SimpleDateFormat("yyyy-MM-dd").parse(item.date)
            holder.setText(R.id.dateTv, SimpleDateFormat("MM月dd日").format(date))
        } else {
            holder
                .setText(R.id.nameTv, item.typeName)
                .setText(R.id.durationTv, TimeHelper.secondToMinutesString(item.time))
                .setText(R.id.timeTv, item.createAt.substringAfter(" ").substringBeforeLast(":"))
            when (item.type) {
                // Type 1 uses a bundled icon; every other type loads item.img.
                1 -> holder.setImageResource(R.id.icon, R.drawable.ic_train_basis)
                else -> {
                    // With no image, the icon a recycled holder showed is cleared.
                    Glide.with(holder.itemView)
                        .load(item.img)
                        .into(holder.getView<ImageView>(R.id.icon))
                }
            }
        }
    }
}
