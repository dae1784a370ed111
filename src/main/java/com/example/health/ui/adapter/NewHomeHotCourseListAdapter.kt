/*
 * Binds lessons to the hot course list and can cap how many rows the list reports. Each row loads
 * a rounded cover image with a placeholder, a title, a subtitle and a tag image.
 */
package com.example.health.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.dp2px
import com.example.health.data.entity.Lesson

//热门课程的Adapter
class NewHomeHotCourseListAdapter (data: MutableList<Lesson>?, private val maxItem: Int = -1) :
    BaseQuickAdapter<Lesson, BaseViewHolder>(R.layout.item_new_home_hot_list, data) {
    override fun convert(holder: BaseViewHolder, item: Lesson) {
        // The placeholder shows while the cover loads or when no cover is given; corners are
        // rounded after the centre crop.
        Glide.with(holder.itemView).load(item.lessonCoverUrlList)
            .placeholder(R.drawable.pic_course_placeholder).apply(
            RequestOptions().transform(CenterCrop(), RoundedCorners(
                dp2px(
                    16f
                )
            ))
        ).into(holder.getView<ImageView>(R.id.bgPic))
        holder.setText(R.id.title, item.lessonTitle).setText(R.id.desc, item.lessonTitleDeputy)
        // The tag image has no placeholder, so the view shows nothing until the image loads.
        Glide.with(holder.itemView).load(item.tagUrl).into(holder.getView(R.id.tagIv))
    }

    override fun getItemCount(): Int {
        // A maxItem of -1 means no cap and defers to the base count; otherwise the count is the
        // smaller of maxItem and the data size, so a cap of 4 over 10 lessons shows 4 rows and
        // over 2 lessons shows 2.
        return if (maxItem == -1) super.getItemCount() else {
            return if (data.size > maxItem) {
                maxItem
            } else {
                data.size
            }
        }
    }
}
