/*
 * Shows the user's signed contracts as a paged list, 10 rows per request, with pull-to-refresh and
 * load-more. Both gestures and the first load go through getDataRequest, which posts the stored
 * token and the current page. All the callbacks read the shared mPageNo when the response arrives.
 * It decides whether rows replace or append, whether the empty view may appear, and whether a
 * failed page is rolled back in onFinish. Tapping a row opens SignedContractDetailActivity with
 * that contract's id.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.ReadySignContractListAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.ReadySignContractList;
import com.brasaro.yunhulu.cloudgourd.bean.ReadySignElectronic;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * 已签合同
 */
public class SignedContractListActivity extends GourdBaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;

    private ReadySignContractListAdapter readySignContractListAdapter;

    /**
     * One-based page number sent with each request, raised by load-more and reset by refresh;
     * callbacks compare it with 1 to tell a first page from a later one.
     */
    private int mPageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        ButterKnife.bind(this);

        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
    }

    private void initView() {
        showBackBtn();
        setTitle("已签合同");

        readySignContractListAdapter = new ReadySignContractListAdapter();
        readySignContractListAdapter.setHideStatus(true);
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 20, getResources().getColor(R.color.bg_color)));
        rvResults.setAdapter(readySignContractListAdapter);

        readySignContractListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReadySignElectronic item = readySignContractListAdapter.getItem(position);
            // getItem can yield null for a position outside the data, so the click is ignored
            // then.
            if(item == null)return;
            ActivityUtils.launchActivity(SignedContractListActivity.this, SignedContractDetailActivity.class, true, "Id", String.valueOf(item.getId()));
        });

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refresh());
        // The page is raised before the request, so a failed load leaves it one too high until
        // onFinish lowers it.
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            mPageNo ++;
            getDataRequest();
        });

        refresh();
    }

    private void refresh() {
        mPageNo = 1;
        // Clears any earlier finishWithNoMoreData so load-more works again after a reload.
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    private void getDataRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest postRequest = OkGo.post(Constant.SignedContractList)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10);
        // The flag passed to DialogCallback is true only for page 1, which matches the hideLoading
        // call in onFinish.
        postRequest.execute(new DialogCallback<DataResult<ReadySignContractList>>(this, mPageNo == 1) {
            // Set only in onRequestError; an unsuccessful or empty response reaches
            // onRequestSuccess, leaves this false, and so keeps the raised page number.
            private boolean mFailed;

            @Override
            protected void onRequestSuccess(DataResult<ReadySignContractList> result) {
                if(result == null || !result.isSucc() || result.getData() == null){
                    showEmptyWhenRefresh();
                    return;
                }

                List<ReadySignElectronic> data = result.getData().getRows();
                // The server's total row count, compared in dispatchQueryResults with the
                // adapter's count to stop further loading.
                int total = result.getData().getTotal();

                if(data == null || data.isEmpty()) {
                    showEmptyWhenRefresh();
                    return;
                }

                hideNull();
                dispatchQueryResults(data, total);
            }

            @Override
            protected void onRequestError(DataResult<ReadySignContractList> result) {
                super.onRequestError(result);
                mFailed = true;
                showEmptyWhenRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(mPageNo == 1){
                    SignedContractListActivity.this.hideLoading();
                }

                // The callback does not know which gesture started the request, so both the
                // refresh and the load-more indicators are closed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed later page is requested again on the next load-more.
                if(mFailed && mPageNo > 1){
                    mPageNo --;
                }
            }
        });
    }

    /**
     * On later pages an empty or failed response leaves the rows already shown in place.
     */
    private void showEmptyWhenRefresh() {
        if(mPageNo == 1){
            showNull();
        }
    }

    /**
     * Page 1 replaces the data and later pages append. No-more-data is set when the adapter holds
     * exactly total rows. For example, with total 25, pages 1 and 2 give 10 rows each, and page 3
     * adds 5, making 25 equal 25.
     */
    private void dispatchQueryResults(List<ReadySignElectronic> list, int total) {
        if(mPageNo == 1){
            readySignContractListAdapter.setNewData(list);
            if(readySignContractListAdapter.getItemCount() == total) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        }else {
            readySignContractListAdapter.addData(list);
            readySignContractListAdapter.notifyDataSetChanged();
            if(readySignContractListAdapter.getItemCount() == total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }
}
