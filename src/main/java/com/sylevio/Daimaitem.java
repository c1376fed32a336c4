/*
 * Item class for the rows of DaimaActivity's grid. A click on the Daimaitem_v row reads the values
 * bound to R.id.标题 and R.id.内容 through sj.lb(view) and passes them to gj.tz with
 * "DaimackActivity".
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

@SuppressWarnings("unused")
public class Daimaitem extends iActivity {

	public final Daimaitem lei=this;
	public final Daimaitem 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Daimaitem);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {_$_viewAutomaticSettingEvent(this,null);}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
		((LinearLayout)findViewById(activity,view,R.id.Daimaitem_v)).setOnClickListener(itemClickListener);
		__layoutIsLoaded(activity,view);
	}
	private View.OnClickListener itemClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){onItemClick(view);}};
	private void onItemClick(View view){
		sj.lb lb=sj.lb(view);
/*
 *  获取列表项的数据
 */
Object 标题=lb.lbcfsj(R.id.标题);
Object 内容=lb.lbcfsj(R.id.内容);
// Keys and values pair by index: bt with 标题 and nr with 内容. DaimackActivity reads these same two
// keys, so renaming either side breaks the other.
String s[]={"bt","nr"};
Object o[]={标题,内容};
gj.tz("DaimackActivity",s,o);
	}

}
