/*
 * Connects the log-off form's views to a LogoffActivity and later disconnects them. The
 * constructor looks up each view by id under a root view, stores text and input views in the
 * activity's fields, and sets click listeners on four views that all call the activity's single
 * onViewClicked(View). unbind() reverses this: it clears the activity's fields, removes the
 * listeners and drops every stored view. Binding must happen once, after the layout is set.
 * unbind() may run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class LogoffActivity_ViewBinding implements Unbinder {
  private LogoffActivity target;

  private View atvSendCodeView;

  private View aibBackView;

  private View atvLogOffView;

  private View allSelectReasonView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below will fail.
   */
  public LogoffActivity_ViewBinding(LogoffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoffActivity_ViewBinding(final LogoffActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field, so layout and field must be changed together.
    target.etLogoffReason = Utils.findRequiredViewAsType(source, R.id.et_log_off_reason, "field 'etLogoffReason'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSelectReason = Utils.findRequiredViewAsType(source, R.id.tv_select_reason, "field 'tvSelectReason'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // This view is both a bound field and a click target, so it is found once and then cast, and
    // the same instance is also kept in atvSendCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.atv_send_code, "field 'atvSendCode' and method 'onViewClicked'");
    target.atvSendCode = Utils.castView(view, R.id.atv_send_code, "field 'atvSendCode'", AlphaTextView.class);
    atvSendCodeView = view;
    // The debouncing listener collapses rapid repeated clicks into one, so onViewClicked must tell
    // its sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.tvStrReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_str_reason_title, "field 'tvStrReasonTitle'", TextView.class);
    // The back, log-off and reason-picker views have no activity field and are held only here, so
    // that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.aib_back, "method 'onViewClicked'");
    aibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_log_off, "method 'onViewClicked'");
    atvLogOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_select_reason, "method 'onViewClicked'");
    allSelectReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoffActivity target = this.target;
    // Clearing target before the field reset makes a second unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLogoffReason = null;
    target.tvPhone = null;
    target.tvSelectReason = null;
    target.etCode = null;
    target.atvSendCode = null;
    target.tvPhoneTitle = null;
    target.tvCodeTitle = null;
    target.tvReasonTitle = null;
    target.tvStrReasonTitle = null;

    // Removing the listeners matters because each anonymous listener holds the activity.
    atvSendCodeView.setOnClickListener(null);
    atvSendCodeView = null;
    aibBackView.setOnClickListener(null);
    aibBackView = null;
    atvLogOffView.setOnClickListener(null);
    atvLogOffView = null;
    allSelectReasonView.setOnClickListener(null);
    allSelectReasonView = null;
  }
}
