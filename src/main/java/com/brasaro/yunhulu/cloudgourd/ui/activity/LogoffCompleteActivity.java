/*
 * Shows a screen with a white status bar, a back control and the title "提交成功", and opens
 * MainActivity when tv_back_home is clicked.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

public class LogoffCompleteActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_logoff_complete);
    // Binding must follow setContentView, because the views are looked up in the content just set.
    ButterKnife.bind(this);
    setStatusBarColor(R.color.white);
    showBack();
    setMiddleTitle("提交成功");
  }

  @OnClick(R.id.tv_back_home)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // This is the only case, so a click from any other id does nothing.
      case R.id.tv_back_home:
        ActivityUtils.launchActivity(this, MainActivity.class, -1, true);
        break;
      default:
    }
  }
}
