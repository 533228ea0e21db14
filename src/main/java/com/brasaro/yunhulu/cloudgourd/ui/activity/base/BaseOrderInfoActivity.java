/*
 * Shows an order's detail screen: the shared layout gets a subclass-supplied section inflated into
 * it, then two independent POST requests fetch the order itself and its process timeline. The
 * order reply goes to the subclass's showOrderInfo; subclasses can pass it to dispatchCommonInfo,
 * which fills status, prices and the contract row and sets mSignedContract. The process reply is
 * parsed by its type: type 1 is built here into a step list with tappable pictures, and type 2
 * goes to handleProcessByChild. Whether the intent's order_source is "mine" decides which
 * endpoints, parameter names and contract rules apply. An event with code 17 reruns both requests,
 * and the EventBus registration made in init is released in onDestroy.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity.base;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.OrderInfoPcsAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProChild;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProChildNormal;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProcessNormal;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProcessPre;
import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ContractHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ContractInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderFlowPictureActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignElectContractActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public abstract class BaseOrderInfoActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class, which assigns
     * each public field directly and nulls it again on unbind; every id must exist in the final
     * layout or binding throws.
     */
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_price)
    public TextView tvPrice;

    @BindView(R.id.tv_signed)
    public TextView tvSigned;
    @BindView(R.id.rl_line_contract)
    public RelativeLayout rlLineContract;

    @BindView(R.id.v_flow_div)
    public View vFlowDiv;
    @BindView(R.id.rv_order_flow)
    public RecyclerView rvOrderFlow;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;

    @BindView(R.id.ll_order_flow)
    public LinearLayout llOrderFlow;

    //订单详情需要
    private String mOrderNumber;
    // 合同状态: 0未签合同  1已签合同  2无合同  101待生成合同(不可点击)
    protected int mSignedContract;

    /**
     * Copied from the intent's order_source extra; only the exact value "mine" selects the owner
     * variant, so null or any other value means the customer variant.
     */
    private String orderSource;

    /**
     * Receives the order-detail reply only when both the reply and its data are non-null.
     */
    protected abstract void showOrderInfo(DataResult result);

    /**
     * Layout placed into the shared container at child index 2; returning -1 skips inflation
     * entirely.
     */
    protected abstract int getInfoLayoutResId();

    /**
     * Called for process replies of type 2; empty here, so a subclass that doesn't override it
     * shows no timeline for that type.
     */
    protected void handleProcessByChild(DataResult result) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_order_info);
        // addView must run before ButterKnife.bind so views in the subclass section exist when
        // fields are bound; init then reads the intent and registers for events before initData
        // sends requests that use mOrderNumber and orderSource.
        addView();
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        init();
        initView();
        initData();
    }

    private void init() {
        EventBusHelper.register(this);
        // Neither extra is checked; a missing order_source selects the customer endpoints and
        // parameter names.
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        orderSource = getIntent().getStringExtra("order_source");
    }

    private void initView() {
        showBack();
        setMiddleTitle(getString(R.string.order_detail));
    }

    private void addView() {
        LinearLayout containerView = findViewById(R.id.ll_container);
        // getInfoLayoutResId is called twice, so it must return the same id each time. Inserting
        // at index 2 needs the container to already hold at least two children, and inflating with
        // a null parent drops the section root's layout attributes.
        if (getInfoLayoutResId() != -1) {
            containerView.addView(LayoutInflater.from(this).inflate(getInfoLayoutResId(), null), 2);
        }
    }

    private void initData() {
        orderInfoRequest();
        orderProcess();
    }

    private void orderInfoRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest<DataResult> request;
        // order_code M0 takes precedence over order_source; otherwise the owner endpoint expects
        // the key id and the customer endpoint orderid.
        if ("M0".equals(getIntent().getStringExtra("order_code"))) {  // 商城派发单详情接口
            request = OkGo.<DataResult>post(Constant.OrderDetailMallTM)
                    .params("orderid", mOrderNumber);
        } else {
            String url = isFromMine() ? Constant.OrderDetail : Constant.CustomerOrderDetail;
            request = OkGo.<DataResult>post(url)
                    .params(isFromMine()?"id":"orderid", mOrderNumber);
        }

        request.params("token", token)
                .execute(new DialogCallback<DataResult>(BaseOrderInfoActivity.this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        // A reply without data only shows a failure toast and leaves the detail
                        // views unfilled.
                        if (result == null || result.getData() == null) {
                            showToast(R.string.get_order_fail);
                        } else {
                            showOrderInfo(result);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        // The base callback's error handling runs first, then the generic error
                        // toast.
                        super.onRequestError(result);
                        showToast(R.string.request_error);
                    }
                });
    }

    @OnClick({R.id.rl_line_contract})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_line_contract) {
            contractAction();
        }
    }

    private void contractAction() {
        // 0 opens signing, 1 opens the signed contract, 101 only shows a toast, and 2 or any other
        // value does nothing. The mine extra is inverted: 0 for the owner's orders, 1 for customer
        // orders. Until dispatchCommonInfo sets mSignedContract it is 0, so the signing branch
        // applies.
        if (mSignedContract == 0) {//去签署
            Bundle bundle = new Bundle();
            bundle.putString("OrderNumber", mOrderNumber);
            bundle.putInt("mine", isFromMine() ? 0 : 1);
            bundle.putString("order_code", getIntent().getStringExtra("order_code"));
            ActivityUtils.launchActivity(BaseOrderInfoActivity.this, SignElectContractActivity.class, true, bundle);
        } else if (mSignedContract == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("OrderNumber", mOrderNumber);
            bundle.putInt("mine", isFromMine() ? 0 : 1);
            bundle.putString("order_code", getIntent().getStringExtra("order_code"));
            ActivityUtils.launchActivity(BaseOrderInfoActivity.this, ContractInfoActivity.class, true, bundle);
        } else if (mSignedContract == 101) {
            showToast(R.string.contract_generating);
        }
    }

    private void orderProcess() {
        // Runs independently of orderInfoRequest, so the timeline may appear before or after the
        // detail. Owner orders send orderno and customer orders orderid; page 1 with 100 rows
        // requests at most the first 100 steps.
        String cookie = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(
                isFromMine() ? "https://api.company.example/orderProcess/newList" :
                        "https://api.company.example/orderProcess/getNewMyConsumerOrderProcess")
                .params("token", cookie)
                .params(isFromMine() ? "orderno" : "orderid", mOrderNumber)
                .params("page", 1)
                .params("rows", 100)
                .execute(new JsonCallback<DataResult>() {

                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        if (!DataResultHelper.checkDataResultNotNull(dataResult)) {
                            return;
                        }
                        // The data object is serialised back to JSON and parsed as OrderProcessPre
                        // only to read its type; the chosen handler parses it again as its
                        // concrete shape. Types other than 1 and 2 are ignored.
                        Gson gson = new Gson();
                        String json = gson.toJson(dataResult.getData());
                        OrderProcessPre orderProcessPre = gson.fromJson(json, new TypeToken<OrderProcessPre>() {
                        }.getType());
                        if (orderProcessPre == null) {
                            return;
                        }
                        if (orderProcessPre.getType() == 1) {
                            handleNormalOrder(dataResult);
                        } else if (orderProcessPre.getType() == 2) {
                            handleProcessByChild(dataResult);
                        }
                    }
                });
    }

    private void handleNormalOrder(DataResult dataResult) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(dataResult.getData());
        OrderProcessNormal orderProcessNormal = gson.fromJson(jsonString, new TypeToken<OrderProcessNormal>() {
        }.getType());
        if (orderProcessNormal == null) {
            return;
        }
        List<OrderProChildNormal> orderProChildNormalList = orderProcessNormal.getList();
        dispatchOrderProcess(orderProChildNormalList);
    }

    private void dispatchOrderProcess(List<OrderProChildNormal> orderProChildNormalList) {
        if (orderProChildNormalList == null || orderProChildNormalList.isEmpty()) {
            return;
        }
        // Copies each normal step into the OrderProChild shape the adapter displays, mapping each
        // camel-case getter to its underscore setter.
        List<OrderProChild> orderProChildList = new ArrayList<>();
        for (int i = 0; i < orderProChildNormalList.size(); i++) {
            OrderProChild orderProChild = new OrderProChild();
            OrderProChildNormal orderProChildNormal = orderProChildNormalList.get(i);
            orderProChild.setId(orderProChildNormal.getId());
            orderProChild.setCreate_at(orderProChildNormal.getCreateAt());
            orderProChild.setDetail_id(orderProChildNormal.getDetailId());
            orderProChild.setOrder_id(orderProChildNormal.getOrderId());
            orderProChild.setStatus_name(orderProChildNormal.getStatusName());
            orderProChild.setImg_url(orderProChildNormal.getImgUrl());
            orderProChildList.add(orderProChild);
        }

        // The timeline section becomes visible only once at least one step exists; a null or empty
        // list returns above and leaves it as the layout set it.
        llOrderFlow.setVisibility(View.VISIBLE);
        vFlowDiv.setVisibility(View.VISIBLE);

        final List<OrderProChild> data = orderProChildList;

        // images holds only steps that have a picture, each prefixed with IMAGE_URL, so its
        // indices differ from adapter positions. Example: steps [a.jpg, none, b.jpg] give two
        // images, and tapping position 2 maps to image index 1 through getCurrentPosition.
        final ArrayList<String> images = new ArrayList<>();
        for (OrderProChild item : data) {
            if (!TextUtils.isEmpty(item.getImg_url())) {
                String url = Constant.IMAGE_URL + item.getImg_url();
                images.add(url);
            }
        }

        rvOrderFlow.setLayoutManager(new LinearLayoutManager(BaseOrderInfoActivity.this));
        rvOrderFlow.setNestedScrollingEnabled(false);
        rvOrderFlow.addItemDecoration(new DividerItemDecoration(BaseOrderInfoActivity.this, 0, 1, getResources().getColor(R.color.bg_color)));
        OrderInfoPcsAdapter orderInfoPcsAdapter = new OrderInfoPcsAdapter();
        orderInfoPcsAdapter.setNewData(data);
        orderInfoPcsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a step's picture react, and steps without a picture do nothing.
                switch (view.getId()) {
                    case R.id.riv_img:
                        OrderProChild orderProChild = data.get(position);
                        if (orderProChild == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(orderProChild.getImg_url())) {
                            int index = getCurrentPosition(images, Constant.IMAGE_URL + orderProChild.getImg_url());
                            launchOrderFlowActivity(index, images);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        rvOrderFlow.setAdapter(orderInfoPcsAdapter);
    }

    private boolean isFromMine() {
        return "mine".equals(orderSource);
    }

    /**
     * The viewer receives the full picture list plus the index to start at.
     */
    private void launchOrderFlowActivity(int currentPosition, ArrayList<String> images) {
        Bundle bundle = new Bundle();
        bundle.putInt("Position", currentPosition);
        bundle.putStringArrayList("Image", images);
        ActivityUtils.launchActivity(BaseOrderInfoActivity.this, OrderFlowPictureActivity.class, true, bundle);
    }

    /**
     * Linear search by exact URL; duplicates resolve to their first occurrence, and a URL not
     * found falls back to 0, the first image.
     */
    private int getCurrentPosition(List<String> imageList, String image) {
        for (int i = 0; i < imageList.size(); i++) {
            if (image.equals(imageList.get(i))) {
                return i;
            }
        }
        return 0;
    }

    protected void dispatchCommonInfo(BaseOrderInfo infoItem) {
        // A null or empty status name shows "-".
        tvOrderStatus.setText(TextUtils.isEmpty(infoItem.getStatusName()) ? "-" : infoItem.getStatusName());

        // When the actual amount differs from the list amount, the list amount is shown struck
        // through above the charged price.
        if (infoItem.getActualAmount() != infoItem.getAmount()) {
            tvTotalPrice.setText("" + PriceHelper.intPrice(infoItem.getAmount()));
            tvTotalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvTotalPrice.setVisibility(View.VISIBLE);
        }

        // Order code A10 shows the actual amount unformatted; every other code passes it through
        // PriceHelper.intPrice.
        if (TextUtils.equals(infoItem.getOrderCode(), "A10")){
            tvPrice.setText(getString(R.string.rmb) + infoItem.getActualAmount());
        } else {
            tvPrice.setText(getString(R.string.rmb) + PriceHelper.intPrice(infoItem.getActualAmount()));
        }

        // 合同状态
        mSignedContract = ContractHelper.getContractStatus(infoItem);
        // Owner view hides the contract row only for status 2 and otherwise lets ContractHelper
        // show the status in tvSigned; customer view keeps the row only for a signed contract (1).
        if (isFromMine()) {
            if (mSignedContract == 2) {
                // 不显示合同所在那一行
                rlLineContract.setVisibility(View.GONE);
            } else {
                ContractHelper.dispatchContractStatus(this, tvSigned, infoItem);
            }
        } else {
            if (mSignedContract != 1) {
                rlLineContract.setVisibility(View.GONE);
            }
        }
    }

    //获取支付方式
    protected String getPayChannel(BaseOrderInfo orderInfoItem) {
        // The channel is turned into text, so a null becomes "null" and, like any unknown value,
        // falls through to offline payment.
        String channel = String.valueOf(orderInfoItem.getChannel());
        if ("wx".equals(channel))
            return getString(R.string.wechat);
        else if ("alipay".equals(channel))
            return getString(R.string.alipay);
        return getString(R.string.under_line_pay);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Code 17 refetches both the order and its process, rebuilding the timeline with a new
        // adapter.
        if (event.getEventCode() == 17) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus so events no longer reach this destroyed screen.
        super.onDestroy();
        EventBusHelper.unRegister(this);
    }
}
