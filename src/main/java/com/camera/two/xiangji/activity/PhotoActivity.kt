/*
 * Displays the bitmap held in ThisUtils.currentPhoto and offers retake, save and share actions.
 * init returns before any ads or listeners are set up when that shared bitmap is null. Retake
 * recycles and clears the bitmap. Save and share both request permission before writing the bitmap
 * as a JPEG, and a local flag lets save skip a second write after sharing.
 */
package com.camera.two.xiangji.activity

import android.Manifest
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import com.camera.two.xiangji.R
import com.camera.two.xiangji.ad.AdActivity
import com.camera.two.xiangji.util.FileUtils
import com.camera.two.xiangji.util.ImageUtils
import com.camera.two.xiangji.util.MyPermissionsUtils
import com.camera.two.xiangji.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

class PhotoActivity : AdActivity() {
    override fun getContentViewId(): Int = R.layout.activity_photo

    override fun init() {
        if (ThisUtils.currentPhoto == null) {
            Toast.makeText(this, "拍摄失败！", Toast.LENGTH_SHORT).show()
            finish() // 关闭当前窗体
            return
        }
        loadDialogAd()
        showBannerAd(findViewById<FrameLayout>(R.id.bannerView))
        findViewById<ImageView>(R.id.iv_photo).setImageBitmap(ThisUtils.currentPhoto)
        findViewById<QMUIAlphaTextView>(R.id.qtv_rephotograph).setOnClickListener {
            // 重拍操作
            try {
                // The bitmap is shared through ThisUtils, so it is recycled here and the field is
                // cleared; the next open of this screen then hits the null check unless a new
                // photo is stored.
                ThisUtils.currentPhoto!!.recycle() // 回收当前bitmap
                ThisUtils.currentPhoto = null // 清空临时变量
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish() // 关闭当前窗体
        }
        // Becomes true only after share has written the file, so a later save tap just toasts and
        // closes instead of writing a second copy.
        var isSave = false
        findViewById<QMUIAlphaTextView>(R.id.qtv_save).setOnClickListener {
            // 保存操作
            if (!isSave) {
                MyPermissionsUtils.requestPermissionsTurn(this,  object : MyPermissionsUtils.HavePermissionListener {
                    override fun havePermission() {
                        ImageUtils.saveBitmapJPG(this@PhotoActivity, ThisUtils.currentPhoto)
                        Toast.makeText(this@PhotoActivity, "保存成功~", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                Toast.makeText(this, "保存成功~", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        findViewById<QMUIAlphaTextView>(R.id.qtv_share).setOnClickListener {
            // 分享操作
            MyPermissionsUtils.requestPermissionsTurn(this,  object : MyPermissionsUtils.HavePermissionListener {
                override fun havePermission() {
                    isSave = true
                    val path = ImageUtils.saveBitmapJPG(this@PhotoActivity, ThisUtils.currentPhoto)
                    FileUtils.shareFile(this@PhotoActivity, path)
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }

    }
}
