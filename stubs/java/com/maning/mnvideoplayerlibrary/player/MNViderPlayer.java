// Stand-in for the MNVideoPlayer library (not served by any registry): plays a video URL with MediaPlayer on a SurfaceView, with title bar, battery level, full-screen toggle and network callbacks.
package com.maning.mnvideoplayerlibrary.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;
import java.io.IOException;

public class MNViderPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final Activity activity;
    private final SurfaceView surface;
    private final TextView titleBar, fullButton;
    private MediaPlayer player;
    private SurfaceHolder holder;
    private String title = "", battery = "";
    private int proportionWidth, proportionHeight;
    private boolean fullScreen;
    private OnCompletionListener completionListener;
    private OnScreenOrientationListener orientationListener;
    private OnNetChangeListener netListener;
    private BroadcastReceiver batteryReceiver, netReceiver;

    public MNViderPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        setBackgroundColor(Color.BLACK);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        surface.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (player == null) return;
                if (player.isPlaying()) player.pause(); else player.start();
            }
        });
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleBar = new TextView(context);
        titleBar.setTextColor(Color.WHITE);
        titleBar.setPadding(24, 16, 24, 16);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullButton = new TextView(context);
        fullButton.setTextColor(Color.WHITE);
        fullButton.setPadding(24, 16, 24, 16);
        fullButton.setText("全屏");
        fullButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (fullScreen) setOrientationPortrait(); else setOrientationLandscape();
            }
        });
        addView(fullButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Outside full screen the height is width * height / width of the given proportion, at most the parent's. */
    public void setWidthAndHeightProportion(int width, int height) {
        proportionWidth = width;
        proportionHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (!fullScreen && proportionWidth > 0) {
            int w = MeasureSpec.getSize(widthSpec), h = w * proportionHeight / proportionWidth;
            if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) h = Math.min(h, MeasureSpec.getSize(heightSpec));
            heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setIsNeedBatteryListen(boolean need) {
        if (!need || batteryReceiver != null) return;
        batteryReceiver = new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                int level = i.getIntExtra(BatteryManager.EXTRA_LEVEL, -1), scale = i.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                battery = level < 0 ? "" : "  电量 " + level * 100 / scale + "%";
                showTitle();
            }
        };
        activity.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void setIsNeedNetChangeListen(boolean need) {
        if (!need || netReceiver != null) return;
        netReceiver = new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                if (netListener == null) return;
                NetworkInfo info = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info == null || !info.isConnected()) netListener.onNoAvailable(player);
                else if (info.getType() == ConnectivityManager.TYPE_WIFI) netListener.onWifi(player);
                else netListener.onMobile(player);
            }
        };
        activity.registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void showTitle() { titleBar.setText(title + battery); }

    /** Starts loading url at once; playback starts when it is prepared and shows once the surface exists. */
    public void setDataSource(String url, String title) {
        this.title = title == null ? "" : title;
        showTitle();
        if (player != null) player.release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) { mp.start(); }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) { if (completionListener != null) completionListener.onCompletion(mp); }
        });
        if (holder != null) player.setDisplay(holder);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            titleBar.setText(this.title + "  无法播放");
            player.release();
            player = null;
        }
    }

    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }

    public void setOnScreenOrientationListener(OnScreenOrientationListener l) { orientationListener = l; }

    public void setOnNetChangeListener(OnNetChangeListener l) { netListener = l; }

    public boolean isFullScreen() { return fullScreen; }

    private void setOrientationLandscape() {
        fullScreen = true;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullButton.setText("退出全屏");
        requestLayout();
        if (orientationListener != null) orientationListener.orientation_landscape();
    }

    public void setOrientationPortrait() {
        fullScreen = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullButton.setText("全屏");
        requestLayout();
        if (orientationListener != null) orientationListener.orientation_portrait();
    }

    public void destroyVideo() {
        if (player != null) player.release();
        player = null;
        if (batteryReceiver != null) activity.unregisterReceiver(batteryReceiver);
        if (netReceiver != null) activity.unregisterReceiver(netReceiver);
        batteryReceiver = netReceiver = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        if (player != null) player.setDisplay(h);
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        holder = null;
        if (player != null) player.setDisplay(null);
    }
}
