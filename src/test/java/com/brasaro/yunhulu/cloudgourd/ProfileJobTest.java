/*
 * Exercises the profile screens: showing and editing profile fields, uploading a portrait from the
 * album, changing or setting a password and applying to log off. Tests log in, reach screens from
 * the Mine tab through `mineInfo` or `settings`, and compare the views with the server's user map
 * from `user`. `mineInfo` returns a controller rather than an activity so that `edit` can stop and
 * resume the profile screen around each edit screen.
 */
package com.brasaro.yunhulu.cloudgourd;

import static com.brasaro.yunhulu.cloudgourd.AccountJobTest.mineTab;
import static com.brasaro.yunhulu.cloudgourd.AccountJobTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LogoffActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LogoffCompleteActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LogoffTipActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MineInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyAddressActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyCompanyActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyEmailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyMineInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyNickNameActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyPasswordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyPhoneActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyPortraitActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SetPassWordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemSettingActivity;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Profile edits, change or set password, log off. */
public class ProfileJobTest extends JobTestBase {

    /**
     * Values first come from the server: the nickname, the phone masked in its middle four digits,
     * and "-" in the company row. After four edits the screen and the server's user map must both
     * hold the new values.
     */
    @Test
    public void profileShowsServerValuesAndEditsUpdateThem() throws Exception {
        loggedIn("13700000001", "pw1234");
        ActivityController<MineInfoActivity> info = mineInfo();
        View root = info.get().getWindow().getDecorView();
        waitFor(() -> "用户0001".contentEquals(text(root, R.id.tv_nick_name)));
        assertEquals("137****0001", text(root, R.id.tv_binding_phone));
        assertEquals("-", text(root, R.id.tv_company));

        edit(info, R.id.rl_nick_name, ModifyNickNameActivity.class, R.id.et_nick_name, "请输入昵称", "小葫芦");
        edit(info, R.id.rl_email, ModifyEmailActivity.class, R.id.et_email, "请输入邮箱", "a@b.cn");
        edit(info, R.id.rl_company, ModifyCompanyActivity.class, R.id.et_nick_name, "请输入公司名称", "示例公司");
        // A phone edit is shown masked afterwards, which `edit` accounts for when it waits.
        edit(info, R.id.rl_binding_phone, ModifyPhoneActivity.class, R.id.et_phone, "请输入手机号", "13700000009");
        assertEquals("小葫芦", text(root, R.id.tv_nick_name));
        assertEquals("a@b.cn", text(root, R.id.tv_email));
        assertEquals("示例公司", text(root, R.id.tv_company));
        assertEquals("137****0009", text(root, R.id.tv_binding_phone));
        Map<String, Object> u = user("13700000001");
        assertEquals("小葫芦 a@b.cn 示例公司 13700000009",
                u.get("nickname") + " " + u.get("email") + " " + u.get("companyName") + " " + u.get("cellphone"));
    }

    /**
     * Picks a photo from the album and checks that the server stores an `upload/` path as the
     * user's head image. The portrait view must then load `Constant.IMAGE_URL` followed by that
     * path.
     */
    @Test
    public void portraitPickedFromAlbumIsUploadedAndShown() throws Exception {
        loggedIn("13700000002", "pw1234");
        ActivityController<MineInfoActivity> info = mineInfo();
        waitFor(() -> "用户0002".contentEquals(text(info.get().getWindow().getDecorView(), R.id.tv_nick_name)));
        tap(info.get(), R.id.rl_head_image);
        ModifyPortraitActivity portrait = next(info.get(), ModifyPortraitActivity.class);
        // Opens the source popup; choosing the album starts a pick for a result, which the test
        // answers itself below.
        tap(portrait, R.id.atv_end_btn);
        tap(popup().getContentView(), R.id.tv_album);
        Intent pick = shadowOf(portrait).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        File photo = new File(portrait.getCacheDir(), "album.png");
        // Writes a small file into the cache so the returned file Uri points at real content for
        // the upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(portrait).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "修改成功".equals(toast()));
        String path = String.valueOf(user("13700000002").get("headimage"));
        assertTrue(path.startsWith("upload/"));
        ImageView image = portrait.findViewById(R.id.aib_img);
        // Reads the Glide request attached to the image view and checks the model it loads.
        assertTrue(new DrawableImageViewTarget(image).getRequest().toString().contains("[model=" + Constant.IMAGE_URL + path));
    }

    /**
     * Starts the edit screens directly with their intent extras. Each rejects an empty value with
     * its toast, then saves the typed value to the server and finishes.
     */
    @Test
    public void mineInfoAndAddressScreensWorkByTheirIntents() throws Exception {
        loggedIn("13700000003", "pw1234");
        consented();
        ModifyMineInfoActivity mineInfo = Robolectric.buildActivity(ModifyMineInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyMineInfoActivity.class)
                        .putExtra("field", "companyName").putExtra("content", "")).setup().get();
        // With `content` empty the first submit shows this toast and does not finish.
        tap(mineInfo, R.id.btn_right_text);
        assertEquals("请输入昵称", toast());
        type(mineInfo, R.id.et_nick_name, "葫芦公司");
        tap(mineInfo, R.id.btn_right_text);
        waitFor(mineInfo::isFinishing);

        ModifyAddressActivity address = Robolectric.buildActivity(ModifyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyAddressActivity.class).putExtra("Address", "旧地址")).setup().get();
        // Clears the prefilled "旧地址" so the empty check is what runs.
        type(address, R.id.et_address, "");
        tap(address, R.id.btn_right_text);
        assertEquals("请输入地址", toast());
        type(address, R.id.et_address, "示例路2号");
        tap(address, R.id.btn_right_text);
        waitFor(address::isFinishing);
        assertEquals("葫芦公司 示例路2号", user("13700000003").get("companyName") + " " + user("13700000003").get("address"));
    }

    /**
     * A wrong old password gives "原密码错误" and keeps the screen open. The right one finishes it,
     * saves the new password under "password" in preferences, and lets the server accept it at
     * login.
     */
    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        loggedIn("13700000004", "pw1234");
        SystemSettingActivity setting = settings();
        waitFor(() -> "修改密码".contentEquals(text(setting.getWindow().getDecorView(), R.id.tv_modify_password)));
        tap(setting, R.id.rl_modify_password);
        ModifyPasswordActivity modify = next(setting, ModifyPasswordActivity.class);
        type(modify, R.id.et_old_password, "wrong1");
        type(modify, R.id.et_new_password, "pw5678");
        type(modify, R.id.et_confirm_password, "pw5678");
        tap(modify, R.id.tv_confirm);
        waitFor(() -> "原密码错误".equals(toast()));
        type(modify, R.id.et_old_password, "pw1234");
        tap(modify, R.id.tv_confirm);
        waitFor(modify::isFinishing);
        assertEquals("pw5678", PreferencesUtils.get("password", ""));
        assertTrue(login("13700000004", "pw5678").get("succ").getAsBoolean());
    }

    /**
     * Logs in by SMS code and saves an empty password. Settings must then label the row "设置密码" and
     * open `SetPassWordActivity`, and the password set there must work for login.
     */
    @Test
    public void settingsOffersSetPasswordWhenThereIsNone() throws Exception {
        post("consumer/sendNewSmsVerifyCode", "phone", "13700000005");
        JsonObject sms = post("consumer/smsLogin2", "consumername", "13700000005", "smsCode", server.lastSmsCode("13700000005"));
        JsonObject data = sms.getAsJsonObject("data");
        LoginHelper.saveNewLoginData(data.get("token").getAsString(), "13700000005", "", data.get("time").getAsLong());
        SystemSettingActivity setting = settings();
        waitFor(() -> "设置密码".contentEquals(text(setting.getWindow().getDecorView(), R.id.tv_modify_password)));
        tap(setting, R.id.rl_modify_password);
        SetPassWordActivity set = next(setting, SetPassWordActivity.class);
        type(set, R.id.et_pass_word, "pw1234");
        type(set, R.id.et_confirm_pass_word, "pw1234");
        tap(set, R.id.tv_confirm);
        waitFor(set::isFinishing);
        assertTrue(login("13700000005", "pw1234").get("succ").getAsBoolean());
    }

    /**
     * The log-off form checks that a reason was chosen first and then that a code was entered.
     * After the code is sent, submitting and confirming opens the complete screen. The server
     * keeps a record, the Mine tab shows "注销中", settings shows "申请中", and a second attempt is
     * refused with a toast.
     */
    @Test
    public void logOffWithReasonAndSmsCodeShowsApplyingStatus() throws Exception {
        loggedIn("13700000006", "pw1234");
        SystemSettingActivity setting = settings();
        tap(setting, R.id.rl_log_off);
        LogoffTipActivity tip = next(setting, LogoffTipActivity.class);
        tap(tip, R.id.atv_log_off);
        LogoffActivity logoff = next(tip, LogoffActivity.class);
        View root = logoff.getWindow().getDecorView();
        assertEquals("13700000006", text(root, R.id.tv_phone));
        tap(logoff, R.id.atv_log_off);
        assertEquals("请选择注销原因", toast());

        tap(logoff, R.id.all_select_reason);
        View reasons = popup().getContentView();
        RecyclerView list = reasons.findViewById(R.id.rv_reasons);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The popup's list is measured and laid out by hand so that `getChildAt(0)` returns the
        // first row view to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        tap(reasons, R.id.atv_confirm);
        assertEquals("不再使用该账号", text(root, R.id.tv_select_reason));
        tap(logoff, R.id.atv_log_off);
        assertEquals("请填写验证码", toast());

        tap(logoff, R.id.atv_send_code);
        // Waits for the countdown text, which shows the send went through before the code is read
        // from the server.
        waitFor(() -> text(root, R.id.atv_send_code).endsWith("s后重新获取"));
        type(logoff, R.id.et_code, server.lastSmsCode("13700000006"));
        type(logoff, R.id.et_log_off_reason, "不再需要");
        tap(logoff, R.id.atv_log_off);
        tap(popup().getContentView(), R.id.atv_log_off_submit);
        LogoffCompleteActivity done = nextWhen(logoff, LogoffCompleteActivity.class);
        synchronized (server) {
            Map<String, Object> record = server.logoffs().get(server.logoffs().size() - 1);
            // The record must carry the first reason's dictId, the typed reason and status 0.
            assertEquals("10101 不再需要 0", record.get("dictId") + " " + record.get("reason") + " " + record.get("status"));
        }

        tap(done, R.id.tv_back_home);
        View mine = mineTab(next(done, MainActivity.class));
        waitFor(() -> "注销中".contentEquals(text(mine, R.id.tv_logoff_status)) && mine.findViewById(R.id.tv_logoff_status).isShown());
        SystemSettingActivity again = settings();
        waitFor(() -> "申请中".contentEquals(text(again.getWindow().getDecorView(), R.id.tv_off_status)));
        tap(again, R.id.rl_log_off);
        assertEquals("您已提交申请，请勿重复提交", toast());
    }

    // ---- helpers

    private static JsonObject login(String phone, String pwd) throws Exception {
        // Posts the password as the `MD5Utils` digest, which the server compares on login.
        return post("consumer/login", "consumername", phone, "password", MD5Utils.getMd5Value(pwd));
    }

    /** 我的 → avatar → 我的资料. */
    private static ActivityController<MineInfoActivity> mineInfo() {
        // Catches the intent the avatar tap starts and builds `MineInfoActivity` from it through a
        // controller, so callers can drive its lifecycle.
        consented();
        MainActivity main = launch(MainActivity.class);
        tap(mineTab(main), R.id.civ_head_image);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MineInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MineInfoActivity.class, intent).setup();
    }

    /** 我的 → 设置. */
    private static SystemSettingActivity settings() {
        // Launches a fresh `MainActivity` and opens settings from the Mine tab.
        consented();
        MainActivity main = launch(MainActivity.class);
        tap(mineTab(main), R.id.rl_system_setting);
        return next(main, SystemSettingActivity.class);
    }

    /** Opens a row's edit screen, submits it empty (the screen's message), then with the value, and comes back. */
    private static void edit(ActivityController<MineInfoActivity> info, int row, Class<? extends Activity> screen,
                             int field, String emptyMessage, String value) {
        // The profile screen is paused and stopped while the edit screen is up, then started and
        // resumed, as when a user goes there and comes back.
        tap(info.get(), row);
        Activity edit = next(info.get(), screen);
        info.pause().stop();
        type(edit, field, "");
        tap(edit, R.id.atv_end_btn);
        // The empty submit must show the screen's own message and keep the screen open before the
        // real value is typed.
        assertEquals(emptyMessage, toast());
        type(edit, field, value);
        tap(edit, R.id.atv_end_btn);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        info.start().resume();
        View root = info.get().getWindow().getDecorView();
        // Waits for the new value on the profile screen; an 11-character value is looked for
        // masked, e.g. 13700000009 becomes 137****0009.
        waitFor(() -> find(root, value.length() == 11 ? value.substring(0, 3) + "****" + value.substring(7) : value) != null);
    }
}
