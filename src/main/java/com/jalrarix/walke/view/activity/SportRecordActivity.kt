/*
 * Shows a step-activity summary screen. On creation it reads stored step history and today's step
 * count, fills today's distance, duration and calorie views, and draws a line chart over recent
 * dates. It can also load an express ad into a container. loadRecords runs after setContentView
 * because every helper it calls looks up views by id.
 */
package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdManager
import app.ads.AdShowConfig
import app.ui.action.SportRecordCloseListener
import app.steps.StepStorage as StepRequest
import app.steps.model.StepRecord
import app.util.DateUtil
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.view.weight.LineChartView
import com.csxx.walker.R
import java.util.ArrayList
import java.util.UUID

/**
 * 运动记录
 */
class SportRecordActivity : BaseActivity() {

    /**
     * Ad slot and request id passed to AdManager.loadExpressAd; the uuid is generated once per
     * activity instance.
     */
    private var adPosition:String = "1"
    private var uuid:String = UUID.randomUUID().toString()

    /**
     * Filled by loadRecords and read by updateChart; it is cleared before refilling so a reload
     * does not duplicate entries.
     */
    private val historyRecords: MutableList<StepRecord> = ArrayList<StepRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sport_record)
        loadRecords()

        //广告相关
        ll_ad_content = findViewById(R.id.ll_ad_content)
        if (AdShowConfig.isShowAd()){
            AdManager.loadExpressAd(this,adPosition,uuid,ll_ad_content!!,"")
            ll_ad_content!!.visibility = View.VISIBLE
        }else{
            // GONE rather than INVISIBLE, so the empty container takes no layout space.
            ll_ad_content!!.visibility = View.GONE
        }


        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            SportRecordCloseListener(this)
        )
    }

    /**
     * History must be loaded before updateChart, which matches dates against it.
     */
    private fun loadRecords() {
        historyRecords.clear()
        historyRecords.addAll(StepRequest.getStepHistory(MyApplication.context!!));
        updateToday(StepRequest.getTodaySteps(MyApplication.context));
        updateChart();
    }


    /**
     * Each span covers only the two-character unit suffix, at 11dp; for 5000 steps the text is
     * "3.00公里" and the span is 4..6.
     */
    private fun updateToday(steps: Int) {
        val distance = formatDistance(steps) + "公里"
        setSpanText(findViewById(R.id.tv_today_step_course), distance, 11, distance.length - 2, distance.length)
        findViewById<TextView>(R.id.tv_today_hour).text = formatHours(steps)
        findViewById<TextView>(R.id.tv_today_min).text = formatMinutes(steps)
        val power: String = getCalories(steps) + "千卡"
        setSpanText(findViewById(R.id.tv_today_step_power), power, 11, power.length - 2, power.length)
    }

    /**
     * Truncates toward zero and pads to two digits: 6000 steps gives 3600/3600 = 1, shown as "01".
     */
    private fun formatHours(steps: Int): String {
        var hour = (steps*0.6/60.0/60.0).toInt()
        return if(hour < 10) "0$hour" else hour.toString()
    }

    /**
     * Wraps at 60: 7000 steps gives 4200/60 = 70, and 70 % 60 = 10, shown as "10".
     */
    private fun formatMinutes(steps: Int): String {
        var min = (steps*0.6/60.0%60.0).toInt()
        return if(min < 10) "0$min" else min.toString()
    }

    /**
     * 6000 steps gives 3600/60 = 60, then 60*200/60 = 200.
     */
    private fun getCalories(steps: Int): String {
        return (steps * 0.6 / 60.0 * 200.0 / 60.0).toInt().toString()
    }


    /**
     * 1234 steps gives 740.4, then 0.7404, shown as "0.74". String.format here uses the default
     * locale, so the decimal separator can differ.
     */
    private fun formatDistance(steps: Int): String {
        val distance1: Double = steps.toDouble() * 0.6
        val distance2: Double = distance1 / 1000.0
        return String.format("%.2f", distance2)
    }

    /**
     * Each recent date label gets the steps of its matching record, or 0 when no record has that
     * date.
     */
    private fun updateChart() {
        val values: MutableList<Int> = ArrayList<Int>()
        val labels: List<String> = DateUtil.buildRecentDates()
        for (date in labels) {
            var match:Boolean = false
            for (record in historyRecords) {
                if (record.date == date){
                    match = true
                    values.add(record.steps)
                }
            }
            if (!match){
                values.add(0)
            }
        }
        // Both start at 0, so with no values or all-zero values the chart receives 0 and 0.
        var max:Int = 0
        var min:Int = 0
        for (value in values){
            if (max < value){
                max = value
            }
            if (min > value){
                min = value
            }
        }
        val series = findViewById<LineChartView>(R.id.scroll_chart_main).buildLabels(max.toString(), min.toString())
        findViewById<LineChartView>(R.id.scroll_chart_main).setData(labels.toTypedArray<String>(), series, values.toIntArray())

    }

    /**
     * The size is in dp because AbsoluteSizeSpan gets true. A null TextView is skipped.
     */
    private fun setSpanText(text: TextView?, content: String, size: Int, start: Int, end: Int) {
        val spanText = SpannableString(content)
        spanText.setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text?.text = spanText
    }
}
