/*
 * Item view whose xxbj2 click opens another screen by its title. The value stored under R.id.标题 is
 * compared with fixed titles, and gj.tz is called with the matching activity name.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class fzitem extends iActivity
{
	public final fzitem lei = this;
	public final fzitem 类 = this;
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fzitem);
		_$_viewAutomaticSettingEvent();
	}

	private void onItemClick(View view)
	{
		final sj.lb lb = sj.lb(view);
		final Object bt = lb.lbcfsj(R.id.标题);

		// These are separate ifs, not else-ifs, so every test runs, and a title that meets one
		// zf.dy test and one zf.cz test leads to two gj.tz calls.
		if((zf.dy(bt,"画板"))){

		 gj.tz("HuabanActivity");


	 }
	 if((zf.dy(bt,"翻译"))){
		 gj.tz("FanyiActivity");


	 }
	 if((zf.dy(bt,"应用管理"))){
		 gj.tz("YingyongActivity");


	 }
	 if((zf.cz(bt,"手册"))||(zf.cz(bt,"3.0"))||(zf.cz(bt,"Android"))){
			// keys and values pair by position, so the title bt travels to DaimaActivity under the
			// key "lj".
			final String[] keys ={"lj"};
			final Object[] values ={bt};
		gj.tz("DaimaActivity",keys,values);

	 }
	}
	
	private View.OnClickListener onItemClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view)
		{
			onItemClick(view);
		}};
	
	private void _$_viewAutomaticSettingEvent() 
	{
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) 
	{
		((LinearLayout) findViewById(activity, view, R.id.xxbj2)).setOnClickListener(onItemClickListener);
		LinearLayout ___layout = (LinearLayout) findViewById(activity, view, R.id.xxbj1);
		__layoutIsLoaded(activity, view);
	}
}
