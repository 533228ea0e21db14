/*
 * Binds CrossClass items into item_tm_service_item rows. The constructor's type decides whether
 * each row's code appears before its name.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CrossClass;

/**
 * Goods and services of a trademark. Type 0 (the default) lists items with their similar-group
 * code; type 1 lists the shape services by name only.
 */
public class TMServiceItemAdapter extends BaseQuickAdapter<CrossClass, BaseViewHolder> {
    /**
     * Any value other than 0 behaves like 1: the code is never shown.
     */
    private final int type;

    public TMServiceItemAdapter() {
        this(0);
    }

    public TMServiceItemAdapter(int type) {
        super(R.layout.item_tm_service_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CrossClass item) {
        boolean showCode = type == 0 && !TextUtils.isEmpty(item.getCode());
        // Visibility is set on every bind, in both cases, because recycled rows may carry the
        // previous state. For example, code 0101 shows as [0101].
        helper.setGone(R.id.tv_code, showCode);
        if (showCode) {
            helper.setText(R.id.tv_code, "[" + item.getCode() + "]");
        }
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "-" : item.getName());
    }
}
