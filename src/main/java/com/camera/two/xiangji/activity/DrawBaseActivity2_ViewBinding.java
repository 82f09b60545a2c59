/*
 * Butter Knife binder for DrawBaseActivity2. It assigns the back, qb, msk and ib_save fields and
 * routes taps on qb, msk, ib_save, xpc and tvxx to onViewClick. It keeps each clicked view so that
 * unbind can remove the listeners and clear the fields.
 */
package com.camera.two.xiangji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.two.xiangji.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class DrawBaseActivity2_ViewBinding implements Unbinder {
  private DrawBaseActivity2 target;

  /**
   * Kept only so that unbind can detach this view's click listener later.
   */
  private View qbView;

  private View mskView;

  private View ibSaveView;

  private View xpcView;

  private View tvxxView;

  @UiThread
  public DrawBaseActivity2_ViewBinding(DrawBaseActivity2 target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawBaseActivity2_ViewBinding(final DrawBaseActivity2 target, View source) {
    this.target = target;

    View view;
    // back gets only a field here, because the activity sets its own close listener on it in init.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
    // Looks the view up once and uses that same instance for both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.qb, "field 'qb' and method 'onViewClick'");
    target.qb = Utils.castView(view, R.id.qb, "field 'qb'", TextView.class);
    qbView = view;
    // DebouncingOnClickListener merges taps that arrive in quick succession, so a double tap does
    // not call onViewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msk, "field 'msk' and method 'onViewClick'");
    target.msk = Utils.castView(view, R.id.msk, "field 'msk'", TextView.class);
    mskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_save, "field 'ib_save' and method 'onViewClick'");
    target.ib_save = Utils.castView(view, R.id.ib_save, "field 'ib_save'", ImageView.class);
    ibSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // xpc and tvxx have no fields in the activity, so only a listener is bound to them.
    view = Utils.findRequiredView(source, R.id.xpc, "method 'onViewClick'");
    xpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvxx, "method 'onViewClick'");
    tvxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawBaseActivity2 target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.qb = null;
    target.msk = null;
    target.ib_save = null;

    // The anonymous listeners hold a reference to the activity, so removing them stops these views
    // from keeping it alive after unbind.
    qbView.setOnClickListener(null);
    qbView = null;
    mskView.setOnClickListener(null);
    mskView = null;
    ibSaveView.setOnClickListener(null);
    ibSaveView = null;
    xpcView.setOnClickListener(null);
    xpcView = null;
    tvxxView.setOnClickListener(null);
    tvxxView = null;
  }
}
