/*
 * Shows one lesson's detail page for a course id passed as a string extra. initView attaches an
 * observer to the view model's courseDetailData before it calls getCourseDetail. Each detail that
 * arrives refreshes the texts, the cover image, the tag, part and recommendation lists, the HTML
 * body and the VIP mask, and binds the start button to that detail again. planStatus is shared
 * between that observer and the add button, which switches between joining and leaving the plan
 * through the view model. onResume hides the mask once the user is VIP, for example after coming
 * back from the pay page.
 */
package com.example.health.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.health.base.BaseActivity
import com.example.health.common.EventHelper
import com.example.health.common.UserManager
import com.example.health.data.entity.HighTrainData
import com.example.health.data.entity.HighTrainStepData
import com.example.health.data.entity.Lesson
import com.example.health.databinding.ActivityCourseDetailBinding
import com.example.health.ui.adapter.CourseChildListAdapter
import com.example.health.ui.adapter.CourseItemListAdapter
import com.example.health.ui.adapter.CourseTagListAdapter
import com.example.health.viewmodel.CourseDetailViewModel

class CourseDetailActivity : BaseActivity() {

    companion object {
        /**
         * Both overloads put the id under the same courseId extra as a string, which is the extra
         * initView reads back.
         */
        fun toThis(context: Context, course: Lesson) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("courseId", course.id.toString())
            context.startActivity(intent)
        }

        fun toThis(context: Context, courseId: Int) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("courseId", courseId.toString())
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in getRootView; because it is lateinit, any read before that call throws.
     */
    lateinit var binding: ActivityCourseDetailBinding
    /**
     * The single %s in the body receives the lesson's HTML through format.
     */
    private val webContent = """    <!DOCTYPE html>
<html lang="en">
<head>
<meta charset="UTF-8">
<meta http-equiv="X-UA-Compatible" content="IE=edge">
<meta name="viewport" content="width=device-width, initial-scale=1.0">
</head>
<body>
%s
</body>
</html>"""

    val model by lazy {
        ViewModelProvider(this, BaseViewModelFactory(this)).get(
            CourseDetailViewModel::class.java
        )
    }
    /**
     * 0 means the lesson is not in the plan and any other value means it is, which matches the
     * button label chosen from isJoin. Until the first detail arrives it holds 1, so a tap on the
     * add button takes the removal branch.
     */
    var planStatus = 1

    override fun getRootView(): View {
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Both toThis overloads always set this extra; if it is missing, the !! before
        // getCourseDetail throws.
        val courseId = intent.getStringExtra("courseId")
        EventHelper.UMengEvent("Count_Lesson_Detail_Page", "Lesson_Id", courseId)

        binding.backBtn.setOnClickListener { finish() }

        model.courseDetailData.observe(this) {
            binding.titleTv.text = it.courseDetail.lessonTitle

            binding.labelTv.text = it.courseDetail.lessonTitleDeputy
            binding.descTv.text = it.courseDetail.lessonDescribe

            binding.readyTv.text = it.courseDetail.lessonSportPrepare
            binding.equipTv.text = it.courseDetail.lessonSuggestPrepare

            Glide.with(this)
                .load(it.courseDetail.lessonCoverUrlDetail)
                .into(binding.topBgImg)

            // A level of 2 shows as K2.
            binding.levelTv.text = "K${it.courseDetail.lessonLevel}"

            binding.durationTv.text = "${it.courseDetail.exerciseCountTime / 60}"

            binding.countTv.text = it.courseDetail.peopleNumber.toString()

            binding.tagList.adapter = CourseTagListAdapter(it.courseDetail.labelLessonName.toMutableList())

            val partList = it.partList
            // The same partList later becomes the step list handed to the training screen, so its
            // items are HighTrainStepData.
            binding.courseItemList.adapter = CourseItemListAdapter(partList.toMutableList())

            val recommendList = it.recommendList.toMutableList()
            // The click handler indexes recommendList, the same list object the adapter was built
            // with, and opens a new detail page for that lesson on top of this one.
            binding.recommendList.adapter =
                CourseChildListAdapter(recommendList).apply {
                    setOnItemClickListener { adapter, view, position ->
                        toThis(this@CourseDetailActivity, recommendList[position])
                    }
                }

            // VIP lessons stay covered for users without VIP
            binding.maskView.isVisible = it.courseDetail.lessonIsVip == 1 && !UserManager.getInstance().isVip()

            // The content comes from the server and is handed over as is, so a # or % in it stays
            // text.
            binding.webView.loadDataWithBaseURL(null, webContent.format(it.courseDetail.lessonDetail), "text/html", "utf-8", null)

            // The label and planStatus both come from isJoin, so an isJoin of 0 shows the join
            // label and sets planStatus to 0.
            binding.addBtn.text = if (it.courseDetail.isJoin == 0) "加入计划" else "移出计划"
            planStatus = it.courseDetail.isJoin

            // Registered again on every emission, so the captured it is always the latest detail.
            // The VIP check reads the user's state at click time, so a purchase made after the
            // page loaded lets the workout start without a reload.
            binding.startBtn.setOnClickListener { v ->
                EventHelper.UMengEvent("Touch_Lesson_Detail_Start_Workout")
                if (it.courseDetail.lessonIsVip == 1 && !UserManager.getInstance().isVip()) {
                    startActivity(
                        Intent(
                            this,
                            PayWebActivity::class.java
                        )
                    )
                    return@setOnClickListener
                }
                val intent = Intent(this, HighTrainActivity::class.java)
                // The steps are sent as a parcelable list, and the lesson id and title go as a
                // HighTrainData under train.
                intent.putParcelableArrayListExtra("stepList", ArrayList<HighTrainStepData>().apply {
                    addAll(partList)
                })
                intent.putExtra(
                    "train",
                    HighTrainData(lessonId = it.courseDetail.id, lessonName = it.courseDetail.lessonTitle)
                )
                startActivity(intent)
            }
        }
        // Set once, outside the observer, because opening the pay page does not depend on the
        // loaded lesson.
        binding.maskView
            .setOnClickListener { startActivity(Intent(this, PayWebActivity::class.java)) }

        // Colour 0 is fully transparent; together with the zero alpha below, it lets whatever lies
        // behind the view show through the HTML.
        binding.webView.setBackgroundColor(0) // 设置背景色

        // The wide viewport makes the template's viewport meta tag apply, and zoom lets the user
        // scale the content.
        binding.webView.settings.apply {
            useWideViewPort = true
            setSupportZoom(true)
        }
        binding.webView.background?.alpha = 0

        // Called after the observer is attached so that the result is delivered to it.
        model.getCourseDetail(courseId!!)

        // The label and planStatus change only inside the callbacks given to the view model, not
        // at tap time, so the next tap picks the branch that matches the last change that
        // completed.
        binding.addBtn.setOnClickListener {
            if (planStatus == 0) model.addSelfCourse(courseId) {
                EventHelper.UMengEvent("Touch_Join_Lesson")
                binding.addBtn.text = "移出计划"
                planStatus = 1
            }
            else model.delSelfCourse(courseId) {
                binding.addBtn.text = "加入计划"
                planStatus = 0
            }
        }
    }

    override fun onResume() {
        // This only hides the mask; the mask is shown again only when a later detail arrives and
        // the observer sets it.
        if (UserManager.getInstance().isVip()) binding.maskView.visibility = View.GONE
        super.onResume()
    }
}
