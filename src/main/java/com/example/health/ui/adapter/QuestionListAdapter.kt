/*
 * Binds QuestionOption rows as checkboxes that act as a single-choice group, with currentPosition
 * holding the one checked row. Checking another row moves the old index into lastPosition, redraws
 * that row unchecked and calls onSelectChange. Unchecking the selected row itself triggers a
 * rebind, which checks it again.
 */
package com.example.health.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.health.R
import com.example.health.data.entity.QuestionOption

class QuestionListAdapter(
    data: MutableList<QuestionOption>,
    private val onSelectChange: () -> Unit
) : BaseQuickAdapter<QuestionOption, BaseViewHolder>(R.layout.item_qa_options_list, data) {

    /**
     * Index of the checked row, -1 while nothing is chosen; it is public, so callers can read or
     * preset it.
     */
    var currentPosition = -1
    private var lastPosition = 0

    override fun convert(holder: BaseViewHolder, item: QuestionOption) {
        holder.setText(R.id.cb, item.optionTitle)
        val checkBtn = holder.getView<CheckBox>(R.id.cb)
        // The previous bind's listener is still attached here, but the state it sees matches
        // currentPosition, so neither branch runs.
        checkBtn.isChecked = currentPosition == holder.absoluteAdapterPosition
        checkBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && currentPosition != holder.absoluteAdapterPosition) {
                // Example: with row 0 checked, tapping row 2 sets lastPosition 0 and
                // currentPosition 2, then redraws row 0 unchecked.
                lastPosition = currentPosition
                currentPosition = holder.absoluteAdapterPosition
                notifyItemChanged(lastPosition)
                onSelectChange.invoke()
            } else if (!isChecked && currentPosition == holder.absoluteAdapterPosition) {
                // Rebinding keeps the selected option checked
                currentPosition = holder.absoluteAdapterPosition
                notifyItemChanged(currentPosition)
            }
        }
    }
}
