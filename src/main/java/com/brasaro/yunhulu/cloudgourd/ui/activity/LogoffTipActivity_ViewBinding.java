/*
 * Binds LogoffTipActivity: it stores the two panel containers and the web parent in the activity's
 * fields, and routes clicks on back, important-tip, log-off and close to its onViewClicked(View)
 * through debouncing listeners. The clickable views are kept in private fields so that unbind()
 * can detach their listeners and clear them along with the activity's fields. A second unbind call
 * throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class LogoffTipActivity_ViewBinding implements Unbinder {
  private LogoffTipActivity target;

  private View aibBackView;

  private View atvImportantTipView;

  private View atvLogOffView;

  private View atvCloseView;

  public LogoffTipActivity_ViewBinding(LogoffTipActivity target) {
    // Binding from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LogoffTipActivity_ViewBinding(final LogoffTipActivity target, View source) {
    this.target = target;

    View view;
    // These three lookups throw if the layout lacks the id or holds another view type, so the
    // activity's fields are non-null after binding.
    target.nsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'nsvContainer'", NestedScrollView.class);
    target.llImportantContainer = Utils.findRequiredViewAsType(source, R.id.ll_important_container, "field 'llImportantContainer'", LinearLayout.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
    // All four click targets share one handler method, so the activity tells them apart by view
    // id. The debouncing wrapper merges rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.aib_back, "method 'onViewClicked'");
    aibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_important_tip, "method 'onViewClicked'");
    atvImportantTipView = view;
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
    view = Utils.findRequiredView(source, R.id.atv_close, "method 'onViewClicked'");
    atvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoffTipActivity target = this.target;
    // Setting target to null before clearing fields makes any second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvContainer = null;
    target.llImportantContainer = null;
    target.rlWeb = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    aibBackView.setOnClickListener(null);
    aibBackView = null;
    atvImportantTipView.setOnClickListener(null);
    atvImportantTipView = null;
    atvLogOffView.setOnClickListener(null);
    atvLogOffView = null;
    atvCloseView.setOnClickListener(null);
    atvCloseView = null;
  }
}
