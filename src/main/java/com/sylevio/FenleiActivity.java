/*
 * Shows a category screen with two grids: a three-column one filled once from a constant string of
 * titles, and a four-column one filled from a remote page on every pull-to-refresh. onCreate goes
 * through _$_viewAutomaticSettingEvent to __layoutIsLoaded, which wires both lists and starts a
 * refresh. 刷新 does the network work on a background Thread and hands view updates to gj.jmxc. It
 * uses lb and spq, which setup assigns, so setup must run first.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class FenleiActivity extends iActivity
{

	public toast tw = new toast(this._APPINFO);
	public final FenleiActivity lei = this;
	public final FenleiActivity 类 = this;
	public v7lb lb;
	public v7lb.UserAdapter spq;
	public SmartRefreshLayout refreshLayout;



	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.FenleiActivity);
		// This runs the layout hook right after setContentView, and the private overload passes
		// null for the view, so __layoutIsLoaded receives this activity and a null view.
		this._$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(final Activity activity, final View view){
		try{
			lb = st.v7lb(view, R.id.v7lb1);
			spq = lb.v7lbspq(banitem.class, R.layout.banitem);

			st.qtgd(view, R.id.qtgd1).st.setNestedScrollingEnabled(false);
			v7lb listView2 = st.v7lb(view, R.id.v7lb2);
			v7lb.UserAdapter itemAdapter1 = listView2.v7lbspq(fzitem.class, R.layout.fzitem);

			listView2.st.setNestedScrollingEnabled(false);

			String[] fenlei = zf.fg("画板+翻译+应用管理", "+");
			for(String item : fenlei){
				itemAdapter1.j(new int[]{R.id.标题 }, new String[]{"" + item});
				itemAdapter1.sx();
			}

			GridLayoutManager layoutManager1 = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
			listView2.st.setLayoutManager(layoutManager1);

			refreshLayout = (SmartRefreshLayout) findViewById(activity, view, R.id.v1);
			refreshLayout.autoRefresh();
			refreshLayout.setOnRefreshListener(new OnRefreshListener() {
					@Override
					public void onRefresh(RefreshLayout refreshlayout) {		
						刷新(refreshLayout, view, activity);
					}
				});
		}catch(Throwable e){}
	}
	/**
	 * The refresh listener calls this. spq.sc runs on the calling thread, and everything after it
	 * runs inside the Thread handed to gj.xc.
	 */
	public void 刷新(final SmartRefreshLayout refresh, final View view, final Activity activity){
		spq.sc();
		lb.st.setNestedScrollingEnabled(false);
			gj.xc(new Thread() {
					@Override
					public void run(){
						String probe = wl.hq("http://www.baidu.com", null, "utf8", null, true);//网络检测
						// When this check holds, no category page is fetched and the only action
						// is ending the refresh indicator.
						if(zf.dy(probe,null)){
							//加载失败时
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										refresh.finishRefresh();	
									}
								});

						}else{
							String url=wj.dqwb("@url.txt");
							String html = wl.hq(url+"/?f.html", null,"utf-8",null,true);//分类网址
							String html0 = zf.th(html, "\"","");
							String html1 = zf.qc(html0, "<div class=forum_nav><span>分类</span></div>", "<footer class=m-tabbar tabbar-fixed>");
							String html2 = zf.qc(html1,"<a href=",null);
							String[] html3 = zf.fg(html2,"<a href=");

							for(String item:html3){

								String item_url = zf.qc(item, null," ");
								String item_tupian = zf.qc(item,"<img src=", " ");
								String item_biaoti = zf.qc(item,"<h1 style=color:>","</h1>");

								String item_shuliang = zf.qc(item,"<span>帖子:","</span>");

								// Keys and values pair by position (链接 with the link, 图片 with the
								// image, 标题 with the title, 数量 with the count), so both arrays
								// must keep the same order.
								int[] keys = { R.id.链接, R.id.图片,R.id.标题,R.id.数量};
								String[] values = {item_url,item_tupian,item_biaoti,item_shuliang};
								spq.j(keys, values);

								// A Runnable is posted for every item, so the layout manager is
								// rebuilt and finishRefresh is called once per item, not once per
								// refresh.
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											spq.sx();//更新总是在主线程中执行
											// Four columns, vertical orientation; the fixed
											// category grid above uses three.
											GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);//多布局
											lb.st.setLayoutManager(layoutManager);
											refresh.finishRefresh();
										}
									});
							}
						}
					}
				});
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _layout) {
		this.__layoutIsLoaded(_activity, _layout);
	}

	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}
}
