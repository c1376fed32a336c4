package com.sylevio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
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

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up of the job tests: the stand-in servers, storage permission, waiting on the main looper. */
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
    long end = System.currentTimeMillis() + 400;
    while (System.currentTimeMillis() < end) step();
    for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getClass().getName().startsWith("com.sylevio.")) t.interrupt();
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

  /** `%` of the runtime: the external storage root. */
  public static File sd(String path) {
    return new File(Environment.getExternalStorageDirectory(), path);
  }

  public static void write(String path, String text) throws Exception {
    File f = sd(path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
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

}
