/*
 * Lets the user sign an electronic contract for one order. It loads the contract text and party
 * B's details, lets the user choose between a verified seal and a hand-drawn signature, and
 * submits the chosen one. onCreate reads the order number and order type from the intent, fills in
 * the user's name, phone and address from preferences, then fetches the contract. Both signing
 * paths write into shared fields (mSubmitType, mPassword, mPaint64) and show their result in
 * ivSign, and submit reads those fields to decide which request to send. On success it posts event
 * 17, returns RESULT_CODE with the order number and finishes.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.model.Response;
import com.yg.library_net.core.request.PostRequest;
import com.yg.library_net.core.request.base.Request;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.BitmapUtils;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ContractExif;
import com.brasaro.yunhulu.cloudgourd.bean.ContractInfo;
import com.brasaro.yunhulu.cloudgourd.bean.ContractInfoConfig;
import com.brasaro.yunhulu.cloudgourd.bean.ContractInfoContent;
import com.brasaro.yunhulu.cloudgourd.bean.ContractInfoTitle;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.QybModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.DateHelper;
import com.brasaro.yunhulu.cloudgourd.widget.pop.ContractSignModePop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.ContractSignPop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.SealVerifyPop;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 电子合同的签署
 */
public class SignElectContractActivity extends BaseActivity {

    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.et_first_party)
    EditText etFirstParty;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_add_sign)
    TextView tvAddSign;
    @BindView(R.id.tv_change_sign)
    TextView tvChangeSign;
    @BindView(R.id.tv_party_b)
    TextView tvPartyB;
    @BindView(R.id.tv_party_b_address)
    TextView tvPartyBAddress;
    @BindView(R.id.tv_party_b_phone)
    TextView tvPartyBPhone;
    @BindView(R.id.iv_party_b_seal)
    ImageView ivPartyBSeal;

    /**
     * 订单类型，M0 使用商城接口
     */
    private String orderType;

    /**
     * Order number taken from the intent and sent as orderid or orderno. mPassword is set only
     * after the seal password passes the server check, and stays null until then.
     */
    private String mOrderNumber, mPassword;
    /**
     * 提交的合同类型 1-电子章 2-手写签名
     */
    private int mSubmitType = 1;
    /**
     * 返回码
     */
    public static int RESULT_CODE = 2;
    private SealVerifyPop sealVerifyPop;
    private ContractSignModePop signModeHelper;
    private ContractSignPop signHelper;
    /**
     * Base64 of the hand-drawn signature bitmap. In handwritten mode, submit requires it to be
     * non-null.
     */
    private String mPaint64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_elect_contract);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        // init must run before infoRequest, because the request needs mOrderNumber and orderType.
        init();
        initView();
        infoRequest();
    }


    /**
     * Either extra may be absent. A null orderType fails the "M0".equals checks, so the order is
     * treated as a non-mall order.
     */
    private void init() {
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        orderType = getIntent().getStringExtra("order_code");
    }

    private void initView() {
        showBack();
        setMiddleTitle(getString(R.string.sign_electronic_contract));
        // Both signing-date lines show the time the screen was opened, not the time of submission.
        tvDate1.setText(getString(R.string.time_colon) + DateHelper.formatCurrentTime());
        tvDate2.setText(getString(R.string.time_colon) + DateHelper.formatCurrentTime());
        // Each party A field starts from the saved preference, with an empty string as the
        // default. String.valueOf turns whatever value is stored into text.
        etFirstParty.setText(String.valueOf(PreferencesUtils.get("name", "")));
        etPhone.setText(String.valueOf(PreferencesUtils.get("phone", "")));
        etAddress.setText(String.valueOf(PreferencesUtils.get("address", "")));

    }

    /**
     * Picks one of three endpoints. If the mine extra is absent or 0, an M0 order uses the mall
     * endpoint keyed by orderid and any other order uses the endpoint keyed by orderno. A nonzero
     * mine extra uses the customer-contract endpoint keyed by orderid. The tag and token are then
     * added to whichever request was built.
     */
    private void infoRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));

        PostRequest<DataResult<ContractInfo>> request;
        if (getIntent().getIntExtra("mine", 0) == 0) {
            if ("M0".equals(orderType)) {
                request = OkGo.<DataResult<ContractInfo>>post(Constant.GetNewContractContentMallTM)
                        .params("orderid", mOrderNumber)
                ;
            } else {
                request = OkGo.<DataResult<ContractInfo>>post(Constant.GetNewContractContent)
                        .params("orderno", mOrderNumber)
                ;
            }
        } else {
            request = OkGo.<DataResult<ContractInfo>>post(Constant.GetCustomerContractList)
                    .params("orderid", mOrderNumber)
            ;
        }
        request.tag(this).params("token", token);

        request.execute(new DialogCallback<DataResult<ContractInfo>>(this) {
            @Override
            protected void onRequestSuccess(DataResult<ContractInfo> result) {
                // A null result or null data only shows a failure toast, and every view keeps its
                // layout text.
                if (result != null && result.getData() != null) {
                    ContractInfo data = result.getData();

                    tvContractName.setText(TextUtils.isEmpty(data.getName()) ? "-" : data.getName());

                    StringBuilder stringBuilder = new StringBuilder();
                    // The preamble and the "business content" heading are written only when
                    // configs is present. An empty content string falls back to the default legal
                    // preamble. Each config adds a line such as "price:100".
                    if (data.getConfigs() != null) {
                        stringBuilder.append(TextUtils.isEmpty(data.getContent()) ?
                                "根据中华人民共和国《民法典》、《电子签名法》及其它法律法规的规定，电子合同与纸质合同具有同等的法律效力。经甲乙双方协商一致签订本合同（协议）。" :
                                data.getContent()).append("\n");

                        stringBuilder.append("一、业务内容")
                                .append("\n");

                        for (int i = 0; i < data.getConfigs().size(); i++) {
                            ContractInfoConfig config = data.getConfigs().get(i);
                            stringBuilder.append(config.getName())
                                    .append(":")
                                    .append(config.getValue())
                                    .append("\n");
                        }
                    }

                    // Each title line is followed by all of its content lines, in list order.
                    if (data.getTitles() != null) {
                        for (int i = 0; i < data.getTitles().size(); i++) {
                            ContractInfoTitle infoTitle = data.getTitles().get(i);
                            stringBuilder.append(infoTitle.getTitle()).append("\n");
                            for (int j = 0; j < infoTitle.getContents().size(); j++) {
                                ContractInfoContent content = infoTitle.getContents().get(j);
                                stringBuilder.append(content.getContractContent()).append("\n");
                            }
                        }
                    }

                    // When neither configs nor titles are present the builder stays empty, and the
                    // view shows "-".
                    tvContent.setText(TextUtils.isEmpty(stringBuilder.toString()) ? "-" : stringBuilder);


                    // exif is a JSON string. Every backslash is removed before Gson parses it into
                    // ContractExif, whose contractinfo supplies party B's name, address, phone and
                    // seal picture.
                    if (!TextUtils.isEmpty(data.getExif())) {
                        Gson gson = new Gson();
                        ContractExif exif = gson.fromJson(data.getExif().replace("\\", ""),
                                new TypeToken<ContractExif>() {
                                }.getType());
                        if (exif != null) {
                            ContractExif.ContractInfoIn infoIn = exif.getContractinfo();
                            if (infoIn != null) {
                                // Each missing party B value is shown as "-" after its label.
                                tvPartyB.setText("乙方    " + (TextUtils.isEmpty(infoIn.getName()) ? "-" : infoIn.getName()));
                                tvPartyBAddress.setText("地址    " + (TextUtils.isEmpty(infoIn.getAddress()) ? "-" : infoIn.getAddress()));
                                tvPartyBPhone.setText("电话    " + (TextUtils.isEmpty(infoIn.getPhone()) ? "-" : infoIn.getPhone()));

                                // The seal image URL is Constant.IMAGE_URL followed by the pic
                                // value, with no separator added.
                                Glide.with(SignElectContractActivity.this)
                                        .load(Constant.IMAGE_URL + infoIn.getPic())
                                        .into(ivPartyBSeal);
                            }
                        }
                    }

                } else {
                    showToast("获取合同详情失败");
                }
            }

            @Override
            protected void onRequestError(DataResult<ContractInfo> result) {
                super.onRequestError(result);
                showToast(R.string.request_error);
            }
        });

    }


    /**
     * Entry to seal mode. The password dialog opens only if the server reports success; otherwise
     * the user is told to set the signing password.
     */
    private void checkQybPwd() {
        new QybModel().checkQybPwd(new JsonCallback<DataResult>() {
            @Override
            protected void onRequestSuccess(DataResult result) {
                if (result != null && result.isSucc()) {
                    showSealPop();
                } else {
                    showToast("请设置签约宝密码");
                }
            }
        });
    }

    /**
     * 签章密码的校验
     */
    private void showSealPop() {
        if (sealVerifyPop == null) {
            sealVerifyPop = new SealVerifyPop(this);
        }
        // The popup is created once and reused, and its listener is set again on every show.
        sealVerifyPop.setOnConfirmResultListener(this::checkSealInfo);
        sealVerifyPop.showPop();
    }

    /**
     * On success this switches the submit mode to seal, keeps the plain password for
     * createContract, shows the returned seal image and swaps the add link for the change link. On
     * failure mSubmitType and mPassword keep their previous values.
     */
    private void checkSealInfo(final String pwd) {
        new QybModel().checkSealInfo(pwd, new JsonCallback<DataResult>() {
            @Override
            protected void onRequestSuccess(DataResult result) {
                int msgId;
                if (result != null && result.isSucc()) {
                    msgId = R.string.verify_success;
                    mSubmitType = 1;
                    mPassword = pwd;
                    // result.getData() is treated as a relative image path under
                    // Constant.IMAGE_URL.
                    loadImg(Constant.IMAGE_URL + result.getData());
                    tvChangeSign.setVisibility(View.VISIBLE);
                    tvAddSign.setVisibility(View.GONE);

                } else {
                    msgId = R.string.verify_fail;
                }
                showToast(getErrorMsg(msgId, result));
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                showToast(R.string.request_error);
            }
        });
    }

    private void loadImg(String url) {
        // asBitmap loads the seal as a still bitmap, so it matches the drawn-signature path, which
        // also puts a Bitmap into ivSign.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(ivSign);
    }

    @OnClick({R.id.tv_submit, R.id.iv_sign, R.id.tv_add_sign, R.id.tv_change_sign})
    public void onViewClicked(View view) {
        // Submit sends the contract. Tapping the signature image or either the add or change link
        // reopens the mode chooser.
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_sign:
            case R.id.tv_add_sign:
            case R.id.tv_change_sign:
                showSignModePop();
                break;
        }
    }

    /**
     * 合同提交
     */
    private void submit() {
        // Fields are checked in order (name, address, phone), and only the first empty one is
        // reported.
        if (TextUtils.isEmpty(etFirstParty.getText().toString())) {
            showToast("姓名或单位不能为空");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showToast("地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("联系方式不能为空");
            return;
        }

        // Mode 1 needs a verified password and mode 2 needs a drawn signature. A later choice
        // overwrites mSubmitType, so only the method chosen last is sent, even if the other one
        // was completed earlier.
        if (mSubmitType == 1) {
            if (TextUtils.isEmpty(mPassword)) {
                showToast("请完善签章信息");
                return;
            } else {
                createContract(false);
            }
        } else if (mSubmitType == 2) {
            if (mPaint64 == null) {
                showToast("签名不能为空");
            } else {
                createContract(true);
            }
        }
    }

    private void showSignModePop() {
        if (signModeHelper == null) {
            signModeHelper = new ContractSignModePop(this);
        }
        // Mode 1 goes through the password check first; any other mode value opens the drawing pad
        // directly.
        signModeHelper.setOnContractModeListener(mode -> {
            if (mode == 1) {
                checkQybPwd();
            } else {
                showSignPop();
            }
        });
        signModeHelper.showPop();
    }

    private void showSignPop() {
        if (signHelper == null) {
            signHelper = new ContractSignPop(this);
        }
        // The drawn bitmap is encoded to Base64 for upload and shown as is. mPassword is not
        // cleared, but mode 2 makes submit ignore it.
        signHelper.setOnSignResultListener(bitmap -> {
            mPaint64 = BitmapUtils.bitmapToBase64(bitmap);
            ivSign.setImageBitmap(bitmap);
            mSubmitType = 2;
            tvChangeSign.setVisibility(View.VISIBLE);
            tvAddSign.setVisibility(View.GONE);
        });
        signHelper.showPop();
    }


    /**
     * Sends the form and signature to the mall or regular create endpoint, using orderid or
     * orderno to match. isSign true adds the Base64 drawing as sign_pic. False adds the MD5 of the
     * verified password with qianzhang set to 1.
     */
    private void createContract(boolean isSign) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        String imei = String.valueOf(PreferencesUtils.get("imei", ""));
        PostRequest<DataResult> cont0 =
                OkGo.<DataResult>post("M0".equals(orderType) ? Constant.CreateContractMallTM : Constant.CreateContract)
                        .params("token", token)
                        .params("M0".equals(orderType) ? "orderid" : "orderno", mOrderNumber)
                        .params("contacts", etFirstParty.getText().toString())
                        .params("address", etAddress.getText().toString())
                        .params("cellphone", etPhone.getText().toString())
                        .params("imei", imei);

        if (isSign) {
            cont0.params("sign_pic", mPaint64);
        } else {
            cont0.params("password", MD5Utils.getMd5Value(mPassword))
                    .params("qianzhang", 1);
        }

        cont0.execute(new DialogCallback<DataResult>(SignElectContractActivity.this) {
            @Override
            public void onStart(Request<DataResult, ? extends Request> request) {
                super.onStart(request);
                // The "generating" toast appears when the request starts, alongside the progress
                // dialog shown by DialogCallback.
                showToast(R.string.contract_generating);
            }

            @Override
            protected void onRequestSuccess(DataResult result) {

                int msgId;
                if (result != null && result.isSucc()) {
                    msgId = R.string.contract_generate_success;

                    // Event 17 goes out on the bus before the screen closes, and the returned
                    // intent carries the order number back to the caller under RESULT_CODE.
                    EventBusHelper.post(new Event(17));

                    Intent intent = new Intent();
                    intent.putExtra("OrderNumber", mOrderNumber);
                    setResult(RESULT_CODE, intent);
                    finish();
                } else {
                    msgId = R.string.contract_generate_fail;
                }
                // The toast is shown on both branches, including after finish() on success.
                showToast(getErrorMsg(msgId, result));
            }

            @Override
            public void onError(Response<DataResult> response) {
                super.onError(response);
                showToast(R.string.request_error);
            }
        });
    }
}
