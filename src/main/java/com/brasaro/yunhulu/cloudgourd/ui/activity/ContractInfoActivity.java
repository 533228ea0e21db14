/*
 * Fetches the signed contracts of one order and lists each one as a name plus a block of text
 * built from its parts. onCreate reads the OrderNumber and order_code extras and calls
 * getContractList. For M0 that method uses the mall endpoint with an orderid parameter; for any
 * other code it uses the other endpoint with orderno. Each returned ContractInfo is inflated into
 * llContracts by showContract, which gets its text from buildContractText. Both helpers are static
 * and depend only on their arguments.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ContractExif;
import com.brasaro.yunhulu.cloudgourd.bean.ContractInfo;
import com.brasaro.yunhulu.cloudgourd.bean.ContractInfoConfig;
import com.brasaro.yunhulu.cloudgourd.bean.ContractInfoContent;
import com.brasaro.yunhulu.cloudgourd.bean.ContractInfoTitle;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * 订单的已签合同，extras: OrderNumber, order_code（M0 使用商城接口）
 */
public class ContractInfoActivity extends BaseActivity {

    /**
     * Container that is cleared and refilled on every successful load.
     */
    @BindView(R.id.ll_contracts)
    LinearLayout llContracts;

    private String mOrderNumber;
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_info);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        orderType = getIntent().getStringExtra("order_code");
        showBack();
        setMiddleTitle(R.string.contract_info_title);
        getContractList();
    }

    private void getContractList() {
        // String.valueOf turns whatever is stored under token into text for the request.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        boolean isMall = "M0".equals(orderType);
        // Example: order_code M0 with order number 123 posts orderid=123 to GetContractListMallTM.
        // Any other code, including a missing one, posts orderno=123 to GetContractList, because
        // "M0".equals is false for null.
        OkGo.<DataResult<List<ContractInfo>>>post(isMall ? Constant.GetContractListMallTM : Constant.GetContractList)
                .tag(this)
                .params("token", token)
                .params(isMall ? "orderid" : "orderno", mOrderNumber)
                .execute(new DialogCallback<DataResult<List<ContractInfo>>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<List<ContractInfo>> result) {
                        // A null reply and an empty list both show the empty placeholder; hideNull
                        // below removes it when a load does return contracts.
                        if (!DataResultHelper.checkDataResultNotNull(result) || result.getData().isEmpty()) {
                            showNull(R.drawable.empty_pic_nodate, "暂无合同");
                            return;
                        }
                        hideNull();
                        // Old items are removed first so a repeated load does not stack
                        // duplicates.
                        llContracts.removeAllViews();
                        for (ContractInfo info : result.getData()) {
                            // Inflating with the container as parent but without attaching applies
                            // the item's layout params, and addView then attaches it exactly once.
                            View item = LayoutInflater.from(ContractInfoActivity.this).inflate(R.layout.item_contract_info, llContracts, false);
                            showContract(item, info);
                            llContracts.addView(item);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<List<ContractInfo>> result) {
                        // After the base handling, a generic request error toast is shown; the
                        // container keeps whatever it already held.
                        super.onRequestError(result);
                        showToast(R.string.request_error);
                    }
                });
    }

    /**
     * 合同名称与正文填入 item_contract_info 的 tv_contract_name / tv_content
     */
    static void showContract(View item, ContractInfo info) {
        ((TextView) item.findViewById(R.id.tv_contract_name)).setText(TextUtils.isEmpty(info.getName()) ? "-" : info.getName());
        // An empty name or an empty built text shows a dash instead of a blank line.
        String text = buildContractText(info);
        ((TextView) item.findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(text) ? "-" : text);
    }

    /**
     * 正文：前言、业务内容、各条款，及 exif 中的乙方信息
     */
    static String buildContractText(ContractInfo data) {
        // Sections are appended in a fixed order: the preamble, the 一、业务内容 header with name:value
        // lines, each title followed by its clauses, and then the party block. Every piece ends
        // with a newline, and the final trim removes the trailing one.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(data.getContent())) {
            sb.append(data.getContent()).append("\n");
        }
        // The header is written only when at least one config exists. A null name or value is
        // appended by StringBuilder as the text null.
        if (data.getConfigs() != null && !data.getConfigs().isEmpty()) {
            sb.append("一、业务内容").append("\n");
            for (ContractInfoConfig config : data.getConfigs()) {
                sb.append(config.getName()).append(":").append(config.getValue()).append("\n");
            }
        }
        if (data.getTitles() != null) {
            for (ContractInfoTitle title : data.getTitles()) {
                sb.append(title.getTitle()).append("\n");
                // A title without contents still prints its own line.
                if (title.getContents() == null) continue;
                for (ContractInfoContent content : title.getContents()) {
                    sb.append(content.getContractContent()).append("\n");
                }
            }
        }
        if (!TextUtils.isEmpty(data.getExif())) {
            try {
                // Backslashes are stripped before parsing, so an exif sent as escaped JSON such as
                // {\"contractinfo\":...} parses as plain JSON. Gson yields null for blank input,
                // and the next line handles that.
                ContractExif exif = new Gson().fromJson(data.getExif().replace("\\", ""), ContractExif.class);
                ContractExif.ContractInfoIn in = exif == null ? null : exif.getContractinfo();
                if (in != null) {
                    // This newline follows the previous piece's own newline, which leaves one
                    // blank line before the party block; each missing field shows a dash.
                    sb.append("\n乙方    ").append(TextUtils.isEmpty(in.getName()) ? "-" : in.getName())
                            .append("\n地址    ").append(TextUtils.isEmpty(in.getAddress()) ? "-" : in.getAddress())
                            .append("\n电话    ").append(TextUtils.isEmpty(in.getPhone()) ? "-" : in.getPhone());
                }
            } catch (RuntimeException ignored) {
                // exif 不是合法 JSON 时只显示正文
            }
        }
        // A contract with no preamble, configs, titles or party data yields an empty string, which
        // showContract turns into a dash.
        return sb.toString().trim();
    }
}
