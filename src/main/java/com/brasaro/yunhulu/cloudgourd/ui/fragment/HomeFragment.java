/*
 * Builds the home screen of a trademark mall. It binds views with ButterKnife, sets up a fixed
 * eight-entry category grid and a scroll-driven floating search bar, and fills the rest from
 * network requests. loadData runs when the lazy base class calls it and again from onEvent; it
 * fetches sale notices and the entrust/hot trademark lists. onResume refreshes the login tip and
 * re-requests the banner. Live-room banner pages start muted players held in txLivePlayers, which
 * are stopped when the banner is rebuilt and in onDestroy. Each tap handler first calls
 * LoginHelper.checkLogin and stops if it returns false.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yg.library_net.OkGo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoaderInterface;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.AnimationUtils;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaRelativeLayout;
import com.brasaro.yunhulu.business.widget.marquee.MarqueeView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.HomeHotTMAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PageBoutiqueAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.TMMallTypeAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.bean.HomeBanner;
import com.brasaro.yunhulu.cloudgourd.bean.LiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.MallEntrustHot;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.bean.TMSaleMsg;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.GlideHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.IdleMarkSaleActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LivePlayerMainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallTMDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallTMListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QueryTMEntranceActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMTypesActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TradeMarkRegsitActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseLazyFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.widget.page_recyclerview.DefaultTransformer;
import com.brasaro.yunhulu.cloudgourd.widget.page_recyclerview.PageRecyclerView;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseLazyFragment {
    /**
     * Holds the ButterKnife binding created in onCreateView, so onDestroy can release the bound
     * views.
     */
    Unbinder unbinder;

    @BindView(R.id.arl_search_tm)
    AlphaRelativeLayout arlSearchTM;
    @BindView(R.id.arl_search_tm_float)
    AlphaRelativeLayout arlSearchTMFloat;

    @BindView(R.id.mv_msg)
    MarqueeView mvMsg;
    @BindView(R.id.rv_middle_menu)
    RecyclerView rvMiddleMenu;
    @BindView(R.id.pv_view)
    PageRecyclerView pvView;
    @BindView(R.id.ll_indi)
    LinearLayout llIndi;
    @BindView(R.id.rv_hot_tm)
    RecyclerView rvHotTM;
    @BindView(R.id.ll_good_tm)
    LinearLayout llGoodTm;
    @BindView(R.id.ll_login_tip)
    LinearLayout llLoginTip;
    @BindView(R.id.rl_float_title)
    LinearLayout rlFloatTitle;
    @BindView(R.id.banner_homepage_title)
    Banner mBannerTitle;
    @BindView(R.id.nsv_container)
    NestedScrollView nsvContainer;
    @BindView(R.id.ll_notices)
    LinearLayout llNotices;

    //直播列表
    private List<V2TXLivePlayerImpl> txLivePlayers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView, because initView reads the bound fields straight away
        // (nsvContainer, arlSearchTM, rvMiddleMenu and others).
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * Fires two independent requests: the sale notices, then the entrust/hot lists. onEvent calls
     * this again after certain events, so both sections are rebuilt on each call.
     */
    @Override
    protected void loadData() {
        //公告通知
        noticeRequest();

        // The token is read from preferences on each call, so a token stored after login is picked
        // up when onEvent reloads.
        String strToken = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<MallEntrustHot>>post(Constant.NewTradeMarkMall_EntrustHot)
                .tag(this)
                .params("token", strToken)
                .execute(new DialogCallback<DataResult<MallEntrustHot>>(getActivity()) {
                    @Override
                    protected void onRequestSuccess(DataResult<MallEntrustHot> response) {
                        // A null, unsuccessful or data-less response returns without touching the
                        // views, so the boutique and hot sections keep whatever they showed
                        // before.
                        if (response == null || !response.isSucc() || response.getData() == null)
                            return;
                        List<TM> entrustTmList = response.getData().getEntrustList();
                        List<TM> hotTmList = response.getData().getHotList();
                        // Both lists come from the one response. loadBoutiqueTm hides its section
                        // for a null or empty list, while loadHotTm passes the list to its adapter
                        // unchanged.
                        loadBoutiqueTm(entrustTmList);
                        loadHotTm(hotTmList);
                    }

                    @Override
                    protected void onRequestError(DataResult<MallEntrustHot> result) {
                        super.onRequestError(result);
                    }
                });
    }

    private void initView() {
        // Registration here is paired with EventBusHelper.unRegister in onDestroy, so onEvent is
        // only delivered while the fragment is alive.
        EventBusHelper.register(this);
        //滑动监听
        nsvContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The test uses oldScrollY, not scrollY, against a 200 px threshold. Scrolling
                // from 190 to 210 still hides the bar; the next event, whose old value is 210,
                // shows it. The fade-in runs only when the bar was GONE, so later scroll events
                // past 200 do not restart the animation.
                if (oldScrollY > 200) {
                    if (rlFloatTitle.getVisibility() == View.GONE)
                        AnimationUtils.alphaAppear(rlFloatTitle);
                    rlFloatTitle.setVisibility(View.VISIBLE);
                } else {
                    rlFloatTitle.setVisibility(View.GONE);
                }
            }
        });

        int statusHeight = FullScreenUtils.getStatusBarHeight(getActivity());
        // If the status bar height reads as zero or less, 25 dp is used instead. Both search bars
        // then get a top margin of that height plus 12 dp, which is 37 dp in the fallback case.
        if (statusHeight <= 0) statusHeight = ViewUtils.dp2px(getActivity(), 25);
        // The cast requires both search bars to sit inside a LinearLayout parent; any other parent
        // type would throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arlSearchTM.getLayoutParams();
        params.topMargin = statusHeight + ViewUtils.dp2px(getActivity(), 12);
        arlSearchTM.setLayoutParams(params);

        LinearLayout.LayoutParams floatParams = (LinearLayout.LayoutParams) arlSearchTMFloat.getLayoutParams();
        floatParams.topMargin = statusHeight + ViewUtils.dp2px(getActivity(), 12);
        arlSearchTMFloat.setLayoutParams(floatParams);

        // Four columns with the eight entries below give two rows.
        rvMiddleMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<DictInfo> items = new ArrayList<>();
        items.add(new DictInfo(R.drawable.shop_card_1, "seckill", "限时秒杀", "ts_list_top_pic_time.png"));
        items.add(new DictInfo(R.drawable.shop_card_2, "special_sale", "捡漏特卖", "ts_list_top_pic_jianlou.png"));
        items.add(new DictInfo(R.drawable.shop_card_3, "good_bid", "精品好标", "ts_list_top_pic_jingpin.png"));
        items.add(new DictInfo(R.drawable.shop_card_7, "tuxing", "图形商标", "ts_list_top_pic_tuxing.png"));
        items.add(new DictInfo(R.drawable.shop_card_4, "sort_asc", "最新上架", "ts_list_top_pic_new.png"));
        items.add(new DictInfo(R.drawable.shop_card_5, "residual_bid", "残标特价", "ts_list_top_pic_can.png"));
        items.add(new DictInfo(R.drawable.shop_card_6, "overseas_trademark", "海外商标", "ts_list_top_pic_world.png"));
        items.add(new DictInfo(R.drawable.shop_card_8, "more_trademark", "更多", "ts_list_top_pic_more.png"));
        TMMallTypeAdapter mallTypeAdapter = new TMMallTypeAdapter();
        // The click handler reads getDescription, getName and getRemark from the tapped entry. The
        // entry matched as "more_trademark" by description opens the type list instead of a
        // filtered list.
        mallTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!LoginHelper.checkLogin(getActivity()))
                return;
            DictInfo dictInfo = mallTypeAdapter.getItem(position);
            if (dictInfo == null) return;
            if ("more_trademark".equals(dictInfo.getDescription())) {//更多
                // The "more" tile sends no event and no bundle; it only opens TMTypesActivity.
                ActivityUtils.launchActivity(getActivity(), TMTypesActivity.class, true);
                return;
            }
            EventPresenter.sendEvent(dictInfo.getName(), "首页");
            Bundle bundle = new Bundle();
            // The description string itself becomes an int extra set to 1. MallTMListActivity can
            // therefore tell the category by which key is present, alongside the display name and
            // header image name.
            bundle.putInt(dictInfo.getDescription(), 1);
            bundle.putString("name", dictInfo.getName());
            bundle.putString("img", dictInfo.getRemark());
            ActivityUtils.launchActivity(getActivity(), MallTMListActivity.class, true, bundle);
        });
        mallTypeAdapter.setNewData(items);
        rvMiddleMenu.setAdapter(mallTypeAdapter);

        // The boutique pager uses a horizontal two-row grid, matching setRow(2) on its adapter in
        // dispatchPageBoutique.
        pvView.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.HORIZONTAL, false));

        rvHotTM.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    /**
     * Runs on every onResume, so the banner is rebuilt each time the fragment returns. A null or
     * empty result returns early and leaves the current banner running. There is no error
     * override, so failures only get the base JsonCallback handling.
     */
    private void bannerRequest() {
        OkGo.<DataResult<List<HomeBanner>>>post("https://api.shop.example/web/webBanner/showLive")
                .tag(this)
                .params("source", "sbzrjyb")
                .params("type", "11")
                .execute(new JsonCallback<DataResult<List<HomeBanner>>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<List<HomeBanner>> response) {
                        if (response == null || response.getData() == null || response.getData().isEmpty())
                            return;
                        dispatchBanner(response.getData());
                    }
                });
    }

    //轮播实现
    private void dispatchBanner(List<HomeBanner> list) {
        // The banner view can already be unbound when a late response arrives, so the method
        // returns without building anything.
        if (mBannerTitle == null)
            return;
        // Players started for the previous set of pages are stopped and forgotten before the new
        // pages are built. Without this, each resume would leave more players streaming.
        stopAllPlayer();
        mBannerTitle.setImages(list)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3 * 1000)
                .setImageLoader(new ImageLoaderInterface<ViewGroup>() {
                    @Override
                    public ViewGroup createImageView(Context context) {
                        // Each page is a fresh inflation of layout_banner with no parent;
                        // displayImage then fills it from the HomeBanner entry.
                        ViewGroup group = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_banner, null);
                        return group;
                    }

                    @Override
                    public void displayImage(Context context, Object path, ViewGroup group) {
                        // Falls back to the activity when the banner passes no context. It then
                        // bails out if the activity is gone, so neither Glide nor a player is
                        // started for a destroyed screen.
                        if (context == null) context = getActivity();
                        if (getActivity() == null || getActivity().isDestroyed())
                            return;
                        // The banner hands back the entries given to setImages, so anything other
                        // than a HomeBanner, or a missing page view, is skipped.
                        if (!(path instanceof HomeBanner) || group == null)
                            return;
                        Group groupNormal = group.findViewById(R.id.group_normal);
                        ImageView iv = group.findViewById(R.id.iv_main);
                        TextView tvTitle = group.findViewById(R.id.tv_title);
                        TextView tvSubTitle = group.findViewById(R.id.tv_subtitle);
                        Group group_live = group.findViewById(R.id.group_live);
                        TXCloudVideoView live_video_view = group.findViewById(R.id.liveplayer_video_view);

                        HomeBanner homeBanner = (HomeBanner) path;
                        // Three cases apply. Live type 1 with info and status 1 shows the video
                        // group and starts a player. Live type 1 with another status shows the
                        // normal group with the cover image. Anything else is a plain image
                        // banner.
                        if (homeBanner.getLiveType() == 1 && homeBanner.getLiveInfo() != null) {//1直播间,
                            LiveBean.LiveInfoBean liveInfo = homeBanner.getLiveInfo();
                            if (liveInfo.getStatus() == 1) {//获取直播拉流地址
                                groupNormal.setVisibility(View.GONE);
                                group_live.setVisibility(View.VISIBLE);
                                // A new player is created each time this page is displayed. All of
                                // them stay in txLivePlayers until the next dispatchBanner or
                                // onDestroy stops them.
                                startLive(live_video_view, liveInfo.getPullUrl());
                            } else { //直播间准备中
                                group_live.setVisibility(View.GONE);
                                groupNormal.setVisibility(View.VISIBLE);
                                tvTitle.setVisibility(View.VISIBLE);
                                tvTitle.setText(liveInfo.getTitle());
                                tvSubTitle.setVisibility(View.VISIBLE);
                                // A start time greater than zero is formatted as yyyy-MM-dd HH:mm;
                                // zero or negative shows "--:--".
                                tvSubTitle.setText(String.format("时间:%s", liveInfo.getPlayAt() > 0 ? TimeUtils.millis2String(liveInfo.getPlayAt(), "yyyy-MM-dd HH:mm") : "--:--"));

                                tvTitle.setText("");
                                tvSubTitle.setText("");
                                GlideHelper.loadImgLarge(context, Constant.IMAGE_URL + homeBanner.getImage(), iv);
                            }
                        } else { //其他情况及普通轮播图
                            group_live.setVisibility(View.GONE);
                            groupNormal.setVisibility(View.VISIBLE);
                            GlideHelper.loadImgLarge(context, Constant.IMAGE_URL + homeBanner.getImage(), iv);
                            tvTitle.setText("");
                            tvSubTitle.setText("");
                        }
                    }
                })
                .setOnBannerListener(position -> {
                    if (!LoginHelper.checkLogin(getActivity()))
                        return;
                    Bundle bundle = new Bundle();
                    // position indexes the same list passed to setImages, so the tapped page and
                    // its data line up.
                    HomeBanner banner = list.get(position);
                    // A live entry opens the live player with its id as a string, its status and
                    // its wait URL. A normal entry opens WebActivity only when it has a non-empty
                    // URL; otherwise the tap does nothing.
                    if (banner.getLiveType() == 1 && banner.getLiveInfo() != null) { //直播间
                        EventPresenter.sendEvent("直播入口","首页");
                        LivePlayerMainActivity.startAction(getActivity(),
                                banner.getLiveInfo().getId() + "",
                                banner.getLiveInfo().getStatus(),
                                banner.getLiveInfo().getWaitUrl());
                        return;
                    }
                    if (!TextUtils.isEmpty(banner.getUrl())) {
                        bundle.putString("title", banner.getTitle());
                        bundle.putString("url", banner.getUrl());
                        ActivityUtils.launchActivity(getActivity(), WebActivity.class, true, bundle);
                    }
                }).start();
    }

    //开启腾讯云直播播放器
    private void startLive(TXCloudVideoView videoView, String url) {
        V2TXLivePlayerImpl livePlayer = new V2TXLivePlayerImpl(getContext());
        // Sets the player's minimum and maximum cache time, to 1 and 5.
        livePlayer.setCacheParams(1,5);
        livePlayer.setRenderView(videoView);
        livePlayer.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);
        livePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
        livePlayer.startPlay(url);
        // Volume 0 keeps the banner preview silent.
        livePlayer.setPlayoutVolume(0);
        // Tracked so stopAllPlayer can stop it later; nothing else in this class keeps a reference
        // to the player.
        txLivePlayers.add(livePlayer);
    }

    //回收直播引擎
    private void stopAllPlayer() {
        // Stops each tracked player and then empties the list, so a second call, or a call before
        // any live page, does nothing.
        for (V2TXLivePlayerImpl player : txLivePlayers) {
            player.stopPlay();
        }
        txLivePlayers.clear();
    }

    @OnClick({R.id.aib_kf, R.id.arl_search_tm, R.id.all_tm_regist,
            R.id.all_tm_transfer, R.id.atv_login, R.id.atv_boutique_more,
            R.id.atv_hot_more, R.id.arl_search_tm_float})
    public void onViewClicked(View view) {
        // The login check runs before the switch, so every button listed in @OnClick is gated by
        // it.
        if (!LoginHelper.checkLogin(getActivity()))
            return;
        switch (view.getId()) {
            case R.id.aib_kf:
                KFHelper.startKF(getActivity(), R.string.home_page);
                break;
            // Both the inline and the floating search bar lead to the same query screen.
            case R.id.arl_search_tm:
            case R.id.arl_search_tm_float:
                ActivityUtils.launchActivity(getActivity(), QueryTMEntranceActivity.class, true);
                break;
            case R.id.all_tm_regist:
                ActivityUtils.launchActivity(getActivity(), TradeMarkRegsitActivity.class, true);
                break;
            case R.id.all_tm_transfer:
                ActivityUtils.launchActivity(getActivity(), IdleMarkSaleActivity.class, true);
                break;
            case R.id.atv_login:
                LoginHelper.onKeyLoginFirst(getActivity());
                break;
            case R.id.atv_hot_more: { //热门商标
                EventPresenter.sendEvent("热门商标", "首页");
                Bundle bundle = new Bundle();
                // The list screen receives is_hot=1 with a fixed title and header image, in the
                // same shape the category tiles use.
                bundle.putInt("is_hot", 1);
                bundle.putString("name", "热门商标");
                bundle.putString("img", "list_top_pic_hot.png");
                ActivityUtils.launchActivity(getActivity(), MallTMListActivity.class, true, bundle);
            }
            break;
            case R.id.atv_boutique_more: { //独家委托
                EventPresenter.sendEvent("独家委托", "首页");
                Bundle bundle = new Bundle();
                // Same pattern as the hot list, but flagged with is_entrust=1.
                bundle.putInt("is_entrust", 1);
                bundle.putString("name", "独家委托");
                bundle.putString("img", "ts_list_top_pic_entrust.png");
                ActivityUtils.launchActivity(getActivity(), MallTMListActivity.class, true, bundle);
            }
            break;
        }
    }

    //装载独家好标
    private void loadBoutiqueTm(List<TM> list) {
        if (list == null || list.isEmpty()) {
            // A null or empty list hides the whole boutique block instead of showing an empty
            // pager.
            llGoodTm.setVisibility(View.GONE);
            return;
        }
        dispatchPageBoutique(list);
    }

    //装载热门
    private void loadHotTm(List<TM> list) {
        // A new adapter replaces the previous one on each loadData, so the grid always shows only
        // the latest list.
        HomeHotTMAdapter homeHotTMAdapter = new HomeHotTMAdapter();
        homeHotTMAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!LoginHelper.checkLogin(getActivity()))
                return;
            TM tm = homeHotTMAdapter.getItem(position);
            if (tm == null) return;
            // The tapped TM is passed to the detail screen under the key "tm".
            ActivityUtils.launchActivity(getActivity(), MallTMDetailActivity.class, true, "tm", tm);
        });
        rvHotTM.setAdapter(homeHotTMAdapter);
        homeHotTMAdapter.setNewData(list);
    }

    //独家好标
    private void dispatchPageBoutique(List<TM> list) {
        // The listener is added on each call. On a page change, the dot whose index equals the
        // page gets shape_ts_dot and every other dot gets shape_gray_dot.
        pvView.addOnPageChangeListener(new PageRecyclerView.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < llIndi.getChildCount(); i++) {
                    View view = llIndi.getChildAt(i);
                    view.setBackground(ContextCompat.getDrawable(getContext(), (i == position ? R.drawable.shape_ts_dot : R.drawable.shape_gray_dot)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        PageBoutiqueAdapter boutiqueAdapter = new PageBoutiqueAdapter(getContext());
        // pos indexes the list passed into this method, not adapter state, so the two must hold
        // the same items in the same order.
        boutiqueAdapter.setOnItemClickListener((pos) -> {
            if (!LoginHelper.checkLogin(getActivity()))
                return;
            TM tm = list.get(pos);
            if (tm == null) return;
            ActivityUtils.launchActivity(getActivity(), MallTMDetailActivity.class, true, "tm", tm);
        });
        // Two rows by three columns gives six items per page, which is the 6 used for the dot
        // count below.
        boutiqueAdapter.setLayoutFlag(1)
                .setOrientation(0)
                .setAutosize(true).setRow(2).setColumn(3);
        // The adapter is given the pager's size before it is attached, so its autosized cells fit
        // the page.
        boutiqueAdapter.notifySizeChanged(pvView.getSize());
        pvView.addPageTransformer(new DefaultTransformer());
        pvView.setAdapter(boutiqueAdapter);
        // Jumps to the first page and then scrolls to page 0 again with the boolean flag set to
        // true, so a reload starts at the beginning.
        pvView.scrollToBeginPage();
        pvView.scrollToPage(0, true);
        pvView.setMaxScrollDuration(600);
        pvView.setMinScrollDuration(0);
        pvView.setEnableTouchScroll(true);
        // Data is pushed last, after the adapter is attached and configured.
        boutiqueAdapter.updateAll(list);

        // This is the ceiling of size/6 for a non-empty list: 6 items give 5/6+1 = 1 page, 7 give
        // 6/6+1 = 2, and 13 give 12/6+1 = 3. loadBoutiqueTm only calls this with a non-empty list.
        int size = ((list.size() - 1) / 6) + 1; //每一页6个
        // Old dots are cleared so a reload does not append a second row of indicators.
        llIndi.removeAllViews();
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(getContext());
            // Dot 0 starts highlighted to match the pager being reset to its first page above.
            textView.setBackground(ContextCompat.getDrawable(getContext(), (i == 0 ? R.drawable.shape_ts_dot : R.drawable.shape_gray_dot)));
            // Each dot is a 5 dp square with 3 dp spacing to its right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dp2px(getContext(), 5), ViewUtils.dp2px(getContext(), 5));
            params.rightMargin = ViewUtils.dp2px(getContext(), 3);
            textView.setLayoutParams(params);
            llIndi.addView(textView);
        }
    }

    private void noticeRequest() {
        // Requests up to 20 sale records of order type "M0". An empty result or an error hides the
        // notice strip.
        OkGo.<DataResult<List<TMSaleMsg>>>post("https://api.shop.example/mall/order/orders/listSale")
                .params("ordertype", "M0")
                .params("rows", 20)
                .execute(new JsonCallback<DataResult<List<TMSaleMsg>>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<List<TMSaleMsg>> result) {
                        if (result == null || result.getData() == null || result.getData().isEmpty()) {
                            llNotices.setVisibility(View.GONE);
                            return;
                        }
                        List<TMSaleMsg> msgList = result.getData();
                        showNotices(msgList);
                    }

                    @Override
                    protected void onRequestError(DataResult<List<TMSaleMsg>> result) {
                        super.onRequestError(result);
                        llNotices.setVisibility(View.GONE);
                    }
                });
    }

    private void showNotices(List<TMSaleMsg> msgList) {
        List<SpannableStringBuilder> noticeList = new ArrayList<>();
        for (TMSaleMsg msg : msgList) {
            // The amount is rounded up to whole yuan before display, so 1299.2 becomes 1300.
            int price = Double.valueOf(Math.ceil(msg.getActual_amount())).intValue();
            String notice = "用户" + msg.getConsumername() + " 以" + price + "元成功购买" + msg.getGroup_type() + "类" + msg.getTYPE_NAME() + "商标";
            // 设置spannablestring字符串
            SpannableStringBuilder style = new SpannableStringBuilder(notice);
            // 设置文字颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
            // The span covers the first occurrence of the price digits in the sentence. For price
            // 1300 it starts at the first "1300" found.
            int start = notice.indexOf(String.valueOf(price));
            style.setSpan(foregroundColorSpan, start, start + String.valueOf(price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.black));
            // Similarly, the first occurrence of the group type text is coloured, so group type
            // "35" colours the first "35" in the notice.
            int start2 = notice.indexOf(msg.getGroup_type());
            style.setSpan(foregroundColorSpan2, start2, start2 + msg.getGroup_type().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeList.add(style);
        }
        // The marquee receives the whole styled list at once and cycles through it.
        mvMsg.startWithList(noticeList);
    }

    /**
     * Handled on the main thread because it changes views. Only codes 33, 39 and 54 act: they hide
     * the login tip and reload the data sections; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getEventCode()) {
            case 33:
            case 39:
            case 54:
                llLoginTip.setVisibility(View.GONE);
                loadData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login tip follows the current login state each time the fragment resumes.
        llLoginTip.setVisibility(LoginHelper.isLogin() ? View.GONE : View.VISIBLE);
        // The banner is re-requested on every resume, which also restarts any live previews
        // through dispatchBanner.
        bannerRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before the views are unbound so no event can reach onEvent afterwards, then
        // stops the live players before unbinding.
        EventBusHelper.unRegister(this);
        stopAllPlayer();
        if (unbinder != null) unbinder.unbind();
    }
}
