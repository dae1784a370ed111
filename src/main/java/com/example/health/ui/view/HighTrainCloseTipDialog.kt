/*
 * Builds a bottom sheet with three buttons that back presses and outside taps cannot close. Each
 * button logs its own event name and dismisses the sheet. The two no buttons then run the stored
 * close block, while the OK button only dismisses.
 */
package com.example.health.ui.view

import android.content.Context
import android.view.View
import android.widget.Button
import com.example.health.R
import com.example.health.common.EventHelper
import com.example.health.common.dp2px
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

class HighTrainCloseTipDialog(context: Context) :
    QMUIBottomSheetBaseBuilder<MyBottomSheetDialog>(context) {
    /**
     * Run after dismissal by either no button. It can be assigned directly or through
     * setCloseBlock, and when it is null nothing runs.
     */
    var block: (() -> Unit)? = null
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        bottomSheet.setRadius(30f.dp2px())
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)

        val root = mDialog.layoutInflater
            .inflate(R.layout.bottom_sheet_high_train_close_tip, null)
        val noBtn2Tv = root.findViewById<Button>(R.id.noBtn2)
        val noBtnTv = root.findViewById<Button>(R.id.noBtn)
        val okBtnTv = root.findViewById<Button>(R.id.okBtn)

        noBtn2Tv.setOnClickListener {
            EventHelper.UMengEvent("Sport_Too_Hard")
            // Cancelling is turned back on before dismiss, and the block runs only after the sheet
            // is dismissed.
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            block?.invoke()
        }

        noBtnTv.setOnClickListener {
            EventHelper.UMengEvent("Sport_Just_Look")
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            block?.invoke()
        }

        // Unlike the two no buttons, this path never calls block, so the caller is not told.
        okBtnTv.setOnClickListener {
            EventHelper.UMengEvent("GoBack_Sport")
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }
        return root
    }

    fun setCloseBlock(block: () -> Unit): HighTrainCloseTipDialog {
        this.block = block
        return this
    }
}
