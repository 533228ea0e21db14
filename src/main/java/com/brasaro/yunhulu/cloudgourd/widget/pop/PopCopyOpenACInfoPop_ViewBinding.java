/*
 * Binds a PopCopyOpenACInfoPop to its layout. The constructor fills the three TextView fields for
 * date, number and name by id and forwards debounced clicks on tv_known to onViewClicked. unbind
 * nulls those fields, removes the listener and may run only once.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class PopCopyOpenACInfoPop_ViewBinding implements Unbinder {
  private PopCopyOpenACInfoPop target;

  private View tvKnownView;

  public PopCopyOpenACInfoPop_ViewBinding(final PopCopyOpenACInfoPop target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so setData can count
    // on all three fields being set.
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_known, "method 'onViewClicked'");
    tvKnownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopCopyOpenACInfoPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDate = null;
    target.tvOrderNumber = null;
    target.tvOrderName = null;

    tvKnownView.setOnClickListener(null);
    tvKnownView = null;
  }
}
