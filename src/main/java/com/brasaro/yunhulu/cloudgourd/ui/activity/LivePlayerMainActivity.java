/*
 * Plays a live room's stream and lets the viewer like it and send messages. onCreate reads
 * liveInfoId, status and a wait image from the intent. When status is 1 it first asks to enter the
 * room through inLive, which then always calls showLive; any other status goes to showLive
 * directly. showLive fills in the title, view count and like count, and starts the player only
 * when the room is live and has a pull URL. Likes, questions and typed messages each call the
 * server and update the view on success. onDestroy stops the player, leaves the room only if
 * entering succeeded, and cancels requests tagged with this activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ChatQuestionBean;
import com.brasaro.yunhulu.cloudgourd.bean.InLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.OutLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.ShowLiveBean;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.LivePlayerMainAContract;
import com.brasaro.yunhulu.cloudgourd.mvp.model.LivePlayerMainAModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.widget.pop.PopupInput;
import com.brasaro.yunhulu.cloudgourd.widget.pop.PopupSelector;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

import java.util.Collections;
import java.util.Map;

/**
 * 观看直播：进入直播间、播放、点赞、提问与留言，离开时退出直播间
 */
public class LivePlayerMainActivity extends BaseActivity {

    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_wait)
    ImageView ivWait;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_view_num)
    TextView tvViewNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    private String liveInfoId;
    private int status;
    /**
     * True only after reqInLive succeeded. onDestroy uses it to decide whether to send reqOutLive,
     * so a failed entry never sends a leave request.
     */
    private boolean inRoom;
    private LivePlayerMainAContract.Model model;
    /**
     * Created only in startPlay, so it stays null when the room is not live, and onDestroy must
     * check it.
     */
    private V2TXLivePlayerImpl livePlayer;
    private PopupInput popupInput;
    private PopupSelector<ChatQuestionBean> questionSelector;
    private BaseQuickAdapter<String, BaseViewHolder> msgAdapter;

    /**
     * waitUrl may be empty, in which case no placeholder image is loaded. Android requires
     * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, for example an application or
     * service context.
     */
    public static void startAction(Context context, String liveInfoId, int status, String waitUrl) {
        Intent intent = new Intent(context, LivePlayerMainActivity.class);
        intent.putExtra("liveInfoId", liveInfoId);
        intent.putExtra("status", status);
        intent.putExtra("waitUrl", waitUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player_main);
        ButterKnife.bind(this);
        liveInfoId = getIntent().getStringExtra("liveInfoId");
        status = getIntent().getIntExtra("status", 0);
        String waitUrl = getIntent().getStringExtra("waitUrl");
        if (!TextUtils.isEmpty(waitUrl)) {
            Glide.with(this).load(waitUrl).into(ivWait);
        }
        // Each message is a plain string shown in tv_msg. The list only grows with messages this
        // viewer sent successfully.
        msgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_msg) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_msg, item);
            }
        };
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        rvMsg.setAdapter(msgAdapter);
        model = new LivePlayerMainAModel();
        // Status 1 means entry is requested first. Any other value skips entering and leaves
        // inRoom false.
        if (status == 1) {
            inLive();
        } else {
            showLive();
        }
    }

    private void inLive() {
        model.reqInLive(liveInfoId, new JsonCallback<DataResult<InLiveBean>>() {
            @Override
            protected void onRequestSuccess(DataResult<InLiveBean> data) {
                // A failed entry only shows a toast. showLive still runs, so the page still
                // displays the room's info.
                inRoom = DataResultHelper.checkDataResultSucceed(data);
                if (!inRoom) {
                    ToastUtil.shortToast(getErrorMsg(getString(R.string.live_in_fail), data));
                }
                showLive();
            }
        });
    }

    private void showLive() {
        model.reqShowLive(liveInfoId, new JsonCallback<DataResult<ShowLiveBean>>() {
            @Override
            protected void onRequestSuccess(DataResult<ShowLiveBean> data) {
                if (!DataResultHelper.checkDataResultNotNull(data)) {
                    ToastUtil.shortToast(getErrorMsg(getString(R.string.live_show_fail), data));
                    return;
                }
                ShowLiveBean live = data.getData();
                // The server's status replaces the intent value: 1 plays, 2 shows the ended text,
                // and any other value shows the waiting text. Status 1 with an empty pull URL also
                // falls to the else branch, where it shows the waiting text.
                status = live.getStatus();
                tvTitle.setText(live.getTitle());
                tvViewNum.setText(getString(R.string.live_view_num, String.valueOf(live.getViewNum())));
                tvPraise.setText(String.valueOf(live.getPraiseNum()));
                if (status == 1 && !TextUtils.isEmpty(live.getPullUrl())) {
                    startPlay(live.getPullUrl());
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(status == 2 ? R.string.live_status_end : R.string.live_status_wait);
                }
            }
        });
    }

    /**
     * Builds a new player bound to videoView with no rotation and fill mode, starts the URL, then
     * hides the wait image and the status text.
     */
    private void startPlay(String url) {
        livePlayer = new V2TXLivePlayerImpl(this);
        livePlayer.setCacheParams(1, 5);
        livePlayer.setRenderView(videoView);
        livePlayer.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);
        livePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
        livePlayer.startPlay(url);
        ivWait.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_close, R.id.ll_praise, R.id.tv_question, R.id.tv_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_praise:
                addPraise();
                break;
            case R.id.tv_question:
                // The selector is built once and reused. Picking a question dismisses it and sends
                // the question's content as a normal message.
                if (questionSelector == null) {
                    questionSelector = new PopupSelector<ChatQuestionBean>(this) {
                        @Override
                        protected void onSelected(ChatQuestionBean item) {
                            dismiss();
                            sendMessage(item.getContent());
                        }

                        @Override
                        protected String optionTitle(ChatQuestionBean item, int position) {
                            // Options are numbered from 1, so position 0 with content "Hi" becomes
                            // "1. Hi".
                            return (position + 1) + ". " + item.getContent();
                        }
                    };
                }
                questionSelector.showQuestionList(liveInfoId, view);
                break;
            case R.id.tv_input:
                if (popupInput == null) {
                    // Blank or whitespace-only input is ignored and the popup stays open.
                    // Otherwise the field is cleared before sending, so a reopened popup starts
                    // empty.
                    popupInput = new PopupInput(this, (etInput, popup) -> {
                        String content = etInput.getText().toString().trim();
                        if (!TextUtils.isEmpty(content)) {
                            etInput.setText("");
                            popup.dismiss();
                            sendMessage(content);
                        }
                    });
                }
                popupInput.showPopupWindow(view);
                break;
            default:
                break;
        }
    }

    private void addPraise() {
        model.reqAddPraise(liveInfoId, Constant.SOURCE, 1, new JsonCallback<DataResult>() {
            @Override
            protected void onRequestSuccess(DataResult data) {
                // The response data is read as an untyped map. The new count is shown only when
                // praiseNum is a number, and longValue drops any fraction, so 12.0 shows as 12. A
                // success without a numeric praiseNum leaves the shown count unchanged.
                if (DataResultHelper.checkDataResultSucceed(data) && data.getData() instanceof Map) {
                    Object num = ((Map) data.getData()).get("praiseNum");
                    if (num instanceof Number) {
                        tvPraise.setText(String.valueOf(((Number) num).longValue()));
                    }
                } else {
                    ToastUtil.shortToast(getErrorMsg(getString(R.string.request_error), data));
                }
            }
        });
    }

    /**
     * 向直播间留言（提问也以留言发出）
     */
    private void sendMessage(String content) {
        // Tagged with this activity so the cancelTag call in onDestroy drops the request if it is
        // still pending. A missing token is sent as an empty string.
        OkGo.<DataResult>post(Constant.CREATE_LIVE_MESSAGE)
                .tag(this)
                .params("token", String.valueOf(PreferencesUtils.get("token", "")))
                .params("liveInfoId", liveInfoId)
                .params("content", content)
                .execute(new JsonCallback<DataResult>() {
                    @Override
                    protected void onRequestSuccess(DataResult data) {
                        if (DataResultHelper.checkDataResultSucceed(data)) {
                            // The message is appended locally only after the server accepts it.
                            // The list then scrolls to the new last index, which is the item count
                            // minus one.
                            msgAdapter.addData(Collections.singletonList(content));
                            rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
                        } else {
                            ToastUtil.shortToast(getErrorMsg(getString(R.string.request_error), data));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (livePlayer != null) {
            livePlayer.stopPlay();
        }
        // The leave request's result is ignored. It is sent only when entering succeeded.
        if (inRoom) {
            model.reqOutLive(liveInfoId, new JsonCallback<DataResult<OutLiveBean>>() {
                @Override
                protected void onRequestSuccess(DataResult<OutLiveBean> data) {
                }
            });
        }
        model.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
