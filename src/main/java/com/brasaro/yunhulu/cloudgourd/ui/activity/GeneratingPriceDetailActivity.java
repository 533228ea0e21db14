/*
 * Shows the detail of one order. The order id arrives as an intent extra, a single POST fetches
 * the order, and the response fills a title, an order number and three formats of the creation
 * time. onCreate runs initView before getData because the request reads mOrderNumber, and initView
 * copies that value from the intent. The order_source extra picks both the endpoint and the
 * parameter name that carries the id. On failure a toast appears, using the server's message when
 * one is present.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.UnitServiceOrder;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class GeneratingPriceDetailActivity extends GourdBaseActivity{

    @BindView(R.id.tv_generating_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_generating_year)
    TextView tvYear;
    @BindView(R.id.tv_generating_month)
    TextView tvMonth;

    /**
     * Holds the OrderNumber intent extra once initView has run. getData sends it as the order id,
     * so it must be set before the request is built.
     */
    private String mOrderNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generating_price);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        initView();
        getData();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        setTitle("订单详情");
        showBackBtn();
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
    }

    /**
     * 获取订单详情
     */
    private void getData() {
        // The token is read from preferences with an empty-string default, so the request is still
        // sent when no token is stored, carrying an empty token.
        String token = String.valueOf(PreferencesUtils.get("token",""));
        String order_source = getIntent().getStringExtra("order_source");
        String url = "";
        String orderIdCode = "";
        // Only the exact value "mine" selects Constant.OrderDetail with the key "id". Any other
        // value, including a missing extra (null), goes to Constant.CustomerOrderDetail with the
        // key "orderid". For example, order_source="mine" and an id of A1 posts id=A1 to
        // OrderDetail.
        if("mine".equals(order_source)){
            url = Constant.OrderDetail;
            orderIdCode = "id";
        } else {
            url = Constant.CustomerOrderDetail;
            orderIdCode = "orderid";
        }
        //订单详情
        OkGo.<DataResult<UnitServiceOrder>>post(url)
                .params("token", token)
                .params(orderIdCode, mOrderNumber)
                .execute(new DialogCallback<DataResult<UnitServiceOrder>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<UnitServiceOrder> dataResult) {
                        // Fields are read only after DataResultHelper accepts the result. A blank
                        // body or order id is shown as "-" instead of an empty string.
                        if (DataResultHelper.checkDataResultNotNull(dataResult)) {
                            UnitServiceOrder order = dataResult.getData();
                            tvTitle.setText(TextUtils.isEmpty(order.getBody()) ? "-" : order.getBody());
                            tvOrderNumber.setText(!TextUtils.isEmpty(order.getOrderid()) ? order.getOrderid() : "-");
                            // The same createAt value is formatted three times with different
                            // patterns: a full yyyy-MM-dd date, the year followed by 年, and MM-dd.
                            tvDate.setText(DateUtils.formatPhpTime("yyyy-MM-dd", order.getCreateAt()));
                            tvYear.setText(DateUtils.formatPhpTime("yyyy年", order.getCreateAt()));
                            tvMonth.setText(DateUtils.formatPhpTime("MM-dd", order.getCreateAt()));
                        } else {
                            // getErrorMsg prefers the msg in the result and falls back to the
                            // get_order_fail string.
                            showToast(getErrorMsg(R.string.get_order_fail, dataResult));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<UnitServiceOrder> dataResult) {
                        // The error path keeps DialogCallback's own handling through super and
                        // then adds the generic request_error toast.
                        super.onRequestError(dataResult);
                        showToast(R.string.request_error);
                    }
                });
    }
}
