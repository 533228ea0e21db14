/*
 * Binds the input views of a form for adding a holder to an OnlineNotaryHolderAddActivity, and
 * routes clicks on ten views to its single onViewClicked handler. The constructor finds each view
 * by id under a root view, writes 23 of them into activity fields, and keeps its own reference to
 * every clickable view. unbind later nulls those fields and detaches all ten listeners through the
 * kept references. It must run at most once, because a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

public class OnlineNotaryHolderAddActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value means the bindings were already
     * cleared.
     */
    private OnlineNotaryHolderAddActivity target;

    /**
     * One saved reference per clickable view. Submit has only this reference and no activity
     * field, so unbind can reach every listener however the activity's own fields change.
     */
    private View cbTypeEnterpriseView;
    private View cbTypePersonView;
    private View ivIdcardFrontView;
    private View ivIdcardBackView;
    private View ivLicenseView;
    private View cbSexMaleView;
    private View cbSexFemaleView;
    private View tvCardStartTimeView;
    private View tvCardEndTimeView;
    private View tvSubmitView;

    public OnlineNotaryHolderAddActivity_ViewBinding(OnlineNotaryHolderAddActivity target) {
        // Searches the whole window's decor view, so the content must already be inflated before
        // this runs or a required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required and throws IllegalStateException, naming the quoted field, if the id
     * is absent or the view has the wrong type. Views for the enterprise holder type and the
     * person holder type are both looked up, so the layout must contain all of them.
     */
    public OnlineNotaryHolderAddActivity_ViewBinding(final OnlineNotaryHolderAddActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a typed field and a listener: it is fetched
        // untyped, cast into the field, then given the listener.
        View view;
        // The two holder-type check boxes get click listeners that report to onViewClicked. Any
        // mutual exclusion between them is up to the activity, since nothing here links them.
        view = Utils.findRequiredView(source, R.id.cb_type_enterprise, "field 'cbTypeEnterprise' and method 'onViewClicked'");
        target.cbTypeEnterprise = Utils.castView(view, R.id.cb_type_enterprise, "field 'cbTypeEnterprise'", CheckBox.class);
        cbTypeEnterpriseView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks. All ten listeners call the
        // same onViewClicked, which must branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the final constructor argument, so this listener keeps a reference to the
                // activity until unbind detaches it.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_type_person, "field 'cbTypePerson' and method 'onViewClicked'");
        target.cbTypePerson = Utils.castView(view, R.id.cb_type_person, "field 'cbTypePerson'", CheckBox.class);
        cbTypePersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The ID-card and license image views take clicks as well as being stored as fields, so
        // onViewClicked receives these ids too.
        view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'onViewClicked'");
        target.ivIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
        ivIdcardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'ivIdcardBack' and method 'onViewClicked'");
        target.ivIdcardBack = Utils.castView(view, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
        ivIdcardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
        target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
        ivLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvCardNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_cardNo_title, "field 'tvCardNoTitle'", TextView.class);
        target.llEnterprisePrivate = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_private, "field 'llEnterprisePrivate'", LinearLayout.class);
        target.ivEnterpriselicenseDemo = Utils.findRequiredViewAsType(source, R.id.iv_enterpriselicense_demo, "field 'ivEnterpriselicenseDemo'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'etCardNo'", ClearEditText.class);
        // The male and female check boxes each forward their clicks. As with the holder type,
        // nothing in this binding keeps the two exclusive.
        view = Utils.findRequiredView(source, R.id.cb_sex_male, "field 'cbSexMale' and method 'onViewClicked'");
        target.cbSexMale = Utils.castView(view, R.id.cb_sex_male, "field 'cbSexMale'", CheckBox.class);
        cbSexMaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_sex_female, "field 'cbSexFemale' and method 'onViewClicked'");
        target.cbSexFemale = Utils.castView(view, R.id.cb_sex_female, "field 'cbSexFemale'", CheckBox.class);
        cbSexFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etCardAddr = Utils.findRequiredViewAsType(source, R.id.et_cardAddr, "field 'etCardAddr'", ClearEditText.class);
        target.etIssue = Utils.findRequiredViewAsType(source, R.id.et_issue, "field 'etIssue'", ClearEditText.class);
        // The start and end date text views are clickable. The long-term validity check box bound
        // below gets no listener, so its state is only read from the field.
        view = Utils.findRequiredView(source, R.id.tv_cardStartTime, "field 'tvCardStartTime' and method 'onViewClicked'");
        target.tvCardStartTime = Utils.castView(view, R.id.tv_cardStartTime, "field 'tvCardStartTime'", TextView.class);
        tvCardStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cardEndTime, "field 'tvCardEndTime' and method 'onViewClicked'");
        target.tvCardEndTime = Utils.castView(view, R.id.tv_cardEndTime, "field 'tvCardEndTime'", TextView.class);
        tvCardEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.cbCardLongTime = Utils.findRequiredViewAsType(source, R.id.cb_cardLongTime, "field 'cbCardLongTime'", CheckBox.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", ClearEditText.class);
        target.etUnifySociologyCreditCode = Utils.findRequiredViewAsType(source, R.id.et_unifySociologyCreditCode, "field 'etUnifySociologyCreditCode'", ClearEditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
        // Only a listener is bound here: the description names the method alone, so the activity
        // gets no submit-button field and no cast is made.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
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
        // Copied to a local because this.target is cleared first, which also makes any later
        // unbind call throw.
        OnlineNotaryHolderAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views. The nulls affect only the fields this
        // binding assigned.
        target.cbTypeEnterprise = null;
        target.cbTypePerson = null;
        target.ivIdcardFront = null;
        target.ivIdcardBack = null;
        target.ivLicense = null;
        target.tvPhoneTitle = null;
        target.tvNameTitle = null;
        target.tvCardNoTitle = null;
        target.llEnterprisePrivate = null;
        target.ivEnterpriselicenseDemo = null;
        target.etPhone = null;
        target.etName = null;
        target.etCardNo = null;
        target.cbSexMale = null;
        target.cbSexFemale = null;
        target.etCardAddr = null;
        target.etIssue = null;
        target.tvCardStartTime = null;
        target.tvCardEndTime = null;
        target.cbCardLongTime = null;
        target.etCompanyName = null;
        target.etUnifySociologyCreditCode = null;
        target.etEmail = null;

        // The listeners capture the activity, so each one is removed through the view saved in
        // this binding, then that reference is released.
        cbTypeEnterpriseView.setOnClickListener(null);
        cbTypeEnterpriseView = null;
        cbTypePersonView.setOnClickListener(null);
        cbTypePersonView = null;
        ivIdcardFrontView.setOnClickListener(null);
        ivIdcardFrontView = null;
        ivIdcardBackView.setOnClickListener(null);
        ivIdcardBackView = null;
        ivLicenseView.setOnClickListener(null);
        ivLicenseView = null;
        cbSexMaleView.setOnClickListener(null);
        cbSexMaleView = null;
        cbSexFemaleView.setOnClickListener(null);
        cbSexFemaleView = null;
        tvCardStartTimeView.setOnClickListener(null);
        tvCardStartTimeView = null;
        tvCardEndTimeView.setOnClickListener(null);
        tvCardEndTimeView = null;
        // Submit's listener can be removed only here, because the activity holds no field for this
        // view.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
