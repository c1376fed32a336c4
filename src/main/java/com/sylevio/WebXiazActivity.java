/*
 * Shows the entries of one download folder as list rows and lets a search bar narrow them.
 * onCreate builds the toolbar and, when wj.cz holds for the folder, adds one row per listed entry
 * to the static adapter spq; otherwise it shows the 没有 panel with a message. Every search-bar
 * event goes to 搜索, which lists the folder again and adds rows only for entries that pass zf.cz.
 * The options menu toggles the search bar or opens a dialog that reads and writes the text at
 * App.pro.
 */
package com.sylevio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.v7lb;

import java.io.File;
import java.util.ArrayList;

import km.lmy.searchview.SearchView;

public class WebXiazActivity extends iActivity {

	public View vw;
	
	/**
	 * Static, so it holds the adapter from the latest onCreate of any WebXiazActivity; 搜索 always
	 * works on that adapter, not on one tied to the calling instance.
	 */
	public static v7lb.UserAdapter spq;
	public v7lb lb;
	
	public String dq;
	public SearchView searchView;
	
	

	public toast tw = new toast(_APPINFO);
	public tool uu = new tool();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.WebXiazActivity);
		// Comes after setContentView because it looks up R.id.xxbj2 and casts it to LinearLayout;
		// it ends by calling __layoutIsLoaded with a null root view.
		bindViewEvents();
		fh sliderHelper=new fh(_APPINFO);
		// lei is already set here: field initializers, including lei near the end of the class,
		// run at construction, before onCreate.
		sliderHelper.gb(lei);
		gjlbj gjlbj=st.gjlbj(R.id.activity_toolbar);
		gjlbj.gjl gjl=gjlbj.gjl();
		
		gjlbj.btys("#ff0a0a0a");
		gjl.bt("我的下载");
		gjlbj.btys("#ffffffff");
		//左侧返回键显示
		gjl.zanxs(true);
		//左侧返回键
		gjl.zanxjt(true);		
		gjl.zanky(true);
		//左侧返回键事件
		gjl.zanjtsj(new View.OnClickListener(){
				@Override public void onClick(View v) { 
					// Same action as onXxbj2Click, so the toolbar arrow and the xxbj2 layout
					// behave alike.
					gj.gb();
					}
		    });	
		
		lb=st.v7lb(R.id.v7lb1);
		spq=lb.v7lbspq(llqxiazitem.class,R.layout.llqxiazitem);	
	
		tool.v7列表瀑布流(lb.st,1);
		
		// The listing path, the resolved prefix and the File path below all name one folder, and 搜索
		// repeats them. Change them together.
		if(wj.cz("%Download")){st.xxbj(R.id.没有).kjd(View.GONE);
		String[] listArray = wj.lb("%Download",false);
		for (String str : listArray) {		
			// A Throwable from any step for one entry is swallowed, so that entry gets no row and
			// the loop moves on to the next.
			try{
				String mc=zf.qc(str,wj.wj("%Download").getPath()+"/",null);
				File f = wj.wj("%Download/" + mc);
				String sj = tool.获取文件最后修改时间(f);
				// The size goes through tool.获取文件大小 twice, first on the File and then on that
				// result; the outer result fills 大小.
				String dx = tool.获取文件大小(tool.获取文件大小(f));
				// Ids and values pair by position: 标题 gets mc, 时间 gets sj, 大小 gets dx, so
				// reordering one array alone mislabels the row.
				spq.j(new int[] { R.id.标题,R.id.时间,R.id.大小 }, new String[]{mc,sj,dx});
				spq.sx();} catch (Throwable e) {}			
		}}

		else {st.xxbj(R.id.没有).kjd(View.VISIBLE);
		st.wb(R.id.wb2).zf("还没有下载文件哦！");
		}
		
		st.xxbj(R.id.没有);
		
		searchView = findViewById(R.id.searchView);
	
		// History starts empty on each onCreate and only grows in the search-action listener
		// below.
		searchView.setNewHistoryList(new ArrayList<String>());
	
		searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
		    @Override
		    public void onClick(String key, int position) {			
				搜索(key);		
		    }
		});  
		
		
		searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
			@Override
			public void onSearchAction(String actionString) {
				// The term is added to history only after 搜索 returns, so if 搜索 throws, the term is
				// not saved.
				搜索(actionString);
				searchView.addOneHistory(actionString);
			}
		});
	
		searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {

			@Override
			public void beforeTextChanged(CharSequence s) {
			}

			@Override
			public void onTextChanged(CharSequence s) {
			// Fires on every text change with a CharSequence, which is why 搜索 takes Object rather
			// than String.
			搜索(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

}

	/**
	 * Lists the folder anew on each call instead of filtering rows already shown, so entries added
	 * since onCreate can appear; per-entry steps and the skip on Throwable match onCreate.
	 */
	public void 搜索(Object s) {
		spq.sc();
		String[] listArray = wj.lb("%Download", false);
		for (String str : listArray) {		       
			if(zf.cz(str,s)){
				try{
				String mc=zf.qc(str,wj.wj("%Download").getPath()+"/",null);
				File f = wj.wj("%Download/" + mc);
				String sj = tool.获取文件最后修改时间(f);
				String dx = tool.获取文件大小(tool.获取文件大小(f));
				spq.j(new int[] { R.id.标题,R.id.时间,R.id.大小 }, new String[]{mc,sj,dx});
				spq.sx();} catch (Throwable e) {}			
		}}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.souo, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.ss) {
			
			searchView.autoOpenOrClose();
			
		}
		if (itemId == R.id.sz) {
			//获取Dialog自定义布局文件
			 
        	final View dialogView = View.inflate(lei, R.layout.drlj, null);
        	final android.app.AlertDialog dialog = st.tc(null,"设置源码导入路径",dialogView,"确定",new DialogInterface.OnClickListener(){
        				// The text is read when the button is pressed, so what gets saved is the
        				// field's content after the prefill below and any user edits.
        				@Override public void onClick(DialogInterface dialog,int which){
        			
        			String text=st.bjk(dialogView,R.id.bjk1).zf();
	        		wj.xrwb(App.pro,text);
	        		    		
	        		}});
	       	//读取导入路径填入输入框
	       	bjk input=st.bjk(dialogView,R.id.bjk1);
	       	String path=wj.dqwb(App.pro);
	       	input.zf(path);
	       	input.xzwz(zf.cd(path));
	        	//设置dialog自定义背景
	       	tool.AlertDialog自定义背景(dialog,R.drawable.alertdialog);
	       	//设置是否能通过安卓返回键取消
	       	tool.AlertDialog返回键可关闭(dialog);

		}
		// Always false, including after the ss or sz branch has run.
		return false;
	}

	private void onXxbj2Click(View v) {
		gj.gb();
	}

	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	private View.OnClickListener xxbj2Listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onXxbj2Click(v);
		}
	};
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View rootView) {
		((LinearLayout) findViewById(activity, rootView, R.id.xxbj2)).setOnClickListener(xxbj2Listener);
		__layoutIsLoaded(activity, rootView);
	}

	/**
	 * Both lei and 类 point at this instance; lei is the Context passed to sliderHelper and
	 * View.inflate.
	 */
	public final WebXiazActivity lei = this;

	public final WebXiazActivity 类 = this;
	

	}
