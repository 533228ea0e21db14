/*
 * Shows the user's notarization orders as a paged, pull-to-refresh list filtered by five status
 * tabs. A tab click goes to changeMenuType, which restyles the tabs, stores the status filter in
 * lcStatuss and calls refresh. refresh resets mPageNo to 1 before getDataRequest, while load-more
 * increments it first; the response reaches dispatchQueryResults, which replaces the list on page
 * 1 and appends on later pages. Each row's action button gets a label chosen from the order's
 * lcStatus and status, and the click handler dispatches on that same label text to pay, verify,
 * download or edit.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryOrders;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryPage;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;
import java.util.Map;

public class OnlineNotaryMyActivity extends BaseActivity {

    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_all_ico)
    TextView tvTabAllIco;
    @BindView(R.id.tv_tab_wgz)
    TextView tvTabWgz;
    @BindView(R.id.tv_tab_wgz_ico)
    TextView tvTabWgzIco;
    @BindView(R.id.tv_tab_slz)
    TextView tvTabSlz;
    @BindView(R.id.tv_tab_slz_ico)
    TextView tvTabSlzIco;
    @BindView(R.id.tv_tab_yfz)
    TextView tvTabYfz;
    @BindView(R.id.tv_tab_yfz_ico)
    TextView tvTabYfzIco;
    @BindView(R.id.tv_tab_yzz)
    TextView tvTabYzz;
    @BindView(R.id.tv_tab_yzz_ico)
    TextView tvTabYzzIco;
    @BindView(R.id.rl_search_result)
    RelativeLayout rlSearchResult;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Row adapter created once in loadAdapter; refresh and dispatchQueryResults depend on it being
     * non-null, so loadAdapter must run before any refresh.
     */
    private BaseQuickAdapter<OnlineNotaryOrders, BaseViewHolder> mListAdapter;
    /**
     * One-based page number sent as "page"; load-more raises it before requesting, and the failure
     * paths lower it again so a failed page is requested again next time.
     */
    private int mPageNo = 1;
    //我的列表 默认全部
    private int menuType = 0;
    /**
     * Status filter sent as "lcStatuss" with every request: empty for the all tab, otherwise one
     * value or a comma-separated pair set by changeMenuType.
     */
    private String lcStatuss = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_my);
        // Binding must happen before initView, because loadAdapter and the first refresh use the
        // bound RecyclerView and SmartRefreshLayout.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
    }


    /**
     * Highlights one tab in tab_red with its marker visible, turns the other four black with
     * markers gone, and picks the filter: 0→"", 1→"0", 2→"1,2", 3→"3", 4→"4". For example, type 2
     * highlights the slz tab and sends lcStatuss "1,2". A value outside 0–4 changes neither the
     * tabs nor the filter but still reloads.
     */
    private void changeMenuType(int type) {
        this.menuType = type;
        if (type == 0) {
            tvTabAll.setTextColor(getResources().getColor(R.color.tab_red));
            tvTabAllIco.setVisibility(View.VISIBLE);
            tvTabWgz.setTextColor(getResources().getColor(R.color.black));
            tvTabWgzIco.setVisibility(View.GONE);
            tvTabSlz.setTextColor(getResources().getColor(R.color.black));
            tvTabSlzIco.setVisibility(View.GONE);
            tvTabYfz.setTextColor(getResources().getColor(R.color.black));
            tvTabYfzIco.setVisibility(View.GONE);
            tvTabYzz.setTextColor(getResources().getColor(R.color.black));
            tvTabYzzIco.setVisibility(View.GONE);
            lcStatuss = "";
        } else if (type == 1) {
            tvTabAll.setTextColor(getResources().getColor(R.color.black));
            tvTabAllIco.setVisibility(View.GONE);
            tvTabWgz.setTextColor(getResources().getColor(R.color.tab_red));
            tvTabWgzIco.setVisibility(View.VISIBLE);
            tvTabSlz.setTextColor(getResources().getColor(R.color.black));
            tvTabSlzIco.setVisibility(View.GONE);
            tvTabYfz.setTextColor(getResources().getColor(R.color.black));
            tvTabYfzIco.setVisibility(View.GONE);
            tvTabYzz.setTextColor(getResources().getColor(R.color.black));
            tvTabYzzIco.setVisibility(View.GONE);
            lcStatuss = "0";
        } else if (type == 2) {
            tvTabAll.setTextColor(getResources().getColor(R.color.black));
            tvTabAllIco.setVisibility(View.GONE);
            tvTabWgz.setTextColor(getResources().getColor(R.color.black));
            tvTabWgzIco.setVisibility(View.GONE);
            tvTabSlz.setTextColor(getResources().getColor(R.color.tab_red));
            tvTabSlzIco.setVisibility(View.VISIBLE);
            tvTabYfz.setTextColor(getResources().getColor(R.color.black));
            tvTabYfzIco.setVisibility(View.GONE);
            tvTabYzz.setTextColor(getResources().getColor(R.color.black));
            tvTabYzzIco.setVisibility(View.GONE);
            lcStatuss = "1,2";
        } else if (type == 3) {
            tvTabAll.setTextColor(getResources().getColor(R.color.black));
            tvTabAllIco.setVisibility(View.GONE);
            tvTabWgz.setTextColor(getResources().getColor(R.color.black));
            tvTabWgzIco.setVisibility(View.GONE);
            tvTabSlz.setTextColor(getResources().getColor(R.color.black));
            tvTabSlzIco.setVisibility(View.GONE);
            tvTabYfz.setTextColor(getResources().getColor(R.color.tab_red));
            tvTabYfzIco.setVisibility(View.VISIBLE);
            tvTabYzz.setTextColor(getResources().getColor(R.color.black));
            tvTabYzzIco.setVisibility(View.GONE);
            lcStatuss = "3";
        } else if (type == 4) {
            tvTabAll.setTextColor(getResources().getColor(R.color.black));
            tvTabAllIco.setVisibility(View.GONE);
            tvTabWgz.setTextColor(getResources().getColor(R.color.black));
            tvTabWgzIco.setVisibility(View.GONE);
            tvTabSlz.setTextColor(getResources().getColor(R.color.black));
            tvTabSlzIco.setVisibility(View.GONE);
            tvTabYfz.setTextColor(getResources().getColor(R.color.black));
            tvTabYfzIco.setVisibility(View.GONE);
            tvTabYzz.setTextColor(getResources().getColor(R.color.tab_red));
            tvTabYzzIco.setVisibility(View.VISIBLE);
            lcStatuss = "4";
        }
        // Runs after lcStatuss is assigned, so the first page requested already carries the new
        // filter.
        refresh();
    }

    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("我的公证");

        // loadAdapter also issues the first request, so the list starts loading here with the all
        // filter.
        loadAdapter();

    }

    private void loadAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvResults.setLayoutManager(layoutManager);
        // Draws a one-unit gray_bg divider between rows.
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));

        // convert binds one order to a recycled row. Visibility and text set in one branch stay on
        // the view until something sets them again, which is why the optional sections are
        // explicitly shown or hidden for each item.
        mListAdapter = new BaseQuickAdapter<OnlineNotaryOrders, BaseViewHolder>(R.layout.item_onlinenotary_my) {
            @Override
            protected void convert(BaseViewHolder helper, OnlineNotaryOrders item) {
                helper.setText(R.id.tv_sbname, item.getSbname());
                helper.setText(R.id.tv_statusName, item.getStatusName());
                helper.setText(R.id.tv_sbzch, item.getSbzch());
                helper.setText(R.id.tv_sbdjl, item.getSbdjl());
                helper.setText(R.id.tv_orderid, item.getOrderid());

                helper.setText(R.id.tv_operateName, item.getOperateName());
                helper.setText(R.id.tv_createAt, item.getCreateAtStr());

                helper.setText(R.id.tv_lcStatusName, item.getLcStatusName());
                // The postal block appears only when sendStatus is 0 or 1; a null or any other
                // value hides it.
                if (item.getSendStatus() != null
                        && (item.getSendStatus().intValue()==0  || item.getSendStatus().intValue()==1)) {
                    helper.setGone(R.id.ll_sendContent, true);
                    helper.setText(R.id.tv_sendStatusName, (item.getSendStatus().intValue()==0?"未邮寄":(item.getSendStatus().intValue()==1?"已邮寄":"")));
                    helper.setText(R.id.tv_sendno, item.getSendno());
                    helper.setText(R.id.tv_certificateno, item.getCertificateno());
                } else {
                    helper.setGone(R.id.ll_sendContent, false);
                }

                // Hidden by default on every bind; only the lcStatus 2 branch with a non-empty
                // exif shows it again, so a recycled row does not keep a previous order's notice.
                helper.setGone(R.id.ll_extif, false);

                // Button label by lcStatus: 0 shows "实名认证" when status is 5 and "立即支付" otherwise;
                // 2 shows "修改信息"; 3 shows "下载证书"; 1 and 4 hide the button. The click listener
                // reads this label back, so any text change here must be matched there.
                if (item.getLcStatus() == 0) {
                    helper.setGone(R.id.tv_opt_dynamic, true);
                    if (item.getStatus().intValue() == 5) {
                        helper.setText(R.id.tv_opt_dynamic, "实名认证");
                    } else {
                        helper.setText(R.id.tv_opt_dynamic, "立即支付");
                    }
                } else if (item.getLcStatus() == 1) {
                    helper.setGone(R.id.tv_opt_dynamic, false);
                } else if (item.getLcStatus() == 2) {
                    // exif holds JSON. Gson parses untyped numbers as Double, so {"orderCode":4}
                    // yields 4.0, which parseDouble accepts and intValue turns into 4, selecting
                    // the "信息错误" message. Code 1 selects the missing-files message, and other
                    // codes set no message text here.
                    String ex = item.getExif();
                    if (!TextUtils.isEmpty(ex)) {
                        helper.setGone(R.id.ll_extif, true);

                        Gson gson = new Gson();
                        Map<String, Object> map1 = gson.fromJson(ex, new TypeToken<Map>() {}.getType());
                        Double exifEntity = null;
                        if (map1.get("orderCode") != null && !TextUtils.isEmpty(map1.get("orderCode").toString())) {
                            exifEntity = Double.parseDouble(map1.get("orderCode").toString());
                        }
                        if (exifEntity != null && exifEntity.intValue() == 1) {
                            helper.setText(R.id.tv_extif_msg, "缺少文件资料,请重新上传");
                        } else if (exifEntity != null && exifEntity.intValue() == 4) {
                            helper.setText(R.id.tv_extif_msg, "信息错误,请核对信息并实名认证");
                        }
                    }
                    // The edit button shows for every lcStatus 2 order, even when exif is empty;
                    // what it opens is decided on click.
                    helper.setGone(R.id.tv_opt_dynamic, true);
                    helper.setText(R.id.tv_opt_dynamic, "修改信息");
                } else if (item.getLcStatus() == 3) {
                    helper.setGone(R.id.tv_opt_dynamic, true);
                    helper.setText(R.id.tv_opt_dynamic, "下载证书");
                    helper.setTextColor(R.id.tv_opt_dynamic, mContext.getResources().getColor(R.color.yellow_gz));
                    helper.setBackgroundRes(R.id.tv_opt_dynamic, R.drawable.shape_stroke_yellow_2);
                } else if (item.getLcStatus() == 4) {
                    helper.setGone(R.id.tv_opt_dynamic, false);
                }

                // Only these two child views report clicks to the OnItemChildClickListener below.
                helper.addOnClickListener(R.id.tv_detail).addOnClickListener(R.id.tv_opt_dynamic);
            }
        };

        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OnlineNotaryOrders item = mListAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_detail:
                        ActivityUtils.launchActivity(OnlineNotaryMyActivity.this, OnlineNotaryDetailActivity.class, true, "orderId", item.getOrderid());
                        break;
                    case R.id.tv_opt_dynamic:
                        // The action is taken from the button's current label, not from the item's
                        // fields, so the label chosen in convert fully decides the route.
                        LinearLayout l = (LinearLayout) view.getParent();
                        TextView key = (TextView) l.findViewById(R.id.tv_opt_dynamic);
                        if ("立即支付".equals(key.getText().toString())) {
                            ActivityUtils.launchActivity(OnlineNotaryMyActivity.this, OnlineNotaryOrderPayActivity.class, true, "orderId", item.getOrderid());
                        } else if ("实名认证".equals(key.getText().toString())) {
                            ActivityUtils.launchActivity(OnlineNotaryMyActivity.this, OnlineNotaryDetailActivity.class, true, "orderId", item.getOrderid());
                        } else if ("下载证书".equals(key.getText().toString())) {
                            if(!TextUtils.isEmpty(item.getPdfUrl())) {
                                final String url = item.getPdfUrl();
                                LogUtils.d("Robin", url);
                                // Runs on a new thread with the application context. This works
                                // only because openPDFInBrowser adds FLAG_ACTIVITY_NEW_TASK, which
                                // Android requires when starting an activity from a non-Activity
                                // context.
                                new Thread(){
                                    @Override
                                    public void run() {
                                        openPDFInBrowser(getApplication(), url);
                                    }
                                }.start();



                            }else{
                                ToastUtil.shortToast("未获取到证书URL");
                            }

                        } else if ("修改信息".equals(key.getText().toString())) {
                            // Parses orderCode again the same way as in convert. Code 1 opens the
                            // picture-edit screen for a result with request code 1, so
                            // onActivityResult reloads the list on return. Code 4 opens the
                            // content screen. With an empty exif or any other code, nothing
                            // happens.
                            String ex = item.getExif();
                            if(!TextUtils.isEmpty(ex)){
                                Gson gson=new Gson();
                                Map<String, Object> map1=gson.fromJson(ex, new TypeToken<Map>() {}.getType());
                                Double exifEntity=null;
                                if(map1.get("orderCode")!=null){
                                    exifEntity=Double.parseDouble(""+map1.get("orderCode"));
                                }
                                if(exifEntity!=null && exifEntity.intValue()==1) {
                                    ActivityUtils.launchActivityForResult(OnlineNotaryMyActivity.this, OnlineNotaryOtherPicModifyActivity.class,1, "orderId", item.getOrderid());
                                } else if(exifEntity!=null && exifEntity.intValue()==4) {
                                    ActivityUtils.launchActivity(OnlineNotaryMyActivity.this, OnlineNotaryOtherContentActivity.class, true, "orderId", item.getOrderid());

                                }
                            }
                        }
                        break;
                }
            }
        });
        rvResults.setAdapter(mListAdapter);

        // Reaching the end of the list triggers the load-more listener without a pull gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        // The page number moves forward before the request, so getDataRequest asks for the next
        // page, and dispatchQueryResults appends because mPageNo is above 1.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo = mPageNo + 1;
            getDataRequest();
        });

        refresh();
    }

    /**
     * Hands the PDF URL to whatever app handles ACTION_VIEW for it. EXTRA_APPLICATION_ID tells a
     * browser which app sent the URL, so it can reuse that app's window. If no app can handle the
     * intent, it only logs a warning and the user gets no feedback.
     */
    private void openPDFInBrowser(Context context, String urlPdf){
        Log.e("URL",urlPdf);
        Uri urlNeeded = Uri.parse(urlPdf);
        Intent intent = new Intent(Intent.ACTION_VIEW, urlNeeded);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e){
            // No Browser installed.
            Log.w("error", "Activity was not found for intent, " + intent.toString());
        }
    }


    private void refresh() {
        // Page numbers start at 1; refresh always restarts there so the response replaces the list
        // rather than appending. It also clears any earlier no-more-data state, so load-more
        // works again after a refresh or tab change.
        mPageNo = 1;
        refreshLayout.resetNoMoreData();
        getDataRequest();
        // The request is asynchronous, so this only redraws the current rows; the replacement list
        // arrives later through dispatchQueryResults.
        mListAdapter.notifyDataSetChanged();
    }

    private void getDataRequest() {
        // Token stored in preferences, or "" if none is stored; String.valueOf turns the stored
        // object into the form parameter.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Tagged with this activity so OkGo can find the request by tag. Pages hold up to 20 rows,
        // and page, rows and lcStatuss are read from the fields when the call is built.
        OkGo.<DataResult<OnlineNotaryPage<OnlineNotaryOrders>>>post(Constant.GZ_ORDER_LIST)
                .tag(this)
                .params("token", token)

                .params("page", mPageNo)
                .params("rows", 20)
                .params("lcStatuss", lcStatuss)
                .execute(new DialogCallback<DataResult<OnlineNotaryPage<OnlineNotaryOrders>>>(this) {

                    @Override
                    protected void onRequestSuccess(DataResult<OnlineNotaryPage<OnlineNotaryOrders>> dataResult) {
                        // A response counts only when it exists, reports success and carries data;
                        // anything else takes the failure path below.
                        if (dataResult != null && dataResult.isSucc() && dataResult.getData() != null) {
                            List<OnlineNotaryOrders> results = dataResult.getData().getPage();
                            int totalCount = dataResult.getData().getTotalRecord();
                            // An empty page shows the empty state only on page 1. On a later page
                            // nothing changes and mPageNo stays raised, because only the failure
                            // branches step it back.
                            if (results == null || results.isEmpty()) {
                                showEmptyWhenRefresh();
                            } else {
                                rlSearchResult.setVisibility(View.VISIBLE);
                                hideNull();
                                dispatchQueryResults(results, totalCount);
                            }
                        } else {
                            // Failure on load-more steps the page back; for example, if page 3
                            // fails, mPageNo returns to 2 and the next load-more requests 3 again.
                            showEmptyWhenRefresh();
                            if (mPageNo > 1) {
                                mPageNo = mPageNo - 1;
                            }
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<OnlineNotaryPage<OnlineNotaryOrders>> dataResult) {
                        super.onRequestError(dataResult);
                        showEmptyWhenRefresh();
                        if (mPageNo > 1) {
                            mPageNo = mPageNo - 1;
                        }
                        // Shows the error message that getErrorMsg derives from the response, with
                        // R.string.request_error as its fallback.
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, dataResult));
                    }

                    @Override
                    public void onFinish() {
                        // Both spinners are stopped whether a refresh or a load-more started the
                        // request, so neither stays spinning after success or error.
                        super.onFinish();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    /**
     * On page 1 the empty picture replaces the list; on later pages the rows already loaded stay
     * visible.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull(R.drawable.empty_pic_nodate, "暂无订单信息~");
            rlSearchResult.setVisibility(View.GONE);
        }
    }

    /**
     * Completion is detected by exact equality between the adapter's row count and the server's
     * total. For example, with a total of 45 and 20 rows per page, counts go 20, 40, then 45 on
     * page 3, which ends paging. A total that fits on page 1 ends it at once.
     */
    private void dispatchQueryResults(List<OnlineNotaryOrders> results, int totalCount) {
        if (mPageNo == 1) {
            mListAdapter.setNewData(results);

            if (mListAdapter.getItemCount() == totalCount) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            // Appends the later page after the rows already shown; the adapter keeps every loaded
            // page until the next refresh.
            mListAdapter.addData(results);
            mListAdapter.notifyDataSetChanged();
            if (mListAdapter.getItemCount() == totalCount) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * Same as refresh; the filter in lcStatuss is unchanged.
     */
    private void search() {
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reloads from page 1 whenever any started activity returns, whatever the request or result
     * code, so edits made there show in the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refresh();
    }

    /**
     * Maps each tab view to its changeMenuType index 0–4, in the same order as the filter values
     * set there.
     */
    @OnClick({R.id.tv_tab_all, R.id.tv_tab_wgz, R.id.tv_tab_slz, R.id.tv_tab_yfz, R.id.tv_tab_yzz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_all:
                changeMenuType(0);
                break;
            case R.id.tv_tab_wgz:
                changeMenuType(1);
                break;
            case R.id.tv_tab_slz:
                changeMenuType(2);
                break;
            case R.id.tv_tab_yfz:
                changeMenuType(3);
                break;
            case R.id.tv_tab_yzz:
                changeMenuType(4);
                break;
        }
    }

}
