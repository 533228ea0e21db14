/*
 * Connects QueryGrateTMActivity's annotated fields to the views in its layout and sends clicks on
 * the clear button to onViewClicked. unbind reverses this. A binding can be unbound only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class QueryGrateTMActivity_ViewBinding implements Unbinder {
  private QueryGrateTMActivity target;

  private View atvClearView;

  public QueryGrateTMActivity_ViewBinding(QueryGrateTMActivity target) {
    // Uses the window's decor view as the root that views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public QueryGrateTMActivity_ViewBinding(final QueryGrateTMActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // has another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.atv_clear, "method 'onViewClicked'");
    atvClearView = view;
    // The debouncing listener ignores a click that follows too closely on a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryGrateTMActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvHistory = null;

    atvClearView.setOnClickListener(null);
    atvClearView = null;
  }
}
