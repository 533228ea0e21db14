/*
 * Shows a log-off notice screen with two panels, nsvContainer and llImportantContainer, and shows
 * only one of them at a time. The important-tip button shows the second panel and close returns to
 * the first. The log-off button opens LogoffActivity and finishes this screen. The back button and
 * the hardware back key both go through backClick, which first returns to the first panel and
 * finishes only from there. A web page is loaded into rlWeb when the screen is created.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

public class LogoffTipActivity extends BaseActivity {

  @BindView(R.id.nsv_container)
  NestedScrollView nsvContainer;
  @BindView(R.id.ll_important_container)
  LinearLayout llImportantContainer;
  @BindView(R.id.rl_web)
  RelativeLayout rlWeb;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_logoff_tip);
    ButterKnife.bind(this);
    setStatusBarColor(R.color.white);
    showBack();
    setMiddleTitle(R.string.log_off);
    // Runs after ButterKnife.bind because it needs rlWeb to be bound as the web view's parent.
    importantTip();
  }

  @OnClick({R.id.atv_important_tip, R.id.atv_log_off, R.id.atv_close, R.id.aib_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.atv_important_tip: //切换重要提示
        nsvContainer.setVisibility(View.GONE);
        llImportantContainer.setVisibility(View.VISIBLE);
        break;
      case R.id.atv_log_off: //申请注销
        ActivityUtils.launchActivity(this, LogoffActivity.class, true);
        // Finishing here removes the notice from the back stack, so backing out of the form does
        // not return to it.
        finish();
        break;
      case R.id.atv_close: //切换注销提示
        nsvContainer.setVisibility(View.VISIBLE);
        llImportantContainer.setVisibility(View.GONE);
        break;
      case R.id.aib_back:
        backClick();
        break;
      default:
        break;
    }
  }

  /** 重要提示 **/
  private void importantTip() {
    AgentWeb
      .with(this)
      .setAgentWebParent(rlWeb, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWEb 的父控件 。
      .useDefaultIndicator(getResources().getColor(R.color.black), 1)// 使用默认进度条
      .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
      .createAgentWeb()
      .ready()
      .go("https://join.example/tips.html");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consuming the back key keeps the default finish from skipping the panel check in backClick.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      backClick();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void backClick() {
    // Visibility alone records which panel is open. If the notice panel shows, the screen closes;
    // otherwise the important panel is swapped back.
    if (nsvContainer.getVisibility() == View.VISIBLE) {
      finish();
    } else {
      nsvContainer.setVisibility(View.VISIBLE);
      llImportantContainer.setVisibility(View.GONE);
    }
  }
}
