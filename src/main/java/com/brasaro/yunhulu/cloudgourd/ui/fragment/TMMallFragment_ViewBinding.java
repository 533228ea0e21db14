/*
 * Connects TMMallFragment to its layout. The constructor looks up each view by id in source,
 * stores it in the fragment's fields, and attaches debounced click listeners for the two search
 * bars and the aib_kf view that all forward to onViewClicked. unbind clears the fields, detaches
 * the listeners and marks the binding as used up.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.brasaro.yunhulu.business.widget.alpha.AlphaRelativeLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class TMMallFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private TMMallFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View arlSearchTMView;

  private View arlSearchTMFloatView;

  private View aibKfView;

  public TMMallFragment_ViewBinding(TMMallFragment target, View source) {
    this.target = target;

    // When the id is absent or the view has another type, the lookup fails with an exception that
    // names the field in the given description.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.nsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'nsvContainer'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.arl_search_tm, "field 'arlSearchTM' and method 'onViewClicked'");
    target.arlSearchTM = Utils.castView(view, R.id.arl_search_tm, "field 'arlSearchTM'", AlphaRelativeLayout.class);
    arlSearchTMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arl_search_tm_float, "field 'arlSearchTMFloat' and method 'onViewClicked'");
    target.arlSearchTMFloat = Utils.castView(view, R.id.arl_search_tm_float, "field 'arlSearchTMFloat'", AlphaRelativeLayout.class);
    arlSearchTMFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFloatTitle = Utils.findRequiredViewAsType(source, R.id.rl_float_title, "field 'rlFloatTitle'", LinearLayout.class);
    // aib_kf is bound for its click only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.aib_kf, "method 'onViewClicked'");
    aibKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMMallFragment target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.nsvContainer = null;
    target.arlSearchTM = null;
    target.arlSearchTMFloat = null;
    target.rlFloatTitle = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    arlSearchTMView.setOnClickListener(null);
    arlSearchTMView = null;
    arlSearchTMFloatView.setOnClickListener(null);
    arlSearchTMFloatView = null;
    aibKfView.setOnClickListener(null);
    aibKfView = null;
  }
}
