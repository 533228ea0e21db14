/*
 * Shows a feedback form made of a three-column grid of feedback types and a text box, and sends
 * both to the feedback endpoint. onCreate binds the views and calls initView, which wires the
 * adapter and text watcher and then calls typeRequest. The field type holds the chosen type id,
 * set by the first loaded item or by a tap. submitAction checks the type and the text before
 * submit posts them with the stored token, and a succeeding result closes the screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.OnTextWatcher;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.FeedbackTypeAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UMengHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.DictInfoModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * @description: 反馈页面
 **/
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_submit)
    AlphaTextView atvSubmit;

    private FeedbackTypeAdapter typeAdapter;
    /**
     * Id of the selected feedback type, where -1 means none is chosen yet, which submitAction
     * rejects. It stays -1 if the type list never loads or comes back empty.
     */
    private int type = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        showBack();
        setMiddleTitle(R.string.feedback);
        // Submit starts disabled, and the text watcher enables it once the box holds any text.
        atvSubmit.setEnabled(false);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter = new FeedbackTypeAdapter();
        // A tap makes the tapped item the only selected one by resetting every item's flag and
        // then redrawing the whole list. For example, tapping position 2 of 3 marks items 0 and 1
        // unselected and item 2 selected.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictInfo item = typeAdapter.getItem(position);
            if (item == null) return;
            type = item.getId();
            for (int i = 0; i < typeAdapter.getData().size(); i++) {
                typeAdapter.getItem(i).setSelected(i == position);
            }
            typeAdapter.notifyDataSetChanged();
        });
        rvType.setAdapter(typeAdapter);

        etContent.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {

                // Typing exactly um_dev_info swaps the text for the output of
                // UMengHelper.getTestDeviceInfo. setText fires this watcher again with the new
                // text, so the enable check below runs on that text.
                if (s.length() > 0 && "um_dev_info".equals(s.toString())) {
                    etContent.setText(UMengHelper.getTestDeviceInfo(FeedBackActivity.this));

                }
                atvSubmit.setEnabled(s.length() > 0);

            }
        });
        // The type list is requested only after the adapter is attached, so the results have
        // somewhere to go.
        typeRequest();
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitAction();
                break;
        }
    }

    /**
     * Loads the feedback types under dictionary code 0353 and preselects the first item, storing
     * its id in type so the user can submit without tapping a type. The list is handed to the
     * adapter even when it is null or empty, and type is left unchanged in that case.
     */
    private void typeRequest() {
        DictInfoModel.dictInfo("0353")
                .execute(new DialogCallback<DataResult<List<DictInfo>>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<List<DictInfo>> response) {
                        if (DataResultHelper.checkDataResultNotNull(response)) {
                            List<DictInfo> data = response.getData();
                            if (data != null && !data.isEmpty()) {
                                DictInfo dictInfo = data.get(0);
                                dictInfo.setSelected(true);
                                type = dictInfo.getId();
                            }
                            typeAdapter.setNewData(data);
                        }

                    }
                });
    }

    /**
     * A missing type is reported before empty text, and only when both checks pass is the keyboard
     * hidden and the request sent.
     */
    private void submitAction() {
        if (type == -1) {
            ToastUtil.shortToast("请选择反馈类型");
            return;
        }
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast("反馈意见不能为空");
            return;
        }
        PhoneUtils.hideSoftKeyboard(this,etContent);
        submit(content);

    }

    /**
     * Posts the token, content and typeId, tagged with this activity. The token is read from
     * preferences under the key token, with "" as the default.
     */
    private void submit(String content) {
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));

        OkGo.<DataResult>post(Constant.FeedBack_Transfer)
                .tag(this)
                .params("token", token)
                .params("content", content)
                .params("typeId", type)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult response) {
                        // A toast is shown for every answer, built by getErrorMsg from the success
                        // text and the response. Only a succeeding result closes the page, using
                        // the in_left/out_right transition.
                        ToastUtil.shortToast(getErrorMsg("提交成功", response));
                        if (DataResultHelper.checkDataResultSucceed(response)) {
                            FeedBackActivity.this.finish();
                            overridePendingTransition(R.anim.in_left, R.anim.out_right);

                        }
                    }

                    @Override
                    protected void onRequestError(DataResult response) {
                        super.onRequestError(response);
                        // On a failed request the page stays open and nothing clears the input, so
                        // the user can retry.
                        showToast(R.string.request_error);

                    }
                });
    }

}
