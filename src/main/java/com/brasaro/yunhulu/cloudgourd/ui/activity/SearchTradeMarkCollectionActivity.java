/*
 * Lists the user's collected trade marks in a two-column grid, filtered by the text in the search
 * box, and lets each one be opened or removed from the collection. Every load goes through
 * getDataRequest, which posts the shared mPageNo and the current search text and passes the reply
 * to dispatchQueryResults or showEmptyWhenRefresh. refresh sets mPageNo to 1 before a request,
 * while load-more increments it first. Searching, clearing the box, a successful delete and events
 * 23 or 24 all lead to refresh. The activity registers with the event bus in onCreate and
 * unregisters in onDestroy.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallTMCollectAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查询已收藏商品
 */
public class SearchTradeMarkCollectionActivity extends BaseActivity {
    /**
     * Page that is being requested or was last loaded, starting at 1. Load-more increments it
     * before requesting, refresh resets it, and an empty or failed later page decrements it again.
     */
    private int mPageNo = 1;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Set up to show delete buttons with edit mode off. Its item count is compared with the
     * server's total record count to detect the last page.
     */
    private MallTMCollectAdapter mallTMCollectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_trade_mark_collection);
        // Binding must follow setContentView so the annotated views exist; init and initView then
        // use them.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        init();
        initView();
    }

    private void init() {
        // Paired with unRegister in onDestroy; until then onEvent receives posted events.
        EventBusHelper.register(this);
    }

    private void initView() {
        mallTMCollectAdapter = new MallTMCollectAdapter();
        mallTMCollectAdapter.setShowDelete(true);
        mallTMCollectAdapter.setEditMode(false);
        rvResults.setLayoutManager(new GridLayoutManager(this, 2));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this,0,1,getResources().getColor(R.color.bg_color)));
        rvResults.setAdapter(mallTMCollectAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh starts again from page 1. Load-more advances mPageNo first, so
        // getDataRequest asks for the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });
        mallTMCollectAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            // getItem may give null for a position that no longer exists, and the click is then
            // dropped.
            final TM item = mallTMCollectAdapter.getItem(position);
            if (item == null) return;
            if (view.getId() == R.id.ll_layout) {
                Intent intent = new Intent(this, MallTMDetailActivity.class);
                intent.putExtra("tm", item);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
            if (view.getId() == R.id.tv_delete) {
                // The id is sent as text in the ids parameter. The position is kept so the row can
                // be removed locally after the server reports success.
                delete(String.valueOf(item.getId()), position);
            }
        });
        //监听搜索框输入内容
        etSearch.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads the unfiltered list, because the request then sends an
                // empty name.
                if (s.length() == 0) {
                    refresh();
                }
            }
        });
        //键盘点击搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false leaves other actions
            // to their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        // First load, made once all listeners are in place.
        refresh();
    }


    /**
     * 下拉刷新
     */
    private void refresh() {
        mPageNo = 1;
        // Without this, a refresh or new search after the list was exhausted could never load
        // more.
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    private void getDataRequest() {
        // Read on every request, falling back to an empty string, so the most recently stored
        // token is sent.
        String token = String.valueOf(PreferencesUtils.get("token", ""));

        // Ten rows per page. The page number and the box's text are read when the request is
        // built, so later edits do not affect a request already sent.
        OkGo.<DataResult<MallTM>>post(Constant.NewTradeMarkCollection)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("name", etSearch.getText().toString())
                .execute(new DialogCallback<DataResult<MallTM>>(this, mPageNo == 1) {
                    @Override
                    protected void onRequestSuccess(DataResult<MallTM> result) {
                        // A null result, a failed flag or null data is treated like an empty page.
                        if (result != null && result.isSucc() && result.getData() != null) {
                            List<TM> tmList = result.getData().getPage();
                            int totalRecord = result.getData().getTotalRecord();
                            if (tmList == null || tmList.isEmpty()) {
                                showEmptyWhenRefresh();
                            } else {
                                hideNull();
                                dispatchQueryResults(tmList, totalRecord);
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

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both are finished whatever the outcome, because the same request serves
                        // pull-to-refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Page 1 replaces the list and later pages append to it. When the adapter then holds exactly
     * totalRecord items, load-more is turned off. For example, with 23 records and 10 rows per
     * page the count reaches 23 after page 3. If the count never matches the total exactly,
     * load-more stays enabled.
     */
    private void dispatchQueryResults(List<TM> list, int totalRecord) {
        if (mPageNo == 1) {
            mallTMCollectAdapter.setNewData(list);
            if (mallTMCollectAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            mallTMCollectAdapter.addData(list);
            mallTMCollectAdapter.notifyDataSetChanged();
            if (mallTMCollectAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void showEmptyWhenRefresh() {
        // The empty state is shown only for page 1. An empty or failed later page leaves the items
        // already loaded visible and is asked for again on the next load-more.
        if (mPageNo == 1) {
            showNull(R.drawable.empty_pic_collect, "暂无收藏");
        } else {
            mPageNo--;
        }
    }


    /**
     * The generated binding wraps this handler in debouncing click listeners for both icons.
     */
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
        // An empty box only shows a hint toast. Clearing the box is already handled by the text
        // watcher, which reloads.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            showToast(R.string.search_content_null);
        } else {
            refresh();
            PhoneUtils.hideSoftKeyboard(this, etSearch);
        }
    }

    //取消收藏商品
    private void delete(String know, int position) {
        // Same stored token as the list request; know is the collected item's id as text.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.DeleteTmCollection)
                .params("token", token)
                .params("ids", know)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        // A toast is shown for every success callback, including one whose result
                        // reports a failure.
                        ToastUtil.shortToast(getErrorMsg("删除成功", result));
                        if (result != null && result.isSucc()) {
                            // Event 22 is posted and the row removed locally only after the server
                            // reports success.
                            EventBusHelper.post(new Event(22));
                            mallTMCollectAdapter.remove(position);
                            // Page 1 is reloaded, so the later pages do not shift by the removed
                            // row and either the remaining rows or the empty state appear.
                            refresh();
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        ToastUtil.shortToast(getErrorMsg("删除错误", result));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Runs on the main thread, so refresh may touch views. Codes 23 and 24 reload from page 1
        // and all other codes are ignored.
        int code = event.getEventCode();
        switch (code) {
            case 23:
            case 24:
                refresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery so a destroyed activity is not refreshed.
        EventBusHelper.unRegister(this);
    }
}
