/*
 * Lets the user bind a phone number to the account in two steps. The get-code button asks
 * LoginViewModel to send a verification code and, once the model's callback reports success,
 * starts a countdown that locks the button. The login button submits the number and code together
 * and closes the screen on success. Both buttons run the same isPhone check on the typed number
 * before any model call.
 */
package com.example.health.ui.activity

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
import com.example.health.common.isPhone
import com.example.health.databinding.ActivityBindPhoneBinding
import com.example.health.viewmodel.LoginViewModel

class BindPhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityBindPhoneBinding
    /**
     * ViewModelProvider returns the same LoginViewModel for this activity on every access, so both
     * click handlers share one model instance.
     */
    val model by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this))[LoginViewModel::class.java]
    }
    /**
     * binding is assigned only here, so reading it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun getRootView(): View {
        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.closeBtn.setOnClickListener { finish() }

        // A bad number is reported before an empty code, and either one stops the request.
        binding.loginBtn.setOnClickListener {
            if (!binding.phoneEt.text.toString().isPhone()){
                ToastUtil.show(this, getString(R.string.please_enter_the_correct_phone_number), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only emptiness is checked for the code, not its length or format.
            if (binding.codeEt.text.isNullOrEmpty()){
                ToastUtil.show(this, getString(R.string.please_enter_verification_code), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The toast and finish run only when bindMobile invokes this lambda.
            model.bindMobile(binding.phoneEt.text.toString(), binding.codeEt.text.toString()){
                ToastUtil.show(this, "绑定成功", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        binding.getCodeBtn.setOnClickListener {
            if (!binding.phoneEt.text.toString().isPhone()){
                ToastUtil.show(this, getString(R.string.please_enter_the_correct_phone_number), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The countdown starts inside the success callback, so a failed send leaves the button
            // enabled for a retry.
            model.getBindMobileCode(binding.phoneEt.text.toString()){
                ToastUtil.show(this, getString(R.string.send_success), Toast.LENGTH_SHORT).show()
                startCountDown()
            }
        }
    }
    /**
     * The button label is rewritten on every tick with the whole seconds left, using integer
     * division: a tick with 42,700 ms remaining shows 42. After 59 s, onFinish re-enables the
     * button and restores its label.
     */
    fun startCountDown(){
        val countDownTimer = object : CountDownTimer(59000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.getCodeBtn.text = String.format(getString( R.string.s_resend_in_seconds), (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                binding.getCodeBtn.isEnabled = true
                binding.getCodeBtn.text = getString(R.string.get_verification_code)
            }
        }

        // The button is disabled before the timer starts, so no second code request can be sent
        // while the countdown runs.
        binding.getCodeBtn.isEnabled = false
        countDownTimer.start()
        // Cancelled with the screen, so it no longer updates its views.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) countDownTimer.cancel()
        })

    }
}
