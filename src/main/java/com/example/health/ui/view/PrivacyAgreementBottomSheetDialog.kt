/*
 * Builds the consent sheet on the QMUI bottom-sheet builder. A caller registers the agree callback
 * with setOnAgreeClickListener and then calls build, which applies the BottomSheet style.
 * onCreateContentView inflates the layout, turns the two bracketed titles of the message into
 * LinkSpans and wires both buttons. Tapping a title opens WebViewActivity with that span's url.
 */
package com.example.health.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.example.health.R
import com.example.health.common.dp2px
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.ui.activity.WebViewActivity
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

/**
 * Privacy consent sheet of the first launch. Agree stores isFirst = false and runs onAgree;
 * disagree closes the sheet and the activity, so the app is left.
 */
class PrivacyAgreementBottomSheetDialog(val context: Context) :
    QMUIBottomSheetBaseBuilder<PrivacyAgreementBottomSheetDialog>(context) {

    /**
     * Null until setOnAgreeClickListener runs; agreeing without it only dismisses the sheet and
     * stores the flag.
     */
    private var onAgree: (() -> Unit)? = null

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val containerView = mDialog.layoutInflater.inflate(R.layout.bottom_sheet_privacy_policy, null)
        val content = "欢迎使用！在使用前请充分阅读并理解《用户协议》与《隐私协议》，点击同意按钮代表您已知悉并同意签署协议。"
        val spannableString = SpannableString(content)
        // The span runs from the first 《 through the first 》, and the + 1 takes the closing mark
        // in. The text must contain both marks, because indexOf gives -1 when a mark is missing.
        spannableString.setSpan(LinkSpan("https://www.app-docs.example/user_agreement.html"),
            content.indexOf('《'), content.indexOf('》') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // lastIndexOf selects the second bracketed title; with only one pair, both spans would
        // cover the same title.
        spannableString.setSpan(LinkSpan("https://www.app-docs.example/private_agreement.html"),
            content.lastIndexOf('《'), content.lastIndexOf('》') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        containerView.findViewById<TextView>(R.id.contentTv).apply {
            text = spannableString
            // Without LinkMovementMethod the TextView never passes taps to its ClickableSpans; the
            // transparent highlight hides the tint a tap would leave.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        bottomSheet.setRadius(dp2px(20f))
        // A tap outside does not close the sheet (setCancelable(false) would make it unhideable, so dismiss throws).
        bottomSheet.setCanceledOnTouchOutside(false)
        setSkinManager(QMUISkinManager.defaultInstance(context))

        containerView.findViewById<Button>(R.id.agreeBtn).setOnClickListener {
            bottomSheet.dismiss()
            // The flag is written before onAgree runs, so the callback already sees isFirst as
            // false.
            MMKVUtil.instance.isFirst = false
            onAgree?.invoke()
        }
        containerView.findViewById<TextView>(R.id.noBtn).setOnClickListener {
            // After dismissing, this.context is the builder's context, not the onCreateContentView
            // parameter that shadows it; it is finished only when it is an Activity.
            bottomSheet.dismiss()
            (this.context as? Activity)?.finish()
        }
        return containerView
    }

    override fun build(): QMUIBottomSheet =
        super.build(R.style.BottomSheet)

    fun setOnAgreeClickListener(onAgree: () -> Unit): PrivacyAgreementBottomSheetDialog {
        this.onAgree = onAgree
        // Returns the builder so the call can be chained before build.
        return this
    }

    /**
     * Opens the agreement page in WebViewActivity.
     */
    private inner class LinkSpan(val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Uses the builder's context and passes the span's address as the "url" extra.
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            // Drops the underline and colours the link with start_color.
            ds.color = context.resources.getColor(R.color.start_color)
        }
    }
}
