/*
 * The base constructor inflates and binds the subclass's layout and calls initView, so
 * getLayoutResId and initView run before the subclass's field initializers and constructor body;
 * they can rely only on the activity and the inflated view. The window fills the width, wraps its
 * height, takes focus and closes on an outside touch.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;

/**
 * PopupWindow wrapper: inflates getLayoutResId(), binds its ButterKnife fields, then calls initView.
 */
public abstract class BasePop {
    protected Activity activity;
    protected View contentView;
    protected PopupWindow popupWindow;

    public BasePop(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        ButterKnife.bind(this, contentView);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Colour 0 is fully transparent; a background drawable is what lets outside touches close
        // the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        initView(contentView);
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(View contentView);

    public void showPop() {
        // Nothing is shown while the activity is finishing or the window is already up.
        if (activity != null && !activity.isFinishing() && popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, activity);
        }
    }

    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }
}
