/*
 * Drives the account screens end to end under Robolectric, checking the UI, the server's Store and
 * the login files written under external storage. Each test starts from a reset Store and no user
 * folder. Helpers chain to reach deep screens: meTab logs in and shows the me tab, ownProfile
 * opens the own profile from there, and settings goes on to the edit screen. registerScreen keeps
 * the login screen alive, stopped, behind the register screen. Checks wait with until, because
 * answers come back from worker threads.
 */
package com.sylevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import server.Store;

/** Log in, register, QQ login, log out, the me page, profiles, profile editing, avatar and background. */
public class AccountTest extends Harness {
  /**
   * DIR is the user folder below the external storage root, holding user.txt and the cookie files;
   * B is the server base that profile links and uploaded files start with.
   */
  static final String DIR = "Android/data/com.sylevio/files/user/", B = server.Stubs.BASE;
  /**
   * Set by meTab and read by ownProfile, so ownProfile only works after meTab in the same test.
   */
  MainActivity main;

  /**
   * Deleting the user folder before each test keeps a stored login from an earlier test from
   * logging the app in on start.
   */
  @Before
  public void fresh() { Store.reset(); delete(sd(DIR)); }

  /**
   * Resets once more after the class so later test classes see the seeded data.
   */
  @AfterClass
  public static void restore() { Store.reset(); }

  static void type(Object in, int id, String s) { ((EditText) view(in, id)).setText(s); }

  /** The row of a list whose view id shows want, any row when want is null (scrolling it into view). */
  static View row(RecyclerView rv, int id, String want) {
    // A one-element array lets the lambda hand the matching row out.
    View[] hit = {null};
    // The whole scan is retried, because the adapter may still be empty or show old rows while the
    // list loads.
    until("a row showing " + want, () -> {
      for (int p = 0; rv.getAdapter() != null && p < rv.getAdapter().getItemCount(); p++) {
        // Scrolling each position in gets its holder bound; an off-screen position has no holder
        // and is skipped.
        rv.scrollToPosition(p);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
        // With want null the first bound row wins, which the wallpaper test uses to take any
        // wallpaper.
        if (h != null && (want == null || want.equals(text(h.itemView, id)))) { hit[0] = h.itemView; return true; }
      }
      return false;
    });
    return hit[0];
  }

  static void ok(AlertDialog d) { d.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); }

  /** Sets the picker's wheels (latest dialog) and taps 确定. */
  static void pick(int... values) {
    // The picker is taken to be the latest dialog, so pick must run right after the tap that opens
    // it.
    Dialog d = ShadowDialog.getLatestDialog();
    List<View> all = new ArrayList<>();
    walk(d.getWindow().getDecorView(), all);
    int w = 0;
    // Values go to the NumberPickers in tree order, and a negative value skips its wheel: pick(-1,
    // -1, 2) keeps the first two wheels and sets the third to 2.
    for (View v : all) if (v instanceof NumberPicker && w < values.length) { if (values[w] >= 0) ((NumberPicker) v).setValue(values[w]); w++; }
    // Every TextView reading 确定 in the dialog is tapped.
    for (View v : all) if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) v.performClick();
  }

  /**
   * Collects the tree parent first, then its children, which is the order pick assigns wheel
   * values in.
   */
  static void walk(View v, List<View> out) {
    out.add(v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
  }

  /** The model (URL) of the last Glide load into an image view. */
  static Object glide(View v) throws Exception {
    // The image view's tag is taken as the last load request, and its private "model" field is
    // read by reflection.
    Object req = v.getTag();
    Field f = req.getClass().getDeclaredField("model");
    f.setAccessible(true);
    return f.get(req);
  }

  /** Logged in, on the me tab. */
  void meTab(String user, String pass) throws Exception {
    main = loggedIn(user, pass);
    // On MainActivity xxbj7 switches to the me tab, whose page is sz[3].
    click(main, R.id.xxbj7);
  }

  /** From the me page header to the own profile, loaded. */
  Gerxx2Activity ownProfile() {
    // The same id inside the me page is its header, which opens the own profile once logged in.
    click(main.sz[3], R.id.xxbj7);
    Gerxx2Activity g = opened(Gerxx2Activity.class);
    // 加载布局 turning GONE marks the end of loading.
    until("the profile loads", () -> g.findViewById(R.id.加载布局).getVisibility() == View.GONE);
    return g;
  }

  /** Logged in: me page → own profile → 编辑 (an1) → XiugaiActivity, loaded. */
  XiugaiActivity settings(String user, String pass) throws Exception {
    meTab(user, pass);
    click(ownProfile(), R.id.an1);
    XiugaiActivity x = opened(XiugaiActivity.class);
    until("the settings load", () -> x.findViewById(R.id.加载布局).getVisibility() == View.GONE);
    return x;
  }

  // ---- log in ----
  @Test
  public void logInFromTheMePageAfterAWrongPassword() throws Exception {
    main = start(MainActivity.class, null);
    click(main, R.id.xxbj7);
    assertEquals("点击登录", text(main.sz[3], R.id.昵称));
    click(main.sz[3], R.id.xxbj7);
    DengluActivity d = opened(DengluActivity.class);
    type(d, R.id.yhm, "alice");
    type(d, R.id.mm, "wrong");
    // xxbj13 shows the password; HideReturnsTransformationMethod means it is in plain text.
    click(d, R.id.xxbj13);
    assertTrue(((EditText) d.findViewById(R.id.mm)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
    click(d, R.id.xxbj15);
    toastTrim("用户名或密码错误");
    // A refused login stores nothing.
    assertFalse(sd(DIR + "user.txt").exists());
    type(d, R.id.mm, "alice123");
    click(d, R.id.xxbj15);
    MainActivity back = opened(MainActivity.class);
    assertTrue(d.isFinishing());
    // The stored login has the form "user:<name> pass:<password>", the same form storeLogin
    // writes.
    assertEquals("user:alice pass:alice123", read(DIR + "user.txt"));
    assertTrue(read(DIR + "cookie.yz").contains("sid="));
    until("alice's header", () -> "alice".equals(text(back.sz[3], R.id.昵称)));
    // A fresh login screen fills both fields from user.txt.
    DengluActivity again = start(DengluActivity.class, null);
    assertEquals("alice alice123", text(again, R.id.yhm) + " " + text(again, R.id.mm));
  }

  // ---- me page ----
  @Test
  public void mePageShowsTheOwnSummaryAndItsRowsOpenTheirScreens() throws Exception {
    meTab("alice", "alice123");
    View me = main.sz[3];
    // The counts arrive from the server, so the test waits for the gold before reading the rest.
    until("the counts", () -> "1500".equals(text(me, R.id.金币)));
    assertEquals("2|2|Lv.3|喜欢摄影和旅行", text(me, R.id.关注) + "|" + text(me, R.id.粉丝) + "|" + text(me, R.id.等级) + "|" + text(me, R.id.签名));
    assertEquals(R.drawable.nv, shadowOf(((ImageView) me.findViewById(R.id.性别)).getDrawable()).getCreatedFromResId());
    assertEquals(Store.user("alice").avatar, glide(me.findViewById(R.id.tx1)));
    assertEquals(Store.user("alice").bg, glide(me.findViewById(R.id.tx3)));
    RecyclerView menu = me.findViewById(R.id.v7lb1);
    // The 我的主页 row opens the own profile, passing its URL in the "lj" extra.
    click(row(menu, R.id.标题, "我的主页"), R.id.xxbj1);
    assertEquals(B + "/?u/alice.html", opened(Gerxx2Activity.class).getIntent().getStringExtra("lj"));
    // 我的下载, 联系客服 and 隐私政策 start ToolsTest's jobs, 卡密兑换 and the gold MessagesTest's.
  }

  @Test
  public void loggedOutTheGatedRowsRefuseAndTheOthersOpen() {
    // Starts logged out, as fresh() removed the stored login.
    main = start(MainActivity.class, null);
    click(main, R.id.xxbj7);
    RecyclerView menu = main.sz[3].findViewById(R.id.v7lb1);
    for (String gated : new String[]{"我的主页", "卡密兑换"}) {
      // Reset so toastTrim cannot match the toast left by the previous row.
      ShadowToast.reset();
      click(row(menu, R.id.标题, gated), R.id.xxbj1);
      toastTrim("你还未登录");
    }
    // started drains the started-intent queue; null means neither gated row started a profile
    // screen.
    assertNull(started(i -> i.toString().contains("Gerxx2Activity")));
    click(row(menu, R.id.标题, "我的下载"), R.id.xxbj1);
    opened(WoXiazActivity.class);
  }

  // ---- register ----
  ActivityController<DengluActivity> login;

  /** The login screen (kept, stopped) → 注册 (xxbj17) → ZhuceActivity. */
  ZhuceActivity registerScreen() {
    // Kept in the login field so the test can bring this screen back after registering.
    login = Robolectric.buildActivity(DengluActivity.class).setup();
    click(login.get(), R.id.xxbj17);
    ZhuceActivity z = opened(ZhuceActivity.class);
    // Stopped as if covered by the register screen; the restart at the end makes it show the new
    // login.
    login.pause().stop();
    return z;
  }

  @Test
  public void registerWithAnEmailCodeAndComeBackFilledIn() throws Exception {
    ZhuceActivity z = registerScreen();
    // wb5 opens the privacy agreement, confirmed with its positive button.
    click(z, R.id.wb5);
    ok(dialog("友源隐私政策"));
    type(z, R.id.yx, "dave@mail.test");
    click(z, R.id.an1);
    // Once a code is sent, the send button turns into a countdown ending in 秒.
    until("the countdown", () -> text(z, R.id.an1).endsWith("秒"));
    // The code the server generated for this address.
    String code = Store.emailCode("dave@mail.test");
    assertNotNull(code);
    type(z, R.id.yhm, "dave");
    type(z, R.id.mm, "dave123");
    type(z, R.id.yzm, code);
    click(z, R.id.xxbj15);
    toastTrim("注册成功");
    assertTrue(z.isFinishing());
    assertEquals("user:dave pass:dave123", read(DIR + "user.txt"));
    assertEquals("dave@mail.test", Store.user("dave").email);
    login.restart().start().resume();
    assertEquals("dave dave123", text(login.get(), R.id.yhm) + " " + text(login.get(), R.id.mm));
  }

  @Test
  public void registerRefusesAResendTheUncheckedAgreementAndAWrongCode() {
    ZhuceActivity z = registerScreen();
    type(z, R.id.yx, "erin@mail.test");
    click(z, R.id.an1);
    until("the countdown", () -> text(z, R.id.an1).endsWith("秒"));
    click(z, R.id.an1);
    toastTrim("间隔过短！每次发送间隔为：60秒！");
    type(z, R.id.yhm, "erin");
    type(z, R.id.mm, "erin123");
    // Chooses a code sure to differ from the sent one: "000000", or "111111" when the real code is
    // "000000".
    type(z, R.id.yzm, "000000".equals(Store.emailCode("erin@mail.test")) ? "111111" : "000000");
    // The first tap unchecks the agreement so registering is refused; the second checks it again,
    // so the code check is reached.
    click(z, R.id.xxbj18);
    click(z, R.id.xxbj15);
    toastTrim("请先同意并阅读用户协议");
    click(z, R.id.xxbj18);
    click(z, R.id.xxbj15);
    toastTrim("验证码错误");
    assertNull(Store.user("erin"));
    assertFalse(sd(DIR + "user.txt").exists());
    assertFalse(z.isFinishing());
  }

  // ---- QQ login ----
  @Test
  public void qqLoginAsksTheQqAppAndAnswersItsResult() {
    DengluActivity d = start(DengluActivity.class, null);
    // tx7 starts the external login agent for a result; the component, request code and action
    // extra are checked.
    click(d, R.id.tx7);
    ShadowActivity.IntentForResult r = shadowOf(d).getNextStartedActivityForResult();
    assertEquals("com.tencent.open.agent.AgentActivity", r.intent.getComponent().getClassName());
    assertEquals(10086, r.requestCode);
    assertEquals("action_login", r.intent.getStringExtra("key_action"));
    // A cancelled result toasts 取消登录, and an OK result with an empty JSON response toasts 暂不开放.
    shadowOf(d).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
    toastTrim("取消登录");
    shadowOf(d).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("key_response", "{}"));
    toastTrim("暂不开放");
  }

  // ---- log out ----
  @Test
  public void logOutEndsTheSessionAndForgetsTheUser() throws Exception {
    XiugaiActivity x = settings("bob", "bob123");
    // The session cookie is kept to check afterwards that the server ended the session.
    String cookie = read(DIR + "cook.yz");
    click(x, R.id.an1);
    ok(dialog("确定要退出当前账号吗？"));
    MainActivity back = opened(MainActivity.class);
    assertTrue(x.isFinishing());
    // Logging out deletes the whole user folder, stored login included.
    assertFalse(sd(DIR).exists());
    click(back, R.id.xxbj7);
    assertEquals("点击登录", text(back.sz[3], R.id.昵称));
    // The old cookie now gets the 请先登录 page, so the session is closed on the server side too.
    HttpURLConnection c = (HttpURLConnection) new URL(B + "/?u/bob/op.html").openConnection();
    c.setRequestProperty("Cookie", cookie);
    assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("请先登录"));
  }

  // ---- profiles ----
  @Test
  public void authorLinksOpenTheOwnProfileAndAnotherUsersWithFollow() throws Exception {
    meTab("alice", "alice123");
    RecyclerView feed = main.sz[0].findViewById(R.id.v7lb1);
    // A link to the logged-in user opens Gerxx2Activity, another user's opens GerxxActivity with
    // its follow button.
    click(row(feed, R.id.用户链接, B + "/?u/alice.html"), R.id.kp2);
    Gerxx2Activity own = opened(Gerxx2Activity.class);
    until("alice's profile", () -> "alice".equals(text(own, R.id.用户名)));
    assertEquals("ID:3|1500|3", text(own, R.id.id) + "|" + text(own, R.id.金币) + "|" + text(own, R.id.帖子));
    click(row(feed, R.id.用户链接, B + "/?u/bob.html"), R.id.kp2);
    GerxxActivity bob = opened(GerxxActivity.class);
    until("bob's profile", () -> "bob".equals(text(bob, R.id.用户名)) && "加关注".equals(text(bob, R.id.关注按钮)));
    assertEquals("0", text(bob, R.id.粉丝));
    // Each tap toggles the follow; the button text, toast and Store are checked after each.
    click(bob, R.id.关注按钮);
    until("followed", () -> "取消关注".equals(text(bob, R.id.关注按钮)));
    toastTrim("关注成功");
    assertTrue(Store.isFollowing("alice", "bob"));
    click(bob, R.id.关注按钮);
    until("unfollowed", () -> "加关注".equals(text(bob, R.id.关注按钮)));
    toastTrim("取消成功");
    assertFalse(Store.isFollowing("alice", "bob"));

    // left before its profile has loaded (the forum held back until then): the late answer must not load images for the destroyed screen
    synchronized (Store.class) {
      // Set up and destroyed while this thread holds Store's lock, so the profile answer can only
      // be handled after the screen is gone.
      Robolectric.buildActivity(GerxxActivity.class, new Intent().putExtra("lj", B + "/?u/bob.html")).setup().destroy();
    }
    // Nothing is asserted; an exception while handling the late answer would surface while the
    // looper runs here.
    idle(2000);   // the late answer
  }

  // ---- edit profile ----
  @Test
  public void editNameGenderBirthdayCitySignatureAndPassword() throws Exception {
    XiugaiActivity x = settings("carol", "carol123");
    click(x, R.id.昵称);
    AlertDialog name = dialog("修改用户名");
    type(name, R.id.bjk1, "carol1234");
    ok(name);
    toastTrim("修改成功");
    // Renaming rewrites user.txt at once with the new name and the old password.
    assertEquals("user:carol1234 pass:carol123", read(DIR + "user.txt"));
    click(x, R.id.xxbj17);
    // The gender picker has one wheel; value 2 shows 女 and is saved as sex 2.
    pick(2);
    click(x, R.id.xxbj9);
    // Year, month and day wheels give 1999-12-15.
    pick(1999, 12, 15);
    click(x, R.id.xxbj15);
    // The city wheels keep their first two values and set the third to 2, giving 北京 北京市 朝阳区.
    pick(-1, -1, 2);
    click(x, R.id.xxbj12);
    Dialog sheet = ShadowDialog.getLatestDialog();
    type(sheet, R.id.内容, "新的签名");
    click(sheet, R.id.发表);
    // The picks only change the screen so far; the Store is checked after xxbj21 saves.
    assertEquals("女|1999-12-15|北京 北京市 朝阳区|新的签名",
        text(x, R.id.性别) + "|" + text(x, R.id.生日) + "|" + text(x, R.id.城市) + "|" + text(x, R.id.签名));
    // Reset so the 修改成功 toast of the rename cannot satisfy the next wait.
    ShadowToast.reset();
    click(x, R.id.xxbj21);
    toastTrim("修改成功");
    Store.User u = Store.user("carol1234");
    assertEquals("2|1999-12-15|北京 北京市 朝阳区|新的签名", u.sex + "|" + u.birthday + "|" + u.city + "|" + u.sign);
    click(x, R.id.xxbj19);
    Dialog pw = ShadowDialog.getLatestDialog();
    // The password sheet fills the old password from the stored login.
    assertEquals("carol123", text(pw, R.id.内容));
    type(pw, R.id.密码, "newpass");
    ShadowToast.reset();
    click(pw, R.id.发表);
    toastTrim("修改成功");
    // u is the Store's own record, so the new password shows without fetching it again.
    assertEquals("newpass", u.pass);
    assertEquals("user:carol1234 pass:newpass", read(DIR + "user.txt"));
  }

  @Test
  public void editRefusesAnEmptySignatureAndAWrongOldPassword() throws Exception {
    XiugaiActivity x = settings("bob", "bob123");
    String sign = text(x, R.id.签名);
    click(x, R.id.xxbj12);
    // Publishing the empty signature sheet is refused and the shown signature stays.
    click(ShadowDialog.getLatestDialog(), R.id.发表);
    toastTrim("输入框不能为空");
    assertEquals(sign, text(x, R.id.签名));
    click(x, R.id.xxbj19);
    Dialog pw = ShadowDialog.getLatestDialog();
    // A wrong old password refuses the change; neither Store nor user.txt changes.
    type(pw, R.id.内容, "bad");
    type(pw, R.id.密码, "newpass");
    click(pw, R.id.发表);
    toastTrim("原密码错误");
    assertEquals("bob123", Store.user("bob").pass);
    assertEquals("user:bob pass:bob123", read(DIR + "user.txt"));
    assertEquals("男", text(x, R.id.性别));   // a save that leaves the gender alone keeps it
    click(x, R.id.xxbj21);
    toastTrim("修改成功");
    assertEquals(1, Store.user("bob").sex);
  }

  // ---- avatar ----
  @Test
  public void avatarFromTheGalleryIsUploadedAndShown() throws Exception {
    XiugaiActivity x = settings("bob", "bob123");
    click(x, R.id.头像);
    ShadowActivity.IntentForResult r = shadowOf(x).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, r.intent.getAction());
    shadowOf(x).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
    toastTrim("取消选择");
    // An 8 by 8 PNG in the cache folder is returned as the picked image.
    File png = new File(x.getCacheDir(), "face.png");
    try (FileOutputStream o = new FileOutputStream(png)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    shadowOf(x).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    toastTrim("头像修改成功");
    String avatar = Store.user("bob").avatar;
    // The upload lands under B/files/up/ as a .png; the URL is the failure message.
    assertTrue(avatar, avatar.startsWith(B + "/files/up/") && avatar.endsWith(".png"));
    // The served bytes equal the picked file, so the upload kept its content.
    try (InputStream in = new URL(avatar).openStream()) { assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes()); }
    // xxbj3 leaves settings, so ownProfile can reopen the profile from the me page.
    click(x, R.id.xxbj3);
    Gerxx2Activity g = ownProfile();
    assertEquals(avatar, glide(g.findViewById(R.id.头像)));
  }

  // ---- background ----
  @Test
  public void backgroundFromTheWallpaperPagesIsSetAndShown() throws Exception {
    XiugaiActivity x = settings("alice", "alice123");
    click(x, R.id.xxbj23);
    // xxbj23 opens a dialog listing wallpapers, six per page.
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    RecyclerView list = d.findViewById(R.id.v7lb1);
    until("a page of wallpapers", () -> list.getAdapter().getItemCount() == 6);
    // 加载 appends the next page, taking the count from 6 to 12.
    click(d, R.id.加载);
    until("the next page", () -> list.getAdapter().getItemCount() == 12);
    View first = row(list, R.id.wb1, null);
    String url = text(first, R.id.wb1);
    assertTrue(url, url.matches("http://m\\.ivsky\\.com/img/bizhi/\\d+_1\\.png"));
    // Tapping a wallpaper asks for confirmation before setting it as background.
    click(first, R.id.tx1);
    ok(dialog("是否选择该图片？"));
    toastTrim("修改成功");
    assertEquals(url, Store.user("alice").bg);
    click(x, R.id.xxbj3);
    Gerxx2Activity g = ownProfile();
    // The own profile shows the new background in tx2.
    assertEquals(url, glide(g.findViewById(R.id.tx2)));
  }
}
