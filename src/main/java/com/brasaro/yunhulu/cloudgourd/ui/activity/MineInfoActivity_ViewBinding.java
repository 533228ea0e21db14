/*
 * Connects MineInfoActivity's annotated fields and its click handler to the layout. The
 * constructor looks up six views by id into the activity's fields. It also attaches a debouncing
 * listener to eight clickable views, each forwarding to onViewClicked, which switches on the view
 * id. The clickable views are kept in fields so unbind can detach their listeners. unbind may run
 * only once, since it clears target and throws if called again.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.CircleImageView;
import com.brasaro.yunhulu.cloudgourd.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null once unbind has run.
   */
  private MineInfoActivity target;

  private View viewAibBack;

  private View viewRlAddress;

  private View viewRlBindingPhone;

  private View viewRlCompany;

  private View viewRlEmail;

  private View viewTvInvoiceInfo;

  private View viewRlHeadImage;

  private View viewRlNickName;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, if the id is absent or the
    // view has a different type.
    target.civHeadImage = Utils.findRequiredViewAsType(source, R.id.civ_head_image, "field 'civHeadImage'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvBindingPhone = Utils.findRequiredViewAsType(source, R.id.tv_binding_phone, "field 'tvBindingPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // Click views are looked up without a type because only setOnClickListener is needed. The
    // description names the handler so a missing view is reported against it.
    view = Utils.findRequiredView(source, R.id.aib_back, "method 'onViewClicked'");
    viewAibBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap opens only one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_image, "method 'onViewClicked'");
    viewRlHeadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onViewClicked'");
    viewRlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_binding_phone, "method 'onViewClicked'");
    viewRlBindingPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email, "method 'onViewClicked'");
    viewRlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_info, "method 'onViewClicked'");
    viewTvInvoiceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'");
    viewRlCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind fails at once instead of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeadImage = null;
    target.tvNickName = null;
    target.tvBindingPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvCompany = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through the anonymous listeners.
    viewAibBack.setOnClickListener(null);
    viewAibBack = null;
    viewRlHeadImage.setOnClickListener(null);
    viewRlHeadImage = null;
    viewRlNickName.setOnClickListener(null);
    viewRlNickName = null;
    viewRlBindingPhone.setOnClickListener(null);
    viewRlBindingPhone = null;
    viewRlEmail.setOnClickListener(null);
    viewRlEmail = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewTvInvoiceInfo.setOnClickListener(null);
    viewTvInvoiceInfo = null;
    viewRlCompany.setOnClickListener(null);
    viewRlCompany = null;
  }
}
