/*
 * Connects an OnlineNotaryAddressAddActivity to its views. The constructor fills three
 * ClearEditText fields and sends submit clicks through a debouncing listener to the activity's
 * onViewClicked. unbind undoes this once by nulling the fields and detaching the listener, and a
 * second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

public class OnlineNotaryAddressAddActivity_ViewBinding implements Unbinder {
  private OnlineNotaryAddressAddActivity target;

  private View view7f0905ca;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public OnlineNotaryAddressAddActivity_ViewBinding(OnlineNotaryAddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineNotaryAddressAddActivity_ViewBinding(final OnlineNotaryAddressAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSendName = Utils.findRequiredViewAsType(source, R.id.et_sendName, "field 'etSendName'", ClearEditText.class);
    target.etSendPhone = Utils.findRequiredViewAsType(source, R.id.et_sendPhone, "field 'etSendPhone'", ClearEditText.class);
    target.etSendPlace = Utils.findRequiredViewAsType(source, R.id.et_sendPlace, "field 'etSendPlace'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0905ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineNotaryAddressAddActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSendName = null;
    target.etSendPhone = null;
    target.etSendPlace = null;

    // The anonymous listener holds the final target, so clearing it stops the view from keeping
    // the activity reachable.
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
  }
}
