/*
 * Shows one month of pelvic floor muscle test history as a spline chart and a list, and lets the
 * user pick another month. The selected month is kept as a "yyyy-MM" string. initView wires the
 * buttons, observes the view model's history data and requests the current month. Each emission
 * redraws the chart and may replace the list adapter. Picking a date in the bottom sheet changes
 * the month and asks the view model for that month again.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.TimeHelper
import com.example.health.data.entity.History
import com.example.health.databinding.ActivityPelvicFloorMusclesHistoryBinding
import com.example.health.ui.adapter.PelvicFloorMusclesHistoryListAdapter
import com.example.health.ui.view.BirthdayBottomSheetDialog
import com.example.health.viewmodel.PelvicFloorMusclesViewModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolStyleType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptionsConstructor
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import com.github.aachartmodel.aainfographics.aatools.AALinearGradientDirection
import java.text.SimpleDateFormat
import java.util.Date

class PelvicFloorMusclesHistoryActivity : BaseActivity() {
    lateinit var binding: ActivityPelvicFloorMusclesHistoryBinding
    /**
     * Starts at the device's current month. It is the only month state: the picker, the request,
     * the date text and the chart all read it.
     */
    private var currentMonth = SimpleDateFormat("yyyy-MM").format(Date())

    /**
     * Created on first access, through BaseActivity's factory.
     */
    val model by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this))
            .get(PelvicFloorMusclesViewModel::class.java)
    }

    override fun getRootView(): View {
        // binding is lateinit, so this must run before initView touches any view; otherwise access
        // throws.
        binding = ActivityPelvicFloorMusclesHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.dateTv.setOnClickListener { showDateSelector() }

        binding.startBtn.setOnClickListener {
            startActivity(Intent(this, PelvicFloorMusclesTestActivity::class.java))
            // The history screen closes once the test screen is started.
            finish()
        }
        binding.backBtn.setOnClickListener { finish() }
        // Each emission redraws the chart from historyList. The adapter is replaced only when list
        // is non-null, so a null list leaves the previous rows showing.
        model.getHistoryData().observe(this) {
            initLineChartView(it.historyList)
            if(it.list!=null){
                binding.listView.adapter= PelvicFloorMusclesHistoryListAdapter(it.list.toMutableList())
            }

        }
        // The observer is registered first, so this first request for the current month is handled
        // by the same path as later picks.
        model.getPelvicFloorMusclesHistory(currentMonth)
    }

    private fun showDateSelector() {
        // The day column is hidden. The initial date turns "yyyy-MM" into a full date on the first
        // of that month, e.g. "yyyy-MM" becomes "yyyy-MM-01".
        val selector =
            BirthdayBottomSheetDialog(this@PelvicFloorMusclesHistoryActivity).isShowDay(false)
                .setTitle("选择日期")
                .showToday(true)
                .setDate(SimpleDateFormat("yyyy-MM-dd").format(SimpleDateFormat("yyyy-MM").parse(currentMonth)))
                .setOnAgreeClickListener {
                    // The picker returns a full "yyyy-MM-dd" date. Only its "yyyy-MM" part is kept
                    // as the current month, which the history query takes, as on the first load.
                    currentMonth = it.substringBeforeLast("-")
                    model.getPelvicFloorMusclesHistory(currentMonth)
                }.build()
        selector.show()
    }

    private fun initLineChartView(dataList: List<History>?) {
        binding.dateTv.text = currentMonth
        binding.listTitleTv.text =
            getString(R.string.d_monthly_test_data).format(currentMonth)
        // currentMonth must be "yyyy-MM"; any other shape makes split or toInt throw.
        val year = currentMonth.split("-")[0].toInt()
        val month = currentMonth.split("-")[1].toInt()
        val map = TimeHelper.getMonthMap(year, month)
        dataList?.forEach {
            // A record's createTime overwrites the matching month entry, and a later record with
            // the same createTime wins. A null maxTime throws.
            map[it.createTime] = it.maxTime!!
        }
        val xData = Array(map.size) { "" }
        val yData = Array<Any>(map.size) { 0 }
        // Labels are the 1-based position in the map's key order, not the keys themselves; e.g.
        // the third key is labelled "3".
        map.keys.forEachIndexed { index, s ->
            xData[index] = (index + 1).toString()
        }
        // Values are copied in the same iteration order, so yData[i] lines up with xData[i].
        map.values.forEachIndexed { index, v ->
            yData[index] = v
        }
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Spline)
            .margin(arrayOf(10F, 40F, 30F, 10F))
            .yAxisVisible(true)
            .markerSymbolStyle(AAChartSymbolStyleType.BorderBlank)
            .markerRadius(0f)
            .xAxisVisible(true)
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("")
            .animationType(AAChartAnimationType.EaseFrom)
            .legendEnabled(false)
            .tooltipEnabled(true)
            .animationDuration(1000)
            .series(
                arrayOf(
                    AASeriesElement().data(yData).lineWidth(4F)
                        .color(
                            AAGradientColor.linearGradient(
                                AALinearGradientDirection.ToRight,
                                "#95F9D7",
                                "#3ACD9C"
                            )
                        )

                )
            )
        binding.lineChartView.apply {
            setClearBackgroundColor(true)
        }
        val options = AAOptionsConstructor.configureChartOptions(aaChartModel)
        val aaYAxis = AAYAxis()
            .gridLineColor("#EEEBF5FF")
            .opposite(true)
            .labels(AALabels().format("{value}s"))
            .title(
                AATitle().text("")
            )
        // When every value is below 5, e.g. a maximum of 3, the axis is fixed at 0 to 5 in steps
        // of 1. Otherwise the chart library picks the range.
        if (yData.maxOf { it as Int } < 5) {
            aaYAxis.min(0f)
            aaYAxis.tickInterval = 1
            aaYAxis.max(5f)
        }
        // Replaces the y axis built from the chart model with this one, which sits on the right
        // and adds "s" to each label.
        options.yAxis=(aaYAxis)

        val aaXAxis =
            AAXAxis().lineColor("#EEEBF5FF").tickColor("#EEEBF5FF").categories(xData)
        aaXAxis.labels?.enabled = true
        options.xAxis = aaXAxis
        options.plotOptions?.column?.groupPadding(0.05f)?.pointPadding(0.4f)
        // The tooltip shows the point's y value followed by 秒, produced by the JavaScript
        // formatter.
        options.tooltip?.useHTML(true)
            ?.formatter(
                "function(){\n" +
                        "    return this.y+\"秒\";\n" +
                        "}"
            )
        binding.lineChartView.aa_drawChartWithChartOptions(options);
    }

}
