/*
 * Shows the full record of one trademark passed in through the intent extra "tm", and drives the
 * actions a user can take on it. onCreate reads that record, fires three independent requests
 * (application flow, announcements, trading-area listing) and then fills the header, dates and
 * class lists from the record itself. The launch flag and the listing response together decide
 * which bottom actions are visible. Clicks lead to a large image, a trading-area search, the
 * listed item's detail, customer service, an entrust request or a sale order. A put-away popup
 * path builds linked service selectors from dictionary and configuration requests, recomputes a
 * service price on each selection, and on submit compresses a certificate image larger than 4 MB
 * before posting the sale order with every selection.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.DataResult2;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.ImgCompressUtil;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.utils.TradeMarkTypeUtils;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.SellOutServiceTimeAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.SellOutServiceTypeAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.TMNoticeItemAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.TMProcedureAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.TMServiceItemAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.CrossClass;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTM;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTMFlow;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTMInfo;
import com.brasaro.yunhulu.cloudgourd.bean.SellServiceListBean;
import com.brasaro.yunhulu.cloudgourd.bean.ServiceTimeBean;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.DictInfoModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.DateHelper;
import com.brasaro.yunhulu.cloudgourd.utils.NetworkUtils;
import com.brasaro.yunhulu.cloudgourd.utils.OrderRouter;
import com.brasaro.yunhulu.cloudgourd.widget.flow.FlowLayoutManager;
import com.brasaro.yunhulu.cloudgourd.widget.pop.EntrustPop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.PutAwayPop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.TakePhotoPop;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询的商标详情
 */
public class TMDetailActivity extends BaseActivity {

    /**
     * Launch modes read from the intent extra "flag", with FLAG_NORMAL as the default.
     * FLAG_ALREADY_BUY and FLAG_ON_SELL hide tvOther, the certificate link and the bottom action
     * bar, both in initView and again when checkMallExist finds no listing.
     */
    public static final int FLAG_NORMAL = 1;
    public static final int FLAG_ALREADY_BUY = 2;
    public static final int FLAG_ON_SELL = 3;


    /**
     * Every view field below is injected by ButterKnife.bind in onCreate and is null before that
     * call, so no method that touches a view may run earlier.
     */
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_view_certificate)
    TextView tvViewCertificate;
    @BindView(R.id.atv_mall_on_sale)
    AlphaTextView atvMallOnSale;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_trade_mark_name)
    TextView tvTradeMarkName;
    @BindView(R.id.tv_registration_number)
    TextView tvRegistrationNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_register_announcement_date)
    TextView tvRegisterAnnouncementDate;
    @BindView(R.id.tv_first_trial_announcement_date)
    TextView tvFirstTrialAnnouncementDate;
    @BindView(R.id.tv_registration_date)
    TextView tvRegistrationDate;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.tv_effective_age)
    TextView tvEffectiveAge;
    @BindView(R.id.tv_trade_mark_type)
    TextView tvTradeMarkType;
    @BindView(R.id.tv_proposer)
    TextView tvProposer;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_organization_name)
    TextView tvOrganizationName;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.tv_sfgysb)
    TextView tvSfgysb;
    @BindView(R.id.rv_service)
    RecyclerView rvService;//商标服务
    @BindView(R.id.rv_wxservice)
    RecyclerView rvWxService; //外形服务
    @BindView(R.id.tv_yxqrq)
    TextView tvYxqrq; //有效期始期
    @BindView(R.id.tv_gjzcrq)
    TextView tvGjzcrq; //国际注册日期
    @BindView(R.id.ll_process)
    LinearLayout llProcess; //申请流程区目
    @BindView(R.id.ll_buy)
    RelativeLayout llBuy; //立即购买布局
    @BindView(R.id.ll_bottom_layout)
    RelativeLayout llBottomLayout; //底部相关布局

    @BindView(R.id.rv_application_procedure)
    RecyclerView rvApplicationProcedure; //申请流程

    /**
     * Replaced in init by the intent's serialized record; the empty instance is only a
     * placeholder. Callers must pass a QueryTMInfo under "tm", because init, initData and every
     * request read it straight away without a null check.
     */
    private QueryTMInfo tm = new QueryTMInfo();

    @BindView(R.id.rv_notice)
    RecyclerView rvNotice; //商标公告

    //商标公告adapter
    TMNoticeItemAdapter tmNoticeItemAdapter;

    /**
     * The put-away popup whose recycler views, price field, checkbox and shared fields
     * (servicePrice, dictServiceNameIds, isSy) are read and written by the load*,
     * calculateExpectPrice and submit methods; all of them dereference it directly, so it must
     * exist before any of them runs.
     */
    private PutAwayPop putAwayPop;
    /**
     * Kept in a field so that permission and activity results can be forwarded to the popup that
     * started the camera or gallery flow.
     */
    private TakePhotoPop takePhotoPop;
    private ShareHelper shareHelper;
    /**
     * Holds the placement configuration returned by getServiceList; loadService reads it once to
     * fill the placement list, and selecting a placement swaps in that entry's own service-type
     * list.
     */
    private SellOutServiceTimeAdapter timeAdapter;

    List<SellServiceListBean> ssb = null;
    /**
     * Last time-price list returned for the chosen service types; its first entry is preselected
     * as soon as it arrives.
     */
    List<ServiceTimeBean> serviceTimeBeans = null;
    ServiceTimeBean serviceTimeBean = null;

    //商标注册证图片
    File submitFile = null;

    List<CrossClass> noticeList = null;

    /**
     * Holds an empty TM until checkMallExist finds a listing; the buy button passes whatever it
     * holds at click time to MallTMDetailActivity.
     */
    private TM mallTm = new TM(); //交易区查询的商标数据

    /**
     * The order inside matters: the views are bound first, init reads the intent record that
     * initView and initData rely on, and the request callbacks only arrive after onCreate returns,
     * by which time the layout managers and adapters are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_detail);
        ButterKnife.bind(this);

        // Full-screen mode lets the content draw under the status bar, which is why initView pads
        // the title bar by the status bar height.
        FullScreenUtils.fullScreen(this);

        init();
        initView();
        initData();

    }

    /**
     * Must run before initData, because it is the step that loads tm from the intent; the three
     * requests it starts run in parallel and each updates only its own section.
     */
    private void init() {
        tm = (QueryTMInfo) getIntent().getSerializableExtra("tm");
        String groupType = tm.getGroupType(); //商标类型
        String tradeMarkNo = tm.getTrademarkNo();

        //查询商标申请流程
        getDataRequest(groupType, tradeMarkNo);
        //查询商标公告
        getNoticeData(groupType, tradeMarkNo);

        //查询商标是否在交易区
        checkMallExist();
    }

    /**
     * 加载已选择项目
     */
    private void loadSelectedProject() {
        // Single-choice list filled from dictionary "198"; the selected entry's dictValue is sent
        // as price_type by submitTMRequest.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        putAwayPop.rvSelectedProject.setLayoutManager(flowLayoutManager);
        SellOutServiceTypeAdapter selectedProjectAdapter = new SellOutServiceTypeAdapter();
        putAwayPop.rvSelectedProject.setAdapter(selectedProjectAdapter);

        // Clicking clears every entry and then selects the tapped one, so exactly one project
        // stays selected; a null item at the position is ignored.
        selectedProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SellServiceListBean sellServiceListBean = selectedProjectAdapter.getItem(position);
                if (sellServiceListBean == null)
                    return;
                for (SellServiceListBean item : selectedProjectAdapter.getData()) {
                    item.setSelected(false);
                }
                sellServiceListBean.setSelected(true);
                selectedProjectAdapter.notifyDataSetChanged();

            }
        });

        // Each dictionary entry becomes a bean carrying its id, description and value. When
        // checkDataResultNotNull fails, the adapter keeps whatever it already had.
        DictInfoModel.dictInfo("198").execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> data) {
                if (DataResultHelper.checkDataResultNotNull(data)) {
                    List<SellServiceListBean> list = new ArrayList<>();
                    for (DictInfo dictInfo : data.getData()) {
                        SellServiceListBean sellServiceListBean = new SellServiceListBean();
                        sellServiceListBean.setDictId(dictInfo.getId());
                        sellServiceListBean.setDescription(dictInfo.getDescription());
                        sellServiceListBean.setDictValue(dictInfo.getDictValue());
                        list.add(sellServiceListBean);
                    }
                    // Preselecting the first entry means price_type has a value even if the user
                    // never taps this list; an empty response leaves nothing selected and
                    // price_type goes out as null.
                    if (list.size() > 0) {
                        list.get(0).setSelected(true);
                    }
                    selectedProjectAdapter.setNewData(list);
                }
            }
        });

    }

    /**
     * 加载图片美化一期
     */
    private void loadImageBeautify() {
        // List filled from dictionary "199", where each entry's dictValue is that option's price.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        putAwayPop.rvImageBeautify.setLayoutManager(flowLayoutManager);
        SellOutServiceTypeAdapter imageBeautifyAdapter = new SellOutServiceTypeAdapter();
        putAwayPop.rvImageBeautify.setAdapter(imageBeautifyAdapter);

        imageBeautifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SellServiceListBean sellServiceListBean = imageBeautifyAdapter.getItem(position);
                if (sellServiceListBean == null)
                    return;
                // Any entry can be toggled on and off, but calculateExpectPrice and
                // submitTMRequest only look at whether the first entry is selected.
                sellServiceListBean.setSelected(!sellServiceListBean.isSelected());
                imageBeautifyAdapter.notifyDataSetChanged();
                calculateExpectPrice(); //计算预计售价
                putAwayPop.tv_service_price.setText(putAwayPop.servicePrice + "");
            }
        });

        DictInfoModel.dictInfo("199").execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> data) {
                if (DataResultHelper.checkDataResultNotNull(data)) {
                    List<SellServiceListBean> list = new ArrayList<>();
                    for (DictInfo dictInfo : data.getData()) {
                        SellServiceListBean sellServiceListBean = new SellServiceListBean();
                        sellServiceListBean.setDictId(dictInfo.getId());
                        sellServiceListBean.setDescription(dictInfo.getDescription());
                        // An empty dictValue counts as a price of 0.
                        sellServiceListBean.setImageBeautifyPrice(TextUtils.isEmpty(dictInfo.getDictValue()) ? 0 : Integer.parseInt(dictInfo.getDictValue()));
                        list.add(sellServiceListBean);
                    }
                    imageBeautifyAdapter.setNewData(list);
                }
            }
        });
    }

    /**
     * 计算预计售价
     */
    private void calculateExpectPrice() {
        // Sum of two parts: the first beautify entry's price if it is selected, plus the amount of
        // the first selected time entry, the latter only while some service type is chosen.
        // Example: beautify price 100 selected, service types "5,8" chosen and a selected time
        // entry of 300 gives 400.0; with no service type chosen the same state gives 100.0. The
        // result is stored in putAwayPop.servicePrice, and every caller then shows it with string
        // concatenation, so it appears as "400.0".
        double price = 0.0;
        SellOutServiceTypeAdapter imageBeautifyAdapter = (SellOutServiceTypeAdapter) putAwayPop.rvImageBeautify.getAdapter();
        if (imageBeautifyAdapter != null) {
            if (imageBeautifyAdapter.getData().size() > 0) {
                if (imageBeautifyAdapter.getData().get(0).isSelected()) {
                    price += imageBeautifyAdapter.getData().get(0).getImageBeautifyPrice(); // 图片美化一期
                }
            }
        }

        // With no service type chosen, any stale time selection is ignored and the price is
        // beautify-only.
        if (TextUtils.isEmpty(putAwayPop.dictServiceNameIds)) {
            putAwayPop.servicePrice = price;
            return;
        }

        SellOutServiceTimeAdapter serviceTimeAdapter = (SellOutServiceTimeAdapter) putAwayPop.rvServiceTime.getAdapter();
        if (serviceTimeAdapter != null) {
            if (serviceTimeAdapter.getData().size() > 0) {
                // The time list is kept single-choice by its click handler, so breaking at the
                // first selected entry takes the one the user picked.
                for (ServiceTimeBean serviceTime : serviceTimeAdapter.getData()) {
                    if (serviceTime.isSelected()) {
                        price += serviceTime.getServiceAmount(); // 服务时长
                        break;
                    }
                }
            }
        }
        putAwayPop.servicePrice = price;
    }

    /**
     * 加载服务时长
     */
    private void loadService() {
        // Builds three linked selectors: placement (single choice, sets isSy), the service types
        // of that placement (multi-toggle, sets dictServiceNameIds) and the time prices fetched
        // for those types (single choice). Changing an upper level resets the levels below it and
        // recomputes the price.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        putAwayPop.rvServiceTime.setLayoutManager(flowLayoutManager);
        SellOutServiceTimeAdapter serviceTimeAdapter = new SellOutServiceTimeAdapter();
        // Only the time adapter gets this source value; the service-type adapter below reuses the
        // same adapter class without it.
        serviceTimeAdapter.setSourceFrom("timePrice");
        putAwayPop.rvServiceTime.setAdapter(serviceTimeAdapter);

        serviceTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceTimeBean sellServiceListBean = serviceTimeAdapter.getItem(position);
                if (sellServiceListBean == null)
                    return;

                // Only entries whose getIsSellOut() is 0 react to a tap; for the others the click
                // does nothing and the current selection stays.
                if (sellServiceListBean.getIsSellOut() == 0) {
                    for (ServiceTimeBean serviceTimeBean : serviceTimeAdapter.getData()) {
                        serviceTimeBean.setSelected(false);
                    }
                    sellServiceListBean.setSelected(true);
                    serviceTimeAdapter.notifyDataSetChanged();

                    calculateExpectPrice(); //计算预计售价
                    putAwayPop.tv_service_price.setText(putAwayPop.servicePrice + "");
                }
            }
        });

        //服务类型
        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
        putAwayPop.rvServiceType.setLayoutManager(flowLayoutManager2);
        SellOutServiceTimeAdapter serviceTypeAdapter = new SellOutServiceTimeAdapter();
        putAwayPop.rvServiceType.setAdapter(serviceTypeAdapter);

        serviceTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceTimeBean sellServiceListBean = serviceTypeAdapter.getItem(position);
                if (sellServiceListBean == null){
                    return;
                }
                sellServiceListBean.setSelected(!sellServiceListBean.isSelected());
                serviceTypeAdapter.notifyDataSetChanged();
                // Joins the ids of the selected types in list order, comma separated; for example
                // types with ids 5 and 8 selected give "5,8". The string is also sent as name_id
                // on submit and decides whether the time price counts.
                String ids = "";
                for (ServiceTimeBean serviceTimeBean : serviceTypeAdapter.getData()) {
                    if (serviceTimeBean.isSelected()) {
                        if (TextUtils.isEmpty(ids)) {
                            ids += serviceTimeBean.getDictServiceNameId();
                        } else {
                            ids += "," + serviceTimeBean.getDictServiceNameId();
                        }
                    }
                }
                putAwayPop.dictServiceNameIds = ids;
                // New time prices depend on the joined ids and the current placement's isSy. The
                // old time list stays on screen until the response replaces it, and a failed
                // request leaves it unchanged.
                if (!TextUtils.isEmpty(ids)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("dictServiceNameIds", ids);
                    params.put("isSy", putAwayPop.isSy);
                    NetworkUtils.POST(Constant.LIST_NEW_TIMEPRICE, params,
                            new SuccessCallBack<DataResult2<ServiceTimeBean>>() {
                                @Override
                                public void onSuccess(DataResult2<ServiceTimeBean> responseInfo) {
                                    serviceTimeBeans = responseInfo.getData();
                                    serviceTimeAdapter.setNewData(serviceTimeBeans);
                                    if (serviceTimeBeans != null && serviceTimeBeans.size() > 0) {
                                        // The first returned time entry is preselected, so the
                                        // price reflects a time choice right away; an empty
                                        // response leaves the price at the beautify-only value
                                        // computed earlier.
                                        serviceTimeBeans.get(0).setSelected(true);

                                        calculateExpectPrice(); //计算预计售价
                                        putAwayPop.tv_service_price.setText(putAwayPop.servicePrice + "");
                                    }
                                }

                                @Override
                                public void onFailure(RespondBean bean) {

                                }
                            });

                } else {
                    // Deselecting every type empties the time list, and the recomputed price falls
                    // back to the beautify part alone.
                    serviceTimeAdapter.setNewData(null);
                    serviceTimeAdapter.notifyDataSetChanged();

                    calculateExpectPrice(); //计算预计售价
                    putAwayPop.tv_service_price.setText(putAwayPop.servicePrice + "");
                }

            }
        });


        //投放位置
        FlowLayoutManager flowLayoutManager3 = new FlowLayoutManager();
        putAwayPop.rvHomepageShow.setLayoutManager(flowLayoutManager3);
        SellOutServiceTypeAdapter homepageShowAdapter = new SellOutServiceTypeAdapter();
        putAwayPop.rvHomepageShow.setAdapter(homepageShowAdapter);

        homepageShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SellServiceListBean sellServiceListBean = homepageShowAdapter.getItem(position);
                if (sellServiceListBean != null) {
                    // Tapping the placement that is already selected does nothing. Choosing
                    // another one selects it alone, takes its isSy, unselects all of its service
                    // types (changing the beans held in ssb), clears the time list and recomputes
                    // the price.
                    if (!sellServiceListBean.isSelected()) {
                        for (SellServiceListBean homepageShow : homepageShowAdapter.getData()) {
                            homepageShow.setSelected(false);
                        }
                        sellServiceListBean.setSelected(true);
                        homepageShowAdapter.notifyDataSetChanged();
                        putAwayPop.isSy = sellServiceListBean.getIsSy();
                        for (ServiceTimeBean serviceTypeBean : sellServiceListBean.getList()) {
                            serviceTypeBean.setSelected(false);
                        }
                        serviceTypeAdapter.setNewData(sellServiceListBean.getList());
                        serviceTimeAdapter.setNewData(null);
                        serviceTimeAdapter.notifyDataSetChanged();

                        calculateExpectPrice(); //计算预计售价
                        putAwayPop.tv_service_price.setText(putAwayPop.servicePrice + "");

                    }
                }

            }
        });

        //获取服务型范围
        if (ssb != null && ssb.size() > 0) {
            for (SellServiceListBean sellServiceListBean : ssb) {
                sellServiceListBean.setSelected(false);
            }

            ssb.get(0).setSelected(true);
            putAwayPop.isSy = ssb.get(0).getIsSy();

            if (ssb.get(0).getList() != null && ssb.get(0).getList().size() > 0) {
                for (ServiceTimeBean serviceTypeBean : ssb.get(0).getList()) {
                    serviceTypeBean.setSelected(false);
                }
            }
            serviceTypeAdapter.setNewData(ssb.get(0).getList());
            serviceTypeAdapter.notifyDataSetChanged();

        }

        homepageShowAdapter.setNewData(ssb);
        homepageShowAdapter.notifyDataSetChanged();

    }

    /**
     * 获取配置的服务列表
     */
    private void getServiceList() {
        // Fetches the placement configuration; loadService must run only after ssb arrives,
        // because it reads ssb once while building the selectors. On failure the selectors are not
        // built.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);

        NetworkUtils.POST(Constant.LIST_NEW_CONFIGURATION, params,
                new SuccessCallBack<DataResult2<SellServiceListBean>>() {
                    @Override
                    public void onSuccess(DataResult2<SellServiceListBean> responseInfo) {
                        ssb = responseInfo.getData();

                        loadService();

                    }

                    @Override
                    public void onFailure(RespondBean bean) {

                    }
                });

    }

    /**
     * Sets up vertical lists for the service, outer-shape service and announcement sections, and a
     * transparent title bar with a share button.
     */
    private void initView() {

        //商标服务
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvService.setLayoutManager(layoutManager);

        //外形服务
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvWxService.setLayoutManager(layoutManager1);

        //商标公告
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rvNotice.setLayoutManager(layoutManager2);

        showBack();
        setMiddleTitle(R.string.trade_mark_detail);
        getRlTitle().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // Falls back to 25dp when the status bar height cannot be read, so the title bar never
        // overlaps it.
        int systemHeight = FullScreenUtils.getStatusBarHeight(this);
        if (systemHeight <= 0) {
            systemHeight = ViewUtils.dp2px(this, 25);
        }
        getRlTitle().setPadding(0, systemHeight, 0, 0);
        hideBottomLine();
        // Share builds its helper on first use; see share().
        showEndBtn(R.drawable.detail_ico_share, (v) -> share());

        int flag = getIntent().getIntExtra("flag", FLAG_NORMAL);
        // Hides actions that do not apply to an already bought or on-sale trademark;
        // checkMallExist may later change llBottomLayout again, but keeps it hidden for these two
        // flags.
        if (flag == FLAG_ALREADY_BUY || flag == FLAG_ON_SELL) {
            tvOther.setVisibility(View.GONE);
            tvViewCertificate.setVisibility(View.INVISIBLE);
            llBottomLayout.setVisibility(View.GONE); //配置隐藏底部布局
        }
    }

    /**
     * Fills every field from the intent record; absent text values are shown as "-".
     */
    private void initData() {
        //商标服务
        TMServiceItemAdapter tmServiceItemAdapter = new TMServiceItemAdapter();
        tmServiceItemAdapter.setNewData(tm.getClasses());
        rvService.setAdapter(tmServiceItemAdapter);

        //商标外形服务
        TMServiceItemAdapter tmServiceItemAdapter1 = new TMServiceItemAdapter(1);
        tmServiceItemAdapter1.setNewData(tm.getWxclasses());
        rvWxService.setAdapter(tmServiceItemAdapter1);

        //国际注册日期
        if (tm.getGjzcrq() > 0) {
            String tempDate = DateUtils.formatPhpTime("yyyy-MM-dd", tm.getGjzcrq());
            tvGjzcrq.setText(tempDate);
        }

        //有效期始期
        if (tm.getYxqrq() > 0) {
            String tempData = DateUtils.formatPhpTime("yyyy-MM-dd", tm.getYxqrq());
            tvYxqrq.setText(tempData);
        }

        // Only the exact string "1" shows "是"; any other value, null included, shows "否".
        if (TextUtils.equals("1", tm.getFsfgy())) {
            tvSfgysb.setText("是");
        } else {
            tvSfgysb.setText("否");
        }

        Glide.with(this)
                .asBitmap()
                .load(Constant.TRADE_MARK_URL + tm.getPicUrl())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(rivImg);
        tvTradeMarkName.setText(TextUtils.isEmpty(tm.getShowName()) ? "-" : tm.getShowName());
        tvRegistrationNumber.setText(TextUtils.isEmpty(tm.getTrademarkNo()) ? "-" : tm.getTrademarkNo());
        // Example: group type "25" renders as the classify label followed by "[25]" and the group
        // name.
        tvType.setText(getString(R.string.trade_mark_classify) + "[" + tm.getGroupType() + "]" + tm.getGroupName());

        // A negative value shows "-"; any other value is printed as a raw number, without the date
        // formatting used on the next lines.
        tvRegisterAnnouncementDate.setText(tm.getFggq() < 0 ? "-" : tm.getFggq() + "");
        tvFirstTrialAnnouncementDate.setText(DateHelper.formatData(tm.getFcsdate()));
        tvRegistrationDate.setText(DateHelper.formatData(tm.getFzcdate()));
        tvApplicationDate.setText(DateHelper.formatData(tm.getFsqdate()));
        tvEffectiveAge.setText(DateHelper.formatData(tm.getFjzdate()));
        tvTradeMarkType.setText(TradeMarkTypeUtils.getTradeMarkType(tm.getFsblx()));
        tvProposer.setText(TextUtils.isEmpty(tm.getSqr()) ? "-" : tm.getSqr());
        tvAddress.setText(TextUtils.isEmpty(tm.getFaddr()) ? "-" : tm.getFaddr());
        tvOrganizationName.setText(TextUtils.isEmpty(tm.getFdlzz()) ? "-" : tm.getFdlzz());

        // Wraps a present status in brackets; an empty status hides the view instead of showing
        // "[]".
        if (!TextUtils.isEmpty(tm.getStatusName())) {
            tvStatusName.setText("[" + tm.getStatusName() + "]");
        } else {
            tvStatusName.setVisibility(View.GONE);
        }
    }

    /**
     * 查询商标申请流程
     *
     * @param groupType   商标类型
     * @param tradeMarkNo 商标编号
     */
    private void getDataRequest(String groupType, String tradeMarkNo) {
        // Searches by registration number (type 2) within the given group type, asking for page 1
        // of 10 results, and shows only the first result's flow list. An empty or null result, or
        // a request error, hides the whole process section; a null first item returns early and
        // leaves the section visible with no list.
        String token = String.valueOf(PreferencesUtils.get("token", ""));

        OkGo.<DataResult<QueryTM>>post(Constant.New_SearchTradeMark)
                .tag(this)
                .params("token", token)
                .params("type", 2)
                .params("group_types", groupType)
                .params("need_group", 1)
                .params("value", tradeMarkNo)
                .params("page", 1)
                .params("rows", 10)
                .execute(new DialogCallback<DataResult<QueryTM>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryTM> data) {
                        if (data != null && data.getData() != null) {
                            List<QueryTMInfo> list = data.getData().getList();
                            if (list == null || list.isEmpty()) {
                                llProcess.setVisibility(View.GONE);
                                return;
                            }

                            QueryTMInfo tmInfo = list.get(0);
                            if (tmInfo == null) {
                                return;
                            }
                            showProcedure(tmInfo.getFlows());
                        } else {
                            llProcess.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<QueryTM> data) {
                        super.onRequestError(data);
                        llProcess.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 查询商标公告
     *
     * @param groupType   商标类型
     * @param tradeMarkNo 商标编号
     */
    private void getNoticeData(String groupType, String tradeMarkNo) {
        // The adapter and its click handler are attached before the request, so a tapped
        // announcement opens its image in LargeImgActivity.
        tmNoticeItemAdapter = new TMNoticeItemAdapter();
        rvNotice.setAdapter(tmNoticeItemAdapter);

        tmNoticeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CrossClass crossClass = tmNoticeItemAdapter.getItem(position);
                if (crossClass != null) {
                    ActivityUtils.launchActivity(TMDetailActivity.this, LargeImgActivity.class, true, "img_url", crossClass.getFileUrl());
                }
            }
        });

        String token = String.valueOf(PreferencesUtils.get("token", ""));
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("group_type", groupType);
        params.put("trademark_no", tradeMarkNo);

        // Each announcement map becomes a CrossClass whose code comes from "fztrq", its name from
        // "fztdm" and its file URL from "localPath" (prefixed with the image host) when that key
        // is present, otherwise from "imgUrl". An empty response or a failure leaves the list
        // empty.
        NetworkUtils.POST(Constant.NEW_TradeMarkNotice, params,
                new SuccessCallBack<DataResult2<Map>>() {
                    @Override
                    public void onSuccess(DataResult2<Map> responseInfo) {
                        if (responseInfo != null && responseInfo.getData() != null) {
                            List<Map> list = responseInfo.getData();
                            if (list != null && list.size() > 0) {
                                noticeList = new ArrayList<>();
                                for (Map map : list) {
                                    CrossClass crossClass = new CrossClass();
                                    crossClass.setCode(map.get("fztrq").toString());
                                    crossClass.setName(map.get("fztdm").toString());

                                    String localPath = map.get("localPath") != null ? "https://img.example/" + map.get("localPath").toString() : map.get("imgUrl").toString();
                                    crossClass.setFileUrl(localPath);
                                    noticeList.add(crossClass);
                                }
                                tmNoticeItemAdapter.setNewData(noticeList);
                                tmNoticeItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(RespondBean bean) {

                    }
                });

    }

    /**
     * 显示申请流程
     *
     * @param flows 流程
     */
    private void showProcedure(List<QueryTMFlow> flows) {
        // The layout manager is set here and not in initView, so this list is only configured once
        // flow data arrives.
        rvApplicationProcedure.setLayoutManager(new LinearLayoutManager(this));
        TMProcedureAdapter tmProcedureAdapter = new TMProcedureAdapter();
        tmProcedureAdapter.setNewData(flows);
        rvApplicationProcedure.setAdapter(tmProcedureAdapter);
    }

    /**
     * tv_other and atv_mall_on_sale both search the trading area with the displayed name, which
     * can be "-" when the record has no name. tv_buy needs mallTm, which stays empty until
     * checkMallExist finds a listing.
     */
    @OnClick({R.id.tv_entrust_buy, R.id.tv_buy, R.id.tv_up_sell, R.id.riv_img, R.id.tv_other, R.id.atv_mall_on_sale, R.id.aib_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_img: //商标大图

                // Without a picture path there is nothing to enlarge, so the tap is ignored.
                if (!TextUtils.isEmpty(tm.getPicUrl())) {
                    String img = Constant.TRADE_MARK_URL + tm.getPicUrl();
                    ActivityUtils.launchActivity(this, LargeImgActivity.class, true, "img_url", img);
                }

                break;
            case R.id.tv_other:
            case R.id.atv_mall_on_sale://进入商标交易区搜索
                ActivityUtils.launchActivity(this, TMMallSearchActivity.class, true, "content", tvTradeMarkName.getText().toString());
                break;
            case R.id.tv_buy: //进入交易区商标详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("tm", mallTm);
                ActivityUtils.launchActivity(this, MallTMDetailActivity.class, true, bundle);
                break;
            case R.id.aib_kf://客服
                KFHelper.startKF(this, "搜好标详情");
                break;
            case R.id.tv_entrust_buy://委托购买
                entrustBuy();
                break;
            case R.id.tv_up_sell: //立即上架
                String token = String.valueOf(PreferencesUtils.get("token", ""));

                // Creates an "A10" order with dict_id "1847" from only the group type and
                // registration number; on success the order id returned in data goes, together
                // with the trademark identifiers, to TMSaleExamineActivity.
                OkGo.<DataResult>post(Constant.SELLOUT_CREATE_ORDER)
                        .tag(this)
                        .params("token", token)
                        .params("ordertype", "A10")
                        .params("dict_id", "1847")
                        .params("group_type", tm.getGroupType())
                        .params("number", tm.getTrademarkNo()) //商标注册编号
                        .execute(new DialogCallback<DataResult>(this) {
                            @Override
                            protected void onRequestSuccess(DataResult data) {
                                if (data != null && data.isSucc()) {
                                    String orderId = data.getData().toString();


                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("orderid", orderId);
                                    bundle1.putString("orderCode", "A10");
                                    bundle1.putString("number", tm.getTrademarkNo());
                                    bundle1.putString("id", String.valueOf(tm.getId()));
                                    bundle1.putString("type", tm.getGroupType());
                                    ActivityUtils.launchActivity(TMDetailActivity.this, TMSaleExamineActivity.class, true, bundle1);

                                } else {
                                    // An unsuccessful response and a request error both show a
                                    // toast built by getErrorMsg from request_error and the
                                    // response.
                                    ToastUtil.shortToast(getErrorMsg(R.string.request_error, data));
                                }

                            }

                            @Override
                            protected void onRequestError(DataResult data) {
                                super.onRequestError(data);
                                ToastUtil.shortToast(getErrorMsg(R.string.request_error, data));
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 委托购买
     */
    public void entrustBuy() {
        // Posts the record's id, group type and status name; on success the EntrustPop is shown,
        // and an unsuccessful response shows an error toast. Request errors are left to
        // DialogCallback's default handling.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.ENTRUST_ADD)
                .tag(this)
                .params("token", token)
                .params("id", tm.getId())
                .params("group_type", tm.getGroupType())
                .params("status_name", tm.getStatusName())
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult data) {
                        if (DataResultHelper.checkDataResultSucceed(data)) {
                            EntrustPop entrustPop = new EntrustPop(TMDetailActivity.this);
                            entrustPop.showPop();
                        } else {
                            ToastUtil.shortToast(getErrorMsg(R.string.request_error, data));
                        }

                    }
                });
    }

    //提交
    private void submitAction() {
        // Checks run in a fixed order (expected price, certificate file, accepted protocol, a
        // selected time entry), and the first one that fails shows its toast and stops; only when
        // all pass is the order sent.
        String expectPrice = putAwayPop.et_budget_fund.getText().toString();
        if (TextUtils.isEmpty(expectPrice)) {
            showToast(R.string.expired_price_null_tip);
            return;
        }

        if (submitFile == null) {
            showToast(R.string.tm_register_cent_null_tip);
            return;
        }

        if (!putAwayPop.cbChoice.isChecked()) {
            showToast(R.string.agree_protocol);
            return;
        }

        // A time entry must be selected, which also means at least one service type was chosen,
        // since the time list is only filled for chosen types.
        boolean isTimeSelected = false;
        SellOutServiceTimeAdapter serviceTimeAdapter = (SellOutServiceTimeAdapter) putAwayPop.rvServiceTime.getAdapter();
        if (serviceTimeAdapter != null) {
            if (serviceTimeAdapter.getData() != null && serviceTimeAdapter.getData().size() > 0) {
                for (ServiceTimeBean serviceTime : serviceTimeAdapter.getData()) {
                    if (serviceTime.isSelected()) {
                        isTimeSelected = true;
                        break;
                    }
                }
            }
        }

        if (!isTimeSelected) {
            showToast("请选择服务时长");
            return;
        }

        // Files over 1024 * 1024 * 4 = 4,194,304 bytes are compressed into a timestamped file in
        // the cache directory, and submitFile then points to the copy; if compression throws, the
        // original file is sent unchanged.
        if (submitFile != null && submitFile.exists()) {
            if (submitFile.length() > 1024 * 1024 * 4) {
                try {
                    String dirPath = BaseApplication.getContext().getCacheDir().getAbsolutePath();
                    ImgCompressUtil imgCompressUtil = new ImgCompressUtil(submitFile, new File(dirPath + "/" + System.currentTimeMillis() + "_temp.png"), true);
                    submitFile = imgCompressUtil.compress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        submitTMRequest(expectPrice);
    }

    /**
     * 提交转让商标
     *
     * @param expectPrice 预期价格
     */
    private void submitTMRequest(String expectPrice) {
        // Gathers the selections from the popup's adapters: price_type from the selected project
        // (null if none), is_design_pic_id from the first beautify entry only when it is selected
        // (otherwise ""), and time_id from the selected time entry (otherwise ""). These are
        // posted with the certificate file, the price text, isSy and dictServiceNameIds.
        String token = String.valueOf(PreferencesUtils.get("token", ""));

        String priceType = null;
        SellOutServiceTypeAdapter selectedProjectAdapter = (SellOutServiceTypeAdapter) putAwayPop.rvSelectedProject.getAdapter();
        if (selectedProjectAdapter != null) {
            if (selectedProjectAdapter.getData() != null && selectedProjectAdapter.getData().size() > 0) {
                for (SellServiceListBean sellServiceListBean : selectedProjectAdapter.getData()) {
                    if (sellServiceListBean.isSelected()) {
                        priceType = sellServiceListBean.getDictValue();
                        break;
                    }
                }
            }
        }

        Integer dictId = null;
        SellOutServiceTypeAdapter imageBeautifyAdapter = (SellOutServiceTypeAdapter) putAwayPop.rvImageBeautify.getAdapter();
        if (imageBeautifyAdapter != null) {
            if (imageBeautifyAdapter.getData() != null && imageBeautifyAdapter.getData().size() > 0) {
                if (imageBeautifyAdapter.getData().get(0).isSelected()) {
                    dictId = imageBeautifyAdapter.getData().get(0).getDictId();
                }
            }
        }

        Integer serviceTime = null;
        SellOutServiceTimeAdapter serviceTimeAdapter = (SellOutServiceTimeAdapter) putAwayPop.rvServiceTime.getAdapter();
        if (serviceTimeAdapter != null) {
            if (serviceTimeAdapter.getData() != null && serviceTimeAdapter.getData().size() > 0) {
                for (ServiceTimeBean timeBean : serviceTimeAdapter.getData()) {
                    if (timeBean.isSelected()) {
                        serviceTime = timeBean.getDictServiceTimeId();
                        break;
                    }
                }
            }
        }

        OkGo.<DataResult>post(Constant.SELLOUT_CREATE_ORDER)
                .tag(this)
                .params("token", token)
                .params("ordertype", "A10")
                .params("certificate_pic", submitFile)
                .params("dict_id", "1847")
                .params("expect_price", expectPrice)
                .params("group_type", tm.getGroupType())
                .params("id", tm.getId())
                .params("is_design_pic_id", dictId == null ? "" : dictId + "")
                .params("is_sy", putAwayPop.isSy)
                .params("price_type", priceType)
                .params("name_id", putAwayPop.dictServiceNameIds)
                .params("number", tm.getTrademarkNo()) //商标注册编号
                .params("time_id", serviceTime == null ? "" : serviceTime + "")
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult data) {
                        // The popup is dismissed after any successful response, whether or not the
                        // server reports success; on a request error it stays open so the user can
                        // retry.
                        handleSaleResult(data);
                        putAwayPop.dismissPop();
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        super.onRequestError(data);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, data));
                    }
                });
    }

    /**
     * Deletes the submitted file (the compressed copy, or the picked file itself when no
     * compression happened) before branching. A successful result goes on to payment, and a toast
     * with the success or failure message is shown either way.
     */
    private void handleSaleResult(DataResult data) {
        if (submitFile != null && submitFile.exists()) {
            submitFile.delete();
        }
        int messageResId = R.string.sale_examine_success;
        if (data != null && data.isSucc()) {
            onCreateOrderResult(data);
        } else {
            messageResId = R.string.sale_examine_fail;
        }
        ToastUtil.shortToast(getErrorMsg(messageResId, data));
    }

    /**
     * Sends the "A10" order id to OrderRouter for payment only if checkDataResultSucceed passes;
     * otherwise it shows the create-order failure message.
     */
    protected void onCreateOrderResult(DataResult<String> data) {
        if (DataResultHelper.checkDataResultSucceed(data)) {
            OrderRouter.IntentPay(this, "A10", data.getData());
        } else {
            showToast(getErrorMsg(R.string.create_order_fail, data));
        }
    }

    /**
     * 获取图片
     */
    public void getPhoto() {

        // A new popup is created on each call and stored in the field, so later permission and
        // activity results reach the popup that is currently open.
        takePhotoPop = new TakePhotoPop(this);
        takePhotoPop.setOnTakePhotoListener(file -> uploadAvatar(file));
        takePhotoPop.showPop();
    }

    // 保存并显示选中的图片
    private void uploadAvatar(File file) {
        // A null file means the photo could not be obtained, so the user is prompted to check the
        // file permission; otherwise the file becomes the certificate to submit and is previewed
        // in the popup.
        if (file == null) {
            ToastUtil.shortToast("获取文件失败，请检查是否开启文件读写权限");
            return;
        }
        submitFile = file;
        putAwayPop.setImage(file);
    }

    private void share() {

        // The helper is built only on the first share, and later shares reuse it, so its title,
        // applicant text, link and image reflect the state at that first click. The link carries
        // the trademark uid and the invite code and consumer id read from preferences; when no
        // picture path exists, a fixed default image is used.
        if (shareHelper == null) {
            String temporaryInviteCode = String.valueOf(PreferencesUtils.get("consumer_id", ""));
            String inviteCode = String.valueOf(PreferencesUtils.get("invite_code", ""));

            String url = "https://share.example/share/sbjyb/trademark/index.html?uid="
                    + tm.getUid()
                    + "&inviteCode="
                    + inviteCode
                    + "&temporaryInviteCode="
                    + temporaryInviteCode
                    + "&source=sbzrjyb";
            String shareImg = TextUtils.isEmpty(tm.getPicUrl())
                    ? "https://img.example/uploads/shangbiaozhuanrangjiaoyi.png"
                    : Constant.TRADE_MARK_URL + tm.getPicUrl();
            shareHelper = new ShareHelper(
                    this,
                    tvTradeMarkName.getText().toString(),
                    url,
                    "申请人：" + (TextUtils.isEmpty(tm.getSqr()) ? "-" : tm.getSqr()),
                    url,
                    shareImg
            );
        }
        shareHelper.show();
    }

    //查询商标是否在交易区
    private void checkMallExist() {
        // Requests a single listing (page 1, 1 row) that matches the group type and registration
        // number. Its response decides whether the buy row and the on-sale badge are shown, and
        // with them the bottom bar.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<MallTM>>post(Constant.TradeMarkSellList)
                .params("token", token)
                .params("page", 1)
                .params("rows", 1)
                .params("group_type", tm.getGroupType()) //类型
                .params("trademark_no", tm.getTrademarkNo()) //商标注册号码
                .execute(new JsonCallback<DataResult<MallTM>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<MallTM> data) {
                        // The flag is read again because this callback runs after initView and
                        // would otherwise undo its hiding. For example, flag 1 with no listing
                        // shows the bottom bar, while flag 2 or 3 with no listing keeps it hidden;
                        // when a listing exists, the bar is hidden under any flag.
                        int flag = getIntent().getIntExtra("flag", FLAG_NORMAL);
                        int unlistedBottom = flag == FLAG_ALREADY_BUY || flag == FLAG_ON_SELL ? View.GONE : View.VISIBLE;
                        if (DataResultHelper.checkDataResultNotNull(data)) {
                            // Only one listing is requested (rows 1), and its first entry becomes
                            // mallTm for the buy button. This also sets the bottom bar's
                            // visibility after initView; it stays hidden for FLAG_ALREADY_BUY
                            // and FLAG_ON_SELL.
                            if (data.getData().getPage() != null && !data.getData().getPage().isEmpty()) {
                                mallTm = (TM) data.getData().getPage().get(0);
                                atvMallOnSale.setVisibility(View.VISIBLE);
                                llBuy.setVisibility(View.VISIBLE);
                                llBottomLayout.setVisibility(View.GONE);
                            } else {
                                atvMallOnSale.setVisibility(View.GONE);
                                llBuy.setVisibility(View.GONE);
                                llBottomLayout.setVisibility(unlistedBottom);
                            }

                        } else {
                            atvMallOnSale.setVisibility(View.GONE);
                            llBuy.setVisibility(View.GONE);
                            llBottomLayout.setVisibility(unlistedBottom);
                        }
                    }


                });
    }

    /**
     * takePhotoPop is null until getPhoto runs; once it exists, it needs the permission result to
     * continue its camera or gallery flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (takePhotoPop != null) {
            takePhotoPop.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Forwards camera or gallery results to the open photo popup, which hands the resulting file
     * to uploadAvatar through its listener.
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
        // Cancels every OkGo request tagged with this activity, so their callbacks do not run
        // against a destroyed screen.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * A single-method callback that receives the photo File.
     */
    public interface OnTakePhotoListener {
        void onTakePhone(File file);
    }
}
