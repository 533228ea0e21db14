/*
 * Shows the conversation with the customer-service IM account and sends what the user types to it.
 * Each refresh reloads the whole conversation from ChatClient into the adapter and scrolls to the
 * newest message; it runs on create, after every send and on each new-message event from EventBus.
 * An "appendMsg" extra is sent once on entry, and the first message this page sends has the
 * "pageSource" extra appended to it.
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
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 在线客服会话：显示与客服的消息，发送输入内容；带入的咨询内容在进入时发出
 */
public class ChatIntentActivity extends BaseActivity {
    // 客服 IM 号
    private static final String KF_IM_ID = "kefuchannelimid_034654";

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Comes from the "pageSource" intent extra; when empty, no message gets a source appended.
     */
    private String pageSource;
    /**
     * Per page instance, so a reopened chat appends the source again to its first message.
     */
    private boolean sourceSent;
    private BaseQuickAdapter<Message, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        showBack();
        setMiddleTitle(R.string.chat_kf_title);
        pageSource = getIntent().getStringExtra("pageSource");
        adapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_chat_message) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                // A message addressed to the service account is the user's own, so it goes on the
                // right with the highlight background; everything else sits on the left in white.
                boolean mine = KF_IM_ID.equals(item.to());
                helper.setText(R.id.tv_content, item.text());
                ((LinearLayout) helper.getView(R.id.ll_message)).setGravity(mine ? Gravity.END : Gravity.START);
                helper.setBackgroundRes(R.id.tv_content, mine ? R.color.h7_vip_bg : R.color.white);
            }
        };
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);
        // Registered here and removed in onDestroy, so new-message events refresh the list only
        // while the page exists.
        EventBusHelper.register(this);
        refresh();

        String appendMsg = getIntent().getStringExtra("appendMsg");
        // The extra is sent only when it differs from the last one stored in preferences, so
        // reopening the page with the same consulting text does not send it twice; it is stored
        // before sending.
        if (!TextUtils.isEmpty(appendMsg) && !appendMsg.equals(PreferencesUtils.get(Constant.PREF_KF_APPEND_MSG, ""))) {
            PreferencesUtils.put(Constant.PREF_KF_APPEND_MSG, appendMsg);
            send(appendMsg);
        }
    }

    /**
     * Replaces the adapter's data with every message of the conversation, or an empty list when
     * the conversation does not exist yet.
     */
    private void refresh() {
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(KF_IM_ID);
        adapter.setNewData(conversation == null ? new ArrayList<>() : conversation.getAllMessages());
        if (adapter.getItemCount() > 0) {
            rvMessage.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 第一条消息带上来源页
     */
    private void send(String content) {
        String text = content;
        if (!sourceSent && !TextUtils.isEmpty(pageSource)) {
            // E.g. content "你好" with pageSource "P" sends "你好" + "P" + Constant.MSG_SUFFIX; later
            // messages are sent as typed.
            text = content + pageSource + Constant.MSG_SUFFIX;
            sourceSent = true;
        }
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(text, KF_IM_ID));
        refresh();
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        // Trimmed, so input of only spaces sends nothing and leaves the box untouched.
        String content = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            etContent.setText("");
            send(content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only CODE_NEW_MSG events reload the list; other event codes are ignored.
        if (event.getEventCode() == Event.CODE_NEW_MSG) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unRegister(this);
    }
}
