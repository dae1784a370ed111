/*
 * Binds each CourseGroup to a card with a rounded cover, titles, a tinted tag, a background colour
 * with a matching fade, and a nested list of its lessons. Label and background colours fall back
 * to defaults when isColor rejects them, so Color.parseColor gets a value it accepts. Each bind
 * builds a fresh CourseChildListAdapter for the inner RecyclerView, and a tap on its rows opens
 * CourseDetailActivity for that lesson.
 */
package com.example.health.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.dp2px
import com.example.health.common.isColor
import com.example.health.data.entity.CourseGroup
import com.example.health.ui.activity.CourseDetailActivity
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout

class CourseGroupListAdapter(data: MutableList<CourseGroup>) :
    BaseQuickAdapter<CourseGroup, BaseViewHolder>(com.example.health.R.layout.item_course_list, data){

    val defaultLabelColor = "#FF5992F6"
    val defaultBgColor = "#FF5992F6"
    override fun convert(holder: BaseViewHolder, item: CourseGroup) {
        holder.getView<QMUIRadiusImageView2>(R.id.imgView).setRadius(dp2px(20f), 3)
        Glide.with(context).load(item.lessonGroupCoverUrlList).into(holder.getView<ImageView>(R.id.imgView))
        holder.setText(R.id.descTv, item.lessonGroupTitle)
            .setText(R.id.titleTv, item.lessonGroupMainTitle)
        val tagTv = holder.getView<TextView>(R.id.tagTv)
        tagTv.text = item.labelLessonGroupName
        // The fallback is written back into the item, so later binds of the same group find the
        // default colour already in place.
        if (!isColor(item.labelColor))item.labelColor = defaultLabelColor
        tagTv.backgroundTintList = ColorStateList.valueOf(Color.parseColor(item.labelColor))

        if (!isColor(item.bgColor))item.bgColor = defaultBgColor
        val rootLayout = holder.getView<QMUIRoundRelativeLayout>(R.id.root)
        (rootLayout.background as QMUIRoundButtonDrawable).setBgData(ColorStateList.valueOf(Color.parseColor(item.bgColor)))
        // The fade runs from transparent at the top to the card colour at the bottom, blending the
        // gradientBg view into the card.
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT,
            Color.parseColor(item.bgColor)
        ))
        // 设置线性渐变
        gradientDrawable.gradientType =  GradientDrawable.LINEAR_GRADIENT
        holder.getView<View>(R.id.gradientBg).background = gradientDrawable

        val adapter = CourseChildListAdapter(item.lessonsList.toMutableList())
        // position indexes lessonsList directly. The child adapter holds a copy of that list and
        // shows at most its first three entries, so every clickable position is a valid index.
        adapter.setOnItemClickListener { adapter, view, position ->
            CourseDetailActivity.toThis(context, item.lessonsList[position])
        }
        val list = holder.getView<RecyclerView>(R.id.list)
        // Suppressing layout keeps the inner list from scrolling or relaying out inside the card.
        // It follows setAdapter, which lifts it and lays out the new rows.
        list.adapter = adapter
        list.suppressLayout(true)
    }

}
