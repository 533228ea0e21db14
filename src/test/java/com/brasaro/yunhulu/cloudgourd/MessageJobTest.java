/*
 * Tests the message centre, the message lists and message routing, comparing the screens with the
 * server's in-memory messages. Each test sets uid to its user's server id before calling count or
 * addMessage, and those helpers read or add only that user's messages. center builds a fresh user,
 * waits until the bell shows as lit and two system messages are counted, and returns the opened
 * centre. The routing checks read the intent a tapped row started, without starting it.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasaro.yunhulu.cloudgourd.ui.activity.MOrderInfoMallTMActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemMessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The bell, the message centre's counts, message lists (read, delete one, delete all), clear unread, routing by type. */
public class MessageJobTest extends JobTestBase {
    /**
     * Holds the id of the current test's user. Each test gets a new instance, and uid must be set
     * before count or addMessage is used.
     */
    private long uid;

    @Test
    public void messages() throws Exception {
        MessageCenterActivity center = center("13900000031");
        assertEquals("您有1条未读消息", text(center, R.id.tv_tm_content));
        assertEquals("暂无订单进度消息", text(center, R.id.tv_order_schedule));

        tap(center, R.id.rl_system_message);
        SystemMessageActivity sys = next(center, SystemMessageActivity.class);
        RecyclerView rv = sys.findViewById(R.id.rv_results);
        // The new user starts with two messages here, and the check waits for both to load.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(screen(sys).contains("欢迎使用") && screen(sys).contains("安全提示"));
        // Once the list is shown, none of the user's type-4 messages is unread on the server.
        assertEquals(0, count(4, true));

        // The delete button is clicked directly, and the wait then covers both the toast and the
        // list losing a row.
        row(rv, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功".equals(toast()) && rv.getAdapter().getItemCount() == 1);
        assertEquals(1, count(4, false));

        tap(sys, R.id.atv_end_btn);
        waitFor(() -> sys.findViewById(R.id.rl_null_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无消息记录", text(sys, R.id.tv_null));
        // Deleting all removes every type-4 message but leaves the user's type-12 message
        // untouched.
        assertEquals(0, count(4, false));
        assertEquals(1, count(12, false));
    }

    @Test
    public void clearUnreadZeroesTheCounts() throws Exception {
        MessageCenterActivity center = center("13900000032");
        tap(center, R.id.atv_end_btn);
        waitFor(() -> center.findViewById(R.id.tv_system_message_count).getVisibility() == View.GONE);
        assertEquals("暂无新的系统消息", text(center, R.id.tv_system_message_content));
        assertEquals("暂无商标上新消息", text(center, R.id.tv_tm_content));
        // Clearing unread marks the messages of all three types read on the server, not just on
        // screen.
        assertEquals(0, count(4, true) + count(12, true) + count(15, true));
    }

    @Test
    public void tappingAMessageRoutesByItsType() throws Exception {
        consented();
        String token = loggedIn("13900000033", "pass1234");
        uid = uid("13900000033");
        // The order is created directly for a trademark that forSale finds with a positive price.
        String orderId = post("mall/order/orders/createOrder", "token", token, "mall_trademark_id", forSale(),
                "ordertype", "M0").get("data").getAsString();
        assertTrue(server.markOrderPaid(orderId));
        MainActivity main = launch(MainActivity.class);
        MessageCenterActivity center = openCenter(main);

        tap(center, R.id.rl_order_schedule);
        MessageListActivity orders = next(center, MessageListActivity.class);
        Intent detail = clickFirstRow(orders);
        assertEquals(MOrderInfoMallTMActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("OrderNumber"));
        // Routing from the row also finishes the list it was tapped in.
        assertTrue(orders.isFinishing());

        tap(center, R.id.rl_tm);
        MessageListActivity mall = next(center, MessageListActivity.class);
        assertEquals(MainActivity.class.getName(), clickFirstRow(mall).getComponent().getClassName());
        // The mall list routes back to MainActivity, and the existing main screen's pager switches
        // to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_container)).getCurrentItem());

        // A null url is stored as an empty string by addMessage.
        addMessage(17, "订单未申报提醒", null);
        // This list is opened directly with the type extra, since it is not reached from the
        // centre in this test.
        MessageListActivity undeclared = Robolectric.buildActivity(MessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", 17)).setup().get();
        assertEquals(MyOrderListActivity.class.getName(), clickFirstRow(undeclared).getComponent().getClassName());
    }

    @Test
    public void listPagesReloadFirstWhileUnreadAndStopAtTotal() throws Exception {
        consented();
        loggedIn("13900000034", "pass1234");
        uid = uid("13900000034");
        // Eleven added plus the one type-12 message a new user already has makes twelve, so the
        // first page of ten leaves two for loading more.
        for (int i = 0; i < 11; i++) addMessage(12, "上新" + i, null);
        MainActivity main = launch(MainActivity.class);
        MessageCenterActivity center = openCenter(main);
        tap(center, R.id.rl_tm);
        MessageListActivity list = next(center, MessageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_results);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // The last row of the first page still shows its unread dot.
        assertEquals(View.VISIBLE, row(rv, 9).findViewById(R.id.iv_dot).getVisibility());
        assertFalse(screen(list).contains("No More Data"));

        assertTrue(refresh.autoLoadMore());
        // the footer takes a while to close after the reload; a pull before that is ignored
        waitFor(() -> row(rv, 9).findViewById(R.id.iv_dot).getVisibility() == View.GONE && refresh.getState() == RefreshState.None);
        // The first load-more reloads page one, clearing the dots, rather than appending. Hence
        // the count is still ten.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        // The second pull appends the remaining two, bringing the list to the total of twelve.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals(0, count(12, true));
        // With the total reached, the footer reports that there is no more data.
        waitFor(() -> screen(list).contains("No More Data"));
    }

    // ---------------------------------------------------------------- helpers

    /** A new user (with the server's welcome messages) opens 我的, sees the lit bell, and taps it. */
    private MessageCenterActivity center(String phone) throws Exception {
        consented();
        loggedIn(phone, "pass1234");
        uid = uid(phone);
        MainActivity main = launch(MainActivity.class);
        ImageView bell = main.findViewById(R.id.iv_msg);
        // The bell's drawable is checked by resource id. It turns to profile_ico_mes once the
        // unread state has loaded.
        waitFor(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.profile_ico_mes);
        MessageCenterActivity center = openCenter(main);
        waitFor(() -> "2".equals(text(center, R.id.tv_system_message_count)));
        return center;
    }

    private static MessageCenterActivity openCenter(MainActivity main) {
        tap(main, R.id.iv_msg);
        MessageCenterActivity center = next(main, MessageCenterActivity.class);
        // Waits until the centre has loaded its content before any test reads its views.
        waitFor(() -> text(center, R.id.tv_system_message_content).length() > 0);
        return center;
    }

    private static Intent clickFirstRow(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv_results);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // The click is followed by an idle, so the row's handler runs before the started intent is
        // read.
        row(rv, 0).performClick();
        idle(10);
        // Returns null if the row started nothing. The intent is consumed, not started.
        return shadowOf(list).getNextStartedActivity();
    }

    private static long uid(String phone) {
        synchronized (server) {
            // Throws, instead of returning a default id, when the phone is not registered.
            for (Map<String, Object> u : server.users()) if (phone.equals(u.get("consumername"))) return ((Number) u.get("id")).longValue();
        }
        throw new AssertionError("no user " + phone);
    }

    private static String forSale() {
        synchronized (server) {
            for (Map<String, Object> t : server.trademarks())
                if (((Number) t.get("price")).doubleValue() > 0 && ((Number) t.get("saleStatus")).intValue() == 2) return String.valueOf(t.get("id"));
        }
        throw new AssertionError("no trademark for sale");
    }

    /** The user's messages of a type held by the server (only the unread ones if asked). */
    private int count(int type, boolean unreadOnly) {
        int n = 0;
        synchronized (server) {
            for (Map<String, Object> m : server.messages())
                if (((Number) m.get("consumerId")).longValue() == uid && ((Number) m.get("type")).intValue() == type
                        && (!unreadOnly || ((Number) m.get("readStatus")).intValue() == 0)) n++;
        }
        return n;
    }

    /** A message the backend pushes to the user. */
    private void addMessage(int type, String title, String url) {
        synchronized (server) {
            Map<String, Object> m = new LinkedHashMap<>();
            // Ids grow with the list size, so messages added one after another get distinct ids as
            // long as nothing is removed in between.
            m.put("id", 900000L + server.messages().size());
            m.put("consumerId", uid);
            m.put("type", type);
            m.put("msgTitle", title);
            m.put("msgContent", "<p>" + title + "</p>");
            // createAt is in seconds and set one minute in the past.
            m.put("createAt", System.currentTimeMillis() / 1000 - 60);
            // New messages start unread (readStatus 0), so they count toward the unread totals.
            m.put("readStatus", 0);
            m.put("url", url == null ? "" : url);
            server.messages().add(m);
        }
    }
}
