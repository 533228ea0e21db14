/*
 * Binds a PopupInput to its layout. The constructor finds the input field and the send view, which
 * serves both as the mTvSend field and as the click target, and routes debounced clicks to the
 * no-argument onClick. unbind clears both fields and the listener, and throws if it is called
 * twice.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class PopupInput_ViewBinding implements Unbinder {
  private PopupInput target;

  private View tvSendView;

  public PopupInput_ViewBinding(final PopupInput target, View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    // One lookup serves both uses, and castView throws if the view is not a TextView.
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PopupInput target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mTvSend = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
