/*
 * A dialog asking the user to accept the user agreement and the privacy policy. Each of the two
 * bracketed titles in its text is a link that opens WebViewActivity with a page address. All views
 * are built inside show(), so every call inflates the layout and binds the spans again. The agree
 * button dismisses the dialog and then calls the listener set through setOnAgreeListener.
 */
package com.example.health.ui.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat.startActivity

import com.example.health.R
import com.example.health.ui.activity.WebViewActivity

/**
 * 用户协议弹窗
 */
@SuppressLint("ViewConstructor")
class ProtocolDialog(context: Context) : Dialog(context) {
    private var onAgree: (() -> Unit)? = null
    fun setOnAgreeListener(onAgree: () -> Unit): ProtocolDialog {
        this.onAgree = onAgree
        return this
    }


    override fun show() {
        val view: View = View.inflate(context, R.layout.dialog_protocol, null)
        // An empty ColorDrawable replaces the default window background, so only the layout's own
        // background is visible.
        window?.setBackgroundDrawable(ColorDrawable())
        window?.decorView?.layoutParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
        window?.decorView?.layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The content view has to be set before findViewById, because the lookups search the
        // dialog's content.
        setContentView(view)
        val contentTv = findViewById<TextView>(R.id.contentTv)

        val content = "请充分阅读并理解《用户协议》与《隐私协议》，点击同意按钮代表您已知悉并同意签署协议。"
        val spannableString = SpannableString(content)
        // The range from the first 《 to just past the first 》 covers the first title, brackets
        // included. If the sentence is edited, these indexes move with it.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                val intentUrl = Intent(context, WebViewActivity::class.java)
                // The page address is passed to the activity under the "url" key.
                intentUrl.putExtra(
                    "url",
                    "https://www.app-docs.example/user_agreement.html"
                )
                startActivity(context, intentUrl, null)

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                // Links are coloured with start_color and drawn without an underline.
                ds.color = context.resources.getColor(R.color.start_color)
            }
        }, content.indexOf("《"), content.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // The range from the last 《 to just past the last 》 covers the second title. This relies
        // on the text having exactly two bracketed titles.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {

                    val intentUrl = Intent(context, WebViewActivity::class.java)
                    intentUrl.putExtra(
                        "url",
                        "https://www.app-docs.example/private_agreement.html "
                    )
                    startActivity(context, intentUrl, null)

                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = context.resources.getColor(R.color.start_color)
                }
            },
            content.lastIndexOf('《'),
            content.indexOfLast { it == '》' } + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentTv.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would not receive taps. The transparent
        // highlight colour below hides the press highlight on the link.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        contentTv.highlightColor =
            Color.TRANSPARENT
        findViewById<Button>(R.id.agreeBtn).setOnClickListener {
            dismiss()
            onAgree?.invoke()
        }
        // super.show is called last, so the dialog only appears once its content and listeners are
        // bound.
        super.show()
    }
}
