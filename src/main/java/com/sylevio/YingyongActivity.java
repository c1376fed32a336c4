/*
 * Lists the apps returned by xt.yylb(false) and lets the user narrow the list with a search view.
 * onCreate sets up the layout and toolbar, sends every search event to ss, then fills Listadapter
 * with one five-value entry per app. ss rebuilds Listadapter from a fresh xt.yylb(false) call each
 * time, so a search always starts from the full app list rather than from the rows currently
 * shown.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.lbs;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wgst;
import i.runlibrary.app.xt;

import java.util.ArrayList;

import km.lmy.searchview.SearchView;

public class YingyongActivity extends iActivity {
    public tool uu = new tool();
		
	public final YingyongActivity lei = this;
	public final YingyongActivity 类 = this;
		
	public SearchView searchView;
	/**
	 * Assigned in onCreate after the search listeners are registered; ss reads it, and those
	 * listeners fire only on user input, which comes after onCreate returns.
	 */
	public v7lb.UserAdapter Listadapter;
	public lbs.UserAdapter List;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.YingyongActivity);
		_$_viewAutomaticSettingEvent();
		new fh(_APPINFO).gb(lei);
	
	    gjlbj gjlbj1 = st.gjlbj(R.id.activity_toolbar);
		gjlbj.gjl gjl1 = gjlbj1.gjl();
		
		gjl1.zanxs(true);
		gjl1.zanxjt(true);
		
		gjl1.zanky(true);
		gjl1.zanjtsj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					gj.gb();
				}
			});
		gjlbj1.btys("#ffffffff");
		
		gjl1.bt("应用管理");
		
		

		Toolbar toolbar = gjlbj1.st;
		
		
		searchView = findViewById(R.id.searchView);
		
		searchView.setNewHistoryList(new ArrayList<String>());
		searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
				@Override
				public void onClick(String history, int position) {
					ss(history);
				}
			});

		searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
				@Override
				public void onSearchAction(String searchString) {

					// Submitting runs the filter and also stores the string in history, where a
					// later tap on that entry runs ss with it again.
					ss(searchString);
					searchView.addOneHistory(searchString);
				}
			});
		searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {
				@Override
				public void onTextChanged(CharSequence input) {

					ss(input);
				}

				@Override
				public void beforeTextChanged(CharSequence input) {
				}

				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
		
		wgst 资源列表1 = st.wgst(R.id.wgst1);
		
		
		v7lb v7lb1 = st.v7lb(R.id.v7lb1);
        Listadapter = v7lb1.v7lbspq(getApp_activity.class, R.layout.getApp_activity);
		
		
		tool.v7列表瀑布流(v7lb1.st, 3);
		
		// wgst1 gets the same item class and layout, but only Listadapter is filled below.
		资源列表1.lbspq(getApp_activity.class, R.layout.getApp_activity);
for (xt.yylb o : xt.yylb(false)) {
	String 软件包 = o.bm;
	// The five values line up by position with the five view ids passed to j: o.bt to 名称, the
	// package o.bm to 包名, o.bb to 版本, o.tb to tx1, and the applicationInfo.sourceDir path to 路径.
	Object[] 用户名 = {o.bt, 软件包, o.bb, o.tb, o.bxx.applicationInfo.sourceDir};
    Listadapter.j(new int[]{R.id.名称,R.id.包名,R.id.版本,R.id.tx1,R.id.路径}, 用户名);
  
    Listadapter.sx();
}

	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only action_search is handled, and it toggles the search view; every item, handled or
		// not, reaches return false.
		switch (item.getItemId()) {
			case R.id.action_search:
				searchView.autoOpenOrClose();
				break;
				}
				return false;
			}
			
			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				return true;
			}
			
			/**
			 * Empties the list, then adds the matching apps with j.
			 */
			public void ss(Object param) {
				Listadapter.sc();
				for (xt.yylb o : xt.yylb(false)) {
					// zf.cz is given the whole yylb entry and the query; if no entry matches, the
					// list stays empty after sc.
					if (zf.cz(o, param)) {
						String 软件包 = o.bm;
						Object[] 用户名 = {o.bt, 软件包, o.bb, o.tb, o.bxx.applicationInfo.sourceDir};
						Listadapter.j(new int[]{R.id.名称,R.id.包名,R.id.版本,R.id.tx1,R.id.路径}, 用户名);
						
						Listadapter.sx();
					}
				}
			}
			
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		__layoutIsLoaded(activity,parent);
	}



}
