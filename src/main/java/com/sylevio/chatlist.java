package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;

public class chatlist extends iActivity
{
	public final chatlist lei = this;
	public final chatlist 类 = this;
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chatlist);
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity ui, View selfActivity) 
	{
		final sj.lb lb = sj.lb(selfActivity);
		lb.lbcfsj(-1);

		final String isuid1 = st.wb(selfActivity,R.id.uid2).zf();
		
		final Object uid1 = lb.lbcfsj(-3);
		lb.lbcfsj(-4);
		final Object content = lb.lbcfsj(-5);
		final Object tx1 = lb.lbcfsj(-6);
		final Object tx2 = lb.lbcfsj(-7);
		xdbj xd1 = st.xdbj(selfActivity,R.id.xdbj1);
		xdbj xd2 = st.xdbj(selfActivity,R.id.xdbj2);
		wb wb1 = st.wb(selfActivity,R.id.wb1);
		wb wb2 = st.wb(selfActivity,R.id.wb2);
		final ImageView txv = (ImageView) selfActivity.findViewById(R.id.tx1);
		final ImageView txv1 = (ImageView) selfActivity.findViewById(R.id.tx2);

		if((zf.dy(content,isuid1))){
		xd1.kjd(View.GONE);
			xd2.kjd(View.VISIBLE);	
			wb2.zfhtml(uid1);

			Glide.with(ui).load(tx2).into(txv1);
			
		}
		else{
			xd1.kjd(View.VISIBLE);
			xd2.kjd(View.GONE);		
			wb1.zfhtml(uid1);

			Glide.with(ui).load(tx1).into(txv);}

	}
	
	private void _$_viewAutomaticSettingEvent() 
	{
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity ui, View selfActivity) 
	{
		RelativeLayout ___layout = (RelativeLayout) findViewById(ui, selfActivity, R.id.chatlist_v);
		__layoutIsLoaded(ui, selfActivity);
	}
}
