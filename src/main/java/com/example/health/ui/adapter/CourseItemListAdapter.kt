/*
 * Binds each HighTrainStepData to a step row showing its name, either a repeat count or a
 * duration, and a Lottie animation loaded from part_img_url.
 */
package com.example.health.ui.adapter

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.TimeHelper
import com.example.health.data.entity.HighTrainStepData

class CourseItemListAdapter(data: MutableList<HighTrainStepData>) :
    BaseQuickAdapter<HighTrainStepData, BaseViewHolder>(com.example.health.R.layout.item_course_item_list, data){
    override fun convert(holder: BaseViewHolder, item: HighTrainStepData) {
        holder.setText(R.id.titleTv, item.name)
        // part_type 1 shows a repeat count such as x12; any other type shows part_time formatted
        // by TimeHelper.secondToMinutesString.
        if (item.part_type == 1){
            holder.setText(R.id.countTv, "x${item.part_repeat_number}")
        }else{
            holder.setText(R.id.countTv, TimeHelper.secondToMinutesString(item.part_time))
        }
        val iconUrl = item.part_img_url
        // With a null URL this bind does not touch the icon view. Otherwise the URL also serves as
        // the cache key, and load failures are only printed.
        iconUrl?.let {
            val lv = holder.getView<LottieAnimationView>(R.id.icon)
            lv.setFailureListener {
                it.printStackTrace()
            }
            lv.setAnimationFromUrl(it, it)
        }

    }

}
