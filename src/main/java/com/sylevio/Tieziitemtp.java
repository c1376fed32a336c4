/*
 * Shows one image for a post item by reading the text of widget wb1 as an image URL and letting
 * Glide load it, with disk caching of all data, into the ImageView held by widget tx1. onCreate
 * sets the layout and then calls the no-argument _$_viewAutomaticSettingEvent, which passes this
 * activity and a null view on to __layoutIsLoaded.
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

public class Tieziitemtp extends iActivity {
	

	// 共享变量列表
	public final Tieziitemtp lei = this;
	public final Tieziitemtp 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.Tieziitemtp);

		// 来自动生成全部组件的一些基础事件的代码，无视即可
		_$_viewAutomaticSettingEvent();
	}

	// 布局渲染完毕事件
	@Override
	public void __layoutIsLoaded(final Activity activity,View view) {
	// 布局渲染完毕事件执行的代码

						final String imageUrl = st.wb(view,R.id.wb1).zf();
					tx tx = st.tx(view,R.id.tx1);
					// Glide's into needs a plain ImageView, so the one stored in the wrapper's st
					// field is used.
					ImageView imageView = tx.st;
					// 使用Glide加载图片并显示
					Glide.with(activity)
						.load(imageUrl)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.transform(new GlideRoundTransform(activity, 3)) // 设置圆角大小
						.into(imageView);
		
	}
	
	// 来自动生成全部组件的一些基础事件的代码，无视即可
	private void _$_viewAutomaticSettingEvent() {
		// The view passed on is null, so __layoutIsLoaded gets view == null for its st calls.
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	// 来自动生成全部组件的一些基础事件的代码，无视即可
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity,View view) {
		__layoutIsLoaded(activity,view);
	}

}
