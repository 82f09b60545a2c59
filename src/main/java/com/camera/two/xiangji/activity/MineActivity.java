/*
 * Profile screen whose back button closes it and whose three entries open feedback or one of two
 * rule pages.
 */
package com.camera.two.xiangji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.base.BaseActivity;

public class MineActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;


    @Override
    protected void init() {
        back.setOnClickListener(view -> {
            finish();
        });
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(MineActivity.this, FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.showRule(this, 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(this, 0);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }
}
