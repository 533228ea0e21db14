/*
 * Connects an OrderEmailPop to its inflated layout. The constructor looks up the email field and
 * two clickable views by id and routes both clicks to the popup's single onViewClicked handler,
 * and unbind undoes all of it. The constructor must run before the popup uses etMail, and unbind
 * may run only once.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class OrderEmailPop_ViewBinding implements Unbinder {
  private OrderEmailPop target;

  private View tvCancelView;

  private View tvSendView;

  public OrderEmailPop_ViewBinding(final OrderEmailPop target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an EditText, so etMail is never left
    // null here.
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // Both buttons share one handler, and onViewClicked tells them apart by the id of the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderEmailPop target = this.target;
    // A second unbind call throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMail = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
