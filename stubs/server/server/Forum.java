// Stand-in for the forum web site at url.txt: every page and action the app requests, rendered from Store.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.*;
import server.Store.*;

public class Forum {
    static final String B = Stubs.BASE, GROUP = "<span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>";
    static final int PAGE = 10;

    /** One request: the answer is built under the store's lock, then sent. */
    static class Req { String method, route, cookie; Map<String, String> f; List<Object[]> files = new ArrayList<>(); User me; }
    static class Res { int code = 200; String type = "text/html", text, setCookie; byte[] bytes; String[] headers = {}; }

    static void handle(HttpExchange x) throws Exception {
        Req r = new Req();
        r.method = x.getRequestMethod();
        String path = x.getRequestURI().getRawPath(), q = x.getRequestURI().getRawQuery();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = Stubs.body(x);
        r.f = ct.startsWith("multipart/") ? Stubs.multipart(body, ct, r.files) : Stubs.form(new String(body, StandardCharsets.UTF_8));
        if ((path == null || path.isEmpty() || path.equals("/")) && q != null) {
            if (q.startsWith("s=")) { Map<String, String> p = Stubs.form(q); r.route = "s=" + p.get("s"); p.forEach(r.f::putIfAbsent); }
            else r.route = Stubs.dec(q, false); // untrimmed: "u/{name }/tixian.html" is another user's address
        } else r.route = Stubs.dec(path, false);
        Matcher sid = Pattern.compile("sid=([0-9a-f]+)").matcher(String.valueOf(x.getRequestHeaders().getFirst("Cookie")));
        Res res;
        synchronized (Store.class) {
            if (sid.find() && Store.sessions.containsKey(sid.group(1))) { r.cookie = sid.group(1); r.me = Store.user(Store.sessions.get(r.cookie)); }
            if (r.me != null) r.me.seen = System.currentTimeMillis();
            res = route(r);
        }
        String[] h = res.headers;
        if (res.setCookie != null) { h = Arrays.copyOf(h, h.length + 2); h[h.length - 2] = "Set-Cookie"; h[h.length - 1] = res.setCookie; }
        if (res.bytes != null) Stubs.send(x, res.code, res.type, res.bytes, h);
        else Stubs.send(x, res.code, res.type, res.text, h);
    }

    static Res page(String s) { Res r = new Res(); r.text = s; return r; }
    static Res json(String s) { Res r = page(s); r.type = "application/json"; return r; }
    static Res plain(String s) { Res r = page(s); r.type = "text/plain"; return r; }
    static Res tip(String msg) { return page("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>" + msg + " - 提示</title> </head><body><p>" + msg + "</p></body></html>"); }
    static Res ok(boolean ok, String info) { return json("{\"success\":" + ok + ",\"info\":\"" + info + "\"}"); }

    static Res route(Req r) {
        String s = r.route; Matcher m; boolean post = r.method.equals("POST");
        if ((m = re("t/(\\d+)(?:/(\\d+))?\\.html", s)) != null) return thread(r, num(m.group(1)), m.group(2) == null ? 1 : num(m.group(2)));
        if ((m = re("lzl/(\\d+)(?:/(\\d+))?\\.html", s)) != null) return lzl(num(m.group(1)), m.group(2) == null ? 1 : num(m.group(2)));
        if ((m = re("new/(\\d+)\\.html", s)) != null) return latest(num(m.group(1)));
        if (s.equals("f.html")) return boards();
        if ((m = re("f/(\\d+)(?:/new/(\\d+))?\\.html", s)) != null) return board(r, num(m.group(1)), m.group(2) == null ? 1 : num(m.group(2)));
        if ((m = re("u/(.+?)/tixian\\.html", s)) != null || (m = re("u/([^/]+)(?<!\\.html)", s)) != null) // (the second: cut at a raw space)
            return post ? withdraw(r, m.group(1)) : page(wallet(r, m.group(1)));
        if ((m = re("u/(.+?)/op\\.html", s)) != null) return settings(r, m.group(1));
        if ((m = re("u/(.+?)(?:/thread|/fav|/post)?\\.html", s)) != null) return profile(r, m.group(1));
        switch (s) {
            case "user/login.html": return login(r);
            case "user/out.html": { if (r.cookie != null) Store.sessions.remove(r.cookie);
                Res o = tip("退出成功"); o.setCookie = "sid=; Path=/; Max-Age=0"; return o; }
            case "user/getaddemailcode.html.": case "user/getaddemailcode.html": return emailCode(r);
            case "user/add.html": return register(r);
            case "user/edit.html": return rename(r);
            case "user/Edit.html": return password(r);
            case "plugins/modify.html": return modify(r);
            case "user/ava.html": return avatar(r);
            case "user/user_img.html": return background(r);
            case "user/paygold.html": return card(r);
            case "/api/user.html": return conversations(r);
            case "Friend/get_old_chat.html": return chat(r);
            case "Friend/send_chat.html": return send(r);
            case "s=friend/friend_state": return followUser(r);
            case "s=plugins/follow_forum": return followBoard(r);
            case "/plugins/collection": return favourite(r);
            case "s=thread/top": case "s=thread/set_state": case "s=thread/del": return manage(r);
            case "s=plugins/jubao": return report(r);
            case "post/post.html": return comment(r);
            case "post.html": return r.me == null ? tip("请先登录") : page(form(r, null, ""));
            case "post/create": return savePost(r, null);
            case "s=search": return search(r.f.getOrDefault("key", ""), num(r.f.getOrDefault("pageid", "1")));
            case "/ly/admin/js_login.php": return json("{\"code\":0,\"msg\":\"denied\"}");
            case "/gxrh.txt": return plain(Store.changelog + "-版本" + Store.version + "-下载地址:" + B + "/files/app.apk-");
            case "/xtxx/index.php": return notices();
        }
        if ((m = re("post/edit/(\\d+)\\.html", s)) != null) {
            Topic t = Store.thread(num(m.group(1)));
            if (r.me == null || t == null || t.deleted || !canManage(r.me, t)) return tip(r.me == null ? "请先登录" : "没有权限");
            return post ? savePost(r, t) : page(form(r, t, ""));
        }
        if ((m = re("s=ajax/downfile/id/(\\d+)", s)) != null) return download(num(m.group(1)));
        if (s.startsWith("/files/") || s.startsWith("/View/")) return file(s);
        return tip("页面不存在");
    }

    static Matcher re(String p, String s) { Matcher m = Pattern.compile(p).matcher(s); return m.matches() ? m : null; }
    static int num(String s) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return 0; } }

    // ---- text helpers ----
    /** User text into a page: no quotes, no tags. */
    static String h(String s) { return s == null ? "" : s.replace("\"", "").replace("<", "&lt;").replace(">", "&gt;"); }
    static String jq(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "") + "\""; }
    static String ago(long t) {
        long s = Math.max(1, (System.currentTimeMillis() - t) / 1000);
        return s < 60 ? s + "秒" : s < 3600 ? s / 60 + "分钟" : s < 86400 ? s / 3600 + "小时" : s / 86400 + "天";
    }
    static String date(long t, String f) { return new SimpleDateFormat(f).format(new Date(t)); }
    static String ulink(User u) { return B + "/?u/" + u.name + ".html"; }
    static String sexText(User u) { return u.sex == 1 ? "男" : u.sex == 2 ? "女" : "没设置"; }
    static String age(User u) {
        try { return "" + (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(u.birthday.substring(0, 4))); } catch (Exception e) { return ""; }
    }
    static String badge(User u) {
        return "<span class=lv no style=background: #3cbbf4;>ID:" + u.id + "</span>\n <!-- 性别 -->" + sexText(u) + " <span class=sex></span><!-- /性别 -->\n"
                + " ".repeat(28) + "<i class=iconfont icon-nianling>" + age(u) + "</i>\n<span class=lv>Lv." + u.level + "</span>\n"
                + (u.group.isEmpty() ? "" : " ".repeat(139) + GROUP + u.group + "</span>\n");
    }
    static List<String> images(String body) {
        List<String> r = new ArrayList<>(); Matcher m = Pattern.compile("<img src=([^ >]+)").matcher(body);
        while (m.find()) if (!m.group(1).contains("emoji")) r.add(m.group(1));
        return r;
    }
    static String text(String body) { return body.replace("<br>", "\n").replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").trim(); }
    static <T> List<T> slice(List<T> l, int page) { int a = Math.max(0, (page - 1) * PAGE); return a >= l.size() ? new ArrayList<>() : l.subList(a, Math.min(l.size(), a + PAGE)); }

    static boolean visible(Topic t) { return !t.deleted && !t.pending; }
    static boolean canManage(User u, Topic t) { return u.admin || u.id == t.uid || Store.board(t.fid) != null && Store.board(t.fid).mods.contains(u.id); }
    static int count(int fid, boolean replies) {
        int n = 0; for (Topic t : Store.topics.values()) if (t.fid == fid && visible(t)) n += replies ? Store.comments(t.id).size() : 1; return n;
    }

    // ---- E1/E2 thread page ----
    static Res thread(Req r, int tid, int pg) {
        Topic t = Store.thread(tid); User v = r.me;
        if (t == null || t.deleted) return tip("不存在该主题");
        if (t.pending) return page("<!DOCTYPE html>\n<html><head>\n    <title>帖子审核中... - 提示</title>\n</head><body><p>帖子审核中...</p></body></html>");
        if (t.viewers.add(v == null ? "-" : v.name)) t.views++;
        User a = Store.user(t.uid); Board f = Store.board(t.fid);
        List<Comment> cs = Store.comments(tid);
        boolean commented = false;
        for (Comment c : cs) commented |= v != null && c.uid == v.id;
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>帖子</title></head><body>\n");
        b.append("<div class=comment_total>共有").append(cs.size()).append("条评论</div>\n <h1>").append(h(t.title)).append("</h1><a href=")
                .append(B).append("/?f/").append(t.fid).append(".html data-pjax> ").append(ago(t.time)).append("前</a><span>浏览").append(t.views)
                .append("</span>\n<h2>").append(f == null ? "" : h(f.name)).append("</h2>\n<div class=m-actionsheet id=thread_caidan>");
        if (v != null && v.admin) b.append("<a href=javascript:;>").append(t.top == 2 ? "取消全站置顶" : "全站置顶").append("</a><a href=javascript:;>")
                .append(t.top == 1 ? "取消板块置顶" : "板块置顶").append("</a>");
        if (v != null && canManage(v, t)) b.append("<a href=javascript:; onclick=ajax_post('").append(B).append("/?post/edit/").append(tid)
                .append(".html','edit')>编辑文章</a><a href=javascript:;>").append(t.locked ? "解锁帖子" : "锁定帖子").append("</a><a href=javascript:;>删除帖子</a>");
        b.append("</div>\n<a href=javascript:; class=fav><div><i class=iconfont icon-shoucang></i></div><p>")
                .append(v != null && Store.favs.contains(v.id + ":" + tid) ? 1 : 0).append("</p></a>\n").append(t.locked ? "<p>帖子已锁定</p>\n" : "")
                .append(" <div class=thread_user>\n <a href=").append(ulink(a)).append(" data-pjax><img class=avatar style=width:40px; src=").append(a.avatar)
                .append(" alt=").append(a.name).append("></a>\n").append(badge(a)).append("</div>\n    <article class=thread_content>\n").append(t.body).append('\n');
        StringBuilder at = new StringBuilder();
        for (Att x : Store.atts) if (x.tid == tid) at.append("<p><a href=javascript:; onclick=hy_downfile(").append(x.id).append(")>").append(h(x.name))
                .append("</a> 文件大小:").append(size(x.data.length)).append("(下载次数：").append(x.downloads).append(")</p>\n");
        if (at.length() > 0 && t.hide && !commented && (v == null || v.id != t.uid)) b.append("<p>有附件被隐藏,你需要回复后可见</p>\n"); else b.append(at);
        b.append("    </article>\n<div>\n        <div class=text-center thread_content_foot></div>\n</div>\n <!--ajax start-->\n");
        List<Comment> pc = slice(cs, pg);
        if (pc.isEmpty()) b.append("<p>还没有任何评论</p>\n");
        for (Comment c : pc) {
            User u = Store.user(c.uid);
            b.append("<div class=thread_user>\n<a href=").append(ulink(u)).append(" data-pjax><img class=avatar style=width:40px; src=").append(u.avatar)
                    .append(" alt=").append(u.name).append("></a>\n").append(badge(u)).append("<span class=time>| ").append(ago(c.time))
                    .append("前</span>\n<div class=post_conent>").append(c.content).append('\n');
            List<Lzl> ls = lzls(c.id);
            if (!ls.isEmpty()) {
                b.append("<div class=thread_post_post_list style=><ul>");
                for (Lzl l : ls.subList(0, Math.min(3, ls.size()))) { User lu = Store.user(l.uid);
                    b.append("<li><a href=").append(ulink(lu)).append(" data-pjax>").append(lu.name).append("</a>:").append(h(l.text)).append("</li>"); }
                b.append("</ul></div>\n");
            }
            b.append("<div class=post_footer> <span><a href=").append(B).append("/?lzl/").append(c.id).append(".html data-pjax><i class=icon-huaban></i> ")
                    .append(ls.size()).append("</a></span></div>\n</div>\n</div>\n");
        }
        return page(b.append("  <!--ajax end-->\n</body></html>").toString());
    }

    static String size(int n) { return n < 1024 ? n + "B" : n < 1048576 ? String.format("%.1fKB", n / 1024.0) : String.format("%.1fMB", n / 1048576.0); }
    static List<Lzl> lzls(int cid) { List<Lzl> r = new ArrayList<>(); for (Lzl l : Store.lzls) if (l.cid == cid) r.add(l); return r; }

    // ---- E3 nested replies ----
    static Res lzl(int pid, int pg) {
        Comment c = null; for (Comment x : Store.comments) if (x.id == pid) c = x;
        List<Lzl> ls = c == null ? new ArrayList<>() : lzls(pid);
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>回复</title></head><body>\n<div class=count>共有")
                .append(ls.size()).append("条评论</div>\n");
        if (c != null) { User u = Store.user(c.uid);
            b.append("<div class=g-view>\n <div class=thread_user>\n <a href=").append(ulink(u)).append(" data-pjax><img src=").append(u.avatar).append("></a>\n")
                    .append(" ".repeat(5)).append("<div class=user><h2>").append(u.name).append(" </h2><p>").append(ago(c.time)).append("前</p></div>\n")
                    .append("<article class=thread_content style=padding: 10px;>").append(c.content).append("<div class=text-muted></div> <div>\n")
                    .append(" <a href=javascript:; class=btn btn-primary><p>").append(c.likes).append("</p></a>\n</div>\n</article>\n</div>\n</div>\n"); }
        b.append(" <!--ajax start-->\n");
        for (Lzl l : slice(ls, pg)) { User u = Store.user(l.uid);
            b.append("<a href=").append(ulink(u)).append(" data-pjax><img src=").append(u.avatar).append("></a><h2>").append(u.name).append("</h2><p>")
                    .append(ago(l.time)).append("前</p> <div class=post_conent>").append(h(l.text)).append("<div class=post_footer></div></div>\n"); }
        return page(b.append("  <!--ajax end-->\n</body></html>").toString());
    }

    // ---- E4 latest, E6 board lists ----
    static List<Topic> list(int fid) {
        List<Topic> l = new ArrayList<>();
        for (Topic t : Store.topics.values()) if (visible(t) && (fid == 0 || t.fid == fid)) l.add(t);
        l.sort((a, b) -> fid == 0 && (a.top == 2) != (b.top == 2) ? (a.top == 2 ? -1 : 1)
                : fid != 0 && (a.top > 0) != (b.top > 0) ? (a.top > 0 ? -1 : 1) : Long.compare(b.time, a.time));
        return l;
    }

    static String item(Topic t) {
        User u = Store.user(t.uid); Board f = Store.board(t.fid);
        StringBuilder b = new StringBuilder("<div class=nd_list_1>\n<a href=").append(ulink(u)).append("><img class=avatar style=width:36px; src=").append(u.avatar)
                .append(" alt=").append(u.name).append("></a>\n<a href=").append(ulink(u)).append(" data-pjax> <span class=user_name style=>").append(u.name)
                .append("</span></a>\n").append(badge(u)).append("<div class=thread_content>\n<a href=").append(B).append("/?t/").append(t.id).append(".html data-pjax>\n")
                .append(" ".repeat(28)).append("<span>").append(h(t.title)).append("</span>\n</a>\n<span>#").append(f == null ? "" : h(f.name)).append("#</span>\n")
                .append(" <div class=summary>").append(h(text(t.body)).replace("\n", " ").replaceAll("^(.{60}).+", "$1…")).append("</div>\n");
        List<String> im = images(t.body);
        if (!im.isEmpty()) { b.append(" ".repeat(23)).append("<div class=m-grids-3>");
            for (String s : im.subList(0, Math.min(3, im.size()))) b.append("<img class=lazy data-original=").append(s).append(" />");
            b.append("</div>\n"); }
        return b.append("    <div class=list_footer>\n<span><i class=icon-huifu1></i> ").append(Store.comments(t.id).size()).append("</span>\n<span> <i class=iconfont icon-yduizuji></i> ")
                .append(t.views).append("人踩过</span>\n<a href=javascript:;><i class=icon-zansel></i> <p>").append(t.likes).append("</p><span></span></a>\n</div>\n</div>\n").toString();
    }

    static Res latest(int pg) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=utf-8><title>最新</title></head><body><div id=index-list>\n<!-- 列表 -->\n");
        for (Topic t : slice(list(0), pg)) b.append(item(t));
        return page(b.append("<!--ajax end-->\n</div></body></html>").toString());
    }

    static Res board(Req r, int fid, int pg) {
        Board f = Store.board(fid);
        String name = f == null ? "" : h(f.name), icon = B + "/files/icon/" + fid + ".png";
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>").append(name).append("</title></head><body>\n<div style=background-image:url(")
                .append(B).append("/files/bg/forum").append(fid).append(".png);></div>\n<img class=forun_icon src=").append(icon).append(" alt=>\n<div class=forun_info><h3 class=forum_color>")
                .append(count(fid, false)).append("</h3><p>主题</p><h3 class=forum_color>").append(count(fid, true)).append("</h3><p>回复</p></div>\n<div id=index-list>\n<!-- 列表 -->\n");
        if (f != null) for (Topic t : slice(list(fid), pg)) b.append(item(t));
        boolean fo = r.me != null && Store.boardFollows.contains(r.me.id + ":" + fid);
        b.append("<!--ajax end-->\n</div>\n  <div style=width:100%;><div><img src=").append(icon).append(" alt=></div><h3>").append(name).append("</h3><p>")
                .append(f == null ? "" : h(f.desc)).append("</p></div>\n<div class=guanzu><a href=javascript:; onclick=follow_forum(").append(fid)
                .append(fo ? ",'q')>取消关注" : ",'g')>+关注").append("</a></div>\n<h4>版主</h4>");
        if (f != null) for (int id : new TreeSet<>(f.mods)) { User u = Store.user(id);
            b.append(" <a href=").append(ulink(u)).append(" class=mod><img src=").append(u.avatar).append(" alt=><p>").append(u.name).append("</p></a>"); }
        return page(b.append("\n <h4>版规</h4><article class=bangui>").append(f == null ? "" : f.rules).append("</article>\n <!-- 板块分享 -->\n</body></html>").toString());
    }

    // ---- E5 board index and banner ----
    static Res boards() {
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>版块</title></head><body>\n<!-- 参数在这里 -->\n");
        for (String[] x : Store.banners) b.append("<a href=").append(x[0]).append("><img src=").append(x[1]).append(" alt=></a>\n");
        b.append("  <!-- 分页标识 -->\n<div class=forum_nav><span>分类</span></div>\n");
        for (Board f : Store.boards) b.append("<a href=").append(B).append("/?f/").append(f.id).append(".html class=forum><img src=").append(B).append("/files/icon/")
                .append(f.id).append(".png alt=><h1 style=color:>").append(h(f.name)).append("</h1><span>帖子:").append(count(f.id, false)).append("</span></a>\n");
        return page(b.append("<footer class=m-tabbar tabbar-fixed></footer>\n</body></html>").toString());
    }

    // ---- E7 search ----
    static Res search(String kw, int pg) {
        List<Topic> hits = new ArrayList<>();
        if (!kw.isEmpty()) for (Topic t : list(0)) if (t.title.toLowerCase().contains(kw.toLowerCase())) hits.add(t);
        hits.sort((a, b) -> Long.compare(b.time, a.time));
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>搜索</title></head><body>\n<section class=search-page>\n");
        for (Topic t : slice(hits, pg)) {
            String link = B + "/?t/" + t.id + ".html", ag = ago(t.time);
            b.append("<h4><a title=新窗口打开 href=").append(link).append(" target=_blank>")
                    .append(h(t.title).replaceAll("(?i)(" + Pattern.quote(h(kw)) + ")", "<font color=red>$1</font>")).append("</a></h4>\n<p><span title=")
                    .append(ag).append("前>").append(ag).append("前</span>").append(h(text(t.body)).replaceAll("\\s+", " ").replaceAll("^(.{60}).+", "$1…"))
                    .append("</p>\n<p><a title=新窗口打开 href=").append(link).append(" target=_blank>").append(h(Store.board(t.fid).name)).append(" - 浏览")
                    .append(t.views).append("</a></p>\n");
        }
        return page(b.append("</section>\n</body></html>").toString());
    }

    // ---- E8 profile, E9 settings ----
    static Res profile(Req r, String name) {
        User u = Store.user(name);
        if (u == null) return tip("用户不存在");
        int fo = 0, fa = 0, th = 0, fv = 0, cm = 0;
        for (String p : Store.follows) { if (p.startsWith(u.id + ":")) fo++; if (p.endsWith(":" + u.id)) fa++; }
        for (Topic t : Store.topics.values()) if (t.uid == u.id && visible(t)) th++;
        for (String p : Store.favs) if (p.startsWith(u.id + ":")) fv++;
        for (Comment c : Store.comments) if (c.uid == u.id) cm++;
        boolean following = r.me != null && Store.follows.contains(r.me.id + ":" + u.id);
        String ub = B + "/?u/" + u.name;
        return page("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>" + u.name + "</title></head><body>\n<div style=background-image:url(" + u.bg + ");>\n"
                + " ".repeat(11) + "<div class=left>\n <img src=" + u.avatar + " alt=>\n</div>\n" + " ".repeat(6) + "<div class=right>\n<span class=name>" + u.name
                + "</span>\n" + badge(u) + "<span style=font-size: 14px;>" + h(u.sign) + "</span>\n</div>\n</div>\n<div class=user_tongji>\n <div class=user_tongji_bg>\n"
                + " <a href=javascript:;>" + fo + "<span>关注</span></a>\n <a href=javascript:;>" + fa + "<span>粉丝</span></a>\n<a href=javascript:; >" + u.gold
                + "<span>金币</span></a>\n</div>\n    <!-- 基本信息 -->\n<div><a href=javascript:;>他的帖子</a></div><div><a href=" + ub + "/thread.html data-pjax>" + th
                + "</a></div>\n<div><a href=javascript:;>他的收藏</a></div><div><a href=" + ub + "/fav.html data-pjax>" + fv
                + "</a></div>\n<div><a href=javascript:;>他的回帖</a></div><div><a href=" + ub + "/post.html data-pjax>" + cm
                + "</a></div>\n<div class=nd_crde style=text-align:center><h4>个人资料</h4></div>\n<div>签名<span style=margin-left:5px;color:#333>"
                + (u.sign.isEmpty() ? "这家伙很懒" : h(u.sign)) + "</span></div>\n<a href=javascript:; class=follow onclick=friend(" + u.id + ",1)>"
                + (following ? "取消关注" : "加关注") + "</a>\n</div>\n</body></html>");
    }

    static Res settings(Req r, String name) {
        User u = r.me;
        if (u == null || !u.name.equals(name)) return tip("请先登录");
        return page("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>" + u.name + "</title></head><body>\n<div class=avatar style=background:url('" + u.avatar
                + "');></div>\n<div class=m-celltitle>基本信息</div>\n<input type=text name=age value=" + u.birthday + " />\n<input type=text placeholder=用户名value="
                + u.name + " disabled />\n<input type=text placeholder=签名 value=" + h(u.sign) + "/>\n<input type=text placeholder=城市 value="
                + h(u.city) + "/>\n<div class=m-celltitle>修改密码</div>\n</body></html>");
    }

    // ---- E10/E11 wallet ----
    static String wallet(Req r, String name) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>提现</title></head><body>\n<div class=table><table><thead><tr><th>状态</th>"
                + "<th>金币</th><th>金额</th><th>时间</th></tr></thead>\n<tbody>\n");
        if (r.me != null && r.me.name.equals(name)) {
            List<Withdrawal> l = Store.withdrawals(name);
            l.sort((a, c) -> Long.compare(c.time, a.time));
            for (Withdrawal w : l) b.append("<tr><td style=background: ").append(w.status.equals("已提现") ? "#5cb85c" : w.status.equals("撤回") ? "#d9534f" : "#f0ad4e")
                    .append(">").append(w.status).append("</td><td>").append(w.gold).append("</td><td>").append(String.format("%.2f", w.gold / 100.0))
                    .append("元</td><td>").append(date(w.time, "yyyy-MM-dd HH:mm")).append("</td></tr>\n");
        }
        return b.append("</tbody></table></div>\n</body></html>").toString();
    }

    static Res withdraw(Req r, String name) {
        String err = null; int g = num(r.f.getOrDefault("gold", ""));
        if (r.me == null || !r.me.name.equals(name)) err = "请先登录";
        else if (g < 1000) err = "提现金币不能少于1000";
        else if (g > r.me.gold) err = "金币不足";
        else if (r.f.getOrDefault("pay", "").trim().isEmpty()) err = "请填写收款账号";
        if (err == null) {
            Withdrawal w = new Withdrawal(); w.uid = r.me.id; w.gold = g; w.status = "申请中"; w.time = System.currentTimeMillis();
            w.pay = r.f.get("pay"); w.phone = r.f.getOrDefault("phone", ""); Store.withdrawals.add(w); r.me.gold -= g;
        }
        return page(wallet(r, name) + "<script>swal(\"" + (err == null ? "申请成功\",\"success" : err + "\",\"error") + "\")</script>");
    }

    // ---- E12-E21 account ----
    static Res login(Req r) {
        User u = Store.user(r.f.getOrDefault("user", ""));
        if (u == null) return tip("用户不存在");
        if (!u.pass.equals(r.f.get("pass"))) return tip("用户名或密码错误");
        if (r.me == u) return tip("已经登录了");
        String tok = Long.toHexString(new Random().nextLong() & Long.MAX_VALUE) + Integer.toHexString(u.id);
        Store.sessions.put(tok, u.id); u.seen = System.currentTimeMillis();
        Res o = tip("登录成功"); o.setCookie = "sid=" + tok + "; Path=/"; return o;
    }

    static Res emailCode(Req r) {
        String e = r.f.getOrDefault("email", "").trim();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return json("{\"error\":true,\"info\":\"邮箱格式不正确\"}");
        for (User u : Store.users) if (e.equalsIgnoreCase(u.email)) return json("{\"error\":true,\"info\":\"该邮箱已被注册\"}");
        Store.emailCodes.put(e, String.format("%06d", new Random().nextInt(1000000)));
        System.out.println("[mail] verification code for " + e + ": " + Store.emailCodes.get(e));   // the outbox (no mail leaves)
        return json("{\"error\":false,\"info\":\"发送成功\"}");
    }

    static String badName(String n) {
        return n.isEmpty() ? "用户名不能为空" : n.matches(".*[\\s\"'<>/].*") ? "用户名不能包含空格或特殊字符" : Store.user(n) != null ? "用户名已存在" : null;
    }

    static Res register(Req r) {
        String n = r.f.getOrDefault("user", ""), e = r.f.getOrDefault("email", "").trim(), p = r.f.getOrDefault("pass1", "");
        String err = badName(n);
        if (err == null && (Store.emailCodes.get(e) == null || !Store.emailCodes.get(e).equals(r.f.getOrDefault("codec", "").trim()))) err = "验证码错误";
        if (err == null && p.isEmpty()) err = "密码不能为空";
        if (err == null && !p.equals(r.f.get("pass2"))) err = "两次密码不一致";
        if (err != null) return tip(err);
        User u = new User(); u.id = Store.newId(); u.name = n; u.pass = p; u.email = e; u.level = 1;
        u.avatar = B + "/files/av/" + u.id + ".png"; u.bg = B + "/files/bg/u" + u.id + ".png";
        Store.users.add(u); Store.emailCodes.remove(e);
        return tip("注册成功");
    }

    static Res rename(Req r) {
        if (r.me == null) return page("<title>请先登录</title>");
        String n = r.f.getOrDefault("username", "").trim(), err = badName(n);
        if (err != null) return page("<title>" + err + "</title>");
        r.me.name = n;
        return page("<title>修改成功 - 提示</title> <p>用户名已修改为 " + n + "</p>");
    }

    static Res password(Req r) {
        if (r.me == null) return tip("请先登录");
        String p = r.f.getOrDefault("pass1", "");
        if (!r.me.pass.equals(r.f.get("pass0"))) return tip("原密码错误");
        if (p.isEmpty()) return tip("新密码不能为空");
        if (!p.equals(r.f.get("pass2"))) return tip("两次密码不一致");
        r.me.pass = p;
        return tip("修改成功");
    }

    static Res modify(Req r) {
        if (r.me == null) return tip("请先登录");
        r.me.birthday = r.f.getOrDefault("age", "").trim().replace('/', '-');
        int s = num(r.f.getOrDefault("sex", "0")); r.me.sex = s >= 0 && s <= 2 ? s : 0;
        r.me.city = r.f.getOrDefault("city", "").trim(); r.me.sign = r.f.getOrDefault("sign", "").trim();
        return tip("修改成功");
    }

    static Res avatar(Req r) {
        if (r.me == null) return tip("请先登录");
        if (r.files.isEmpty()) return tip("请选择图片");
        r.me.avatar = B + store(r.files.get(0), "/files/up/");
        return tip("头像修改成功");
    }

    /** Keeps an uploaded file part under prefix + a new number + its extension; returns the path. */
    static String store(Object[] file, String prefix) {
        String fn = (String) file[1], ext = fn.matches(".*\\.[A-Za-z0-9]{1,5}") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".png";
        String path = prefix + Store.newId() + ext;
        Store.files.put(path, (byte[]) file[2]);
        return path;
    }

    static Res background(Req r) {
        if (r.me == null) return tip("请先登录");
        String u = r.f.getOrDefault("url", "").trim();
        if (!u.startsWith("http")) return tip("图片地址不正确");
        r.me.bg = u;
        return tip("修改成功");
    }

    static Res card(Req r) {
        if (r.me == null) return plain("请先登录");
        String c = r.f.getOrDefault("card", "").trim();
        if (Store.usedCards.contains(c)) return plain("卡密已被使用");
        Integer g = Store.cards.remove(c);
        if (g == null) return plain("卡密不存在");
        Store.usedCards.add(c); r.me.gold += g;
        return plain("兑换成功，获得" + g + "金币");
    }

    // ---- E22-E25 messages and follows ----
    static Res conversations(Req r) {
        User me = r.me != null ? r.me : Store.user(r.f.getOrDefault("user", ""));
        if (me == null) return json("{\"data\":{\"friend_list\":[]},\"info\":\"用户不存在\"}");
        Map<Integer, Long> last = new HashMap<>();
        for (String p : Store.follows) if (p.startsWith(me.id + ":")) last.put(Integer.parseInt(p.substring(p.indexOf(':') + 1)), 0L);
        Map<Integer, Msg> latest = new HashMap<>();
        for (Msg m : Store.msgs) if (m.from == me.id || m.to == me.id) {
            int o = m.from == me.id ? m.to : m.from;
            last.merge(o, m.time, Math::max);
            if (latest.get(o) == null || latest.get(o).time <= m.time) latest.put(o, m);
        }
        List<Integer> ids = new ArrayList<>(last.keySet());
        ids.sort((a, b) -> Long.compare(last.get(a), last.get(b)));
        StringBuilder b = new StringBuilder("{\"data\":{\"friend_list\":[");
        for (int id : ids) {
            User u = Store.user(id); int c = 0;
            for (Msg m : Store.msgs) if (m.from == id && m.to == me.id && !m.read) c++;
            if (b.charAt(b.length() - 1) == '}') b.append(',');
            b.append("{\"uid2\":").append(id).append(",\"user\":").append(jq(u.name)).append(",\"ps\":").append(jq(latest.containsKey(id) ? latest.get(id).text : u.sign))
                    .append(",\"avatar\":{\"a\":").append(jq(u.avatar)).append("},\"ol\":").append(System.currentTimeMillis() - u.seen < 300000).append(",\"c\":").append(c).append('}');
        }
        return json(b.append("]}}").toString());
    }

    static Res chat(Req r) {
        if (r.me == null) return json("[]");
        int o = num(r.f.getOrDefault("uid", ""));
        List<Msg> l = new ArrayList<>();
        for (Msg m : Store.msgs) if (m.from == o && m.to == r.me.id || m.from == r.me.id && m.to == o) l.add(m);
        l.sort((a, b) -> Long.compare(b.time, a.time));
        StringBuilder b = new StringBuilder("[");
        for (Msg m : l.subList(0, Math.min(50, l.size()))) {
            if (m.to == r.me.id) m.read = true;
            if (b.length() > 1) b.append(',');
            b.append("{\"uid1\":").append(m.to).append(",\"uid2\":").append(m.from).append(",\"content\":").append(jq(h(m.text)))
                    .append(",\"time\":").append(jq(date(m.time, "yyyy-MM-dd HH:mm:ss"))).append('}');
        }
        return json(b.append(']').toString());
    }

    static Res send(Req r) {
        if (r.me == null) return json("{\"error\":true,\"info\":\"请先登录\"}");
        String t = r.f.getOrDefault("content", "");
        User to = Store.user(num(r.f.getOrDefault("uid", "")));
        if (to == null) return json("{\"error\":true,\"info\":\"用户不存在\"}");
        if (t.trim().isEmpty()) return json("{\"error\":true,\"info\":\"内容不能为空\"}");
        Msg m = new Msg(); m.from = r.me.id; m.to = to.id; m.text = t; m.time = System.currentTimeMillis(); Store.msgs.add(m);
        return json("{\"error\":false,\"info\":\"发送成功！\"}");
    }

    static Res followUser(Req r) {
        if (r.me == null) return ok(false, "请先登录");
        User u = Store.user(num(r.f.getOrDefault("uid", "")));
        if (u == null || u == r.me) return ok(false, u == null ? "用户不存在" : "不能关注自己");
        String k = r.me.id + ":" + u.id;
        if (Store.follows.remove(k)) return ok(true, "已取消关注");
        Store.follows.add(k); return ok(true, "关注成功");
    }

    static Res followBoard(Req r) {
        if (r.me == null) return tip("请先登录");
        int fid = num(r.f.getOrDefault("fid", ""));
        if (Store.board(fid) == null) return tip("板块不存在");
        String k = r.me.id + ":" + fid;
        if ("q".equals(r.f.get("type"))) { Store.boardFollows.remove(k); return tip("取消关注成功"); }
        return Store.boardFollows.add(k) ? tip("关注成功") : tip("你已经关注过该板块");
    }

    // ---- E27-E32 thread actions ----
    static Res favourite(Req r) {
        if (r.me == null) return tip("请先登录");
        Topic t = Store.thread(num(r.f.getOrDefault("tid", "")));
        if (t == null || t.deleted) return tip("帖子不存在");
        String k = r.me.id + ":" + t.id;
        if (Store.favs.remove(k)) return tip("已取消收藏");
        Store.favs.add(k); return tip("收藏成功");
    }

    static Res manage(Req r) {
        if (r.me == null) return ok(false, "请先登录");
        Topic t = Store.thread(num(r.f.getOrDefault("id", "")));
        if (t == null || t.deleted) return ok(false, "帖子不存在");
        Board f = Store.board(t.fid);
        boolean mod = r.me.admin || f != null && f.mods.contains(r.me.id);
        if (r.route.equals("s=thread/top")) {
            int top = num(r.f.getOrDefault("top", ""));
            if (top != 1 && top != 2 || !(top == 2 ? r.me.admin : mod)) return ok(false, "没有权限");
            if ("on".equals(r.f.get("type"))) t.top = top; else if (t.top == top) t.top = 0;
        } else if (!canManage(r.me, t)) return ok(false, "没有权限");
        else if (r.route.equals("s=thread/set_state")) t.locked = "0".equals(r.f.get("state"));
        else t.deleted = true;
        return ok(true, "操作成功");
    }

    static Res report(Req r) {
        if (r.me == null) return ok(false, "请先登录");
        Topic t = Store.thread(num(r.f.getOrDefault("tid", "")));
        if (t == null) return ok(false, "帖子不存在");
        Report p = new Report(); p.tid = t.id; p.uid = r.me.id; p.codes = r.f.getOrDefault("state", "null"); p.mess = r.f.getOrDefault("mess", "");
        p.time = System.currentTimeMillis(); Store.reports.add(p);
        return ok(true, "举报成功");
    }

    static Res comment(Req r) {
        if (r.me == null) return ok(false, "请先登录");
        Topic t = Store.thread(num(r.f.getOrDefault("id", "")));
        String c = r.f.getOrDefault("content", "");
        if (t == null || t.deleted || t.pending) return ok(false, "帖子不存在");
        if (t.locked) return ok(false, "帖子已锁定");
        if (c.trim().isEmpty()) return ok(false, "内容不能为空");
        Comment m = new Comment(); m.id = Store.newId(); m.tid = t.id; m.uid = r.me.id; m.time = System.currentTimeMillis();
        m.content = "<p>" + h(c).replace("\n", "<br>") + "</p>"; Store.comments.add(m);
        return ok(true, "发表成功");
    }

    // ---- E33/E34 new-thread and edit forms (WebView) ----
    static String form(Req r, Topic t, String err) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=utf-8><meta name=viewport content=\"width=device-width\"><title>")
                .append(t == null ? "发帖" : "编辑").append("</title></head><body>\n").append(err.isEmpty() ? "" : "<p class=err>" + err + "</p>\n")
                .append("<form method=post enctype=multipart/form-data action=\"").append(B).append(t == null ? "/?post/create" : "/?post/edit/" + t.id + ".html")
                .append("\">\n<p><select name=fid>");
        String fid = r.f.getOrDefault("fid", t == null ? "" : "" + t.fid);
        for (Board f : Store.boards) b.append("<option value=").append(f.id).append(fid.equals("" + f.id) ? " selected>" : ">").append(h(f.name)).append("</option>");
        b.append("</select></p>\n<p><input name=title placeholder=标题 value=\"").append(h(r.f.getOrDefault("title", t == null ? "" : t.title)))
                .append("\"></p>\n<p><textarea name=content placeholder=内容>").append(h(r.f.getOrDefault("content", t == null ? "" : text(t.body))))
                .append("</textarea></p>\n<p><input type=file name=file multiple> 图片或附件</p>\n<p><label><input type=checkbox name=hide value=1")
                .append(t != null && t.hide ? " checked" : "").append("> 附件回复后可见</label></p>\n<p><button type=submit>")
                .append(t == null ? "发布" : "保存").append("</button></p>\n</form>\n</body></html>");
        return b.toString();
    }

    static Res savePost(Req r, Topic t) {
        if (r.me == null) return tip("请先登录");
        String title = r.f.getOrDefault("title", "").trim(), err = null;
        Board f = Store.board(num(r.f.getOrDefault("fid", "")));
        if (f == null) err = "请选择板块";
        else if (title.isEmpty()) err = "标题不能为空";
        if (err != null) return page(form(r, t, err));
        StringBuilder body = new StringBuilder("<p>" + h(r.f.getOrDefault("content", "").trim()).replace("\n", "<br>") + "</p>");
        if (t != null) { Matcher m = Pattern.compile("<img src=[^>]*>|<video [^>]*></video>").matcher(t.body); while (m.find()) body.append(m.group()); }
        else { t = new Topic(); t.id = Store.newId(); t.uid = r.me.id; t.time = System.currentTimeMillis(); Store.topics.put(t.id, t); }
        for (Object[] file : r.files) {
            if (((String) file[1]).matches("(?i).*\\.(png|jpe?g|gif)")) body.append("<img src=").append(B).append(store(file, "/files/img/")).append('>');
            else { Att a = new Att(); a.id = Store.newId(); a.tid = t.id; a.name = (String) file[1]; a.data = (byte[]) file[2]; Store.atts.add(a); }
        }
        t.fid = f.id; t.title = title; t.body = body.toString(); t.hide = r.f.containsKey("hide");
        String go = B + "/?t/" + t.id + ".html";
        return page("<!DOCTYPE html>\n<html><head><meta charset=utf-8><meta http-equiv=refresh content=\"0;url=" + go + "\"><title>发布成功</title></head><body>"
                + "<script>location.replace('" + go + "')</script><a href=\"" + go + "\">" + h(title) + "</a></body></html>");
    }

    // ---- E35 attachment, E38 notices, static files ----
    static Res download(int aid) {
        for (Att a : Store.atts) if (a.id == aid) {
            a.downloads++;
            Res o = new Res(); o.type = "application/octet-stream"; o.bytes = a.data;
            o.headers = new String[]{"Content-Disposition", "attachment; filename*=UTF-8''" + java.net.URLEncoder.encode(a.name, StandardCharsets.UTF_8).replace("+", "%20")};
            return o;
        }
        Res o = plain("附件不存在"); o.code = 404; return o;
    }

    static Res notices() {
        List<Notice> l = new ArrayList<>(Store.notices);
        l.sort((a, b) -> Long.compare(b.time, a.time));
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=utf-8><title>系统消息</title></head><body>\n<div class=row row-bottom-padded-md>\n");
        for (Notice n : l) b.append("<h3><a >").append(h(n.title)).append("</a></h3><span><small><i class=icon-comment></i>").append(date(n.time, "yyyy-MM-dd"))
                .append("</small></span><p>").append(h(n.text)).append("</p><a href=#><i class=icon-arrow-right3></i>").append(n.target).append("</a>\n");
        return page(b.append("</div>\n<footer class=text-center></footer>\n</body></html>").toString());
    }

    static Res file(String path) {
        Res o = new Res(); byte[] b = Store.files.get(path); String p = path.toLowerCase();
        if (b == null && p.matches(".*\\.(png|jpe?g|gif)")) { b = Stubs.png(path); p = ".png"; }
        if (b == null) { o = plain("not found"); o.code = 404; return o; }
        o.bytes = b;
        o.type = p.endsWith(".png") ? "image/png" : p.matches(".*\\.jpe?g") ? "image/jpeg" : p.endsWith(".gif") ? "image/gif" : p.endsWith(".mp4") ? "video/mp4"
                : p.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        return o;
    }
}
