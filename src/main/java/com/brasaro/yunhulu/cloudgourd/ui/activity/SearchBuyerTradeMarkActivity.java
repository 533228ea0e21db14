/*
 * Searches the user's bids page by page. initView wires a list in which pull-to-refresh restarts
 * at page 1 and load-more asks for the next page. Both go through getDataRequest, which posts the
 * token, the page, a page size of 10 and the search text. Results replace the list on page 1 or
 * are appended on later pages, and the refresh layout is told when the loaded count reaches the
 * server's total. An empty or failed answer shows the empty view on page 1 and steps the page back
 * otherwise. Searching needs non-empty text, and clearing the field reloads with an empty name.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.OnTextWatcher;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallTMSellingAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * 搜索我的出价
 */
public class SearchBuyerTradeMarkActivity extends BaseActivity {
    /**
     * Page being requested, starting at 1. Load-more raises it before the request, and
     * showEmptyWhenRefresh lowers it again when that page comes back empty or fails.
     */
    private int mPageNo = 1;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.et_search)
    EditText etSearch;
    private MallTMSellingAdapter mallTMSellingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_buyer_trade_mark);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        mallTMSellingAdapter = new MallTMSellingAdapter();
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.div_ver),
                ViewUtils.dp2px(this, 12), ViewUtils.dp2px(this, 12)));
        rvResults.setAdapter(mallTMSellingAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });
        mallTMSellingAdapter.setOnItemClickListener((adapter, view, position) -> {
            TM tm = mallTMSellingAdapter.getItem(position);
            // getItem can give null, and then the click does nothing.
            if (tm == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("tm", tm);
            ActivityUtils.launchActivity(this, MallTMDetailActivity.class, true, bundle);
        });
        etSearch.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                // Only an emptied field triggers a reload, so after clearing the search the list
                // shows results for an empty name. Typing alone sends no request.
                if (s.length() == 0) {
                    refresh();
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        refresh();
    }

    private void refresh() {
        // resetNoMoreData reopens load-more that an earlier last page had closed.
        mPageNo = 1;
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    private void getDataRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<MallTM>>post(Constant.NewBuyerTrademarkList)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("name", etSearch.getText().toString())
                .execute(new DialogCallback<DataResult<MallTM>>(this, mPageNo == 1) {
                    @Override
                    protected void onRequestSuccess(DataResult<MallTM> result) {
                        if (result != null && result.isSucc() && result.getData() != null) {
                            List<TM> tmList = result.getData().getPage();
                            // A successful answer with no items is treated like a failure: the
                            // empty view appears on page 1, and the page is stepped back
                            // otherwise.
                            if (tmList == null || tmList.isEmpty()) {
                                showEmptyWhenRefresh();
                            } else {
                                hideNull();
                                dispatchQueryResults(tmList, result.getData().getTotalRecord());
                            }
                        } else {
                            showEmptyWhenRefresh();
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<MallTM> result) {
                        super.onRequestError(result);
                        showEmptyWhenRefresh();
                    }

                    // Runs after success or error, so both spinners stop whichever action started
                    // the request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Compares totalRecord with the adapter's item count to detect the last page. With 23 records
     * and 10 per page, page 1 gives 10, page 2 gives 20 and page 3 gives 23. That equals the
     * total, so load-more is closed.
     */
    private void dispatchQueryResults(List<TM> list, int totalRecord) {
        if (mPageNo == 1) {
            mallTMSellingAdapter.setNewData(list);
            // On refresh, a first page that already holds every record closes further loading at
            // once, for example 7 items out of 7.
            if (mallTMSellingAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            mallTMSellingAdapter.addData(list);
            mallTMSellingAdapter.notifyDataSetChanged();
            if (mallTMSellingAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            // Passing null clears the list before the empty view appears.
            mallTMSellingAdapter.setNewData(null);
            showNull(R.drawable.empty_pic_offer, "暂无相关出价");
        } else {
            // Stepping back means the next load-more asks for the same page again. A failed page 3
            // resets to 2, and the next load-more raises it to 3.
            mPageNo--;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                search();
                break;
        }
    }

    private void search() {
        // Empty text only shows a toast. Whitespace is not trimmed, so a lone space still
        // searches.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            showToast(R.string.search_content_null);
        } else {
            refresh();
            PhoneUtils.hideSoftKeyboard(this, etSearch);
        }
    }
}
