/*
 * Shows a text bubble by inflating a layout into a given RelativeLayout as its first child, 5dp
 * below the top, rather than through the popup window itself. Once laid out, its left margin is
 * reset so the bubble's horizontal center lines up with the anchor view's center.
 */
package com.example.health.ui.view

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.doOnLayout
import com.example.health.R
import com.example.health.common.dp2px
import com.qmuiteam.qmui.kotlin.wrapContent

class QAResultPopup(val context: Context) : PopupWindow(context) {

    fun show(text: String, layout: RelativeLayout, view: View) {
        contentView = View.inflate(context, R.layout.popup_qa_result, null)

        contentView.findViewById<TextView>(R.id.text).text = text
        val params = RelativeLayout.LayoutParams(wrapContent, wrapContent).also { it.topMargin = 5F.dp2px() }
        // Index 0 makes the bubble the first child, so later siblings draw over it.
        layout.addView(contentView, 0, params)
        // Center horizontally over the anchor view once the content has been laid out
        contentView.doOnLayout {
            // Example: anchor left 100 and width 40, bubble width 60, gives 100 + 20 - 30 = 90.
            params.leftMargin = view.left + (view.width / 2) - contentView.measuredWidth / 2
            contentView.layoutParams = params
        }
    }


}
