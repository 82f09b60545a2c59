/*
 * Screens open through showRule, which puts the type into the intent. init reads the type back
 * with 0 as the default. Only 1 picks the agreement title and text, so any other value, or a
 * missing extra, shows the privacy policy.
 */
package com.camera.two.xiangji.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the user agreement (type 1) or the privacy policy (type 0).
 */
public class PrivacyActivity extends BaseActivity {

    public static void showRule(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(agreement ? R.string.user_agreement_title : R.string.privacy_title);
        // The back button only finishes this screen and returns no result.
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.content)).setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
    }
}
