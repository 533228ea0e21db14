/*
 * Hosts the app's four bottom tabs (a ViewPager of fragments kept in step with a CommonTabLayout)
 * and runs the startup work when the activity is created: token check, update check, device
 * reporting and BDConvert tracking. onCreate binds the views first, then builds the pager and
 * tabs, then starts the network calls. An EventBus subscription lets other screens switch pages or
 * trigger chat-account login. It is registered while the views are built and released in
 * onDestroy. A Handler message sent about a second after setup drives a notification-permission
 * reminder throttled through preferences, and a two-press back gesture ends the app.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.yg.library_net.server.OkDownload;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.OnPageSelectedListener;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ContextUtil;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.page.SampleFragmentPagerAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.EasemobConsumerInfo;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.PermissionHelper;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MineInfoModel;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MonitorModel;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.AppUpdatePresenter;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.HomeFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.MineFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.OnlineNotaryFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.TMGoodBidSearchFragment;
import com.brasaro.yunhulu.cloudgourd.widget.pop.NotifyRemindPop;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp_container)
    ViewPager viewPager;

    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long lastBackTime;
    private static final int MSG_CHECK_NOTIFICATION = 1;

    /**
     * Created while the activity is constructed, so it uses that thread's looper (the main thread)
     * and checkNotifyPermis runs there. Only MSG_CHECK_NOTIFICATION is handled; other message
     * codes are ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CHECK_NOTIFICATION:
                    checkNotifyPermis();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initView, which touches viewPager and commonTabLayout; unbound
        // fields there would throw NullPointerException.
        ButterKnife.bind(this);
        FullScreenUtils.fullScreen(this);

        // Sets the shared application context from this activity only when none is set yet, so an
        // existing context is never replaced.
        if (BaseApplication.getContext() == null) {
            BaseApplication.setContext(this);
        }

        initView();
        initData();
        initDesignAd();

    }

    /**
     * Starts BDConvert with logging on, using the shared context and this activity, and then
     * records the activation event through TrackHelper.
     */
    private void initDesignAd() {
        BDConvertConfig config = new BDConvertConfig();
        config.setEnableLog(true);
        BDConvert.INSTANCE.init(ContextUtil.getContext(),config,this);
        TrackHelper.dyTrackEvent(Constant.TRACK_ACTIVATE);
    }

    private void initView() {
        // Paired with unRegister in onDestroy; onEvent below receives posts only while this
        // registration is active.
        EventBusHelper.register(this);

        // The label, icon and fragment lists are index-aligned: position i gives tab i its name
        // and both icons, and page i its fragment, so reordering one means reordering all four.
        String[] tabString = new String[]{
                "首页", "精品商标", "商标在线公证", "我的"
        };

        int[] normalIcon = new int[]{
                R.drawable.tabbar_ico_home, R.drawable.tabbar_ico_jingpin, R.drawable.tabbar_ico_gongzheng, R.drawable.tabbar_ico_mine
        };
        int[] selectIcon = new int[]{
                R.drawable.tabbar_ico_home_sel, R.drawable.tabbar_ico_jingpin_sel, R.drawable.tabbar_ico_gongzheng_sel, R.drawable.tabbar_ico_mine_sel
        };

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new TMGoodBidSearchFragment());
        fragmentList.add(new OnlineNotaryFragment());
        fragmentList.add(new MineFragment());

        // The pager adapter gets the same label array as the tabs, together with the fragments.
        viewPager.setAdapter(new SampleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, tabString));

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The fixed count of 4 must not exceed any array's length; a shorter array throws
        // ArrayIndexOutOfBoundsException, and entries past index 3 get no tab.
        for (int i = 0; i < 4; i++) {
            tabEntities.add(new TabEntity(tabString[i], selectIcon[i], normalIcon[i]));
        }

        commonTabLayout.setTabData(tabEntities);
        // Tab clicks move the pager, and page swipes move the tab through the listener below, so
        // either input leaves both widgets on the same position.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                EventPresenter.sendEvent("精品商标", "底部导航");
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0)
                    refreshHomeData();
            }
        });

        viewPager.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            protected void onPageSelect(int position) {
                commonTabLayout.setCurrentTab(position);
            }
        });

        // The optional int extra "Tag" picks the starting page and defaults to 0, the first tab;
        // the pager and the tab bar are both set so they agree from the start.
        int tag = getIntent().getIntExtra("Tag", 0);
        viewPager.setCurrentItem(tag);
        commonTabLayout.setCurrentTab(tag);
        // The reminder is scheduled in two 500 ms hops (a posted runnable that then queues a
        // delayed message), so checkNotifyPermis runs roughly 1000 ms after this point.
        viewPager.postDelayed(() ->
                handler.sendEmptyMessageDelayed(MSG_CHECK_NOTIFICATION, 500), 500);

        // With 4 pages, a limit of 3 keeps every fragment alive, since any page is at most 3
        // positions from the current one; switching tabs therefore does not recreate pages.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Steps run in order: update check, token verification, then device reporting. A stored "imei"
     * preference is sent as is; otherwise uploadDeviceId reads an id from the device.
     */
    private void initData() {
        checkAppNeedUpdate();
        LoginHelper.verifyToken(this);

        String imei = String.valueOf(PreferencesUtils.get("imei", ""));
        if (!TextUtils.isEmpty(imei)) {
            deviceMonitor(imei);
        } else {
            uploadDeviceId();
        }
    }

    /**
     * On API 23 and up, requests both storage permissions with request code 3 when write
     * permission is not granted. Read permission is never checked on its own, and older versions
     * do nothing here.
     */
    private void checkSDPeris() {
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_CONTACT = 3;
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (!PermissionHelper.checkPermissionIsGranted(this, permissions[0])) {
                requestPermissions(permissions, REQUEST_CODE_CONTACT);
            }
        }
    }

    /**
     * Acts only for logged-in users whose notification permission is off. The reminder shows if it
     * has never been shown (stored time 0) or if the last showing is at least 7 days old.
     */
    private void checkNotifyPermis() {
        if (LoginHelper.isLogin()) {
            if (PermissionHelper.isNotifyPermissionOpen(this))
                return;

            // The time is stored as a string and parsed back, so a non-numeric stored value would
            // throw NumberFormatException.
            long notifyTime = Long.parseLong(
                    String.valueOf(PreferencesUtils.get("pref_notification_time", "0")));
            // remind at most once a week
            if (notifyTime == 0 || System.currentTimeMillis() - notifyTime >= 1000 * 60 * 60 * 24 * 7) {
                PreferencesUtils.put("pref_notification_time", String.valueOf(System.currentTimeMillis()));
                showNotificationRemind();
            }
        }
    }

    private void showNotificationRemind() {
        // Skipped when the activity is finishing, because the pop is tied to this activity and the
        // delayed message can arrive after the user has left.
        if (isFinishing())
            return;

        NotifyRemindPop pop = new NotifyRemindPop(this);
        // Confirming with openSetting true opens the system notification settings. Otherwise the
        // reminder time is stamped again, restarting the 7-day wait from this moment.
        pop.setOnConfirmClickListener(openSetting -> {
            if (openSetting) {
                PermissionHelper.openNotifyPermissionSetting(this);
            } else {
                PreferencesUtils.put("pref_notification_time",
                        String.valueOf(System.currentTimeMillis()));
            }
        });
        pop.showPop();
    }

    private void uploadDeviceId() {
        // Umeng's general device id; a null result is sent as an empty string instead of being
        // skipped.
        String deviceInfo = DeviceConfig.getDeviceIdForGeneral(this);
        deviceMonitor(deviceInfo == null ? "" : deviceInfo);
    }

    /**
     * Posts event 33 at most once per 3000 ms window. The time is stored in preferences as a Long,
     * so the cast on read holds. Example: a refresh at T, a reselect at T+2000 is ignored, and one
     * at T+3500 posts and stamps a new time.
     */
    private void refreshHomeData() {
        long oldTime = (long) PreferencesUtils.get("pref_home_refresh_time", 0L);
        if (System.currentTimeMillis() - oldTime > 3000) {
            EventBusHelper.post(new Event(33));
            PreferencesUtils.put("pref_home_refresh_time", System.currentTimeMillis());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and not passed to super, so the default back handling does not
        // close the activity; exit decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Two presses within 2000 ms quit. A first press at T shows the toast and stores T. A
        // press at T+1500 finishes every activity in the task and ends the process, while a press
        // at T+2500 shows the toast again.
        if ((System.currentTimeMillis() - lastBackTime) > 2000) {
            ToastUtil.shortToast(this, "再按一次退出程序");
            lastBackTime = System.currentTimeMillis();
        } else {
            finishAffinity();
            System.exit(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so Umeng sees each resume and pause of this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void checkAppNeedUpdate() {
        // Users who are not logged in get no update check from here.
        if (LoginHelper.isLogin()) {
            AppUpdatePresenter updatePresenter = new AppUpdatePresenter();
            updatePresenter.update(this, "");
        }
    }

    /**
     * 获取环信用户名  密码
     */
    private void getEaseMobInfo(String easeMobToken) {
        // An empty or null easeMobToken falls back to the stored "token" preference. On success
        // with non-null data, the chat client logs in with the returned name and password, and
        // then the info is saved. A null result or null data is ignored, and no failure handler is
        // overridden here.
        if (LoginHelper.isLogin()) {
            String token = TextUtils.isEmpty(easeMobToken) ?
                    String.valueOf(PreferencesUtils.get("token", "")) : easeMobToken;
            new MineInfoModel().easeMobInfo(token, new
                    JsonCallback<DataResult<EasemobConsumerInfo>>() {
                        @Override
                        protected void onRequestSuccess(DataResult<EasemobConsumerInfo> result) {
                            if (result != null && result.getData() != null) {

                                KFHelper.initLoginChatClient(result.getData().getEasemobConsumername()
                                        , result.getData().getEasemobPassword());
                                LoginHelper.saveEaseMobInfo(result.getData());
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Delivered on the main thread, so it may touch the pager. Code 1 shows page 0 and code 2
        // shows page 1. Code 39 fetches chat login using the event data as the token, which must
        // be a String or null or the cast throws ClassCastException. Code 40 uses the stored
        // token, and other codes are ignored.
        switch (event.getEventCode()) {
            case 1:
                viewPager.setCurrentItem(0);
                break;

            case 39:
                getEaseMobInfo((String) event.getData());
                break;

            case 40:
                getEaseMobInfo("");
                break;

            case 2:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 设备监控
     *
     * @param deviceId 设备id
     */
    private void deviceMonitor(String deviceId) {
        // Reports the id to the server; the success result is not read, and no failure handling is
        // overridden.
        MonitorModel.deviceMonitor(deviceId, new JsonCallback<DataResult>() {
            @Override
            protected void onRequestSuccess(DataResult result) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering onEvent to this destroyed activity; the
        // shared OkDownload instance then has removeAll called on it.
        EventBusHelper.unRegister(this);
        OkDownload.getInstance().removeAll(false);
    }
}
