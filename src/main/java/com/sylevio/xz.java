/*
 * Queues downloads through Android's DownloadManager, using an application context that init
 * stores. init must run before either download overload; otherwise appContext is null and the call
 * throws NullPointerException. Each download saves its enqueue id under "plato" in the
 * downloadplato preferences, replacing the previous id.
 */
package com.sylevio;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

public class xz {
    private static Context appContext;

    public static void init(Context context) {
        // Storing the application context rather than the context passed in keeps the static field
        // from holding on to an Activity.
        appContext = context.getApplicationContext();
    }

    public static void download(String url, String title) {
        //先获取到下载管理器
        DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription("正在下载...");
        request.setTitle(title);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //取URL最后一个"/"起的部分作为文件名
        String v = url.substring(url.lastIndexOf("/"));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, v);
        //设置工作目录作为下载路径
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, title);
        // The files-dir destination set just above replaces the public-directory one, so this
        // overload saves the file under the title in the app's external files directory.
        long plato = downloadManager.enqueue(request);
        SharedPreferences sp = appContext.getSharedPreferences("downloadplato", Context.MODE_PRIVATE);
        sp.edit().putLong("plato", plato).commit();
        
    }


    public static void download(String url) {
        //先获取到下载管理器
        DownloadManager downloadManager = (DownloadManager)  appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription("正在下载APP");
        
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //取URL最后一个"/"起的部分作为文件名
        String v = url.substring(url.lastIndexOf("/"));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, v);

        long plato = downloadManager.enqueue(request);
        SharedPreferences sp = appContext.getSharedPreferences("downloadplato", Context.MODE_PRIVATE);
        sp.edit().putLong("plato", plato).commit();
        

    }

}
