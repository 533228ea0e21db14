/*
 * Drives the login screens through the UI against the server held by JobTestBase. Each test then
 * checks what ended up in PreferencesUtils, LoginHelper and the server's user records. Most tests
 * start from consented() and MainActivity and reach LoginActivity through the Mine tab. The
 * helpers at the end handle tab switching, login input and server lookups. Reads and changes of
 * the server's lists happen inside synchronized (server).
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ForgetPasswordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewForgotPwdActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SetPassWordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemSettingActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.MineFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.SmsLoginFragment;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;


/** One-key fallback, password and SMS login, register, forgot password, session, log out. */
public class AccountJobTest extends JobTestBase {

    @Test
    public void oneKeyLoginFallsBackToLoginActivity() {
        // While logged out, the Mine tab shows ab_login, and tapping the head image must then open
        // LoginActivity.
        consented();
        MainActivity main = launch(MainActivity.class);
        View mine = mineTab(main);
        waitFor(() -> mine.findViewById(R.id.ab_login).getVisibility() == View.VISIBLE);
        tap(mine, R.id.civ_head_image);
        idle(100);
        next(main, LoginActivity.class);
    }

    @Test
    public void passwordLoginStoresTokenAndShowsUserOnMine() {
        LoginActivity login = openLogin();
        pwdLogin(login, "13800000000", "123456");
        waitFor(LoginHelper::isLogin);
        MainActivity main = nextWhen(login, MainActivity.class);
        View mine = mineTab(main);
        // Waits until the Mine tab shows the nickname. Then it checks that the phone is masked to
        // its first three and last four digits (13800000000 → 138****0000), and that the full
        // number is kept under user_phone.
        waitFor(() -> "演示用户".contentEquals(text(mine, R.id.tv_nick_name)));
        assertEquals("138****0000", text(mine, R.id.tv_phone));
        assertEquals("13800000000", PreferencesUtils.get("user_phone", ""));
    }

    @Test
    public void passwordLoginNeedsAgreementRightPasswordAndLiveAccount() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_number, "13800000000");
        type(login, R.id.et_pass_word, "wrong1");
        // The agreement box is not checked yet, so the tap must stop at the agreement toast.
        tap(login, R.id.tv_login);
        settle(300);
        assertEquals("请仔细阅读并勾选《隐私政策》与《用户协议》", toast());
        // pwdLogin checks the box, so this time the wrong password reaches the login and is
        // refused.
        pwdLogin(login, "13800000000", "wrong1");
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(LoginHelper.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        registered("13900000011", "pw1234");
        synchronized (server) {
            // Adds a logoff record with status 1 for the new account's id, which the login must
            // reject with the cancelled-account toast.
            server.logoffs().add(Map.of("consumerId", user("13900000011").get("id"), "status", 1));
        }
        pwdLogin(login, "13900000011", "pw1234");
        waitFor(() -> "该账号已被注销".equals(toast()));
        assertFalse(LoginHelper.isLogin());
        assertNull("the check stops it before the login request", shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void smsLoginWithPrintedCode() {
        LoginActivity login = openLogin();
        View sms = smsTab(login);
        sendCode(sms, "13800000000");
        // The code typed in is the one the server recorded for this phone.
        type(sms, R.id.et_verification_code, server.lastSmsCode("13800000000"));
        ((CheckBox) login.findViewById(R.id.cb_choice)).setChecked(true);
        tap(sms, R.id.tv_login);
        waitFor(LoginHelper::isLogin);
        nextWhen(login, MainActivity.class);
        // After an SMS login, the phone is stored as consumer_name.
        assertEquals("13800000000", PreferencesUtils.get("consumer_name", ""));
    }

    @Test
    public void smsLoginRegistersNewPhoneThenSetsPassword() throws Exception {
        LoginActivity login = openLogin();
        Object lastAccount = user("13800000000").get("id");
        // Stores an existing user's id as consumer_id before registering, so the new account is
        // expected to carry that id as inviterId.
        PreferencesUtils.put("consumer_id", String.valueOf(lastAccount));
        View sms = smsTab(login);
        sendCode(sms, "13900000012");
        type(sms, R.id.et_verification_code, server.lastSmsCode("13900000012"));
        ((CheckBox) login.findViewById(R.id.cb_choice)).setChecked(true);
        tap(sms, R.id.tv_login);
        // An unknown phone is registered by the SMS login and sent to SetPassWordActivity with the
        // registration tip.
        SetPassWordActivity set = nextWhen(login, SetPassWordActivity.class);
        assertEquals("注册成功，请设置登录密码", text(set.getWindow().getDecorView(), R.id.tv_set_pwd_tip));
        type(set, R.id.et_pass_word, "abcd12");
        type(set, R.id.et_confirm_pass_word, "abcd13");
        tap(set, R.id.tv_confirm);
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.et_confirm_pass_word, "abcd12");
        tap(set, R.id.tv_confirm);
        nextWhen(set, MainActivity.class);
        // The server must accept the new password as its MD5 hash, which is the form the login
        // request sends.
        assertTrue(post("consumer/login", "consumername", "13900000012", "password", MD5Utils.getMd5Value("abcd12"))
                .get("succ").getAsBoolean());
        assertEquals(lastAccount, user("13900000012").get("inviterId"));
    }

    @Test
    public void smsSendChecksPhoneAndAsksImageCaptchaOnRepeat() throws Exception {
        LoginActivity login = openLogin();
        View sms = smsTab(login);
        // A 5-digit number fails the format check, so the server records no code for it.
        type(sms, R.id.et_phone_number, "12345");
        tap(sms, R.id.tv_send_sms_verify_code);
        assertEquals("手机号格式不正确", toast());
        assertNull(server.lastSmsCode("12345"));

        String phone = "13900000013";
        // Sending once straight to the server makes the tap below a repeat for this phone. The
        // repeat must ask for an image captcha first.
        post("consumer/sendNewSmsVerifyCode", "phone", phone);
        String first = server.lastSmsCode(phone);
        type(sms, R.id.et_phone_number, phone);
        tap(sms, R.id.tv_send_sms_verify_code);
        // The captcha pop must appear, and its image must load before anything is typed.
        waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow pop = popup();
        ImageView image = pop.getContentView().findViewById(R.id.iv_code);
        waitFor(() -> image.getDrawable() != null);
        Drawable shown = image.getDrawable();
        // Builds a wrong captcha by changing only the first character: a leading "1" becomes "2"
        // and anything else becomes "1", so "5678" → "1678".
        String wrong = (server.captchaCode(phone).charAt(0) == '1' ? "2" : "1") + server.captchaCode(phone).substring(1);
        ViewGroup boxes = pop.getContentView().findViewById(R.id.vic_input);
        ((TextView) boxes.getChildAt(0)).setText(wrong);
        // A wrong captcha must load a new image, leave the fourth box empty and send no SMS, so
        // the last code is still the first one.
        waitFor(() -> image.getDrawable() != shown);
        assertEquals("", ((TextView) boxes.getChildAt(3)).getText().toString());
        assertEquals(first, server.lastSmsCode(phone));
        ((TextView) boxes.getChildAt(0)).setText(server.captchaCode(phone));
        // The right captcha closes the pop, starts the countdown and sends a code different from
        // the first.
        waitFor(() -> !pop.isShowing());
        assertTrue(text(sms, R.id.tv_send_sms_verify_code).endsWith("s后重新获取"));
        assertFalse(first.equals(server.lastSmsCode(phone)));
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() throws Exception {
        registered("13900000014", "old123");
        LoginActivity login = openLogin();
        tap(login, R.id.tv_forget_pass_word);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        View root = forget.getWindow().getDecorView();
        // An unregistered phone gets a toast and no countdown.
        type(root, R.id.et_phone_number, "13900000099");
        tap(root, R.id.tv_send_sms_verify_code);
        answered();
        assertEquals("该手机号未注册", toast());
        assertFalse(text(root, R.id.tv_send_sms_verify_code).endsWith("s后重新获取"));
        sendCode(root, "13900000014");
        type(forget, R.id.et_verification_code, server.lastSmsCode("13900000014"));
        type(forget, R.id.et_pass_word, "new123");
        type(forget, R.id.et_confirm_pass_word, "new124");
        tap(forget, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", toast());
        type(forget, R.id.et_confirm_pass_word, "new123");
        tap(forget, R.id.tv_submit);
        // A successful reset finishes the activity, and the new password then logs in from the
        // same LoginActivity.
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", toast());
        pwdLogin(login, "13900000014", "new123");
        waitFor(LoginHelper::isLogin);

        // the other version, started by its intent
        registered("13900000015", "old123");
        // NewForgotPwdActivity goes straight to MainActivity after the reset, and the server check
        // confirms that the password changed.
        NewForgotPwdActivity other = launch(NewForgotPwdActivity.class);
        sendCode(other.getWindow().getDecorView(), "13900000015");
        type(other, R.id.et_verification_code, server.lastSmsCode("13900000015"));
        type(other, R.id.et_pass_word, "new456");
        type(other, R.id.et_confirm_pass_word, "new456");
        tap(other, R.id.tv_submit);
        nextWhen(other, MainActivity.class);
        assertTrue(post("consumer/login", "consumername", "13900000015", "password", MD5Utils.getMd5Value("new456"))
                .get("succ").getAsBoolean());
    }

    @Test
    public void expiredTokenLogsInAgainWithStoredPassword() throws Exception {
        String old = loggedIn("13900000016", "pw1234");
        // With token_time_valid at 0, MainActivity is expected to log in again with the stored
        // password. That gives a token different from old, which consumerInfo accepts.
        PreferencesUtils.put("token_time_valid", 0L);
        consented();
        launch(MainActivity.class);
        waitFor(() -> LoginHelper.isLogin() && !old.equals(LoginHelper.getToken()));
        assertTrue(post("consumer/consumerInfo", "token", LoginHelper.getToken()).get("succ").getAsBoolean());
    }

    @Test
    public void sessionEndsWithoutPasswordOrOnLogin0003() throws Exception {
        loggedIn("13900000017", "pw1234");
        // With an empty stored password the stale token cannot be renewed, so the launch ends on
        // LoginActivity, logged out.
        PreferencesUtils.put("password", "");
        PreferencesUtils.put("token_time_valid", 0L);
        consented();
        MainActivity main = launch(MainActivity.class);
        next(main, LoginActivity.class);
        assertFalse(LoginHelper.isLogin());

        // The server token lifetime is one second for this login only. finally restores 7 × 24 ×
        // 3600 = 604800 s even if the login throws, so later tests keep the long lifetime.
        server.setTokenLifetime(1);
        try {
            loggedIn("13900000019", "pw1234");
        } finally {
            server.setTokenLifetime(7 * 24 * 3600L);
        }
        // The device is told the token is valid for a week, but the 1100 ms sleep outlasts the
        // server's one-second lifetime. The request made when the Mine tab opens is refused, and
        // the app must log out, show the expired-signature toast, clear user_phone and open
        // LoginActivity.
        PreferencesUtils.put("token_time_valid", 7 * 24 * 3600L);
        Thread.sleep(1100);
        main = launch(MainActivity.class);
        mineTab(main);
        waitFor(() -> !LoginHelper.isLogin());
        assertEquals("用户签名已失效，请重新登录", toast());
        assertEquals("", PreferencesUtils.get("user_phone", ""));
        nextWhen(main, LoginActivity.class);
    }

    @Test
    public void logOutClearsLoginAndMineShowsLoggedOut() throws Exception {
        loggedIn("13900000018", "pw1234");
        consented();
        MainActivity main = launch(MainActivity.class);
        View mine = mineTab(main);
        // The expected nickname ends with 0018, the last four digits of the phone.
        waitFor(() -> "用户0018".contentEquals(text(mine, R.id.tv_nick_name)));
        tap(mine, R.id.rl_system_setting);
        SystemSettingActivity setting = next(main, SystemSettingActivity.class);
        tap(setting, R.id.tv_safety_exit);
        // The exit tap finishes the settings screen at once and clears both the login and the
        // stored password.
        assertTrue(setting.isFinishing());
        assertFalse(LoginHelper.isLogin());
        assertEquals("", PreferencesUtils.get("password", ""));
        waitFor(() -> mine.findViewById(R.id.ab_login).getVisibility() == View.VISIBLE);
        // The logged-out Mine tab shows "-" as the nickname.
        assertEquals("-", text(mine, R.id.tv_nick_name));
    }

    // ---- helpers

    static LoginActivity openLogin() {
        // Opens LoginActivity the way a logged-out user would: the Mine tab, then the head image.
        consented();
        MainActivity main = launch(MainActivity.class);
        mineTab(main).findViewById(R.id.civ_head_image).performClick();
        idle(100);
        return next(main, LoginActivity.class);
    }

    /** Taps the bottom tab 我的 and answers the view of MineFragment. */
    static View mineTab(MainActivity main) {
        // Finds the view that shows 我的, then climbs its parents to the first view with a click
        // listener, because the label itself is not the clickable tab. The label must have such an
        // ancestor.
        View v = find(main.getWindow().getDecorView(), "我的");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(100);
        // The fragment's view is read only after idle lets the tab switch finish.
        return fragment(main, MineFragment.class).getView();
    }

    static View smsTab(LoginActivity login) {
        tap(login, R.id.ll_sms_login);
        idle(100);
        // As with mineTab, the fragment's view is read after the switch has settled.
        return fragment(login, SmsLoginFragment.class).getView();
    }

    /**
     * Fills both fields and checks the agreement box before tapping, so these logins never stop at
     * the agreement toast.
     */
    static void pwdLogin(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_pass_word, pwd);
        ((CheckBox) login.findViewById(R.id.cb_choice)).setChecked(true);
        tap(login, R.id.tv_login);
    }

    /** Types the phone, taps 获取验证码 and waits for the countdown. */
    static void sendCode(View root, String phone) {
        type(root, R.id.et_phone_number, phone);
        tap(root, R.id.tv_send_sms_verify_code);
        // Returns only once the button text ends with the countdown suffix, which shows the app
        // accepted the send.
        waitFor(() -> text(root, R.id.tv_send_sms_verify_code).endsWith("s后重新获取"));
    }

    /** A phone registered on the server with a password, not logged in on the device. */
    static void registered(String phone, String pwd) throws Exception {
        // Creates the account through loggedIn, then clears the device's login data so that only
        // the server keeps the account.
        loggedIn(phone, pwd);
        LoginHelper.cleanNewLoginData();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Map<String, Object> user(String phone) {
        // Searches consumername in order while holding the server lock. An unknown phone fails the
        // test with AssertionError.
        synchronized (server) {
            for (Map<String, Object> u : server.users()) if (phone.equals(u.get("consumername"))) return u;
        }
        throw new AssertionError("no user " + phone);
    }

    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // Returns the first attached fragment of the class. If there is none, the test fails.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
