/*
 * Shows the comments of one forum thread in a list that can be pulled to reload and pushed to load
 * further pages, and lets the user post a reply. onCreate gets the thread id from the link passed
 * in under "lj", builds the page-1 URL from the base URL read from @url.txt, and connects the
 * refresh and load-more callbacks to 刷新 and 下一页. Both methods take the page text for their URL,
 * split it into one block per comment, pull thirteen fields from each block and add them as a row.
 * They then post runnables back to update the list, set the title and stop the spinner. The page
 * counter ye is shared between them. The floating button opens a bottom sheet whose send button
 * posts a reply and then reloads the list.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

public class PinlActivity extends iActivity {
	public v7lb lb;
	/**
	 * Built once in onCreate for page 1. 刷新 always uses it, while 下一页 builds its own URL from the
	 * current ye.
	 */
	public String 链接;
	public String id;
	public SmartRefreshLayout refreshLayout;
	public toast ts = new toast(_APPINFO);
	/**
	 * Current page number, starting at 1. 刷新 resets it to 1 and 下一页 raises it before building its
	 * URL, so after a reload the first load-more asks for page 2.
	 */
	public int ye = 1;
	/**
	 * Shared by both loaders. Rows are added to it inside the Thread bodies, and sx is called only
	 * inside the runnables given to gj.jmxc.
	 */
	public v7lb.UserAdapter spq;
	private View.OnClickListener onFabClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onFabClick(view);
		}
	};
	private View.OnClickListener onBackClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onBackClick(view);
		}
	};	public final PinlActivity lei = this;
	public final PinlActivity 类 = this;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.PinlActivity);
		// Runs after setContentView because it looks up xxbj2 and fddzan1 in the loaded layout.
		_$_viewAutomaticSettingEvent();
		new fh(_APPINFO).gb(lei);
		{	st.xlcd(R.id.xlcd1).csh(zf.fg("  最早  +  最新  ", "+"));}
		try {

			lb = st.v7lb(R.id.v7lb1);
			spq = lb.v7lbspq(Pinlitem.class, R.layout.Pinlitem);
			String str = sj.hqtz("lj");
			id = zf.qc(str, "/?t/", ".html");
			String url = wj.dqwb("@url.txt");
			// With id 42 and ye 1, the URL reads <base>/?t/42/1.html.
			链接 = url + "/?t/" + id + "/" + ye + ".html";
			refreshLayout = lei.findViewById(R.id.v1);

			// autoRefresh shows the spinner and starts the first load through the refresh
			// listener, so 刷新 builds the initial list.
			refreshLayout.autoRefresh();
			refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				
				@Override
				public void onRefresh(RefreshLayout p1) {
					刷新();
				}
			});
			refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				
				@Override
				public void onLoadmore(RefreshLayout p1) {
					下一页();
				}
			});

		} catch (Throwable e) {
		}

	}
	/**
	 * ye is reset before the fetch so the next 下一页 continues from page 2 of the fresh list. The
	 * request uses 链接, which onCreate fixed at page 1.
	 */
	public void 刷新() {
		spq.sc();
		ye = 1;
		gj.xc(new Thread() {
				@Override
				public void run() {
					String a = wl.hq(链接, null, "utf-8", null, true);
					// Every marker searched below is written without quote characters, for example
					// class=thread_user, so the markers are matched against b and not against the
					// raw text a.
					String b = zf.th(a, "\"", "");
					final String 评论总数 = zf.qc(b, "共有", "条评论");
					// The count text decides the path: when zf.dy compares it with "0", only a
					// toast is shown and the spinner stops, and no rows are added.
					if (zf.dy(评论总数, "0")) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									ts.ts("当前帖子还没有评论");
									refreshLayout.finishRefresh();
								}
							});
					} else if (!zf.dy(评论总数, "0")) {
						String c = zf.qc(b, "<!--ajax start-->", "  <!--ajax end-->");
						// Each piece split at the thread_user div is one comment, and all fields
						// below are cut from that piece alone.
						for (String d : zf.fg(c, "<div class=thread_user>")) {		
							/*用户链接*/
							String e = zf.qc(d, "<a href=", " ");
							/*头像*/
							String f1 = zf.qc(d, "; src=", ">");
							String f = zf.qc(f1, null, " ");
							/*用户名*/
							String g= zf.qc(f1, "alt=", null);
							/*id*/
							String h1 = zf.qc(d, "ID:", "<");
							String h = "ID:" + h1;
							/*性别*/
							String i = zf.qc(d, "<!-- 性别 -->", " <span");
							/*年龄*/
							String k1 = zf.qc(d, "                            <i class=iconfont ", "</i>");
							String k = zf.qc(k1, ">", null);
							/*等级*/
							String l = zf.qc(d, "Lv.", "</span>");
							String k2 = "Lv." + l;
							/*权限*/
							String m = zf.qc(d, "                                                                                                                                           <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>", "</span>");
							/*时间*/
							String n = zf.qc(d, "|", "前");
							String o = zf.th(n, " ", "");
							String p = zf.th(o, "\n", "");
							/*主题(图片)*/
							String q = zf.qc(d, "<div class=post_conent>", null);
							/*主题(内容)*/
							String r = zf.qc(q, null, "<div class=post_footer>");
							String s = zf.th(r, "\n", "");
							/*回复*/
							String t = zf.qc(d, "data-pjax><i class=icon-huaban></i> ", "</a></span>");
							/*楼中楼链接*/
							String u = zf.qc(d, " <span><a href=", " ");

							// In 刷新 a block is kept by its user name g, while 下一页 keeps a block by
							// its content s.
							if (!zf.dy(g, null)) {
								// iid and text pair up by position: thirteen view ids match
								// thirteen strings. A new field needs an entry at the same index
								// in both arrays.
								int[] iid = {
									R.id.用户链接,
									R.id.头像,
									R.id.用户名,
									R.id.id,
									R.id.性别,
									R.id.年龄,
									R.id.等级,
									R.id.权限,
									R.id.时间,
									R.id.标题,
									R.id.图片组,
									R.id.回复,
									R.id.楼中楼链接
								};
								String[] text = {
									e,
									f,
									g,
									h,
									i,
									k,
									k2,
									m,
									p + "前",
									s,
									q,
									t,
									u
								};
								spq.j(iid, text);
								// One runnable is posted per kept block. The title shows the
								// total, for example 评论(12) for a count of 12.
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											spq.sx();
											st.wb(R.id.标题).zf("评论(" + 评论总数 + ")");
											refreshLayout.finishRefresh();
										}
									});
							}
						}						
						// Also when no row came (a failed request, or no block with a user name): the spinner stops.
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									refreshLayout.finishRefresh();
								}
							});
					}
				}
			});
	}
	/**
	 * ye is raised before the Thread starts and is read inside it, so the URL uses the new page
	 * number. The local 链接 below hides the page-1 field.
	 */
	public void 下一页() {
		ye = ye + 1;
		gj.xc(new Thread() {
				@Override
				public void run() {
					String url = wj.dqwb("@url.txt");
					String 链接 = url + "/?t/" + id + "/" + ye + ".html";
					String a = wl.hq(链接, null, "utf-8", null, true);
					String b = zf.th(a, "\"", "");

					final String 评论总数 = zf.qc(b, "共有", "条评论");
					// Here the end of the list is detected by the text 还没有任何评论 in the page, not by
					// the count as in 刷新.
					if (zf.cz(b, "还没有任何评论")) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									ts.jts("没有更多了");
									refreshLayout.finishLoadmore();
								}
							});
					} else {
						String c = zf.qc(b, "<!--ajax start-->", "  <!--ajax end-->");
						for (String d : zf.fg(c, "<div class=thread_user>")) {		
							/*用户链接*/
							String e = zf.qc(d, "<a href=", " ");
							/*头像*/
							String f1 = zf.qc(d, "; src=", ">");
							String f = zf.qc(f1, null, " ");
							/*用户名*/
							String g= zf.qc(f1, "alt=", null);
							/*id*/
							String h1 = zf.qc(d, "ID:", "<");
							String h = "ID:" + h1;
							/*性别*/
							String i = zf.qc(d, "<!-- 性别 -->", " <span");
							/*年龄*/
							String k1 = zf.qc(d, "                            <i class=iconfont ", "</i>");
							String k = zf.qc(k1, ">", null);
							/*等级*/
							String l = zf.qc(d, "Lv.", "</span>");
							String k2 = "Lv." + l;
							/*权限*/
							String m = zf.qc(d, "                                                                                                                                           <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>", "</span>");
							/*时间*/
							String n = zf.qc(d, "|", "前");
							String o = zf.th(n, " ", "");
							String p = zf.th(o, "\n", "");
							/*主题(图片)*/
							String q = zf.qc(d, "<div class=post_conent>", null);
							/*主题(内容)*/
							String r = zf.qc(q, null, "<div class=post_footer>");
							String s = zf.th(r, "\n", "");
							/*回复*/
							String t = zf.qc(d, "data-pjax><i class=icon-huaban></i> ", "</a></span>");
							/*楼中楼链接*/
							String u = zf.qc(d, " <span><a href=", " ");

							// A block is kept only when its content s passes the zf.dy check, so
							// blocks without a post body add no row.
							if (!zf.dy(s, null)) {
								int[] iid = {
									R.id.用户链接,
									R.id.头像,
									R.id.用户名,
									R.id.id,
									R.id.性别,
									R.id.年龄,
									R.id.等级,
									R.id.权限,
									R.id.时间,
									R.id.标题,
									R.id.图片组,
									R.id.回复,
									R.id.楼中楼链接
								};
								String[] text = {
									e,
									f,
									g,
									h,
									i,
									k,
									k2,
									m,
									p + "前",
									s,
									q,
									t,
									u
								};
								spq.j(iid, text);
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											spq.sx();
											st.wb(R.id.标题).zf("评论(" + 评论总数 + ")");
											refreshLayout.finishLoadmore();
										}
									});
							}
						}									
						// Also when no row came (a failed request, or no usable block): the spinner stops,
						// and a failed page is asked for again next time.
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									if (zf.dy(a, null)) ye = ye - 1;
									refreshLayout.finishLoadmore();
								}
							});
					}
				}
			});
	}

	private void onBackClick(View view) {
		gj.gb();
	}

	/**
	 * The thread id is read again from the lj link each time 发表 is pressed, not taken from the id
	 * field.
	 */
	private void onFabClick(View view) {
		final BottomSheetDialog 弹窗 = new BottomSheetDialog(lei);
		final View 弹窗视图 = 弹窗.getLayoutInflater().inflate(R.layout.Huifutc, null);
		弹窗.setContentView(弹窗视图);
		弹窗.show();
		// Once the sheet is shown, its container's background is set to transparent so only the
		// Huifutc layout's own background appears.
		弹窗.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		st.xxbj(弹窗视图, R.id.关闭弹窗).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					弹窗.dismiss();
				}
			});
		st.an(弹窗视图, R.id.发表).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final String 内容 = st.bjk(弹窗视图, R.id.内容).zf();
					String a = sj.hqtz("lj");
					String b = zf.qc(a, "/?t/", ".html");
					final String idd = zf.th(b, "\"", "");
					gj.xc(new Thread() {
							@Override
							public void run() {
								// Form fields for the post request: the thread id, the typed
								// content, and an img field sent empty.
								String[] j = {"id=" + idd, "content=" + 内容, "img="};
								String url = wj.dqwb("@url.txt");
								String a =  wl.hq(url + "/?post/post.html", j, "utf-8", null, true);
								final String b = zf.th(a, "\"", "");

								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											// On success the sheet closes and autoRefresh reloads
											// page 1 through 刷新, so the new comment is listed. On
											// failure the sheet stays open and keeps the typed
											// text.
											if (zf.cz(b, "true")) {
												ts.ts("发表成功");
												弹窗.dismiss();
												refreshLayout.autoRefresh();
											} else {
												ts.jts("发表失败");
											}	
										}
									});
							}
						});
				}
			});
	}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {

		((LinearLayout)findViewById(activity, view, R.id.xxbj2)).setOnClickListener(onBackClickListener);
		((FloatingActionButton)findViewById(activity, view, R.id.fddzan1)).setOnClickListener(onFabClickListener);

		// Called last, after both click listeners are attached.
		__layoutIsLoaded(activity, view);
	}

}
