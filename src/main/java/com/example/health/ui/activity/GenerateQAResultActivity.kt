/*
 * Keeps the questionnaire answers and profile values from the launching intent and offers two
 * exits: viewing the result in NewQAResultActivity or retaking the questionnaire in QAActivity.
 * Viewing requires login. When the user is logged out, the view button opens login and sets a
 * flag, and onResume forwards to the result once the user comes back logged in. Every exit starts
 * the next screen with the same extras and finishes this one.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.health.base.BaseActivity
import com.example.health.common.UserManager
import com.example.health.data.entity.QuestionOption
import com.example.health.databinding.ActivityGenerateQaResultBinding
import java.util.ArrayList

class GenerateQAResultActivity : BaseActivity() {
    lateinit var binding: ActivityGenerateQaResultBinding

    var sex: String? = null
    var birthday: String? = null
    var height: String? = null
    var weight: String? = null
    /**
     * Set only when the view button sends a logged-out user to login, so the resume that follows
     * creation never forwards.
     */
    var isToLogin = false
    /**
     * Assigned in initView. onResume reads it only after isToLogin is set, which can happen only
     * after initView has run.
     */
    lateinit var optionList: ArrayList<QuestionOption>

    override fun getRootView(): View {
        binding = ActivityGenerateQaResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both conditions are needed. Returning from login still logged out keeps the user here,
        // and an ordinary resume does nothing.
        if (isToLogin && UserManager.getInstance().isLogin()) {
            val intent = Intent(this, NewQAResultActivity::class.java)
            intent.putParcelableArrayListExtra("optionList", optionList)
            intent.putExtra("sex", sex)
            intent.putExtra("birthday", birthday)
            intent.putExtra("height", height)
            intent.putExtra("weight", weight)
            startActivity(intent)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        sex = intent.getStringExtra("sex")
        birthday = intent.getStringExtra("birthday")
        height = intent.getStringExtra("height")
        weight = intent.getStringExtra("weight")

        // The !! throws if the launching intent carries no "optionList" extra.
        optionList = intent.getParcelableArrayListExtra<QuestionOption>("optionList")!!
        binding.viewResultBtn.setOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                isToLogin = true
                UserManager.getInstance().toLoginActivity(this)
                return@setOnClickListener
            }

            val intent = Intent(this, NewQAResultActivity::class.java)
            intent.putParcelableArrayListExtra("optionList", optionList)
            intent.putExtra("sex", sex)
            intent.putExtra("birthday", birthday)
            intent.putExtra("height", height)
            intent.putExtra("weight", weight)
            startActivity(intent)
            finish()
        }

        binding.againBtn.setOnClickListener {
            // Retaking passes the four profile values but not optionList.
            val intent = Intent(this, QAActivity::class.java)
            intent.putExtra("sex", sex)
            intent.putExtra("birthday", birthday)
            intent.putExtra("height", height)
            intent.putExtra("weight", weight)
            startActivity(intent)
            finish()
        }
    }
}
