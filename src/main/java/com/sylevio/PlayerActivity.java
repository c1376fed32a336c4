/*
 * Plays a video with MNViderPlayer: onCreate binds the player after the layout is set, configures
 * it and passes the sj.hqtz values for lj and bt as its data source. On completion it shows a
 * toast and calls gj.gb; on mobile data or no network it shows a warning. onDestroy calls
 * destroyVideo, and the back key first leaves full screen before leaving the screen.
 */
package com.sylevio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

import i.app.iActivity;

public class PlayerActivity extends  iActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.PlayerActivity);
		_$_viewAutomaticSettingEvent();
		// Must follow setContentView, since v1 exists only once the layout is inflated.
		sp = lei.findViewById(R.id.v1);
		//设置宽高比例
		sp.setWidthAndHeightProportion(16, 35);
		//监听电池
		sp.setIsNeedBatteryListen(true);
		//禁用网络监听
		sp.setIsNeedNetChangeListen(false);
		//设置播放器data数据源
		sp.setDataSource(/*lj*/sj.hqtz("lj"), /*bt*/sj.hqtz("bt"));
		//设置播放完毕监听
		sp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					tw.ts("播放完毕");
					gj.gb();
				}
			});
		//设置全屏切换监听
		sp.setOnScreenOrientationListener(new OnScreenOrientationListener() {
				@Override
				public void orientation_portrait() {
					//竖屏
				}

				@Override
				public void orientation_landscape() {
					//横屏
				}
			});
		//设置视频网络监听
		sp.setOnNetChangeListener(new OnNetChangeListener() {
				@Override
				public void onWifi(MediaPlayer mp) {

				}

				@Override
				public void onMobile(MediaPlayer mp) {
					tw.ts("请注意,当前网络状态切换为3G/4G网络");
				}

				@Override
				public void onNoAvailable(MediaPlayer mp) {
					tw.ts("当前网络不可用,检查网络设置");
				}
			});

	}
	public MNViderPlayer sp;
	public toast tw=new toast(_APPINFO);
	public final PlayerActivity lei=this;
	public final PlayerActivity 类=this;
	/**
	 * Returns true only when the check for 权限 yields PERMISSION_GRANTED.
	 */
	public boolean hasPermission(Context 上下文, String 权限)
    {
        return 上下文.checkCallingOrSelfPermission(权限) == PackageManager.PERMISSION_GRANTED;
    }

	@Override
	public void onDestroy(){
		super.onDestroy();
		//视频销毁
		sp.destroyVideo();
	}
	//按键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In full screen, back switches to portrait and returns true so the event is consumed;
		// otherwise onBackPressed runs, and every path except the full-screen one returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (sp.isFullScreen()) {
				sp.setOrientationPortrait();
				return true;
			} else {
				super.onBackPressed();
			}
		}
		return false;
	}

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity,final View rootView){
		__layoutIsLoaded(activity,rootView);
	}

} //end
