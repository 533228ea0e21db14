/*
 * Exercises the app's service features (feedback, customer-service chat, sharing, screenshot
 * capture, live streams, app update and settings) by driving real screens under Robolectric. It
 * checks the UI together with the base class's in-process server. Features are reached through
 * MainActivity's fragments via home and mine, which find a fragment by class in the support
 * fragment manager. Server state that tests change or read is handled under synchronized(server):
 * version sets the advertised app version and the After hook puts it back to "1", while room and
 * viewers read the first live room. The update dialog is recognised by scanning Robolectric's
 * shown dialogs for a visible AppUpdateDialog.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.business.widget.dialog.AppUpdateDialog;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AboutUsActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CameraPushMainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.FeedBackActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.FeedbckActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LivePlayerMainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallTMDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewTradeMarkCollectionActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemSettingActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.HomeFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.MineFragment;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.hyphenate.chat.ChatClient;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

/** Feedback, customer service, share, live streams, app update, settings extras. */
public class ServiceJobTest extends JobTestBase {

    @After
    public void serverVersionBack() {
        // Update tests raise the advertised version to "2". Restoring it keeps later tests from
        // getting an update dialog on launch.
        version("1");
    }

    /**
     * Four feedback types load, and submit stays disabled until content is entered. After the
     * third type is picked and text is typed, submitting finishes the screen with a thanks toast,
     * and the server stores that type's id and the text.
     */
    @Test
    public void feedback() throws Exception {
        consented();
        loggedIn("13900000029", "pass1234");
        MainActivity main = launch(MainActivity.class);
        tap(mine(main), R.id.rl_feedback);
        FeedBackActivity fb = next(main, FeedBackActivity.class);
        RecyclerView types = fb.findViewById(R.id.rv_type);
        waitFor(() -> types.getAdapter().getItemCount() == 4);
        assertTrue(screen(fb).contains("功能建议") && screen(fb).contains("交易投诉"));
        View submit = fb.findViewById(R.id.tv_submit);
        assertFalse(submit.isEnabled());
        // Even disabled, the tap still leads to the empty-content toast, and the test relies on
        // that.
        tap(submit);
        assertEquals("反馈意见不能为空", toast());

        tap(row(types, 2));
        ((TextView) fb.findViewById(R.id.et_content)).setText("希望增加商标比价功能");
        assertTrue(submit.isEnabled());
        tap(submit);
        waitFor(fb::isFinishing);
        assertEquals("感谢您的反馈", toast());
        Map<String, Object> held = server.feedback().get(server.feedback().size() - 1);
        assertEquals("35303", held.get("typeId"));
        assertEquals("希望增加商标比价功能", held.get("content"));

        // A separate FeedbckActivity also opens and stays open.
        assertFalse(launch(FeedbckActivity.class).isFinishing());
    }

    @Test
    public void customerServiceChat() throws Exception {
        // Starts with no chat session, so the first tap on the service button is sent to login.
        KFHelper.logout();
        consented();
        MainActivity out = launch(MainActivity.class);
        tap(home(out), R.id.aib_kf);
        next(out, LoginActivity.class);

        loggedIn("13900000032", "pass1234");
        MainActivity main = launch(MainActivity.class);
        // The chat account name is written asynchronously after launch. Tapping only after it
        // appears ensures the chat opens as this user.
        waitFor(() -> !"".equals(PreferencesUtils.get("pref_ease_mob_name", "")));
        tap(home(main), R.id.aib_kf);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ChatIntentActivity chat = next(main, ChatIntentActivity.class);
        assertEquals("_来自首页", chat.getIntent().getStringExtra("pageSource"));
        ((TextView) chat.findViewById(R.id.et_content)).setText("你好，想咨询商标转让");
        tap(chat.findViewById(R.id.tv_send));
        // The sent text is shown with the page source suffix appended, and that suffix comes from
        // the intent extra checked above.
        waitFor(() -> screen(chat).contains("你好，想咨询商标转让_来自首页"));
        assertTrue(String.valueOf(PreferencesUtils.get("pref_ease_mob_name", "")).startsWith("yhl_"));
        // The first message in the service conversation comes from the stored account name, which
        // starts with "yhl_".
        assertEquals(PreferencesUtils.get("pref_ease_mob_name", ""), ChatClient.getInstance().chatManager()
                .getConversation("kefuchannelimid_034654").getAllMessages().get(0).from());

        // A second route into chat: from a mall detail, the customer row's popup offers a bargain
        // option, which opens chat with the mall-detail page source.
        MallTMDetailActivity detail = detail(main);
        tap(detail.findViewById(R.id.rll_customer));
        tap(popup().getContentView().findViewById(R.id.atv_bargain));
        ChatIntentActivity asked = next(detail, ChatIntentActivity.class);
        waitFor(() -> screen(asked).contains("_来自商城商标详情"));
        assertTrue(screen(asked).contains("正在咨询: 商标名"));
    }

    @Test
    public void shareReportsTheCancelOfTheShareService() throws Exception {
        consented();
        loggedIn("13900000033", "pass1234");
        MallTMDetailActivity detail = detail(launch(MainActivity.class));
        tap(detail.findViewById(R.id.aib_end_btn));
        // ShadowDialog tracks the latest dialog, which here is the share sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.atv_share_wechat));
        // Picking WeChat closes the sheet, and the share service's cancel is reported as a toast.
        assertFalse(sheet.isShowing());
        assertEquals("取消分享", toast());
    }

    @Test
    public void screenshotOffersTheLongScreenshot() throws Exception {
        consented();
        String token = loggedIn("13900000034", "pass1234");
        // Collecting mark 1 through the API gives the collection list one row to capture.
        post("mall/trademark/addCollection", "token", token, "id", "1");
        MainActivity main = launch(MainActivity.class);
        tap(mine(main), R.id.all_collect);
        NewTradeMarkCollectionActivity list = next(main, NewTradeMarkCollectionActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_results);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The title bar's height is a lower bound: a long screenshot must come out taller than the
        // title alone.
        int titleHeight = list.findViewById(R.id.rl_title).getHeight();
        assertTrue(titleHeight > 0);

        ContentValues image = new ContentValues();
        image.put(MediaStore.MediaColumns.DISPLAY_NAME, "Screenshot_20260101-120000.png");
        image.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Screenshots/");
        image.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // A row with a screenshot-style name and folder is inserted into MediaStore, so the app's
        // content observer treats it as a new screenshot.
        Uri saved = list.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        list.getContentResolver().notifyChange(saved, null); // as the media provider announces a new row
        // A short idle is enough for the popup. The stitched image needs the longer idle that
        // follows.
        idle(10);
        ImageView shot = popup().getContentView().findViewById(R.id.iv_shot);
        assertTrue(popup().isShowing());
        idle(600);
        assertTrue(((BitmapDrawable) shot.getDrawable()).getBitmap().getHeight() > titleHeight);
        // The capture is also written to shot_screen_temp.png in external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "shot_screen_temp.png").length() > 0);
        tap(popup().getContentView().findViewById(R.id.atv_share_wechat));
        assertFalse(popup().isShowing());
    }

    @Test
    public void watchLiveStream() throws Exception {
        // Creates a live room as the host account before this viewer logs in, so the home banner
        // has a live page.
        post("live/liveInfo/createLiveRoom", "token", hostToken());
        consented();
        loggedIn("13900000035", "pass1234");
        MainActivity main = launch(MainActivity.class);
        Banner banner = home(main).findViewById(R.id.banner_homepage_title);
        waitFor(() -> livePage(banner) != null);
        tap(livePage(banner));
        // started keeps the ActivityController instead of a bare activity, so the test can drive
        // pause, stop and destroy later.
        ActivityController<LivePlayerMainActivity> c = started(main, LivePlayerMainActivity.class);
        LivePlayerMainActivity live = c.get();
        waitFor(() -> "精品商标直播专场".equals(text(live, R.id.tv_title)));
        assertEquals("1次观看", text(live, R.id.tv_view_num));
        assertEquals(View.GONE, live.findViewById(R.id.iv_wait).getVisibility());
        // Opening the player registers exactly one viewer in the room.
        assertEquals(1, viewers().size());

        tap(live.findViewById(R.id.ll_praise));
        waitFor(() -> "1".equals(text(live, R.id.tv_praise)));
        // Each praise tap is stored on the room as a count.
        assertEquals(1L, room().get("praiseNum"));

        tap(live.findViewById(R.id.tv_question));
        waitFor(() -> popup() != null && popup().isShowing());
        RecyclerView questions = popup().getContentView().findViewById(R.id.rcv_content);
        // The question popup lists three preset questions, shown numbered.
        assertEquals(3, questions.getAdapter().getItemCount());
        assertTrue(texts(row(questions, 0)).contains("1. 商标转让需要多长时间？"));
        tap(row(questions, 0));
        // Tapping a question sends it as a chat message without its number, shows it on screen and
        // closes the popup.
        waitFor(() -> screen(live).contains("商标转让需要多长时间？") && !popup().isShowing());
        List<?> said = (List<?>) room().get("messages");
        assertEquals("商标转让需要多长时间？", ((Map<?, ?>) said.get(0)).get("content"));

        tap(live.findViewById(R.id.iv_close));
        assertTrue(live.isFinishing());
        // Finishing alone does not run the later lifecycle steps. Destroying through the
        // controller is what removes the viewer from the room.
        c.pause().stop().destroy();
        waitFor(() -> viewers().isEmpty());
    }

    @Test
    public void hostLiveStream() throws Exception {
        consented();
        // Ends room 1 first, so the host screen opens in its ended state no matter what earlier
        // tests did.
        post("live/liveInfo/endLiveRoom", "token", hostToken(), "liveInfoId", "1");
        loggedIn("13800000000", "123456");
        MainActivity main = launch(MainActivity.class);
        tap(mine(main), R.id.rl_live);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        CameraPushMainActivity push = next(main, CameraPushMainActivity.class);
        waitFor(() -> "直播已结束".equals(text(push, R.id.tv_status)));
        assertEquals("开始直播", text(push, R.id.tv_start));

        tap(push.findViewById(R.id.tv_start));
        waitFor(() -> "结束直播".equals(text(push, R.id.tv_start)) && "直播中".equals(text(push, R.id.tv_status)));
        // Start sets the room status to 1 and a second tap sets it to 2. The button toggles
        // between the two labels.
        assertEquals(1, ((Number) room().get("status")).intValue());
        tap(push.findViewById(R.id.tv_start));
        waitFor(() -> "直播已结束".equals(text(push, R.id.tv_status)));
        assertEquals(2, ((Number) room().get("status")).intValue());
        tap(push.findViewById(R.id.iv_close));
        assertTrue(push.isFinishing());
    }

    /**
     * With no room for this account, the live entry shows a toast and opens nothing.
     */
    @Test
    public void liveEntryWithoutRoomSaysSo() throws Exception {
        consented();
        loggedIn("13900000036", "pass1234");
        MainActivity main = launch(MainActivity.class);
        tap(mine(main), R.id.rl_live);
        waitFor(() -> "直播计划不存在，请联系管理员".equals(toast()));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void appUpdateDownloadsAndHandsTheApkToTheInstaller() throws Exception {
        version("2");
        consented();
        loggedIn("13900000037", "pass1234");
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, Robolectric fails a startActivity that no activity resolves.
        // The installer and its filter below let the install intent resolve.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        pm.addActivityIfNotPresent(installer);
        IntentFilter apkFilter = new IntentFilter(Intent.ACTION_VIEW);
        apkFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter matches a content: URI of APK type, which is the form of the install intent
        // asserted below.
        apkFilter.addDataScheme("content");
        apkFilter.addDataType("application/vnd.android.package-archive");
        pm.addIntentFilterForActivity(installer, apkFilter);
        // The same Signature object is set on the installed package and on the downloaded archive,
        // so their signatures match.
        Signature key = new Signature(new byte[]{1, 2, 3, 4});
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sbzrjyb.apk");
        // The archive info is registered at the exact path the download is expected to write.
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        MainActivity main = launch(MainActivity.class);
        waitFor(() -> updateDialog() != null);
        assertTrue(text(updateDialog(), R.id.app_update_dialog_content).contains("1. 优化商标搜索"));
        // The first confirm shows a not-on-WiFi warning in the same dialog, and the second confirm
        // starts the download and then the install.
        tap(updateDialog().findViewById(R.id.app_update_dialog_confirm));
        assertTrue(text(updateDialog(), R.id.app_update_dialog_content).startsWith("目前手机不是WiFi状态"));
        tap(updateDialog().findViewById(R.id.app_update_dialog_confirm));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.brasaro.yunhulu.cloudgourd.fileprovider", install.getData().getAuthority());
        assertTrue(ShadowToast.showedToast("后台下载中..."));
        // The downloaded file is a zip, and its version.txt reports the version advertised by
        // version("2").
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("versionCode=2\n", new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Logged out, no update dialog appears. Logged in, it shows on launch, can be cancelled, and
     * comes back through the version row. Two confirms then open a market link for the app's
     * package. When the server version is back to "1", the same row gives an up-to-date toast
     * instead.
     */
    @Test
    public void appUpdateCheckRules() throws Exception {
        version("2");
        consented();
        MainActivity out = launch(MainActivity.class);
        // Gives the launch time to show a dialog, so the assertNull is meaningful.
        settle(500);
        assertNull(updateDialog());

        loggedIn("13900000038", "pass1234");
        SystemSettingActivity set = settings(launch(MainActivity.class));
        waitFor(() -> updateDialog() != null);
        tap(updateDialog().findViewById(R.id.app_update_dialog_cancel));
        assertNull(updateDialog());
        tap(set.findViewById(R.id.rl_version));
        waitFor(() -> updateDialog() != null);
        tap(updateDialog().findViewById(R.id.app_update_dialog_confirm));
        tap(updateDialog().findViewById(R.id.app_update_dialog_confirm));
        Intent store = shadowOf(set).getNextStartedActivity();
        assertEquals("market://details?id=com.brasaro.yunhulu.cloudgourd", store.getDataString());

        version("1");
        tap(set.findViewById(R.id.rl_version));
        waitFor(() -> "当前已是最新版本".equals(toast()));
        assertNull(updateDialog());
    }

    @Test
    public void settingsExtras() throws Exception {
        consented();
        loggedIn("13900000039", "pass1234");
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "pages/p1.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes a 3 × 1024 × 1024 = 3,145,728-byte file, enough for the size label to show
            // megabytes.
            out.write(new byte[3 * 1024 * 1024]);
        }
        SystemSettingActivity set = settings(launch(MainActivity.class));
        assertTrue(text(set, R.id.tv_cache).endsWith("MB"));
        tap(set.findViewById(R.id.rl_clear_caching));
        // Clearing resets the label to 0KB and deletes the file under the cache dir.
        assertEquals("0KB", text(set, R.id.tv_cache));
        assertEquals("缓存已清除", toast());
        assertFalse(cached.exists());

        tap(set.findViewById(R.id.rl_abouts_us));
        AboutUsActivity about = next(set, AboutUsActivity.class);
        assertTrue(screen(about).contains("关于我们") && screen(about).contains("版本号：V1.0.0"));

        // Each legal row opens WebActivity with its own title and loads its own URL.
        web(set, R.id.rl_policy, "隐私政策", Constant.PRIVACY_POLICY);
        web(set, R.id.rl_user, "用户协议", Constant.USER_POLICY);
        web(set, R.id.rl_entrust_policy, "商标委托销售协议", "https://join.ipmall.example/DelegatedListingAgreement.html");
    }

    // ---------------------------------------------------------------- helpers

    private static void web(Activity from, int row, String title, String url) {
        // Opens the row's page and checks both the title text and the last URL the WebView shadow
        // recorded as loaded.
        tap(from.findViewById(row));
        WebActivity web = next(from, WebActivity.class);
        assertTrue(screen(web).contains(title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static SystemSettingActivity settings(MainActivity main) {
        tap(mine(main), R.id.rl_system_setting);
        return next(main, SystemSettingActivity.class);
    }

    /** Home's hot grid → the mall trademark detail. */
    private static MallTMDetailActivity detail(MainActivity main) {
        RecyclerView hot = home(main).findViewById(R.id.rv_hot_tm);
        // The hot grid fills asynchronously. The settle after the tap gives the detail time to
        // load.
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        tap(row(hot, 0));
        MallTMDetailActivity detail = next(main, MallTMDetailActivity.class);
        settle(300);
        return detail;
    }

    private static View home(MainActivity main) {
        return fragment(main, HomeFragment.class).getView();
    }

    /** Taps the bottom tab 我的 and answers MineFragment's view. */
    private static View mine(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.vp_container)).setCurrentItem(3);
        // setCurrentItem(3) switches to the fourth page. The idle lets its fragment get added and
        // laid out before the lookup.
        idle(100);
        return fragment(main, MineFragment.class).getView();
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> cls) {
        // Returns the first fragment of that class. Otherwise it throws AssertionError naming the
        // class, so the test fails clearly.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View livePage(Banner banner) {
        // Treats the banner's first child as its pager and returns the page whose live video view
        // is visible. It returns null while no such page exists, which lets waitFor poll for it.
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.liveplayer_video_view).getVisibility() == View.VISIBLE) return page;
        }
        return null;
    }

    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Consumes the next started intent and checks it targets cls. It then builds and sets up
        // that activity from the same intent, so its extras are kept.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static AppUpdateDialog updateDialog() {
        // Returns null when no update dialog is visible, which is how the tests assert it was
        // closed or never shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AppUpdateDialog && d.isShowing()) return (AppUpdateDialog) d;
        return null;
    }

    private static void version(String code) {
        // Takes the same lock on server that room and viewers use.
        synchronized (server) {
            server.config().get("sbzrjyb_android_version").put("fieldValue", code);
        }
    }

    private static String hostToken() throws Exception {
        // Logs in the host account with the MD5 of its password, the same account hostLiveStream
        // logs in through the UI.
        return post("consumer/login", "consumername", "13800000000", "password", MD5Utils.getMd5Value("123456"))
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static Map<String, Object> room() {
        synchronized (server) {
            // Always the first room; these tests work with a single room.
            return server.liveRooms().get(0);
        }
    }

    private static List<?> viewers() {
        synchronized (server) {
            // Returns the room's own viewers list. Calling it again inside waitFor sees later
            // removals.
            return (List<?>) room().get("viewers");
        }
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
