/*
 * Base for the job tests, which run the real app under Robolectric against an in-process
 * LocalServer. The server starts once per test class on a free port, and its base URL is published
 * as the gourd.server system property until the class ends. Before each test, static state that
 * would survive between tests in one JVM is reset. After each test, the app's pending requests are
 * drained so late answers cannot leak into the next test. Helpers fall into three groups: loggedIn
 * and post talk to the server directly, waitFor, idle and settle drive the main looper, and next,
 * nextWhen, launch, texts, screen, find and row start activities and query views.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.yg.library_net.OkGo;

import butterknife.internal.DebouncingOnClickListener;
import localserver.LocalServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Runs the app under Robolectric against the local server in stubs/, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    /**
     * Created in startServer and shared by every test in the class. Subclasses synchronize on it
     * when reading its user, contract or message lists.
     */
    protected static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl reports the one chosen.
        server = LocalServer.start(0);
        System.setProperty("gourd.server", server.baseUrl());
    }

    /**
     * Static state a former test may have left, as a new app process would not have it: the relogin flag, ButterKnife's
     * click debounce when a test ended right after a click, and the event bus with the former test's screens on it.
     */
    @Before
    public void resetStaticFlags() throws Exception {
        // Set back to false before each test, so a relogin request raised in one test does not
        // carry over into the next.
        Constant.NEED_RELOGIN = false;
        // ButterKnife turns this static flag off on every click and back on only from a posted
        // task. A test that ends right after a click would otherwise leave all clicks ignored in
        // the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Clearing the default instance makes the next EventBus.getDefault() build a new bus,
        // dropping subscribers from the former test's activities.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** After each test too, so that no late answer reaches the next test. */
    @After
    public void drainNetwork() {
        answered();
    }

    /** Waits until every request the app sent has been answered and the answer handled. */
    protected static void answered() {
        // Only calls through OkGo's client are counted. The direct calls in post and in tests use
        // their own clients and are never waited for here.
        okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
        // The calls may have finished while their callbacks are still posted to the main looper,
        // so a short idle lets those run.
        idle(50);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so a later test class starts without a stale URL until its own server is up.
        System.clearProperty("gourd.server");
    }

    /** A later launch: consent is stored, so the app initialises itself at start as GourdApp does. */
    protected static void consented() {
        // Stores the preferences that mark consent as given, then reruns the application's
        // onCreate so the startup work runs under them.
        PreferencesUtils.put("isFirstStart", false);
        PreferencesUtils.put("pref_policy", true);
        ((GourdApp) RuntimeEnvironment.getApplication()).onCreate();
    }

    /** Registers a phone on the server (SMS login, then a password) and logs it in as the app stores a login. */
    protected static String loggedIn(String phone, String password) throws Exception {
        // Full registration path: request an SMS code, log in with the code the server recorded,
        // set the password, then log in with the password.
        post("consumer/sendNewSmsVerifyCode", "phone", phone);
        JsonObject sms = post("consumer/smsLogin2", "consumername", phone, "smsCode", server.lastSmsCode(phone));
        String token = sms.getAsJsonObject("data").get("token").getAsString();
        // The password is sent as its MD5 in both calls, so both must hash the same way for the
        // login to match.
        post("consumer/setPwd", "token", token, "password", MD5Utils.getMd5Value(password));
        JsonObject login = post("consumer/login", "consumername", phone, "password", MD5Utils.getMd5Value(password));
        JsonObject data = login.getAsJsonObject("data");
        // The app's own login store is filled with the second login's token and time, as if the
        // user had logged in on screen.
        LoginHelper.saveNewLoginData(data.get("token").getAsString(), phone, password, data.get("time").getAsLong());
        return data.get("token").getAsString();
    }

    /** A form POST straight to the server, as the app's network layer sends it. */
    protected static JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // The arguments are name/value pairs. An odd count throws on kv[i + 1] before any request
        // is sent.
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(server.baseUrl() + "/" + path).post(body.build()).build();
        // A new client per call, so these requests bypass OkGo and are not tracked by answered().
        try (okhttp3.Response r = new OkHttpClient().newCall(req).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    /** Runs the main looper (and its delayed tasks up to the given time) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Real time bounds the wait at ten seconds, while the looper's clock advances 50 ms per
        // round. Delayed tasks therefore run much sooner than in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked only after an idle, so the looper always runs at least once
            // even if it already holds.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The sleep gives the server's threads real time to answer between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app run for about the given real time, so that server answers arrive and are shown. */
    protected static void settle(long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        // Uses waitFor, so the looper keeps running throughout the interval instead of the thread
        // just sleeping.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off the queue, so each call consumes one start.
        // Two next calls need two starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        if (!intent.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        // The activity is created from the very intent that was sent, so its extras reach it.
        // setup runs it through to resumed.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until the activity has started another, then starts that one. */
    protected static <T extends Activity> T nextWhen(Activity from, Class<T> cls) {
        // peekNextStartedActivity leaves the intent queued, so next can still consume it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the visible TextViews under the view. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static String screen(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View v, List<String> out) {
        // Views that are not VISIBLE are skipped with their whole subtree, whether INVISIBLE or
        // GONE.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so screen does not fill with blank entries.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Clicks the first visible view under root whose text is the given one. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        // Unlike tap, this does not idle the looper afterwards.
        v.performClick();
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly. The row lookup, by contrast, only needs the text to contain
        // its part.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** A click, then the main looper runs (ButterKnife lets the next click through only after that). */
    protected static void tap(View v) {
        v.performClick();
        // The idle runs ButterKnife's posted re-enable, so the next tap is not swallowed as a
        // double click.
        idle(10);
    }

    protected static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Lays the list out on a tall screen and answers the item view at the position. */
    protected static View row(RecyclerView rv, int position) {
        // An 8000-pixel height lays out enough rows for the positions the tests use. A position
        // that was not laid out has no holder, and the call fails with a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list row (a RecyclerView child) showing a text that contains the given part. */
    protected static View row(Activity a, String part) {
        return row(a.getWindow().getDecorView(), part);
    }

    protected static View row(View v, String part) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            // A match outside any list returns null here, and the search moves on to later
            // siblings instead of stopping.
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = row(((ViewGroup) v).getChildAt(i), part);
                if (f != null) return f;
            }
        return null;
    }
}
