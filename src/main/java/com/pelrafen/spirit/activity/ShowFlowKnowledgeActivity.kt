/*
 * Shows a screen of four category tabs, each tied to a list of three text passages that fill three
 * text boxes. onCreate inflates the binding, wires each tab to updateView, and preselects a tab
 * from the "type" intent extra. updateView highlights the tapped tab, resets the others, and
 * passes the matching list from StringList to setText. The lazy view lists read binding, so they
 * may only be touched after onCreate assigns it.
 */
package com.pelrafen.spirit.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.pelrafen.spirit.R
import com.pelrafen.spirit.databinding.ActivityShowFlowKnowledgeBinding
import we.ketone.titration.base.BaseActivity

class ShowFlowKnowledgeActivity : BaseActivity() {
    /**
     * Lazy so binding is read only on first use; reading this before onCreate sets binding throws
     * because binding is lateinit.
     */
    val textViewList: List<TextView> by lazy {
        listOf(binding.type1Tv, binding.type2Tv, binding.type3Tv, binding.type4Tv)
    }

    val flowKnowledgeList = listOf(
        "理解网络流量的奥秘：网络流量是评估数字内容受欢迎程度的关键指标，它涵盖了用户在互联网上的所有活动，如浏览网页、观看视频、社交媒体互动等。流量的大小直接影响着网站排名、广告收益及服务提供商的网络资源分配。",
        "带宽与流量的关系深入探讨：带宽是个静态概念，代表网络连接允许的最大数据传输速率，而流量是动态的，取决于实际使用的数据量。带宽宽裕但流量过大，可能导致网络拥堵；反之，若带宽有限，流量需求过高则会使得网络速度变慢。",
        "移动数据流量的日常管理：在智能手机时代，每个应用都在悄无声息地消耗流量。查看和设置应用的流量使用权限，定期检查套餐余量，以及利用Wi-Fi网络下载大文件，都是节省移动数据流量的有效方法，避免因超出套餐而产生的额外费用。"
    )

    val flowManagementList = listOf(
        "流量管理的关键作用：流量管理是网络运营的核心环节，通过监控、预测和控制数据流，确保网络资源的高效利用，防止拥塞，保证关键服务的质量和用户体验。",
        "CDN加速与流量优化：内容分发网络（CDN）通过在全球分布的服务器节点缓存内容，减少原始服务器压力，降低延迟，提高用户访问速度，有效管理并减少不必要的流量损耗。",
        "企业流量控制策略：对于企业而言，实施流量管理策略能精细化运营，例如设置优先级，保证关键业务流量，限制非重要应用的带宽占用，同时实现成本控制和网络安全。"
    )

    val flowThriftList = listOf(
        "智能压缩与数据节省：启用浏览器的智能压缩功能，可以对网页内容进行压缩，减少图片质量和页面大小，显著降低数据流量的消耗，尤其适合移动设备用户。",
        "离线模式与后台更新：对于支持离线使用的应用，如阅读器或地图，预先下载内容可以在无网络时使用，避免实时加载产生的流量。同时，关闭应用的后台自动更新也能节约大量流量。",
        "合理规划数据套餐：了解自己的上网习惯，根据需求选择合适的数据套餐，避免超量收费。使用Wi-Fi网络进行大文件下载或流媒体播放，是节省移动数据的有效方法。"
    )

    val flowSelectList = listOf(
        "运营商提供的流量查询服务：大多数手机运营商提供短信或电话服务，用户可以随时查询剩余流量，部分运营商还通过官方APP或网站提供详细的流量使用记录和预警提醒。",
        "智能手机内置功能：大多数智能手机都有内置的流量监控工具，可以显示当月已使用和剩余的流量数据，部分系统还能分析各个应用的流量消耗情况，帮助用户管理。",
        "第三方流量监测应用：市场上存在许多第三方应用，如“流量管家”等，它们能详细追踪和统计各应用的流量使用情况，提供流量预警和优化建议，帮助用户更有效地掌握流量使用状况。"
    )

    // Indexed in the same order as textViewList
    val StringList = listOf(flowKnowledgeList, flowThriftList, flowSelectList, flowManagementList)

    var selectView = "流量科普"

    /**
     * Writes textList[i] into the i-th of the three boxes, so textList needs at least three
     * entries or this throws; each of the four lists here has exactly three.
     */
    fun setText(textList: List<String>) {
        for (i in viewList.indices) {
            viewList[i].text = textList[i]
        }
    }


    lateinit var binding: ActivityShowFlowKnowledgeBinding

    private val viewList: List<ShapeTextView> by lazy {
        listOf(binding.showTextTv1, binding.showTextTv2, binding.showTextTv3)
    }

    /**
     * Matches the given view against each tab by equality, so a view that is none of the four tabs
     * resets every tab and leaves the text unchanged. Example: tapping type3Tv (index 2)
     * highlights it and shows flowSelectList.
     */
    fun updateView(view: View) {
        for (i in textViewList.indices) {
            if (view == textViewList[i]) {
                val textView = textViewList[i]
                textView.setBackgroundDrawable(textView.resources.getDrawable(R.drawable.view_onclick_background))
                textView.setTextColor(Color.WHITE)
                setText(StringList[i])
            } else {
                val textView = textViewList[i]
                textView.setBackgroundDrawable(textView.resources.getDrawable(R.drawable.view_unclick_background))
                textView.setTextColor(Color.BLACK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowFlowKnowledgeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        textViewList.forEach { view ->
            view.setOnClickListener { updateView(it) }
        }
        // With no extra, no tab is selected and the boxes keep their layout text; an extra
        // matching none of the four labels still sets the title but selects nothing.
        intent?.getStringExtra("type")?.let {
            selectView = it
            binding.titleTv.text = it
            // Each label picks the tab whose index lines up with StringList, e.g. the management
            // label picks type4Tv, index 3, which shows flowManagementList.
            when (selectView) {
                "流量管理" -> { updateView(binding.type4Tv)}
                "流量科普" -> { updateView(binding.type1Tv)}
                "节约流量" -> { updateView(binding.type2Tv)}
                "流量查询" -> { updateView(binding.type3Tv)}
            }
        }
        binding.back.setOnClickListener { finish() }
    }
}
