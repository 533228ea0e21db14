/*
 * Drives the app's selling screens end to end under Robolectric and checks both what they show and
 * what the base class's in-process server records: entrusts, orders and trademarks. Each test logs
 * in its own phone number through start, so lastOrder and userId can pick that test's records out
 * of the server's shared lists. The helpers chain: detail searches the registry and opens a
 * trademark, saleExamine goes on from there to the listing screen, and certificate and
 * shareCompleted hand that screen the gallery result and the share callback it waits for. The
 * After hook resets the WeChat payment answer that one test turns on.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.EntrustActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderPayCommonActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PayExpectpriceSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QueryTMEntranceActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SellOutBrandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMSaleExamineActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TMSearchEngineActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TradeMarkRegsitActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Entrusted purchase, listing my trademark for sale, trademark registration. */
public class SellJobTest extends JobTestBase {

    /**
     * Tapping entrust on a trademark detail shows a popup reporting success, and the server stores
     * an entrust for mark 12345624. The same mark then appears in the 我的 tab's entrust list, shown
     * with its registration number.
     */
    @Test
    public void entrustedPurchase() throws Exception {
        MainActivity main = start("13900001020");
        TMDetailActivity detail = detail(main, "行者");
        tap(detail, R.id.tv_entrust_buy);
        waitFor(() -> popup() != null && popup().isShowing());
        assertTrue(texts(popup().getContentView()).contains("委托成功"));
        // New entrusts are appended, so the last element is the one this tap created.
        Map<String, Object> e = server.entrusts().get(server.entrusts().size() - 1);
        assertEquals("12345624", e.get("trademarkNo"));

        clickText(main.getWindow().getDecorView(), "我的");
        tap(main, R.id.all_entrust);
        EntrustActivity list = next(main, EntrustActivity.class);
        waitFor(() -> screen(list).contains("行者"));
        assertTrue(screen(list), screen(list).contains("注册号：12345624"));
    }

    @Test
    public void listTrademarkForSale() throws Exception {
        MainActivity main = start("13900001021");
        TMSaleExamineActivity sale = saleExamine(main, "光年");
        // The order already exists once the listing screen is open, before any payment. The map is
        // read again further down without being fetched again, so those later asserts rely on the
        // server updating this same entry.
        Map<String, Object> order = lastOrder("13900001021");
        assertEquals("A10", order.get("orderCode"));
        // Before the user picks anything, the screen shows the 1-month option at ¥500.
        assertTrue(screen(sale), screen(sale).contains("1个月") && screen(sale).contains("支付上架 ¥500"));

        // Both preconditions for submitting are met here: the certificate is uploaded, and opening
        // the agreement page marks the agreement as signed.
        certificate(sale);
        tap(sale, R.id.rl_line_contract);
        next(sale, WebActivity.class);
        assertTrue(screen(sale).contains("已签署"));
        // The share-submit path opens the share dialog instead of paying. By the time the dialog
        // is up, the mark's saleStatus is already 1 and the order amount is 500.
        tap(sale, R.id.tv_share_submit);
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.atv_share_wechat) != null);
        Map<String, Object> tm = trademark("12345625");
        assertEquals(1, ((Number) tm.get("saleStatus")).intValue());
        assertEquals(500.0, ((Number) order.get("amount")).doubleValue(), 0);

        // In the test environment, tapping WeChat only produces the cancel toast. shareCompleted
        // then fires the screen's own listener as a finished share would, which records one share
        // and moves on to the success screen.
        dialog().findViewById(R.id.atv_share_wechat).performClick();
        waitFor(() -> "取消分享".equals(toast()));
        shareCompleted(sale);
        waitFor(() -> shadowOf(sale).peekNextStartedActivity() != null);
        assertTrue(screen(sale).contains("已分享1次"));
        PayExpectpriceSuccessActivity done = next(sale, PayExpectpriceSuccessActivity.class);
        assertTrue(screen(done), screen(done).contains("上架成功"));
        // After one completed share, the same order reads status 5 with fxNum 1.
        assertEquals(5, ((Number) order.get("status")).intValue());
        assertEquals(1, ((Number) order.get("fxNum")).intValue());

        SellOutBrandActivity mine = sellOut(main);
        waitFor(() -> screen(mine).contains("光年"));
        assertTrue(screen(mine), screen(mine).contains("审核中"));
        // Switching the filter to another status hides the mark, and switching back shows it
        // again. This proves the list follows the chosen filter.
        filter(mine, "上架中");
        waitFor(() -> !screen(mine).contains("光年"));
        filter(mine, "审核中");
        waitFor(() -> screen(mine).contains("光年"));
    }

    /**
     * Selecting the second meal and class 03 sets the price to ￥800. Submitting creates an A2
     * order with groupType "03" and opens the pay screen, which shows that class, the price and
     * the order id.
     */
    @Test
    public void trademarkRegistration() throws Exception {
        MainActivity main = start("13900001023");
        tap(main, R.id.all_tm_regist);
        TradeMarkRegsitActivity reg = next(main, TradeMarkRegsitActivity.class);
        RecyclerView meals = reg.findViewById(R.id.rv_meal);
        RecyclerView types = reg.findViewById(R.id.rv_trade_mark_type);
        // Both lists load asynchronously, and the clicks below depend on their rows being present.
        waitFor(() -> meals.getChildCount() == 3 && find(types, "第03类 日化用品") != null);
        // The meal is chosen by position, so this assumes the server returns its three meals in a
        // fixed order.
        meals.getChildAt(1).performClick();
        row(types, "第03类 日化用品").performClick();
        TextView price = reg.findViewById(R.id.tv_price);
        waitFor(() -> "￥800".contentEquals(price.getText()));

        tap(reg, R.id.tv_submit);
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        OrderPayCommonActivity pay = next(reg, OrderPayCommonActivity.class);
        Map<String, Object> order = lastOrder("13900001023");
        assertEquals("A2", order.get("orderCode"));
        assertEquals("03", order.get("groupType"));
        waitFor(() -> screen(pay).contains("担保注册 第03类 日化用品"));
        assertTrue(screen(pay), screen(pay).contains("¥800") && screen(pay).contains((String) order.get("orderid")));
    }

    /**
     * The entrust list starts empty. After one entrust, a second tap on the same mark is refused
     * with a toast and no new popup appears.
     */
    @Test
    public void entrustListEmptyThenOnePerTrademark() throws Exception {
        MainActivity main = start("13900001024");
        clickText(main.getWindow().getDecorView(), "我的");
        tap(main, R.id.all_entrust);
        EntrustActivity empty = next(main, EntrustActivity.class);
        waitFor(() -> screen(empty).contains("暂无委托"));

        TMDetailActivity detail = detail(main, "行者");
        tap(detail, R.id.tv_entrust_buy);
        waitFor(() -> popup() != null && popup().isShowing());
        // The popup is dismissed first, so the assertFalse below proves the second tap did not
        // reopen it.
        popup().getContentView().findViewById(R.id.tv_known).performClick();
        tap(detail, R.id.tv_entrust_buy);
        waitFor(() -> "您已委托购买该商标".equals(toast()));
        assertFalse(popup().isShowing());
        // The count filters on both the mark and this user's id, because other tests also entrust
        // mark 12345624.
        assertEquals(1, server.entrusts().stream().filter(e -> "12345624".equals(e.get("trademarkNo"))
                && ((Number) e.get("consumerId")).longValue() == userId("13900001024")).count());
    }

    /**
     * Checks the order of the checks: without a certificate, submitting gives the certificate
     * toast; without the agreement, it gives the agreement toast. It also checks that picking 6
     * months gives ¥500 and 3 months gives ¥1300, and that the pay channel follows the checkbox.
     */
    @Test
    public void listingChecksAndPayChoice() throws Exception {
        MainActivity main = start("13900001022");
        TMSaleExamineActivity sale = saleExamine(main, "行者");
        tap(sale, R.id.tv_pay_submit);
        assertEquals("请上传商标注册证", toast());
        RecyclerView prices = sale.findViewById(R.id.rv_expect_price);
        row(prices, "6个月").performClick();
        assertTrue(screen(sale).contains("支付上架 ¥500"));
        row(prices, "3个月").performClick();
        assertTrue(screen(sale).contains("支付上架 ¥1300"));
        certificate(sale);
        tap(sale, R.id.tv_pay_submit);
        assertEquals("请先阅读并同意《商标委托销售协议》", toast());
        tap(sale, R.id.rl_line_contract);
        next(sale, WebActivity.class);

        // With nothing else chosen, payment goes through alipay, which reports a cancel here. The
        // order still exists with the last picked price, 1300.
        tap(sale, R.id.tv_pay_submit);
        waitFor(() -> "支付取消".equals(toast()));
        Map<String, Object> order = lastOrder("13900001022");
        assertEquals(1300.0, ((Number) order.get("amount")).doubleValue(), 0);
        assertEquals("alipay", order.get("channel"));

        tap(sale, R.id.rl_wx_pay);
        assertTrue(((CheckBox) sale.findViewById(R.id.cb_wx_pay)).isChecked());
        // Makes WeChat pay report success. unpaid switches it back after the test.
        WXAPIFactory.answerPaidForTest(true);
        tap(sale, R.id.tv_pay_submit);
        waitFor(() -> shadowOf(sale).peekNextStartedActivity() != null);
        assertTrue(server.markOrderPaid((String) order.get("orderid")));
        PayExpectpriceSuccessActivity done = next(sale, PayExpectpriceSuccessActivity.class);
        // A paid listing that has not been shared shows payment success but not listing success.
        assertTrue(screen(done), screen(done).contains("支付成功") && !screen(done).contains("上架成功"));
        // The order read earlier now reports wx, so retrying with another method updates that
        // entry.
        assertEquals("wx", order.get("channel"));
    }

    @Test
    public void listingAMarkAnotherUserListedFails() throws Exception {
        String other = loggedIn("13900001025", "abc12345");
        // Another account lists mark 12345628 straight through the API, so this user's attempt
        // finds the mark already listed by someone else.
        post("orders/createOrder", "token", other, "ordertype", "A10", "group_type", "44", "number", "12345628", "expect_price", "9000");
        MainActivity main = start("13900001026");
        TMDetailActivity detail = detail(main, "美丽园");
        tap(detail, R.id.tv_up_sell);
        waitFor(() -> "该商标已由他人上架".equals(toast()));
        // The refusal must also keep the listing screen from opening.
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());
    }

    /**
     * Submitting checks the meal before the class, and each missing choice gives its own toast.
     * The price stays at its placeholder, and no order is ever created for this user.
     */
    @Test
    public void registrationNeedsMealAndClass() throws Exception {
        MainActivity main = start("13900001027");
        tap(main, R.id.all_tm_regist);
        TradeMarkRegsitActivity reg = next(main, TradeMarkRegsitActivity.class);
        RecyclerView meals = reg.findViewById(R.id.rv_meal);
        waitFor(() -> meals.getChildCount() == 3);
        tap(reg, R.id.tv_submit);
        assertEquals("请选择注册套餐", toast());
        meals.getChildAt(0).performClick();
        tap(reg, R.id.tv_submit);
        assertEquals("请选择商标类别", toast());
        // Lets pending work run, so a late price update would show up before the check.
        settle(300);
        assertEquals("￥-", ((TextView) reg.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(null, lastOrder("13900001027"));
    }

    // ---------------------------------------------------------------- helpers

    @After
    public void unpaid() {
        WXAPIFactory.answerPaidForTest(false);
    }

    private static long userId(String phone) {
        // Linear scan by login name; returns -1 when no user has that phone.
        for (Map<String, Object> u : server.users()) if (phone.equals(u.get("consumername"))) return ((Number) u.get("id")).longValue();
        return -1;
    }

    /** The list row (a child of the RecyclerView) that shows the text. */
    private static View row(RecyclerView rv, String text) {
        // find may return a view nested inside a row. Walking up the parents until the direct
        // child of rv lands on the row that owns the click listener. It yields null when find
        // does.
        View v = find(rv, text);
        while (v != null && v.getParent() != rv) v = (View) v.getParent();
        return v;
    }

    private static Map<String, Object> trademark(String no) {
        // Returns the first trademark with that number, or null.
        for (Map<String, Object> t : server.trademarks()) if (no.equals(t.get("trademarkNo"))) return t;
        return null;
    }

    private static Map<String, Object> lastOrder(String phone) {
        // last is overwritten on every match, so this returns the order appended last for that
        // phone, or null when there is none. registrationNeedsMealAndClass relies on that null.
        Map<String, Object> last = null;
        for (Map<String, Object> o : server.orders()) if (phone.equals(o.get("consumername"))) last = o;
        return last;
    }

    /** From the registry detail of a mark not on sale, 立即上架 opens the listing screen with its price list. */
    private TMSaleExamineActivity saleExamine(MainActivity main, String name) {
        TMDetailActivity detail = detail(main, name);
        tap(detail, R.id.tv_up_sell);
        // Waits until the launch intent exists, because next needs a started activity to take.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TMSaleExamineActivity sale = next(detail, TMSaleExamineActivity.class);
        // The ¥ label only appears once the price list has loaded.
        waitFor(() -> screen(sale).contains("支付上架 ¥"));
        return sale;
    }

    /** Picks the registration certificate from the gallery. */
    private static void certificate(TMSaleExamineActivity sale) throws Exception {
        tap(sale, R.id.iv_img);
        popup().getContentView().findViewById(R.id.tv_album).performClick();
        // The file sits in the app's cache so Uri.fromFile points at something real. receiveResult
        // then delivers it as if the gallery had returned it.
        File png = new File(sale.getCacheDir(), "cert.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // getNextStartedActivity consumes the pick intent, so later peek checks on sale see only
        // new launches.
        Intent pick = shadowOf(sale).getNextStartedActivity();
        shadowOf(sale).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(screen(sale).contains("商标注册证（已上传，点击更换）"));
    }

    /** What the share service reports once the user has shared: the screen's own listener hears it. */
    private static void shareCompleted(TMSaleExamineActivity sale) throws Exception {
        // Reads the screen's private shareHelper and then its platformActionListener through
        // reflection. It calls onComplete with the Wechat platform and ACTION_SHARE, as the share
        // SDK would after a real share. Renaming either field breaks this.
        Field f = TMSaleExamineActivity.class.getDeclaredField("shareHelper");
        f.setAccessible(true);
        Object helper = f.get(sale);
        Field l = ShareHelper.class.getDeclaredField("platformActionListener");
        l.setAccessible(true);
        ((PlatformActionListener) l.get(helper)).onComplete(ShareSDK.getPlatform("Wechat"), Platform.ACTION_SHARE, new HashMap<>());
    }

    private SellOutBrandActivity sellOut(MainActivity main) {
        clickText(main.getWindow().getDecorView(), "我的");
        tap(main, R.id.all_sellout);
        return next(main, SellOutBrandActivity.class);
    }

    private static void filter(SellOutBrandActivity list, String status) {
        // The status filter lives in a popup whose list fills asynchronously, so the row is
        // clicked only after it appears.
        tap(list, R.id.ll_select_type);
        RecyclerView rv = popup().getContentView().findViewById(R.id.rv_class_filter);
        waitFor(() -> find(rv, status) != null);
        row(rv, status).performClick();
    }

    private MainActivity start(String phone) throws Exception {
        // Logs in and records consent before MainActivity launches, so the home screen starts in
        // that state.
        loggedIn(phone, "abc12345");
        consented();
        return launch(MainActivity.class);
    }

    /** Searches the registry by name from the home page and opens the first result. */
    private TMDetailActivity detail(MainActivity main, String name) {
        main.findViewById(R.id.arl_search_tm).performClick();
        QueryTMEntranceActivity entrance = next(main, QueryTMEntranceActivity.class);
        // Switches the entrance to trademark search before entering the name.
        tap(entrance, R.id.rl_trademark);
        ((EditText) entrance.findViewById(R.id.et_search)).setText(name);
        tap(entrance, R.id.tv_search);
        TMSearchEngineActivity results = next(entrance, TMSearchEngineActivity.class);
        RecyclerView rv = results.findViewById(R.id.rv_results);
        waitFor(() -> rv.getChildCount() > 0);
        // Takes the first result, so the name must bring its mark up first.
        rv.getChildAt(0).performClick();
        TMDetailActivity detail = next(results, TMDetailActivity.class);
        // The bottom action bar becomes visible once the detail has loaded, and only then are
        // buttons like entrust and up-sell tapped.
        waitFor(() -> detail.findViewById(R.id.ll_bottom_layout).getVisibility() == View.VISIBLE);
        return detail;
    }
}
