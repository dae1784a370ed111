/*
 * Shows each LabelLessonName as a single row whose titleTv carries the label's name, with no click
 * handling in this adapter.
 */
package com.example.health.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.LabelLessonName

class CourseTagListAdapter(data: MutableList<LabelLessonName>) :
    BaseQuickAdapter<LabelLessonName, BaseViewHolder>(com.example.health.R.layout.item_course_tag_list, data){
    override fun convert(holder: BaseViewHolder, item: LabelLessonName) {
        holder.setText(R.id.titleTv, item.name)
    }
}
