/*
 * Shows a paged, four-column grid of TMType items fetched from TMModel, and opens
 * BrandSortSearchActivity for the tapped item. mPageNo is shared by the pull-to-refresh and
 * load-more paths. refresh resets it to 1, load more increments it before the request, and the
 * callback reads it to choose between replacing and appending data and to roll back a failed page.
 * Each page requests 48 items, and paging stops once the adapter holds exactly the server's total.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.TMTypeAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.TMType;
import com.brasaro.yunhulu.cloudgourd.bean.TMTypeData;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.TMModel;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

import java.util.List;

public class TMTypesActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;

    private TMTypeAdapter typeAdapter;
    /**
     * 1-based number of the most recently requested page, read by all the request callbacks.
     */
    private int mPageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_types);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setStatusBarColor(R.color.white);
        showBack();
        setMiddleTitle(R.string.tm_types);
        typeAdapter = new TMTypeAdapter();
        rvResults.setLayoutManager(new GridLayoutManager(this, 4));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.setAdapter(typeAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });
        // Sends an event named groupTypes-name, so a group of 25 with name X sends "25-X". It then
        // opens the search screen with the group as the GroupType extra.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            TMType item = typeAdapter.getItem(position);
            if (item == null) return;
            EventPresenter.sendEvent(item.getGroupTypes() + "-" + item.getName(), "商标分类");
            ActivityUtils.launchActivity(this, BrandSortSearchActivity.class, true, "GroupType", item.getGroupTypes());
        });
        refresh();
    }

    @OnClick({R.id.aib_back, R.id.aib_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aib_back:
                finish();
                break;
            case R.id.aib_kf:
                KFHelper.startKF(this, R.string.tm_types);
                break;
        }
    }

    private void refresh() {
        mPageNo = 1;
        // Lets a refresh load more pages again after an earlier no-more-data state.
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    private void getDataRequest() {
        new TMModel().tmType("0", mPageNo, 48)
                .execute(new DialogCallback<DataResult<TMTypeData>>(this, mPageNo == 1) {
                    @Override
                    protected void onRequestSuccess(DataResult<TMTypeData> dataResult) {
                        if (DataResultHelper.checkDataResultNotNull(dataResult)) {
                            dispatchQueryResults(dataResult.getData().getPage(), dataResult.getData().getTotalRecord());
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<TMTypeData> dataResult) {
                        super.onRequestError(dataResult);
                        // A failed first page shows a toast. A failed later page steps mPageNo
                        // back so the next load more retries the same page: if page 3 fails,
                        // mPageNo returns to 2 and the retry asks for 3 again.
                        if (mPageNo == 1) {
                            TMTypesActivity.this.showToast(R.string.request_error);
                        } else {
                            mPageNo--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mPageNo == 1) {
                            TMTypesActivity.this.hideLoading();
                        }
                        // Both finish calls run regardless of which gesture started the request,
                        // so each finish stops whichever indicator is showing.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void dispatchQueryResults(List<TMType> dataList, int total) {
        // Compares the item count with the total. With a total of 100 at 48 per page, the count
        // goes 48, 96, 100, and only the third page marks no more data.
        if (mPageNo == 1) {
            typeAdapter.setNewData(dataList);
            if (typeAdapter.getItemCount() == total) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            typeAdapter.addData(dataList);
            typeAdapter.notifyDataSetChanged();
            if (typeAdapter.getItemCount() == total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
