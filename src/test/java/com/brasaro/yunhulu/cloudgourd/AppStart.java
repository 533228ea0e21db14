/*
 * Runs the app from its manifest's launcher intent under Robolectric and prints each screen it
 * reaches, keeping the app's preferences in a properties file between runs. StartApp loads that
 * file into the app's shared preferences before the app's own startup. The start test then
 * launches the launcher activity, answers the consent pop-up if one shows, and follows each newly
 * started activity in turn. It finally calls save(), which writes the preferences back in the same
 * one-letter "type:value" form that onCreate reads.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import localserver.LocalServer;

/**
 * The start command: runs the app from the manifest's launcher intent under Robolectric, against the local server
 * (started here unless -Dstart.server names the base URL of one), and prints each screen it reaches. The app's preferences are kept
 * in target/app-start/ between runs, as a device keeps its storage. -Dstart.accept=false declines the consent pop-up.
 */
@Config(application = AppStart.StartApp.class)
public class AppStart extends JobTestBase {
    /**
     * The path is relative to the working directory, so runs started from different directories
     * keep separate preferences.
     */
    static final File PREFS = new File("target/app-start/prefs.properties");

    /**
     * Runs the test through JUnitCore, so the command works without a test runner, and exits 0 or
     * 1 so a calling script sees whether it passed.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppStart.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The app with the preferences that an earlier run stored. */
    public static class StartApp extends GourdApp {
        /**
         * Restores the stored preferences before calling super.onCreate, so the app's startup
         * already sees the earlier run's values.
         */
        @Override
        public void onCreate() {
            Properties p = new Properties();
            // A missing file, as on the first run, leaves the properties empty, so nothing is
            // restored; a file that can't be read stops the run.
            if (PREFS.exists()) try (InputStream in = new FileInputStream(PREFS)) {
                p.load(in);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            SharedPreferences.Editor e = getSharedPreferences("gourd_preferences", MODE_PRIVATE).edit();
            for (String k : p.stringPropertyNames()) {
                // Each value is a type letter, a colon, then the text: "l:42" gives type "l" and
                // value "42" and is stored with putLong. Any letter other than b, l, i or f is
                // stored as a string, and a value shorter than two characters throws here.
                String v = p.getProperty(k), type = v.substring(0, 1), value = v.substring(2);
                if (type.equals("b")) e.putBoolean(k, Boolean.parseBoolean(value));
                else if (type.equals("l")) e.putLong(k, Long.parseLong(value));
                else if (type.equals("i")) e.putInt(k, Integer.parseInt(value));
                else if (type.equals("f")) e.putFloat(k, Float.parseFloat(value));
                else e.putString(k, value);
            }
            // commit writes synchronously, so the values are in place before the app's onCreate
            // reads them.
            e.commit();
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        // An empty default means no server was named, so the local server's address is printed;
        // otherwise the given base URL is passed on as gourd.server.
        String base = System.getProperty("start.server", "");
        if (base.isEmpty()) System.out.println("local server " + server.baseUrl());
        else System.setProperty("gourd.server", base);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is loaded by name and built with the launch intent, so the activity's
        // getIntent returns that intent.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        idle(2500);
        PopupWindow pop = popup();
        if (pop != null && pop.isShowing()) {
            System.out.println("[" + splash.getClass().getSimpleName() + "] pop-up: "
                    + String.join(" | ", texts(pop.getContentView())));
            // Any value but "false", including an unset property, accepts the pop-up.
            boolean accept = !"false".equals(System.getProperty("start.accept"));
            System.out.println(accept ? "-> accept" : "-> decline");
            pop.getContentView().findViewById(accept ? R.id.tv_confirm : R.id.tv_cancel).performClick();
            idle(500);
        }
        Activity current = splash;
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop follows a chain of
        // starts and stops at the first activity that starts nothing.
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle(3000);
            System.out.println("[" + current.getClass().getSimpleName() + "] " + screen(current));
        }
        // Only reached when the splash started nothing; whether it is finishing tells if it gave
        // up without leaving.
        if (current == splash) System.out.println("[" + splash.getClass().getSimpleName() + "] finishing: " + splash.isFinishing());
        // Saving after the screens have run keeps whatever the app wrote to its preferences during
        // this run.
        save();
    }

    private static void save() throws Exception {
        Properties p = new Properties();
        for (Map.Entry<String, ?> e : RuntimeEnvironment.getApplication()
                .getSharedPreferences("gourd_preferences", 0).getAll().entrySet()) {
            Object v = e.getValue();
            // The letters match those read in onCreate; any other type, such as a string set, is
            // written as "s", so Long 42 becomes "l:42" and "abc" becomes "s:abc".
            String type = v instanceof Boolean ? "b" : v instanceof Long ? "l" : v instanceof Integer ? "i" : v instanceof Float ? "f" : "s";
            p.setProperty(e.getKey(), type + ":" + v);
        }
        // Creates target/app-start on the first run, before the file is opened for writing.
        PREFS.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(PREFS)) {
            p.store(out, "app preferences kept between runs of the start command");
        }
    }
}
