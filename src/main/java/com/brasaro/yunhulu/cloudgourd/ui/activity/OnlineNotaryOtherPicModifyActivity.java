/*
 * Lets the user add and delete supplementary photos for one order, then confirm the change. The
 * order id comes from the launching intent, and every request sends it together with the saved
 * token. onlineNotaryList drives a four-column grid and ends with a placeholder entry (addImg
 * false). Tapping the placeholder opens TakePhotoPop. The chosen file is uploaded through
 * submitImg, and only after the server returns an id is the placeholder swapped for the photo and
 * a new placeholder appended. Deleting a photo posts its id and drops it from the list on success.
 * Submit needs at least one uploaded photo and closes the screen with RESULT_OK.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotary;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.cloudgourd.widget.pop.TakePhotoPop;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 修改辅助资料照片
 */
public class OnlineNotaryOtherPicModifyActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.rv_other_pic)
    RecyclerView rvOtherPic;
    /**
     * The grid's data: entries with addImg true are uploaded photos holding a server id and a
     * local file path, and entries with addImg false are the add-photo placeholder.
     */
    List<OnlineNotary> onlineNotaryList = new ArrayList<>();
    BaseQuickAdapter<OnlineNotary, BaseViewHolder> mListAdapter;
    /**
     * Read once in getBundle and sent as "orderid" in the upload, delete and submit requests.
     */
    String orderId;//订单号
    /**
     * Replaced on each placeholder tap and kept as a field so permission and activity results can
     * be forwarded to the latest pop.
     */
    TakePhotoPop takePhotoPop;


    /**
     * Binding must come before initView and loadOtherPicAdapter, and the adapter must exist before
     * photoAddNewImg, because that call ends in mListAdapter.setNewData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_otherpicmodify);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
        loadOtherPicAdapter();
        photoAddNewImg();//支持上传商标图片，构造数组添加新增按钮到adapter
    }

    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("确认修改信息");
        getBundle();
    }

    private void getBundle() {
        // The extra is cast to String, and it stays null if the intent has no "orderId" extra.
        this.orderId = (String) getIntent().getSerializableExtra("orderId");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void loadOtherPicAdapter() {
        //商标证书
        rvOtherPic.setLayoutManager(new GridLayoutManager(this, 4));
        // A divider of width 1 in the gray background colour separates the grid cells.
        rvOtherPic.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.gray_bg)));
        mListAdapter = new BaseQuickAdapter<OnlineNotary, BaseViewHolder>(R.layout.item_onlinenotary_imageincludedel) {
            @Override
            protected void convert(BaseViewHolder helper, OnlineNotary item) {

                // Uploaded photos are drawn straight from the local file path stored in
                // trademarkCertUrl, so nothing is downloaded to show them.
                if (item.getAddImg()) {
                    helper.setImageBitmap(R.id.iv_trademark_cert, BitmapFactory.decodeFile(item.getTrademarkCertUrl()));
                    // Uploaded photos show the delete icon. The placeholder below hides it and
                    // clears its bitmap, so the icon is set again here.
                    helper.setImageResource(R.id.iv_trademark_cert_delete, R.drawable.nav_ico_close);
                    helper.setGone(R.id.iv_trademark_cert_delete, true);
                } else {
                    helper.setImageResource(R.id.iv_trademark_cert, R.drawable.default_nophoto);
                    helper.setImageBitmap(R.id.iv_trademark_cert_delete, null);
                    helper.setGone(R.id.iv_trademark_cert_delete, false);
                }
                // Both the image and its delete icon send taps to the child-click listener below,
                // which tells them apart by view id.
                helper.addOnClickListener(R.id.iv_trademark_cert)
                        .addOnClickListener(R.id.iv_trademark_cert_delete);
            }
        };
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_trademark_cert:
                        if (onlineNotaryList == null || onlineNotaryList.size() < position) return;
                        OnlineNotary on = onlineNotaryList.get(position);
                        // Tapping an uploaded photo does nothing; only the placeholder opens the
                        // photo picker.
                        if (on.getAddImg()) return;
                        takePhotoPop = new TakePhotoPop(OnlineNotaryOtherPicModifyActivity.this);
                        takePhotoPop.setOnTakePhotoListener(new TakePhotoPop.OnTakePhotoListener() {
                            @Override
                            public void onTakePhotoSuccess(final File file) {
                                if (file == null) {
                                    showToast(R.string.take_photo_fail);
                                    return;
                                }
                                // The list is left alone until the upload succeeds, so a failed
                                // upload leaves the placeholder in place.
                                submitImg(file, new SuccessCallBack<Map<String, Object>>() {
                                    @Override
                                    public void onSuccess(Map<String, Object> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }
                                        // The server id is kept for the delete request, and the
                                        // local path is kept for drawing the thumbnail.
                                        String id = result.get("id").toString();
                                        OnlineNotary on = new OnlineNotary();
                                        on.setTrademarkCertId(id);
                                        on.setTrademarkCertUrl(file.getPath());
                                        on.setAddImg(true);
                                        // This swaps the tapped placeholder for the new photo and
                                        // then adds a fresh placeholder, so [A, +] with position 1
                                        // tapped becomes [A, B, +].
                                        onlineNotaryList.remove(position);
                                        loadTrademarkCertContent(on);
                                        photoAddNewImg();//支持上传商标图片，构造数组添加新增按钮到adapter
                                    }

                                    @Override
                                    public void onFailure(RespondBean result) {

                                    }
                                });
                            }
                        });
                        takePhotoPop.showPop();
                        break;
                    case R.id.iv_trademark_cert_delete:
                        if (onlineNotaryList == null || onlineNotaryList.size() < position) return;
                        OnlineNotary value = onlineNotaryList.get(position);

                        // The token is read from preferences with "" as the default, and it is
                        // sent as is.
                        String token = String.valueOf(PreferencesUtils.get("token", ""));
                        // The id sent is the photo's stored server id after
                        // StringUtil.clearDotAndZero.
                        OkGo.<DataResult>post(Constant.GZ_ORDERPIC_DELETEPIC)
                                .tag(this)
                                .params("token", token)
                                .params("id", StringUtil.clearDotAndZero(value.getTrademarkCertId()))//删除商标证书Id
                                .params("orderid", orderId)
                                .execute(new DialogCallback<DataResult>(OnlineNotaryOtherPicModifyActivity.this) {
                                    @Override
                                    protected void onRequestSuccess(DataResult result) {
                                        // The local entry is removed only after the server
                                        // confirms the delete, so a failed request keeps the photo
                                        // on screen.
                                        onlineNotaryList.remove(position);
                                        mListAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onRequestError(DataResult result) {
                                        super.onRequestError(result);
                                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
                                    }
                                });

                        break;
                    default:
                        break;
                }
            }
        });
        rvOtherPic.setAdapter(mListAdapter);
    }

    /**
     * 添加一个 商标证书新增图片按钮
     */
    final void photoAddNewImg() {
        OnlineNotary on = new OnlineNotary();
        on.setAddImg(false);
        loadTrademarkCertContent(on);
    }

    /**
     * Appends one entry and hands the whole list back to the adapter, which rebinds every cell.
     */
    final void loadTrademarkCertContent(OnlineNotary item) {
        onlineNotaryList.add(item);
        mListAdapter.setNewData(onlineNotaryList);
    }

    /**
     * 使用OkGo提交图片文件
     */
    final void submitImg(File file, final SuccessCallBack<Map<String, Object>> successCallBack) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Files over 4 MiB (4 × 1024 × 1024 = 4,194,304 bytes) are compressed into a cache file
        // named after the current millisecond. If compression throws, file is never reassigned and
        // the original is uploaded.
        if (file.exists() && file.length() > 4 * 1024 * 1024) {
            try {
                String destFileName = BaseApplication.getContext().getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "_temp.png";
                ImgCompressUtil imgCompressUtil = new ImgCompressUtil(file, new File(destFileName), true);
                file = imgCompressUtil.compress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //post
        OkGo.<DataResult<Map>>post(Constant.GZ_ORDERPIC_EDIT)
                .tag(this)
                .params("token", token)
                .params("orderid", orderId)
                .params("url", file)
                .execute(new DialogCallback<DataResult<Map>>(OnlineNotaryOtherPicModifyActivity.this) {
                    @Override
                    protected void onRequestSuccess(DataResult<Map> result) {
                        // When the result is null or not successful, successCallBack is never
                        // called, so the caller's list stays as it was.
                        if (result == null || !result.isSucc()) return;
                        Map<String, Object> resultData = result.getData();
                        successCallBack.onSuccess(resultData);
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
                    }
                });
    }


    /**
     * 提交图片文件，修改
     */
    public void submit() {
        // Photos are already uploaded one by one, so this request only confirms the order with
        // token and order id.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        boolean submitUnLock = false;
        // A list holding only the placeholder fails this check: [+] shows the toast, while [A, +]
        // goes on to the request.
        if (onlineNotaryList != null && onlineNotaryList.size() > 0) {
            for (OnlineNotary on : onlineNotaryList) {
                if (on.getAddImg()) {
                    submitUnLock = true;//至少1张图片
                }
            }
        }
        if (!submitUnLock) {
            ToastUtil.shortToast("请上传补充图片");
            return;
        }


        //post
        OkGo.<DataResult>post(Constant.GZ_ORDERPIC_EDITFILE)
                .tag(this)
                .params("token", token)//令牌
                .params("orderid", orderId)//订单号
                .execute(new DialogCallback<DataResult>(OnlineNotaryOtherPicModifyActivity.this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        if (result == null || !result.isSucc()) return;
                        // Tells the caller the change went through, then closes the screen.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
                    }
                });
    }

    /**
     * TakePhotoPop is not an Activity, so it only learns about permission results through this
     * forwarding.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (takePhotoPop != null) {
            takePhotoPop.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Camera or gallery results reach the pop only through this forwarding.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (takePhotoPop != null) {
            takePhotoPop.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with the activity, such as the upload and submit
        // requests, so their callbacks do not run after the screen is gone.
        OkGo.getInstance().cancelTag(this);//退出时取消请求的TAG标示
    }
}
