/*
 * Shows a PopupWindow centered, at the bottom or under an anchor. Every path first runs prepare,
 * which sets size, a transparent background, focus and outside-touch behavior. The centered and
 * bottom paths also dim the activity window through dim, whose dismiss listener restores it.
 */
package com.brasaro.yunhulu.business.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * PopupWindow 显示：居中、底部（显示时背景变暗）、锚点下方
 */
public class PopupWindowUtils {

    public static void showPopupWindowCenter(View contentView, PopupWindow popupWindow, Activity activity) {
        showPopupWindowCenter(contentView, popupWindow, false, activity);
    }

    /**
     * @param outsideCancel 点击弹窗外部是否关闭
     */
    public static void showPopupWindowCenter(View contentView, PopupWindow popupWindow, boolean outsideCancel,
                                             Activity activity) {
        // Returns without showing when the activity is missing or finishing, so no popup opens
        // over a window that is going away.
        if (activity == null || activity.isFinishing()) return;
        prepare(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, outsideCancel);
        dim(popupWindow, activity);
        // Shown on the decor view, so it is placed relative to the whole window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public static void showPopupWindowBottom(View contentView, PopupWindow popupWindow, Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        // Full width, and a tap outside always closes it.
        prepare(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The style must be set before showAtLocation to apply to this show.
        popupWindow.setAnimationStyle(R.style.anim_popup_bottombar);
        dim(popupWindow, activity);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在 anchor 下方显示，偏移 xOff/yOff（px），点击外部关闭
     */
    public static void showPopupDown(View anchor, PopupWindow popupWindow, Activity activity, View contentView,
                                     int xOff, int yOff) {
        if (activity == null || activity.isFinishing()) return;
        // The given content view is used only when the popup has none yet.
        if (popupWindow.getContentView() == null) popupWindow.setContentView(contentView);
        prepare(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    private static void prepare(PopupWindow popupWindow, int width, boolean outsideCancel) {
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set so the popup draws only its content view.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Focusable lets the popup take key events such as back while shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(outsideCancel);
    }

    /**
     * 显示期间窗口半透明，关闭时恢复
     */
    private static void dim(PopupWindow popupWindow, Activity activity) {
        // The same params object is held by the dismiss lambda, so its alpha can be reset to 1
        // there.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        // This sets the popup's dismiss listener, so any listener the caller set before is
        // replaced. The alpha goes back to fully opaque, not to an earlier value.
        popupWindow.setOnDismissListener(() -> {
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        });
    }
}
