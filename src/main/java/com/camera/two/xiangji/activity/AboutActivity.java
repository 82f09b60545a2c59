/*
 * About screen. It gives the AdActivity base the about_ui layout, and init sets the top bar title,
 * adds a back button that closes the screen, and shows the version.
 */
package com.camera.two.xiangji.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.camera.two.xiangji.BuildConfig;
import com.camera.two.xiangji.R;
import com.camera.two.xiangji.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_right_image).setOnClickListener(view -> {
            finish();
        });
        // Prefixes the build's version name with "V", so "1.1" is shown as "V1.1".
        version.setText("V" + BuildConfig.VERSION_NAME);
    }
}
