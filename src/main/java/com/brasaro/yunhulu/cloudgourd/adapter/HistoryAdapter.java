/*
 * Binds each history keyword string directly into the tv_history text view of item_history.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Search history keywords as tags.
 */
public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.item_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // No dash fallback here, unlike the other adapters.
        helper.setText(R.id.tv_history, item);
    }
}
