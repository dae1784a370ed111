/*
 * Binds each title string to a row, taking its description and cover drawable from two parallel
 * lists at the same position.
 */
package com.example.health.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R

class HomeLearnChildListAdapter(
    data: MutableList<String>,
    private val imageDrawables:MutableList<Int>,
    private val descList: MutableList<String>
) :
    BaseQuickAdapter<String, BaseViewHolder>(com.example.health.R.layout.item_home_learn_child_list, data){
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.titleTv, item)
            .setText(R.id.descTv, descList[holder.layoutPosition])
        holder.setImageResource(R.id.coverIv, imageDrawables[holder.layoutPosition])
    }

}
