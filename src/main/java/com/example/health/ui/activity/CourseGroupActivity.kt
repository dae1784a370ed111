/*
 * Shows a lesson group whose id comes from the groupId extra. initView attaches an observer to
 * groupDetailData before it calls getCourseGroupDetail. Each detail that arrives sets the cover,
 * the titles, the tag text and colours, the HTML description, the lesson list, the people count
 * and the start button. Both a tapped lesson and the start button lead to CourseDetailActivity.
 */
package com.example.health.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.health.base.BaseActivity
import com.example.health.common.StringUtil
import com.example.health.common.isColor
import com.example.health.databinding.ActivityCourseGroupBinding
import com.example.health.ui.adapter.NewHomeHotCourseListAdapter
import com.example.health.viewmodel.CourseGroupDetailViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class CourseGroupActivity : BaseActivity() {

    companion object {
        /**
         * Puts the id under groupId, the extra initView reads back.
         */
        fun toThis(context: Context, id: String) {
            val intent = Intent(context, CourseGroupActivity::class.java)
            intent.putExtra("groupId", id)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityCourseGroupBinding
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
            CourseGroupDetailViewModel::class.java
        )
    }

    override fun getRootView(): View {
        binding = ActivityCourseGroupBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        val courseGroupId = intent.getStringExtra("groupId")

        binding.backBtn.setOnClickListener { finish() }

        model.groupDetailData.observe(this) {
            Glide.with(this)
                .load(it.lessonGroupCoverUrlDetail)
                .into(binding.topBgImg)

            binding.titleTv.text = it.lessonGroupMainTitle
            binding.labelTv.text = it.lessonGroupTitle
            binding.descTv.text = it.lessonGroupDescribe
            binding.tagTv.text = it.labelLessonGroupName

            // isColor guards parseColor, which throws on strings it cannot read; when the check
            // fails, the layout's own text colour stays.
            if (it.labelColor.isColor()) binding.tagTv.setTextColor(Color.parseColor(it.labelColor))

            // The casts require the layout to give tagTv a ColorDrawable background and webBg a
            // QMUIRoundButtonDrawable one; any other background type throws here. One parsed
            // colour fills both.
            if (it.bgColor.isColor()) {
                val labelBg = binding.tagTv.background as ColorDrawable
                val webBg = binding.webBg.background as QMUIRoundButtonDrawable

                val color = ColorStateList.valueOf(Color.parseColor(it.bgColor))
                labelBg.color = color.defaultColor
                webBg.setBgData(color)
            }

            // The %s is replaced by the group's detail HTML, handed over as is, so a # or % in it
            // stays text.
            binding.webView.loadDataWithBaseURL(null, webContent.format(it.lessonGroupDetail), "text/html", "utf-8", null)

            // The adapter gets a copy made by toMutableList, and the click handler reads
            // it.lessonsList at the tapped position, which matches that copy item for item.
            binding.courseList.adapter =
                NewHomeHotCourseListAdapter(it.lessonsList.toMutableList()).apply {
                    setOnItemClickListener { adapter, view, position ->
                        CourseDetailActivity.toThis(this@CourseGroupActivity, it.lessonsList[position])
                    }
                }

            binding.countTv.text = StringUtil.numberFormatW(it.lessonGroupPeople)

            // Starts with the first lesson of the group; a group with no lessons starts nothing.
            binding.startBtn.setOnClickListener { _ ->
                it.lessonsList.firstOrNull()?.let { lesson -> CourseDetailActivity.toThis(this, lesson) }
            }
        }

        // Colour 0 is transparent; with the zero alpha below, whatever lies behind the view shows
        // through the page.
        binding.webView.setBackgroundColor(0) // 设置背景色

        binding.webView.background?.alpha = 0

        // The !! throws if the activity was started without groupId, though toThis always sets it.
        // The request comes after the observer is attached so that the result reaches it.
        model.getCourseGroupDetail(courseGroupId!!)
    }
}
