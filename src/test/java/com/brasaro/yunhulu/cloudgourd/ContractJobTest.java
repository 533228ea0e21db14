/*
 * Runs the e-contract screens end to end against the local server and checks both what the screens
 * show and what the server stores. Each test logs in its own phone with loggedIn, creates an order
 * with the OrderJobTest helpers, and calls consented so the app initialises before any screen is
 * built. The helpers openContract, fill, seal, redraw and draw wrap the form and popup steps. draw
 * records the pad it used in lastPad, so manageSignatureImage can compare that pad's width with
 * the uploaded image. user and lastContract read the server's in-memory records while holding the
 * server's lock.
 */
package com.brasaro.yunhulu.cloudgourd;

import static com.brasaro.yunhulu.cloudgourd.OrderJobTest.PWD;
import static com.brasaro.yunhulu.cloudgourd.OrderJobTest.mallOrder;
import static com.brasaro.yunhulu.cloudgourd.OrderJobTest.myOrders;
import static com.brasaro.yunhulu.cloudgourd.OrderJobTest.order;
import static com.brasaro.yunhulu.cloudgourd.OrderJobTest.serviceOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ContractInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SetSignaturePasswordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignElectContractActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignatureManageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignedContractDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignedContractListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Sign an e-contract (drawn signature or seal), seal password and image, signed contracts. */
@Config(qualifiers = "h1600dp")
public class ContractJobTest extends JobTestBase {

    /**
     * The drawn-signature path: validation of an empty pad, a stroke, submit, then the server's
     * contract record and the order list's updated status.
     */
    @Test
    public void signContractWithDrawnSignature() throws Exception {
        String no = mallOrder(loggedIn("13700000001", PWD), 12);
        consented();
        MyOrderListActivity list = myOrders();
        SignElectContractActivity sign = openContract(list, no);
        // The first argument is the joined screen text, so a failed check prints everything that
        // was visible.
        assertTrue(screen(sign), screen(sign).contains("商标交易合同") && screen(sign).contains("乙方    商标转让交易平台")
                && screen(sign).contains("注册号:12345612"));

        fill(sign, "张三", "示例市一路2号", "13700000001");
        tap(sign.findViewById(R.id.tv_add_sign));
        tap(popup().getContentView().findViewById(R.id.tv_mode_handwriting));
        // The pad is taken from the popup before the first confirm, so draw later strokes the same
        // view that confirm checks.
        View pad = ((ViewGroup) popup().getContentView().findViewById(R.id.fl_sign_pad)).getChildAt(0);
        tap(popup().getContentView().findViewById(R.id.tv_confirm));
        // Confirming an untouched pad is refused with a toast, and the popup stays open for the
        // stroke.
        assertEquals("请先在签名区域签名", toast());
        draw(pad);
        tap(popup().getContentView().findViewById(R.id.tv_confirm));
        tap(sign.findViewById(R.id.tv_submit));
        // Submitting is asynchronous. The activity finishes only once the server has answered, and
        // the toast is read after that.
        waitFor(sign::isFinishing);
        assertEquals("合同签署成功", toast());
        // lastContract returns the newest record for the order, which is the one this submit
        // created.
        Map<String, Object> contract = lastContract(no);
        assertEquals("张三", contract.get("contacts"));
        assertTrue(String.valueOf(contract.get("signPic")).endsWith(".png"));

        // The list reloads after signing and the row can be missing for a while, so the null check
        // comes before texts.
        waitFor(() -> row(list, no) != null && texts(row(list, no)).contains("服务合同：已签订"));
        tap(row(list, no).findViewById(R.id.tv_cat_contract));
        // next also asserts that the tap started ContractInfoActivity and not some other screen.
        ContractInfoActivity info = next(list, ContractInfoActivity.class);
        waitFor(() -> screen(info).contains("商标交易合同"));
        assertTrue(screen(info), screen(info).contains("订单编号:" + no) && screen(info).contains("二、双方权利义务"));
    }

    @Test
    public void contractInputChecks() throws Exception {
        String no = serviceOrder(loggedIn("13700000002", PWD));
        consented();
        MyOrderListActivity list = myOrders();
        // This view is tapped before openContract looks for the service order's row.
        tap(list.findViewById(R.id.rl_bus_order));
        SignElectContractActivity sign = openContract(list, no);
        assertTrue(screen(sign).contains("基础注册合同"));
        // Each case gives name, address and phone, then the toast expected. The first three leave
        // one field empty, and the last fills all three but has no signature.
        String[][] cases = {{"", "a", "1", "姓名或单位不能为空"}, {"a", "", "1", "地址不能为空"}, {"a", "b", "", "联系方式不能为空"},
                {"a", "b", "1", "请完善签章信息"}};
        for (String[] c : cases) {
            // fill resets the toast record, so toast() returns this submit's message and not the
            // previous case's.
            fill(sign, c[0], c[1], c[2]);
            tap(sign.findViewById(R.id.tv_submit));
            assertEquals(c[3], toast());
        }
        // No case passes validation, so the server still holds contractStatus 0 for the order.
        assertEquals(0L, ((Number) order(no).get("contractStatus")).longValue());
    }

    @Test
    public void signContractWithSeal() throws Exception {
        String no = mallOrder(loggedIn("13700000003", PWD), 13);
        // markOrderPaid must succeed. The tv_pay tap on this row later opens the password screen.
        assertTrue(server.markOrderPaid(no));
        consented();
        MyOrderListActivity list = myOrders();
        SignElectContractActivity sign = openContract(list, no);
        fill(sign, "李四", "示例市二路3号", "13700000003");
        tap(sign.findViewById(R.id.tv_add_sign));
        tap(popup().getContentView().findViewById(R.id.tv_mode_seal));
        // Choosing the seal without a seal password set gives this toast instead of a password
        // popup.
        waitFor(() -> "请设置签约宝密码".equals(toast()));

        tap(row(list, no).findViewById(R.id.tv_pay));
        SetSignaturePasswordActivity set = nextWhen(list, SetSignaturePasswordActivity.class);
        // The cases are password, confirmation and expected toast: empty, confirmation missing,
        // mismatch, and three characters, which is below the 4-to-20 range.
        String[][] cases = {{"", "", "请输入密码"}, {"1234", "", "请再次输入密码"}, {"1234", "1235", "两次输入的密码不一致"},
                {"123", "123", "密码长度为4-20位"}};
        for (String[] c : cases) {
            ((EditText) set.findViewById(R.id.et_pass_word)).setText(c[0]);
            ((EditText) set.findViewById(R.id.et_confirm_pass_word)).setText(c[1]);
            tap(set.findViewById(R.id.tv_confirm));
            assertEquals(c[2], toast());
        }
        ((EditText) set.findViewById(R.id.et_pass_word)).setText("2468");
        ((EditText) set.findViewById(R.id.et_confirm_pass_word)).setText("2468");
        tap(set.findViewById(R.id.tv_confirm));
        waitFor(set::isFinishing);
        // The server keeps the MD5 of the seal password, not the password itself.
        assertEquals(MD5Utils.getMd5Value("2468"), user("13700000003").get("sealPassword"));

        // A wrong password must fail before the right one is tried, and seal reopens the popup
        // each time.
        assertEquals("签约宝密码错误", seal(sign, "1111"));
        assertEquals("验证成功", seal(sign, "2468"));
        tap(sign.findViewById(R.id.tv_submit));
        waitFor(sign::isFinishing);
        assertEquals(1L, ((Number) order(no).get("contractStatus")).longValue());
        // A sealed contract carries the user's stored seal image as its signPic.
        assertEquals(user("13700000003").get("sealPic"), lastContract(no).get("signPic"));
    }

    @Test
    public void manageSignatureImage() throws Exception {
        String token = loggedIn("13700000004", PWD);
        // The seal password is set straight on the server, so the tv_pay tap below opens
        // SignatureManageActivity rather than the password screen.
        post("order/checkSignInfo", "token", token, "newpassword", MD5Utils.getMd5Value("1357"));
        // This snapshot of the image path shows whether a redraw replaced it.
        String before = (String) user("13700000004").get("sealPic");
        String no = mallOrder(token, 15);
        assertTrue(server.markOrderPaid(no));
        consented();
        MyOrderListActivity list = myOrders();
        waitFor(() -> row(list, no) != null);
        assertTrue(texts(row(list, no)).contains("上传资料"));
        tap(row(list, no).findViewById(R.id.tv_pay));
        SignatureManageActivity manage = nextWhen(list, SignatureManageActivity.class);
        // The management screen loads the existing image asynchronously. The no-signature view
        // goes away once it has been shown.
        waitFor(() -> manage.findViewById(R.id.tv_no_signature).getVisibility() == View.GONE);
        assertEquals("签约宝密码错误", redraw(manage, "0000"));
        // A rejected password leaves the stored image path unchanged.
        assertEquals(before, user("13700000004").get("sealPic"));
        assertEquals("签约宝设置成功", redraw(manage, "1357"));
        assertNotEquals(before, user("13700000004").get("sealPic"));
        // the server holds the drawn PNG: its width (IHDR) is the pad's
        String url = server.baseUrl() + "/" + user("13700000004").get("sealPic");
        // The image is fetched with a separate client, outside the app's network layer.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            // PNG bytes 16 to 19 hold the width as a big-endian int, which is ByteBuffer's default
            // order. The expected value is clamped to at least 1, so a pad that measured zero wide
            // is compared against a one-pixel width.
            assertEquals(Math.max(lastPad.getWidth(), 1), java.nio.ByteBuffer.wrap(r.body().bytes(), 16, 4).getInt());
        }
    }

    @Test
    public void signedContractListAndDetail() throws Exception {
        String token = loggedIn("13700000005", PWD);
        String no = mallOrder(token, 16);
        // The contract is created by a direct post, skipping the signing screen, so only the list
        // and detail screens are under test.
        post("mall/order/orders/createNewContract", "token", token, "orderid", no, "contacts", "王五", "address", "示例市三路4号",
                "cellphone", "13700000005", "sign_pic", "iVBORw0KGgo=");
        consented();
        // The signed-contract list is started directly, not reached through another screen.
        SignedContractListActivity list = launch(SignedContractListActivity.class);
        waitFor(() -> row(list, no) != null);
        assertTrue(texts(row(list, no)).contains("商标交易合同"));
        tap(row(list, no));
        SignedContractDetailActivity detail = next(list, SignedContractDetailActivity.class);
        waitFor(() -> screen(detail).contains("商标交易合同"));
        assertTrue(screen(detail).contains("订单编号:" + no) && screen(detail).contains("三、违约责任"));
    }

    // ---------------------------------------------------------------- helpers

    private static SignElectContractActivity openContract(MyOrderListActivity list, String no) {
        // Waits for the order list to show the order's row before tapping its contract button.
        waitFor(() -> row(list, no) != null);
        tap(row(list, no).findViewById(R.id.tv_cat_contract));
        SignElectContractActivity sign = next(list, SignElectContractActivity.class);
        // The contract name reads "-" until the contract has loaded. Waiting for another value
        // keeps the later screen checks from seeing an empty form.
        waitFor(() -> !"-".contentEquals(((android.widget.TextView) sign.findViewById(R.id.tv_contract_name)).getText()));
        return sign;
    }

    private static void fill(SignElectContractActivity sign, String name, String address, String phone) {
        // The reset comes first, so a toast left over from an earlier step cannot pass for this
        // form's validation message.
        ShadowToast.reset();
        ((EditText) sign.findViewById(R.id.et_first_party)).setText(name);
        ((EditText) sign.findViewById(R.id.et_address)).setText(address);
        ((EditText) sign.findViewById(R.id.et_phone)).setText(phone);
    }

    /** Chooses the seal, types the password into the seal pop and returns the toast the check gives. */
    private static String seal(SignElectContractActivity sign, String pwd) {
        ShadowToast.reset();
        // Once a signature is set, the add button is replaced by the change button, so this picks
        // whichever one is visible. That lets seal be called repeatedly.
        tap(sign.findViewById(R.id.tv_add_sign).getVisibility() == View.VISIBLE ? sign.findViewById(R.id.tv_add_sign) : sign.findViewById(R.id.tv_change_sign));
        tap(popup().getContentView().findViewById(R.id.tv_mode_seal));
        // The popup may not be shown yet when the mode is chosen, so the password field and
        // showing state are awaited.
        waitFor(() -> popup().getContentView().findViewById(R.id.et_seal_password) != null && popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.et_seal_password)).setText(pwd);
        tap(popup().getContentView().findViewById(R.id.tv_confirm_submit));
        // After the reset, the first toast that appears is the check's answer.
        waitFor(() -> toast() != null);
        return toast();
    }

    /**
     * Redraws the signature, confirms, then answers the password popup and returns the resulting
     * toast.
     */
    private static String redraw(SignatureManageActivity manage, String pwd) {
        ShadowToast.reset();
        tap(manage.findViewById(R.id.tv_redraw));
        // popup() is re-read at each step. After the confirm, the latest window is the password
        // popup, not the pad.
        draw(((ViewGroup) popup().getContentView().findViewById(R.id.fl_sign_pad)).getChildAt(0));
        tap(popup().getContentView().findViewById(R.id.tv_confirm));
        ((EditText) popup().getContentView().findViewById(R.id.et_seal_password)).setText(pwd);
        tap(popup().getContentView().findViewById(R.id.tv_confirm_submit));
        waitFor(() -> toast() != null);
        return toast();
    }

    /**
     * This is static and shared across tests. It holds whatever pad draw touched last and stays
     * null until draw runs.
     */
    private static View lastPad;

    /**
     * A single stroke: down at (10,10), a move to (60,40) 10 ms later, and up at (120,30) after 20
     * ms. All three events share the down time t, so the view treats them as one gesture.
     */
    private static void draw(View pad) {
        lastPad = pad;
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    private static Map<String, Object> user(String phone) {
        // Server threads change these lists while answering, so they are read under the server's
        // lock. The result is null when no user has this phone as consumername.
        synchronized (server) {
            return server.users().stream().filter(u -> phone.equals(u.get("consumername"))).findFirst().orElse(null);
        }
    }

    private static Map<String, Object> lastContract(String no) {
        synchronized (server) {
            // reduce((a, b) -> b) keeps the last match, so with several contracts for the order
            // the most recently added is returned.
            return server.contracts().stream().filter(c -> no.equals(c.get("orderid"))).reduce((a, b) -> b).orElse(null);
        }
    }
}
