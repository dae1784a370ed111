/*
 * Binds each Lesson to a row with a Glide-loaded cover and tag image plus its title and subtitle,
 * and reports at most three rows.
 */
package com.example.health.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.Lesson

class CourseChildListAdapter(data: MutableList<Lesson>) :
    BaseQuickAdapter<Lesson, BaseViewHolder>(com.example.health.R.layout.item_course_child_list, data){
    override fun convert(holder: BaseViewHolder, item: Lesson) {
        Glide.with(context).load(item.lessonCoverUrl).into(holder.getView<ImageView>(R.id.coverIv))
        holder.setText(R.id.titleTv, item.lessonTitle)
            .setText(R.id.descTv, item.lessonTitleDeputy)
        Glide.with(context).load(item.tagUrl).into(holder.getView<ImageView>(R.id.tagIv))
    }

    // 最多显示3条
    override fun getItemCount(): Int {
        // Capping the count means rows past the third are never bound: five lessons report 3, two
        // report 2.
        return super.getItemCount().coerceAtMost(3)
    }
}
