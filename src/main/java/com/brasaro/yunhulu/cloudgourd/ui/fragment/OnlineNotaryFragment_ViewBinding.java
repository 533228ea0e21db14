/*
 * Binds OnlineNotaryFragment's tv_handle view to its onViewClicked method through a debounced
 * listener. unbind removes that listener again and throws if it is called a second time.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class OnlineNotaryFragment_ViewBinding implements Unbinder {
  private OnlineNotaryFragment target;

  private View view2131297527;

  public OnlineNotaryFragment_ViewBinding(final OnlineNotaryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_handle, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener; the fragment holds no field for this view.
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297527.setOnClickListener(null);
    view2131297527 = null;
  }
}
