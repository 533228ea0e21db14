/*
 * Binds trademark search results to item_query_tm rows. Each row loads the mark image from
 * TRADE_MARK_URL plus the item's picture path, then fills in the name, status, applicant,
 * registration number, class and apply date, using "-" for empty fields. The caller sets
 * searchContent and type through the two setters. When type is "3" and searchContent is non-empty,
 * the applicant line is passed to StringChangeColorUtils.getMultiColorBuilder together with the
 * search text. The setters only store values, so rows already bound keep their old look until
 * convert runs again.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.GroupTypeUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTMInfo;
import com.brasaro.yunhulu.cloudgourd.utils.DateHelper;

/**
 * 查询商标结果数据适配器
 */
public class QueryTMAdapter extends BaseQuickAdapter<QueryTMInfo, BaseViewHolder> {

    /**
     * Search text handed to the highlight builder; it is read only when type equals "3".
     */
    private String searchContent;


    /**
     * Query type string compared with "3" in convert; null or any other value shows the applicant
     * line without highlighting.
     */
    private String type;

    public QueryTMAdapter() {
        super(R.layout.item_query_tm);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryTMInfo item) {

        ImageView imageView = helper.getView(R.id.iv_tm);
        // Placeholder and error use the same drawable, so a row shows it while loading and also
        // when the URL fails.
        Glide.with(mContext).load(Constant.TRADE_MARK_URL+item.getPicUrl())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(imageView);

        // A null or empty name or status shows "-".
        helper.setText(R.id.tv_trade_mark_name, TextUtils.isEmpty(item.getShowName()) ? "-":item.getShowName());
        helper.setText(R.id.tv_status, TextUtils.isEmpty(item.getStatusName()) ? "-":item.getStatusName());

        //申请人
        TextView tvProposer = helper.getView(R.id.tv_proposer);
        String proposer = item.getSqr();
        // An empty applicant shows a bare "-" without the proposer label, while the registration
        // number line below keeps its label even when empty.
        if (TextUtils.isEmpty(proposer)){
            tvProposer.setText("-");
        }else {
            String proposerContent =  mContext.getString(R.string.proposer)+"："+proposer;

            //类型为3时，高亮显示申请人中的搜索内容
            if ("3".equals(type)){
                if (!TextUtils.isEmpty(searchContent)){
                    // Example: searchContent "abc" and proposer "abc Ltd" pass "abc" and the
                    // proposer label + "：abc Ltd" to the builder.
                    tvProposer.setText(StringChangeColorUtils.getMultiColorBuilder(mContext,searchContent, proposerContent));
                }else {
                    tvProposer.setText(proposerContent);
                }
            }else {
                tvProposer.setText(proposerContent);
            }
        }

        //注册号
        String s = mContext.getString(R.string.registration_number)+(TextUtils.isEmpty(item.getTrademarkNo()) ? "-":item.getTrademarkNo());
        helper.setText(R.id.tv_registration_number,s);


        //商标类目
        helper.setText(R.id.tv_trade_mark_classify,mContext.getString(R.string.trade_mark_classify)+GroupTypeUtils.getGroupType(item.getGroupType()));


        //申请日期
        String applyDate = (!TextUtils.isEmpty(item.getFsqdate()))?DateHelper.formatData(item.getFsqdate()):"-";
        // An empty fsqdate shows "-"; otherwise the value goes through DateHelper.formatData. This
        // label is a literal, not a string resource.
        helper.setText(R.id.tv_apply_date,"申请日期："+applyDate);

    }

    /**
     * 设置搜索内容
     * @param searchContent
     */
    public void setSearchContent(String searchContent){
        this.searchContent = searchContent;
    }


    public void setType(String type){
        this.type = type;
    }

}
