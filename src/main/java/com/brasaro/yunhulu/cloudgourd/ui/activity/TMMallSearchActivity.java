/*
 * Shows a paged, two-column grid of trademark listings for a search term and sends the search,
 * sort and filter choices to a paging endpoint. Intent extras seed the search text, the group type
 * and five flag filters. refresh() resets to page one, and getDataRequest() builds one POST from
 * the text box, the flags, the sort state and the inherited drawer filters. Its callback either
 * replaces or appends adapter data and then settles the refresh layout. Sort buttons, the drawer's
 * confirm button and the keyboard search action all lead into refresh(), while getGroupNum() sends
 * the same filters to a second endpoint to fill the drawer's group counts.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.LongScreen;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.utils.ss_share.LongScreenShot;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallFilterAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.MallTMCollectAdapter;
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

/**
 * The drawer filter fields (mGroupType, priceArea, startPrice, endPrice, other_group, nameType,
 * nameNum, cetStartPrice, cetEndPrice) and the filter-list helpers are inherited from
 * BaseFilterActivity and used here unqualified.
 */
public class TMMallSearchActivity extends BaseFilterActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_quantity)
    TextView tvSearchQuantity;
    @BindView(R.id.dl_drawer_layout)
    DrawerLayout dlDrawerLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    private MallFilterAdapter filterAdapter;

    /**
     * Sent as the page param with 20 rows per page; 1 means a fresh load that replaces the grid,
     * and higher values append to it.
     */
    private int mPageNo = 1; // 页码
    private MallTMCollectAdapter tmMallAdapter;
    private String mSearchContent = ""; // 搜索内容
    private int seckill; // 商城秒杀，为 1 时作为筛选条件
    private int special_sale; // 特殊出售，为 1 时作为筛选条件
    private int good_bid; // 挂卖商标，为 1 时作为筛选条件
    /**
     * Starts at -1, so the first request asks for DESC; updateSortUI only ever sets it to 1 or -1.
     */
    private int sort_asc = -1; // 排序方向，1 为升序，其余为降序
    private int residual_bid; // 商标转让，为 1 时作为筛选条件
    private int overseas_trademark; // 海外商标，为 1 时作为筛选条件

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.tv_time_sort)
    TextView tvTimeSort;

    /**
     * Only the value 1 is sent; any other value leaves sortCol out of the request.
     */
    private int sortCol = -1; // 1 为价格排序，否则为时间排序

    /**
     * Set after the first request finishes, so the footer is inflated and added once, whatever
     * later requests return.
     */
    private boolean alreadyAddFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tm_mall_search);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);

        // getBundle must run after ButterKnife.bind because it writes to etSearch, and it also
        // sends a first request built from the extras.
        getBundle();
        initView();

    }

    private void getBundle() {
        if (getIntent().getStringExtra("content") != null){
            mSearchContent = getIntent().getStringExtra("content");
            etSearch.setText(mSearchContent);
        }
        if (getIntent().getStringExtra("GroupType") != null){
            mGroupType = getIntent().getStringExtra("GroupType");
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            // Each flag defaults to 0 and is added to requests only when it equals 1; sort_asc
            // defaults to -1, which sends DESC.
            seckill = bundle.getInt("seckill",0);
            special_sale = bundle.getInt("special_sale",0);
            good_bid = bundle.getInt("good_bid",0);
            sort_asc = bundle.getInt("sort_asc", -1);
            residual_bid = bundle.getInt("residual_bid",0);
            overseas_trademark = bundle.getInt("overseas_trademark",0);
        }
        refresh();
    }

    private void initView() {
        showBack();
        setMiddleTitle(R.string.search_good_tm);
        hideBottomLine();

        commonFilter();

        // 隐藏搜索结果
        tvSearchQuantity.setVisibility(View.GONE);

        tmMallAdapter = new MallTMCollectAdapter();
        // Two columns per row; later pages are appended to this same adapter instance.
        rvResults.setLayoutManager(new GridLayoutManager(this, 2));
        rvResults.setAdapter(tmMallAdapter);

        // 刷新
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number advances before the request is sent. refresh() sets it back to 1,
            // and a failed request steps it back by one.
            mPageNo++;
            getDataRequest();
        });

        // Only taps on the ll_layout child open the detail screen, passing the TM item under the
        // key "tm"; a null item at that position is ignored.
        tmMallAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_layout) {
                TM trademarkInfo = tmMallAdapter.getItem(position);
                if (trademarkInfo == null) {
                    return;
                }
                ActivityUtils.launchActivity(this, MallTMDetailActivity.class, true, "tm", trademarkInfo);
            }
        });

        // 搜索框点击搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // default handling still runs.
                case EditorInfo.IME_ACTION_SEARCH:
                    query();
                    return true;
            }
            return false;
        });

        refresh();
    }

    /**
     * The footer's atv_kf button calls contactKF with tm_mall_search, while the aib_kf button in
     * onViewClicked passes search_good_tm instead.
     */
    private void addFooter() {
        // 底部联系客服
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_contact_kf, null);
        footer.findViewById(R.id.atv_kf).setOnClickListener(v -> contactKF());
        tmMallAdapter.addFooterView(footer);
    }

    private void contactKF() {
        KFHelper.startKF(this, R.string.tm_mall_search);
    }

    /**
     * Going back to page 1 and clearing the no-more-data state re-enables load-more after an
     * earlier search reached its end; the grid itself is replaced only when the response arrives.
     */
    private void refresh() {
        mPageNo = 1;
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    private void getDataRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The name param is read from the text box at send time, so load-more pages use whatever
        // is typed now rather than mSearchContent.
        PostRequest request = OkGo.<DataResult<MallTM>>post(Constant.NewTradeMarkMall_Transfer)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 20)
                .params("name", etSearch.getText().toString());

        // 排序方向
        if (sort_asc == 1) {
            request.params("sort", "ASC");
        } else {
            // Any sort_asc other than 1, including the default -1, falls through to DESC.
            request.params("sort", "DESC");
        }

        // 商城秒杀
        if (seckill == 1) {
            // Sending a flag only when it is 1 means a value of 0 leaves that filter off instead
            // of sending 0.
            request.params("seckill", seckill);
        }
        // 特殊出售
        if (special_sale == 1) {
            request.params("special_sale", special_sale);
        }
        // 挂卖商标
        if (good_bid == 1) {
            request.params("good_bid", good_bid);
        }
        // 商标转让
        if (residual_bid == 1) {
            request.params("residual_bid", residual_bid);
        }
        // 海外商标
        if (overseas_trademark == 1) {
            request.params("overseas_trademark", overseas_trademark);
        }

        if (!TextUtils.isEmpty(mGroupType)) {
            request.params("group_type", mGroupType);
        }
        if (!TextUtils.isEmpty(priceArea)) {
            request.params("price_status", priceArea);
        }
        // One bound is enough: for example, only startPrice "100" sends price_type=1 and
        // st_price=100 and no end_price.
        if (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice)) {
            request.params("price_type", "1");
            if (!TextUtils.isEmpty(startPrice)) {
                request.params("st_price", startPrice);
            }
            if (!TextUtils.isEmpty(endPrice)) {
                request.params("end_price", endPrice);
            }
        }
        if (!TextUtils.isEmpty(other_group)) {
            request.params("other_group", other_group);
        }
        if (!TextUtils.isEmpty(nameType)) {
            request.params("nameType", nameType);
        }
        if (!TextUtils.isEmpty(nameNum)) {
            request.params("nameNum", nameNum);
        }
        // When sortCol is -1 the param is omitted and only the sort direction is sent.
        if (sortCol == 1) {
            request.params("sortCol", 1);
        }

        // The second argument is true only for the first page, so the callback is told whether
        // this is a fresh load.
        request.execute(new DialogCallback<DataResult<MallTM>>(this, mPageNo == 1) {
            @Override
            protected void onRequestSuccess(DataResult<MallTM> response) {
                // A failed or data-less reply rolls back the load-more increment, so the next
                // load-more asks for the same page again.
                if (response == null || !response.isSucc() || response.getData() == null) {
                    if (mPageNo > 1) {
                        mPageNo--;
                    }
                    showEmptyWhenRefresh();
                    return;
                }
                List<TM> mallTMList = response.getData().getPage();
                int totalRecord = response.getData().getTotalRecord();
                // On a later page an empty list leaves the grid as it is, because
                // showEmptyWhenRefresh acts only on page 1.
                if (mallTMList == null || mallTMList.isEmpty()) {
                    showEmptyWhenRefresh();
                    return;
                }
                dispatchQueryResults(mallTMList, totalRecord);
                // 显示查询结果数量
                showResultCount(totalRecord);
            }

            @Override
            protected void onRequestError(DataResult<MallTM> response) {
                super.onRequestError(response);
                if (mPageNo > 1) {
                    mPageNo--;
                }
                showEmptyWhenRefresh();
            }

            @Override
            public void onFinish() {
                // Runs after both success and error; both finish calls are made because the
                // callback doesn't track whether a pull-to-refresh or a load-more started it.
                super.onFinish();
                // 底部联系客服
                if (!alreadyAddFooter) {
                    alreadyAddFooter = true;
                    addFooter();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Example with 45 records and 20 rows: page 1 holds 20, page 2 brings the count to 40, and
     * page 3 brings it to 45, which equals totalRecord and turns load-more off.
     */
    private void dispatchQueryResults(List<TM> mallTMList, int totalRecord) {
        if (mPageNo == 1) {
            tmMallAdapter.setNewData(mallTMList);
            // Paging stops only when the adapter's data count exactly equals totalRecord. Any
            // other count leaves load-more enabled.
            if (tmMallAdapter.getData().size() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            tmMallAdapter.addData(mallTMList);
            tmMallAdapter.notifyDataSetChanged();
            if (tmMallAdapter.getData().size() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Only page 1 shows the placeholder and hides the count, so a failed load-more keeps the
     * results already on screen.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull(R.drawable.empty_pic_nodate, "暂无数据");

            // 隐藏搜索结果
            tvSearchQuantity.setVisibility(View.GONE);
        }
    }

    /**
     * 显示查询结果数量
     *
     * @param totalRecord
     */
    private void showResultCount(int totalRecord) {
        // For 45 this builds 已为您找到45个结果, with "45" coloured ts_txt because the number's own text
        // is used as the key to colour.
        String allText = "已为您找到" + totalRecord + "个结果";
        String key = String.valueOf(totalRecord);
        StringChangeColorUtils scc = new StringChangeColorUtils(getApplication(), allText, key, R.color.ts_txt).fillColor();
        tvSearchQuantity.setText(scc.getResult());
        tvSearchQuantity.setVisibility(View.VISIBLE);

        // hideNull clears a placeholder left by an earlier empty search.
        hideNull();
    }

    /*
     * 获取筛选项商标类别数量
     * */
    @Override
    public void getGroupNum() {
        // Sends the same flag and drawer filters as getDataRequest but no token, paging or sort,
        // and takes the name from mSearchContent rather than from the live text box.
        PostRequest request = OkGo.<DataResult<TMGroupNum>>post("https://api.mall.example/mall/trademark/listByGroupNum")
                .params("name", mSearchContent);
        if (seckill == 1) {
            request.params("seckill", seckill);
        }
        if (special_sale == 1) {
            request.params("special_sale", special_sale);
        }
        if (good_bid == 1) {
            request.params("good_bid", good_bid);
        }
        if (residual_bid == 1) {
            request.params("residual_bid", residual_bid);
        }
        if (overseas_trademark == 1) {
            request.params("overseas_trademark", overseas_trademark);
        }
        if (!TextUtils.isEmpty(mGroupType)) {
            request.params("group_type", mGroupType);
        }
        if (!TextUtils.isEmpty(priceArea)) {
            request.params("price_status", priceArea);
        }
        if (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice)) {
            request.params("price_type", "1");
            if (!TextUtils.isEmpty(startPrice)) {
                request.params("st_price", startPrice);
            }

            if (!TextUtils.isEmpty(endPrice)) {
                request.params("end_price", endPrice);
            }
        }
        if (!TextUtils.isEmpty(other_group)) {
            request.params("other_group", other_group);
        }
        if (!TextUtils.isEmpty(nameType)) {
            request.params("nameType", nameType);
        }
        if (!TextUtils.isEmpty(nameNum)) {
            request.params("nameNum", nameNum);
        }

        request.execute(new JsonCallback<DataResult<TMGroupNum>>() {
            @Override
            protected void onRequestSuccess(DataResult<TMGroupNum> response) {
                // When the check fails, or the request errors, nothing is passed to
                // initFilterList.
                if (DataResultHelper.checkDataResultNotNull(response)) {
                    initFilterList(response.getData());
                }
            }
        });
    }

    /**
     * Sort taps update the sort state and then reload; the filter, close and reset ids act on the
     * drawer only, and confirm closes the drawer before applying the filters.
     */
    @OnClick({R.id.rl_price_sort, R.id.rl_time_sort, R.id.rl_filter, R.id.atv_kf, R.id.all_close, R.id.tv_confirm, R.id.tv_reset, R.id.aib_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_price_sort:
                updateSortUI(true);
                refresh();
                break;
            case R.id.rl_time_sort:
                updateSortUI(false);
                refresh();
                break;
            case R.id.rl_filter:
                dlDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.atv_kf:
                contactKF();
                break;
            case R.id.all_close:
                dlDrawerLayout.closeDrawers();
                break;
            case R.id.tv_confirm:
                dlDrawerLayout.closeDrawers();
                confirm();
                break;
            case R.id.tv_reset:
                // No reload follows a reset; the grid changes only on the next confirm.
                resetParams();
                break;
            case R.id.aib_kf:
                KFHelper.startKF(this, R.string.search_good_tm);
                break;
            default:
                break;
        }
    }

    /**
     * Starts true, so the first price tap toggles sort_asc from -1 to 1 (ascending) instead of
     * starting over.
     */
    private boolean lastEnablePriceSort = true;

    /**
     * 更新排序按钮UI
     *
     * @param enablePriceSort 是否为点击价格排序
     */
    private void updateSortUI(boolean enablePriceSort) {
        // Trace from the defaults: a price tap sets sort_asc to 1 with the up icon, and a second
        // price tap sets -1 with the down icon. A time tap after that sets 1 with the down icon,
        // and another time tap sets -1 with the up icon. Note that the time button shows down for
        // 1, the reverse of the price button, and each tap resets the other button's colour and
        // icon.
        if (enablePriceSort) {
            // 排序字段 1 按价格
            sortCol = 1;

            // 上次也是价格排序时切换升降序
            if (lastEnablePriceSort) {
                sort_asc = sort_asc == 1 ? -1 : 1;
                ViewUtils.setDrawableRight(this, tvPriceSort,
                        sort_asc == 1 ? R.drawable.filte_ico_sort_up : R.drawable.filte_ico_sort_down);
            } else {
                sort_asc = 1;
                ViewUtils.setDrawableRight(this, tvPriceSort, R.drawable.filte_ico_sort_up);
            }
            tvPriceSort.setTextColor(getResources().getColor(R.color.ts_txt));
            tvTimeSort.setTextColor(getResources().getColor(R.color.black));
            ViewUtils.setDrawableRight(this, tvTimeSort, R.drawable.filte_ico_sort_def);
        } else {
            sortCol = -1;

            // 上次为价格排序时重新开始，否则切换升降序
            if (lastEnablePriceSort) {
                sort_asc = 1;
                ViewUtils.setDrawableRight(this, tvTimeSort, R.drawable.filte_ico_sort_down);
            } else {
                sort_asc = sort_asc == 1 ? -1 : 1;
                ViewUtils.setDrawableRight(this, tvTimeSort,
                        sort_asc == 1 ? R.drawable.filte_ico_sort_down : R.drawable.filte_ico_sort_up);
            }

            tvPriceSort.setTextColor(getResources().getColor(R.color.black));
            tvTimeSort.setTextColor(getResources().getColor(R.color.ts_txt));
            ViewUtils.setDrawableRight(this, tvPriceSort, R.drawable.filte_ico_sort_def);
        }

        // Stored last, so the next call compares against this tap.
        lastEnablePriceSort = enablePriceSort;
    }


    @Override
    public void confirm() {
        // The filter values are copied into the inherited fields before refresh so the new request
        // sees them, and the sort is reset, so a confirmed filter always starts with DESC and no
        // sortCol.
        generatePriceArea();
        generateGroupType();
        startPrice = cetStartPrice.getText().toString();
        endPrice = cetEndPrice.getText().toString();
        resetPriceAndTimeSort();
        refresh();
    }

    /**
     * 重置价格、时间排序
     */
    private void resetPriceAndTimeSort() {
        sortCol = -1;
        sort_asc = -1;

        // false here makes the next price tap start at ascending and the next time tap toggle
        // sort_asc from -1 to 1.
        lastEnablePriceSort = false;
        tvPriceSort.setTextColor(getResources().getColor(R.color.black));
        tvTimeSort.setTextColor(getResources().getColor(R.color.black));
        ViewUtils.setDrawableRight(this, tvPriceSort, R.drawable.filte_ico_sort_def);
        ViewUtils.setDrawableRight(this, tvTimeSort, R.drawable.filte_ico_sort_def);
    }

    private void query() {
        // An empty box shows a toast and sends nothing; otherwise the text is stored, the grid and
        // the drawer counts reload, and the keyboard closes.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            showToast("请输入搜索内容");
        } else {
            mSearchContent = etSearch.getText().toString();
            refresh();
            getGroupNum();
            PhoneUtils.hideSoftKeyboard(this, etSearch);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 carries a new term under searchContent; any other
        // result is ignored.
        if (requestCode == 1 && resultCode == 2) {
            etSearch.setText(data.getStringExtra("searchContent"));
            mSearchContent = data.getStringExtra("searchContent");
            refresh();
        }
    }

    @Override
    public LongScreen takeLongScreen() {
        // The title bar bitmap and the RecyclerView content bitmap are merged and written as
        // shot_screen_temp.png in the external storage root, and the returned LongScreen carries
        // that name, path and bitmap.
        Bitmap titleBitmap = LongScreenShot.getRelativeLayoutBitmap(rlTitle);
        Bitmap contentBitmap = LongScreenShot.shotRecyclerView(rvResults);
        String path = Environment.getExternalStorageDirectory().getPath() + "/shot_screen_temp.png";
        String name = "shot_screen_temp.png";
        Bitmap bitmap = LongScreenShot.mergeBitmap(name, path, titleBitmap, contentBitmap);
        return new LongScreen(name, path, bitmap);
    }

    @Override
    public boolean allowTakeLongScreen() {
        return true;
    }
}
