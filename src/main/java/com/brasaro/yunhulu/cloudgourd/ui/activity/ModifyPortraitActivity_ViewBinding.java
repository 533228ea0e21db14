/*
 * Binds only the avatar ImageView of ModifyPortraitActivity, with no click handling. unbind nulls
 * that field and drops the stored target.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ModifyPortraitActivity_ViewBinding implements Unbinder {
  private ModifyPortraitActivity target;

  public ModifyPortraitActivity_ViewBinding(ModifyPortraitActivity target) {
    // Lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPortraitActivity_ViewBinding(ModifyPortraitActivity target, View source) {
    this.target = target;

    // Fails at bind time if aib_img is absent or not an ImageView.
    target.aibImg = Utils.findRequiredViewAsType(source, R.id.aib_img, "field 'aibImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModifyPortraitActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aibImg = null;
  }
}
