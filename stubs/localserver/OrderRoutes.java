// Stands in for the backend's order, contract, seal, red-packet and payment-creation endpoints.
package localserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static localserver.LocalServer.*;

/**
 * Registers handlers on a LocalServer that keep orders, process steps, contracts, seal data and
 * payment records as maps in the server's lists, and each order lookup checks that the caller owns
 * the order (own) or invited its buyer (customer). Orders start pending payment (status 3) in
 * newOrder, which also logs a first process step; cancelling, contract signing and payment act
 * only on that status, or on contractStatus 0, and each adds a step. Mall orders carry orderCode
 * M0 and reuse the caller's existing pending order for the same trademark, while registration
 * orders take their type, name and price from the tm_register_meal dictionary. payCreate checks
 * the red-packet count against maxPacketNum (amount/100, at most 50) and the user's balance, then
 * records a payment and returns a locally signed Alipay string or WeChat parameter map, but it
 * never marks the order paid.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static final String[] STATUS = {"", "", "", "待支付", "支付失败", "已支付", "已完成", "已取消"};

    static void register(LocalServer s) {
        // ---- mall (M0) orders
        s.on("mall/order/orders/createOrder", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> t = MallRoutes.tm(s, r.l("mall_trademark_id"));
            if (in(t.get("saleStatus")) != 2) throw new Fail("500", "该商标当前不可购买");
            if (lng(t.get("consumerId")) == lng(u.get("id"))) throw new Fail("500", "不能购买自己的商标");
            if (dbl(t.get("price")) <= 0) throw new Fail("500", "该商标为议价商标，请先报价");
            for (Map<String, Object> o : s.orders)
                if (lng(o.get("consumerId")) == lng(u.get("id")) && lng(o.get("mallTrademarkId")) == lng(t.get("id")) && in(o.get("status")) == 3)
                    return o.get("orderid");
            Map<String, Object> o = newOrder(s, u, "M0", "商标交易", dbl(t.get("price")));
            o.put("subject", "商标转让");
            o.put("body", t.get("showName"));
            o.put("name", r.has("name") ? r.s("name") : t.get("showName"));
            o.put("trademarkNo", t.get("trademarkNo"));
            o.put("groupType", t.get("groupType"));
            o.put("groupName", t.get("groupName"));
            o.put("mallTrademarkId", t.get("id"));
            s.addMessage(lng(u.get("id")), 12, "订单创建成功", "您购买的商标" + t.get("showName") + "订单已创建，请尽快支付", null);
            return o.get("orderid");
        });
        s.on("mall/order/orders/orderList", r -> pageA(mine(s, r, true), r));
        s.on("order/orderList", r -> pageB(asListRows(mine(s, r, false)), r));
        s.on("mall/order/orders/orderDetail", r -> own(s, r, r.s("orderid")));
        s.on("order/orderDetail", r -> own(s, r, r.s("id")));
        s.on("order/getMyConsumerOrderDetail", r -> customer(s, r, r.s("orderid")));
        s.on("mall/order/orders/cancelOrder", r -> cancel(s, own(s, r, r.s("orderid"))));
        s.on("order/cancelOrder", r -> cancel(s, own(s, r, r.s("orderno"))));
        s.on("order/sendDisclosure", r -> {
            Map<String, Object> o = own(s, r, r.s("orderno"));
            String mail = r.s("mail");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("500", "邮箱格式不正确");
            if (in(o.get("status")) != 5 && in(o.get("status")) != 6) throw new Fail("500", "订单未支付");
            s.disclosureMails.add(m("orderNo", o.get("orderid"), "mail", mail, "consumerId", o.get("consumerId"), "createAt", now()));
            return new Ok("", "披露信息已发送至" + mail);
        });
        s.on("orderProcess/newList", r -> process(s, own(s, r, r.s("orderno"))));
        s.on("orderProcess/getNewMyConsumerOrderProcess", r -> process(s, customer(s, r, r.s("orderid"))));

        // ---- trademark registration orders: the meal's dictValue is the order type, its remark the price; dict_buz_id is the class
        s.on("calculation/amount", r -> m("amount", dbl(meal(s, r.s("order_type")).get("remark"))));
        s.on("order/createOrder", r -> {
            Map<String, Object> d = meal(s, r.s("ordertype"));
            Map<String, Object> u = r.user();
            String cls = r.need("dict_buz_id", "请选择商标类别");
            if (!s.classes.containsKey(cls)) throw new Fail("500", "商标类别不存在");
            Map<String, Object> o = newOrder(s, u, str(d.get("dictValue")), str(d.get("name")), dbl(d.get("remark")));
            o.put("subject", "商标注册");
            o.put("name", d.get("name") + " 第" + cls + "类 " + s.classes.get(cls));
            o.put("body", o.get("name"));
            o.put("detail", m("description", d.get("description"), "serviceAmount", o.get("amount")));
            o.put("groupType", cls);
            o.put("groupName", s.classes.get(cls));
            return o.get("orderid");
        });

        // ---- contracts and seal
        s.on("mall/order/orders/getNewContractContent", r -> contractContent(s, own(s, r, r.s("orderid"))));
        s.on("order/getNewContractContent", r -> contractContent(s, own(s, r, r.s("orderno"))));
        s.on("order/getMyConsumerOrderContract", r -> contractContent(s, customer(s, r, r.s("orderid"))));
        s.on("mall/order/orders/createNewContract", r -> sign(s, r, own(s, r, r.s("orderid"))));
        s.on("order/createNewContract", r -> sign(s, r, own(s, r, r.s("orderno"))));
        s.on("mall/order/orderContracts/getContractList", r -> contractsOf(s, own(s, r, r.s("orderid"))));
        s.on("orderContracts/getContractList", r -> contractsOf(s, own(s, r, r.has("orderno") ? r.s("orderno") : r.s("orderid"))));
        s.on("contract/hasDo", r -> {
            long uid = r.uid();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = s.contracts.size() - 1; i >= 0; i--) if (lng(s.contracts.get(i).get("consumerId")) == uid) out.add(s.contracts.get(i));
            return pageB(out, r);
        });
        s.on("contract/retrieveContractById", r -> {
            Map<String, Object> c = find(s.contracts, "id", r.l("id"));
            if (c == null || lng(c.get("consumerId")) != r.uid()) throw new Fail("500", "合同不存在");
            Map<String, Object> out = contractContent(s, find(s.orders, "orderid", c.get("orderid")));
            out.putAll(c);
            return out;
        });
        s.on("qyb/checkHasPwd", r -> {
            if (str(r.user().get("sealPassword")).isEmpty()) throw new Fail("500", "请设置签约宝密码");
            return "1";
        });
        s.on("order/checkSignInfo", r -> {
            Map<String, Object> u = r.user();
            // with newpassword (SetSignaturePasswordActivity) the seal password is set, and a seal drawn if there is none
            if (r.has("newpassword")) {
                u.put("sealPassword", r.s("newpassword").toLowerCase(java.util.Locale.ROOT));
                if (str(u.get("sealPic")).isEmpty()) u.put("sealPic", s.storeBytes(drawImage(240, 240, false, str(u.get("nickname")), "SEAL"), "png"));
                return new Ok(u.get("sealPic"), "签约宝密码设置成功");
            }
            if (str(u.get("sealPassword")).isEmpty()) throw new Fail("500", "请设置签约宝密码");
            if (!str(u.get("sealPassword")).equalsIgnoreCase(r.s("password"))) throw new Fail("500", "签约宝密码错误");
            return u.get("sealPic");
        });
        s.on("qyb/setImg", r -> {
            Map<String, Object> u = r.user();
            String pwd = r.need("password", "请输入签约宝密码");
            if (r.has("repassword") && !pwd.equalsIgnoreCase(r.s("repassword"))) throw new Fail("500", "两次输入的密码不一致");
            if (!str(u.get("sealPassword")).isEmpty() && !str(u.get("sealPassword")).equalsIgnoreCase(pwd)) throw new Fail("500", "签约宝密码错误");
            u.put("sealPassword", pwd.toLowerCase(java.util.Locale.ROOT));
            u.put("sealPic", r.has("sign_pic") ? s.storeBytes(base64Png(r.s("sign_pic")), "png") : r.files.isEmpty()
                    ? s.storeBytes(drawImage(240, 240, false, str(u.get("nickname")), "SEAL"), "png") : s.store(r.files.values().iterator().next()));
            return new Ok(u.get("sealPic"), "签约宝设置成功");
        });
        s.on("qyb/getImg", r -> {
            Map<String, Object> u = r.user();
            if (str(u.get("sealPic")).isEmpty()) throw new Fail("500", "尚未设置印章");
            return u.get("sealPic");
        });

        // ---- payment
        s.on("redPacket/getConsumerPacketNum", r -> in(r.user().get("redPacket")));
        s.on("mall/pay/create", r -> payCreate(s, r, own(s, r, r.s("ordernos").split(",")[0])));
        s.on("pay/create", r -> payCreate(s, r, own(s, r, r.s("orderno"))));
        s.on("orderUnderLinePayment/add", r -> {
            Map<String, Object> o = own(s, r, r.s("order_no"));
            if (in(o.get("status")) != 3) throw new Fail("500", "订单状态不可支付");
            o.put("channel", "offline");
            o.put("isOffline", true);
            if (r.has("applier")) o.put("applier", r.s("applier"));
            s.offlinePayments.add(m("id", s.nextId(), "orderNo", o.get("orderid"), "orderName", r.has("order_name") ? r.s("order_name") : o.get("orderName"),
                    "amount", r.has("amount") ? r.d("amount", 0) : o.get("actualAmount"), "applier", r.s("applier"), "phone", r.s("name"),
                    "consumerId", o.get("consumerId"), "status", 0, "createAt", now()));
            addProcess(s, o, "已提交线下支付，等待财务确认");
            return new Ok("", "已提交线下支付，请尽快完成转账");
        });
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> newOrder(LocalServer s, Map<String, Object> u, String code, String orderName, double amount) {
        Map<String, Object> o = m("id", s.nextId(), "orderid", s.orderNo(code), "orderCode", code, "consumerId", u.get("id"),
                "consumername", u.get("consumername"), "cellphone", u.get("cellphone"), "status", 3, "statusName", STATUS[3],
                "amount", amount, "actualAmount", amount, "packetNum", 0, "maxPacketNum", (int) Math.min(50, amount / 100),
                "subject", orderName, "body", orderName, "name", orderName, "orderName", orderName, "createAt", now(), "updateAt", now(),
                "createAtStr", day(now()), "channel", "", "contractStatus", 0, "pdfUrl", "", "isOffline", false, "payType", 0,
                "applier", "", "extendColumn1", "", "extendColumn2", "");
        s.orders.add(o);
        addProcess(s, o, "订单已创建");
        return o;
    }

    static void addProcess(LocalServer s, Map<String, Object> o, String statusName) {
        s.processes.add(m("id", s.nextId(), "orderid", o.get("orderid"), "orderId", o.get("id"), "detailId", 0, "statusName", statusName,
                "imgUrl", "", "createAt", now()));
    }

    /** The paid step carries a picture: the payment voucher drawn for it. */
    static void addPaidProcess(LocalServer s, Map<String, Object> o) {
        addProcess(s, o, "订单已支付");
        try {
            s.processes.get(s.processes.size() - 1).put("imgUrl", s.storeBytes(drawImage(480, 320, false, "PAID " + o.get("orderid")), "png"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static List<Map<String, Object>> mine(LocalServer s, LocalServer.Req r, boolean mall) {
        long uid = r.uid();
        Set<String> status = r.csv("status");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = s.orders.get(i);
            boolean isMall = "M0".equals(o.get("orderCode"));
            if (lng(o.get("consumerId")) == uid && isMall == mall && (status.isEmpty() || status.contains(str(o.get("status"))))
                    && (mall || !r.has("type") || r.s("type").equals(o.get("orderCode")))) out.add(o);
        }
        return out;
    }

    /** The list's Order bean reads detail as a string: the detail object goes as its JSON text. */
    private static List<Map<String, Object>> asListRows(List<Map<String, Object>> orders) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            Map<String, Object> row = new java.util.LinkedHashMap<>(o);
            if (row.get("detail") instanceof Map) row.put("detail", GSON.toJson(row.get("detail")));
            out.add(row);
        }
        return out;
    }

    static Map<String, Object> own(LocalServer s, LocalServer.Req r, String orderNo) {
        long uid = r.uid();
        Map<String, Object> o = find(s.orders, "orderid", orderNo);
        if (o == null) o = find(s.orders, "id", lng(orderNo));
        if (o == null || lng(o.get("consumerId")) != uid) throw new Fail("500", "订单不存在");
        return o;
    }

    /** An order of a user this user invited. */
    private static Map<String, Object> customer(LocalServer s, LocalServer.Req r, String orderNo) {
        long uid = r.uid();
        Map<String, Object> o = find(s.orders, "orderid", orderNo);
        Map<String, Object> buyer = o == null ? null : s.userById(lng(o.get("consumerId")));
        if (buyer == null || lng(buyer.get("inviterId")) != uid) throw new Fail("500", "订单不存在");
        return o;
    }

    private static Object cancel(LocalServer s, Map<String, Object> o) {
        if (in(o.get("status")) != 3) throw new Fail("500", "只能取消待支付的订单");
        o.put("status", 7);
        o.put("statusName", STATUS[7]);
        o.put("updateAt", now());
        addProcess(s, o, "订单已取消");
        return new Ok("", "订单已取消");
    }

    private static Object process(LocalServer s, Map<String, Object> o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : s.processes) if (o.get("orderid").equals(p.get("orderid"))) list.add(p);
        return m("type", 1, "list", list);
    }

    private static Map<String, Object> meal(LocalServer s, String orderType) {
        Map<String, Object> d = orderType.isEmpty() ? null : find(s.dict.get("tm_register_meal"), "dictValue", orderType);
        if (d == null) throw new Fail("500", "请选择注册套餐");
        return d;
    }

    static Map<String, Object> contractContent(LocalServer s, Map<String, Object> o) {
        if (o == null) throw new Fail("500", "订单不存在");
        List<Map<String, Object>> configs = new ArrayList<>();
        configs.add(m("name", "订单编号", "value", o.get("orderid")));
        configs.add(m("name", "业务名称", "value", o.get("orderName")));
        if (!str(o.get("trademarkNo")).isEmpty()) {
            configs.add(m("name", "商标名称", "value", o.get("name")));
            configs.add(m("name", "注册号", "value", o.get("trademarkNo")));
            configs.add(m("name", "类别", "value", "第" + o.get("groupType") + "类 " + o.get("groupName")));
        }
        configs.add(m("name", "合同金额", "value", "￥" + o.get("amount")));
        List<Map<String, Object>> titles = new ArrayList<>();
        for (Map<String, Object> t : list(s.contractParty.get("titles"))) {
            List<Map<String, Object>> contents = new ArrayList<>();
            for (String line : strList(t.get("contents"))) contents.add(m("contractContent", line));
            titles.add(m("title", t.get("title"), "contents", contents));
        }
        Map<String, Object> party = pick(s.contractParty, "name", "address", "phone", "pic");
        return m("name", o.get("orderName") + "合同", "content", s.contractParty.get("content"), "configs", configs, "titles", titles,
                "exif", GSON.toJson(m("contractinfo", party)), "contractStatus", o.get("contractStatus"), "pdfUrl", o.get("pdfUrl"));
    }

    private static Object sign(LocalServer s, LocalServer.Req r, Map<String, Object> o) {
        Map<String, Object> u = r.user();
        if (in(o.get("contractStatus")) != 0) throw new Fail("500", "合同已签署");
        String contacts = r.need("contacts", "请填写联系人"), address = r.need("address", "请填写地址"), phone = r.need("cellphone", "请填写联系电话");
        String signPic;
        if (r.has("sign_pic")) {
            signPic = s.storeBytes(base64Png(r.s("sign_pic")), "png");
        } else if ("1".equals(r.s("qianzhang"))) {
            if (str(u.get("sealPassword")).isEmpty() || !str(u.get("sealPassword")).equalsIgnoreCase(r.s("password")))
                throw new Fail("500", "签约宝密码错误");
            signPic = str(u.get("sealPic"));
        } else {
            throw new Fail("500", "请签名或使用印章");
        }
        String pdf = s.storeBytes(pdf("Contract " + o.get("orderid") + " signed by " + phone), "pdf");
        s.contracts.add(m("id", s.nextId(), "orderid", o.get("orderid"), "orderno", o.get("orderid"), "statusName", "已签署", "orderCode", o.get("orderCode"), "consumerId", u.get("id"),
                "name", o.get("orderName") + "合同", "trademarkName", o.get("name"), "contacts", contacts, "address", address,
                "cellphone", phone, "imei", r.s("imei"), "signPic", signPic, "pdfUrl", pdf, "status", 1, "createAt", now()));
        o.put("contractStatus", 1);
        o.put("pdfUrl", pdf);
        addProcess(s, o, "合同已签署");
        return new Ok("", "合同签署成功");
    }

    /** A drawn signature as the app sends it: base64 of the image (with or without a data: prefix). */
    private static byte[] base64Png(String b64) {
        byte[] png;
        try {
            png = Base64.getMimeDecoder().decode(b64.replaceAll("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail("500", "签名图片无效");
        }
        if (png.length == 0) throw new Fail("500", "请签名");
        return png;
    }

    private static List<Map<String, Object>> contractsOf(LocalServer s, Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.contracts) {
            if (!o.get("orderid").equals(c.get("orderid"))) continue;
            Map<String, Object> full = contractContent(s, o);
            full.putAll(c);
            out.add(full);
        }
        return out;
    }

    /** A one-page PDF carrying one line of ASCII text. */
    private static byte[] pdf(String text) {
        String t = text.replaceAll("[^ -~]", "?").replace("(", "[").replace(")", "]");
        String stream = "BT /F1 12 Tf 50 780 Td (" + t + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offs = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offs[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offs) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Validates and records a payment request and answers what the payment SDK takes; the order stays unpaid, its amounts as they were. */
    static Object payCreate(LocalServer s, LocalServer.Req r, Map<String, Object> o) {
        if (in(o.get("status")) != 3) throw new Fail("500", "订单状态不可支付");
        String channel = r.s("channel");
        if (!channel.equals("1") && !channel.equals("2")) throw new Fail("500", "不支持的支付方式");
        Map<String, Object> u = s.userById(lng(o.get("consumerId")));
        int packet = Math.max(0, r.i("packet_num", 0));
        if (packet > in(o.get("maxPacketNum")) || packet > in(u.get("redPacket"))) throw new Fail("500", "红包金额超出可用额度");
        double actual = dbl(o.get("amount")) + dbl(o.get("deliveryAmount")) - packet;
        o.put("channel", channel.equals("1") ? "wx" : "alipay");
        if (r.has("applier")) o.put("applier", r.s("applier"));
        String tradeNo = "P" + s.nextId() + randomCode("0123456789", 6);
        String amount = String.format("%.2f", actual);
        s.payments.add(m("id", s.nextId(), "orderNo", o.get("orderid"), "channel", o.get("channel"), "amount", actual,
                "packetNum", packet, "tradeNo", tradeNo, "status", "created", "consumerId", o.get("consumerId"), "createAt", now()));
        if (channel.equals("2")) {
            String body = "app_id=local&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + now()
                    + "&biz_content=" + GSON.toJson(m("out_trade_no", tradeNo, "total_amount", amount, "subject", o.get("orderName")));
            return body + "&sign=" + md5(body);
        }
        Map<String, Object> wx = m("appid", "local", "partnerid", "local", "prepayid", "wx" + tradeNo, "package", "Sign=WXPay",
                "noncestr", randomCode("abcdefghijklmnopqrstuvwxyz0123456789", 16), "timestamp", String.valueOf(now()));
        wx.put("sign", md5(GSON.toJson(wx)).toUpperCase(java.util.Locale.ROOT));
        return wx;
    }
}
