package com.sylevio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Shared set-up of the tests: the stand-in servers, storage permission, waiting on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

  @BeforeClass
  public static void servers() {
    server.Stubs.start();
  }

  @Before
  public void permissions() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
  }

  /**
   * Lets work still in flight (image loads) come back before the test ends: Robolectric empties the main looper
   * between tests, and a load whose answer is dropped there leaves Glide waiting on it for good. Then stops the
   * app's own threads that outlive their screen (chat's poll, the register countdown) at their next gj.zt: left
   * running, they post into the next test's start-up, before Robolectric has an application to lay views out in.
   */
  @After
  public void settle() {
    idle(400);
    for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getClass().getName().startsWith("com.sylevio.")) t.interrupt();
  }

  /** Runs the main looper, its clock going with the real one, for ms (a late answer from a worker has time to come back). */
  public static void idle(long ms) {
    long end = System.currentTimeMillis() + ms;
    while (System.currentTimeMillis() < end) step();
  }

  private static void step() {
    ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
    try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
  }

  /** Runs the main looper (where gj.jmxc posts the workers' results), its clock going with the real one, until cond holds, at most 20 s. */
  public static void until(String what, BooleanSupplier cond) {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      step();
      if (cond.getAsBoolean()) return;
    }
    fail("timed out waiting for: " + what);
  }

  public static <T extends Activity> T start(Class<T> cls, Intent intent) {
    ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
    return c.setup().get();
  }

  /** The activity the given one started last, created and shown. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T next(Activity from, Class<T> cls) {
    Intent i = shadowOf(from).getNextStartedActivity();
    if (i == null || !i.getComponent().getClassName().equals(cls.getName())) fail("did not start " + cls.getSimpleName() + ": " + i);
    return start(cls, i);
  }

  /** The next started intent that matches (one queue for all activities), dropping the others before it; null if none. */
  public static Intent started(Predicate<Intent> p) {
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) if (p.test(i)) return i;
    return null;
  }

  public static Intent startedClass(Class<?> c) {
    return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(c.getName()));
  }

  /** The next activity of cls started by anyone, built from its intent (others started meanwhile, such as the licence page, are passed over). */
  public static <T extends Activity> T opened(Class<T> cls) {
    Intent[] hit = {null};
    until("opens " + cls.getSimpleName(), () -> (hit[0] = startedClass(cls)) != null);
    return start(cls, hit[0]);
  }

  /** MainActivity logged in on start with a stored login, once the me page's header shows the user. */
  public static MainActivity loggedIn(String user, String pass) throws Exception {
    storeLogin(user, pass);
    MainActivity main = start(MainActivity.class, null);
    until(user + "'s header", () -> user.equals(text(main.sz[3], R.id.昵称)));
    return main;
  }

  /** `%` of the runtime: the external storage root. */
  public static File sd(String path) {
    return new File(Environment.getExternalStorageDirectory(), path);
  }

  public static void write(String path, String text) throws Exception {
    File f = sd(path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  public static String read(String path) throws Exception {
    return new String(Files.readAllBytes(sd(path).toPath()), StandardCharsets.UTF_8);
  }

  /** Deletes a file, or a folder with all it holds. */
  public static void delete(File f) {
    File[] l = f.listFiles();
    if (l != null) for (File c : l) delete(c);
    f.delete();
  }

  /** Stores a login the way DengluActivity does; MainActivity logs in with it on start. */
  public static void storeLogin(String user, String pass) throws Exception {
    write("Android/data/com.sylevio/files/user/user.txt", "user:" + user + " pass:" + pass);
  }

  /** The shown texts of a view tree, in document order. */
  public static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    collect(v, out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  public static String shown(Activity a) {
    return String.join(" | ", texts(a.getWindow().getDecorView()));
  }

  /** The view tree of an Activity, a Dialog or a View. */
  public static View root(Object in) {
    return in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : in instanceof Dialog ? ((Dialog) in).getWindow().getDecorView() : (View) in;
  }

  public static View view(Object in, int id) {
    return root(in).findViewById(id);
  }

  /** The texts of the views with those ids, joined by spaces. */
  public static String text(Object in, int... ids) {
    StringBuilder b = new StringBuilder();
    for (int id : ids) b.append(b.length() > 0 ? " " : "").append(((TextView) view(in, id)).getText());
    return b.toString();
  }

  public static void click(Object in, int id) {
    view(in, id).performClick();
  }

  /** Waits for the latest toast to read s. */
  public static void toast(String s) {
    until("toast " + s, () -> s.equals(ShadowToast.getTextOfLatestToast()));
  }

  /** Waits for the latest toast to read s, spaces and line ends around it aside. */
  public static void toastTrim(String s) {
    until("toast " + s, () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().trim().equals(s));
  }

  /** Waits for a shown AlertDialog whose texts contain text. */
  public static AlertDialog dialog(String text) {
    AlertDialog[] d = {null};
    until("a dialog with " + text, () -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0].isShowing()
        && String.join("|", texts(d[0].getWindow().getDecorView())).contains(text));
    return d[0];
  }

}
