/*
 * Lists the user's friends. onCreate binds an adapter to v7lb1 with the msglist row layout. On a
 * Thread it reads the site address from @url.txt and the user name from user.txt, requests
 * siteUrl/api/user.html with type=message, and walks data.friend_list. Each entry becomes one row
 * of six values, handed to spq.j and then spq.sx in a Runnable passed to gj.jmxc. Pulling to
 * refresh on xlsxkj1 runs onRefreshData, which repeats the request, calls spq.sc() before adding
 * rows, and calls xlsx.kg(false) or shows 网络错误.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xlsxkj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaxActivity extends iActivity {

	/**
	 * Rows are added to this adapter. onCreate builds it for v7lb1, and onRefreshData swaps in
	 * MainActivity.xxspq before refilling.
	 */
	public v7lb.UserAdapter spq;
	public xlsxkj xlsx;
	public tool uu = new tool();
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			onRefreshData();
		}
	};

	public final FaxActivity lei = this;
	public final FaxActivity 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.FaxActivity);
		_$_viewAutomaticSettingEvent();
		spq = st.v7lb(R.id.v7lb1).v7lbspq(msglist.class, R.layout.msglist);
		gj.xc(new Thread() {
				@Override
				public void run() {
					String siteUrl = 
						wj.dqwb("@url.txt");
					String apiUrl = 
						siteUrl + "/api/user.html";
					// The user name is the text between user: and " pass" in user.txt; a file
					// reading user:ann pass gives ann.
					String[] params = {"user=" + zf.qc(wj.dqwb("%Android/data/com.sylevio/files/user/user.txt"), "user:", " pass"), "type=message"};
					String response = 
						wl.hq(apiUrl, params, "utf-8", null, true);
					zf.json js = 
						zf.json(response);
					Object lb = 
						js.hq(js.json, "data");
					JSONArray friends = 
						js.dxlb(lb, "friend_list");
					int cd = 
						js.cd(friends);
					// friends are added from the last entry back to the first
					while (cd>0) {
					// Decrementing before the read turns the length into a valid index: three
					// friends give indices 2, 1 and 0, and an empty list skips the loop.
					cd--;
					JSONObject data = 
						js.dx(friends, cd);
					Object uid2 = 
						js.hq(data, "uid2");
					Object user = 
						js.hq(data, "user");
					Object ps = 
						js.hq(data, "ps");
					Object avatar = 
						js.hq(js.hq(data, "avatar"), "a");
					// Only the bell image path is made absolute: View/hy_friend/bell.png becomes
					// siteUrl + "/View/hy_friend/bell.png". Other avatar values pass on as
					// returned.
					if (zf.cz(avatar, "View/hy_friend/bell.png")) {
						avatar = siteUrl + "/" + avatar;
					}
					Object ol = 
						js.hq(data, "ol");
					// Status stays [离线] unless ol contains true.
					String status = "[离线]";
					if (zf.cz(ol, "true")) {
					status = "[在线]"; 
					}
					Object c = 
						js.hq(data, "c");
					// The id and value arrays pair by position: avatar with -1, uid2 with -2, user
					// with wb1, status with wb4, ps with wb2 and c with wb3. Both arrays must
					// change together.
					final int[] idlist = {-1, -2, R.id.wb1, R.id.wb4, R.id.wb2, R.id.wb3};
					final Object[] value = {avatar, uid2, user, status, ps, c};
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								spq.j(idlist, value);
								spq.sx();
							}
						});
					}
				}
			});
}	
	

@Override
public void __layoutIsLoaded(Activity activity, View view) {
	// Called from _$_viewAutomaticSettingEvent during onCreate, so xlsx is assigned before any
	// refresh can use it.
	xlsx = st.xlsxkj(view, R.id.xlsxkj1);
}
private void onRefreshData() {
	spq = MainActivity.xxspq;
	// When user.txt is absent, no request is made and only xlsx.kg(false) runs.
	boolean cz = wj.cz("%Android/data/com.sylevio/files/user/user.txt");
	String userText = wj.dqwb("%Android/data/com.sylevio/files/user/user.txt");
	final String user = 
		zf.qc(userText,"user:"," pass");
	if (cz) {
		gj.xc(new Thread() {
				@Override
				public void run() {
					String siteUrl = 
						wj.dqwb("@url.txt");
					String apiUrl = 
						siteUrl + "/api/user.html";
					// params is built before the loop declares its own user, so it carries the
					// name read from user.txt at the start of this method.
					String[] params = {"user=" + user, "type=message"};	
					String response = 
						wl.hq(apiUrl, params, "utf-8", null, true);
					// A null response skips the list and shows 网络错误. Otherwise the spq.sc()
					// Runnable is queued first, ahead of the row Runnables.
					if (!zf.dy(response, null)) {
					gj.jmxc(new Runnable() {
					@Override
					public void run() {
					spq.sc();
					}
				});
					zf.json js = 
						zf.json(response);
					Object lb = 
						js.hq(js.json, "data");
					JSONArray friends = 
						js.dxlb(lb, "friend_list");
					int cd = 
						js.cd(friends);
					while (cd>0) {
					cd--;
					JSONObject data = 
						js.dx(friends, cd);
					Object uid2 = 
						js.hq(data, "uid2");
					Object user = 
						js.hq(data, "user");
					Object ps = 
						js.hq(data, "ps");
					Object avatar = 
						js.hq(js.hq(data, "avatar"), "a");
					if (zf.cz(avatar, "View/hy_friend/bell.png")) {
						avatar = siteUrl + "/" + avatar;
					}
					Object ol = 
						js.hq(data, "ol");
					String status = "[离线]";
					if (zf.cz(ol,"true")) {
					status = "[在线]";
					}
					Object c = 
						js.hq(data, "c");
					final int[] idlist = {-1, -2, R.id.wb1, R.id.wb4, R.id.wb2, R.id.wb3};
					final Object[] value = {avatar, uid2, user, status, ps, c};
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								spq.j(idlist, value);
								spq.sx();
								// xlsx.kg(false) is called after every added row, not once after
								// the loop.
								xlsx.kg(false);
							}
						});
					}
					} else {
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
							xlsx.kg(false);
							gj.ts("网络错误");
								}
							});	
					}
				}
			});	
	} else {
	xlsx.kg(false);
	}
}

private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this, null);
}

@Override
public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
	((SwipeRefreshLayout)findViewById(activity, view, R.id.xlsxkj1)).setOnRefreshListener(refreshListener);
	__layoutIsLoaded(activity, view);
}
}
