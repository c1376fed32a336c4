/*
 * Violation notice screen: onCreate sets R.layout.weigui and wires an1 so that a tap calls
 * onContactClicked. It then writes a label and the device id into bjk1.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.qt.box.tool;

import i.app.iActivity;

public class weigui extends iActivity  {
	public tool uu = new tool();
    
	public final weigui lei = this;
	public final weigui 类 = this;
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onContactClicked(v);
		}
	};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weigui);
        _$_viewAutomaticSettingEvent();  //设置控件事件
      
        // This runs after the setup call, so the layout and the button handler are already in
        // place.
        视图.文本(R.id.bjk1).字符("违规编号："+系统.设备信息().id());
    }
    
    
	//不交给父类处理按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Returning false without calling super.onKeyDown skips Activity's own key-down handling
		// for every key.
		return false;
	}
	
	private void onContactClicked(View view){
		tool.QQ强制聊天( "123456789");
	
	}


	
	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}
	
 
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		Button an1=(Button)findViewById(context, view, R.id.an1);
		an1.setOnClickListener(this.clickListener);
		__layoutIsLoaded(context, view);
	}
}
