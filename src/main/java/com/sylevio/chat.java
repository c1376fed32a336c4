/*
 * Conversation screen. onCreate takes uid1, uid2, avatar1, avatar2 and user from a Bundle, passes
 * user to jl.bt and builds an adapter from chatlist and R.layout.chatlist. It then starts a Thread
 * that posts isuid1 to the get_old_chat endpoint, hands every returned message to the adapter, and
 * keeps fetching again while the activity is not destroyed. A click on xxbj4 runs onSendClick, and
 * touches on the list run onChatListTouch.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class chat extends iActivity
{
	/**
	 * Inside the anonymous Thread and Runnables, this names those objects, so lei is how they
	 * reach the activity, as in lei.isDestroyed().
	 */
	public final chat lei = this;
	public final chat 类 = this;

	/**
	 * Static, so it holds the uid1 from the most recent onCreate; the fetching thread and
	 * onSendClick read it when building their POST data.
	 */
	public static String isuid1 = null;
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat);
		_$_viewAutomaticSettingEvent();

		xt.pm().ztl("#ffffffff", 1);

		gjlbj.gjl jl = st.gjlbj(R.id.gjlbj1).gjl();
		jl.zanxjt(true);
		jl.zanjtsj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					gj.gb();
				}
			});

		final Bundle b = sj.hqtz();
		
		isuid1 = b.getString("uid1");
		final String isuid2 = b.getString("uid2");
		final String tx1 = b.getString("avatar1");
		final String tx2 = b.getString("avatar2");
		final String user = b.getString("user");

		jl.bt(user);

		v7lb ml = st.v7lb(R.id.v7lb1);
		final RecyclerView ct = lei.findViewById(R.id.v7lb1);
		final v7lb.UserAdapter spq = ml.v7lbspq(chatlist.class, R.layout.chatlist);
		
	gj.xc(new Thread(){
	        
			@Override
			public void run() 
			{
				String url = wj.dqwb("@url.txt");
				String suurl = url+"/?Friend/get_old_chat.html";
				String[] postdata = {"uid="+isuid1,"start_limit=0"};
				String json = wl.hq(suurl,postdata,"utf-8", null,true);
				// The raw response is spliced in as the value of "list", so [{...},{...}] becomes
				// {"list":[{...},{...}]}, and the array is then requested back under that key.
				String ps = "{\"list\":"+json+"}";
				zf.json js = zf.json(ps);
				JSONArray jsonarray = js.dxlb(js.json, "list");


				int lbls = js.cd(jsonarray);
				while(lbls>0){lbls--;
					JSONObject jo = js.dx(jsonarray, lbls);
					final Object uid1 = js.hq(jo,"uid1");
					final Object uid2 = js.hq(jo,"uid2");
					final Object content = js.hq(jo,"content");
					final Object time = js.hq(jo,"time");
					
					// itemlb and contentlb pair by position: R.id.uid2 gets the message's uid2, -3
					// the content, -5 this screen's uid2, and -6 and -7 the two avatars. chatlist
					// reads exactly these keys, so a change here needs the same change there.
					final int[] itemlb = {-1,R.id.uid2,-3,-4,-5,-6,-7};
					final Object[] contentlb = {uid1,uid2,content,time,isuid2,tx1,tx2};
					gj.jmxc(new Runnable(){
							@Override
							public void run() 
							{
								spq.j(itemlb,contentlb);
								spq.sx();
							}
						});}

				// Poll the chat history every second and rebuild the list from scratch, until the screen is gone
				while (!lei.isDestroyed()){

					gj.zt(1000);

					String newurl = url+"/?Friend/get_old_chat.html";
					String[] newpostdata = {"uid="+isuid1,"start_limit=0"};
					String newjson = wl.hq(newurl,newpostdata,"utf-8", null,true);

					// The rest of this block runs only when zf.dy(newjson, null) is false;
					// otherwise nothing is posted and the loop goes round again.
					if(!zf.dy(newjson, null)){
						// This Runnable is handed to gj.jmxc before the ones for the new items and
						// before the one for the final spq.sx(), which sets the order sc, then
						// each j, then sx.
						gj.jmxc(new Runnable(){
								@Override
								public void run() 
								{
									spq.sc();
								}
							});

						String newps = "{\"list\":"+newjson+"}";
						zf.json newjs = zf.json(newps);
						JSONArray newarray = newjs.dxlb(newjs.json, "list");

						int newlbls = newjs.cd(newarray);
						while(newlbls>0){newlbls--;
							JSONObject jo = newjs.dx(newarray, newlbls);
							final Object uid1 = newjs.hq(jo,"uid1");
							final Object uid2 = newjs.hq(jo,"uid2");
							final Object content = newjs.hq(jo,"content");
							final Object time = js.hq(jo,"time");

							final int[] itemlb = {-1,R.id.uid2,-3,-4,-5,-6,-7};
							final Object[] contentlb = {uid1,uid2,content,time,isuid2,tx1,tx2};
							gj.jmxc(new Runnable(){
									@Override
									public void run() 
									{
										spq.j(itemlb,contentlb);
									}
								});}

						gj.jmxc(new Runnable(){
								@Override
								public void run() 
								{
									spq.sx();
								}
							});
					}
				}}});

		
	}

	/**
	 * Reads the bjk1 text, and when zf.dy(content, null) holds it only shows a prompt. Otherwise a
	 * Thread posts isuid1 and the text to send_chat and compares the reply's "info" field with
	 * "发送成功！". On a match the input is emptied with bj.zf(""); otherwise info itself is passed to
	 * gj.ts.
	 */
	private void onSendClick(View view) 
	{
		final bjk bj = st.bjk(R.id.bjk1);
		final String content = bj.zf();

				if(zf.dy(content, null)){

					gj.ts("请不要留空！");
				}
		else{

		gj.xc(new Thread(){

				@Override
				public void run() 
				{
					String url = wj.dqwb("@url.txt");
					String suurl = url+"/?Friend/send_chat.html";
					String[] postdata = {"uid="+isuid1,"content="+content};
					String json = wl.hq(suurl,postdata,"utf-8", null,true);

					zf.json js = zf.json(json);
					final Object info  = js.hq(js.json,"info");

					if((zf.dy(info,"发送成功！"))){
						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									xt.ycxnjp();
									bj.zf("");
								}
							});}
						else{gj.jmxc(new Runnable(){
							
								@Override
								public void run()
								{
									gj.ts(info);
								}
							});}
						}
						
						});}}
						

	private boolean onChatListTouch(View view, MotionEvent event) 
	{
		xt.ycxnjp();
		// Returning false leaves the touch unconsumed, so the RecyclerView still handles it after
		// xt.ycxnjp() runs.
		return false;
	}

	private View.OnClickListener onSendClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view)
		{
			onSendClick(view);
		}};

	private View.OnTouchListener onTouchListener = new View.OnTouchListener(){
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			return onChatListTouch(view,event);
		}};

	private void _$_viewAutomaticSettingEvent() 
	{
		_$_viewAutomaticSettingEvent(this,null);
	}

	/**
	 * Wires v7lb1 touches to onChatListTouch and xxbj4 clicks to onSendClick, then calls
	 * __layoutIsLoaded; onCreate reaches it through the no-argument overload with this and null.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) 
	{
		((RecyclerView) findViewById(activity, view, R.id.v7lb1)).setOnTouchListener(onTouchListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj4)).setOnClickListener(onSendClickListener);
		LinearLayout ___layout = (LinearLayout) findViewById(activity, view, R.id.chat_v);
		__layoutIsLoaded(activity, view);
	}
}
