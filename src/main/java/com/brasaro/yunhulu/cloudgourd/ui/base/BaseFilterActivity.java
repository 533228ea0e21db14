/*
 * Base class for filter screens that builds a filter panel from bound views: several flow-layout
 * chip lists (rvPriceArea, rvTmTag, rvTmType, rvTmWords), a vertical list of 45 group entries and
 * two price input boxes. A subclass calls commonFilter to wire the chip lists, which also starts
 * three asynchronous dictionary requests, and the subclass must supply getGroupNum and confirm.
 * Each chip click toggles one DictInfo and then rewrites a comma-joined String field from the
 * whole list. Selections in the group list become mGroupType only when generateGroupType runs.
 * resetParams clears every String field and deselects the items of every adapter that exists.
 */
package com.brasaro.yunhulu.cloudgourd.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.GroupTypeUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.widget.flowlayout.FlowLayoutManager;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.FlowCheckAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.MallFilterAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.bean.FilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.TMGroupNum;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.DictInfoModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilterActivity extends BaseActivity {
    /**
     * Panel toggled by showFilterBlank and hideFilterBlank; every view field here is filled by
     * BaseFilterActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.ll_filter_blank)
    LinearLayout llFilterBlank;
    @BindView(R.id.rv_price_area)
    RecyclerView rvPriceArea;
    /**
     * Price input boxes; resetParams empties their text and clears startPrice and endPrice at the
     * same time.
     */
    @BindView(R.id.cet_startPrice)
    protected ClearEditText cetStartPrice;
    @BindView(R.id.cet_endPrice)
    protected ClearEditText cetEndPrice;
    @BindView(R.id.rv_tm_classify)
    RecyclerView rvTmClassify;
    @BindView(R.id.rv_tm_tag)
    RecyclerView rvTmTag;
    @BindView(R.id.rv_tm_type)
    RecyclerView rvTmType;
    /**
     * Header for the word list; the TM type click handler hides or shows it together with
     * rvTmWords.
     */
    @BindView(R.id.rl_tm_words)
    RelativeLayout rlTmWords;
    @BindView(R.id.rv_tm_words)
    RecyclerView rvTmWords;
    /**
     * Container for the TM type list, toggled by showTmType and hideTmType.
     */
    @BindView(R.id.rl_tm_type)
    RelativeLayout rlTmType;

    /**
     * The init methods create these adapters, so each stays null until commonFilter or
     * initFilterList runs; resetParams null-checks them for that reason.
     */
    protected FlowCheckAdapter areaAdapter;
    protected MallFilterAdapter filterAdapter;
    protected FlowCheckAdapter tmTagAdapter;
    protected FlowCheckAdapter tmTypeAdapter;
    protected FlowCheckAdapter tmWordsAdapter;

    /**
     * Filter values kept as comma-joined strings with no trailing comma, e.g. "A,B", and empty
     * when nothing is chosen. priceArea, other_group, nameType and nameNum are rebuilt on each
     * chip click, while mGroupType changes only in generateGroupType.
     */
    protected String priceArea = "";
    protected String startPrice = "";
    protected String endPrice = "";
    protected String mGroupType = "";
    protected String other_group = "";
    protected String nameType = "";
    protected String nameNum = "";

    /**
     * Sets up the four chip lists first and then hands off to the subclass's getGroupNum. The
     * dictionary requests started by the init methods complete later and fill their adapters
     * through setNewData.
     */
    protected void commonFilter() {
        initPriceArea();
        initTmTag();
        initTmType();
        initTmWords();
        getGroupNum();
    }

    /**
     * Subclasses apply the collected filter values here; nothing in this class calls it.
     */
    protected abstract void confirm();

    protected void showFilterBlank() {
        llFilterBlank.setVisibility(View.VISIBLE);
    }

    protected void hideFilterBlank() {
        llFilterBlank.setVisibility(View.GONE);
    }

    protected void showTmType() {
        rlTmType.setVisibility(View.VISIBLE);
    }

    protected void hideTmType() {
        rlTmType.setVisibility(View.GONE);
    }

    //初始化价格区间
    protected void initPriceArea() {
        // The items of this list come from loadPriceArea, and after each toggle generatePriceArea
        // recomputes priceArea.
        rvPriceArea.setLayoutManager(new FlowLayoutManager());
        areaAdapter = new FlowCheckAdapter();
        rvPriceArea.setAdapter(areaAdapter);
        // A click flips the tapped item in place and redraws the whole list. priceArea is then
        // rebuilt from all selected items, so several ranges can be chosen at once.
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictInfo dictInfo = (DictInfo) areaAdapter.getItem(position);
            // A null item ends the click without changing any state.
            if (dictInfo == null) return;
            dictInfo.setSelected(!dictInfo.isSelected());
            areaAdapter.notifyDataSetChanged();
            this.generatePriceArea();
        });
        this.loadPriceArea();
    }

    //标签
    protected void initTmTag() {
        // The tag list holds one item built locally, so no request is made for it.
        List<DictInfo> list = new ArrayList<>();
        list.add(new DictInfo("1", "一标多类"));
        rvTmTag.setLayoutManager(new FlowLayoutManager());
        tmTagAdapter = new FlowCheckAdapter();
        rvTmTag.setAdapter(tmTagAdapter);
        tmTagAdapter.setNewData(list);
        tmTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictInfo dictInfo = (DictInfo) tmTagAdapter.getItem(position);
            if (dictInfo == null) {
                return;
            }
            dictInfo.setSelected(!dictInfo.isSelected());
            tmTagAdapter.notifyDataSetChanged();
            // other_group is rebuilt from every selected item's dictValue, not only the tapped
            // one, so the field always matches the list state.
            StringBuilder stringBuilder = new StringBuilder();
            for (DictInfo info : tmTagAdapter.getData()) {
                if (info.isSelected()) {
                    stringBuilder.append(info.getDictValue()).append(",");
                }
            }
            String o = stringBuilder.toString();
            // Drops the trailing separator: "X," becomes "X". With nothing selected the string is
            // empty and stays as it is.
            if (o.contains(",")) {
                o = stringBuilder.deleteCharAt(o.lastIndexOf(",")).toString();
            }
            other_group = o;
        });
    }

    //商标种类
    protected void initTmType() {
        rvTmType.setLayoutManager(new FlowLayoutManager());
        tmTypeAdapter = new FlowCheckAdapter();
        rvTmType.setAdapter(tmTypeAdapter);
        tmTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictInfo dictInfo = (DictInfo) tmTypeAdapter.getItem(position);
            if (dictInfo == null) {
                return;
            }
            dictInfo.setSelected(!dictInfo.isSelected());
            tmTypeAdapter.notifyDataSetChanged();
            // desc ends up holding the description of the last selected item in list order, or
            // stays empty when none is selected.
            StringBuilder stringBuilder = new StringBuilder();
            String desc = "";
            for (DictInfo info : tmTypeAdapter.getData()) {
                if (info.isSelected()) {
                    stringBuilder.append(info.getDictValue()).append(",");
                    desc = info.getDescription();
                }
            }
            String o = stringBuilder.toString();
            if (o.contains(",")) {
                o = stringBuilder.deleteCharAt(o.lastIndexOf(",")).toString();
            }
            nameType = o;
            // The word list is hidden only when exactly one type is selected and its description
            // is "图形". With none selected, nameType is "" and split gives one element, but desc is
            // empty, so the lists stay visible. With two selected, split gives two elements, so
            // they show.
            if ("图形".equals(desc) && nameType.split(",").length <= 1) {
                rlTmWords.setVisibility(View.GONE);
                rvTmWords.setVisibility(View.GONE);
            } else {
                rlTmWords.setVisibility(View.VISIBLE);
                rvTmWords.setVisibility(View.VISIBLE);
            }
        });
        // Type items come from dictionary key "19". Only a result that passes
        // checkDataResultNotNull replaces the adapter data.
        DictInfoModel.dictInfo("19").execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> t) {
                if (DataResultHelper.checkDataResultNotNull(t)) {
                    tmTypeAdapter.setNewData(t.getData());
                }
            }
        });
    }

    //商标文字
    protected void initTmWords() {
        rvTmWords.setLayoutManager(new FlowLayoutManager());
        tmWordsAdapter = new FlowCheckAdapter();
        rvTmWords.setAdapter(tmWordsAdapter);
        tmWordsAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictInfo dictInfo = (DictInfo) tmWordsAdapter.getItem(position);
            if (dictInfo == null) {
                return;
            }
            dictInfo.setSelected(!dictInfo.isSelected());
            tmWordsAdapter.notifyDataSetChanged();
            // Unlike the other lists, nameNum collects each selected item's id rather than its
            // dictValue; for example, selected ids 5 and 8 give "5,8".
            StringBuilder stringBuilder = new StringBuilder();
            for (DictInfo info : tmWordsAdapter.getData()) {
                if (info.isSelected()) {
                    stringBuilder.append(info.getId()).append(",");
                }
            }
            String nums = stringBuilder.toString();
            if (nums.contains(",")) {
                nums = stringBuilder.deleteCharAt(nums.lastIndexOf(",")).toString();
            }
            nameNum = nums;
        });
        // Word items come from dictionary key "172" and are applied only when
        // checkDataResultNotNull accepts the result.
        DictInfoModel.dictInfo("172").execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> t) {
                if (DataResultHelper.checkDataResultNotNull(t)) {
                    tmWordsAdapter.setNewData(t.getData());
                }
            }
        });
    }

    /**
     * Creates a fresh adapter on each call, so earlier selections in the group list are not
     * carried over. groupNum must be non-null because initFilter reads its getters.
     */
    protected void initFilterList(TMGroupNum groupNum) {
        rvTmClassify.setLayoutManager(new LinearLayoutManager(this));
        filterAdapter = new MallFilterAdapter();
        List<FilterBean> list = initFilter(groupNum);
        filterAdapter.setNewData(list);
        // Only taps on the rl_filter_layout child toggle an entry. mGroupType is not touched here
        // and must be rebuilt with generateGroupType.
        filterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            switch (id) {
                case R.id.rl_filter_layout: {
                    FilterBean filterBean = (FilterBean) filterAdapter.getItem(position);
                    if (filterBean == null) {
                        return;
                    }
                    filterBean.setSelect(!filterBean.isSelect());
                    filterAdapter.notifyDataSetChanged();
                }
                break;
                default:
                    break;
            }
        });
        rvTmClassify.setAdapter(filterAdapter);
    }


    /**
     * Subclasses fetch the group counts here; commonFilter calls it last, after the chip lists are
     * wired.
     */
    protected abstract void getGroupNum();

    //生成价格区间
    protected void generatePriceArea() {
        // Joins the dictValue of every selected price item in list order; for example, selected
        // values A and B give "A,B", and no selection gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (DictInfo info : areaAdapter.getData()) {
            if (info.isSelected()) {
                stringBuilder.append(info.getDictValue()).append(",");
            }
        }
        String all = stringBuilder.toString();
        if (all.contains(",")) {
            all = stringBuilder.deleteCharAt(all.lastIndexOf(",")).toString();
        }
        priceArea = all;
    }

    //重置参数
    protected void resetParams() {
        // Adapters are null-checked because this may run before commonFilter or initFilterList has
        // created them. The two price boxes are not checked, so views must already be bound.
        priceArea = "";
        startPrice = "";
        endPrice = "";
        mGroupType = "";
        other_group = "";
        nameType = "";
        nameNum = "";

        if (filterAdapter != null) {
            for (FilterBean bean : filterAdapter.getData()) {
                bean.setSelect(false);
            }
            filterAdapter.notifyDataSetChanged();
        }

        if (areaAdapter != null) {
            for (DictInfo info : areaAdapter.getData()) {
                info.setSelected(false);
            }
            areaAdapter.notifyDataSetChanged();
        }

        if (tmTagAdapter != null) {
            for (DictInfo info : tmTagAdapter.getData()) {
                info.setSelected(false);
            }
            tmTagAdapter.notifyDataSetChanged();
        }

        if (tmTypeAdapter != null) {
            for (DictInfo info : tmTypeAdapter.getData()) {
                info.setSelected(false);
            }
            tmTypeAdapter.notifyDataSetChanged();
        }

        if (tmWordsAdapter != null) {
            for (DictInfo info : tmWordsAdapter.getData()) {
                info.setSelected(false);
            }
            tmWordsAdapter.notifyDataSetChanged();
        }

        cetStartPrice.setText("");
        cetEndPrice.setText("");
    }

    /**
     * Requires initFilterList to have run first, because filterAdapter is used without a null
     * check. Selected entries with an empty group type are skipped, so they add no empty segment
     * such as "01,,03".
     */
    protected void generateGroupType() {
        StringBuilder stringBuilder = new StringBuilder();
        for (FilterBean bean : filterAdapter.getData()) {
            if (bean.isSelect()) {
                if (!TextUtils.isEmpty(bean.getGroupType())) {
                    stringBuilder.append(bean.getGroupType()).append(",");
                }
            }
        }
        String group = stringBuilder.toString();
        if (group.contains(",")) {
            group = stringBuilder.deleteCharAt(group.lastIndexOf(",")).toString();
        }
        mGroupType = group;
    }


    //价格区间
    protected void loadPriceArea() {
        // Price ranges come from dictionary key "price_scope" and replace the adapter data only
        // when checkDataResultNotNull accepts the result.
        DictInfoModel.dictInfo("price_scope").execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> t) {
                if (DataResultHelper.checkDataResultNotNull(t)) {
                    areaAdapter.setNewData(t.getData());
                }
            }
        });
    }

    /**
     * Builds 45 entries in fixed order for the codes "01" to "45". Each entry gets its label from
     * GroupTypeUtils.getGroupType(code), its count text from the matching getter of gp through
     * StringUtils.toString, and the code itself as its third argument.
     */
    protected List<FilterBean> initFilter(TMGroupNum gp) {
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean(GroupTypeUtils.getGroupType("01"), StringUtils.toString(gp.get_$01()), "01"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("02"), StringUtils.toString(gp.get_$02()), "02"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("03"), StringUtils.toString(gp.get_$03()), "03"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("04"), StringUtils.toString(gp.get_$04()), "04"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("05"), StringUtils.toString(gp.get_$05()), "05"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("06"), StringUtils.toString(gp.get_$06()), "06"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("07"), StringUtils.toString(gp.get_$07()), "07"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("08"), StringUtils.toString(gp.get_$08()), "08"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("09"), StringUtils.toString(gp.get_$09()), "09"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("10"), StringUtils.toString(gp.get_$10()), "10"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("11"), StringUtils.toString(gp.get_$11()), "11"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("12"), StringUtils.toString(gp.get_$12()), "12"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("13"), StringUtils.toString(gp.get_$13()), "13"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("14"), StringUtils.toString(gp.get_$14()), "14"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("15"), StringUtils.toString(gp.get_$15()), "15"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("16"), StringUtils.toString(gp.get_$16()), "16"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("17"), StringUtils.toString(gp.get_$17()), "17"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("18"), StringUtils.toString(gp.get_$18()), "18"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("19"), StringUtils.toString(gp.get_$19()), "19"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("20"), StringUtils.toString(gp.get_$20()), "20"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("21"), StringUtils.toString(gp.get_$21()), "21"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("22"), StringUtils.toString(gp.get_$22()), "22"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("23"), StringUtils.toString(gp.get_$23()), "23"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("24"), StringUtils.toString(gp.get_$24()), "24"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("25"), StringUtils.toString(gp.get_$25()), "25"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("26"), StringUtils.toString(gp.get_$26()), "26"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("27"), StringUtils.toString(gp.get_$27()), "27"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("28"), StringUtils.toString(gp.get_$28()), "28"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("29"), StringUtils.toString(gp.get_$29()), "29"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("30"), StringUtils.toString(gp.get_$30()), "30"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("31"), StringUtils.toString(gp.get_$31()), "31"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("32"), StringUtils.toString(gp.get_$32()), "32"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("33"), StringUtils.toString(gp.get_$33()), "33"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("34"), StringUtils.toString(gp.get_$34()), "34"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("35"), StringUtils.toString(gp.get_$35()), "35"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("36"), StringUtils.toString(gp.get_$36()), "36"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("37"), StringUtils.toString(gp.get_$37()), "37"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("38"), StringUtils.toString(gp.get_$38()), "38"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("39"), StringUtils.toString(gp.get_$39()), "39"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("40"), StringUtils.toString(gp.get_$40()), "40"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("41"), StringUtils.toString(gp.get_$41()), "41"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("42"), StringUtils.toString(gp.get_$42()), "42"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("43"), StringUtils.toString(gp.get_$43()), "43"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("44"), StringUtils.toString(gp.get_$44()), "44"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("45"), StringUtils.toString(gp.get_$45()), "45"));
        return list;
    }
}
