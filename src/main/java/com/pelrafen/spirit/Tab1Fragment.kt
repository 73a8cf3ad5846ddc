/*
 * Shows a monthly mobile data usage tab. initFun reads the update date from FlowDataRepository and
 * then picks one of three states: no ready SIM, no usage access, or a usage percentage against a
 * monthly limit kept in SharedPreferences. It runs from initView and again from onVisible, and it
 * reassigns the listener on flowSettingBt each time, so the button always matches the latest
 * state. Without permission, PermissionAskDialog can lead to the system usage access settings.
 * Four topic buttons open ShowFlowKnowledgeActivity with a "type" extra.
 */
package com.pelrafen.spirit

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.pelrafen.spirit.activity.ShowFlowKnowledgeActivity
import com.pelrafen.spirit.databinding.FragmentTab1Binding

import net.valrorel.currentlink.FlowSettingActivity

import nu.vellania.catalyst.base.fragment.BaseVmFragment

import we.ketone.titration.dialog.PermissionAskDialog
import we.ketone.titration.vm.EmptyViewModel

import ad.log.core.FlowDataRepository
import ad.log.core.PermissionUtils

@Route(path = "/audit/FRAGMENT1")
class Tab1Fragment : BaseVmFragment<FragmentTab1Binding, EmptyViewModel>() {

    /**
     * PACKAGE_USAGE_STATS is granted from the system usage access screen, not through a runtime
     * prompt, which is why denial leads to startSettings.
     */
    private fun hasPermission(): Boolean {
        return PermissionUtils.checkPermission(
            requireContext(),
            Manifest.permission.PACKAGE_USAGE_STATS
        )
    }

    private fun startSettings() {
        val intent = Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // If no activity handles the usage access action, the user gets a toast with instructions
        // instead of the call failing.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireActivity().startActivity(intent)
        } else {
            ToastUtils.showLong("请打开设置，授予流量查看权限")
        }
    }


    fun initFun() {
        val repository = FlowDataRepository
        // The update date is set before the branches, so it shows in every state.
        binding.updateTimeTv.text = "数据更新于${repository.currentDateString}"
        if (isSimCardInserted()) {
            binding.noSimCardLayout.visibility = View.GONE
            if (hasPermission()) {
                binding.noPermissionLayout.visibility = View.GONE
                binding.llFlow.visibility = View.VISIBLE
                val usedFLow =
                    repository.getUsedFlow(repository.getAppTrafficList(requireContext(), repository.startOfMonth))
                // If monthlyFlowNum was never stored, the limit defaults to 50.
                val monthlyFlow = requireActivity().getSharedPreferences(
                    "flowSettingData",
                    Context.MODE_PRIVATE
                ).getInt("monthlyFlowNum", 50)
                // For example, used 12 against a limit of 50 gives 12 / 50 * 100 = "24.0%". Any
                // usage at or above the limit shows "100%", and so does a stored limit of 0
                // whenever usage is not negative.
                binding.tvCurrentFlow.text =
                    if (usedFLow < monthlyFlow) String.format(
                        "%.1f%%",
                        usedFLow / monthlyFlow.toFloat() * 100
                    ) else "100%"
                // The listener is replaced on every initFun call, so the button opens settings
                // only while permission is held.
                binding.flowSettingBt.setOnClickListener {
                    startActivity(Intent(requireContext(), FlowSettingActivity::class.java))
                }
            } else {
                binding.noPermissionLayout.visibility = View.VISIBLE
                binding.llFlow.visibility = View.GONE
                binding.flowSettingBt.setOnClickListener {
                    showPermissionAskDialog()
                }
                // Tapping either the hint layout or the settings button opens the same permission
                // dialog.
                binding.noPermissionLayout.setOnClickListener {
                    showPermissionAskDialog()
                }
            }
        } else {
            // In this branch, only the SIM hint and the button are updated.
            binding.noSimCardLayout.visibility = View.VISIBLE
            binding.flowSettingBt.setOnClickListener {
                Toast.makeText(requireContext(),"请插入SIM卡", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.flowKnowledgeBt.setOnClickListener {
            // This calls the String overload below, not Fragment.startActivity(Intent).
            startActivity("流量科普")
        }
        binding.flowManagementBt.setOnClickListener {
            startActivity("流量管理")
        }
        binding.flowSelectBt.setOnClickListener {
            startActivity("流量查询")
        }
        binding.flowThriftBt.setOnClickListener {
            startActivity("节约流量")
        }
        // onVisible runs this again, so the state is re-checked each time the base class reports
        // the page visible.
        initFun()
    }

    /**
     * 判断设备是否插入SIM卡
     *
     * @return 是否插入了SIM卡
     */
    fun isSimCardInserted(): Boolean {
        val telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only SIM_STATE_READY counts, so a missing, PIN-locked or not-yet-ready card is treated
        // as not inserted.
        return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }

    override fun onVisible() {
        super.onVisible()
        initFun()
    }

    fun showPermissionAskDialog() {
        // The callback gets true to open the usage access settings. On false, it only shows a
        // toast.
        PermissionAskDialog.show(requireActivity()) {
            if (it) startSettings() else Toast.makeText(context,"请先授予使用记录访问权限",Toast.LENGTH_SHORT).show()
        }
    }


    fun startActivity(type: String) {
        // type carries one of the four topic labels from initView.
        val intent = Intent(context, ShowFlowKnowledgeActivity :: class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentTab1Binding.inflate(inflater)

    override fun createObserver() {}

    override fun dismissLoading() {}

    override fun lazyLoadData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading(message: String) {}
}
