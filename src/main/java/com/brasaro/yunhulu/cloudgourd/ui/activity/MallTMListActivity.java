/*
 * Shows a paged three-column grid of trademark listings fetched from the mall endpoint, filtered
 * by flags taken from the launching Intent extras and by the drawer filter state held in
 * BaseFilterActivity (price range, group type, other group, name type and number). onCreate binds
 * the views and calls initView, which reads the extras, wires the grid and the refresh and
 * load-more listeners, and then calls refresh. refresh resets mPageNo to 1 and calls
 * getDataRequest; its callback replaces or appends items through dispatchQueryResults, or rolls
 * mPageNo back when a request fails. confirm re-derives the filter fields and refreshes, and
 * getGroupNum posts a similar parameter set to fill the filter list with group counts.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.HotTMAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.bean.TMGroupNum;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseFilterActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

public class MallTMListActivity extends BaseFilterActivity {
    /**
     * These fields are filled by MallTMListActivity_ViewBinding when ButterKnife.bind(this) runs
     * in onCreate, so none of them may be touched before that call.
     */
    @BindView(R.id.aib_banner_back)
    AlphaImageButton aibBannerBack;
    @BindView(R.id.aib_banner_search)
    AlphaImageButton aibBannerSearch;
    private HotTMAdapter hotTMAdapter;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page index sent as "page". Load-more increments it before the request, and a failed
     * request decrements it again, so the next load-more asks for the same page.
     */
    private int mPageNo = 1;

    /**
     * Listing flags read from the extras with a default of 0. A flag is sent to the server only
     * when it equals exactly 1, so any other value behaves like 0.
     */
    private int isHot;
    private int isEntrust;
    private int seckill;
    /**
     * Set from the "name" extra, which may be null when the key is absent; it is used as the
     * screen title and passed to KFHelper.startKF.
     */
    private String titleName = "";

    /**
     * special_offer and sort_asc only affect the list request in getDataRequest; getGroupNum does
     * not send them.
     */
    private int special_sale;
    private int good_bid;
    private int residual_bid;
    private int overseas_trademark;
    private int special_offer;
    private int sort_asc;
    private int isTuxing;

    @BindView(R.id.dl_drawer_layout)
    DrawerLayout dlDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_tm_list);
        ButterKnife.bind(this);
        FullScreenUtils.fullScreen(this);

        // initView runs last because it uses the bound views and issues the first request.
        initView();
    }

    @Override
    protected void confirm() {
        // The two generate calls fill priceArea and mGroupType from the drawer before the price
        // boxes are read, so refresh sends one consistent filter set starting from page 1.
        generatePriceArea();
        generateGroupType();

        startPrice = cetStartPrice.getText().toString();
        endPrice = cetEndPrice.getText().toString();

        refresh();
    }

    @Override
    protected void getGroupNum() {
        // Sends the same conditional filters as getDataRequest, but without token, page, rows,
        // is_hot, entrust, special_offer or sort.
        PostRequest postRequest = OkGo.post("https://api.mall.example/mall/trademark/listByGroupNum");

        if (seckill == 1) {
            postRequest.params("seckill", seckill);
        }

        if (special_sale == 1) {
            postRequest.params("special_sale", special_sale);
        }
        if (good_bid == 1) {
            postRequest.params("good_bid", good_bid);
        }
        if (residual_bid == 1) {
            postRequest.params("residual_bid", residual_bid);
        }
        if (overseas_trademark == 1) {
            postRequest.params("overseas_trademark", overseas_trademark);
        }

        if (isTuxing == 1) {
            postRequest.params("tuxing", isTuxing);
        }

        if (!TextUtils.isEmpty(mGroupType)) {
            postRequest.params("group_type", mGroupType);
        }
        if (!TextUtils.isEmpty(priceArea)) {
            postRequest.params("price_status", priceArea);
        }

        // price_type "1" is added whenever either bound is filled, and each bound only when
        // present; for example a start of "100" with an empty end sends price_type=1 and
        // st_price=100 only.
        if (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice)) {
            postRequest.params("price_type", "1");
            if (!TextUtils.isEmpty(startPrice)) {
                postRequest.params("st_price", startPrice);
            }
            if (!TextUtils.isEmpty(endPrice)) {
                postRequest.params("end_price", endPrice);
            }
        }

        if (!TextUtils.isEmpty(other_group)) {
            postRequest.params("other_group", other_group);
        }

        if (!TextUtils.isEmpty(nameType)) {
            postRequest.params("nameType", nameType);
        }

        if (!TextUtils.isEmpty(nameNum)) {
            postRequest.params("nameNum", nameNum);
        }

        // Only a result that passes DataResultHelper.checkDataResultNotNull reaches
        // initFilterList; any other outcome leaves the filter list unchanged.
        postRequest.execute(new JsonCallback<DataResult<TMGroupNum>>() {
            @Override
            protected void onRequestSuccess(DataResult<TMGroupNum> result) {
                if (DataResultHelper.checkDataResultNotNull(result)) {
                    TMGroupNum tmGroupNum = result.getData();
                    initFilterList(tmGroupNum);
                }
            }


        });
    }


    private void initView() {
        showEndBtn(R.drawable.nav_ico_search, view -> launchSearch());
        Bundle bundle = getIntent().getExtras();
        // Without extras every flag stays 0 and no title or banner is set, so the list request
        // carries only the token, paging and drawer filters.
        if (bundle != null) {

            isHot = bundle.getInt("is_hot", 0);
            isEntrust = bundle.getInt("is_entrust", 0);
            seckill = bundle.getInt("seckill", 0);

            special_sale = bundle.getInt("special_sale", 0);
            good_bid = bundle.getInt("good_bid", 0);
            sort_asc = bundle.getInt("sort_asc", 0);
            residual_bid = bundle.getInt("residual_bid", 0);
            overseas_trademark = bundle.getInt("overseas_trademark", 0);
            special_offer = bundle.getInt("special_offer", 0);

            isTuxing = bundle.getInt("tuxing", 0);

            // TextUtils.isEmpty treats a null title the same as an empty one, so a missing "name"
            // extra simply keeps the default title.
            titleName = bundle.getString("name");

            if (!TextUtils.isEmpty(titleName)) {
                setMiddleTitle(titleName);
            }

            String topImg = bundle.getString("img");

            if (!TextUtils.isEmpty(topImg)) {
                // The "img" extra is appended to a fixed base URL; the default picture is shown
                // while loading and also when loading fails.
                Glide.with(this).load("http://img03.mall.example/uploads/android/sbzrjyb/" + topImg).placeholder(R.drawable.pic_def_big).error(R.drawable.pic_def_big).into(ivBanner);
            }

        }


        // The base filter drawer is prepared before the first load, so its filter fields already
        // exist when getDataRequest reads them.
        showFilterBlank();
        commonFilter();


        int statusBarHeight = FullScreenUtils.getStatusBarHeight(this);
        if (statusBarHeight <= 0) {
            statusBarHeight = ViewUtils.dp2px(this, 25);
        }


        // With 3 columns and 12 rows per page, each page fills four grid rows.
        rvResults.setLayoutManager(new GridLayoutManager(this, 3));
        hotTMAdapter = new HotTMAdapter();
        rvResults.setNestedScrollingEnabled(false);
        hotTMAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked TM is handed to the detail screen under the "tm" key.
                ActivityUtils.launchActivity(MallTMListActivity.this, MallTMDetailActivity.class, true, "tm", hotTMAdapter.getItem(position));
            }
        });
        rvResults.setAdapter(hotTMAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh goes through refresh, so it always restarts from page 1 and clears any
        // earlier no-more-data state.
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // Auto load-more fires this listener near the bottom; the page is advanced before the
        // fetch so the request asks for the next page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });

        refresh();
    }


    private void launchSearch() {
        // The search screen receives the same extras, so it starts from the same listing flags.
        ActivityUtils.launchActivity(this, TMMallSearchActivity.class, true, getIntent().getExtras());
    }


    @OnClick({R.id.aib_banner_back, R.id.aib_banner_search, R.id.aib_kf, R.id.all_close, R.id.rl_filter, R.id.tv_confirm, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aib_banner_back:
                this.finish();
                break;
            case R.id.aib_banner_search:
                launchSearch();
                break;
            case R.id.aib_kf:
                KFHelper.startKF(this, titleName);
                break;
            case R.id.all_close:
                dlDrawerLayout.closeDrawers();
                break;
            case R.id.rl_filter:
                dlDrawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.tv_confirm:
                dlDrawerLayout.closeDrawers();
                // The drawer is closed first, then confirm applies the drawer values and reloads
                // page 1.
                confirm();
                break;
            case R.id.tv_reset:
                resetParams();
                break;
        }
    }

    private void refresh() {
        mPageNo = 1;
        // The no-more-data flag is cleared for a first page, so a new query can page again
        // after an earlier one was exhausted.
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    private void getDataRequest() {
        // String.valueOf turns the stored value into text; with no stored token the default "" is
        // sent.
        String token = String.valueOf(PreferencesUtils.get("token", ""));

        PostRequest postRequest = OkGo.post(Constant.NewTradeMarkMall_Transfer);

        // Page size is fixed at 12, so page 3 covers items 25 to 36.
        postRequest = (PostRequest) postRequest.params("token", token)
                .params("page", mPageNo)
                .params("rows", 12);

        if (sort_asc == 1) {
            postRequest.params("sort", "DESC");
        }


        if (isHot == 1) {
            postRequest.params("is_hot", isHot);
        }

        if (isEntrust == 1) {
            postRequest.params("entrust", isEntrust);
        }

        if (seckill == 1) {
            postRequest.params("seckill", seckill);
        }

        if (special_sale == 1) {
            postRequest.params("special_sale", special_sale);
        }
        if (good_bid == 1) {
            postRequest.params("good_bid", good_bid);
        }
        if (residual_bid == 1) {
            postRequest.params("residual_bid", residual_bid);
        }
        if (overseas_trademark == 1) {
            postRequest.params("overseas_trademark", overseas_trademark);
        }
        if (special_offer == 1) {
            postRequest.params("special_offer", special_offer);
        }

        if (isTuxing == 1) {
            postRequest.params("tuxing", isTuxing);
        }


        if (!TextUtils.isEmpty(priceArea)) {
            postRequest.params("price_status", priceArea);
        }

        if (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice)) {
            postRequest.params("price_type", "1");
            if (!TextUtils.isEmpty(startPrice)) {
                postRequest.params("st_price", startPrice);
            }
            if (!TextUtils.isEmpty(endPrice)) {
                postRequest.params("end_price", endPrice);
            }
        }

        if (!TextUtils.isEmpty(other_group)) {
            postRequest.params("other_group", other_group);
        }

        if (!TextUtils.isEmpty(nameType)) {
            postRequest.params("nameType", nameType);
        }

        if (!TextUtils.isEmpty(nameNum)) {
            postRequest.params("nameNum", nameNum);
        }


        if (!TextUtils.isEmpty(mGroupType)) {
            postRequest.params("group_type", mGroupType);
        }

        // The second argument is true only for first-page requests, so refreshes and load-mores
        // build the DialogCallback differently.
        postRequest.execute(new DialogCallback<DataResult<MallTM>>(this, mPageNo == 1) {
            @Override
            protected void onRequestSuccess(DataResult<MallTM> dataResult) {
                // A missing or unsuccessful result shows the empty view only on page 1; on a later
                // page it undoes the increment, for example page 3 failing returns mPageNo to 2.
                if (dataResult == null || !dataResult.isSucc() || dataResult.getData() == null) {
                    showEmptyWhenRefresh();
                    if (mPageNo > 1) {
                        mPageNo--;
                    }
                } else {
                    List<TM> list = dataResult.getData().getPage();
                    // The total record count lets dispatchQueryResults tell when every item has
                    // been loaded.
                    int total = dataResult.getData().getTotalRecord();
                    if (list == null || list.isEmpty()) {
                        showEmptyWhenRefresh();
                    } else {
                        hideNull();

                        dispatchQueryResults(list, total);
                    }
                }
            }

            @Override
            protected void onRequestError(DataResult<MallTM> dataResult) {
                // Errors take the same path as an unsuccessful result: empty view on page 1, page
                // rollback otherwise.
                super.onRequestError(dataResult);
                showEmptyWhenRefresh();
                if (mPageNo > 1) {
                    mPageNo--;
                }
            }

            @Override
            public void onFinish() {
                // Both finish calls run because either a refresh or a load-more may have started
                // this request.
                super.onFinish();

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Limiting the empty view to page 1 keeps the items already shown when a load-more fails or
     * comes back empty.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull();
        }
    }

    /**
     * Page 1 replaces the adapter data and later pages append to it; once the adapter count equals
     * total, paging stops. For example, with total 30, the counts go 12, 24, 30, and the third
     * page ends load-more; with total 12, the first page ends it through
     * finishRefreshWithNoMoreData.
     */
    private void dispatchQueryResults(List<TM> dataList, int total) {
        if (mPageNo == 1) {
            hotTMAdapter.setNewData(dataList);

            if (hotTMAdapter.getItemCount() == total) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            hotTMAdapter.addData(dataList);
            hotTMAdapter.notifyDataSetChanged();
            if (hotTMAdapter.getItemCount() == total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
