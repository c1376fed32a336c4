/*
 * Runs an in-app browser screen built around the llq view. onCreate sets up the title bar,
 * progress bar and WebView settings, then loads the address from an ACTION_VIEW intent when one
 * carries data. The webViewClient and downloadListener fields are attached in
 * _$_viewAutomaticSettingEvent, which also wires the back, forward, reload, open and download
 * views to their handlers. Page start, finish and error events go to the handle methods, which
 * toggle the progress bar and 加载布局 and recolour the back and forward icons. File chooser requests
 * park their callback in uploadFile or uploadFiles until onActivityResult delivers a result and
 * clears it.
 */
package com.sylevio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.manitozhang.CircleProgress;
import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.xxbj;

public class WebViewActivity extends iActivity {
	
	/**
	 * Static, so it is shared by every instance of this activity; it holds the decoded path of the
	 * last ACTION_VIEW data URI and stays null until such an intent arrives.
	 */
	public static String hqdz = null;

	public llq llq;

	public Uri uri;

	public gjlbj gjl;

	public gjlbj.gjl gjls;

	public CircleProgress yxjd;

	/**
	 * Holds 内置 only until handleDownloadStart overwrites it with the value read under the %xzsz
	 * key.
	 */
	public String 下载设置 = "内置";

	/**
	 * handleDownloadStart sets 下载链接 and 标题 together, and the prompt and built-in download clicks
	 * read them later, so both clicks act on the most recent download; before any download both
	 * are empty strings.
	 */
	public String 下载链接 = "";
	public String 标题 = "";

	public xxbj 加载布局;

	public jdt jd;

	public tool uu = new tool();

	/**
	 * Holds a pending array callback from onShowFileChooser; onActivityResult calls it once and
	 * then sets it back to null.
	 */
	public ValueCallback<Uri[]> uploadFiles;

	public ValueCallback<Uri> uploadFile;

	public Uri cameraUri;
	public int REQUEST_CAMERA = 1;
	public int REQUEST_CHOOSE = 2;

	public toast ts = new toast(_APPINFO);

	public final WebViewActivity lei = this;
	public final WebViewActivity 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.WebViewActivity);

		// Runs right after setContentView, so the view lookups it makes happen once this layout is
		// set.
		_$_viewAutomaticSettingEvent();

		gjl = st.gjlbj(R.id.gjlbj1);

		gjls = gjl.gjl();

		gjl.btys ("#ffffffff");


		gjls.zanxs(true);
		gjls.zanxjt (true);
		gjls.zanky (true);
		gjls.zanjtsj (new View.OnClickListener(){
				@Override
				public void onClick(View view) {gj.gb();}
			});

		yxjd = (CircleProgress) st.st(R.id.v1);

		// The %xzsz value is written with 内置 only when the check fails; the 下载设置 menu later writes
		// 内置 or 系统 under the same key.
		if (!wj.cz("%xzsz")) {

			wj.xrwb("%xzsz", "内置");

		}

		加载布局 = st.xxbj(R.id.加载布局);



				new fh(_APPINFO).gb(lei);


		xt.pm().ztl("#00000000", 1);

		gjls.bt("加载中...");

		llq = st.llq(R.id.llq1);

		llq.st.setNestedScrollingEnabled(false);

		 jd = st.jdt(R.id.jdt1);
		 jd.sxz(100);

		// Wide viewport plus overview mode lays the page out at its own width and zooms out to fit
		// the screen; the two zoom settings allow pinch zoom.
		WebSettings settings = llq.st.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);


		//允许使用js
		settings.setJavaScriptEnabled(true);
		//设置js可以开启window
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		 // Only the image and image-link hit types open the save dialog; returning false leaves
		 // the long press unconsumed, so the WebView's own long-press handling still runs.
		 llq.st.setOnLongClickListener(new View.OnLongClickListener(){

                 @Override
                 public boolean onLongClick(View view) {

                 WebView.HitTestResult hitTestResult = llq.st.getHitTestResult();

                 if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                     hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {// 如果是图片类型或者是带有图片链接的类型
                     // 弹出保存图片的对话框
                     AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                     builder.setTitle("提示");
                     builder.setMessage("保存图片到本地");
                     builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {

                             // For both image hit types, getExtra() returns the image source URL,
                             // read when 确认 is tapped rather than when the press happened.
                             xz.download(hitTestResult.getExtra());
                             // 下载图片到本地

                         }
                     });
                     builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {

                         }

                     });
                     AlertDialog dialog = builder.create();

                     // The window exists once create() has run, so the background is set between
                     // create() and show().
                     dialog.getWindow().setBackgroundDrawable ( getResources().getDrawable(R.drawable.alertdialog));
                     dialog.show();}

                 return false;
             }

         
         
         });
		// Extends MywebChromeClient, so JavaScript alerts get the custom dialog while this
		// subclass adds progress reporting and file choosing.
		llq.st.setWebChromeClient(new MywebChromeClient(){

				@Override
				public void onProgressChanged(WebView view, int newProgress) {

					super.onProgressChanged(view, newProgress);

					// newProgress runs from 0 to 100, matching the maximum set by jd.sxz(100); at
					// 45 the title becomes the llq.bt() text followed by "(45%)".
					jd.jdz (newProgress);
					gjls.bt(llq.bt() + "(" + newProgress + "%)");

				}

				// Not declared in the public WebChromeClient API, so these overloads are found by
				// name on older WebViews; each stores the single callback and starts the chooser
				// with request code 0, the code onActivityResult matches.
				public void openFileChooser(ValueCallback<Uri> vcu, String acceptType) {
					uploadFile = vcu;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(Intent.createChooser(i, "test"), 0);
				}

				public void openFileChooser(ValueCallback<Uri> vcu) {
					uploadFile = vcu;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(Intent.createChooser(i, "test"), 0);
				}

				// Hidden in the public SDK, so not marked @Override; older WebViews still call it.
				public void openFileChooser(ValueCallback<Uri> vcu, String acceptType, String capture) {
					uploadFile = vcu;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(Intent.createChooser(i, "test"), 0);
				}

				// Returning true tells the WebView the callback will be answered later, which
				// onActivityResult does exactly once and then clears.
				@Override
				public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> vcu, WebChromeClient.FileChooserParams p) {
					uploadFiles = vcu;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					startActivityForResult(Intent.createChooser(i, "test"), 0);
					return true;
				}
			});

		Intent intent = getIntent();

		// Only a VIEW action that carries data sets uri; hqdz gets the decoded path, so "/a%20b"
		// becomes "/a b".
		if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {

			uri = intent.getData();

			hqdz = Uri.decode(uri.getPath());

		}

		
		// Without a viewed address (another action, or no data) the browser opens empty.
		if (uri != null) llq.zrwz(uri.getScheme() + "://" + uri.getEncodedSchemeSpecificPart ());

		llq.csh();



	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.webview, menu);
		return true;
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Each id is tested separately, and false is returned for every item, including those
		// handled here.
		int id =menuItem.getItemId();

		if (id == R.id.复制) {
			xt.jqbxr(llq.wz());
			ts.ts("已复制");
		}

		if (id == R.id.刷新) {
			llq.st.reload();
		}

		if (id == R.id.打开) {
			wl.fw( llq.wz());
		}

		if (id == R.id.下载设置) {
			// The first button writes 内置 and the second 系统 under %xzsz; the choice takes effect at
			// the next download, since handleDownloadStart reads the key each time.
			st.tc (null, "下载设置:", "请设置下载方式", "内置", "系统", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						wj.xrwb("%xzsz", "内置");

					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						wj.xrwb("%xzsz", "系统");
					}

				}).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
		}

		if (id == R.id.我的下载) {
			gj.tz("WebXiazActivity");
		}

		return false;	
	}

	public void lqtc(final String url) {

		if (!zf.cz(url, "jsbridge://")) {

			tool.AlertDialog自定义背景(st.tc (null, null, "是否拉起第三方软件？", "拉起", "取消", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int position) {

						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						// startActivity throws ActivityNotFoundException when nothing handles the
						// scheme, for example an unknown custom scheme; that case shows 没有安装该软件
						// instead of crashing.
						try {
							startActivity(intent);
						} catch (Exception e) {
							ts.jts("没有安装该软件");
						}

					}
				}, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int position) {}
				}), R.drawable.alertdialog);

		}

	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back steps one entry back in llq's history when llq.kht() is true, otherwise calls
		// gj.gb(), the same rule onBackClick uses.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (llq.kht() == true) {

				llq.kzqjht(-1);

			} else {
				gj.gb();
			}
		}
		return false;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode first; under RESULT_OK only request code 0, the file chooser's
		// code, delivers a URI.
		switch (resultCode) {
			case RESULT_OK:
				switch (requestCode) {
					case 0:
						if (uploadFile != null) {
							Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
							uploadFile.onReceiveValue(result);
							uploadFile = null;
						}
						if (uploadFiles != null) {
							Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
							uploadFiles.onReceiveValue(new Uri[]{result});
							uploadFiles = null;
						}
						break;
				}

				break;
			// Cancelling the chooser answers any pending callback with null, so the page's file
			// input is not left waiting.
			case RESULT_CANCELED:
				if (uploadFile != null) {
					uploadFile.onReceiveValue(null);
					uploadFile = null;
				}
				if (uploadFiles != null) {
					uploadFiles.onReceiveValue(null);
					uploadFiles = null;
				}
				break;

		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Loading about:blank after teardown replaces the page held by llq with an empty one.
		llq.st.loadUrl("about:blank");

	}

	/**
	 * Returning true from onJsAlert tells the WebView the alert is handled here; because the
	 * dialog cannot be cancelled, the page script stays paused until 知道了 calls result.confirm().
	 */
	class MywebChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
								 JsResult result) {
			//使用以下代码注释掉即可屏蔽掉js alert弹出框
			AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this)
				.setTitle("来自 " + url + " 的消息")
				.setMessage(message)

				.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});
			builder.setCancelable(false);
			AlertDialog dia = builder.create();
			dia.getWindow().setBackgroundDrawable ( getResources().getDrawable(R.drawable.alertdialog));
			dia.show();
			return true;

		}

	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this client and
	 * the listeners below exist when _$_viewAutomaticSettingEvent attaches them.
	 */
	private final WebViewClient webViewClient = new WebViewClient() {
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return handleUrlLoading(view, url);
		}

		@Override public void onPageFinished(WebView view, String url) {
			handlePageFinished(view, url);
		}

		@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
			handlePageStarted(view, url, favicon);
		}

		@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			handleReceivedError(view, errorCode, description, failingUrl);
		}
	};

	// 非 http 链接交给第三方软件处理
	private boolean handleUrlLoading(WebView view, String url) {
		gjl.bt  (llq.bt ());
		boolean override = false;
		if (!url.startsWith("http")) {
			try {
				lqtc(url);
			} catch (Exception e) {
				ts.jts ("没有安装该软件");
			}
			override = true;
		}
		return override;

	}

	/**
	 * Hides the progress bar and 加载布局 and shows the page title; when llq.kqj() is true, tx2 gets
	 * #ff00a9ff and tx1 #FF707070, and when llq.kht() is true the colours swap; if both are true
	 * the second branch wins, and if neither is true the icons keep their previous colours.
	 */
	private void handlePageFinished(WebView view, String url) {
		jdt progressBar = st.jdt(R.id.jdt1);
		progressBar.kjd(View.GONE);
		gjls.bt(llq.bt());

		ImageView backIcon = st.tx(R.id.tx1).st;
		ImageView forwardIcon = st.tx(R.id.tx2).st;
		if (llq.kqj() == true) {
			tool.图片颜色设置(forwardIcon, "#ff00a9ff");
			tool.图片颜色设置(backIcon, "#FF707070");

		}


		if (llq.kht() == true) {
			tool.图片颜色设置(backIcon, "#ff00a9ff");
			tool.图片颜色设置(forwardIcon, "#FF707070");

		}

		加载布局.kjd(View.GONE);

	}

	/**
	 * Shows what handlePageFinished hides, so both are visible while a page loads.
	 */
	private void handlePageStarted(WebView view, String url, Bitmap favicon) {
		jdt progressBar = st.jdt(R.id.jdt1);
		progressBar.kjd(View.VISIBLE);

		加载布局.kjd(View.VISIBLE);

	}

	/**
	 * Only refreshes the title bar text; the error details are not used.
	 */
	private void handleReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		gjl.bt  (llq.bt ());

	}

	private final DownloadListener downloadListener = new DownloadListener() {
		@Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			handleDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
		}
	};

	//文件下载
	private void handleDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		下载设置 = wj.dqwb("%xzsz");

		下载链接 = url;
		标题 = URLUtil.guessFileName(url, contentDisposition, mimetype);


		if (zf.dy(下载设置, "系统") == true) {
			wl.fw(url);
		} 
		if (zf.dy(下载设置, "内置") == true) {
			// Clicks the 内置下载弹窗 view so its listener, set in _$_viewAutomaticSettingEvent, runs
			// onDownloadPromptClick with the 下载链接 just stored.
			st.wb(R.id.内置下载弹窗).v.performClick();

		} 

	}

	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			onBackClick(v);
		}
	};
	
	private View.OnClickListener forwardClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			onForwardClick(v);
		}
	};
	
	private View.OnClickListener reloadClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			onReloadClick(v);
		}
	};
	
	private View.OnClickListener openClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			onOpenClick(v);
		}
	};
	
	private View.OnClickListener downloadPromptClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			onDownloadPromptClick(v);
		}
	};
	
	private View.OnClickListener builtinDownloadClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			onBuiltinDownloadClick(v);
		}
	};
	
	/**
	 * Same rule as the back key in onKeyDown: go back in history if llq.kht() is true, otherwise
	 * gj.gb().
	 */
	private void onBackClick(View view) {
		if (llq.kht() == true) {

			llq.kzqjht(-1);

		}else {
			gj.gb();
		}

	}

	private void onForwardClick(View view) {
		llq.kzqjht(1);

	}

	private void onReloadClick(View view) {
		llq.st.reload();

	}

	private void onOpenClick(View view) {
		wl.fw( llq.wz());

	}

	/**
	 * The message ends with 下载链接, and 下载 passes that same URL to xz.download.
	 */
	private void onDownloadPromptClick(View view) {
		st.tc (null, "下载文件", "是否要下载该文件吗？\n\n" + 下载链接, "下载", "取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					ts.ts("开始下载");

					xz.download(下载链接);



				}
			}, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {



				}
			}).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);

	}

	private void onBuiltinDownloadClick(View view) {

		// show() runs before the window's content is replaced, because AlertDialog installs its
		// own layout when it is first shown and would overwrite xztc if it were set earlier.
		final android.app.AlertDialog dia = new android.app.AlertDialog.Builder(this).create();
		dia.show();

		dia.setCancelable(false);

		Display d = getWindowManager().getDefaultDisplay();

		dia.getWindow().setBackgroundDrawableResource(R.drawable.xz);

		Window dialogWindow = dia.getWindow();
		dialogWindow.setContentView(R.layout.xztc);
		dia.setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		//根据实际情况改变dialog的大小
		p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕宽度80%
		dialogWindow.setAttributes(p);

		// This local jd shadows the jd progress bar field inside the download listener.
		final TextView jd = dialogWindow.findViewById(R.id.jd);

		down ld = new down();
		ld.setondown (new down.ondown(){

				@Override
				public void downing(int total, int progress) {

					// Division is done in double so a partial download is not cut to 0 by integer
					// division, e.g. progress 512 of total 2048 shows 25%. If total is 0, a
					// progress of 0 gives NaN and shows 0%, and any positive progress gives
					// Infinity, cast to Integer.MAX_VALUE.
					jd.setText((int)(((double)progress/(double)total)*100) + "%");

				}

				@Override
				public void downok(String save) {
					dia.dismiss();
					// The toast shows 标题, the guessed file name, not the save value passed to
					// downok.
					Toast.makeText(WebViewActivity.this, "下载完成\n保存路径是: " + 标题, Toast.LENGTH_SHORT).show();


				}
			});

		// The target passed to dowmFile is 标题 with "%" prefixed, so "file.apk" becomes
		// "%file.apk".
		ld.dowmFile (下载链接, "%" + 标题);

	}
	
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	/**
	 * The no-argument overload passes this and null; xxbj1 is looked up but gets no listener, and
	 * __layoutIsLoaded runs only after every listener is attached.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view)
	{
		WebView webView = (WebView) findViewById(activity,view,R.id.llq1);
		webView.setWebViewClient (webViewClient);
		webView.setDownloadListener (downloadListener);
		LinearLayout xxbj1 = (LinearLayout) findViewById(activity,view,R.id.xxbj1);
		LinearLayout xxbj3 = (LinearLayout) findViewById(activity,view,R.id.xxbj3);
		xxbj3.setOnClickListener (backClickListener);
		LinearLayout xxbj5 = (LinearLayout) findViewById(activity,view,R.id.xxbj5);
		xxbj5.setOnClickListener (forwardClickListener);
		LinearLayout xxbj7 = (LinearLayout) findViewById(activity,view,R.id.xxbj7);
		xxbj7.setOnClickListener (reloadClickListener);
		LinearLayout xxbj9 = (LinearLayout) findViewById(activity,view,R.id.xxbj9);
		xxbj9.setOnClickListener (openClickListener);
		TextView 内置下载弹窗 = (TextView) findViewById(activity,view,R.id.内置下载弹窗);
		内置下载弹窗.setOnClickListener (downloadPromptClickListener);
		TextView 内置下载 = (TextView) findViewById(activity,view,R.id.内置下载);
		内置下载.setOnClickListener (builtinDownloadClickListener);	__layoutIsLoaded(activity, view);
	}
	
}
