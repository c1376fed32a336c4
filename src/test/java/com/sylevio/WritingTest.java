/*
 * Robolectric tests for every action that writes to the forum server: comment lists and replies,
 * posting and editing threads through the server's web form, moderator actions, report, share and
 * favourite. Each test starts from a reset in-memory Store and deletes user.txt afterwards. Most
 * tests begin with login, which starts MainActivity and waits until the Store records the user's
 * visit. Thread and comment screens are opened with explicit intents, bottom sheets are read as
 * the latest dialog, and checks compare what is shown with the Store's records.
 */
package com.sylevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.Store;

/** Comments, nested replies, posting and editing threads, moderation, report, share, favourite. */
@Config(qualifiers = "w400dp-h780dp")
public class WritingTest extends Harness {
  /**
   * Base URL of the test server; a thread page is B + "/?t/<id>.html".
   */
  static final String B = server.Stubs.BASE;

  @Before
  public void fresh() {
    // Restores the Store's fixture threads, comments and reports, so edits, locks and deletions
    // from one test do not reach another.
    Store.reset();
  }

  @After
  public void logout() {
    // Removing the stored login makes the next test's login start from no user.
    sd("Android/data/com.sylevio/files/user/user.txt").delete();
  }

  /** Logs in as the app does on start: user.txt, then MainActivity's automatic login. */
  static void login(String user) throws Exception {
    // t0 is taken before the start, so seen >= t0 proves a login made in this test and not one
    // left from an earlier test.
    long t0 = System.currentTimeMillis();
    storeLogin(user, user + "123");
    start(MainActivity.class, null);
    until("login of " + user, () -> Store.user(user).seen >= t0);
    // The app also opens a link containing license.example; the helper waits until that intent has
    // been started before the test goes on.
    until("the licence nag (its host is unreachable) is out of the way", () -> started(i -> String.valueOf(i.getData()).contains("license.example")) != null);
  }

  /** The thread screen as a list row opens it. */
  /** The thread's comment button → PinlActivity. */
  static PinlActivity comments(int tid) {
    // Opens the thread, presses its comment button fddzan2 and returns the PinlActivity started
    // from it.
    YumtActivity y = thread(tid);
    y.findViewById(R.id.fddzan2).performClick();
    return next(y, PinlActivity.class);
  }

  static YumtActivity thread(int tid) {
    // The lj extra carries the thread page URL, as a list row would pass it.
    Intent i = new Intent(RuntimeEnvironment.getApplication(), YumtActivity.class).putExtra("lj", B + "/?t/" + tid + ".html");
    YumtActivity y = start(YumtActivity.class, i);
    // The wait ends only when the thread's title is shown and YumtActivity.th is no longer empty.
    until("thread " + tid, () -> shown(y).contains(Store.thread(tid).title) && !YumtActivity.th.isEmpty());
    return y;
  }

  static RecyclerView list(View root) {
    return (RecyclerView) root.findViewById(R.id.v7lb1);
  }

  /**
   * Adapter count, so it includes loaded items that are off screen, unlike the list's child count.
   */
  static int items(View root) {
    return list(root).getAdapter().getItemCount();
  }

  /**
   * Decor view of the most recently shown dialog, whether a bottom sheet or an alert.
   */
  static View sheet() {
    return ShadowDialog.getLatestDialog().getWindow().getDecorView();
  }

  /**
   * Matches only touchable TextViews whose whole text equals text; if none matches, the failure
   * lists every text of the root.
   */
  static void click(View root, String text) {
    for (View v : root.getTouchables())
      if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) { v.performClick(); return; }
    fail("no " + text + " in " + texts(root));
  }

  /** Opens the action sheet and returns its rows. */
  static List<String> menu(YumtActivity y) {
    // Before reading rows, the sheet must have a non-empty adapter and more texts than items.
    y.findViewById(R.id.xxbj31).performClick();
    until("menu rows", () -> items(sheet()) > 0 && texts(sheet()).size() > items(sheet()));
    return texts(list(sheet()));
  }

  /**
   * Scrolls far down on each check to trigger the next page, until the adapter holds exactly n
   * items; for example 10 loaded comments grow to 13.
   */
  static void loadMore(View root, int n) {
    until(n + " rows", () -> { list(root).scrollBy(0, 100000); return items(root) == n; });
  }

  @Test
  public void commentsListAndReply() throws Exception {
    login("alice");
    PinlActivity p = comments(3);
    View root = p.getWindow().getDecorView();
    until("first page", () -> shown(p).contains("评论(12)") && items(root) == 10);
    View row = list(root).getChildAt(0);
    // The first comment's image list shows the image URL as text.
    assertEquals(B + "/files/img/c201.png", ((TextView) ((RecyclerView) row.findViewById(R.id.图片列表)).getChildAt(0).findViewById(R.id.wb1)).getText());
    assertEquals(Arrays.asList("bob", "30", "Lv.2"), texts(row).subList(0, 3));
    assertEquals(Arrays.asList("alice", ": 谢谢！", "carol", ": 同意", "admin", ": 确实不错"), texts(row.findViewById(R.id.回复列表)));
    p.findViewById(R.id.fddzan1).performClick();
    ((EditText) sheet().findViewById(R.id.内容)).setText("下次一起去");
    sheet().findViewById(R.id.发表).performClick();
    toastTrim("发表成功");
    until("reload", () -> shown(p).contains("评论(13)") && items(root) == 10);
    loadMore(root, 13);
    until("the new comment", () -> { list(root).scrollBy(0, 100000); return shown(p).contains("下次一起去"); });
    // Index 12 is the thirteenth comment, the one just posted; the server stores it wrapped in
    // <p>.
    assertEquals("<p>下次一起去</p>", Store.comments(3).get(12).content);

    // the thread is gone meanwhile: a pull and a load-more that bring no rows still end, so the next ones run
    View pull = (View) list(root).getParent();
    Store.thread(3).deleted = true;
    list(root).scrollToPosition(0);
    until("at the top", () -> !list(root).canScrollVertically(-1));
    // A drag of 600 at the top pulls to refresh; with the thread deleted, the refresh brings no
    // rows.
    ReadingTest.drag(pull, 600);
    until("emptied", () -> items(root) == 0);
    Store.thread(3).deleted = false;
    // a pull while the first refresh is still running is ignored, so pull until one reloads
    until("reloaded", () -> { if (items(root) == 10) return true; ReadingTest.drag(pull, 600); return false; });
    Store.thread(3).deleted = true;
    list(root).scrollBy(0, 100000);
    // Waits while the thread is still deleted, so the load-more gets an empty answer.
    idle(1500);   // the load-more's answer
    Store.thread(3).deleted = false;
    // Clearing toasts lets the next check see only the toast of the upward drag.
    ShadowToast.reset();
    ReadingTest.drag(pull, -600);
    toastTrim("没有更多了");
  }

  @Test
  public void commentRefusals() throws Exception {
    login("alice");
    YumtActivity locked = thread(8);
    locked.findViewById(R.id.fddzan2).performClick();
    toastTrim("帖子已锁定");
    assertNull(shadowOf(locked).getNextStartedActivity());
    PinlActivity p = comments(16);
    toastTrim("当前帖子还没有评论");
    p.findViewById(R.id.fddzan1).performClick();
    sheet().findViewById(R.id.发表).performClick();
    toastTrim("发表失败");
    assertTrue(Store.comments(16).isEmpty());
  }

  @Test
  public void nestedReplies() throws Exception {
    login("alice");
    PinlActivity p = comments(3);
    until("comments", () -> items(p.getWindow().getDecorView()) == 10);
    list(p.getWindow().getDecorView()).getChildAt(0).performClick();
    Huifulb h = next(p, Huifulb.class);
    View root = h.getWindow().getDecorView();
    until("replies", () -> shown(h).contains("回复(11)") && items(root) == 10);
    assertEquals("bob", ((TextView) h.findViewById(R.id.用户名)).getText().toString());
    assertTrue(shown(h).contains("拍得真好！"));
    until("reply rows", () -> list(root).getChildCount() > 0);
    assertTrue(texts(list(root).getChildAt(0)).containsAll(Arrays.asList("alice", "谢谢！")));
    loadMore(root, 11);
    until("the last reply", () -> { list(root).scrollBy(0, 100000); return shown(h).contains("私信发你"); });
    list(root).scrollBy(0, 100000);
    toastTrim("没有更多了");
    h.findViewById(R.id.fddzan1).performClick();
    sheet().findViewById(R.id.发表).performClick();
    toastTrim("暂不支持，后期维护更新");
  }

  /** What the server's form page does in a browser: fetched with the WebView's cookie, posted to its action; the URL it goes on to. */
  static String submit(String formUrl, String title, String content) throws Exception {
    // The form is fetched with the WebView's cookie, so the server sees the logged-in session.
    String cookie = CookieManager.getInstance().getCookie(B), form = http(formUrl, cookie, null, null);
    // The board is the selected option, or else the first option.
    String fid = find(form, "<option value=(\\d+) selected", find(form, "<option value=(\\d+)", null));
    // A null content keeps the text already in the form, which is how the edit test leaves the
    // body unchanged.
    if (content == null) content = find(form, "<textarea name=content[^>]*>([^<]*)</textarea>", "");
    String bd = "----form", body = "";
    // Each field becomes one multipart part: "--" + boundary, a Content-Disposition header, a
    // blank line, then the value; the closing "--" + boundary + "--" follows in the request below.
    for (String[] f : new String[][] {{"fid", fid}, {"title", title}, {"content", content}})
      body += "--" + bd + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\n\r\n" + f[1] + "\r\n";
    String page = http(find(form, "action=\"([^\"]+)\"", null), cookie, body + "--" + bd + "--\r\n", "multipart/form-data; boundary=" + bd);
    // The answer redirects by script; the URL inside location.replace(...) is returned, or null if
    // none is found.
    return find(page, "location.replace\\('([^']+)'\\)", null);
  }

  static String find(String s, String re, String dflt) {
    Matcher m = Pattern.compile(re).matcher(s);
    // First group of the first match, or dflt when the pattern does not match.
    return m.find() ? m.group(1) : dflt;
  }

  static String http(String url, String cookie, String body, String type) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    c.setRequestProperty("Cookie", cookie);
    if (body != null) {
      // Enabling output makes HttpURLConnection send a POST; without a body the request is a GET.
      // An error status makes getInputStream throw, which fails the test.
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", type);
      try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
    }
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    try (InputStream in = c.getInputStream()) { in.transferTo(o); }
    return o.toString("UTF-8");
  }

  /** FatieActivity loaded url with the session cookie; the form is submitted and its result URL handed to the WebView's client. */
  static int postThroughForm(FatieActivity f, String url, String title, String content) throws Exception {
    WebView w = f.findViewById(R.id.llq1);
    // The form page must have been loaded with a session cookie containing sid=.
    assertEquals(url, shadowOf(w).getLastLoadedUrl());
    String sid = CookieManager.getInstance().getCookie(B);
    assertTrue(sid, sid != null && sid.contains("sid="));
    String go = submit(url, title, content);
    assertNotNull(go);
    // Handing the result URL to the WebView client must not be overridden, and must close the form
    // screen.
    assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, go));
    assertTrue(f.isFinishing());
    // The new thread's id is parsed from the result's /?t/<id>.html; no match makes parseInt
    // throw.
    return Integer.parseInt(find(go, "/\\?t/(\\d+)\\.html", null));
  }

  @Test
  public void postNewThread() throws Exception {
    login("alice");
    // The board is given by id "1", which becomes the thread's fid 1 in the check below.
    Intent board = new Intent(RuntimeEnvironment.getApplication(), BanktzActivity.class).putExtra("id", "1").putExtra("bt", "综合讨论");
    BanktzActivity b = start(BanktzActivity.class, board);
    b.findViewById(R.id.fddzan1).performClick();
    FatieActivity f = next(b, FatieActivity.class);
    assertEquals("发帖", ((TextView) f.findViewById(R.id.标题)).getText().toString());
    int tid = postThroughForm(f, B + "/?post.html", "周末有人去徒步吗", "周六早上出发。");
    toastTrim("发帖成功");
    Store.Topic t = Store.thread(tid);
    assertEquals(Arrays.asList("周末有人去徒步吗", "<p>周六早上出发。</p>", Store.user("alice").id, 1), Arrays.asList(t.title, t.body, t.uid, t.fid));
  }

  @Test
  public void editOwnThread() throws Exception {
    login("bob");
    YumtActivity y = thread(15);
    // The author of thread 15 sees edit, lock and delete as well as the report and share rows that
    // every user has.
    assertEquals(Arrays.asList("编辑文章", "锁定帖子", "删除帖子", "举报", "分享"), menu(y));
    click(sheet(), "编辑文章");
    FatieActivity f = next(y, FatieActivity.class);
    assertEquals("编辑", ((TextView) f.findViewById(R.id.标题)).getText().toString());
    postThroughForm(f, B + "/?post/edit/15.html", "手机续航怎么样（已解决）", null);
    toastTrim("编辑成功");
    assertEquals("手机续航怎么样（已解决）", Store.thread(15).title);
    // Passing null content kept the old body and changed only the title.
    assertEquals("<p>大家的手机一天一充吗？</p>", Store.thread(15).body);
  }

  @Test
  public void moderate() throws Exception {
    login("admin");
    YumtActivity y = thread(13);
    // An admin's sheet also has the pin and stamp rows.
    assertEquals(Arrays.asList("全站置顶", "图章设置", "板块置顶", "编辑文章", "锁定帖子", "删除帖子", "举报", "分享"), menu(y));
    click(sheet(), "全站置顶");
    toastTrim("置顶成功");
    // A site-wide pin sets top to 2, and a board pin to 1; each pressed row then changes to its 取消
    // label.
    assertEquals(2, Store.thread(13).top);
    until("site pin label", () -> texts(sheet()).contains("取消全站置顶"));
    click(sheet(), "板块置顶");
    until("board pin label", () -> texts(sheet()).contains("取消板块置顶"));
    assertEquals(1, Store.thread(13).top);
    click(sheet(), "锁定帖子");
    toastTrim("锁定成功");
    until("lock label", () -> texts(sheet()).contains("解锁帖子"));
    assertTrue(Store.thread(13).locked);
    click(sheet(), "删除帖子");
    // Deleting first asks in an alert; confirming marks the thread deleted and closes the thread
    // screen.
    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
    d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    toastTrim("删除成功");
    assertTrue(Store.thread(13).deleted);
    assertTrue(y.isFinishing());
  }

  @Test
  public void reportAndShare() throws Exception {
    login("carol");
    YumtActivity y = thread(3);
    assertEquals(Arrays.asList("举报", "分享"), menu(y));
    click(sheet(), "举报");
    View r = sheet();
    r.findViewById(R.id.ju2).performClick();
    r.findViewById(R.id.ju5).performClick();
    ((EditText) r.findViewById(R.id.bjk1)).setText("图片不是原创");
    r.findViewById(R.id.举报).performClick();
    toastTrim("举报成功");
    Store.Report rep = Store.reports().get(0);
    // Choosing ju2 and ju5 sends the codes "2,5" together with the note.
    assertEquals(Arrays.asList(3, Store.user("carol").id, "2,5", "图片不是原创"), Arrays.asList(rep.tid, rep.uid, rep.codes, rep.mess));
    menu(y);   // a second report from the menu sends the codes still chosen, all of them
    click(sheet(), "举报");
    sheet().findViewById(R.id.举报).performClick();
    until("the second report", () -> Store.reports().size() == 2);
    assertEquals("2,5", Store.reports().get(1).codes);
    menu(y);
    click(sheet(), "分享");
    Intent qq = shadowOf(y).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, qq.getAction());
    assertTrue(qq.getDataString(), qq.getDataString().startsWith("mqqapi://share/to_fri?"));
    // The QQ share link carries the thread URL as Base64 without line breaks.
    assertTrue(qq.getDataString().contains("url=" + Base64.encodeToString((B + "/?t/3.html").getBytes(), Base64.NO_WRAP)));
  }

  @Test
  public void menuFollowsThePagesMenuBlock() throws Exception {
    // A board moderator gets the same rows as an author and can lock thread 7.
    login("banzhu");
    YumtActivity y = thread(7);
    assertEquals(Arrays.asList("编辑文章", "锁定帖子", "删除帖子", "举报", "分享"), menu(y));
    click(sheet(), "锁定帖子");
    toastTrim("锁定成功");
    assertTrue(Store.thread(7).locked);
  }

  @Test
  public void favourite() throws Exception {
    login("alice");
    YumtActivity y = thread(4);
    // Thread 4 is already a favourite of this user, so the button starts with the scc icon; a tap
    // removes it, and another adds it back.
    FloatingActionButton fav = y.findViewById(R.id.fddzan3);
    assertEquals(R.mipmap.scc, shadowOf(fav.getDrawable()).getCreatedFromResId());
    fav.performClick();
    toastTrim("已取消收藏");
    assertEquals(R.mipmap.sc, shadowOf(fav.getDrawable()).getCreatedFromResId());
    assertFalse(Store.isFavourite("alice", 4));
    fav.performClick();
    toastTrim("收藏成功");
    assertEquals(R.mipmap.scc, shadowOf(fav.getDrawable()).getCreatedFromResId());
    assertTrue(Store.isFavourite("alice", 4));
  }
}
