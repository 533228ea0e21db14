/*
 * Binds BaseFilterActivity's ten view fields to views found by id under a root view, and clears
 * them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws an
 * exception naming the field when the id is missing or the view has a different type. The layout
 * must therefore contain all ten ids.
 */
package com.brasaro.yunhulu.cloudgourd.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

public class BaseFilterActivity_ViewBinding implements Unbinder {
    private BaseFilterActivity target;

    /**
     * Uses the activity window's decor view as the root, so it has to be called after the content
     * view is set.
     */
    public BaseFilterActivity_ViewBinding(BaseFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Keeps target so that unbind can later null the same fields it filled.
     */
    public BaseFilterActivity_ViewBinding(BaseFilterActivity target, View source) {
        this.target = target;

        target.llFilterBlank = Utils.findRequiredViewAsType(source, R.id.ll_filter_blank, "field 'llFilterBlank'", LinearLayout.class);
        target.rvPriceArea = Utils.findRequiredViewAsType(source, R.id.rv_price_area, "field 'rvPriceArea'", RecyclerView.class);
        target.cetStartPrice = Utils.findRequiredViewAsType(source, R.id.cet_startPrice, "field 'cetStartPrice'", ClearEditText.class);
        target.cetEndPrice = Utils.findRequiredViewAsType(source, R.id.cet_endPrice, "field 'cetEndPrice'", ClearEditText.class);
        target.rvTmClassify = Utils.findRequiredViewAsType(source, R.id.rv_tm_classify, "field 'rvTmClassify'", RecyclerView.class);
        target.rvTmTag = Utils.findRequiredViewAsType(source, R.id.rv_tm_tag, "field 'rvTmTag'", RecyclerView.class);
        target.rvTmType = Utils.findRequiredViewAsType(source, R.id.rv_tm_type, "field 'rvTmType'", RecyclerView.class);
        target.rlTmWords = Utils.findRequiredViewAsType(source, R.id.rl_tm_words, "field 'rlTmWords'", RelativeLayout.class);
        target.rvTmWords = Utils.findRequiredViewAsType(source, R.id.rv_tm_words, "field 'rvTmWords'", RecyclerView.class);
        target.rlTmType = Utils.findRequiredViewAsType(source, R.id.rl_tm_type, "field 'rlTmType'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BaseFilterActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFilterBlank = null;
        target.rvPriceArea = null;
        target.cetStartPrice = null;
        target.cetEndPrice = null;
        target.rvTmClassify = null;
        target.rvTmTag = null;
        target.rvTmType = null;
        target.rlTmWords = null;
        target.rvTmWords = null;
        target.rlTmType = null;
    }
}
