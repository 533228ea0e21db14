/*
 * Drives the first-run consent popup shown by the splash screen through its three outcomes.
 * Accepting stores pref_policy as true and moves through the welcome screen to the main screen.
 * Declining finishes the splash and stores false. A launch after consented() skips the popup and
 * goes straight to the main screen. Each test launches SplashActivity, advances time with idle,
 * then checks the popup, the stored flag and which activity follows.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SplashActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WelcomeActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Test;

/** First-run consent and start. */
public class StartJobTest extends JobTestBase {

    @Test
    public void acceptingConsentLeadsThroughWelcomeToMain() {
        SplashActivity splash = launch(SplashActivity.class);
        idle(2500);
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();
        // This check runs right after the click and before next(), so the click handler itself
        // must write the flag, not a later activity.
        assertEquals(true, PreferencesUtils.get("pref_policy", false));
        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        idle(3500);
        MainActivity main = next(welcome, MainActivity.class);
        settle(1000);
        assertTrue(screen(main).contains("我的"));
    }

    @Test
    public void decliningFinishesTheSplash() {
        SplashActivity splash = launch(SplashActivity.class);
        idle(2500);
        popup().getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // The default is true here, unlike the first test, so this passes only if false was
        // actually written and not merely left unset.
        assertEquals(false, PreferencesUtils.get("pref_policy", true));
    }

    @Test
    public void laterLaunchWithConsentGoesStraightToMain() {
        consented();
        SplashActivity splash = launch(SplashActivity.class);
        idle(2500);
        // popup() may return null on this path, so the null check comes first; either no popup or
        // a hidden one passes.
        assertFalse(popup() != null && popup().isShowing());
        next(splash, MainActivity.class);
    }
}
