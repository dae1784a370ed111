/*
 * Binds each Lesson to a row with its title and a checkbox ticked when processStatus is 1. Its
 * colours cycle through three palettes by row position.
 */
package com.example.health.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.Lesson
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import android.widget.CheckBox

class DataCourseListAdapter(data: MutableList<Lesson>) :
    BaseQuickAdapter<Lesson, BaseViewHolder>(com.example.health.R.layout.item_data_course_list, data){

    /**
     * bgColor and primaryColor pair up by index, giving the card tint and the line colour of one
     * row style.
     */
    private val bgColor = listOf("#FFFDF5", "#F4F8FF", "#F0FBF3")
    private val primaryColor = listOf("#FFB860", "#5992F6", "#01F5E5")
    override fun convert(holder: BaseViewHolder, item: Lesson) {
        holder.setText(R.id.titleTv, item.lessonTitle)
        holder.getView<CheckBox>(R.id.checkbox).isChecked = item.processStatus == 1
        val rootLayout = holder.getView<QMUIRoundLinearLayout>(R.id.root)
        (rootLayout.background as QMUIRoundButtonDrawable).setBgData(ColorStateList.valueOf(Color.parseColor(bgColor[holder.layoutPosition % 3])))
        holder.setBackgroundColor(R.id.lineView, Color.parseColor(primaryColor[holder.layoutPosition % 3]))
    }

}
