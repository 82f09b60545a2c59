/*
 * Shows a feedback screen with a titled top bar whose back button closes it, and whose submit
 * button only shows a thank-you toast and finishes. init also loads the dialog ad and fills the
 * banner container.
 */
package com.camera.two.xiangji.activity

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import com.camera.two.xiangji.R
import com.camera.two.xiangji.ad.AdActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class FeedbackActivity : AdActivity() {
    override fun getContentViewId(): Int = R.layout.activity_feedback

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("问题反馈")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftImageButton(R.mipmap.back_icon_mine, R.id.top_bar_left_image).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.submit).setOnClickListener {
            Toast.makeText(this, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show()
            finish()
        }
        loadDialogAd()
        showBannerAd(findViewById<FrameLayout>(R.id.bannerView))
    }
}
