/*
 * Collects the trademark and buyer details for one notary order, uploads the supporting photos,
 * and then creates a temporary order before opening the confirmation screen. Trademark data comes
 * either from one single-class row or from up to 10 dynamically inflated multiple-class rows,
 * which are filled by lookups that query the server by registration number. Each photo goes from a
 * TakePhotoPop to submitImg, which uploads it under orderId; the returned server id is kept so the
 * photo can later be removed with deleteImg. Shared state includes conditions/itemId/position for
 * the rows, onlineNotaryList for the certificate grid, and the id/path fields for the license and
 * ID card photos. submit reads all of this state, validates it, deletes the photos of the buyer
 * type that was not chosen, and posts the order.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.ImgCompressUtil;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotary;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.DestroyActivityUtil;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;
import com.brasaro.yunhulu.cloudgourd.widget.pop.TakePhotoPop;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every network call here is tagged with this activity, so onDestroy can cancel all of them at
 * once; every upload and delete is scoped to the orderId read from the launching intent.
 */
public class OnlineNotaryBuyerAddActivity extends BaseActivity {

    /**
     * cbTypeSingle and cbTypeMultiple act as a radio pair. The click handler sets both boxes
     * explicitly, so tapping the box that is already checked leaves it checked instead of letting
     * the CheckBox toggle itself off.
     */
    @BindView(R.id.cb_type_single)
    CheckBox cbTypeSingle;
    @BindView(R.id.cb_type_multiple)
    CheckBox cbTypeMultiple;
    @BindView(R.id.ll_trademarktype_single)
    LinearLayout llTrademarktypeSingle;
    @BindView(R.id.ll_trademarktype_multiple)
    LinearLayout llTrademarktypeMultiple;
    /**
     * Filled only by the single-class lookup. submit sends its text as sbname when the single type
     * is chosen.
     */
    @BindView(R.id.tv_single_trademark_name)
    TextView tvSingleTrademarkName;
    /**
     * Can hold several group types joined by commas, for example "9,35", because the single lookup
     * joins every group type the server returns.
     */
    @BindView(R.id.tv_single_trademark_grouptype)
    TextView tvSingleTrademarkGrouptype;
    @BindView(R.id.et_single_trademark_no)
    ClearEditText etSingleTrademarkNo;

    /**
     * This pair decides which branch submit takes. If enterprise is checked, buyType is "2";
     * otherwise the person branch runs and buyType stays "1".
     */
    @BindView(R.id.cb_buyType_enterprise)
    CheckBox cbBuyTypeEnterprise;
    @BindView(R.id.cb_buyType_person)
    CheckBox cbBuyTypePerson;

    /**
     * Yes/No status pair. It is read at upload time for certificate photos (Yes gives type "1",
     * anything else "2") and again in submit, where No gives "2" and anything else "1".
     */
    @BindView(R.id.cb_trademarkStatus_yes)
    CheckBox cbTrademarkStatusYes;
    @BindView(R.id.cb_trademarkStatus_no)
    CheckBox cbTrademarkStatusNo;

    @BindView(R.id.ll_buyertype_person)
    LinearLayout llBuyertypePerson;
    /**
     * Person ID card type pair. If neither box is checked, submit keeps the default buyCardType
     * "0".
     */
    @BindView(R.id.cb_buyCardType_mainland)
    CheckBox cbBuyCardTypeMainland;
    @BindView(R.id.cb_buyCardType_hongkong)
    CheckBox cbBuyCardTypeHongkong;
    @BindView(R.id.et_buyName_person)
    ClearEditText etBuyNamePerson;
    @BindView(R.id.et_buyCardNo)
    ClearEditText etBuyCardNo;

    @BindView(R.id.ll_buyertype_enterprise)
    LinearLayout llBuyertypeEnterprise;
    @BindView(R.id.cb_buyCardType_enpterprise)
    CheckBox cbBuyCardTypeEnpterprise;
    @BindView(R.id.et_companyName)
    ClearEditText etCompanyName;
    /**
     * Container for the multiple-class rows. createTrademarkTypeMultiple inserts each row at index
     * position, and the row's delete button removes it from here.
     */
    @BindView(R.id.ll_trademarktype_multipleframe)
    LinearLayout llTrademarktypeMultipleFrame;

    /**
     * Grid of trademark certificate tiles, backed by onlineNotaryList.
     */
    @BindView(R.id.rv_trademark_cert)
    RecyclerView rvTrademarkCert;
    /**
     * Its background is swapped between two drawables when the buyer type changes.
     */
    @BindView(R.id.iv_enterprisepersonlicense_pic)
    ImageView ivEnterprisepersonlicensePic;
    //非自然人上传营业执照
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    //个人身份证上传正面
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    //个人身份证上传反面
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;

    /**
     * Backing list for mListAdapter. Uploaded tiles have addImg true; the tile that opens the
     * camera has addImg false. photoAddNewImg appends that capture tile, so after each upload it
     * sits at the end again.
     */
    List<OnlineNotary> onlineNotaryList = new ArrayList<>();
    BaseQuickAdapter<OnlineNotary, BaseViewHolder> mListAdapter;

    /**
     * Holds the most recently created photo pop. Each photo tap replaces it, and permission and
     * activity results are forwarded only to the one stored here.
     */
    TakePhotoPop takePhotoPop;

    /**
     * Order id from the launching intent. It is sent with every upload, delete and submit request.
     */
    private String orderId;

    /**
     * Maps each multiple-class row's itemId to its inflated view. The size cap of 10 is checked
     * against this map. Its iteration order is the HashMap's, which need not match the on-screen
     * order of the rows.
     */
    private Map<Integer, View> conditions = new HashMap<>();
    /**
     * Next id for a new row. It only increases, so a deleted row's key is never handed out again.
     * The row's buttons keep their id in a view tag.
     */
    int itemId = 0;
    /**
     * Insertion index for the next row in llTrademarktypeMultipleFrame. It goes up when a row is
     * added and down when one is deleted, so it tracks the number of rows currently shown.
     */
    private int position = 0;

    /**
     * 上传图片成功生成id
     */
    String licensePicId;

    /**
     * Server ids of the ID card front and back uploads. They are handled like licensePicId, and
     * submit deletes them when the buyer is an enterprise.
     */
    String idcardFrontId;
    String idcardBackId;

    //非自然人上传营业执照文件url
    String licenseSubmitFileUrl;
    //个人身份证上传正面文件url
    String idCardFrontSubmitFileUrl;
    //个人身份证上传反面文件
    String idCardBackSubmitFileUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView and ButterKnife.bind must run before any @BindView field is touched by
        // initView or the adapter setup.
        setContentView(R.layout.activity_onlinenotary_buyeradd);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
        // This must run before photoAddNewImg, which calls setNewData on mListAdapter; in the
        // reverse order mListAdapter would still be null.
        loadTrademarkCertAdapter();
        // Seeds the grid with its first capture tile, so the user has something to tap.
        photoAddNewImg();
    }

    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("商标信息/买方信息");
        getBundle();
    }

    private void getBundle() {
        // getSerializableExtra returns null when the extra is absent, so orderId would then be
        // null and sent as such with every request.
        this.orderId = (String) getIntent().getSerializableExtra("orderId");
    }

    @OnClick({R.id.cb_type_single, R.id.cb_type_multiple, R.id.tv_single_getTrademarkInfo, R.id.tv_trademarktype_multipleadd,
            R.id.cb_buyType_enterprise, R.id.cb_buyType_person, R.id.cb_buyCardType_mainland, R.id.cb_buyCardType_hongkong,R.id.cb_buyCardType_enpterprise,
            R.id.iv_idcard_back, R.id.iv_idcard_front, R.id.iv_license,
            R.id.cb_trademarkStatus_no, R.id.cb_trademarkStatus_yes, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Only the multiple-add case uses this; it becomes false when some existing row is still
        // incomplete.
        boolean flag = true;
        switch (view.getId()) {
            case R.id.cb_type_single:
                cbTypeSingle.setChecked(true);
                cbTypeMultiple.setChecked(false);
                llTrademarktypeSingle.setVisibility(View.VISIBLE);
                llTrademarktypeMultiple.setVisibility(View.GONE);
                break;
            case R.id.cb_type_multiple:
                cbTypeSingle.setChecked(false);
                cbTypeMultiple.setChecked(true);
                llTrademarktypeSingle.setVisibility(View.GONE);
                llTrademarktypeMultiple.setVisibility(View.VISIBLE);
                // itemId stays 0 until the first row is ever created, so the first switch to
                // multiple adds one empty row. Later switches add nothing, even if every row has
                // since been deleted, because itemId is already above 0.
                if (itemId <= 0) {
                    createTrademarkTypeMultiple("", "", "");
                }
                break;
            case R.id.tv_single_getTrademarkInfo:
                // Type "0" makes listByTrademarkNo skip the duplicate filter, so every returned
                // group type is joined. For example, groups 9 and 35 give the grouptype text
                // "9,35".
                listByTrademarkNo("0", etSingleTrademarkNo.getText().toString(), new SuccessCallBack<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Map<String, Object> resultMap) {
                        // When listByTrademarkNo calls back, the map always holds both
                        // trademarkName and trademarkGrouptype.
                        if (resultMap != null && !resultMap.isEmpty()) {
                            tvSingleTrademarkName.setText(resultMap.get("trademarkName").toString());
                            tvSingleTrademarkGrouptype.setText(resultMap.get("trademarkGrouptype").toString());
                        }
                    }

                    @Override
                    public void onFailure(RespondBean respond) {

                    }
                });
                break;
            case R.id.cb_buyType_enterprise:
                cbBuyTypeEnterprise.setChecked(true);
                cbBuyTypePerson.setChecked(false);
                // The enterprise section and the person section are shown one at a time, matching
                // the branch submit will take.
                llBuyertypePerson.setVisibility(View.GONE);
                llBuyertypeEnterprise.setVisibility(View.VISIBLE);
                ivEnterprisepersonlicensePic.setBackground(ContextCompat.getDrawable(this,R.drawable.online_notary1));

                break;
            case R.id.cb_buyType_person:
                cbBuyTypeEnterprise.setChecked(false);
                cbBuyTypePerson.setChecked(true);
                llBuyertypePerson.setVisibility(View.VISIBLE);
                llBuyertypeEnterprise.setVisibility(View.GONE);
                ivEnterprisepersonlicensePic.setBackground(ContextCompat.getDrawable(this,R.drawable.online_notary2));

                break;
            case R.id.cb_buyCardType_mainland:
                cbBuyCardTypeMainland.setChecked(true);
                cbBuyCardTypeHongkong.setChecked(false);
                break;
            // This box is only ever set to checked here; nothing unchecks it.
            case R.id.cb_buyCardType_enpterprise:
                cbBuyCardTypeEnpterprise.setChecked(true);
                break;
            case R.id.cb_buyCardType_hongkong:
                cbBuyCardTypeMainland.setChecked(false);
                cbBuyCardTypeHongkong.setChecked(true);
                break;
            case R.id.cb_trademarkStatus_no:
                cbTrademarkStatusYes.setChecked(false);
                cbTrademarkStatusNo.setChecked(true);
                break;
            case R.id.cb_trademarkStatus_yes:
                cbTrademarkStatusYes.setChecked(true);
                cbTrademarkStatusNo.setChecked(false);
                break;
            case R.id.tv_trademarktype_multipleadd:
                // A new row is added only when every existing row has both its name and group type
                // filled. With no rows at all, flag stays true and a row is created.
                if (!conditions.isEmpty()) {
                    for (int key : conditions.keySet()) {
                        View view1 = conditions.get(key);
                        TextView tvMultipleTrademarkName = view1.findViewById(R.id.tv_multiple_trademark_name);
                        TextView tvMultipleTrademarkGrouptype = view1.findViewById(R.id.tv_multiple_trademark_grouptype);
                        if (TextUtils.isEmpty(tvMultipleTrademarkName.getText().toString()) || TextUtils.isEmpty(tvMultipleTrademarkGrouptype.getText().toString())) {
                            flag = false;
                            // This break leaves only the for loop; the switch continues at the
                            // flag check below.
                            break;
                        }
                    }
                }
                if (flag) {
                    createTrademarkTypeMultiple("", "", "");
                } else {
                    ToastUtil.shortToast("请补充完商标信息");
                }
                break;
            case R.id.iv_license:
                // A new pop is created per tap and stored in takePhotoPop, so the permission and
                // activity results forwarded later reach this pop.
                takePhotoPop = new TakePhotoPop(this);
                takePhotoPop.setOnTakePhotoListener(file -> {
                    // A null file means the capture failed. A toast is shown and nothing is
                    // uploaded.
                    if (file == null) {
                        showToast(R.string.take_photo_fail);
                        return;
                    }
                    // The license is uploaded with type "5". Its previous upload is deleted only
                    // after this new one succeeds, so a failed upload keeps the old photo.
                    submitImg(file, "5", new SuccessCallBack<Map<String, Object>>() {
                        @Override
                        public void onSuccess(Map<String, Object> resultMap) {
                            if (resultMap != null && !resultMap.isEmpty()) {
                                // 先删除图片
                                if (!TextUtils.isEmpty(licensePicId)) {
                                    // This delete runs without waiting for its result:
                                    // licensePicId is overwritten just below whether or not the
                                    // server removes the old picture.
                                    deleteImg(licensePicId, new SuccessCallBack<DataResult>() {
                                        @Override
                                        public void onSuccess(DataResult result) {
                                        }

                                        @Override
                                        public void onFailure(RespondBean respond) {

                                        }
                                    });
                                }

                                // Both the id and the local path are stored. submit checks that
                                // the path is non-empty to confirm a license was uploaded.
                                licensePicId = resultMap.get("id").toString();
                                licenseSubmitFileUrl = file.getPath();
                                // The preview is decoded from the local file that was picked, not
                                // from the server copy.
                                Bitmap bit = BitmapFactory.decodeFile(file.getPath());
                                ivLicense.setImageBitmap(bit);
                                // The response's buyName is written into the company name field,
                                // and submit later reads that field as buyName.
                                etCompanyName.setText(resultMap.get("buyName")+"");

                            }
                        }


                        @Override
                        public void onFailure(RespondBean respond) {

                        }
                    });
                });
                takePhotoPop.showPop();
                break;
            case R.id.iv_idcard_back:
                takePhotoPop = new TakePhotoPop(this);
                takePhotoPop.setOnTakePhotoListener(file -> {
                    if (file == null) {
                        showToast(R.string.take_photo_fail);
                        return;
                    }
                    // The ID card back is uploaded with type "4". Unlike the front, it fills no
                    // text fields.
                    submitImg(file, "4", new SuccessCallBack<Map<String, Object>>() {
                        @Override
                        public void onSuccess(Map<String, Object> resultMap) {
                            if (resultMap != null && !resultMap.isEmpty()) {
                                // 先删除图片
                                if (!TextUtils.isEmpty(idcardBackId)) {
                                    deleteImg(idcardBackId, new SuccessCallBack<DataResult>() {
                                        @Override
                                        public void onSuccess(DataResult result) {
                                        }

                                        @Override
                                        public void onFailure(RespondBean respond) {

                                        }
                                    });
                                }

                                // The new id replaces the old one right after the previous
                                // picture's delete has been started.
                                idcardBackId = resultMap.get("id").toString();
                                idCardBackSubmitFileUrl = file.getPath();
                                Bitmap bit = BitmapFactory.decodeFile(file.getPath());
                                ivIdcardBack.setImageBitmap(bit);
                            }
                        }


                        @Override
                        public void onFailure(RespondBean respond) {

                        }
                    });
                });
                takePhotoPop.showPop();
                break;
            case R.id.iv_idcard_front:
                takePhotoPop = new TakePhotoPop(this);
                takePhotoPop.setOnTakePhotoListener(file -> {
                    if (file == null) {
                        showToast(R.string.take_photo_fail);
                        return;
                    }
                    // The ID card front is uploaded with type "3". Its response also supplies the
                    // buyer's name and card number, which fill the person fields below.
                    submitImg(file, "3", new SuccessCallBack<Map<String, Object>>() {
                        @Override
                        public void onSuccess(Map<String, Object> resultMap) {
                            if (resultMap != null && !resultMap.isEmpty()) {
                                // 先删除图片
                                if (!TextUtils.isEmpty(idcardFrontId)) {
                                    deleteImg(idcardFrontId, new SuccessCallBack<DataResult>() {
                                        @Override
                                        public void onSuccess(DataResult result) {
                                        }

                                        @Override
                                        public void onFailure(RespondBean respond) {

                                        }
                                    });
                                }

                                idcardFrontId = resultMap.get("id").toString();
                                idCardFrontSubmitFileUrl = file.getPath();
                                Bitmap bit = BitmapFactory.decodeFile(file.getPath());
                                ivIdcardFront.setImageBitmap(bit);
                                // The person name and card number are read from these fields in
                                // submit, so the user can correct them before submitting.
                                etBuyNamePerson.setText(resultMap.get("buyName").toString());
                                etBuyCardNo.setText(resultMap.get("cardno").toString());

                            }
                        }


                        @Override
                        public void onFailure(RespondBean respond) {

                        }
                    });
                });
                takePhotoPop.showPop();
                break;
            case R.id.tv_submit:
                // All validation and the final request happen in submit; a failed check only shows
                // a toast and returns.
                submit();
                break;
        }
    }

    /**
     * 通过商标注册号获取商标信息
     *
     * @param trademarkType 商标类别(0:单类，1:多类，)
     * @param trademarkNo   商标注册号
     * @param successCallBack
     */
    private void listByTrademarkNo(String trademarkType, String trademarkNo, SuccessCallBack<Map<String, Object>> successCallBack) {
        // An empty number shows a toast and returns without calling either method of
        // successCallBack.
        if (TextUtils.isEmpty(trademarkNo)) {
            ToastUtil.shortToast("请输入商标注册号");
            return;
        }
        // The token is read from preferences with an empty-string default, so a missing token is
        // sent as "".
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The response is a list of maps, one per group type, each read for groupType and
        // showName. Only the first entry's showName is used as the name.
        OkGo.<DataResult<List<Map<String, Object>>>>post(Constant.SEARCH_NEWTRADEMARK_BYNO)
                .tag(this)
                .params("token", token)
                .params("trademarkType", trademarkType)
                .params("value", trademarkNo)
                .execute(new DialogCallback<DataResult<List<Map<String, Object>>>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<List<Map<String, Object>>> result) {
                        if (result != null && result.isSucc()) {
                            List<Map<String, Object>> resultMap = result.getData();
                            if (resultMap != null && resultMap.size() > 0) {
                                String trademarkGrouptype = "";
                                Map<String, String> trademarkMap = new HashMap<>();
                                // In multiple mode, this builds "number,grouptype" keys from every
                                // fully filled row, so group types already on the page are not
                                // offered again. For example, a row with number 123 and group 25
                                // gives the key "123,25".
                                if ("1".equals(trademarkType) && !conditions.isEmpty()) {
                                    for (int key : conditions.keySet()) {
                                        View view1 = conditions.get(key);
                                        ClearEditText etMultipleTrademarkNo = view1.findViewById(R.id.et_multiple_trademark_no);
                                        TextView tvMultipleTrademarkName = view1.findViewById(R.id.tv_multiple_trademark_name);
                                        TextView tvMultipleTrademarkGrouptype = view1.findViewById(R.id.tv_multiple_trademark_grouptype);
                                        if (!TextUtils.isEmpty(etMultipleTrademarkNo.getText().toString()) && !TextUtils.isEmpty(tvMultipleTrademarkName.getText().toString()) && !TextUtils.isEmpty(tvMultipleTrademarkGrouptype.getText().toString())) {
                                            // Only whether the value is empty is checked later;
                                            // the key carries the matching information.
                                            trademarkMap.put(etMultipleTrademarkNo.getText().toString() + "," + tvMultipleTrademarkGrouptype.getText().toString(), tvMultipleTrademarkGrouptype.getText().toString());
                                        }
                                    }
                                }
                                boolean flag = true;
                                for (Map<String, Object> resultMap1 : resultMap) {
                                    // Example: the server returns groups 9, 25 and 35 for number
                                    // 123, and a row already holds "123,25"; the loop then builds
                                    // trademarkGrouptype "9,35".
                                    String addTrademarkGrouptype = trademarkMap.get(trademarkNo + "," + resultMap1.get("groupType").toString());
                                    // 没有页面添加
                                    if (TextUtils.isEmpty(addTrademarkGrouptype)) {
                                        // flag marks the first group that is kept, so the joined
                                        // string has no leading comma.
                                        if (flag) {
                                            flag = false;
                                            trademarkGrouptype = resultMap1.get("groupType").toString();
                                        } else {
                                            trademarkGrouptype = trademarkGrouptype + "," + resultMap1.get("groupType").toString();
                                        }
                                    }
                                }
                                // If every returned group is already on the page, or the list is
                                // empty, the callback is never invoked and the screen does not
                                // change.
                                if (!TextUtils.isEmpty(trademarkGrouptype)) {
                                    Map<String, Object> pageData = new HashMap<>();
                                    pageData.put("trademarkName", resultMap.get(0).get("showName") + "");
                                    pageData.put("trademarkGrouptype", trademarkGrouptype);
                                    successCallBack.onSuccess(pageData);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        super.onRequestError(data);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, data));
                    }

                });
    }

    /**
     * The three arguments prefill the new row only when all of them are non-empty; otherwise the
     * row starts blank.
     */
    private void createTrademarkTypeMultiple(String etMultipleTrademarkNo, String tvMultipleTrademarkName, String tvMultipleTrademarkGrouptype) {
        // The row count is capped at 10. Lookups that split into more groups stop at the cap and
        // show this toast once for each extra group.
        if (!conditions.isEmpty() && conditions.size() >= 10) {
            showToast("最多只能添加10个类别");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_onlinenotary_buyer_trademark, null);
        ClearEditText etMultipleTrademarkNo1 = view.findViewById(R.id.et_multiple_trademark_no);
        TextView tvMultipleTrademarkName1 = view.findViewById(R.id.tv_multiple_trademark_name);
        TextView tvMultipleTrademarkGrouptype1 = view.findViewById(R.id.tv_multiple_trademark_grouptype);
        if (!TextUtils.isEmpty(etMultipleTrademarkNo) && !TextUtils.isEmpty(tvMultipleTrademarkName) && !TextUtils.isEmpty(tvMultipleTrademarkGrouptype)) {
            etMultipleTrademarkNo1.setText(etMultipleTrademarkNo);
            tvMultipleTrademarkName1.setText(tvMultipleTrademarkName);
            tvMultipleTrademarkGrouptype1.setText(tvMultipleTrademarkGrouptype);
        }
        AlphaTextView tv_multiple_getTrademarkInfo = view.findViewById(R.id.tv_multiple_getTrademarkInfo);
        // The row's itemId is stored in the button's tag, because the itemId field will have moved
        // on by the time the button is clicked.
        tv_multiple_getTrademarkInfo.setTag(itemId);
        tv_multiple_getTrademarkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int itemId = (int) tv_multiple_getTrademarkInfo.getTag();
                String etMultipleTrademarkNo = etMultipleTrademarkNo1.getText().toString();
                // Type "1" turns on the filter in listByTrademarkNo that drops group types already
                // present in filled rows.
                listByTrademarkNo("1", etMultipleTrademarkNo, new SuccessCallBack<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Map<String, Object> resultMap) {
                        if (resultMap != null && !resultMap.isEmpty()) {
                            String trademarkName = resultMap.get("trademarkName").toString();
                            // The first group type fills this row. Each further group creates a
                            // new row with the same number and name. For example, "9,35" sets this
                            // row to 9 and appends a row for 35 at index position, after the last
                            // row rather than right below this one.
                            String[] trademarkGrouptype = resultMap.get("trademarkGrouptype").toString().split(",");
                            for (int i = 0; i < trademarkGrouptype.length; i++) {
                                if (i == 0) {
                                    tvMultipleTrademarkName1.setText(resultMap.get("trademarkName").toString());
                                    tvMultipleTrademarkGrouptype1.setText(trademarkGrouptype[i]);
                                } else {
                                    createTrademarkTypeMultiple(etMultipleTrademarkNo, trademarkName, trademarkGrouptype[i]);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(RespondBean respond) {

                    }
                });
            }
        });

        ImageView iv_trademark_multiple_delete = view.findViewById(R.id.iv_trademark_multiple_delete);
        // The delete button reads its own tag to find which conditions entry and view to remove.
        iv_trademark_multiple_delete.setTag(itemId);
        iv_trademark_multiple_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int itemId = (int) iv_trademark_multiple_delete.getTag();
                // The view is removed before the map entry, using the view stored under this row's
                // key. Decrementing position keeps the next insert right after the remaining rows.
                llTrademarktypeMultipleFrame.removeView(conditions.get(itemId));
                conditions.remove(itemId);
                position--;
            }
        });
        // The row is registered and inserted, and then both counters advance, so keys run 0, 1, 2
        // and so on.
        conditions.put(itemId, view);
        llTrademarktypeMultipleFrame.addView(view, position);
        position++;
        itemId++;
    }


    private void loadTrademarkCertAdapter() {

        // The certificate tiles are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvTrademarkCert.setLayoutManager(gridLayoutManager);
        rvTrademarkCert.addItemDecoration(new DividerItemDecoration(OnlineNotaryBuyerAddActivity.this,
                0, 1, getResources().getColor(R.color.gray_bg)));

        mListAdapter = new BaseQuickAdapter<OnlineNotary, BaseViewHolder>(R.layout.item_onlinenotary_imageincludedel) {
            @Override
            protected void convert(BaseViewHolder helper, OnlineNotary item) {

                // Uploaded tiles show the local file and the delete icon; the capture tile shows
                // the no-photo image and hides the delete icon. In this adapter, setGone's boolean
                // is the visible flag: true shows the view and false hides it.
                if (item.getAddImg()) {
                    helper.setImageBitmap(R.id.iv_trademark_cert, BitmapFactory.decodeFile(item.getTrademarkCertUrl()));
                    //删除按钮
                    // The placeholder below clears the icon, so a reused tile gets it again here.
                    helper.setImageResource(R.id.iv_trademark_cert_delete, R.drawable.nav_ico_close);
                    helper.setGone(R.id.iv_trademark_cert_delete, true);
                } else {
                    helper.setImageResource(R.id.iv_trademark_cert, R.drawable.default_nophoto);
                    //删除按钮
                    helper.setImageBitmap(R.id.iv_trademark_cert_delete, null);
                    helper.setGone(R.id.iv_trademark_cert_delete, false);
                }
                // Both child views are registered on every bind, so their clicks reach
                // onItemChildClick along with the adapter position.
                helper.addOnClickListener(R.id.iv_trademark_cert)
                        .addOnClickListener(R.id.iv_trademark_cert_delete);
            }
        };
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String trademarkStatus = "";
                switch (view.getId()) {
                    case R.id.iv_trademark_cert:
                        // If the list is empty or smaller than the tapped position, the click is
                        // ignored.
                        if (onlineNotaryList == null || onlineNotaryList.size() < position) {
                            break;
                        }
                        // The upload type is taken when the tile is tapped: "1" if Yes is checked,
                        // "2" otherwise. Changing the status later does not change photos that are
                        // already uploaded.
                        trademarkStatus = cbTrademarkStatusYes.isChecked() ? "1" : "2";
                        // Only the capture tile opens the camera; tapping an uploaded tile does
                        // nothing.
                        if (!onlineNotaryList.get(position).getAddImg()) {
                            takePhotoPop = new TakePhotoPop(OnlineNotaryBuyerAddActivity.this);
                            // The lambda needs an effectively final copy of the status.
                            String finalTrademarkStatus = trademarkStatus;
                            takePhotoPop.setOnTakePhotoListener(file -> {
                                if (file == null) {
                                    showToast(R.string.take_photo_fail);
                                    return;
                                }

                                submitImg(file, finalTrademarkStatus, new SuccessCallBack<Map<String, Object>>() {
                                    @Override
                                    public void onSuccess(Map<String, Object> resultMap) {
                                        if (resultMap != null && !resultMap.isEmpty()) {
                                            String trademarkCertId = resultMap.get("id").toString();
                                            OnlineNotary onlineNotary = new OnlineNotary();
                                            onlineNotary.setTrademarkCertId(trademarkCertId);
                                            onlineNotary.setTrademarkCertUrl(file.getPath());
                                            onlineNotary.setAddImg(true);
                                            // The tapped capture tile is replaced by the uploaded
                                            // one at the end, and then a new capture tile is
                                            // appended. For example, with [A, +] and a tap on + at
                                            // position 1: after the remove the list is [A], then
                                            // [A, B], then [A, B, +].
                                            onlineNotaryList.remove(position);
                                            loadTrademarkCertContent(onlineNotary);
                                            //新增一个可拍摄的图片元素
                                            photoAddNewImg();
                                        }
                                    }


                                    @Override
                                    public void onFailure(RespondBean respond) {

                                    }
                                });
                            });
                            takePhotoPop.showPop();
                        }
                        break;

                    case R.id.iv_trademark_cert_delete:
                        if (onlineNotaryList == null || onlineNotaryList.size() < position) {
                            break;
                        }
                        // The tile is removed only after the server confirms the delete; if the
                        // delete fails, the tile stays.
                        OnlineNotary onlineNotaryDel = onlineNotaryList.get(position);
                        deleteImg(onlineNotaryDel.getTrademarkCertId(), new SuccessCallBack<DataResult>() {
                            @Override
                            public void onSuccess(DataResult result) {
                                // The position captured at the time of the tap is used to remove
                                // the tile.
                                onlineNotaryList.remove(position);
                                mListAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(RespondBean respond) {

                            }
                        });
                        break;
                }
            }
        });
        rvTrademarkCert.setAdapter(mListAdapter);
    }

    /**
     * 新添加一个可拍摄的商标证书以及相关图片
     */
    final void photoAddNewImg() {
        // A capture tile carries no id or path, only addImg false.
        OnlineNotary onlineNotary = new OnlineNotary();
        onlineNotary.setAddImg(false);
        loadTrademarkCertContent(onlineNotary);
    }

    /**
     * 加载商标证书以及相关图片的内容
     *
     * @param onlineNotary
     */
    final void loadTrademarkCertContent(OnlineNotary onlineNotary) {
        //图片内容插入list集合
        onlineNotaryList.add(onlineNotary);
        // The same list instance is passed every time, so the whole grid is rebound after each
        // append.
        mListAdapter.setNewData(onlineNotaryList);
    }

    /**
     * 拍摄后，上传图片
     *
     * @param file
     * @param trademarkStatus
     * @param successCallBack
     */
    final void submitImg(File file, String trademarkStatus, SuccessCallBack<Map<String, Object>> successCallBack) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Files larger than 4 MB (4,194,304 bytes) are recompressed into a timestamped file in the
        // app cache. If compression throws, the original file is uploaded unchanged.
        if (file.exists() && file.length() > 1024 * 1024 * 4) {
            try {
                String path = BaseApplication.getContext().getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "_temp.png";
                //压缩
                file = new ImgCompressUtil(file, new File(path), true).compress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The file is sent as the "url" parameter, together with orderid and the type code chosen
        // by the caller. The response map supplies at least the new picture's id.
        OkGo.<DataResult<Map>>post(Constant.GZ_ORDERPIC_ADD)
                .tag(this)
                .params("token", token)
                .params("orderid", orderId)
                .params("type", trademarkStatus)
                .params("url", file)
                .execute(new DialogCallback<DataResult<Map>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<Map> result) {
                        // A result that is not isSucc calls nothing here, so the caller's state
                        // stays as it was.
                        if (result != null && result.isSucc()) {
                            Map<String, Object> resultMap = result.getData();
                            successCallBack.onSuccess(resultMap);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        super.onRequestError(data);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, data));
                    }

                });
    }

    /**
     * 删除图片
     *
     * @param id
     * @param successCallBack
     */
    final void deleteImg(String id, SuccessCallBack<DataResult> successCallBack) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The picture is removed by its server id within this order.
        OkGo.<DataResult>post(Constant.GZ_ORDERPIC_DELETE)
                .tag(this)
                .params("token", token)
                .params("id", id)
                .params("orderid", orderId)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        // successCallBack runs only for a successful result; callers clear their
                        // fields only in that case.
                        if (result != null && result.isSucc()) {
                            successCallBack.onSuccess(result);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        super.onRequestError(data);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, data));
                    }

                });
    }

    //提交商标信息和买方信息
    public void submit() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        String trademarkType = "";
        String sbzch = "";
        String sbelement = "";
        String sbdjl = "";
        String trademarkStatus = "";
        // Defaults apply when the branches below do not override them: buyType "1" for a person,
        // and buyCardType "0" when no card type box is checked.
        String buyType = "1";
        String buyCardType = "0";
        String buyName = "";
        String buyCardNo = "";

        // Every fully filled row adds one entry per comma-separated group to all three lists, so
        // the lists stay aligned by index. For example, rows (123, A, "9") and (456, B, "35") give
        // sbzch "123,456", sbelement "A,B" and sbdjl "9,35", in HashMap key order. Incomplete rows
        // are skipped.
        if (cbTypeMultiple.isChecked()) {
            trademarkType = "1";
            if (!conditions.isEmpty()) {
                boolean flag = true;
                for (int key : conditions.keySet()) {
                    View view1 = conditions.get(key);
                    ClearEditText etMultipleTrademarkNo = view1.findViewById(R.id.et_multiple_trademark_no);
                    TextView tvMultipleTrademarkName = view1.findViewById(R.id.tv_multiple_trademark_name);
                    TextView tvMultipleTrademarkGrouptype = view1.findViewById(R.id.tv_multiple_trademark_grouptype);

                    if (!TextUtils.isEmpty(etMultipleTrademarkNo.getText().toString()) && !TextUtils.isEmpty(tvMultipleTrademarkName.getText().toString()) && !TextUtils.isEmpty(tvMultipleTrademarkGrouptype.getText().toString())) {
                        String[] trademarkGrouptype = tvMultipleTrademarkGrouptype.getText().toString().split(",");
                        for (String trademarkGrouptype1 : trademarkGrouptype) {
                            // flag spans all rows, so only the very first entry is written without
                            // a leading comma.
                            if (flag) {
                                flag = false;
                                sbzch = sbzch + etMultipleTrademarkNo.getText().toString();
                                sbelement = sbelement + tvMultipleTrademarkName.getText().toString();
                                sbdjl = sbdjl + trademarkGrouptype1;
                            } else {
                                sbzch = sbzch + "," + etMultipleTrademarkNo.getText().toString();
                                sbelement = sbelement + "," + tvMultipleTrademarkName.getText().toString();
                                sbdjl = sbdjl + "," + trademarkGrouptype1;
                            }
                        }
                    }
                }
            }
        } else {
            trademarkType = "0";
            // In single mode, the values are taken directly from the fields, and sbdjl may already
            // be a comma list from the lookup.
            sbzch = etSingleTrademarkNo.getText().toString();
            sbelement = tvSingleTrademarkName.getText().toString();
            sbdjl = tvSingleTrademarkGrouptype.getText().toString();
        }

        // In multiple mode with no complete row, all three strings are empty, so the same toast
        // stops the submit.
        if (TextUtils.isEmpty(sbzch) || TextUtils.isEmpty(sbelement) || TextUtils.isEmpty(sbdjl)) {
            ToastUtil.shortToast("商标信息不能为空");
            return;
        }

        //是否已上传商标证书图片
        boolean trademarkFlag = false;
        // At least one uploaded certificate tile is required; the capture tile alone does not
        // count.
        if (onlineNotaryList != null && onlineNotaryList.size() > 0) {
            for (OnlineNotary onlineNotary : onlineNotaryList) {
                if (onlineNotary.getAddImg()) {
                    trademarkFlag = true;
                    break;
                }
            }
        }
        if (!trademarkFlag) {
            ToastUtil.shortToast("请上传商标证书相关图片");
            return;
        }
        // Status code: No gives "2", and anything else gives "1".
        trademarkStatus = cbTrademarkStatusNo.isChecked() ? "2" : "1";

        //非自然人
        if(cbBuyTypeEnterprise.isChecked()) {
            //买方类型为公司
            buyType = "2";
            // The license is checked by its local path before the company name is checked.
            buyName = etCompanyName.getText().toString();
            if (TextUtils.isEmpty(licenseSubmitFileUrl)) {
                ToastUtil.shortToast("请上传营业执照");
                return;
            }else if(TextUtils.isEmpty(buyName)){
                ToastUtil.shortToast("买方公司名称不能为空");
                return;
            }
            //公司需要移除自然人上传图片，调用删除接口
            if (!TextUtils.isEmpty(idcardFrontId)) {
                // The person ID photos are deleted without waiting for the result. The create
                // request below is sent whether or not these deletes succeed, and the fields are
                // cleared only on success.
                deleteImg(idcardFrontId, new SuccessCallBack<DataResult>() {
                    @Override
                    public void onSuccess(DataResult result) {
                        idCardFrontSubmitFileUrl="";
                        idcardFrontId="";
                        ivIdcardFront.setImageResource(R.drawable.default_nophoto);
                    }

                    @Override
                    public void onFailure(RespondBean respond) {

                    }
                });
            }
            if (!TextUtils.isEmpty(idcardBackId)) {
                deleteImg(idcardBackId, new SuccessCallBack<DataResult>() {
                    @Override
                    public void onSuccess(DataResult result) {
                        idCardBackSubmitFileUrl="";
                        idcardBackId="";
                        ivIdcardBack.setImageResource(R.drawable.default_nophoto);
                    }

                    @Override
                    public void onFailure(RespondBean respond) {

                    }
                });
            }
        }else{
            //个人身份证类型
            if (cbBuyCardTypeMainland.isChecked()) {
                // The Mainland box is checked first; the Hongkong box is used only when Mainland
                // is not checked.
                buyCardType = "1";
            } else if (cbBuyCardTypeHongkong.isChecked()) {
                buyCardType = "2";
            }
            // Both ID card photos must be uploaded before the name and card number are checked.
            if(TextUtils.isEmpty(idCardFrontSubmitFileUrl)){
                ToastUtil.shortToast("请上传身份证正面照");
                return;
            }else if(TextUtils.isEmpty(idCardBackSubmitFileUrl)){
                ToastUtil.shortToast("请上传身份证背面照");
                return;
            }
            buyName = etBuyNamePerson.getText().toString();
            buyCardNo = etBuyCardNo.getText().toString();
            if(TextUtils.isEmpty(buyName)){
                ToastUtil.shortToast("买方姓名不能为空");
                return;
            }else if (TextUtils.isEmpty(buyCardNo)) {
                ToastUtil.shortToast("身份证号码不能为空");
                return;
            }
            //自然人，移除公司上传图片，调用删除接口
            if (!TextUtils.isEmpty(licensePicId)) {
                // The license upload is deleted without waiting for the result, just as the ID
                // photos are in the enterprise branch.
                deleteImg(licensePicId, new SuccessCallBack<DataResult>() {
                    @Override
                    public void onSuccess(DataResult result) {
                        licenseSubmitFileUrl="";
                        licensePicId="";
                        ivLicense.setImageResource(R.drawable.default_nophoto);
                    }

                    @Override
                    public void onFailure(RespondBean respond) {

                    }
                });
            }
        }
        // The create request carries every value validated above. The trademark name list built as
        // sbelement is sent as sbname.
        OkGo.<DataResult>post(Constant.GZ_ORDER_CREATETEMP)
                .tag(this)
                .params("token", token)
                .params("orderid", orderId)
                .params("trademarkType", trademarkType)
                .params("sbzch", sbzch)
                .params("sbname", sbelement)
                .params("sbdjl", sbdjl)
                .params("trademarkStatus", trademarkStatus)
                .params("buyType", buyType)
                .params("buyCardType", buyCardType)
                .params("buyName", buyName)
                .params("buyCardNo", buyCardNo)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        if (result != null && result.isSucc()) {
                            // The activity is registered under this key before the confirmation
                            // screen opens, and the confirmation screen receives the same orderId.
                            DestroyActivityUtil.addDestoryActivityToMap(OnlineNotaryBuyerAddActivity.this, "OnlineNotaryBuyerAddActivity");
                            //新增成功，跳转到确认页面
                            ActivityUtils.launchActivity(OnlineNotaryBuyerAddActivity.this, OnlineNotaryConfirmActivity.class, true, "orderId", orderId);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        super.onRequestError(data);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, data));
                    }

                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results reach only the pop stored in takePhotoPop, which is the one created
        // last.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (takePhotoPop != null) {
            takePhotoPop.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are also forwarded only to the latest pop, which then calls its
        // listener with the file.
        if (takePhotoPop != null) {
            takePhotoPop.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback updates views after the
        // activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
