package com.camera.two.xiangji.fragment

import android.content.Intent
import android.view.View
import com.camera.two.xiangji.R
import com.camera.two.xiangji.activity.CameraActivity
import com.camera.two.xiangji.base.BaseFragment

/**
 * Home tab: the marker and crayon entries take a photo that then opens in the scribble editor with
 * that pen (type 3 or 4).
 */
class HomeFrament : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initKotlinWidget() {
        requireView().findViewById<View>(R.id.marker).setOnClickListener { openCamera(3) }
        requireView().findViewById<View>(R.id.crayon).setOnClickListener { openCamera(4) }
    }

    private fun openCamera(type: Int) {
        startActivity(Intent(requireContext(), CameraActivity::class.java).putExtra("type", type))
    }
}
