/*
 * Hosts a full-screen web browser page. onCreate sets up the title bar, installs a file-chooser
 * chrome client and loads any address the activity was opened with to view. The download listener
 * stores the link and file name in fields, then either passes the link on directly or clicks the
 * in-layout confirm button so confirmDownload can use those fields. Pending upload callbacks are
 * kept in fields from the moment the chooser opens until onActivityResult delivers a result.
 * bindViews must run before onCreate replaces the chrome client, because it attaches the page,
 * progress and download listeners to the same WebView.
 */
package com.sylevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.llq;

public class WebView1Activity extends iActivity {
	//变量
	public static String hqdz = null;
	public Uri uri; //文件地址
    /**
     * Callback for the older openFileChooser variants; it takes a single Uri and is cleared once a
     * value is delivered, so it fires at most once.
     */
    public ValueCallback<Uri> uploadFile; //文件
	public Uri cameraUri;
	/**
	 * Callback for onShowFileChooser; it takes an array and is cleared once a value is delivered.
	 */
	public ValueCallback<Uri[]> uploadFiles; //文件
	/**
	 * Overwritten from stored setting "%xzsz" at each download, so changes made in the menu apply
	 * to the next download.
	 */
	public String 下载设置 = "内置"; //配置
	public String 下载链接 = ""; //地址
	public String 标题 = ""; //文件名
	public int REQUEST_CAMERA = 1;
	public int REQUEST_CHOOSE = 2;
	public toast ts = new toast(_APPINFO);
	
	//控件
	public llq llq; //浏览器控件
	public gjlbj gjl; //标题栏

	/**
	 * Aliases of this for use inside anonymous listeners.
	 */
	public final WebView1Activity lei = this;
	public final WebView1Activity 类 = this;
	 
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.WebView1Activity);
		bindViews(); //绑定控件

        gjl = st.gjlbj(R.id.gjlbj1);
		i.runlibrary.app.v.gjlbj.gjl gjls = gjl.gjl();
        gjl.btys("#ffffffff");
        gjls.zanxs(true);
        gjls.zanxjt(true);
        gjls.zanky(true);
        gjls.zanjtsj( new View.OnClickListener(){ @Override public void onClick(View v) { 
		  gj.tz("MainActivity");//跳转
		  gj.gb();//关闭
			}});

        // Seeds the download setting with 内置 when wj.cz reports false for the key, so the listener
        // at download time has one of the two values it compares against.
        if (wj.cz("%xzsz") == false) {
            wj.xrwb("%xzsz", "内置");
        }
        xt.pm().ztl("#00000000",1);
        gjl.bt("浏览器");
		 
		// 取得内部控件对象
		llq = st.llq(R.id.llq1);
		llq.st.setWebChromeClient(new WebChromeClient());
		llq.st.setWebChromeClient(new WebChromeClient() { 
				public void openFileChooser(ValueCallback<Uri> valueCallback) {
					uploadFile = valueCallback;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
					i.addCategory(Intent.CATEGORY_OPENABLE); 
					i.setType("*/*"); 
					// Request code 0 is the only case onActivityResult handles for an accepted
					// pick.
					startActivityForResult( Intent.createChooser( i, "test" ), 0 ); 
				} 
				
				public void openFileChooser( ValueCallback<Uri> valueCallback, String acceptType ) { 
					uploadFile = valueCallback; 
					Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
					i.addCategory(Intent.CATEGORY_OPENABLE); 
					i.setType("*/*"); 
					startActivityForResult( Intent.createChooser( i, "test" ), 0 ); 
				} 
				 
				public void openFileChooser( ValueCallback<Uri> valueCallback, String acceptType, String capture) { 
					uploadFile = valueCallback; 
					Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
					i.addCategory(Intent.CATEGORY_OPENABLE); 
					i.setType("*/*"); 
					startActivityForResult( Intent.createChooser( i, "test" ), 0 ); 
				} 
				 
				// Returning true tells the WebView this activity now owns filePathCallback and
				// will answer it from onActivityResult.
				@Override
				public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) { 
					uploadFiles = filePathCallback; 
					
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE); //打开
					i.setType("*/*"); //全部类型
					startActivityForResult( Intent.createChooser( i, "test" ), 0 ); //跳转
					
					return true; 
				} 
			}); 
		 
		llq.csh();
		WebSettings ws = llq.st.getSettings();
		ws.setBuiltInZoomControls(true);    // 显示放大缩小 controler
		ws.setDisplayZoomControls(false);   // 隐藏原生的缩放控件
		
		//本地文件加载———————————————————————————————————————————
		//1 接收Intent，获取URI对象
		Intent intent = getIntent();
		// Only a VIEW action that carries data sets uri; a plain launch leaves it null.
		if(Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null)
		{
			uri = intent.getData();
			hqdz = Uri.decode(uri.getPath());
		}
		
		// Without a viewed address (another action, or no data) the browser opens empty.
		if(uri != null) llq.zrwz(uri.getScheme()+"://"+uri.getEncodedSchemeSpecificPart());
		
	}

	/**
	 * Delegates to _$_viewAutomaticSettingEvent with a null view, which looks controls up from the
	 * activity itself.
	 */
	private void bindViews() {
		_$_viewAutomaticSettingEvent(this, null);
	}
    
	//创建菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated webview menu visible.
        lei.getMenuInflater().inflate(R.menu.webview, menu);
        return true;
    }
	
	//菜单事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int ID = item.getItemId();
        // These are separate ifs rather than else-ifs; item ids are distinct, so at most one
        // branch runs per selection.
        if (ID == R.id.复制) {
            xt.jqbxr(llq.wz());
			ts.ts("已复制");
        }
        if (ID == R.id.刷新) {
            llq.st.reload();
        }
        if (ID == R.id.打开) {
            wl.fw(llq.wz());
        }
        if (ID == R.id.下载设置) {
            // The two buttons store exactly 内置 or 系统, the strings the download listener compares
            // with zf.dy.
            st.tc(null, "下载设置:", "请设置下载方式", "内置", "系统", new DialogInterface.OnClickListener(){@Override public void onClick(DialogInterface dialog, int which){
					wj.xrwb("%xzsz", "内置");
				}}, new DialogInterface.OnClickListener(){@Override public void onClick(DialogInterface p1, int p2) {
					wj.xrwb("%xzsz", "系统");
				}}).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
        }
		// Returning false leaves the selection open to default handling after the branches have
		// run.
		return false;
    }
 
	
	//监听返回
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Goes back one history step while the page can go back; otherwise it leaves for
		// MainActivity. super.onKeyDown is not called for any key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((llq.kht())) {
				llq.kzqjht(-1);
			} else {
				gj.tz("MainActivity");//跳转
				gj.gb();//关闭
			}}
        return false;
    } 
	
	//从文件选择完成调用
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) { 
		super.onActivityResult(requestCode, resultCode, intent);
		// Any result code other than OK or CANCELED leaves stored callbacks pending.
		if (resultCode == Activity.RESULT_OK) { 
			switch (requestCode) { 
				case 0:
					if (uploadFile != null) { 
						Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData(); 
						uploadFile.onReceiveValue(result); 
						uploadFile = null; 
					} if (uploadFiles != null) { 
						Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData(); 
						// The single picked Uri is wrapped in a one-element array; if the picker
						// returned no data, the array holds null.
						uploadFiles.onReceiveValue(new Uri[]{result}); 
						uploadFiles = null; 
					} 
					break;  
				default: 
					break; 
			} 
		} else if (resultCode == Activity.RESULT_CANCELED) { 
			// Both callbacks get null on cancel, so the page's file input can be used again.
			if (uploadFile != null) { 
				uploadFile.onReceiveValue(null); 
				uploadFile = null; 
			} if (uploadFiles != null) { 
				uploadFiles.onReceiveValue(null); 
				uploadFiles = null; 
			} 
		} 
	}



	private WebViewClient webViewClientListener = new WebViewClient(){
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean override = false;
			// The prefix test covers both http and https, which stay inside the WebView. Any other
			// scheme, for example tel:123, goes to an external ACTION_VIEW intent. If no app can
			// take it, a toast is shown, and true still stops the WebView from loading it.
			if (url.startsWith("http")) {
				override = false;} else {
				try {//非http链接交给外部应用打开
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP); 
					startActivity(intent); 
				} catch (Exception e) {gj.ts("没有安装该软件");} 
				 override = true; }return override;}
		@Override
		public void onPageFinished(WebView view, String url)
		{ 
			  // The progress bar jdt1 is hidden when loading finishes and shown when it starts,
			  // and the title is refreshed at both points.
			  st.jdt(R.id.jdt1).kjd(View.GONE);
			  gjl.bt(llq.bt()); 
		}
		@Override
		public void onPageStarted(WebView p1, String p2, Bitmap p3) {
			  st.jdt(R.id.jdt1).kjd(View.VISIBLE);
			  gjl.bt(llq.bt());
		}
	};
	private WebChromeClient webChromeClientListener = new WebChromeClient(){
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// newProgress runs from 0 to 100 and is passed straight to the progress bar.
			st.jdt(R.id.jdt1).jdz(newProgress);
		}
	};
	private DownloadListener downloadListener = new DownloadListener(){
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
        {
			下载设置 = wj.dqwb("%xzsz"); //下载配置
			下载链接 = url; //地址
			// The name is derived from the URL, the Content-Disposition header and the MIME type;
			// a URL ending in /files/report.pdf yields report.pdf.
			标题 = URLUtil.guessFileName(url, contentDisposition, mimetype); //文件名
			if (zf.dy(下载设置, "系统")) { wl.fw(url); }
			// The click goes to the TextView whose listener is confirmDownloadListener, so the
			// confirm dialog opens with 下载链接 already set. If the setting matches neither value,
			// nothing happens.
			if (zf.dy(下载设置, "内置")) { st.wb(R.id.内置下载弹窗).v.performClick(); }
        }
	};
	
	private View.OnClickListener goBackListener = new View.OnClickListener(){@Override
		public void onClick(View v){
			goBack(v);
		}
	};
	private View.OnClickListener goForwardListener = new View.OnClickListener(){@Override
		public void onClick(View v){
			goForward(v);
		}
	};
	private View.OnClickListener refreshListener = new View.OnClickListener(){@Override
		public void onClick(View v){
			refresh(v);
		}
	};
	private View.OnClickListener openInBrowserListener = new View.OnClickListener(){@Override
		public void onClick(View v){
			openInBrowser(v);
		}
	};
	
	private View.OnClickListener confirmDownloadListener = new View.OnClickListener(){@Override
		public void onClick(View v){
			confirmDownload(v);
		}
	};
	private View.OnClickListener downloadProgressListener = new View.OnClickListener(){@Override
		public void onClick(View v){
			showDownloadProgress(v);
		}
	};
	
	/**
	 * With no history it calls only gj.gb, unlike the back key, which first calls gj.tz with
	 * MainActivity.
	 */
	private void goBack(View v){
		 if (llq.kht()) {
                llq.kzqjht(-1);
            } else {
                gj.gb();
            }
	}
	private void goForward(View v){
		llq.kzqjht(1);
	}
	private void refresh(View v){
		 llq.st.reload();
	} 
	private void openInBrowser(View v){
		wl.fw(llq.wz());
	}
	
	private void confirmDownload(View v) {
		// The positive button downloads the link saved by the download listener; the negative
		// button does nothing but close the dialog.
		st.tc(null, "下载文件", "是否要下载该文件吗？", "下载", "取消", new DialogInterface.OnClickListener(){@Override public void onClick(DialogInterface p1, int p2) {
					ts.ts("开始下载");
					xz.download(下载链接);
				}}, new DialogInterface.OnClickListener(){@Override public void onClick(DialogInterface p1, int p2) {
					
				}}).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
			 
	}
	private void showDownloadProgress(View v){
		final AlertDialog dialog = new AlertDialog.Builder(WebView1Activity.this).create();
		// show() runs before window.setContentView because an AlertDialog builds its own content
		// on first show; the layout set afterwards replaces it.
		dialog.show();
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.xz);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.xztc); 
		Display d=getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = window.getAttributes();
		// The dialog takes 80% of the display width; on a 1080-pixel-wide screen that is 864
		// pixels.
		params.width = (int)(d.getWidth()*0.8); 
		window.setAttributes(params);
		dialog.setCanceledOnTouchOutside(false);
		final TextView jd = window.findViewById(R.id.jd);//TextView byid

		down.ondown o= new down.ondown(){

			@Override
			public void downing(int total, int progress)
			{
				// Casting before dividing avoids integer division, which would stay at 0 until
				// done: 512 of 2048 gives 0.25 and shows 25%. A total of 0 gives NaN or Infinity,
				// which the int cast turns into 0 or Integer.MAX_VALUE.
				double a=(double) progress/(double)total;

				jd.setText((int)(a*100d)+"%");
			}

			@Override
			public void downok(String path)
			{
				dialog.dismiss();

				Toast.makeText(WebView1Activity.this,"下载完成\n保存路径是: "+标题,Toast.LENGTH_SHORT).show();
			}
		};
		down d1=new down();
		d1.setondown(o);
		// The target name uses the same % prefix as the stored setting key, followed by the
		// guessed file name.
		d1.dowmFile(下载链接,"%"+标题);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// This runs from bindViews inside onCreate, before llq is looked up, and attaches the
		// page, progress and download listeners to the WebView llq1.
		final WebView browserView = (WebView) findViewById(activity, view, R.id.llq1);
		
		browserView.setWebViewClient(webViewClientListener);
		browserView.setWebChromeClient(webChromeClientListener);
		browserView.setDownloadListener(downloadListener);
		
		LinearLayout toolbarLayout = (LinearLayout) findViewById(activity, view, R.id.xxbj1);
		
		LinearLayout goBackButton = (LinearLayout) findViewById(activity, view, R.id.xxbj3);
		goBackButton.setOnClickListener(goBackListener);
		
		LinearLayout goForwardButton = (LinearLayout) findViewById(activity, view, R.id.xxbj5);
		goForwardButton.setOnClickListener(goForwardListener);
		
		LinearLayout refreshButton = (LinearLayout) findViewById(activity, view, R.id.xxbj7);
		refreshButton.setOnClickListener(refreshListener);
		
		LinearLayout openInBrowserButton = (LinearLayout) findViewById(activity, view, R.id.xxbj9);
		openInBrowserButton.setOnClickListener(openInBrowserListener);
		
		// 内置下载弹窗 is also the view the download listener clicks programmatically.
		TextView confirmDownloadButton = (TextView) findViewById(activity, view, R.id.内置下载弹窗);
		confirmDownloadButton.setOnClickListener(confirmDownloadListener);
		
		TextView showDownloadProgressButton = (TextView) findViewById(activity, view, R.id.内置下载);
		showDownloadProgressButton.setOnClickListener(downloadProgressListener);
		
		__layoutIsLoaded(activity, view);
	}

}
