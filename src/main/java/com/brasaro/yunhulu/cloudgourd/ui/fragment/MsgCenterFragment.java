/*
 * Shows four message rows with unread counts and routes taps on them to the matching screen.
 * onResume refreshes the chat count from KFHelper directly and the other three counts through a
 * tagged network request. Both paths end in showCount, which sets a capped badge and a summary
 * line for one row. Requests are tagged with this fragment so onDestroyView can cancel them before
 * the views are unbound, and showCounts returns early if the views are already gone. The public
 * clearUnreadMsg posts a mark-all-read request and reloads the counts when it succeeds.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MsgCount;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * Message centre rows: online service chat, system messages (type 4), mall new arrivals (type 12)
 * and order progress (type 10), each with its unread count. Counts reload on every resume.
 */
public class MsgCenterFragment extends BaseFragment {
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.tv_system_message_count)
    TextView tvSystemMessageCount;
    @BindView(R.id.tv_tm_count)
    TextView tvTMMessageCount;
    @BindView(R.id.iv_system_turn)
    ImageView ivSystemTurn;
    @BindView(R.id.iv_tm_turn)
    ImageView ivTMTurn;
    @BindView(R.id.tv_tm_content)
    TextView tvTMMsgContent;
    @BindView(R.id.tv_system_message_content)
    TextView tvSystemMessage;
    @BindView(R.id.tv_order_schedule)
    TextView tvOrderSchedule;
    @BindView(R.id.iv_order_turn)
    ImageView ivOrderTurn;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; releasing it clears the bound
     * view fields.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showChatCount();
        loadMsgCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight requests tagged with this fragment, so their callbacks do not touch
        // the views that unbind clears on the next line.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @OnClick({R.id.iv_system_turn, R.id.iv_tm_turn, R.id.iv_order_turn, R.id.rl_customer_service_message,
            R.id.rl_system_message, R.id.rl_tm, R.id.rl_order_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each row and its arrow icon share a case, so tapping either one opens the same
            // screen.
            case R.id.rl_system_message:
            case R.id.iv_system_turn:
                ActivityUtils.launchActivity(getActivity(), SystemMessageActivity.class, true);
                break;
            case R.id.rl_tm:
            case R.id.iv_tm_turn:
                launchMessageList(Constant.MSG_MALL_TM);
                break;
            case R.id.rl_order_schedule:
            case R.id.iv_order_turn:
                launchMessageList(Constant.MSG_ORDER_PROCESS);
                break;
            // The chat row has no arrow case; only the whole row opens the chat.
            case R.id.rl_customer_service_message:
                KFHelper.startKF(getActivity(), R.string.msg_center);
                break;
            default:
                break;
        }
    }

    /**
     * The type extra tells MessageListActivity which list to show: MSG_MALL_TM for new arrivals or
     * MSG_ORDER_PROCESS for order progress.
     */
    private void launchMessageList(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityUtils.launchActivity(getActivity(), MessageListActivity.class, true, bundle);
    }

    /**
     * 全部消息标为已读
     */
    public void clearUnreadMsg() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.MSG_CLEAR_UNREAD)
                .tag(this)
                .params("token", token)
                .execute(new DialogCallback<DataResult>(getActivity()) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        // Counts reload only on success, but a toast built by getErrorMsg from the
                        // default text and the result appears in both cases.
                        if (DataResultHelper.checkDataResultSucceed(result)) {
                            loadMsgCount();
                        }
                        showToast(getErrorMsg("已全部标为已读", result));
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        showToast(R.string.request_error);
                    }
                });
    }

    private void loadMsgCount() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Without a token no request is sent, and all three rows show their empty state.
        if (TextUtils.isEmpty(token)) {
            showCounts(0, 0, 0);
            return;
        }
        OkGo.<DataResult<MsgCount>>post(Constant.SystemMessageCount)
                .tag(this)
                .params("token", token)
                .execute(new JsonCallback<DataResult<MsgCount>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<MsgCount> result) {
                        // If the helper rejects the result, the rows keep their previous counts.
                        if (DataResultHelper.checkDataResultNotNull(result)) {
                            MsgCount count = result.getData();
                            // The server's TYPE_4, TYPE_12 and TYPE_10 counts go to the system,
                            // new-arrival and order-progress rows, in that order.
                            showCounts(count.getTYPE_4(), count.getTYPE_12(), count.getTYPE_10());
                        }
                    }
                });
    }

    private void showCounts(int system, int tm, int order) {
        // The response can arrive after onDestroyView has cleared the bound fields; a null content
        // view means the layout is gone.
        if (tvSystemMessage == null) {
            return;
        }
        showCount(tvSystemMessageCount, tvSystemMessage, system, "暂无新的系统消息");
        showCount(tvTMMessageCount, tvTMMsgContent, tm, "暂无商标上新消息");
        showCount(tvOrderCount, tvOrderSchedule, order, "暂无订单进度消息");
    }

    private void showChatCount() {
        showCount(tvMessageCount, tvMessage, KFHelper.getKFUnreadMsgCount(), "在线客服为您解答商标交易问题");
    }

    /**
     * The badge shows only for a positive count and is capped at "99+", while the content line
     * gives the exact number. For 150 it shows "99+" and "您有150条未读消息"; for 0 or a negative count
     * the badge is hidden and emptyText is shown.
     */
    private void showCount(TextView tvCount, TextView tvContent, int count, String emptyText) {
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(count > 99 ? "99+" : String.valueOf(count));
        tvContent.setText(count > 0 ? "您有" + count + "条未读消息" : emptyText);
    }
}
