/*
 * Shows the user's entrusted purchases as a paged list with pull to refresh and load more. mPageNo
 * is the shared state: refresh resets it to 1, load more increments it before getDataRequest, and
 * a failed request rolls it back. Each reply goes to dispatchQueryResults, which replaces the list
 * on page 1 and appends on later pages. That method compares the item count with the server total
 * to stop further loading. An empty or failed first page shows the empty placeholder.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * 我的委托购买
 */
public class EntrustActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;

    /**
     * Page being requested, starting at 1. The request, the reply handlers and the empty check all
     * read it, so it must match the request in flight.
     */
    private int mPageNo = 1;

    /**
     * Each row binds one TM, loading the picture from TRADE_MARK_URL plus its path with the holder
     * image shown while loading and on error.
     */
    private final BaseQuickAdapter<TM, BaseViewHolder> entrustAdapter = new BaseQuickAdapter<TM, BaseViewHolder>(R.layout.item_entrust) {
        @Override
        protected void convert(BaseViewHolder helper, TM item) {
            Glide.with(mContext).load(Constant.TRADE_MARK_URL + item.getPicUrl())
                    .placeholder(R.drawable.img_holder_item)
                    .error(R.drawable.img_holder_item)
                    .into((ImageView) helper.getView(R.id.iv_img));
            // Empty text fields show a dash. The class line shows the group type alone, or
            // type-name when a group name exists; for example 25 and 服装 give 商标分类：25-服装. A
            // createAt of zero or less shows a dash; otherwise DateUtils.formatPhpTime renders it
            // as yyyy-MM-dd.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getShowName()) ? "-" : item.getShowName())
                    .setText(R.id.tv_number, "注册号：" + (TextUtils.isEmpty(item.getTrademarkNo()) ? "-" : item.getTrademarkNo()))
                    .setText(R.id.tv_classify, "商标分类：" + item.getGroupType() + (TextUtils.isEmpty(item.getGroupName()) ? "" : "-" + item.getGroupName()))
                    .setText(R.id.tv_date, "委托时间：" + (item.getCreateAt() > 0 ? DateUtils.formatPhpTime("yyyy-MM-dd", item.getCreateAt()) : "-"))
                    .setText(R.id.tv_status, TextUtils.isEmpty(item.getStatusName()) ? "" : item.getStatusName());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        showBack();
        setMiddleTitle(R.string.entrust_list_title);
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.div_ver)));
        rvResults.setAdapter(entrustAdapter);

        // Load more can also start on its own near the end of the list; every path reaches the
        // server through mPageNo.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request so that getDataRequest sends the new number;
            // onRequestError takes it back if the request fails.
            mPageNo++;
            getDataRequest();
        });
        refresh();
    }

    private void refresh() {
        mPageNo = 1;
        // resetNoMoreData re-enables load more after an earlier page had reached the total.
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    private void getDataRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Ten rows are requested per page. The second DialogCallback argument is true only for
        // page 1.
        OkGo.<DataResult<MallTM>>post(Constant.MINE_ENTRUST_LIST)
                .tag(this)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10)
                .execute(new DialogCallback<DataResult<MallTM>>(this, mPageNo == 1) {
                    @Override
                    protected void onRequestSuccess(DataResult<MallTM> result) {
                        // Any missing level or an empty page counts as no data. On page 1 this
                        // shows the placeholder; on later pages the list stays as it is.
                        if (result == null || !result.isSucc() || result.getData() == null
                                || result.getData().getPage() == null || result.getData().getPage().isEmpty()) {
                            showEmptyWhenRefresh();
                            return;
                        }
                        hideNull();
                        dispatchQueryResults(result.getData().getPage(), result.getData().getTotalRecord());
                    }

                    @Override
                    protected void onRequestError(DataResult<MallTM> result) {
                        super.onRequestError(result);
                        showEmptyWhenRefresh();
                        // Only pages above 1 are rolled back, so retrying load more asks for the
                        // same page again; page 1 stays 1.
                        if (mPageNo > 1) {
                            mPageNo--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Example with 10 rows per page and a total of 25: page 1 sets 10 items, page 2 makes 20, and
     * page 3 makes 25. That equals the total, so the load-more no-data state is set. Equality is
     * the only stop test.
     */
    private void dispatchQueryResults(List<TM> list, int total) {
        if (mPageNo == 1) {
            entrustAdapter.setNewData(list);
            if (entrustAdapter.getItemCount() == total) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            entrustAdapter.addData(list);
            entrustAdapter.notifyDataSetChanged();
            if (entrustAdapter.getItemCount() == total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Only the first page shows the placeholder, so a failed load-more keeps the rows already
     * shown.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull(R.drawable.empty_pic_nodate, "暂无委托");
        }
    }
}
