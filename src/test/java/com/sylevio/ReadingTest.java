/*
 * Robolectric tests that drive the app's reading screens (home feed, boards, search, threads,
 * images, video, attachments) against the server package, whose data lives in Store and whose
 * reachability is switched by Stubs.offline. Each test starts an activity, waits on conditions
 * with until, then asserts on view texts, visibilities, toasts, dialogs and the next started
 * activity. Threads and users are passed between screens as a URL in the "lj" extra. The static
 * helpers read RecyclerView rows by scrolling them into view, fake pull gestures with synthetic
 * touch events and fetch the last DownloadManager request. Tests that edit Store fields rely on
 * fresh() to undo them.
 */
package com.sylevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.lzj.gallery.library.views.BannerViewPager;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import server.Store;

/** Home feed, boards, board threads, search, reading a thread, images, video, attachments. */
public class ReadingTest extends Harness {
  /**
   * Every expected link is built from this prefix, for example B + "/?t/3.html", so the asserts do
   * not depend on a fixed host.
   */
  static final String B = server.Stubs.BASE;

  /**
   * Runs both before and after each test, so edited threads, offline mode or a saved login cannot
   * leak into the next test, whatever the run order.
   */
  @Before
  @After
  public void fresh() {
    Store.reset();
    server.Stubs.offline = false;
    // Tests such as loginGatesAndFilelessThreads expect to start logged out, so the saved user
    // file is removed here. StartupTest deletes the same file after its stored login.
    sd("Android/data/com.sylevio/files/user/user.txt").delete();
  }

  static RecyclerView list(Object o, int id) { return (RecyclerView) view(o, id); }

  /**
   * Returns 0 while no adapter is attached, so until conditions can poll a list before its first
   * load without a NullPointerException.
   */
  static int rows(RecyclerView rv) { return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount(); }

  /** The texts of one view of each row. */
  static String col(RecyclerView rv, int id) {
    StringBuilder b = new StringBuilder();
    // Joins with single spaces and no leading space: rows titled a, b and c give "a b c", and an
    // empty list gives "".
    for (int p = 0; p < rows(rv); p++) b.append(p > 0 ? " " : "").append(text(row(rv, p), id));
    return b.toString();
  }

  static Drawable img(Object o, int id) { return ((ImageView) view(o, id)).getDrawable(); }

  static int vis(Object o, int id) { return view(o, id).getVisibility(); }

  static String lastToast() { return ShadowToast.getTextOfLatestToast(); }

  static View row(RecyclerView rv, int p) {
    // A RecyclerView only binds holders near the screen, so it scrolls first and waits until
    // position p has a holder before returning its itemView.
    rv.scrollToPosition(p);
    until("row " + p + " shown", () -> rv.findViewHolderForAdapterPosition(p) != null);
    return rv.findViewHolderForAdapterPosition(p).itemView;
  }

  /** Scrolls to the end, where the refresh layout loads more. */
  static void toEnd(RecyclerView rv) {
    // Scrolls 400 px at a time until the list cannot move down, capped at 50 steps (20000 px) so a
    // list that keeps growing cannot loop forever. until runs once between steps.
    for (int k = 0; k < 50 && rv.canScrollVertically(1); k++) { rv.scrollBy(0, 400); until("scrolled", () -> true); }
  }

  /** A finger drag of dy pixels over v (positive: down). */
  static void drag(View v, int dy) {
    long t = SystemClock.uptimeMillis();
    // Starts 10 px inside the edge the finger moves away from: dy = 600 runs from y = 10 to 610,
    // and dy = -600 on a 780 px view runs from 770 to 170.
    int y0 = dy > 0 ? 10 : v.getHeight() - 10;
    // Sends seven events 20 ms apart: DOWN at k = 0, MOVE for k = 1..5 (each adding dy/5), and UP
    // at k = 6. UP stays at y0 + dy because of min(k, 5). x is fixed at 50.
    for (int k = 0; k <= 6; k++)
      v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, k == 0 ? MotionEvent.ACTION_DOWN : k < 6 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 50, y0 + dy * Math.min(k, 5) / 5, 0));
  }

  /**
   * Takes the next started activity off the shadow's queue, so a second call sees the following
   * start. If nothing was started, getComponent fails on null.
   */
  static Intent nextIntent(Activity from, Class<?> c) {
    Intent i = shadowOf(from).getNextStartedActivity();
    assertEquals(c.getName(), i.getComponent().getClassName());
    return i;
  }

  /**
   * Reads the "lj" extra, which carries the target URL for the thread and user screens.
   */
  static String lj(Activity from, Class<?> c) { return nextIntent(from, c).getStringExtra("lj"); }

  static YumtActivity thread(int tid) {
    // The thread URL has the same form the feed asserts expect, for example tid 3 gives B +
    // "/?t/3.html".
    YumtActivity t = start(YumtActivity.class, new Intent().putExtra("lj", B + "/?t/" + tid + ".html"));
    // Either view going GONE counts as loaded, which also covers the deleted and pending threads
    // tested below.
    until("thread " + tid, () -> vis(t, R.id.加载布局) == View.GONE || vis(t, R.id.xxbj6) == View.GONE);
    return t;
  }

  static ShadowDownloadManager.ShadowRequest lastDownload() {
    ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    // The latest request is at index count - 1. With no requests that index is -1 and the call
    // fails.
    return shadowOf(dm.getRequest(dm.getRequestCount() - 1));
  }

  @Test
  public void homeFeedAndBanner() throws Exception {
    MainActivity main = start(MainActivity.class, null);
    // sz[0] is the home page. boardsAndTools uses sz[1] after switching tabs.
    View home = main.sz[0];
    RecyclerView feed = list(home, R.id.v7lb1);
    // The first page has ten rows. The second page below adds six, for 16 in all.
    until("the first page of the feed", () -> rows(feed) == 10);
    // Row 0 has no picture and row 3 has one, so together they cover both cases of 显示图片.
    View first = row(feed, 0), pic = row(feed, 3);
    assertEquals("论坛新版上线公告 综合讨论  999浏览", text(first, R.id.标题, R.id.wb1, R.id.回复));
    assertEquals("周末去爬山拍的照片", text(pic, R.id.标题));
    assertEquals(View.GONE, vis(first, R.id.显示图片));
    assertEquals(View.VISIBLE, vis(pic, R.id.显示图片));
    until("avatar and picture", () -> img(pic, R.id.tx1) != null && img(pic, R.id.tx2) != null);

    Store.thread(4).title = "论坛新版上线公告（更新）";   // a pull at the top fetches the list again
    row(feed, 0);
    until("at the top", () -> !feed.canScrollVertically(-1));
    server.Stubs.offline = true;   // offline, a pull shows the notice and ends, so the next pull runs
    drag((View) feed.getParent(), 600);
    until("the offline notice", () -> vis(home, R.id.xxbj10) == View.VISIBLE);
    server.Stubs.offline = false;
    drag((View) feed.getParent(), 600);
    until("the refreshed first row", () -> rows(feed) == 10 && text(row(feed, 0), R.id.标题).endsWith("（更新）"));
    server.Stubs.offline = true;   // offline, a load-more ends, and the next one asks for the same page
    toEnd(feed);
    idle(1500);   // the probe's failure
    server.Stubs.offline = false;
    // A negative drag pulls up at the end of the list. Reaching 16 rows shows the failed offline
    // load-more did not skip page 2.
    drag((View) feed.getParent(), -600);
    until("the second page", () -> rows(feed) == 16);
    toEnd(feed);
    toast("没有更多了");
    // The no-more toast must leave the row count unchanged.
    assertEquals(16, rows(feed));

    click(row(feed, 3), R.id.xxbj1);
    assertEquals(B + "/?t/3.html", lj(main, YumtActivity.class));
    // The same row opens the thread from xxbj1 and the author's page from kp2.
    click(row(feed, 3), R.id.kp2);
    assertEquals(B + "/?u/alice.html", lj(main, GerxxActivity.class));

    // The BannerViewPager's first child is the ViewPager whose two pages are checked.
    ViewPager pager = (ViewPager) ((BannerViewPager) home.findViewById(R.id.v1)).getChildAt(0);
    until("the banner images", () -> pager.getAdapter() != null && pager.getChildCount() == 2);
    List<String> links = new ArrayList<>();
    for (int k = 0; k < 2; k++) {
      pager.getChildAt(k).performClick();
      links.add(nextIntent(main, WebViewActivity.class).getDataString());
    }
    // Which banner page is child 0 can vary, so the links are sorted before comparing.
    links.sort(null);
    assertEquals(List.of(B + "/?t/3.html", B + "/?t/4.html"), links);
  }

  @Test
  public void boardsAndTools() throws Exception {
    MainActivity main = start(MainActivity.class, null);
    // xxbj5 switches to the boards page, sz[1], as StartupTest's tab test also shows through zsjm.
    click(main, R.id.xxbj5);
    RecyclerView boards = list(main.sz[1], R.id.v7lb1), tools = list(main.sz[1], R.id.v7lb2);
    until("the boards", () -> rows(boards) == 3);
    assertEquals("综合讨论 11", text(row(boards, 0), R.id.标题, R.id.数量));
    assertEquals("VIP专区 2", text(row(boards, 2), R.id.标题, R.id.数量));
    assertEquals("画板 翻译 应用管理", col(tools, R.id.标题));

    click(row(boards, 0), R.id.xxbj1);
    Intent board = nextIntent(main, BanktzActivity.class);
    // A regular board opens BanktzActivity with its id and name in the "id" and "bt" extras.
    assertEquals("1 综合讨论", board.getStringExtra("id") + " " + board.getStringExtra("bt"));
    click(row(boards, 2), R.id.xxbj1);   // a name with a V opens the plain list
    assertEquals("3", nextIntent(main, BankActivity.class).getStringExtra("id"));
    click(row(tools, 0), R.id.xxbj2);
    nextIntent(main, HuabanActivity.class);
  }

  @Test
  public void boardThreads() throws Exception {
    // With admin added as a moderator, the board's moderator list below has two rows.
    Store.board(1).mods.add(Store.user("admin").id);
    // A login is needed for following the board and for opening FatieActivity from fddzan1.
    MainActivity main = loggedIn("bob", "bob123");
    click(main, R.id.xxbj5);
    RecyclerView boards = list(main.sz[1], R.id.v7lb1);
    until("the boards", () -> rows(boards) == 3);
    click(row(boards, 0), R.id.xxbj1);
    BanktzActivity bank = next(main, BanktzActivity.class);
    RecyclerView posts = list(bank, R.id.v7lb1);
    until("the board's first page", () -> rows(posts) == 10);
    assertEquals("综合讨论 11 14", text(bank, R.id.wb1, R.id.wb2, R.id.wb4));
    assertEquals("推荐几本好书 alice", text(row(posts, 0), R.id.标题, R.id.用户名));
    View pics = row(posts, 4);
    assertEquals("周末去爬山拍的照片", text(pics, R.id.标题));
    // A thread with pictures shows xxbj11 and a nested list of three thumbnails.
    assertEquals(View.VISIBLE, vis(pics, R.id.xxbj11));
    until("the thumbnails", () -> rows(list(pics, R.id.v7lb1)) == 3);
    toEnd(posts);
    // The second page adds one row, so 11 rows match the board's count shown in wb2.
    until("the second page", () -> rows(posts) == 11);
    toEnd(posts);
    toast("没有更多了");
    click(row(posts, 0), R.id.Tieziitem_v);
    assertEquals(B + "/?t/11.html", lj(bank, YumtActivity.class));

    // xxbj8 opens the board sheet as a Dialog, and its decor view holds the info and moderator
    // views.
    click(bank, R.id.xxbj8);
    Dialog sheet = ShadowDialog.getLatestDialog();
    View d = sheet.getWindow().getDecorView();
    assertEquals("综合讨论 随便聊聊，什么都可以说", text(d, R.id.板块, R.id.内容));
    assertTrue(text(d, R.id.版规).contains("禁止发布广告"));
    RecyclerView mods = list(d, R.id.v7lb1);
    until("the moderators", () -> rows(mods) == 2);
    assertEquals("admin banzhu", col(mods, R.id.标题));
    assertEquals("关注", text(d, R.id.关注文本));
    click(d, R.id.关注布局);
    until("followed", () -> text(d, R.id.关注文本).equals("取消关注"));
    // Each toggle is also checked in Store, so the label change is backed by the server state.
    assertTrue(Store.followsBoard("bob", 1));
    click(d, R.id.关注布局);
    until("unfollowed", () -> text(d, R.id.关注文本).equals("关注"));
    assertFalse(Store.followsBoard("bob", 1));
    sheet.dismiss();
    click(bank, R.id.fddzan1);
    assertEquals(B + "/?post.html", lj(bank, FatieActivity.class));

    // The boards list on main is still usable after BanktzActivity was opened from it.
    click(row(boards, 2), R.id.xxbj1);
    BankActivity vip = next(main, BankActivity.class);
    RecyclerView vl = list(vip, R.id.v7lb1);
    until("the VIP board", () -> rows(vl) == 2);
    assertEquals("VIP专区 VIP会员须知", text(vip, R.id.标题) + " " + text(row(vl, 0), R.id.标题));
    // Resetting toasts means the no-more toast checked next must come from this pull.
    ShadowToast.reset();
    drag((View) vl.getParent(), -600);
    toast("没有更多了");
    click(row(vl, 1), R.id.xxbj1);
    assertEquals(B + "/?t/10.html", lj(vip, YumtActivity.class));

    // A second BankActivity is opened so the refresh below can show that only vl reloads and ol
    // keeps its 3 rows.
    BankActivity other = start(BankActivity.class, new Intent().putExtra("id", "2").putExtra("bt", "资源分享"));
    RecyclerView ol = list(other, R.id.v7lb1);
    until("the other board", () -> rows(ol) == 3);
    Store.thread(10).title = "VIP专区第一帖（更新）";   // a pull on the first screen refreshes its own list only
    row(vl, 0);
    drag((View) vl.getParent(), 600);
    until("the first screen's refreshed list", () -> rows(vl) == 2 && text(row(vl, 1), R.id.标题).endsWith("（更新）"));
    assertEquals(3, rows(ol));
  }

  @Test
  public void search() throws Exception {
    MainActivity main = start(MainActivity.class, null);
    click(main.sz[0], R.id.xxbj4);
    SouActivity sou = next(main, SouActivity.class);
    EditText box = (EditText) sou.findViewById(R.id.bjk1);
    RecyclerView hits = list(sou, R.id.v7lb1);
    box.setText("没有这个词");
    assertEquals(View.VISIBLE, vis(sou, R.id.tx2));
    click(sou, R.id.xxbj5);
    toast("未搜到内容");
    // With no hits the toast shows and the list stays empty.
    assertEquals(0, rows(hits));

    click(sou, R.id.tx2);
    assertEquals(View.GONE, vis(sou, R.id.tx2));
    box.setText("的");
    click(sou, R.id.xxbj5);
    until("the matches", () -> rows(hits) == 4);
    Spanned title = (Spanned) ((TextView) row(hits, 0).findViewById(R.id.标题)).getText();
    assertEquals("周末去爬山拍的照片", title.toString());
    // The one occurrence of the keyword in this title carries exactly one ForegroundColorSpan,
    // checked by its span range, and the title has a single StyleSpan.
    ForegroundColorSpan[] red = title.getSpans(0, title.length(), ForegroundColorSpan.class);
    assertEquals(1, red.length);
    assertEquals("的", title.subSequence(title.getSpanStart(red[0]), title.getSpanEnd(red[0])).toString());
    assertEquals(1, title.getSpans(0, title.length(), StyleSpan.class).length);
    assertEquals("88", text(row(hits, 0), R.id.浏览));
    assertEquals("有没有一起学安卓开发的", text(row(hits, 2), R.id.标题));

    ShadowToast.reset();
    // Pulling up on a search with only four hits yields the no-more toast and no new rows.
    drag((View) hits.getParent(), -600);
    toast("没有更多了");
    assertEquals(4, rows(hits));
    click(row(hits, 1), R.id.xxbj4);
    assertEquals(B + "/?t/13.html", lj(sou, YumtActivity.class));

    box.setText("VIP");
    click(sou, R.id.xxbj5);
    // The new keyword's two rows replace the old four rather than being appended, so both rows
    // start with VIP.
    until("only the new keyword's matches", () -> rows(hits) == 2 && text(row(hits, 1), R.id.标题).startsWith("VIP"));
    assertTrue(text(row(hits, 0), R.id.标题).startsWith("VIP"));
  }

  @Test
  public void readThread() throws Exception {
    MainActivity main = loggedIn("bob", "bob123");
    RecyclerView feed = list(main.sz[0], R.id.v7lb1);
    until("the feed", () -> rows(feed) == 10);
    click(row(feed, 3), R.id.xxbj1);
    YumtActivity t = next(main, YumtActivity.class);
    until("the thread", () -> vis(t, R.id.加载布局) == View.GONE);
    assertEquals("周末去爬山拍的照片", text(t, R.id.标题1));
    assertEquals("alice ID:3 Lv.3 综合讨论", text(t, R.id.用户名, R.id.id, R.id.等级, R.id.板块));
    assertTrue(text(t, R.id.v1).contains("天气很好，随手拍了几张。"));
    RecyclerView strip = list(t, R.id.v7lb1);
    until("the image strip", () -> rows(strip) == 3);
    assertEquals(View.VISIBLE, strip.getVisibility());
    // 评论红点文本 carries the count 12, while 红点文本 (attachments) and kp10 (the video block, compare
    // playVideo's thread 6) stay hidden for this thread.
    assertEquals("12", text(t, R.id.评论红点文本));
    assertEquals(View.GONE, vis(t, R.id.红点文本));
    assertEquals(View.GONE, vis(t, R.id.kp10));
    assertEquals(R.mipmap.scc, shadowOf(img(t, R.id.fddzan3)).getCreatedFromResId());   // bob keeps this thread
    click(t, R.id.xxbj10);
    assertEquals(B + "/?u/alice.html", lj(t, GerxxActivity.class));
  }

  @Test
  public void imagesFullScreen() {
    YumtActivity t = thread(3);
    RecyclerView strip = list(t, R.id.v7lb1);
    until("the image strip", () -> rows(strip) == 3);
    // Tapping the second thumbnail opens the viewer on index 1, so the counter reads position + 1
    // over the count: "2/3".
    click(row(strip, 1), R.id.tx1);
    ImageView_PhotoView photos = next(t, ImageView_PhotoView.class);
    ViewPager pager = (ViewPager) photos.findViewById(R.id.hdct1);
    until("the pages", () -> text(photos, R.id.wb1).equals("2/3"));
    assertEquals(1, pager.getCurrentItem());
    View page = pager.getChildAt(1);
    assertEquals(B + "/files/img/t3b.jpg", text(page, R.id.链接));
    // an1 starts a DownloadManager request for the page's URL, saved under the URL's last path
    // segment, t3b.jpg.
    click(page, R.id.an1);
    assertEquals("开始下载", lastToast());
    assertEquals(B + "/files/img/t3b.jpg", lastDownload().getUri().toString());
    assertTrue(lastDownload().getDestination().getPath().endsWith("/t3b.jpg"));
    pager.setCurrentItem(2);
    assertEquals("3/3", text(photos, R.id.wb1));
  }

  @Test
  public void playVideo() {
    YumtActivity t = thread(6);
    until("the video block", () -> vis(t, R.id.kp10) == View.VISIBLE);
    click(t, R.id.an1);
    // peek leaves the intent queued, so next() can still build PlayerActivity from it.
    Intent play = shadowOf(t).peekNextStartedActivity();
    assertEquals("一段测试视频 " + B + "/files/v/demo.mp4", play.getStringExtra("bt") + " " + play.getStringExtra("lj"));
    // Registers a 1500 ms duration and a 100 ms preparation delay for the URL before the player is
    // built, so the shadow MediaPlayer can prepare and reach completion.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(B + "/files/v/demo.mp4"), new ShadowMediaPlayer.MediaInfo(1500, 100));
    PlayerActivity player = next(t, PlayerActivity.class);
    assertTrue(shown(player).contains("一段测试视频"));
    // When playback completes the player finishes itself and shows the done toast.
    until("the end of the video", () -> player.isFinishing());
    assertEquals("播放完毕", lastToast());
  }

  @Test
  public void attachments() throws Exception {
    loggedIn("alice", "alice123");   // alice replied to thread 5, so its files show
    YumtActivity t = thread(5);
    // The badge shows the count of visible attachments.
    until("the attachment badge", () -> text(t, R.id.红点文本).equals("2"));
    click(t, R.id.fddzan1);
    Dialog sheet = ShadowDialog.getLatestDialog();
    RecyclerView files = list(sheet.getWindow().getDecorView(), R.id.v7lb1);
    until("the files", () -> rows(files) == 2);
    assertEquals("filemanager.txt 更新日志.txt", col(files, R.id.标题));
    View second = row(files, 1);
    assertTrue(text(second, R.id.wb1).contains("下载次数: 3"));
    click(second, R.id.kp1);
    assertEquals("开始下载", lastToast());
    // The sheet is dismissed once the download is queued.
    assertFalse(sheet.isShowing());
    ShadowDownloadManager.ShadowRequest req = lastDownload();
    assertEquals(B + "/?s=ajax/downfile/id/2 更新日志.txt", req.getUri() + " " + req.getTitle());
    // Attachments go to the app's external Downloads directory under their listed name.
    assertEquals(new File(t.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "更新日志.txt").getPath(), req.getDestination().getPath());
  }

  @Test
  public void deletedOrPendingThread() throws Exception {
    // The flag is set before the thread is opened, so the first load already sees a deleted
    // thread.
    Store.thread(7).deleted = true;
    YumtActivity gone = thread(7);
    until("the deleted notice", () -> text(gone, R.id.标题).equals("帖子已删除..."));
    assertEquals("帖子已删除...", lastToast());
    // With a login saved, fddzan1 passes the login gate, yet a deleted thread still shows only the
    // deleted toast.
    storeLogin("bob", "bob123");
    ShadowToast.reset();
    click(gone, R.id.fddzan1);   // no attachments sheet for a deleted thread
    assertEquals("帖子已删除...", lastToast());
    assertNull(ShadowDialog.getLatestDialog());

    YumtActivity pending = thread(14);
    toast("帖子审核中...");
    // A pending thread shows its toast and keeps xxbj6 hidden.
    assertEquals(View.GONE, vis(pending, R.id.xxbj6));
  }

  @Test
  public void loginGatesAndFilelessThreads() throws Exception {
    YumtActivity plain = thread(3);
    click(plain, R.id.fddzan1);
    assertEquals("你还没登录！", lastToast());
    BanktzActivity board = start(BanktzActivity.class, new Intent().putExtra("id", "1").putExtra("bt", "综合讨论"));
    click(board, R.id.fddzan1);
    // The board screen uses its own wording for the login toast and starts no posting screen.
    assertEquals("你还未登录呢", lastToast());
    assertNull(shadowOf(board).getNextStartedActivity());

    storeLogin("bob", "bob123");
    click(plain, R.id.fddzan1);
    assertEquals("没有可下载文件", lastToast());
    // With no files, any dialog shown is not left open.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    YumtActivity hidden = thread(5);   // bob has not replied to thread 5
    toast("有附件被隐藏,你需要回复后可见");
    ShadowToast.reset();
    Dialog before = ShadowDialog.getLatestDialog();
    click(hidden, R.id.fddzan1);
    assertEquals("有附件被隐藏,你需要回复后可见", lastToast());
    // assertSame proves the click created no new dialog for the hidden files.
    assertSame(before, ShadowDialog.getLatestDialog());
  }

  @Test
  public void emptyBoard() {
    // With both threads deleted, board 3 (the VIP board that listed two rows) has none, so the
    // empty-board toast shows.
    Store.thread(9).deleted = true;
    Store.thread(10).deleted = true;
    BanktzActivity board = start(BanktzActivity.class, new Intent().putExtra("id", "3").putExtra("bt", "VIP专区"));
    toast("该板块还没有帖子哦");
    assertEquals(0, rows(list(board, R.id.v7lb1)));
  }
}
