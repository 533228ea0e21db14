/*
 * Shows the signed-in user's collected trademarks in a two-column paged grid, with
 * pull-to-refresh, load-more, tap-through to a detail screen, and an edit mode for selecting and
 * deleting items. Data flows from getDataRequest through the paged POST callback into
 * dispatchQueryResults, which replaces or appends adapter data and stops further loading once the
 * adapter holds totalRecord items. mPageNo is shared paging state: load-more increments it before
 * the request, refresh resets it to 1, and showEmptyWhenRefresh rolls it back when a later page
 * fails or comes back empty. checkTMs mirrors the selected flags on adapter items; it is rebuilt
 * by allStatusChange, toggled by clickItem and cleared by refresh and delete. EventBus
 * registration in onCreate is undone in onDestroy.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.LongScreen;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.utils.ss_share.LongScreenShot;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallTMCollectAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌商标 -- 品牌商标收藏
 */
public class NewTradeMarkCollectionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cb_choice)
    CheckBox cbChoice;
    @BindView(R.id.rl_selected_all)
    RelativeLayout rlSelectedAll;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_editor)
    RelativeLayout rlEditor;

    /**
     * A new popup is built on each confirm call; the field holds the latest one so its two buttons
     * can dismiss it.
     */
    private PopupWindow mPopupWindow;

    private MallTMCollectAdapter mallTMCollectAdapter;

    /**
     * 1-based page number sent as "page"; every request asks for 10 rows.
     */
    private int mPageNo = 1;

    /**
     * While true, tapping a row toggles its selection instead of opening the detail screen; only
     * manageClick changes it.
     */
    private boolean editMode;

    /**
     * IDs of the currently selected items, compared against the adapter count to drive the "select
     * all" box and joined by deleteMulti for batch deletion.
     */
    private List<Integer> checkTMs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_collect);
        // Binding must happen before initView, which uses rvResults, refreshLayout and cbChoice.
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
        rvResults.setLayoutManager(new GridLayoutManager(this, 2));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.bg_color)));
        rvResults.setAdapter(mallTMCollectAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // The page is advanced before the request; if that page fails or is empty,
        // showEmptyWhenRefresh steps it back so the next load-more asks for the same page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });
        mallTMCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TM item = mallTMCollectAdapter.getItem(position);
            // getItem can return null for a position outside the data, in which case the click is
            // ignored.
            if (item == null)
                return;

            if (view.getId() == R.id.ll_layout) {
                if (editMode) {
                    clickItem(item);
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("tm", item);
                    ActivityUtils.launchActivity(this,
                            MallTMDetailActivity.class, true, mBundle);
                }
            }

            if (view.getId() == R.id.cb_choice) {
                clickItem(item);
            }

            if (view.getId() == R.id.tv_delete) {
                // A single delete passes the row position so the row can be removed locally once
                // the server confirms.
                delete(String.valueOf(item.getId()), position);
            }
        });
        // First load runs after all listeners are attached.
        refresh();
    }

    /**
     * Keeps the item's selected flag and checkTMs in step: the flag is flipped and the ID is
     * removed if present, otherwise added.
     */
    private void clickItem(TM item) {
        item.setSelected(!item.isSelected());

        if (checkTMs.contains(item.getId())) {
            int index = checkTMs.indexOf(item.getId());
            // Removal uses the looked-up position; the ID itself is not handed to remove.
            checkTMs.remove(index);
        } else
            checkTMs.add(item.getId());

        // Example: 4 items loaded and all 4 selected checks the box; deselecting one leaves 3 and
        // unchecks it. Only loaded items are counted, not totalRecord.
        cbChoice.setChecked(checkTMs.size() == mallTMCollectAdapter.getItemCount());
        mallTMCollectAdapter.notifyDataSetChanged();
    }

    /**
     * Resets to page 1, clears any earlier no-more-data state so load-more works again, drops
     * selections, then requests.
     */
    private void refresh() {
        mPageNo = 1;
        refreshLayout.resetNoMoreData();
        checkTMs.clear();
        cbChoice.setChecked(false);
        getDataRequest();
    }

    private void getDataRequest() {
        // Token comes from preferences, with an empty string when none is stored.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest postRequest = OkGo.post(Constant.NewTradeMarkCollection)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10);
        // The callback is told whether this request is for page 1.
        postRequest.execute(new DialogCallback<DataResult<MallTM>>(this, mPageNo == 1) {
            @Override
            protected void onRequestSuccess(DataResult<MallTM> result) {
                // A null, unsuccessful or data-less response is treated like an empty page.
                if (result == null || !result.isSucc() || result.getData() == null) {
                    showEmptyWhenRefresh();
                    return;
                }

                List<TM> dataList = result.getData().getPage();
                int totalRecord = result.getData().getTotalRecord();
                if (dataList == null || dataList.isEmpty()) {
                    showEmptyWhenRefresh();
                } else {
                    hideNull();
                    // The manage button is shown only once some data has arrived.
                    tvManage.setVisibility(View.VISIBLE);
                    dispatchQueryResults(dataList, totalRecord);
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
                // Both indicators are finished because this callback does not record whether the
                // request came from refresh or load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Page 1 replaces the adapter contents, later pages append; paging ends once the adapter count
     * equals totalRecord. Example: totalRecord 25 with 10 rows per page gives 10, then 20, then 25
     * items, and page 3 triggers no-more-data.
     */
    private void dispatchQueryResults(List<TM> dataList, int totalRecord) {
        if (mPageNo == 1) {
            mallTMCollectAdapter.setNewData(dataList);
            if (mallTMCollectAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            mallTMCollectAdapter.addData(dataList);
            mallTMCollectAdapter.notifyDataSetChanged();

            if (mallTMCollectAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * On page 1 shows the empty placeholder; on later pages only undoes the load-more increment so
     * the list already shown stays.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull(R.drawable.empty_pic_collect, "暂无收藏");
        } else {
            mPageNo--;
        }
    }

    @OnClick({R.id.iv_back, R.id.cb_choice, R.id.tv_manage, R.id.rl_selected_all,
            R.id.iv_search, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_choice:
                // The box has already toggled itself, so every item follows its new state.
                allStatusChange(cbChoice.isChecked());
                break;
            case R.id.rl_selected_all:
                // Every item is set to the opposite of the box's current state, then the box is
                // flipped to match.
                allStatusChange(!cbChoice.isChecked());
                cbChoice.setChecked(!cbChoice.isChecked());
                break;
            case R.id.tv_manage:
                manageClick();
                break;
            case R.id.iv_search:
                ActivityUtils.launchActivity(this,
                        SearchTradeMarkCollectionActivity.class, true);
                break;
            case R.id.tv_delete:
                checkDelete();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles edit mode based on the current button text, refusing with a toast when no data is
     * loaded. Either direction ends with every selection cleared.
     */
    private void manageClick() {
        if (mallTMCollectAdapter != null &&
                (mallTMCollectAdapter.getData() == null
                        || mallTMCollectAdapter.getData().isEmpty())) {
            showToast("暂无收藏");
            return;
        }

        // The button text doubles as the mode flag: "管理" means not yet editing.
        if ("管理".equals(tvManage.getText().toString())) {
            editMode = true;
            tvManage.setText("完成");
            tvManage.setTextColor(getResources().getColor(R.color.ts_txt));
            rlEditor.setVisibility(View.VISIBLE);
        } else {
            editMode = false;
            tvManage.setText("管理");
            tvManage.setTextColor(getResources().getColor(R.color.gray_1));
            rlEditor.setVisibility(View.GONE);
        }
        // The adapter is told the mode so rows can switch their appearance.
        mallTMCollectAdapter.setEditMode(editMode);
        allStatusChange(false);
    }

    /**
     * Sets every loaded item's flag and rebuilds checkTMs to hold all their IDs when checked, or
     * none when not.
     */
    private void allStatusChange(boolean checked) {
        checkTMs.clear();
        for (TM item : mallTMCollectAdapter.getData()) {
            item.setSelected(checked);
            if (checked)
                checkTMs.add(item.getId());
        }
        mallTMCollectAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the selected IDs with commas, e.g. [3, 7, 9] builds "3,7,9," and the last comma is
     * then removed to give "3,7,9".
     */
    private void deleteMulti() {
        StringBuilder builder = new StringBuilder();
        for (Integer id : checkTMs) {
            builder.append(id).append(",");
        }

        if (builder.toString().contains(","))
            builder.deleteCharAt(builder.lastIndexOf(","));

        // -1 marks a batch delete, so delete skips local row removal and only reloads.
        delete(builder.toString(), -1);
    }

    /**
     * Shows a centred confirmation popup; confirm dismisses it and runs the batch delete, cancel
     * only dismisses.
     */
    private void confirm() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_delete_collectiion, null);

        mPopupWindow = new PopupWindow(contentView);

        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, this);

        // 确定
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                deleteMulti();
            }
        });

        // 取消
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void checkDelete() {
        // Without a selection no popup is shown, only a toast.
        if (checkTMs.size() == 0) {
            ToastUtil.shortToast("请先选择要删除的商标");
            return;
        }
        confirm();
    }

    /**
     * Position -1 reloads from page 1. Otherwise the row is removed locally, and the list then
     * reloads from page 1. Selections are cleared in both cases.
     */
    private void delete(String ids, int position) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest request = OkGo.post(Constant.DeleteTmCollection)
                .params("token", token)
                .params("ids", ids);
        // On failure the list and selection are left as they were.
        request.execute(new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                ToastUtil.shortToast(getErrorMsg("删除成功", result));

                checkTMs.clear();
                if (position != -1) {
                    // Removing the row first makes it disappear immediately while page 1 reloads.
                    mallTMCollectAdapter.remove(position);
                    refresh();
                } else {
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

    /**
     * Delivered on the main thread so refresh can touch views; event codes 22, 23 and 24 all
     * reload from page 1 and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // 收到指定事件时重新加载列表
        switch (event.getEventCode()) {
            case 22:
            case 23:
                refresh();
                break;
            case 24:
                refresh();
                break;
        }
    }

    @Override
    public boolean allowTakeLongScreen() {
        // Opts this screen into long screenshots built by takeLongScreen.
        return true;
    }

    @Override
    public LongScreen takeLongScreen() {
        Bitmap title = LongScreenShot.getRelativeLayoutBitmap(rlTitle);
        Bitmap recycler = LongScreenShot.shotRecyclerView(rvResults);
        String path = Environment.getExternalStorageDirectory().getPath() + "/shot_screen_temp.png";
        Bitmap bitmap;
        if (rlEditor.getVisibility() == View.VISIBLE)
            bitmap = LongScreenShot.mergeBitmap("shot_screen_temp.png", path,
                    title, recycler, LongScreenShot.getRelativeLayoutBitmap(rlEditor));
        else
            bitmap = LongScreenShot.mergeBitmap("shot_screen_temp.png", path, title, recycler);
        return new LongScreen("shot_screen_temp.png", path, bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super so no further events reach this finished activity.
        EventBusHelper.unRegister(this);
    }
}
