/*
 * Shows one category of messages as a paged list, chosen by the integer "type" extra, which also
 * sets the title, the empty-state text and what tapping a row does. refresh resets to page 1 and
 * calls getDataRequest, and load-more raises mPageNo first and calls it too. loadData then fetches
 * ten rows for mPageNo, and dispatchQueryResults either replaces or appends them. All of these
 * share mPageNo, so when a later page comes back empty or fails, showEmptyWhenRefresh steps it
 * back. The end button deletes every message of the current type on the server and reloads page 1.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MessageAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.Message;
import com.brasaro.yunhulu.cloudgourd.bean.MessageInfo;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MessageModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.OrderRouter;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity {
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * Page number starting at 1 that the next loadData asks for. Load-more raises it before the
     * call, and it is lowered again when that page yields nothing.
     */
    private int mPageNo = 1;
    /**
     * Message category. It defaults to 5 when the launching intent has no "type" extra, and it is
     * sent with both the list request and the clear request.
     */
    private int type = 5;
    private MessageAdapter messageAdapter;
    private MessageModel messageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_msg);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        // init must run before initView, because initView reads type for the title and installs
        // messageAdapter on the list.
        init();
        initView();
    }

    private void init() {
        messageModel = new MessageModel();
        messageAdapter = new MessageAdapter();
        type = getIntent().getIntExtra("type", 5);
    }

    private void initView() {
        showBack();
        showEndBtnText("清空记录", 13, getResources().getColor(R.color.gray),
                view -> clearMsg());
        // A type outside this chain gets no middle title set.
        if (type == 5) {
            setMiddleTitle("年费提醒");
        } else if (type == 6) {
            setMiddleTitle("红包助手消息");
        } else if (type == 7) {
            setMiddleTitle("竞争对手监控消息");
        } else if (type == 8) {
            setMiddleTitle("领域监控消息");
        } else if (type == 9) {
            setMiddleTitle("专利管理提醒");
        } else if (type == 10) {
            setMiddleTitle("订单进度消息");
        } else if (type == 11) {
            setMiddleTitle("客户订单进度消息");
        } else if (type == 12) {
            setMiddleTitle("商标商城上新");
        } else if (type == 13) {
            setMiddleTitle("专利提醒");
        } else if (type == 15) {
            setMiddleTitle("商标管理提醒");
        } else if (type == 17) {
            setMiddleTitle("订单未申报提醒");
        }
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.setAdapter(messageAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh always starts again from page 1.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            MessageListActivity.this.refresh();
        });
        // The increment comes before the request so that loadData asks for the next page.
        // showEmptyWhenRefresh undoes it if that page is empty or fails.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            MessageListActivity.this.mPageNo++;
            MessageListActivity.this.getDataRequest();
        });
        // Every tap on a non-null row ends with finish(), even for types whose branch does
        // nothing.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageInfo info = messageAdapter.getItem(position);
            if (info == null) {
                return;
            }
            if (type == 5 || type == 6 || type == 7 || type == 8 || type == 9) {

            } else if (type == 10) {
                // For order-progress rows the url field holds a JSON object, and nothing opens
                // unless both "parameter" and "parameter2" are present. String.valueOf on a
                // JsonElement gives JSON text, so a string value keeps its quotes and replaceAll
                // strips them: "ab" becomes ab. parameter2 is passed before parameter.
                if(!TextUtils.isEmpty(info.getUrl())){
                    JsonElement jsonElement = new JsonParser().parse(info.getUrl());
                    if (jsonElement.getAsJsonObject().get("parameter") == null
                            || jsonElement.getAsJsonObject().get("parameter2") == null) {

                    } else {
                        OrderRouter.IntentOrderDetail(MessageListActivity.this, String.valueOf(jsonElement.getAsJsonObject().get("parameter2")).replaceAll("\"", ""), String.valueOf(jsonElement.getAsJsonObject().get("parameter")).replaceAll("\"", ""), 1.0, "mine");
                    }
                }
            } else if(type == 11) {
                if(!TextUtils.isEmpty(info.getUrl())){
                    JsonElement jsonElement = new JsonParser().parse(info.getUrl());
                    if (jsonElement.getAsJsonObject().get("parameter") == null
                            || jsonElement.getAsJsonObject().get("parameter2") == null) {

                    } else {
                        // Parses the same way as type 10, but opens the "customer" variant of the
                        // detail screen and passes no 1.0 argument.
                        OrderRouter.IntentOrderDetail(MessageListActivity.this, StringUtils.toString(jsonElement.getAsJsonObject().get("parameter2")).replaceAll("\"", ""), StringUtils.toString(jsonElement.getAsJsonObject().get("parameter")).replaceAll("\"", ""), "customer");
                    }
                }
            } else if(type == 12) {
                // Goes back to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, then posts Event(2) on
                // the event bus.
                ActivityUtils.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true);
                EventBusHelper.post(new Event(2));
            } else if(type == 13) {

            } else if(type == 15) {

            } else if(type == 17) {
                ActivityUtils.launchActivity(MessageListActivity.this, MyOrderListActivity.class, true);
            }
            finish();
        });

        // Starts the first page load once the adapter and listeners are in place.
        refresh();
    }

    private void refresh() {
        // resetNoMoreData lets load-more fire again after an earlier page reached the total.
        mPageNo = 1;
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    private void getDataRequest() {
        // 加载更多时, 若列表最后一条的 readStatus 为 0, 则重新刷新而不是加载下一页
        if (mPageNo > 1 && messageAdapter != null && messageAdapter.getItemCount() > 0) {
            // Example: with 20 rows shown and mPageNo raised to 3, row 19 is checked. If its
            // readStatus is 0, page 3 is never requested and page 1 is reloaded.
            MessageInfo info = messageAdapter.getItem(messageAdapter.getItemCount() - 1);
            if (info != null && (info.getReadStatus() == 0)) {
                refresh();
                return;
            }
        }
        loadData();
    }

    private void loadData() {
        // The token is read from preferences on every call, so a changed token applies from the
        // next page on.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Page size is fixed at 10. mPageNo == 1 is passed to DialogCallback, and onFinish calls
        // hideLoading only in that same case.
        messageModel.annualFeeMsg(token, type, mPageNo, 10, new DialogCallback<DataResult<Message>>(this, mPageNo == 1) {
            @Override
            protected void onRequestSuccess(DataResult<Message> result) {
                if (result != null && result.isSucc()
                        && result.getData() != null) {
                    List<MessageInfo> messageList = result.getData().getRows();
                    final int total = result.getData().getTotal();
                    // On pages after the first, an empty or failed result changes nothing on
                    // screen. showEmptyWhenRefresh shows the empty state only on page 1.
                    if (messageList == null || messageList.isEmpty()) {
                        showEmptyWhenRefresh();
                        return;
                    }
                    dispatchQueryResults(messageList, total);
                } else {
                    showEmptyWhenRefresh();
                }
            }

            @Override
            protected void onRequestError(DataResult<Message> result) {
                super.onRequestError(result);
                // A request error takes the same path as an empty result.
                showEmptyWhenRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mPageNo == 1) {
                    hideLoading();
                }
                // Both indicators are finished no matter which gesture started the request, so
                // neither one is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Expects a non-empty list, and hides the empty state because rows now exist.
     */
    private void dispatchQueryResults(List<MessageInfo> messageLsit, int total) {
        rlNullLayout.setVisibility(View.GONE);
        if(mPageNo == 1) {
            // Page 1 replaces all rows and scrolls back to the top.
            messageAdapter.setNewData(messageLsit);
            rvResults.scrollToPosition(0);
            // The end of the list is found by count equality. With a total of 23 and pages of 10,
            // the count goes 10, 20, 23, and only the third page marks no more data.
            if (messageAdapter.getItemCount() == total) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            // Later pages are appended, and notifyDataSetChanged then redraws the whole list.
            messageAdapter.addData(messageLsit);
            messageAdapter.notifyDataSetChanged();
            if (messageAdapter.getItemCount() == total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * The empty state only shows on page 1. A later page that comes back empty or fails keeps the
     * rows already shown and steps the page number back, so the next load-more asks for it again.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo > 1) {
            mPageNo--;
        } else if (mPageNo == 1) {
            rlNullLayout.setVisibility(View.VISIBLE);
            // The empty-state text uses the same type values as the title. Any other type keeps
            // whatever text tvNull already has.
            if(type == 5) {
                tvNull.setText("没有最新的年费提醒消息");
            } else if(type == 6) {
                tvNull.setText("没有最新的红包提醒消息");
            } else if(type == 7) {
               tvNull.setText("没有最新的竞争对手消息");
            } else if(type == 8) {
                tvNull.setText("没有最新的领域监控消息");
            } else if(type == 9){
                tvNull.setText("没有最新的专利管理提醒消息");
            } else if(type == 10) {
                tvNull.setText("没有最新的订单进度消息");
            } else if(type == 11){
                tvNull.setText("没有最新的客户订单进度消息");
            } else if(type == 12){
                tvNull.setText("暂无消息");
            } else if(type == 13){
                tvNull.setText("暂无消息");
            } else if(type == 15){
                tvNull.setText("没有最新的商标管理提醒消息");
            } else if(type == 17) {
                tvNull.setText("没有最新的订单未申报消息");
            }
        }
    }

    private void clearMsg() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Deletes all messages of this type on the server for the stored token.
        OkGo.<DataResult>post("https://api.sample-host.example/sysMsg/deleteAll")
                .params("token", token)
                .params("type", type)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        // Only a successful result reloads page 1. The toast below appears on
                        // success and failure alike, with text from getErrorMsg given the success
                        // message and the result.
                        if (DataResultHelper.checkDataResultSucceed(result)) {
                            refresh();
                        }
                        showToast(getErrorMsg("清除成功", result));
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        showToast(R.string.request_error);
                    }
                });
    }
}
