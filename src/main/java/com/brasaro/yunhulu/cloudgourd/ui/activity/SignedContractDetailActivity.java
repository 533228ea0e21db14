/*
 * Shows one signed contract. onCreate reads the Id extra, then getContract posts it with the
 * stored token. When the result has data, the contract goes to ContractInfoActivity.showContract,
 * which fills the llContract container. A result without data, or a failed request, only shows a
 * toast.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ContractInfo;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 已签合同详情，extra: Id
 */
public class SignedContractDetailActivity extends BaseActivity {

    @BindView(R.id.ll_contract)
    View llContract;

    /**
     * Read before getContract runs. It is null if the launching intent left out Id.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed_contract_detail);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        mId = getIntent().getStringExtra("Id");
        showBack();
        setMiddleTitle(R.string.signed_contract_detail_title);
        getContract();
    }

    private void getContract() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<ContractInfo>>post(Constant.RetrieveContractById)
                .tag(this)
                .params("token", token)
                .params("id", mId)
                .execute(new DialogCallback<DataResult<ContractInfo>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<ContractInfo> result) {
                        // Only a non-null result with data is rendered. Anything else toasts the
                        // text getErrorMsg builds from the fallback message and the result.
                        if (DataResultHelper.checkDataResultNotNull(result)) {
                            ContractInfoActivity.showContract(llContract, result.getData());
                        } else {
                            showToast(getErrorMsg("获取合同详情失败", result));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<ContractInfo> result) {
                        // Base handling runs first, then the generic request-error toast. The
                        // container stays as laid out.
                        super.onRequestError(result);
                        showToast(R.string.request_error);
                    }
                });
    }
}
