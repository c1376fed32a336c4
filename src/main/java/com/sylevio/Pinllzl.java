/*
 * Sets up one nested-reply row: _$_viewAutomaticSettingEvent finds the 用户名 text view, attaches its
 * click listener, then calls __layoutIsLoaded. A click on the name follows the same two-way
 * routing as the user block in Pinlitem, reading 个人链接 instead of 用户链接.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import i.app.iActivity;

public class Pinllzl extends iActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Pinllzl);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity,final View rootView){
		/** 控件赋值 **/
		TextView 用户名=(TextView)findViewById(activity,rootView,R.id.用户名);
		/** 添加点击事件 **/
		用户名.setOnClickListener(userNameClickListener);

		__layoutIsLoaded(activity,rootView);
	}
    public final Pinllzl lei=this;                              //获取本体
    public final Pinllzl 类=this;


	private void onUserNameClick(View p1){
		Object lj=sj.lb(p1).lbcfsj(R.id.个人链接);
		final String UserPath =App.dl+"user.txt";
		String userText=wj.dqwb(UserPath);
		String id=zf.qc(userText,"user:"," pass:");
		String baseUrl=wj.dqwb("@url.txt");
		String 提取id=zf.qc(lj,baseUrl + "/?u/",".html");
		// zf.dy compares the id from the clicked link with the id from user.txt; a match builds a
		// URL from baseUrl and that id for Gerxx2Activity, otherwise the original link goes to
		// GerxxActivity.
		if(zf.dy(提取id,id)){
			String[] jNames2 = new String[] {"lj"};String[] jValues2 = new String[] {baseUrl + "/?u/" + id + ".html"};
			gj.tz("Gerxx2Activity",jNames2, jValues2);

		}else{
			String[] jNames = new String[] {"lj"};Object[] jValues = new Object[] {lj};
			gj.tz("GerxxActivity" ,jNames, jValues);

		}
	}
	private View.OnClickListener userNameClickListener=new View.OnClickListener(){
		public void onClick(View p1)
		{
			onUserNameClick(p1);
		}
	};

}
