/*
 * Shows one board's posts as a two-column list that can be pulled to refresh and pushed to load
 * more, plus a floating button that opens the posting screen. The board id and title arrive as
 * "id" and "bt" values read in onCreate. 刷新 and 下一页 share the page counter ye and the id field.
 * Each builds a page URL, fetches and parses it inside a Thread passed to gj.xc, adds one row per
 * post to spq, and passes the UI steps to gj.jmxc as Runnables. 刷新 ends with finishRefresh and 下一页
 * ends with finishLoadmore.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class BankActivity extends iActivity {

	/**
	 * This screen's own list adapter, set in onCreate.
	 */
	public v7lb.UserAdapter spq;


//---------------------------------------------------动作区域--------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  //加载曾经保存的东西
		setContentView(R.layout.BankActivity);  //加载布局文件

		_$_viewAutomaticSettingEvent();  //绑定控件事件

        new fh(_APPINFO).gb(lei);

        String title = sj.hqtz("bt");
        st.wb(R.id.标题).zf(title);

        // Integer.parseInt throws NumberFormatException if the "id" value is not a whole number,
        // and onCreate then fails.
        id = Integer.parseInt(sj.hqtz("id"));

        final v7lb lb = st.v7lb(R.id.v7lb1);
        // Each row is built from R.layout.item, and both loaders fill the rows through spq.
        spq = lb.v7lbspq(item.class, R.layout.item);
        refreshLayout = lei.findViewById(R.id.v1);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout p1) {
					刷新(lb,refreshLayout);
				}
			});
        //设置 加载监听。
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshlayout) {
					下一页(refreshLayout);
				}
			});

	}
	public int ye = 1;
	public void 刷新(final v7lb list,final SmartRefreshLayout refresher)
	{
		spq.sc();
		// The counter goes back to 1 so that the next 下一页 asks for page 2.
		ye = 1;
		gj.xc(new Thread(){
				public void run()
				{

					String uri = wj.dqwb("@url.txt");
					// The URL combines the base address, the board id and the page. For example,
					// with id 5 and ye 1 the path ends in "/?f/5/new/1.html".
					String html = wl.hq(uri+ "/?f/"+id+"/new/"+ye+".html",null, "utf-8",null, true); 
					String pageText = zf.th(html,"\"","");
					// Every marker below is matched in pageText and written without double quotes. If
					// this marker is missing, a message is shown and finishRefresh still runs, so
					// the layout leaves its refreshing state.
					if (zf.cz(pageText,"<div class=nd_list_1>"))
					{
						String listHtml = zf.qc(pageText,"<!-- 列表 -->","<!--ajax end-->");
						// Splitting the text that follows the first "; src=" gives one piece per
						// post. Each piece starts with that post's avatar address, which 117 reads
						// up to the first space.
						String itemsHtml = zf.qc(listHtml,"; src=",null);
						for (String postHtml : zf.fg(itemsHtml,"; src="))
						{
							String touxiang = zf.qc(postHtml,null," ");
							String userLink = zf.qc(postHtml,"<a href="," data-pjax> ");
							String content = zf.qc(postHtml,"<div class=thread_content","<div class=list_footer>");
							String link = zf.qc(content,"<a href="," data-pjax>");
							// The start string includes a fixed run of spaces, so the title is
							// found only while the page keeps that exact indentation.
							String title = zf.qc(content,"                            <span>","</span>");
							String img = zf.qc(content," data-original="," ");
							// The word "浏览" is added after the extracted count even when nothing
							// was extracted.
							String viewCount = zf.qc(postHtml," <i class=iconfont icon-yduizuji></i>","人踩过</span>")+"浏览";


							// ids and bind are parallel: each value goes to the view id at the
							// same index, so keep both in the same order and length.
							final int[] ids = {R.id.头像, R.id.用户链接, R.id.链接, R.id.标题, R.id.图片, R.id.回复};
							final String[] bind = {touxiang, userLink, link, title,img,viewCount};

							spq.j(ids, bind);
							// This Runnable is posted once for each post. The two-span vertical
							// StaggeredGridLayoutManager set in it is what gives the list its two
							// columns.
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										spq.sx();
										final StaggeredGridLayoutManager layoutManager = new  StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL) ;
										list.st.setLayoutManager(layoutManager);
										refresher.finishRefresh();
									}
								});
						}
					}
					else
					{
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									tw.
										ts("该板块还没有帖子哦");
									refresher.finishRefresh();
								}
							});

					}
				}

			});
	}

	public void 下一页(final SmartRefreshLayout refresher)
	{
		// ye is raised before the Thread starts, so the fetch reads the new page number. The value
		// stays raised when that page has no list, so each later load asks for the page after it.
		ye++;

		gj.xc(new Thread(){
				public void run()
				{

					String uri = wj.dqwb("@url.txt");
					String html = wl.hq(uri+ "/?f/"+id+"/new/"+ye+".html",null, "utf-8",null, true); 
					String pageText = zf.th(html,"\"","");
					// When the list marker is missing, the user is told there is no more, and
					// finishLoadmore still runs so the footer stops loading.
					if (zf.cz(pageText,"<div class=nd_list_1>"))
					{
						String listHtml = zf.qc(pageText,"<!-- 列表 -->","<!--ajax end-->");
						String itemsHtml = zf.qc(listHtml,"; src=",null);
						for (String postHtml : zf.fg(itemsHtml,"; src="))
						{
							String touxiang = zf.qc(postHtml,null," ");
							String userLink = zf.qc(postHtml,"<a href="," data-pjax> ");
							String content = zf.qc(postHtml,"<div class=thread_content","<div class=list_footer>");
							String link = zf.qc(content,"<a href="," data-pjax>");
							String title = zf.qc(content,"                            <span>","</span>");
							String img = zf.qc(content," data-original="," ");
							String viewCount = zf.qc(postHtml," <i class=iconfont icon-yduizuji></i>","人踩过</span>")+"浏览";


							final int[] ids = {R.id.头像, R.id.用户链接, R.id.链接, R.id.标题, R.id.图片, R.id.回复};
							final String[] bind = {touxiang, userLink, link, title,img,viewCount};

							spq.j(ids, bind);
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										spq.sx();
										refresher.finishLoadmore();
									}
								});
						}
					}
					else
					{
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									tw.jts("没有更多了");
									refresher.finishLoadmore();
								}
							});

					}
				}

			});
	}
//=============================按钮点击===================================
	private void onLayoutClick(View v)
	{
	gj.gb(); 

	}



//悬浮按钮触摸监听
	private android.view.View.OnTouchListener fabTouchListener = new android.view.View.OnTouchListener(){
		@Override 
		public boolean onTouch(View p1, MotionEvent p2) {
			return onFabTouch(p1, p2);
		}
	};

	/**
	 * Returning false leaves the touch unconsumed, so the button still gets its click and
	 * onFabClick runs.
	 */
	private boolean onFabTouch(View v, MotionEvent e)
	{
	return false;

	}


//悬浮按钮点击监听
	private android.view.View.OnClickListener fabClickListener = new android.view.View.OnClickListener(){
		@Override 
		public void onClick(View v) {
			onFabClick(v);
		}
	};

	private void onFabClick(View v)
	{
		// gj.tz is called with FatieActivity only when userLink.txt exists. This directory matches
		// App.dl.
		if (wj.cz("%Android/data/com.sylevio/files/user/user.txt"))
		{
			// nacongs and conk are parallel key and value arrays. "lj" receives the post page
			// address and "bt" receives the title "发帖", the same key this screen reads its own
			// title from.
			String[] nacongs = {"lj","bt"};
			String uri = wj.dqwb("@url.txt");
			String[] conk = {uri+"/?post.html","发帖"};
			gj.tz(FatieActivity.class, nacongs,conk);
		}
		else
		{
			tw.cts("你还未登录呢");
		}
	}

//布局点击监听
	private android.view.View.OnClickListener layoutClickListener = new android.view.View.OnClickListener(){
		@Override
		public void onClick(View p1) {

			onLayoutClick(p1);

		}	




	};

	private void _$_viewAutomaticSettingEvent() {
		// lei is this activity, and the null view makes the overload look up the controls in the
		// activity's own layout.
		_$_viewAutomaticSettingEvent(lei, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View y) {

		// This cast needs the view with id fddzan1 in BankActivity's layout to be a
		// FloatingActionButton, or a ClassCastException is thrown.
		final FloatingActionButton fddzan1 = (FloatingActionButton) findViewById(activity, y, R.id.fddzan1);

		//关联点击监听
		fddzan1.setOnClickListener(fabClickListener);

		//关联触摸监听
		fddzan1.setOnTouchListener(fabTouchListener);


		final LinearLayout xxbj2 = (LinearLayout) findViewById(activity, y, R.id.xxbj2);
		xxbj2.setOnClickListener(layoutClickListener);

		// This runs only after both listeners are attached.
		__layoutIsLoaded(activity, y);
	}

	/**
	 * lei and 类 both refer to this activity. lei is the one passed for view lookups and to fh.
	 */
	public final BankActivity lei = this;

	public final BankActivity 类 = this;
	public SmartRefreshLayout refreshLayout;
    public int id;
	/**
	 * tw is created along with the activity and is used for every message this screen shows.
	 */
	public toast tw = new toast(_APPINFO);
}
