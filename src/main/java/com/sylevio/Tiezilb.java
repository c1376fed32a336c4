/*
 * Lists the posts of one forum section in a v7lb list with pull-to-refresh and load-more. The
 * section id is read from sj.hqtz("id") once the layout is ready. 刷新 and 下一页 each build an address
 * from the text of @url.txt, that id and the page counter ye. They pass it to wl.hq inside a
 * Thread handed to gj.xc, narrow the returned text with zf.qc using marker strings, and add one
 * row per post to spq. View updates and finishing the refresh or load-more are wrapped in
 * Runnables passed to gj.jmxc.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.qt.box.tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;

public class Tiezilb extends iActivity {

	// 共享变量列表
	public final Tiezilb lei = this;
	public final Tiezilb 类 = this;
	/**
	 * Assigned in __layoutIsLoaded and passed by both listeners to 刷新 and 下一页, which call
	 * finishRefresh or finishLoadmore on it.
	 */
	public SmartRefreshLayout refreshLayout;
	public v7lb lba;
	public v7lb.UserAdapter spq;
	/**
	 * Forum section id, parsed once in __layoutIsLoaded; Integer.parseInt throws
	 * NumberFormatException when the text is not an int, which stops the rest of the layout setup.
	 */
	public int id;
	/**
	 * Page number used in the address: 刷新 resets it to 1 and 下一页 adds one before starting its
	 * Thread, and the Thread reads the field when it runs.
	 */
	public int ye = 1;
	public tool uu = new tool();
	public toast tw = new toast(_APPINFO);
	/**
	 * Static, so every Tiezilb instance shares it; 刷新's Thread stores the page text here and reads
	 * the header fields from it.
	 */
	public static String th = " ";
	/**
	 * Static forum icon text, set by 刷新's Thread and read in the Runnable that passes it to
	 * tool.glide图片显示.
	 */
	public static String tx;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.Tiezilb);

		// 来自动生成全部组件的一些基础事件的代码，无视即可
		_$_viewAutomaticSettingEvent();
	}

	// 布局渲染完毕事件
	@Override
	public void __layoutIsLoaded(final Activity activity,View view) {
	// 布局渲染完毕事件执行的代码
		id = Integer.parseInt(sj.hqtz("id"));
		lba = st.v7lb(view,R.id.v7lb1);
		// Rows use Tieziitem with the Tieziitem layout; spq is the adapter that 刷新 clears and both
		// loaders fill.
		spq = lba.v7lbspq(Tieziitem.class, R.layout.Tieziitem);
			refreshLayout = (SmartRefreshLayout) findViewById(activity, view, R.id.v1);
		// 刷新帖子
		refreshLayout.autoRefresh();
		// A pull-down refresh runs 刷新, which starts again from page 1.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout re) {
				刷新(refreshLayout);
			}
		});
		// Load-more runs 下一页, which appends the next page to the same adapter.
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout re) {
				下一页(refreshLayout);

			}
		});

	}

	/**
	 * Reloads from page 1: ye is reset and spq cleared before the Thread is started, so rows from
	 * earlier pages are gone before new ones are added. Besides the posts, it also fills 背景图, the
	 * icon in tx, 主题 and 回复.
	 */
	public void 刷新(SmartRefreshLayout re) {
		ye = 1;
		// 清空适配器
		spq.sc();
		gj.xc(new Thread(){
				@Override
				public void run() {
					String baseUrl = wj.dqwb("@url.txt");
					// Example: with id 12 and ye 1 the part after the base text is
					// /?f/12/new/1.html.
					String pageUrl = baseUrl + "/?f/" + id + "/new/" + ye + ".html";
					String pageSource = wl.hq(pageUrl, null, "utf-8", null, true);
					// th is zf.th applied with a double quote and an empty string; the markers
					// below are written without quote characters, such as class=forun_info, and
					// are matched against th.
					th = zf.th(pageSource, "\"", "");

					String 背景图 = zf.qc(th, "<div style=background-image:url(", ");");
					Tiezilb.tx = zf.qc(th, "<img class=forun_icon src=", " ");
					// 主题 and 回复 take two steps each: first the span ending at <p>主题</p> or
					// <p>回复</p>, then the h3 text inside it.
					String topicsHtml = zf.qc(th, "<div class=forun_info>", "<p>主题</p>");
					String 主题 = zf.qc(topicsHtml, "<h3 class=forum_color>", "</h3>");
					String repliesHtml = zf.qc(th, "<p>主题</p>", "<p>回复</p>");
					String 回复 = zf.qc(repliesHtml, "<h3 class=forum_color>", "</h3>");

					// Without the nd_list_1 marker, the loop is skipped and the code after this
					// block shows a notice and finishes the refresh.
					if (zf.cz(th, "<div class=nd_list_1>")) { // 检查是否存在帖子

						String postsHtml = zf.qc(th, "<!-- 列表 -->", "<!--ajax end-->");
						// itemsHtml starts after the first "; src=", and the split on the same
						// marker gives one piece per post, so 头像 below is read from the start of
						// each piece up to the first space.
						String itemsHtml = zf.qc(postsHtml, "; src=", null);
						// 将帖子数据添加到适配器，每条帖子添加后都刷新一次界面
						for (String post : zf.fg(itemsHtml, "; src=")) {
							String 头像 = zf.qc(post, null, " ");
							String 链接 = zf.qc(post, "<a href=", " data-pjax> ");
							String 用户名 = zf.qc(post,"<span class=user_name style=","<");
							// The name goes through five zf.th calls in a row, each with an empty
							// replacement, and only 用户名5 is shown.
							String 用户名1 = zf.th(用户名," ","");
							String 用户名2 = zf.th(用户名1,"\n","");
							String 用户名3 = zf.th(用户名2,">","");
							String 用户名4 = zf.th(用户名3,"color:#ee124e>","");
							String 用户名5 = zf.th(用户名4,"color:#ee124e","");
							// ID: and Lv. are added back in front because the markers used to find
							// those values end with them.
							String userId = "ID:" + zf.qc(post,"<span class=lv no style=background: #3cbbf4;>ID:","</span>");
								String 性别 = zf.qc(post, " <!-- 性别 -->", "<span ");

								String 年龄tmp = zf.qc(post, "                            <i class=iconfont ", "</i>");
								String 年龄 = zf.qc(年龄tmp, ">", null);
								String 等级 = "Lv." + zf.qc(post, "Lv.", "</span>");
								// The long runs of spaces are part of the marker text, so changing
								// the spacing inside a marker changes what it matches.
								String 权限 = zf.qc(post, "                                                                                                                                           <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>", "</span>");
							
							// 标题 and 内容 are searched only inside post_item, from thread_content to
							// list_footer, while 图片 and 图片组 use the whole post.
							String post_item = zf.qc(post,"<div class=thread_content",	"<div class=list_footer>");
							
							String 标题 = zf.qc(post_item,"<a href=",	" data-pjax>");
							String 内容 = zf.qc(post_item,"                            <span>","</span>");
							String 图片 = zf.qc(post,	" <div class=summary>",	"</div>");
							String 图片组 = zf.qc(post,"                       <div class=m-grids-3>","    <div class=list_footer>");
							String 回复数量 = zf.qc(post, "<i class=icon-huifu1></i> ",	"</span>");

							String 踩 = zf.qc(post, "<i class=iconfont icon-yduizuji></i> ", "</span>");
							String 喜欢 = zf.qc(post, "<i class=icon-zansel></i> <p>","</p><span>");
							
							// data has 15 entries, as ids does, and pairs by position: for example
							// data[3], 标题, goes to R.id.链接 and data[4], 内容, to R.id.标题.
							String[] data = {头像,链接,用户名5,标题,内容,图片,图片组,userId,性别,年龄,等级,权限,回复数量,踩,喜欢};
							// Parallel to data: entry i is bound to view ids[i], so both arrays
							// must keep the same length and order.
							int[] ids = {R.id.头像, R.id.用户链接, R.id.用户名, R.id.链接,R.id.标题,R.id.内容,R.id.图片组,R.id.id, R.id.性别, R.id.年龄, R.id.等级,R.id.权限,R.id.回复,R.id.踩,R.id.喜欢}; // 这里是data里面的数据的id
							// spq.j runs inside the Thread; the Runnable below then calls spq.sx.
							spq.j(ids,data);

							// One Runnable is posted per post, so the header views are set and
							// finishRefresh is called once for each post on the page.
							gj.jmxc(new Runnable(){

									@Override
									public void run() {
										// 通知适配器数据已更改
										spq.sx();
										tx forumIcon = st.tx(R.id.tx1);
										// Reads the static Tiezilb.tx that this Thread set before
										// the loop.
										tool.glide图片显示(Tiezilb.tx,forumIcon.st);
										st.wb(R.id.wb2).zf(主题);
										st.wb(R.id.wb4).zf(回复);
										st.tx(R.id.tx2).tx(背景图);
										// 完成刷新
										re.finishRefresh();
									}
									
								});
						}
						// The return skips the no-posts notice.
						return;
					}
					// Reached only when the page lacks the nd_list_1 marker; the refresh is still
					// finished so the layout leaves its refreshing state.
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
							// 弹出提示
							tw.ts("该板块还没有帖子哦");
								re.finishRefresh();
							}

						});

				}
			});
	}

	/**
	 * Appends the next page: ye is raised before the Thread starts and spq is not cleared, so new
	 * rows follow those already shown. Only the post list is read here, not the header fields that
	 * 刷新 sets.
	 */
	public void 下一页(SmartRefreshLayout re) {
		// 加载下一页的帖子
		ye++;

		gj.xc(new Thread(){
				@Override
				public void run() {
					String baseUrl = wj.dqwb("@url.txt");
					String pageUrl = baseUrl + "/?f/" + id + "/new/" + ye + ".html";
					String pageHtml = wl.hq(pageUrl, null, "utf-8", null, true);
					// The page text is handled the same way as in 刷新, but it is kept in a local
					// and not in the static th.
					pageHtml = zf.th(pageHtml, "\"", "");

					if (zf.cz(pageHtml, "<div class=nd_list_1>")) { // 检查是否存在帖子

						String postsHtml = zf.qc(pageHtml, "<!-- 列表 -->", "<!--ajax end-->");
						String itemsHtml = zf.qc(postsHtml, "; src=", null);
						// 将帖子数据添加到适配器，每条帖子添加后都刷新一次界面
						for (String post : zf.fg(itemsHtml, "; src=")) {
							String 头像 = zf.qc(post, null, " ");
							String 链接 = zf.qc(post, "<a href=", " data-pjax> ");
							String 用户名 = zf.qc(post,"<span class=user_name style=","<");
							String 用户名1 = zf.th(用户名," ","");
							String 用户名2 = zf.th(用户名1,"\n","");
							String 用户名3 = zf.th(用户名2,">","");
							String 用户名4 = zf.th(用户名3,"color:#ee124e>","");
							String 用户名5 = zf.th(用户名4,"color:#ee124e","");

							String userId = "ID:" + zf.qc(post,"<span class=lv no style=background: #3cbbf4;>ID:","</span>");

							String 性别 = zf.qc(post, " <!-- 性别 -->", "<span ");

							String 年龄tmp = zf.qc(post, "                            <i class=iconfont ", "</i>");
							String 年龄 = zf.qc(年龄tmp, ">", null);
							String 等级 = "Lv." + zf.qc(post, "Lv.", "</span>");
							String 权限 = zf.qc(post, "                                                                                                                                           <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>", "</span>");

							String post_item = zf.qc(post,"<div class=thread_content",	"<div class=list_footer>");

							String 标题 = zf.qc(post_item,"<a href=",	" data-pjax>");
							String 内容 = zf.qc(post_item,"                            <span>","</span>");
							String 图片 = zf.qc(post,	" <div class=summary>",	"</div>");
							String 图片组 = zf.qc(post,"                       <div class=m-grids-3>","    <div class=list_footer>");
							String 回复数量 = zf.qc(post, "<i class=icon-huifu1></i> ",	"</span>");

							String 踩 = zf.qc(post, "<i class=iconfont icon-yduizuji></i> ", "</span>");
							String 喜欢 = zf.qc(post, "<i class=icon-zansel></i> <p>","</p><span>");

							String[] data = {头像,链接,用户名5,标题,内容,图片,图片组,userId,性别,年龄,等级,权限,回复数量,踩,喜欢};
							int[] ids = {R.id.头像, R.id.用户链接, R.id.用户名, R.id.链接,R.id.标题,R.id.内容,R.id.图片组,R.id.id, R.id.性别, R.id.年龄, R.id.等级,R.id.权限,R.id.回复,R.id.踩,R.id.喜欢}; // 这里是data里面的数据的id
							spq.j(ids,data);

							// finishLoadmore is called once for each post added from this page.
							gj.jmxc(new Runnable(){

									@Override
									public void run() {
										// 通知适配器数据已更改
										spq.sx();
										re.finishLoadmore();
									}

								});
						}
						return;
					}
					// Reached when the page has no nd_list_1 marker; this notice uses tw.jts,
					// while 刷新 uses tw.ts.
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								// 弹出提示
								tw.jts("没有更多了");
								re.finishLoadmore();
							}

						});

				}
			});
	}

	// 来自动生成全部组件的一些基础事件的代码，无视即可
	private void _$_viewAutomaticSettingEvent() {
		// The view passed on is null, so __layoutIsLoaded gets view == null and st.v7lb and
		// findViewById receive that null.
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	// 来自动生成全部组件的一些基础事件的代码，无视即可
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity,View view) {
		__layoutIsLoaded(activity,view);
	}

}
