/*
 * Keeps the signed-in session in PreferencesUtils and routes users to the login screens. The
 * stored token is the only login flag: isLogin, checkLogin and verifyToken read it, several save
 * methods write it, and cleanNewLoginData and logout blank it. loginSuccess stores the token
 * together with a login timestamp and a validity period in seconds; verifyToken compares these and
 * then either logs in again with the stored phone and password or wipes the session. The other
 * methods store profile, chat and device identifiers under their own keys.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.bean.EasemobConsumerInfo;
import com.brasaro.yunhulu.cloudgourd.bean.IMLoginInfo;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.bean.PhoneLogin;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.LoginContract;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.MineInfoPresenter;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.NewLoginPresenter;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LoginActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class LoginHelper {

    /**
     * login and launchLoginActivity(Activity) do the same thing, and so do onKeyLoginFirst and
     * oneKeyLogin, which both hand off to ShanYunHelper.login.
     */
    public static void login(Activity activity) {
            ActivityUtils.launchActivity(activity, LoginActivity.class, true);
    }

    public static void onKeyLoginFirst(Activity activity) {
        ShanYunHelper.login(activity);
    }

    /**
     * 打开登录页面
     *
     * @param activity
     */
    public static void launchLoginActivity(Activity activity) {
        ActivityUtils.launchActivity(activity, LoginActivity.class, true);
    }

    /**
     * Starting an Activity from the application context needs FLAG_ACTIVITY_NEW_TASK, otherwise
     * Android throws.
     */
    public static void launchLoginActivity() {
        Intent intent = new Intent(BaseApplication.getContext(),LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(intent);
    }

    /**
     * 保存新的登录数据
     *
     * @param token
     * @param phone
     * @param pwd
     */
    public static void saveNewLoginData(String token, String phone, String pwd, long time) {
        //保存token
        PreferencesUtils.put("token", token);
        //保存手机号
        PreferencesUtils.put("user_phone", phone);
        //保存密码
        PreferencesUtils.put("password", pwd);
        //保存登录时间戳
        PreferencesUtils.put("login_time_NEW", System.currentTimeMillis());
        //保存token有效期限
        PreferencesUtils.put("token_time_valid", time);
    }


    /**
     * Blanks every key that saveNewLoginData and loginSuccess write, plus consumer_name and
     * portrait.
     */
    public static void cleanNewLoginData() {
        //清除token
        PreferencesUtils.put("token", "");
        //清除手机号
        PreferencesUtils.put("user_phone", "");
        //清除用户名
        PreferencesUtils.put("consumer_name", "");
        //清除登录时间
        PreferencesUtils.put("login_time_NEW", 0L);
        //清除token有效时间
        PreferencesUtils.put("token_time_valid", 0L);
        //密码
        PreferencesUtils.put("password", "");
        //头像
        PreferencesUtils.put("portrait", "");
    }


    public static void oneKeyLogin(Activity activity) {
        ShanYunHelper.login(activity);
    }

    /**
     * When no token is stored, this starts the one-key login and returns false so that the caller
     * can stop. It does not wait for that login to finish.
     */
    public static boolean checkLogin(Activity activity) {
        if (!isLogin()) {
            onKeyLoginFirst(activity);
            return false;
        } else {
            return true;
        }
    }

    public static String getToken() {
        return String.valueOf(PreferencesUtils.get("token", ""));
    }

    /**
     * A session counts as present whenever the token is non-empty; expiry is checked only in
     * verifyToken.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(StringUtils.toString(PreferencesUtils.get("token", "")));
    }

    /**
     * Reports only whether a password is stored; the silent re-login in verifyToken also needs
     * user_phone.
     */
    public static boolean hasPassword() {
        return !TextUtils.isEmpty(StringUtils.toString(PreferencesUtils.get("password", "")));
    }

    /**
     * 保存最后一次的登录时间
     */
    public static void saveLoginTime() {
        // The time is stored as formatted text in the default locale and time zone, so it serves
        // for display and cannot be compared the way login_time_NEW can.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        PreferencesUtils.put("login_time", sdf.format(new Date(System.currentTimeMillis())));
    }

    /**
     * 保存登录数据
     *
     * @param token
     * @param username
     */
    public static void saveLoginData(String token, String username, String password) {
        // Writes no login_time_NEW or token_time_valid, so verifyToken judges this token by
        // whatever timing values were stored earlier.
        PreferencesUtils.put("token", token);
        PreferencesUtils.put("user_phone", username);
        PreferencesUtils.put("password", password);
    }


    /**
     * 保存登录密码
     *
     * @param password
     */
    public static void saveLoginPwd(String password) {
        PreferencesUtils.put("password", password);
    }

    /**
     * consumer_id is always written, while null fields are skipped so that earlier values survive
     * a partial profile.
     */
    public static void saveMineInfo(MineInfo mineInfo) {
        PreferencesUtils.put("consumer_id", StringUtils.toString(mineInfo.getId()));
        if (mineInfo.getConsumername() != null) {
            PreferencesUtils.put("consumer_name", mineInfo.getConsumername());
        }
        if (mineInfo.getNickname() != null) {
            PreferencesUtils.put("name", mineInfo.getNickname());
        }
        if (mineInfo.getAddress() != null) {
            PreferencesUtils.put("address", mineInfo.getAddress());
        }
        if (mineInfo.getCellphone() != null) {
            PreferencesUtils.put("phone", mineInfo.getCellphone());
        }
        if (mineInfo.getHeadimage() != null) {
            PreferencesUtils.put("portrait", mineInfo.getHeadimage());
        }
        if (mineInfo.getInviteConsumer() != null) {
            PreferencesUtils.put("inviteConsumer", mineInfo.getInviteConsumer());
        }
        if (mineInfo.getInviteConsumerCode() != null) {
            PreferencesUtils.put("inviteConsumerCode", mineInfo.getInviteConsumerCode());
        }
    }

    /**
     * Keeps only the password, under chat_password; a null password leaves the old value in place.
     */
    public static void saveIMLoginInfo(IMLoginInfo imLoginInfo) {
        if (imLoginInfo.getPassword() != null) {
            PreferencesUtils.put("chat_password", imLoginInfo.getPassword());
        }
    }

    /**
     * A null argument is ignored, and each null field keeps its previously stored value.
     */
    public static void saveEaseMobInfo(EasemobConsumerInfo easemobConsumerInfo) {
        if (easemobConsumerInfo == null) {
            return;
        }
        if (easemobConsumerInfo.getEasemobConsumername() != null) {
            PreferencesUtils.put("pref_ease_mob_name", easemobConsumerInfo.getEasemobConsumername());
        }
        if (easemobConsumerInfo.getEasemobPassword() != null) {
            PreferencesUtils.put("pref_ease_mob_pwd", easemobConsumerInfo.getEasemobPassword());
        }
    }

    /**
     * 登录成功后处理
     *
     * @param context
     * @param phoneLogin
     */
    public static void loginSuccess(Context context, PhoneLogin phoneLogin) {
        // A null result changes no preferences and posts no CODE_LOGIN_SUCCESS event.
        if (phoneLogin == null) {
            return;
        }
        // The profile fetch starts before the keys below are written, and it receives the token
        // directly.
        MineInfoPresenter mineInfoPresenter = new MineInfoPresenter();
        mineInfoPresenter.getConsumerInfo(phoneLogin.getToken());
        if (phoneLogin.getConsumername() != null) {
            PreferencesUtils.put("consumer_name", phoneLogin.getConsumername());
        }
        //保存token
        PreferencesUtils.put("token", phoneLogin.getToken());
        //保存用户名
        PreferencesUtils.put("user_phone", phoneLogin.getConsumername());
        //保存登录的时间戳
        PreferencesUtils.put("login_time_NEW", System.currentTimeMillis());
        //保存有效期
        PreferencesUtils.put("token_time_valid", phoneLogin.getTime());
        //保存最后一次登录的时间
        saveLoginTimeToLocal();
        //友盟事件
        UMengHelper.loginEvent(context, phoneLogin.getConsumername());
        // A value of 1 marks a newly created account, which is also recorded as a registration.
        if (phoneLogin.getIs_new() == 1) {
            UMengHelper.registerEvent(context, phoneLogin.getConsumername());
            TrackHelper.dyTrackEvent(Constant.TRACK_REGISTER);
        }

        //通知界面完成登录。
        EventBusHelper.post(new Event(Event.CODE_LOGIN_SUCCESS, phoneLogin.getToken()));
    }

    /**
     * 保存最后一次登录时间
     */
    public static void saveLoginTimeToLocal() {
        // Same as saveLoginTime; loginSuccess calls this one.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        PreferencesUtils.put("login_time", sdf.format(new Date(System.currentTimeMillis())));
    }

    /**
     * 保存登录用的用户信息
     */
    public static void saveUserInfo(String token, String consumerName) {
        if (token != null) {
            PreferencesUtils.put("token", token);
        }
        if (consumerName != null) {
            PreferencesUtils.put("consumer_name", consumerName);
        }
    }

    /**
     * Unlike cleanNewLoginData, this keeps login_time_NEW, token_time_valid and the profile keys
     * other than consumer_name and portrait; isLogin still turns false because the token is
     * blanked.
     */
    public static void logout() {
        /**清除缓存的用户信息*/
        PreferencesUtils.put("token", "");
        PreferencesUtils.put("consumer_name", "");
        PreferencesUtils.put("user_phone", "");
        PreferencesUtils.put("password", "");
        PreferencesUtils.put("portrait", "");
    }

    /**
     * Stores under imei the id the platform reports, or a fresh random UUID when that id is empty
     * or a placeholder. On such a device, each call overwrites imei with a different value.
     */
    public static String initIMEI(Context context) {
        String deviceId = DeviceConfig.getDeviceIdForGeneral(context);
        if (TextUtils.isEmpty(deviceId) || isSpecUUID(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }
        PreferencesUtils.put("imei", deviceId);
        return deviceId;
    }

    public static void initAndroidId(Context context) {
        String androidID = DeviceConfig.getAndroidId(context);
        // Falls back to Settings.Secure.ANDROID_ID only when the first lookup returns null, and
        // stores whatever results.
        if (androidID == null) {
            androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        PreferencesUtils.put("ANDROID_ID", androidID);
    }

    /**
     * Treats "unknown" in any letter case, and any id made only of '0' characters such as
     * 00000000, as no real id. The caller's emptiness check runs first and keeps null away from
     * toLowerCase.
     */
    private static boolean isSpecUUID(String uuid) {
        if ("unknown".equals(uuid.toLowerCase())) {
            return true;
        }
        boolean isSegZero = true;
        char[] chars = uuid.toCharArray();
        for (char aChar : chars) {
            if (!"0".equals(String.valueOf(aChar))) {
                isSegZero = false;
                break;
            }
        }
        return isSegZero;
    }

    //校验Token有效性
    public static void verifyToken(Activity activity) {
        // Runs only while a token is stored. A missing login_time_NEW reads as 0, which makes the
        // elapsed time huge, so the token counts as expired.
        String token = (String) PreferencesUtils.get("token", "");
        if (!TextUtils.isEmpty(token)) {
            long currentTime = System.currentTimeMillis();
            long loginTime_new = (long) PreferencesUtils.get("login_time_NEW", 0L);
            long delayTime = 10 * 1000L;//提前10秒视为过期
            // This is the time elapsed since login in milliseconds plus a 10-second margin. For
            // example, a login at 1,000,000 ms with a validity of 3600 s, checked at 4,590,001 ms,
            // gives 3,600,001, which exceeds 3,600,000, so the token is already expired 10 s
            // early.
            long time = currentTime - (loginTime_new - delayTime);
            long validTime = (long) PreferencesUtils.get("token_time_valid", 0L);//token有效期，时间戳s
            if (time > validTime * 1000) {
                String phone = (String) PreferencesUtils.get("user_phone", "");
                String pwd = (String) PreferencesUtils.get("password", "");
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
                    // This view ignores success and only shows messages as short toasts.
                    NewLoginPresenter newLoginPresenter = new NewLoginPresenter(new LoginContract.View() {
                        @Override
                        public void showMessage(String message) {
                            ToastUtil.shortToast(message);
                        }

                        @Override
                        public void loginSuccess() {

                        }
                    });
                    newLoginPresenter.login(activity, phone, pwd);
                } else {
                    // Without both credentials no silent login is possible, so the session is
                    // wiped and the user is sent to LoginActivity.
                    LoginHelper.cleanNewLoginData();
                    Intent intent = new Intent();
                    intent.setClass(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
