/*
 * Shows this device's mobile data use as a line chart, above an auto-scrolling image banner. The
 * chart can switch between days of this month, weeks of this month and months of this year.
 * initView builds the loading spinner animation, wires the three selector tabs and calls initFun,
 * which checks for a ready SIM and usage-access permission before getAndUpdateData loads all three
 * series on an IO coroutine. The loaded series are kept in fragment fields; updateData pads the
 * selected one with zero entries, sets its unit caption and hands it to processView, which either
 * draws it through initLineChart or shows the empty layout. Tab clicks only change selectView and
 * call updateView, so switching views reuses the stored lists without reloading.
 */
package com.pelrafen.spirit

import ad.log.core.AppUsageInfo
import ad.log.core.DimenUtils
import ad.log.core.FlowDataRepository
import ad.log.core.MonthAxisFormatter
import ad.log.core.PermissionUtils
import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.pelrafen.spirit.chart.HighLightMarkerView
import com.pelrafen.spirit.databinding.FragmentTab3Binding
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.vellania.catalyst.base.fragment.BaseVmFragment
import we.ketone.titration.dialog.PermissionAskDialog
import we.ketone.titration.vm.EmptyViewModel


/**
 * Fragment registered under a router path so it can be created by path; its view model is the
 * empty one, and all state lives in the fields below.
 */
@Route(path = "/audit/FRAGMENT3")
class Tab3Fragment : BaseVmFragment<FragmentTab3Binding, EmptyViewModel>() {

    /**
     * Drawable ids the banner adapter in initBanner shows, in this order.
     */
    private val banner_data: List<Int> = listOf(
        R.mipmap.ic_banner_img1,
        R.mipmap.ic_banner_img2,
        R.mipmap.ic_banner_img3,
    )

    /**
     * Selector tab ids; in updateView the position in this list picks the selected background: 0
     * gets the left one, 1 the middle one, any later position the right one.
     */
    val TextViewList = listOf(
        R.id.toDayTv,
        R.id.thisWeekTv,
        R.id.thisMonthTv,
    )

    /**
     * Keys for selectView; updateData compares against them with ==, which on Kotlin strings
     * compares content, so any other value falls through to its last branch.
     */
    val SELECT_VIEW_TODAY = "today";
    val SELECT_VIEW_THIS_WEEK = "thisWeek";
    val SELECT_VIEW_THIS_MONTH = "thisMonth";
    /**
     * Assigned in initView before initFun runs; getAndUpdateData starts and cancels it, so calling
     * that before initView would throw for an uninitialized lateinit.
     */
    lateinit var rotateAnimation: ObjectAnimator;
    /**
     * Handle of the current load, so a new load or onDestroyView can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Series for the three views; getAndUpdateData replaces their contents in place and updateData
     * appends zero entries to them, so they keep any padding until the next load.
     */
    internal var todayAllInstalledAppsInfoList: MutableList<AppUsageInfo> = mutableListOf()
    internal var thisWeekAllInstalledAppsInfoList: MutableList<AppUsageInfo> = mutableListOf()
    internal var thisMonthAllInstalledAppsInfoList: MutableList<AppUsageInfo> = mutableListOf()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTab3Binding {
        return FragmentTab3Binding.inflate(inflater)
    }

    override fun createObserver() {}
    /**
     * Which series updateData shows; it starts on the daily view and changes only through the tab
     * click listeners.
     */
    var selectView = SELECT_VIEW_TODAY; //默认是今日

    // 检查是否有插入SIM卡
    fun isSimCardInserted(): Boolean {
        // Only SIM_STATE_READY counts, so an absent, locked or not yet ready SIM all return false,
        // and initFun then shows the no-SIM layout.
        val telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }

    private fun startSettings() {
        // When no activity resolves the usage-access settings intent, a long toast asks the user
        // to grant the permission by hand instead.
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireActivity().startActivity(intent)
        } else {
            ToastUtils.showLong("请打开设置，授予流量查看权限");
        }
    }

    //判断当前是否有权限
    private fun hasPermission(): Boolean {
        // PACKAGE_USAGE_STATS is granted on the system settings screen rather than through a
        // runtime prompt, which is why the dialog path leads to startSettings.
        return PermissionUtils.checkPermission(
            requireContext(),
            Manifest.permission.PACKAGE_USAGE_STATS
        )
    }

    // 处理流量数据
    fun processView(dataList: MutableList<AppUsageInfo>?) {
        // The ?. call yields null for a null list, and null == true is false, so null and empty
        // lists both show the no-usage layout instead of an empty chart.
        if(dataList?.isNotEmpty() == true){
            binding.noUseFlowLayout.visibility = View.GONE
            binding.showAllAppUseFlowDataLayot.visibility = View.VISIBLE
            initLineChart(dataList)
        } else {
            binding.noUseFlowLayout.visibility = View.VISIBLE
            binding.showAllAppUseFlowDataLayot.visibility = View.GONE
        }
    }

    fun showPermissionAskDialog() {
        // A positive answer opens settings and a refusal shows a short toast; a newly granted
        // permission is only seen when initFun runs again, as it does from onVisible.
        PermissionAskDialog.show(requireActivity()) { request ->
            if (request) {
                startSettings()
            } else {
                Toast.makeText(context, "请先授予使用记录访问权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Pads the selected series to a full period with "0.0" entries, renders it through processView
     * and sets the caption, which reads the month from the second and the year from the first
     * dash-separated part of the current date string.
     */
    @SuppressLint("SetTextI18n")
    fun updateData() {
        val currentDate = FlowDataRepository.getCurrentDateString();
        val calendar = Calendar.getInstance()
        if (selectView == SELECT_VIEW_TODAY) {
            val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
            val logStr = "日期数11:${daysInMonth} ${todayAllInstalledAppsInfoList.size}"
            // Daily padding starts after today, not after the list's last entry: on day 10 of a
            // 30-day month with 10 entries, labels "11" through "30" are added, giving 30 points,
            // and once the list reaches daysInMonth later calls add nothing.
            if (todayAllInstalledAppsInfoList.size < daysInMonth) {
                //如果流量公司给到的日期不够
                for (i in currentDay until daysInMonth) {
                    todayAllInstalledAppsInfoList.add(
                        AppUsageInfo(
                            (i + 1).toString(), "", "0.0"
                        )
                    )
                }
            }
            processView(todayAllInstalledAppsInfoList)
            binding.showTimeTv.text = "${currentDate.split("-")[1].toInt()}月\n单位:MB"
        } else if (selectView == SELECT_VIEW_THIS_WEEK) {
            // The maximum of WEEK_OF_MONTH depends on the calendar's first day of week, so the
            // count varies by month; a list of 3 weeks in a 5-week month gets "第4周" and "第5周"
            // appended.
            val weeksInMonth = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) // 获取本月的总周数
            val logStr = "日期数22:" + weeksInMonth + " " + thisWeekAllInstalledAppsInfoList.size
            if (thisWeekAllInstalledAppsInfoList.size < weeksInMonth) {
                for (i in thisWeekAllInstalledAppsInfoList.size until weeksInMonth) {
                    thisWeekAllInstalledAppsInfoList.add(
                        AppUsageInfo(
                            "第${i + 1}周", "", "0.0"
                        )
                    )
                }
            }
            processView(thisWeekAllInstalledAppsInfoList)
            binding.showTimeTv.text = "${currentDate.split("-")[1].toInt()}月\n单位:GB"
        } else if (selectView == SELECT_VIEW_THIS_MONTH) {
            // The yearly view is padded to twelve months, so a list of 8 entries gains "9月"
            // through "12月".
            if (thisMonthAllInstalledAppsInfoList.size < 12) {
                for (i in thisMonthAllInstalledAppsInfoList.size .. 11) {
                    thisMonthAllInstalledAppsInfoList.add(
                        AppUsageInfo(
                            "${i + 1}月", "", "0.0"
                        )
                    )
                }
            }
            processView(thisMonthAllInstalledAppsInfoList)
            binding.showTimeTv.text = "${currentDate.split("-")[0]}年\n单位:GB"
        } else {
            // Reached only if selectView holds a value other than the three keys; nothing is drawn
            // then.
            println("Unexpected selectView value: $selectView")
        }
    }

    // 选择器
    fun updateView(id: Int) {
        // Restyles every tab. The tab matching id gets its positional background, black 16sp text
        // and no top margin. The others get no background (resource 0), white 14sp text and a 10dp
        // top margin so they sit lower. Then updateData redraws the chart for the selectView
        // already set.
        for (no in 0 until TextViewList.size) {
            val target = requireView().findViewById<TextView>(TextViewList[no])
            target.setBackgroundResource(
                if (id == TextViewList[no]) when (no) {
                    0 -> R.mipmap.ic_chart_selected_left
                    1 -> R.mipmap.ic_chart_selected_middle
                    else -> R.mipmap.ic_chart_selected_right
                } else 0
            )
            target.setTextColor(
                if (id == TextViewList[no]) resources.getColor(R.color.black) else Color.parseColor(
                    "#ffffff"
                )
            )
            target.textSize = if (id == TextViewList[no]) 16f else 14f
            val layoutParams =
                target.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                if (id == TextViewList[no]) 0 else DimenUtils.dp(10) // 未选中的项下移

            // Reassigning the params is what makes the view lay itself out again with the new
            // margin.
            target.layoutParams = layoutParams // 应用修改后的布局参数
        }
        updateData();
    }

    /**
     * The animator must exist before initFun, which may start it through getAndUpdateData; it
     * turns the icon once per second, repeating at constant speed until cancelled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 定义一个属性动画
        rotateAnimation = ObjectAnimator.ofFloat(binding.loadingIconImg, "rotation", 0f, 360f)
        rotateAnimation.duration = 1000 // 设置动画持续时间
        rotateAnimation.repeatCount = ValueAnimator.INFINITE // 设置循环次数为无限
        rotateAnimation.interpolator = LinearInterpolator() // 设置插值器，使动画均匀

        binding.toDayTv.setOnClickListener {
            // Each tab sets selectView before updateView, because updateView ends in updateData,
            // which reads it.
            selectView = SELECT_VIEW_TODAY;
            updateView(R.id.toDayTv);
        }

        binding.thisWeekTv.setOnClickListener {
            selectView = SELECT_VIEW_THIS_WEEK;
            updateView(R.id.thisWeekTv);
        }

        binding.thisMonthTv.setOnClickListener {
            selectView = SELECT_VIEW_THIS_MONTH;
            updateView(R.id.thisMonthTv);
        }
        initBanner();
        initFun();
    }

    fun initFun() {
        binding.timeTv.text = FlowDataRepository.getCurrentDateString();
        // Check if sim card is inserted
        if (isSimCardInserted()) {
            binding.noSimCardLayout.visibility = View.GONE
            // The chart area shows and a load begins only with both a ready SIM and usage access;
            // without permission, the no-permission layout becomes the click target that opens the
            // dialog.
            if (hasPermission()) {
                binding.noPermissionLayout.visibility = View.GONE
                binding.linearLayout3.visibility = View.VISIBLE
                getAndUpdateData()
            } else {
                // Ask for permission
                binding.noPermissionLayout.visibility = View.VISIBLE
                binding.showAllAppUseFlowDataLayot.visibility = View.GONE
                binding.noPermissionLayout.setOnClickListener {
                    showPermissionAskDialog();
                }
            }
        } else {
            binding.noSimCardLayout.visibility = View.VISIBLE
            binding.linearLayout3.visibility = View.GONE
        }
    }

    fun getAndUpdateData() {
        // Shows the spinner and hides both result layouts until the background load finishes.
        binding.loadingFlowDataLayout.visibility = View.VISIBLE;
        binding.showAllAppUseFlowDataLayot.visibility = View.GONE
        binding.noUseFlowLayout.visibility = View.GONE
        rotateAnimation.start();
        // The context is taken here on the main thread and captured, so the IO block never calls
        // requireContext itself.
        val ctx = requireContext()
        // A load still running (initView and onVisible both start one) is replaced, so only the
        // newest can reach the views and onDestroyView cancels it.
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val getTodayAllInstalledAppsInfoList = FlowDataRepository.getDailyTrafficThisMonth(ctx);
            val getThisWeekAllInstalledAppsInfoList = FlowDataRepository.getWeeklyTrafficThisMonth(ctx); //本月的流量
            val getThisMonthAllInstalledAppsInfoList = FlowDataRepository.getMonthlyTrafficThisYear(ctx); //本年的流量
            getTodayAllInstalledAppsInfoList.forEach {
                // Daily dates lose the "日" suffix so they match the bare day numbers updateData
                // pads with, such as "11".
                it.date = it.date.replace("日","")
            }
            withContext(Dispatchers.Main) {
                // Update global lists with fetched data
                todayAllInstalledAppsInfoList.clear();
                thisWeekAllInstalledAppsInfoList.clear();
                thisMonthAllInstalledAppsInfoList.clear();
                todayAllInstalledAppsInfoList.addAll(getTodayAllInstalledAppsInfoList)
                thisWeekAllInstalledAppsInfoList.addAll(getThisWeekAllInstalledAppsInfoList)
                thisMonthAllInstalledAppsInfoList.addAll(getThisMonthAllInstalledAppsInfoList)
                updateData();
                rotateAnimation.cancel();
                binding.loadingFlowDataLayout.visibility = View.GONE;
                // Rotation is reset to 0 because cancel leaves the icon at whatever angle it had
                // reached.
                binding.loadingIconImg.rotation = 0f;
            }
        }
    }

    /**
     * Configures the chart, then plots one point per record, with x equal to the record's index in
     * dataList.
     */
    fun initLineChart(dataList: MutableList<AppUsageInfo>) {
        binding.lineChart.run {
            description.isEnabled = false
            legend.isEnabled = false
            axisRight.isEnabled = false
            // 设置缩放和拖动
            setPinchZoom(false)
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false

            // 切换选中 显示 HighLight
            val mv = HighLightMarkerView(mActivity, R.layout.marker_line_chart)
            mv.chartView = binding.lineChart // For bounds control
            marker = mv
            setExtraOffsets(0f, 30f, 0f, 30f)
        }
        val entries = mutableListOf<Entry>()
        // let's use given index
        for (i in 0 until  dataList.size) {
            // y is the first space-separated token of traffic parsed as a float: "12.5 MB" gives
            // 12.5 and padded "0.0" gives 0.0; a first token that is not a number throws
            // NumberFormatException.
            entries.add(Entry(i.toFloat(), dataList[i].traffic.split(" ")[0].toFloat()))
        }
        // Labels follow the same order as entries, so position i names point i; the axis formatter
        // receives this list.
        val xValues = mutableListOf<String>() // 月份列表
        dataList.forEach {
            xValues.add(it.date)
        }
        binding.lineChart.xAxis.apply {
            //设置x轴名称颜色
            textColor = Color.parseColor("#333333")
            //设置x轴名称距离轴线的距离
            yOffset = 1.5f
            //设置x轴名称字体大小
            textSize = 8f
            //设置x轴线的颜色
            axisLineColor = Color.parseColor("#333333")
            //设置x轴在底部，默认顶部
            position = XAxis.XAxisPosition.BOTTOM
            //设置显示x轴网格线,默认为true
            setDrawGridLines(false)
            // 设置标签数量
            setLabelCount(dataList.size,);
            //设置x轴坐标之间的最小间隔
            granularity = 1f; // 设置刻度的间隔
            // axisMinimum 0 matches the first entry's x, and granularity 1 keeps ticks on whole
            // indices so each label lines up with one record.
            axisMinimum = 0f; // 从0开始显示刻度
            // 确保X轴的刻度标签显示逻辑与标签数量匹配
            isGranularityEnabled = true; // 启用 granularity 控制刻度间隔
            labelCount = xValues.size; // 设置标签数量与 xValues 一致
            //设置将X轴上的值转换为实际的值
            valueFormatter = MonthAxisFormatter(xValues)
        }

        val axisLeft = binding.lineChart.axisLeft.apply {
            //设置显示y轴网格线,默认true
            setDrawGridLines(false)
            //y轴起始位置从0开始
            axisMinimum = 0f
            yOffset = 2f
            //设置y轴字体的颜色
            textColor = Color.parseColor("#333333")
            //左侧Y轴的颜色
            axisLineColor = Color.parseColor("#333333")
            spaceBottom = 0f
            // 隐藏0平线
            setDrawZeroLine(false)
            // 隐藏左Y轴的字
            isDrawLabelsEnabled = false
        }

        // The label string is never shown, since the legend is turned off above.
        val dataSet = LineDataSet(entries, "第一条数据").apply {
            lineWidth = 3f
            color = Color.parseColor("#333333")
            setCircleColor(Color.parseColor("#333333"))
            valueTextSize = 11F
            //设置是否绘制折线上的数值
            setDrawValues(false)
            isDrawCircles = true
            valueTextColor = Color.parseColor("#333333")
            //设置折线上圆的半径
            circleRadius = 4F
            //设置是否在广点的外面画一圈
            isDrawCircleHole = false
            highlightLineWidth = 1F
            highLightColor = Color.parseColor("#333333")
            // 关闭高亮显示
            setDrawHighlightIndicators(false);
        }

        val lineData = LineData(dataSet)
        // Each call replaces any earlier data set, then invalidate redraws the chart with the new
        // one.
        binding.lineChart.data = lineData
        binding.lineChart.invalidate()
    }


    /* 轮播图 */
    fun initBanner() {
        binding.tab1Banner.setAdapter(object : BannerImageAdapter<Int>(banner_data) {
            // Binds each drawable id straight to the holder's image, stretched with FIT_XY to fill
            // the banner.
            override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                holder.imageView.setImageResource(data);
                holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
            }
        })

        binding.tab1Banner.isAutoLoop(true); //自动滚动
        // A circle indicator is set and removed again before the layout's own indicator view is
        // set as the banner's indicator.
        binding.tab1Banner.setIndicator(CircleIndicator(requireContext()))
        binding.tab1Banner.removeIndicator()
        binding.tab1Banner.setIndicator(binding.indicator, false)
        // Selected and normal share one colour; the selected mark stands out only by its 18dp
        // width against 4dp.
        binding.tab1Banner.setIndicatorSelectedColor(Color.parseColor("#389730"))

        binding.tab1Banner.setIndicatorNormalColor(Color.parseColor("#389730"))

        binding.tab1Banner.setIndicatorHeight(DimenUtils.dp(4));

        binding.tab1Banner.setIndicatorNormalWidth(DimenUtils.dp(4));

        binding.tab1Banner.setIndicatorSelectedWidth(DimenUtils.dp(18));
        binding.tab1Banner.setIndicatorRadius(DimenUtils.dp(2));
        binding.tab1Banner.setIndicatorMargins(IndicatorConfig.Margins(0, 0, DimenUtils.dp(3), 0));
        binding.tab1Banner.start();
    }

    override fun lazyLoadData() {}

    override fun showLoading(message: String) {}

    override fun onVisible() {
        super.onVisible()
        // Rerunning initFun whenever the fragment becomes visible re-checks SIM and permission, so
        // returning from the settings screen can show data; each run also starts a fresh load.
        initFun();
    }

    override fun dismissLoading() {}

    override fun onDestroyView() {
        // The load is cancelled before the view goes away, so its main-thread block does not touch
        // the binding afterwards.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }
}
