/*
 * Row screen whose __layoutIsLoaded reads the image address from wb1 and passes it unchanged to
 * tool.glide图片显示 for tx1. Unlike banitem, no base from "@url.txt" is put in front, so the stored
 * value has to be a full address.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class bjtitem extends iActivity{
	public final bjtitem lei=this;
	public final bjtitem 类=this;
	public tool uu=new tool();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bjtitem);
		_$_viewAutomaticSettingEvent();
	}
	public void __layoutIsLoaded(Activity ac,View root){


		String 图片=st.wb(root,R.id.wb1).zf();
		tx tx1=st.tx(root,R.id.tx1);


		com.qt.box.tool.glide图片显示(图片,tx1.st);



	}


	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View root){
		// No listeners are attached here; only the hook runs.
		__layoutIsLoaded(activity,root);
	}
}
