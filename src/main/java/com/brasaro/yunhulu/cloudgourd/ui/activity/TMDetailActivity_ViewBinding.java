/*
 * Binds TMDetailActivity's many detail views and seven click targets. The constructor first fills
 * the plain display fields: text labels, the title bar, the service, procedure and notice lists,
 * and the process, buy and bottom containers. It then finds each clickable view and stores three
 * of them (the image, the other-text and the mall-on-sale label) in activity fields too. Every
 * clickable view gets a debounced listener that calls onViewClicked with the tapped view. unbind
 * nulls every activity field, then strips and forgets each listener.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * ButterKnife binding for TMDetailActivity: assigns its annotated views and wires its click handler.
 */
public class TMDetailActivity_ViewBinding implements Unbinder {
    private TMDetailActivity target;

    /**
     * The seven click targets are kept here so unbind can reach them. Four of them (entrust-buy,
     * buy, up-sell and the kf button) have no field in the activity.
     */
    private View tvEntrustBuyView;
    private View tvBuyView;
    private View tvUpSellView;
    private View rivImgView;
    private View tvOtherView;
    private View atvMallOnSaleView;
    private View aibKfView;

    public TMDetailActivity_ViewBinding(TMDetailActivity target) {
        // Lookups start at the decor view, so this constructor only works after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public TMDetailActivity_ViewBinding(final TMDetailActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup below throws at once if its id is missing or the view is of a different
        // class. A layout change therefore shows up at bind time, not later as a null field.
        target.tvViewCertificate = Utils.findRequiredViewAsType(source, R.id.tv_view_certificate, "field 'tvViewCertificate'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTradeMarkName = Utils.findRequiredViewAsType(source, R.id.tv_trade_mark_name, "field 'tvTradeMarkName'", TextView.class);
        target.tvRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_registration_number, "field 'tvRegistrationNumber'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
        target.tvRegisterAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_register_announcement_date, "field 'tvRegisterAnnouncementDate'", TextView.class);
        target.tvFirstTrialAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_first_trial_announcement_date, "field 'tvFirstTrialAnnouncementDate'", TextView.class);
        target.tvRegistrationDate = Utils.findRequiredViewAsType(source, R.id.tv_registration_date, "field 'tvRegistrationDate'", TextView.class);
        target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
        target.tvEffectiveAge = Utils.findRequiredViewAsType(source, R.id.tv_effective_age, "field 'tvEffectiveAge'", TextView.class);
        target.tvTradeMarkType = Utils.findRequiredViewAsType(source, R.id.tv_trade_mark_type, "field 'tvTradeMarkType'", TextView.class);
        target.tvProposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tvProposer'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'tvOrganizationName'", TextView.class);
        target.tvSfgysb = Utils.findRequiredViewAsType(source, R.id.tv_sfgysb, "field 'tvSfgysb'", TextView.class);
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
        // rvWxService comes from the id rv_wxservice, so the layout id must match that spelling
        // exactly.
        target.rvWxService = Utils.findRequiredViewAsType(source, R.id.rv_wxservice, "field 'rvWxService'", RecyclerView.class);
        target.tvYxqrq = Utils.findRequiredViewAsType(source, R.id.tv_yxqrq, "field 'tvYxqrq'", TextView.class);
        target.tvGjzcrq = Utils.findRequiredViewAsType(source, R.id.tv_gjzcrq, "field 'tvGjzcrq'", TextView.class);
        target.llProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llProcess'", LinearLayout.class);
        // llBuy and llBottomLayout are looked up as RelativeLayout, so the layout must use that
        // class for both.
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", RelativeLayout.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", RelativeLayout.class);
        target.rvApplicationProcedure = Utils.findRequiredViewAsType(source, R.id.rv_application_procedure, "field 'rvApplicationProcedure'", RecyclerView.class);
        target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
        // The first three buttons are click-only. They are found as plain views and never cast,
        // since the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.tv_entrust_buy, "method 'onViewClicked'");
        tvEntrustBuyView = view;
        // All seven listeners call the same onViewClicked with the tapped view, so the activity
        // must branch on that view's id. The debouncing listener ignores a second tap that arrives
        // before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up_sell, "method 'onViewClicked'");
        tvUpSellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rivImg is both a field and a click target. One lookup yields the view, castView checks
        // that it is a RoundedImageView for the field, and the same instance receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.riv_img, "field 'rivImg' and method 'onViewClicked'");
        target.rivImg = Utils.castView(view, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
        rivImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as rivImg, with a TextView cast for tvOther.
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // atvMallOnSale must be an AlphaTextView, or castView fails the bind.
        view = Utils.findRequiredView(source, R.id.atv_mall_on_sale, "field 'atvMallOnSale' and method 'onViewClicked'");
        target.atvMallOnSale = Utils.castView(view, R.id.atv_mall_on_sale, "field 'atvMallOnSale'", AlphaTextView.class);
        atvMallOnSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The kf button is click-only, like the first three.
        view = Utils.findRequiredView(source, R.id.aib_kf, "method 'onViewClicked'");
        aibKfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TMDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target up front turns a second unbind into the exception above rather than a
        // repeat of the cleanup.
        this.target = null;

        // The field order here differs from the constructor, but it covers the same 28 fields,
        // including the three cast click targets.
        target.tvOther = null;
        target.tvViewCertificate = null;
        target.atvMallOnSale = null;
        target.rlTitle = null;
        target.tvTradeMarkName = null;
        target.tvRegistrationNumber = null;
        target.tvType = null;
        target.tvStatusName = null;
        target.tvRegisterAnnouncementDate = null;
        target.tvFirstTrialAnnouncementDate = null;
        target.tvRegistrationDate = null;
        target.tvApplicationDate = null;
        target.tvEffectiveAge = null;
        target.tvTradeMarkType = null;
        target.tvProposer = null;
        target.tvAddress = null;
        target.tvOrganizationName = null;
        target.rivImg = null;
        target.tvSfgysb = null;
        target.rvService = null;
        target.rvWxService = null;
        target.tvYxqrq = null;
        target.tvGjzcrq = null;
        target.llProcess = null;
        target.llBuy = null;
        target.llBottomLayout = null;
        target.rvApplicationProcedure = null;
        target.rvNotice = null;

        // Each listener is an anonymous class holding the final target. Removing it and dropping
        // the view reference keeps the views from keeping the activity alive.
        tvEntrustBuyView.setOnClickListener(null);
        tvEntrustBuyView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        tvUpSellView.setOnClickListener(null);
        tvUpSellView = null;
        rivImgView.setOnClickListener(null);
        rivImgView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
        atvMallOnSaleView.setOnClickListener(null);
        atvMallOnSaleView = null;
        aibKfView.setOnClickListener(null);
        aibKfView = null;
    }
}
