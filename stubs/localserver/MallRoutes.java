// Stands in for the backend's trademark mall, registry search, listing-for-sale and entrusted-purchase endpoints.
package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static localserver.LocalServer.*;

final class MallRoutes {
    private MallRoutes() {
    }

    private static final String[][] FLAGS = {{"is_hot", "isHot"}, {"entrust", "entrust"}, {"seckill", "seckill"},
            {"special_sale", "specialSale"}, {"good_bid", "goodBid"}, {"residual_bid", "residualBid"},
            {"overseas_trademark", "overseasTrademark"}, {"special_offer", "specialOffer"}};

    static void register(LocalServer s) {
        // ---- mall list, class counts, types
        s.on("mall/trademark/list/json", r -> pageA(out(sorted(filter(s, r, true), r)), r));
        s.on("mall/trademark/listByGroupNum", r -> groupCounts(s, filter(s, r, false)));
        s.on("mall/mallTrademarkType/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.mallTypes) if (!"1".equals(r.s("is_hot")) || in(t.get("isHot")) == 1) out.add(t);
            return pageA(out, r);
        });
        s.on("mall/trademark/listBySy", r -> {
            List<Map<String, Object>> entrust = new ArrayList<>(), hot = new ArrayList<>();
            for (Map<String, Object> t : listed(s)) {
                if (in(t.get("entrust")) == 1 && entrust.size() < 10) entrust.add(tmOut(t));
                if (in(t.get("isHot")) == 1 && hot.size() < 9) hot.add(tmOut(t));
            }
            return m("entrustList", entrust, "hotList", hot);
        });
        s.on("mall/trademark/addPviews", r -> {
            Map<String, Object> t = tm(s, r.l("id"));
            t.put("pviews", lng(t.get("pviews")) + 1);
            return "";
        });
        s.on("mall/trademark/addRecord", r -> {
            Map<String, Object> u = r.userOpt();
            Map<String, Object> t = tm(s, r.l("id"));
            if (u == null) return "";
            String today = day(now());
            s.browses.removeIf(b -> lng(b.get("consumerId")) == lng(u.get("id")) && lng(b.get("tmId")) == lng(t.get("id")) && today.equals(day(lng(b.get("createAt")))));
            s.browses.add(m("consumerId", u.get("id"), "tmId", t.get("id"), "createAt", now()));
            return "";
        });
        s.on("mall/trademark/recordList", r -> {
            long uid = r.uid();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = s.browses.size() - 1; i >= 0; i--) if (lng(s.browses.get(i).get("consumerId")) == uid) mine.add(s.browses.get(i));
            Map<String, Object> byDay = new LinkedHashMap<>();
            for (Map<String, Object> b : slice(mine, r.page(), r.rows())) {
                Map<String, Object> t = find(s.trademarks, "id", b.get("tmId"));
                if (t != null) castList(byDay.computeIfAbsent(day(lng(b.get("createAt"))), k -> new ArrayList<>())).add(tmOut(t));
            }
            List<Object> page = new ArrayList<>();
            if (!byDay.isEmpty()) page.add(byDay);
            return m("page", page, "totalRecord", mine.size());
        });

        // ---- collections and offers
        s.on("mall/trademark/hasCollection", r -> {
            Map<String, Object> u = r.userOpt();
            return String.valueOf(u != null && collection(s, lng(u.get("id")), r.l("id")) != null);
        });
        s.on("mall/trademark/addCollection", r -> {
            long uid = r.uid();
            Map<String, Object> t = tm(s, r.l("id"));
            if (collection(s, uid, lng(t.get("id"))) == null) s.collections.add(m("consumerId", uid, "tmId", t.get("id"), "createAt", now()));
            return new Ok("", "收藏成功");
        });
        s.on("mall/trademark/delCollection", r -> {
            long uid = r.uid();
            Set<String> ids = r.csv("ids");
            if (ids.isEmpty()) throw new Fail("500", "请选择要取消收藏的商标");
            s.collections.removeIf(c -> lng(c.get("consumerId")) == uid && ids.contains(str(c.get("tmId"))));
            return new Ok("", "已取消收藏");
        });
        s.on("mall/trademark/collectionList", r -> {
            long uid = r.uid();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = s.collections.size() - 1; i >= 0; i--) {
                Map<String, Object> c = s.collections.get(i);
                Map<String, Object> t = find(s.trademarks, "id", c.get("tmId"));
                if (lng(c.get("consumerId")) == uid && t != null && nameMatches(t, r.s("name"))) out.add(tmOut(t));
            }
            return pageA(out, r);
        });
        s.on("mall/trademark/applyBuy", r -> {
            long uid = r.uid();
            Map<String, Object> t = tm(s, r.l("id"));
            if (in(t.get("saleStatus")) != 2) throw new Fail("500", "该商标当前不可报价");
            if (lng(t.get("consumerId")) == uid) throw new Fail("500", "不能对自己的商标报价");
            double price = r.d("expectPrice", 0);
            if (price <= 0) throw new Fail("500", "请输入正确的报价");
            Map<String, Object> o = null;
            for (Map<String, Object> e : s.offers) if (lng(e.get("consumerId")) == uid && lng(e.get("mallId")) == lng(t.get("id"))) o = e;
            if (o == null) s.offers.add(o = m("id", s.nextId(), "consumerId", uid, "mallId", t.get("id"), "trademarkNo", t.get("trademarkNo")));
            o.put("expectPrice", price);
            o.put("month", Math.max(1, r.i("month", 1)));
            o.put("createAt", now());
            o.put("createAtStr", day(now()));
            return new Ok("", "报价成功");
        });
        s.on("mall/trademark/hasBuyer", r -> {
            Map<String, Object> u = r.userOpt();
            long id = r.l("id");
            for (Map<String, Object> o : s.offers)
                if (u != null && lng(o.get("mallId")) == id && lng(o.get("consumerId")) == lng(u.get("id"))) return true;
            return false;
        });
        s.on("mall/trademark/listBuyer/json", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = s.offers.size() - 1; i >= 0; i--) {
                Map<String, Object> o = s.offers.get(i);
                if (lng(o.get("mallId")) != r.l("id")) continue;
                Map<String, Object> b = pick(o, "id", "consumerId", "mallId", "expectPrice", "month", "createAt", "createAtStr");
                b.put("consumername", mask(str(s.userById(lng(o.get("consumerId"))).get("consumername"))));
                out.add(b);
            }
            return pageA(out, r);
        });
        s.on("mall/trademark/buyerList", r -> {
            long uid = r.uid();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = s.offers.size() - 1; i >= 0; i--) {
                Map<String, Object> o = s.offers.get(i);
                Map<String, Object> t = find(s.trademarks, "id", o.get("mallId"));
                if (lng(o.get("consumerId")) != uid || t == null || !nameMatches(t, r.s("name"))) continue;
                Map<String, Object> x = tmOut(t);
                x.put("myExpectPrice", o.get("expectPrice"));
                out.add(x);
            }
            return pageA(out, r);
        });

        // ---- my listings, on-sale check, totals, deals
        s.on("mall/trademark/myList", r -> {
            long uid = r.uid();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.trademarks)
                if (lng(t.get("consumerId")) == uid && in(t.get("saleStatus")) > 0 && nameMatches(t, r.s("name"))
                        && (!r.has("sale_status") || r.s("sale_status").equals(str(t.get("saleStatus"))))) out.add(tmOut(t));
            out.sort(Comparator.comparingLong((Map<String, Object> t) -> lng(t.get("updateAt"))).reversed());
            return pageA(out, r);
        });
        s.on("mall/trademark/saleList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : listed(s))
                if (str(t.get("trademarkNo")).equals(r.s("trademark_no")) && (!r.has("group_type") || str(t.get("groupType")).equals(r.s("group_type"))))
                    out.add(tmOut(t));
            return pageA(out, r);
        });
        s.on("mall/trademark/getTotalNum", r -> {
            Map<String, Object> u = r.userOpt();
            long uid = u == null ? Long.MIN_VALUE : lng(u.get("id"));
            int sale = 0, entrust = 0, buyer = 0, coll = 0;
            for (Map<String, Object> t : s.trademarks) if (lng(t.get("consumerId")) == uid && in(t.get("saleStatus")) > 0) sale++;
            for (Map<String, Object> e : s.entrusts) if (lng(e.get("consumerId")) == uid) entrust++;
            for (Map<String, Object> o : s.offers) if (lng(o.get("consumerId")) == uid) buyer++;
            for (Map<String, Object> c : s.collections) if (lng(c.get("consumerId")) == uid) coll++;
            return m("MALL_SALE_TOTAL", sale, "MALL_ENTRUST_TOTAL", entrust, "MALL_TOTAL", listed(s).size(), "MALL_BUYER_TOTAL", buyer, "MALL_COLLECTION_TOTAL", coll);
        });
        s.on("mall/order/orders/listSale", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = s.orders.get(i);
                if (!"M0".equals(o.get("orderCode")) || in(o.get("status")) < 5 || in(o.get("status")) > 6) continue;
                out.add(m("consumername", mask(str(o.get("consumername"))), "actual_amount", o.get("actualAmount"),
                        "group_type", o.get("groupType"), "TYPE_NAME", o.get("groupName")));
            }
            out.addAll(s.deals);
            return slice(out, 1, r.i("rows", 20));
        });
        s.on("mall/order/orders/getCount", r -> {
            int n = s.deals.size();
            for (Map<String, Object> o : s.orders) if ("M0".equals(o.get("orderCode")) && (in(o.get("status")) == 5 || in(o.get("status")) == 6)) n++;
            return m("count", n);
        });

        // ---- registry search
        s.on("search/new_trademark/index", r -> {
            String key = r.has("token") ? r.s("token") : "imei:" + r.s("imei");
            key = day(now()) + "|" + key;
            int used = s.searchCounts.getOrDefault(key, 0);
            if (used >= SEARCH_QUOTA) throw new Fail("S01", "今日搜索次数已达上限");
            String v = r.need("value", "请输入搜索内容");
            int type = r.i("type", 1);
            Predicate<Map<String, Object>> q = t -> type == 2 ? str(t.get("trademarkNo")).contains(v)
                    : type == 3 ? str(t.get("sqr")).contains(v) : str(t.get("showName")).toLowerCase().contains(v.toLowerCase());
            s.searchCounts.put(key, used + 1);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> t : s.trademarks) if (q.test(t)) all.add(t);
            Set<String> groups = r.csv("group_types");
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> t : all) if (groups.isEmpty() || groups.contains(str(t.get("groupType")))) hits.add(queryInfo(t));
            Map<String, Object> groupInfo = new LinkedHashMap<>();
            groupInfo.put("all", String.valueOf(hits.size()));
            groupInfo.putAll(groupCounts(s, all));
            return m("list", slice(hits, r.page(), r.rows()), "groupInfo", groupInfo);
        });
        s.on("search/new_trademark/listByfllows", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.trademarks) {
                if (!str(t.get("trademarkNo")).equals(r.s("trademark_no")) || (r.has("group_type") && !str(t.get("groupType")).equals(r.s("group_type"))))
                    continue;
                if (!str(t.get("fcsdate")).isEmpty())
                    out.add(m("fztrq", t.get("fcsdate"), "fztdm", "初审公告", "localPath", "notice/" + t.get("trademarkNo") + "-1.png"));
                if (!str(t.get("fzcdate")).isEmpty())
                    out.add(m("fztrq", t.get("fzcdate"), "fztdm", "注册公告", "localPath", "notice/" + t.get("trademarkNo") + "-2.png"));
            }
            return out;
        });
        s.on("search/new_trademark/listByTrademarkNo", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.trademarks)
                if (str(t.get("trademarkNo")).equals(r.s("value"))) out.add(pick(t, "id", "trademarkNo", "groupType", "groupName", "showName"));
            return out;
        });
        s.on("trademark/trademark_type_list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String parent = r.s("parentid");
            if (parent.isEmpty() || parent.equals("0")) {
                for (Map.Entry<String, String> e : s.classes.entrySet()) out.add(m("id", e.getKey(), "name", "第" + e.getKey() + "类 " + e.getValue(), "parentid", "0"));
            } else {
                String gt = parent.length() == 1 ? "0" + parent : parent;
                for (Map<String, Object> t : s.trademarks)
                    if (gt.equals(t.get("groupType"))) for (String c : strList(t.get("smallClass")))
                        if (find(out, "name", c) == null) out.add(m("id", gt + out.size(), "name", c, "parentid", gt));
            }
            return out;
        });

        // ---- listing for sale (order type A10)
        s.on("mall/listingConfiguration/getList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.listingConfig) {
                Map<String, Object> o = new LinkedHashMap<>(c);
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> it : list(c.get("list"))) items.add(pick(it, "dictServiceNameId", "description"));
                o.put("list", items);
                out.add(o);
            }
            return out;
        });
        s.on("mall/listingConfiguration/getTimePrice", r -> timePrices(s, r.csv("dictServiceNameIds")));
        s.on("orders/createOrder", r -> createListing(s, r));
        s.on("orders/updateOrder", r -> {
            Map<String, Object> o = listingOrder(s, r);
            Map<String, Object> detail = find(timePrices(s, r.csv("name_id")), "dictServiceTimeId", r.l("time_id"));
            if (detail == null) throw new Fail("500", "请选择上架服务");
            if (in(detail.get("isSellOut")) == 1) throw new Fail("500", "该服务时长已售罄");
            Map<String, Object> t = tm(s, lng(o.get("mallTrademarkId")));
            long owner = lng(t.get("consumerId"));
            if (owner != 0 && owner != lng(o.get("consumerId"))) throw new Fail("500", "该商标已由他人上架");
            t.put("certificatePic", s.store(r.file("certificate_pic")));
            t.put("consumerId", o.get("consumerId"));
            t.put("saleStatus", 1);
            t.put("updateAt", now());
            double amount = dbl(detail.get("serviceAmount"));
            o.put("detail", detail);
            o.put("amount", amount);
            o.put("actualAmount", amount);
            o.put("maxPacketNum", (int) Math.min(50, amount / 100));
            o.put("certificatePic", t.get("certificatePic"));
            OrderRoutes.addProcess(s, o, "上架资料已提交，等待审核");
            return new Ok("", "已提交审核");
        });
        s.on("orders/addFxNum", r -> {
            Map<String, Object> o = listingOrder(s, r);
            o.put("fxNum", Math.max(0, in(o.get("fxNum"))) + 1);
            return o.get("fxNum");
        });
        s.on("orders/payOrder", r -> {
            Map<String, Object> o = listingOrder(s, r);
            if (str(o.get("certificatePic")).isEmpty()) throw new Fail("500", "请先提交审核资料");
            if (in(o.get("fxNum")) < 1) throw new Fail("500", "请先分享或支付");
            o.put("status", 5);
            o.put("statusName", OrderRoutes.STATUS[5]);
            o.put("actualAmount", 0);
            o.put("payType", "share");
            OrderRoutes.addProcess(s, o, "分享完成，上架申请进入审核");
            return new Ok("", "已提交审核");
        });

        // ---- entrusted purchase
        s.on("trademarkEntrustedPurchase/add", r -> {
            long uid = r.uid();
            Map<String, Object> t = tm(s, r.l("id"));
            for (Map<String, Object> e : s.entrusts)
                if (lng(e.get("consumerId")) == uid && lng(e.get("trademarkId")) == lng(t.get("id"))) throw new Fail("500", "您已委托购买该商标");
            s.entrusts.add(m("id", s.nextId(), "consumerId", uid, "trademarkId", t.get("id"), "trademarkNo", t.get("trademarkNo"),
                    "showName", t.get("showName"), "picUrl", t.get("picUrl"), "groupType", t.get("groupType"), "groupName", t.get("groupName"),
                    "statusName", r.has("status_name") ? r.s("status_name") : t.get("statusName"), "status", 0, "entrustStatusName", "委托中", "createAt", now()));
            return new Ok("", "委托成功，顾问将尽快与您联系");
        });
        s.on("trademarkEntrustedPurchase/getList", r -> {
            long uid = r.uid();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = s.entrusts.size() - 1; i >= 0; i--) if (lng(s.entrusts.get(i).get("consumerId")) == uid) out.add(s.entrusts.get(i));
            return pageA(out, r);
        });
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> tm(LocalServer s, long id) {
        Map<String, Object> t = find(s.trademarks, "id", id);
        if (t == null) throw new Fail("500", "商标不存在");
        return t;
    }

    static Map<String, Object> tmOut(Map<String, Object> t) {
        return new LinkedHashMap<>(t);
    }

    private static List<Map<String, Object>> out(List<Map<String, Object>> in) {
        List<Map<String, Object>> o = new ArrayList<>();
        for (Map<String, Object> t : in) o.add(tmOut(t));
        return o;
    }

    private static List<Map<String, Object>> listed(LocalServer s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.trademarks) if (in(t.get("saleStatus")) == 2) out.add(t);
        return out;
    }

    private static boolean nameMatches(Map<String, Object> t, String name) {
        return name.isEmpty() || str(t.get("showName")).toLowerCase().contains(name.toLowerCase()) || str(t.get("trademarkNo")).contains(name);
    }

    private static Map<String, Object> collection(LocalServer s, long uid, long tmId) {
        for (Map<String, Object> c : s.collections) if (lng(c.get("consumerId")) == uid && lng(c.get("tmId")) == tmId) return c;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> castList(Object o) {
        return (List<Object>) o;
    }

    /** Listed trademarks matching the mall filters; the class filter only when withGroup. */
    static List<Map<String, Object>> filter(LocalServer s, LocalServer.Req r, boolean withGroup) {
        Set<String> priceStatus = r.csv("price_status"), nameType = r.csv("nameType"), nameNum = r.csv("nameNum"), groups = r.csv("group_type");
        double st = r.d("st_price", Double.NEGATIVE_INFINITY), end = r.d("end_price", Double.POSITIVE_INFINITY);
        List<Map<String, Object>> out = new ArrayList<>();
        next:
        for (Map<String, Object> t : listed(s)) {
            for (String[] f : FLAGS) if ("1".equals(r.s(f[0])) && in(t.get(f[1])) != 1) continue next;
            double price = dbl(t.get("price"));
            if (!nameMatches(t, r.s("name"))
                    || ("1".equals(r.s("tuxing")) && !"3".equals(str(t.get("nameType"))))
                    || (!priceStatus.isEmpty() && !priceStatus.contains(str(t.get("priceScope"))))
                    || ("1".equals(r.s("price_type")) && (price <= 0 || price < st || price > end))
                    || (r.has("other_group") && !"1".equals(str(t.get("otherGroup"))))
                    || (!nameType.isEmpty() && !nameType.contains(str(t.get("nameType"))))
                    || (!nameNum.isEmpty() && !nameNum.contains(str(t.get("nameNum"))))
                    || (withGroup && !groups.isEmpty() && !groups.contains(str(t.get("groupType"))))) continue;
            out.add(t);
        }
        return out;
    }

    /** sortCol=1 sorts by price (make-an-offer marks last), otherwise by listing time; sort is ASC or DESC (default). */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> list, LocalServer.Req r) {
        boolean asc = "ASC".equalsIgnoreCase(r.s("sort"));
        Comparator<Map<String, Object>> c;
        if ("1".equals(r.s("sortCol"))) {
            Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(t -> dbl(t.get("price")));
            c = Comparator.comparing((Map<String, Object> t) -> dbl(t.get("price")) <= 0).thenComparing(asc ? byPrice : byPrice.reversed());
        } else {
            Comparator<Map<String, Object>> byTime = Comparator.comparingLong(t -> lng(t.get("createAt")));
            c = asc ? byTime : byTime.reversed();
        }
        list.sort(c);
        return list;
    }

    static Map<String, Object> groupCounts(LocalServer s, List<Map<String, Object>> list) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : s.classes.keySet()) out.put(k, 0);
        for (Map<String, Object> t : list) out.merge(str(t.get("groupType")), 1, (a, b) -> in(a) + in(b));
        return out;
    }

    private static Map<String, Object> queryInfo(Map<String, Object> t) {
        Map<String, Object> q = pick(t, "id", "picUrl", "showName", "statusName", "sqr", "trademarkNo", "groupType", "groupName",
                "fsqdate", "fcsdate", "fzcdate", "fjzdate", "fsblx", "fsfgy", "fggq", "faddr", "fdlzz");
        q.put("uid", str(t.get("id")));
        q.put("gjzcrq", 0);
        q.put("yxqrq", toSeconds(str(t.get("fzcdate"))));
        List<Map<String, Object>> flows = new ArrayList<>();
        String[][] steps = {{"fsqdate", "商标注册申请"}, {"fcsdate", "初审公告"}, {"fzcdate", "注册公告"}};
        for (String[] st : steps)
            if (!str(t.get(st[0])).isEmpty()) flows.add(m("id", flows.size() + 1, "fztdm", st[1], "fztrq", t.get(st[0]), "ftmid", t.get("trademarkNo")));
        q.put("flows", flows);
        List<Map<String, Object>> cls = new ArrayList<>();
        for (String c : strList(t.get("smallClass"))) cls.add(m("code", t.get("groupType"), "name", c));
        q.put("classes", cls);
        q.put("wxclasses", new ArrayList<>());
        return q;
    }

    private static long toSeconds(String day) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).parse(day).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /** One entry per service time; its amount is the sum over the chosen service names. */
    static List<Map<String, Object>> timePrices(LocalServer s, Set<String> nameIds) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> c : s.listingConfig)
            for (Map<String, Object> it : list(c.get("list"))) if (nameIds.contains(str(it.get("dictServiceNameId")))) names.add(str(it.get("description")));
        for (Map<String, Object> time : s.serviceTimes) {
            double amount = 0;
            for (Map<String, Object> c : s.listingConfig)
                for (Map<String, Object> it : list(c.get("list")))
                    if (nameIds.contains(str(it.get("dictServiceNameId")))) amount += dbl(map(it.get("prices")).get(str(time.get("dictServiceTimeId"))));
            out.add(m("dictServiceTimeId", time.get("dictServiceTimeId"), "timeDescription", time.get("timeDescription"),
                    "description", String.join("、", names), "dictServiceNameId", nameIds.isEmpty() ? 0 : lng(nameIds.iterator().next()),
                    "serviceAmount", amount, "isSellOut", in(time.get("isSellOut"))));
        }
        return out;
    }

    /** The user's unpaid A10 listing order named by orderid. */
    private static Map<String, Object> listingOrder(LocalServer s, LocalServer.Req r) {
        Map<String, Object> o = OrderRoutes.own(s, r, r.s("orderid"));
        if (!"A10".equals(o.get("orderCode")) || in(o.get("status")) != 3) throw new Fail("500", "订单状态不可修改");
        return o;
    }

    /** orders/createOrder: an A10 listing order; with expect_price it also puts the trademark up for review. */
    private static Object createListing(LocalServer s, LocalServer.Req r) {
        Map<String, Object> u = r.user();
        if (!"A10".equals(r.s("ordertype"))) throw new Fail("500", "不支持的订单类型");
        Map<String, Object> t = null;
        for (Map<String, Object> e : s.trademarks)
            if (str(e.get("trademarkNo")).equals(r.s("number")) && (!r.has("group_type") || str(e.get("groupType")).equals(r.s("group_type")))) t = e;
        if (t == null) throw new Fail("500", "商标不存在");
        long owner = lng(t.get("consumerId"));
        if (owner != 0 && owner != lng(u.get("id"))) throw new Fail("500", "该商标已由他人上架");
        if (owner == 0 && in(t.get("saleStatus")) == 2) throw new Fail("500", "该商标已在交易市场出售");
        double amount = 0;
        Map<String, Object> beautify = r.has("is_design_pic_id") ? find(s.dict.get("199"), "id", r.s("is_design_pic_id")) : null;
        if (beautify != null) amount += dbl(beautify.get("dictValue"));
        Map<String, Object> detail = null;
        if (r.has("time_id") && r.has("name_id")) {
            detail = find(timePrices(s, r.csv("name_id")), "dictServiceTimeId", r.l("time_id"));
            if (detail == null) throw new Fail("500", "服务时长不存在");
            if (in(detail.get("isSellOut")) == 1) throw new Fail("500", "该服务时长已售罄");
            amount += dbl(detail.get("serviceAmount"));
        }
        Map<String, Object> o = OrderRoutes.newOrder(s, u, "A10", "商标上架", amount);
        o.put("subject", "商标上架服务");
        o.put("body", t.get("showName"));
        o.put("name", t.get("showName"));
        o.put("trademarkNo", t.get("trademarkNo"));
        o.put("groupType", t.get("groupType"));
        o.put("groupName", t.get("groupName"));
        o.put("mallTrademarkId", t.get("id"));
        o.put("detail", detail);
        o.put("extendColumn1", r.s("price_type"));
        o.put("extendColumn2", r.s("expect_price"));
        if (r.has("expect_price")) {
            t.put("consumerId", u.get("id"));
            t.put("saleStatus", 1);
            setPrice(t, r.d("expect_price", 0));
            t.put("expectPrice", r.d("expect_price", 0));
            t.put("updateAt", now());
            if (r.files.containsKey("certificate_pic")) t.put("certificatePic", s.store(r.files.get("certificate_pic")));
            OrderRoutes.addProcess(s, o, "上架申请已提交，等待审核");
        }
        return o.get("orderid");
    }
}
