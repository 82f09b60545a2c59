/*
 * Inflates fragment_setting through BaseFragment and, once its view exists, wires two rows that
 * start AboutActivity and MineActivity with plain intents carrying no extras.
 */
package com.camera.two.xiangji.fragment

import android.content.Intent
import android.view.View
import com.camera.two.xiangji.R
import com.camera.two.xiangji.activity.AboutActivity
import com.camera.two.xiangji.activity.MineActivity
import com.camera.two.xiangji.base.BaseFragment

/**
 * Mine tab: entries for the about screen and the mine screen.
 */
class SettingFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    /**
     * requireView does not throw here because BaseFragment calls this from onViewCreated, after
     * the view exists.
     */
    override fun initKotlinWidget() {
        requireView().findViewById<View>(R.id.about).setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        requireView().findViewById<View>(R.id.mine).setOnClickListener {
            startActivity(Intent(requireContext(), MineActivity::class.java))
        }
    }
}
