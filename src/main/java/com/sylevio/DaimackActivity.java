/*
 * Shows one list entry received under the keys "bt" and "nr", the same keys Daimaitem sends. bt
 * fills the 标题 text view, and nr is loaded into an mLuaEditor built in code and added to layout
 * xxbj4. The xxbj2 row calls gj.gb, and the xxbj6 row hands the editor's text to xt.jqbxr.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.androlua.mLuaEditor;

import i.app.iActivity;
import i.runlibrary.app.v.xxbj;

@SuppressWarnings("unused")
public class DaimackActivity extends iActivity {

	public mLuaEditor ed;
	
	public toast ts=new toast(_APPINFO);
	
	public final DaimackActivity lei=this;
	public final DaimackActivity 类=this;
	
	/*
	 *  生成页面控件
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.DaimackActivity);
		_$_viewAutomaticSettingEvent();
		
		fh sliderHelper=new fh(_APPINFO);
		sliderHelper.gb(lei);
		
		String bt=sj.hqtz("bt");
		st.wb(R.id.标题).zf(bt);
		
		String nr=sj.hqtz("nr");
		xxbj editorLayout=st.xxbj(R.id.xxbj4);
		
		//新建编辑器
		ed=new mLuaEditor(lei);
		// ed is assigned only in onCreate and onCopyClick reads it, so the xxbj6 row relies on
		// onCreate having run.
		editorLayout.j(ed);
		
		ed.setText(nr);
    }
	
	

	private void _$_viewAutomaticSettingEvent() {_$_viewAutomaticSettingEvent(this,null);}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
		((LinearLayout)findViewById(activity,view,R.id.xxbj2)).setOnClickListener(backClickListener);
		((LinearLayout)findViewById(activity,view,R.id.xxbj6)).setOnClickListener(copyClickListener);
		__layoutIsLoaded(activity,view);
	}
	private View.OnClickListener copyClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){onCopyClick(view);}};
	private View.OnClickListener backClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){onBackClick(view);}};
	private void onBackClick(View view){
/*
 *  点击返回
 */
gj.gb();
	}
private void onCopyClick(View view){
// This reads the editor's current text, so edits made after setText are passed on, not the
// original nr value.
xt.jqbxr(ed.getText().toString());
ts.ts("复制成功");
	}

}
