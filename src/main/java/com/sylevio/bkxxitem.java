/*
 * Row for a user entry: __layoutIsLoaded passes 图片 straight to Glide with no base in front.
 * onItemClick compares the user part of the row's 链接 with the name saved in App.dl + "user.txt"
 * and opens "Gerxx2Activity" for the own profile or "GerxxActivity" for anyone else.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;

public class bkxxitem extends iActivity{
	public final bkxxitem lei=this;
	public final bkxxitem 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bkxxitem);
		_$_viewAutomaticSettingEvent();
		

	}
	public void __layoutIsLoaded(Activity ac,View root){

		tx tx1=st.tx(root,R.id.tx1);
		String 图片=st.wb(root,R.id.图片).zf();

		Glide.with(ac).load(图片).into(tx1.st);
		
	}


	// 点击用户：是当前登录用户则进入Gerxx2Activity，否则进入GerxxActivity
	private void onItemClick(View view){
		sj.lb lb=sj.lb(view);

		Object 链接=lb.lbcfsj(R.id.链接);


		String userfile=App.dl+"user.txt";
		String 路径=wj.dqwb(userfile);

		// Uses the "user:" and " pass:" markers of the line ZhuceActivity stores after a
		// successful registration.
		String currentUser = zf.qc(路径, "user:", " pass:");


		String url=wj.dqwb("@url.txt");


		// The leading marker includes the base from "@url.txt", so links under another base never
		// match currentUser.
		String lj=zf.qc(链接,url+"/?u/",".html");
		//添加一个如果路径等于str,则进入我的主页

		if(zf.dy(lj,currentUser)){

			String[] names={"lj"};
			// For the own profile the link is rebuilt from url and currentUser, while other users
			// get 链接 passed on unchanged.
			String[] vs={url+"/?u/"+currentUser+".html"};
			gj.tz("Gerxx2Activity",names,vs);
		}else{

			String[] names={"lj"};
			Object[] vs={链接};
			gj.tz("GerxxActivity",names,vs);
		}

	}

	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View root){
		((LinearLayout)findViewById(activity,root,R.id.xxbj1)).setOnClickListener(itemClickListener);
		__layoutIsLoaded(activity,root);
	}
	private android.view.View.OnClickListener itemClickListener = new View.OnClickListener(){
		public void onClick(View view){
			bkxxitem.this.onItemClick(view);
		}
	};
	
}
