/*
 * Builds a QMUI bottom sheet where the user picks a birthday on a MyBirthdayWheelView and gets the
 * result back as a string. The chainable setters only store options in fields. onCreateContentView
 * reads those fields when the sheet is built, so the setters must be called before the sheet is
 * shown. The sheet cannot be cancelled from outside, so only the cancel and confirm buttons close
 * it, and only confirm calls onAgree.
 */
package com.example.health.ui.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.health.R
import com.example.health.common.dp2px
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import java.text.SimpleDateFormat

/**
 * 底部选择生日dialog
 */
class BirthdayBottomSheetDialog(context: Context) :
    QMUIBottomSheetBaseBuilder<BirthdayBottomSheetDialog>(context) {

    /**
     * Date to preselect on the wheel, in the form yyyy-MM-dd, for example "1990-05-12"; null or
     * empty leaves the wheel at its own default.
     */
    private var currentDate: String? = null

    private var showDay: Boolean = true

    private var showToday: Boolean = true

    private var titleText: String? = null

    /**
     * Called once after confirm with the wheel's time string; when null, confirm just closes the
     * sheet.
     */
    var onAgree: ((String) -> Unit)? = null


    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val view = mDialog.layoutInflater.inflate(R.layout.bottom_sheet_birthday, null)
        val relativeLayout = view.findViewById<RelativeLayout>(R.id.rootLayout)
        // Fixes the root height at 405 dp, converted to pixels for the screen density.
        relativeLayout.layoutParams.height = dp2px(405)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        view.findViewById<TextView>(R.id.noBtn).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.noBtn).setOnClickListener {
            // Turns cancelability back on, since it is switched off further down while the content
            // is built; onAgree is not called on this path.
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }

        titleText?.let {
            view.findViewById<TextView>(R.id.title).text = it
        }

        val birthdayWheelView = view.findViewById<MyBirthdayWheelView>(R.id.birthdayView)
        if (showToday){
            birthdayWheelView.showToday()
        }
        birthdayWheelView.showDay(showDay)
        // 时间不为空时设置到滚轮上
        if (currentDate != null && !TextUtils.isEmpty(currentDate)) {
            // parse throws ParseException when the string does not match yyyy-MM-dd, and nothing
            // here catches it, so a malformed date makes building the sheet fail.
            val date = SimpleDateFormat("yyyy-MM-dd").parse(currentDate)
            birthdayWheelView.setDate(date)
        }

        bottomSheet.setRadius(dp2px(20f))
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)


        this@BirthdayBottomSheetDialog.setSkinManager(QMUISkinManager.defaultInstance(context))

        view.findViewById<Button>(R.id.okBtn).setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            // The sheet is dismissed before the callback runs, and the string's format is whatever
            // MyBirthdayWheelView.getTime returns.
            onAgree?.invoke(birthdayWheelView.getTime())
        }

        return view
    }

    fun setDate(date: String?): BirthdayBottomSheetDialog {
        this.currentDate = date
        return this
    }

    fun showToday(isShowToday: Boolean): BirthdayBottomSheetDialog {
        this.showToday = isShowToday
        return this
    }

    fun setTitle(title: String): BirthdayBottomSheetDialog {
        this.titleText = title
        return this
    }


    fun isShowDay(isShowDay: Boolean): BirthdayBottomSheetDialog {
        this.showDay = isShowDay
        return this
    }


    fun setOnAgreeClickListener(onAgree: (String) -> Unit): BirthdayBottomSheetDialog {
        this.onAgree = onAgree
        return this
    }

}
