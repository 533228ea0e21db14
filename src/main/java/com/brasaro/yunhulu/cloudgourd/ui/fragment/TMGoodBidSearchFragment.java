/*
 * Shows a searchable, filterable grid of trademark listings with the good_bid flag set, fetched
 * page by page, 20 rows at a time, from a POST endpoint. Choices made in the side drawer (price
 * ranges, typed price bounds, category groups, tag, name type and mixed-name entries) are stored
 * in fields as comma-joined strings, and getDataRequest reads those fields every time it builds a
 * request. refresh goes back to page one and replaces the grid, while load-more moves to the next
 * page and appends to it, stepping the page back if the request fails. A second request fetches a
 * count for each category and rebuilds the category filter list from that result. The price and
 * time sort headers keep their own state in sortCol, sort_asc and lastEnablePriceSort.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.GroupTypeUtils;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.flowlayout.FlowLayoutManager;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.FlowCheckAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.MallFilterAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.MallTMCollectAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.bean.FilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.bean.TMGroupNum;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.DictInfoModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallTMDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseLazyFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class TMGoodBidSearchFragment extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.rv_tm_classify)
    RecyclerView rvTmClassify;
    @BindView(R.id.rv_price_area)
    RecyclerView rvPriceArea;
    @BindView(R.id.cet_startPrice)
    ClearEditText cetStartPrice;
    @BindView(R.id.cet_endPrice)
    ClearEditText cetEndPrice;
    @BindView(R.id.tv_search_quantity)
    TextView tvSearchQuantity;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.tv_time_sort)
    TextView tvTimeSort;
    @BindView(R.id.et_search)
    EditText etSearch;
    private MallTMCollectAdapter tmMallAdapter;
    private MallFilterAdapter filterAdapter;
    private FlowCheckAdapter areaAdapter;
    /**
     * Comma-joined dict values of the selected price-range chips, sent as price_status. An empty
     * string means the parameter is left out of the request.
     */
    private String priceArea = "";
    /**
     * Typed price bounds, copied from the two inputs only in confirm. Either one being non-empty
     * makes the request carry price_type=1.
     */
    private String startPrice = "";
    private String endPrice = "";
    /**
     * Comma-joined group codes of the selected category rows, built only in confirm by
     * generateGroupType.
     */
    private String mGroupType = "";
    /**
     * Comma-joined values of the selected tag chips, sent as other_group. The tag list only ever
     * holds the single entry built in initTmTag.
     */
    private String other_group = "";
    /**
     * nameType comes from the selected name-type chips' dict values. nameNum comes from the
     * selected mixed-name chips' ids, not their dict values.
     */
    private String nameType = "";
    private String nameNum = "";
    /**
     * One-based page sent as "page". It goes up on load-more, goes back down on a failed later
     * page, and is reset to 1 by refresh.
     */
    private int mPageNo = 1;
    private RelativeLayout mNullLayout;
    /**
     * Set only in query. getGroupNum sends this value, while getDataRequest reads the live text of
     * etSearch instead.
     */
    private String mSearchContent = "";//已做查询的搜索词
    @BindView(R.id.dl_drawer_layout)
    DrawerLayout dlDrawerLayout;
    /**
     * sortCol is 1 while price sorting is active and -1 otherwise. sort_asc is 1 for "ASC"; any
     * other value, including the initial -1, makes the request send "DESC".
     */
    private int sortCol = -1;
    private int sort_asc = -1;
    private int seckill;//秒杀类传值1
    /**
     * Records whether the last sort header tapped was price. It starts as true, so the first tap
     * on the time header takes the "switching from price" branch of updateSortUI.
     */
    private boolean lastEnablePriceSort = true;
    private boolean alreadyAddFooter;
    /**
     * Listing-type flags. Each one is sent only when it equals 1, and of these only good_bid is
     * ever set, in getBundle.
     */
    private int special_sale;
    private int good_bid;
    private int residual_bid;
    private int overseas_trademark;

    @BindView(R.id.rv_tm_type)
    RecyclerView rvTmType;
    @BindView(R.id.rv_tm_tag)
    RecyclerView rvTmTag;
    @BindView(R.id.rv_tm_words)
    RecyclerView rvTmWords;
    @BindView(R.id.rl_tm_words)
    RelativeLayout rlTmWords;

    private FlowCheckAdapter tmTagAdapter;//一标多类标签
    private FlowCheckAdapter tmTypeAdapter;//商标名称
    private FlowCheckAdapter tmWordsAdapter;//混合名称

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound views are used by getBundle and initView straight away, so ButterKnife.bind must
        // run before either of them.
        View inflate = inflater.inflate(R.layout.fragment_new_tm_goodbid_search, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        ButterKnife.bind(getActivity());
        setStatusBarColor(R.color.white);
        // getBundle sets good_bid before any request is built, because both getDataRequest and
        // getGroupNum only send that flag when it is 1.
        getBundle();
        initView();
        return inflate;
    }

    private void getBundle() {
        // Fixes this screen to the good_bid listing type. The refresh below reads refreshLayout,
        // which binding has already assigned at this point.
        good_bid=1;
        refresh();
    }

    private void initView() {
        // commonFilter starts its dictionary and group-count requests here, so their lists fill in
        // asynchronously after the view is returned.
        hideBottomLine();
        commonFilter();
        tvSearchQuantity.setVisibility(View.GONE);
        // The results grid has three columns and shows rows as MallTMCollectAdapter lays them out.
        tmMallAdapter = new MallTMCollectAdapter();
        rvResults.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvResults.setAdapter(tmMallAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        // Load-more asks for the next page. If that request fails, onRequestError moves mPageNo
        // back, so the same page is requested again on the next attempt.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });
        // Only taps on the ll_layout child open the detail screen, passing the tapped TM under the
        // "tm" key. A null item, for example from a stale position, is ignored.
        tmMallAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_layout:
                    TM tm = tmMallAdapter.getItem(position);
                    if (tm == null) {
                        return;
                    }
                    ActivityUtils.launchActivity(getActivity(), MallTMDetailActivity.class, true, "tm", tm);
                    break;
            }
        });
        // The keyboard search action runs query, which also refreshes the category counts. Any
        // other editor action returns false so the default handling still applies.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    query();
                    return true;
                }
                return false;
            }
        });
        refresh();
    }

    /**
     * Sets up every drawer list and sends the first category-count request. At this point
     * mSearchContent, priceArea and mGroupType are all still empty.
     */
    public void commonFilter() {
        initPriceArea();
        initTmTag();
        initTmType();
        initTmWords();
        getGroupNum();
    }


    /**
     * Price-range chips come from the "price_scope" dictionary. Each tap toggles the chip and
     * rebuilds priceArea at once, although the results only change once confirm runs refresh.
     */
    private void initPriceArea() {
        rvPriceArea.setLayoutManager(new FlowLayoutManager());
        areaAdapter = new FlowCheckAdapter();
        rvPriceArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictInfo item = areaAdapter.getItem(position);
            if (item == null) {
                return;
            }
            item.setSelected(!item.isSelected());
            areaAdapter.notifyDataSetChanged();
            generatePriceArea();
        });
        loadPriceArea();
    }

    /**
     * The tag list is built locally with one chip whose dict value is "1", so other_group is
     * either "1" or empty.
     */
    private void initTmTag() {
        List<DictInfo> tags = new ArrayList<>() ;
        tags.add(new DictInfo("1","一标多类"));

        rvTmTag.setLayoutManager(new FlowLayoutManager());
        tmTagAdapter = new FlowCheckAdapter();
        rvTmTag.setAdapter(tmTagAdapter);
        tmTagAdapter.setNewData(tags);
        tmTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictInfo item = tmTagAdapter.getItem(position);
            if (item == null) {
                return;
            }
            item.setSelected(!item.isSelected());
            tmTagAdapter.notifyDataSetChanged();
            generateTmTagChoose();
        });
    }

    /**
     * Name-type chips are loaded from dictionary "19". A tap toggles the chip and re-evaluates
     * both nameType and whether the mixed-name section is visible.
     */
    private void initTmType() {
        rvTmType.setLayoutManager(new FlowLayoutManager());
        tmTypeAdapter = new FlowCheckAdapter();
        rvTmType.setAdapter(tmTypeAdapter);
        tmTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictInfo item = tmTypeAdapter.getItem(position);
            if (item == null) {
                return;
            }
            item.setSelected(!item.isSelected());
            tmTypeAdapter.notifyDataSetChanged();
            generateTmTypeChoose();
        });
        DictInfoModel.dictInfo("19").execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> data) {
                if (DataResultHelper.checkDataResultNotNull(data)) {
                    tmTypeAdapter.setNewData(data.getData());
                }
            }
        });
    }

    /**
     * Mixed-name chips are loaded from dictionary "172". Their ids, not their dict values, end up
     * in nameNum.
     */
    private void initTmWords() {
        rvTmWords.setLayoutManager(new FlowLayoutManager());
        tmWordsAdapter = new FlowCheckAdapter();
        rvTmWords.setAdapter(tmWordsAdapter);
        tmWordsAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictInfo item = tmWordsAdapter.getItem(position);
            if (item == null) {
                return;
            }
            item.setSelected(!item.isSelected());
            tmWordsAdapter.notifyDataSetChanged();
            generateGbChoose();
        });
        DictInfoModel.dictInfo("172").execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> data) {
                if (DataResultHelper.checkDataResultNotNull(data)) {
                    tmWordsAdapter.setNewData(data.getData());
                }
            }
        });
    }

    /**
     * Each call creates a new adapter from the latest counts, so any rows selected in the previous
     * category list are lost. mGroupType keeps its value until confirm reads the new rows.
     */
    private void initFilterList(TMGroupNum numBean) {
        rvTmClassify.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterAdapter = new MallFilterAdapter();
        List<FilterBean> filters = initFilter(numBean);
        filterAdapter.setNewData(filters);
        filterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_filter_layout:
                    FilterBean item = filterAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    // Toggling a row only marks it. generateGroupType reads these marks when
                    // confirm runs.
                    item.setSelect(!item.isSelect());
                    filterAdapter.notifyDataSetChanged();
                    break;
            }
        });
        rvTmClassify.setAdapter(filterAdapter);
    }

    /**
     * The selected values are joined with a trailing comma, and the last comma is then removed.
     * For example, the single tag gives "1," and then "1". No selection leaves the string empty.
     */
    private void generateTmTagChoose(){
        StringBuilder sb = new StringBuilder();
        for (DictInfo group : tmTagAdapter.getData()) {
            if (group.isSelected()) {
                sb.append(group.getDictValue() + ",");
            }
        }
        if (sb.toString().contains(",")) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        other_group = sb.toString();
    }

    /**
     * type ends up as the description of the last selected chip in list order. The mixed-name
     * section is hidden only when that description is "图形" and the join holds at most one value.
     * With two chips selected, "a,b".split gives a length of 2, so the section stays visible. With
     * none selected, type is "" and the section is also visible.
     */
    private void generateTmTypeChoose(){
        StringBuilder sb = new StringBuilder();
        String type="";
        for (DictInfo group : tmTypeAdapter.getData()) {
            if (group.isSelected()) {
                sb.append(group.getDictValue() + ",");
                type= group.getDescription();
            }
        }
        if (sb.toString().contains(",")) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        nameType = sb.toString();
        if("图形".equals(type) && nameType.split(",").length<=1){
            rlTmWords.setVisibility(View.GONE);
            rvTmWords.setVisibility(View.GONE);
        } else {
            rlTmWords.setVisibility(View.VISIBLE);
            rvTmWords.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same join as the other lists, but it uses getId. For example, selected chips with ids 4
     * and 9 give "4,9".
     */
    private void generateGbChoose(){
        StringBuilder sb = new StringBuilder();
        for (DictInfo group : tmWordsAdapter.getData()) {
            if (group.isSelected()) {
                sb.append(group.getId() + ",");
            }
        }
        if (sb.toString().contains(",")) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        nameNum = sb.toString();
    }

    /**
     * Called on every chip tap and again in confirm, so priceArea always matches the chips at the
     * moment the drawer is confirmed.
     */
    private void generatePriceArea() {
        StringBuilder sb = new StringBuilder();
        for (DictInfo group : areaAdapter.getData()) {
            if (group.isSelected()) {
                sb.append(group.getDictValue() + ",");
            }
        }
        if (sb.toString().contains(",")) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        priceArea = sb.toString();
    }

    /**
     * Clears every filter field, every selection and both price inputs, but it sends no request.
     * The results keep their old filters until confirm or another refresh runs. The mixed-name
     * section keeps whatever visibility it last had.
     */
    private void resetParams() {
        priceArea = "";
        startPrice = "";
        endPrice = "";
        mGroupType = "";
        other_group="";
        nameType="";
        nameNum="";
        // filterAdapter is null until the first group-count response arrives, so it is checked
        // before use. The chip adapters are all created during initView.
        if (filterAdapter != null) {
            List<FilterBean> list = filterAdapter.getData();
            for (FilterBean group : list) {
                group.setSelect(false);
            }
            filterAdapter.notifyDataSetChanged();
        }
        if (areaAdapter != null) {
            List<DictInfo> list = areaAdapter.getData();
            for (DictInfo group : list) {
                group.setSelected(false);
            }
            areaAdapter.notifyDataSetChanged();
        }
        if (tmTagAdapter != null) {
            List<DictInfo> list = tmTagAdapter.getData();
            for (DictInfo group : list) {
                group.setSelected(false);
            }
            tmTagAdapter.notifyDataSetChanged();
        }
        if (tmTypeAdapter != null) {
            List<DictInfo> list = tmTypeAdapter.getData();
            for (DictInfo group : list) {
                group.setSelected(false);
            }
            tmTypeAdapter.notifyDataSetChanged();
        }
        if (tmWordsAdapter != null) {
            List<DictInfo> list = tmWordsAdapter.getData();
            for (DictInfo group : list) {
                group.setSelected(false);
            }
            tmWordsAdapter.notifyDataSetChanged();
        }
        cetStartPrice.setText("");
        cetEndPrice.setText("");
    }

    /**
     * The filter order matters: the strings are rebuilt and the price bounds read first, then the
     * sort is cleared and refresh runs, so the new page-one request sees only the new values. The
     * category counts are not requested again here.
     */
    private void confirm() {
        generatePriceArea();
        generateGroupType();
        startPrice = cetStartPrice.getText().toString();
        endPrice = cetEndPrice.getText().toString();
        resetPriceAndTimeSort();
        refresh();
    }

    private void generateGroupType() {
        // Before the category list exists, mGroupType is left as it was instead of being cleared.
        if (filterAdapter == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        List<FilterBean> list = filterAdapter.getData();
        for (FilterBean group : list) {
            // Rows with an empty group code are skipped even when they are selected.
            if (group.isSelect() && !TextUtils.isEmpty(group.getGroupType())) {
                sb.append(group.getGroupType() + ",");
            }
        }
        if (sb.toString().contains(",")) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        mGroupType = sb.toString();
    }

    /**
     * The counts are filtered by the last submitted search term and by the price-range and
     * category strings. The typed bounds, tag, name type and mixed-name values are not sent here.
     */
    private void getGroupNum() { //获取类别数量
        PostRequest request = OkGo.post("https://api.mall-host.example/mall/trademark/listByGroupNum");
        request.params("name", mSearchContent);
        //以下可实现秒杀专区调用
        if (seckill == 1) {
            request.params("seckill", seckill);
        }
        if (special_sale == 1) {
            request.params("special_sale", special_sale);
        }
        if (good_bid == 1) {
            request.params("good_bid", good_bid);
        }
        if (residual_bid == 1) {
            request.params("residual_bid", residual_bid);
        }
        if (overseas_trademark == 1) {
            request.params("overseas_trademark", overseas_trademark);
        }
        if (!TextUtils.isEmpty(priceArea)) {
            request.params("price_status", priceArea);
        }
        if (!TextUtils.isEmpty(mGroupType)) {
            request.params("group_type", mGroupType);
        }
        request.execute(new JsonCallback<DataResult<TMGroupNum>>() {
            @Override
            protected void onRequestSuccess(DataResult<TMGroupNum> data) {
                // Only a non-null result rebuilds the category list. On any other outcome the
                // existing list stays as it is.
                if (DataResultHelper.checkDataResultNotNull(data)) {
                    initFilterList(data.getData());
                }
            }
        });
    }

    private void loadPriceArea() {
        DictInfoModel.dictInfo("price_scope").execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> data) {
                if (DataResultHelper.checkDataResultNotNull(data)) {
                    areaAdapter.setNewData(data.getData());
                }
            }
        });
    }

    /**
     * Builds one row for each category code from "01" to "45", in order. Each row takes its label
     * from GroupTypeUtils and the matching count from the response, turned into text. The code
     * string itself is stored as the row's group type, so for example selecting codes 03 and 25
     * makes mGroupType "03,25".
     */
    private List<FilterBean> initFilter(TMGroupNum numBean) {
        List<FilterBean> filters = new ArrayList<>();
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("01"), StringUtils.toString(numBean.get_$01()), "01"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("02"), StringUtils.toString(numBean.get_$02()), "02"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("03"), StringUtils.toString(numBean.get_$03()), "03"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("04"), StringUtils.toString(numBean.get_$04()), "04"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("05"), StringUtils.toString(numBean.get_$05()), "05"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("06"), StringUtils.toString(numBean.get_$06()), "06"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("07"), StringUtils.toString(numBean.get_$07()), "07"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("08"), StringUtils.toString(numBean.get_$08()), "08"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("09"), StringUtils.toString(numBean.get_$09()), "09"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("10"), StringUtils.toString(numBean.get_$10()), "10"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("11"), StringUtils.toString(numBean.get_$11()), "11"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("12"), StringUtils.toString(numBean.get_$12()), "12"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("13"), StringUtils.toString(numBean.get_$13()), "13"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("14"), StringUtils.toString(numBean.get_$14()), "14"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("15"), StringUtils.toString(numBean.get_$15()), "15"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("16"), StringUtils.toString(numBean.get_$16()), "16"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("17"), StringUtils.toString(numBean.get_$17()), "17"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("18"), StringUtils.toString(numBean.get_$18()), "18"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("19"), StringUtils.toString(numBean.get_$19()), "19"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("20"), StringUtils.toString(numBean.get_$20()), "20"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("21"), StringUtils.toString(numBean.get_$21()), "21"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("22"), StringUtils.toString(numBean.get_$22()), "22"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("23"), StringUtils.toString(numBean.get_$23()), "23"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("24"), StringUtils.toString(numBean.get_$24()), "24"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("25"), StringUtils.toString(numBean.get_$25()), "25"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("26"), StringUtils.toString(numBean.get_$26()), "26"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("27"), StringUtils.toString(numBean.get_$27()), "27"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("28"), StringUtils.toString(numBean.get_$28()), "28"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("29"), StringUtils.toString(numBean.get_$29()), "29"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("30"), StringUtils.toString(numBean.get_$30()), "30"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("31"), StringUtils.toString(numBean.get_$31()), "31"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("32"), StringUtils.toString(numBean.get_$32()), "32"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("33"), StringUtils.toString(numBean.get_$33()), "33"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("34"), StringUtils.toString(numBean.get_$34()), "34"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("35"), StringUtils.toString(numBean.get_$35()), "35"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("36"), StringUtils.toString(numBean.get_$36()), "36"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("37"), StringUtils.toString(numBean.get_$37()), "37"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("38"), StringUtils.toString(numBean.get_$38()), "38"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("39"), StringUtils.toString(numBean.get_$39()), "39"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("40"), StringUtils.toString(numBean.get_$40()), "40"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("41"), StringUtils.toString(numBean.get_$41()), "41"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("42"), StringUtils.toString(numBean.get_$42()), "42"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("43"), StringUtils.toString(numBean.get_$43()), "43"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("44"), StringUtils.toString(numBean.get_$44()), "44"));
        filters.add(new FilterBean(GroupTypeUtils.getGroupType("45"), StringUtils.toString(numBean.get_$45()), "45"));
        return filters;
    }

    /**
     * Lazy loading is left empty here, because all the data is requested directly from
     * onCreateView.
     */
    @Override
    protected void loadData() {

    }

    @OnClick({R.id.rl_filter, R.id.rl_price_sort, R.id.rl_time_sort, R.id.all_close, R.id.tv_confirm, R.id.tv_reset,R.id.aib_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aib_kf:
                KFHelper.startKF(getActivity(),R.string.search_good_tm);
                break;
            case R.id.rl_filter:
                // The filter drawer opens from the end edge.
                dlDrawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.all_close:
                dlDrawerLayout.closeDrawers();
                break;
            // Closing the drawer and applying the filters both happen on confirm, whereas
            // all_close only closes it, so any unconfirmed typed prices are not read.
            case R.id.tv_confirm:
                dlDrawerLayout.closeDrawers();
                confirm();
                break;
            // Reset leaves the drawer open and does not reload the results.
            case R.id.tv_reset:
                resetParams();
                break;
            // Each sort tap changes the sort state first and then reloads page one, so the new
            // order applies to the whole list rather than to appended pages.
            case R.id.rl_price_sort:
                updateSortUI(true);
                refresh();
                break;
            case R.id.rl_time_sort:
                updateSortUI(false);
                refresh();
                break;
        }
    }

    /**
     * After this, sort_asc is -1, which makes getDataRequest send "DESC" with no sortCol.
     * lastEnablePriceSort is false, so a later time tap takes the toggle branch.
     */
    private void resetPriceAndTimeSort() {
        sortCol = -1;
        sort_asc = -1;
        lastEnablePriceSort = false;
        tvPriceSort.setTextColor(getResources().getColor(R.color.black));
        tvTimeSort.setTextColor(getResources().getColor(R.color.black));
        ViewUtils.setDrawableRight(getActivity(), tvPriceSort, R.drawable.filte_ico_sort_def);
        ViewUtils.setDrawableRight(getActivity(), tvTimeSort, R.drawable.filte_ico_sort_def);
    }

    private void refresh() {
        mPageNo = 1;
        // The no-more state from an earlier list is cleared, otherwise load-more would stay
        // disabled for the new results.
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    /**
     * Every optional filter is added only when non-empty or equal to 1, so a cleared filter drops
     * out of the request completely instead of being sent blank.
     */
    private void getDataRequest() { //查询结果
        // The token defaults to an empty string when none is stored, and it is still sent.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The search text is read live from the input, so pages loaded after the user edits the
        // field without submitting use the new text.
        PostRequest mallRequest = OkGo.post(Constant.NewTradeMarkMall_Transfer)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 20)
                .params("name", etSearch.getText().toString());
        if (sort_asc == 1) {
            mallRequest.params("sort", "ASC");
        } else {
            mallRequest.params("sort", "DESC");
        }
        //以下可实现秒杀专区调用
        if (seckill == 1) {
            mallRequest.params("seckill", seckill);
        }
        if (special_sale == 1) {
            mallRequest.params("special_sale", special_sale);
        }
        if (good_bid == 1) {
            mallRequest.params("good_bid", good_bid);
        }
        if (residual_bid == 1) {
            mallRequest.params("residual_bid", residual_bid);
        }
        if (overseas_trademark == 1) {
            mallRequest.params("overseas_trademark", overseas_trademark);
        }
        if (!TextUtils.isEmpty(priceArea)) {
            mallRequest.params("price_status", priceArea);
        }
        if (!TextUtils.isEmpty(mGroupType)) {
            mallRequest.params("group_type", mGroupType);
        }
        // price_type=1 goes with either bound, so only a lower bound or only an upper bound is
        // allowed.
        if (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice)) {
            mallRequest.params("price_type", "1");
            if (!TextUtils.isEmpty(startPrice)) {
                mallRequest.params("st_price", startPrice);
            }
            if (!TextUtils.isEmpty(endPrice)) {
                mallRequest.params("end_price", endPrice);
            }
        }
        if (!TextUtils.isEmpty(other_group)) {
            mallRequest.params("other_group", other_group);
        }
        if (!TextUtils.isEmpty(nameType)) {
            mallRequest.params("nameType", nameType);
        }
        if (!TextUtils.isEmpty(nameNum)) {
            mallRequest.params("nameNum", nameNum);
        }
        // The time header sets sortCol to -1, so sortCol is left out and the server gets only the
        // sort direction.
        if (sortCol == 1) {
            mallRequest.params("sortCol", 1);
        }
        // The second argument tells DialogCallback whether this is the first page.
        mallRequest.execute(new DialogCallback<DataResult<MallTM>>(getActivity(), mPageNo == 1) {
            @Override
            protected void onRequestSuccess(DataResult<MallTM> data) {
                if (data != null && data.isSucc() && data.getData() != null) {
                    List<TM> list = data.getData().getPage();
                    int totalRecord = data.getData().getTotalRecord();
                    // An empty or missing list shows the empty view only on page one. An empty
                    // later page leaves the current grid as it is.
                    if (list == null || list.isEmpty()) {
                        showEmptyWhenRefresh();
                    } else {
                        dispatchQueryResults(list, totalRecord);
                        showResultCount(totalRecord); //显示结果数量
                    }
                } else {
                    showEmptyWhenRefresh();
                }
            }

            @Override
            protected void onRequestError(DataResult<MallTM> data) {
                super.onRequestError(data);
                showEmptyWhenRefresh();
                if (mPageNo > 1) {
                    mPageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!alreadyAddFooter) {
                    alreadyAddFooter = true;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void query() {
        mSearchContent = etSearch.getText().toString();
        refresh();
        getGroupNum();
        PhoneUtils.hideSoftKeyboard(getActivity(), etSearch);
    }

    /**
     * The total from the server decides when paging stops. For example, with a total of 45 and 20
     * rows per page, the grid holds 20, then 40, then 45, and at 45 load-more is finished with the
     * no-more state.
     */
    private void dispatchQueryResults(List<TM> res, int count) {
        if (mPageNo == 1) {
            tmMallAdapter.setNewData(res);
            // If page one already holds every record, the no-more state is set straight away, so
            // no load-more request is made.
            if (tmMallAdapter.getItemCount() == count) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            tmMallAdapter.addData(res);
            tmMallAdapter.notifyDataSetChanged();
            if (tmMallAdapter.getItemCount() == count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * The text shows the server's total record count rather than the number of rows loaded so far,
     * and the empty view is hidden.
     */
    private void showResultCount(int count) {
        String res = "已为您找到" + count + "个结果";
        tvSearchQuantity.setText(res);
        tvSearchQuantity.setVisibility(View.VISIBLE);
        hideNull();

    }

    /**
     * The empty layout is looked up in the host activity, not in this fragment's own view, and
     * nothing is done if the activity has no such view.
     */
    public void hideNull() {
        mNullLayout = getActivity().findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Only a page-one failure or empty result replaces the grid with the empty view and hides the
     * result count, so failures on later pages keep what is already loaded.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull(R.drawable.empty_pic_nodate, "暂无数据");
            tvSearchQuantity.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three empty-state views is looked up in the activity and updated only if it
     * exists.
     */
    protected void showNull(int res, String msg) {
        ImageView imageView = getActivity().findViewById(R.id.iv_null);
        if (imageView != null) {
            imageView.setImageResource(res);
        }
        TextView mNullTxtView = getActivity().findViewById(R.id.tv_null_txt);
        if (mNullTxtView != null) {
            mNullTxtView.setText(msg);
        }
        mNullLayout = getActivity().findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping price again switches between ascending (up icon) and descending. Coming from time,
     * price always starts ascending. Coming from price, time starts with sort_asc=1 and the down
     * icon; tapping time again switches it, showing down for 1 and up for -1. For example, from
     * the initial state a price tap moves sort_asc from -1 to 1, so the request sends "ASC" with
     * sortCol=1.
     */
    private void updateSortUI(boolean isPrice) {
        if (isPrice) {
            sortCol = 1;
            if (lastEnablePriceSort) {
                sort_asc = sort_asc == 1 ? -1 : 1;
                ViewUtils.setDrawableRight(getActivity(), tvPriceSort, sort_asc == 1 ? R.drawable.filte_ico_sort_up : R.drawable.filte_ico_sort_down);
            } else {
                sort_asc = 1;
                ViewUtils.setDrawableRight(getActivity(), tvPriceSort, R.drawable.filte_ico_sort_up);
            }
            tvPriceSort.setTextColor(getResources().getColor(R.color.ts_txt));
            tvTimeSort.setTextColor(getResources().getColor(R.color.black));
            ViewUtils.setDrawableRight(getActivity(), tvTimeSort, R.drawable.filte_ico_sort_def);

        } else {
            sortCol = -1;
            if (lastEnablePriceSort) {
                sort_asc = 1;
                ViewUtils.setDrawableRight(getActivity(), tvTimeSort, R.drawable.filte_ico_sort_down);
            } else {
                sort_asc = sort_asc == 1 ? -1 : 1;
                ViewUtils.setDrawableRight(getActivity(), tvTimeSort, sort_asc == 1 ? R.drawable.filte_ico_sort_down : R.drawable.filte_ico_sort_up);

            }
            tvPriceSort.setTextColor(getResources().getColor(R.color.black));
            tvTimeSort.setTextColor(getResources().getColor(R.color.ts_txt));
            ViewUtils.setDrawableRight(getActivity(), tvPriceSort, R.drawable.filte_ico_sort_def);
        }
        // Stored last, after both branches have read the previous header choice.
        lastEnablePriceSort = isPrice;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus is unregistered and the views are unbound when the fragment is destroyed.
        // unbinder is null-checked because it is only assigned in onCreateView.
        EventBusHelper.unRegister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
