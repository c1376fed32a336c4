/*
 * Application subclass whose onCreate runs one-time setup of a crash handler and several helper
 * libraries when the process starts, and which holds two shared path strings used by the screens.
 */
package com.sylevio;

import com.fwb.UILKit;
import com.qt.box.tool;
import com.slideback.helper.manager.ActivityLifeManager;
import com.wizchen.topmessage.util.TopActivityManager;

import i.app.applicationMain;

import app.toast.ts_2;

import app.qqtoast.qq;

public class App extends applicationMain {

	public static String dl = "%Android/data/com.sylevio/files/user/";
	public static String pro = "%Android/data/com.sylevio/files/ProjectApp/ProjectApp.txt";//软件项目配置路径

	//一次性初始化
	@Override
	public void onCreate() {
		super.onCreate();
		
		// The crash handler is set up before the other libraries, so a failure in any of the later
		// init calls can reach it.
		CrashHandler.getInstance().init(this);
		ts_2.init(this);
		tool.init(this);
		ActivityLifeManager.registerListener(App.this);
		UILKit.init(this.getApplicationContext());
		registerActivityLifecycleCallbacks(TopActivityManager.getInstance());
		xz.init(this);
		qq.init(this);
	}
}
