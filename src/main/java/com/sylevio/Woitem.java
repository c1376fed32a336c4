/*
 * Handles one row of a menu list: a click reads the row's 标题 value and, depending on which fixed
 * title it equals, opens another screen, shows a dialog or starts a background fetch. Most entries
 * first check the 文件 flag from wj.cz on the user file and show "你还未登录" when it is false.
 * __layoutIsLoaded styles the row from the same title, and _$_viewAutomaticSettingEvent attaches
 * the click listener to xxbj1 before calling it.
 */
package com.sylevio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class Woitem extends iActivity {
	
    public tool uu = new tool();
	public toast tw = new toast(_APPINFO); 

	public final Woitem lei = this;
	public final Woitem 类 = this;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Woitem);
		_$_viewAutomaticSettingEvent();
	}


	private View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					handleClick(v);
			}
	};

	/**
	 * Each title test is separate, so a click runs only the branch whose text equals 标题; the 文件
	 * flag is computed once, up front, for all branches.
	 */
	private void handleClick(View view) {

		Object 标题 = sj.lb(view).lbcfsj(R.id.标题);
		boolean 文件 = wj.cz("%Android/data/com.sylevio/files/user/user.txt");
		
		if (zf.dy(标题, "我的下载")) {
			gj.tz(WoXiazActivity.class);
		}
		
		if (zf.dy(标题, "我的主页")) {
			if (文件) {
				String 路径 = App.dl + "user.txt";
				String 用户 = wj.dqwb(路径);
				// The profile name is the text zf.qc takes between "user:" and " pass:"; with a
				// base of U read from @url.txt and a name of abc, the value passed under key "lj"
				// is U/?u/abc.html.
				String 给用户 = zf.qc(用户, "user:", " pass:");
				String[] 名称 = {"lj"};
				String 网址 = wj.dqwb("@url.txt");
				String[] 登录 = {网址 + "/?u/" + 给用户 + ".html"};
				gj.tz("Gerxx2Activity", 名称, 登录);
			} else {
				tw.cts("你还未登录");
			}
		}
		
		if (zf.dy(标题, "账号设置")) {
        	if (文件) {
		        gj.tz("XiugaiActivity");
        	} else {
				tw.cts("你还未登录");
			}
		}
		
		if (zf.dy(标题, "隐私政策")) {
			tool.AlertDialog自定义背景(st.tc(null, "隐私政策", wj.dqwb("@yin.txt"), "知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				}), R.drawable.alertdialog);
		} else if (zf.dy(标题, "卡密兑换")) {
        	if (文件) {
	         gj.tz("KamActivity");
           } else {
				tw.cts("你还未登录");
			}
		}
		
		if (zf.dy(标题, "联系客服")) {
			// 从页面内容中取出客服 QQ 号并发起聊天
			gj.xc(new Thread() {
					@Override
					public void run() {
						String 发贴 = wj.dqwb("@url.txt");
						String 访问 = wl.hq(发贴 + "/?t/1.html", null, "utf8", null, true);
						
						// The markers below have no quotes around thread_content, so they are
						// matched against the page text after zf.th has run with the double-quote
						// character.
						String 去引号 = zf.th(访问, "\"", "");
						String 内容 = zf.qc(去引号, "<article class=thread_content>", "<div>");
						String QQ = zf.qc(内容, "<p>", "</p>");
						tool.QQ强制聊天(QQ);
					}});

		}
		
	}



	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		// The four titles tested first get "10dp" and all-zero wbj values on wb1; any other title
		// gets "0.7dp", with "20dp" as the first and third wbj arguments.
		wb wb1 = st.wb(view, R.id.wb1);
		String 标题 = st.wb(view, R.id.标题).zf();
		xxbj xxbj1 = st.xxbj(view, R.id.xxbj1);
		
		if (zf.dy(标题, "我的主页")) {
			wb1.g("10dp");
			wb1.wbj(0, 0, 0, 0);
		} else if (zf.dy(标题, "金币兑换")) {
			wb1.g("10dp");
			wb1.wbj(0, 0, 0, 0);
		} else if (zf.dy(标题, "账号设置")) {
			wb1.g("10dp");
			wb1.wbj(0, 0, 0, 0);
		} else if (zf.dy(标题, "我的下载")) {
			wb1.g("10dp");
			wb1.wbj(0, 0, 0, 0);
		} else {
			wb1.g("0.7dp");
			wb1.wbj("20dp", 0, "20dp", 0);
		}
		//标题为" "时隐藏
		if (zf.dy(标题, " ")) {
			xxbj1.kjd(View.GONE);
		} else {
			xxbj1.kjd(View.VISIBLE);
		}
	
	
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		((LinearLayout) findViewById(activity, parent, R.id.xxbj1))
		.setOnClickListener(clickListener);
		LinearLayout xxbj绑定 = ((LinearLayout) findViewById(activity, parent, R.id.Woitem_v));	
			__layoutIsLoaded(activity,parent);
	}



}
