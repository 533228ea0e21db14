/*
 * Drives the order screens end to end against the test `server`. It covers buying a mall trademark
 * and paying online or by offline transfer, and paying service orders from the order list. It also
 * covers status filters, paging, cancelling, the disclosure mail, and which screen each row opens.
 * Each test logs in and creates orders, either through the purchase UI (`buy`) or by posting
 * straight to the server (`mallOrder`, `serviceOrder`). It then compares what the screens show
 * with the order maps the server recorded. Every read of the server's lists holds the server's
 * lock, and `unpaid` resets both payment answers after each test so a test that turned one on
 * cannot affect the next.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProChild;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProTMInListList;
import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.GeneratingPriceDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MOrderInfoMallTMActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MOrderPayTMMallActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallTMDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallTMListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderFlowPictureActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderInfoCommonActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderInfoProActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderInfoProInActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderPayCommonActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PaySuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WaitPayActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Buy a mall trademark, pay a service order, my orders. */
@Config(qualifiers = "h1600dp")
public class OrderJobTest extends JobTestBase {
    /**
     * Password that `loggedIn` is given for every phone number used in this class.
     */
    static final String PWD = "abc12345";

    /**
     * Runs after every test: lets pending work run through `idle`, then sets both Alipay and
     * WeChat back to answering not paid.
     */
    @After
    public void unpaid() {
        idle(10);
        PayTask.answerPaidForTest(false);
        WXAPIFactory.answerPaidForTest(false);
    }

    /**
     * Buys through the UI, checks the server stored a mall order of type M0 and the pay screen's
     * figures, then pays with Alipay answering paid and follows success to the order detail and
     * the list row.
     */
    @Test
    public void buyMallTrademark() throws Exception {
        MOrderPayTMMallActivity pay = buy("13900000001", "云裳");
        // Read before paying; `lastOrder` picks the newest order whose consumer name is this
        // phone.
        String no = (String) lastOrder("13900000001").get("orderid");
        assertEquals("M0", lastOrder("13900000001").get("orderCode"));
        assertTrue(screen(pay), screen(pay).contains("12345601") && screen(pay).contains("12800") && screen(pay).contains("可抵用20元"));

        // Only this switch makes the confirm tap reach `PaySuccessActivity`; otherwise the payment
        // ends in the cancelled toast.
        PayTask.answerPaidForTest(true);
        tap(pay.findViewById(R.id.tv_confirm_pay));
        PaySuccessActivity success = nextWhen(pay, PaySuccessActivity.class);
        // The detail screen and the list read status from the server, so the order is marked paid
        // there; the assert requires the server to report that it did so.
        assertTrue(server.markOrderPaid(no));
        tap(success.findViewById(R.id.tv_go_order));
        MOrderInfoMallTMActivity info = nextWhen(success, MOrderInfoMallTMActivity.class);
        waitFor(() -> screen(info).contains("已支付") && screen(info).contains("支付宝"));

        MyOrderListActivity list = myOrders();
        waitFor(() -> row(list, no) != null);
        assertTrue(texts(row(list, no)).contains("已支付"));
    }

    /**
     * With payment answering not paid, each confirm ends in the "支付取消" toast and leaves the
     * confirm button enabled. The server must log one Alipay try without a red packet and one
     * WeChat try with 20, while the order keeps status 3 and the list still shows "待支付".
     */
    @Test
    public void cancelledOnlinePaymentLeavesOrderUnpaid() throws Exception {
        MOrderPayTMMallActivity pay = buy("13900000002", "聚客来");
        String no = (String) lastOrder("13900000002").get("orderid");
        tap(pay.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> "支付取消".equals(toast()));
        assertTrue(pay.findViewById(R.id.tv_confirm_pay).isEnabled());

        // Clears the first toast so the next wait only passes on a toast from the second attempt.
        ShadowToast.reset();
        tap(pay.findViewById(R.id.rl_wx_pay));
        // Ticking the red packet changes the amount shown and makes the next try carry packet 20.
        tap(pay.findViewById(R.id.cb_red_package));
        assertTrue(screen(pay), screen(pay).contains("47980"));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> "支付取消".equals(toast()));
        assertTrue(pay.findViewById(R.id.tv_confirm_pay).isEnabled());
        // Keeps only this order's attempts, in the order the server logged them, as
        // "channel:packetNum" strings.
        synchronized (server) {
            Object[] tries = server.payments().stream().filter(p -> no.equals(p.get("orderNo"))).map(p -> p.get("channel") + ":" + p.get("packetNum")).toArray();
            assertArrayEquals(new Object[]{"alipay:0", "wx:20"}, tries);
        }
        assertEquals(3L, ((Number) lastOrder("13900000002").get("status")).longValue());
        MyOrderListActivity list = myOrders();
        waitFor(() -> row(list, no) != null);
        assertTrue(texts(row(list, no)).contains("待支付"));
    }

    /**
     * A failed WeChat attempt first, then offline transfer: copying the account details shows a
     * toast and a popup that contains the order number. Confirming then opens `WaitPayActivity`,
     * and the server's newest offline payment must be for this order with amount 26000.0.
     */
    @Test
    public void offlineTransferWaitsForPayment() throws Exception {
        MOrderPayTMMallActivity pay = buy("13900000003", "味道坊");
        String no = (String) lastOrder("13900000003").get("orderid");
        tap(pay.findViewById(R.id.rl_wx_pay));
        tap(pay.findViewById(R.id.cb_red_package));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> "支付取消".equals(toast()));
        tap(pay.findViewById(R.id.rl_under_line_pay));
        tap(pay.findViewById(R.id.tv_copy_opening_information));
        assertEquals("已复制开户信息至剪切板", toast());
        assertTrue(texts(popup().getContentView()).contains(no));
        // The popup must be dismissed before the confirm button under it can be tapped.
        tap(popup().getContentView().findViewById(R.id.tv_known));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        WaitPayActivity wait = nextWhen(pay, WaitPayActivity.class);
        assertTrue(screen(wait).contains("订单号：" + no) && screen(wait).contains("订单类型：商标商城订单"));
        synchronized (server) {
            // Takes the newest offline record, so earlier tests' records do not interfere.
            Map<String, Object> offline = server.offlinePayments().get(server.offlinePayments().size() - 1);
            assertEquals(no, offline.get("orderNo"));
            assertEquals(26000.0, ((Number) offline.get("amount")).doubleValue(), 0);
        }
    }

    /**
     * Creates three service orders by direct posts and pays each from the service tab in a
     * different way. The first is cancelled online, the second is paid by offline transfer and the
     * third is paid by WeChat.
     */
    @Test
    public void payServiceOrder() throws Exception {
        String token = loggedIn("13900000011", PWD);
        String cancelled = serviceOrder(token), offline = serviceOrder(token), paid = serviceOrder(token);
        consented();
        MyOrderListActivity list = myOrders();
        // Switches the list to service orders; the list opens on the mall tab, where service
        // orders do not appear.
        tap(list.findViewById(R.id.rl_bus_order));

        OrderPayCommonActivity pay = payFromList(list, cancelled);
        tap(pay.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> "支付取消".equals(toast()));
        assertTrue(pay.findViewById(R.id.tv_confirm_pay).isEnabled());

        pay = payFromList(list, offline);
        tap(pay.findViewById(R.id.rl_under_line_pay));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        WaitPayActivity wait = nextWhen(pay, WaitPayActivity.class);
        assertTrue(screen(wait).contains("订单号：" + offline) && screen(wait).contains("订单类型：服务订单"));

        // Set only now, so the two earlier attempts still answered not paid.
        WXAPIFactory.answerPaidForTest(true);
        pay = payFromList(list, paid);
        tap(pay.findViewById(R.id.rl_wx_pay));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        PaySuccessActivity success = nextWhen(pay, PaySuccessActivity.class);
        assertTrue(server.markOrderPaid(paid));
        tap(success.findViewById(R.id.tv_go_order));
        OrderInfoCommonActivity info = nextWhen(success, OrderInfoCommonActivity.class);
        waitFor(() -> screen(info).contains("已支付") && screen(info).contains("微信"));
        // The cancelled attempt leaves status 3 on the server, and the transfer is recorded with
        // channel "offline".
        assertEquals(3L, ((Number) order(cancelled).get("status")).longValue());
        assertEquals("offline", order(offline).get("channel"));
    }

    /**
     * Mall orders show by default, and service orders only after switching tabs. The status popup
     * then narrows either tab to unpaid or paid orders, and "全部" shows both again.
     */
    @Test
    public void tabsAndStatusFilterListWhatTheServerHolds() throws Exception {
        String token = loggedIn("13900000021", PWD);
        String mallUnpaid = mallOrder(token, 2), mallPaid = mallOrder(token, 15), unpaid = serviceOrder(token), paid = serviceOrder(token);
        // Paid on the server before the list opens, so the first load already shows both states.
        server.markOrderPaid(mallPaid);
        server.markOrderPaid(paid);
        consented();
        MyOrderListActivity list = myOrders();
        waitFor(() -> row(list, mallUnpaid) != null && row(list, mallPaid) != null);
        assertTrue(row(list, unpaid) == null);

        filter(list, "未支付");
        waitFor(() -> row(list, mallPaid) == null);
        assertTrue(row(list, mallUnpaid) != null);
        tap(list.findViewById(R.id.rl_bus_order));
        waitFor(() -> row(list, unpaid) != null);
        assertTrue(row(list, paid) == null && row(list, mallUnpaid) == null);
        filter(list, "已支付");
        waitFor(() -> row(list, paid) != null && row(list, unpaid) == null);
        filter(list, "全部");
        waitFor(() -> row(list, paid) != null && row(list, unpaid) != null);
    }

    /**
     * With 11 orders the first load shows 10 rows. One `autoLoadMore` fetches the 11th, and once
     * the layout is idle again a second call returns false.
     */
    @Test
    public void listLoadsTenOrdersAPage() throws Exception {
        String token = loggedIn("13900000071", PWD);
        for (int i = 0; i < 11; i++) serviceOrder(token);
        consented();
        MyOrderListActivity list = myOrders();
        tap(list.findViewById(R.id.rl_bus_order));
        RecyclerView rv = list.findViewById(R.id.rv_results);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rv.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());
    }

    /**
     * Cancels one unpaid mall order and one unpaid service order through each row's cancel button
     * and confirm popup. Each row must leave the list and the server must set statusName to "已取消".
     */
    @Test
    public void cancelUnpaidOrders() throws Exception {
        String token = loggedIn("13900000031", PWD);
        String mall = mallOrder(token, 7), service = serviceOrder(token);
        consented();
        MyOrderListActivity list = myOrders();
        waitFor(() -> row(list, mall) != null);
        tap(row(list, mall).findViewById(R.id.tv_cancel_order));
        tap(popup().getContentView().findViewById(R.id.tv_confirm));
        waitFor(() -> row(list, mall) == null);
        assertEquals("订单已取消", toast());
        assertEquals("已取消", order(mall).get("statusName"));

        tap(list.findViewById(R.id.rl_bus_order));
        waitFor(() -> row(list, service) != null);
        tap(row(list, service).findViewById(R.id.tv_cancel_order));
        tap(popup().getContentView().findViewById(R.id.tv_confirm));
        waitFor(() -> row(list, service) == null);
        assertEquals("已取消", order(service).get("statusName"));
    }

    /**
     * On a paid row the view `tv_cancel_order` opens the disclosure mail popup instead. An empty
     * or malformed address only gives its error toast. The valid one gives the success toast, and
     * the server holds exactly one mail, for this order.
     */
    @Test
    public void disclosureMailOfPaidOrder() throws Exception {
        String token = loggedIn("13900000041", PWD);
        String no = mallOrder(token, 8);
        server.markOrderPaid(no);
        consented();
        MyOrderListActivity list = myOrders();
        waitFor(() -> row(list, no) != null);
        assertEquals("邮箱不能为空", sendMail(list, no, ""));
        assertEquals("邮箱格式不正确", sendMail(list, no, "me.example.com"));
        assertEquals("披露信息已发送至me@example.com", sendMail(list, no, "me@example.com"));
        synchronized (server) {
            assertEquals(1, server.disclosureMails().size());
            assertEquals(no, server.disclosureMails().get(0).get("orderNo"));
        }
    }

    /**
     * An unpaid mall row opens the pay screen and a paid one opens the mall order detail with its
     * step list. Tapping the paid step's picture passes exactly one image URL to
     * `OrderFlowPictureActivity`. A paid service row opens `OrderInfoCommonActivity`.
     */
    @Test
    public void rowsRouteByStatusAndDetailShowsStepPictures() throws Exception {
        String token = loggedIn("13900000051", PWD);
        String unpaid = mallOrder(token, 9), paid = mallOrder(token, 5), service = serviceOrder(token);
        server.markOrderPaid(paid);
        server.markOrderPaid(service);
        consented();
        MyOrderListActivity list = myOrders();
        waitFor(() -> row(list, paid) != null && row(list, unpaid) != null);
        tap(row(list, unpaid).findViewById(R.id.rl_order_layout));
        next(list, MOrderPayTMMallActivity.class);

        tap(row(list, paid).findViewById(R.id.rl_order_layout));
        MOrderInfoMallTMActivity info = next(list, MOrderInfoMallTMActivity.class);
        waitFor(() -> row(info, "订单已支付") != null);
        assertTrue(screen(info).contains("订单已创建") && screen(info).contains("已支付"));
        tap(row(info, "订单已支付").findViewById(R.id.riv_img));
        OrderFlowPictureActivity pics = next(info, OrderFlowPictureActivity.class);
        ArrayList<String> images = pics.getIntent().getStringArrayListExtra("Image");
        assertEquals(1, images.size());
        // The URL must be the image host followed by an upload path and a word-character file name
        // ending in `.png`.
        assertTrue(images.get(0), images.get(0).matches("https://img03.service.example/uploads/upload/\\w+\\.png"));
        assertEquals(1, ((ViewPager) pics.findViewById(R.id.view_pager)).getAdapter().getCount());

        tap(list.findViewById(R.id.rl_bus_order));
        waitFor(() -> row(list, service) != null);
        tap(row(list, service).findViewById(R.id.rl_order_layout));
        OrderInfoCommonActivity common = next(list, OrderInfoCommonActivity.class);
        waitFor(() -> screen(common).contains("已支付") && screen(common).contains(service));
    }

    /**
     * Builds screens straight from the intents other screens would send, with no navigation. These
     * are the price detail for a service order, the process list from JSON steps, the picture
     * viewer with two images, and the process tabs opened at position 1.
     */
    @Test
    public void screensStartedByTheirIntents() throws Exception {
        String token = loggedIn("13900000061", PWD);
        String no = serviceOrder(token);
        consented();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneratingPriceDetailActivity.class)
                .putExtra("OrderNumber", no).putExtra("order_source", "mine");
        GeneratingPriceDetailActivity generating = Robolectric.buildActivity(GeneratingPriceDetailActivity.class, intent).setup().get();
        waitFor(() -> screen(generating).contains(no));
        assertTrue(screen(generating).contains((String) order(no).get("body")));

        // The first step has no image and the second has `p/a.png`, so only the second step's
        // picture is tapped.
        String steps = "[{\"id\":1,\"create_at\":1700000000,\"status_name\":\"已受理\",\"img_url\":\"\"},"
                + "{\"id\":2,\"create_at\":1700086400,\"status_name\":\"已提交\",\"img_url\":\"p/a.png\"}]";
        ArrayList<?> process = new Gson().fromJson(steps, new TypeToken<ArrayList<OrderProChild>>() {
        }.getType());
        OrderInfoProActivity pro = Robolectric.buildActivity(OrderInfoProActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderInfoProActivity.class).putExtra("type", "商标转让").putExtra("order_process", process)).setup().get();
        // Gives the screen time to bind the step list before its text is read.
        idle(100);
        assertTrue(screen(pro).contains("商标转让") && screen(pro).contains("已受理"));
        tap(row(pro, "已提交").findViewById(R.id.riv_img));
        OrderFlowPictureActivity pics = next(pro, OrderFlowPictureActivity.class);
        assertTrue(pics.getIntent().getStringArrayListExtra("Image").get(0).endsWith("p/a.png"));

        OrderFlowPictureActivity flow = Robolectric.buildActivity(OrderFlowPictureActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderFlowPictureActivity.class).putStringArrayListExtra("Image", new ArrayList<>(Arrays.asList("p/a.png", "p/b.png")))).setup().get();
        tap(flow, R.id.iv_share);
        // The shared link follows the page on screen: first `p/a.png`, then `p/b.png` once the
        // pager has moved one page width.
        assertTrue(sharedUrl(flow).contains("imageSrc=p/a.png&"));
        ViewPager pages = flow.findViewById(R.id.view_pager);
        pages.beginFakeDrag(); // the user swipes on to the second picture
        pages.fakeDragBy(-pages.getWidth());
        pages.endFakeDrag();
        tap(flow, R.id.iv_share);
        assertTrue(sharedUrl(flow).contains("imageSrc=p/b.png&"));

        // Two process types, the second with an empty step list; `currPos` 1 must open the pager
        // on that second type.
        ArrayList<?> types = new Gson().fromJson("[{\"type_name\":\"商标转让\",\"processList\":" + steps + "},{\"type_name\":\"商标变更\",\"processList\":[]}]",
                new TypeToken<ArrayList<OrderProTMInListList>>() {
                }.getType());
        OrderInfoProInActivity in = Robolectric.buildActivity(OrderInfoProInActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderInfoProInActivity.class).putExtra("order_process", (Serializable) types).putExtra("currPos", 1)).setup().get();
        idle(100);
        ViewPager pager = in.findViewById(R.id.vp_container);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(screen(in).contains("商标变更"));
    }

    // ---------------------------------------------------------------- helpers

    /** The link that the screen's share sheet shares. */
    private static String sharedUrl(OrderFlowPictureActivity flow) throws Exception {
        // Reads the private `shareHelper` of the screen and then its private `url` by reflection,
        // so renaming either field breaks this helper.
        Field helper = OrderFlowPictureActivity.class.getDeclaredField("shareHelper");
        helper.setAccessible(true);
        Field url = ShareHelper.class.getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(helper.get(flow));
    }

    /**
     * Logs in, then goes from the home hot list to the named trademark's detail, buys it and
     * confirms the popup. It waits for "可抵用", so red packet data has loaded before tests read the
     * pay screen.
     */
    private MOrderPayTMMallActivity buy(String phone, String name) throws Exception {
        loggedIn(phone, PWD);
        consented();
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.atv_hot_more));
        MallTMListActivity list = next(main, MallTMListActivity.class);
        waitFor(() -> row(list, name) != null);
        tap(row(list, name));
        MallTMDetailActivity detail = next(list, MallTMDetailActivity.class);
        tap(detail.findViewById(R.id.tv_buy));
        tap(popup().getContentView().findViewById(R.id.tv_confirm));
        MOrderPayTMMallActivity pay = nextWhen(detail, MOrderPayTMMallActivity.class);
        waitFor(() -> screen(pay).contains("可抵用"));
        return pay;
    }

    /**
     * Waits for the row, opens its pay screen and waits for the red packet text. It then clears
     * toasts so waits in the caller only match toasts raised after this point.
     */
    private OrderPayCommonActivity payFromList(MyOrderListActivity list, String no) {
        waitFor(() -> row(list, no) != null);
        tap(row(list, no).findViewById(R.id.tv_pay));
        OrderPayCommonActivity pay = next(list, OrderPayCommonActivity.class);
        waitFor(() -> screen(pay).contains("可抵用"));
        ShadowToast.reset();
        return pay;
    }

    /**
     * Clears toasts first so the wait returns this send's message and not an earlier one; it
     * returns the first toast that appears.
     */
    private static String sendMail(MyOrderListActivity list, String no, String mail) {
        ShadowToast.reset();
        tap(row(list, no).findViewById(R.id.tv_cancel_order));
        ((EditText) popup().getContentView().findViewById(R.id.et_email)).setText(mail);
        tap(popup().getContentView().findViewById(R.id.tv_send));
        waitFor(() -> toast() != null);
        return toast();
    }

    /**
     * Opens the pay-status popup and taps the row whose text is `status`.
     */
    private static void filter(MyOrderListActivity list, String status) {
        tap(list.findViewById(R.id.rl_pay_status));
        tap(row(popup().getContentView(), status));
    }

    /**
     * Launches a fresh `MainActivity` each call and opens the order list from it.
     */
    static MyOrderListActivity myOrders() {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.rl_my_order));
        return next(main, MyOrderListActivity.class);
    }

    /**
     * Creates an M0 mall order for trademark id `tmId` by a direct post; the response's `data`
     * string is the order number.
     */
    static String mallOrder(String token, int tmId) throws Exception {
        return post("mall/order/orders/createOrder", "token", token, "mall_trademark_id", String.valueOf(tmId), "ordertype", "M0")
                .get("data").getAsString();
    }

    /**
     * Creates an A1 service order by a direct post and returns its order number from `data`.
     */
    static String serviceOrder(String token) throws Exception {
        return post("order/createOrder", "token", token, "ordertype", "A1", "dict_buz_id", "25").get("data").getAsString();
    }

    /**
     * Returns the first server order whose `orderid` equals `no`, or null when none does.
     */
    static Map<String, Object> order(String no) {
        synchronized (server) {
            return server.orders().stream().filter(o -> no.equals(o.get("orderid"))).findFirst().orElse(null);
        }
    }

    /**
     * Walks the list from its end, so the newest order of that consumer wins; returns null when
     * the phone has none.
     */
    private static Map<String, Object> lastOrder(String phone) {
        synchronized (server) {
            for (int i = server.orders().size() - 1; i >= 0; i--)
                if (phone.equals(server.orders().get(i).get("consumername"))) return server.orders().get(i);
        }
        return null;
    }
}
