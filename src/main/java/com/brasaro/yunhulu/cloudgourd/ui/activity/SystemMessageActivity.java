/*
 * Lists system messages of type 4 in pages of 10 rows, loaded through MessageModel.annualFeeMsg.
 * Refresh and load-more share mPageNo, and an unsuccessful page on a later request lowers it
 * again. Before a later page is fetched, an unread last row sends the list back to page 1. Each
 * row can be deleted alone by storing its id in mIds and calling deleteMsg. The header button
 * clears every type-4 message, and both actions reload from page 1 on success.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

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
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.SystemMsgAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.Message;
import com.brasaro.yunhulu.cloudgourd.bean.MessageInfo;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MessageModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseActivity {

    /**
     * One-based page sent to the server; refresh sets it to 1, load-more raises it, and
     * showEmptyWhenRefresh lowers it after a failed later page.
     */
    private int mPageNo = 1;

    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;

    private SystemMsgAdapter systemMsgAdapter;
    private MessageModel messageModel;
    /**
     * Id list sent by deleteMsg; the delete click fills it with a single item's id just before
     * each call.
     */
    private String mIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);

        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        showBack();
        setMiddleTitle("系统消息");

        messageModel = new MessageModel();

        // Header button with 13-size gray text that triggers clearMsg.
        showEndBtnText("清空记录", 13, getResources().getColor(R.color.gray)
                , v -> clearMsg());

        systemMsgAdapter = new SystemMsgAdapter();
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.setAdapter(systemMsgAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            mPageNo ++;
            getDataRequest();
        });

        systemMsgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageInfo item = systemMsgAdapter.getItem(position);
            if(item == null) return;
            // Clicks are told apart by child view id: the content area goes to itemClick, the
            // delete control to deleteMsg.
            if(view.getId() == R.id.rl_content){
                itemClick(item);

            }else if(view.getId() == R.id.tv_delete) {
                mIds = "" + item.getId();
                deleteMsg();
            }
        });

        refresh();
    }

    private void refresh() {
        mPageNo = 1;
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    /**
     * The message url holds JSON text; its "parameter" member is turned to JSON text, and its
     * quotes are stripped before the comparison with "7". Invalid JSON, a non-object, or a missing
     * member throws and is caught and printed.
     */
    private void itemClick(MessageInfo messageInfo) {
        if(!TextUtils.isEmpty(messageInfo.getUrl())) {
            try {
                JsonElement element = new JsonParser().parse(messageInfo.getUrl());
                if (element != null) {
                    String parameter = element.getAsJsonObject().get("parameter").toString();
                    boolean isTab7 = "7".equals(parameter.replace("\"",""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getDataRequest() {
        // An unread last item means the list is stale, so reload from the first page
        if(mPageNo > 1 && systemMsgAdapter != null && systemMsgAdapter.getItemCount() > 0) {
            // Only the last loaded row is checked, and a readStatus of 0 triggers the reload.
            // Because refresh resets mPageNo to 1, the increment made by load-more is discarded.
            MessageInfo item = systemMsgAdapter.getItem(systemMsgAdapter.getItemCount() - 1);
            if(item != null && item.getReadStatus() == 0){
                refresh();
                return;
            }
        }
        loadData();
    }

    private void loadData() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Fixed arguments: message type 4 and 10 rows per page.
        messageModel.annualFeeMsg(token, 4, mPageNo, 10,
                new DialogCallback<DataResult<Message>>(this, mPageNo == 1) {
            @Override
            protected void onRequestSuccess(DataResult<Message> result) {
                if(result == null || !result.isSucc() || result.getData() == null){
                    showEmptyWhenRefresh();
                    return;
                }

                List<MessageInfo> data = result.getData().getRows();
                int total = result.getData().getTotal();
                if(data == null || data.isEmpty()) {
                    showEmptyWhenRefresh();
                    return;
                }
                dispatchQueryResults(data, total);
            }

            @Override
            protected void onRequestError(DataResult<Message> result) {
                super.onRequestError(result);
                // A failure on a later page lowers mPageNo through showEmptyWhenRefresh, so the
                // next load-more asks for the same page.
                showEmptyWhenRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Both indicators are closed because the callback does not know whether refresh or
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Hides the placeholder, then page 1 replaces the rows and scrolls to the top while later
     * pages append. No-more-data is set when the adapter holds exactly total rows. For example,
     * with total 23, the third page of 3 rows makes 23.
     */
    private void dispatchQueryResults(List<MessageInfo> list, int total) {
        rlNullLayout.setVisibility(View.GONE);
        if(mPageNo == 1){
            systemMsgAdapter.setNewData(list);
            rvResults.scrollToPosition(0);
            if(systemMsgAdapter.getItemCount() == total) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        }else {
            systemMsgAdapter.addData(list);
            systemMsgAdapter.notifyDataSetChanged();
            if(systemMsgAdapter.getItemCount() == total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    /**
     * For example, an empty or failed page 3 sets mPageNo back to 2, and the next load-more asks
     * for page 3 again.
     */
    private void showEmptyWhenRefresh() {
        if(mPageNo == 1){
            rlNullLayout.setVisibility(View.VISIBLE);
            tvNull.setText("暂无消息记录");
        }else {
            mPageNo--;
        }
    }

    /**
     * On success the list reloads from page 1; the toast text comes from getErrorMsg, given the
     * default message for the outcome along with the result.
     */
    private void deleteMsg() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest postRequest = OkGo.<DataResult>post(Constant.DeleteSystemMessage)
                .params("token", token)
                .params("ids", mIds)
                ;
        postRequest.execute(new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                String msg = "删除失败";
                if(result != null && result.isSucc()){
                    refresh();
                    msg = "删除成功";
                }
                ToastUtil.shortToast(SystemMessageActivity.this.getErrorMsg(msg, result));
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                ToastUtil.shortToast(R.string.request_error);
            }
        });
    }

    /**
     * Deletes all type-4 messages for the stored token and reloads only when DataResultHelper
     * reports success.
     */
    private void clearMsg() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest postRequest = OkGo.<DataResult>post("https://api.provider.example/sysMsg/deleteAll")
                .params("token", token)
                .params("type", 4)
                ;
        postRequest.execute(new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                if(DataResultHelper.checkDataResultSucceed(result)) {
                    refresh();
                }

                // The same getErrorMsg call runs whatever the outcome, with "清除成功" as the default
                // text and the result passed along.
                SystemMessageActivity.this.showToast(SystemMessageActivity.this.getErrorMsg("清除成功",  result));
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                SystemMessageActivity.this.showToast(R.string.request_error);
            }
        });
    }
}
