/*
 * Connects LargeImgActivity to its layout. The constructor finds iv_photo under the decor view, or
 * under a given root, stores it in ivPhoto and routes its clicks to onViewClicked. unbind reverses
 * both and may run only once; a second call throws because the bindings are already cleared.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.photoview.PhotoView;
import com.brasaro.yunhulu.cloudgourd.R;

public class LargeImgActivity_ViewBinding implements Unbinder {
  private LargeImgActivity target;

  /**
   * Holds the clicked view so unbind can still remove its listener after the activity's field has
   * been nulled.
   */
  private View view2131297922;

  public LargeImgActivity_ViewBinding(LargeImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LargeImgActivity_ViewBinding(final LargeImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", PhotoView.class);
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LargeImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;

    view2131297922.setOnClickListener(null);
    view2131297922 = null;
  }
}
