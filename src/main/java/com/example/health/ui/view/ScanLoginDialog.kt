/*
 * Shows a login prompt that can't be dismissed by the back button or an outside touch, only
 * through its underlined close link. Callbacks are stored by chainable setters and read at click
 * time, so they may be set any time before a tap. The login button runs its callback without
 * closing the dialog. The close link dismisses, then runs its callback. Each show inflates the
 * layout again and starts its Lottie animation after the dialog is on screen.
 */
package com.example.health.ui.view

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.example.health.R
import com.qmuiteam.qmui.layout.QMUIButton

class ScanLoginDialog(context: Context) : Dialog(context) {

    private var loginAction: (() -> Unit)? = null
    private var closeAction: (() -> Unit)? = null

    fun setLoginAction(action: () -> Unit): ScanLoginDialog {
        loginAction = action
        return this
    }

    fun setCloseAction(action: () -> Unit): ScanLoginDialog {
        closeAction = action
        return this
    }

    override fun show() {
        val view = View.inflate(context, R.layout.dialog_scan_login, null)
        window?.decorView?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.decorView?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A ColorDrawable built with no color is transparent, so only the layout's own background
        // shows.
        window?.setBackgroundDrawable(ColorDrawable())
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val loginBtn = findViewById<QMUIButton>(R.id.loginBtn)
        val closeBtn = findViewById<TextView>(R.id.closeBtn)
        // Assignment replaces all existing paint flags with the underline flag alone.
        closeBtn.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        loginBtn.setOnClickListener {
            loginAction?.invoke()
        }
        closeBtn.setOnClickListener {
            dismiss()
            closeAction?.invoke()
        }
        super.show()
        // Posting defers playback until the dialog's views are attached and shown.
        closeBtn.post {
            val lottieView = findViewById<LottieAnimationView>(R.id.lottieView)
            lottieView.playAnimation()
        }
    }

}
