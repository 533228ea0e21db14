/*
 * Shows the signed-in user's profile, fetched with the stored token, and lets each row open an
 * editing screen. mineInfoRequest calls the model, and showMineInfo fills the views, keeps the
 * result in mineInfo and saves it through the model. onViewClicked reads that same field to pass
 * the current value to the editor. The request runs from initView and again on each onResume, so
 * values changed in an editor appear on return, and onDestroy calls cancel on the model.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.widget.CircleImageView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MineInfoModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class MineInfoActivity extends BaseActivity {

    @BindView(R.id.civ_head_image)
    CircleImageView civHeadImage;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_binding_phone)
    TextView tvBindingPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    private MineInfoModel mineInfoModel;

    /**
     * Last profile received. It stays null until the first successful response, and every click is
     * ignored while it is null.
     */
    private MineInfo mineInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
    }

    private void initView(){
        showBack();
        setMiddleTitle("我的资料");
        mineInfoModel = new MineInfoModel();
        mineInfoRequest();
    }

    private void mineInfoRequest(){
        // Returns early if initView has not yet created the model.
        if(mineInfoModel == null){
            return;
        }
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        mineInfoModel.mineInfo(token, new DialogCallback<DataResult<MineInfo>>(MineInfoActivity.this) {
            @Override
            protected void onRequestSuccess(DataResult<MineInfo> result) {
                // When checkDataResultNotNull fails, an error toast built from the result is shown
                // and the views keep their previous values.
                if(DataResultHelper.checkDataResultNotNull(result)){
                    showMineInfo(result.getData());
                }else {
                    showToast(getErrorMsg(R.string.get_mine_info_fail, result));
                }
            }

            @Override
            protected void onRequestError(DataResult<MineInfo> result) {
                super.onRequestError(result);
                showToast(R.string.request_error);
            }
        });
    }

    private void showMineInfo(MineInfo mineInfo){
        if(mineInfo == null){
            return;
        }
        this.mineInfo = mineInfo;
        Glide.with(this)
                .asBitmap()
                .load(Constant.IMAGE_URL + this.mineInfo.getHeadimage())
                .placeholder(R.drawable.profile_pic_head_def)// 占位图
                .error(R.drawable.profile_pic_head_def)
                .into(civHeadImage);

        tvNickName.setText(TextUtils.isEmpty(this.mineInfo.getNickname()) ? "-" : this.mineInfo.getNickname());
        String phoneNumber = "-";
        if(!TextUtils.isEmpty(this.mineInfo.getCellphone())){
            phoneNumber = this.mineInfo.getCellphone();
            // Only 11-digit numbers are masked, keeping the first three and last four digits:
            // 12345678901 becomes 123****8901. Numbers of any other length are shown as they are.
            if(phoneNumber.length() == 11){
                phoneNumber = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
        }
        tvBindingPhone.setText(phoneNumber);
        // Unlike the other fields, an empty email leaves tvEmail's current text in place instead
        // of showing "-".
        if(!TextUtils.isEmpty(this.mineInfo.getEmail())){
            tvEmail.setText(this.mineInfo.getEmail());
        }
        tvAddress.setText(TextUtils.isEmpty(this.mineInfo.getAddress())
                ? "-" : this.mineInfo.getAddress());
        tvCompany.setText(!TextUtils.isEmpty(this.mineInfo.getCompanyName())
                ? this.mineInfo.getCompanyName() : "-");


        // The full profile object is saved, including the unmasked phone number, not the text
        // shown on screen.
        mineInfoModel.saveMineInfoToLocal(mineInfo);
    }

    @OnClick({R.id.aib_back, R.id.rl_head_image, R.id.rl_nick_name, R.id.rl_binding_phone, R.id.rl_email, R.id.rl_address, R.id.tv_invoice_info, R.id.rl_company})
    public void onViewClicked(View v) {
        // Until the profile has loaded, the back button is ignored as well.
        if(mineInfo == null){
            return;
        }
        switch (v.getId()){
            case R.id.aib_back:
                finish();
                break;
            case R.id.rl_head_image: // 头像
                // The portrait editor gets the whole profile object, while the other editors get
                // only the single field they change.
                ActivityUtils.launchActivity(this, ModifyPortraitActivity.class, true, "MineInfo", mineInfo);
                break;
            case R.id.rl_nick_name: // 昵称
                ActivityUtils.launchActivity(this, ModifyNickNameActivity.class, true, "NickName", mineInfo.getNickname());
                break;
            case R.id.rl_binding_phone: // 手机
                ActivityUtils.launchActivity(this, ModifyPhoneActivity.class, true, "CellPhone", mineInfo.getCellphone());
                break;
            case R.id.rl_email: // 邮箱
                ActivityUtils.launchActivity(this, ModifyEmailActivity.class, true, "Email", mineInfo.getEmail());
                break;
            // The address and invoice rows are bound to this handler but do nothing.
            case R.id.rl_address: // 地址
                break;
            case R.id.tv_invoice_info: // 发票信息
                break;
            case R.id.rl_company: // 公司名称
                ActivityUtils.launchActivity(this, ModifyCompanyActivity.class, true, "company_name", mineInfo.getCompanyName());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mineInfoRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mineInfoModel != null){
            mineInfoModel.cancel();
        }
    }
}
