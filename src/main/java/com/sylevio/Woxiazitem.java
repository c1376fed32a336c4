/*
 * Handles one row of the download list, where each 标题 names a file under files/Download. A long
 * press asks for confirmation, then deletes the file and its row through the adapter held in
 * WoXiazActivity.spq, so that field must be set before a delete is confirmed. A tap on a name
 * containing ".iApp" or ".iapp" offers to import it into a folder; any other name is passed to
 * wj.dk. __layoutIsLoaded sets the an1 button's text from the title.
 */
package com.sylevio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;

public class Woxiazitem extends iActivity {
    public tool uu = new tool();
	public toast ts = new toast(_APPINFO); 
	
	public final Woxiazitem lei = this;
	public final Woxiazitem 类 = this;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Woxiazitem);
		_$_viewAutomaticSettingEvent();
	}


		private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
				return handleLongClick(v);
		}};

	private boolean handleLongClick(View view) {

		sj.lb listBinder = sj.lb(view);
		// The row position is captured here and used later inside the dialog callback, where that
		// same index is removed from the adapter once the file is gone.
		int 临时变量 = listBinder.lbcfwz();
		Object 标题 = listBinder.lbcfsj(R.id.标题);
		
		
		tool.AlertDialog自定义背景(st.tc(null, "温馨提示", "是否将删除【" + 标题 + "】？", "删除", "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
			
                v7lb.UserAdapter adapter = WoXiazActivity.spq;
				String 下 = "%Android/data/com.sylevio/files/Download/" + 标题;
		
		// Row removal and sx run only when wj.cz reports the file; otherwise the list is left
		// unchanged and "文件不存在" is shown.
		if (wj.cz(下)) {
			wj.sc(下, true);
			adapter.sc(临时变量);
			adapter.sx();
			ts.ts("删除成功");
		} else {
			ts.cts("文件不存在");
		}
				
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {}
			}), R.drawable.tmtc);
		
		// Consumed, so the release does not also fire the click.
		return true;
	}


	private View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					handleClick(v);
			}
	};

	private void handleClick(View view) {

		sj.lb listBinder = sj.lb(view);
		int 临时变量 = listBinder.lbcfwz();
		Object 标题 = listBinder.lbcfsj(R.id.标题);
		if (zf.cz(标题, ".iApp") || zf.cz(标题, ".iapp")) {
			tool.AlertDialog自定义背景(st.tc(null, "源码导入", "是否将:【" + 标题 + "】导入到iApp？", "导入", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String path = wj.dqwb(App.pro);
						String archivePath = "%Android/data/com.sylevio/files/Download/" + 标题;
						// The target folder is the text read from App.pro plus the title cut at
						// its suffix. The suffix passed is ".iApp" when zf.cz finds it and ".iapp"
						// otherwise, which covers both spellings accepted by the check above.
						wj.jy(archivePath, path + zf.qc(标题, null, zf.cz(标题, ".iApp") ? ".iApp" : ".iapp") + "/", true);
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
								ts.ts("导入成功");
								}});
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				}), R.drawable.tmtc);
			
		} else {
			String 要打开的文件 = "%Android/data/com.sylevio/files/Download/" + 标题;
			wj.dk(要打开的文件);
		}

	}


	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		String 标题 = st.wb(view, R.id.标题).zf();
		// The an1 text runs from one past the index zf.dc gives for "." up to zf.cd(标题).
		String 看点 = 标题.substring(zf.dc(标题, ".") + 1,zf.cd(标题));
		
		st.an(view, R.id.an1).zf(看点);
		
	
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		LinearLayout xxbj绑定 = ((LinearLayout) findViewById(activity, parent, R.id.Woxiazitem_v));	
			xxbj绑定.setOnClickListener(clickListener);
					xxbj绑定.setOnLongClickListener(longClickListener);
		
			__layoutIsLoaded(activity,parent);
	}



}
