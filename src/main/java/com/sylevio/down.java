/*
 * Downloads a URL to a file on a new worker thread, copying it in 8 KB chunks. Progress and then
 * completion are posted through a main-looper Handler to the listener set with setondown. That
 * field is read inside each posted Runnable, so a listener set or cleared mid-download applies to
 * the next callback. An IOException is only logged, and then no completion callback is posted.
 */
package com.sylevio;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件: dowmFile fetches a URL on its own thread and saves it to a path ("%" = external storage
 * root). Both callbacks arrive on the main thread, so they may touch views.
 */
public class down {

    public interface ondown {
        //下载中: 总长度(未知时为-1), 已下载字节
        void downing(int total, int progress);

        //下载完成: 保存路径
        void downok(String path);
    }

    private ondown od;
    private final Handler ui = new Handler(Looper.getMainLooper());

    public void setondown(ondown od) {
        this.od = od;
    }

    public void dowmFile(final String url, String path) {
        // Only a leading "%" is replaced, so "%a/b.zip" becomes <external root>/a/b.zip and any
        // other path is used as given; the File is resolved on the caller's thread before the
        // worker starts.
        final File file = path.startsWith("%") ? new File(Environment.getExternalStorageDirectory(), path.substring(1)) : new File(path);
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Read once, before the body is copied, so every progress callback carries the
                    // same total, -1 when the server sends no length.
                    final int total = conn.getContentLength();
                    // A bare file name has no parent, hence the null check before creating missing
                    // folders.
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    int done = 0;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // The Runnable needs a final copy of the running count; chunks of 8192
                            // and then 1000 bytes post progress 8192 and 9192.
                            final int progress = done;
                            ui.post(new Runnable() {
                                public void run() {
                                    if (od != null) od.downing(total, progress);
                                }
                            });
                        }
                    } finally {
                        conn.disconnect();
                    }
                    // Posted on the same Handler after the last progress post, so downok reaches
                    // the listener after every downing call.
                    ui.post(new Runnable() {
                        public void run() {
                            if (od != null) od.downok(file.getPath());
                        }
                    });
                } catch (IOException e) {
                    Log.e("down", "下载失败: " + url, e);
                }
            }
        }.start();
    }
}
