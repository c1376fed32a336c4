/*
 * A launch screen that first checks whether the device uses a VPN, using a device id read once in
 * onCreate. If a VPN is found, a Thread sends the id to one records URL and acts on the reply. If
 * not, a Thread queries another records URL, and a 存在违规 ("violation exists") reply leads to
 * weigui. Otherwise a reachability request decides between an offline notice and the splash path.
 * The splash path shows any cached splash image, refreshes that image from a site post and starts
 * a CountdownView whose finish or tap passes MainActivity to gj.tz once, as guarded by qd.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.lemon.view.Action;
import cn.lemon.view.CountdownView;

import com.vpn.VPN;

import i.app.iActivity;

public class CooeActivity extends iActivity {

public final CooeActivity lei = this;
public final CooeActivity 类 = this;
    /**
     * The background thread overwrites 图片 with url2 before it queues the Runnable that creates the
     * download Thread, so the download reads the parsed URL.
     */
    public String 图片="http://forum.example";
    /**
     * qd becomes true on the first hand-off to MainActivity. Both the countdown's finish action
     * and the tap on the countdown check it, so only the first of the two acts.
     */
    public boolean qd = false; 
    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.CooeActivity);
		_$_viewAutomaticSettingEvent();
        // id is never reassigned, so it is effectively final, which lets both anonymous Thread
        // bodies capture it.
        String id = 系统.设备信息().id();
		工具.输出(id);
        // The else-if below tests !vpnb after vpnb was false, so exactly one of the two branches
        // runs.
        boolean vpnb = new VPN().isVpnUsed();
        //使用VPN时登记违规设备
        if(vpnb){
        	工具.线程(new Thread(){
        		
        			@Override
        			public void run()
        			{
        				// The device id is appended to the query string without encoding.
        				String url="http://records.example/weigui_cr.php?id="+id;
                        String s=网络.获取(url,"utf-8");
                        // Only a reply containing 记录成功 ("record succeeded") leads to the prompt,
                        // weigui and 工具.关闭. A reply that zf.dy matches against null shows 有抓包
                        // instead. Any other reply does nothing further.
                        if(zf.cz(s,"记录成功")){
                        	工具.界面线程(new Runnable(){
                        			
                        			@Override
                        			public void run()
                        			{
                        				工具.提示("检测到你使用了抓包,对你进行了禁用");
                        				工具.跳转(weigui.class);
                        				工具.关闭();
                        			}
                        		});
                       	}else if(zf.dy(s,null)){
                       		tw.jts("有抓包");
                       		gj.gb();
                        }
        			}
        		});
        }else if(!vpnb){
        	工具.线程(new Thread(){
        		
        			@Override
        			public void run()
        			{
        				//查询设备是否有违规记录
        				String url="http://records.example/weigui_cx.php?msg="+id;
        				String s=网络.获取(url,"utf-8");
        				// This check uses zf.dy on the whole reply, whereas the VPN branch uses
        				// zf.cz on 记录成功.
        				if(zf.dy(s,"存在违规")){
        					工具.界面线程(new Runnable(){
        							
        							@Override
        							public void run()
        							{
        								工具.提示("您的设备有违规记录",Toast.LENGTH_LONG);
        								工具.跳转(weigui.class);
        								
        								工具.关闭();
        								
        							}
        						});
        				}else{
        					// The try covers the gj.xc call. If that call throws, the catch passes
        					// MainActivity to gj.tz and calls gj.gb.
        					try{
                            	gj.xc(new Thread(){
                                	
                                    		@Override
                                    		public void run()
                                    		{
                                        		//检测网络是否可用
                                        		http h = new http(_APPINFO);
                                        		// Only whether t passes the null check below matters
                                        		// here. Its content is never read.
                                        		final String t = h.getHttp("http://www.baidu.com");
                                        		gj.jmxc(new Runnable(){
                                                		
                                                			@Override
                                                			public void run()
                                                			{
                                                    			if(!zf.dy(t,null)){
                                                        			// A splash image cached from an earlier run is shown
                                                        			// at once, before the fresh copy is fetched.
                                                        			if(wj.cz("%Android/data/com.sylevio/files/ima/cooe.png")){
                                                            			st.xxbj(R.id.xxbj1).bj("%Android/data/com.sylevio/files/ima/cooe.png");
                                                        			}
                                                        			gj.xc(new Thread(){
                                                            
                                                                			@Override
                                                                			public void run()
                                                                			{
                                                                				String url = wj.dqwb("@url.txt");
																	// The splash image URL is taken from the first <img
																	// src=...> inside the thread_content block of the
																	// /?t/2.html post.
																	String nr=wl.hq(url + "/?t/2.html",null,"utf-8",null,true);
                                                                				String t=zf.th(nr,"\"","");
                                                                				String tt1=zf.th(t,"<article class=thread_content>","<div class=text-center thread_content_foot>");
                                                                				String url1=zf.qc(tt1,"<p><a href=",">");
                                                                				String url2=zf.qc(tt1,"<img src=",">");
                                                                				图片=url2;
                                                                				gj.jmxc(new Runnable(){
                                                                						
                                                                						@Override
                                                                						public void run()
                                                                						{
                                                                							gj.xc(new Thread(){
                                                                									
                                                                									@Override
                                                                									public void run()
                                                                									{
                                                                										//下载启动图,成功后显示
                                                                										final int i=wl.xz(图片,"%Android/data/com.sylevio/files/ima/cooe.png");
                                                                										gj.jmxc(new Runnable(){
                                                                												
                                                                												@Override
                                                                												public void run()
                                                                												{
                                                                													if(i == 0){
                                                                                 										st.xxbj(R.id.xxbj1).bj("%Android/data/com.sylevio/files/ima/cooe.png");
                                                                													}
                                                                												}
                                                                											});
                                                                									}
                                                                								});
                                                                						}
                                                                					});
                                                               				}
                                                           			});
                                                 			// The countdown starts at the same time as the image
                                                 			// refresh and does not wait for the download.
                                                 			CountdownView v=findViewById(R.id.v1);
                                                  			v.start();
                                                   			v.setOnFinishAction(new Action(){
                                                           
                                                               			@Override
                                                               			public void onAction()
                                                               			{
                                                                                if(!qd){
                                                                                    
                                                            				gj.tz("MainActivity");
                                                            				gj.gb();
                                                            				qd = true;
                                                               				}
                                                               			}
                                                           		});
                                                		  	// The countdown can also be tapped. Because
                                                		  	// onCountdownTouch returns false, the touch is not
                                                		  	// consumed and this click listener still fires.
                                                		  	v.setOnClickListener(new View.OnClickListener(){
                                                           
                                                               			@Override
                                                               			public void onClick(View p1)
                                                               			{
                                                                				if(!qd){
                                                                                 			gj.tz("MainActivity");
                                                                				gj.gb();
                                                                				qd = true;
                                                                				}
                                                               			}
                                                           		});
                                                    		}else{
                                                        		// With no response, 当前无网络连接 ("no network
                                                        		// connection") is shown and MainActivity is passed
                                                        		// straight to gj.tz, skipping the countdown.
                                                        		tw.jts("当前无网络连接");
                               									gj.tz("MainActivity");
                                                        		gj.gb();
                                                    		}
                                                		}
                                            		});
                                 		
                                	}
                            	});
                        	}catch(Throwable e){
                       			gj.tz("MainActivity");
                       			gj.gb();
                       		}
        					
        				}
        			}
        		});
        }
    }
    
    /**
     * Returning false leaves the event unconsumed, so the view's normal click handling still runs.
     */
    private boolean onCountdownTouch(View v, MotionEvent event) {
        return false;
    }
    public toast tw = new toast(_APPINFO);
    private void onSkipClick(View v) {
        
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
        @Override
        public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        // The same xxbj1 id later receives the splash image path through st.xxbj(R.id.xxbj1).bj.
        CountdownView v = (CountdownView) findViewById(activity, view, R.id.v1);
        v.setOnTouchListener(this::onCountdownTouch);
        LinearLayout xxbj3 = (LinearLayout) findViewById(activity, view, R.id.xxbj3);
        LinearLayout xxbj2 = (LinearLayout) findViewById(activity, view, R.id.xxbj2);
        LinearLayout xxbj1 = (LinearLayout) findViewById(activity, view, R.id.xxbj1);
        xxbj1.setOnClickListener(this::onSkipClick);
    
        __layoutIsLoaded(activity, view);
    }
    
}
