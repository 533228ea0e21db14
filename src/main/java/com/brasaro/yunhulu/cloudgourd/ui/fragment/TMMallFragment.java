/*
 * Shows a mall screen with an image carousel and two search bars: one in the page and one in a
 * floating title bar that appears after scrolling. onCreateView inflates the layout and binds the
 * views, then initView registers for events, installs the scroll listener and moves both search
 * bars below the status bar. loadData, an override from BaseLazyFragment that onEvent also calls,
 * requests the banner list, and dispatchBanner feeds the image URLs to the Banner widget. Every
 * click target requires login first. onDestroy unregisters from the event bus and releases the
 * view bindings.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yg.library_net.OkGo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.AnimationUtils;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaRelativeLayout;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.LancherAD;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallTMListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QueryGrateTMActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseLazyFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TMMallFragment extends BaseLazyFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nsv_container)
    NestedScrollView nsvContainer;
    @BindView(R.id.arl_search_tm)
    AlphaRelativeLayout arlSearchTM;
    @BindView(R.id.arl_search_tm_float)
    AlphaRelativeLayout arlSearchTMFloat;
    @BindView(R.id.rl_float_title)
    LinearLayout rlFloatTitle;
    /**
     * Holds the binding returned by ButterKnife.bind; onDestroy calls unbind on it, which sets all
     * view fields back to null.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tm_mall, container, false);
        // Binding has to come before initView, because initView reads nsvContainer, arlSearchTM
        // and arlSearchTMFloat, and these stay null until bound.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * One handler serves all three views. The login check runs before the switch, so while
     * checkLogin returns false no view does anything.
     */
    @OnClick({R.id.aib_kf, R.id.arl_search_tm, R.id.arl_search_tm_float})
    public void onViewClicked(View view) {
        //先判断是否登录
        if (!LoginHelper.checkLogin(getActivity())) {
            return;
        }
        switch (view.getId()) {
            case R.id.aib_kf:
                KFHelper.startKF(getActivity(), R.string.tm_mall);
                break;
            case R.id.arl_search_tm:      //搜索商品
            // Both search bars open the same query screen, and passing true applies the
            // right-to-left slide from ActivityUtils.
            case R.id.arl_search_tm_float:
                ActivityUtils.launchActivity(getActivity(), QueryGrateTMActivity.class, true);
                break;
            default:
                break;
        }
    }

    private void initView() {
        // This registration is undone in onDestroy. Without that step the bus would keep
        // delivering events to a destroyed fragment.
        EventBusHelper.register(this);
        //nsv监听滑动事件
        nsvContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The test uses oldScrollY, the position before this scroll step, with a 200 px
            // threshold. For example, a step from 150 to 260 still hides the bar, and the next
            // step from 260 to 300 shows it. The fade runs only when the bar is GONE, so repeated
            // steps past 200 don't restart it.
            if (oldScrollY > 200) {
                if (rlFloatTitle.getVisibility() == View.GONE) {
                    AnimationUtils.alphaAppear(rlFloatTitle);
                }
                rlFloatTitle.setVisibility(View.VISIBLE);
            } else {
                rlFloatTitle.setVisibility(View.GONE);
            }
        });

        int height = FullScreenUtils.getStatusBarHeight(getActivity());
        // A status bar height of zero or less counts as unknown, and 25dp is used instead.
        if (height <= 0) {
            height = ViewUtils.dp2px(getActivity(), 25);
        }
        // The cast assumes the search bar's parent is a LinearLayout; any other parent throws
        // ClassCastException. The top margin is 12dp plus the status bar height. On a density-3
        // screen with a 72 px status bar, that is 36 + 72 = 108 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arlSearchTM.getLayoutParams();
        layoutParams.topMargin = ViewUtils.dp2px(getActivity(), 12) + height;
        arlSearchTM.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParamsFloat = (LinearLayout.LayoutParams) arlSearchTMFloat.getLayoutParams();
        layoutParamsFloat.topMargin =  height + ViewUtils.dp2px(getActivity(), 12);
        arlSearchTMFloat.setLayoutParams(layoutParamsFloat);

    }

    @Override
    protected void loadData() {
        bannerRequest();
    }


    /**
     * 获取banner
     */
    private void bannerRequest() {
        // The banner list is requested with fixed source and type parameters. Only a non-null
        // result with non-null data reaches dispatchBanner; failures are left to JsonCallback.
        OkGo.<DataResult<List<LancherAD>>>post("https://api.app.example/web/webBanner/show")
                .params("source", "sbzrjyb")
                .params("type", 6)
                .execute(new JsonCallback<DataResult<List<LancherAD>>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<List<LancherAD>> result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                dispatchBanner(result.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 分发banner数据
     */
    private void dispatchBanner(List<LancherAD> lst) {
        // There are two passes. The first drops items whose image is null or empty, and the second
        // prefixes each remaining image with Constant.IMAGE_URL, keeping the server's order.
        List<String> urlList = new ArrayList<>();
        List<LancherAD> placeholderList = new ArrayList<>();

        for (LancherAD item : lst) {
            if (!TextUtils.isEmpty(item.getImage())) {
                placeholderList.add(item);
            }
        }

        for (LancherAD item : placeholderList) {
            urlList.add(Constant.IMAGE_URL + item.getImage());
        }

        // unbind sets banner to null, so a response that arrives after onDestroy stops here
        // instead of throwing a NullPointerException.
        if (banner == null) {
            return;
        }
        // Each slide stays 3000 ms. The click listener ignores position, so every slide opens the
        // same list screen with good_bid 1 and a fixed name and image, once login passes.
        banner.setImages(urlList)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(position -> {
                    if (LoginHelper.checkLogin(getActivity())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("good_bid", 1);
                        bundle.putString("name", "精品好标");
                        bundle.putString("img", "ts_list_top_pic_jingpin.png");
                        ActivityUtils.launchActivity(getActivity(), MallTMListActivity.class, true, bundle);
                    }
                }).start();
    }

    /**
     * Events are delivered on the main thread. Codes 39 and 54 reload the banner, and any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getEventCode()) {
            case 39:
            case 54:
                loadData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ever bound its views.
        EventBusHelper.unRegister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
