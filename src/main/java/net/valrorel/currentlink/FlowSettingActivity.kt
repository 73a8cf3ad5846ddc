/*
 * Shows and edits a monthly and a daily flow limit, stored as ints in the private
 * "flowSettingData" preferences. onCreate sets the content view, wires the back and save buttons,
 * then calls initView to fill both fields. Saving writes both keys in one editor and closes the
 * screen.
 */
package net.valrorel.currentlink

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.widget.Toast
import net.valrorel.currentlink.databinding.ActivityFlowSettingBinding
import we.ketone.titration.base.BaseActivity

class FlowSettingActivity : BaseActivity() {
    val binding by lazy { ActivityFlowSettingBinding.inflate(layoutInflater) }

    /**
     * Reads the keys the save handler writes, so with nothing saved yet the fields show 50 and
     * 5000.
     */
    fun initView() {
        val sp = getSharedPreferences("flowSettingData", Context.MODE_PRIVATE)
        val monthlyFlow = sp.getInt("monthlyFlowNum", 50)
        val dayFlow = sp.getInt("dayFlowNum", 5000)
        binding.monthlyFlow.text = SpannableStringBuilder(monthlyFlow.toString())
        binding.dayFlow.text = SpannableStringBuilder(dayFlow.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            finish()
        }
        binding.saveBt.setOnClickListener {
            val monthly = binding.monthlyFlow.text.toString()
            val daily = binding.dayFlow.text.toString()
            val sp = getSharedPreferences("flowSettingData", Context.MODE_PRIVATE)
            val edit = sp.edit()
            // Empty fields fall back to the default limits
            if (monthly.isNotEmpty()) {
                // A field holding "120" stores 120, while text that is not a whole number makes
                // toInt throw NumberFormatException.
                edit.putInt("monthlyFlowNum", monthly.toInt())
            } else {
                edit.putInt("monthlyFlowNum", 50)
            }
            if (daily.isNotEmpty()) {
                edit.putInt("dayFlowNum", daily.toInt())
            } else {
                edit.putInt("dayFlowNum", 5000)
            }
            // apply keeps both puts together and writes to disk in the background, so finish does
            // not wait.
            edit.apply()
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
            finish()
        }
        initView()
    }
}
