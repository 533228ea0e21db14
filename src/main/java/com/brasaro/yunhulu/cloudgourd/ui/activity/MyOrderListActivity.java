/*
 * Shows the signed-in user's orders as a paged list. Two order feeds are chosen by menuType, and a
 * status string picked in a popup filters them. refresh resets to page 1, and getDataRequest picks
 * the mall or merchant endpoint. Both request callbacks end in showEmptyWhenRefresh or
 * dispatchQueryResults, and then onFinishUI. mPageNo is shared by load-more, the callbacks and the
 * empty handling, so it is raised before a request and lowered again when a later page comes back
 * empty. Row buttons go by order status to payment, detail, deletion, disclosure email, contract
 * or signature pages, and EventBus events reload the list until onDestroy unregisters the
 * activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.helper.LayoutManagerHelper;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceTypeText;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MyOrderListAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MallOrder;
import com.brasaro.yunhulu.cloudgourd.bean.MyOrder;
import com.brasaro.yunhulu.cloudgourd.bean.Order;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.QybModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.OrderRouter;
import com.brasaro.yunhulu.cloudgourd.widget.pop.BasePop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.OrderFilterPop;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_business_type)
    ChoiceTypeText tvBusinessType;
    @BindView(R.id.rl_business_type)
    RelativeLayout rlBusinessType;
    @BindView(R.id.tv_order_status)
    ChoiceTypeText tvOrderStatus;
    @BindView(R.id.rl_order_status)
    RelativeLayout rlOrderStatus;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    private MyOrderListAdapter myOrderListAdapter;
    /**
     * 1-based page number sent as "page". Load-more raises it before the request, so the callbacks
     * see the page being fetched, and refresh puts it back to 1.
     */
    private int mPageNo = 1;

    /**
     * Created on the first open of the status filter and then reused, so the option last checked
     * stays checked between openings.
     */
    private OrderFilterPop statusPop;
    /**
     * Status filter sent with every list request. It stays empty until a popup choice stores that
     * option's value, such as "3,4", and it is kept across tab switches.
     */
    private String statusType = "";

    @BindView(R.id.tv_mall_order)
    TextView tvMallOrder;
    @BindView(R.id.tv_bus_order)
    TextView tvBusOrder;
    @BindView(R.id.tv_status_order)
    TextView tvStatusOrder;

    /**
     * Read by getDataRequest and cancelOrder to choose endpoints, and changed only by updateTab.
     */
    private int menuType=0; //0商城订单  1商家订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        // Binding must come before initView, because every @BindView field is null until this
        // call.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        // Paired with the unregister in onDestroy, and onEvent can trigger reloads only in
        // between.
        EventBusHelper.register(this);
        showBack(view -> finish());
        setMiddleTitle(getString(R.string.my_order));
        tvBusinessType.setChecked(false);
        tvOrderStatus.setChecked(false);

        LayoutManagerHelper.setLinearVer(this, rvResults, ViewUtils.dp2px(this, 10), R.color.bg_color);
        rvResults.setNestedScrollingEnabled(false);
        myOrderListAdapter = new MyOrderListAdapter();
        rvResults.setAdapter(myOrderListAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // The page number goes up before the request. If that page fails or is empty,
        // showEmptyWhenRefresh lowers it again, so the next load-more asks for the same page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });
        // Each row child click reads the order at the clicked position and branches on the view id
        // and the order's status. On the cancel and pay buttons, any status other than 3 or 5 does
        // nothing.
        myOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Order data = myOrderListAdapter.getItem(position);
            if (data == null) return;
            switch (view.getId()) {
                case R.id.atv_kf:
                    KFHelper.startKF(MyOrderListActivity.this, R.string.my_order);
                    break;
                case R.id.rl_order_layout:
                    // Status 3 opens payment with code, id and actual amount. Every other status
                    // opens the detail page with the extra string "mine".
                    if (data.getStatus() == 3){
                        OrderRouter.IntentPay(this, data.getOrderCode(), data.getOrderid(), data.getActualAmount());
                    }else {
                        OrderRouter.IntentOrderDetail(this, data.getOrderCode(), data.getOrderid(), data.getActualAmount(),"mine");
                    }
                    break;
                case R.id.tv_cancel_order:
                    // Status 3 asks for confirmation before cancelling through delete. Status 5
                    // instead opens the popup that emails the disclosure for this order id.
                    if ( data.getStatus() ==3){
                        delete(position, data.getOrderid());
                    }else if (data.getStatus() ==5){
                        sendEmail(data.getOrderid());
                    }
                    break;
                case R.id.tv_cat_contract:
                    catContract(data);
                    break;
                case R.id.tv_pay:
                    // Status 3 goes to payment, the same as tapping the row. Status 5 first checks
                    // the signature password.
                    if (data.getStatus() == 3){
                        OrderRouter.IntentPay(this, data.getOrderCode(), data.getOrderid(), data.getActualAmount());
                    }else if (data.getStatus() == 5){
                        checkPassword();
                    }
                    break;
                default:
                    break;
            }
        });

        // First load: menuType starts at 0 and statusType is empty, so the first page of the mall
        // feed is requested unfiltered.
        refresh();
    }

    /**
     * The two feed tabs switch menuType and reload at once. The status tab only opens the popup
     * and highlights its label, and the reload waits until an option is picked.
     */
    @OnClick({R.id.rl_mall_order, R.id.rl_bus_order, R.id.rl_pay_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mall_order:
                updateTab(0);
                refresh();
                break;
            case R.id.rl_bus_order:
                updateTab(1);
                refresh();
                break;
            case R.id.rl_pay_status:
                showStatusPop();
                updateTab(2);
                break;
            default:
        }
    }

    //查看合同信息
    private void catContract(Order data) {
        Bundle bundle = new Bundle();
        bundle.putInt("mine", 0);
        bundle.putString("OrderNumber", data.getOrderid());
        bundle.putString("order_code", data.getOrderCode());
        Class target = ContractInfoActivity.class;
        if (data.getContractStatus() == 0 && TextUtils.isEmpty(data.getPdfUrl())) {
            target = SignElectContractActivity.class;
        }
        ActivityUtils.launchActivity(this, target, true, bundle);
    }

    /**
     * Every reload path ends here: tab switches, filter choices, pull-to-refresh, a successful
     * cancel and the bus events.
     */
    private void refresh() {
        mPageNo = 1;
        refreshLayout.resetNoMoreData();
        getDataRequest();
    }

    private void getDataRequest() {
        if (menuType==0){ //0商城订单  1商家订单
            getMallDataRequest();
        }else {
            getOrderRequest();
        }
    }
    //商城订单
    private void getMallDataRequest() {
        // The token is read fresh for each request, and an absent token is sent as an empty
        // string.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<MallOrder>>post(Constant.MyOrderListMallTM)
                .params("type", "M0")// M0商城
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("status", statusType)
                .execute(new DialogCallback<DataResult<MallOrder>>(this, mPageNo == 1) {

                    @Override
                    protected void onRequestSuccess(DataResult<MallOrder> result) {
                        // A null result, a failed flag or missing data is handled the same way as
                        // an empty page.
                        if (result == null || !result.isSucc() || result.getData() == null) {
                            showEmptyWhenRefresh();
                            return;
                        }
                        // Mall responses carry their rows in getPage and their count in
                        // getTotalRecord. Merchant responses use getRows and getTotal. Both go to
                        // the same dispatcher.
                        List<Order> rows = result.getData().getPage();
                        int total = result.getData().getTotalRecord();
                        if (rows == null || rows.isEmpty()) {
                            showEmptyWhenRefresh();
                            return;
                        }
                        // Clears any empty placeholder that an earlier empty page 1 left showing
                        // before the new rows are added.
                        hideNull();
                        dispatchQueryResults(rows, total);
                    }

                    @Override
                    protected void onRequestError(DataResult<MallOrder> result) {
                        super.onRequestError(result);
                        showEmptyWhenRefresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onFinishUI();
                    }
                });
    }
    //商家订单
    private void getOrderRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Same paging and status parameters as the mall request, but type is sent empty and a
        // different response shape comes back.
        OkGo.<DataResult<MyOrder>>post(Constant.MyOrderList)
                .params("type", "")
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("status", statusType)
                .execute(new DialogCallback<DataResult<MyOrder>>(this, mPageNo == 1) {

                    @Override
                    protected void onRequestSuccess(DataResult<MyOrder> result) {
                        if (result == null || !result.isSucc() || result.getData() == null) {
                            showEmptyWhenRefresh();
                            return;
                        }
                        List<Order> rows = result.getData().getRows();
                        int total = result.getData().getTotal();
                        if (rows == null || rows.isEmpty()) {
                            showEmptyWhenRefresh();
                            return;
                        }
                        hideNull();
                        dispatchQueryResults(rows, total);
                    }

                    @Override
                    protected void onRequestError(DataResult<MyOrder> result) {
                        super.onRequestError(result);
                        showEmptyWhenRefresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onFinishUI();
                    }
                });
    }

    /**
     * On page 1 an empty or failed response shows the placeholder. On a later page it only rolls
     * the page number back: if load-more from 2 to 3 returns nothing, mPageNo goes back to 2, so
     * the next load-more requests 3 again.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) showNull(R.drawable.empty_pic_none_def);
        else mPageNo--;
    }

    /**
     * Runs after every request, whether it succeeds or fails. One callback serves both
     * pull-to-refresh and load-more, so both spinners are stopped. refresh clears a no-more state
     * left by an earlier tab or filter before the first page is requested, so paging can resume.
     */
    private void onFinishUI() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Merges one page into the list. Page 1 replaces the data and later pages append. Paging stops
     * once the adapter holds at least total items. With 23 orders at 10 rows per page, the counts
     * go 10, 20, 23, so the third page ends load-more.
     */
    private void dispatchQueryResults(List<Order> rows, int total) {
        if (mPageNo == 1) {
            myOrderListAdapter.setNewData(rows);
            if (myOrderListAdapter.getItemCount() >= total) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            myOrderListAdapter.addData(rows);
            myOrderListAdapter.notifyDataSetChanged();
            if (myOrderListAdapter.getItemCount() >= total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * A succeeded check opens signature management, and any other result opens the page for
     * setting a signature password. A failed request only shows a toast.
     */
    private void checkPassword() {
        new QybModel().checkQybPwd(new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                Class target = DataResultHelper.checkDataResultSucceed(result)?
                        SignatureManageActivity.class : SetSignaturePasswordActivity.class;
                ActivityUtils.launchActivity(MyOrderListActivity.this, target, true);
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                showToast(R.string.request_error);
            }

        });
    }

    /**
     * 发送邮件
     */
    private void sendEmail(String orderNumber) {
        // Builds a one-off popup for each tap. The email field is filled in from the stored email
        // when there is one, blank input is refused with a toast, and a non-blank address
        // dismisses the popup before the request is sent.
        BasePop sendEmailPop = new BasePop(this) {
            @Override
            protected void initView(View view) {
                EditText et_email = view.findViewById(R.id.et_email);

                String storedEmail = String.valueOf(PreferencesUtils.get("email", ""));
                if (!TextUtils.isEmpty(storedEmail)) {
                    et_email.setText(storedEmail);
                }
                view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPop());

                view.findViewById(R.id.tv_send).setOnClickListener(v -> {
                    String email = et_email.getText().toString();

                    if (TextUtils.isEmpty(email)) {
                        showToast(R.string.email_not_emp);
                        return;
                    }
                    dismissPop();
                    sendDisclosure(orderNumber, email);
                });

            }

            @Override
            public void showPop() {
                // Shows the popup only when the window exists and is not already on screen, so
                // repeated calls don't stack it.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, activity);
                }
            }

            @Override
            protected int getLayoutResId() {
                return R.layout.popup_send_email;
            }
        };
        sendEmailPop.showPop();
    }

    /**
     * Posts the order id as "orderno" and the typed address as "mail". The toast text comes from
     * getErrorMsg, given the result and the success string.
     */
    private void sendDisclosure(String orderNumber, String mail) {
        final String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.SendDisclosure)
                .params("token", token)
                .params("orderno", orderNumber)
                .params("mail", mail)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        DataResultHelper.checkDataResultSucceed(result);
                        showToast(getErrorMsg(R.string.yhl_send_succ, result));
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        showToast(R.string.request_error);
                    }
                });
    }

    /**
     * Reached only from delete's confirm button. Tab 0 posts the id as "orderid" to the mall
     * cancel endpoint, and tab 1 posts it as "orderno" to the other endpoint.
     */
    private void cancelOrder(final int position, String orderId) {
        final String token = String.valueOf(PreferencesUtils.get("token", ""));
        String addrInterface = menuType==0?Constant.CancelOrderMallTM:Constant.CancelOrder; //0商城订单
        OkGo.<DataResult>post(addrInterface)
                .params("token", token)
                .params(menuType==0?"orderid":"orderno",orderId)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        int msgId;
                        // The position is the index captured when the row was clicked. A failed
                        // result leaves the list as it is and toasts the fail message.
                        if (DataResultHelper.checkDataResultSucceed(result)) {
                            // position is the index captured when the row was clicked. On success
                            // that row is removed locally and the list reloads from page 1.
                            myOrderListAdapter.remove(position);
                            refresh();
                            msgId = R.string.yhl_cancel_succ;
                        } else {
                            msgId = R.string.yhl_cancel_fail;
                        }
                        showToast(getErrorMsg(msgId, result));
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
                    }
                });
    }
    //更新tab样式
    private void updateTab(int type) {
        if (type == 0) { //商城订单
            menuType=0;
            tvMallOrder.setTextColor(getResources().getColor(R.color.ts_txt));
            tvBusOrder.setTextColor(getResources().getColor(R.color.black));
        } else if (type == 1) { //商家订单
            menuType=1;
            tvMallOrder.setTextColor(getResources().getColor(R.color.black));
            tvBusOrder.setTextColor(getResources().getColor(R.color.ts_txt));
        }else if (type == 2) {  //支付状态筛选
            tvStatusOrder.setTextColor(getResources().getColor(R.color.ts_txt));
        }
    }

    /**
     * The options are set once, when the popup is built, but the listener is attached again on
     * each open. Picking an option stores its value, shows its key as the label and reloads the
     * current feed from page 1. The popup is anchored to the filter bar.
     */
    private void showStatusPop() {
        if (statusPop == null) {
            statusPop = new OrderFilterPop(this);
            statusPop.setData(getPayStatusType());
        }
        statusPop.setOnCheckedListener(bean -> {
            statusType = bean.getValue();

            tvStatusOrder.setText(bean.getKey());
            refresh();
        });
        statusPop.showPop(llFilter);
    }

    /**
     * Each option pairs the text shown to the user with the value sent as "status". Only the first
     * option is created checked, and its value is empty, which matches the initial statusType.
     */
    private List<OrderTypeBean> getPayStatusType() {
        List<OrderTypeBean> data = new ArrayList<>();
        data.add(new OrderTypeBean("全部", "", true));
        data.add(new OrderTypeBean("未支付", "3,4", false));
        data.add(new OrderTypeBean("已支付", "5,6", false));
        return data;
    }
    //删除订单
    private void delete(final int position, final String orderId) {
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        final PopupWindow mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                cancelOrder(position, orderId);
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Delivered on the main thread, so refresh can touch views. Only event codes 17 and 36 reload,
     * and all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getEventCode()) {
            case 17:
            case 36:
                refresh();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unRegister(this);
    }
}
