/*
 * Shows an image verification code for a phone number in a centred popup and collects the code the
 * user types. setPhone stores the phone and serialNum and calls refresh, which loads a new image
 * through AuthModel and clears the input; the refresh button repeats this. When the input reports
 * completion, the code goes to onCompeleteListener. The close button dismisses the popup first and
 * then notifies onCloseListener.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yg.library_net.core.callback.BitmapCallback;
import com.yg.library_net.core.model.Response;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.widget.VerificationCodeInput;

/**图形验证码页面
 */
public class ImgVerifyPop extends BasePop implements View.OnClickListener {

    private OnCompeleteListener onCompeleteListener;
    private VerificationCodeInput verifyInput;
    private ImageView imageView;
    private OnCloseListener onCloseListener;
    /**
     * Both stay null until setPhone is called, so a refresh before that requests the image with
     * null values.
     */
    private String  serialNum, phone;

    public ImgVerifyPop(Activity act) {
        super(act);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_img_verify;
    }

    @Override
    protected void initView(View contentView) {
        findViewById(R.id.aib_close).setOnClickListener(this);
        findViewById(R.id.atv_refresh).setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.iv_code);
        verifyInput = (VerificationCodeInput) findViewById(R.id.vic_input);
        // The listener field is read only when input completes, so setOnCompeleteListener may be
        // called later. With no listener set, the typed code is dropped.
        verifyInput.setOnCompleteListener(code -> {
            if (onCompeleteListener != null)
                onCompeleteListener.onCompleteInput(code);
        });
    }

    public void setOnCompeleteListener(OnCompeleteListener onCompeleteListener) {
        this.onCompeleteListener = onCompeleteListener;
    }

    @Override
    public void showPop() {
        // Shows only while the host activity is not finishing and the popup is not already
        // visible, so repeated calls do nothing. ADJUST_RESIZE lets the window resize for the soft
        // keyboard.
        if (activity != null && !activity.isFinishing() && popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, true, activity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.aib_close:
                dismissPop();
                if (onCloseListener!=null)
                    onCloseListener.onClose();
                break;
            case R.id.atv_refresh:
                refresh();
                break;
        }
    }

    public void setPhone(String phone ,String serialNum) {
        this.phone = phone;
        this.serialNum = serialNum;
        // The fields are assigned first because refresh reads them for the image request.
        refresh();
    }

    public void refresh(){
        imgCodeRequest();
        // Clears the input right after the request is started, not when the new image arrives;
        // relies on verifyInput having been assigned in initView.
        verifyInput.reset();
    }

    private void imgCodeRequest() {
        new AuthModel().getVerifyImgCode(phone, serialNum, new BitmapCallback(0, 0) {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                // A null response or body leaves the previous image on screen. No error callback
                // is overridden here, so a failed load shows nothing new.
                if (response!=null && response.body()!=null){
                    Bitmap bitmap = response.body();
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }


    public interface OnCompeleteListener {
        void onCompleteInput(String inputStr);
    }

    public interface OnCloseListener {
        void onClose();
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
