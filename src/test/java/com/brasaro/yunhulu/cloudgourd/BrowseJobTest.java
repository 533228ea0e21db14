/*
 * Drives the app's browsing screens under Robolectric: home, mall lists and filters, registry
 * search, detail pages, the collection, offers and browsing history. Each test usually starts from
 * home(), which logs in a new user and waits for the hot grid. It then taps through screens and
 * compares what their RecyclerView adapters hold with lists built from the local server's own
 * trademark data. listed() and registry() read that data while holding the server's lock and
 * return sorted names, so the screens' names are sorted before they are compared. The token set by
 * a login is shared with page(), which fetches the server's paged lists for the same user.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasaro.yunhulu.cloudgourd.bean.FilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTMInfo;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.ui.activity.BrandSortSearchActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.IdleMarkSaleActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LargeImgActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallTMDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallTMListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewBuyerTradeMarkActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewTradeMarkCollectionActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PictureDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QueryGrateTMActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QueryTMEntranceActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchBuyerTradeMarkActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchTradeMarkCollectionActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMBrowserActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMMallSearchActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMSearchEngineActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMTransferProcessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMTypesActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TradeMarkRegsitActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.TMMallFragment;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import localserver.LocalServer;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Home, mall browsing and search, registry search, details, collection, offers, history. */
public class BrowseJobTest extends JobTestBase {
    /**
     * Shared by every home() call in this class, so each login uses a different phone number.
     */
    private static int users;
    /**
     * Set by home() or the fragment test; page() sends it with each paged request.
     */
    private String token;

    /** A later launch of a logged-in user, on the home tab once its hot grid has arrived. */
    private MainActivity home() throws Exception {
        consented();
        // String.format pads the counter to four digits, so the first user is 13900000001 and
        // numbers stay eleven digits up to the 9999th call.
        token = loggedIn("1390000" + String.format("%04d", ++users), "pass1234");
        MainActivity main = launch(MainActivity.class);
        // Waiting for the hot grid means the home screen's first load has arrived before a test
        // taps anything.
        waitFor(() -> data(main, R.id.rv_hot_tm).size() > 0);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(Activity a, int rvId) {
        RecyclerView rv = a.findViewById(rvId);
        // A list with no adapter yet reads as empty instead of failing, so waitFor conditions can
        // poll before the first load; the cast assumes every such list uses a BaseQuickAdapter.
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    private static List<String> names(Activity a, int rvId) {
        // Assumes the list's items are TM beans; registry results are QueryTMInfo and go through
        // queryNames instead.
        return data(a, rvId).stream().map(t -> ((TM) t).getShowName()).collect(Collectors.toList());
    }

    /** The row at the position (its child view when childId is not 0), after scrolling it into place. */
    private static View row(Activity a, int rvId, int pos, int childId) {
        RecyclerView rv = a.findViewById(rvId);
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // row is scrolled in and laid out before it is looked up.
        rv.scrollToPosition(pos);
        idle(100);
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        return childId == 0 ? item : item.findViewById(childId);
    }

    private static void clickRow(Activity a, int rvId, int pos, int childId) {
        row(a, rvId, pos, childId).performClick();
        idle(10);
    }

    private static Intent started(Activity a) {
        // Each call takes the next queued start from the shadow, so two calls in a row return two
        // different intents or null.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The names the server lists in the mall for the predicate. */
    private static List<String> listed(Predicate<Map<String, Object>> p) {
        synchronized (server) {
            // saleStatus 2 keeps only the marks the mall lists, and the names are sorted so they
            // match sorted(names(...)) regardless of the screen's order.
            return server.trademarks().stream().filter(t -> ((Number) t.get("saleStatus")).intValue() == 2).filter(p)
                    .map(t -> (String) t.get("showName")).sorted().collect(Collectors.toList());
        }
    }

    private static boolean flag(Map<String, Object> t, String f) {
        // A flag counts as set only when its number is exactly 1.
        return ((Number) t.get(f)).intValue() == 1;
    }

    private static List<String> sorted(List<String> l) {
        return l.stream().sorted().collect(Collectors.toList());
    }

    @Test
    public void homeShowsTheServersSectionsAndOpensEachEntry() throws Exception {
        MainActivity main = home();
        JsonObject hot = post("mall/trademark/listBySy", "token", token).getAsJsonObject("data");
        List<String> hotNames = new ArrayList<>();
        hot.getAsJsonArray("hotList").forEach(e -> hotNames.add(e.getAsJsonObject().get("showName").getAsString()));
        // The hot grid is compared in the server's order, not sorted.
        assertEquals(hotNames, names(main, R.id.rv_hot_tm));
        answered();
        String screen = screen(main);
        for (Object e : hot.getAsJsonArray("entrustList"))
            assertTrue(screen.contains("[" + ((JsonObject) e).get("groupType").getAsString() + "]" + ((JsonObject) e).get("groupName").getAsString()));
        // The deal ticker is checked against the first sale order the server returns.
        JsonObject deal = post("mall/order/orders/listSale", "rows", "20").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(screen.contains("用户" + deal.get("consumername").getAsString() + " 以"));
        Banner banner = main.findViewById(R.id.banner_homepage_title);
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        // The banner shows one page for each live item that showLive returns for type 11.
        assertEquals(post("web/webBanner/showLive", "type", "11").getAsJsonArray("data").size(), ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.liveplayer_video_view).getVisibility());

        // The first seven middle-menu positions are expected to open the mall list with these
        // flags in this order; position 7 opens the class types instead.
        String[] flags = {"seckill", "special_sale", "good_bid", "tuxing", "sort_asc", "residual_bid", "overseas_trademark"};
        for (int i = 0; i < flags.length; i++) {
            clickRow(main, R.id.rv_middle_menu, i, 0);
            Intent in = started(main);
            assertEquals(MallTMListActivity.class.getName(), in.getComponent().getClassName());
            // Each entry passes its flag as an int extra equal to 1; a missing extra reads as 0
            // and fails.
            assertEquals(1, in.getIntExtra(flags[i], 0));
        }
        clickRow(main, R.id.rv_middle_menu, 7, 0);
        assertEquals(TMTypesActivity.class.getName(), started(main).getComponent().getClassName());
        tap(main, R.id.arl_search_tm);
        assertEquals(QueryTMEntranceActivity.class.getName(), started(main).getComponent().getClassName());
        tap(main, R.id.all_tm_transfer);
        assertEquals(IdleMarkSaleActivity.class.getName(), started(main).getComponent().getClassName());
        tap(main, R.id.all_tm_regist);
        assertEquals(TradeMarkRegsitActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void mallSectionListsItsFlagWithTheServersClassCounts() throws Exception {
        MainActivity main = home();
        clickRow(main, R.id.rv_middle_menu, 0, 0);
        MallTMListActivity list = next(main, MallTMListActivity.class);
        waitFor(() -> data(list, R.id.rv_results).size() > 0 && data(list, R.id.rv_tm_classify).size() > 0);
        List<String> seckill = listed(t -> flag(t, "seckill"));
        assertEquals(seckill, sorted(names(list, R.id.rv_results)));
        assertClassCounts(list, t -> flag(t, "seckill"));
    }

    /** The drawer's class counts are the server's counts of the listed marks the predicate takes. */
    private static void assertClassCounts(Activity a, Predicate<Map<String, Object>> p) {
        // One drawer row is expected for each of the 45 classes.
        assertEquals(45, data(a, R.id.rv_tm_classify).size());
        for (Object o : data(a, R.id.rv_tm_classify)) {
            FilterBean f = (FilterBean) o;
            // Each row's count text must equal the number of listed marks in that class that the
            // predicate accepts; the class is the assertion message.
            assertEquals(f.getGroupType(), String.valueOf(listed(p.and(t -> f.getGroupType().equals(t.get("groupType")))).size()), f.getGroupTypeSize());
        }
    }

    @Test
    public void mallListPagesUntilTotalRecord() throws Exception {
        MainActivity main = home();
        // Position 4 opens the sort_asc list, which is expected to hold every listed mark.
        clickRow(main, R.id.rv_middle_menu, 4, 0);
        MallTMListActivity list = next(main, MallTMListActivity.class);
        int total = listed(t -> true).size();
        // The first page holds 12 rows, and until every mark is shown the footer must not say "No
        // More Data".
        waitFor(() -> data(list, R.id.rv_results).size() == 12);
        assertFalse(screen(list).contains("No More Data"));
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // Loading more must reach the server's full total, after which the footer says "No More
        // Data".
        waitFor(() -> data(list, R.id.rv_results).size() == total);
        assertTrue(screen(list).contains("No More Data"));
    }

    @Test
    public void mallFilterDrawerNarrowsTheList() throws Exception {
        MainActivity main = home();
        clickRow(main, R.id.rv_middle_menu, 4, 0);
        MallTMListActivity list = next(main, MallTMListActivity.class);
        waitFor(() -> data(list, R.id.rv_results).size() > 0 && data(list, R.id.rv_tm_classify).size() > 0
                && data(list, R.id.rv_price_area).size() > 0 && data(list, R.id.rv_tm_type).size() > 0);
        tap(list, R.id.rl_filter);
        idle(500);
        // Tapping type row 2 hides the words panel and tapping it again shows it, so the row works
        // as a toggle.
        clickRow(list, R.id.rv_tm_type, 2, 0);
        assertEquals(View.GONE, list.findViewById(R.id.rl_tm_words).getVisibility());
        clickRow(list, R.id.rv_tm_type, 2, 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_tm_words).getVisibility());
        // Class row 8 is clicked on its filter layout child, and the expected list below pairs it
        // with group "09".
        clickRow(list, R.id.rv_tm_classify, 8, R.id.rl_filter_layout);
        clickRow(list, R.id.rv_price_area, 5, 0);
        clickRow(list, R.id.rv_tm_type, 0, 0);
        tap(list, R.id.tv_confirm);
        // The expected list pairs the price row and type row picked above with a price above
        // 100000 and nameType "1".
        Predicate<Map<String, Object>> rich = t -> ((Number) t.get("price")).doubleValue() > 100000 && "1".equals(t.get("nameType"));
        List<String> expect = listed(rich.and(t -> "09".equals(t.get("groupType"))));
        // A filter that matches nothing would pass trivially, so the expected list must not be
        // empty.
        assertFalse(expect.isEmpty());
        waitFor(() -> sorted(names(list, R.id.rv_results)).equals(expect));
        answered();
        // The drawer's class counts stay those of all listed marks after filtering, not of the
        // filtered list.
        assertClassCounts(list, t -> true);
        // Confirming again with the same picks must leave the list unchanged.
        tap(list, R.id.tv_confirm);
        answered();
        assertEquals(expect, sorted(names(list, R.id.rv_results)));
    }

    @Test
    public void typesOpenOneClassSortedByPrice() throws Exception {
        MainActivity main = home();
        clickRow(main, R.id.rv_middle_menu, 7, 0);
        TMTypesActivity types = next(main, TMTypesActivity.class);
        waitFor(() -> data(types, R.id.rv_results).size() > 0);
        clickRow(types, R.id.rv_results, 1, 0);
        BrandSortSearchActivity brand = next(types, BrandSortSearchActivity.class);
        // Types row 1 is expected to open classes 29 and 30 together.
        List<String> food = listed(t -> "29".equals(t.get("groupType")) || "30".equals(t.get("groupType")));
        waitFor(() -> sorted(names(brand, R.id.rv_results)).equals(food));
        answered();
        SmartRefreshLayout more = brand.findViewById(R.id.refresh_layout);
        // autoLoadMore returns false because all results fit on one page and no further load
        // starts.
        assertFalse(more.autoLoadMore());
        waitFor(() -> more.getState() == RefreshState.None);
        assertEquals(View.GONE, brand.findViewById(R.id.rl_null_layout).getVisibility());
        assertEquals(food, sorted(names(brand, R.id.rv_results)));
        tap(brand, R.id.rl_price_sort);
        // Two taps on the price sort give two fixed orders, checked as literal lists instead of
        // sorted ones.
        waitFor(() -> names(brand, R.id.rv_results).equals(Arrays.asList("茶里山", "MOCHI", "鲜语")));
        tap(brand, R.id.rl_price_sort);
        waitFor(() -> names(brand, R.id.rv_results).equals(Arrays.asList("MOCHI", "茶里山", "鲜语")));
    }

    @Test
    public void goodBidTabListsTheGoodBidMarks() throws Exception {
        MainActivity main = home();
        // The tab is found by its label text, so renaming the label breaks the test.
        clickText(main.getWindow().getDecorView(), "精品商标");
        List<String> good = listed(t -> flag(t, "goodBid"));
        waitFor(() -> sorted(names(main, R.id.rv_results)).equals(good));
        assertTrue(screen(main).contains("已为您找到" + good.size() + "个结果"));
    }

    @Test
    public void keywordSearchListsMatchesAndKeepsTheHistory() throws Exception {
        MainActivity main = home();
        tap(main, R.id.arl_search_tm);
        QueryTMEntranceActivity entrance = next(main, QueryTMEntranceActivity.class);
        tap(entrance, R.id.tv_search);
        // Searching with an empty field toasts and opens nothing, so the next start seen is that
        // of the real search.
        assertEquals("请输入商标名称", toast());
        ((EditText) entrance.findViewById(R.id.et_content)).setText("云");
        tap(entrance, R.id.tv_search);
        TMMallSearchActivity result = next(entrance, TMMallSearchActivity.class);
        List<String> expect = listed(t -> ((String) t.get("showName")).contains("云"));
        waitFor(() -> sorted(names(result, R.id.rv_results)).equals(expect) && data(result, R.id.rv_tm_classify).size() > 0);
        assertTrue(screen(result).contains("已为您找到" + expect.size() + "个结果"));
        assertClassCounts(result, t -> ((String) t.get("showName")).contains("云"));
        // Reopening the entrance from home shows the keyword just searched as the only history
        // entry.
        tap(main, R.id.arl_search_tm);
        QueryTMEntranceActivity again = next(main, QueryTMEntranceActivity.class);
        assertEquals(Arrays.asList("云"), data(again, R.id.rv_history));
        clickRow(again, R.id.rv_history, 0, 0);
        // A history chip passes its keyword back in the "content" extra.
        assertEquals("云", started(again).getStringExtra("content"));
    }

    /** Types a keyword into a search field and presses the keyboard's search key. */
    private static void search(Activity a, int id, String text) {
        EditText et = a.findViewById(id);
        et.setText(text);
        // Firing the search action runs the field's editor action listener, as pressing the
        // keyboard key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(10);
    }

    private static List<String> queryNames(Activity a) {
        // Registry results are QueryTMInfo beans, sorted here so they compare with registry().
        return data(a, R.id.rv_results).stream().map(q -> ((QueryTMInfo) q).getShowName()).sorted().collect(Collectors.toList());
    }

    private static List<String> registry(Predicate<Map<String, Object>> p) {
        synchronized (server) {
            // Unlike listed(), there is no saleStatus filter, because the registry search covers
            // every mark.
            return server.trademarks().stream().filter(p).map(t -> (String) t.get("showName")).sorted().collect(Collectors.toList());
        }
    }

    @Test
    public void registrySearchByNameNumberAndApplicantWithClassFilter() throws Exception {
        MainActivity main = home();
        tap(main, R.id.arl_search_tm);
        QueryTMEntranceActivity entrance = next(main, QueryTMEntranceActivity.class);
        tap(entrance, R.id.rl_trademark);
        ((EditText) entrance.findViewById(R.id.et_search)).setText("云裳");
        tap(entrance, R.id.tv_search);
        TMSearchEngineActivity engine = next(entrance, TMSearchEngineActivity.class);
        List<String> byName = registry(t -> ((String) t.get("showName")).contains("云裳"));
        waitFor(() -> queryNames(engine).equals(byName));
        assertTrue(screen(engine).contains("当前已为您找到" + byName.size() + "个结果"));

        tap(engine, R.id.tv_classify_filter);
        View pop = popup().getContentView();
        RecyclerView classes = pop.findViewById(R.id.rv_class_filter);
        // Position 24 is class 25; its label must end with "(1)", as one "云裳" mark is in that
        // class.
        classes.scrollToPosition(24);
        idle(100);
        assertTrue(texts(classes.findViewHolderForAdapterPosition(24).itemView).get(0).endsWith("(1)"));
        classes.findViewHolderForAdapterPosition(24).itemView.performClick();
        pop.findViewById(R.id.tv_confirm).performClick();
        // The class filter narrows the name search to group "25" marks.
        waitFor(() -> queryNames(engine).equals(registry(t -> ((String) t.get("showName")).contains("云裳") && "25".equals(t.get("groupType")))));

        tap(engine, R.id.tv_search_type);
        // The search-type pop-up switches the field to registration number, then applicant below.
        popup().getContentView().findViewById(R.id.tv_trade_mark_number).performClick();
        search(engine, R.id.et_search, "12345612");
        waitFor(() -> queryNames(engine).equals(Arrays.asList("声动")));
        tap(engine, R.id.tv_search_type);
        popup().getContentView().findViewById(R.id.tv_proposer).performClick();
        search(engine, R.id.et_search, "北风贸易");
        // Applicant search matches the sqr field, not the mark name.
        waitFor(() -> queryNames(engine).equals(registry(t -> ((String) t.get("sqr")).contains("北风贸易"))));
    }

    @Test
    public void registryHistoryChipsRerunTheirKeywordsAfterANewSearch() throws Exception {
        MainActivity main = home();
        // Presets one history entry as a search type and a keyword joined by "#@#".
        PreferencesUtils.put("pref_trademark_history", "[\"2#@#12345612\"]");
        tap(main, R.id.arl_search_tm);
        QueryTMEntranceActivity entrance = next(main, QueryTMEntranceActivity.class);
        tap(entrance, R.id.rl_trademark);
        ((EditText) entrance.findViewById(R.id.et_search)).setText("云裳");
        tap(entrance, R.id.tv_search);
        next(entrance, TMSearchEngineActivity.class);
        // The new search is added ahead of the preset entry, so history lists newest first.
        assertEquals(Arrays.asList("云裳", "12345612"), data(entrance, R.id.rv_history));
        clickRow(entrance, R.id.rv_history, 0, 0);
        assertEquals("云裳", started(entrance).getStringExtra("searchContent"));
        clickRow(entrance, R.id.rv_history, 1, 0);
        Intent chip = started(entrance);
        assertEquals("12345612", chip.getStringExtra("searchContent"));
        // A chip passes its keyword and the search type it was saved with.
        assertEquals("2", chip.getStringExtra("mType"));
    }

    @Test
    public void registrySearchPastTheQuotaSaysSo() throws Exception {
        MainActivity main = home();
        // The quota is used up through direct server calls with the same token, so the app's own
        // search is the one over the limit.
        for (int i = 0; i < LocalServer.SEARCH_QUOTA; i++) post("search/new_trademark/index", "token", token, "type", "1", "value", "云");
        tap(main, R.id.all_tm_transfer);
        IdleMarkSaleActivity idle = next(main, IdleMarkSaleActivity.class);
        search(idle, R.id.et_search, "云裳");
        TMSearchEngineActivity engine = next(idle, TMSearchEngineActivity.class);
        waitFor(() -> "搜索已达上限".equals(toast()));
        assertTrue(data(engine, R.id.rv_results).isEmpty());
    }

    @Test
    public void registryDetailShowsFlowNoticesAndLinksToTheMall() throws Exception {
        MainActivity main = home();
        tap(main, R.id.arl_search_tm);
        QueryTMEntranceActivity entrance = next(main, QueryTMEntranceActivity.class);
        tap(entrance, R.id.rl_trademark);
        ((EditText) entrance.findViewById(R.id.et_search)).setText("声动");
        tap(entrance, R.id.tv_search);
        TMSearchEngineActivity engine = next(entrance, TMSearchEngineActivity.class);
        waitFor(() -> queryNames(engine).size() == 1);
        clickRow(engine, R.id.rv_results, 0, 0);
        TMDetailActivity detail = next(engine, TMDetailActivity.class);
        // The flow has three steps and two notices, and the on-sale link shows because "声动" is
        // listed in the mall.
        waitFor(() -> data(detail, R.id.rv_application_procedure).size() == 3 && data(detail, R.id.rv_notice).size() == 2
                && detail.findViewById(R.id.atv_mall_on_sale).getVisibility() == View.VISIBLE);
        String screen = screen(detail);
        assertTrue(screen, screen.contains("初审公告") && screen.contains("注册公告") && screen.contains("商标注册申请"));
        tap(detail, R.id.riv_img);
        // The image URL ends with the mark's registration number.
        assertTrue(started(detail).getStringExtra("img_url").endsWith("12345612.png"));
        clickRow(detail, R.id.rv_notice, 0, 0);
        assertEquals(LargeImgActivity.class.getName(), started(detail).getComponent().getClassName());
        tap(detail, R.id.tv_buy);
        MallTMDetailActivity mall = next(detail, MallTMDetailActivity.class);
        assertEquals("声动", ((TextView) mall.findViewById(R.id.tv_trade_mark_name)).getText().toString());

        search(engine, R.id.et_search, "行者");
        waitFor(() -> queryNames(engine).equals(Arrays.asList("行者")));
        clickRow(engine, R.id.rv_results, 0, 0);
        TMDetailActivity notOnSale = next(engine, TMDetailActivity.class);
        // The bottom bar showing signals that the detail has loaded, so the on-sale link can then
        // be checked as hidden for a mark not in the mall.
        waitFor(() -> notOnSale.findViewById(R.id.ll_bottom_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notOnSale.findViewById(R.id.atv_mall_on_sale).getVisibility());
    }

    /** Opens the mall detail of the home hot grid's mark with that name. */
    private MallTMDetailActivity detail(MainActivity main, String name) {
        // indexOf gives -1 for a name not in the hot grid, which makes the row lookup fail.
        clickRow(main, R.id.rv_hot_tm, names(main, R.id.rv_hot_tm).indexOf(name), 0);
        return next(main, MallTMDetailActivity.class);
    }

    private static long tmId(String name) {
        synchronized (server) {
            // findFirst().get() throws when no mark has that name.
            return ((Number) server.trademarks().stream().filter(t -> name.equals(t.get("showName"))).findFirst().get().get("id")).longValue();
        }
    }

    private JsonArray page(String path, String... kv) throws Exception {
        // Puts token, page 1 and 50 rows first, then the caller's pairs; with ("name", "") the
        // array is 8 entries long.
        String[] all = Arrays.copyOf(new String[]{"token", token, "page", "1", "rows", "50"}, 6 + kv.length);
        System.arraycopy(kv, 0, all, 6, kv.length);
        return post(path, all).getAsJsonObject("data").getAsJsonArray("page");
    }

    @Test
    public void mallDetailShowsPriceTagsBuyersAndRecordsTheVisit() throws Exception {
        String other = loggedIn("13700000001", "pass1234");
        // Another user's offer is placed first, so the detail has a latest offer to show.
        post("mall/trademark/applyBuy", "token", other, "id", String.valueOf(tmId("鲜语")), "expectPrice", "5000", "month", "1");
        MainActivity main = home();
        MallTMDetailActivity d = detail(main, "鲜语");
        answered();
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_latest_offer).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_already_offer).getVisibility());
        String screen = screen(d);
        // The other user's phone shows masked as 137****0001.
        assertTrue(screen, screen.contains("用户 137****0001 出价 ￥5000") && screen.contains("面议") && screen.contains("我要出价"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.v_hot).getVisibility());
        // Opening the detail is expected to record a visit in the server's record list.
        assertTrue(page("mall/trademark/recordList").toString().contains("鲜语"));

        tap(d, R.id.rll_customer);
        assertTrue(popup().isShowing());
        assertTrue(texts(popup().getContentView()).contains("立即咨询"));
        tap(d, R.id.tv_view_certificate);
        PictureDetailActivity cert = next(d, PictureDetailActivity.class);
        assertTrue(cert.getIntent().getStringExtra("ImageUrl").endsWith("certificate/12345604.png"));
        ByteArrayOutputStream album = new ByteArrayOutputStream(); // the media store's file for the first image inserted
        // Robolectric's content resolver writes the saved image to this stream, so its size proves
        // bytes were written.
        shadowOf(cert.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        // The storage permission is granted first, so saving goes straight to writing the image.
        shadowOf(cert.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(cert, R.id.iv_save_picture);
        waitFor(() -> "图片保存成功,请到相册查找".equals(toast()));
        assertTrue(album.size() > 0);

        MallTMDetailActivity priced = detail(main, "云裳");
        assertTrue(screen(priced).contains("￥1.28万"));
        String rmb = priced.getString(R.string.rmb);
        assertTrue(screen(priced).contains(rmb + 11276) && screen(priced).contains(rmb + 500) && screen(priced).contains(rmb + 1024));
        // A priced mark offers "我要购买" in place of an offer button.
        assertTrue(screen(priced).contains("我要购买") && !screen(priced).contains("查看同名商标"));
    }

    @Test
    public void collectThenFindAndBatchDeleteInTheCollection() throws Exception {
        MainActivity main = home();
        MallTMDetailActivity d = detail(main, "云裳");
        answered();
        assertEquals("收藏", ((TextView) d.findViewById(R.id.tv_add_collection)).getText().toString());
        tap(d, R.id.tv_add_collection);
        waitFor(() -> "已收藏".contentEquals(((TextView) d.findViewById(R.id.tv_add_collection)).getText()));
        // The tap must have reached the server, which now holds exactly one collected mark.
        assertEquals(1, page("mall/trademark/collectionList").size());
        // A second mark is collected through the server directly, so the collection list has two
        // rows.
        post("mall/trademark/addCollection", "token", token, "id", String.valueOf(tmId("鲜语")));
        clickText(main.getWindow().getDecorView(), "精品商标");
        waitFor(() -> !names(main, R.id.rv_results).isEmpty());
        // Outside the collection screen, list rows keep their delete button hidden.
        assertEquals(View.GONE, row(main, R.id.rv_results, 0, R.id.tv_delete).getVisibility());

        clickText(main.getWindow().getDecorView(), "我的");
        tap(main, R.id.all_collect);
        NewTradeMarkCollectionActivity coll = next(main, NewTradeMarkCollectionActivity.class);
        waitFor(() -> sorted(names(coll, R.id.rv_results)).equals(Arrays.asList("云裳", "鲜语")));
        assertEquals(View.VISIBLE, row(coll, R.id.rv_results, 1, R.id.tv_delete).getVisibility());
        tap(coll, R.id.iv_search);
        SearchTradeMarkCollectionActivity find = next(coll, SearchTradeMarkCollectionActivity.class);
        waitFor(() -> names(find, R.id.rv_results).size() == 2);
        ((EditText) find.findViewById(R.id.et_search)).setText("云");
        tap(find, R.id.iv_search);
        waitFor(() -> names(find, R.id.rv_results).equals(Arrays.asList("云裳")));
        assertEquals(View.VISIBLE, row(find, R.id.rv_results, 0, R.id.tv_delete).getVisibility());
        clickRow(find, R.id.rv_results, 0, R.id.tv_delete);
        // Deleting from the search screen also refreshes the collection screen behind it.
        waitFor(() -> names(coll, R.id.rv_results).equals(Arrays.asList("鲜语")));
        assertFalse(page("mall/trademark/collectionList").toString().contains("云裳"));

        View bar = coll.findViewById(R.id.rl_editor);
        tap(bar, R.id.tv_delete);
        // Deleting with nothing selected only toasts.
        assertEquals("请先选择要删除的商标", toast());
        tap(coll, R.id.tv_manage);
        CheckBox all = bar.findViewById(R.id.cb_choice);
        tap(all);
        // Checking select-all also checks each row, and unchecking it clears them before one row
        // is picked by hand.
        assertTrue(all.isChecked() && ((CheckBox) row(coll, R.id.rv_results, 0, R.id.cb_choice)).isChecked());
        tap(all);
        clickRow(coll, R.id.rv_results, 0, R.id.cb_choice);
        tap(bar, R.id.tv_delete);
        // The deletion only happens after the pop-up's confirm.
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> coll.findViewById(R.id.rl_null_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, page("mall/trademark/collectionList").size());
    }

    @Test
    public void offerOnAnUnpricedMarkShowsInMyOffers() throws Exception {
        MainActivity main = home();
        MallTMDetailActivity d = detail(main, "鲜语");
        tap(d, R.id.tv_buy);
        View pop = popup().getContentView();
        pop.findViewById(R.id.tv_submit).performClick();
        // An empty price is rejected with a toast before any request.
        assertEquals("请输入您的出价", toast());
        ((EditText) pop.findViewById(R.id.et_price)).setText("0");
        pop.findViewById(R.id.tv_submit).performClick();
        // A price of 0 is rejected and the pop-up stays open with no offer marked on the detail.
        waitFor(() -> "请输入正确的报价".equals(toast()));
        assertTrue(popup().isShowing());
        assertEquals(View.GONE, d.findViewById(R.id.tv_already_offer).getVisibility());
        ((EditText) pop.findViewById(R.id.et_price)).setText("6000");
        pop.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> !popup().isShowing());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_already_offer).getVisibility());
        // The offer is stored on the server for this user with its price.
        JsonObject mine = page("mall/trademark/buyerList", "name", "").get(0).getAsJsonObject();
        assertEquals("鲜语", mine.get("showName").getAsString());
        assertEquals(6000, mine.get("myExpectPrice").getAsInt());

        clickText(main.getWindow().getDecorView(), "我的");
        tap(main, R.id.all_quote);
        NewBuyerTradeMarkActivity offers = next(main, NewBuyerTradeMarkActivity.class);
        waitFor(() -> names(offers, R.id.rv_results).equals(Arrays.asList("鲜语")));
        assertTrue(screen(offers).contains("￥6000"));
        tap(offers, R.id.iv_search);
        SearchBuyerTradeMarkActivity find = next(offers, SearchBuyerTradeMarkActivity.class);
        // The screen's own first load (all offers) is answered before the search, so it cannot land after it.
        answered();
        search(find, R.id.et_search, "云");
        // A keyword that matches none of the user's offers shows the empty text.
        waitFor(() -> screen(find).contains("暂无相关出价"));
        search(find, R.id.et_search, "鲜");
        waitFor(() -> names(find, R.id.rv_results).equals(Arrays.asList("鲜语")));
    }

    @Test
    public void idleSaleHubShowsTheDealCountAndOpensGuideAndSearch() throws Exception {
        MainActivity main = home();
        tap(main, R.id.all_tm_transfer);
        IdleMarkSaleActivity hub = next(main, IdleMarkSaleActivity.class);
        String count = post("mall/order/orders/getCount", "token", token).getAsJsonObject("data").get("count").getAsString();
        // The deal count shown must equal the server's count.
        waitFor(() -> count.contentEquals(((TextView) hub.findViewById(R.id.tv_order_count)).getText()));
        tap(hub, R.id.rl_sjlc);
        next(hub, TMTransferProcessActivity.class);
        search(hub, R.id.et_search, "");
        // An empty keyword toasts and opens no search.
        assertEquals("搜索内容不能为空", toast());
        search(hub, R.id.et_search, "云裳");
        assertEquals("云裳", next(hub, TMSearchEngineActivity.class).getIntent().getStringExtra("searchContent"));
    }

    @Test
    public void browsingHistoryGroupsTheVisitsByDay() throws Exception {
        MainActivity main = home();
        detail(main, "鲜语");
        answered();
        detail(main, "云裳");
        answered();
        clickText(main.getWindow().getDecorView(), "我的");
        tap(main, R.id.rl_my_browse);
        TMBrowserActivity history = next(main, TMBrowserActivity.class);
        // Two visits give three rows: one date header and two marks.
        waitFor(() -> data(history, R.id.rv_results).size() == 3);
        List<TM> rows = data(history, R.id.rv_results);
        assertTrue(rows.get(0).isHeader);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()), rows.get(0).header);
        // The most recent visit is listed first under the header.
        assertEquals(Arrays.asList("云裳", "鲜语"), Arrays.asList(rows.get(1).getShowName(), rows.get(2).getShowName()));
    }

    @Test
    public void mallFragmentShowsItsBannerAndSearchesWithHistory() throws Exception {
        consented();
        token = loggedIn("13600000001", "pass1234");
        // The fragment is hosted in a plain FragmentActivity, so it runs without the main screen
        // around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TMMallFragment mall = new TMMallFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        // Marks the fragment as visible to the user, which is needed before its banner check
        // below.
        mall.setUserVisibleHint(true);
        ViewPager banner = (ViewPager) ((ViewGroup) host.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // The first banner page is expected to open the good_bid mall list.
        banner.getChildAt(0).performClick();
        assertEquals(1, next(host, MallTMListActivity.class).getIntent().getIntExtra("good_bid", 0));
        tap(host, R.id.arl_search_tm);
        QueryGrateTMActivity grate = next(host, QueryGrateTMActivity.class);
        search(grate, R.id.et_content, "声");
        // The search screen finishes itself once it has opened the result screen.
        assertTrue(grate.isFinishing());
        TMMallSearchActivity result = next(grate, TMMallSearchActivity.class);
        waitFor(() -> names(result, R.id.rv_results).equals(listed(t -> ((String) t.get("showName")).contains("声"))));
        tap(host, R.id.arl_search_tm);
        // The keyword searched from the fragment's own search screen becomes its only history
        // entry.
        assertEquals(Arrays.asList("声"), data(next(host, QueryGrateTMActivity.class), R.id.rv_history));
    }

    @Test
    public void homeEntriesAskALoggedOutUserToLogIn() {
        consented();
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> data(main, R.id.rv_hot_tm).size() > 0);
        clickRow(main, R.id.rv_middle_menu, 0, 0);
        // A one-element array holds the intent because the waitFor lambda can only capture an
        // effectively final variable.
        Intent[] in = new Intent[1];
        waitFor(() -> (in[0] = started(main)) != null);
        // Without a login the menu entry opens the login screen instead of the mall list.
        assertEquals(LoginActivity.class.getName(), in[0].getComponent().getClassName());
    }
}
