/*
 * Lists selectable app icons and shows a checkbox on the one whose activityAlias equals
 * currentIconPath. A lock appears when charging applies to a non-VIP user.
 */
package com.example.health.ui.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.UserManager
import com.example.health.data.entity.IconData

//更换icon列表适配器
class ChangeIconListAdapter(data: List<IconData>) :
    BaseQuickAdapter<IconData, BaseViewHolder>(com.example.health.R.layout.item_icon_list, data.toMutableList()){

    var isCharge = false
    //当前选中的activityAlias
    var currentIconPath = "icon_default"
    /**
     * Every row is redrawn so both the previously selected row and the new one update their
     * checkbox.
     */
    fun updateCurrentIconPath(activityAlias: String) {
        this.currentIconPath = activityAlias
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: IconData) {
        holder.setImageResource(R.id.iconIv, item.iconResId)
            .setText(R.id.iconTitleTv, item.name)
            .setGone(R.id.lockIv, !(isCharge && !UserManager.getInstance().isVip()))
        holder.getView<CheckBox>(R.id.checkbox).visibility = if (currentIconPath == item.activityAlias) {
            View.VISIBLE
        } else View.GONE
    }

}
