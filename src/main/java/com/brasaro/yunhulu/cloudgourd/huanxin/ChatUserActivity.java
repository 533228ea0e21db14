/*
 * One-to-one chat with the user whose id arrives in the "userId" extra, using the EMClient chat
 * manager. refresh reloads a copy of all the conversation's messages and scrolls to the last; it
 * runs on create, after each send, and when the SDK reports received or recalled messages. The
 * activity is registered as a message listener in onCreate and removed in onDestroy.
 */
package com.brasaro.yunhulu.cloudgourd.huanxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 与用户的单聊：显示会话消息，发送输入内容，收到新消息时刷新
 */
public class ChatUserActivity extends BaseActivity implements EMMessageListener {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Must be present in the intent: it names the conversation, is the send target, and convert
     * calls equals on it.
     */
    private String userId;
    private BaseQuickAdapter<EMMessage, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        showBack();
        userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        // Falls back to the user id as the title when no "userName" extra is given.
        setMiddleTitle(TextUtils.isEmpty(userName) ? userId : userName);
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_chat_message) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                // Messages addressed to the other user are the current user's own and are shown on
                // the right with the highlight background.
                boolean mine = userId.equals(item.getTo());
                // Non-text bodies show as empty bubbles rather than failing.
                helper.setText(R.id.tv_content, item.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) item.getBody()).getMessage() : "");
                ((LinearLayout) helper.getView(R.id.ll_message)).setGravity(mine ? Gravity.END : Gravity.START);
                helper.setBackgroundRes(R.id.tv_content, mine ? R.color.h7_vip_bg : R.color.white);
            }
        };
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    private void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // The messages are copied into a new list, so the adapter does not hold the conversation's
        // own list.
        adapter.setNewData(conversation == null ? new ArrayList<>() : new ArrayList<>(conversation.getAllMessages()));
        if (adapter.getItemCount() > 0) {
            rvMessage.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        String content = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            etContent.setText("");
            // Sent and shown immediately by reloading the conversation; delivery state is not
            // tracked on screen.
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, userId));
            refresh();
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Listener callbacks may arrive off the main thread, so the reload, which touches the
        // adapter and RecyclerView, is posted to the UI thread.
        runOnUiThread(this::refresh);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        runOnUiThread(this::refresh);
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removing the listener, the chat manager would keep calling into a destroyed
        // activity.
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }
}
