/*
 * Connects MsgCenterFragment to its inflated layout. The constructor looks up eleven views by id
 * and stores them in the fragment's fields. It also attaches click listeners to seven views, and
 * every one of them forwards to the fragment's single onViewClicked(View), so that method must
 * branch on the view id. The seven clickable views are kept here because unbind needs them to
 * remove their listeners. unbind may run only once after construction; it clears the fragment's
 * view fields and the listeners.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class MsgCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MsgCenterFragment target;

  /**
   * Each of the seven View fields from here down holds one clickable view so that unbind can
   * detach its listener; the four row views bound only for clicks are referenced nowhere else.
   */
  private View view2131298191;

  private View view2131298417;

  private View view2131298666;

  private View view2131298180;

  private View view2131298211;

  private View view2131298181;

  private View view2131298170;

  public MsgCenterFragment_ViewBinding(final MsgCenterFragment target, View source) {
    this.target = target;

    // Shared scratch variable: each clickable view is looked up once, cast into the fragment field
    // where one exists, stored, and then given its listener, so all three steps act on the same
    // instance.
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // has another type, so the layout and these fields must stay in step.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.tvSystemMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_system_message_count, "field 'tvSystemMessageCount'", TextView.class);
    target.tvTMMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_tm_count, "field 'tvTMMessageCount'", TextView.class);
    // The description names both the field and the method because this one view is stored on the
    // fragment and is also clickable.
    view = Utils.findRequiredView(source, R.id.iv_system_turn, "field 'ivSystemTurn' and method 'onViewClicked'");
    target.ivSystemTurn = Utils.castView(view, R.id.iv_system_turn, "field 'ivSystemTurn'", ImageView.class);
    view2131298191 = view;
    // Every listener passes the clicked view through unchanged; the fragment tells the seven
    // sources apart only by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tm_turn, "field 'ivTMTurn' and method 'onViewClicked'");
    target.ivTMTurn = Utils.castView(view, R.id.iv_tm_turn, "field 'ivTMTurn'", ImageView.class);
    view2131298417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTMMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_tm_content, "field 'tvTMMsgContent'", TextView.class);
    target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message_content, "field 'tvSystemMessage'", TextView.class);
    target.tvOrderSchedule = Utils.findRequiredViewAsType(source, R.id.tv_order_schedule, "field 'tvOrderSchedule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_turn, "field 'ivOrderTurn' and method 'onViewClicked'");
    target.ivOrderTurn = Utils.castView(view, R.id.iv_order_turn, "field 'ivOrderTurn'", ImageView.class);
    view2131298666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    // The row views from here on have no fragment field; they are looked up only to receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.rl_customer_service_message, "method 'onViewClicked'");
    view2131298180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_message, "method 'onViewClicked'");
    view2131298211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tm, "method 'onViewClicked'");
    view2131298181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_schedule, "method 'onViewClicked'");
    view2131298170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fragment's fields can still be
    // cleared below.
    MsgCenterFragment target = this.target;
    // A second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvMessageCount = null;
    target.tvSystemMessageCount = null;
    target.tvTMMessageCount = null;
    target.ivSystemTurn = null;
    target.ivTMTurn = null;
    target.tvTMMsgContent = null;
    target.tvSystemMessage = null;
    target.tvOrderSchedule = null;
    target.ivOrderTurn = null;
    target.tvOrderCount = null;

    // Removing each listener drops the anonymous class that holds the fragment, so a view that
    // outlives the binding can no longer call onViewClicked.
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
    view2131298417.setOnClickListener(null);
    view2131298417 = null;
    view2131298666.setOnClickListener(null);
    view2131298666 = null;
    view2131298180.setOnClickListener(null);
    view2131298180 = null;
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
    view2131298181.setOnClickListener(null);
    view2131298181 = null;
    view2131298170.setOnClickListener(null);
    view2131298170 = null;
  }
}
