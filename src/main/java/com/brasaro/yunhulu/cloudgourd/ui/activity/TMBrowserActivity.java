/*
 * Shows the user's trademark browsing history as a two-column grid grouped under key headers. Data
 * loads 12 rows per page, with pull-to-refresh and auto load-more. The first element of each page
 * is re-read with Gson as a map from key string to trademark list. Its entries are merged into
 * allMapData, the keys are sorted in descending numeric order, and a flat list of header and item
 * TM objects replaces the adapter data. mPageNo is shared state: refresh sets it to 1, load-more
 * raises it, and an empty or failed later page lowers it again.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MineBrowseAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MineBrowseData;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TMBrowserActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;

    private MineBrowseAdapter mineBrowseAdapter;

    /**
     * Collects the items of every loaded page by key across load-more calls. It is cleared only
     * when a response is dispatched while mPageNo is 1.
     */
    private Map<String, List<TM>> allMapData = new HashMap<>();
    /**
     * One-based page index sent as the "page" parameter.
     */
    private int mPageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_tm_browse);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        setMiddleTitle(R.string.mine_browse);
        showBack();
        mineBrowseAdapter = new MineBrowseAdapter(R.layout.item_tm_collect, R.layout.item_browse_head, null);
        rvResults.setLayoutManager(new GridLayoutManager(this, 2));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 1
                , getResources().getColor(R.color.bg_color)));
        rvResults.setAdapter(mineBrowseAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // The page is raised before the request, so getDataRequest asks for the next page.
        // showEmptyWhenRefresh lowers it again if that page brings nothing.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });

        mineBrowseAdapter.setOnItemClickListener((adapter, view, position) -> {
            TM item = mineBrowseAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // Header rows ignore clicks. An item row passes its TM to the detail screen under the
            // extra "tm".
            if (!item.isHeader) {
                ActivityUtils.launchActivity(this, MallTMDetailActivity.class, true, "tm", item);
            }
        });


        // Loads the first page as soon as the screen opens.
        refresh();
    }


    private void refresh() {
        mPageNo = 1;
        // The no-more-data state is reset only on refresh.
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }


    private void getDataRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<MineBrowseData>>post("https://api.ipservice.example/mall/trademark/recordList")
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 12)
                .execute(new DialogCallback<DataResult<MineBrowseData>>(this, mPageNo == 1) {
                    @Override
                    protected void onRequestSuccess(DataResult<MineBrowseData> result) {
                        if (DataResultHelper.checkDataResultNotNull(result)) {
                            dispatchQueryResults(result);
                        } else {
                            // A reply that fails the not-null check is handled like an empty page.
                            showEmptyWhenRefresh();
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<MineBrowseData> result) {
                        super.onRequestError(result);
                        showEmptyWhenRefresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both finish calls run whatever the outcome.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 调度查询结果
     *
     * @param result 查询结果
     */
    private void dispatchQueryResults(DataResult<MineBrowseData> result) {
        // A refreshed first page replaces what was collected before
        if (mPageNo == 1) {
            allMapData.clear();
        }
        MineBrowseData resultData = result.getData();
        // Only the first element of this list is read below.
        List<Object> postList = resultData.getPage();
        if (postList.isEmpty()) {
            showEmptyWhenRefresh();
        } else {
            Gson gson = new Gson();
            // Converting to JSON and back turns the loosely typed first element into a map from
            // key string to a list of TM objects.
            String json = gson.toJson(postList.get(0));
            Map<String, List<TM>> mapData = new Gson().fromJson(json, new TypeToken<Map<String, List<TM>>>() {
            }.getType());
            if (mapData != null && !mapData.isEmpty()) {

                Set<Map.Entry<String, List<TM>>> entrySet = mapData.entrySet();
                for (Map.Entry<String, List<TM>> entry : entrySet) {
                    String key = entry.getKey();
                    List<TM> tmList = entry.getValue();
                    // A key already present gets the new page's items appended after its earlier
                    // ones, so a key split across pages stays one group.
                    if (allMapData.containsKey(key)) {
                        List<TM> tms = allMapData.get(key);
                        if (tms != null) {
                            tms.addAll(tmList);
                        }
                    } else {
                        allMapData.put(key, tmList);
                    }
                }

                Object[] objects = allMapData.keySet().toArray();
                // Keys are ordered by the integer formed after removing every '-', largest first:
                // "12-30" (1230) sorts before "9-1" (91).
                Arrays.sort(objects, (o1, o2) -> (strTimeToInt(o2) - strTimeToInt(o1)));
                if (objects == null) {
                    return;
                }
                List<TM> tmList = new ArrayList<>();
                for (Object date : objects) {
                    // Each key adds a header TM carrying the key text, followed by that key's
                    // items.
                    tmList.add(new TM(true, (String) date));
                    List<TM> tms = allMapData.get(date);
                    if (tms != null) {
                        tmList.addAll(tms);
                    }
                }
                // The whole merged list replaces the adapter data on every page, rather than being
                // appended.
                mineBrowseAdapter.setNewData(tmList);
            } else {
                showEmptyWhenRefresh();
            }
        }
    }

    /**
     * Removes every '-' and parses the rest, so "12-34" gives 1234.
     */
    private int strTimeToInt(Object time) {
        return Integer.parseInt(((String) time).replace("-", ""));
    }

    /**
     * 刷新时，如果没有数据，则显示空布局
     */
    private void showEmptyWhenRefresh() {
        // On the first page the empty layout is shown. On a later page the counter steps back, so
        // the next load-more asks for the same page again.
        if (mPageNo == 1) {
            showNull();
        } else {
            mPageNo--;
        }
    }
}
