/*
 * Shows answer options as single-choice checkboxes. A tick records its row in currentChecked, then
 * the old and new rows are redrawn so only the new one shows checked. onCheckListener then
 * receives the option's lessonGroupId.
 */
package com.example.health.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.QuestionOption

class GuideQAListAdapter(data: MutableList<QuestionOption>?) :
    BaseQuickAdapter<QuestionOption, BaseViewHolder>(com.example.health.R.layout.item_guide_qa_list, data){

    var onCheckListener:((Int)->Unit)? = null
    /**
     * currentChecked is the row drawn as checked. lastChecked is the row checked before it, -1
     * when there is none, and it is redrawn so its tick clears.
     */
    var currentChecked = -1
    var lastChecked = -1
    override fun convert(holder: BaseViewHolder, item: QuestionOption) {
        holder.setText(R.id.checkbox, item.optionTitleZh)
        val checkbox = holder.getView<CheckBox>(R.id.checkbox)
        // The previous bind's listener goes first, so setting the state reports nothing.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = currentChecked == holder.layoutPosition
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                currentChecked = holder.layoutPosition
                // Posting defers the notifications and the callback until after the checkbox's
                // change handler has returned.
                holder.itemView.post {
                    if (lastChecked > -1){
                        notifyItemChanged(lastChecked)
                    }
                    notifyItemChanged(currentChecked)
                    lastChecked = holder.layoutPosition
                    onCheckListener?.invoke(item.lessonGroupId!!)
                }
            }

        }
    }

}
