/*
 * Sets up the profile screen. After the layout is set, _$_viewAutomaticSettingEvent attaches
 * listeners to R.id.xxbj7 and R.id.xxbj18, then calls __layoutIsLoaded, which stores the 昵称 text
 * in the static dl, gives the MyScrollView the xxbj3 layout as its zoom view and fills a vertical
 * list from one '+'-separated literal. The xxbj7 handler chooses DengluActivity or Gerxx2Activity
 * based on the clicked item's 昵称 text, and the xxbj18 handler passes its 金币 text to QianbActivity.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.example.administrator.myscrollview.MyScrollView;
import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

public class WoActivity extends iActivity {


	@Override public void onCreate(final Bundle savedInstanceState) { super.onCreate(savedInstanceState);
		setContentView(R.layout.WoActivity);
		bindViewEvents();
	}

	@Override public void __layoutIsLoaded(Activity activity,View rootView) {
	    st.qtgd(rootView,R.id.qtgd1).st.setNestedScrollingEnabled(false);
		
		// dl is static, so it keeps the 昵称 text from the latest layout load and is shared by every
		// WoActivity.
		dl = st.wb(rootView,R.id.昵称).zf(); 
		//获取ScrollView 控件
		MyScrollView scr = (MyScrollView) st.st(rootView,R.id.v3);

		xxbj xxbj = st.xxbj(rootView,R.id.xxbj3);
		scr.setZoomView(xxbj.st);

		scr.setmScaleRatio(1.1f);
		scr.setmReplyRatio(1.1f);
		scr.setmScaleTimes(3.0f);
		
		
		v7lb listView=st.v7lb(rootView,R.id.v7lb1);
		tool.v7列表竖向显示(listView.st,1,false);
		
		v7lb.UserAdapter adapter=listView.v7lbspq(Woitem.class,R.layout.Woitem);
		
		//循环将每个子项添加到适配器里面
		for(String str:zf.fg("我的主页+我的下载+卡密兑换+联系客服+隐私政策+ ","+"))
		{ 
			//传ID值数组和数据数值
			adapter.j(new int[]{R.id.标题},new String[]{str});
			//发送通知，刷新数据
			adapter.sx();
		}
	}

	@Override public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// Returns true without inflating any menu resource.
		return true;}

	private void onXxbj7Click(View v) {
		View item = sj.lb(v).lbxmst();
		// The text comes from the item view reached from the clicked view through sj.lb, not from
		// a view looked up on the activity.
		String hf=st.wb(item,R.id.昵称).zf();
		if (zf.dy(hf,"点击登录")){
		gj.tz("DengluActivity");}
		else{
			String userText=wj.dqwb(App.dl +"user.txt");
			
			String userName= zf.qc(userText,"user:"," pass:");
			
			String siteUrl=wj.dqwb("@url.txt");
			// The link is siteUrl + "/?u/" + userName + ".html". For example, siteUrl "B" and userName "abc" give
			// "B/?u/abc.html".
			gj.tz("Gerxx2Activity", new String[]{"lj"},new String[]{siteUrl +"/?u/"+userName+".html"});
		}

	}

	/**
	 * The 金币 text is sent under the key "jb", with key and value arrays paired by position as in
	 * the Gerxx2Activity call.
	 */
	private void onXxbj18Click(View v) {String coins=st.wb(sj.lb(v).lbxmst(),R.id.金币).zf();gj.tz("QianbActivity",new String[]{"jb"},new String[]{coins});
	}

	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	private View.OnClickListener xxbj7Listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onXxbj7Click(v);
		}
	};

	private View.OnClickListener xxbj18Listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onXxbj18Click(v);
		}
	};

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View rootView) {
		((LinearLayout) findViewById(activity, rootView, R.id.xxbj7)).setOnClickListener(xxbj7Listener);
		((LinearLayout) findViewById(activity, rootView, R.id.xxbj18)).setOnClickListener(xxbj18Listener);
		// When reached from bindViewEvents, rootView is null, so __layoutIsLoaded also receives
		// null.
		__layoutIsLoaded(activity, rootView);
	}

	public final WoActivity lei = this;

	public final WoActivity 类 = this;
	public static String dl;
	public toast ts = new toast(_APPINFO);
	public tool uu = new tool();




}
