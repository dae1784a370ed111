/*
 * Builds a QMUI bottom sheet for choosing a gender with two radio buttons and stores the choice in
 * gender as 1 or 2. onCreateContentView reads gender to preselect a button, so setCurrentGender
 * must be called before the sheet is shown. Radio changes write to gender immediately. Confirm
 * passes this builder to onAgree so the caller can read gender from it. The sheet closes only
 * through its buttons.
 */
package com.example.health.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.health.R
import com.example.health.common.dp2px
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

/**
 * 底部选择性别dialog
 */
class GenderBottomSheetDialog(context: Context) :
    QMUIBottomSheetBaseBuilder<GenderBottomSheetDialog>(context) {

    /**
     * 1 selects manRB and any other value selects womanRB, for example 0 shows woman. The field
     * keeps 0 until the user changes the selection.
     */
    var gender: Int = 1

    /**
     * Receives the builder itself, not the gender value.
     */
    var onAgree: ((GenderBottomSheetDialog) -> Unit)? = null

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val view = mDialog.layoutInflater.inflate(R.layout.bottom_sheet_gender, null)
        val relativeLayout = view.findViewById<RelativeLayout>(R.id.rootLayout)
        relativeLayout.layoutParams.height = dp2px(360)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        view.findViewById<TextView>(R.id.noBtn).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.noBtn).setOnClickListener {
            // Cancelling skips onAgree, but gender may already hold a value the user tapped,
            // because the radio listener writes it at once.
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }


        view.findViewById<RadioGroup>(R.id.rbGroup).apply {

            // check runs before the listener is attached, so preselecting a button never rewrites
            // gender.
            check(if (gender == 1) R.id.manRB else R.id.womanRB)
        }.setOnCheckedChangeListener { _, checkedId ->
            gender = if (checkedId == R.id.manRB) 1 else 2
        }


        bottomSheet.setRadius(dp2px(20f))
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)


        this@GenderBottomSheetDialog.setSkinManager(QMUISkinManager.defaultInstance(context))

        view.findViewById<Button>(R.id.okBtn).setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            // this is the builder, so the callback reads the latest gender from it.
            onAgree?.invoke(this)
        }

        return view
    }

    fun setCurrentGender(gender: Int): GenderBottomSheetDialog {
        this.gender = gender
        return this
    }

    fun setOnAgreeClickListener(onAgree: (GenderBottomSheetDialog) -> Unit): GenderBottomSheetDialog {
        this.onAgree = onAgree
        return this
    }

}
