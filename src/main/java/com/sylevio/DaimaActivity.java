/*
 * Builds a two-column grid of rows taken from one text file, picked by the "lj" value from
 * sj.hqtz, and filters it from a SearchView. onCreate sets up the title bar, the grid and the
 * search listeners. The list is filled by you(), which runs at once when write-storage permission
 * is already granted and otherwise from onRequestPermissionsResult. you() runs the loader that
 * matches the value, which keeps the raw text in dq and adds one 标题/内容 row per chunk. From then on
 * 搜索 and 判断 work only from dq, and rows use Daimaitem as their item class.
 */
package com.sylevio;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import easypermission.davidinchina.com.easylibrary.EasyPermission;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.v7lb;

import java.util.ArrayList;

import km.lmy.searchview.SearchView;

@SuppressWarnings("unused")
public class DaimaActivity extends iActivity {

	
	public toast ts=new toast(_APPINFO);
	
	public v7lb lb;
	/**
	 * lb holds the list view and spq the adapter made from it in onCreate. Every loader and 搜索
	 * adds rows through spq, so both must be set before you() can run.
	 */
	public v7lb.UserAdapter spq;
	
    /**
     * Both EasyPermission requests pass this code, but onRequestPermissionsResult never compares
     * it, so every permission result goes through the same logic.
     */
    public int REQUEST_CODE=101;
	
	public final DaimaActivity lei=this;
	public final DaimaActivity 类=this;
	
	/*
	 *  生成页面控件
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.DaimaActivity);
		_$_viewAutomaticSettingEvent();
		
		new fh(_APPINFO).gb(lei);
		
		/*
		 * 获取数据
		 */
		String btz=sj.hqtz("lj");
		
		/*
		 *  标题栏
		 */
		gjlbj titleBar=null;
		/*
		 * 获取已生成的控件，并进行控制，参数为控件的ID
		 */
		titleBar=st.gjlbj(R.id.activity_toolbar);
		gjlbj.gjl titleBarControl=titleBar.gjl();
		titleBar.btys("#ffffffff");
		//设置主标题
		titleBarControl.bt(btz);
		titleBarControl.zanxs(true);
		titleBarControl.zanxjt(true);
		titleBarControl.zanky(true);
		//设置上级跳转箭头手势（表现形式为单击）
		titleBarControl.zanjtsj(new View.OnClickListener(){
			@Override
			public void onClick(View p1){
				//点击关闭
				gj.gb();
			}
		});
		
		/*
		 * 获取已生成的控件，并进行控制，参数为控件的ID
		 */
		lb=st.v7lb(R.id.v7lb1);
		/*
		 * 为控件加载适配器(列表)
		 * 参数一为列表项继承的控制类，参数二为列表项的布局文件
		 */
		spq=lb.v7lbspq(Daimaitem.class,R.layout.Daimaitem);
		lb.st.setLayoutManager(new GridLayoutManager(lei,2,GridLayoutManager.VERTICAL,false));
		
		// The list is filled only once write permission is handled. If it is already granted,
		// you() runs here; otherwise the request is made and loading waits for
		// onRequestPermissionsResult.
		if (ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
			EasyPermission.with(lei)
	// 申请的requestCode
	.code(REQUEST_CODE)
	.request();
		}else{
			you();
		}
		
		st.xxbj(R.id.没有);
		
		searchView = findViewById(R.id.searchView);
		
		// Each creation hands the SearchView a new, empty history list. Queries join it only
		// through addOneHistory in the search-action listener below.
		searchView.setNewHistoryList(new ArrayList<>());
		searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
				@Override
				public void onClick(String text, int position) {
					搜索(text);
					判断(text);
				}
			});
		// A submitted query takes the same 搜索/判断 path as a history click and is then added to
		// history. A history click adds nothing.
		searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
				@Override
				public void onSearchAction(String query) {
					搜索(query);
					判断(query);
					searchView.addOneHistory(query);
				}
			});
		searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {

				@Override
				public void afterTextChanged(Editable s) {}

				@Override
				public void onTextChanged(CharSequence s) {
					// This runs on every text change, so the list is rebuilt from dq on each
					// keystroke, and 判断 can show its message once per keystroke while nothing
					// matches. The two calls only read dq, so their order does not matter.
					判断(s);
					搜索(s);
				}

				@Override
				public void beforeTextChanged(CharSequence s) {}
			});
		
    }

	public SearchView searchView;
	

	/**
	 * The loaders below differ only in the file name passed to wj.dqwb. The raw text is stored in
	 * dq before any processing, because 搜索 and 判断 repeat the same zf.qc/zf.fg steps on it. For
	 * each chunk split at 【, zf.qc(li,null,"】") gives the 标题 value, and zf.qc(li,"】",null) passed
	 * through zf.th gives the 内容 value. Rows are appended to whatever the adapter already holds,
	 * since nothing is cleared first.
	 */
	public void 手册5(){
		String rici=wj.dqwb("@iyu-helpV5.0.txt");
		dq=rici;
		rici=zf.qc(rici,"【");
		String[] ty=zf.fg(rici,"【");
		for(String li:ty){
			String lo=zf.qc(li,null,"】");
			String lb=zf.qc(li,"】",null);
			String ll=zf.th(lb,"","");
			int[] id=new int[]{R.id.标题,R.id.内容};
			String[] da=new String[]{lo,ll};
			spq.j(id,da);
			spq.sx();
		}
	
	}
	
	public void 手册5中文(){
		String rici=wj.dqwb("@iyu-中文编程V5.0.txt");
		dq=rici;
		rici=zf.qc(rici,"【");
		String[] ty=zf.fg(rici,"【");
		for(String li:ty){
			String lo=zf.qc(li,null,"】");
			String lb=zf.qc(li,"】",null);
			String ll=zf.th(lb,"","");
			int[] id=new int[]{R.id.标题,R.id.内容};
			String[] da=new String[]{lo,ll};
			spq.j(id,da);
			spq.sx();
		}
	
	}
	
	public void 手册3(){
		String rici=wj.dqwb("@iyu-helpV3.0.txt");
		dq=rici;
		rici=zf.qc(rici,"【");
		String[] ty=zf.fg(rici,"【");
		for(String li:ty){
			String lo=zf.qc(li,null,"】");
			String lb=zf.qc(li,"】",null);
			String ll=zf.th(lb,"","");
			int[] id=new int[]{R.id.标题,R.id.内容};
			String[] da=new String[]{lo,ll};
			spq.j(id,da);
			spq.sx();
		}
	
	}
	
	public void 手册3lua(){
		String rici=wj.dqwb("@ilua-helpV3.0.txt");
		dq=rici;
		rici=zf.qc(rici,"【");
		String[] ty=zf.fg(rici,"【");
		for(String li:ty){
			String lo=zf.qc(li,null,"】");
			String lb=zf.qc(li,"】",null);
			String ll=zf.th(lb,"","");
			int[] id=new int[]{R.id.标题,R.id.内容};
			String[] da=new String[]{lo,ll};
			spq.j(id,da);
			spq.sx();
		}
	
	}
	
	
	public void 手册3js(){
		String rici=wj.dqwb("@ijs-helpV3.0.txt");
		dq=rici;
		rici=zf.qc(rici,"【");
		String[] ty=zf.fg(rici,"【");
		for(String li:ty){
			String lo=zf.qc(li,null,"】");
			String lb=zf.qc(li,"】",null);
			String ll=zf.th(lb,"","");
			int[] id=new int[]{R.id.标题,R.id.内容};
			String[] da=new String[]{lo,ll};
			spq.j(id,da);
			spq.sx();
		}
	
	}
	
	public void 手册3java(){
		String rici=wj.dqwb("@ijava-helpV3.0.txt");
		dq=rici;
		rici=zf.qc(rici,"【");
		String[] ty=zf.fg(rici,"【");
		for(String li:ty){
			String lo=zf.qc(li,null,"】");
			String lb=zf.qc(li,"】",null);
			String ll=zf.th(lb,"","");
			int[] id=new int[]{R.id.标题,R.id.内容};
			String[] da=new String[]{lo,ll};
			spq.j(id,da);
			spq.sx();
		}
	
	}
	
	
	public void Android(){
		String rici=wj.dqwb("@Android.txt");
		dq=rici;
		rici=zf.qc(rici,"【");
		String[] ty=zf.fg(rici,"【");
		for(String li:ty){
			String lo=zf.qc(li,null,"】");
			String lb=zf.qc(li,"】",null);
			String ll=zf.th(lb,"","");
			int[] id=new int[]{R.id.标题,R.id.内容};
			String[] da=new String[]{lo,ll};
			spq.j(id,da);
			spq.sx();
		}
	
		
	}
	
	
	// 清空列表后只显示包含关键字的条目
	public void 搜索(Object text){
		// Emptying the adapter first makes each call replace the list rather than add to it. A row
		// is kept when zf.cz(li,text) is true, and it is tested on the whole chunk li, from which
		// both the 标题 and 内容 values are later taken.
		spq.sc();
		String rici=dq;
		rici=zf.qc(rici,"【");
		String[] ty=zf.fg(rici,"【");
		for(String li:ty){
			if(zf.cz(li,text)){
				String lo=zf.qc(li,null,"】");
				String lb=zf.qc(li,"】",null);
				String ll=zf.th(lb,"","");
				int[] id=new int[]{R.id.标题,R.id.内容};
				String[] da=new String[]{lo,ll};
				spq.j(id,da);
				spq.sx();
			}
		}
	}
	
	/**
	 * Holds the raw text of the last file loaded. Only the seven loaders write it, and it stays
	 * null until one of them has run.
	 */
	public String dq;
	
	public void 判断(Object text){
		// This tests the whole raw text, not the filtered rows. When there is no match, the 没有
		// view becomes visible and ts.jts gets a message; otherwise the view is set to GONE, so it
		// takes no layout space.
		if(zf.cz(dq,text)){
			st.xxbj(R.id.没有).kjd(View.GONE);
		}else{
			st.xxbj(R.id.没有).kjd(View.VISIBLE);
			ts.jts("关键字不存在，请输入其他试试");
		}
	}

	public void you(){
		String type=sj.hqtz("lj");
		// These are separate ifs, so every comparison is evaluated. If none of the seven strings
		// matches, no loader runs, dq stays null and the list stays empty.
		if(zf.dy(type,"5.0手册")){
			手册5();
		}
		if(zf.dy(type,"中文5.0手册")){
			手册5中文();
		}
		if(zf.dy(type,"3.0手册")){
			手册3();
		}
		if(zf.dy(type,"3.0-ilua")){
			手册3lua();
		}
		if(zf.dy(type,"3.0-ijs")){
			手册3js();
		}
		if(zf.dy(type,"3.0-ijava")){
			手册3java();
		}
		if(zf.dy(type,"Android")){
			Android();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case R.id.action_search:
				searchView.autoOpenOrClose();
				break;
		}
		// It returns false even after toggling the search view, so the item is not consumed and
		// normal menu processing continues.
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Asks again only while the system would still show the request; once it would not (never ask
		// again, or a permission the system no longer grants), the list, read from the assets, loads.
		if(ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
			EasyPermission.with(lei)
				// 申请的requestCode
				.code(REQUEST_CODE)
				.request();
		}else{
			you();
		}
	}

	private void _$_viewAutomaticSettingEvent() {_$_viewAutomaticSettingEvent(this,null);}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
		__layoutIsLoaded(activity,view);
	}

}
