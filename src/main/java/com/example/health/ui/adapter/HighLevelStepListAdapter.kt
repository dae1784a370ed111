/*
 * Binds each HighTrainStepData to a step row with its name, either a repeat count or a duration,
 * and a Lottie animation fetched from part_img_url.
 */
package com.example.health.ui.adapter

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.TimeHelper
import com.example.health.data.entity.HighTrainStepData

class HighLevelStepListAdapter(data: MutableList<HighTrainStepData>) :
    BaseQuickAdapter<HighTrainStepData, BaseViewHolder>(com.example.health.R.layout.item_high_level_step_list, data){
    override fun convert(holder: BaseViewHolder, item: HighTrainStepData) {
        holder.setText(R.id.title, item.name)
        // part_type 1 shows a count like x8; other types show part_time in the form
        // TimeHelper.secondToMinutesString returns.
        if (item.part_type == 1) holder.setText(R.id.countTv, "x${item.part_repeat_number}")
        else holder.setText(R.id.countTv, TimeHelper.secondToMinutesString(item.part_time))
        val iconUrl = item.part_img_url
        // A null URL leaves the icon unset in this bind. Otherwise the URL is both source and
        // cache key, and failures are only printed.
        iconUrl?.let {
            val lv = holder.getView<LottieAnimationView>(R.id.icon)
            lv.setFailureListener {
                it.printStackTrace()
            }
            lv.setAnimationFromUrl(it, it)
        }
    }

}
