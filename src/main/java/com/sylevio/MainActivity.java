/*
 * Runs the app's main screen: a four-page tab pager whose pages are built in onCreate and kept in
 * sz, with page 3 showing the signed-in user's profile and page 2 a message list. When the stored
 * credentials file exists, the app logs in again and then loads the profile. The work follows one
 * pattern throughout: network calls run inside Thread objects handed to gj.xc or 工具.线程, and view
 * changes run inside Runnables handed to gj.jmxc or 工具.界面线程. State is shared across callbacks
 * through sz, hd, id and the adapters spq and xxspq. Other paths add an update check, a license
 * check, a VPN check on restart, QR scan results and back-key navigation. sz and hd must exist
 * before any tab handler, onResume or onKeyDown uses them.
 */
package com.sylevio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.os.Build;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.glide.GlideCacheUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.qt.box.tool;
import com.vpn.VPN;
import com.veldelio.NoScrollViewPager;

import easypermission.davidinchina.com.easylibrary.EasyPermission;

import i.app.iActivity;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lifecycle callbacks, tab listeners and dialogs all read the page views kept in sz and switch
 * pages through hd.zsjm.
 */
public class MainActivity extends iActivity {

  /**
   * Written only by the profile thread started in onCreate, as a copy of id; onResume parses the
   * same page into locals, so it leaves these three statics untouched.
   */
  public static String ID;
  public static String 头像;
  public static String 背景图;

  public tool uu = new tool();
  public toast ts = new toast(_APPINFO);
  public post http = new post(_APPINFO);

  public int i = 0;

  /**
   * Starts as "0", is reset to "0" in onResume and is replaced by the ID parsed from the profile
   * page. onThirdTabClick compares it with each message's target, so until the profile loads, only
   * entries aimed at "全员" or at "0" match.
   */
  public String id = String.valueOf(0);

  /**
   * Passed to every EasyPermission request; onRequestPermissionsResult only hands the result to
   * the superclass.
   */
  public int REQUEST_CODE = 101;

  /**
   * Set once in onCreate from the pager. The tab handlers and onKeyDown read and change the
   * current page through hd.zsjm, so none of them may run before onCreate.
   */
  public static hdct hd;
  /**
   * Holds the inflated page roots in the same order as the activities array: index 2 is the
   * message page and index 3 is the profile page.
   */
  public View[] sz;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.MainActivity);
    // Runs before the pager exists. It wires the four tab bars and, through
    // _$_viewAutomaticSettingEvent, starts the update and license threads in __layoutIsLoaded, and
    // none of these touch sz at that point.
    bindViewEvents();
    xt.pm().ztl("#00000000", 1);
    new 主函数(_APPINFO);

    NoScrollViewPager noScrollViewPager = (NoScrollViewPager) st.st(R.id.v2);
    // Swiping is switched off, so page changes come from tab taps and the back key, both of which
    // go through hd.zsjm.
    noScrollViewPager.setScrollable(false);
    hd = new hdct(new AppInfo(MainActivity.this), noScrollViewPager);
    View thisView = new View(lei);
    // The permission explanation dialog appears only while write access to external storage is not
    // granted.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      showPermissionDialog(thisView);
    }

    // 初始化页面、添加主页和其他页面，使用hd.jm()添加
    Class<?>[] activities = {ShouyeActivity.class, FenleiActivity.class, FaxActivity.class, WoActivity.class};
    // Parallel to activities: element k of this array is the layout for activities[k]. The index k
    // is also the page number used by sz, onPageSelected, hd.zsjm and tab0Listener..tab3Listener.
    int[] layoutIds = {R.layout.ShouyeActivity, R.layout.FenleiActivity, R.layout.FaxActivity, R.layout.WoActivity};
    sz = hd.jm(activities, layoutIds);
    // Binds spq to the v7lb2 list on page 2; onThirdTabClick fills this adapter later.
    spq = st.v7lb(sz[2], R.id.v7lb2).v7lbspq(gogitem.class, R.layout.gogitem);
    // Opens on the first page; onKeyDown treats page 0 as home.
    hd.zsjm(0);
    ViewPager viewPager = hd.st;
    // ViewPager raises any limit below 1 to its default of 1, so the neighbouring pages stay
    // attached.
    viewPager.setOffscreenPageLimit(0);

    // wb2 is hidden on the profile page, and tx1..tx4 are the four bottom-bar icons that
    // onPageSelected swaps.
    wb wb2 = st.wb(R.id.wb2);
    tx tx1 = st.tx(R.id.dibu1);
    tx tx2 = st.tx(R.id.dibu2);
    tx tx3 = st.tx(R.id.dibu3);
    tx tx4 = st.tx(R.id.dibu4);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int i) {
        if (i == 3) {
          wb2.kjd(View.GONE);
        } else {
          wb2.kjd(View.VISIBLE);
        }
        if (i == 0) {
          tx1.tx(R.mipmap.syy);
          tx2.tx(R.mipmap.fl);
          tx3.tx(R.mipmap.fx);
          tx4.tx(R.mipmap.wo);
        }
        if (i == 1) {
          tx1.tx(R.mipmap.sy);
          tx2.tx(R.mipmap.fll);
          tx3.tx(R.mipmap.fx);
          tx4.tx(R.mipmap.wo);
        }
        if (i == 2) {
          tx1.tx(R.mipmap.sy);
          tx2.tx(R.mipmap.fl);
          tx3.tx(R.mipmap.fxx);
          tx4.tx(R.mipmap.wo);
        }
        if (i == 3) {
          tx1.tx(R.mipmap.sy);
          tx2.tx(R.mipmap.fl);
          tx3.tx(R.mipmap.fx);
          tx4.tx(R.mipmap.woo);
        }


      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });

    // Any Throwable from the synchronous part of the profile setup is shown as a toast; errors
    // raised inside the started threads are not caught here.
    try {
      // Captured by the nested Runnables below, which fill the profile widgets on this page.
      View view = sz[3]; // 获取底部导航第4个页面
      if (!wj.cz(App.pro)) {
        wj.xrwb(App.pro, "%iApp/ProjectApp/");
      }
      // The credentials file selects between two paths: a login followed by loading the profile,
      // or the placeholder values in the else branch.
      if (wj.cz(App.dl + "user.txt")) {
        String read = wj.dqwb(App.dl + "user.txt");
        // The user name and password come from the saved text through the markers "user:", "
        // pass:" and "pass:", so the file has to hold them in that order.
        String 用户名 = zf.qc(read, "user:", " pass:");
        String 密码 = zf.qc(read, "pass:", null);
        gj.xc(new Thread() {
          @Override
          public void run() {
            String url = wj.dqwb("@url.txt");
            // A first request acts as a connectivity probe. A null result shows the no-network
            // toast and skips the login entirely.
            String 没网 = wl.hq(url + "/?t/75.html", null, "utf8", null, true);
            if (zf.dy(没网, null)) {
              gj.jmxc(new Runnable() {
                @Override
                public void run() {
                  ts.cts("没有网络连接");

                }
              });
            } else {
              // The login request is sent with two parameters, user= and pass=.
              String[] bcs = {"user=" + 用户名, "pass=" + 密码};
              String html = wl.hq(url + "/?user/login.html", bcs, "utf-8", null, true);
              // Quote characters are removed from the reply; every marker used on pages later in
              // this method is written without quotes (for example class=right) to match.
              html = zf.th(html, "\"", "");
              final String finalHtml = html;
              gj.jmxc(new Runnable() {
                @Override
                public void run() {
                  // Either of the two reply phrases counts as a successful login. Any other reply
                  // leads only to the title extraction in the else branch.
                  if (zf.cz(finalHtml, "登录成功") || zf.cz(finalHtml, "已经登录了")) {
                    View included_layout = sz[2]; // 获取底部导航第3个页面

                    // The message list is loaded only when the per-app user file exists. That file
                    // also supplies the user name for the message request, separately from App.dl
                    // + "user.txt".
                    if (wj.cz("%Android/data/com.sylevio/files/user/user.txt")) {
                      xxspq = st.v7lb(included_layout, R.id.v7lb1).v7lbspq(msglist.class, R.layout.msglist);
                      boolean cz = wj.cz("%Android/data/com.sylevio/files/user/user.txt");
                      String 用户名 = wj.dqwb("%Android/data/com.sylevio/files/user/user.txt");
                      String r用户名 = zf.qc(用户名, "user:", " pass");
                      if (cz) {
                        gj.xc(new Thread() {
                          @Override
                          public void run() {
                            String url = wj.dqwb("@url.txt");
                            String html = wl.hq(url + "/api/user.html", new String[]{"user=" + r用户名, "type=message"}, "utf-8", null, true);
                            if (!zf.dy(html, null)) {
                              gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                  // Queued ahead of the per-row Runnables so that it is handed
                                  // over before any row is added.
                                  xxspq.sc();

                                }
                              });

                              zf.json jy = zf.json(html);
                              JSONArray data = jy.dxlb(jy.hq(jy.json, "data"), "friend_list");
                              // Walks friend_list from its last element to its first. With three
                              // friends, rows for indices 2, 1 and 0 are added in that order.
                              int size = jy.cd(data);
                              while (size > 0) {
                                size--;
                                JSONObject jb = jy.dx(data, size);
                                Object uid2 = jy.hq(jb, "uid2");
                                Object user = jy.hq(jb, "user");
                                Object ps = jy.hq(jb, "ps");
                                Object avatar = jy.hq(jy.hq(jb, "avatar"), "a");
                                // Only avatars containing the bell image path get the site address
                                // prepended; all other avatar values are used unchanged.
                                if (zf.cz(avatar, "View/hy_friend/bell.png")) {
                                  avatar = url + "/" + avatar;
                                }
                                Object ol = jy.hq(jb, "ol");
                                String ol_status;
                                // An ol value containing "true" gives the online label; anything
                                // else, including a missing value, gives the offline label.
                                if (zf.cz(ol, "true")) {
                                  ol_status = "[在线]";
                                } else {
                                  ol_status = "[离线]";
                                }
                                Object c = jy.hq(jb, "c");
                                // ids and bcs are parallel: -1 pairs with avatar, -2 with uid2,
                                // wb1 with user, wb4 with the status label, wb2 with ps and wb3
                                // with c.
                                final int[] ids = new int[]{-1, -2, R.id.wb1, R.id.wb4, R.id.wb2, R.id.wb3};
                                final Object[] bcs = new Object[]{avatar, uid2, user, ol_status, ps, c};
                                gj.jmxc(new Runnable() {
                                  @Override
                                  public void run() {
                                    // Each friend gets its own Runnable, so the list is refreshed
                                    // once per added row.
                                    xxspq.j(ids, bcs);
                                    xxspq.sx();
                                  }
                                });
                              }
                            } else {
                              gj.jmxc(new Runnable() {
                                @Override
                                public void run() {

                                }
                              });
                            }
                          }
                        });

                      }
                    }

                    // Runs only after a successful login, which stores the cookie next to the
                    // per-app user file.
                    String cook = wl.hq("cookie");
                    wj.xrwb("%Android/data/com.sylevio/files/user/cook.yz", cook);

                    String read = wj.dqwb(App.dl + "user.txt");
                    final String 用户 = zf.qc(read, "user:", " pass:");
                    gj.xc(new Thread() {
                      @Override
                      public void run() {

                        String url = wj.dqwb("@url.txt");
                        // The profile page is requested by user name. Each field below is cut from
                        // it between a fixed start marker and a fixed end marker.
                        String html = wl.hq(url + "/?u/" + 用户 + ".html", null, "utf-8", null, true);
                        html = zf.th(html, "\"", "");
                        final String profileHtml = html;
                        final String 昵称 = zf.qc(html, "<title>", "</title>");
                        // Assigns the static fields, so the background and avatar of the last
                        // profile loaded here remain readable from other classes.
                        背景图 = zf.qc(html, "<div style=background-image:url(", ");");
                        final String tx = zf.qc(html, "           <div class=left>", "      <div class=right>");
                        头像 = zf.qc(tx, " <img src=", " ");
                        final String rightHtml = zf.qc(html, "      <div class=right>", "<div class=user_tongji>");
                        // Written from the background thread; onThirdTabClick later reads id to
                        // filter messages.
                        id = zf.qc(rightHtml, "ID:", "</span>");
                        ID = id;
                        final String 性别 = zf.qc(rightHtml, "<!-- 性别 -->", " <span");
                        final String 等级 = zf.qc(html, "Lv.", "</span>");
                        final String 头衔1 = zf.qc(rightHtml, "          <i class=iconfont", "</i>");
                        zf.qc(头衔1, ">", null);
                        zf.qc(rightHtml, " <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>", "</span>");
                        final String 签名 = zf.qc(rightHtml, "<span style=font-size: 14px;>", "</span>");

                        final String tjxx = zf.qc(html, " <div class=user_tongji_bg>", "    <!-- 基本信息 -->");
                        final String 关注 = zf.qc(tjxx, " <a href=javascript:;>", "<span>关注</span></a>");
                        final String fs = zf.qc(tjxx, "<span>关注</span></a>", "<span>粉丝</span></a>");
                        final String 粉丝 = zf.qc(fs, " <a href=javascript:;>", null);
                        final String jinbi = zf.qc(tjxx, "<span>粉丝</span></a>", "<span>金币</span></a>");
                        final String 金币 = zf.qc(jinbi, "<a href=javascript:; >", null);

                        gj.jmxc(new Runnable() {
                          @Override
                          public void run() {

                            st.wb(view, R.id.昵称).zf(昵称);
                            tx tx3 = st.tx(view, R.id.tx3);
                            String url = wj.dqwb("@url.txt");
                            // An address containing "http" is loaded as it is; any other value
                            // gets the base URL from @url.txt in front of it. For example,
                            // "/img/bg.jpg" becomes that URL followed by "/img/bg.jpg".
                            if (zf.cz(背景图, "http")) {
                              Glide.with(MainActivity.this).load(背景图).into(tx3.st);
                            } else {
                              Glide.with(MainActivity.this).load(url + 背景图).into(tx3.st);
                            }
                            tx tx1 = st.tx(view, R.id.tx1);
                            tool.glide图片显示(头像, tx1.st);
                            // When the short signature is empty, the text from the page's 签名 block
                            // is shown instead.
                            if (zf.dy(签名, "")) {
                              String html = zf.qc(profileHtml, "<div>签名<span style=margin-left:5px;color:#333>", "</span></div>");
                              st.wb(view, R.id.签名).zf(html);
                            } else { st.wb(view, R.id.签名).zf(签名); }
                            st.wb(view, R.id.关注).zf(关注);
                            st.wb(view, R.id.粉丝).zf(粉丝);
                            st.wb(view, R.id.金币).zf(金币);
                            st.wb(view, R.id.等级).zf("Lv." + 等级);
                            tx tx2222 = st.tx(view, R.id.性别);
                            // "没设置" and "女" both select the nv image; every other value, including
                            // an empty one, selects nan.
                            if (zf.cz(性别, "没设置") || zf.cz(性别, "女")) {
                              tx2222.tx(R.drawable.nv);
                            } else {
                              tx2222.tx(R.drawable.nan);
                            }

                          }
                        });
                      }
                    });

                  } else {
                    //登录失败。
                    zf.qc(finalHtml, "<title>", "- 提示</title>");
                  }

                }
              });

            }
          }
        });

      } else {
        // Shown when no credentials file exists: a prompt to log in, default images and zero
        // counts.
        wb wb1 = st.wb(view, R.id.昵称);
        wb signWb = st.wb(view, R.id.签名);
        tx avatarTx = st.tx(view, R.id.tx1);
        tx backgroundTx = st.tx(view, R.id.tx3);
        wb1.zf("点击登录");
        signWb.zf("还没有登录");
        avatarTx.tx(R.mipmap.xuahbv);
        backgroundTx.tx(R.mipmap.bjt);

        st.wb(view, R.id.关注).zf("0");
        st.wb(view, R.id.粉丝).zf("0");
        st.wb(view, R.id.金币).zf("0");
        st.wb(view, R.id.等级).zf("Lv." + "0");

      }
    } catch (Throwable e) {
      ts.jts(String.valueOf(e));
    }
    // Reads the nickname once onCreate reaches this line. In the logged-out branch it is "点击登录".
    // In the logged-in branch, the nickname is set inside Runnables that may not have run yet.
    WoActivity.dl = st.wb(sz[3], R.id.昵称).zf();

  }

  private void showPermissionDialog(View view) {
    qx(view);
  }

  /**
   * Both fields refer to this activity; anonymous listeners use lei to reach it. Their
   * initializers run during construction, so they are set before onCreate.
   */
  public final MainActivity lei = this;
  public final MainActivity 类 = this;

  // 权限申请：Android 11（API 级别 30）及以上请求所有文件访问权限
  public void az11() {
    // Applies only from API 30 on; on older systems the method does nothing.
    if (xt.sbxx().sdk >= Build.VERSION_CODES.R) {
      try {
        Class<Environment> environmentClass = Environment.class;
        // Called through reflection, so the class needs no compile-time reference to this API-30
        // method. For a static method, Method.invoke ignores the receiver argument.
        Method isExternalStorageManager = environmentClass.getMethod("isExternalStorageManager");
        Object result = isExternalStorageManager.invoke(environmentClass);
        // A true result needs no action. Otherwise the user is asked whether to open the settings
        // screen for all-files access.
        if (result.equals(true)) {

        } else {
          AlertDialog alertDialog = st.tc(null, "温馨提示", "是否开启所有文件访问权限？", "开启", "暂不",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Opens the system settings page where the user can grant all-files access to
                // apps.
                Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");

                lei.startActivity(intent);
              }
            },

            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
              }
            });

      tool.AlertDialog自定义背景(alertDialog,R.drawable.alertdialog);
        }
      } catch (Throwable e) {
      }
    }
  }
  /**
   * Shows the permission explanation dialog built from the Tan layout. Neither the back key nor a
   * touch outside closes it, so the user must press one of its two buttons.
   */
  public void qx(View view) {
    View inflate = View.inflate(lei, R.layout.Tan, null);
    AlertDialog tc = st.tc(null, inflate);
    tc.setCancelable(false);    //返回键无法取消

    // A ColorDrawable made without a color is transparent, so only the dialog layout's own
    // background shows.
    ColorDrawable colorDrawable = new ColorDrawable();//对话框背景透明
    Window window = tc.getWindow();
    window.setBackgroundDrawable(colorDrawable);
    tc.setCanceledOnTouchOutside(false);

    st.wb(inflate, R.id.标题).zf("权限申请");
    st.wb(inflate, R.id.内容).zfhtml("若想要正常使用本软件，请允许以下权限申请！<br><br><b><font color='blue'>android.permission.INTERNET</font></b><br><font size=5>访问网络：访问网络连接，可能产生GPRS流量</font><br><b><font color='blue'>android.permission.WRITE_EXTERNAL_STORAGE</font></b><br><font size=5>写入外部存储：允许程序写入外部存储，如SD卡上写文件</font><br><b><font color='blue'>android.permission.REQUEST_INSTALL_PACKAGES</font></b><br><font size=5>请求安装软件包：允许应用程序请求安装软件包</font><br><b><font color='blue'>android.permission.CAMERA</font></b><br><font size=5>拍照权限：允许拍摄照片和录制视频以及扫描二维码</font>");
    wb wb1 = st.wb(inflate, R.id.取消);
    wb wb2 = st.wb(inflate, R.id.确定);
    wb2.zf("去允许");
    // 取消 only closes the dialog; 确定, relabelled "去允许", closes it and then starts the permission
    // request with REQUEST_CODE.
    wb1.sj.dj(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        tc.dismiss();
      }
    });
    wb2.sj.dj(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        tc.dismiss();
        EasyPermission.with(lei)
          .code(REQUEST_CODE)
          .request();
      }
    });

  }

  @Override
  public void __layoutIsLoaded(final Activity activity, View view) {
    final String 软件版本号 = tool.获取软件版本号();
    gj.xc(new Thread() {
      @Override
      public void run() {
        String url = wj.dqwb("@url.txt");
        String html = wl.hq(url + "/gxrh.txt", null, "utf8", null, true);
        // If the update file cannot be read, nothing is shown.
        if (zf.dy(html, null)) {
          gj.jmxc(new Runnable() {
            @Override
            public void run() {
            }
          });
        } else {
          html = zf.th(html, "\"", "");
          // Three pieces are taken from the update text: the version after "-版本", the notes before
          // it, and the download address after "下载地址:", each ending at a "-".
          final String 版本 = zf.qc(html, "-版本", "-");
          final String 内容 = zf.qc(html, null, "-版本");
          final String 临时 = zf.qc(html, "下载地址:", "-");
          gj.jmxc(new Runnable() {
            @Override
            public void run() {
              // The dialog appears only when the remote version is numerically higher. For
              // example, "1.2.10" against an installed "1.2.9" compares 10 > 9 and shows it, while
              // equal versions show nothing.
              if (版本高于(版本, 软件版本号)) {//版本号
                zf.th(内容, "+", "\n");
                View inflate = View.inflate(lei, R.layout.Gengxin, null);
                AlertDialog tc = st.tc(null, inflate);
                ColorDrawable colorDrawable = new ColorDrawable();//对话框背景透明
                Window window = tc.getWindow();
                window.setBackgroundDrawable(colorDrawable);
                // The update dialog is built from the Gengxin layout and uses the same transparent
                // window background as the permission dialog.
                tool.AlertDialog不可关闭(tc);
                st.wb(inflate, R.id.标题).zf("友源有更新了» " + 版本);
                st.wb(inflate, R.id.版本).zf("软件版本: " + 软件版本号);
                st.wb(inflate, R.id.时间).zf("");
                st.wb(inflate, R.id.大小).zf("");

                // A "<br>" is placed before every "-", so each dash-led item of the notes starts
                // on its own line in the HTML view.
                String content = zf.th(内容, "-", "<br>-");
                wb wb1 = st.wb(inflate, R.id.内容);
                wb1.zfhtml(content);
                wb1.xzwb(true);
                // The cancel row is hidden, which leaves 确定 as the only visible action.
                st.xxbj(inflate, R.id.取消布局).kjd(View.GONE);
                final wb wb2 = st.wb(inflate, R.id.取消);
                final wb wb3 = st.wb(inflate, R.id.确定);
                wb2.sj.dj(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    gj.gb();
                  }
                });
                wb3.sj.dj(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // An address containing ".apk" is downloaded inside the app; any other address
                    // is passed to wl.fw.
                    if (zf.cz(临时, ".apk")) {
                      st.xxbj(inflate, R.id.取消布局).kjd(View.GONE);

                      tc.setCancelable(false);//返回键无法取消

                      // The button's text acts as its state. "更新" starts the download, or the
                      // permission request if write access is missing. "NN%" during the download
                      // matches neither branch, so taps do nothing. "点击安装" opens the saved file.
                      if (zf.dy(wb3.zf(), "更新")) {
                        // 没有存储权限时先申请权限

                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                          EasyPermission.with(lei).code(REQUEST_CODE).request();

                        } else {


                          down down = new down();
                          down.setondown(new down.ondown() {
                            @Override
                            public void downing(int total, int progress) {
                              // Progress is converted to double before dividing, so integer
                              // division cannot truncate it to 0. For example, progress 512 of
                              // 2048 gives 0.25 × 100, shown as "25%".
                              int jindu = (int) ((double) progress / total * 100.0);
                              wb3.st.setText(jindu + "%");
                            }

                            @Override
                            public void downok(String url) {
                              // When the download finishes, the label changes and the APK is
                              // opened at once; a later tap on "点击安装" opens it again.
                              wb3.st.setText("点击安装");
                              wj.dk("%友源.apk");


                            }

                          });

                          // Uses the same path that downok and the "点击安装" branch open.
                          down.dowmFile(临时, "%友源.apk");

                        }
                      } else if (zf.dy(wb3.zf(), "点击安装")) {
                        wj.dk("%友源.apk");
                      }
                    } else {
                      wl.fw(临时);
                    }
                  }
                });
              }
            }
          });
        }
      }
    });


    // License check: when the second remote text does not contain the configured base URL, the
    // first text decides what happens next.
    gj.xc(new Thread() {
      @Override
      public void run() {


        String url = wj.dqwb("@url.txt");

        String 配置 = wl.hq("http://license.example/ht/1.txt", null, "utf8", null, true);
        String 授权 = wl.hq("http://license.example/ht/2.txt", null, "utf8", null, true);
        if (!zf.cz(授权, url)) {
          // A null config goes straight to wl.fw with a fixed address. Otherwise the link, status
          // and message are read between their lj@, zt@ and nr@ marker pairs.
          if (zf.dy(配置, null)) {
            wl.fw("http://cms.license.example");
          } else {
            final String 链接 = zf.qc(配置, "lj@", "lj@");
            final String 状态 = zf.qc(配置, "zt@", "zt@");
            final String 内容 = zf.qc(配置, "nr@", "nr@");
            // Only status "1" shows a notice; its single button passes the configured link to
            // wl.fw.
            if (zf.dy(状态, "1")) {
              gj.jmxc(new Runnable() {
                @Override
                public void run() {
                  st.tc(R.mipmap.i, "提示", 内容, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      wl.fw(链接);
                    }
                  });

                }
              });
            }


          }
        }
      }
    });


  }

  @Override
  public void onRestart() {
    super.onRestart();
    // The device ID is the key for both the report request and the lookup request below.
    final String id = 系统.设备信息().id();
    工具.输出(id);
    VPN gd = new VPN();//获取当前VPN手机状态
    // With a VPN active, the device is reported. A reply containing "记录成功" shows the notice, opens
    // weigui and calls 工具.关闭.
    boolean b = gd.isVpnUsed();
    if (b) {
      工具.线程(new Thread() {
        @Override
        public void run() {

          String url = "http://blacklist.example/weigui_cr.php?id=" + id;
          String 状态 = 网络.获取(url, "utf-8");
          if (zf.cz(状态, "记录成功")) {
            工具.界面线程(new Runnable() {
              @Override
              public void run() {

                工具.提示("检测到你使用了抓包,对你进行了禁用");
                工具.跳转(weigui.class);
                工具.关闭();
              }
            });
          }

        }
      });
    } else if (b == false) {
      工具.线程(new Thread() {
        @Override
        public void run() {

          String url = "http://blacklist.example/weigui_cx.php?msg=" + id;
          final String 状态 = 网络.获取(url, "utf-8");
          // Replies are compared with zf.dy rather than zf.cz here. "不存在违规" contains "存在违规" as a
          // substring, so a contains test could not tell the two replies apart.
          if (zf.dy(状态, "存在违规")) {

            工具.界面线程(new Runnable() {
              @Override
              public void run() {

                工具.提示("您的设备有违规记录", Toast.LENGTH_LONG);
                工具.跳转(weigui.class);
                工具.关闭();
              }
            });
          } else if (zf.dy(状态, "不存在违规")) {

            工具.界面线程(new Runnable() {
              @Override
              public void run() {
                // A clean result clears Glide's image cache; any other reply does nothing.
                new GlideCacheUtil().clearImageAllCache(lei);
              }
            });
          }
        }
      });
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
// 用户按下了返回键
      if (hd.zsjm() != 0) {
        hd.zsjm(0);
      } else {
        gj.jmxc(new Runnable() {
          @Override
          public void run() {


            st.tc(R.mipmap.i, "提示", "是否退出软件？", "确定", "取消", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                gj.gb();
              }
            }, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {


              }
            });

          }
        });
      }
    }
    return false;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles results from the QR scanner; a missing result or empty content leaves the screen
    // unchanged.
    final IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (!zf.dy(scanResult, null)) {
      if (!zf.dy(scanResult.getContents(), null)) {
        boolean b = tool.判断链接(scanResult.getContents());
        String 获取结果 = scanResult.getContents();
        String url = wj.dqwb("@url.txt") + "/?t/";

        // Content that tool.判断链接 accepts, or that contains "xx", is passed to YumtActivity under
        // the key "lj".
        if (b || zf.cz(获取结果, "xx")) {
          gj.tz("YumtActivity", new String[]{"lj"}, new String[]{获取结果});
        } else {
          if (b) {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(scanResult.getContents()));
            it.setComponent(new ComponentName("com.sylevio", "com.sylevio.WebViewActivity"));
            startActivity(it);
          } else {

      // All other content is shown in a dialog; its copy button passes the text to xt.jqbxr and
      // shows a confirmation toast.
      AlertDialog dialog = st.tc(null, "扫描结果", scanResult.getContents(), "复制", "知道了", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
xt.jqbxr(scanResult.getContents());
      ts.ts("复制成功");


              }
            }, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {


              }
            });
        tool.AlertDialog自定义背景(dialog, R.drawable.alertdialog);
          }

        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Cleared first so that a failed login or a missing credentials file leaves the message filter
    // on "0", not on the previous user's ID.
    id = String.valueOf(0);
    try {
      View view = sz[3]; // 获取底部导航第4个页面
      if (wj.cz(App.dl + "user.txt")) {
        String read = wj.dqwb(App.dl + "user.txt");
        String 用户名 = zf.qc(read, "user:", " pass:");
        String 密码 = zf.qc(read, "pass:", null);

        gj.xc(new Thread() {
          @Override
          public void run() {
            String[] bcs = {"user=" + 用户名, "pass=" + 密码};
            String url = wj.dqwb("@url.txt");
            String loginHtml = wl.hq(url + "/?user/login.html", bcs, "utf-8", null, true);
            loginHtml = zf.th(loginHtml, "\"", "");
            final String finalHtml = loginHtml;
            gj.jmxc(new Runnable() {
              @Override
              public void run() {

                if (zf.cz(finalHtml, "登录成功") || zf.cz(finalHtml, "已经登录了")) {
                  String read = wj.dqwb(App.dl + "user.txt");
                  final String 用户 = zf.qc(read, "user:", " pass:");
                  gj.xc(new Thread() {
                    @Override
                    public void run() {

                      String url = wj.dqwb("@url.txt");
                      String html = wl.hq(url + "/?u/" + 用户 + ".html", null, "utf-8", null, true);
                      html = zf.th(html, "\"", "");
                      final String profileHtml = html;
                      final String 昵称 = zf.qc(html, "<title>", "</title>");
                      final String 背景图 = zf.qc(html, "<div style=background-image:url(", ");");
                      final String tx = zf.qc(html, "           <div class=left>", "      <div class=right>");
                      final String 头像 = zf.qc(tx, " <img src=", " ");
                      final String rightHtml = zf.qc(html, "      <div class=right>", "<div class=user_tongji>");
                      // Written on the background thread, just as in onCreate.
                      id = zf.qc(rightHtml, "ID:", "</span>");
                      final String ID = "ID:"+id;
                      final String 性别 = zf.qc(rightHtml, "<!-- 性别 -->", " <span");
                      final String 等级 = zf.qc(html, "Lv.", "</span>");
                      final String 头衔1 = zf.qc(rightHtml, "          <i class=iconfont", "</i>");
                      zf.qc(头衔1, ">", null);
                      zf.qc(rightHtml, " <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>", "</span>");
                      final String 签名 = zf.qc(rightHtml, "<span style=font-size: 14px;>", "</span>");

                      final String tjxx = zf.qc(html, " <div class=user_tongji_bg>", "    <!-- 基本信息 -->");
                      final String 关注 = zf.qc(tjxx, " <a href=javascript:;>", "<span>关注</span></a>");
                      final String fs = zf.qc(tjxx, "<span>关注</span></a>", "<span>粉丝</span></a>");
                      final String 粉丝 = zf.qc(fs, " <a href=javascript:;>", null);
                      final String jinbi = zf.qc(tjxx, "<span>粉丝</span></a>", "<span>金币</span></a>");
                      final String 金币 = zf.qc(jinbi, "<a href=javascript:; >", null);

                      gj.jmxc(new Runnable() {
                        @Override
                        public void run() {




                          st.wb(view, R.id.昵称).zf(昵称);
                          tx tx3 = st.tx(view, R.id.tx3);
                          String url = wj.dqwb("@url.txt");
                          if (zf.cz(背景图, "http")) {
                            Glide.with(MainActivity.this).load(背景图).into(tx3.st);
                          } else {
                            Glide.with(MainActivity.this).load(url + 背景图).into(tx3.st);
                          }
                          tx tx1 = st.tx(view, R.id.tx1);
                          tool.glide图片显示(头像, tx1.st);
                          if (zf.dy(签名, "")) {
                            String html = zf.qc(profileHtml, "<div>签名<span style=margin-left:5px;color:#333>", "</span></div>");
                            st.wb(view, R.id.签名).zf(html);
                          } else {
                            st.wb(view, R.id.签名).zf(签名);
                          }
                          st.wb(view, R.id.关注).zf(关注);
                          st.wb(view, R.id.粉丝).zf(粉丝);
                          st.wb(view, R.id.金币).zf(金币);
                          st.wb(view, R.id.等级).zf("Lv." + 等级);
                          tx tx2222 = st.tx(view, R.id.性别);
                          if (zf.cz(性别, "没设置") || zf.cz(性别, "女")) {
                            tx2222.tx(R.drawable.nv);
                          } else {
                            tx2222.tx(R.drawable.nan);
                          }
                        }
                      });
                    }
                  });

                } else {
                  //登录失败。
                  zf.qc(finalHtml, "<title>", "- 提示</title>");

                }

              }
            });
          }
        });

      } else {
        // Shows the same logged-out placeholders as onCreate, so the profile resets after the
        // credentials file is deleted.
        wb wb1 = st.wb(view, R.id.昵称);
        wb wb2 = st.wb(view, R.id.签名);
        tx tx1 = st.tx(view, R.id.tx1);
        tx tx3 = st.tx(view, R.id.tx3);
        wb1.zf("点击登录");
        wb2.zf("还没有登录");
        tx1.tx(R.mipmap.xuahbv);
        tx3.tx(R.mipmap.bjt);
        st.wb(view, R.id.关注).zf("0");
        st.wb(view, R.id.粉丝).zf("0");
        st.wb(view, R.id.金币).zf("0");
        st.wb(view, R.id.等级).zf("Lv." + "0");

      }
    } catch (Throwable e) {
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();

    new GlideCacheUtil().clearImageAllCache(lei);
    System.exit(0);
  }

  /** Whether version a is above version b, compared number by number ("1.0.1" is above "1.0"); a missing version is not above. */
  private static boolean 版本高于(String a, String b) {
    // String.valueOf turns a null a into "null", which parses as 0, so a null remote version is
    // never higher. b must not be null. For example, "1.0" against "1.0.0" compares 1=1, 0=0, 0=0
    // and returns false.
    String[] x = String.valueOf(a).split("\\."), y = b.split("\\.");
    for (int k = 0; k < x.length || k < y.length; k++) {
      // A missing part counts as 0, so "1.0.1" against "1.0" compares 1 with 0 at the third
      // position.
      int c = Long.compare(k < x.length ? 版本数(x[k]) : 0, k < y.length ? 版本数(y[k]) : 0);
      if (c != 0) return c > 0;
    }
    return false;
  }

  private static long 版本数(String part) {
    // Non-digits are removed first: "2b" becomes 2, "v3" becomes 3 and "rc" becomes 0. A part with
    // more than 19 digits overflows long, and Long.parseLong throws NumberFormatException.
    String d = part.replaceAll("\\D", "");
    return d.isEmpty() ? 0 : Long.parseLong(d);
  }






  private void onFirstTabClick(View view) {
    hd.zsjm(0);
  }

  private void onSecondTabClick(View view) {
    hd.zsjm(1);
  }

  /**
   * xxspq is bound in onCreate only after the message branch runs, while spq is bound
   * unconditionally in onCreate.
   */
  public static v7lb.UserAdapter xxspq;
  public v7lb.UserAdapter spq;

  /**
   * Switches to page 2 and then, when the per-app user file exists, reloads the messages.
   * Otherwise it shows the 没有 placeholder and hides the list.
   */
  private void onThirdTabClick(View view) {
    hd.zsjm(2);
    try {
      View thirdPage = sz[2]; // 获取底部导航第3个页面
      if (wj.cz("%Android/data/com.sylevio/files/user/user.txt")) {
        // Called on the main thread before the loading thread starts, so it runs ahead of every
        // spq.j call below.
        spq.sc();
        gj.xc(new Thread() {
          @Override
          public void run() {

            // Any non-null reply counts as a working connection; a null reply stops the reload
            // without any message.
            final String 没网 = wl.hq("http://www.baidu.com", null, "utf8", null, true);
            if (zf.dy(没网, null)) {
              gj.jmxc(new Runnable() {
                @Override
                public void run() {
                }
              });
            } else {
              String url = wj.dqwb("@url.txt");
              String html = http.posttj(url + "/xtxx/index.php", null);
              html = zf.qc(html, "<div class=row row-bottom-padded-md>", "<footer class=text-center>");
              html = zf.qc(html, "<h3><a >", null);
              // Each piece after a "<h3><a >" marker is one message with a title, time, body and
              // target.
              for (String result : zf.fg(html, "<h3><a >")) {
                String biaoti = zf.qc(result, null, "</a></h3>");
                String shijian = zf.qc(result, "class=icon-comment></i>", "</small></span>");
                String neirong = zf.qc(result, "<p>", "</p>");
                String zhuangtai = zf.qc(result, "<i class=icon-arrow-right3></i>", "</a>");
                // An entry is added when its target equals the current id or reads "全员". With id
                // still "0", only broadcast entries appear.
                if (zf.dy(id, zhuangtai) || zf.dy(zhuangtai, "全员")) {
                  int[] ids = new int[]{R.id.标题, R.id.时间, R.id.内容, R.id.id};
                  String[] bcs = new String[]{biaoti, shijian, neirong, id};
                  // Rows are added on the loading thread, while each refresh and the swap from
                  // placeholder to list run in a Runnable handed to gj.jmxc.
                  spq.j(ids, bcs);
                  gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                      spq.sx();
                      st.xxbj(thirdPage, R.id.没有).kjd(View.GONE);
                      st.xxbj(thirdPage, R.id.列表布局).kjd(View.VISIBLE);
                    }
                  });
                }
              }
            }
          }
        });
      } else {
        st.xxbj(thirdPage, R.id.没有).kjd(View.VISIBLE);
        st.xxbj(thirdPage, R.id.列表布局).kjd(View.GONE);
      }
    } catch (Throwable e) {
    }

  }

  private void onFourthTabClick(View view) {
    hd.zsjm(3);
  }

  private void bindViewEvents() {
    // With a null binding view, the tab bars are looked up from this activity's own layout.
    _$_viewAutomaticSettingEvent(this, null);
  }

  @Override
  public void _$_viewAutomaticSettingEvent(Activity activity, View bindingView) {
    // xxbj4..xxbj7 are wired to tabs 0..3 in that order, matching the page indices in hd.
    LinearLayout xxbj4 = (LinearLayout) findViewById(activity, bindingView, R.id.xxbj4);
    xxbj4.setOnClickListener(tab0Listener);

    LinearLayout xxbj5 = (LinearLayout) findViewById(activity, bindingView, R.id.xxbj5);
    xxbj5.setOnClickListener(tab1Listener);

    LinearLayout xxbj6 = (LinearLayout) findViewById(activity, bindingView, R.id.xxbj6);
    xxbj6.setOnClickListener(tab2Listener);

    LinearLayout xxbj7 = (LinearLayout) findViewById(activity, bindingView, R.id.xxbj7);
    xxbj7.setOnClickListener(tab3Listener);
    // Called last, after the tab listeners are set, and it starts the update and license threads.
    __layoutIsLoaded(activity, bindingView);
  }

  /**
   * Declared as fields, so their initializers have run by the time onCreate wires them.
   */
  private View.OnClickListener tab3Listener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      onFourthTabClick(v);
    }
  };

  private View.OnClickListener tab1Listener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      onSecondTabClick(v);
    }
  };

  private View.OnClickListener tab2Listener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      onThirdTabClick(v);
    }
  };

  private View.OnClickListener tab0Listener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      onFirstTabClick(v);
    }
  };


}
