/*
 * Shows the user's saved addresses as a paged list that can be pulled to refresh and scrolled to
 * load more. Each row can be edited or deleted, and a row can also be picked when the screen was
 * opened from OnlineNotaryOrderPayActivity. refresh resets to page 1 and calls getDataRequest,
 * which posts the token, page number and a page size of 20. dispatchQueryResults then replaces or
 * appends rows and marks the end once the adapter holds totalRecord items. mPageNo is shared:
 * load-more raises it before the request, and a failed request lowers it again.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryPage;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;
import java.util.Map;

public class OnlineNotaryAddressSeleActivity extends BaseActivity {

    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows are raw maps, and convert and the click handlers read the keys sendName, sendPhone,
     * sendPlace and id from them.
     */
    private BaseQuickAdapter<Map<String, Object>, BaseViewHolder> mListAdapter;
    /**
     * One-based page index, sent as "page"; refresh sets it back to 1.
     */
    private int mPageNo = 1;
    //判断是地址查询页面从哪里进入
    private String sourceFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_addresssele);
        // Binding must follow setContentView, because initView uses rvResults and refreshLayout
        // right away.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
    }


    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("地址管理");
        // sourceFrom is read before loadAdapter triggers the first refresh, so every row binds
        // with it already set.
        getBundle();
        loadAdapter();
    }

    private void getBundle() {
        // Null when the extra is missing, in which case no row registers the pick checkbox.
        sourceFrom = (String) getIntent().getSerializableExtra("sourceFrom");
    }

    private void loadAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvResults.setLayoutManager(linearLayoutManager);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));
        mListAdapter = new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(R.layout.item_onlinenotary_address) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, Object> item) {
                helper.setText(R.id.tv_sendName, item.get("sendName").toString());
                helper.setText(R.id.tv_sendPhone, item.get("sendPhone").toString());
                helper.setText(R.id.tv_sendPlace, item.get("sendPlace").toString());
                // The checkbox is registered as a child click only for this caller, so the
                // cb_address case below can fire only here.
                if ("OnlineNotaryOrderPayActivity".equals(sourceFrom)) {
                    helper.addOnClickListener(R.id.cb_address);
                }
                helper.addOnClickListener(R.id.tv_edit)
                        .addOnClickListener(R.id.tv_delete);
            }
        };
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // Opens the editor with request code 1 and passes the row map as "bean";
                        // onActivityResult then reloads the list.
                        ActivityUtils.launchActivityForResult(OnlineNotaryAddressSeleActivity.this, OnlineNotaryAddressAddActivity.class, 1, "bean", mListAdapter.getItem(position));
                        break;
                    case R.id.tv_delete:
                        AlertDialog.Builder builder = new AlertDialog.Builder(OnlineNotaryAddressSeleActivity.this);
                        builder.setMessage("确认删除地址信息？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only after the user confirms. The token defaults to an
                                // empty string when no value is stored.
                                String token = String.valueOf(PreferencesUtils.get("token", ""));
                                PostRequest request = OkGo.<DataResult>post(Constant.GZ_ADDRESS_DELETE).tag(this)
                                        .params("token", token)
                                        .params("ids", StringUtil.clearDotAndZero(mListAdapter.getItem(position).get("id").toString()));
                                request.execute(new DialogCallback<DataResult>(OnlineNotaryAddressSeleActivity.this) {
                                    @Override
                                    protected void onRequestSuccess(DataResult result) {
                                        if (result != null && result.isSucc()) {
                                            // A successful delete reloads from page 1 instead of
                                            // removing the row locally.
                                            refresh();
                                        }
                                    }

                                    @Override
                                    protected void onRequestError(DataResult result) {
                                        super.onRequestError(result);
                                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
                                    }
                                });
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.create().show();
                        break;
                    case R.id.cb_address:
                        // Returns the chosen row to the caller with result code 1 and the extras
                        // addressId, sendName, sendPhone and sendPlace, then closes.
                        Map<String, Object> entity = mListAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.putExtra("addressId", StringUtil.clearDotAndZero(entity.get("id").toString()));
                        intent.putExtra("sendName", entity.get("sendName").toString());
                        intent.putExtra("sendPhone", entity.get("sendPhone").toString());
                        intent.putExtra("sendPlace", entity.get("sendPlace").toString());
                        setResult(1, intent);
                        finish();
                        break;
                }
            }
        });
        rvResults.setAdapter(mListAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // The page is raised before the request, and onRequestError rolls it back if the request
        // fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });
        // Loads the first page as soon as the list is set up.
        refresh();
    }

    private void refresh() {
        mPageNo = 1;
        // Pull-to-refresh makes load-more possible again after the end was reached.
        refreshLayout.resetNoMoreData();
        getDataRequest();
        // Called right after the asynchronous request starts, so it redraws the current rows
        // rather than the new page.
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * 查询请求
     */
    private void getDataRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The page size is fixed at 20 rows, which sets the steps compared against totalRecord.
        PostRequest request = OkGo.<DataResult<OnlineNotaryPage>>post(Constant.GZ_ADDRESS_LIST).tag(this)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 20);
        request.execute(new DialogCallback<DataResult<OnlineNotaryPage>>(this) {
            @Override
            protected void onRequestSuccess(DataResult<OnlineNotaryPage> result) {
                // An unsuccessful response or a null payload leaves the list unchanged, and
                // onFinish still stops the spinners.
                if (result != null && result.isSucc() && result.getData() != null) {
                    List<Map<String, Object>> list = result.getData().getPage();
                    int count = result.getData().getTotalRecord();
                    dispatchQueryResults(list, count);
                }
            }

            @Override
            protected void onRequestError(DataResult<OnlineNotaryPage> result) {
                super.onRequestError(result);
                // Going back one page means the next load-more asks for the same page again; page
                // 1 is never lowered.
                if (mPageNo > 1) {
                    mPageNo--;
                }
                ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped here because the same request serves refresh and
                // load-more, on success or failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void dispatchQueryResults(List<Map<String, Object>> list, int count) {
        // For example, with totalRecord 45, pages hold 20, 40 and then 45 items, and the third
        // load marks no more data. With totalRecord 12, the first page already holds 12 and ends
        // the refresh with no more data.
        if (mPageNo == 1) {
            mListAdapter.setNewData(list);
            if (mListAdapter.getItemCount() == count) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            // Later pages are appended to the rows already shown, so the item count grows toward
            // totalRecord.
            mListAdapter.addData(list);
            mListAdapter.notifyDataSetChanged();
            if (mListAdapter.getItemCount() == count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @OnClick(R.id.tv_address_add)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_address_add) {
            // Opens an empty editor with request code 1, and the return is handled in
            // onActivityResult.
            ActivityUtils.launchActivityForResult(this, OnlineNotaryAddressAddActivity.class, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code, so a cancelled edit also
        // refreshes the list.
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
