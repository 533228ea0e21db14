// Stands in for the backend's account, profile, dictionary, banner, message, feedback and live-room endpoints.
package localserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static localserver.LocalServer.*;

final class AccountRoutes {
    private AccountRoutes() {
    }

    private static final Set<String> PROFILE_FIELDS = new java.util.HashSet<>(Arrays.asList("nickname", "cellphone", "email", "address", "companyName"));

    static void register(LocalServer s) {
        // ---- SMS codes and image captcha
        s.on("consumer/sendNewSmsVerifyCode", r -> {
            String phone = phone(r.s("phone"));
            s.captchaGate(r, "login", phone);
            s.sendSms("login", phone);
            return new Ok("", "验证码已发送");
        });
        s.on("consumer/sendForgetSmsCode", r -> {
            String phone = phone(r.s("phone"));
            if (s.userByPhone(phone) == null) throw new Fail("500", "该手机号未注册");
            s.captchaGate(r, "forget", phone);
            s.sendSms("forget", phone);
            return new Ok("", "验证码已发送");
        });
        s.on("consumer/sendCancellationVerifyCode", r -> {
            String phone = str(r.user().get("consumername"));
            s.captchaGate(r, "cancel", phone);
            s.sendSms("cancel", phone);
            return new Ok("", "验证码已发送");
        });
        s.on("consumer/verifyImage", r -> {
            String expect = s.captchas.get(r.s("serialNum"));
            if (expect == null || !expect.equalsIgnoreCase(r.s("verifyCode"))) throw new Fail("400", "图形验证码错误");
            return "1";
        });
        s.on("consumer/addSendNoSms", r -> {
            s.events.add(m("name", "noSms", "phone", r.s("phone"), "source", r.s("source"), "createAt", now()));
            return "";
        });

        // ---- login and passwords
        s.on("consumer/smsLogin2", r -> {
            String phone = phone(r.s("consumername"));
            s.checkSms(phone, r.s("smsCode"));
            Map<String, Object> u = s.userByPhone(phone);
            boolean isNew = u == null;
            if (isNew) u = s.register(phone, "", r.s("inviteCode"));
            else if (s.cancelled(u)) throw new Fail("500", "该账号已被注销");
            // Without an invite code, the consumer id the app sends as temporaryInviteCode names the inviter.
            Map<String, Object> inviter = isNew && lng(u.get("inviterId")) == 0 ? s.userById(r.l("temporaryInviteCode")) : null;
            if (inviter != null) u.putAll(m("inviteConsumer", inviter.get("consumername"), "inviterId", inviter.get("id")));
            return m("token", s.newToken(u), "consumername", phone, "time", s.tokenLifetime, "is_new", isNew ? 1 : 0);
        });
        s.on("consumer/shanyanLogin", r -> {
            throw new Fail("500", "一键登录不可用，请使用其他方式登录");
        });
        s.on("consumer/login", r -> {
            Map<String, Object> u = s.userByPhone(r.s("consumername"));
            if (u == null || str(u.get("password")).isEmpty() || !str(u.get("password")).equalsIgnoreCase(r.s("password")))
                throw new Fail("500", "账号或密码错误");
            if (s.cancelled(u)) throw new Fail("500", "该账号已被注销");
            return m("token", s.newToken(u), "time", s.tokenLifetime);
        });
        s.on("consumer/cancellation/check", r -> {
            Map<String, Object> u = s.userByPhone(r.s("phone"));
            return u != null && s.cancelled(u) ? "0" : "1";
        });
        s.on("consumer/checkHasPwd", r -> str(r.user().get("password")).isEmpty() ? "0" : "1");
        s.on("consumer/forgetPassword", r -> {
            Map<String, Object> u = known(s, r.s("consumername"));
            s.checkSms(str(u.get("consumername")), r.s("smsCode"));
            u.put("password", samePasswords(r.s("newPassword"), r.s("confirmPassword")));
            return new Ok("", "密码重置成功");
        });
        s.on("consumer/forgotPwd", r -> {
            Map<String, Object> u = known(s, r.s("cellphone"));
            s.checkSms(str(u.get("consumername")), r.s("smsCode"));
            u.put("password", samePasswords(r.s("password1"), r.s("password2")));
            return new Ok("", "密码重置成功");
        });
        s.on("consumer/changePwd", r -> {
            Map<String, Object> u = r.user();
            if (!str(u.get("password")).equalsIgnoreCase(r.s("oldpassword"))) throw new Fail("500", "原密码错误");
            u.put("password", samePasswords(r.s("newpassword"), r.s("repassword")));
            return new Ok("", "密码修改成功");
        });
        s.on("consumer/setPwd", r -> {
            Map<String, Object> u = r.user();
            String pwd = r.has("password") ? r.s("password") : r.s("newpassword");
            String again = r.has("repassword") ? r.s("repassword") : r.has("confirmPassword") ? r.s("confirmPassword") : pwd;
            u.put("password", samePasswords(pwd, again));
            return new Ok("", "密码设置成功");
        });
        s.on("consumer/getImLoginInfo", r -> m("password", r.user().get("imPassword")));
        s.on("consumer/getEasemobConsumer", r -> {
            Map<String, Object> u = r.user();
            return m("easemobConsumername", "yhl_" + u.get("id"), "easemobPassword", u.get("imPassword"));
        });

        // ---- profile
        s.on("consumer/consumerInfo", r -> mineInfo(r.user()));
        s.on("consumer/updateConsumerInfo", r -> {
            Map<String, Object> u = r.user();
            String field = r.s("consumerField"), value = r.s("consumerValue");
            if (!PROFILE_FIELDS.contains(field)) throw new Fail("500", "不支持修改该字段");
            if (field.equals("cellphone")) phone(value);
            if (field.equals("email") && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("500", "邮箱格式不正确");
            if (field.equals("nickname") && value.isEmpty()) throw new Fail("500", "昵称不能为空");
            u.put(field, value);
            return new Ok(mineInfo(u), "修改成功");
        });
        s.on("consumer/uploadHeadImg", r -> {
            Map<String, Object> u = r.user();
            String path = s.store(r.file("new_head_image"));
            u.put("headimage", path);
            return path;
        });

        // ---- log off
        s.on("consumer/cancellation/save", r -> {
            Map<String, Object> u = r.user();
            s.checkSms(str(u.get("consumername")), r.s("smsCode"));
            if (find(s.dict.get("C01"), "id", r.s("dict_id")) == null) throw new Fail("500", "请选择注销原因");
            for (Map<String, Object> l : s.logoffs)
                if (lng(l.get("consumerId")) == lng(u.get("id")) && in(l.get("status")) == 0) throw new Fail("500", "注销申请审核中");
            s.logoffs.add(m("id", s.nextId(), "consumerId", u.get("id"), "phone", u.get("consumername"), "dictId", r.s("dict_id"),
                    "reason", r.s("reason"), "status", 0, "createAt", now()));
            return new Ok("", "注销申请已提交");
        });
        s.on("consumer/cancellation/getLastInfo", r -> {
            long uid = r.uid();
            Map<String, Object> last = null;
            for (Map<String, Object> l : s.logoffs) if (lng(l.get("consumerId")) == uid) last = l;
            if (last == null) throw new Fail("500", "无注销记录");
            return pick(last, "id", "status", "reason", "createAt");
        });

        // ---- dictionary, config, banners, tracking
        s.on("sys/dictValueList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.dict.getOrDefault(r.s("code"), new ArrayList<>())) out.add(new LinkedHashMap<>(d));
            return out;
        });
        s.on("sys/configInfo", r -> {
            Map<String, Object> c = s.config.get(r.s("key"));
            if (c == null) throw new Fail("500", "配置不存在");
            return c;
        });
        s.on("web/webBanner/show", r -> s.banners.getOrDefault(r.s("type"), new ArrayList<>()));
        s.on("web/webBanner/showLive", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.banners.getOrDefault(r.s("type"), new ArrayList<>())) {
                Map<String, Object> o = new LinkedHashMap<>(b);
                Map<String, Object> room = find(s.liveRooms, "id", o.remove("liveRoomId"));
                if (in(o.get("liveType")) == 1 && room != null) o.put("liveInfo", liveInfo(room));
                out.add(o);
            }
            return out;
        });
        s.on("spread/deviceMonitoring/new", r -> event(s, r, "deviceMonitoring"));
        s.on("consumer/eventListener/add", r -> event(s, r, r.s("name")));
        s.on("dyTrack/click", r -> event(s, r, "dyTrack"));
        s.on("system/feeback/feedback", r -> {
            Map<String, Object> u = r.user();
            if (!r.has("content")) throw new Fail("500", "请输入反馈内容");
            if (find(s.dict.get("0353"), "id", r.s("typeId")) == null) throw new Fail("500", "请选择反馈类型");
            s.feedback.add(m("id", s.nextId(), "consumerId", u.get("id"), "typeId", r.s("typeId"), "content", r.s("content"), "createAt", now()));
            return new Ok("", "感谢您的反馈");
        });

        // ---- messages
        s.on("sysmsg/sysmsgList", r -> {
            List<Map<String, Object>> mine = messages(s, r.uid(), r.i("type", 4));
            Map<String, Object> page = pageB(copies(mine), r);
            for (Object o : (List<?>) page.get("rows")) find(mine, "id", map(o).get("id")).put("readStatus", 1);
            for (Object o : (List<?>) page.get("rows")) map(o).remove("consumerId");
            return page;
        });
        s.on("sysmsg/delete", r -> {
            long uid = r.uid();
            Set<String> ids = r.csv("ids");
            if (ids.isEmpty()) throw new Fail("500", "请选择要删除的消息");
            s.messages.removeIf(mm -> lng(mm.get("consumerId")) == uid && ids.contains(str(mm.get("id"))));
            return new Ok("", "删除成功");
        });
        s.on("sysMsg/deleteAll", r -> {
            long uid = r.uid();
            int type = r.i("type", -1);
            s.messages.removeIf(mm -> lng(mm.get("consumerId")) == uid && in(mm.get("type")) == type);
            return new Ok("", "删除成功");
        });
        s.on("sysMsg/clean", r -> {
            long uid = r.uid();
            for (Map<String, Object> mm : s.messages) if (lng(mm.get("consumerId")) == uid) mm.put("readStatus", 1);
            return new Ok("", "已全部标记为已读");
        });
        s.on("sysMsg/groupCount", r -> {
            long uid = r.uid();
            Map<String, Object> out = new LinkedHashMap<>();
            for (int t = 4; t <= 17; t++) out.put("TYPE_" + t, 0);
            for (Map<String, Object> mm : s.messages)
                if (lng(mm.get("consumerId")) == uid && in(mm.get("readStatus")) == 0) out.merge("TYPE_" + mm.get("type"), 1, (a, b) -> in(a) + in(b));
            return out;
        });

        // ---- live rooms
        s.on("live/liveInfo/checkLiveRoom", r -> {
            Map<String, Object> room = hostRoom(s, r.user());
            return room == null ? m("check", 0) : m("check", 1, "title", room.get("title"), "liveInfoId", str(room.get("id")));
        });
        s.on("live/liveInfo/checkLive", r -> {
            Map<String, Object> room = hostRoom(s, r.user());
            if (room == null) throw new Fail("500", "您还没有直播间");
            return str(room.get("id"));
        });
        s.on("live/liveInfo/createLiveRoom", r -> {
            Map<String, Object> room = hostRoom(s, r.user());
            if (room == null) throw new Fail("500", "您还没有直播间");
            room.put("status", 1);
            room.put("playAt", System.currentTimeMillis());
            room.put("praiseNum", 0L);
            room.put("viewNum", 0L);
            return m("liveInfoId", str(room.get("id")), "title", room.get("title"), "pushUrl", room.get("pushUrl"), "status", 1);
        });
        s.on("live/liveInfo/endLiveRoom", r -> {
            Map<String, Object> room = hostRoom(s, r.user());
            if (room == null || !str(room.get("id")).equals(r.s("liveInfoId"))) throw new Fail("500", "直播间不存在");
            room.put("status", 2);
            ((List<?>) room.get("viewers")).clear();
            return m("liveInfoId", str(room.get("id")), "praiseNum", room.get("praiseNum"), "viewNum", room.get("viewNum"),
                    "duration", (System.currentTimeMillis() - lng(room.get("playAt"))) / 1000);
        });
        s.on("live/liveInfo/showLive", r -> {
            Map<String, Object> room = room(s, r);
            Map<String, Object> out = liveInfo(room);
            out.put("introduce", room.get("introduce"));
            out.put("praiseNum", room.get("praiseNum"));
            out.put("viewNum", room.get("viewNum"));
            out.put("onlineNum", ((List<?>) room.get("viewers")).size());
            Map<String, Object> u = r.userOpt();
            if (u != null && room == hostRoom(s, u)) out.put("pushUrl", room.get("pushUrl"));
            return out;
        });
        s.on("live/liveConsumer/inLive", r -> {
            Map<String, Object> room = room(s, r);
            if (in(room.get("status")) != 1) throw new Fail("500", "直播未开始或已结束");
            @SuppressWarnings("unchecked") List<Long> viewers = (List<Long>) room.get("viewers");
            Map<String, Object> u = r.userOpt();
            long uid = u == null ? -s.nextId() : lng(u.get("id"));
            if (!viewers.contains(uid)) viewers.add(uid);
            room.put("viewNum", lng(room.get("viewNum")) + 1);
            return m("liveInfoId", str(room.get("id")), "onlineNum", viewers.size(), "viewNum", room.get("viewNum"), "praiseNum", room.get("praiseNum"));
        });
        s.on("live/liveConsumer/outLive", r -> {
            Map<String, Object> room = room(s, r);
            Map<String, Object> u = r.userOpt();
            if (u != null) ((List<?>) room.get("viewers")).remove(Long.valueOf(lng(u.get("id"))));
            return m("liveInfoId", str(room.get("id")), "onlineNum", ((List<?>) room.get("viewers")).size());
        });
        s.on("live/livePraise/addPraise", r -> {
            Map<String, Object> room = room(s, r);
            room.put("praiseNum", lng(room.get("praiseNum")) + Math.max(1, r.i("num", 1)));
            return m("praiseNum", room.get("praiseNum"));
        });
        s.on("live/liveQuestion/listByLiveId", r -> {
            Map<String, Object> room = room(s, r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : s.questions)
                if (lng(q.get("liveId")) == lng(room.get("id"))) out.add(m("id", q.get("id"), "content", q.get("question"), "answer", q.get("answer")));
            return out;
        });
        s.on("live/liveMsg/createLiveMsg", r -> {
            Map<String, Object> room = room(s, r);
            if (r.s("content").trim().isEmpty()) throw new Fail("500", "请输入留言内容");
            Map<String, Object> u = r.userOpt();
            @SuppressWarnings("unchecked") List<Map<String, Object>> msgs = (List<Map<String, Object>>) room.computeIfAbsent("messages", k -> new ArrayList<>());
            msgs.add(m("id", s.nextId(), "consumerId", u == null ? 0L : u.get("id"), "content", r.s("content"), "createAt", now()));
            return "";
        });
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("500", "手机号格式不正确");
        return phone;
    }

    private static Map<String, Object> known(LocalServer s, String phone) {
        Map<String, Object> u = s.userByPhone(phone);
        if (u == null) throw new Fail("500", "该手机号未注册");
        return u;
    }

    private static String samePasswords(String a, String b) {
        if (a.isEmpty()) throw new Fail("500", "请输入密码");
        if (!a.equalsIgnoreCase(b)) throw new Fail("500", "两次输入的密码不一致");
        return a.toLowerCase(java.util.Locale.ROOT);
    }

    static Map<String, Object> mineInfo(Map<String, Object> u) {
        return pick(u, "id", "consumername", "nickname", "cellphone", "address", "email", "headimage", "companyName",
                "inviteConsumer", "inviteConsumerCode");
    }

    private static Object event(LocalServer s, LocalServer.Req r, String name) {
        Map<String, Object> e = new LinkedHashMap<>(r.p);
        e.put("event", name);
        e.put("createAt", now());
        s.events.add(e);
        return "";
    }

    private static List<Map<String, Object>> messages(LocalServer s, long uid, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> mm : s.messages) if (lng(mm.get("consumerId")) == uid && in(mm.get("type")) == type) out.add(mm);
        out.sort(Comparator.comparingLong((Map<String, Object> mm) -> lng(mm.get("createAt"))).thenComparingLong(mm -> lng(mm.get("id"))).reversed());
        return out;
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> in) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : in) out.add(new LinkedHashMap<>(e));
        return out;
    }

    private static Map<String, Object> hostRoom(LocalServer s, Map<String, Object> u) {
        return find(s.liveRooms, "hostPhone", u.get("consumername"));
    }

    private static Map<String, Object> room(LocalServer s, LocalServer.Req r) {
        Map<String, Object> room = find(s.liveRooms, "id", r.l("liveInfoId"));
        if (room == null) throw new Fail("500", "直播间不存在");
        return room;
    }

    static Map<String, Object> liveInfo(Map<String, Object> room) {
        return pick(room, "id", "status", "title", "pullUrl", "waitUrl", "playAt", "hostName");
    }
}
