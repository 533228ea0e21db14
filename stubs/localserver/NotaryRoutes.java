// Stands in for the backend's online-notary endpoints (gz/...): addresses, holders, notary orders, their pictures and payment.
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static localserver.LocalServer.*;

final class NotaryRoutes {
    private NotaryRoutes() {
    }

    private static final String[] LC_NAMES = {"未公证", "公证中", "待补正", "已出证", "已终止"};
    private static final String[] HOLDER_FIELDS = {"name", "cardNo", "phone", "email", "sex", "address", "issue", "startTime", "endTime",
            "sfzHeadUrl", "sfzGhUrl", "licenseUrl", "companyName", "unifySociologyCreditCode"};
    private static final String[] EDIT_FIELDS = {"buyType", "buyName", "buyCardType", "buyCardNo", "trademarkStatus", "sbzch", "sbdjl"};

    static void register(LocalServer s) {
        // ---- mailing addresses
        s.on("gz/consumerAddress/list", r -> pageA(owned(s.gzAddresses, r.uid()), r));
        s.on("gz/consumerAddress/add", r -> {
            Map<String, Object> a = m("id", s.nextId(), "consumerId", r.uid());
            s.gzAddresses.add(0, address(r, a));
            return new Ok("", "添加成功");
        });
        s.on("gz/consumerAddress/edit", r -> {
            address(r, ownedOne(s.gzAddresses, r.uid(), r.l("modelEntityId"), "地址不存在"));
            return new Ok("", "修改成功");
        });
        s.on("gz/consumerAddress/delete", r -> {
            long uid = r.uid();
            Set<String> ids = r.csv("ids");
            if (!s.gzAddresses.removeIf(a -> lng(a.get("consumerId")) == uid && ids.contains(str(a.get("id"))))) throw new Fail("500", "地址不存在");
            return new Ok("", "删除成功");
        });

        // ---- holders (trademark owners)
        s.on("gz/gzHolder/list", r -> {
            String q = r.s("searchName");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : owned(s.gzHolders, r.uid()))
                if (q.isEmpty() || str(h.get("name")).contains(q) || str(h.get("companyName")).contains(q)) out.add(h);
            return pageA(out, r);
        });
        s.on("gz/gzHolder/add", r -> {
            Map<String, Object> h = holder(r, m("id", s.nextId(), "consumerId", r.uid()));
            s.gzHolders.add(0, h);
            return new Ok("", "添加成功");
        });
        s.on("gz/gzHolder/edit", r -> {
            holder(r, ownedOne(s.gzHolders, r.uid(), r.l("modelEntityId"), "所有权人不存在"));
            return new Ok("", "修改成功");
        });
        s.on("gz/gzHolder/delete", r -> {
            Map<String, Object> h = ownedOne(s.gzHolders, r.uid(), r.l("id"), "所有权人不存在");
            s.gzHolders.remove(h);
            return new Ok("", "删除成功");
        });
        s.on("gz/gzOrdersPic/upload", r -> {
            r.uid();
            LocalServer.Upload f = r.file("url");
            String path = s.store(f);
            Map<String, String> t = pngText(f.bytes);
            switch (r.s("type")) {
                case "3":
                    return m("sfzHeadUrl", path, "name", t.getOrDefault("name", ""), "cardno", t.getOrDefault("cardno", ""),
                            "sex", t.getOrDefault("sex", ""), "address", t.getOrDefault("address", ""));
                case "4":
                    return m("url", path, "issue", t.getOrDefault("issue", ""), "startTime", t.getOrDefault("startTime", ""),
                            "endTime", t.getOrDefault("endTime", ""));
                case "5":
                    return m("licenseUrl", path, "companyName", t.getOrDefault("companyName", ""),
                            "unifySociologyCreditCode", t.getOrDefault("unifySociologyCreditCode", ""));
                default:
                    throw new Fail("500", "图片类型错误");
            }
        });

        // ---- notary orders
        s.on("gz/gzOrders/createOrderid", r -> {
            long uid = r.uid();
            Map<String, Object> h = ownedOne(s.gzHolders, uid, r.l("gzHolderId"), "请选择商标所有权人");
            double price = dbl(s.notary.get("price"));
            Map<String, Object> o = m("id", s.nextId(), "orderid", s.orderNo("GZ"), "consumerId", uid, "gzHolderId", h.get("id"),
                    "status", 3, "statusName", OrderRoutes.STATUS[3], "lcStatus", 0, "lcStatusName", LC_NAMES[0], "amount", price,
                    "actualAmount", price, "deliveryAmount", dbl(s.notary.get("delivery")), "packetNum", 0, "maxPacketNum", 0, "orderCode", "GZ", "orderName", "商标在线公证",
                    "isZz", 0, "temp", true, "url", "", "pdfUrl", "", "exif", "", "createAt", now(), "createAtStr", day(now()));
            s.gzOrders.add(o);
            return o.get("orderid");
        });
        s.on("gz/gzOrdersPic/add", r -> {
            Map<String, Object> o = order(s, r);
            String type = r.need("type", "图片类型错误");
            if (!type.matches("[1-5]")) throw new Fail("500", "图片类型错误");
            LocalServer.Upload f = r.file("url");
            Map<String, Object> pic = m("id", s.nextId(), "orderid", o.get("orderid"), "type", type, "url", s.store(f));
            s.gzPics.add(pic);
            Map<String, String> t = pngText(f.bytes);
            Map<String, Object> out = m("id", pic.get("id"));
            if (type.equals("3")) {
                out.put("buyName", t.getOrDefault("name", ""));
                out.put("cardno", t.getOrDefault("cardno", ""));
            } else if (type.equals("5")) {
                out.put("buyName", t.getOrDefault("companyName", ""));
            }
            return out;
        });
        s.on("gz/gzOrdersPic/delete", r -> deletePic(s, r));
        s.on("gz/gzOrdersPic/deletePic", r -> deletePic(s, r));
        s.on("gz/gzOrdersPic/edit", r -> {
            Map<String, Object> o = order(s, r);
            Map<String, Object> pic = m("id", s.nextId(), "orderid", o.get("orderid"), "type", "6", "url", s.store(r.file("url")));
            s.gzPics.add(pic);
            return m("id", pic.get("id"));
        });
        s.on("gz/gzOrdersPic/editFile", r -> {
            Map<String, Object> o = order(s, r);
            if (pics(s, o, "6").isEmpty()) throw new Fail("500", "请上传补充图片");
            resubmit(o);
            return new Ok("", "提交成功");
        });
        s.on("gz/gzOrders/createTemp", r -> {
            Map<String, Object> o = order(s, r);
            r.need("sbzch", "请输入商标注册号");
            r.need("sbname", "请输入商标名称");
            r.need("buyName", "请填写买方信息");
            if (pics(s, o, "1", "2").isEmpty()) throw new Fail("500", "请上传商标证书图片");
            if ("2".equals(r.s("buyType")) && pics(s, o, "5").isEmpty()) throw new Fail("500", "请上传营业执照");
            for (String k : new String[]{"trademarkType", "sbzch", "sbname", "sbdjl", "trademarkStatus", "buyType", "buyCardType", "buyName", "buyCardNo"})
                o.put(k, k.equals("trademarkType") || k.equals("trademarkStatus") || k.equals("buyType") ? (Object) r.i(k, 0) : r.s(k));
            return new Ok("", "保存成功");
        });
        s.on("gz/gzOrders/showTemp", r -> view(s, order(s, r)));
        s.on("gz/gzOrders/show", r -> view(s, order(s, r)));
        s.on("gz/gzOrders/create", r -> {
            Map<String, Object> o = order(s, r);
            if (str(o.get("sbzch")).isEmpty()) throw new Fail("500", "请先完善公证信息");
            if (!Boolean.TRUE.equals(o.get("temp")) && in(o.get("status")) != 3) throw new Fail("500", "订单已提交");
            o.put("temp", false);
            return new Ok(o.get("orderid"), "提交成功");
        });
        s.on("gz/gzOrders/list", r -> {
            long uid = r.uid();
            Set<String> lc = r.csv("lcStatuss");
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = s.gzOrders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = s.gzOrders.get(i);
                if (lng(o.get("consumerId")) == uid && !Boolean.TRUE.equals(o.get("temp")) && (lc.isEmpty() || lc.contains(str(o.get("lcStatus")))))
                    out.add(view(s, o));
            }
            return pageA(out, r);
        });
        s.on("gz/gzOrders/showByEdit", r -> {
            Map<String, Object> o = order(s, r);
            return pick(o, "orderid", "url", "buyType", "trademarkStatus", "buyName", "buyCardType", "buyCardNo", "sbzch", "sbdjl");
        });
        s.on("gz/gzOrders/edit", r -> {
            Map<String, Object> o = order(s, r);
            for (String k : EDIT_FIELDS) o.put(k, k.equals("buyType") || k.equals("trademarkStatus") ? (Object) r.i(k, 0) : r.s(k));
            o.put("sendMap", m("srrType", o.get("buyType"), "srrName", o.get("buyName"), "cardType", o.get("buyCardType"), "cardNo", o.get("buyCardNo"),
                    "tradeInfo", in(o.get("trademarkStatus")) == 1 ? "0" : "1", "tradeNo", o.get("sbzch"), "tradeType", o.get("sbdjl")));
            resubmit(o);
            return new Ok("", "修改成功");
        });
        s.on("gz/gzOrders/startNotary", r -> {
            Map<String, Object> o = order(s, r);
            if (in(o.get("status")) != 5) throw new Fail("500", "订单未支付");
            if (in(o.get("lcStatus")) >= 3) throw new Fail("500", "公证已结束");
            String url = "https://api.service.example/gz/notary/start?orderid=" + o.get("orderid");
            o.put("url", url);
            o.put("lcStatus", 1);
            o.put("lcStatusName", LC_NAMES[1]);
            return url;
        });
        s.on("pay/gzPay", r -> {
            Map<String, Object> o = order(s, r);
            if (Boolean.TRUE.equals(o.get("temp"))) throw new Fail("500", "请先提交公证订单");
            boolean paper = "1".equals(r.s("isZz"));
            double fee = dbl(s.notary.get("delivery"));
            o.put("isZz", paper ? 1 : 0);
            o.put("deliveryAmount", paper ? fee : 0.0);
            if (paper) {
                Map<String, Object> a = ownedOne(s.gzAddresses, lng(o.get("consumerId")), r.l("recipientId"), "请选择收件地址");
                o.put("recipientId", a.get("id"));
                o.put("recipientName", a.get("sendName"));
                o.put("recipientPhone", a.get("sendPhone"));
                o.put("recipientAddress", a.get("sendPlace"));
            }
            Object pay = OrderRoutes.payCreate(s, r, o);
            // The order keeps quoting the mailing fee, as the pay screen reads it.
            o.put("deliveryAmount", fee);
            return pay;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static List<Map<String, Object>> owned(List<Map<String, Object>> all, long uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : all) if (lng(e.get("consumerId")) == uid) out.add(e);
        return out;
    }

    private static Map<String, Object> ownedOne(List<Map<String, Object>> all, long uid, long id, String msg) {
        for (Map<String, Object> e : all) if (lng(e.get("consumerId")) == uid && lng(e.get("id")) == id) return e;
        throw new Fail("500", msg);
    }

    private static Map<String, Object> address(LocalServer.Req r, Map<String, Object> a) {
        a.put("sendName", r.need("sendName", "请输入收件人"));
        a.put("sendPhone", r.need("sendPhone", "请输入手机号"));
        if (!r.s("sendPhone").matches("1\\d{10}")) throw new Fail("500", "手机号格式不正确");
        a.put("sendPlace", r.need("sendPlace", "请输入详细地址"));
        return a;
    }

    private static Map<String, Object> holder(LocalServer.Req r, Map<String, Object> h) {
        int type = r.i("type", 1);
        if (type == 2) {
            r.need("companyName", "请输入企业名称");
            r.need("unifySociologyCreditCode", "请输入统一社会信用代码");
            r.need("licenseUrl", "请上传营业执照");
        } else {
            r.need("name", "请输入姓名");
            r.need("cardNo", "请输入身份证号");
        }
        r.need("phone", "请输入手机号");
        h.put("type", type == 2 ? 2 : 1);
        for (String k : HOLDER_FIELDS) h.put(k, r.s(k));
        h.put("url", r.s("sfzGhUrl"));
        return h;
    }

    private static Map<String, Object> order(LocalServer s, LocalServer.Req r) {
        long uid = r.uid();
        Map<String, Object> o = find(s.gzOrders, "orderid", r.s("orderid"));
        if (o == null || lng(o.get("consumerId")) != uid) throw new Fail("500", "公证订单不存在");
        return o;
    }

    private static List<Map<String, Object>> pics(LocalServer s, Map<String, Object> o, String... types) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.gzPics)
            if (o.get("orderid").equals(p.get("orderid")) && java.util.Arrays.asList(types).contains(str(p.get("type"))))
                out.add(pick(p, "id", "type", "url"));
        return out;
    }

    private static Object deletePic(LocalServer s, LocalServer.Req r) {
        Map<String, Object> o = order(s, r);
        long id = r.l("id");
        if (!s.gzPics.removeIf(p -> o.get("orderid").equals(p.get("orderid")) && lng(p.get("id")) == id)) throw new Fail("500", "图片不存在");
        return new Ok("", "删除成功");
    }

    /** Corrections sent in: an order waiting for corrections goes back to being notarized. */
    private static void resubmit(Map<String, Object> o) {
        if (in(o.get("lcStatus")) == 2) {
            o.put("lcStatus", 1);
            o.put("lcStatusName", LC_NAMES[1]);
            o.put("exif", "");
        }
    }

    private static Map<String, Object> view(LocalServer s, Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("temp");
        int lc = in(o.get("lcStatus")), st = in(o.get("status"));
        v.put("lcStatusName", LC_NAMES[Math.max(0, Math.min(4, lc))]);
        v.put("operateName", st == 3 ? "立即支付" : st == 5 && lc == 0 ? "实名认证" : lc == 2 ? "修改信息" : lc == 3 ? "下载证书" : "");
        v.put("gzHolder", find(s.gzHolders, "id", o.get("gzHolderId")));
        v.put("picList", pics(s, o, "1", "2"));
        v.put("buyPicList", pics(s, o, "3", "4", "5"));
        v.put("otherPicList", pics(s, o, "6"));
        return v;
    }
}
