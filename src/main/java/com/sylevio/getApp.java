/*
 * App detail screen. onCreate adds the fh slider, shows the bitmap held in getApp_activity.bp and
 * fills the name and package-with-version labels from values fetched with sj.hqtz. Four layouts
 * act on the stored package name: xxbj5 calls xt.dkyy, xxbj6 calls xt.xzyy, xxbj7 opens the system
 * app details page and xxbj8 copies the file at the stored path into an .apk. Each handler fetches
 * its values again instead of keeping them from onCreate.
 */
package com.sylevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class getApp extends iActivity
{
	public final getApp lei = this;
	public final getApp 类 = this;

    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getApp);
		_$_viewAutomaticSettingEvent();
		new fh(_APPINFO).gb(lei);

		tx tx1 = st.tx(R.id.tx1);


		final String name = sj.hqtz("名称");
		final String ver = sj.hqtz("版本");
		final String bm = sj.hqtz("包名");
		final String lj = sj.hqtz("路径");
		tx1.st.setImageBitmap(getApp_activity.bp);

		st.wb(R.id.名称).zf(name);
		// With 包名 "com.example.app" and 版本 "1.2" this label reads "com.example.app  v1.2", with
		// two spaces before the v.
		st.wb(R.id.包名).zf(bm+"  v"+ver);
	}

	private void onSecondaryClick(View view)
	{
		final String ver = sj.hqtz("版本");
		final String bm = sj.hqtz("包名");
		final String lj = sj.hqtz("路径");

		xt.dkyy(bm);
	}
	
	private void onPrimaryClick(View view)
	{
		final String ver = sj.hqtz("版本");
		final String bm = sj.hqtz("包名");
		final String lj = sj.hqtz("路径");

		xt.xzyy(bm);
	}
	
	private void onSettingsClick(View view)
	{
			final String ver = sj.hqtz("版本");
			final String bm = sj.hqtz("包名");
			final String lj = sj.hqtz("路径");

			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any SDK level is either at least GINGERBREAD (9) or at most FROYO (8), so exactly
            // one branch sets up the intent. The first uses a URI built by Uri.fromParts, such as
            // package:com.example.app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", bm, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", bm);
            }
            startActivity(intent);
                

	}

	private void onExtractClick(View view)
	{
		final String ver = sj.hqtz("版本");
		final String bm = sj.hqtz("包名");
		final String lj = sj.hqtz("路径");
		final String mz = sj.hqtz("名称");

		// With 名称 "Notes" and 版本 "1.2", the copy target becomes "%由我/提取应用/Notes_1.2.apk".
		final String apkname = mz+"_"+ver;

		final AlertDialog tc = st.tc(null,mz+" 提取中...");
		// Back presses and outside touches cannot close the dialog; tc.dismiss() is called only in
		// the Runnable below, in both the success and the failure branch.
		tc.setCancelable(false);
		tc.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);

		gj.xc(new Thread(){
	        
				@Override
				public void run() 
				{
					// result is final so that the Runnable handed to gj.jmxc can capture it.
					final boolean result =  wj.fz(lj,"%由我/提取应用/"+apkname+".apk",true);

			gj.jmxc(new Runnable(){
						@Override
						public void run() 
						{
					if(result){tw.ts("提取成功");tc.dismiss();}
					else{tw.cts("提取失败");tc.dismiss();}
									}});
				}});}

	private View.OnClickListener extractClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view)
		{
			onExtractClick(view);
		}};
	
	private View.OnClickListener settingsClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view)
		{
			onSettingsClick(view);
		}};
	
	private View.OnClickListener primaryClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view)
		{
			onPrimaryClick(view);
		}};
	
	private View.OnClickListener secondaryClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view)
		{
			onSecondaryClick(view);
		}};
	
	private void _$_viewAutomaticSettingEvent() 
	{
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) 
	{
		((LinearLayout) findViewById(activity, view, R.id.xxbj5)).setOnClickListener(secondaryClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj6)).setOnClickListener(primaryClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj7)).setOnClickListener(settingsClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj8)).setOnClickListener(extractClickListener);
		__layoutIsLoaded(activity, view);
	}
}
