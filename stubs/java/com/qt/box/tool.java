// Stand-in for the author's com.qt.box helper module (not served by any registry): image, dialog, list and file helpers.
package com.qt.box;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class tool {
    static Context ctx;

    public static void init(Context c) { ctx = c; }

    public static void glide图片显示(String url, ImageView iv) { Glide.with(ctx).load(url).into(iv); }

    public static void AlertDialog自定义背景(AlertDialog d, int res) { d.getWindow().setBackgroundDrawableResource(res); }

    public static void AlertDialog不可关闭(AlertDialog d) { d.setCancelable(false); }

    public static void AlertDialog返回键可关闭(AlertDialog d) { d.setCancelable(true); d.setCanceledOnTouchOutside(false); }

    public static void AlertDialog透明背景(AlertDialog d, int i) { d.getWindow().setBackgroundDrawable(new ColorDrawable(0)); }

    public static void QQ强制聊天(String qq) {
        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        ctx.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void v7列表瀑布流(RecyclerView rv, int spans) {
        rv.setLayoutManager(new StaggeredGridLayoutManager(spans, StaggeredGridLayoutManager.VERTICAL));
    }

    public static void v7列表竖向显示(RecyclerView rv, int orientation, boolean reverse) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), orientation, reverse));
    }

    public static boolean 判断链接(String s) { return s != null && s.matches("(?i)https?://\\S+"); }

    public static void 图片颜色设置(ImageView iv, String color) { iv.setColorFilter(Color.parseColor(color)); }

    public static void 自动点击控件(View v) { v.performClick(); }

    public static long 获取文件大小(File f) {
        if (!f.isDirectory()) return f.length();
        long n = 0;
        File[] fs = f.listFiles();
        if (fs != null) for (File c : fs) n += 获取文件大小(c);
        return n;
    }

    public static String 获取文件大小(long n) {
        String[] u = {"B", "KB", "MB", "GB", "TB"};
        double v = n;
        int i = 0;
        while (v >= 1024 && i < u.length - 1) { v /= 1024; i++; }
        return new DecimalFormat("0.##").format(v) + u[i];
    }

    public static String 获取文件最后修改时间(File f) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(f.lastModified()));
    }

    public static String 获取软件版本号() {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
