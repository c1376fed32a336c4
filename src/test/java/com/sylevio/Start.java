package com.sylevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the manifest's launcher activity with the stand-in servers running,
 * lets the splash pass to MainActivity, saves a PNG of each screen shown under target/screens/ and prints its texts.
 * Run with `mvn -B test -Dtest=Start`; it is not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class Start extends Harness {

  @Test
  public void start() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity splash = Robolectric.buildActivity(CooeActivity.class, launch).setup().visible().get();
    View back = splash.findViewById(R.id.xxbj1);
    until("the splash picture shows", () -> back.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
    show(splash, "1-splash");
    until("the splash hands over to MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
    Intent next = shadowOf(splash).getNextStartedActivity();
    Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
    until("the home feed fills", () -> shown(main).length() > 40);
    Thread.sleep(1500);
    until("images settle", () -> true);
    show(main, "2-main");
  }

  static void show(Activity a, String name) throws Exception {
    View v = a.getWindow().getDecorView();
    Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
    b.eraseColor(Color.WHITE);
    v.draw(new Canvas(b));
    File dir = new File("target/screens");
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== " + a.getClass().getSimpleName() + " (target/screens/" + name + ".png)");
    System.out.println(shown(a));
  }
}
