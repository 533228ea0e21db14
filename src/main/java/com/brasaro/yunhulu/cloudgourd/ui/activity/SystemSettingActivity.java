/*
 * Runs the settings screen. Creation fills in the app version and the cache size, then sends two
 * asynchronous token-authenticated POST requests. One request decides whether the password row
 * offers modify or set. The other decides whether an account-deregistration status label is shown.
 * Every row click reaches one handler that switches on the view id to open another screen, clear
 * caches, sign out or check for an update. The request callbacks write the alreadySetPwd flag and
 * the status label's text, and the click handler reads both.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.CleanMessageUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.LogoffRecord;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.SophixPatchHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UserPolicy;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.AppUpdatePresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.GlideUtils;
import com.brasaro.yunhulu.framework.utils.AppUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_modify_password)
    TextView tvModifyPassword;
    @BindView(R.id.rl_log_off)
    RelativeLayout rlLogOff;
    @BindView(R.id.tv_off_status)
    TextView tvOffStatus;

    /**
     * Starts true, so the password row opens the modify screen until the has-password reply
     * arrives and handleSetPwdUI overwrites it.
     */
    private boolean alreadySetPwd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        // Binding must come before initView, which writes to tvVersion and tvCache.
        ButterKnife.bind(this);
        initView();
        // Both requests return asynchronously, so their callbacks may update the password row and
        // the status label after the user has already clicked.
        checkAlreadySetPwd();
        checkLogoffRecord();
    }

    private void initView() {
        setMiddleTitle("设置");
        showBack();
        String versionName = AppUtils.getVersionName(this);
        tvVersion.setText(versionName);
        // A failure here is only logged, and tvCache keeps whatever text the layout gave it.
        try {
            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(getApplication());
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single handler serves all nine ids; the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.rl_modify_password, R.id.rl_clear_caching, R.id.tv_safety_exit, R.id.rl_version, R.id.rl_policy, R.id.rl_user
            , R.id.rl_log_off, R.id.rl_abouts_us,R.id.rl_entrust_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_password:
                // An early click, before the server has answered, still goes to the modify screen
                // because the flag starts true.
                if (alreadySetPwd) {
                    ActivityUtils.launchActivity(SystemSettingActivity.this, ModifyPasswordActivity.class, true);
                } else {
                    // Passes the extra "Tag" with value "2" to the set-password screen.
                    ActivityUtils.launchActivity(SystemSettingActivity.this, SetPassWordActivity.class, true, "Tag", "2");
                }
                break;
            case R.id.rl_clear_caching:
                SophixPatchHelper.launchCacheQuery();
                try {
                    CleanMessageUtil.clearAllCache(getApplication());
                    // This runs only if clearAllCache returns normally; if it throws, the old size
                    // stays shown, but the Glide clearing and the success toast below still run.
                    tvCache.setText("0KB");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GlideUtils.clearCache(this);
                showToast(getString(R.string.clear_caching_success));
                break;
            case R.id.tv_safety_exit:
                // Sign-out order: local login data is cleared, then the KF helper logs out, then
                // events 6, 1 and 54 are posted in that order before this screen closes.
                LoginHelper.cleanNewLoginData();
                KFHelper.logout();
                EventBusHelper.post(new Event(6));
                EventBusHelper.post(new Event(1));
                EventBusHelper.post(new Event(54));
                finish();
                break;
            case R.id.rl_version:
                AppUpdatePresenter appUpdatePresenter = new AppUpdatePresenter();
                appUpdatePresenter.update(SystemSettingActivity.this, getString(R.string.nesest_version));
                break;
            case R.id.rl_policy:
                UserPolicy.launchPrivatePolicy(SystemSettingActivity.this);
                break;
            case R.id.rl_user:
                UserPolicy.launchUserPolicy(SystemSettingActivity.this);
                break;
            case R.id.rl_abouts_us:
                ActivityUtils.launchActivity(SystemSettingActivity.this, AboutUsActivity.class, true);
                break;
            case R.id.rl_log_off:
                // The label text doubles as state: it reads the pending text only when
                // checkLogoffRecord saw status 0. A repeat application is refused by comparing the
                // shown text.
                if ("申请中".equals(tvOffStatus.getText().toString())) {
                    showToast("您已提交申请，请勿重复提交");
                    return;
                }
                ActivityUtils.launchActivity(SystemSettingActivity.this, LogoffTipActivity.class, true);
                break;
            case R.id.rl_entrust_policy:
                launchPrivatePolicy(this);
                break;

        }
    }

    /**
     * Static, so any activity can open the agreement page; the title and url travel to WebActivity
     * in a Bundle.
     */
    public static void launchPrivatePolicy(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "商标委托销售协议");
        bundle.putString("url", "https://join.ipmall.example/DelegatedListingAgreement.html");
        ActivityUtils.launchActivity(activity, WebActivity.class, true, bundle);
    }

    private void checkAlreadySetPwd() {
        // The token is read from preferences with an empty-string default and turned into text by
        // String.valueOf.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.HasPassWord)
                .params("token", token)
                .execute(new JsonCallback<DataResult>() {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        // The password counts as set only when the result passes the not-null
                        // check and its data equals "1". Any other value, such as "0", switches
                        // the row to the set-password text.
                        handleSetPwdUI(DataResultHelper.checkDataResultNotNull(result) && "1".equals(result.getData()));
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        // On error the row falls back to modify-password, matching the flag's
                        // initial true.
                        handleSetPwdUI(true);
                    }
                });
    }

    private void checkLogoffRecord() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<LogoffRecord>>post("https://api.ipservice.example/consumer/cancellation/getLastInfo")
                .params("token", token)
                .execute(new JsonCallback<DataResult<LogoffRecord>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<LogoffRecord> result) {
                        if (DataResultHelper.checkDataResultNotNull(result)) {
                            LogoffRecord data = result.getData();
                            // Status 0 shows the pending label and status 2 shows the failed
                            // label. Any other status, such as 1, hides the label, as does a
                            // result that fails the not-null check or a request error.
                            if (data.getStatus() == 0) {
                                tvOffStatus.setText("申请中");
                                tvOffStatus.setVisibility(View.VISIBLE);
                            } else if (data.getStatus() == 2) {
                                tvOffStatus.setText("申请失败");
                                tvOffStatus.setVisibility(View.VISIBLE);
                            } else {
                                tvOffStatus.setVisibility(View.GONE);
                            }
                        } else {
                            tvOffStatus.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<LogoffRecord> result) {
                        super.onRequestError(result);
                        tvOffStatus.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Stores the flag read by onViewClicked and swaps the row's text resource to match.
     */
    private void handleSetPwdUI(boolean alreadySetPwd) {
        this.alreadySetPwd = alreadySetPwd;
        tvModifyPassword.setText(alreadySetPwd ? R.string.modify_password : R.string.set_pwd);
    }
}
