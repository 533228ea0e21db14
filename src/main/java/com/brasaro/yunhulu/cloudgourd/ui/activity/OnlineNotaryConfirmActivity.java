/*
 * Shows one order's details from the server so the user can check them, then either closes the
 * screen or submits the order and opens the payment screen. onCreate binds the views, reads the
 * order id from the intent, builds two image grids and only then calls showTemp, because the
 * request sends that id and its callback fills the grids' adapters. showTemp fills the holder and
 * trademark text and shows either the enterprise-buyer or the person-buyer section. submit posts
 * the same id and, on success, closes this screen and the buyer-add screen and launches payment.
 * Both requests are tagged with the activity so onDestroy can cancel them.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryOrders;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryOrdersPic;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.DestroyActivityUtil;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the order id and two image adapters; every view field is filled by ButterKnife and stays
 * null until ButterKnife.bind runs in onCreate.
 */
public class OnlineNotaryConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_holder_name)
    TextView tvHolderName;
    @BindView(R.id.tv_holder_cardNo)
    TextView tvHolderCardNo;
    @BindView(R.id.tv_holder_phone)
    TextView tvHolderPhone;
    @BindView(R.id.tv_holder_email)
    TextView tvHolderEmail;
    @BindView(R.id.tv_sb_name)
    TextView tvSbName;
    @BindView(R.id.tv_sb_sbzch)
    TextView tvSbSbzch;
    @BindView(R.id.tv_sb_sbdjl)
    TextView tvSbSbdjl;
    @BindView(R.id.rv_trademark_cert)
    RecyclerView rvTrademarkCert;
    @BindView(R.id.ll_buyertype_enterprise)
    LinearLayout llBuyertypeEnterprise;
    @BindView(R.id.tv_buyName_enterprise)
    TextView tvBuyNameEnterprise;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.ll_buyertype_person)
    LinearLayout llBuyertypePerson;
    @BindView(R.id.tv_buyName_person)
    TextView tvBuyNamePerson;
    @BindView(R.id.tv_buyCardNo)
    TextView tvBuyCardNo;
    @BindView(R.id.rv_idcard)
    RecyclerView rvIdcard;
    @BindView(R.id.tv_btnModify)
    AlphaTextView tvBtnModify;
    @BindView(R.id.tv_submit)
    AlphaTextView tvSubmit;

    /**
     * Read once from the intent. It is sent with both requests and passed on to the payment
     * screen, so it must be set before showTemp or submit run.
     */
    private String orderId;
    /**
     * Grid adapter for the trademark certificate pictures, created empty and filled only by
     * showTemp when the server returns a non-empty picture list.
     */
    private BaseQuickAdapter<OnlineNotaryOrdersPic, BaseViewHolder> mListAdapter;
    /**
     * Grid adapter for the buyer pictures, used only when the buyer type is not 2.
     */
    private BaseQuickAdapter<OnlineNotaryOrdersPic, BaseViewHolder> mIdcardListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_confirm);
        // Must follow setContentView and precede initView and every other use of the bound views.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
        // Must run before showTemp, which sends orderId.
        getBundle();
        loadTrademarkCertAdapter();
        loadIdCardAdapter();
        showTemp();
    }

    private void initView() {
        showBack();
        hideBottomLine();

        setMiddleTitle("资料确认");
    }

    private void getBundle() {
        // The extra is stored under the key "orderId" and cast to String; a missing extra leaves
        // orderId null.
        Serializable serializable = getIntent().getSerializableExtra("orderId");
        orderId= (String) serializable;
    }

    @OnClick({R.id.tv_btnModify, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btnModify:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
    private void loadTrademarkCertAdapter() {
        // Three pictures per row, so five pictures take two rows.
        rvTrademarkCert.setLayoutManager(new GridLayoutManager(this, 3));
        //添加分割线
        rvTrademarkCert.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.gray_bg)));
        // Each cell loads Constant.IMAGE_URL joined with the item's relative url, showing the same
        // holder drawable while loading and when loading fails.
        mListAdapter = new BaseQuickAdapter<OnlineNotaryOrdersPic, BaseViewHolder>(R.layout.item_common_image) {
            @Override
            protected void convert(BaseViewHolder helper, OnlineNotaryOrdersPic item) {
                ImageView ivPic = helper.getView(R.id.iv_image);
                Glide.with(mContext).load(Constant.IMAGE_URL + item.getUrl()).placeholder(R.drawable.img_holder_item).error(R.drawable.img_holder_item).into(ivPic);
            }
        };
        rvTrademarkCert.setAdapter(mListAdapter);
    }

    private void loadIdCardAdapter() {
        rvIdcard.setLayoutManager(new GridLayoutManager(this, 3));
        //添加分割线
        rvIdcard.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.gray_bg)));
        // A separate adapter instance, so the buyer pictures and certificate pictures are set
        // independently.
        mIdcardListAdapter = new BaseQuickAdapter<OnlineNotaryOrdersPic, BaseViewHolder>(R.layout.item_common_image) {
            @Override
            protected void convert(BaseViewHolder helper, OnlineNotaryOrdersPic item) {
                ImageView ivPic = helper.getView(R.id.iv_image);
                Glide.with(mContext).load(Constant.IMAGE_URL + item.getUrl()).placeholder(R.drawable.img_holder_item).error(R.drawable.img_holder_item).into(ivPic);
            }
        };
        rvIdcard.setAdapter(mIdcardListAdapter);
    }
   public void showTemp() {
       // The stored token, or an empty string if none is saved, is sent with the request.
       final String token = String.valueOf(PreferencesUtils.get("token", ""));
       // Tagging with this activity lets onDestroy cancel the call if the screen closes first.
       OkGo.<DataResult<OnlineNotaryOrders>>post(Constant.GZ_ORDER_SHOWTEMP)
               .tag(this)
               .params("token",token)
               .params("orderid", orderId)
               .execute(new DialogCallback<DataResult<OnlineNotaryOrders>>(this) {
           @Override
           protected void onRequestSuccess(DataResult<OnlineNotaryOrders> dataResult) {
               // A null or unsuccessful result returns silently, leaving the fields blank. Unlike
               // submit, no server message is shown.
               if (dataResult == null || !dataResult.isSucc()) {
                   return;
               }
               OnlineNotaryOrders data = dataResult.getData();
               tvHolderName.setText(data.getGzHolder().getName());
               tvHolderCardNo.setText(data.getGzHolder().getCardNo());
               tvHolderPhone.setText(data.getGzHolder().getPhone());
               tvHolderEmail.setText(data.getGzHolder().getEmail());
               tvSbName.setText(data.getSbname());
               tvSbSbzch.setText(data.getSbzch());
               tvSbSbdjl.setText(data.getSbdjl());
               List<OnlineNotaryOrdersPic> certList=data.getPicList();
               // A null or empty list skips setNewData, so the grid stays empty.
               if(certList!=null&&certList.size()>0){
                   mListAdapter.setNewData(certList);
               }
               List<OnlineNotaryOrdersPic> buyPicList=data.getBuyPicList();
               // Buy type 2 shows the enterprise section with the buyer name and the first buyer
               // picture as the license image. Any other value, for example 1, shows the person
               // section with the name, card number and all buyer pictures in the grid.
               if(data.getBuyType()==2){
                   llBuyertypeEnterprise.setVisibility(View.VISIBLE);
                   llBuyertypePerson.setVisibility(View.GONE);
                   tvBuyNameEnterprise.setText(data.getBuyName());
                   if(buyPicList!=null&&buyPicList.size()>0){
                       // Only the first picture is used here; any further pictures are not shown.
                       Glide.with(OnlineNotaryConfirmActivity.this).load(Constant.IMAGE_URL + buyPicList.get(0).getUrl()).placeholder(R.drawable.img_holder_item).error(R.drawable.img_holder_item).into(ivLicense);
                   }

               }else{
                   llBuyertypeEnterprise.setVisibility(View.GONE);
                   llBuyertypePerson.setVisibility(View.VISIBLE);
                   tvBuyNamePerson.setText(data.getBuyName());
                   tvBuyCardNo.setText(data.getBuyCardNo());
                   if(buyPicList!=null&&buyPicList.size()>0){
                       mIdcardListAdapter.setNewData(buyPicList);
                   }
               }
           }

           @Override
           protected void onRequestError(DataResult dataResult) {
               super.onRequestError(dataResult);
               // The toast text is built by getErrorMsg from R.string.request_error and the failed
               // result.
               ToastUtil.shortToast(getErrorMsg(R.string.request_error, dataResult));
           }
       });
   }
    public void submit() {
        final String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Posts the same token and order id to the order-create endpoint; the callback type has no
        // data payload.
        OkGo.<DataResult>post(Constant.GZ_ORDER_CREATE)
                .tag(this)
                .params("token",token)
                .params("orderid", orderId)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        // On failure the server's message is toasted when a result exists, and the
                        // user stays on this screen to retry or modify.
                        if (dataResult == null || !dataResult.isSucc()) {
                            if (dataResult != null) {
                                ToastUtil.shortToast(dataResult.getMsg());
                            }
                            return;
                        } else {
                            // Closes the buyer-add screen by name and then this one, so back from
                            // the payment screen skips both. The launch still works after finish,
                            // because finish only schedules the close.
                            DestroyActivityUtil.destoryActivity("OnlineNotaryBuyerAddActivity");
                            finish();
                            ActivityUtils.launchActivity(OnlineNotaryConfirmActivity.this, OnlineNotaryOrderPayActivity.class,
                                    "orderId", orderId);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        super.onRequestError(dataResult);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, dataResult));
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under this activity's tag, so its callback does not
        // update views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
