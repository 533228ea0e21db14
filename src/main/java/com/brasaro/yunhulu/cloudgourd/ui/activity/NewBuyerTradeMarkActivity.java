/*
 * Shows a paged list of trademark entries from the NewBuyerTrademarkList endpoint, with
 * pull-to-refresh, automatic load-more, a tap to open an entry's detail screen, a search button
 * and a long screenshot of the title bar and list. Control runs from onCreate through initView
 * into refresh, and each refresh or load-more goes through getDataRequest, whose callback feeds
 * dispatchQueryResults or the empty view. mPageNo is the shared state: refresh sets it to 1,
 * load-more raises it before the request, and a failed request lowers it again. The success path
 * reads it to decide whether to replace or append rows and whether an empty result may show the
 * placeholder.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.utils.ss_share.LongScreenShot;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallTMSellingAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

public class NewBuyerTradeMarkActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * One-based page number sent as "page". A value of 1 also means "replace the list and allow
     * the empty placeholder".
     */
    private int mPageNo = 1;
    private MallTMSellingAdapter mallTMSellingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_purchased);
        setStatusBarColor(R.color.white);
        // Binding must come before initView, because initView uses the injected views straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mallTMSellingAdapter = new MallTMSellingAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvResults.setLayoutManager(layoutManager);
        rvResults.setNestedScrollingEnabled(false);
        // Adds a divider line in the div_ver color, with two 12dp values converted to pixels for
        // this screen's density.
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.div_ver),
                ViewUtils.dp2px(this, 12), ViewUtils.dp2px(this, 12)));

        rvResults.setAdapter(mallTMSellingAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // The page is raised before the request goes out; onRequestError lowers it again if the
        // request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });
        mallTMSellingAdapter.setOnItemClickListener((adapter, view, position) -> {
            TM tm = mallTMSellingAdapter.getItem(position);
            // A null item ends the click quietly, so the detail screen is never opened without
            // data.
            if (tm == null) return;
            Bundle bundle = new Bundle();
            // The whole TM object goes to MallTMDetailActivity as a Serializable extra under the
            // key "tm".
            bundle.putSerializable("tm", tm);
            ActivityUtils.launchActivity(this, MallTMDetailActivity.class, true, bundle);
        });
        // Loads the first page as soon as the list is set up.
        refresh();
    }


    private void refresh() {
        mPageNo = 1;
        // Without this, a "no more data" state left over from an earlier last page would keep
        // load-more switched off after the refresh.
        refreshLayout.resetNoMoreData();//刷新时，重置无新数据状态
        getDataRequest();
    }

    private void getDataRequest() {
        // String.valueOf turns whatever is stored under "token" into a string, so the parameter is
        // never a null reference.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest request = OkGo.post(Constant.NewBuyerTrademarkList)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("name", "");
        // The second constructor flag is true only for the first page, so refreshes and load-more
        // calls build the callback differently.
        request.execute(new DialogCallback<DataResult<MallTM>>(this, mPageNo == 1) {
            @Override
            protected void onRequestSuccess(DataResult<MallTM> dataResult) {
                if (dataResult != null && dataResult.isSucc() && dataResult.getData() != null) {
                    List<TM> content = dataResult.getData().getPage();
                    // The server's total record count is later compared with the adapter size to
                    // find the last page.
                    int queryNum = dataResult.getData().getTotalRecord();
                    if (content != null && !content.isEmpty()) {
                        hideNull();
                        dispatchQueryResults(content, queryNum);
                    } else {
                        // A successful reply with no rows is treated like a missing payload.
                        showEmptyWhenRefresh();
                    }
                } else {
                    showEmptyWhenRefresh();
                }
            }

            @Override
            protected void onRequestError(DataResult<MallTM> dataResult) {
                super.onRequestError(dataResult);
                showEmptyWhenRefresh();
                // Rolls back a failed load-more so the next attempt asks for the same page. For
                // example, a failed request for page 3 returns the counter to 2, and the next
                // load-more asks for page 3 again. Page 1 is never lowered.
                if (mPageNo > 1) {
                    mPageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped because the callback does not know whether a refresh
                // or a load-more started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void dispatchQueryResults(List<TM> content, int queryNum) {
        if (mPageNo == 1) {
            mallTMSellingAdapter.setNewData(content);
            // The list is complete when the row count equals the total. With 25 records, pages
            // give 10, 20 and then 25 rows, and only the third page turns further loading off.
            if (mallTMSellingAdapter.getItemCount() == queryNum) {
                refreshLayout.finishRefreshWithNoMoreData();//设置数据全部加载完毕，则状态置为"没有新数据"
            }
        } else {
            mallTMSellingAdapter.addData(content);
            // Appended pages are followed by a full redraw of the list.
            mallTMSellingAdapter.notifyDataSetChanged();
            if (mallTMSellingAdapter.getItemCount() == queryNum) {
                refreshLayout.finishLoadMoreWithNoMoreData();//设置数据全部加载完毕，则状态置为"没有新数据"
            }
        }
    }

    private void showEmptyWhenRefresh() {
        // Only the first page shows the placeholder, so an empty or failed later page leaves the
        // rows already loaded in place.
        if (mPageNo == 1) {
            showNull(R.drawable.empty_pic_offer, "暂无相关出价");
        }
    }

    @Override
    public boolean allowTakeLongScreen() {
        return true;
    }

    @Override
    public LongScreen takeLongScreen() {
        //标题和列表的截图
        Bitmap titleBm = LongScreenShot.getRelativeLayoutBitmap(rlTitle);
        Bitmap rvBm = LongScreenShot.shotRecyclerView(rvResults);
        // The merged image is written under a fixed file name at the root of external storage, so
        // each screenshot replaces the one before it.
        String outName = Environment.getExternalStorageDirectory().getPath() + "/shot_screen_temp.png";
        // Puts the title bar bitmap above the full-length list bitmap in one image, which is then
        // returned together with its name and path.
        Bitmap outBm = LongScreenShot.mergeBitmap("shot_screen_temp.png", outName, titleBm, rvBm);
        return new LongScreen("shot_screen_temp.png", outName, outBm);
    }

    @OnClick({R.id.aib_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aib_back:
                finish();
                break;
            case R.id.iv_search://搜索
                ActivityUtils.launchActivity(this, SearchBuyerTradeMarkActivity.class, true);
                break;
        }
    }
}
