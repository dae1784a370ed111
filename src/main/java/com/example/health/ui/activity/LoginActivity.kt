/*
 * Runs a login screen that offers phone-and-code login and, optionally, guest login. Click
 * handlers check the phone number format and the agreement checkbox before calling LoginViewModel.
 * When the box is unticked, a ProtocolDialog lets the user agree and then resumes the action.
 * Login results arrive through model.loginResult, which records the user with UserManager and
 * closes the screen. The code button starts a 59-second countdown that keeps it disabled and is
 * cancelled when the activity is destroyed.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.common.isPhone
import com.example.health.databinding.ActivityLoginBinding
import com.example.health.ui.view.ProtocolDialog
import com.example.health.viewmodel.LoginViewModel

class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginBinding
    /**
     * The ViewModel is created on first access through BaseActivity's factory, bound to this
     * activity.
     */
    val model: LoginViewModel by lazy {
        ViewModelProvider(
            this,
            BaseActivity.BaseViewModelFactory(this)
        ).get(LoginViewModel::class.java)
    }

    override fun getRootView(): View {
        // initView and startCountDown both read binding, so this assignment must happen before
        // either of them runs.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The guest button shows unless the caller passes showGuest=false, since the default is
        // true.
        val showGuest = intent.getBooleanExtra("showGuest",true)
        binding.guestLogin.visibility = if (showGuest) View.VISIBLE else View.GONE

        binding.closeBtn.setOnClickListener { finish() }

        // The checks run in order: phone format first, then agreement. Only when both pass is
        // mobileLogin called, with the code field passed as typed and not checked here.
        binding.loginBtn.setOnClickListener {
            if (!binding.phoneEt.text.toString().isPhone()) ToastUtil.show(
                this,
                getString(R.string.please_enter_the_correct_phone_number),
                Toast.LENGTH_SHORT
            )
                .show()
            else if (!binding.checkbox.isChecked) {
                ToastUtil.show(this, getString(R.string.please_tick_the_agree_button), Toast.LENGTH_SHORT).show()
                ProtocolDialog(this).setOnAgreeListener {
                    binding.checkbox.isChecked = true
                    // performClick reruns the whole handler. The phone is checked again and, with
                    // the box now ticked, the click reaches mobileLogin.
                    binding.loginBtn.performClick()
                }.show()
            } else model.mobileLogin(binding.phoneEt.text.toString(), binding.codeEt.text.toString())
        }

        binding.guestLogin.setOnClickListener {

            if (!binding.checkbox.isChecked) {
                ToastUtil.show(this, getString(R.string.please_tick_the_agree_button), Toast.LENGTH_SHORT).show()
                ProtocolDialog(this).setOnAgreeListener {
                    binding.checkbox.isChecked = true
                    // Guest login needs only the agreement, so the dialog calls guestLogin
                    // directly instead of re-clicking.
                    model.guestLogin()
                }.show()
            }else{
                model.guestLogin()
            }

        }

        // Each value emitted is passed to loginSuccess, and then the screen finishes.
        model.loginResult.observe(this) {
            UserManager.getInstance().loginSuccess(this,it)
            finish()
        }

        binding.getCodeBtn.setOnClickListener {
            if (binding.phoneEt.text.toString().isPhone()) {
                // The toast and the countdown start only when getCode invokes this lambda, so the
                // button stays enabled until then.
                model.getCode(binding.phoneEt.text.toString()) {
                    ToastUtil.show(this, getString(R.string.send_success), Toast.LENGTH_SHORT).show()
                    startCountDown()
                }
            } else {
                ToastUtil.show(this, getString(R.string.please_enter_the_correct_phone_number), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.protocolTv.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java).apply {
                putExtra("url", "https://agreements.example/k_user_agreement.html")
            }
            startActivity(intent)
        }

        binding.policyTv.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java).apply {
                putExtra("url", "https://agreements.example/k_private_agreement.html ")
            }
            startActivity(intent)
        }
    }

    private fun startCountDown() {
        // The timer runs 59000 ms and ticks every 1000 ms. Integer division truncates, so 58700 ms
        // remaining shows 58.
        val countDownTimer = object : CountDownTimer(59 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.getCodeBtn.text =
                    String.format(getString(R.string.s_resend_in_seconds), (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                binding.getCodeBtn.isEnabled = true
                binding.getCodeBtn.text = getString(R.string.get_verification_code)
            }
        }
        // The button stays disabled while counting, which stops a second send and a second timer.
        // onFinish re-enables it and restores its label.
        binding.getCodeBtn.isEnabled = false
        countDownTimer.start()
        // Cancelled with the screen, so it no longer updates its views.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) countDownTimer.cancel()
        })
    }

    private fun oneKeyLoginSuccess(token: String) {
        model.oneKeyLogin(token)
    }

    private fun oneKeyLoginFailed(msg: String) {
        // The toast shows a fixed message with msg appended in parentheses.
        ToastUtil.show(this, "当前网络环境不支持一键登录，请使用验证码登录(${msg})")
    }

}
