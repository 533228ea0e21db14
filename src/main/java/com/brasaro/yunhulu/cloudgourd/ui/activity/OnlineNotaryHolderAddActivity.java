/*
 * Builds the screen for adding a holder record, or editing one when a serialized "bean" extra is
 * passed in. onCreate binds the views, and fillView then prefills the form from that bean. Tapping
 * one of the three image views opens a TakePhotoPop. The chosen photo is previewed and uploaded by
 * submitImg, and the server's response map fills form fields and stores the returned image paths
 * in sfzHeadUrl, sfzGhUrl or licenseUrl. submit checks the view contents and those three paths,
 * then posts to the add or edit endpoint and finishes with RESULT_OK on success. Permission and
 * activity results are passed on to the latest pop, and onDestroy cancels every request tagged
 * with this activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DateUtils;
import com.brasaro.yunhulu.business.utils.ImgCompressUtil;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryHolder;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;
import com.brasaro.yunhulu.cloudgourd.widget.pop.TakePhotoPop;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.File;
import java.util.Date;
import java.util.Map;

public class OnlineNotaryHolderAddActivity extends BaseActivity {
    /**
     * Checked means the ID card has no end date. When the end-date text is empty, submit sends the
     * 长期 marker instead of a date.
     */
    @BindView(R.id.cb_cardLongTime)
    CheckBox cbCardLongTime;
    /**
     * The two sex boxes act as a pair. fillView, onViewClicked and the front-card callback always
     * check one and clear the other, and submit reads only the female box.
     */
    @BindView(R.id.cb_sex_female)
    CheckBox cbSexFemale;
    @BindView(R.id.cb_sex_male)
    CheckBox cbSexMale;
    @BindView(R.id.cb_type_enterprise)
    CheckBox cbTypeEnterprise;
    /**
     * The type boxes form a pair too. submit sends type "2" when the enterprise box is checked and
     * "1" otherwise.
     */
    @BindView(R.id.cb_type_person)
    CheckBox cbTypePerson;
    @BindView(R.id.et_cardAddr)
    ClearEditText etCardAddr;
    @BindView(R.id.et_cardNo)
    ClearEditText etCardNo;
    @BindView(R.id.et_companyName)
    ClearEditText etCompanyName;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_issue)
    ClearEditText etIssue;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_unifySociologyCreditCode)
    ClearEditText etUnifySociologyCreditCode;
    @BindView(R.id.iv_enterpriselicense_demo)
    ImageView ivEnterpriselicenseDemo;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    /**
     * Holds the enterprise-only inputs. selectedTypeEnterprise shows it and selectedTypePerson
     * hides it with GONE.
     */
    @BindView(R.id.ll_enterprise_private)
    LinearLayout llEnterprisePrivate;
    @BindView(R.id.tv_cardEndTime)
    TextView tvCardEndTime;
    @BindView(R.id.tv_cardNo_title)
    TextView tvCardNoTitle;
    @BindView(R.id.tv_cardStartTime)
    TextView tvCardStartTime;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    /**
     * Non-null puts the screen in edit mode. submit then posts to the edit endpoint and adds
     * modelEntityId.
     */
    private OnlineNotaryHolder bean;
    /**
     * A new pop replaces this one on each image tap, so only the most recent pop receives the
     * results forwarded below.
     */
    private TakePhotoPop takePhotoPop;

    /**
     * Server-side paths for the front and back ID photos and the license. fillView and the upload
     * callbacks set them; typing cannot. For display they are prefixed with Constant.IMAGE_URL.
     */
    String sfzHeadUrl = null;
    String sfzGhUrl = null;
    String licenseUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_holderadd);
        // Binding must come after setContentView so the annotated views can be found in the
        // inflated layout, and before initView because fillView writes to those views.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
    }

    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("添加商标持有人");
        // getBundle must run before fillView, which reads bean.
        getBundle();
        fillView();
    }

    private void getBundle() {
        // When the extra is absent, bean stays null. The form is then left empty and submit uses
        // the add endpoint.
        bean = (OnlineNotaryHolder) getIntent().getSerializableExtra("bean");
    }

    private void fillView() {
         if( bean != null){
             //填充页面

             if( bean.getType() ==2 ){ //公司
                  // A stored type of 2 switches to enterprise mode and fills the company fields
                  // and license. Any other value falls to person mode and leaves licenseUrl null.
                  selectedTypeEnterprise();
                 etCompanyName.setText(bean.getCompanyName());
                 etUnifySociologyCreditCode.setText(bean.getUnifySociologyCreditCode());
                 licenseUrl = bean.getLicenseUrl();
                 Glide.with(this)
                         .load(Constant.IMAGE_URL +licenseUrl)
                         .placeholder(R.drawable.img_holder_item)
                         .error(R.drawable.img_holder_item)
                         .into(ivLicense);

             }else {
                 selectedTypePerson();
             }

             etPhone.setText(  bean.getPhone());
             etName.setText(  bean.getName());
             etCardNo.setText(  bean.getCardNo());
             // Only the exact value 男 checks male here. Any other value, including null, checks
             // female.
             if( "男".equals( bean.getSex() )){
                 cbSexMale.setChecked(true);
                 cbSexFemale.setChecked(false);
             }else {
                 cbSexMale.setChecked(false);
                 cbSexFemale.setChecked(true);
             }

             etCardAddr.setText(  bean.getAddress());
             etIssue.setText(  bean.getIssue());
             tvCardStartTime.setText( bean.getStartTime() );
             // A stored 长期 end time shows as empty text with the long-term box checked, and submit
             // turns that back into 长期.
             if( "长期".equals( bean.getEndTime() )){
                 tvCardEndTime.setText("");
                 cbCardLongTime.setChecked(true);
             }else {
                 tvCardEndTime.setText( bean.getEndTime() );
                 cbCardLongTime.setChecked(false);
             }
             etEmail.setText(  bean.getEmail());

             // Keeping the stored paths lets an edit be resubmitted without taking new ID photos,
             // since submit only checks that the paths are non-empty.
             sfzHeadUrl = bean.getSfzHeadUrl();
             sfzGhUrl  = bean.getSfzGhUrl();
             Glide.with(this)
                     .load(Constant.IMAGE_URL +sfzHeadUrl)
                     .placeholder(R.drawable.img_holder_item)
                     .error(R.drawable.img_holder_item)
                     .into(ivIdcardFront);
             Glide.with(this)
                     .load(Constant.IMAGE_URL +sfzGhUrl)
                     .placeholder(R.drawable.img_holder_item)
                     .error(R.drawable.img_holder_item)
                     .into(ivIdcardBack);

         }

    }

    /**
     * A CheckBox toggles itself before this listener runs. Each checkbox case then forces its
     * state, so tapping an already checked box leaves it checked, like a radio button.
     */
    @OnClick({R.id.cb_type_enterprise, R.id.cb_type_person, R.id.cb_sex_male, R.id.cb_sex_female, R.id.iv_license
            , R.id.iv_idcard_front, R.id.iv_idcard_back, R.id.tv_cardStartTime, R.id.tv_cardEndTime
            , R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_type_enterprise:
                selectedTypeEnterprise();
                break;
            case R.id.cb_type_person:
                selectedTypePerson();
                break;
            case R.id.cb_sex_male:
                cbSexMale.setChecked(true);
                cbSexFemale.setChecked(false);
                break;
            case R.id.cb_sex_female:
                cbSexMale.setChecked(false);
                cbSexFemale.setChecked(true);
                break;
            case R.id.iv_license:
                // Each image case follows the same steps: build a fresh pop, register a listener,
                // show it. The photo is previewed locally before upload, so the preview stays even
                // if the upload fails.
                takePhotoPop = new TakePhotoPop(this);
                takePhotoPop.setOnTakePhotoListener(new TakePhotoPop.OnTakePhotoListener() {
                    @Override
                    public void onTakePhotoSuccess(File photo) {

                        if(photo==null){
                            showToast(R.string.take_photo_fail);
                            return;
                        }
                        Bitmap originBitmap = BitmapFactory.decodeFile(photo.getPath());
                        ivLicense.setImageBitmap(originBitmap);
                        // Uploads with type code "5". On success the map supplies licenseUrl,
                        // companyName and unifySociologyCreditCode, and missing keys become empty
                        // strings. A null or empty map changes nothing.
                        submitImg(photo, "5", new SuccessCallBack<Map<String, Object>>() {
                            @Override
                            public void onSuccess(Map<String, Object> map) {
                                if(map == null || map.isEmpty()){
                                    return ;
                                }
                                // An absent key leaves licenseUrl as "", which still fails the
                                // license check in submit.
                                licenseUrl = map.get("licenseUrl")==null?"":map.get("licenseUrl").toString();

                                etCompanyName.setText( map.get("companyName")==null?"":map.get("companyName").toString() );
                                etUnifySociologyCreditCode.setText( map.get("unifySociologyCreditCode")==null?"":map.get("unifySociologyCreditCode").toString() );

                            }

                            @Override
                            public void onFailure(RespondBean msg) {

                            }
                        });
                    }
                });
                takePhotoPop.showPop();
                break;
            case R.id.iv_idcard_front:
                takePhotoPop = new TakePhotoPop(this);
                takePhotoPop.setOnTakePhotoListener(new TakePhotoPop.OnTakePhotoListener() {
                    @Override
                    public void onTakePhotoSuccess(File photo) {

                        if(photo==null){
                            showToast(R.string.take_photo_fail);
                            return;
                        }

                        Bitmap originBitmap = BitmapFactory.decodeFile(photo.getPath());
                        ivIdcardFront.setImageBitmap(originBitmap);

                        // Front card upload uses type code "3". The response fills name, card
                        // number (key "cardno"), sex and address, and sets sfzHeadUrl.
                        submitImg(photo, "3", new SuccessCallBack<Map<String, Object>>() {
                            @Override
                            public void onSuccess(Map<String, Object> map) {
                                if(map == null || map.isEmpty()){
                                    return ;
                                }
                                Object sex = map.get("sex");
                                String sex_str = sex==null?"":map.get("sex").toString();
                                sfzHeadUrl = map.get("sfzHeadUrl")==null?"":map.get("sfzHeadUrl").toString();


                                etName.setText( map.get("name")==null?"":map.get("name").toString() );
                                etCardNo.setText( map.get("cardno")==null?"":map.get("cardno").toString() );

                                // Unlike fillView, only 女 checks female here, so a missing or
                                // unrecognized sex checks male.
                                if( "女".equals( sex_str )){
                                    cbSexMale.setChecked(false);
                                    cbSexFemale.setChecked(true);
                                }else {
                                    cbSexMale.setChecked(true);
                                    cbSexFemale.setChecked(false);
                                }
                                etCardAddr.setText( map.get("address")==null?"":map.get("address").toString() );

                            }

                            @Override
                            public void onFailure(RespondBean msg) {

                            }
                        });

                    }
                });
                takePhotoPop.showPop();
                break;
            case R.id.iv_idcard_back:
                takePhotoPop = new TakePhotoPop(this);
                takePhotoPop.setOnTakePhotoListener(new TakePhotoPop.OnTakePhotoListener() {
                    @Override
                    public void onTakePhotoSuccess(File photo) {

                        // A null photo shows a toast and returns before any upload, the same as
                        // the other two cases written the other way round.
                        if(photo != null){
                            Bitmap originBitmap = BitmapFactory.decodeFile(photo.getPath());
                            ivIdcardBack.setImageBitmap(originBitmap);
                        }else{
                            showToast(R.string.take_photo_fail);
                            return ;
                        }

                        // Back card upload uses type code "4". The response fills the issuing
                        // authority, start date and end date.
                        submitImg(photo, "4", new SuccessCallBack<Map<String, Object>>() {
                            @Override
                            public void onSuccess(Map<String, Object> map) {
                                if(map == null || map.isEmpty()){
                                    return ;
                                }
                                String endTime = map.get("endTime")!=null?map.get("endTime").toString():"" ;
                                // The back photo's path comes from the key "url", not "sfzGhUrl"
                                // as in the bean.
                                sfzGhUrl = map.get("url")!=null?map.get("url").toString():"";
                                System.out.println("sfzGhUrl="+sfzGhUrl);

                                etIssue.setText( map.get("issue")==null?"":map.get("issue").toString());
                                tvCardStartTime.setText( map.get("startTime")==null?"":map.get("startTime").toString() );

                                // Handles 长期 the same way as fillView: empty end text with the
                                // long-term box checked.
                                if( "长期".equals( endTime )){
                                    tvCardEndTime.setText("");
                                    cbCardLongTime.setChecked(true);
                                }else {
                                    tvCardEndTime.setText( endTime );
                                    cbCardLongTime.setChecked(false);
                                }

                            }

                            @Override
                            public void onFailure(RespondBean msg) {

                            }
                        });
                    }
                });
                takePhotoPop.showPop();

                break;
            case R.id.tv_cardStartTime:
                Date beginDate = new Date();
                // The listener receives a zero-based month, so it adds one and pads month and day
                // to two digits.
                DatePickerDialog beginDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // Example: month 2 and day 5 become "03" and "05", so the text is the year
                        // followed by -03-05.
                        int now_month = month + 1;//月份取出来后要加1

                        //上面的代码已经足以取出月份了，但是看起来不易读，我下面的代码是将月和日加了一个0
                        String now_month_str = now_month + "";//把整型变为字符串
                        String now_day_str = dayOfMonth + "";


                        //如果是小于10月，即一位数字，就在前面加上0
                        if (now_month < 10) {
                            now_month_str = "0" + now_month;
                        }

                        //如果日期是一位数的话，也是在前面加上0
                        if (dayOfMonth < 10) {
                            now_day_str = "0" + dayOfMonth;
                        }


                        //这就是你想要的时间格式啦
                        String time = year + "-" + now_month_str + "-" + now_day_str;

                        tvCardStartTime.setText(time);
                    }
                }, DateUtils.getNowYear(), DateUtils.getMonth(beginDate), DateUtils.getDay(beginDate));
                beginDatePicker.show();
                break;
            case R.id.tv_cardEndTime:
                Date endDate = new Date();
                // Same formatting as the start picker, but it writes the end-date view.
                DatePickerDialog endDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        int now_month = month + 1;//月份取出来后要加1

                        //上面的代码已经足以取出月份了，但是看起来不易读，我下面的代码是将月和日加了一个0
                        String now_month_str = now_month + "";//把整型变为字符串
                        String now_day_str = dayOfMonth + "";


                        //如果是小于10月，即一位数字，就在前面加上0
                        if (now_month < 10) {
                            now_month_str = "0" + now_month;
                        }

                        //如果日期是一位数的话，也是在前面加上0
                        if (dayOfMonth < 10) {
                            now_day_str = "0" + dayOfMonth;
                        }

                        //这就是你想要的时间格式啦
                        String time = year + "-" + now_month_str + "-" + now_day_str;

                        tvCardEndTime.setText(time);

                        // Picking an explicit end date clears long-term, so submit sends the date.
                        cbCardLongTime.setChecked(false);
                    }
                }, DateUtils.getNowYear(), DateUtils.getMonth(endDate), DateUtils.getDay(endDate));
                endDatePicker.show();
                break;

            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    //上传照片
    private void submitImg(File photoFile ,String url_type, SuccessCallBack<Map<String, Object>> successCallBack) {
        // Uploads one photo with the token, the type code and the file. The callback's onSuccess
        // receives the data map only when the result isSucc. Any other outcome shows a toast and
        // the callback is never called, so its onFailure is not reached from here.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        File file = photoFile;
        // 1024 * 1024 * 4 = 4,194,304 bytes. Only existing files strictly larger than this are
        // compressed, so a file of exactly 4 MB is sent as it is.
        int size = 1024 * 1024 * 4;
        //图片大小大于4M做压缩处理
        if (photoFile.exists() && photoFile.length() > size) {
            try {
                // The cache file name uses the current time in milliseconds. If compression
                // throws, file still points at the original photo and the upload goes ahead.
                String imgPath = BaseApplication.getContext().getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "_temp.png";
                file = new ImgCompressUtil(photoFile, new File(imgPath), true).compress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tagging with this lets onDestroy cancel the upload.
        OkGo.<DataResult<Map>>post(Constant.GZ_ORDERPIC_UPLOAD)
                .tag(this)
                .params("token", token)
                .params("type", url_type)
                .params("url", file)
                .execute(new DialogCallback<DataResult<Map>>(this) {
                    @Override
                    protected void onRequestSuccess(final DataResult<Map> result) {
                        if (result != null && result.isSucc()) {
                            Map data = result.getData();
                            successCallBack.onSuccess(data);
                        } else {
                            ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
                    }
                });
    }

    /**
     * Switches the three field titles and hints to the legal-representative wording and shows the
     * enterprise block and sample license image. The company field values are left in place.
     */
    public void selectedTypeEnterprise() {
        cbTypeEnterprise.setChecked(true);
        cbTypePerson.setChecked(false);
        tvPhoneTitle.setText("法人手机号码");
        tvPhoneTitle.setHint("请输入法人手机号码");
        tvNameTitle.setText("法人姓名");
        tvNameTitle.setHint("请输入法人姓名");
        tvCardNoTitle.setText("法人身份证号");
        tvCardNoTitle.setHint("请输入法人身份证号");

        llEnterprisePrivate.setVisibility(View.VISIBLE);
        ivEnterpriselicenseDemo.setVisibility(View.VISIBLE);
    }

    /**
     * Switches back to the individual wording and hides the enterprise views with GONE. Company
     * values typed earlier stay in the fields, but submit sends them only for type "2".
     */
    public void selectedTypePerson() {
        cbTypeEnterprise.setChecked(false);
        cbTypePerson.setChecked(true);
        tvPhoneTitle.setText("注册人手机号码");
        tvPhoneTitle.setHint("请输入注册人手机号码");
        tvNameTitle.setText("姓名");
        tvNameTitle.setHint("请输入姓名");
        tvCardNoTitle.setText("身份证号");
        tvCardNoTitle.setHint("请输入身份证号");

        llEnterprisePrivate.setVisibility(View.GONE);
        ivEnterpriselicenseDemo.setVisibility(View.GONE);
    }

    /**
     * Validates in a fixed order: phone, both ID photo paths, name, card number, address, issuing
     * authority, start date, end date, then for enterprises the license, company name and credit
     * code, then email. The first failure shows a toast and returns, so each tap shows at most one
     * message.
     */
    public void submit() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        String type;
        if (cbTypeEnterprise.isChecked())
            type = "2";
        else
            type = "1";


        // Empty-field messages for phone, name and card number use the same wording as the current
        // type's titles.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("1".equals(type) ? "注册人手机号码不能为空" : "法人手机号码不能为空");
            return;
        }

        // Both ID checks show the same message, so the user is not told which side is missing.
        if (TextUtils.isEmpty(sfzHeadUrl)) {
            showToast("请上传身份证");
            return;
        }
        if (TextUtils.isEmpty(sfzGhUrl)) {
            showToast("请上传身份证");
            return;
        }

        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("1".equals(type) ? "姓名不能为空" : "法人姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(etCardNo.getText().toString())) {
            showToast("1".equals(type) ? "身份证号不能为空" : "法人身份证号不能为空");
            return;
        }

        // The sex value comes from the female box alone. Unchecked means male, even if the male
        // box is also unchecked.
        String sex = "";
        if (cbSexFemale.isChecked())
            sex = "女";
        else
            sex = "男";

        if (TextUtils.isEmpty(etCardAddr.getText().toString())) {
            showToast("身份证地址不能为空");
            return;
        }

        if (TextUtils.isEmpty(etIssue.getText().toString())) {
            showToast("签发机关不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvCardStartTime.getText().toString())) {
            showToast("有效期开始日期不能为空");
            return;
        }

        // End time resolves three ways: empty text with long-term unchecked is an error; non-empty
        // text is sent even if long-term is checked; empty text with long-term checked sends 长期.
        String endTime = "";
        if (TextUtils.isEmpty(tvCardEndTime.getText().toString())
                && !cbCardLongTime.isChecked()) {
            showToast("有效期结束日期不能为空");
            return;
        } else if (!TextUtils.isEmpty(tvCardEndTime.getText().toString())) {
            endTime = tvCardEndTime.getText().toString();
        } else {
            endTime = "长期";
        }

        if ("2".equals(type)) {
            if (TextUtils.isEmpty(licenseUrl)) {
                showToast("请上传营业执照");
                return;
            }
        }

        // companyName and unifySociologyCreditCode stay "" for type "1", whatever the hidden
        // fields contain.
        String companyName = "";
        if ("2".equals(type)) {
            if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
                showToast("公司名称不能为空");
                return;
            } else {
                companyName = etCompanyName.getText().toString();
            }
        }

        String unifySociologyCreditCode = "";
        if ("2".equals(type)) {
            if (TextUtils.isEmpty(etUnifySociologyCreditCode.getText().toString())) {
                showToast("社会统一信用代码不能为空");
                return;
            } else {
                unifySociologyCreditCode = etUnifySociologyCreditCode.getText().toString();
            }
        }

        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            showToast("接受公证邮箱不能为空");
            return;
        }

        // Edit mode is decided only by whether a bean was passed in.
        String api_url = Constant.GZ_HOLDER_ADD ;
        if(bean != null){
            api_url = Constant.GZ_HOLDER_EDIT ;
        }

        // licenseUrl is sent as currently held for both types, while the company values are empty
        // unless type is "2".
        PostRequest postRequest = OkGo.<DataResult>post(api_url)
                .tag(this)
                .params("token", token)
                .params("type", type)
                .params("phone", etPhone.getText().toString())
                .params("sfzHeadUrl", sfzHeadUrl)
                .params("sfzGhUrl", sfzGhUrl)
                .params("name", etName.getText().toString())
                .params("cardNo", etCardNo.getText().toString())
                .params("sex", sex)
                .params("address", etCardAddr.getText().toString())
                .params("issue", etIssue.getText().toString())
                .params("startTime", tvCardStartTime.getText().toString())
                .params("endTime", endTime)
                .params("licenseUrl", licenseUrl)
                .params("companyName", companyName)
                .params("unifySociologyCreditCode", unifySociologyCreditCode)
                .params("email", etEmail.getText().toString())
                ;

        if(bean != null){
            // The edit request also identifies the record by the bean's id.
            postRequest.params("modelEntityId",bean.getId().toString());

        }


        postRequest.execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        // RESULT_OK followed by finish hands control back to the caller. Any other
                        // result stays on the form and shows the server's message.
                        if (result != null && result.isSucc()) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets the latest photo pop continue after a permission prompt. Nothing is
        // forwarded before the first image tap.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (takePhotoPop != null) {
            takePhotoPop.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera or gallery results come back to the activity and are passed to the latest pop,
        // which then calls the listener registered for that image.
        super.onActivityResult(requestCode, resultCode, data);
        if (takePhotoPop != null) {
            takePhotoPop.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Both submitImg and submit tag their requests with this activity, so the cancel below
        // covers uploads and the final post.
        super.onDestroy();
        // 针对这个Activity进行请求退出
        OkGo.getInstance().cancelTag(this);
    }
}
