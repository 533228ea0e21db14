/*
 * Links MineFragment to its view tree. The constructor finds each view under the source root,
 * stores the views the fragment reads into its fields, and attaches one debounced listener per
 * clickable view. Each listener forwards to the fragment's single onViewClicked, which tells the
 * views apart by id. Every clickable view is also kept in a field here so unbind can detach its
 * listener. unbind then clears the fragment's fields and these references, and it may run only
 * once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.CircleImageView;
import com.brasaro.yunhulu.business.widget.alpha.AlphaButton;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * ButterKnife binding for MineFragment: assigns its annotated views and wires its click handler.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private MineFragment target;

    /**
     * References to every view that gets a click listener, kept only so unbind can remove those
     * listeners. abLoginView, civHeadImageView, ivMsgView and rlLiveView are the same objects as
     * the fragment's abLogin, civHeadImage, ivMsgTip and mRlLive fields.
     */
    private View abLoginView;
    private View allSelloutView;
    private View allEntrustView;
    private View allQuoteView;
    private View allCollectView;
    private View rlMyOrderView;
    private View rlAddressSettingView;
    private View rlMyOnlineNotaryView;
    private View rlSystemSettingView;
    private View rlFeedbackView;
    private View ivVipRemindCloseView;
    private View civHeadImageView;
    private View ivMsgView;
    private View rlMyBrowseView;
    private View rlLiveView;
    /**
     * Holds the clickable view that the constructor finds by a numeric id; it has no matching
     * fragment field.
     */
    private View view2131297460;

    /**
     * Every lookup is required: if an id is absent under source, the lookup throws, and the fields
     * assigned before that point stay assigned.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Display-only views are assigned to fragment fields with a type check but get no
        // listener.
        target.rlVipRemind = Utils.findRequiredViewAsType(source, R.id.rl_vip_remind, "field 'rlVipRemind'", RelativeLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvLogoffStatus = Utils.findRequiredViewAsType(source, R.id.tv_logoff_status, "field 'tvLogoffStatus'", TextView.class);
        target.tvSelloutCount = Utils.findRequiredViewAsType(source, R.id.tv_sellout_count, "field 'tvSelloutCount'", TextView.class);
        target.tvEntrustNum = Utils.findRequiredViewAsType(source, R.id.tv_entrust_num, "field 'tvEntrustNum'", TextView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        target.tvQuoteNum = Utils.findRequiredViewAsType(source, R.id.tv_quote_num, "field 'tvQuoteNum'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View. It is
        // cast to its declared type for the field, and the same object receives the listener.
        view = Utils.findRequiredView(source, R.id.ab_login, "field 'abLogin' and method 'onViewClicked'");
        // castView throws if the view is not an AlphaButton, and the field description string
        // names the field in the message.
        target.abLogin = Utils.castView(view, R.id.ab_login, "field 'abLogin'", AlphaButton.class);
        abLoginView = view;
        // Debounced: a repeated tap before the main thread re-enables clicks is dropped, so one
        // gesture triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only target: it is stored here for unbind but not exposed to the fragment. The
        // same pattern repeats for the rows down to iv_vip_remind_close.
        view = Utils.findRequiredView(source, R.id.all_sellout, "method 'onViewClicked'");
        allSelloutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_entrust, "method 'onViewClicked'");
        allEntrustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_quote, "method 'onViewClicked'");
        allQuoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_collect, "method 'onViewClicked'");
        allCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onViewClicked'");
        rlMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address_setting, "method 'onViewClicked'");
        rlAddressSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_onlineNotary, "method 'onViewClicked'");
        rlMyOnlineNotaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_system_setting, "method 'onViewClicked'");
        rlSystemSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        rlFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vip_remind_close, "method 'onViewClicked'");
        ivVipRemindCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like ab_login, the avatar is both a fragment field, as a CircleImageView, and a click
        // target.
        view = Utils.findRequiredView(source, R.id.civ_head_image, "field 'civHeadImage' and method 'onViewClicked'");
        target.civHeadImage = Utils.castView(view, R.id.civ_head_image, "field 'civHeadImage'", CircleImageView.class);
        civHeadImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name ivMsgTip differs from the view id iv_msg. The description string carries
        // the field name so that an error points at the fragment field.
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsgTip' and method 'onViewClicked'");
        target.ivMsgTip = Utils.castView(view, R.id.iv_msg, "field 'ivMsgTip'", ImageView.class);
        ivMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_browse, "method 'onViewClicked'");
        rlMyBrowseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mRlLive is exposed to the fragment as a RelativeLayout and is also clickable.
        view = Utils.findRequiredView(source, R.id.rl_live, "field 'mRlLive' and method 'onViewClicked'");
        target.mRlLive = Utils.castView(view, R.id.rl_live, "field 'mRlLive'", RelativeLayout.class);
        rlLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up by a numeric literal instead of an R.id constant; it still forwards to
        // onViewClicked like the others.
        view = Utils.findRequiredView(source, 2131297460, "method 'onViewClicked'");
        view2131297460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local before the field is nulled, so its views can still be
        // cleared below.
        MineFragment target = this.target;
        // A repeat call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets its views be collected after the view is destroyed.
        // Fragment code that touches them afterwards sees null.
        target.abLogin = null;
        target.rlVipRemind = null;
        target.civHeadImage = null;
        target.tvNickName = null;
        target.tvPhone = null;
        target.tvLogoffStatus = null;
        target.mRlLive = null;
        target.tvSelloutCount = null;
        target.tvEntrustNum = null;
        target.tvCollectNum = null;
        target.tvQuoteNum = null;
        target.ivMsgTip = null;

        // Each stored view loses its listener and then the reference is dropped, so a late tap
        // cannot call onViewClicked on a fragment whose views were released.
        abLoginView.setOnClickListener(null);
        abLoginView = null;
        allSelloutView.setOnClickListener(null);
        allSelloutView = null;
        allEntrustView.setOnClickListener(null);
        allEntrustView = null;
        allQuoteView.setOnClickListener(null);
        allQuoteView = null;
        allCollectView.setOnClickListener(null);
        allCollectView = null;
        rlMyOrderView.setOnClickListener(null);
        rlMyOrderView = null;
        rlAddressSettingView.setOnClickListener(null);
        rlAddressSettingView = null;
        rlMyOnlineNotaryView.setOnClickListener(null);
        rlMyOnlineNotaryView = null;
        rlSystemSettingView.setOnClickListener(null);
        rlSystemSettingView = null;
        rlFeedbackView.setOnClickListener(null);
        rlFeedbackView = null;
        ivVipRemindCloseView.setOnClickListener(null);
        ivVipRemindCloseView = null;
        civHeadImageView.setOnClickListener(null);
        civHeadImageView = null;
        ivMsgView.setOnClickListener(null);
        ivMsgView = null;
        rlMyBrowseView.setOnClickListener(null);
        rlMyBrowseView = null;
        rlLiveView.setOnClickListener(null);
        rlLiveView = null;
        view2131297460.setOnClickListener(null);
        view2131297460 = null;
    }
}
