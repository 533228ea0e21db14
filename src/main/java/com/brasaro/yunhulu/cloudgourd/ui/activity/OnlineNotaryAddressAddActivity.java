/*
 * Form for adding or editing a notary shipping address made of recipient name, phone and place.
 * When the launching intent carries a "bean" map, the fields are prefilled from it and submit
 * posts to the edit endpoint with the entry's id; otherwise it posts to the add endpoint. On
 * success the screen returns RESULT_OK and closes. Requests are tagged with the activity and
 * cancelled in onDestroy.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.Map;

/**
 * 在线公证 -- 收货地址添加／编辑
 */
public class OnlineNotaryAddressAddActivity extends BaseActivity {

    @BindView(R.id.et_sendName)
    ClearEditText etSendName;
    @BindView(R.id.et_sendPhone)
    ClearEditText etSendPhone;
    @BindView(R.id.et_sendPlace)
    ClearEditText etSendPlace;

    /**
     * Address passed in as the "bean" extra; null means add mode. Keys read are sendName,
     * sendPhone, sendPlace and id.
     */
    private Map<String, Object> bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_addressadd);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));

        initView();
    }

    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("地址编辑");

        getBundle();
        fillView();
    }

    private void getBundle() {
        // Unchecked cast from the serializable extra.
        bean = (Map<String, Object>) getIntent().getSerializableExtra("bean");
    }

    private void fillView() {
        if (bean != null) {
            // Values are displayed through toString, so non-string entries show their string form.
            etSendName.setText(bean.get("sendName").toString());
            etSendPhone.setText(bean.get("sendPhone").toString());
            etSendPlace.setText(bean.get("sendPlace").toString());
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * Checks name, phone and place in that order, stopping with a toast at the first empty one,
     * then posts all three.
     */
    public void submit() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));

        if (TextUtils.isEmpty(etSendName.getText().toString())) {
            showToast("请输入收件人姓名");
            return;
        }

        if (TextUtils.isEmpty(etSendPhone.getText().toString())) {
            showToast("请输入收件人联系方式");
            return;
        }

        if (TextUtils.isEmpty(etSendPlace.getText().toString())) {
            showToast("请输入收件地址");
            return;
        }

        // The endpoint is chosen by whether an existing address was passed in; tag(this) lets
        // onDestroy cancel the request.
        PostRequest request = OkGo.post(bean != null ? Constant.GZ_ADDRESS_EDIT : Constant.GZ_ADDRESS_ADD).tag(this)
                .params("token", token)
                .params("sendName", etSendName.getText().toString())
                .params("sendPhone", etSendPhone.getText().toString())
                .params("sendPlace", etSendPlace.getText().toString());

        if (bean != null) {
            // The existing entry's id passes through StringUtil.clearDotAndZero before being sent
            // as modelEntityId.
            request.params("modelEntityId", StringUtil.clearDotAndZero(bean.get("id").toString()));
        }

        request.execute(new DialogCallback<DataResult>(OnlineNotaryAddressAddActivity.this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                if (result == null || !result.isSucc()) {
                    showToast(result.getMsg());
                    return;
                }

                // RESULT_OK tells the launching screen the save succeeded.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity so its callback cannot run after the
        // screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

}
