/*
 * Runs a one-key phone login through OneKeyLoginManager and falls back to LoginHelper's regular
 * login whenever a step fails. login applies the page built by getConfig, opens the authorization
 * page, and on a token result hands the token to shanYunLogin. shanYunLogin posts the token with
 * stored device and invite values to the backend. A successful reply saves the user, returns to
 * MainActivity, posts two events and closes the authorization page. Every other outcome, including
 * a request error, ends in passwordLogin.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ScreenUtil;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.PhoneLogin;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.json.JSONObject;

/**
 * 闪验一键登录帮助类
 */

public class ShanYunHelper {

    public static void login(Activity activity) {
        // The theme must be set before openLoginAuth so that the opened page uses this layout.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getConfig(activity),null);
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        // The first listener reports whether the authorization page opened. The second reports the
        // token result after the user acts on the page.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int i, String s) {
                // Any open status other than 1000 falls back to the regular login, and the catch
                // block falls back the same way.
                if (i != 1000){
                    try {
                        passwordLogin(activity);
                    } catch (Exception e) {
                        passwordLogin(activity);
                        e.printStackTrace();
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int i, String s) {
                try {
                    //i ==1000时获取闪验token成功
                    if (i == 1000) {
                        // A malformed JSON payload throws, and the catch below then sends the user
                        // to the regular login.
                        JSONObject json = new JSONObject(s);
                        String token = json.optString("token");
                        shanYunLogin(activity,token);
                    } else if (i != 1011) {
                        passwordLogin(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    passwordLogin(activity);
                }
            }
        });
    }

    private static void shanYunLogin(Activity activity,String token) {
        // These three values come from preferences, and an absent key is sent as "". The same
        // stored id is sent as both imei and uuid.
        String imei = String.valueOf(PreferencesUtils.get("imei", ""));
        String inviteCode = String.valueOf(PreferencesUtils.get("invite_code", ""));
        String temporaryInviteCode = String.valueOf(PreferencesUtils.get("consumer_id", ""));

        // Passing an empty boolean array fills the varargs flag parameter of params with no
        // values.
        PostRequest request = OkGo.<DataResult<PhoneLogin>>post("https://api.example/consumer/shanyanLogin")
                .params("shanyan_token",token,new boolean[0])
                .params("imei", imei,new boolean[0])
                .params("platform", 0,new boolean[0])
                .params("inviteCode",inviteCode,new boolean[0])
                .params("temporaryInviteCode", temporaryInviteCode,new boolean[0])
                .params("source", "sbzrjyb",new boolean[0])
                .params("uuid", imei,new boolean[0]);
        request.execute(new DialogCallback<DataResult<PhoneLogin>>(activity) {
            @Override
            protected void onRequestSuccess(DataResult<PhoneLogin> result) {
                String message;

                // The data is used only when the helper accepts the result. The PhoneLogin is then
                // recorded and its token and name are saved.
                if (DataResultHelper.checkDataResultNotNull(result)){
                    PhoneLogin phoneLogin = result.getData();
                    LoginHelper.loginSuccess(activity, phoneLogin);
                    LoginHelper.saveUserInfo(phoneLogin.getToken(),phoneLogin.getConsumername());
                    message = "登录成功";
                }else {
                    message = "登录失败";
                }

                // A server message takes priority over the local success or failure text.
                if (result != null && !TextUtils.isEmpty(result.getMsg())){
                    ToastUtil.shortToast(result.getMsg());
                }else {
                    ToastUtil.shortToast(message);
                }

                // This second check decides navigation separately from the one that saved the user
                // above. A result that fails it always goes to the regular login.
                if (DataResultHelper.checkDataResultSucceed(result)){
                    // Clears the global re-login flag before moving to the main screen.
                    Constant.NEED_RELOGIN = false;
                    ActivityUtils.launchActivity(activity, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true);
                    // Subscribers receive event code 39 and then 1.
                    EventBusHelper.post(new Event(39));
                    EventBusHelper.post(new Event(1));
                    // The authorization page is closed last, after the main screen launch has been
                    // requested.
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                } else {
                    passwordLogin(activity);
                }
            }

            @Override
            protected void onRequestError(DataResult<PhoneLogin> result) {
                super.onRequestError(result);
                ToastUtil.shortToast(R.string.request_error);
                passwordLogin(activity);
            }
        });
    }

    /**
     * Every fallback path in this class goes through this method.
     */
    private static void passwordLogin(Activity activity) {
        LoginHelper.login(activity);
    }

    /**
     * 自定义授权界面样式
     */
    public static ShanYanUIConfig getConfig(Activity activity) {
        // Despite the variable names, nav_ico_close is used as the back icon and shape_com_btn as
        // the login button background.
        Drawable logBtnBackgroundDrawable = activity.getResources().getDrawable(R.drawable.nav_ico_close);
        Drawable checkBoxImageDrawable = activity.getResources().getDrawable(R.drawable.shape_com_btn);
        // The view is inflated without a parent, so its layout params are set by hand to full
        // width and wrapped height.
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_shanyun_auth_title, null);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(relativeParams);

        // Adds a "use another way to log in" button placed 363dp from the top with 30dp side
        // margins and a height of 46dp.
        AlphaTextView otherLogin = new AlphaTextView(activity);
        otherLogin.setText("使用其他方式登录");
        otherLogin.setTextColor(activity.getResources().getColor(R.color.ts_txt));
        otherLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        otherLogin.setGravity(Gravity.CENTER);
        otherLogin.setBackground(activity.getResources().getDrawable(R.drawable.shape_other_login));

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                ViewUtils.dp2px(activity,46f));
        rlp.setMargins(ViewUtils.dp2px(activity,30f),ViewUtils.dp2px(activity,363f),ViewUtils.dp2px(activity,30f),0);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLogin.setLayoutParams(rlp);

        View loadingView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        RelativeLayout.LayoutParams loadingParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(loadingParam);
        // The builder hides the logo and the title text, positions the number, login button and
        // privacy line with fixed offsets, and leaves the privacy checkbox unchecked at start. It
        // then adds the title view and the other-login button as custom views.
        return new ShanYanUIConfig.Builder()
                .setNavReturnImgPath(logBtnBackgroundDrawable)
                .setNavReturnBtnWidth(16)
                .setNavReturnBtnHeight(16)
                .setNavReturnBtnOffsetX(15)
                .setNavText("")
                .setLogoHidden(true)
                .addCustomView(view,false,false,null)
                .setNumFieldOffsetY(225)
                .setNumberBold(true)
                .setNumberSize(29)

                .setLogBtnOffsetY(305)
                .setLogBtnText("快速登录")
                .setLogBtnTextSize(18)
                .setLogBtnWidth(ScreenUtil.getScreenWidth(activity,true) - 60)
                .setLogBtnHeight(46)
                .setLogBtnImgPath(checkBoxImageDrawable)
                .addCustomView(otherLogin, false, false, new ShanYanCustomInterface() {
                    // Tapping the custom button opens the regular login, and the authorization
                    // page is left as it is.
                    @Override
                    public void onClick(Context context, View view) {
                        passwordLogin(activity);
                    }
                })

                .setCheckBoxHidden(false)
                .setCheckedImgPath(ContextCompat.getDrawable(activity,R.drawable.check_box))
                .setPrivacyOffsetY(439)
                .setPrivacyOffsetX(40)
                .setPrivacyState(false)
                .setPrivacyNameUnderline(false)
                .setAppPrivacyOne("隐私政策", "https://join.example/privacypolicy/android_sbzrjybprivacy.html")
                .setAppPrivacyTwo("用户协议", "https://join.example/registeragree/sbzrjybregister.html")
                .setAppPrivacyColor(activity.getResources().getColor(R.color.gray), activity.getResources().getColor(R.color.ts_txt))
                .setPrivacyTextSize(14)
                .setPrivacyText("我已阅读并同意", "、", "与", "", "并使用本机号码登录")
                .setOperatorPrivacyAtLast(true)
                .setSloganOffsetBottomY(30)
                .setSloganTextSize(14)
                .setSloganTextColor(activity.getResources().getColor(R.color.gray))
                .build();
    }
}
