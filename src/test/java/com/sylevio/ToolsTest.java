/*
 * Robolectric tests that drive the app's tool screens from start to finish: the two download
 * lists, both in-app browsers and their downloader, the QR scan, the drawing board, the
 * translator, the app manager, the privacy text and the support chat. Static helpers open a screen
 * from the main tabs (me, tool), find list rows by their text (row, titles), press dialog buttons
 * and simulate fingers (press, hold, stroke). Each test then checks files in shadow storage,
 * started intents, toasts and shadow WebView, PackageManager or DownloadManager state. Tests share
 * the download folders and setting files such as xzsz, so each test deletes or rewrites what it
 * relies on before it writes its own fixtures.
 */
package com.sylevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.zip.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import com.google.zxing.integration.android.IntentIntegrator;

/** Downloads, browser, QR scan, drawing board, translator, app manager, privacy and support. */
public class ToolsTest extends Harness {

  /**
   * Path, relative to sd(...), of the folder WoXiazActivity lists; tests delete it first so files
   * left by other tests do not show up as extra rows.
   */
  static final String MY = "Android/data/com.sylevio/files/Download";

  static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** The row of a list whose texts contain text, once it is shown. */
  static View row(Object in, int list, String text) {
    // The list is looked up once, but its children are scanned again on each check, so rows bound
    // after the screen opens are found. hit is a one-element array because the lambda cannot
    // assign a local; it holds the last child checked, which is the match only when the condition
    // returned true.
    ViewGroup rv = root(in).findViewById(list);
    View[] hit = new View[1];
    until("a row " + text, () -> {
      for (int k = 0; k < rv.getChildCount(); k++) if (texts(hit[0] = rv.getChildAt(k)).contains(text)) return true;
      return false;
    });
    return hit[0];
  }

  /**
   * Shortcut for the list id v7lb1 that both download screens use.
   */
  static View row(Activity a, String text) {
    return row(a, R.id.v7lb1, text);
  }

  /**
   * Reads the 标题 text of each child the list view currently holds, so it sees attached rows, not
   * the adapter's full count.
   */
  static List<String> titles(Activity a) {
    ViewGroup rv = a.findViewById(R.id.v7lb1);
    List<String> out = new ArrayList<>();
    for (int k = 0; k < rv.getChildCount(); k++) out.add(text(rv.getChildAt(k), R.id.标题));
    return out;
  }

  /** Presses a button of the dialog with that text (it calls back through the main looper). */
  static void press(String dialogText, int button) {
    // The click only queues the dialog's callback; idling the main looper runs it, so files,
    // toasts and started intents exist before the test checks them.
    dialog(dialogText).getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A finger held on v past the long-press time, then lifted. */
  static void hold(View v) {
    // Down and up share the down time t, so the view treats them as one gesture. Advancing the
    // looper by the long-press timeout plus 200 ms lets the pending long-press check fire before
    // the finger is lifted.
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
    ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
    // The lift comes after the long press, so it must not count as a tap; the tests assert that it
    // opens no file.
    v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Assumes the search view's first child is its EditText; setting its text is what filters the
   * list.
   */
  static void type(ViewGroup search, String text) {
    ((EditText) search.getChildAt(0)).setText(text);
  }

  /**
   * Writes a zip with one entry, creating missing parent folders; used to build a .iapp archive
   * whose entry the import unpacks.
   */
  static void zip(File f, String entry, String text) throws Exception {
    f.getParentFile().mkdirs();
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
      z.putNextEntry(new ZipEntry(entry));
      z.write(text.getBytes(StandardCharsets.UTF_8));
    }
  }

  /**
   * Text of the first item of the primary clip; if nothing was copied, the chain throws and the
   * test fails.
   */
  static String clip() {
    return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
  }

  /** Taps a row of the me page (tab xxbj7) or of the tools grid (tab xxbj5). */
  static void me(String title) {
    MainActivity m = start(MainActivity.class, null);
    m.findViewById(R.id.xxbj7).performClick();
    row(m.sz[3], R.id.v7lb1, title).findViewById(R.id.xxbj1).performClick();
  }

  /**
   * Same as me, but on the tools grid tab: the list is v7lb2 and the clickable child is xxbj2.
   */
  static void tool(String title) {
    MainActivity m = start(MainActivity.class, null);
    m.findViewById(R.id.xxbj5).performClick();
    row(m.sz[1], R.id.v7lb2, title).findViewById(R.id.xxbj2).performClick();
  }

  /**
   * Two thread pages of the test server; the browser tests use them as the page shown and the link
   * followed from it.
   */
  static final String T3 = server.Stubs.BASE + "/?t/3.html", T4 = server.Stubs.BASE + "/?t/4.html";

  /**
   * An ACTION_VIEW intent without a component, which means it was handed to another app rather
   * than to one of this app's screens.
   */
  static Intent viewed() {
    return started(i -> Intent.ACTION_VIEW.equals(i.getAction()) && i.getComponent() == null);
  }

  /**
   * Fixtures are one text file and one .iapp archive. "hello notes" is 11 UTF-8 bytes, so the size
   * column shows 11B and the type column shows the extension txt.
   */
  @Test
  public void myDownloadsListSearchSetPathImportOpenAndDelete() throws Exception {
    delete(sd(MY));
    write(MY + "/notes.txt", "hello notes");
    zip(sd(MY + "/demo.iapp"), "main.myu", "code");
    // iApp is removed so that only the import can create iApp/demo/main.myu.
    delete(sd("iApp"));
    me("我的下载");
    WoXiazActivity w = opened(WoXiazActivity.class);
    View notes = row(w, "notes.txt");
    assertEquals("txt", text(notes, R.id.an1));
    assertEquals("11B", text(notes, R.id.大小));

    shadowOf(w).clickMenuItem(R.id.ss);
    assertTrue(w.searchView.isShown());
    type(w.searchView, "demo");
    until("only demo is left", () -> titles(w).equals(List.of("demo.iapp")));

    shadowOf(w).clickMenuItem(R.id.sz);
    ((EditText) dialog("设置源码导入路径").findViewById(R.id.bjk1)).setText(sd("iApp").getPath() + "/");
    press("设置源码导入路径", AlertDialog.BUTTON_POSITIVE);
    // The chosen path is saved in the file named by App.pro without its first character, with the
    // trailing slash kept.
    assertEquals(sd("iApp").getPath() + "/", read(App.pro.substring(1)));

    row(w, "demo.iapp").performClick();
    // Importing unpacks the archive into a folder named after it without its extension: demo.iapp
    // becomes iApp/demo.
    press("是否将:【demo.iapp】导入到iApp？", AlertDialog.BUTTON_POSITIVE);
    toast("导入成功");
    assertEquals("code", read("iApp/demo/main.myu"));

    // Clearing the search brings back notes.txt, which the "demo" filter had hidden.
    type(w.searchView, "");
    row(w, "notes.txt").performClick();
    assertEquals(sd(MY + "/notes.txt").getPath(), viewed().getData().getPath());

    hold(row(w, "notes.txt"));
    assertNull("the release opens no file", started(i -> "file".equals(i.getScheme())));
    press("是否将删除【notes.txt】？", AlertDialog.BUTTON_POSITIVE);
    toast("删除成功");
    assertFalse(sd(MY + "/notes.txt").exists());
    // After the delete, the list refreshes without the file's row.
    until("the row is gone", () -> titles(w).equals(List.of("demo.iapp")));
  }

  @Test
  public void withoutADownloadFolderTheListSaysSoAndAVanishedFileIsNotDeleted() throws Exception {
    delete(sd(MY));
    WoXiazActivity empty = start(WoXiazActivity.class, null);
    // With no download folder at all, the 没有 view is shown with its message instead of rows.
    assertEquals(View.VISIBLE, empty.findViewById(R.id.没有).getVisibility());
    assertEquals("还没有下载文件哦！", text(empty, R.id.wb2));

    write(MY + "/gone.txt", "x");
    WoXiazActivity w = start(WoXiazActivity.class, null);
    View r = row(w, "gone.txt");
    // The file vanishes between listing and confirming the delete: the app toasts 文件不存在 and keeps
    // the row, as the last check shows.
    sd(MY + "/gone.txt").delete();
    r.performLongClick();
    press("是否将删除【gone.txt】？", AlertDialog.BUTTON_POSITIVE);
    toast("文件不存在");
    assertEquals(List.of("gone.txt"), titles(w));
  }

  /**
   * Same flow as the app's own list, but over the public Download folder and reached from the
   * browser menu.
   */
  @Test
  public void browserDownloadsListTheDownloadFolderFromTheBrowserMenu() throws Exception {
    delete(sd("Download"));
    write("Download/song.mp3", "la la");
    write("Download/b.txt", "b");
    WebViewActivity b = start(WebViewActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(T3)).setClass(app(), WebViewActivity.class));
    shadowOf(b).clickMenuItem(R.id.我的下载);
    WebXiazActivity w = opened(WebXiazActivity.class);
    assertEquals("mp3", text(row(w, "song.mp3"), R.id.an1));
    shadowOf(w).clickMenuItem(R.id.ss);
    type(w.searchView, "song");
    until("only the song is left", () -> titles(w).equals(List.of("song.mp3")));
    row(w, "song.mp3").performClick();
    assertEquals(sd("Download/song.mp3").getPath(), viewed().getData().getPath());
    hold(row(w, "song.mp3"));
    assertNull("the release opens no file", started(i -> "file".equals(i.getScheme())));
    press("是否将删除【song.mp3】？", AlertDialog.BUTTON_POSITIVE);
    toast("删除成功");
    assertFalse(sd("Download/song.mp3").exists());
  }

  static WebView web(Activity a) {
    return a.findViewById(R.id.llq1);
  }

  /** The URL as a browser reads it: the app loads scheme + ":////host/..."; browsers drop the extra slashes. */
  static String page(String url) {
    return url.replaceFirst("^(https?:)/+", "$1//");
  }

  @Test
  public void theBannerOpensTheBrowserWhichNavigatesServesItsMenuAndDownloads() throws Exception {
    MainActivity m = start(MainActivity.class, null);
    // The banner pager is the first child of v1 on the first page; it may have no pages right
    // after start, hence the wait.
    ViewGroup pager = (ViewGroup) ((ViewGroup) m.sz[0].findViewById(R.id.v1)).getChildAt(0);
    until("the banner shows", () -> pager.getChildCount() > 0);
    pager.getChildAt(0).performClick();
    WebViewActivity b = opened(WebViewActivity.class);
    WebView v = web(b);
    assertEquals(T3, page(shadowOf(v).getLastLoadedUrl()));

    shadowOf(v).pushEntryToHistory(T3); // the page shown, then a link followed on it (the renderer is a stand-in)
    shadowOf(v).pushEntryToHistory(T4);
    // xxbj3 goes back to T3, xxbj5 forward to T4, xxbj7 reloads and xxbj9 opens the current URL in
    // another app, as the checks that follow show.
    b.findViewById(R.id.xxbj3).performClick();
    assertEquals(T3, v.getUrl());
    b.findViewById(R.id.xxbj5).performClick();
    assertEquals(T4, v.getUrl());
    b.findViewById(R.id.xxbj7).performClick();
    assertEquals(1, shadowOf(v).getReloadInvocations());
    b.findViewById(R.id.xxbj9).performClick();
    assertEquals(T4, viewed().getDataString());

    shadowOf(b).clickMenuItem(R.id.复制);
    assertEquals(T4, clip());
    toast("已复制");
    shadowOf(b).clickMenuItem(R.id.刷新);
    // The menu refresh adds one to the single reload done by xxbj7, so the count is 2.
    assertEquals(2, shadowOf(v).getReloadInvocations());
    shadowOf(b).clickMenuItem(R.id.打开);
    assertEquals(T4, viewed().getDataString());
    shadowOf(b).clickMenuItem(R.id.下载设置);
    // The negative button chooses 系统, which is saved in xzsz; with 系统, a download is passed on as
    // a VIEW intent instead of being queued.
    press("请设置下载方式", AlertDialog.BUTTON_NEGATIVE);
    assertEquals("系统", read("xzsz"));
    shadowOf(v).getDownloadListener().onDownloadStart(PNG, "ua", null, "image/png", 0); // 系统: the outside browser
    assertEquals(PNG, viewed().getDataString());
    downloadFrom(b);
  }

  static final String PNG = server.Stubs.BASE + "/files/img/t3a.png";

  /** A page offers a file: 内置 asks, then queues it; the built-in downloader saves it. */
  static void downloadFrom(Activity b) throws Exception {
    write("xzsz", "内置");
    sd("t3a.png").delete();
    shadowOf(web(b)).getDownloadListener().onDownloadStart(PNG, "ua", null, "image/png", 0);
    press("是否要下载该文件吗？", AlertDialog.BUTTON_POSITIVE);
    toast("开始下载");
    long id = app().getSharedPreferences("downloadplato", 0).getLong("plato", -1);
    DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
    assertEquals(PNG, shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
    b.findViewById(R.id.内置下载).performClick();
    toast("下载完成\n保存路径是: t3a.png");
    assertTrue(sd("t3a.png").length() > 0);
  }

  /**
   * The browsable link is resolved through the manifest, proving WebView1Activity is the screen
   * that handles outside links to the server.
   */
  @Test
  public void anOutsideLinkOpensWebView1WhichDownloadsAndGoesBackToTheMainScreen() throws Exception {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(T4)).addCategory(Intent.CATEGORY_BROWSABLE);
    ResolveInfo r = app().getPackageManager().resolveActivity(link, 0);
    assertEquals(WebView1Activity.class.getName(), r.activityInfo.name);
    WebView1Activity b = start(WebView1Activity.class, link.setClassName(app(), r.activityInfo.name));
    assertEquals(T4, page(shadowOf(web(b)).getLastLoadedUrl()));
    downloadFrom(b);
    // Back on this screen starts MainActivity and finishes itself instead of leaving the app.
    b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertNotNull(startedClass(MainActivity.class));
    assertTrue(b.isFinishing());
    WebView1Activity plain = start(WebView1Activity.class, new Intent(app(), WebView1Activity.class));   // started without a link
    assertNull(shadowOf(web(plain)).getLastLoadedUrl());
  }

  /**
   * With the camera denied, a click only requests the permission. Once it is granted, the scanner
   * starts for a result with IntentIntegrator's request code. A scanned thread URL opens
   * YumtActivity with it as lj; any other text is shown in a dialog whose positive button copies
   * it.
   */
  @Test
  public void theScanButtonAsksForTheCameraThenOpensAScannedThreadOrShowsAndCopiesText() {
    shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
    MainActivity m = start(MainActivity.class, null);
    View scan = m.sz[0].findViewById(R.id.xxbj3);
    scan.performClick();
    assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(m).getLastRequestedPermission().requestedPermissions);
    assertNull(startedClass(fvs.scan.CustomCaptureActivity.class));
    shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    scan.performClick();
    ShadowActivity.IntentForResult f = shadowOf(m).getNextStartedActivityForResult();
    assertEquals(fvs.scan.CustomCaptureActivity.class.getName(), f.intent.getComponent().getClassName());
    assertEquals(IntentIntegrator.REQUEST_CODE, f.requestCode);
    shadowOf(m).receiveResult(f.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", T3));
    assertEquals(T3, startedClass(YumtActivity.class).getStringExtra("lj"));
    shadowOf(m).receiveResult(f.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "WIFI:S:home;"));
    press("WIFI:S:home;", AlertDialog.BUTTON_POSITIVE);
    assertEquals("WIFI:S:home;", clip());
    toast("复制成功");
  }

  /** A finger stroke from (x1,y1) to (x2,y2). */
  static void stroke(View p, float x1, float y1, float x2, float y2) {
    p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
    p.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, x2, y2, 0));
    p.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x2, y2, 0));
  }

  /** The paints of the strokes the board draws (Robolectric's canvas records them, draws no pixels). */
  static List<Paint> strokes(View p) {
    Canvas c = new Canvas(Bitmap.createBitmap(p.getWidth(), p.getHeight(), Bitmap.Config.ARGB_8888));
    p.draw(c);
    ShadowLegacyCanvas s = Shadow.extract(c);
    List<Paint> out = new ArrayList<>();
    for (int k = 0; k < s.getPathPaintHistoryCount(); k++) out.add(s.getDrawnPathPaint(k));
    return out;
  }

  /**
   * Paint of the newest stroke; throws if nothing was drawn.
   */
  static Paint last(View p) {
    List<Paint> l = strokes(p);
    return l.get(l.size() - 1);
  }

  /**
   * Sets the size slider tdt1 in the dialog with that text; the test relies on the change reaching
   * the board before the next stroke.
   */
  static void slider(String dialogText, int progress) {
    ((SeekBar) dialog(dialogText).findViewById(R.id.tdt1)).setProgress(progress);
  }

  /**
   * Stroke count trace: pen, wide coloured pen and eraser make 3; xxbj3 undoes to 2, xxbj4 redoes
   * to 3 and xxbj7 clears to 0.
   */
  @Test
  public void theDrawingBoardDrawsErasesUndoesRedoesClearsAndSavesAPng() throws Exception {
    delete(sd("友源/picture"));
    tool("画板");
    HuabanActivity h = opened(HuabanActivity.class);
    View p = HuabanActivity.qjhb;
    until("the board is laid out", () -> p.getWidth() > 200 && p.getHeight() > 200);
    stroke(p, 20, 50, 180, 50);
    // 0xFF111111 is the board's starting pen colour.
    assertEquals(0xFF111111, last(p).getColor());

    shadowOf(h).clickMenuItem(R.id.hb1);
    slider("画笔大小", 60);
    shadowOf(h).clickMenuItem(R.id.i897);
    // An up event at (0,0) on the picker picks some colour; the test checks only that it differs
    // from the starting one.
    dialog("确定").findViewById(R.id.color_picker_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    press("确定", AlertDialog.BUTTON_POSITIVE);
    stroke(p, 20, 150, 180, 150);
    assertEquals(60f, last(p).getStrokeWidth(), 0);
    assertNotEquals(0xFF111111, last(p).getColor());

    // xxbj6 switches to the eraser, whose size menu_cd_1 sets; eraser strokes carry a Xfermode,
    // pen strokes do not.
    h.findViewById(R.id.xxbj6).performClick();
    shadowOf(h).clickMenuItem(R.id.menu_cd_1);
    slider("橡皮擦", 30);
    stroke(p, 100, 10, 100, 90);
    assertEquals(30f, last(p).getStrokeWidth(), 0);
    assertNotNull(last(p).getXfermode());
    h.findViewById(R.id.xxbj3).performClick();
    assertEquals(2, strokes(p).size());
    h.findViewById(R.id.xxbj4).performClick();
    assertEquals(3, strokes(p).size());
    h.findViewById(R.id.xxbj7).performClick();
    assertEquals(0, strokes(p).size());

    h.findViewById(R.id.xxbj5).performClick();
    stroke(p, 20, 50, 180, 50);
    assertNull(last(p).getXfermode());
    shadowOf(h).clickMenuItem(R.id.i320);
    toast("保存成功");
    // 友源/picture was emptied at the start, so exactly one PNG proves one save.
    File[] png = sd("友源/picture").listFiles((d, n) -> n.endsWith(".png"));
    assertEquals(1, png.length);
  }

  @Test
  public void theTranslatorWarnsOnEmptyTextAndShowsTheTranslationOfThePair() {
    // An empty text gives a toast and no request. Spinner position 1 gives the pair that turns
    // 你好世界 into text containing "hello world"; position 7 with fddzan1 gives a result ending in
    // 谢谢.
    tool("翻译");
    FanyiActivity f = opened(FanyiActivity.class);
    f.findViewById(R.id.an2).performClick();
    toast("翻译内容不能为空！");
    ((EditText) f.findViewById(R.id.bjk1)).setText("你好世界");
    ((Spinner) f.findViewById(R.id.xlcd1)).setSelection(1);
    f.findViewById(R.id.an2).performClick();
    TextView out = f.findViewById(R.id.wb1);
    until("the translation", () -> out.getText().toString().contains("hello world"));
    ((EditText) f.findViewById(R.id.bjk1)).setText("thank you");
    ((Spinner) f.findViewById(R.id.xlcd1)).setSelection(7);
    f.findViewById(R.id.fddzan1).performClick();
    until("the translation back", () -> out.getText().toString().endsWith("谢谢"));
  }

  /**
   * Registers a package with version 2.1 and the given APK path; the label is non-localised, so
   * lists show it as given.
   */
  static void install(String pkg, String label, String apk) {
    PackageInfo p = new PackageInfo();
    p.packageName = pkg;
    p.versionName = "2.1";
    ApplicationInfo a = p.applicationInfo = new ApplicationInfo();
    a.packageName = pkg;
    a.nonLocalizedLabel = label;
    a.sourceDir = apk;
    shadowOf(app().getPackageManager()).installPackage(p);
  }

  static getApp details(Activity y, String label) {
    row(y, label).findViewById(R.id.xxbj1).performClick();
    return opened(getApp.class);
  }

  /**
   * The launcher ResolveInfo lets xxbj5 start pkg.Main. xxbj6, xxbj7 and xxbj8 give uninstall, app
   * settings and extraction.
   */
  @Test
  public void theAppManagerListsAppsAndOpensUninstallsShowsAndExtractsOne() throws Exception {
    File apk = new File(app().getCacheDir(), "notes.apk");
    Files.write(apk.toPath(), "PK apk".getBytes(StandardCharsets.UTF_8));
    String pkg = "com.example.notes";
    install(pkg, "记事本", apk.getPath());
    ResolveInfo main = new ResolveInfo();
    ActivityInfo a = main.activityInfo = new ActivityInfo();
    a.packageName = pkg;
    a.name = pkg + ".Main";
    shadowOf(app().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), main);
    delete(sd("由我"));

    tool("应用管理");
    getApp g = details(opened(YingyongActivity.class), "记事本");
    assertEquals("记事本", text(g, R.id.名称));
    assertEquals(pkg + "  v2.1", text(g, R.id.包名));

    g.findViewById(R.id.xxbj5).performClick();
    assertEquals(pkg + ".Main", started(i -> i.getComponent() != null).getComponent().getClassName());
    g.findViewById(R.id.xxbj6).performClick();
    assertEquals("package:" + pkg, started(i -> Intent.ACTION_DELETE.equals(i.getAction())).getDataString());
    g.findViewById(R.id.xxbj7).performClick();
    assertEquals("package:" + pkg, started(i -> "android.settings.APPLICATION_DETAILS_SETTINGS".equals(i.getAction())).getDataString());
    g.findViewById(R.id.xxbj8).performClick();
    toast("提取成功");
    // The copy is named label_version.apk under 由我/提取应用 and holds the same bytes as the fake APK.
    assertEquals("PK apk", read("由我/提取应用/记事本_2.1.apk"));
  }

  @Test
  public void extractingAnAppWhoseApkIsGoneFails() {
    // The source path does not exist, so copying it fails and the screen toasts 提取失败.
    install("com.example.ghost", "幽灵", "/nonexistent/ghost.apk");
    getApp g = details(start(YingyongActivity.class, null), "幽灵");
    g.findViewById(R.id.xxbj8).performClick();
    toast("提取失败");
  }

  @Test
  public void thePrivacyPolicyShowsTheBundledText() throws Exception {
    me("隐私政策");
    // The dialog must contain the whole text of the yin.txt asset.
    String policy = new String(app().getAssets().open("yin.txt").readAllBytes(), StandardCharsets.UTF_8);
    assertTrue(texts(dialog("隐私政策").getWindow().getDecorView()).contains(policy));
  }

  @Test
  public void contactSupportOpensAQqChatWithTheNumberFromThreadOne() {
    // The chat link uses the mqqwpa scheme, and its uin parameter is the number 123456789 the test
    // server provides.
    me("联系客服");
    Intent[] qq = new Intent[1];
    until("the QQ chat", () -> (qq[0] = started(i -> "mqqwpa".equals(i.getScheme()))) != null);
    assertEquals("123456789", qq[0].getData().getQueryParameter("uin"));
  }
}
