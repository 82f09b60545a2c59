/*
 * Fragment that gives BaseFragment the fragment_blank layout id and leaves widget setup empty.
 */
package com.camera.two.xiangji.fragment

import com.camera.two.xiangji.R
import com.camera.two.xiangji.base.BaseFragment

class BlankFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_blank
    }

    override fun initKotlinWidget() {
    }
}
