/*
 * Robolectric tests for launch and the main screen: the splash activity's picture, countdown and
 * skip, the ban screen for a recorded device id, tab switching and back handling, re-login from a
 * saved user file, a forced update that downloads and offers install, the storage permission
 * prompt, and the licence refusal. This class does not reset Store, so each test that edits it
 * (device list, app version) restores it in a finally block. Tests that depend on the device id
 * set ANDROID_ID before starting CooeActivity.
 */
package com.sylevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launch, the main screen, the update check, the permission prompt and the licence check. */
public class StartupTest extends Harness {

  static void deviceId(String id) {
    // Writes ANDROID_ID into Robolectric's settings, so the app sees that id. The ban test matches
    // it against Store.devices.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
  }

  static int icon(Activity a, int id) {
    // Returns the resource id the drawable was created from, so tab icon state compares directly
    // with R.mipmap constants.
    return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void launchShowsTheSplashPictureAndCountsDownToTheMainScreen() throws Exception {
    deviceId("clean-device");
    sd("Android/data/com.sylevio/files/ima/cooe.png").delete();
    CooeActivity splash = start(CooeActivity.class, null);
    View back = splash.findViewById(R.id.xxbj1);
    until("thread 2's picture is the background", () -> back.getBackground() instanceof BitmapDrawable);
    assertTrue(sd("Android/data/com.sylevio/files/ima/cooe.png").length() > 0);
    until("the countdown opens MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void aTapOnTheCountdownSkipsIt() {
    deviceId("clean-device");
    CooeActivity splash = start(CooeActivity.class, null);
    // Waits for the countdown text before tapping, so the click hits the running countdown.
    until("the countdown runs", () -> ((TextView) splash.findViewById(R.id.v1)).getText().toString().contains("跳过"));
    splash.findViewById(R.id.v1).performClick();
    assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void aRecordedDeviceGetsTheBanScreenWithItsNumber() {
    deviceId("banned-device-7");
    // The device is removed in finally because this class has no reset, and a leftover entry would
    // ban later runs with that id.
    server.Store.devices().add("banned-device-7");
    try {
      CooeActivity splash = start(CooeActivity.class, null);
      until("the ban screen opens", () -> shadowOf(splash).peekNextStartedActivity() != null);
      weigui ban = next(splash, weigui.class);
      assertEquals("违规编号：banned-device-7", ((TextView) ban.findViewById(R.id.bjk1)).getText().toString());
      assertTrue(splash.isFinishing());
    } finally {
      server.Store.devices().remove("banned-device-7");
    }
  }

  @Test
  public void tabsSwitchPagesAndBackReturnsToTheFirstThenAsks() {
    MainActivity main = start(MainActivity.class, null);
    main.findViewById(R.id.xxbj5).performClick();
    // zsjm on the static hd gives the current page index: 1 for xxbj5, 3 for xxbj7.
    assertEquals(1, MainActivity.hd.zsjm());
    assertEquals(R.mipmap.fll, icon(main, R.id.dibu2));
    assertEquals(R.mipmap.sy, icon(main, R.id.dibu1));
    main.findViewById(R.id.xxbj7).performClick();
    assertEquals(3, MainActivity.hd.zsjm());
    assertEquals(View.GONE, main.findViewById(R.id.wb2).getVisibility());
    // The first back from page 3 returns to page 0. The second back, already on page 0, asks
    // before exiting.
    main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(0, MainActivity.hd.zsjm());
    main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    dialog("是否退出软件？");
  }

  @Test
  public void aStoredLoginLogsInAgainAndFillsTheMePage() throws Exception {
    storeLogin("alice", "alice123");
    try {
      MainActivity main = start(MainActivity.class, null);
      TextView name = main.sz[3].findViewById(R.id.昵称);
      until("alice's header", () -> !"点击登录".equals(name.getText().toString()) && name.getText().length() > 0);
      // The Me page's gold must equal Store's value for alice, which shows the saved login reached
      // the server.
      assertEquals(String.valueOf(server.Store.gold("alice")), ((TextView) main.sz[3].findViewById(R.id.金币)).getText().toString());
    } finally {
      sd("Android/data/com.sylevio/files/user/user.txt").delete();
    }
  }

  @Test
  public void aHigherVersionForcesTheUpdateWhichDownloadsAndOffersTheInstall() throws Exception {
    server.Store.setAppVersion("1.0.1");   // two dots: compared number by number, not read as one decimal
    try {
      sd("友源.apk").delete();
      start(MainActivity.class, null);
      AlertDialog d = dialog("友源有更新了» 1.0.1");
      assertTrue(String.join("|", texts(d.getWindow().getDecorView())).contains("修复已知问题"));
      TextView ok = d.findViewById(R.id.确定);
      ok.performClick();
      // The button label changes once the download ends, and an ACTION_VIEW intent for the saved
      // file is then started.
      until("the download ends", () -> "点击安装".equals(ok.getText().toString()));
      assertEquals("stand-in update package", new String(Files.readAllBytes(sd("友源.apk").toPath()), "UTF-8"));
      Intent install = started(i -> Intent.ACTION_VIEW.equals(i.getAction()) && i.getData().getPath().endsWith("友源.apk"));
      assertNotNull("the APK is opened", install);
      assertEquals(sd("友源.apk").getPath(), install.getData().getPath());
      // The dialog stays up after the install is offered, since this update is forced.
      assertTrue(d.isShowing());
    } finally {
      server.Store.setAppVersion("1.0");
    }
  }

  @Test
  public void withoutStoragePermissionThePromptAsksForIt() {
    // Permission is denied before launch, so the prompt appears on start. Confirming it leads to a
    // permission request.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    MainActivity main = start(MainActivity.class, null);
    AlertDialog d = dialog("权限申请");
    d.findViewById(R.id.确定).performClick();
    assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions.length > 0);
  }

  @Test
  public void theLicenceCheckRefusesAndOpensItsLink() {
    start(MainActivity.class, null);
    // The refusal is detected through an intent whose data is the licence link, and no AlertDialog
    // is shown for it.
    until("the licence refusal opens its link", () -> started(i -> "http://cms.license.example".equals(String.valueOf(i.getData()))) != null);
    assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
  }
}
