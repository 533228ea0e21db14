/*
 * Shows and replaces the user's signature image. onCreate fetches the stored image path and loads
 * it with Glide, or shows the no-signature label. The redraw button opens ContractSignPop, and the
 * drawn bitmap leads to SealVerifyPop for the seal password. The bitmap and the hashed password
 * are then uploaded. A successful upload puts the new bitmap on screen directly, without fetching
 * it again.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.BitmapUtils;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.widget.pop.ContractSignPop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.SealVerifyPop;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 签章管理：查看签章图片；重新手写签名，校验签章密码后上传
 */
public class SignatureManageActivity extends BaseActivity {

    @BindView(R.id.iv_signature)
    ImageView ivSignature;
    @BindView(R.id.tv_no_signature)
    TextView tvNoSignature;

    /**
     * Both pop-ups are created on the first redraw and reused after that.
     */
    private ContractSignPop signPop;
    private SealVerifyPop sealVerifyPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_manage);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        showBack();
        setMiddleTitle(R.string.signature_manage_title);
        getSignatureImg();
    }

    private void getSignatureImg() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<String>>post(Constant.SignatureGetImg)
                .tag(this)
                .params("token", token)
                .execute(new JsonCallback<DataResult<String>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<String> result) {
                        // The reply may arrive after the activity is gone. Returning early avoids
                        // touching its views, and Glide refuses to load into a destroyed activity.
                        if (isDestroyed()) return;
                        // An image counts as present only when the result passes the not-null
                        // check and its data is non-empty. The label shows in every other case,
                        // including failed results. Example: data "sig/a.png" hides the label and
                        // loads IMAGE_URL + "sig/a.png".
                        boolean hasImg = DataResultHelper.checkDataResultNotNull(result) && !TextUtils.isEmpty(result.getData());
                        tvNoSignature.setVisibility(hasImg ? View.GONE : View.VISIBLE);
                        if (hasImg) {
                            Glide.with(SignatureManageActivity.this)
                                    .load(Constant.IMAGE_URL + result.getData())
                                    .into(ivSignature);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_redraw)
    public void onViewClicked(View view) {
        if (signPop == null) {
            signPop = new ContractSignPop(this);
        }
        // The listener is set again on every tap, so each new drawing replaces the previous chain.
        // The bitmap is captured for the password step.
        signPop.setOnSignResultListener(bitmap -> {
            if (sealVerifyPop == null) {
                sealVerifyPop = new SealVerifyPop(this);
            }
            // The upload waits for the password pop-up to confirm, and it uses the bitmap from
            // this particular drawing.
            sealVerifyPop.setOnConfirmResultListener(pwd -> uploadSignature(bitmap, pwd));
            sealVerifyPop.showPop();
        });
        signPop.showPop();
    }

    private void uploadSignature(final Bitmap bitmap, String pwd) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.SignatureSetImg)
                .params("token", token)
                .params("password", MD5Utils.getMd5Value(pwd))
                .params("sign_pic", BitmapUtils.bitmapToBase64(bitmap))
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        if (DataResultHelper.checkDataResultSucceed(result)) {
                            ToastUtil.shortToast(getErrorMsg("签章设置成功", result));
                            tvNoSignature.setVisibility(View.GONE);
                            // Shows the bitmap just uploaded instead of reloading it from the
                            // server.
                            ivSignature.setImageBitmap(bitmap);
                        } else {
                            ToastUtil.shortToast(getErrorMsg("签章设置失败", result));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        showToast(R.string.request_error);
                    }
                });
    }
}
