/*
 * Robolectric tests that drive the online-notary screens end to end: mailing addresses, notary
 * holders, buyer and trademark entry, confirmation, payment, the "my orders" list by status and
 * the pay-success screen. Each test logs in, which stores the session token in the token field.
 * The instance helpers (held, holder, notaryOrder) send that token with every request to the test
 * server. The server's stored orders are read and changed directly under a lock on the server
 * object, which sets up states no request can reach. Photos come from photo, which writes a small
 * PNG whose text chunks carry the fields read from an uploaded ID card or licence.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryOrders;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryAddressAddActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryAddressSeleActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryBuyerAddActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryConfirmActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryHolderAddActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryHolderSeleActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryMyActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryOrderPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryOtherContentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryOtherPicModifyActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryPaySuccessActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Online notary, my notary orders, mailing addresses. */
public class NotaryJobTest extends JobTestBase {
    /**
     * List endpoint for the user's mailing addresses; held posts to it to compare the server's
     * copy with what the screen shows.
     */
    private static final String ADDRESSES = "gz/consumerAddress/list";
    /**
     * List endpoint for notary holders; notaryOrder also reads the first holder's id from it.
     */
    private static final String HOLDERS = "gz/gzHolder/list";
    /**
     * Session token from the current test's login; held, holder and notaryOrder read it, so each
     * test assigns it before calling them.
     */
    private String token;

    /**
     * Covers one address through add, edit and delete, and checks both the list on screen and the
     * server's stored list after each step.
     */
    @Test
    public void mailingAddressesAreAddedEditedAndDeleted() throws Exception {
        consented();
        token = loggedIn("13900000026", "pass1234");
        MainActivity main = launch(MainActivity.class);
        tab(main, "我的");
        tap(main, R.id.rl_address_setting);
        OnlineNotaryAddressSeleActivity list = next(main, OnlineNotaryAddressSeleActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_results);

        tap(list, R.id.tv_address_add);
        OnlineNotaryAddressAddActivity add = next(list, OnlineNotaryAddressAddActivity.class);
        type(add, R.id.et_sendName, "张三");
        type(add, R.id.et_sendPhone, "13911112222");
        type(add, R.id.et_sendPlace, "示例市示例路8号");
        tap(add, R.id.tv_submit);
        waitFor(add::isFinishing);
        // Robolectric does not hand a finished child's result back by itself, so the list only
        // gets the result here, before the wait for the new row.
        returnTo(list, add);
        // Waits for both the row count and the text, so the assertion runs only after the
        // refreshed list has been bound.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && screen(list).contains("示例市示例路8号"));
        assertEquals("张三", held(ADDRESSES).get(0).get("sendName"));

        // Editing reuses the add screen, which comes up pre-filled, as the phone check on the next
        // line shows.
        row(rv, 0, R.id.tv_edit).performClick();
        OnlineNotaryAddressAddActivity edit = next(list, OnlineNotaryAddressAddActivity.class);
        assertEquals("13911112222", text(edit, R.id.et_sendPhone));
        type(edit, R.id.et_sendPlace, "示例市新路9号");
        tap(edit, R.id.tv_submit);
        waitFor(edit::isFinishing);
        returnTo(list, edit);
        waitFor(() -> screen(list).contains("示例市新路9号"));
        assertEquals("示例市新路9号", held(ADDRESSES).get(0).get("sendPlace"));

        row(rv, 0, R.id.tv_delete).performClick();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete is confirmed through the dialog's positive button above; the wait covers the
        // asynchronous removal.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertTrue(held(ADDRESSES).isEmpty());
    }

    /**
     * Follows a whole order: add a person holder from ID-card photos, choose it to create an
     * order, enter buyer and trademark, confirm, then pay. The payment is expected to end with the
     * cancel toast and the order saved as status 3.
     */
    @Test
    public void onlineNotaryFromTabTwoReachesAnUnpaidOrder() throws Exception {
        consented();
        token = loggedIn("13900000024", "pass1234");
        MainActivity main = launch(MainActivity.class);
        tab(main, "商标在线公证");
        tap(main, R.id.tv_handle);
        OnlineNotaryHolderSeleActivity holders = next(main, OnlineNotaryHolderSeleActivity.class);
        RecyclerView rv = holders.findViewById(R.id.rv_results);

        tap(holders, R.id.tv_holder_add);
        OnlineNotaryHolderAddActivity add = next(holders, OnlineNotaryHolderAddActivity.class);
        // The photo carries name, card number, sex and address, and the form fills these in after
        // upload; "女" must tick the female box.
        pick(add, add.findViewById(R.id.iv_idcard_front), photo("name", "王五", "cardno", "110101199001011234", "sex", "女", "address", "示例市示例区1号"));
        waitFor(() -> text(add, R.id.et_name).equals("王五"));
        assertEquals("110101199001011234", text(add, R.id.et_cardNo));
        assertEquals("示例市示例区1号", text(add, R.id.et_cardAddr));
        assertTrue(((CheckBox) add.findViewById(R.id.cb_sex_female)).isChecked());
        // An end time of "长期" ticks the long-term box instead of filling an end date, and the
        // server keeps the literal "长期".
        pick(add, add.findViewById(R.id.iv_idcard_back), photo("issue", "示例市公安局", "startTime", "2020-01-01", "endTime", "长期"));
        waitFor(() -> text(add, R.id.et_issue).equals("示例市公安局"));
        assertEquals("2020-01-01", text(add, R.id.tv_cardStartTime));
        assertTrue(((CheckBox) add.findViewById(R.id.cb_cardLongTime)).isChecked());
        type(add, R.id.et_phone, "13922223333");
        type(add, R.id.et_email, "ww@example.com");
        tap(add, R.id.tv_submit);
        waitFor(add::isFinishing);
        returnTo(holders, add);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && screen(holders).contains("王五"));
        Map<String, Object> holder = held(HOLDERS).get(0);
        assertEquals("长期", holder.get("endTime"));
        // Both ID-card image URLs must be stored non-empty, so front and back uploads both reached
        // the server.
        assertTrue(!String.valueOf(holder.get("sfzHeadUrl")).isEmpty() && !String.valueOf(holder.get("sfzGhUrl")).isEmpty());

        row(rv, 0, R.id.rl_holder).performClick();
        // Choosing a holder starts the next screen only after a request, so the test waits for the
        // started intent before taking it.
        waitFor(() -> shadowOf(holders).peekNextStartedActivity() != null);
        OnlineNotaryBuyerAddActivity buyer = next(holders, OnlineNotaryBuyerAddActivity.class);
        String orderId = buyer.getIntent().getStringExtra("orderId");
        // The new order's lcStatus starts at 0 on the server.
        assertEquals(0, order(orderId).get("lcStatus"));

        type(buyer, R.id.et_single_trademark_no, "12345601");
        tap(buyer, R.id.tv_single_getTrademarkInfo);
        waitFor(() -> text(buyer, R.id.tv_single_trademark_name).equals("云裳"));
        assertEquals("25", text(buyer, R.id.tv_single_trademark_grouptype));
        RecyclerView certs = buyer.findViewById(R.id.rv_trademark_cert);
        // Picking an image in row 0 of the certificate list grows it from 1 to 2 rows; the wait
        // below relies on that count.
        pick(buyer, row(certs, 0, R.id.iv_trademark_cert), photo());
        waitFor(() -> certs.getAdapter().getItemCount() == 2);
        // The licence photo carries only a company name, which fills the buyer company field.
        pick(buyer, buyer.findViewById(R.id.iv_license), photo("companyName", "示例买方有限公司"));
        waitFor(() -> text(buyer, R.id.et_companyName).equals("示例买方有限公司"));
        tap(buyer, R.id.tv_submit);
        waitFor(() -> shadowOf(buyer).peekNextStartedActivity() != null);

        OnlineNotaryConfirmActivity confirm = next(buyer, OnlineNotaryConfirmActivity.class);
        waitFor(() -> text(confirm, R.id.tv_sb_name).equals("云裳"));
        assertEquals("王五", text(confirm, R.id.tv_holder_name));
        assertEquals("12345601", text(confirm, R.id.tv_sb_sbzch));
        assertEquals("示例买方有限公司", text(confirm, R.id.tv_buyName_enterprise));
        tap(confirm, R.id.tv_submit);
        waitFor(confirm::isFinishing);

        OnlineNotaryOrderPayActivity pay = next(confirm, OnlineNotaryOrderPayActivity.class);
        // Worked price: the base is ¥980, and ticking cb_zz_yes adds ¥20, giving ¥1000; the
        // payment recorded below must match that 1000.
        waitFor(() -> text(pay, R.id.tv_total_price).equals("¥980"));
        tap(pay, R.id.cb_zz_yes);
        assertEquals("¥1000", text(pay, R.id.tv_total_price));
        tap(pay, R.id.tv_confirm_pay);
        // Paying without a recipient address stops with this toast, so an address is added
        // straight on the server and then chosen.
        waitFor(() -> "请选择收件地址".equals(toast()));
        post("gz/consumerAddress/add", "token", token, "sendName", "收件人", "sendPhone", "13933334444", "sendPlace", "示例路2号");
        tap(pay, R.id.rl_address);
        OnlineNotaryAddressSeleActivity addresses = next(pay, OnlineNotaryAddressSeleActivity.class);
        RecyclerView arv = addresses.findViewById(R.id.rv_results);
        waitFor(() -> arv.getAdapter().getItemCount() == 1);
        // Tapping the row's checkbox both selects the address and finishes the list screen, which
        // the next line asserts.
        row(arv, 0, R.id.cb_address).performClick();
        assertTrue(addresses.isFinishing());
        returnTo(pay, addresses);
        assertEquals("收件人", text(pay, R.id.tv_sendName));
        tap(pay, R.id.tv_confirm_pay);
        // The payment ends in the cancel toast, yet the order is already stored as status 3 with
        // the chosen recipient address.
        waitFor(() -> "支付取消".equals(toast()));
        Map<String, Object> order = order(orderId);
        assertEquals(3, order.get("status"));
        assertEquals("示例路2号", order.get("recipientAddress"));
        List<Map<String, Object>> payments = server.payments();
        // The last recorded payment is used because earlier tests in the same run may also have
        // left payments.
        assertEquals(1000.0, ((Number) payments.get(payments.size() - 1).get("amount")).doubleValue(), 0.001);

        tab(main, "我的");
        tap(main, R.id.rl_my_onlineNotary);
        OnlineNotaryMyActivity my = next(main, OnlineNotaryMyActivity.class);
        waitFor(() -> screen(my).contains(orderId));
        // The unpaid order is listed with its pay button.
        assertTrue(screen(my).contains("立即支付"));
    }

    /**
     * Submitting an empty address form shows one toast per missing field, in the order name,
     * phone, address; the phone format is checked only once all three are filled.
     */
    @Test
    public void addressFormNamesTheFirstEmptyField() throws Exception {
        consented();
        token = loggedIn("13900000027", "pass1234");
        MainActivity main = launch(MainActivity.class);
        tab(main, "我的");
        tap(main, R.id.rl_address_setting);
        OnlineNotaryAddressSeleActivity list = next(main, OnlineNotaryAddressSeleActivity.class);
        tap(list, R.id.tv_address_add);
        OnlineNotaryAddressAddActivity add = next(list, OnlineNotaryAddressAddActivity.class);
        tap(add, R.id.tv_submit);
        assertEquals("请输入收件人姓名", toast());
        type(add, R.id.et_sendName, "李四");
        tap(add, R.id.tv_submit);
        assertEquals("请输入收件人联系方式", toast());
        type(add, R.id.et_sendPhone, "12345");
        tap(add, R.id.tv_submit);
        assertEquals("请输入收件地址", toast());
        type(add, R.id.et_sendPlace, "示例路1号");
        tap(add, R.id.tv_submit);
        // "12345" passes the empty check but fails the format check; the form stays open and
        // nothing is saved.
        waitFor(() -> "手机号格式不正确".equals(toast()));
        assertTrue(!add.isFinishing() && held(ADDRESSES).isEmpty());
    }

    /**
     * An enterprise holder needs a licence photo besides the legal person's ID card, and the edit
     * screen must keep the enterprise type.
     */
    @Test
    public void companyHolderWithItsLicenceIsEditedAndDeleted() throws Exception {
        consented();
        token = loggedIn("13900000124", "pass1234");
        OnlineNotaryHolderSeleActivity holders = holders();
        RecyclerView rv = holders.findViewById(R.id.rv_results);
        tap(holders, R.id.tv_holder_add);
        OnlineNotaryHolderAddActivity add = next(holders, OnlineNotaryHolderAddActivity.class);
        tap(add, R.id.cb_type_enterprise);
        // Choosing the enterprise type relabels the name field as the legal person's name.
        assertEquals("法人姓名", text(add, R.id.tv_name_title));
        pick(add, add.findViewById(R.id.iv_license), photo("companyName", "示例持有有限公司", "unifySociologyCreditCode", "91110000MA0000000X"));
        waitFor(() -> text(add, R.id.et_companyName).equals("示例持有有限公司"));
        assertEquals("91110000MA0000000X", text(add, R.id.et_unifySociologyCreditCode));
        pick(add, add.findViewById(R.id.iv_idcard_front), photo("name", "钱七", "cardno", "110101198001011234", "sex", "男", "address", "示例区2号"));
        waitFor(() -> text(add, R.id.et_name).equals("钱七"));
        pick(add, add.findViewById(R.id.iv_idcard_back), photo("issue", "示例分局", "startTime", "2020-01-01", "endTime", "2040-01-01"));
        waitFor(() -> text(add, R.id.tv_cardEndTime).equals("2040-01-01"));
        type(add, R.id.et_phone, "13955556666");
        type(add, R.id.et_email, "qq@example.com");
        tap(add, R.id.tv_submit);
        waitFor(add::isFinishing);
        returnTo(holders, add);
        waitFor(() -> screen(holders).contains("钱七"));
        Map<String, Object> held = held(HOLDERS).get(0);
        // held decodes with Gson into Object maps, so JSON numbers come back as Double, and the
        // enterprise type is compared as 2.0, not 2.
        assertEquals(2.0, held.get("type"));
        assertEquals("示例持有有限公司", held.get("companyName"));
        assertTrue(!String.valueOf(held.get("licenseUrl")).isEmpty());

        row(rv, 0, R.id.tv_edit).performClick();
        OnlineNotaryHolderAddActivity edit = next(holders, OnlineNotaryHolderAddActivity.class);
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_type_enterprise)).isChecked());
        assertEquals("示例持有有限公司", text(edit, R.id.et_companyName));
        type(edit, R.id.et_phone, "13977778888");
        tap(edit, R.id.tv_submit);
        waitFor(edit::isFinishing);
        returnTo(holders, edit);
        // The list is refreshed after the edit; the new phone must appear on screen and in the
        // server's copy.
        waitFor(() -> screen(holders).contains("13977778888"));
        assertEquals("13977778888", held(HOLDERS).get(0).get("phone"));

        row(rv, 0, R.id.tv_delete).performClick();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertTrue(held(HOLDERS).isEmpty());
    }

    /**
     * Checks the holder form's messages in the order they fire: phone, ID-card photos, card
     * number, email, then the licence once the enterprise type is chosen.
     */
    @Test
    public void holderFormNamesWhatIsMissing() throws Exception {
        consented();
        token = loggedIn("13900000224", "pass1234");
        OnlineNotaryHolderSeleActivity holders = holders();
        tap(holders, R.id.tv_holder_add);
        OnlineNotaryHolderAddActivity add = next(holders, OnlineNotaryHolderAddActivity.class);
        tap(add, R.id.tv_submit);
        assertEquals("注册人手机号码不能为空", toast());
        type(add, R.id.et_phone, "13922223333");
        tap(add, R.id.tv_submit);
        assertEquals("请上传身份证", toast());
        // This front photo has no card number, so the number field stays empty and the card-number
        // message comes next.
        pick(add, add.findViewById(R.id.iv_idcard_front), photo("name", "孙八", "address", "示例区3号"));
        waitFor(() -> text(add, R.id.et_name).equals("孙八"));
        pick(add, add.findViewById(R.id.iv_idcard_back), photo("issue", "示例分局", "startTime", "2021-03-04", "endTime", "长期"));
        waitFor(() -> text(add, R.id.et_issue).equals("示例分局"));
        tap(add, R.id.tv_submit);
        assertEquals("身份证号不能为空", toast());
        type(add, R.id.et_cardNo, "110101199101011234");
        tap(add, R.id.tv_submit);
        assertEquals("接受公证邮箱不能为空", toast());
        type(add, R.id.et_email, "sb@example.com");
        tap(add, R.id.cb_type_enterprise);
        tap(add, R.id.tv_submit);
        assertEquals("请上传营业执照", toast());
        // None of the failed submits stored a holder.
        assertTrue(held(HOLDERS).isEmpty());
    }

    /**
     * Checks the buyer form's rules in order: trademark number before lookup; then trademark info,
     * certificate images and licence before submit. After switching to a person buyer, both
     * ID-card sides are required in place of the licence.
     */
    @Test
    public void buyerFormChecksTrademarkCertificateAndBuyerPhotos() throws Exception {
        consented();
        token = loggedIn("13900000324", "pass1234");
        // The holder is made on the server first, so the list has one row to choose without going
        // through the add form.
        holder();
        OnlineNotaryHolderSeleActivity holders = holders();
        RecyclerView rv = holders.findViewById(R.id.rv_results);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0, R.id.rl_holder).performClick();
        waitFor(() -> shadowOf(holders).peekNextStartedActivity() != null);
        OnlineNotaryBuyerAddActivity buyer = next(holders, OnlineNotaryBuyerAddActivity.class);
        tap(buyer, R.id.tv_single_getTrademarkInfo);
        assertEquals("请输入商标注册号", toast());
        tap(buyer, R.id.tv_submit);
        assertEquals("商标信息不能为空", toast());
        type(buyer, R.id.et_single_trademark_no, "12345601");
        tap(buyer, R.id.tv_single_getTrademarkInfo);
        waitFor(() -> text(buyer, R.id.tv_single_trademark_name).equals("云裳"));
        tap(buyer, R.id.tv_submit);
        assertEquals("请上传商标证书相关图片", toast());
        RecyclerView certs = buyer.findViewById(R.id.rv_trademark_cert);
        pick(buyer, row(certs, 0, R.id.iv_trademark_cert), photo());
        waitFor(() -> certs.getAdapter().getItemCount() == 2);
        tap(buyer, R.id.tv_submit);
        assertEquals("请上传营业执照", toast());
        tap(buyer, R.id.cb_buyType_person);
        tap(buyer, R.id.tv_submit);
        assertEquals("请上传身份证正面照", toast());
        pick(buyer, buyer.findViewById(R.id.iv_idcard_front), photo("name", "赵六", "cardno", "110101199202021234"));
        waitFor(() -> text(buyer, R.id.et_buyName_person).equals("赵六"));
        assertEquals("110101199202021234", text(buyer, R.id.et_buyCardNo));
        tap(buyer, R.id.tv_submit);
        assertEquals("请上传身份证背面照", toast());
        ImageView back = buyer.findViewById(R.id.iv_idcard_back);
        // The back photo carries no fields, so no text changes; the wait below compares the
        // drawable by identity against the one shown before.
        Object placeholder = back.getDrawable();
        pick(buyer, back, photo());
        waitFor(() -> back.getDrawable() != placeholder);
        tap(buyer, R.id.tv_submit);
        waitFor(() -> shadowOf(buyer).peekNextStartedActivity() != null);
        next(buyer, OnlineNotaryConfirmActivity.class);
        Map<String, Object> order = order(buyer.getIntent().getStringExtra("orderId"));
        assertEquals("赵六", order.get("buyName"));
        // The order map is read from the server itself, so buyType is an Integer 1, while
        // buyCardType was stored as the string "1".
        assertEquals(1, order.get("buyType"));
        assertEquals("1", order.get("buyCardType"));
    }

    /**
     * Follows a paid order through its detail and starting the notary. lcStatus and exif are then
     * set by hand to get the two kinds of rework, and each is resolved through its own screen.
     */
    @Test
    public void myNotaryOrderDetailEditsAndStartNotary() throws Exception {
        consented();
        token = loggedIn("13900000025", "pass1234");
        String id = notaryOrder("云裳");
        // A paid order is needed before the list offers 实名认证 and the detail shows its action
        // button.
        server.markOrderPaid(id);
        MainActivity main = launch(MainActivity.class);
        tab(main, "我的");
        tap(main, R.id.rl_my_onlineNotary);
        OnlineNotaryMyActivity my = next(main, OnlineNotaryMyActivity.class);
        RecyclerView rv = my.findViewById(R.id.rv_results);
        waitFor(() -> screen(my).contains("实名认证"));
        rowWith(rv, id, R.id.tv_detail).performClick();
        OnlineNotaryDetailActivity detail = next(my, OnlineNotaryDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_sb_name).equals("云裳"));
        assertEquals("王五", text(detail, R.id.tv_holder_name));
        assertEquals("赵六", text(detail, R.id.tv_buyName_person));
        // The extra-picture section stays hidden while the order has no extra pictures.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_other_title).getVisibility());
        tap(detail, R.id.tv_submit);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Starting the notary opens the order's url in a browser through ACTION_VIEW and raises
        // lcStatus from 0 to 1.
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(order(id).get("url"), browser.getDataString());
        assertEquals(1, order(id).get("lcStatus"));

        // exif orderCode 4 shows the wrong-information message under the slz tab, and the row's
        // dynamic button opens the content screen.
        progress(id, 2, "{\"orderCode\":4}", "");
        tap(my, R.id.tv_tab_slz);
        waitFor(() -> screen(my).contains("信息错误,请核对信息并实名认证"));
        rowWith(rv, id, R.id.tv_opt_dynamic).performClick();
        OnlineNotaryOtherContentActivity content = next(my, OnlineNotaryOtherContentActivity.class);
        waitFor(() -> text(content, R.id.tv_srrName).equals("赵六"));
        assertEquals("个人", text(content, R.id.tv_srrTypeName));
        tap(content, R.id.tv_submit);
        waitFor(content::isFinishing);
        // After the content screen submits, it opens the same order url again and finishes.
        assertEquals(order(id).get("url"), shadowOf(content).getNextStartedActivity().getDataString());
        assertEquals(1, order(id).get("lcStatus"));

        // exif orderCode 1 shows the missing-files message, and the dynamic button opens the
        // extra-picture upload.
        progress(id, 2, "{\"orderCode\":1}", "");
        tap(my, R.id.tv_tab_all);
        waitFor(() -> screen(my).contains("缺少文件资料,请重新上传"));
        rowWith(rv, id, R.id.tv_opt_dynamic).performClick();
        OnlineNotaryOtherPicModifyActivity pics = next(my, OnlineNotaryOtherPicModifyActivity.class);
        tap(pics, R.id.tv_submit);
        assertEquals("请上传补充图片", toast());
        RecyclerView prv = pics.findViewById(R.id.rv_other_pic);
        pick(pics, row(prv, 0, R.id.iv_trademark_cert), photo());
        waitFor(() -> prv.getAdapter().getItemCount() == 2);
        tap(pics, R.id.tv_submit);
        waitFor(pics::isFinishing);
        // The list needs the upload screen's result back to refresh to 公证中.
        returnTo(my, pics);
        waitFor(() -> screen(my).contains("公证中"));

        rowWith(rv, id, R.id.tv_detail).performClick();
        OnlineNotaryDetailActivity after = next(my, OnlineNotaryDetailActivity.class);
        waitFor(() -> text(after, R.id.tv_srrName).equals("赵六"));
        assertEquals("已下证", text(after, R.id.tv_tradeInfoName));
        // The single extra image uploaded above now shows in the detail's extra-picture list.
        assertEquals(1, ((RecyclerView) after.findViewById(R.id.rv_other_pic)).getAdapter().getItemCount());
    }

    /**
     * Five orders in different states each show under exactly the tabs expected, compared as sets
     * of trademark names, so row order does not matter.
     */
    @Test
    public void myNotaryOrdersAreListedByStatusTab() throws Exception {
        consented();
        token = loggedIn("13900000125", "pass1234");
        MainActivity main = launch(MainActivity.class);
        tab(main, "我的");
        tap(main, R.id.rl_my_onlineNotary);
        OnlineNotaryMyActivity my = next(main, OnlineNotaryMyActivity.class);
        RecyclerView rv = my.findViewById(R.id.rv_results);
        waitFor(() -> screen(my).contains("暂无订单信息~"));
        String[] names = {"甲商标", "乙商标", "丙商标", "丁商标", "戊商标"};
        String[] ids = new String[5];
        for (int i = 0; i < 5; i++) ids[i] = notaryOrder(names[i]);
        // Order 0 stays unpaid; orders 1 to 4 are paid.
        for (int i = 1; i < 5; i++) server.markOrderPaid(ids[i]);
        // Orders 2, 3 and 4 get lcStatus 1, 3 and 4, while order 1 keeps its starting status.
        progress(ids[2], 1, "", "");
        progress(ids[3], 3, "", "");
        progress(ids[4], 4, "", "");
        int[] tabs = {R.id.tv_tab_all, R.id.tv_tab_wgz, R.id.tv_tab_slz, R.id.tv_tab_yfz, R.id.tv_tab_yzz};
        // Worked mapping: the all tab lists 0 to 4, wgz lists unpaid 0 and paid-but-not-started 1,
        // slz lists 2 (lcStatus 1), yfz lists 3 (lcStatus 3), yzz lists 4 (lcStatus 4).
        int[][] shown = {{0, 1, 2, 3, 4}, {0, 1}, {2}, {3}, {4}};
        for (int t = 0; t < tabs.length; t++) {
            // The loop variable t changes, so a lambda cannot capture it; the row's set is copied
            // into the effectively final want for the wait.
            int[] want = shown[t];
            tap(my, tabs[t]);
            waitFor(() -> sbnames(rv).equals(java.util.Arrays.stream(want).mapToObj(i -> names[i]).collect(Collectors.toSet())));
        }
        tap(my, R.id.tv_tab_wgz);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Of the two wgz orders, the unpaid one offers payment and the paid one offers 实名认证.
        assertTrue(screen(my).contains("立即支付") && screen(my).contains("实名认证"));
    }

    /**
     * The row's dynamic button does something different for unpaid, paid, and finished orders with
     * or without a certificate PDF.
     */
    @Test
    public void myNotaryOrderButtonsFollowTheStatus() throws Exception {
        consented();
        token = loggedIn("13900000225", "pass1234");
        String unpaid = notaryOrder("甲商标"), paid = notaryOrder("乙商标"), cert = notaryOrder("丙商标"), noCert = notaryOrder("丁商标");
        for (String id : new String[]{paid, cert, noCert}) server.markOrderPaid(id);
        // Both finished orders get lcStatus 3; only one has a PDF url.
        progress(cert, 3, "", "https://api.service.example/upload/cert.pdf");
        progress(noCert, 3, "", "");
        MainActivity main = launch(MainActivity.class);
        tab(main, "我的");
        tap(main, R.id.rl_my_onlineNotary);
        OnlineNotaryMyActivity my = next(main, OnlineNotaryMyActivity.class);
        RecyclerView rv = my.findViewById(R.id.rv_results);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);

        rowWith(rv, unpaid, R.id.tv_opt_dynamic).performClick();
        assertEquals(unpaid, next(my, OnlineNotaryOrderPayActivity.class).getIntent().getStringExtra("orderId"));
        rowWith(rv, paid, R.id.tv_opt_dynamic).performClick();
        OnlineNotaryDetailActivity detail = next(my, OnlineNotaryDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_sb_name).equals("乙商标"));
        // The detail action area shows for a paid order and is hidden for an unpaid one.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_btn).getVisibility());
        rowWith(rv, unpaid, R.id.tv_detail).performClick();
        OnlineNotaryDetailActivity unpaidDetail = next(my, OnlineNotaryDetailActivity.class);
        waitFor(() -> text(unpaidDetail, R.id.tv_sb_name).equals("甲商标"));
        assertEquals(View.GONE, unpaidDetail.findViewById(R.id.rl_btn).getVisibility());

        rowWith(rv, noCert, R.id.tv_opt_dynamic).performClick();
        assertEquals("未获取到证书URL", toast());
        rowWith(rv, cert, R.id.tv_opt_dynamic).performClick();
        // The PDF intent is read from the application's shadow, not the activity's.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://api.service.example/upload/cert.pdf", pdf.getDataString());
    }

    /**
     * Two pay-success screens are built straight from intents, one for an unpaid and one for a
     * paid order. Starting the notary is refused for the first and opens the order url for the
     * second.
     */
    @Test
    public void paySuccessScreenStartsTheNotaryByItsIntent() throws Exception {
        consented();
        token = loggedIn("13900000325", "pass1234");
        String unpaid = notaryOrder("甲商标"), paid = notaryOrder("乙商标");
        server.markOrderPaid(paid);
        OnlineNotaryPaySuccessActivity early = paySuccess(unpaid);
        tap(early, R.id.tv_realnameAuth);
        waitFor(() -> "订单未支付".equals(toast()));

        OnlineNotaryPaySuccessActivity done = paySuccess(paid);
        assertTrue(screen(done).contains("付款成功"));
        tap(done, R.id.tv_realnameAuth);
        waitFor(() -> shadowOf(done).peekNextStartedActivity() != null);
        Intent browser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(order(paid).get("url"), browser.getDataString());
        assertEquals(1, order(paid).get("lcStatus"));
        tap(done, R.id.tv_detail);
        OnlineNotaryDetailActivity detail = next(done, OnlineNotaryDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_sb_name).equals("乙商标"));
        // Starting the notary from this screen also moves the order's lcStatusName to 公证中.
        assertEquals("公证中", order(paid).get("lcStatusName"));
    }

    // ---------------------------------------------------------------- helpers

    private static OnlineNotaryHolderSeleActivity holders() {
        // Walks the same path as a user: the trademark notary tab, then the handle button, ending
        // on the holder list.
        MainActivity main = launch(MainActivity.class);
        tab(main, "商标在线公证");
        tap(main, R.id.tv_handle);
        return next(main, OnlineNotaryHolderSeleActivity.class);
    }

    private static OnlineNotaryPaySuccessActivity paySuccess(String orderId) {
        // OrderType "GZ" and OrderNumber are the only extras set, so the screen finds its order
        // from these alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineNotaryPaySuccessActivity.class)
                .putExtra("OrderType", "GZ").putExtra("OrderNumber", orderId);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(OnlineNotaryPaySuccessActivity.class, intent).setup().get();
    }

    /** A holder added straight on the server. */
    private void holder() throws Exception {
        // Type 1 marks a person holder; the image fields are plain paths, so no upload is made.
        post("gz/gzHolder/add", "token", token, "type", "1", "name", "王五", "cardNo", "110101199001011234", "phone", "13922223333",
                "email", "ww@example.com", "sfzHeadUrl", "upload/front.png", "sfzGhUrl", "upload/back.png");
    }

    /** A submitted notary order (person buyer 赵六, trademark 12345601) made straight on the server; answers its order id. */
    private String notaryOrder(String sbname) throws Exception {
        // Several orders in one test share the first holder, which is made only when the list is
        // empty.
        if (held(HOLDERS).isEmpty()) holder();
        // held decodes numbers as Double, so the id passes through longValue; an id of 7 then
        // gives "7", not "7.0".
        String holderId = String.valueOf(((Number) held(HOLDERS).get(0).get("id")).longValue());
        // The order id comes from this first call, and every later step posts it as orderid.
        String id = post("gz/gzOrders/createOrderid", "token", token, "gzHolderId", holderId).get("data").getAsString();
        // Uploads one certificate image as multipart form data, type "1", since the buyer form
        // refuses to submit without one.
        MultipartBody pic = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token)
                .addFormDataPart("orderid", id).addFormDataPart("type", "1")
                .addFormDataPart("url", "cert.png", RequestBody.create(MediaType.parse("image/png"), photo())).build();
        // The response is closed unread, so its connection is released.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/gz/gzOrdersPic/add").post(pic).build()).execute().close();
        // createTemp stores the trademark and person-buyer fields, and create then submits the
        // order with them.
        post("gz/gzOrders/createTemp", "token", token, "orderid", id, "trademarkType", "0", "sbzch", "12345601", "sbname", sbname,
                "sbdjl", "25", "trademarkStatus", "1", "buyType", "1", "buyCardType", "1", "buyName", "赵六", "buyCardNo", "110101199202021234");
        post("gz/gzOrders/create", "token", token, "orderid", id);
        return id;
    }

    /** What the notary office's progress would set; no endpoint sets it. */
    private static void progress(String orderId, int lcStatus, String exif, String pdfUrl) {
        // The test holds the server's monitor while writing; order takes the same monitor again,
        // and Java monitors are reentrant, so the nested lock does not block.
        synchronized (server) {
            Map<String, Object> o = order(orderId);
            // exif holds the JSON whose orderCode picks the rework message, and pdfUrl is the
            // certificate link; an empty string means none.
            o.put("lcStatus", lcStatus);
            o.put("exif", exif);
            o.put("pdfUrl", pdfUrl);
        }
    }

    /**
     * Returns the server's own live map, not a copy, so progress can change it in place; numbers
     * there keep their stored Java types.
     */
    private static Map<String, Object> order(String orderId) {
        synchronized (server) {
            for (Map<String, Object> o : server.notaryOrders()) if (orderId.equals(o.get("orderid"))) return o;
        }
        // An unknown id fails the test and names the missing id.
        throw new AssertionError("no order " + orderId);
    }

    @SuppressWarnings("unchecked")
    private static Set<String> sbnames(RecyclerView rv) {
        // Reads trademark names from the adapter's data, not its views, so rows not yet bound
        // still count.
        return ((BaseQuickAdapter<OnlineNotaryOrders, ?>) rv.getAdapter()).getData().stream().map(OnlineNotaryOrders::getSbname).collect(Collectors.toSet());
    }

    /** The child view of the list row that shows the text. */
    private static View rowWith(RecyclerView rv, String text, int id) {
        // row is called first for its effect on the list, before view holders are looked up by
        // position.
        row(rv, 0, id);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns only bound rows, so every row up to the
            // match must already have a holder.
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (find(item, text) != null) return item.findViewById(id);
        }
        throw new AssertionError("no row with " + text);
    }

    private static void tab(MainActivity main, String name) {
        clickText(main.findViewById(R.id.ctl_tab_layout), name);
        idle(10);
    }

    private static View row(RecyclerView rv, int position, int id) {
        // Returns the child with the given id inside the row at that position.
        return row(rv, position).findViewById(id);
    }

    /** Hands a finished child's result back to the activity that started it for a result. */
    private static void returnTo(Activity parent, Activity child) {
        // The child's original intent is passed so Robolectric can match it to the pending request
        // and deliver the result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The user taps the photo view, picks 相册 in TakePhotoPop, and the gallery returns the file. */
    private static void pick(Activity a, View target, File photo) {
        // Tapping the image opens the photo popup; the idle lets it show before its album entry is
        // tapped.
        target.performClick();
        idle(10);
        popup().getContentView().findViewById(R.id.tv_album).performClick();
        // getNextStartedActivity takes the gallery intent off the queue, so later peeks see only
        // the screens started after it.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        // Passes the file Uri as if the gallery had returned it with RESULT_OK.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The first page of a list the server holds for the logged-in user. */
    private List<Map<String, Object>> held(String path) throws Exception {
        // Only data.page is decoded, so entries beyond the first page are not seen.
        return new Gson().fromJson(post(path, "token", token).getAsJsonObject("data").get("page"),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
    }

    /** A PNG photo whose iTXt chunks carry the fields the server reads from an uploaded ID or licence. */
    private static File photo(String... kv) throws Exception {
        // With no arguments, a plain image is written with no text chunks, used where only the
        // upload matters.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        // Writes the fixed PNG signature; a reader rejects the file without it.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // A minimal image header, followed by one compressed image data chunk, so the file parses
        // as a real PNG.
        chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
        // Arguments are read in pairs of key and value; an odd count would throw on the missing
        // value.
        for (int i = 0; i < kv.length; i += 2) {
            ByteArrayOutputStream t = new ByteArrayOutputStream();
            // Keywords are Latin-1 per PNG, while the iTXt text itself is UTF-8, so Chinese values
            // such as names survive.
            t.write(kv[i].getBytes(StandardCharsets.ISO_8859_1));
            // The five zero bytes are the keyword terminator, the uncompressed flag, the
            // compression method, and empty terminated language and translated-keyword fields.
            t.write(new byte[]{0, 0, 0, 0, 0});
            t.write(kv[i + 1].getBytes(StandardCharsets.UTF_8));
            chunk(out, "iTXt", t.toByteArray());
        }
        // Image data in a PNG must be zlib-compressed, which is what Deflater writes by default.
        Deflater d = new Deflater();
        d.setInput(new byte[]{0, (byte) 200, 30, 40});
        d.finish();
        byte[] z = new byte[64];
        // deflate returns the number of bytes written; the 64-byte buffer is large enough for this
        // small input, and copyOf trims it to that length.
        chunk(out, "IDAT", java.util.Arrays.copyOf(z, d.deflate(z)));
        chunk(out, "IEND", new byte[0]);
        // Each call writes a new temp file, so photos from earlier picks are not overwritten.
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream fo = new FileOutputStream(f)) {
            fo.write(png.toByteArray());
        }
        return f;
    }

    /**
     * Writes one PNG chunk: a big-endian length of the data only, the four-letter type, the data,
     * then a CRC.
     */
    private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
        out.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        // The CRC covers the type and the data but not the length, as PNG requires.
        crc.update(t);
        crc.update(data);
        // The CRC is 32 bits held in a long; the cast keeps the low 32 bits, which writeInt writes
        // big-endian.
        out.writeInt((int) crc.getValue());
    }
}
