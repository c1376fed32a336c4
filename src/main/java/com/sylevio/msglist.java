/*
 * Binds one row of a message list. It loads the row's avatar into tx1 with Glide and sets the kp3
 * element to View.GONE or View.VISIBLE from the wb3 value. A tap on xxbj1 sends chat.class and a
 * Bundle to gj.tz; the Bundle pairs this row's uid, avatar and name with MainActivity's ID and
 * avatar. The binding runs from _$_viewAutomaticSettingEvent, which passes its view on to
 * __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.xxbj;

public class msglist extends iActivity  {
	
	public final msglist lei = this;
	public final msglist 类 = this;


	
	@Override
	public void __layoutIsLoaded(Activity context,View viewContext) {
		ImageView imgView = viewContext.findViewById(R.id.tx1);
		sj.lb lb = sj.lb(viewContext);
		// Positions -1 and -2 of the row data supply the image source and the other side's uid,
		// and the click handler below captures both.
		Object url = lb.lbcfsj(-1);
		Object uid1 = lb.lbcfsj(-2);
		String user = st.wb(viewContext, R.id.wb1).zf();
		Glide.with(context).load(url).into(imgView);
		String wd = st.wb(viewContext, R.id.wb3).zf();
		kp o=st.kp(viewContext, R.id.kp3);
		if (zf.dy(wd,"0")){
			o.kjd(View.GONE);
		}else{
		    o.kjd(View.VISIBLE);	
		}
		
		xxbj rq =st.xxbj(viewContext, R.id.xxbj1);
		rq.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Bundle bd = new Bundle();
					// String.valueOf turns a null uid1 or url into the text "null" rather than
					// failing.
					bd.putString("uid1", String.valueOf(uid1));
					bd.putString("uid2", MainActivity.ID);
					bd.putString("user", user);
					bd.putString("avatar1", String.valueOf(url));
					bd.putString("avatar2", MainActivity.头像);
					gj.tz(chat.class, bd);
					
				}
			});
		
		
	}



	
	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}
	
 
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		ImageView tx1 =(ImageView) findViewById(context, view, R.id.tx1);
		LinearLayout xxbj1 =(LinearLayout) findViewById(context, view, R.id.xxbj1);
		LinearLayout xxbj4 =(LinearLayout) findViewById(context, view, R.id.xxbj4);
		__layoutIsLoaded(context, view);
	}
	
	
}
