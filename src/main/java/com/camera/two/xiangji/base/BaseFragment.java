/*
 * Subclasses give a layout id and a setup hook. The view is inflated without attaching it to the
 * container. In onViewCreated, ButterKnife binds against that view before initKotlinWidget runs,
 * so the hook sees bound fields and a non-null view.
 */
package com.camera.two.xiangji.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the annotated views and then calls initKotlinWidget.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initKotlinWidget, or annotated fields would still be null
        // inside it.
        ButterKnife.bind(this, view);
        initKotlinWidget();
    }

    protected abstract int getLayoutId();

    protected abstract void initKotlinWidget();
}
