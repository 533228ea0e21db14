/*
 * Drives one live-session screen. It loads the session's state from the server, lets the host
 * start or end it, and keeps a living flag that decides what the close button, the start button
 * and the back key do. onCreate takes the session id and title from the CheckInfo extra and calls
 * showLive. createLive and endLive call showLive again after a successful reply, so the labels are
 * refreshed from the server each time. Every request goes through the model built in onCreate,
 * which onDestroy releases.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CheckInfo;
import com.brasaro.yunhulu.cloudgourd.bean.CreateLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.EndLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.ShowLiveBean;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.CameraPushMainAContract;
import com.brasaro.yunhulu.cloudgourd.mvp.model.CameraPushMainAModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

/**
 * 主播直播间：开播、查看直播数据、结束直播。推流由设备完成，本页只显示预览区
 */
public class CameraPushMainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_live_data)
    TextView tvLiveData;
    @BindView(R.id.tv_start)
    TextView tvStart;

    /**
     * Session id sent with the show and end requests; it stays null when the CheckInfo extra is
     * missing.
     */
    private String liveInfoId;
    /**
     * True after the server reports status 1 or after a successful create, and false after a
     * successful end; close, back and the start button all branch on it.
     */
    private boolean living;
    private CameraPushMainAContract.Model model;

    /**
     * The CheckInfo travels as a Serializable extra. A context that is not an Activity has no task
     * to join, so FLAG_ACTIVITY_NEW_TASK is added only in that case.
     */
    public static void startAction(Context context, CheckInfo checkInfo) {
        Intent intent = new Intent(context, CameraPushMainActivity.class);
        intent.putExtra("checkInfo", checkInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_push_main);
        ButterKnife.bind(this);
        // A missing extra leaves liveInfoId null and the layout's own title untouched, and
        // showLive still runs with the null id.
        CheckInfo checkInfo = (CheckInfo) getIntent().getSerializableExtra("checkInfo");
        if (checkInfo != null) {
            liveInfoId = checkInfo.getLiveInfoId();
            tvTitle.setText(checkInfo.getTitle());
        }
        // The model has to exist before showLive, which uses it at once.
        model = new CameraPushMainAModel();
        showLive();
    }

    private void showLive() {
        model.reqShowLive(liveInfoId, new JsonCallback<DataResult<ShowLiveBean>>() {
            @Override
            protected void onRequestSuccess(DataResult<ShowLiveBean> data) {
                // An empty reply only shows a toast; the current title, status and counts stay as
                // they were.
                if (!DataResultHelper.checkDataResultNotNull(data)) {
                    ToastUtil.shortToast(getErrorMsg(getString(R.string.live_show_fail), data));
                    return;
                }
                ShowLiveBean live = data.getData();
                tvTitle.setText(live.getTitle());
                // Status 1 counts as live and any other value shows the waiting text. Status 2
                // then overwrites that text with the end text, so these two steps must stay in
                // this order.
                setLiving(live.getStatus() == 1);
                if (live.getStatus() == 2) {
                    tvStatus.setText(R.string.live_status_end);
                }
                // View and praise counts are turned into strings and filled into the
                // live_push_data format string.
                tvLiveData.setText(getString(R.string.live_push_data, String.valueOf(live.getViewNum()),
                        String.valueOf(live.getPraiseNum())));
            }
        });
    }

    /**
     * Setting the flag only through this method keeps the status text and the start button label
     * in step with it.
     */
    private void setLiving(boolean living) {
        this.living = living;
        tvStatus.setText(living ? R.string.live_push_living : R.string.live_status_wait);
        tvStart.setText(living ? R.string.live_push_end : R.string.live_push_start);
    }

    /**
     * While living, both buttons end the session: close then finishes the screen once the end
     * succeeds, while start stays on the screen and reloads it.
     */
    @OnClick({R.id.iv_close, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (living) {
                    endLive(true);
                } else {
                    finish();
                }
                break;
            case R.id.tv_start:
                if (living) {
                    endLive(false);
                } else {
                    createLive();
                }
                break;
            default:
                break;
        }
    }

    private void createLive() {
        // No session id is sent. On success the flag is set at once, and showLive then refreshes
        // the title, status and counts; on failure the flag is left unchanged.
        model.reqCreateLive(new DialogCallback<DataResult<CreateLiveBean>>(this) {
            @Override
            protected void onRequestSuccess(DataResult<CreateLiveBean> data) {
                if (DataResultHelper.checkDataResultSucceed(data)) {
                    setLiving(true);
                    showLive();
                } else {
                    ToastUtil.shortToast(getErrorMsg(getString(R.string.live_push_start_fail), data));
                }
            }
        });
    }

    /**
     * thenFinish picks what follows a successful end: true closes the screen, as used by close and
     * back, and false returns to waiting and reloads. After a failed end the flag stays true, so
     * back and close keep retrying the end instead of leaving.
     */
    private void endLive(boolean thenFinish) {
        model.reqEndLive(liveInfoId, new DialogCallback<DataResult<EndLiveBean>>(this) {
            @Override
            protected void onRequestSuccess(DataResult<EndLiveBean> data) {
                if (!DataResultHelper.checkDataResultSucceed(data)) {
                    ToastUtil.shortToast(getErrorMsg(getString(R.string.live_push_end_fail), data));
                } else if (thenFinish) {
                    finish();
                } else {
                    setLiving(false);
                    showLive();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While living, back does not leave directly but goes through the end request first.
        if (living) {
            endLive(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the model created in onCreate after the base teardown.
        model.onDestroy();
    }
}
