/*
 * Runs a paged trademark search screen: the user picks a search type, enters text and gets results
 * ten at a time in a pull-to-refresh list, with tapping a row opening the detail screen. Every
 * search, refresh, load-more or filter confirmation goes through refresh() or getDataRequest().
 * The request sends the current type, the search box text, mGroupType and mPageNo, and its
 * callback fills the adapter, updates the result count and rebuilds the 45-entry group filter list
 * from the response's group counts. A popup over that filter list lets the user pick groups, whose
 * codes are joined into mGroupType for the next request. Each keyword search is also appended to a
 * cached recent-search list, and the screen can export title, filter bar and results as one long
 * screenshot.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.model.Response;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.LongScreen;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.GroupTypeUtils;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.utils.ss_share.LongScreenShot;
import com.brasaro.yunhulu.business.widget.dragRecyclerview.utils.ACache;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.ClassifyFilterAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.QueryTMAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.FilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.GroupInfo;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTM;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTMInfo;
import com.brasaro.yunhulu.cloudgourd.bean.RecentSearchBean;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 商标搜索查询
 */
public class TMSearchEngineActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so anything
     * that touches them, including getBundle, must run after it.
     */
    @BindView(R.id.ll_vip_footer)
    LinearLayout llVipFooter;
    @BindView(R.id.tv_search_quantity)
    TextView tvSearchQuantity;
    @BindView(R.id.tv_classify_filter)
    TextView tvClassifyFilter;
    @BindView(R.id.ll_search_trademark_layout)
    LinearLayout llSearchTradeMarkLayout;
    @BindView(R.id.rl_filter_layout)
    RelativeLayout rlFilterLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_vip_layout)
    LinearLayout rlVipLayout;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_remind_footer)
    TextView tvRemindFooter;

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;

    /**
     * Mode values for mEditMode; the only assignment in this class is updataEditMode, which sets
     * the edit value.
     */
    private static final int MYLIVE_MODE_CHECK = 0; // 选择模式
    private static final int MYLIVE_MODE_EDIT = 1; // 编辑模式

    /**
     * Shared by the search-type popup and the group filter popup; it holds whichever was created
     * last, and the dismiss listeners read it when clicked, not when built.
     */
    private PopupWindow mPopupWindow;
    private QueryTMAdapter queryTMAdapter;
    private ClassifyFilterAdapter mFilterAdapter;

    //最近搜索商标
    private List<RecentSearchBean> mRecentSearchList = new ArrayList<RecentSearchBean>();
    //筛选分类数据
    private List<FilterBean> mFilterBean = new ArrayList<FilterBean>();
    /**
     * Group counts from the last response that had rows; initFilter reads it to label each group
     * with its count.
     */
    private GroupInfo mGroupInfoBean = new GroupInfo();

    //商标筛选类型（默认 商标名称）
    private String mType = "1";
    /**
     * Search text passed in by the launching screen under "searchContent"; null when the extra is
     * absent.
     */
    private String mSearchContent;
    /**
     * One-based page sent as "page": refresh() sets it to 1, load-more increments it before
     * requesting, and showEmpty() steps it back when a later page comes back empty.
     */
    private int mPageNo = 1;
    /**
     * Group codes sent as "group_types", joined with ", "; an empty string means no group filter.
     */
    private String mGroupType = "";

    private int mEditMode = MYLIVE_MODE_CHECK;
    /**
     * Tells selectAllMain whether the next tap on the select-all row selects every group or clears
     * them all.
     */
    private boolean isSelectAll = false;

    /**
     * Item taps in the filter popup are ignored unless this is true; updataEditMode sets it when
     * the popup is built.
     */
    private boolean editorStatus = false; // 开启编辑模式
    /**
     * Group codes the user has picked in the open filter popup, in tap order; mGroupType is built
     * from it.
     */
    private List<String> mStringList = new ArrayList<>();
    /**
     * Count of selected groups in the open filter popup; when it equals the list size the
     * selection counts as select-all.
     */
    private int mIndex = 0;

    /**
     * Assigned only in getBundle, so saveRecentSearch compares against the text the screen was
     * launched with, not the last text searched here.
     */
    private String mRecentSearch = ""; //最新输入的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_tm_filter);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        // getBundle runs before initView, so a launch search starts its request first; the list,
        // adapter and listeners are set up in initView before the asynchronous response arrives.
        getBundle();
        initView();
    }

    private void getBundle() {
        // getStringExtra returns null when the extra is missing, which replaces the "1" default;
        // none of the type labels in initView then match.
        mType = getIntent().getStringExtra("mType");
        mSearchContent = getIntent().getStringExtra("searchContent");
        //保存最新查询内容
        mRecentSearch = mSearchContent;

        if (!TextUtils.isEmpty(mSearchContent)) {
            etSearch.setText(mSearchContent);
            // On this launch search the box text equals mRecentSearch, so saveRecentSearch does
            // not add it to the recent list again.
            search();
        }
    }

    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("搜索");

        if (!TextUtils.isEmpty(mSearchContent))
            etSearch.setText(mSearchContent);

        // Maps the type code to its label: "1" trademark name, "2" trademark number, "3"
        // applicant; any other value keeps the layout's own text.
        if ("1".equals(mType)) {
            tvSearchType.setText(getString(R.string.trade_mark_name));
        } else if ("2".equals(mType)) {
            tvSearchType.setText(getString(R.string.trade_mark_number));
        } else if ("3".equals(mType)) {
            tvSearchType.setText(getString(R.string.proposer));
        }

        queryTMAdapter = new QueryTMAdapter();
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.div_ver), ViewUtils.dp2px(this, 12), ViewUtils.dp2px(this, 12)));
        rvResults.setAdapter(queryTMAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> refresh());
        // The page counter moves up before the request; if that page comes back empty, showEmpty
        // moves it back so the next load-more asks for the same page again.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPageNo++;
            getDataRequest();
        });

        // Passes the tapped row as "tm" with "from" set to 0 to the detail screen; a null item
        // does nothing.
        queryTMAdapter.setOnItemClickListener((adapter, view, position) -> {
            QueryTMInfo data = queryTMAdapter.getItem(position);

            if (data != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("tm", data);
                bundle.putInt("from", 0);
                ActivityUtils.launchActivity(this, TMDetailActivity.class, true, bundle);
            }
        });

        // Drawable alpha runs from 0 to 255, so 220 leaves the banner background about 86% opaque.
        rlVipLayout.getBackground().setAlpha(220);
        String vipStr = "今日查询量已达上限，" + "升级VIP" + "即可提高查询量";
        // Colours only the "升级VIP" part of the message; the same spanned result is shown in both
        // the top banner and the footer.
        StringChangeColorUtils sb = new StringChangeColorUtils(this, vipStr,
                "升级VIP", R.color.ts_txt).fillColor();
        tvRemind.setText(sb.getResult());
        tvRemindFooter.setText(sb.getResult());

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's search action; other actions fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断是否是搜索键
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void refresh() {
        mPageNo = 1;
        // A new first page re-enables load-more after an earlier search ended with
        // "no more data".
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    /**
     * A new PopupWindow is built on every tap and stored in mPopupWindow so its option listeners
     * can dismiss it; the two numbers are offsets passed on to PopupWindowUtils.
     */
    private void showTypePopupWindow() {
        View popupWindowContentView = getTypePopupWindowContentView();
        mPopupWindow = new PopupWindow(popupWindowContentView);
        PopupWindowUtils.showPopupDown(tvSearchType, mPopupWindow, this, popupWindowContentView,
                -30, 15);
    }

    /**
     * Each option changes mType and the label only; no request is made, so the new type takes
     * effect on the next search, refresh or load-more.
     */
    private View getTypePopupWindowContentView() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(this).inflate(R.layout.popup_search_type_layout, null);
        contentView.findViewById(R.id.tv_trade_mark_name).setOnClickListener(v -> {
            mType = "1";
            tvSearchType.setText(getString(R.string.trade_mark_name));
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_trade_mark_number).setOnClickListener(v -> {
            mType = "2";
            tvSearchType.setText(getString(R.string.trade_mark_number));
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_proposer).setOnClickListener(v -> {
            mType = "3";
            tvSearchType.setText(getString(R.string.proposer));
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }

    //request data
    private void getDataRequest() {
        // The token is read from preferences on every request with "" as the default;
        // String.valueOf turns whatever is stored into text.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        //查询搜索内容
        String mValue = etSearch.getText().toString();

        // need_group=1 asks the server for per-group counts, which feed the filter list; rows=10
        // is the page size that the no-more-data check counts against.
        OkGo.<DataResult<QueryTM>>post(Constant.New_SearchTradeMark)
                .params("token", token)
                .params("type", mType)
                .params("value", mValue)
                .params("need_group", 1)//是否需要分组统计
                .params("group_types", mGroupType) //筛选的商标分类，可传多个
                .params("page", mPageNo)
                .params("rows", 10)
                .execute(new DialogCallback<DataResult<QueryTM>>(this, mPageNo == 1) {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryTM> result) {

                        if (result != null && result.isSucc() && result.getData() != null) {
                            List<QueryTMInfo> datas = result.getData().getList();
                            // "all" is the total hit count; an empty value counts as 0 for the
                            // end-of-list check, and a non-numeric value makes Integer.parseInt
                            // throw.
                            String groupInfo = result.getData().getGroupInfo().getAll();

                            if (datas != null && !datas.isEmpty()) {
                                hideNull();
                                dispatchQueryResults(datas, TextUtils.isEmpty(groupInfo) ? 0 : Integer.parseInt(groupInfo));

                                //保存商标分组情况
                                mGroupInfoBean = result.getData().getGroupInfo();
                            } else {
                                showEmpty();
                            }
                            //商标搜索结果筛选分类
                            showResultCount(groupInfo);
                            initFilter();

                        } else {
                            String msg = getErrorMsg("查询失败", result);
                            showToast(msg);
                            showEmpty();
                        }

                        // The result code is checked whenever a result exists, whether the query
                        // succeeded or not.
                        if (result != null) {
                            showVIPWarningLayout(String.valueOf(result.getResCode()));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<QueryTM> result) {
                        // A failed request is handled like an empty page: a first page shows the
                        // empty view, a later page rolls the page counter back.
                        super.onRequestError(result);
                        showEmpty();
                    }

                    @Override
                    public void onError(Response<DataResult<QueryTM>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both finish calls run because this request serves both pull-to-refresh
                        // and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    //当数据为空时候执行
    private void showEmpty() {
        //如果当加载第一页就是为空的话，进行页面排版调整
        if (mPageNo == 1) {
            showNull();
            //商标搜索结果
            showResultCount("0");
            rlFilterLayout.setVisibility(View.GONE);
        } else {
            // Example: load-more raised the page from 2 to 3 and page 3 was empty, so the counter
            // returns to 2 and the next load-more asks for page 3 again.
            mPageNo--;
        }
    }


    //分发查询商标数据
    private void dispatchQueryResults(List<QueryTMInfo> datas, int groupInfo) {
        // The adapter gets the current type before binding rows, so rows follow the type this
        // response was requested with.
        queryTMAdapter.setType(mType);
        if (mPageNo == 1) {
            queryTMAdapter.setNewData(datas);
            // Example: with "all" = 25 and ten rows per page, page 1 gives 10 rows, page 2 brings
            // the list to 20 and page 3 to 25; only at 25 does load-more switch to no-more-data.
            // The check needs the count to match exactly.
            if (queryTMAdapter.getItemCount() == groupInfo) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            // Later pages are appended after the rows already shown, then the whole list is
            // redrawn.
            queryTMAdapter.addData(datas);
            queryTMAdapter.notifyDataSetChanged();
            if (queryTMAdapter.getItemCount() == groupInfo) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    //显示商标搜索结果数量
    private void showResultCount(String count) {
        // Only the number inside the sentence is coloured, for example "0" when showEmpty reports
        // no results.
        String mSearchResultsStr = "当前已为您找到" + count + "个结果";
        StringChangeColorUtils sb = new StringChangeColorUtils(getApplication(), mSearchResultsStr,
                count, R.color.ts_txt).fillColor();
        tvSearchQuantity.setText(sb.getResult());
        // Always shows the filter bar; showEmpty hides it again right after calling this for an
        // empty first page.
        rlFilterLayout.setVisibility(View.VISIBLE);
    }

    private void showVIPWarningLayout(String resCode) {
        // Only the result code "S01" gives the "search limit reached" toast; every other code is
        // ignored here.
        if ("S01".equals(resCode)) {
            ToastUtil.shortToast("搜索已达上限");
        }
    }

    @OnClick({R.id.aib_back, R.id.tv_classify_filter, R.id.tv_search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aib_back:
                finish();
                break;

            case R.id.tv_classify_filter:
                // The current filter list is written to the disk cache under "FilterList" before
                // the popup is built.
                ACache.get(this).put("FilterList", (ArrayList<FilterBean>) mFilterBean);
                showPopupWindow();
                break;
            case R.id.tv_search_type:
                showTypePopupWindow();
                break;
        }
    }

    /**
     * Empty text only shows a toast; otherwise the search is recorded, the group filter cleared
     * and page 1 requested, so a new keyword always starts with no filter.
     */
    private void search() {
        if (TextUtils.isEmpty(etSearch.getText())) {
            showToast(getString(R.string.search_content_null));
        } else {
            saveRecentSearch();
            mGroupType = "";
            refresh();
            PhoneUtils.hideSoftKeyboard(this, etSearch);
        }
    }


    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = getPopupWindowContentView();
        // Full width and focusable, so the popup takes key and outside-touch events while it is
        // shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Drawable alpha 100 of 255 makes the popup background about 39% opaque.
        contentView.getBackground().setAlpha(100);

        mPopupWindow.showAsDropDown(tvClassifyFilter);
    }

    private View getPopupWindowContentView() {
        // Opening the filter popup resets the selection count, the code list and mGroupType, so
        // confirming without tapping anything searches all groups.
        mIndex = 0;
        mGroupType = "";
        mStringList = new ArrayList<>();
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(this).inflate(R.layout.popup_classify_filter, null);

        //全选按钮
        RelativeLayout rlAll = contentView.findViewById(R.id.rl_all);
        ImageView ivAll = contentView.findViewById(R.id.iv_pitch_all);
        rlAll.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                selectAllMain(ivAll);
            }
        });

        //init Data 展示弹窗数据
        RecyclerView rvClassFilter = contentView.findViewById(R.id.rv_class_filter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassFilter.setLayoutManager(mLayoutManager);
        rvClassFilter.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.bg_color), ViewUtils.dp2px(this, 10), ViewUtils.dp2px(this, 10)));

        List<FilterBean> newList = (List<FilterBean>) ACache.get(this).getAsObject("FilterList");
        // The adapter is given mFilterBean itself; the tap handler reads the selection flag from
        // dataList and the group code from mFilterBean at the same position, so their positions
        // must line up.
        mFilterAdapter = new ClassifyFilterAdapter(TMSearchEngineActivity.this, mFilterBean, false);
        mFilterAdapter.notifyDataSetChanged();
        rvClassFilter.setAdapter(mFilterAdapter);
        // Sets editorStatus to true before any tap can reach the listener below; without it every
        // item tap would be ignored.
        updataEditMode();

        //标签按钮点击返回你选中的数据
        mFilterAdapter.setOnItemClickListener(new ClassifyFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<FilterBean> dataList) {
                // Any item tap hides the select-all tick, even one that completes the selection.
                ivAll.setVisibility(View.GONE);

                if (TMSearchEngineActivity.this.editorStatus) {
                    FilterBean filterBean = dataList.get(position);  //拿出该position 的数据
                    boolean status = filterBean.isSelect();
                    mGroupType = "";

                    if (!status) {
                        mIndex += 1;
                        filterBean.setSelect(true);

                        // Example: with 45 groups, the 45th tap on an unselected item brings
                        // mIndex to 45 and marks the popup as all selected.
                        if (mIndex == dataList.size()) {
                            isSelectAll = true;
                            ivAll.setVisibility(View.GONE);
                        }

                        mStringList.add(mFilterBean.get(position).getGroupType());
                        // List.toString gives "[03, 07]" for codes 03 and 07; stripping the
                        // brackets leaves "03, 07" as the value of group_types.
                        mGroupType = mStringList.toString().replace("[", "").replace("]", "");
                        Log.e("AddPosition", mGroupType);

                    } else {
                        filterBean.setSelect(false);
                        mIndex -= 1;
                        isSelectAll = false;
                        ivAll.setVisibility(View.GONE);

                        // Removes the first equal code, so unselecting a group drops it from the
                        // request string.
                        mStringList.remove(mFilterBean.get(position).getGroupType());
                        mGroupType = mStringList.toString().replace("[", "").replace("]", "");
                        Log.e("RemovePosition", mGroupType);
                    }
                    mFilterAdapter.notifyDataSetChanged();
                }
            }
        });


        // The blank area and Cancel only close the popup; mGroupType keeps whatever the taps set,
        // so a later pull-to-refresh or load-more still sends those groups.
        contentView.findViewById(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Confirm closes the popup and requests page 1 with the mGroupType built from the taps.
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                refresh();
            }
        });

        return contentView;
    }


    /**
     * Toggles between all selected and none selected; if the popup's adapter has not been built
     * yet, it returns without changing anything.
     */
    private void selectAllMain(ImageView ivAll) {
        if (mFilterAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            mStringList.clear();
            for (int i = 0; i < mFilterAdapter.getDataList().size(); i++) {
                mFilterAdapter.getDataList().get(i).setSelect(true);
            }
            mIndex = mFilterAdapter.getDataList().size();
            ivAll.setVisibility(View.VISIBLE);
            isSelectAll = true;

            // The codes come from mFilterBean in list order, so selecting all gives "01, 02, …,
            // 45" regardless of what was tapped earlier.
            for (int i = 0; i < mFilterBean.size(); i++) {
                mStringList.add(mFilterBean.get(i).getGroupType());
            }
            mGroupType = mStringList.toString().replace("[", "").replace("]", "");
            Log.e("SelectAll", mGroupType);

        } else {
            for (int i = 0; i < mFilterAdapter.getDataList().size(); i++) {
                mFilterAdapter.getDataList().get(i).setSelect(false);
            }
            mStringList.clear();
            mIndex = 0;
            ivAll.setVisibility(View.GONE);
            isSelectAll = false;
            // An empty list prints as "[]", which becomes "" after stripping the brackets, so the
            // next request has no group filter.
            mGroupType = mStringList.toString().replace("[", "").replace("]", "");
            Log.e("SelectAll", mGroupType);
        }
        mFilterAdapter.notifyDataSetChanged();
    }

    //保存最近搜索记录
    private void saveRecentSearch() {
        // Rebuilds the list from the cache on every search, appends at most one entry and writes
        // the whole list back under the same key.
        mRecentSearchList.clear();
        ArrayList<RecentSearchBean> content = (ArrayList<RecentSearchBean>) ACache.get(this).getAsObject("TradeMarkRecentSearch");
        if (content != null) {
            mRecentSearchList.addAll(content);
        }
        // Example: launched with "abc", searching "abc" again adds nothing, while searching "xyz"
        // adds an entry with the current type, once per search.
        if (!etSearch.getText().toString().equals(mRecentSearch)) {
            mRecentSearchList.add(new RecentSearchBean(etSearch.getText().toString(), mType));
        }
        ACache.get(this).put("TradeMarkRecentSearch", (ArrayList<RecentSearchBean>) mRecentSearchList);
    }

    /**
     * Called each time the filter popup is built; both values stay set from then on.
     */
    private void updataEditMode() {
        mEditMode = MYLIVE_MODE_EDIT;
        editorStatus = true;
    }


    //筛选数据重新分dataList
    private void initFilter() {
        // Builds 45 fresh entries with codes "01" to "45", each holding the group name from
        // GroupTypeUtils and its count from mGroupInfoBean. Selection marks on the old entries are
        // dropped with them.
        mFilterBean.clear();
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("01"), StringUtils.toString(mGroupInfoBean.get_$01()), "01"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("02"), StringUtils.toString(mGroupInfoBean.get_$02()), "02"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("03"), StringUtils.toString(mGroupInfoBean.get_$03()), "03"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("04"), StringUtils.toString(mGroupInfoBean.get_$04()), "04"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("05"), StringUtils.toString(mGroupInfoBean.get_$05()), "05"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("06"), StringUtils.toString(mGroupInfoBean.get_$06()), "06"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("07"), StringUtils.toString(mGroupInfoBean.get_$07()), "07"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("08"), StringUtils.toString(mGroupInfoBean.get_$08()), "08"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("09"), StringUtils.toString(mGroupInfoBean.get_$09()), "09"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("10"), StringUtils.toString(mGroupInfoBean.get_$10()), "10"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("11"), StringUtils.toString(mGroupInfoBean.get_$11()), "11"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("12"), StringUtils.toString(mGroupInfoBean.get_$12()), "12"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("13"), StringUtils.toString(mGroupInfoBean.get_$13()), "13"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("14"), StringUtils.toString(mGroupInfoBean.get_$14()), "14"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("15"), StringUtils.toString(mGroupInfoBean.get_$15()), "15"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("16"), StringUtils.toString(mGroupInfoBean.get_$16()), "16"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("17"), StringUtils.toString(mGroupInfoBean.get_$17()), "17"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("18"), StringUtils.toString(mGroupInfoBean.get_$18()), "18"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("19"), StringUtils.toString(mGroupInfoBean.get_$19()), "19"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("20"), StringUtils.toString(mGroupInfoBean.get_$20()), "20"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("21"), StringUtils.toString(mGroupInfoBean.get_$21()), "21"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("22"), StringUtils.toString(mGroupInfoBean.get_$22()), "22"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("23"), StringUtils.toString(mGroupInfoBean.get_$23()), "23"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("24"), StringUtils.toString(mGroupInfoBean.get_$24()), "24"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("25"), StringUtils.toString(mGroupInfoBean.get_$25()), "25"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("26"), StringUtils.toString(mGroupInfoBean.get_$26()), "26"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("27"), StringUtils.toString(mGroupInfoBean.get_$27()), "27"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("28"), StringUtils.toString(mGroupInfoBean.get_$28()), "28"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("29"), StringUtils.toString(mGroupInfoBean.get_$29()), "29"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("30"), StringUtils.toString(mGroupInfoBean.get_$30()), "30"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("31"), StringUtils.toString(mGroupInfoBean.get_$31()), "31"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("32"), StringUtils.toString(mGroupInfoBean.get_$32()), "32"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("33"), StringUtils.toString(mGroupInfoBean.get_$33()), "33"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("34"), StringUtils.toString(mGroupInfoBean.get_$34()), "34"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("35"), StringUtils.toString(mGroupInfoBean.get_$35()), "35"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("36"), StringUtils.toString(mGroupInfoBean.get_$36()), "36"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("37"), StringUtils.toString(mGroupInfoBean.get_$37()), "37"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("38"), StringUtils.toString(mGroupInfoBean.get_$38()), "38"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("39"), StringUtils.toString(mGroupInfoBean.get_$39()), "39"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("40"), StringUtils.toString(mGroupInfoBean.get_$40()), "40"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("41"), StringUtils.toString(mGroupInfoBean.get_$41()), "41"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("42"), StringUtils.toString(mGroupInfoBean.get_$42()), "42"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("43"), StringUtils.toString(mGroupInfoBean.get_$43()), "43"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("44"), StringUtils.toString(mGroupInfoBean.get_$44()), "44"));
        mFilterBean.add(new FilterBean(GroupTypeUtils.getGroupType("45"), StringUtils.toString(mGroupInfoBean.get_$45()), "45"));
    }


    @Override
    public LongScreen takeLongScreen() {
        // Captures the title bar, the filter bar and the full result list, including rows scrolled
        // out of view if LongScreenShot.shotRecyclerView draws them, for merging in that order.
        Bitmap titleBitmap = LongScreenShot.getRelativeLayoutBitmap(rlTitle);
        Bitmap filterBitmap = LongScreenShot.getRelativeLayoutBitmap(rlFilterLayout);
        Bitmap listBitmap = LongScreenShot.shotRecyclerView(rvResults);

        String name = "shot_screen_temp.png";
        // The file goes in the root of external storage under a fixed name, so every capture uses
        // the same path.
        String path = Environment.getExternalStorageDirectory().getPath() + "/" + name;
        Bitmap longBitmap = LongScreenShot.mergeBitmap(name, path, titleBitmap, filterBitmap, listBitmap);

        return new LongScreen(name, path, longBitmap);
    }

    @Override
    public boolean allowTakeLongScreen() {
        return true;
    }
}
