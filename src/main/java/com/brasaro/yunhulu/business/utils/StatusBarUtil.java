/*
 * Switches the status bar to dark icons, either on a solid bar or over full-screen content. Both
 * entry points end in lightIcons, which only has an effect from Android 6.0 on.
 */
package com.brasaro.yunhulu.business.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏亮色模式（白底深色图标）
 */
public class StatusBarUtil {

    public static void setLightMode(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag set, or the window
        // ignores the colour given to setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 6.0 以下不能切换深色图标，用灰色底
        window.setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Color.WHITE : Color.GRAY);
        lightIcons(window);
    }

    /**
     * 内容延伸到透明状态栏下，图标为深色
     */
    public static void setLightModeFullscreen(Activity activity) {
        FullScreenUtils.fullScreen(activity);
        // lightIcons runs after the full-screen call and ORs its flag into whatever visibility
        // flags that call left.
        lightIcons(activity.getWindow());
    }

    private static void lightIcons(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // ORing keeps the flags already on the decor view instead of replacing them; below 6.0
            // nothing changes and the icons stay light.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
