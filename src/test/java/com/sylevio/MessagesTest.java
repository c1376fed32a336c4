/*
 * Tests the messages tab (conversations and system notices), chat, card code redemption and the
 * withdrawal wallet, logged in as seeded users on a fixed 400 by 780 dp screen. Store is reset
 * before and after every test, so gold, messages and notices begin from seeds. find and up reach
 * rows by their shown text rather than position, and pull triggers a SwipeRefreshLayout refresh
 * directly. Results are checked both on screen and in the Store.
 */
package com.sylevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Messages, notices, chat, card codes and wallet, logged in against the forum stand-in. */
@Config(qualifiers = "w400dp-h780dp")
public class MessagesTest extends Harness {

  /**
   * Running before and after keeps one test's gold or messages from leaking into another.
   */
  @Before
  @After
  public void seed() { Store.reset(); }

  /** Logs in as user and opens the main screen, waiting until the "me" header shows the user's name and gold. */
  static MainActivity main(String user) throws Exception {
    // Seeded passwords are the name followed by "123".
    MainActivity m = loggedIn(user, user + "123");
    // The gold is read from the Store first, then the wait runs until the me header shows it,
    // proving the login answer has landed.
    String gold = String.valueOf(Store.gold(user));
    until("the gold of " + user, () -> gold.equals(text(m.sz[3], R.id.金币)));
    return m;
  }

  /** Taps a bottom tab, found by its icon. */
  static void tab(Activity a, int icon) { ((View) a.findViewById(icon).getParent()).performClick(); }

  /** The shown view whose text is t, or null. */
  static TextView find(View v, String t) {
    // Hidden subtrees are skipped, so text inside a GONE layout is never found.
    if (v.getVisibility() != View.VISIBLE) return null;
    // Depth first: the first match in tree order wins.
    if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
      TextView r = find(((ViewGroup) v).getChildAt(k), t);
      if (r != null) return r;
    }
    return null;
  }

  /** The nearest ancestor of v with that id. */
  static View up(View v, int id) {
    while (v.getId() != id) v = (View) v.getParent();
    // The nearest ancestor with that id, or v itself; callers pass views that sit inside such a
    // row.
    return v;
  }

  static boolean shows(View root, String t) { return find(root, t) != null; }

  /** A pull: the spinner shows, then the widget calls its listener (its own end-of-pull animation does not run here). */
  static void pull(SwipeRefreshLayout s) throws Exception {
    // The listener is a private field, so it is read by reflection.
    java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
    f.setAccessible(true);
    // Spinner on first, so the screen's own end of refresh turns it off, which messageList waits
    // for.
    s.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
  }

  @Test
  public void messageList() throws Exception {
    // A fresh seen time shows admin as [在线]; banzhu, left alone, shows [离线].
    Store.user("admin").seen = System.currentTimeMillis();
    MainActivity m = main("alice");
    tab(m, R.id.dibu3);
    View page = m.sz[2];
    until("the conversations", () -> shows(page, "admin") && shows(page, "banzhu") && shows(page, "bob"));
    View admin = up(find(page, "admin"), R.id.xxbj1), banzhu = up(find(page, "banzhu"), R.id.xxbj1);
    assertEquals("[在线]", text(admin, R.id.wb4));
    assertEquals("你的帖子被设为精华了。", text(admin, R.id.wb2));
    // kp3 is the unread badge, here with count 1; it stays GONE for banzhu.
    assertEquals(View.VISIBLE, admin.findViewById(R.id.kp3).getVisibility());
    assertEquals("1", text(admin, R.id.wb3));
    assertEquals("[离线]", text(banzhu, R.id.wb4));
    assertEquals("综合讨论和资源分享版主", text(banzhu, R.id.wb2));
    assertEquals(View.GONE, banzhu.findViewById(R.id.kp3).getVisibility());

    // pull: banzhu now has the default bell avatar and a new signature
    Store.user("banzhu").avatar = "View/hy_friend/bell.png";
    Store.user("banzhu").sign = "新的签名";
    SwipeRefreshLayout swipe = page.findViewById(R.id.xlsxkj1);
    pull(swipe);
    // Waits for both the new signature and the spinner off.
    until("the refreshed list", () -> shows(page, "新的签名") && !swipe.isRefreshing());
    up(find(page, "新的签名"), R.id.xxbj1).performClick();
    Intent chat = shadowOf(m).getNextStartedActivity();
    assertEquals(chat.class.getName(), chat.getComponent().getClassName());
    // A relative avatar path is prefixed with the server address before it goes into the avatar1
    // extra.
    assertEquals("http://127.0.0.1:18080/View/hy_friend/bell.png", chat.getStringExtra("avatar1"));
  }

  @Test
  public void systemNotices() throws Exception {
    MainActivity m = main("alice");
    tab(m, R.id.dibu3);
    View list = m.sz[2].findViewById(R.id.v7lb2);
    until("the notices", () -> shows(list, "系统维护通知") && shows(list, "欢迎来到友源论坛") && shows(list, "提现到账通知"));
    assertTrue(shows(list, "你的1000金币提现已到账。"));
    // With notices present the list layout shows and the 没有 layout stays hidden.
    assertEquals(View.VISIBLE, m.sz[2].findViewById(R.id.列表布局).getVisibility());
    assertEquals(View.GONE, m.sz[2].findViewById(R.id.没有).getVisibility());
  }

  @Test
  public void noticesForOthersAreLeftOut() throws Exception {
    MainActivity m = main("bob");
    tab(m, R.id.dibu3);
    View list = m.sz[2].findViewById(R.id.v7lb2);
    until("the notices for everyone", () -> shows(list, "系统维护通知") && shows(list, "欢迎来到友源论坛"));
    // An always-true condition still runs one looper step first, letting a late update land before
    // the count is checked.
    until("the list settles", () -> true);
    assertFalse(shows(list, "提现到账通知"));
    // Only the two notices for everyone; the withdrawal notice addressed to alice is left out.
    assertEquals(2, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
  }

  @Test
  public void loggedOutMessagesTabAsksToLogIn() {
    // Without a stored login, MainActivity starts logged out.
    sd("Android/data/com.sylevio/files/user/user.txt").delete();
    MainActivity m = start(MainActivity.class, null);
    tab(m, R.id.dibu3);
    until("the login hint", () -> shows(m.sz[2], "请先登录"));
    assertEquals(View.GONE, m.sz[2].findViewById(R.id.列表布局).getVisibility());
  }

  @Test
  public void chat() throws Exception {
    MainActivity m = main("bob");
    // Waits until the static MainActivity.ID holds bob's id before the chat is opened.
    until("bob's id", () -> String.valueOf(Store.user("bob").id).equals(MainActivity.ID));
    tab(m, R.id.dibu3);
    until("the conversation with carol", () -> shows(m.sz[2], "carol"));
    up(find(m.sz[2], "carol"), R.id.xxbj1).performClick();
    // Built through a controller that is kept, so the screen can be destroyed at the end.
    ActivityController<chat> screen = Robolectric.buildActivity(chat.class, shadowOf(m).getNextStartedActivity()).setup();
    chat c = screen.get();
    assertTrue(shown(c).contains("carol"));
    // the partner's message on the left
    until("the history", () -> {
      TextView t = find(c.findViewById(R.id.v7lb1), "你好，可以认识一下吗？");
      return t != null && t.getId() == R.id.wb1;
    });
    EditText in = c.findViewById(R.id.bjk1);
    c.findViewById(R.id.xxbj4).performClick();
    toast("内容不能为空");
    in.setText("你好，我是bob");
    c.findViewById(R.id.xxbj4).performClick();
    // The input clears once the send has gone through.
    until("the input clears", () -> in.getText().length() == 0);
    // The seeded message plus bob's new one.
    assertEquals(2, Store.messages("bob", "carol").size());
    assertEquals("你好，我是bob", Store.messages("bob", "carol").get(1).text);
    // own message on the right, brought by the polling
    until("the own bubble", () -> {
      TextView t = find(c.findViewById(R.id.v7lb1), "你好，我是bob");
      return t != null && t.getId() == R.id.wb2;
    });
    screen.destroy();   // the poll ends with the screen
    // Waits until no thread of a class nested in chat remains, showing the poll stops with the
    // screen.
    until("no poll left", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith("com.sylevio.chat$")));
  }

  static KamActivity cards(MainActivity m) {
    tab(m, R.id.dibu4);
    until("the me menu", () -> shows(m.sz[3], "卡密兑换"));
    up(find(m.sz[3], "卡密兑换"), R.id.xxbj1).performClick();
    // Opens the card screen from the 卡密兑换 row of the me menu.
    return next(m, KamActivity.class);
  }

  @Test
  public void cardCode() throws Exception {
    KamActivity k = cards(main("bob"));
    ((EditText) k.findViewById(R.id.bjk1)).setText("GOLD100CCCC");
    k.findViewById(R.id.an1).performClick();
    toast("兑换成功，获得100金币");
    assertEquals(400, Store.gold("bob"));
    // The same code again is refused and the gold stays 400.
    k.findViewById(R.id.an1).performClick();
    toast("卡密已被使用");
    assertEquals(400, Store.gold("bob"));
  }

  @Test
  public void emptyCardCodeMarksTheField() throws Exception {
    KamActivity k = cards(main("bob"));
    EditText code = k.findViewById(R.id.bjk1);
    // The toast count is taken first to show that an empty code raises no toast.
    int toasts = ShadowToast.shownToastCount();
    k.findViewById(R.id.an1).performClick();
    assertEquals("输入框不能为空", String.valueOf(code.getError()));
    assertEquals(toasts, ShadowToast.shownToastCount());
  }

  static QianbActivity wallet(String user) throws Exception {
    MainActivity m = main(user);
    tab(m, R.id.dibu4);
    // Cleared so the wait below sees the page's own load setting it.
    QianbActivity.wz = null;
    m.sz[3].findViewById(R.id.xxbj18).performClick();
    QianbActivity q = next(m, QianbActivity.class);
    until("the withdrawal page", () -> QianbActivity.wz != null);
    // The balance shows as "¥ " plus the gold.
    assertEquals("¥ " + Store.gold(user), text(q.getWindow().getDecorView(), R.id.金币));
    return q;
  }

  static Dialog sheet(QianbActivity q, String gold) {
    // xxbj12 opens the withdrawal sheet: amount jb, account zz, contact lx, submitted by 确定. The
    // dialog is returned so callers can check whether it closed.
    q.findViewById(R.id.xxbj12).performClick();
    Dialog d = ShadowDialog.getLatestDialog();
    ((EditText) d.findViewById(R.id.jb)).setText(gold);
    ((EditText) d.findViewById(R.id.zz)).setText("alice@pay.test");
    ((EditText) d.findViewById(R.id.lx)).setText("13800000001");
    d.findViewById(R.id.确定).performClick();
    return d;
  }

  @Test
  public void wallet() throws Exception {
    QianbActivity q = wallet("alice");
    // alice has earlier withdrawals, so the history entry becomes visible.
    until("the history entry", () -> q.findViewById(R.id.提现列表).getVisibility() == View.VISIBLE);
    Dialog d = sheet(q, "1000");
    toast("申请成功");
    assertFalse(d.isShowing());
    // 1500 minus the 1000 withdrawn leaves 500.
    assertEquals(500, Store.gold("alice"));
    // Index 2: the new withdrawal follows alice's two earlier ones.
    assertEquals("alice@pay.test", Store.withdrawals("alice").get(2).pay);
    q.findViewById(R.id.xxbj16).performClick();
    TixiaActivity t = next(q, TixiaActivity.class);
    until("the withdrawals", () -> shows(t.findViewById(R.id.v7lb1), "已提现") && shows(t.findViewById(R.id.v7lb1), "申请中"));
    assertTrue(shows(t.findViewById(R.id.v7lb1), "¥10.00"));
  }

  @Test
  public void withdrawalOverBalanceKeepsTheSheet() throws Exception {
    // 2000 is above alice's 1500, so the request is refused, the sheet stays open and the gold is
    // unchanged.
    Dialog d = sheet(wallet("alice"), "2000");
    toast("金币不足");
    assertTrue(d.isShowing());
    assertEquals(1500, Store.gold("alice"));
  }

  @Test
  public void below1000ShowsTheRules() throws Exception {
    QianbActivity q = wallet("carol");
    // carol has no withdrawal history, so the history entry stays hidden.
    assertEquals(View.GONE, q.findViewById(R.id.提现列表).getVisibility());
    q.findViewById(R.id.xxbj12).performClick();
    // Below 1000 gold, xxbj12 shows the rules in an alert and no withdrawal sheet is opened.
    assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("金币不足以提现"));
    for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof android.support.design.widget.BottomSheetDialog);
  }
}
