/*
 * Shows the list of levels as a grid, choosing an owned or unowned icon for each level and marking
 * the one chosen level with a check view.
 */
package com.example.health.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.common.ResourceHelper
import com.example.health.data.entity.LevelData

class LevelGridAdapter(data: List<LevelData>) :
    BaseQuickAdapter<LevelData, BaseViewHolder>(R.layout.item_level_list, data.toMutableList()) {
    /**
     * Compared against LevelData.id, not level.
     */
    var currentLevelId = 1

    override fun convert(holder: BaseViewHolder, item: LevelData) {
        holder.setText(R.id.title, item.name)
        // The icon is looked up by name from the level number: level 3 gives "icon_lv_p_3" when
        // isGet is 1 and "icon_lv_3" otherwise.
        if (item.isGet == 1) {
            holder.setImageResource(
                R.id.icon,
                ResourceHelper.getDrawableResId(this.context, "icon_lv_p_${item.level}")
            )
        } else {
            holder.setImageResource(
                R.id.icon,
                ResourceHelper.getDrawableResId(this.context, "icon_lv_${item.level}")
            )
        }
        // The check view is hidden on every row whose id differs from currentLevelId, so at most
        // rows sharing that id show it.
        holder.setGone(R.id.chooseIv, item.id != currentLevelId)
    }

    fun setCurrentLv(levelId: Int) {
        currentLevelId = levelId
        // Every row is redrawn because both the newly chosen row and the previously chosen one
        // change.
        notifyDataSetChanged()
    }
}
