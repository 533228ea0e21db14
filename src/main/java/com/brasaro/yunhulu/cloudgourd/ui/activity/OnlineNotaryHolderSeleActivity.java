/*
 * Shows the user's trademark holders for online notarization in a paged pull-to-refresh list, with
 * search, add, edit, delete and a tap that opens an order. onCreate binds views, then initView
 * wires the search key and calls loadAdapter, which sets up the list and refresh listeners and
 * starts the first load. refresh resets mPageNo to 1 and calls getDataRequest, which posts the
 * page number, a page size of 20 and the current search text. The response goes to
 * dispatchQueryResults, which replaces the rows on page 1 and appends them on later pages. mPageNo
 * is shared by the load-more listener, the request error handler and dispatchQueryResults, and
 * each of refresh, search, a confirmed delete and a return from the add/edit screen reloads from
 * page 1.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryHolder;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryPage;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

public class OnlineNotaryHolderSeleActivity extends BaseActivity {
    /**
     * These fields are filled by the matching _ViewBinding class when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.et_search)
    ClearEditText etSearch;//搜索框
    @BindView(R.id.rv_results)
    RecyclerView rvResults;//结果列表
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    // 持有人列表展示Adapter
    private BaseQuickAdapter<OnlineNotaryHolder, BaseViewHolder> mListAdapter;
    // 默认是第一页
    private int mPageNo = 1;

    // 新增/编辑持有人信息页面的请求码
    private static final int GET_HOLDER_INFO_REQUEST_CODE = 1;

        @Override
    protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_onlinenotary_holdersele);
                // Binding must follow setContentView because the views are looked up in the
                // inflated layout, and initView must follow binding because it uses etSearch,
                // rvResults and refreshLayout.
                ButterKnife.bind(this);
                setStatusBarColor(getResources().getColor(R.color.white));
                initView();
            }

    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("商标在线公证");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        loadAdapter();
    }

    @Override
    protected void showBack() {
                AlphaImageButton backBtn = findViewById(R.id.aib_back);
                // The null check lets a layout without the aib_back button skip the listener
                // instead of crashing.
                if (null != backBtn) {
                    backBtn.setOnClickListener(view -> OnlineNotaryHolderSeleActivity.this.finish());
                }
            }

    //加载持有人信息结果列表Adapter
    private void loadAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvResults.setLayoutManager(linearLayoutManager);
        rvResults.addItemDecoration(new DividerItemDecoration(OnlineNotaryHolderSeleActivity.this,
                0, 1, getResources().getColor(R.color.gray_bg)));
        mListAdapter = new BaseQuickAdapter<OnlineNotaryHolder, BaseViewHolder>(R.layout.item_onlinenotary_holder) {
            @Override
            protected void convert(BaseViewHolder helper, OnlineNotaryHolder item) {
                helper.setText(R.id.tv_name,item.getName());
                helper.setText(R.id.tv_phone,item.getPhone());

                // These child click ids are registered again on each bound row, and clicks on them
                // reach the OnItemChildClickListener set below, keyed by view id.
                helper.addOnClickListener(R.id.rl_holder).
                        addOnClickListener(R.id.tv_edit).
                        addOnClickListener(R.id.tv_delete);
            }
        };
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The holder is looked up by the clicked row's adapter position and is captured
                // for use in the delete dialog's callback.
                final OnlineNotaryHolder pageBean = mListAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.rl_holder:
                        //点击持有人信息，进入商标在线公证流程-买家信息录入
                        getOrderIdAndForward(pageBean.getId());
                        break;

                    case R.id.tv_edit:
                        //点击编辑持有人信息
                        ActivityUtils.launchActivityForResult(OnlineNotaryHolderSeleActivity.this,
                                OnlineNotaryHolderAddActivity.class, GET_HOLDER_INFO_REQUEST_CODE,
                                "bean", pageBean);
                        break;

                    case R.id.tv_delete:
                        //点击删除持有人信息
                        AlertDialog.Builder builder = new AlertDialog.Builder(OnlineNotaryHolderSeleActivity.this);
                        builder.setMessage("确认删除商标持有人信息？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The login token comes from preferences with an empty-string
                                // default, and String.valueOf turns the stored value into text.
                                String loginToken = String.valueOf(PreferencesUtils.get("token", ""));
                                PostRequest postRequest = OkGo.post(Constant.GZ_HOLDER_DELETE)
                                        .tag(this)
                                        .params("token", loginToken)
                                        .params("id", StringUtil.clearDotAndZero(pageBean.getId().toString()));

                                postRequest.execute(new DialogCallback<DataResult>(OnlineNotaryHolderSeleActivity.this) {
                                    @Override
                                    protected void onRequestSuccess(DataResult body) {
                                        // The list reloads from page 1 only on success; a reply
                                        // that is not successful changes nothing and shows no
                                        // toast here.
                                        if (body != null && body.isSucc()) {
                                            refresh();
                                        }
                                    }

                                    @Override
                                    protected void onRequestError(DataResult body) {
                                        super.onRequestError(body);
                                        ToastUtil.shortToast(OnlineNotaryHolderSeleActivity.this.getErrorMsg(R.string.request_error, body));
                                    }
                                });
                            }
                        });

                        // The negative button has an empty handler; the dialog is dismissed by the
                        // button click itself.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        //显示AlertDialog
                        builder.create().show();
                        break;
                }

            }
        });
        rvResults.setAdapter(mListAdapter);
        // 下拉-刷新-上拉加载
        refreshLayout.setEnableAutoLoadMore(true); // 自动底部，确保能够自动触发onLoadMore
        // 下拉刷新时调用
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> refresh());
        // 上拉加载更多时调用
        refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            // The page number is raised before the request is sent; on failure the error handler
            // lowers it again, so the next load-more retries the same page.
            mPageNo++;
            getDataRequest();
        });
        // First load of the list, run once the adapter and listeners are set up.
        refresh();
    }

    /**
     * Posts the holder id to create an order; on success it opens the buyer info screen with the
     * returned data as "orderId", and on failure it shows an error toast.
     */
    private void getOrderIdAndForward(Long holderId) {
        String loginToken = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest postRequest = OkGo.post(Constant.GZ_ORDER_CREATEORDERID)
                .tag(this)
                .params("token", loginToken)
                .params("gzHolderId", holderId.longValue());
        postRequest.execute(new DialogCallback<DataResult<String>>(OnlineNotaryHolderSeleActivity.this) {
            @Override
            protected void onRequestSuccess(DataResult<String> body) {
                if (body != null && body.isSucc()) {
                    // 进入买家信息录入
                    ActivityUtils.launchActivity(OnlineNotaryHolderSeleActivity.this, OnlineNotaryBuyerAddActivity.class,
                            true, "orderId", body.getData());
                }
            }

            @Override
            protected void onRequestError(DataResult body) {
                super.onRequestError(body);
                ToastUtil.shortToast(OnlineNotaryHolderSeleActivity.this.getErrorMsg(R.string.request_error, body));
            }
        });
    }

    //删除完，下拉刷新调用
    private void refresh() {
        // Starting again from page 1 makes dispatchQueryResults replace the rows instead of
        // appending.
        mPageNo = 1;
        // Clears any earlier no-more-data state, so load-more works again after a new search or
        // refresh.
        refreshLayout.resetNoMoreData();
        getDataRequest();
        // The request's callback arrives later, so this redraws the rows already shown, not the
        // new results.
        mListAdapter.notifyDataSetChanged();
    }

    //获取商标持有人信息列表
    private void getDataRequest() {
        String loginToken = String.valueOf(PreferencesUtils.get("token", ""));
        // The search text is read on each request, so load-more pages use whatever the box holds
        // at that moment.
        PostRequest postRequest = OkGo.post(Constant.GZ_HOLDER_LIST)
                .tag(this)
                .params("token", loginToken)
                .params("page", mPageNo)
                .params("rows", 20)
                .params("searchName", etSearch.getText().toString());

        postRequest.execute(new DialogCallback<DataResult<OnlineNotaryPage<OnlineNotaryHolder>>>(this) {
            @Override
            protected void onRequestSuccess(DataResult<OnlineNotaryPage<OnlineNotaryHolder>> body) {
                // A null, failed or data-less reply leaves the list as it is; onFinish still stops
                // the refresh and load-more spinners.
                if (body != null && body.isSucc() && body.getData() != null) {
                    List<OnlineNotaryHolder> queryResults = body.getData().getPage();
                    int totalRecord = body.getData().getTotalRecord();
                    dispatchQueryResults(queryResults, totalRecord);
                }
            }

            @Override
            protected void onRequestError(DataResult<OnlineNotaryPage<OnlineNotaryHolder>> body) {
                super.onRequestError(body);
                // Only load-more pages are rolled back; page 1 stays at 1.
                if (mPageNo > 1) {
                    mPageNo--;
                }
                ToastUtil.shortToast(OnlineNotaryHolderSeleActivity.this.getErrorMsg(R.string.request_error, body));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both the refresh and the load-more animations are ended, whichever one started
                // this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 分发获取的最新查询结果数结果
     *
     * @param queryResults 查询结果
     * @param totalRecord  总记录数
     */
    private void dispatchQueryResults(List<OnlineNotaryHolder> queryResults, int totalRecord) {
        // Example with totalRecord 45 and 20 rows per page: page 1 shows 20 rows, page 2 brings
        // the count to 40, and page 3 brings it to 45, which equals the total and turns off
        // further load-more until resetNoMoreData.
        if (mPageNo == 1) {
            mListAdapter.setNewData(queryResults);
            if (mListAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            mListAdapter.addData(queryResults);
            mListAdapter.notifyDataSetChanged();
            if (mListAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    // 搜索相关业务
    private void search() {
        // Search only needs a refresh, because getDataRequest reads the current search text
        // itself.
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //新增按钮点击
    @OnClick(R.id.tv_holder_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_holder_add:
                ActivityUtils.launchActivityForResult(OnlineNotaryHolderSeleActivity.this,
                        OnlineNotaryHolderAddActivity.class, GET_HOLDER_INFO_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads whatever the request and result codes are, so it also reloads after the
        // add or edit screen is cancelled.
        refresh();
    }
}
