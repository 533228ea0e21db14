/*
 * Connects the activity's layout to its fields and click handling. The constructor looks up each
 * view by resource id under a root view, checks its type, stores it in the activity's field and,
 * for the clickable ones, attaches a debounced listener that forwards to the activity's single
 * onViewClicked method. References to the clickable views are also kept here, so that unbind can
 * later detach every listener and null every activity field. The constructor must run after the
 * layout is inflated, and unbind may be called only once; a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

public class OnlineNotaryBuyerAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which also marks the binding as
   * cleared.
   */
  private OnlineNotaryBuyerAddActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove it after the
   * activity's own field has been nulled. Some views, such as the submit button, have no activity
   * field at all.
   */
  private View cbTypeSingleView;
  private View cbTypeMultipleView;
  private View cbTrademarkStatusNoView;
  private View cbTrademarkStatusYesView;
  private View cbBuyTypeEnterpriseView;
  private View cbBuyTypePersonView;
  private View cbBuyCardTypeHongkongView;
  private View cbBuyCardTypeMainlandView;
  private View cbBuyCardTypeEnpterpriseView;
  private View ivLicenseView;
  private View ivIdcardFrontView;
  private View ivIdcardBackView;
  private View tvTrademarktypeMultipleAddView;
  private View tvSingleGetTrademarkInfoView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so every id below must sit somewhere in the
   * window's view tree. Calling this before the activity has set its content view makes the first
   * required lookup fail.
   */
  public OnlineNotaryBuyerAddActivity_ViewBinding(OnlineNotaryBuyerAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the lookups can be limited to any inflated view, not just the whole
   * window.
   */
  public OnlineNotaryBuyerAddActivity_ViewBinding(final OnlineNotaryBuyerAddActivity target,
      View source) {
    this.target = target;

    // One local reused for each lookup; its value is copied into the matching field before the
    // next lookup replaces it.
    View view;
    // Throws if no view with this id exists under source; the text names the field and method so
    // the error points to what needs the view.
    view = Utils.findRequiredView(source, R.id.cb_type_single, "field 'cbTypeSingle' and method 'onViewClicked'");
    // Throws if the found view is not a CheckBox, so a layout change of widget type fails here at
    // bind time.
    target.cbTypeSingle = Utils.castView(view, R.id.cb_type_single, "field 'cbTypeSingle'", CheckBox.class);
    cbTypeSingleView = view;
    // The debouncing wrapper drops a quick repeat tap instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click listener in this constructor forwards to this same method, so the activity
        // must tell the sources apart, for example by clickedView.getId().
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_type_multiple, "field 'cbTypeMultiple' and method 'onViewClicked'");
    target.cbTypeMultiple = Utils.castView(view, R.id.cb_type_multiple, "field 'cbTypeMultiple'", CheckBox.class);
    cbTypeMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that only need to be read or changed, with no click handling, are found and cast in
    // one step and are not kept in a field of this class.
    target.llTrademarktypeSingle = Utils.findRequiredViewAsType(source, R.id.ll_trademarktype_single, "field 'llTrademarktypeSingle'", LinearLayout.class);
    target.llTrademarktypeMultiple = Utils.findRequiredViewAsType(source, R.id.ll_trademarktype_multiple, "field 'llTrademarktypeMultiple'", LinearLayout.class);
    target.llTrademarktypeMultipleFrame = Utils.findRequiredViewAsType(source, R.id.ll_trademarktype_multipleframe, "field 'llTrademarktypeMultipleFrame'", LinearLayout.class);
    target.rvTrademarkCert = Utils.findRequiredViewAsType(source, R.id.rv_trademark_cert, "field 'rvTrademarkCert'", RecyclerView.class);
    target.etSingleTrademarkNo = Utils.findRequiredViewAsType(source, R.id.et_single_trademark_no, "field 'etSingleTrademarkNo'", ClearEditText.class);
    target.tvSingleTrademarkName = Utils.findRequiredViewAsType(source, R.id.tv_single_trademark_name, "field 'tvSingleTrademarkName'", TextView.class);
    target.tvSingleTrademarkGrouptype = Utils.findRequiredViewAsType(source, R.id.tv_single_trademark_grouptype, "field 'tvSingleTrademarkGrouptype'", TextView.class);
    // Like the type checkboxes above, this checkbox is both stored on the activity and routed to
    // onViewClicked; any choice between the yes and no boxes is left to that method.
    view = Utils.findRequiredView(source, R.id.cb_trademarkStatus_yes, "field 'cbTrademarkStatusYes' and method 'onViewClicked'");
    target.cbTrademarkStatusYes = Utils.castView(view, R.id.cb_trademarkStatus_yes, "field 'cbTrademarkStatusYes'", CheckBox.class);
    cbTrademarkStatusYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_trademarkStatus_no, "field 'cbTrademarkStatusNo' and method 'onViewClicked'");
    target.cbTrademarkStatusNo = Utils.castView(view, R.id.cb_trademarkStatus_no, "field 'cbTrademarkStatusNo'", CheckBox.class);
    cbTrademarkStatusNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_buyType_enterprise, "field 'cbBuyTypeEnterprise' and method 'onViewClicked'");
    target.cbBuyTypeEnterprise = Utils.castView(view, R.id.cb_buyType_enterprise, "field 'cbBuyTypeEnterprise'", CheckBox.class);
    cbBuyTypeEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_buyType_person, "field 'cbBuyTypePerson' and method 'onViewClicked'");
    target.cbBuyTypePerson = Utils.castView(view, R.id.cb_buyType_person, "field 'cbBuyTypePerson'", CheckBox.class);
    cbBuyTypePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBuyertypeEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_buyertype_enterprise, "field 'llBuyertypeEnterprise'", LinearLayout.class);
    target.llBuyertypePerson = Utils.findRequiredViewAsType(source, R.id.ll_buyertype_person, "field 'llBuyertypePerson'", LinearLayout.class);
    // The id and field keep the spelling enpterprise; it must match the layout's id and the
    // activity's field name exactly.
    view = Utils.findRequiredView(source, R.id.cb_buyCardType_enpterprise, "field 'cbBuyCardTypeEnpterprise' and method 'onViewClicked'");
    target.cbBuyCardTypeEnpterprise = Utils.castView(view, R.id.cb_buyCardType_enpterprise, "field 'cbBuyCardTypeEnpterprise'", CheckBox.class);
    cbBuyCardTypeEnpterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_buyCardType_mainland, "field 'cbBuyCardTypeMainland' and method 'onViewClicked'");
    target.cbBuyCardTypeMainland = Utils.castView(view, R.id.cb_buyCardType_mainland, "field 'cbBuyCardTypeMainland'", CheckBox.class);
    cbBuyCardTypeMainlandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_buyCardType_hongkong, "field 'cbBuyCardTypeHongkong' and method 'onViewClicked'");
    target.cbBuyCardTypeHongkong = Utils.castView(view, R.id.cb_buyCardType_hongkong, "field 'cbBuyCardTypeHongkong'", CheckBox.class);
    cbBuyCardTypeHongkongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This image view has no listener, unlike the three image views bound after the company name.
    target.ivEnterprisepersonlicensePic = Utils.findRequiredViewAsType(source, R.id.iv_enterprisepersonlicense_pic, "field 'ivEnterprisepersonlicensePic'", ImageView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", ClearEditText.class);
    // Clicking the licence image or either ID card image goes to onViewClicked like any other
    // click.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    // Both text inputs use the app's ClearEditText widget type; a plain EditText under these ids
    // would fail the cast.
    target.etBuyNamePerson = Utils.findRequiredViewAsType(source, R.id.et_buyName_person, "field 'etBuyNamePerson'", ClearEditText.class);
    target.etBuyCardNo = Utils.findRequiredViewAsType(source, R.id.et_buyCardNo, "field 'etBuyCardNo'", ClearEditText.class);
    // Views bound only for clicks: the description names just the method, and the private field
    // below is the only reference kept to the view.
    view = Utils.findRequiredView(source, R.id.tv_trademarktype_multipleadd, "method 'onViewClicked'");
    tvTrademarktypeMultipleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_getTrademarkInfo, "method 'onViewClicked'");
    tvSingleGetTrademarkInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The submit button follows the same path; the activity's handler decides what happens on
    // submit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases everything the constructor set up so the views and the activity can be freed
   * together.
   */
  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work, so the null
    // check below catches a repeated call.
    OnlineNotaryBuyerAddActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that uses these fields gets a
    // NullPointerException, so unbind belongs at the end of the activity's life.
    target.cbTypeSingle = null;
    target.cbTypeMultiple = null;
    target.llTrademarktypeSingle = null;
    target.llTrademarktypeMultiple = null;
    target.llTrademarktypeMultipleFrame = null;
    target.rvTrademarkCert = null;
    target.etSingleTrademarkNo = null;
    target.tvSingleTrademarkName = null;
    target.tvSingleTrademarkGrouptype = null;
    target.cbTrademarkStatusYes = null;
    target.cbTrademarkStatusNo = null;
    target.cbBuyTypeEnterprise = null;
    target.cbBuyTypePerson = null;
    target.llBuyertypeEnterprise = null;
    target.llBuyertypePerson = null;
    target.cbBuyCardTypeEnpterprise = null;
    target.cbBuyCardTypeMainland = null;
    target.cbBuyCardTypeHongkong = null;
    target.ivEnterprisepersonlicensePic = null;
    target.etCompanyName = null;
    target.ivLicense = null;
    target.ivIdcardFront = null;
    target.ivIdcardBack = null;
    target.etBuyNamePerson = null;
    target.etBuyCardNo = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from a view to
    // the activity; the field is then nulled so this binding holds no view either.
    cbTypeSingleView.setOnClickListener(null);
    cbTypeSingleView = null;
    cbTypeMultipleView.setOnClickListener(null);
    cbTypeMultipleView = null;
    cbTrademarkStatusYesView.setOnClickListener(null);
    cbTrademarkStatusYesView = null;
    cbTrademarkStatusNoView.setOnClickListener(null);
    cbTrademarkStatusNoView = null;
    cbBuyTypeEnterpriseView.setOnClickListener(null);
    cbBuyTypeEnterpriseView = null;
    cbBuyTypePersonView.setOnClickListener(null);
    cbBuyTypePersonView = null;
    cbBuyCardTypeEnpterpriseView.setOnClickListener(null);
    cbBuyCardTypeEnpterpriseView = null;
    cbBuyCardTypeMainlandView.setOnClickListener(null);
    cbBuyCardTypeMainlandView = null;
    cbBuyCardTypeHongkongView.setOnClickListener(null);
    cbBuyCardTypeHongkongView = null;
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    ivIdcardFrontView.setOnClickListener(null);
    ivIdcardFrontView = null;
    ivIdcardBackView.setOnClickListener(null);
    ivIdcardBackView = null;
    // The three click-only views are cleared the same way, even though the activity never had
    // fields for them.
    tvTrademarktypeMultipleAddView.setOnClickListener(null);
    tvTrademarktypeMultipleAddView = null;
    tvSingleGetTrademarkInfoView.setOnClickListener(null);
    tvSingleGetTrademarkInfoView = null;
    // Removing the submit listener comes last, after which no field of this binding refers to a
    // view or to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
