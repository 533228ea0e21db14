/*
 * Presents the privacy-policy agreement as a centered modal popup and reports whether the user
 * accepted it. initView attaches the cancel and confirm handlers and fills in the policy text.
 * showPop dims the host window while the popup is visible and restores it on dismiss. Either
 * button closes the popup first, then passes false for cancel or true for confirm to the
 * OnConfirmClickListener, if one is set.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.UserPolicy;

public class PolicyPop extends BasePop implements View.OnClickListener {
    @BindView(R.id.tv_policy)
    TextView tvPolicy;

    @BindView(R.id.tv_cancel)
    AlphaTextView tvCancel;
    @BindView(R.id.tv_confirm)
    AlphaTextView tvConfirm;

    private OnConfirmClickListener onConfirmClickListener;

    public PolicyPop(Activity context) {
        super(context);
    }

    @Override
    protected void initView(View rootView) {
        // Both buttons use this class's onClick, which tells them apart by id. tvCancel and
        // tvConfirm must already be bound when initView runs.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // The notice places the string resource for the user agreement and privacy policy in the
        // middle of a fixed text. UserPolicy then receives the whole text together with the view
        // that will display it.
        String text = "尊敬的用户您好，欢迎使用云葫芦APP！\n" +
                "请注意，在您使用本软件的过程中，我们会按照"
                + activity.getResources().getString(R.string.user_with_private_policy)
                + "收集和使用您的个人信息，请充分阅读并理解：\n" +
                "1、为更好的为您服务，我们会收集、使用必要的信息；\n" +
                "2、为了更方便描述您的需求，在联系客服时，我们会申请录音、图片、位置等权限；\n" +
                "3、我们尊重您的选择权，您可以访问、更正、删除您的的个人信息并管理您的授权，我们为您提供了在线客服、座机接待等充分的联系方式；";
        UserPolicy.setUserWithPrivatePolicy(activity,tvPolicy,text);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_policy;
    }

    @Override
    public void showPop() {
        // Nothing is shown when the activity is finishing, since its window is about to go away.
        if (activity != null && !activity.isFinishing()) {
            if (popupWindow != null) {
                if (!popupWindow.isShowing()) {
                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // With focus and outside touches both turned off, taps outside the popup do
                    // not dismiss it, so the user leaves through cancel or confirm.
                    popupWindow.setFocusable(false);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    popupWindow.setOutsideTouchable(false);

                    // The host window's alpha drops to 0.5 to dim the screen behind the popup. The
                    // dismiss listener reuses the same params object and sets alpha back to 1, so
                    // any dismissal, by either button or otherwise, undoes the dimming.
                    WindowManager.LayoutParams alphaParams = activity.getWindow().getAttributes();
                    alphaParams.alpha = 0.5f;
                    activity.getWindow().setAttributes(alphaParams);
                    popupWindow.setOnDismissListener(() -> {
                        alphaParams.alpha = 1f;
                        activity.getWindow().setAttributes(alphaParams);
                    });
                    popupWindow.setAnimationStyle(R.style.anim_popup_bottombar);
                    popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismissPop();
                if(onConfirmClickListener !=null){
                    onConfirmClickListener.onConfirmClick(false);
                }
                break;
            case R.id.tv_confirm:
                dismissPop();
                if(onConfirmClickListener !=null){
                    onConfirmClickListener.onConfirmClick(true);
                }
                break;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick(boolean isAgree);
    }
}
