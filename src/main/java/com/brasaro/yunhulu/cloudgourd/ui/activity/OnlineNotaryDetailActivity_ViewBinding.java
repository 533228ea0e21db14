/*
 * Binds the views of an online notary detail screen to fields of an OnlineNotaryDetailActivity and
 * sends clicks on its share and submit buttons to the activity's onViewClicked, then undoes all of
 * this in unbind. The constructor finds each view by id under a root view and stores it straight
 * into the activity, keeping its own references to the two clickable views. unbind clears the 33
 * activity fields, removes both listeners through those kept references, and may be called only
 * once per instance.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class OnlineNotaryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null value is what marks this binding as
     * already cleared.
     */
    private OnlineNotaryDetailActivity target;

    /**
     * Kept here as well as in the activity's field so unbind can still reach the view and detach
     * its listener after the activity fields are cleared.
     */
    private View tvBtnShareView;
    private View tvSubmitView;

    /**
     * Uses the window's decor view as the search root, so every required view must already be in
     * the activity's inflated content, or the lookups below fail.
     */
    public OnlineNotaryDetailActivity_ViewBinding(OnlineNotaryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id or a view of another type throws
     * IllegalStateException, with the quoted field description in the message, so a layout that
     * drops one of these ids fails here instead of leaving a null field.
     */
    public OnlineNotaryDetailActivity_ViewBinding(final OnlineNotaryDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_statusName, "field 'tvStatusName'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvHolderName = Utils.findRequiredViewAsType(source, R.id.tv_holder_name, "field 'tvHolderName'", TextView.class);
        target.tvHolderCardNo = Utils.findRequiredViewAsType(source, R.id.tv_holder_cardNo, "field 'tvHolderCardNo'", TextView.class);
        target.tvHolderPhone = Utils.findRequiredViewAsType(source, R.id.tv_holder_phone, "field 'tvHolderPhone'", TextView.class);
        target.tvHolderEmail = Utils.findRequiredViewAsType(source, R.id.tv_holder_email, "field 'tvHolderEmail'", TextView.class);
        target.tvSbName = Utils.findRequiredViewAsType(source, R.id.tv_sb_name, "field 'tvSbName'", TextView.class);
        target.tvSbSbzch = Utils.findRequiredViewAsType(source, R.id.tv_sb_sbzch, "field 'tvSbSbzch'", TextView.class);
        target.tvSbSbdjl = Utils.findRequiredViewAsType(source, R.id.tv_sb_sbdjl, "field 'tvSbSbdjl'", TextView.class);
        target.rvTrademarkCert = Utils.findRequiredViewAsType(source, R.id.rv_trademark_cert, "field 'rvTrademarkCert'", RecyclerView.class);
        // The enterprise-buyer and person-buyer sections are both looked up unconditionally, so
        // the layout must contain both, even if the activity shows only one at a time.
        target.llBuyertypeEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_buyertype_enterprise, "field 'llBuyertypeEnterprise'", LinearLayout.class);
        target.tvBuyNameEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_buyName_enterprise, "field 'tvBuyNameEnterprise'", TextView.class);
        target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
        target.llBuyertypePerson = Utils.findRequiredViewAsType(source, R.id.ll_buyertype_person, "field 'llBuyertypePerson'", LinearLayout.class);
        target.tvBuyNamePerson = Utils.findRequiredViewAsType(source, R.id.tv_buyName_person, "field 'tvBuyNamePerson'", TextView.class);
        target.tvBuyCardNo = Utils.findRequiredViewAsType(source, R.id.tv_buyCardNo, "field 'tvBuyCardNo'", TextView.class);
        target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
        target.ivIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
        target.llOtherTitle = Utils.findRequiredViewAsType(source, R.id.ll_other_title, "field 'llOtherTitle'", LinearLayout.class);
        target.llOtherRemark = Utils.findRequiredViewAsType(source, R.id.ll_other_remark, "field 'llOtherRemark'", LinearLayout.class);
        target.llOtherPic = Utils.findRequiredViewAsType(source, R.id.ll_other_pic, "field 'llOtherPic'", LinearLayout.class);
        target.tvSrrTypeName = Utils.findRequiredViewAsType(source, R.id.tv_srrTypeName, "field 'tvSrrTypeName'", TextView.class);
        target.tvSrrName = Utils.findRequiredViewAsType(source, R.id.tv_srrName, "field 'tvSrrName'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tvCardNo'", TextView.class);
        target.tvTradeInfoName = Utils.findRequiredViewAsType(source, R.id.tv_tradeInfoName, "field 'tvTradeInfoName'", TextView.class);
        target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_tradeNo, "field 'tvTradeNo'", TextView.class);
        target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_tradeType, "field 'tvTradeType'", TextView.class);
        target.rvOtherPic = Utils.findRequiredViewAsType(source, R.id.rv_other_pic, "field 'rvOtherPic'", RecyclerView.class);
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
        // The view is fetched untyped first so the same instance can be cast into the field and
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.tv_btnShare, "field 'tvBtnShare' and method 'onViewClicked'");
        target.tvBtnShare = Utils.castView(view, R.id.tv_btnShare, "field 'tvBtnShare'", AlphaTextView.class);
        tvBtnShareView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
        // Share and submit both end in the same onViewClicked, which must tell them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the captured constructor argument, so each listener holds the activity
                // until unbind removes it.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AlphaTextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken because this.target is nulled on the next line, before the fields
        // are cleared through it.
        OnlineNotaryDetailActivity target = this.target;
        // A second call, or a call after a failed clear, ends here rather than nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNumber = null;
        target.tvStatusName = null;
        target.tvTotalPrice = null;
        target.tvHolderName = null;
        target.tvHolderCardNo = null;
        target.tvHolderPhone = null;
        target.tvHolderEmail = null;
        target.tvSbName = null;
        target.tvSbSbzch = null;
        target.tvSbSbdjl = null;
        target.rvTrademarkCert = null;
        target.llBuyertypeEnterprise = null;
        target.tvBuyNameEnterprise = null;
        target.ivLicense = null;
        target.llBuyertypePerson = null;
        target.tvBuyNamePerson = null;
        target.tvBuyCardNo = null;
        target.ivIdcardFront = null;
        target.ivIdcardBack = null;
        target.llOtherTitle = null;
        target.llOtherRemark = null;
        target.llOtherPic = null;
        target.tvSrrTypeName = null;
        target.tvSrrName = null;
        target.tvCardType = null;
        target.tvCardNo = null;
        target.tvTradeInfoName = null;
        target.tvTradeNo = null;
        target.tvTradeType = null;
        target.rvOtherPic = null;
        target.rlBtn = null;
        target.tvBtnShare = null;
        target.tvSubmit = null;

        // The listeners capture the activity, so removing them releases it from the views. The
        // saved view references are used because target.tvBtnShare and target.tvSubmit were just
        // set to null.
        tvBtnShareView.setOnClickListener(null);
        tvBtnShareView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
