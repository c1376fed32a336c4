/*
 * Hosts a web page for making a post. onCreate shows the value under key bt in the 标题 view, and
 * set() reads the site address from @url.txt, attaches a cookie to it and loads the address under
 * key lj into the llq1 wrapper. File inputs on the page open a system content chooser with request
 * code 0, and onActivityResult hands the chosen Uri, or null on cancel, back to whichever WebView
 * callback is waiting. The WebViewClient checks each navigation; when the URL contains the site's
 * /?t/ path it calls gj.gb() and shows bt followed by 成功.
 */
package com.sylevio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.llq;

public class FatieActivity extends iActivity {
	
	/**
	 * Pending WebView callbacks: one for the array form from onShowFileChooser, one for the
	 * single-Uri form from openFileChooser. Each is stored when a chooser opens and set back to
	 * null once answered.
	 */
	public ValueCallback<Uri[]> uploadFiles;
	public ValueCallback<Uri> uploadFile;
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return shouldOverrideUrl(view, url);
		}
	};
	private View.OnClickListener layoutClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onLayoutClick(v);
		}
	};

	public final FatieActivity lei = this;
	public final FatieActivity 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.FatieActivity);
		_$_viewAutomaticSettingEvent();
		new fh(_APPINFO).gb(lei);
		final llq webWrapper =
			st.llq(R.id.llq1);
		set(webWrapper);
		String bt = 
			sj.hqtz("bt");
		st.wb(R.id.标题).zf(bt);
		webWrapper.st.setWebChromeClient(new WebChromeClient());
		// route the page's file inputs to the system content picker
		webWrapper.st.setWebChromeClient(new WebChromeClient() { 
				// Every openFileChooser overload stores the single-Uri callback and starts the
				// same chooser, so onActivityResult answers them alike.
				public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) { 
					FatieActivity.this.uploadFile = uploadFile; 
					Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
					i.addCategory(Intent.CATEGORY_OPENABLE); 
					i.setType("*/*"); 
					startActivityForResult(Intent.createChooser(i, "test"), 0); 
				} 


				public void openFileChooser(ValueCallback<Uri> uploadFile) { 
					FatieActivity.this.uploadFile = uploadFile; 
					Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
					i.addCategory(Intent.CATEGORY_OPENABLE); 
					i.setType("*/*"); 
					startActivityForResult(Intent.createChooser(i, "test"), 0); 
				} 

				
				// Hidden in the public SDK, so not marked @Override; older WebViews still call it.
				public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) { 
					FatieActivity.this.uploadFile = uploadFile; 
					Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
					i.addCategory(Intent.CATEGORY_OPENABLE); 
					i.setType("*/*"); 
					startActivityForResult(Intent.createChooser(i, "test"), 0); 
				} 

				
				@Override 
				public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) { 
					// Returning true tells the WebView that the callback will be answered later,
					// which onActivityResult does for request code 0.
					uploadFiles = filePathCallback; 
					Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
					i.addCategory(Intent.CATEGORY_OPENABLE); 
					i.setType("*/*"); 
					startActivityForResult(Intent.createChooser(i, "test"), 0); 
					return true; 
				} 
			}); 
	}	
	

public void set(final llq webWrapper) {
	final String siteUrl = 
		wj.dqwb("@url.txt");
	// The cookie is set for siteUrl before the page load is handed to gj.jmxc, so it is in place
	// for that load.
	cookie.set(siteUrl, wl.hq("cookie"));
	cookie.get(siteUrl);
	gj.jmxc(new Runnable() {
			@Override
			public void run() {
				webWrapper.zrwz(sj.hqtz("lj"));
				webWrapper.csh();
			}
		});
}
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) { 
	super.onActivityResult(requestCode, resultCode, data); 
	// Each callback is answered once and then nulled, so a later chooser stores a fresh callback
	// and a result is never delivered twice.
	if (resultCode == Activity.RESULT_OK) { 
		switch (requestCode) { 
		case 0: 
			if (null != uploadFile) { 
				Uri result = data == null || resultCode != RESULT_OK ? null : data.getData(); 
				uploadFile.onReceiveValue(result); 
				uploadFile = null; 
			} 
			if (null != uploadFiles) { 
				Uri result = data == null || resultCode != RESULT_OK ? null : data.getData(); 
				uploadFiles.onReceiveValue(new Uri[]{result}); 
				uploadFiles = null; 
			} 
			default: 
				break; 
		} 
	} else if (resultCode == Activity.RESULT_CANCELED) { 
		// Cancel answers with null, telling the page no file was chosen and freeing the callback
		// for the next chooser.
		if (null != uploadFile) { 
			uploadFile.onReceiveValue(null); 
			uploadFile = null; 
		} 
		if (null != uploadFiles) { 
			uploadFiles.onReceiveValue(null); 
			uploadFiles = null; 
		} 
	} 
} 
private void onLayoutClick(View v) {
	gj.gb();
}
private boolean shouldOverrideUrl(WebView webView, String url) {
	String siteUrl = 
		wj.dqwb("@url.txt");
	// leaving for the thread page means the post went through
	if (zf.cz(url, siteUrl + "/?t/")) {
		gj.gb();
		String bt = 
			sj.hqtz("bt");
		gj.ts(bt + "成功");
	}
	// Returning false lets the WebView load every URL itself, including the one that triggered
	// gj.gb().
	return false;
}

private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this, null);
}

@Override
public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
	((LinearLayout)findViewById(activity, view, R.id.xxbj2)).setOnClickListener(layoutClickListener);
	((WebView)findViewById(activity, view, R.id.llq1)).setWebViewClient(webViewClient);
	__layoutIsLoaded(activity, view);
}
}
