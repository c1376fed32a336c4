/*
 * Runs a keyword search against a site whose base address is read from @url.txt and shows one list
 * row per hit. There are three entry points: the search button listener, 刷新 on pull-down and 下一页
 * on pull-up. Each reads the keyword from bt, builds a pageid URL, calls poster.posttj inside a
 * Thread handed to gj.xc, and parses the returned HTML into spq rows. They share the fields ye,
 * spq, tw and refreshLayout, which onCreate must assign before any of them can run.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;

/**
 * Search screen: the search button, pull-to-refresh and load-more all send the same request and
 * differ only in how they set ye, whether they empty the list first and how they close the refresh layout.
 */
public class SouActivity extends iActivity
{
	
	/**
	 * lei and 类 both hold this, so anonymous listeners can name the activity without writing
	 * SouActivity.this.
	 */
	public final SouActivity lei = this;
	
	public final SouActivity 类 = this;	
	
	//变量\控件集======在activity下方
	public static bjk bt;
	/**
	 * Found by R.id.tx2, the same ImageView that receives clearClickListener; inputWatcher
	 * switches it between GONE and VISIBLE.
	 */
	public tx tx;
	/**
	 * Rows are added with spq.j. 刷新 and the search button call spq.sc before a request and 下一页
	 * does not, so its rows follow the ones already shown.
	 */
	public v7lb.UserAdapter spq;
	public SmartRefreshLayout refreshLayout;
	/**
	 * Built in a field initializer from _APPINFO, so it exists before onCreate; the worker threads
	 * only use it inside Runnables passed to gj.jmxc.
	 */
	public toast tw = new toast(_APPINFO);
	/**
	 * Page number sent as pageid. 刷新 and the search button set it to 1, 下一页 adds 1.
	 */
	public int ye = 1;
	
	public String ls = "%Android/data/com.sylevio/files/history/history.txt";
	//变量\控件集======在activity上方	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must come before _$_viewAutomaticSettingEvent and the st lookups below, which find their
		// views in this layout by id.
		setContentView(R.layout.SouActivity);
		
		/*应用自动设置变量,控件*/
		_$_viewAutomaticSettingEvent();
		
		
		/*控件事件补充在这里...*/
		gjlbj titleBar = st.gjlbj(R.id.gjlbj1);
		fh helper = new fh(_APPINFO);
		helper.gb(lei);  
		
		gjlbj.gjl titleBarGroup = titleBar.gjl();
		
		titleBarGroup.zanxs(true);
		
		titleBarGroup.zanxjt(true);
	
		titleBarGroup.zanky(true);
		
		titleBarGroup.zanjtsj(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{ gj.gb();}
			}
		);
		
		
		// bt is static, so every instance sees the value from the most recent onCreate; it is
		// found by R.id.bjk1, the same id that is cast to EditText in
		// _$_viewAutomaticSettingEvent.
		bt = st.bjk(R.id.bjk1);
		
		tx = st.tx(R.id.tx2);
		
		// The ids 链接, 标题, 时间 and 浏览 later passed to spq.j must exist in R.layout.souitem.
		spq = st.v7lb(R.id.v7lb1)
			.v7lbspq(souitem.class,R.layout.souitem);
		
		refreshLayout = lei.findViewById(R.id.v1);
		// Pull-down runs 刷新 and pull-up runs 下一页; each closes its own gesture with finishRefresh
		// or finishLoadmore respectively.
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){

				@Override
				public void onRefresh(RefreshLayout refreshLayout)
				{
					刷新 ();}
			}); 
		
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){

				@Override
				public void onLoadmore(RefreshLayout refreshLayout)
				{
					下一页 (); }
			}); 
		
	}
	
	
	/**
	 * keyword and poster are locals captured by the anonymous Thread, so they are read here on the
	 * calling thread. ye is a field read inside run, so it must be set before the thread is passed
	 * to gj.xc.
	 */
	public void 刷新 ()  {
		String keyword = bt.zf();
		post poster = new post(_APPINFO);
		ye = 1;
		spq.sc();
		gj.xc(new Thread () {
				@Override
				public void run ()
				{
					String ourl = wj.dqwb("@url.txt");
					// Example: with keyword abc and ye 1, the text appended to the base from
					// @url.txt is /?s=search&key=abc&type=1&pageid=1; the keyword is concatenated
					// as typed.
					String response = poster.posttj(ourl
													+ "/?s=search&key=" + keyword
													+ "&type=1&pageid=" + ye,
													null);
					// Rows are parsed only when zf.cz finds the marker 新窗口打开 in the response;
					// otherwise the else branch shows 未搜到内容 and closes the refresh.
					if (zf.cz(response, "新窗口打开")) {
						//从搜索页中逐条取出结果
						String section = zf.qc(response, "<section class=search-page>", "</section>");
						String newSection = zf.qc(section, "target=_blank>", null);
						// Each piece split on <h4> gives one row, and its four values are taken
						// from that piece with zf.qc and the markers shown.
						String[] newSections = zf.fg(newSection, "<h4>");
						for (String ListViewText:newSections) {
							final String soname = zf.qc(ListViewText, null, "</a>");
							final String soname2 = zf.th(soname, "</font>", "");
							// soname3, the title after both font tags have gone through zf.th with
							// an empty string, is the value shown under 标题.
							final String soname3 = zf.th(soname2, "<font color=red>", "");
							final String link = zf.qc(ListViewText, "<a title=新窗口打开 href=", " ");

							final String time = zf.qc(ListViewText, "<span title=", "前");
							final String changan = zf.qc(ListViewText, "</span>", "</p>");
							final String sou = zf.qc(ListViewText, "- 浏览", "</a>");

							// listViewID and listViewTEXT are paired by index: link to 链接, soname3
							// to 标题, time to 时间 and sou to 浏览. Reordering one array without the
							// other swaps the columns.
							int [] listViewID = {R.id.链接, R.id.标题, R.id.时间, R.id.浏览};
							String [] listViewTEXT = {link, soname3, time, sou};
							spq.j(listViewID, listViewTEXT);
							// spq.sx and finishRefresh are posted from the worker thread through
							// gj.jmxc, once for each parsed row.
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										spq.sx();
										refreshLayout.finishRefresh();
									}});
						}
					}
					
					else {
						gj.jmxc(new Runnable() {
								@Override
								public void run ()
								{
									tw.jts("未搜到内容");
									refreshLayout.finishRefresh();
								}
							});
						
					}
					
				}
			});
	}
	
	/**
	 * Keeps the current rows and adds 1 to ye before the thread starts, so after page 1 the
	 * request carries pageid=2. The parsing below matches 刷新 step for step.
	 */
	public void 下一页 ()
	{
		String keyword = bt.zf();
		post poster = new post(_APPINFO);
		ye += 1;
		gj.xc(new Thread () {
				@Override
				public void run ()
				{
					String ourl = wj.dqwb("@url.txt");
					String response = poster.posttj(ourl
													+ "/?s=search&key=" + keyword
													+ "&type=1&pageid=" + ye,
													null);
					if (zf.cz(response, "新窗口打开")) {
						//从搜索页中逐条取出结果
						String section = zf.qc(response, "<section class=search-page>", "</section>");
						String newSection = zf.qc(section, "target=_blank>", null);
						String[] newSections = zf.fg(newSection, "<h4>");
						for (String ListViewText:newSections) {
							final String soname = zf.qc(ListViewText, null, "</a>");
							final String soname2 = zf.th(soname, "</font>", "");
							final String soname3 = zf.th(soname2, "<font color=red>", "");
							final String link = zf.qc(ListViewText, "<a title=新窗口打开 href=", " ");

							final String time = zf.qc(ListViewText, "<span title=", "前");
							final String changan = zf.qc(ListViewText, "</span>", "</p>");
							final String sou = zf.qc(ListViewText, "- 浏览", "</a>");

							int [] listViewID = {R.id.链接, R.id.标题, R.id.时间, R.id.浏览};
							String [] listViewTEXT = {link, soname3, time, sou};
							spq.j(listViewID, listViewTEXT);
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										spq.sx();
										// Calls finishLoadmore rather than finishRefresh because
										// this run was started by the load-more gesture.
										refreshLayout.finishLoadmore();
									}});
						}
					}
					
					else {
						gj.jmxc(new Runnable() {
								@Override
								public void run ()
								{
									// The same missing-marker case as in 刷新, reported here as
									// 没有更多了; it still closes the load-more.
									tw.jts("没有更多了");
									refreshLayout.finishLoadmore();
								}
							});
						
					}
					
				}
			});
		

	}

	/**
	 * Starts a new search: page 1, the list emptied.
	 */
	private View.OnClickListener searchClickListener = new  View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			String keyword = bt.zf();
			post poster = new post(_APPINFO);
			// ye is reset and the rows cleared before the thread starts, in the same order as 刷新.
			ye = 1;
			spq.sc();
			gj.xc(new Thread () {
					@Override
					public void run ()
					{
						
						String ourl = wj.dqwb("@url.txt");
						String response = poster.posttj(ourl
														+ "/?s=search&key=" + keyword
														+ "&type=1&pageid=" + ye,
														null);
						if (zf.cz(response, "新窗口打开")) {
							//从搜索页中逐条取出结果
							String section = zf.qc(response, "<section class=search-page>", "</section>");
							String newSection = zf.qc(section, "target=_blank>", null);
							String[] newSections = zf.fg(newSection, "<h4>");
							for (String ListViewText:newSections) {
								final String soname = zf.qc(ListViewText, null, "</a>");
								final String soname2 = zf.th(soname, "</font>", "");
								final String soname3 = zf.th(soname2, "<font color=red>", "");
								final String link = zf.qc(ListViewText, "<a title=新窗口打开 href=", " ");

								final String time = zf.qc(ListViewText, "<span title=", "前");
								final String changan = zf.qc(ListViewText, "</span>", "</p>");
								final String sou = zf.qc(ListViewText, "- 浏览", "</a>");

								int [] listViewID = {R.id.链接, R.id.标题, R.id.时间, R.id.浏览};
								String [] listViewTEXT = {link, soname3, time, sou};
								spq.j(listViewID, listViewTEXT);
								// Only spq.sx is posted, because the button opens no refresh or
								// load-more gesture and refreshLayout has nothing to finish.
								gj.jmxc(new Runnable(){
										@Override
										public void run()
										{
											spq.sx();
										}});
							}
						}

						else {
							gj.jmxc(new Runnable() {
									@Override
									public void run ()
									{
										tw.jts("未搜到内容");
									}
								});

						}

					}
				});
		}
	};
	
	/**
	 * Attached to tx2; it passes an empty string to bt.zf.
	 */
	private View.OnClickListener clearClickListener = new  View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			bt.zf("");
		}
	};
	
	private TextWatcher inputWatcher = new  TextWatcher(){

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{}  

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			//输入为空时隐藏清除按钮
			String inputText = bt.zf();
			// Runs on every edit and reads the text back through bt rather than from s.
			if (zf.dy(inputText, "")) {
				tx.kjd(View.GONE);
			}  else {
				tx.kjd(View.VISIBLE);
			}
		}

		@Override
		public void afterTextChanged(Editable s)
		{}

	};
	
	

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}

	/**
	 * Each listener field is initialized when the activity is constructed, so none is null here.
	 * The casts throw ClassCastException if bjk1, tx2 or xxbj5 is not an EditText, ImageView or
	 * LinearLayout.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View parent) {
		((EditText)findViewById(self,parent,R.id.bjk1)).addTextChangedListener(inputWatcher);
		((ImageView)findViewById(self,parent,R.id.tx2)).setOnClickListener(clearClickListener);
		((LinearLayout)findViewById(self,parent,R.id.xxbj5)).setOnClickListener(searchClickListener);
		
		 __layoutIsLoaded(self,parent);
	}

	
	
}
