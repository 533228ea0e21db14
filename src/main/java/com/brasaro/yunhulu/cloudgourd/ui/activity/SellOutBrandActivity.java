/*
 * Shows a paged list of trade marks put up for sale, filtered by a sale status picked from a
 * drop-down popup, and opens the detail screen for a tapped entry. refresh resets mPageNo to 1 and
 * load-more increments it; both call getDataRequest with the current saleStatus. The request's
 * callback passes results to dispatchQueryResults and, on failure, rolls back the page number.
 * Picking a status in the popup stores it, updates the label and reloads from page 1. The activity
 * also builds a long screenshot from the title bar and the list.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.LongScreen;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.utils.ss_share.LongScreenShot;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.SellOutBrandAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.StatusSelectAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.StatusBean;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品出售页面
 */
public class SellOutBrandActivity extends BaseActivity {
    /**
     * A new window is created each time the filter is opened; the option click handler dismisses
     * the current one.
     */
    private PopupWindow mPopupWindow;

    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    private SellOutBrandAdapter sellOutBrandAdapter;
    /**
     * Page that is being requested or was last loaded. Only the request callback's restorePage
     * undoes a load-more increment.
     */
    private int mPageNo = 1;


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * An empty string means no status filter ("全部"); otherwise it holds one of the codes "1" to
     * "5" set in the popup options.
     */
    private String saleStatus = "";

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellout);
        setStatusBarColor(R.color.white);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        sellOutBrandAdapter = new SellOutBrandAdapter();
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this,0,1,getResources().getColor(R.color.div_ver), ViewUtils.dp2px(this,12),ViewUtils.dp2px(this,12)));
        rvResults.setAdapter(sellOutBrandAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            // Uses the current filter, so appended pages match the rows already shown.
            getDataRequest(saleStatus);
        });
        sellOutBrandAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            final TM item = sellOutBrandAdapter.getItem(position);
            if (item == null) return;

            final Bundle extras = new Bundle();
            // The tapped item travels serialized under the key "tm", the same key the collection
            // list uses for this detail screen.
            extras.putSerializable("tm", item);
            ActivityUtils.launchActivity(this, MallTMDetailActivity.class, true, extras);
        });
        refresh();
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        mPageNo = 1;
        // Clears any no-more-data state, so a new filter or pull can load further pages.
        refreshLayout.resetNoMoreData();
        getDataRequest(saleStatus);
    }

    private void getDataRequest( String status) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Page number captured for this request, so the callback can tell whether mPageNo has
        // changed since, for example after a refresh reset it.
        final int page = mPageNo;

        OkGo.<DataResult<MallTM>>post(Constant.SELL_OUT_LIST)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("name", "")
                .params("sale_status", status)
                .execute(new DialogCallback<DataResult<MallTM>>(this, mPageNo == 1) {
                    @Override
                    protected void onRequestSuccess(DataResult<MallTM> result) {
                        if (result != null && result.isSucc() && result.getData() != null) {
                            List<TM> tmList = result.getData().getPage();
                            int totalRecord = result.getData().getTotalRecord();
                            // A non-null but empty page still goes through dispatchQueryResults,
                            // so page 1 then replaces the list with nothing.
                            if (tmList != null) {
                                hideNull();
                                dispatchQueryResults(tmList, totalRecord);
                            } else {
                                restorePage();
                            }
                        } else {
                            restorePage();
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<MallTM> result) {
                        super.onRequestError(result);
                        restorePage();
                    }

                    // Undoes a failed load-more's increment, but only if mPageNo still equals this
                    // request's page. For example, if page 3 fails while mPageNo is 3, it becomes
                    // 2 and the next load-more asks for 3 again. If a refresh has already set it
                    // to 1, it is left alone. A failed page 1 is never rolled back.
                    private void restorePage() {
                        if (page > 1 && mPageNo == page) {
                            mPageNo = page - 1;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both are finished whatever the outcome, because this request serves
                        // pull-to-refresh and load-more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    /**
     * Page 1 replaces the list and later pages append. Load-more stops once the adapter holds
     * exactly totalRecord items, for example after page 2 when 17 records exist and 10 rows come
     * per page.
     */
    private void dispatchQueryResults(List<TM> list, int totalRecord) {
        if (mPageNo == 1) {
            sellOutBrandAdapter.setNewData(list);
            if (sellOutBrandAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            sellOutBrandAdapter.addData(list);
            sellOutBrandAdapter.notifyDataSetChanged();
            if (sellOutBrandAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Shows the empty placeholder only while page 1 is current, leaving later pages' rows in
     * place.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull(R.drawable.empty_pic_offer, "暂无相关出价");
        }
    }

    @OnClick({R.id.aib_back, R.id.iv_search, R.id.ll_select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aib_back:
                finish();
                break;
            case R.id.iv_search:
                // Searching happens on a separate screen rather than by filtering this list.
                ActivityUtils.launchActivity(this, SearchBuyerTradeMarkActivity.class, true);
                break;
            case R.id.ll_select_type:
                showPopupWindow();
                break;
        }
    }



    /**
     * 创建PopupWindow
     */
    private void showPopupWindow() {
        View contentView = getPopupWindowContentView();
        // The final true makes the popup focusable, so it takes key input and the back key
        // dismisses it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An alpha of 100 out of 255 leaves the background about 39% opaque.
        contentView.getBackground().setAlpha(100);
        // Anchored directly below the filter bar.
        mPopupWindow.showAsDropDown(llSelectType);
    }

    /**
     * 设置下拉框
     */
    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_sell_tm, null);
        RecyclerView rvClassFilter = contentView.findViewById(R.id.rv_class_filter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvClassFilter.setLayoutManager(layoutManager);
        //销售状态选项
        final List<StatusBean> statusBeans = new ArrayList<>();
        StatusBean statusBean5 = new StatusBean();
        statusBean5.setSaleStatus("");
        statusBean5.setSaleStatusName("全部");
        statusBeans.add(statusBean5);
        StatusBean statusBean0 = new StatusBean();
        statusBean0.setSaleStatus("1");
        statusBean0.setSaleStatusName("审核中");
        statusBeans.add(statusBean0);
        StatusBean statusBean1 = new StatusBean();
        statusBean1.setSaleStatus("2");
        statusBean1.setSaleStatusName("上架中");
        statusBeans.add(statusBean1);
        StatusBean statusBean2 = new StatusBean();
        statusBean2.setSaleStatus("3");
        statusBean2.setSaleStatusName("交易中");
        statusBeans.add(statusBean2);
        StatusBean statusBean3 = new StatusBean();
        statusBean3.setSaleStatus("4");
        statusBean3.setSaleStatusName("已下架");
        statusBeans.add(statusBean3);
        StatusBean statusBean4= new StatusBean();
        statusBean4.setSaleStatus("5");
        statusBean4.setSaleStatusName("已售出");
        statusBeans.add(statusBean4);

        final StatusSelectAdapter statusSelectAdapter = new StatusSelectAdapter();
        statusSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final StatusBean statusBean6 = statusBeans.get(position);
                // Afterwards only the tapped option is marked selected and all the others are
                // cleared.
                for (int i = 0; i < statusBeans.size(); i++) {
                    if (position == i) {
                        statusBean6.setSelected(true);
                    } else {
                        statusBeans.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Must be set before refresh, which reads saleStatus for the request.
                saleStatus=statusBean6.getSaleStatus();
                // Page 1 because the filter changed. refresh also clears any no-more-data state
                // left by the previous filter.
                refresh();
                mPopupWindow.dismiss();
                // The label shows the chosen option's name, such as "全部" for no filter.
                tvSelectType.setText(statusBean6.getSaleStatusName());
            }
        });

        statusSelectAdapter.setNewData(statusBeans);
        rvClassFilter.setAdapter(statusSelectAdapter);

        return contentView;
    }

    @Override
    public LongScreen takeLongScreen() {
        // The title bar forms the top and the whole RecyclerView the body of the merged bitmap.
        Bitmap head = LongScreenShot.getRelativeLayoutBitmap(rlTitle);
        Bitmap body = LongScreenShot.shotRecyclerView(rvResults);

        // A fixed file name in the external storage root; it is passed both to mergeBitmap and to
        // the returned LongScreen.
        String path = Environment.getExternalStorageDirectory().getPath() + "/" + "shot_screen_temp.png";

        Bitmap shotBitmap = LongScreenShot.mergeBitmap("shot_screen_temp.png", path, head, body);
        return new LongScreen("shot_screen_temp.png", path, shotBitmap);
    }
    @Override
    public boolean allowTakeLongScreen() {
        return true;
    }
}
