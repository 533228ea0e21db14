/*
 * Runs a trademark search screen: it posts a keyword, category, sort order and filter options to a
 * paginated listing endpoint and shows the results in a single-column list with pull-to-refresh
 * and load-more. Launch extras seed the keyword and the flag filters, and both getBundle and
 * initView call refresh. Every load goes through getDataRequest, which reads shared fields (page
 * number, keyword, sort state, and the price and name filters inherited from BaseFilterActivity).
 * Its callback replaces or appends list data depending on mPageNo. Category taps, sort-header
 * taps, the filter drawer's confirm button and the search key each change that shared state first
 * and then call refresh.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.helper.LayoutManagerHelper;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.LongScreen;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.utils.ss_share.LongScreenShot;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.BrandTypeAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.MallTMBrandSortAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PriceRangeAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.bean.TMType;
import com.brasaro.yunhulu.cloudgourd.bean.TMTypeData;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.TMModel;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseFilterActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * 商标搜索内页
 */
public class BrandSortSearchActivity extends BaseFilterActivity {

    /**
     * Drawer opened from the end edge by tv_filter or rl_filter; all_close and tv_confirm close
     * it, and only tv_confirm applies the filters.
     */
    @BindView(R.id.dl_drawer_layout)
    DrawerLayout dlDrawerLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.tv_time_sort)
    TextView tvTimeSort;
    @BindView(R.id.tv_search_quantity)
    TextView tvSearchQuantity;
    @BindView(R.id.rv_tm_type_classify)
    RecyclerView rvTmTypeClassify;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MallTMBrandSortAdapter tmMallAdapter;
    private BrandTypeAdapter brandTypeAdapter;
    private PriceRangeAdapter priceRangeAdapter;

    /**
     * Category list from the group-type request; the item click handler walks it to keep exactly
     * one entry selected.
     */
    List<TMType> brandTypes;

    /**
     * One-based page number sent as "page". refresh resets it to 1, load-more increments it before
     * requesting, and a failed request rolls it back so the next load-more asks for the same page
     * again.
     */
    private int mPageNo = 1;
    /**
     * Ensures addFooter runs only once, after the first request finishes.
     */
    private boolean alreadyAddFooter;

    // 搜索内容
    private String mSearchContent = "";
    //排序字段, 1:按价格 -1:按时间
    private int sortCol = -1;
    //是否升序, 1:升序 其他:降序
    private int sort_asc = -1;
    /**
     * Records which header was tapped last, so a repeat tap on the same header flips the direction
     * while switching headers starts from a fixed direction.
     */
    private boolean lastEnablePriceSort = true; // 上一次是否选择的价格排序

    /**
     * These flags are sent only when they equal 1; any other value leaves the parameter out of the
     * request.
     */
    private int seckill;//仅显示秒杀商品 0-否 1-是
    private int special_sale;// 仅显示特卖商品 0-否 1-是
    private int good_bid;
    private int residual_bid;


    private int isHot;
    private int overseas_trademark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_sort_search);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);

        // Must run after ButterKnife.bind, because it writes the launch keyword into etSearch.
        getBundle();
        initView();
    }

    /**
     * Reads the launch intent. Missing flag extras default to 0, so they are not sent, and
     * sort_asc defaults to -1, which getDataRequest sends as "DESC". It then starts the first page
     * load.
     */
    private void getBundle() {
        if (getIntent().getStringExtra("content") != null) {
            mSearchContent = getIntent().getStringExtra("content");
            etSearch.setText(mSearchContent);
        }
        if (getIntent().getStringExtra("GroupType") != null) {
            mGroupType = getIntent().getStringExtra("GroupType");
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            seckill = extras.getInt("seckill", 0);
            special_sale = extras.getInt("special_sale", 0);
            good_bid = extras.getInt("good_bid", 0);
            sort_asc = extras.getInt("sort_asc", -1);
            residual_bid = extras.getInt("residual_bid", 0);
            overseas_trademark = extras.getInt("overseas_trademark", 0);
        }

        refresh();
    }

    /**
     * Sets up the title, the category list, the result list, the refresh callbacks and the search
     * key. A GridLayoutManager with span count 1 lays the results out as a single column.
     */
    private void initView() {
        showBack();
        setMiddleTitle(R.string.search_good_tm);
        hideBottomLine();
        hideTmType();
        commonFilter();
        tvSearchQuantity.setVisibility(View.GONE);

        LayoutManagerHelper.setLinearVer(this, rvTmTypeClassify);

        tmMallAdapter = new MallTMBrandSortAdapter();
        rvResults.setLayoutManager(new GridLayoutManager(this, 1));
        rvResults.setAdapter(tmMallAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh restarts from page 1, while load-more increments mPageNo before the
        // request so getDataRequest sends the new page number.
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            hideNull();
            mPageNo++;
            getDataRequest(mGroupType);
        });

        // Only taps on the ll_layout child open the detail screen, passing the tapped TM as the
        // "tm" extra; a null item is ignored.
        tmMallAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_layout) {
                TM tm = tmMallAdapter.getItem(position);
                if (null == tm) {
                    return;
                }
                ActivityUtils.launchActivity(this, MallTMDetailActivity.class, true, "tm", tm);
            }

        });

        // The keyboard's search action runs query; returning true consumes the action, and other
        // actions fall through.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                query();
                return true;
            }
            return false;
        });

        getTrademarkGroup();
        refresh();
    }

    /**
     * 联系客服
     */
    private void contactKF() {
        KFHelper.startKF(this, R.string.tm_mall_search);
    }

    /**
     * resetNoMoreData re-enables load-more after an earlier search reached its last page. Without
     * it, a new search would stay locked at "no more data".
     */
    private void refresh() {
        mPageNo = 1;
        refreshLayout.resetNoMoreData();
        getDataRequest(mGroupType);
    }

    private void addFooter() {

    }

    /**
     * Builds the POST with a fixed page size of 20 and adds optional parameters only when they are
     * set. For example, sort_asc 1 sends sort=ASC, while -1 or any other value sends sort=DESC.
     */
    private void getDataRequest(String groupType) {
        hideNull();
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        final PostRequest<DataResult<MallTM>> request =
                OkGo.<DataResult<MallTM>>post(Constant.NewTradeMarkMall_Transfer)
                        .params("token", token)
                        .params("page", mPageNo)
                        .params("rows", 20)
                        .params("name", mSearchContent);
        if (sort_asc == 1) {
            request.params("sort", "ASC");
        } else {
            request.params("sort", "DESC");
        }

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

        if (!TextUtils.isEmpty(groupType)) {
            request.params("group_type", groupType);
        }

        if (!TextUtils.isEmpty(priceArea)) {
            request.params("price_status", priceArea);
        }

        // price_type "1" is added when either bound is filled in, and each bound is sent only if
        // non-empty. For example, start "100" with an empty end sends price_type=1 and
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
        // sortCol is sent only for price sorting; time sorting (-1) omits it.
        if (sortCol == 1) {
            request.params("sortCol", 1);
        }

        // The second constructor argument is true only for page 1, so first-page loads and later
        // pages use the dialog callback differently.
        request.execute(new DialogCallback<DataResult<MallTM>>(this, mPageNo == 1) {
            @Override
            protected void onRequestSuccess(DataResult<MallTM> networkResult) {
                // A result counts as usable only when it is non-null, marked successful and
                // carries data; anything else falls back to the empty view.
                if (null != networkResult && networkResult.isSucc() && null != networkResult.getData()) {
                    List<TM> trademarks = networkResult.getData().getPage();
                    int totalCount = networkResult.getData().getTotalRecord();
                    // An empty or missing page shows the empty view only for the first page.
                    if (null == trademarks || trademarks.isEmpty()) { // 空数据
                        showEmptyWhenRefresh();
                        return;
                    }
                    dispatchQueryResults(trademarks, totalCount);
                    showResultCount(totalCount);
                } else {
                    showEmptyWhenRefresh();
                }
            }

            @Override
            protected void onRequestError(DataResult<MallTM> networkResult) {
                super.onRequestError(networkResult);
                showEmptyWhenRefresh();
                // Rolls back the increment made by load-more, so the failed page is requested
                // again next time instead of being skipped.
                if (mPageNo > 1) {
                    mPageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (!alreadyAddFooter) {
                    alreadyAddFooter = true;
                    addFooter();
                }
                // The same callback serves both refresh and load-more, so both indicators are
                // stopped whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append to it. Paging stops once the adapter's item
     * count equals totalRecord. For example, with 45 records and 20 rows per page, the counts go
     * 20, 40, 45, and the third page ends load-more.
     */
    private void dispatchQueryResults(List<TM> tms, int totalRecord) {
        hideNull();
        if (mPageNo == 1) {
            tmMallAdapter.setNewData(tms);
            if (tmMallAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            tmMallAdapter.addData(tms);
            tmMallAdapter.notifyDataSetChanged();
            if (tmMallAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Only a first-page load shows the empty view and hides the count. On later pages the rows
     * already loaded stay visible.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull(R.drawable.empty_pic_nodate, "暂无数据");
            tvSearchQuantity.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the count sentence and colours the occurrence of the number with ts_txt. For 45
     * results, the "45" inside "已为您找到45个结果" is highlighted.
     */
    private void showResultCount(int totalCount) {
        String result = "已为您找到" + totalCount + "个结果";
        StringChangeColorUtils stringChangeColorUtils =
                new StringChangeColorUtils(getApplication(), result, String.valueOf(totalCount),
                        R.color.ts_txt).fillColor();
        tvSearchQuantity.setText(stringChangeColorUtils.getResult());
        tvSearchQuantity.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the category adapter and its click handler, then requests the category list once. On
     * success it marks the first entry whose group type equals mGroupType as selected before
     * attaching the adapter, so the launch category appears highlighted. The adapter is attached
     * only on success.
     */
    private void getTrademarkGroup() {
        brandTypeAdapter = new BrandTypeAdapter();
        brandTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TMType tmType = brandTypeAdapter.getItem(i);
                if (null == tmType) return;

                // Clears every other selection so only the tapped index stays selected.
                for (int j = 0; j < brandTypes.size(); j++) {
                    if (j == i) {
                        brandTypes.get(j).setSelected(true);
                    } else {
                        brandTypes.get(j).setSelected(false);
                    }
                }

                brandTypeAdapter.notifyDataSetChanged();
                // Logs the tap with a label of the form "groupTypes-name", then stores the group
                // type so the refreshed request sends it as group_type.
                EventPresenter.sendEvent(tmType.getGroupTypes() + "-" + tmType.getName(), "商标分类");
                mGroupType = tmType.getGroupTypes();
                refresh();
            }
        });

        new TMModel().tmType("", 1, 100).execute(new JsonCallback<DataResult<TMTypeData>>() {
            @Override
            protected void onRequestSuccess(DataResult<TMTypeData> networkResult) {
                if (DataResultHelper.checkDataResultNotNull(networkResult)) {
                    brandTypes = networkResult.getData().getPage();
                    if (null != brandTypes && brandTypes.size() > 0) {
                        for (TMType type : brandTypes) {
                            if (mGroupType.equals(type.getGroupTypes())) {
                                type.setSelected(true);
                                break;
                            }
                        }
                    }
                    brandTypeAdapter.setNewData(brandTypes);
                    rvTmTypeClassify.setAdapter(brandTypeAdapter);
                }
            }
        });

    }

    /**
     * Left empty here, so this screen does nothing for the base class's group-count hook.
     */
    @Override
    protected void getGroupNum() {

    }

    /**
     * The sort cases update the sort fields before refresh, because getDataRequest reads them when
     * it builds the request.
     */
    @OnClick({R.id.all_close, R.id.tv_confirm, R.id.tv_filter, R.id.atv_kf, R.id.tv_reset, R.id.rl_price_sort, R.id.rl_time_sort, R.id.rl_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_close:
                dlDrawerLayout.closeDrawers();
                break;
            case R.id.tv_confirm:
                dlDrawerLayout.closeDrawers();
                confirm();
                break;
            case R.id.tv_filter:
                dlDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.atv_kf:
                contactKF();
                break;
            case R.id.tv_reset:
                resetParams();
                break;
            case R.id.rl_filter:
                dlDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.rl_price_sort:
                updateSortUI(true);
                refresh();
                break;
            case R.id.rl_time_sort:
                updateSortUI(false);
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the same header again flips sort_asc. Switching headers sets it to 1. For example,
     * starting from -1 with lastEnablePriceSort true, a first price tap flips to 1 (up arrow) and
     * a second tap flips back to -1 (down arrow). A time tap right after a price tap sets 1 and
     * shows the down arrow; for time, 1 pairs with the down icon. The other header is reset to
     * black with the default icon.
     */
    private void updateSortUI(boolean selectedPriceSort) {
        if (selectedPriceSort) {
            sortCol = 1;
            if (lastEnablePriceSort) {
                sort_asc = sort_asc == 1 ? -1 : 1;
                ViewUtils.setDrawableRight(this, tvPriceSort, sort_asc == 1 ? R.drawable.filte_ico_sort_up :
                        R.drawable.filte_ico_sort_down);//价格
            } else {
                sort_asc = 1;
                ViewUtils.setDrawableRight(this, tvPriceSort, R.drawable.filte_ico_sort_up);
            }
            tvPriceSort.setTextColor(getResources().getColor(R.color.ts_txt));
            tvTimeSort.setTextColor(getResources().getColor(R.color.black));
            ViewUtils.setDrawableRight(this, tvTimeSort, R.drawable.filte_ico_sort_def);
        } else {
            sortCol = -1;
            if (lastEnablePriceSort) {
                sort_asc = 1;
                ViewUtils.setDrawableRight(this, tvTimeSort, R.drawable.filte_ico_sort_down);
            } else {
                sort_asc = sort_asc == 1 ? -1 : 1;
                ViewUtils.setDrawableRight(this, tvTimeSort, sort_asc == 1 ? R.drawable.filte_ico_sort_down :
                        R.drawable.filte_ico_sort_up);
            }
            tvPriceSort.setTextColor(getResources().getColor(R.color.black));
            tvTimeSort.setTextColor(getResources().getColor(R.color.ts_txt));
            ViewUtils.setDrawableRight(this, tvPriceSort, R.drawable.filte_ico_sort_def);
        }
        lastEnablePriceSort = selectedPriceSort;
    }

    /**
     * Applies the drawer's filters. It derives the price area, copies both price inputs, clears
     * any header sort and reloads page 1.
     */
    @Override
    public void confirm() {
        generatePriceArea();

        startPrice = cetStartPrice.getText().toString();
        endPrice = cetEndPrice.getText().toString();

        resetPriceAndTimeSort();

        refresh();
    }

    /**
     * Sets lastEnablePriceSort to false, so the next price tap starts ascending (1) instead of
     * flipping, and the next time tap flips the current -1 to 1.
     */
    private void resetPriceAndTimeSort() {
        sortCol = -1;
        sort_asc = -1;
        lastEnablePriceSort = false;

        tvPriceSort.setTextColor(getResources().getColor(R.color.black));
        tvTimeSort.setTextColor(getResources().getColor(R.color.black));
        ViewUtils.setDrawableRight(this, tvPriceSort, R.drawable.filte_ico_sort_def);
        ViewUtils.setDrawableRight(this, tvTimeSort, R.drawable.filte_ico_sort_def);
    }

    /**
     * An empty box only shows a toast and keeps the previous keyword. Otherwise the text becomes
     * the new keyword, page 1 reloads and the soft keyboard is hidden.
     */
    private void query() {
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            showToast("请输入搜索内容");
        } else {
            mSearchContent = etSearch.getText().toString();
            refresh();
            PhoneUtils.hideSoftKeyboard(this, etSearch);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 2 carries a new keyword; the new text is
        // stored before refresh() because the request reads it from mSearchContent.
        if (requestCode == 1 && resultCode == 2) {
            etSearch.setText(data.getStringExtra("searchContent"));
            mSearchContent = data.getStringExtra("searchContent");
            refresh();
        }
    }

    /**
     * Enables the long-screenshot feature for this screen.
     */
    @Override
    public boolean allowTakeLongScreen() {
        return true;
    }

    /**
     * Captures the title bar and the full result list as two bitmaps and merges them into one. The
     * result is returned with the file name and a path under the external storage root.
     */
    @Override
    public LongScreen takeLongScreen() {
        Bitmap titleBitmap = LongScreenShot.getRelativeLayoutBitmap(rlTitle);
        Bitmap listBitmap = LongScreenShot.shotRecyclerView(rvResults);

        String shotFileName = "shot_screen_temp.png";
        String shotSavedPath = Environment.getExternalStorageDirectory().getPath() + "/" + shotFileName;
        Bitmap bitmap = LongScreenShot.mergeBitmap(shotFileName, shotSavedPath, titleBitmap, listBitmap);

        return new LongScreen(shotFileName, shotSavedPath, bitmap);
    }
}
