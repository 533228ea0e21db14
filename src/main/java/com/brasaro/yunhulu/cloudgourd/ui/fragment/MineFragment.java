package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.CircleImageView;
import com.brasaro.yunhulu.business.widget.alpha.AlphaButton;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CheckInfo;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.bean.EasemobConsumerInfo;
import com.brasaro.yunhulu.cloudgourd.bean.LogoffRecord;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.bean.MsgCount;
import com.brasaro.yunhulu.cloudgourd.bean.StatisticNum;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.DictInfoModel;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MineInfoModel;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.NewLoginPresenter;
import com.brasaro.yunhulu.cloudgourd.mvp.view.MineInfoView;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CameraPushMainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.EntrustActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.FeedBackActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MineInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewBuyerTradeMarkActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewTradeMarkCollectionActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryAddressSeleActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryMyActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SellOutBrandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemSettingActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMBrowserActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseLazyFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseLazyFragment implements MineInfoView {
    @BindView(R.id.ab_login)
    AlphaButton abLogin;
    @BindView(R.id.rl_vip_remind)
    RelativeLayout rlVipRemind;
    @BindView(R.id.civ_head_image)
    CircleImageView civHeadImage;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_logoff_status)
    TextView tvLogoffStatus;
    Unbinder unbinder;
    @BindView(R.id.rl_live)
    RelativeLayout mRlLive;
    private static final String TAG = MineFragment.class.getSimpleName();
    @BindView(R.id.tv_sellout_count)
    TextView tvSelloutCount;
    @BindView(R.id.tv_entrust_num)
    TextView tvEntrustNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_quote_num)
    TextView tvQuoteNum;
    @BindView(R.id.iv_msg)
    ImageView ivMsgTip;
    private int kfMsgCount;
    private int sysMsgCount;

    private NewLoginPresenter loginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // The EventBus registration made here is undone in onDestroy, together with the
        // ButterKnife unbind.
        unbinder = ButterKnife.bind(this, view);
        // 事件监听
        EventBusHelper.register(this);

        init();

        return view;
    }

    private void init() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 事件监听
        EventBusHelper.unRegister(this);
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void loadData() {
        String token = LoginHelper.getToken();

        // 获取统计信息
        OkGo.<DataResult<StatisticNum>>post(Constant.STATISTIC_NUM)
                .tag(this)
                .params("token", token)
                .execute(new JsonCallback<DataResult<StatisticNum>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<StatisticNum> response) {
                        if (DataResultHelper.checkDataResultNotNull(response)) {
                            StatisticNum statisticNum = response.getData();
                            // Appending "" turns the numeric totals into text for setText.
                            tvSelloutCount.setText(statisticNum.getMALL_SALE_TOTAL() + "");
                            tvEntrustNum.setText(statisticNum.getMALL_ENTRUST_TOTAL() + "");
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<StatisticNum> response) {
                        super.onRequestError(response);
                    }
                });

        if (TextUtils.isEmpty(token)) {     // 未登录
            abLogin.setVisibility(View.VISIBLE);
        } else {    // 已登录
            abLogin.setVisibility(View.GONE);

            // A new presenter is created on every logged-in load, and its result comes back
            // through showMineInfo.
            loginPresenter = new NewLoginPresenter(this);
            loginPresenter.getConsumerName(token);

            // 在登录状态下获取环信信息
            getEaseMobInfo(token);
            checkLogoffRecord();
            // 获取收藏
            getCollect();
        }
    }

    @OnClick({R.id.ab_login, R.id.all_sellout, R.id.all_entrust, R.id.all_quote, R.id.all_collect, R.id.rl_my_order
            , R.id.rl_address_setting, R.id.rl_my_onlineNotary, R.id.rl_system_setting, R.id.rl_feedback, R.id.iv_vip_remind_close,
            R.id.civ_head_image, R.id.iv_msg, R.id.rl_my_browse, R.id.rl_live, 2131297460})
    public void onViewClicked(View view) {
        // Every bound view, the live-room entry included, passes through this login check before
        // the switch is reached.
        if (!LoginHelper.checkLogin(getActivity())) {
            return;
        }

        switch (view.getId()) {
            case R.id.ab_login:
                LoginHelper.login(getActivity());
                break;
            case R.id.all_sellout:      // 售出
                ActivityUtils.launchActivity(getActivity(), SellOutBrandActivity.class, true);
                break;
            case R.id.all_entrust:      // 委托
                ActivityUtils.launchActivity(getActivity(), EntrustActivity.class, true);
                break;
            case R.id.all_quote:        // 报价
                ActivityUtils.launchActivity(getActivity(), NewBuyerTradeMarkActivity.class, true);
                break;
            case R.id.all_collect:      // 收藏
                ActivityUtils.launchActivity(getActivity(), NewTradeMarkCollectionActivity.class, true);
                break;
            case R.id.rl_my_order:      // 订单
                ActivityUtils.launchActivity(getActivity(), MyOrderListActivity.class, true);
                break;
            case R.id.rl_address_setting:       // 地址管理
                ActivityUtils.launchActivity(getActivity(), OnlineNotaryAddressSeleActivity.class, true);
                break;
            case R.id.rl_my_onlineNotary:       // 我的公证
                ActivityUtils.launchActivity(getActivity(), OnlineNotaryMyActivity.class, true);
                break;
            case R.id.rl_feedback:      // 意见反馈
                ActivityUtils.launchActivity(getActivity(), FeedBackActivity.class, true);
                break;
            case R.id.iv_vip_remind_close:      // 关闭会员提示
                rlVipRemind.setVisibility(View.GONE);
                break;
            case R.id.rl_system_setting:       // 系统设置
                ActivityUtils.launchActivity(getActivity(), SystemSettingActivity.class, true);
                break;
            case R.id.civ_head_image:       // 个人信息
                ActivityUtils.launchActivity(getActivity(), MineInfoActivity.class, true);
                break;
            case R.id.iv_msg:   // 消息
                ActivityUtils.launchActivity(getActivity(), MessageCenterActivity.class, true);
                break;
            case R.id.rl_my_browse:       // 浏览记录
                ActivityUtils.launchActivity(getActivity(), TMBrowserActivity.class, true);
                break;
            case R.id.rl_live:
                // Here the token is read from preferences rather than from LoginHelper.
                String token = String.valueOf(PreferencesUtils.get("token", ""));
                OkGo.<DataResult<CheckInfo>>post("https://api.trademark-app.example//live/liveInfo/checkLiveRoom")
                        .tag(this)
                        .params("token", token)
                        .execute(new JsonCallback<DataResult<CheckInfo>>() {
                            @Override
                            protected void onRequestSuccess(DataResult<CheckInfo> response) {
                                if (response != null && response.getData() != null) {
                                    CheckInfo checkInfo = response.getData();
                                    // Only a check value of 1 opens the camera push screen with
                                    // the returned room info. Any other value shows a toast. A
                                    // null response or null data does nothing.
                                    if (checkInfo.getCheck() == 1) {
                                        Log.d(TAG, "title == > " + checkInfo.getTitle());
                                        Log.d(TAG, "liveInfoId == > " + checkInfo.getLiveInfoId());
                                        CameraPushMainActivity.startAction(getActivity(), checkInfo);
                                    } else {
                                        Toast.makeText(getActivity(), "直播计划不存在，请联系管理员", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void showMineInfo(MineInfo mineInfo) {
        // 1、缓存客户基本信息
        LoginHelper.saveMineInfo(mineInfo);

        // 2、加载头像
        String headImage = mineInfo.getHeadimage();
        // An empty head-image path leaves the current image in place. A non-empty value is a path
        // appended to Constant.IMAGE_URL, and a failed load shows the default avatar.
        if (!TextUtils.isEmpty(headImage)) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(Constant.IMAGE_URL + headImage)
                    .placeholder(R.drawable.profile_pic_head_def)
                    .error(R.drawable.profile_pic_head_def)
                    .into(civHeadImage);
        }

        // 3、昵称
        if (!TextUtils.isEmpty(mineInfo.getNickname())) {
            tvNickName.setText(mineInfo.getNickname());
        } else {
            // Falls back from nickname to consumer name, and then to "-" only when the consumer
            // name is null.
            tvNickName.setText(mineInfo.getConsumername() == null ? "-" : mineInfo.getConsumername());
        }

        // 4、手机号
        String phone = mineInfo.getCellphone();
        if (!TextUtils.isEmpty(phone)) {
            // Only 11-character numbers are masked, and only when all characters are digits. For
            // example, 13812345678 becomes 138****5678. Numbers of any other length are shown
            // unchanged.
            if (phone.length() == 11) {
                phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
        } else {
            phone = "-";
        }
        tvPhone.setText(phone);
    }

    /**
     * Clears the user-specific views and zeroes both counters. showMsgCount then puts the message
     * icon back to its default image.
     */
    private void resetMineInfo() {
        tvNickName.setText("-");
        tvPhone.setText("-");
        tvLogoffStatus.setVisibility(View.GONE);
        kfMsgCount = 0;
        sysMsgCount = 0;
        showMsgCount();
        tvCollectNum.setText("-");
        tvQuoteNum.setText("-");
    }

    /**
     * 获取环信客户信息
     */
    private void getEaseMobInfo(final String token) {
        MineInfoModel model = new MineInfoModel();
        model.easeMobInfo(token, new DialogCallback<DataResult<EasemobConsumerInfo>>(getActivity()) {
            @Override
            protected void onRequestSuccess(DataResult<EasemobConsumerInfo> response) {
                // 此处替换缓存的客户环信注册信息
                if (response != null && response.getData() != null) {
                    LoginHelper.saveEaseMobInfo(response.getData());
                }
            }

            @Override
            protected boolean checkLogin() {
                return false;
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getEventCode()) {
            case 39:
                loadData();
                getSystemMessageCount();
                break;
            // resetMineInfo runs after the requests are sent, but their responses arrive later on
            // the main thread, so fresh values overwrite the "-" placeholders and zeroed counters
            // when they come in.
            case 54:
                loadData();
                getSystemMessageCount();
                resetMineInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes counts and data only while logged in. Logged-out state is left to loadData and
        // the event handler.
        if (LoginHelper.isLogin()) {
            getSystemMessageCount();
            loadData();
        }
    }


    /**
     * 注销状态查询，status 为 0 时显示注销中
     */
    private void checkLogoffRecord() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<LogoffRecord>>post("https://api.trademark-app.example/consumer/cancellation/getLastInfo")
                .tag(this)
                .params("token", token)
                .execute(new JsonCallback<DataResult<LogoffRecord>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<LogoffRecord> response) {
                        if (DataResultHelper.checkDataResultNotNull(response)) {
                            LogoffRecord logoffRecord = response.getData();
                            // Any status other than 0, as well as an empty response or an error,
                            // hides the label. This keeps a label left over from an earlier load
                            // from staying on screen.
                            if (logoffRecord.getStatus() == 0) {
                                tvLogoffStatus.setVisibility(View.VISIBLE);
                                tvLogoffStatus.setText("注销中");
                            } else if (logoffRecord.getStatus() == 2) {
                                tvLogoffStatus.setVisibility(View.GONE);
                            } else {
                                tvLogoffStatus.setVisibility(View.GONE);
                            }

                        } else {
                            tvLogoffStatus.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<LogoffRecord> response) {
                        super.onRequestError(response);
                        tvLogoffStatus.setVisibility(View.GONE);
                    }

                    @Override
                    protected boolean checkLogin() {
                        return false;
                    }
                });
    }

    /**
     * 获取未读消息数量
     */
    private void getSystemMessageCount() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Without a token no system-count request is sent and sysMsgCount keeps its previous
        // value. The chat count below is still fetched in either case.
        if (!TextUtils.isEmpty(token)) {
            OkGo.<DataResult<MsgCount>>post(Constant.SystemMessageCount)
                    .params("token", token)
                    .execute(new JsonCallback<DataResult<MsgCount>>() {
                        @Override
                        protected void onRequestSuccess(DataResult<MsgCount> response) {
                            if (DataResultHelper.checkDataResultNotNull(response)) {
                                MsgCount msgCount = response.getData();
                                // Only these two message types count towards the badge. For
                                // example, 2 + 3 gives 5 and the highlighted icon.
                                sysMsgCount = msgCount.getTYPE_4() + msgCount.getTYPE_12();
                            } else {
                                sysMsgCount = 0;
                            }
                        }

                        @Override
                        protected void onRequestError(DataResult<MsgCount> response) {
                            super.onRequestError(response);
                            sysMsgCount = 0;
                        }

                        // Both counters are refreshed by separate asynchronous requests. Each
                        // callback writes only its own field and then recomputes the icon from the
                        // sum, so the result is the same whichever request finishes last.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            showMsgCount();
                        }

                        @Override
                        protected boolean checkLogin() {
                            return false;
                        }
                    });
        }

        getChatUnreadMsgCount();
    }

    /**
     * 获取环信未读消息数
     */
    private void getChatUnreadMsgCount() {
        DictInfoModel.dictInfo("sbzrjyb01").execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> response) {
                // A non-empty dictionary list selects the EMChat unread count; an empty list, a
                // null result or a request error falls back to the KF unread count.
                if (DataResultHelper.checkDataResultNotNull(response) && !response.getData().isEmpty()) {
                    kfMsgCount = KFHelper.getEMChatUnreadMsgCount();
                } else {
                    kfMsgCount = KFHelper.getKFUnreadMsgCount();
                }
            }

            @Override
            protected void onRequestError(DataResult<List<DictInfo>> response) {
                super.onRequestError(response);
                kfMsgCount = KFHelper.getKFUnreadMsgCount();
            }

            // Runs on success and on error, so the icon is refreshed from the newly stored
            // kfMsgCount plus whatever sysMsgCount currently holds.
            @Override
            public void onFinish() {
                super.onFinish();
                showMsgCount();
            }


        });
    }

    private void getCollect() {
        final String token = String.valueOf(PreferencesUtils.get("token", ""));
        // 商标收藏
        OkGo.<DataResult<MallTM>>post(Constant.NewTradeMarkCollection)
                .tag(this)
                .params("token", token)
                .params("page", 1)
                .params("rows", 1)
                .params("name", "")
                .execute(new JsonCallback<DataResult<MallTM>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<MallTM> response) {
                        // A failed response, a null response or missing data all show "-" rather
                        // than a stale count.
                        if (response != null && response.isSucc() == true) {
                            if (response.getData() != null) {
                                int totalRecord = response.getData().getTotalRecord();
                                tvCollectNum.setText(String.valueOf(totalRecord));
                            } else {
                                tvCollectNum.setText("-");
                            }
                        } else {
                            tvCollectNum.setText("-");
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<MallTM> response) {
                        super.onRequestError(response);
                        tvCollectNum.setText("-");
                    }

                    @Override
                    protected boolean checkLogin() {
                        return false;
                    }
                });

        //买方商标报价列表
        OkGo.<DataResult<MallTM>>post(Constant.NewBuyerTrademarkList)
                .tag(this)
                .params("token", token)
                .params("page", 1)
                .params("rows", 1)
                .params("name", "")
                .execute(new JsonCallback<DataResult<MallTM>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<MallTM> response) {
                        if (response != null && response.isSucc() == true) {
                            if (response.getData() != null) {
                                int totalRecord = response.getData().getTotalRecord();
                                tvQuoteNum.setText(String.valueOf(totalRecord));
                            } else {
                                tvQuoteNum.setText("-");
                            }
                        } else {
                            tvQuoteNum.setText("-");
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<MallTM> response) {
                        super.onRequestError(response);
                        tvQuoteNum.setText("-");
                    }

                    @Override
                    protected boolean checkLogin() {
                        return false;
                    }
                });

    }

    /**
     * The highlighted icon shows when the combined count is above zero. For example, kf 0 + sys 1
     * = 1 shows profile_ico_mes.
     */
    private void showMsgCount() {
        int msgCount = kfMsgCount + sysMsgCount;
        // 展示消息
        ivMsgTip.setImageResource(msgCount > 0 ? R.drawable.profile_ico_mes : R.drawable.profile_ico_mes_def);
    }
}
