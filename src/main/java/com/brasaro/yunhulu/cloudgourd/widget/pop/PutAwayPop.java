/*
 * Builds a popup, shown from the bottom of the screen, for listing a trademark for sale. Its
 * layout holds several option lists, a price label, a budget field, a close icon, a checkbox and a
 * brand photo. initView turns the agreement title into a tappable link, and tapping it calls
 * launchPrivatePolicy to open the agreement page in WebActivity. setImage puts a chosen photo file
 * into the brand image. Both methods use view fields that PutAwayPop_ViewBinding injects, so they
 * must not run before binding.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

import java.io.File;

public class PutAwayPop extends BasePop {
    @BindView(R.id.tv_up_sell)
    public AlphaTextView tv_up_sell;
    @BindView(R.id.rv_service_type)
    public RecyclerView rvServiceType;
    @BindView(R.id.rv_service_time)
    public RecyclerView rvServiceTime;
    @BindView(R.id.tv_entrust_policy)
    public TextView tvEntrustPolicy;
    @BindView(R.id.iv_brand_photo)
    public ImageView ivBrandPhoto;
    @BindView(R.id.tv_service_price)
    public TextView tv_service_price;
    @BindView(R.id.et_budget_fund)
    public EditText et_budget_fund;
    @BindView(R.id.rv_selected_project)
    public RecyclerView rvSelectedProject;
    @BindView(R.id.rv_homepage_show)
    public RecyclerView rvHomepageShow;
    @BindView(R.id.rv_image_beautify)
    public RecyclerView rvImageBeautify;
    @BindView(R.id.iv_popupclose)
    public ImageView ivPopupClose;
    @BindView(R.id.cb_choice)
    public CheckBox cbChoice;

    public double servicePrice = 0;
    public String dictServiceNameIds;
    public String isSy;
    private TakePhotoPop.OnTakePhotoListener onTakePhotoListener;
    /**
     * Kept from the constructor and passed both to launchPrivatePolicy when the link is tapped and
     * to PopupWindowUtils when the window is shown.
     */
    private Activity activity;

    public PutAwayPop(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Decodes the whole file at full size on the calling thread, so file must be non-null. If the
     * file cannot be decoded, decodeFile yields null and the image view is cleared.
     */
    public void setImage(File file) {
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        ivBrandPhoto.setImageBitmap(image);
    }

    public void setOnTakePhotoListener(TakePhotoPop.OnTakePhotoListener onTakePhotoListener) {
        this.onTakePhotoListener = onTakePhotoListener;
    }

    @Override
    protected void initView(View view) {
        // The span below covers characters 0 to 10, which is the whole title: 《 plus eight
        // characters plus 》 makes 10. If this text changes, the span end must change with it.
        SpannableStringBuilder spannable = new SpannableStringBuilder("《商标委托销售协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                launchPrivatePolicy(activity);
            }

            private void uploadAvatar(File avatar) {
                if (avatar == null) {
                    ToastUtil.shortToast("获取文件失败，请检查是否开启文件读写权限");
                    return;
                }
                Bitmap image = BitmapFactory.decodeFile(avatar.getPath());
                ivBrandPhoto.setImageBitmap(image);
            }

        };
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining the link.
        spannable.setSpan(clickableSpan, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvEntrustPolicy.setText(spannable);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan, and
        // the link would do nothing.
        tvEntrustPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvEntrustPolicy.setText(spannable);
    }

    /**
     * Static, so the agreement page can be opened without an instance of this popup. WebActivity
     * receives the page heading under "title" and the address under "url".
     */
    public static void launchPrivatePolicy(Activity context) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "商标委托销售协议");
        bundle.putString("url", "https://join.company.example/DelegatedListingAgreement.html");
        ActivityUtils.launchActivity(context, WebActivity.class, true, bundle);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.popup_putaway;
    }


    /**
     * Shows the window only when BasePop has created it and it is not already visible, so repeated
     * calls do not stack windows.
     */
    @Override
    public void showPop() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
        }
    }

    public interface OnTakePhotoListener {
        void onTakePhone(File file);
    }

}
