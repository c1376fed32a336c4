/*
 * Search-result row: its title is highlighted with the current search word from the static
 * SouActivity.bt, and a tap on xxbj4 passes the row's link value to YumtActivity through gj.tz
 * under the key lj.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.wb;

public class souitem extends iActivity  {
	
	public final souitem lei = this;
	public final souitem 类 = this;
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onItemClicked(v);
		}
	};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.souitem);
        _$_viewAutomaticSettingEvent();  //设置控件事件
      
        }
    
    
    
	
	@Override
	public void __layoutIsLoaded(Activity context,View viewContext) {
		wb o=st.wb(viewContext, R.id.标题);
		// SouActivity.bt is a static shared field, so it must be set before this row loads; if it
		// is null, s.zf() throws NullPointerException.
		bjk s=SouActivity.bt;
		String ab=o.zf();
		// For a word x, the replacement built below is <b><font color='red'>x</font></b>, and
		// zfhtml receives the result.
		String aik=s.zf();
		//把标题中的搜索词标红加粗
		o.zfhtml(zf.th(ab, aik, "<b><font color='red'>"+aik+"</font></b>"));
		
	}
	
	private void onItemClicked(View view){
		sj.lb lb=sj.lb(view);
		Object lj = lb.lbcfsj(R.id.链接);
		gj.tz(YumtActivity.class, new String[] {"lj"}, new Object[] { lj });
	}



	
	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}
	
 
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		LinearLayout xxbj4=(LinearLayout)findViewById(context, view, R.id.xxbj4);
		xxbj4.setOnClickListener(this.clickListener);
		__layoutIsLoaded(context, view);
	}
}
