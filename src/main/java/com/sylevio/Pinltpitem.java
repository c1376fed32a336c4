/*
 * Shows one image of the grid: once onCreate reaches _$_viewAutomaticSettingEvent,
 * __layoutIsLoaded takes the URL string from wb1 and has Glide load it into the ImageView behind
 * tx1 with a GlideRoundTransform of 3.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.glidetest.utils.GlideRoundTransform;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class Pinltpitem extends iActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Pinltpitem);
		_$_viewAutomaticSettingEvent();
	}
	@Override
	public void __layoutIsLoaded(Activity activity, View rootView){
 		/** 子控件赋值 **/
 		String 图片zf=st.wb(rootView,R.id.wb1).zf();
 		ImageView 图片tx=st.tx(rootView,R.id.tx1).st;
		
         Glide.with(activity)       // Glide图片加载
          .load(图片zf)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .transform(new GlideRoundTransform(activity,3))
          .into(图片tx);
		
	}
	public final Pinltpitem lei=this;                              //获取本体
	public final Pinltpitem 类=this;

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity,final View rootView){
		__layoutIsLoaded(activity,rootView);
	}

}
