/*
 * Row screen whose __layoutIsLoaded loads the row's 图片 into tx1, putting the base from "@url.txt"
 * in front unless the check against "http" holds. onItemClick reads the row's 链接 and 标题 and opens
 * one of two activities with the same id and title extras.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.qt.box.tool;
import com.zyp.cardview.YcCardView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;

public class banitem extends iActivity {
	public final banitem lei=this;
	public final banitem 类=this;
	public tool uu=new tool();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banitem);
		_$_viewAutomaticSettingEvent();
	}
	public void __layoutIsLoaded(Activity ac,View root){

		tx tx1=st.tx(root,R.id.tx1);
		String 图片=st.wb(root,R.id.图片).zf();
		String url=wj.dqwb("@url.txt");
		// Values that fail the "http" check are treated as relative, so "/img/a.png" is loaded
		// from url + "/img/a.png".
		if(zf.cz(图片,"http")){
			com.qt.box.tool.glide图片显示(图片,tx1.st);
		}else{
			com.qt.box.tool.glide图片显示(url+图片,tx1.st);
		}
	}


	private void onItemClick(View view){
		sj.lb lb=sj.lb(view);

		Object 链接=lb.lbcfsj(R.id.链接);
		Object 标题=lb.lbcfsj(R.id.标题);

		// id is taken from 链接 with the markers "?f/" and ".html" and is sent as the extra "id".
		String id=zf.qc(链接,"?f/",".html");
		String[] names={"id","bt"};
		Object[] vs={id,标题};
		// Titles matching "V", "v" or a space open BankActivity and all other titles open
		// BanktzActivity; both receive "id" and "bt".
		if(zf.cz(标题,"V")||zf.cz(标题,"v")||zf.cz(标题," ")){
			gj.tz(BankActivity.class,names,vs);
		}else{
			gj.tz(BanktzActivity.class,names,vs);
		}
	}
	
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View root){
		((LinearLayout)findViewById(activity,root,R.id.xxbj1)).setOnClickListener(itemClickListener);
		YcCardView cardView=(YcCardView)findViewById(activity,root,R.id.v1);
		__layoutIsLoaded(activity,root);
	}
	private android.view.View.OnClickListener itemClickListener = new View.OnClickListener(){
		public void onClick(View view){
			banitem.this.onItemClick(view);
		}
	};

}
