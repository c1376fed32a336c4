/*
 * Row view for the chat list. __layoutIsLoaded reads the content, the screen's uid2 and both
 * avatars from the keys -3, -5, -6 and -7 that chat supplies, plus the text of R.id.uid2. It then
 * shows one of two layouts, xdbj1 or xdbj2.
 */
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
	public void __layoutIsLoaded(Activity activity, View view) 
	{
		final sj.lb lb = sj.lb(view);

		final String uid2 = st.wb(view,R.id.uid2).zf();
		
		final Object content = lb.lbcfsj(-3);
		final Object isuid2 = lb.lbcfsj(-5);
		final Object tx1 = lb.lbcfsj(-6);
		final Object tx2 = lb.lbcfsj(-7);
		xdbj xd1 = st.xdbj(view,R.id.xdbj1);
		xdbj xd2 = st.xdbj(view,R.id.xdbj2);
		wb wb1 = st.wb(view,R.id.wb1);
		wb wb2 = st.wb(view,R.id.wb2);
		final ImageView txv = view.findViewById(R.id.tx1);
		final ImageView txv1 = view.findViewById(R.id.tx2);

		// When zf.dy(isuid2, uid2) holds, xdbj2 is shown with wb2 and the tx2 avatar while xdbj1
		// is given View.GONE; otherwise the reverse, using wb1 and tx1.
		if((zf.dy(isuid2,uid2))){
		xd1.kjd(View.GONE);
			xd2.kjd(View.VISIBLE);	
			wb2.zfhtml(content);

			// Glide loads the value stored under -7 into the ImageView R.id.tx2.
			Glide.with(activity).load(tx2).into(txv1);
			
		}
		else{
			xd1.kjd(View.VISIBLE);
			xd2.kjd(View.GONE);		
			wb1.zfhtml(content);

			Glide.with(activity).load(tx1).into(txv);}

	}
	
	private void _$_viewAutomaticSettingEvent() 
	{
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) 
	{
		RelativeLayout ___layout = (RelativeLayout) findViewById(activity, view, R.id.chatlist_v);
		__layoutIsLoaded(activity, view);
	}
}
