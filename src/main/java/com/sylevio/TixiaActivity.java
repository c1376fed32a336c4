/*
 * Shows a list of withdrawal records built from the text in the static field QianbActivity.wz. In
 * onCreate it sets the layout, runs the inherited __layoutIsLoaded through
 * _$_viewAutomaticSettingEvent, and sets the title bar text. It then splits the records out of
 * that text and adds one five-field row per record to a tixitem adapter.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.v7lb;

public class TixiaActivity extends iActivity {
	

	// 共享变量列表
	public final TixiaActivity lei = this;
	public final TixiaActivity 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.TixiaActivity);

		// 来自动生成全部组件的一些基础事件的代码，无视即可
		_$_viewAutomaticSettingEvent();

						/**简单提现*/
			gjlbj gjlbj_titlebar = st.gjlbj(R.id.gjlbj1);
  
  	new fh(_APPINFO).gb(lei);
  // 设置标题栏
  	new gjl(_APPINFO).gjls(gjlbj_titlebar,"我的提现");

v7lb recyclerView = st.v7lb(R.id.v7lb1);
		v7lb.UserAdapter adapter = recyclerView.v7lbspq(tixitem.class, R.layout.tixitem);
		recyclerView.st.setNestedScrollingEnabled(false);

// Depends on QianbActivity.wz already holding the page text when this activity is created.
String tbody = zf.qc(QianbActivity.wz,"<tbody>","</div>");
		String 记录 = zf.qc(tbody,"<td style=background: ",null);
		// id and 提现数据 are parallel: 颜色, 状态, 金币, 钱 and 时间 go to these views in that order, so both
		// must keep five entries.
		int[] id = {R.id.颜色,R.id.状态,R.id.金币,R.id.钱,R.id.时间}; // 提现数据的id
		for (String 提现 : zf.fg(记录,"<td style=background: ")) {
		
String 颜色 = zf.qc(提现,null,">");
String 状态 = zf.qc(提现, ">", "</td>");
			
String 金币 = zf.qc(提现, "<td>", "</td>");
// 钱s and 时间s take what follows <td> in the first result. When the row is built, 金币 gets the suffix
// 金币 and 钱s the prefix ¥, so for example 100 becomes 100金币.
String 钱 = zf.qc(提现, "<td>", "元</td>");
String 钱s = zf.qc(钱,"<td>",null);

String 时间 = zf.qc(提现,"元</td>","</td>");
String 时间s = zf.qc(时间,"<td>",null);

			String[] 提现数据 = {颜色,状态,金币 + "金币",	"¥" + 钱s, 时间s};

			adapter.j(id, 提现数据);
			// sx runs once per record, not once after the loop.
			adapter.sx();
		}
	}
	
	// 来自动生成全部组件的一些基础事件的代码，无视即可
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	// 来自动生成全部组件的一些基础事件的代码，无视即可
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity,View view) {
		// onCreate calls this before the title bar and list code, so __layoutIsLoaded runs first.
		__layoutIsLoaded(activity,view);

	}

}
