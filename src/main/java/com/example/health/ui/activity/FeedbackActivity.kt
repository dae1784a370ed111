/*
 * Collects a contact value and feedback text and submits both through FeedbackViewModel.send. The
 * contact field is prefilled with the logged-in user's mobile number when one exists. Submission
 * is refused with a toast while either field is empty. The callback given to send shows a success
 * toast and closes the screen.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.base.BaseActivity
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.databinding.ActivityFeedbackBinding
import com.example.health.viewmodel.FeedbackViewModel

class FeedbackActivity : BaseActivity() {

    lateinit var binding: ActivityFeedbackBinding

    /**
     * The view model is built lazily on first access, and in this class that access happens only
     * in the submit handler.
     */
    val model: FeedbackViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModelFactory(this)
        )[FeedbackViewModel::class.java]
    }

    override fun getRootView(): View {
        // binding is assigned here, and initView and the click handlers read it, so they rely on
        // this having run first.
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().currentUser?.user?.mobile?.let {
                binding.contactTv.setText(it)
            }
        }

        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.btnSubmit.setOnClickListener {
            // isNullOrEmpty accepts whitespace-only input, so a contact of " " passes this check.
            if (binding.contactTv.text.isNullOrEmpty()) {
                ToastUtil.show(this, "请输入联系方式")
                return@setOnClickListener
            }

            if (binding.contentTv.text.isNullOrEmpty()) {
                ToastUtil.show(this, "请输入您的意见")
                return@setOnClickListener
            }

            // The trailing lambda is the success callback handed to send, and send decides when it
            // is invoked.
            model.send(
                binding.contactTv.text.toString(),
                binding.contentTv.text.toString(),
            ) {
                ToastUtil.show(this, "提交成功")
                finish()
            }
        }
    }
}
