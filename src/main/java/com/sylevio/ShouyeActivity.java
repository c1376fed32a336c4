/*
 * Home screen that fills a banner and a paged two-column list of posts from a site whose base
 * address is read from @url.txt, and starts a barcode scan from a header button. onCreate sets the
 * layout and calls _$_viewAutomaticSettingEvent, which attaches click listeners and then calls
 * __layoutIsLoaded. That method creates the list adapter spq, fetches banner data in a Thread
 * passed to gj.xc, and starts an automatic refresh. Pull-to-refresh runs 刷新, which calls spq.sc()
 * and resets ye to 1, and load-more runs 下一页, which moves ye forward. Both build list rows from
 * page markup and pass every Runnable that touches views to gj.jmxc.
 */
package com.sylevio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.zxing.integration.android.IntentIntegrator;
import com.lzj.gallery.library.views.BannerViewPager;
import com.noober.menu.FloatMenu;
import com.qt.box.tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fvs.scan.CustomCaptureActivity;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;

import java.util.ArrayList;

public class ShouyeActivity extends iActivity {
	

	/**
	 * Both fields hold this same activity, so inner classes can reach it under either name.
	 */
	public final ShouyeActivity lei = this;
	public final ShouyeActivity 类 = this;

	public xxbj 加载布局;
	public FloatMenu floatMenu;
	
	/**
	 * urlList holds banner image addresses and tpurl the matching links. Both are appended in the
	 * same loop pass, so index i of each belongs to one banner slide.
	 */
	public ArrayList<String> urlList = new ArrayList<String>();
	public ArrayList<String> tpurl = new ArrayList<String>();
	public BannerViewPager banner;
	public toast ts = new toast(_APPINFO);
	public String tpur;
	public String[] fgtp;
	/**
	 * Set in __layoutIsLoaded so the banner click listener can start WebViewActivity from it.
	 */
	public Activity ayy;
	public tool uu = new tool();
	public v7lb lb;
	/**
	 * Created in __layoutIsLoaded, and 刷新 and 下一页 use it, so they may only run after that method.
	 */
	public v7lb.UserAdapter spq;
	public SmartRefreshLayout refreshLayout;
	/**
	 * Page number of the list. 刷新 sets it to 1 and 下一页 raises it before the request, so the first
	 * load-more after a refresh asks for /?new/2.html.
	 */
	public int ye = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate( savedInstanceState);
		setContentView(R.layout.ShouyeActivity);	
        _$_viewAutomaticSettingEvent();		
	}
	/**
	 * Reloads page 1. spq.sc() and ye = 1 run on the calling thread before the Thread is handed to
	 * gj.xc; the fetch and parsing run inside that Thread.
	 */
	public void 刷新(final v7lb PG,final SmartRefreshLayout SR, final View rootView){
	    spq.sc();
	    ye = 1;

		gj.xc(new Thread() {
			public void run() {
			    //检测网络
			    String strRetnStringlianjie = wl.hq("http://www.baidu.com", null, "utf8",null, true);
			    // When zf.dy matches the probe result against null, no rows are read: the loading
			    // view is hidden, xxbj10 is shown and the refresh spinner is stopped.
			    if(zf.dy(strRetnStringlianjie,null)) {
			        gj.jmxc(new Runnable() {
						public void run() {
							加载布局.kjd(View.GONE);
														st.xxbj(rootView, R.id.xxbj10).kjd(View.VISIBLE);
							SR.finishRefresh();
						}
					});
			    }
			    else{
				String baseUrl = wj.dqwb("@url.txt");
				//读取保存的网址
				String strRetnString = wl.hq(baseUrl + "/?new/"+ye+".html", null, "utf-8",null, true);
				//从网址返回网页源码
				strRetnString = zf.th(strRetnString, "\"","");//过滤
				// The markers below contain no double quotes, which fits the zf.th call above
				// being given the quote character and an empty string.
				String listHtml = zf.qc(strRetnString,"<div id=index-list>","<!--ajax end-->");
				String items = zf.qc(listHtml, "; src=", null);
                String Image,userLink,content,link,city,title,img1,comment;
				// Each piece of the split is one post. content is read from r first because link,
				// img1, city and title are taken from content rather than from r.
				for(String r :zf.fg(items,"; src=")) {
                    	Image = zf.qc(r,null," ");
                    	userLink = zf.qc(r,"<a href="," data-pjax> ");
                    	content=zf.qc(r,"<div class=thread_content","<div class=list_footer>");
                    	link=zf.qc(content,"<a href="," data-pjax>");
                        img1=zf.qc(content, " data-original=", " ");
                        city=zf.qc(content,"<span>#","#</span>");
                        title=zf.qc(content,"                            <span>","</span>");
                        comment=zf.qc(r," <i class=iconfont icon-yduizuji></i>","人踩过</span>");

					// id and text are parallel arrays of seven entries each. Image goes to 头像,
					// userLink to 用户链接 and so on, so reorder both together.
					int[] id = { R.id.头像, R.id.用户链接, R.id.链接, R.id.标题, R.id.图片,R.id.回复,R.id.wb1 };
                    // comment gets 浏览 appended, so a value of 12 shows as 12浏览.
                    String[] text = { Image, userLink, link, title,img1,comment+"浏览",city};
                    spq.j(id, text);
                    // One Runnable is posted per row. If the split yields no rows, nothing is
                    // posted, so this path neither hides 加载布局 nor calls finishRefresh.
                    gj.jmxc(new Runnable() {
						public void run() {
						spq.sx();

						// xxbj10 is the view shown on the failed-probe path; it is hidden again
						// once rows arrive.
						st.xxbj(rootView, R.id.xxbj10).kjd(View.GONE);
						StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
					 	PG.st.setLayoutManager(gridLayoutManager);
						SR.finishRefresh();
						加载布局.kjd(View.GONE);
						}
					});
				}
				

				}
				
			}
		});
	
	}
	/**
	 * Loads the next page. ye is raised on the calling thread before the Thread starts, so the URL
	 * built inside uses the new page number.
	 */
	public void 下一页(final SmartRefreshLayout SR ){
		ye=ye+1;

			gj.xc(new Thread() {
			public void run() {
			    //检测网络
			    String strRetnStringlianjie = wl.hq("http://www.baidu.com", null, "utf8",null, true);
			    if(zf.dy(strRetnStringlianjie,null)) {
			        gj.jmxc(new Runnable() {
						public void run() {
							ye=ye-1; // not loaded: the same page is asked for next time
							SR.finishLoadmore();
						}
					});
			    }
			    else{
				String baseUrl = wj.dqwb("@url.txt");
				//读取保存的网址
				String strRetnString = wl.hq(baseUrl + "/?new/"+ye+".html", null, "utf-8",null, true);
				//从网址返回网页源码
				strRetnString = zf.th(strRetnString, "\"","");//过滤
				// A page without nd_list_1 ends paging: the toast 没有更多了 is shown and ye keeps its
				// raised value.
				if ( zf.cz( strRetnString, "<div class=nd_list_1>")){
				String listHtml = zf.qc(strRetnString,"<div id=index-list>","<!--ajax end-->");
				String items = zf.qc(listHtml, "; src=", null);
                String Image,userLink,content,link,city,title,img1,comment;
				for(String r :zf.fg(items,"; src=")) {
                    	Image = zf.qc(r,null," ");
                    	userLink = zf.qc(r,"<a href="," data-pjax> ");
                    	content=zf.qc(r,"<div class=thread_content","<div class=list_footer>");
                    	link=zf.qc(content,"<a href="," data-pjax>");
                        img1=zf.qc(content, " data-original=", " ");
                        city=zf.qc(content,"<span>#","#</span>");
                        title=zf.qc(content,"                            <span>","</span>");
                        comment=zf.qc(r," <i class=iconfont icon-yduizuji></i>","人踩过</span>");

					int[] id = { R.id.头像, R.id.用户链接, R.id.链接, R.id.标题, R.id.图片,R.id.回复,R.id.wb1 };
                    String[] text = { Image, userLink, link, title,img1,comment+"浏览",city};
                    // Unlike 刷新, no spq.sc() call precedes this, and the layout manager is not
                    // replaced.
                    spq.j(id, text);
                    gj.jmxc(new Runnable() {
						public void run() {
						spq.sx();
						SR.finishLoadmore();
						}
					});
				}
				}else{
					gj.jmxc(new Runnable() {
					public void run() {
						
						ts.jts("没有更多了");
						SR.finishLoadmore();
						}
					});
				}
				}
			}
		});
	}

	/**
	 * Called at the end of _$_viewAutomaticSettingEvent. It wires the scan button, the banner and
	 * the list adapter, starts the banner fetch, then calls autoRefresh and sets both refresh
	 * listeners.
	 */
	@Override
	public void __layoutIsLoaded(final Activity _currentActivity, final View rootView){
	    加载布局 = st.xxbj(rootView, R.id.加载布局);
        st.xxbj(rootView, R.id.xxbj3).sj.dj( new View.OnClickListener(){
			public void onClick(View _v) {
		xt.qxgl qx;
		qx = xt.qxgl();
		// Without camera permission, a click only calls qx.qqqx for it and starts no scan. A later
		// click with the permission granted opens CustomCaptureActivity through IntentIntegrator.
		if (ActivityCompat.checkSelfPermission(_currentActivity,  android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) { qx.qqqx(android.Manifest.permission.CAMERA);
		} else { 
		IntentIntegrator integrator = new IntentIntegrator(_currentActivity); integrator.setCaptureActivity(CustomCaptureActivity.class);
		integrator.initiateScan(); } 
			}
        }); 
        banner=rootView.findViewById(R.id.v1);
        lb = st.v7lb(rootView, R.id.v7lb1);
        // spq must exist before autoRefresh below, because 刷新 calls spq.sc() first.
        spq = lb.v7lbspq(item1.class, R.layout.item1);
        ayy=_currentActivity;
		gj.xc(new Thread() {
			public void run() {
            	String baseUrl = wj.dqwb("@url.txt");
				//读取保存的网址
				String strRetnStringlianjie = wl.hq(baseUrl + "/?t/75.html" , null, "utf8",null, true);
			    if(zf.dy(strRetnStringlianjie,null)) {
			        gj.jmxc(new Runnable() {
						public void run() {}
					});
			    }
			    else{
				String strRetnString = wl.hq(baseUrl+"/?f.html", null, "utf-8",null, true);
				strRetnString = zf.th(strRetnString, "\"","");//过滤
                String bannerHtml=zf.qc(strRetnString,"<!-- 参数在这里 -->","  <!-- 分页标识 -->");
				// Each piece after an <a href= marker is one slide. 格式 is read with the end marker
				// >, and img with the start marker <img src= and a space as the end marker.
				for(String rs :zf.fg(zf.qc(bannerHtml,"<a href=",null),"<a href=")) {
                    String 格式=zf.qc(rs,null,">");
                     String img=zf.qc(rs, "<img src=", " ");
                     // Both lists grow by one entry per slide, and the click listener's position
                     // index relies on this.
                     urlList.add(img);
                    tpurl.add(格式);
                    tpur=zf.th(tpurl,"[","");
                    tpur=zf.th(tpur,"]","");
                    fgtp = zf.fg(tpur, ",");
				}
        	// The banner is configured once, after the loop. finishConfig follows the appearance
        	// settings and comes before the click listener is added.
        	gj.jmxc(new Runnable() {
				public void run() {
        			//设置一个URL数据的集合，这里是简单的网络图片URL
         			banner.initBanner(urlList, false);
         			//Banner左右页Margin的距离
        			banner.addPageMargin(10, 40);
         			//设置指示器
         			banner.addPoint(7);
         			//设置自动切换
       				banner.addStartTimer(5);
        			//点的位置在图片底部
         			banner.addPointBottom(10);
         			 
        			//设置一个图片圆角角度
         			banner.addRoundCorners(10);
         			 
         			banner.finishConfig();
         			 
         			//设置点击事件
         			banner.addBannerListener(new BannerViewPager.OnClickBannerListener() {
                         @Override
                         public void onBannerClick(int position) {

							// position is used as an index into tpurl, so banner images and links
							// must stay in the same order and have the same count.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tpurl.get(position)));
							// 指定意图要启动的类
							intent.setComponent(new ComponentName("com.sylevio", "com.sylevio.WebViewActivity"));
							// 激活Activity组件
							ayy.startActivity(intent);
                        }
                     });
				}});            		
            }
			}
		});
		 // autoRefresh is called before the refresh listener is set, both in this same method.
		 refreshLayout =  rootView.findViewById(R.id.v2);
		 refreshLayout.autoRefresh();
		 refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			public void onRefresh(RefreshLayout _refreshLayout) {
				刷新(lb, refreshLayout,rootView);
			}
		});
		 refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			public void onLoadmore(RefreshLayout _refreshLayout) {
				下一页(refreshLayout);
			}
		});
	}
	
	
	
	
	/**
	 * Of the three listeners, only this one acts: it passes the name SouActivity to gj.tz. The
	 * xxbj3 and xxbj10 listeners have empty bodies.
	 */
	private  View.OnClickListener xxbj4_onClick = new View.OnClickListener(){
        public void onClick(View _v) {
            gj.tz("SouActivity");
       }  
    };
	private  View.OnClickListener xxbj3_onClick = new View.OnClickListener(){
        public void onClick(View _v) {
       } 
    };
	private  View.OnClickListener xxbj10_onClick = new View.OnClickListener(){
        public void onClick(View _v) {
       } 
    };

	/**
	 * Called from onCreate. It passes this activity and a null root view, so lookups go through
	 * the iActivity findViewById helper with those two arguments.
	 */
	private void _$_viewAutomaticSettingEvent() {
	    _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View rootView) {
       // Listeners are attached before __layoutIsLoaded runs at the end, and that method then sets
       // a click handler on xxbj3 through st.xxbj.
       LinearLayout xxbj4 = (LinearLayout) findViewById(activity, rootView, R.id.xxbj4);
	    xxbj4.setOnClickListener(xxbj4_onClick);
       LinearLayout xxbj3 = (LinearLayout) findViewById(activity, rootView, R.id.xxbj3);
	    xxbj3.setOnClickListener(xxbj3_onClick);
	    RecyclerView v7lb1 = (RecyclerView) findViewById(activity, rootView, R.id.v7lb1);
       LinearLayout xxbj10 = (LinearLayout) findViewById(activity, rootView, R.id.xxbj10);
	    xxbj10.setOnClickListener(xxbj10_onClick);
		__layoutIsLoaded(activity, rootView);
    }

    
}
