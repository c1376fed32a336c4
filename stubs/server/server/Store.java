// Stand-in for the forum's database: users, boards, threads, replies, messages, gold, loaded from seed.txt.
package server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

/**
 * Keeps all forum state in static collections. reset() clears them and refills them from a
 * pipe-separated seed file, replacing {B} with the base URL and turning minute offsets into times
 * before now. The look-up methods read that state under the class lock, finding users by a linear
 * search on name or id. Follow, favourite and device pairs are stored as "id:id" strings. Seed
 * rows name users by name, so a user row must come before any row that refers to it; otherwise
 * user(name) returns null and reading its id throws.
 */
public class Store {
    public static class User { public int id, sex, level, gold; public boolean admin; public long seen;
        public String name, pass, email, birthday = "", city = "", sign = "", group = "", avatar, bg; }
    public static class Board { public int id; public String name, desc, rules; public Set<Integer> mods = new HashSet<>(); }
    public static class Topic { public int id, fid, uid, views, likes, top; public boolean locked, deleted, pending, hide;
        public long time; public String title, body; public Set<String> viewers = new HashSet<>(); }
    public static class Att { public int id, tid, downloads; public String name; public byte[] data; }
    public static class Comment { public int id, tid, uid, likes; public long time; public String content; }
    public static class Lzl { public int cid, uid; public long time; public String text; }
    public static class Msg { public int from, to; public long time; public boolean read; public String text; }
    public static class Withdrawal { public int uid, gold; public long time; public String status, pay, phone; }
    public static class Notice { public String title, target, text; public long time; }
    public static class Report { public int tid, uid; public String codes, mess; public long time; }

    static final List<User> users = new ArrayList<>();
    static final List<Board> boards = new ArrayList<>();
    static final Map<Integer, Topic> topics = new LinkedHashMap<>();
    static final List<Att> atts = new ArrayList<>();
    static final List<Comment> comments = new ArrayList<>();
    static final List<Lzl> lzls = new ArrayList<>();
    static final List<Msg> msgs = new ArrayList<>();
    static final List<Withdrawal> withdrawals = new ArrayList<>();
    static final List<Notice> notices = new ArrayList<>();
    static final List<Report> reports = new ArrayList<>();
    static final List<String[]> banners = new ArrayList<>();
    static final Map<String, Integer> cards = new LinkedHashMap<>();   // code -> gold; removed when used
    static final Set<String> usedCards = new HashSet<>(), follows = new HashSet<>(), boardFollows = new HashSet<>(),
            favs = new HashSet<>(), devices = new HashSet<>();          // pair sets hold "a:b"
    static final Map<String, byte[]> files = new HashMap<>();           // path -> bytes (uploads, seeded files)
    static final Map<String, String> emailCodes = new HashMap<>();
    static final Map<String, Integer> sessions = new HashMap<>();        // cookie value -> user id
    static String changelog = "", version = "1.0";
    static int nextId = 1000;

    /** Drops all state and reads the seed again (path: system property stubs.seed, default stubs/server/seed.txt). */
    public static synchronized void reset() {
        for (Collection<?> c : Arrays.asList(users, boards, atts, comments, lzls, msgs, withdrawals, notices, reports, banners,
                usedCards, follows, boardFollows, favs, devices)) c.clear();
        for (Map<?, ?> m : Arrays.asList(topics, cards, files, emailCodes, sessions)) m.clear();
        String B = Stubs.BASE;
        long now = System.currentTimeMillis();
        List<String> lines;
        try { lines = Files.readAllLines(Paths.get(System.getProperty("stubs.seed", "stubs/server/seed.txt")), StandardCharsets.UTF_8); }
        catch (Exception e) { throw new RuntimeException(e); }
        for (String line : lines) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.replace("{B}", B).split("\\|", -1);
            switch (f[0]) {
                case "user": { User u = new User(); u.id = i(f[1]); u.name = f[2]; u.pass = f[3]; u.email = f[4]; u.sex = i(f[5]);
                    u.birthday = f[6]; u.city = f[7]; u.sign = f[8]; u.group = f[9]; u.admin = f[10].equals("1"); u.level = i(f[11]);
                    u.gold = i(f[12]); u.avatar = B + "/files/av/" + u.id + ".png"; u.bg = B + "/files/bg/u" + u.id + ".png"; users.add(u); break; }
                case "board": { Board b = new Board(); b.id = i(f[1]); b.name = f[2]; b.desc = f[3]; b.rules = f[4];
                    for (String m : f[5].split(",")) if (!m.isEmpty()) b.mods.add(user(m).id);
                    boards.add(b); break; }
                case "banner": banners.add(new String[]{f[1], f[2]}); break;
                case "thread": { Topic t = new Topic(); t.id = i(f[1]); t.fid = i(f[2]); t.uid = user(f[3]).id; t.time = now - i(f[4]) * 60000L;
                    t.views = i(f[5]); t.likes = i(f[6]); t.top = i(f[7]); t.locked = f[8].equals("1"); t.hide = f[9].equals("1");
                    t.pending = f[10].equals("1"); t.title = f[11]; t.body = f[12]; topics.put(t.id, t); break; }
                case "att": { Att a = new Att(); a.id = i(f[1]); a.tid = i(f[2]); a.name = f[3]; a.downloads = i(f[4]);
                    a.data = f[5].getBytes(StandardCharsets.UTF_8); atts.add(a); break; }
                case "comment": { Comment c = new Comment(); c.id = i(f[1]); c.tid = i(f[2]); c.uid = user(f[3]).id;
                    c.time = now - i(f[4]) * 60000L; c.likes = i(f[5]); c.content = f[6]; comments.add(c); break; }
                case "lzl": { Lzl l = new Lzl(); l.cid = i(f[1]); l.uid = user(f[2]).id; l.time = now - i(f[3]) * 60000L; l.text = f[4]; lzls.add(l); break; }
                case "msg": { Msg m = new Msg(); m.from = user(f[1]).id; m.to = user(f[2]).id; m.time = now - i(f[3]) * 60000L;
                    m.read = f[4].equals("1"); m.text = f[5]; msgs.add(m); break; }
                case "follow": follows.add(user(f[1]).id + ":" + user(f[2]).id); break;
                case "boardfollow": boardFollows.add(user(f[1]).id + ":" + f[2]); break;
                case "fav": favs.add(user(f[1]).id + ":" + f[2]); break;
                case "card": cards.put(f[1], i(f[2])); break;
                case "wd": { Withdrawal w = new Withdrawal(); w.uid = user(f[1]).id; w.gold = i(f[2]); w.status = f[3];
                    w.time = now - i(f[4]) * 60000L; w.pay = f[5]; w.phone = f[6]; withdrawals.add(w); break; }
                case "notice": { Notice n = new Notice(); n.title = f[1]; n.target = f[2]; n.time = now - i(f[3]) * 60000L; n.text = f[4];
                    notices.add(n); break; }
                case "file": files.put(f[1], f[2].getBytes(StandardCharsets.UTF_8)); break;
                case "release": changelog = f[1]; break;
                default: throw new IllegalArgumentException("seed: " + line);
            }
        }
    }

    static int i(String s) { return Integer.parseInt(s.trim()); }
    static int newId() { return ++nextId; }

    // ---- look-ups used by the forum and by tests ----
    public static synchronized User user(String name) { for (User u : users) if (u.name.equals(name)) return u; return null; }
    public static synchronized User user(int id) { for (User u : users) if (u.id == id) return u; return null; }
    public static synchronized Topic thread(int tid) { return topics.get(tid); }
    public static synchronized Board board(int fid) { for (Board b : boards) if (b.id == fid) return b; return null; }
    public static synchronized int gold(String name) { return user(name).gold; }
    public static synchronized void setGold(String name, int gold) { user(name).gold = gold; }
    public static synchronized boolean isFavourite(String name, int tid) { return favs.contains(user(name).id + ":" + tid); }
    public static synchronized boolean isFollowing(String name, String other) { return follows.contains(user(name).id + ":" + user(other).id); }
    public static synchronized boolean followsBoard(String name, int fid) { return boardFollows.contains(user(name).id + ":" + fid); }
    /** Messages between two users, oldest first. */
    public static synchronized List<Msg> messages(String a, String b) {
        int x = user(a).id, y = user(b).id; List<Msg> r = new ArrayList<>();
        for (Msg m : msgs) if (m.from == x && m.to == y || m.from == y && m.to == x) r.add(m);
        return r;
    }
    public static synchronized List<Comment> comments(int tid) {
        List<Comment> r = new ArrayList<>(); for (Comment c : comments) if (c.tid == tid) r.add(c); return r;
    }
    public static synchronized List<Withdrawal> withdrawals(String name) {
        List<Withdrawal> r = new ArrayList<>(); int id = user(name).id; for (Withdrawal w : withdrawals) if (w.uid == id) r.add(w); return r;
    }
    public static synchronized List<Report> reports() { return new ArrayList<>(reports); }
    /** The code E14 sent to this address (the outbox), or null. */
    public static synchronized String emailCode(String email) { return emailCodes.get(email); }
    public static synchronized boolean cardUsed(String code) { return usedCards.contains(code); }
    public static synchronized void addCard(String code, int gold) { cards.put(code, gold); }
    /** Device ids recorded by weigui_cr.php (both ban hosts share them); weigui_cx.php answers 存在违规 for these. */
    public static synchronized Set<String> devices() { return devices; }
    public static synchronized void setAppVersion(String v) { version = v; }
}
