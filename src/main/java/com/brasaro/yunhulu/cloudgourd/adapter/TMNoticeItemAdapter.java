/*
 * Lists application notes in item_tm_notice. Each row shows an optional code followed by " :" and
 * an underlined name.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CrossClass;

/**
 * 商标申请注意事项
 */

public class TMNoticeItemAdapter extends BaseQuickAdapter<CrossClass, BaseViewHolder> {

    public TMNoticeItemAdapter() {
        super(R.layout.item_tm_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrossClass item) {
        //描述项
        if (!TextUtils.isEmpty(item.getCode()))
            helper.setText(R.id.tv_service_code, item.getCode() + " :");
        //描述说明
        helper.setText(R.id.tv_service_item, item.getName());
        // The code line is set only when the code is non-empty; otherwise that view's text is left
        // as it was.
        TextView textView = helper.getView(R.id.tv_service_item);
        // setFlags replaces all paint flags with the underline flag alone rather than adding it to
        // the existing flags.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
}
