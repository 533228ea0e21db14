/*
 * Lets the user pick one registration package from a dictionary list and one trademark class from
 * a server list, each shown in a two-column grid. Each pick clears the other items in its list,
 * and once both are chosen the presenter is asked for a price, which comes back through showPrice.
 * The submit button checks both picks and asks the presenter to create an order. The presenter
 * answers through launchActivity with the new order id, which is routed to payment together with
 * the package's dict value.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.TMRegisterMealAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.TradeMarkListAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.bean.TradeMarkTypeBean;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.PriceContract;
import com.brasaro.yunhulu.cloudgourd.mvp.model.DictInfoModel;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.PricePresenter;
import com.brasaro.yunhulu.cloudgourd.network.TradeMarkRegisterNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.OrderRouter;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商标注册：选择套餐与类别，询价后下单支付
 */
public class TradeMarkRegsitActivity extends BaseActivity implements PriceContract.PriceView {
    // 注册套餐字典
    private static final String MEAL_DICT_CODE = "tm_register_meal";

    @BindView(R.id.rv_meal)
    RecyclerView rvMeal;
    @BindView(R.id.rv_trade_mark_type)
    RecyclerView rvTradeMarkType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private TMRegisterMealAdapter mealAdapter;
    private TradeMarkListAdapter typeAdapter;
    private PricePresenter pricePresenter;
    /**
     * The current picks stay null until the user taps an item, and both requestPrice and submit
     * depend on them.
     */
    private DictInfo meal;
    private TradeMarkTypeBean.DataBean type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_mark_regsit);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        showBack();
        setMiddleTitle(R.string.tm_regist_title);
        // Created before the lists are set up, because their click listeners call requestPrice,
        // which uses it.
        pricePresenter = new PricePresenter(this);
        initMeal();
        initType();
    }

    private void initMeal() {
        mealAdapter = new TMRegisterMealAdapter();
        rvMeal.setLayoutManager(new GridLayoutManager(this, 2));
        rvMeal.setAdapter(mealAdapter);
        // Single selection: every item is cleared before the tapped one is marked, and then a
        // price is requested.
        mealAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (DictInfo item : mealAdapter.getData()) {
                item.setSelected(false);
            }
            meal = mealAdapter.getItem(position);
            meal.setSelected(true);
            mealAdapter.notifyDataSetChanged();
            requestPrice();
        });
        // Loads the package options by dictionary code; a null result leaves the grid empty with
        // no message.
        DictInfoModel.dictInfo(MEAL_DICT_CODE).execute(new JsonCallback<DataResult<List<DictInfo>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> data) {
                if (DataResultHelper.checkDataResultNotNull(data)) {
                    mealAdapter.setNewData(data.getData());
                }
            }
        });
    }

    private void initType() {
        typeAdapter = new TradeMarkListAdapter(this, new ArrayList<>(), false);
        rvTradeMarkType.setLayoutManager(new GridLayoutManager(this, 2));
        rvTradeMarkType.setAdapter(typeAdapter);
        // This adapter's listener hands over its backing list, so the selection is cleared and set
        // directly on that list.
        typeAdapter.setOnItemClickListener((position, list) -> {
            for (TradeMarkTypeBean.DataBean item : list) {
                item.setSelected(false);
            }
            type = list.get(position);
            type.setSelected(true);
            typeAdapter.notifyDataSetChanged();
            requestPrice();
        });
        TradeMarkRegisterNetWork.TradeMarkType("0", new SuccessCallBack<TradeMarkTypeBean>() {
            @Override
            public void onSuccess(TradeMarkTypeBean bean) {
                if (bean != null && bean.getData() != null) {
                    // The adapter's own list is refilled in place rather than replaced, so the
                    // adapter keeps the same list object.
                    typeAdapter.getDataList().clear();
                    typeAdapter.getDataList().addAll(bean.getData());
                    typeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                // Shows the server message when there is one, otherwise a fixed fallback message.
                showMsg(respondBean != null && respondBean.getMsg() != null ? respondBean.getMsg() : getString(R.string.tm_regist_type_fail));
            }
        });
    }

    private void requestPrice() {
        // Asks for a price only when both a package and a class are selected, so the first of the
        // two taps does nothing.
        if (meal != null && type != null) {
            pricePresenter.getPrice(meal.getDictValue(), type.getId());
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // The package is checked before the class, so when neither is picked only the package
        // message appears.
        if (meal == null) {
            showMsg(getString(R.string.tm_regist_meal_null));
            return;
        }
        if (type == null) {
            showMsg(getString(R.string.tm_regist_type_null));
            return;
        }
        pricePresenter.createOrder(meal.getDictValue(), type.getId());
    }

    @Override
    public void showPrice(String price) {
        tvPrice.setText(price);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void launchActivity(String orderId) {
        // Uses the package's dict value, so meal must still be set when the order id comes back.
        OrderRouter.IntentPay(this, meal.getDictValue(), orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work along with the screen.
        pricePresenter.onDestroy();
    }
}
