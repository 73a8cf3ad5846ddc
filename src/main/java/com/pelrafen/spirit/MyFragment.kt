/*
 * Shows a "my" page that displays the device's Android ID and sends four entries to other
 * activities. initView fills in the ID text, and onViewCreated wires click listeners through the
 * view binding. Two entries open MyFeedBackActivity with a "source" extra. The other two open
 * WebViewActivity with a title and a URL extra, and the APK channel decides where that URL comes
 * from. The observer, loading and lazy-load hooks do nothing.
 */
package com.pelrafen.spirit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelrafen.spirit.databinding.FragmentMyBinding

import ad.log.core.AgreementUrls
import ad.log.core.DeviceIdentifier

import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.fragment.BaseVmFragment
import nu.vellania.catalyst.base.utils.ChannelUtils

import we.ketone.titration.activity.MyFeedBackActivity
import we.ketone.titration.activity.WebViewActivity
import we.ketone.titration.vm.EmptyViewModel

/**
 * Registered under this ARouter path, so other code can obtain the fragment by path instead of by
 * class.
 */
@Route(path = "/audit/FRAGMENT4")
class MyFragment : BaseVmFragment<FragmentMyBinding, EmptyViewModel>() {

    /**
     * view!! throws if the fragment's root view is not yet set when the base class calls this.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // ID号
        val tvUserId = view!!.findViewById<TextView>(R.id.tv_userid)
        val uniqueID = DeviceIdentifier.getAndroidId(context)
        tvUserId.text = "ID：$uniqueID"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 关于我们
        binding.aboutUs.setOnClickListener {
            val intent = Intent(context, MyFeedBackActivity::class.java)
            // Both entries open the same activity, and only this extra tells them apart:
            // "about_us" here and "feedback" below.
            intent.putExtra("source", "about_us")
            requireContext().startActivity(intent)
        }
        // 问题反馈
        binding.feedback.setOnClickListener {
            val intent = Intent(context, MyFeedBackActivity::class.java)
            intent.putExtra("source", "feedback")
            requireContext().startActivity(intent)
        }
        // 用户服务
        binding.userAgreement.setOnClickListener {
            val intent = Intent(context, WebViewActivity :: class.java)
            intent.putExtra("my_title", "用户服务")
            // Only channel "10010" takes the URL from AgreementUrls. Any other channel, including
            // a null one, since == with null is false, uses URL_AGREEMENT from BaseParams.
            if (ChannelUtils.getChannelFromApk(context) == "10010") {
                intent.putExtra("web_view_url", AgreementUrls.userAgreementUrl)
            } else {
                intent.putExtra("web_view_url", BaseParams.getParams().URL_AGREEMENT)
            }
            requireContext().startActivity(intent)
        }
        // 隐私政策
        binding.privacyPolicy.setOnClickListener {
            val intent = Intent(context, WebViewActivity :: class.java)
            intent.putExtra("my_title", "隐私政策")
            // The same channel rule as above applies to the privacy URL, with URL_POLICY as the
            // fallback.
            if (ChannelUtils.getChannelFromApk(context) == "10010") {
                intent.putExtra("web_view_url", AgreementUrls.privacyPolicyUrl)
            } else {
                intent.putExtra("web_view_url", BaseParams.getParams().URL_POLICY)
            }
            requireContext().startActivity(intent)
        }
    }

    /**
     * This page observes no data and shows no loading state, so these hooks are empty.
     */
    override fun createObserver() {}

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    override fun lazyLoadData() {}
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyBinding {
        // The layout is inflated with no parent, so the root is not attached here and is not
        // measured against a container's layout params.
        return FragmentMyBinding.inflate(inflater)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
