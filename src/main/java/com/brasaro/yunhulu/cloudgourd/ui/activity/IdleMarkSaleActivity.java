/*
 * Entry page for the idle trademark sale. It holds a search box with a selectable search type,
 * shortcuts to a transfer-process page and to customer service, eight category tiles, and an order
 * count loaded at start. Each tile records an event and opens MallTMListActivity with a Bundle
 * holding one flag set to 1, a name and an image file name. The search type chosen in a popup is
 * kept in mType. It is sent with the query text to TMSearchEngineActivity when the keyboard's
 * search action fires.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.Map;

public class IdleMarkSaleActivity extends BaseActivity {

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rl_sjlc)
    RelativeLayout rlSjlc;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.iv_idlemark1)
    ImageView ivIdlemark1;
    @BindView(R.id.iv_idlemark2)
    ImageView ivIdlemark2;
    @BindView(R.id.iv_idlemark3)
    ImageView ivIdlemark3;
    @BindView(R.id.iv_idlemark4)
    ImageView ivIdlemark4;
    @BindView(R.id.iv_idlemark5)
    ImageView ivIdlemark5;
    @BindView(R.id.iv_idlemark6)
    ImageView ivIdlemark6;
    @BindView(R.id.iv_idlemark7)
    ImageView ivIdlemark7;
    @BindView(R.id.iv_idlemark8)
    ImageView ivIdlemark8;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;

    private PopupWindow mPopupWindow;
    /**
     * Search type code, set by the popup items: "1" for trademark name (the default), "2" for
     * trademark number, "3" for proposer.
     */
    private String mType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idlemark_sale);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
        getOrderCount();
    }

    /**
     * One handler serves every bound view and dispatches on the view id. bundle is declared once
     * and rebuilt in each tile case.
     */
    @OnClick({R.id.iv_delete, R.id.tv_search_type, R.id.rl_sjlc, R.id.rl_kefu, R.id.iv_idlemark1,
            R.id.iv_idlemark2, R.id.iv_idlemark3, R.id.iv_idlemark4, R.id.iv_idlemark5, R.id.iv_idlemark6,
            R.id.iv_idlemark7, R.id.iv_idlemark8})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // iv_delete closes this page.
            case R.id.iv_delete:
                finish();
                break;
            case R.id.tv_search_type:
                showTypePopupWindow();
                break;
            case R.id.rl_sjlc:
                ActivityUtils.launchActivity(this,TMTransferProcessActivity.class, true);
                break;
            case R.id.rl_kefu:
                KFHelper.startKF(this,R.string.home_page);
                break;
            // Every tile case follows one pattern. It sends an event named after the tile, with
            // this page's label as the second argument. It then builds a Bundle with a single int
            // flag equal to 1, a name and an image file name. For example, tile 1 sends seckill=1
            // with ts_list_top_pic_time.png. Only the flag key, the name and the image differ
            // between tiles.
            case R.id.iv_idlemark1:
                EventPresenter.sendEvent("限时秒杀","闲置商标挂售");


                bundle = new Bundle();
                bundle.putInt("seckill", 1);
                bundle.putString("name", "限时秒杀");
                bundle.putString("img", "ts_list_top_pic_time.png");
                ActivityUtils.launchActivity(this, MallTMListActivity.class, true,bundle);
                break;
            case R.id.iv_idlemark2:
                EventPresenter.sendEvent("捡漏特卖","闲置商标挂售");


                bundle = new Bundle();
                bundle.putInt("special_sale", 1);
                bundle.putString("name", "捡漏特卖");
                bundle.putString("img", "ts_list_top_pic_jianlou.png");
                ActivityUtils.launchActivity(this, MallTMListActivity.class, true,bundle);
                break;
            case R.id.iv_idlemark3:
                EventPresenter.sendEvent("精品好标","闲置商标挂售");


                bundle = new Bundle();
                bundle.putInt("good_bid", 1);
                bundle.putString("name", "精品好标");
                bundle.putString("img", "ts_list_top_pic_jingpin.png");
                ActivityUtils.launchActivity(this, MallTMListActivity.class, true,bundle);
                break;
            case R.id.iv_idlemark4:
                EventPresenter.sendEvent("最新上架","闲置商标挂售");


                bundle = new Bundle();
                // This tile's flag key is sort_asc, unlike the category-style keys of the other
                // tiles.
                bundle.putInt("sort_asc", 1);
                bundle.putString("name", "最新上架");
                bundle.putString("img", "ts_list_top_pic_new.png");
                ActivityUtils.launchActivity(this, MallTMListActivity.class, true,bundle);
                break;
            case R.id.iv_idlemark5:
                EventPresenter.sendEvent("残标特价","闲置商标挂售");


                bundle = new Bundle();
                bundle.putInt("residual_bid", 1);
                bundle.putString("name", "残标特价");
                bundle.putString("img", "ts_list_top_pic_can.png");
                ActivityUtils.launchActivity(this, MallTMListActivity.class, true,bundle);
                break;
            case R.id.iv_idlemark6:
                EventPresenter.sendEvent("独家委托","闲置商标挂售");


                bundle = new Bundle();
                bundle.putInt("is_entrust", 1);
                bundle.putString("name", "独家委托");
                bundle.putString("img", "ts_list_top_pic_entrust.png");
                ActivityUtils.launchActivity(this, MallTMListActivity.class, true,bundle);
                break;
            case R.id.iv_idlemark7:
                EventPresenter.sendEvent("图形商标","闲置商标挂售");


                bundle = new Bundle();
                bundle.putInt("tuxing", 1);
                bundle.putString("name", "图形商标");
                bundle.putString("img", "ts_list_top_pic_tuxing.png");
                ActivityUtils.launchActivity(this, MallTMListActivity.class, true,bundle);
                break;
            case R.id.iv_idlemark8:
                EventPresenter.sendEvent("海外商标","闲置商标挂售");


                bundle = new Bundle();
                bundle.putInt("overseas_trademark", 1);
                bundle.putString("name", "海外商标");
                bundle.putString("img", "ts_list_top_pic_world.png");
                ActivityUtils.launchActivity(this, MallTMListActivity.class, true,bundle);
                break;
        }
    }

    private void initView() {
        showBack();
        hideBottomLine();
        // Only IME_ACTION_SEARCH is consumed by returning true. Other editor actions return false
        // and keep their default handling.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String searchContent = etSearch.getText().toString();
        // An empty box shows a toast and stops. Whitespace-only text passes this check and is sent
        // unchanged.
        if (TextUtils.isEmpty(searchContent)) {
            showToast("搜索内容不能为空");
            return;
        }
        // Example: with type "2" chosen and the text 12345, the bundle carries mType="2" and
        // searchContent="12345".
        Bundle bundle = new Bundle();
        bundle.putString("mType", mType);
        bundle.putString("searchContent", searchContent);
        ActivityUtils.launchActivity(this, TMSearchEngineActivity.class, true, bundle);
    }

    private void showTypePopupWindow() {
        View view = getTypePopupWindowContentView();
        // A new PopupWindow is built on each tap and stored in mPopupWindow, so the item listeners
        // can dismiss the one currently shown. The offsets -30 and 15 are passed through to
        // PopupWindowUtils.showPopupDown.
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupDown(tvSearchType, mPopupWindow, this, view, -30, 15);
    }

    private View getTypePopupWindowContentView() {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        // Each item sets mType, updates the type label from its string resource and dismisses the
        // popup.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_search_type_layout, null);
        view.findViewById(R.id.tv_trade_mark_name).setOnClickListener(v -> {
            mType = "1";
            tvSearchType.setText(getString(R.string.trade_mark_name));
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_trade_mark_number).setOnClickListener(v -> {
            mType = "2";
            tvSearchType.setText(getString(R.string.trade_mark_number));
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_proposer).setOnClickListener(v -> {
            mType = "3";
            tvSearchType.setText(getString(R.string.proposer));
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * 获取商城订单数量
     */
    private void getOrderCount() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // tag(this) registers this activity as the request's OkGo tag.
        OkGo.<DataResult<Map>>post(Constant.MallOrderCount).tag(this)
                .params("token", token)
                .execute(new DialogCallback<DataResult<Map>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<Map> dataResult) {
                        // The count view updates only when both the result and its data are
                        // present. data.get("count") is converted with toString and passed through
                        // StringUtil.clearDotAndZero before it is shown.
                        if (dataResult != null && dataResult.getData() != null) {
                            Map data = dataResult.getData();
                            tvOrderCount.setText((StringUtil.clearDotAndZero(data.get("count").toString())));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<Map> dataResult) {
                        // Errors get only DialogCallback's default handling, and the count view
                        // keeps its layout text.
                        super.onRequestError(dataResult);
                    }
                });
    }

}
