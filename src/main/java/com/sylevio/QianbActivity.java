/*
 * Wallet screen: on creation it shows the stored "jb" balance, then in a Thread passed to gj.xc
 * fetches the user's tixian.html page into the static wz and, in a Runnable passed to gj.jmxc,
 * shows or hides the withdrawal list based on that page. Three click listeners bound in
 * _$_viewAutomaticSettingEvent route taps to the balance check, the TixiaActivity jump and the
 * rules dialog. A withdraw tap opens tx() only at 1000 or more, and tx() posts the bottom-sheet
 * form to the same page and reads the outcome from the reply.
 */
package com.sylevio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.xxbj;

public class QianbActivity extends iActivity
{
public toast tw = new toast(_APPINFO);
public tool uu = new tool();
public View v = null;
	public static String wz;
	/**
	 * Listeners are held as fields so the binding method can attach them by view id; each one only
	 * forwards to its private handler.
	 */
	private View.OnClickListener withdrawClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onWithdrawClick(v);
		}
	}
	;
	private View.OnClickListener tixiaClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onTixiaClick(v);
		}
	}
	;
	private View.OnClickListener rulesClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onRulesClick(v);
		}
	}
	;
	public final QianbActivity lei = this;
	public final QianbActivity 类 = this;
@Override
public void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.QianbActivity);
// Must follow setContentView, because it looks up xxbj12, xxbj16 and wb7 in the inflated layout.
_$_viewAutomaticSettingEvent();
gjlbj 正文 = st.gjlbj(R.id.gjlbj1);
new fh(_APPINFO).gb(lei);
new gjl(_APPINFO).gjls(正文,"我的钱包");
String 金币 = sj.hqtz("jb");
st.wb(R.id.金币).zf("¥ "+金币);
final post poster = new post(_APPINFO);
gj.xc(new Thread() {
@Override public void run() {
String 用户内容 = wj.dqwb("%Android/data/com.sylevio/files/user/user.txt");
// The user name is the text between "user:" and " pass:" in the stored user file; tx extracts it the
// same way.
String 缔结用户 = zf.qc(用户内容,"user:"," pass:");
String 站点地址 = wj.dqwb("@url.txt");
// The page URL is the contents of url.txt plus "/?u/", the user name and "/tixian.html"; the
// result is written to the static field so the UI Runnable below can read it.
wz = poster.posttj(站点地址+"/?u/"+缔结用户+"/tixian.html", null);
gj.jmxc(new Runnable() {

@Override public void run() {
// The list is shown only when the fetched page contains the "td style=background" marker, otherwise
// gone.
if (zf.cz(wz,"td style=background")){st.xxbj(R.id.提现列表).kjd(View.VISIBLE);} else {st.xxbj(R.id.提现列表).kjd(View.GONE);}
}

}
);

}
}
);
}

public void tx() {
	final BottomSheetDialog sheet = new BottomSheetDialog(lei);
	// v is a field, so the confirm listener reads its inputs from the most recently inflated
	// sheet; a second tx() call replaces it.
	v = sheet.getLayoutInflater().inflate(R.layout.Tixia, null);
	sheet.setContentView(v);
	sheet.show();
	// Clears the design_bottom_sheet container's background so only the inflated layout's own
	// background shows.
	sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
	st.xxbj(v, R.id.关闭弹窗).sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sheet.dismiss();
			}
		});
	st.an(v, R.id.确定).sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The inputs are read before the Thread starts and kept final so the Thread can
				// capture them.
				final String 金币 = st.bjk(v, R.id.jb).zf();
				final String 账号 = st.bjk(v, R.id.zz).zf();
				final String 联系方式 = st.bjk(v, R.id.lx).zf();
				gj.xc(new Thread() {
					@Override public void run() {
						String 安卓路径 = App.dl;
						String 用户内容 = wj.dqwb(安卓路径+"user.txt");
						String 缔结用户 = zf.qc(用户内容,"user:"," pass:");
						String 站点地址 = wj.dqwb("@url.txt");
						String data = wl.hq(站点地址+"/?u/"+缔结用户+"/tixian.html", new String[]{"creditNonce=0a5b60f7aa","gold="+金币,"pay="+账号,"phone="+联系方式}, "utf-8", null, true);
						// Double quotes are removed so the swal( markers below match regardless of
						// quoting in the reply.
						final String html = zf.th(data,"\"","");
						gj.jmxc(new Runnable() {
								@Override public void run() {
									// Both extracts are taken, but the success one is shown only
									// when the reply contains 申请成功, and the error one otherwise;
									// the sheet stays open on error so the input can be corrected.
									String 图标等 = zf.qc(html,"swal(",",success");
									String 图标等7 = zf.qc(html,"swal(",",error");
									if (zf.cz(html,"申请成功")){
										tw.ts(图标等);
										sheet.dismiss();
									} else {
										tw.cts(图标等7);
									}
								}
							});
					}
				});
			}
		});
}

private void onWithdrawClick(View view) {
	String 金币 = sj.hqtz("jb");
	// parseDouble throws if the stored balance is not numeric. Example: "1500" opens tx(), while
	// "999.5" shows the shortfall dialog.
	if (Double.parseDouble(金币) >= 1000.0){tx();} else {uu.AlertDialog自定义背景(st.tc(null,"提示","非常抱歉，你目前的金币不足以提现\n\n规则:\n金币满1000可提现10元\n1000=¥10 2000=¥20 ....\n可通过发布作品获得金币",
"知道了",new DialogInterface.OnClickListener(){
@Override
public void onClick(DialogInterface p1, int p2)
{

}
}), R.drawable.alertdialog);
}
}
private void onTixiaClick(View view) {
	gj.tz("TixiaActivity");
}
private void onRulesClick(View view) {
	uu.AlertDialog自定义背景(st.tc(null,"规则","金币满1000可提现10元\n1000=¥10 2000=¥20 ....\n可通过发布作品获得金币",
"知道了",new DialogInterface.OnClickListener(){
@Override
public void onClick(DialogInterface p1, int p2)
{

}
}), R.drawable.alertdialog);
}
private void _$_viewAutomaticSettingEvent() {_$_viewAutomaticSettingEvent(this, null);}
@Override
public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
((LinearLayout) findViewById(activity, view, R.id.xxbj12)).setOnClickListener(withdrawClickListener);
((LinearLayout) findViewById(activity, view, R.id.xxbj16)).setOnClickListener(tixiaClickListener);
((TextView) findViewById(activity, view, R.id.wb7)).setOnClickListener(rulesClickListener);
// Called after all listeners are attached.
__layoutIsLoaded(activity,view);
}
}
