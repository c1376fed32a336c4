/*
 * Status row: after R.layout.tixitem is set, __layoutIsLoaded reads the 状态 value and passes zfys a
 * distinct colour string for each of three known statuses.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;

public class tixitem extends iActivity  {
	
	public final tixitem lei = this;
	public final tixitem 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixitem);
        _$_viewAutomaticSettingEvent();  //设置控件事件
      
        }
    
    
    
	
	@Override
	public void __layoutIsLoaded(Activity context,View viewContext) {
		wb o=st.wb(viewContext, R.id.状态);
		String zt=o.zf();
		// The three checks are independent, and a status that matches none of them gets no zfys
		// call and keeps the look the layout gave it.
		if(zf.dy(zt,"申请中")){
			o.zfys("#99ff71b3");
		}	
		if(zf.dy(zt,"已提现")){
			o.zfys("#9900e67f");
		}	
		if(zf.dy(zt,"撤回")){
			o.zfys("#99ffc800");
		}	
	}



	
	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}
	
 
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		LinearLayout tixitem_v =(LinearLayout) findViewById(context, view, R.id.tixitem_v);
		__layoutIsLoaded(context, view);
	}
}
