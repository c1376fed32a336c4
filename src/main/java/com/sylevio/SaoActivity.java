/*
 * Scanner screen: embeds a DecoratedBarcodeView driven by a CaptureManager and, when CAMERA is
 * already granted, also launches an IntentIntegrator scan in CustomCaptureActivity. That scan's
 * result arrives in onActivityResult, which sends matching links to YumtActivity under key "lj",
 * and otherwise builds a WebViewActivity intent or a result dialog with a copy button. A cancelled
 * scan shows 取消扫描 and calls gj.gb. The lifecycle overrides forward each callback to the
 * CaptureManager so its camera follows the activity.
 */
package com.sylevio;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.qt.box.tool;

import fvs.scan.CustomCaptureActivity;

import i.app.iActivity;
import i.runlibrary.app.xt;

public class SaoActivity extends iActivity
{
	public DecoratedBarcodeView mBarcodeView;
	public CaptureManager mCaptureManager;
	public toast ts = new toast(_APPINFO);
	public tool uu = new tool();
	public final SaoActivity lei = this;
	public final SaoActivity 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.SaoActivity);
		_$_viewAutomaticSettingEvent();
		new fh(_APPINFO).gb(lei);
		mBarcodeView = findViewById(R.id.v1);
		mCaptureManager = new CaptureManager(this, mBarcodeView);
		// initializeFromIntent applies the launching intent's scan options and any saved state;
		// decode() then arms a single decode on the embedded view.
		mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
		mCaptureManager.decode();
		
		xt.qxgl 权限设置 = xt.qxgl();
		// Without CAMERA the permission is handed to 权限设置.qqqx and no IntentIntegrator scan is
		// started here.
		if(ActivityCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		权限设置.qqqx(Manifest.permission.CAMERA);else {
		IntentIntegrator integrator = new IntentIntegrator(this);
		integrator.setCaptureActivity(CustomCaptureActivity.class);
		integrator.initiateScan();}
		
	}
	
	@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) 
{
super.onActivityResult(requestCode, resultCode, data);
// parseActivityResult returns null for request codes not issued by IntentIntegrator, and
// getContents is null when the scan was cancelled.
IntentResult resu = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
if (zf.dy(resu,null)){} else {if (zf.dy(resu.getContents(),null)) {ts.jts("取消扫描");gj.gb(); 
} else {
		// Either test matching, a link or text containing the url.txt address followed by "/?t/",
		// sends the scanned text on to YumtActivity.
		if (tool.判断链接(resu.getContents()) || zf.cz(resu.getContents(),wj.dqwb("@url.txt")+"/?t/")) {
		String[] 键 = new String[]{"lj"};
		String[] 值 = new String[]{resu.getContents()};
		gj.tz("YumtActivity",键,值);
		} else {
			if (tool.判断链接(resu.getContents())){
				Intent linkIntent=new Intent("android.intent.action.VIEW", Uri.parse(resu.getContents()));
			linkIntent.setComponent(new ComponentName("com.sylevio","com.sylevio.WebViewActivity"));
			startActivity(linkIntent);} else { uu.AlertDialog自定义背景(st.tc(null,"扫描结果",resu.getContents(), 
"复制",
"知道了",new DialogInterface.OnClickListener(){
@Override
public void onClick(DialogInterface p1, int p2)
{
// The 复制 button passes the scanned text to xt.jqbxr and then confirms with a toast.
xt.jqbxr(resu.getContents());ts.ts("复制成功");
}
},new DialogInterface.OnClickListener(){
@Override
public void onClick(DialogInterface p1, int p2)
{

}
}), R.drawable.alertdialog);
		
	}
}
}
}
}

@Override
protected void onResume()
{
super.onResume();
// Each lifecycle call is forwarded after super so the barcode view's camera resumes, pauses and is
// released with the activity.
mCaptureManager.onResume();
}

@Override
protected void onPause()
{
super.onPause();
mCaptureManager.onPause();
}

@Override
protected void onDestroy()
{
super.onDestroy();
mCaptureManager.onDestroy();
}

@Override
protected void onSaveInstanceState(Bundle outState)
{
super.onSaveInstanceState(outState);
// Lets the CaptureManager store its own state in the same bundle it reads back in
// initializeFromIntent.
mCaptureManager.onSaveInstanceState(outState);
}
	private void _$_viewAutomaticSettingEvent() {_$_viewAutomaticSettingEvent(this, null);}
@Override
public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
__layoutIsLoaded(activity,view);
}
}
