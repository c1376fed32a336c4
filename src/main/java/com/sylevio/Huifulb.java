/*
 * Shows a thread and its replies. onCreate builds the page-1 link from the "lj" extra, binds a
 * list adapter, and has the refresh layout call 刷新 on pull-down and 下一页 on load-more. 刷新 passes
 * the link to wl.hq inside a Thread handed to gj.xc. It sets the header fields and the rich-text
 * body in a Runnable handed to gj.jmxc, then adds one list row per reply. 下一页 raises ye, builds
 * the next page's link and adds that page's replies. Only 刷新 resets the shared counter ye, and a
 * floating button opens a bottom sheet for writing a reply.
 */
package com.sylevio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;

import cn.droidlover.xrichtext.ImageLoader;
import cn.droidlover.xrichtext.XRichText;

import com.fwb.UILKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

import java.io.IOException;
import java.util.List;

public class Huifulb extends iActivity
{
	public toast ts = new toast(this._APPINFO);

    public String 链接;
    public SmartRefreshLayout refreshLayout;
    /**
     * Page counter: set to 1 by each refresh and raised by one before each load-more request.
     */
    public int ye = 1;
	public v7lb.UserAdapter spq;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Huifulb);
		_$_viewAutomaticSettingEvent();

		new fh(this._APPINFO).gb(this.lei);

		st.xlcd(R.id.xlcd1).csh(zf.fg("  最早  +  最新  ", "+"));
		
		// Any Throwable in this setup is caught and dropped, and the steps after the failing one,
		// such as setting the listeners, are then not run.
		try{
			// The adapter is bound to the Huiitem class and layout, and every row added later with
			// spq.j uses this binding.
			spq = st.v7lb(R.id.v7lb1).v7lbspq(Huiitem.class, R.layout.Huiitem);//布局绑定
			//获取页面
			String lj = sj.hqtz("lj");
			String url;
			url = zf.qc(lj, null, ".html");
			// With ye at 1, the stored link is whatever zf.qc returns for lj followed by
			// "/1.html". It is built only once, here, so every refresh requests that same first
			// page.
			url += "/"+ye+".html";
			链接 = url;
			refreshLayout = lei.findViewById(R.id.v1);
			refreshLayout.autoRefresh();
			refreshLayout.setOnRefreshListener(new OnRefreshListener() {
					@Override
					public void onRefresh(RefreshLayout refreshlayout) {
						刷新();
					}
				});
			refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
					@Override
					public void onLoadmore(RefreshLayout refreshlayout) {
						下一页(); 
					}
				});
		}catch(Throwable e){}
	}
	public void 刷新() {
		// spq.sc() runs before the counter is reset, so the next load-more starts again from page
		// 2.
		spq.sc();
		ye = 1;

		gj.xc(new Thread() {
				@Override
				public void run(){
					String html = wl.hq(链接, null, "utf-8", null, true);
					html = zf.th(html, "\"", "");

					String fullContainer = zf.qc(html, " <div class=thread_user>", "</article>");
					String 个人链接 = zf.qc(fullContainer, " <a href=", " ");
					String 头像链接 = zf.qc(fullContainer, "<img src=", ">");

					String defContainer = zf.qc(fullContainer, "     <div class=user>", "</div>");
					String  用户名 = zf.qc(defContainer, "<h2>", " ");
					String  时间 = zf.qc(defContainer, "<p>", "</p>");

					String 含内容容器 = zf.qc(fullContainer, "<article class=thread_content style=padding: 10px;>", " <div>");
					
					String 内容 = zf.qc(含内容容器, null, "<div class=text");

					String 含赞容器 = zf.qc(fullContainer, " <a href=javascript:; class=btn btn-primary", "</a>");
					final String 赞 = zf.qc(含赞容器, "<p>", "</p>");

					// hf feeds the title, for example "回复(3)" when it holds "3". Its comparison
					// with "0" then decides below whether reply rows are built or the "还没有回复"
					// notice is shown.
					String hf = zf.qc(html, "共有", "条评论");
					
					// UI updates go through gj.jmxc as a Runnable. The values it reads are final
					// or effectively final locals of this thread, as Java requires for anonymous
					// classes.
					gj.jmxc(new Runnable() {
							@Override
							public void run(){
								st.wb(R.id.用户名).zf(用户名);
								st.tx(R.id.tx2).tx(头像链接);
								st.wb(R.id.时间).zf(时间);
								st.wb(R.id.内容).zf(内容);
								st.wb(R.id.赞).zf(赞);
								st.wb(R.id.标题).zf("回复(" + hf + ")");
								st.xxbj(R.id.xxbj10).sj.dj(
									new View.OnClickListener(){
										@Override
										public void onClick(View view){
											String userFile = App.dl + "user.txt";
											String userText = wj.dqwb(userFile);
											String 账号 = zf.qc(userText, "user:", " pass:");
											String baseUrl = wj.dqwb("@url.txt");
											String zh = zf.qc(个人链接, baseUrl + "/?u/", ".html");
											
											// The id taken from the poster's link is compared with
											// the stored account. On a match, the own-profile
											// screen opens with a link rebuilt as baseUrl + "/?u/" +
											// 账号 + ".html", so baseUrl "R" and account "42" give
											// "R/?u/42.html".
											if (zf.dy(zh, 账号))
											{
												String[] keyname={"lj"};
												String[] keyval={baseUrl + "/?u/" + 账号 + ".html"};
												gj.tz("Gerxx2Activity", keyname, keyval);
											}else{
												String[] keyname={"lj"};
												String[] keyval={个人链接};
												gj.tz("GerxxActivity", keyname, keyval);
											}
										}});
								
								XRichText xRichText = findViewById(R.id.v2);
								xRichText.callback(new XRichText.BaseClickCallback() {
									@Override
									public boolean onLinkClick(String url) {
										return true; 
									}

									//获取该位置的img src
									//这里的规律是index 第一个就是0
									@Override
									public void onImageClick(List<String> urlList, int position) {
										super.onImageClick(urlList, position);
										String data =zf.fg(urlList,",")[position];
									}

									@Override
									public void onFix(XRichText.ImageHolder source) {
										// Images cycle through left, centre and right by position:
										// positions 0 to 4 get LEFT, CENTER, RIGHT, LEFT, CENTER.
										// Each image is also given a 550 by 400 size.
										super.onFix(source);
										//居左居右居中
										if (source.getPosition() % 3 == 0) {
											source.setStyle(XRichText.Style.LEFT);
										} else if (source.getPosition() % 3 == 1) {
											source.setStyle(XRichText.Style.CENTER);
										} else {
											source.setStyle(XRichText.Style.RIGHT);
										}
										source.setWidth(550);
										source.setHeight(400);
									}
								}).imageDownloader(new ImageLoader() {
									//指定图片下载器
									@Override
									public Bitmap getBitmap(String url) throws IOException {
										// Images are loaded synchronously through UILKit's loader,
										// inside the rich-text view's download callback.
										return UILKit.getLoader().loadImageSync(url);
									}
								}).text(内容);
								
							}});


                    if(!zf.dy(hf,"0")){
						String rep = zf.qc(html, " <!--ajax start-->", "<!--ajax end-->");
						String rep2 = zf.qc(rep, "<a href=", null);
						String[] repArr = zf.fg(rep2, "<a href=");//以前框分割后框
						for (String reps:repArr){
							String 回复者链接 = zf.qc(reps, null, " ");
							String 头像 = zf.qc(reps, "<img src=", ">");

							String 回复者 = zf.qc(reps, "<h2>", "</h2>");
							String 回复时间 = zf.qc(reps, "<p>", "</p>");
							回复时间 = zf.th(回复时间, " ", "");
							回复时间 = zf.th(回复时间, "\n", "");
							String 回复内容 = zf.qc(reps, " <div class=post_conent>", "<div class=post_footer>");

							// key and val are paired by index, so each of the five ids gets the
							// value at the same position. Reordering one array without the other
							// puts values into the wrong views.
							int[] key=new int[]{R.id.个人链接,R.id.头像,R.id.用户名,R.id.时间,R.id.内容};
							String[] val=new String[]{回复者链接,头像,回复者,回复时间,回复内容};

							spq.j(key,val);

							gj.jmxc(new Runnable() {
									@Override
									public void run(){
										st.xxbj(R.id.xxbj8).kjd(View.VISIBLE);
										spq.sx();//刷新数据
										refreshLayout.finishRefresh();
									}});}

					}else if(zf.dy(hf,"0")){
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									ts.ts("还没有回复");
									refreshLayout.finishRefresh();
									st.xxbj(R.id.xxbj8).kjd(View.VISIBLE);
								}});
					}
				}});}

	public void 下一页() {
		// ye is raised before the request, so the first load-more after a refresh asks for
		// "/2.html" and the next one for "/3.html".
		ye++;

		// The link is rebuilt from the "lj" extra each time, not taken from 链接, and the new page
		// number is appended to it.
		String url = zf.qc(sj.hqtz("lj"), null, ".html");
		final String moreUrl = url + "/" + ye + ".html";


		gj.xc(new Thread() {
				@Override
				public void run(){
					String html = wl.hq(moreUrl, null, "utf-8", null, true);
					html = zf.th(html, "\"", "");
					String fullContainer = zf.qc(html, "<div class=g-view>", "</article>");
					String 个人链接 = zf.qc(fullContainer, " <a href=", " ");
					String 头像链接 = zf.qc(fullContainer, "<img src=", ">");

					String defContainer = zf.qc(fullContainer, "     <div class=user>", "</div>");
					String  用户名 = zf.qc(defContainer, "<h2>", " ");
					String  时间 = zf.qc(defContainer, "<p>", "</p>");

					String 含内容容器 = zf.qc(fullContainer, "<article class=thread_content style=padding: 10px;>", " <div>");
					String 内容 = zf.qc(含内容容器, "<p>", "</p>");

					String 含赞容器 = zf.qc(fullContainer, " <a href=javascript:; class=btn btn-primary", "</a>");
					String 赞 = zf.qc(含赞容器, "<p>", "</p>");

					String hf = zf.qc(html, "共有", "条评论");

					String rep = zf.qc(html, " <!--ajax start-->", "<!--ajax end-->");
                    // The branch depends on zf.cz with "<h2>", the same marker each reply's author
                    // is read from. Otherwise the "没有更多了" notice is shown and load-more is
                    // finished.
                    if(zf.cz(rep,"<h2>")){
						String rep2 = zf.qc(rep, "<a href=", null);
						String[] repArr = zf.fg(rep2, "<a href=");//以前框分割后框
						for (String reps:repArr){
							String 回复者链接 = zf.qc(reps, null, " ");
							String 头像 = zf.qc(reps, "<img src=", ">");

							String 回复者 = zf.qc(reps, "<h2>", "</h2>");
							String 回复时间 = zf.qc(reps, "<p>", "</p>");
							回复时间 = zf.th(回复时间, " ", "");
							回复时间 = zf.th(回复时间, "\n", "");
							String 回复内容 = zf.qc(reps, " <div class=post_conent>", "<div class=post_footer>");

							int[] key=new int[]{R.id.个人链接,R.id.头像,R.id.用户名,R.id.时间,R.id.内容};
							String[] val=new String[]{回复者链接,头像,回复者,回复时间,回复内容};
							spq.j(key,val);
							
							gj.jmxc(new Runnable() {
									@Override
									public void run(){
										spq.sx();//刷新数据
										refreshLayout.finishLoadmore();
									}});
						}

					}else{
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									ts.jts("没有更多了");
									refreshLayout.finishLoadmore();
								}});}
				}});}

	private void onBackClick(View v) {
		gj.gb();
	}
	
	private void onSheetClick(View v) {

		// A new bottom sheet, inflated from the Huifutc layout, is created on every click of the
		// floating button.
		final BottomSheetDialog sheet=new BottomSheetDialog(lei);
		View dialogView=sheet.getLayoutInflater().inflate(R.layout.Huifutc, null);
		sheet.setContentView(dialogView);
		sheet.show();
		
		// The design_bottom_sheet container is looked up through the sheet's window after show()
		// and given a transparent background.
		sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		

        st.xxbj(dialogView,R.id.关闭弹窗).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View view)
				{
					sheet.dismiss();
				}
			});
		
		st.bjk(dialogView,R.id.内容).zf();
		
		st.an(dialogView,R.id.发表).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					ts.jts("暂不支持，后期维护更新");
				}});
	}


	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Called with this activity and a null view after setContentView. It sends xxbj2 clicks to
	 * onBackClick and fddzan1 clicks to onSheetClick, through the two listener fields below.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity_s, View wid_s)
	{
		LinearLayout xxbj2;
		xxbj2 = (LinearLayout) findViewById(activity_s, wid_s, R.id.xxbj2);
		xxbj2.setOnClickListener(onBackClickListener);
		FloatingActionButton fddzan1;
		fddzan1 = (FloatingActionButton) findViewById(activity_s, wid_s, R.id.fddzan1);
		fddzan1.setOnClickListener(onSheetClickListener);
		__layoutIsLoaded(activity_s, wid_s);
	}

	private View.OnClickListener onBackClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackClick(v);
		}
	};

	private View.OnClickListener onSheetClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSheetClick(v);
		}
	};



	public final Huifulb lei=this;
	public final Huifulb 类=this;
}
