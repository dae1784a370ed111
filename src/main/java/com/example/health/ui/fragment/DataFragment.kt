/*
 * Shows the health data tab: totals, the user's own courses, a ranking, two charts and a calendar
 * with marked exercise days. onResume picks the logged-in or guest loaders on DataViewModel, and
 * pull-to-refresh repeats them. initView registers observers on the view model's LiveData. Each
 * new DataPageBean rebuilds the lists and redraws the spline and column charts, and each
 * exercise-log result re-marks the calendar. currentType is shared state: the week/month tabs set
 * it, and initLineChartView reads it to choose which map and log to plot.
 */
package com.example.health.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.health.R
import com.example.health.base.BaseFragment
import com.example.health.common.EventHelper
import com.example.health.common.TimeHelper
import com.example.health.common.UserManager
import com.example.health.data.entity.DataPageBean
import com.example.health.data.event.TabChangeEvent
import com.example.health.databinding.FragmentDataBinding
import com.example.health.ui.activity.CourseDetailActivity
import com.example.health.ui.activity.PelvicFloorMusclesHistoryActivity
import com.example.health.ui.activity.PelvicFloorMusclesTestActivity
import com.example.health.ui.activity.TrainHistoryActivity
import com.example.health.ui.adapter.DataCourseListAdapter
import com.example.health.ui.adapter.RankListAdapter
import com.example.health.viewmodel.DataViewModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartVerticalAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AADataElement
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptionsConstructor
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import com.github.aachartmodel.aainfographics.aatools.AALinearGradientDirection
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DataFragment : BaseFragment() {

    companion object {

        /**
         * A custom getter, so each read of instance builds a new DataFragment rather than
         * returning a shared one.
         */
        val instance: DataFragment get() = DataFragment()
    }


    /**
     * Assigned in getRootView, so it must not be read before the base class inflates the view.
     */
    lateinit var binding: FragmentDataBinding

    override fun getRootView(): View {
        binding = FragmentDataBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * Built on first use with the base factory and scoped to this fragment, so it lives as long as
     * the fragment, not just its view.
     */
    val model: DataViewModel by lazy {
        ViewModelProvider(
            this,
            BaseFragment.BaseViewModelFactory(this)
        )[DataViewModel::class.java]
    }

    /**
     * Week/month mode for the spline chart, taken from the tab position plus one, so tab 0 gives 1
     * (week) and tab 1 gives 2 (month).
     */
    private var currentType: Int = 1//1周 2月

    var isFirst: Boolean = true

    /**
     * Reloads on every resume so that logging in or out elsewhere takes effect when the tab is
     * shown again.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.instance.isLogin()) {
            // isFirst is true until the first onResume ends, so onResume passes true on the first
            // load and false afterwards.
            model.getData(lifecycleScope, isFirst)
            // The month argument is zero-padded to "year-MM", so a selected month of 3 is sent as
            // "03".
            model.getMyExerciseLog(
                lifecycleScope,
                "${binding.calendarView.selectedCalendar.year}-${
                    String.format(
                        "%02d",
                        binding.calendarView.selectedCalendar.month
                    )
                }"
            )
            // Set again on each logged-in resume, so swiping to another month fetches that month's
            // log.
            binding.calendarView.setOnMonthChangeListener { year, month ->
                model.getMyExerciseLog(
                    lifecycleScope,
                    "$year-${String.format("%02d", month)}"
                )
            }
        } else {
            binding.calendarView.clearSchemeDate()
            // The month listener of a login no longer loads logs.
            binding.calendarView.setOnMonthChangeListener(null)
            model.getNoLoginData(lifecycleScope, isFirst)
        }
        isFirst = false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Fills the summary and both lists; a second observer on the same LiveData draws the
        // charts.
        model.data.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            // countTime is in seconds and toMinutes truncates: 150 s gives "2" and 59 s gives "0".
            // Any result of zero or less shows "0".
            binding.totalDurationTv.text =
                TimeUnit.SECONDS.toMinutes(it.countTime.toLong())
                    .let {
                        if (it > 0) {
                            it.toString()
                        } else {
                            "0"
                        }
                    }
            binding.totalDaysTv.text = it.countDay.toString()
            binding.totalCourseTv.text = it.courseCount.toString()
            // A missing lesson list is replaced with an empty one, so the adapter is always given
            // a list and clears old rows.
            if (it.lessonList.isNullOrEmpty()) {
                it.lessonList = arrayListOf()
            }
            // The adapter, the delete handler and the click handler all share this copy, so
            // removals keep row positions in step with the adapter.
            val list = it.lessonList!!.toMutableList()
            // A new adapter is built for every emission, which drops any earlier deletions' local
            // state.
            val adapter = DataCourseListAdapter(list)
            adapter.addChildClickViewIds(R.id.delBtn)
            adapter.setOnItemChildClickListener { _, view, i ->
                when (view.id) {
                    R.id.delBtn -> {
                        val item = list[i]
                        // The server deletion runs first; the local row is removed only in the
                        // success callback.
                        model.delSelfCourse(
                            lifecycleScope,
                            item.id.toString()
                        ) {
                            // Runs only in the callback passed to delSelfCourse; the row is found
                            // again, since an earlier delete may have moved it.
                            val index = list.indexOf(item)
                            list.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                    }
                }
            }
            // Opens the course detail for the tapped row after logging the tap event.
            adapter.setOnItemClickListener { _, _, i ->
                EventHelper.UMengEvent("Touch_Data_Lesson")
                CourseDetailActivity.toThis(requireContext(), list[i])
            }
            binding.courseList.adapter = adapter
            // The first rank entry is the champion shown in the header; the whole list, champion
            // included, goes into the rank list.
            if (!it.rankList.isNullOrEmpty()) {
                binding.championNicknameTv.text = it.rankList!![0].name
                binding.championTimeTv.text =
                    String.format(getString(R.string.average_s), TimeHelper.secondToHMS(it.rankList!![0].averageSecond))
                binding.rankList.adapter = RankListAdapter(it.rankList!!.toMutableList())
                // The avatar is loaded only when the champion has an image, so a null image leaves
                // the current drawable in place.
                if (it.rankList!![0].img != null) {
                    Glide.with(this)
                        .load(it.rankList!![0].img)
                        .placeholder(R.drawable.default_avatar)
                        .into(binding.championAvatar)
                }
            }
        }
        binding.addCourseBtn.setOnClickListener {
            EventHelper.UMengEvent("Touch_Add_More_Lesson")
            // Posts a tab-change event with index 1 for whoever listens on the default EventBus to
            // switch tabs.
            EventBus.getDefault().post(TabChangeEvent(1))
        }

        binding.showMoreTrainLogBtn.setOnClickListener {
            startActivity(Intent(requireContext(), TrainHistoryActivity::class.java))
        }

        // Touches on the column chart go to day5Layout and the chart returns that layout's result,
        // so a tap on the chart fires the click below. setChartData turns the chart's own touch
        // handling off.
        binding.chartView.setOnTouchListener { v, event ->
            binding.day5Layout.onTouchEvent(event)
        }
        binding.day5Layout.setOnClickListener {
            startActivity(Intent(requireContext(), PelvicFloorMusclesHistoryActivity::class.java))
        }
        // Calendar.MONTH is zero-based, so one is added: the month index 2 is shown as "3".
        binding.calendarTitle.text =
            String.format(
                getString(R.string.s_month),
                (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
            )

        // Does the same loads as onResume but always passes false as the first-load flag. It
        // leaves the month listener untouched.
        binding.refreshLayout.setOnRefreshListener {
            if (UserManager.instance.isLogin()) {
                model.getMyExerciseLog(
                    lifecycleScope,
                    "${binding.calendarView.selectedCalendar.year}-${
                        String.format(
                            "%02d",
                            binding.calendarView.selectedCalendar.month
                        )
                    }"
                )
                model.getData(lifecycleScope, false)
            } else {
                binding.calendarView.clearSchemeDate()
                model.getNoLoginData(lifecycleScope, false)
            }


        }
        binding.refreshLayout.setColorSchemeResources(
            R.color.primary_color,
            R.color.primary_color_girl
        )

        // Selecting a tab redraws only the spline chart from the cached data. Before the first
        // result arrives, initLineChartView gets null and does nothing.
        binding.weekMonthTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    currentType = it.position + 1
                    initLineChartView(model.data.value)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Registered after the summary observer on the same LiveData, so LiveData dispatches to it
        // second for each emission.
        model.data.observe(viewLifecycleOwner) {
            initLineChartView(it)
            setChartData(it)
        }
        binding.testBtn.setOnClickListener {
            startActivity(Intent(requireContext(), PelvicFloorMusclesTestActivity::class.java))
        }

        // Each result replaces all marks. It also stops the refresh spinner, because a refresh
        // loads both this log and the page data.
        model.myExerciseLog.observe(viewLifecycleOwner) {
            // 在日历上标记有锻炼记录的日期
            binding.calendarView.clearSchemeDate()
            binding.refreshLayout.isRefreshing = false
            for (day in it) {
                if (day.day != null) {
                    // Only values that split into three dash-separated parts are marked, read as
                    // year, month and day. Parts that are not digits make toInt throw.
                    day.day.split("-").let {
                        if (it.size == 3) {
                            val calendar = com.haibin.calendarview.Calendar().apply {
                                this.year = it[0].toInt()
                                this.month = it[1].toInt()
                                this.day = it[2].toInt()
                            }
                            binding.calendarView.addSchemeDate(calendar)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the spinner on failure, since neither observer fires then and it would keep spinning.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        binding.refreshLayout.isRefreshing = false
    }


    /**
     * 一周或一月的锻炼折线图
     */
    private fun initLineChartView(data: DataPageBean?) {
        // A null page draws nothing and leaves the previous chart as it was.
        data?.let {
            val dayMap: LinkedHashMap<String, Int> = if (currentType == 1) {
                TimeHelper.currentWeekMap
            } else {
                TimeHelper.currentMonthMap
            }
            val exerciseList = if (currentType == 1) {
                data.exerciseWeekDayLog
            } else {
                data.exerciseMonthDayLog
            }
            // Logged days overwrite the zero entries keyed by the same day string. An unmatched
            // key is appended at the end, since LinkedHashMap adds new keys in insertion order.
            exerciseList?.forEach {
                dayMap[it.day!!] = it.timeSecond
            }
            dayMap.let {
                // The x labels are positions starting at 1, not the day keys, so a week map gives
                // "1" to "7".
                val categories = Array(it.size) { "" }
                val data = Array<Any>(it.size) { 0f }
                it.keys.forEachIndexed { index, s ->
                    categories[index] = (index + 1).toString()
                }
                // Seconds become fractional minutes: 90 s is plotted as 1.5.
                it.values.forEachIndexed { index, f ->
                    data[index] = f / 60f
                }

                val aaChartModel = AAChartModel()
                    .chartType(AAChartType.Spline)
                    .margin(arrayOf(10f, 40f, 30f, 10f))
                    .yAxisVisible(true)
                    .markerRadius(0f)
                    .xAxisVisible(true)
                    .dataLabelsEnabled(false)//不显示数值
                    .tooltipValueSuffix("")
                    .animationType(AAChartAnimationType.EaseFrom)
                    .legendEnabled(false)
                    .tooltipEnabled(true)
                    .animationDuration(500)
                    .series(
                        arrayOf(
                            AASeriesElement()
                                .data(data)
                                .lineWidth(4f)
                                .color(
                                    AAGradientColor.linearGradient(
                                        AALinearGradientDirection.ToRight,
                                        "#95F9D7",
                                        "#3ACD9C"
                                    )
                                )

                        )
                    )
                binding.lineChartView.isClearBackgroundColor = true
                val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
                val yAxis = AAYAxis()
                    .gridLineColor("#EEEBF5FF")
                    .opposite(true) //y轴显示在右侧
                    .allowDecimals(true)
                    .labels(AALabels().format("{value}m"))
                    .title(AATitle().text(""))
                // When every point is under five minutes, the axis is fixed to 0 through 5 with a
                // step of 1 so small values don't fill the height. Larger data gets the chart's
                // automatic scale.
                if (data.maxOf { it as Float } < 5) {
                    yAxis.min(0f)
                    yAxis.tickInterval = 1
                    yAxis.max(5f)
                }

                aaOptions.yAxis = yAxis

                val xAxis: AAXAxis = AAXAxis()
                    .lineColor("#EEEBF5FF")
                    .tickColor("#EEEBF5FF")
                    .categories(categories)
                // The chart options are built from the model first, and this axis then replaces
                // the x-axis from that step.
                xAxis.labels?.enabled = true
                aaOptions.xAxis = xAxis

                aaOptions.plotOptions?.column?.groupPadding(0.05f)
                aaOptions.plotOptions?.column?.pointPadding(0.4f)

                // The tooltip shows the y value with two decimals followed by the minutes suffix,
                // overriding the model's empty suffix.
                aaOptions.tooltip?.useHTML(true)?.formatter(
                    "" +
                            "function(){\n" +
                            "    return this.y.toFixed(2)+\"分钟\";\n" +
                            "}"
                )
                binding.lineChartView.aa_drawChartWithChartOptions(aaOptions)
            }
        }
    }

    /**
     * 获取数据元素
     */
    private fun getAADataElement(values: IntArray): Array<Any> {
        // max() throws on an empty array, so values must hold at least one entry; setChartData
        // always passes the seven preset days.
        val maxNum = values.max()
        // Formats the ARGB color as hex and drops an opaque alpha byte: 0xFF3ACD9C becomes
        // "#ff3acd9c", then "#3acd9c". A color that isn't fully opaque keeps all eight digits.
        val color = String.format(
            "#%x",
            resources.getColor(R.color.primary_color)
        ).replace("#ff", "#")
        // Each value gets its own element, with a callout label above the bar showing the value
        // followed by "s", in the primary color.
        return Array(values.size) { index ->
            //设置每一个数据相关的图形以及样式
            val dataLabels = AADataLabels()
                .enabled(true)
                .useHTML(true)
                .shape("callout")
                .style(
                    AAStyle()
                        .color(color)
                        .fontSize(12)
                )
                .verticalAlign(AAChartVerticalAlignType.Top)
                .align(AAChartAlignType.Center)
                .y(-20f)
                .format("{point.y}s")
                .overflow("none")
                .crop(false)
            AADataElement()
                .dataLabels(dataLabels)
                .color(color)
                .y(values[index].toFloat())
        }
    }

    private fun setChartData(data: DataPageBean?) {
        // Starts from the preset seven-day map so days without records still show as zero-height
        // columns.
        val dataMap = TimeHelper.getSomeDaysAgoMap(7)
        // Records are matched by their createTime string to the map keys. A key that is not in the
        // map is appended as an extra column.
        data?.penDiList?.forEach {
            if(it.createTime!=null){
                dataMap[it.createTime] = it.maxTime!!
            }
        }
        val AADataElementArray = getAADataElement(dataMap.values.toList().toIntArray())
        val dateList = ArrayList<String>()
        dataMap.keys.forEach {
            // Each column label is the last two characters of its key, so a key ending in "-07" is
            // labelled "07".
            dateList.add(it.substring(it.length - 2))
        }
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .margin(arrayOf(8f, 0f, 16f, 0f))
            .yAxisVisible(false)
            .tooltipEnabled(false)
            .legendEnabled(false)
            .colorsTheme(arrayOf("#BBEB35"))
            .categories(dateList.toTypedArray())
            .dataLabelsEnabled(false)
            .series(
                arrayOf(
                    AASeriesElement()
                        .data(
                            AADataElementArray
                        )
                        .borderRadiusTopLeft(5)
                        .borderRadiusTopRight(5)
                )
            )

        // The axis line is made transparent and zero-width, and the labels are set to a step of 1
        // so none are skipped.
        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        aaOptions.xAxis?.lineColor("#00000000")
        aaOptions.xAxis?.lineWidth(0f)
        aaOptions.xAxis?.labels?.y=14f
        aaOptions.xAxis?.labels?.step = 1
        aaOptions.xAxis?.labels?.style(AAStyle().fontSize(12).color("#A1A1A2"))


        aaOptions.plotOptions?.column?.groupPadding(0.05f)
        aaOptions.plotOptions?.column?.pointPadding(0.4f)

        // The chart ignores its own touches, so taps reach day5Layout through the listener set in
        // initView.
        aaOptions.touchEventEnabled(false)

        binding.chartView.isClearBackgroundColor = true
        binding.chartView.setChartSeriesHidden(true)
        binding.chartView.aa_drawChartWithChartOptions(aaOptions)


    }

}
