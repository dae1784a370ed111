/*
 * Builds a bottom sheet where the user picks a height in cm or a weight in kg on a ruler and
 * confirms it. The chained setters store gender, a starting value, the mode and a callback.
 * onCreateContentView reads these when it builds the content, so the setters must be called before
 * the sheet is created. The mode chooses the title, labels, unit and which of the two rulers is
 * visible. Both rulers feed one text view and the local finalValue, which only the OK button
 * passes on.
 */
package com.example.health.ui.view

import android.content.Context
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
import wellera.ruler.BooheeRuler
import wellera.ruler.RulerCallback

class HeightAndWeightBottomSheetDialog(context: Context) :
    QMUIBottomSheetBaseBuilder<HeightAndWeightBottomSheetDialog>(context) {
    /**
     * Receives the chosen value when OK is tapped; if setOnAgreeClickListener is never called it
     * stays null and OK only closes the sheet.
     */
    private var onAgree: ((Int) -> Unit)? = null
    /**
     * Only compared against 1: a value of 1 selects the first default in each pair below, and any
     * other value selects the second.
     */
    private var gender: Int = 1
    /**
     * Zero means no value was given, so onCreateContentView substitutes a default and writes it
     * back here.
     */
    private var currentValue: Int = 0
    private var isWeightMode: Boolean = false
    private val TAG: String = "HeightAndWeightBottomSh"
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val root = mDialog.layoutInflater
            .inflate(R.layout.bottom_sheet_height_and_weight, null)
        val rootLayout: RelativeLayout = root.findViewById(R.id.rootLayout)
        rootLayout.layoutParams.height = 405.dp2px()
        // Inflated without a parent, the root has no layout params of its own, so full width and
        // wrapped height are set here.
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val noBtn: TextView = root.findViewById(R.id.noBtn)
        noBtn.visibility = View.VISIBLE
        noBtn.setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }
        val titleTv: TextView = root.findViewById(R.id.title)
        titleTv.text =
            context.getString(if (isWeightMode) R.string.weight_change else R.string.height_change)
        val currentHeightTv: TextView = root.findViewById(R.id.currentHeightTv)
        currentHeightTv.text =
            context.getString(if (isWeightMode) R.string.current_weight else R.string.current_height)
        val unitTv: TextView = root.findViewById(R.id.unitTv)
        unitTv.text = if (isWeightMode) {
            "Kg"
        } else {
            "Cm"
        }

        val heightTv: TextView = root.findViewById(R.id.heightTv)
        // Holds the last non-zero value reported by either ruler and stays 0 until a ruler reports
        // one.
        var finalValue: Int = 0
        val heightRulerView: BooheeRuler = root.findViewById(R.id.heightRuler)
        val weightRulerView: BooheeRuler = root.findViewById(R.id.weightRuler)
        heightRulerView.visibility = if (isWeightMode) {
            View.GONE
        } else {
            View.VISIBLE
        }

        weightRulerView.visibility = if (isWeightMode) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Default scale position depends on gender (1 = male)
        if (currentValue == 0) {
            // Example: gender 2 in weight mode first gets 158, then the weight branch replaces it
            // with 57, while gender 1 in height mode ends at 170.
            currentValue = if (gender == 1) {
                170
            } else {
                158
            }
            if (isWeightMode) {
                currentValue = if (gender == 1) {
                    66
                } else {
                    57
                }
            }
        }
        bottomSheet.setOnBottomSheetShowListener {
            // The scale is set in a runnable posted after the sheet shows, so the rulers are on
            // screen when moved; both rulers get the value even though only one is visible.
            heightRulerView.post {
                heightRulerView.setCurrentScale(currentValue.toFloat())
                weightRulerView.setCurrentScale(currentValue.toFloat())
            }
        }
        heightRulerView.setCallback(object : RulerCallback {
            override fun onScaleChanging(scale: Float) {
                // toInt truncates, so 66.8 shows as 66, and a reading of 0 is skipped, leaving the
                // text and finalValue unchanged.
                val newValue = scale.toInt()
                if (newValue != 0) {
                    finalValue = newValue
                    heightTv.text = "$newValue"
                }
            }
        })
        weightRulerView.setCallback(object : RulerCallback {
            override fun onScaleChanging(scale: Float) {
                val newValue = scale.toInt()
                if (newValue != 0) {
                    finalValue = newValue
                    heightTv.text = "$newValue"
                }
            }
        })
        bottomSheet.setRadius(20f.dp2px())
        // Back presses and outside taps cannot close the sheet, so it closes only through the two
        // buttons, which turn cancelling back on before dismissing.
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)
        setSkinManager(QMUISkinManager.defaultInstance(context))
        val okBtn: Button = root.findViewById(R.id.okBtn)
        okBtn.setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            onAgree?.invoke(finalValue)
        }
        return root
    }

    fun setGender(gender: Int?): HeightAndWeightBottomSheetDialog {
        // A null argument keeps the current gender, which starts at 1.
        gender?.let { this.gender = it }
        return this
    }

    fun setCurrentValue(value: Int?): HeightAndWeightBottomSheetDialog {
        value?.let { this.currentValue = it }
        return this
    }

    fun isWeight(isWeight: Boolean): HeightAndWeightBottomSheetDialog {
        this.isWeightMode = isWeight
        return this
    }

    fun setOnAgreeClickListener(onAgree: ((Int) -> Unit)): HeightAndWeightBottomSheetDialog {
        this.onAgree = onAgree
        return this
    }
}
