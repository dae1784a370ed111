/*
 * Shows the outcome of the matching questionnaire: score, age, BMI and the recommended lesson
 * group with its HTML detail and course list. On every resume it first sends non-logged-in users
 * to login and stops. Otherwise it either submits the answers carried in the intent extras, or
 * fetches the last saved result when isQuery is true. The observer registered in initView fills
 * the views from the result and marks the user as matched. The rematch buttons open a confirmation
 * dialog that restarts the questionnaire.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Parcelable
import android.os.Bundle
import android.view.View
import com.example.health.base.BaseActivity
import com.example.health.common.EventHelper
import com.example.health.common.StringUtil
import com.example.health.common.UserManager
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.databinding.ActivityQaResultNewBinding
import com.example.health.ui.adapter.NewHomeHotCourseListAdapter
import com.example.health.ui.view.HomeMatchBottomSheetDialog
import com.example.health.viewmodel.QAResultViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

class NewQAResultActivity : BaseActivity() {
    lateinit var binding: ActivityQaResultNewBinding

    // HTML page wrapper for the lesson group detail
    private val webContent = """
    <!DOCTYPE html>
<html lang="en">
<head>
<meta charset="UTF-8">
<meta http-equiv="X-UA-Compatible" content="IE=edge">
<meta name="viewport" content="width=device-width, initial-scale=1.0">
</head>
<body>
%s
</body>
</html>
""".trimIndent()

    val model by lazy {
        ViewModelProvider(this, BaseViewModelFactory(this)).get(QAResultViewModel::class.java)
    }

    /**
     * False by default, so an intent without the extra is treated as a new submission.
     */
    private fun isQuery(): Boolean {
        return intent.getBooleanExtra("isQuery", false)
    }

    override fun getRootView(): View {
            // The status bar is made translucent before the layout is inflated.
            QMUIStatusBarHelper.translucent(this)
            binding = ActivityQaResultNewBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun onResume() {
        super.onResume()
        // Returning here means no submission or query is made until the user is logged in.
        if (!UserManager.getInstance().isLogin) {
            UserManager.getInstance().toLoginActivity(this)
            return
        }

        // This runs on every resume, not just the first one, so the submit or fetch is repeated
        // each time.
        if (!isQuery()) {
            val optionList: ArrayList<Parcelable>? =
                intent.getParcelableArrayListExtra("optionList")
            // Without an option list, submit mode sends nothing and the screen stays empty.
            if (optionList != null) {
                val sex = intent.getStringExtra("sex")
                val birthday = intent.getStringExtra("birthday")
                val height = intent.getStringExtra("height")
                val weight = intent.getStringExtra("weight")
                model.newQuestionPoint(optionList, sex, birthday, height, weight)
            }
        } else {
            model.getLastQuestionPointNew()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.rematchBtn.setOnClickListener {
            rematch()
        }
        binding.rematchBtn2.setOnClickListener {
            rematch()
        }
        model.newResultData.observe(this) {

            // Any result, new or queried, sets is_match to 1 in the saved user.
            val user = UserManager.getInstance().currentUser
            if (user != null) {
                user.user?.is_match = 1
                UserManager.getInstance().updateUser(user)
            }

            // The home data event is posted only for a fresh submission.
            if (!isQuery()) {
                EventBus.getDefault().post(HomeGetDataEvent())
            }
            binding.titleTv.text = it.lessonGroup.lessonGroup?.lessonGroupMainTitle
            binding.descTv.text = it.lessonGroup.lessonGroup?.lessonGroupTitle
            binding.scoreTv.text = it.point.toString()
            binding.ageTv.text = it.age.toString()
            binding.ageDescTv.text = it.ageMsg
            binding.bmiTv.text = it.bmi.toString()
            binding.bmiDescTv.text = it.bmiMsg
            binding.progressBar.setValue(it.point)
            binding.countTv.text =
                StringUtil.numberFormat(it.lessonGroup.lessonGroup!!.lessonGroupPeople) + "人参加了计划"
            // The empty mime type and encoding arguments leave the WebView defaults in place.
            binding.webView.loadData(
                String.format(
                    webContent,
                    it.lessonGroup.lessonGroup!!.lessonGroupDetail
                ), "", ""
            )
            // One mutable copy is shared by the adapter and both click handlers, so positions line
            // up.
            val courseList = it.lessonGroup.lessons.toMutableList()
            val adapter = NewHomeHotCourseListAdapter(courseList)
            adapter.setOnItemClickListener { _, _, position ->
                CourseDetailActivity.toThis(this, courseList[position])
            }
            binding.startBtn.setOnClickListener {
                // Start opens the first course of the recommended group.
                CourseDetailActivity.toThis(this, courseList[0])
            }
            binding.courseList.adapter = adapter


        }
        // A transparent background lets the layout behind show through the HTML page.
        binding.webView.setBackgroundColor(0)
        binding.webView.background?.alpha = 0
    }


    private fun rematch() {
        // The analytics event is logged on each tap, even if the dialog is then dismissed.
        EventHelper.UMengEvent("Result_Reset_Test")
        HomeMatchBottomSheetDialog(this).setOnAgreeClickListener {
            // The questionnaire is reopened and this screen is closed only after the user agrees.
            startActivity(Intent(this, QAActivity::class.java))
            finish()
        }
            .build()
            .show()
    }
}
