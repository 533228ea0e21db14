// Stands in for the ShanYan one-key login SDK's OneKeyLoginManager: init succeeds (1022), one-key login is unavailable here.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Status sent when the carrier's number check cannot be done: no SIM gateway is reachable here. */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE = "本机号码一键登录不可用";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debug;
    private ShanYanUIConfig config;
    private boolean loadingVisible = true;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, InitListener listener) {
        // 1022 is posted whatever the context and appId; the real init can report failure, for
        // example for an unknown app id.
        main.post(() -> listener.getInitStatus(1022, "初始化成功"));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        main.post(() -> listener.getPhoneInfoStatus(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        config = portrait;
    }

    public void setLoadingVisibility(boolean visible) {
        loadingVisible = visible;
    }

    /** The auth page never opens: only the open listener hears CODE_UNAVAILABLE, so the app falls back once. */
    public void openLoginAuth(boolean finishOnOtherLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        main.post(() -> openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void finishAuthActivity() {
    }
}
