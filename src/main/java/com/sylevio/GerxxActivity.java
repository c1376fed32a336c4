/*
 * Shows a user profile screen. onCreate first requests a fixed address through http.getHttp; if
 * that passes the zf.dy test, it loads the profile page found by 数据.获取跳转("lj"), cuts each field
 * out of the markup, and fills the views inside a Runnable given to gj.jmxc. onRestart repeats the
 * profile load without that first request and without touching the loading layout. The follow
 * button sends appid to the friend_state endpoint under the base address read from @url.txt, then
 * switches its own label. appid is the shared state: the page-load Runnables write it and the
 * follow thread reads it.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.xxbj;

/**
 * _APPINFO, the three-argument findViewById and __layoutIsLoaded are not declared here, so they
 * come from iActivity or its supertypes; the two-argument _$_viewAutomaticSettingEvent overrides
 * one of theirs.
 */
public class GerxxActivity extends iActivity {
	//---------------------------------------
	//---------------------------------------
	//变量
	//---------------------------------------
	/*
	布局声明
	*/
	public xxbj 加载布局;
	/*
	关注请求用的uid
	*/
	public String appid ="1";
	/*
	toast
	*/
	public toast ts =new toast(_APPINFO);
    //---------------------------------------
    //---------------------------------------
    //程序入口
    //---------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.GerxxActivity);
		// Must come after setContentView, because the views it looks up and attaches listeners to
		// only exist once the layout is set.
		_$_viewAutomaticSettingEvent();//云控件布局  请勿删除
		// lei is already this here, since field initializers run during construction, before
		// onCreate.
		new fh(_APPINFO).gb(lei);
		
		
		加载布局=st.xxbj(R.id.加载布局);
		// The loading layout is shown before any request starts; only the successful profile
		// Runnable hides it, and the failure branch shows it again.
		加载布局.kjd(View.VISIBLE);
		
		// Requests run on new Threads handed to gj.xc, and every view update after a request sits
		// inside a Runnable given to gj.jmxc.
		gj.xc(
		new Thread(){
			@Override
			public void run()
			{
				// page is only a probe: its text is never parsed, only tested with zf.dy against
				// null.
				final String page =
				new http(_APPINFO).getHttp("http://www.baidu.com");
				
				gj.jmxc(new Runnable(){

						@Override
						public void run()
						{
							if (!zf.dy(page, null)) {
								
								// The profile address is read inside the gj.jmxc Runnable and then
								// handed to a second worker thread for the actual page request.
								String 跳转数据=数据.获取跳转("lj");
								gj.xc(
								new Thread(){
									@Override
									public void run()
									{
										String html=wl.hq(跳转数据,null,"utf-8",null,true);
										
										// zf.th gets the double-quote character and an empty
										// string, and every marker below is written with no quotes
										// (class=left, href=javascript:;), so the markers only
										// match the page in that quote-free form.
										String pageText=zf.th(html,"\"","");
										
										String 用户名=zf.qc(pageText,"<title>","</title>");
										String 背景图=zf.qc(pageText,"<div style=background-image:url(",");");
										
										// The markers include the page's exact runs of leading
										// spaces, so a change in the page's indentation changes
										// what these fields receive.
										String leftColumn=zf.qc(pageText,"           <div class=left>","      <div class=right>");
										String 头像=zf.qc(leftColumn," <img src=", " ");
										
										String rightColumn=zf.qc(pageText,"      <div class=right>","<div class=user_tongji>");
										// Because of string concatenation, a null from zf.qc would
										// show as the text "ID:null"; the "Lv."+等级 label later
										// behaves the same way.
										String ID="ID:"+zf.qc(rightColumn,"ID:","</span>");
										String 性别=zf.qc(rightColumn,"<!-- 性别 -->"," <span");
										// Unlike the other right-column fields, the level is
										// searched in the whole pageText.
										String 等级=zf.qc(pageText,"Lv.","</span>");
										
										String 年龄Text=zf.qc(rightColumn,"          <i class=iconfont","</i>");
										// Age and the follower and coin counts are cut in two
										// steps: first a block between two markers, then from an
										// inner marker with null as the end.
										String 年龄=zf.qc(年龄Text,">",null);
										
										String 权限=zf.qc(rightColumn," <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>","</span>");
										String 签名=zf.qc(rightColumn,"<span style=font-size: 14px;>","</span>");
										
										String statsBlock=zf.qc(pageText," <div class=user_tongji_bg>","    <!-- 基本信息 -->");
										
										String 关注=zf.qc(statsBlock," <a href=javascript:;>","<span>关注</span></a>");
										// 粉丝End starts at the closing follow label, so it depends
										// on the 关注 entry coming first in statsBlock; 金币End
										// likewise starts at the closing fans label.
										String 粉丝End=zf.qc(statsBlock,"<span>关注</span></a>","<span>粉丝</span></a>");
										String 粉丝=zf.qc(粉丝End," <a href=javascript:;>",null);
										
										String 金币End=zf.qc(statsBlock,"<span>粉丝</span></a>","<span>金币</span></a>");
										String 金币=zf.qc(金币End,"<a href=javascript:; >",null);
										
										
										String basicInfoBlock=zf.qc(pageText," <!-- 基本信息 -->","<div class=nd_crde style=text-align:center><h4>个人资料</h4></div>");
										
										// The posts, favourites and replies counts each come from
										// the block after their 他的… link label, read from
										// data-pjax> to </a>.
										String 帖子End=zf.qc(basicInfoBlock,"他的帖子</a></div>","</div>");
										String 帖子Link=zf.qc(帖子End,"<a href="," ");
										String 帖子=zf.qc(帖子End,"data-pjax>","</a>");
										
										String 收藏End=zf.qc(basicInfoBlock,"他的收藏</a></div>","</div>");
										String 收藏Link=zf.qc(收藏End,"<a href="," ");
										String 收藏=zf.qc(收藏End,"data-pjax>","</a>");
										
										String 回帖End=zf.qc(basicInfoBlock,"他的回帖</a></div>","</div>");
										String 回帖Link=zf.qc(回帖End,"<a href="," ");
										String 回帖=zf.qc(回帖End,"data-pjax>","</a>");
										
										
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(isDestroyed()) return; // left while loading: nothing to show, and Glide refuses a destroyed activity
													st.wb(R.id.用户名).zf(用户名);
													// Url, read from @url.txt, is prefixed to 背景图 in the
													// branch where zf.cz does not match "http", which
													// covers an image given as a relative path.
													String Url=wj.dqwb("@url.txt");
													
													// Only this onCreate path hides the loading layout;
													// the onRestart Runnable leaves it as it is.
													加载布局.kjd(View.GONE);
													tx tx=st.tx(R.id.tx2);
													if(zf.cz(背景图,"http")){
														Glide.with(GerxxActivity.this).load(背景图).into(tx.st);
													}else{
														Glide.with(GerxxActivity.this).load(Url+背景图).into(tx.st);
													};
													
													st.tx(R.id.头像).tx(头像);
													
													st.wb(R.id.id).zf(ID);
													
													st.wb(R.id.年龄).zf(年龄);
													
													st.wb(R.id.权限).zf(权限);
													
													// When 签名 matches "" by zf.dy, the signature is
													// taken from the 签名 span in the full pageText
													// instead of from rightColumn.
													if(zf.dy(签名,"")){
														String 签名Text=zf.qc(pageText,"<div>签名<span style=margin-left:5px;color:#333>","</span></div>");
														st.wb(R.id.签名).zf(签名Text);
													}else{
														st.wb(R.id.签名).zf(签名);
													};
													
													st.wb(R.id.等级).zf("Lv."+等级);
													
													// Follow_Data holds the friend( onclick arguments
													// followed by the link text. appid is cut from it
													// with a null start and a comma end, and 关注文本 with >
													// as start and a null end. That text becomes the
													// button label that onFollowClick compares with 加关注
													// and 取消关注.
													String Follow_Data=zf.qc(pageText," onclick=friend("  ,"</a>");
													appid=zf.qc(Follow_Data,null,",");
													String 关注文本=zf.qc(Follow_Data,">",null);
													
													st.an(R.id.关注按钮).zf(关注文本);
													
													tx tx2=st.tx(R.id.性别图像);
													// When 性别 matches 没设置 or 女 the nv drawable is shown;
													// any other value shows nan.
													if(zf.cz(性别,"没设置") || zf.cz(性别,"女")){
														tx2.tx(R.drawable.nv);
													}else{
														tx2.tx(R.drawable.nan);
													};
													kp kp=st.kp(R.id.权限卡片);
													// The 权限 card is hidden when 权限 matches null, left
													// in its current state when it is the text "null",
													// and shown otherwise.
													if(zf.dy(权限,null)){
														kp.kjd(View.GONE);
													}else{
														if(zf.dy(权限,"null")){
															
														}else{
															kp.kjd(View.VISIBLE);
														};
														
													};
													
													st.wb(R.id.关注).zf(关注);
													st.wb(R.id.粉丝).zf(粉丝);
													st.wb(R.id.金币).zf(金币);
													
													st.wb(R.id.帖子).zf(帖子);
													st.wb(R.id.收藏).zf(收藏);
													st.wb(R.id.回帖).zf(回帖);

												};
											});
									}
								});
								
							}else{
								if(zf.dy(page,null)){
									ts.jts("当前无网络连接");
									加载布局.kjd(View.VISIBLE);
								};
							};
						}
					});
			}
		});
		
    }
	
	@Override
	public void onRestart()
	{
		super.onRestart();
		
		// Runs when the activity comes back after being stopped. It reloads and refills the
		// profile directly, without the probe request, so the views, appid and the follow label
		// reflect the page at that moment.
		String 跳转数据=数据.获取跳转("lj");
		gj.xc(
		new Thread(){
			@Override
			public void run()
			{
				String html=wl.hq(跳转数据,null,"utf-8",null,true);

				String pageText=zf.th(html,"\"","");

				String 用户名=zf.qc(pageText,"<title>","</title>");
				String 背景图=zf.qc(pageText,"<div style=background-image:url(",");");

				String leftColumn=zf.qc(pageText,"           <div class=left>","      <div class=right>");
				String 头像=zf.qc(leftColumn," <img src=", " ");

				String rightColumn=zf.qc(pageText,"      <div class=right>","<div class=user_tongji>");
				String ID="ID:"+zf.qc(rightColumn,"ID:","</span>");
				String 性别=zf.qc(rightColumn,"<!-- 性别 -->"," <span");
				String 等级=zf.qc(pageText,"Lv.","</span>");

				String 年龄Text=zf.qc(rightColumn,"          <i class=iconfont","</i>");
				String 年龄=zf.qc(年龄Text,">",null);

				String 权限=zf.qc(rightColumn," <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>","</span>");
				String 签名=zf.qc(rightColumn,"<span style=font-size: 14px;>","</span>");

				String statsBlock=zf.qc(pageText," <div class=user_tongji_bg>","    <!-- 基本信息 -->");

				String 关注=zf.qc(statsBlock," <a href=javascript:;>","<span>关注</span></a>");
				String 粉丝End=zf.qc(statsBlock,"<span>关注</span></a>","<span>粉丝</span></a>");
				String 粉丝=zf.qc(粉丝End," <a href=javascript:;>",null);

				String 金币End=zf.qc(statsBlock,"<span>粉丝</span></a>","<span>金币</span></a>");
				String 金币=zf.qc(金币End,"<a href=javascript:; >",null);


				String basicInfoBlock=zf.qc(pageText," <!-- 基本信息 -->","<div class=nd_crde style=text-align:center><h4>个人资料</h4></div>");

				String 帖子End=zf.qc(basicInfoBlock,"他的帖子</a></div>","</div>");
				String 帖子Link=zf.qc(帖子End,"<a href="," ");
				String 帖子=zf.qc(帖子End,"data-pjax>","</a>");

				String 收藏End=zf.qc(basicInfoBlock,"他的收藏</a></div>","</div>");
				String 收藏Link=zf.qc(收藏End,"<a href="," ");
				String 收藏=zf.qc(收藏End,"data-pjax>","</a>");

				String 回帖End=zf.qc(basicInfoBlock,"他的回帖</a></div>","</div>");
				String 回帖Link=zf.qc(回帖End,"<a href="," ");
				String 回帖=zf.qc(回帖End,"data-pjax>","</a>");


				gj.jmxc(new Runnable(){
						@Override
						public void run(){
							// Same guard as in onCreate: the reload can finish after the activity
							// is gone.
							if(isDestroyed()) return;
							st.wb(R.id.用户名).zf(用户名);
							String Url=wj.dqwb("@url.txt");
							
							tx tx=st.tx(R.id.tx2);
							if(zf.cz(背景图,"http")){
								Glide.with(GerxxActivity.this).load(背景图).into(tx.st);
							}else{
								Glide.with(GerxxActivity.this).load(Url+背景图).into(tx.st);
							};
							
							st.tx(R.id.头像).tx(头像);

							st.wb(R.id.id).zf(ID);

							st.wb(R.id.年龄).zf(年龄);

							st.wb(R.id.权限).zf(权限);

							if(zf.dy(签名,"")){
								String 签名Text=zf.qc(pageText,"<div>签名<span style=margin-left:5px;color:#333>","</span></div>");
								st.wb(R.id.签名).zf(签名Text);
							}else{
								st.wb(R.id.签名).zf(签名);
							};

							st.wb(R.id.等级).zf("Lv."+等级);

							String Follow_Data=zf.qc(pageText," onclick=friend("  ,"</a>");
							// appid is overwritten again here, so a later follow click uses the
							// uid from the most recent load.
							appid=zf.qc(Follow_Data,null,",");
							String 关注文本=zf.qc(Follow_Data,">",null);

							st.an(R.id.关注按钮).zf(关注文本);

							tx tx2=st.tx(R.id.性别图像);
							if(zf.cz(性别,"没设置") || zf.cz(性别,"女")){
								tx2.tx(R.drawable.nv);
							}else{
								tx2.tx(R.drawable.nan);
							};
							kp kp=st.kp(R.id.权限卡片);
							if(zf.dy(权限,null)){
								kp.kjd(View.GONE);
							}else{
								if(zf.dy(权限,"null")){
									
								}else{
									kp.kjd(View.VISIBLE);
								};

							};

							st.wb(R.id.关注).zf(关注);
							st.wb(R.id.粉丝).zf(粉丝);
							st.wb(R.id.金币).zf(金币);

							st.wb(R.id.帖子).zf(帖子);
							st.wb(R.id.收藏).zf(收藏);
							st.wb(R.id.回帖).zf(回帖);

						};
					});
			}
		});
	}
	
	
	//---------------------------------------
	//---------------------------------------
	//获取本类实例
	//---------------------------------------
	public final GerxxActivity lei =this;
	public final GerxxActivity 类 =lei;
	
	//---------------------------------------
	//---------------------------------------
	//云控件布局  请勿删除
	//---------------------------------------
	/**
	 *云控件布局  请勿删除
	 */
	private void onXxbj7Click(View view) {
		gj.gb();
	}
	
	/**
	 *云控件布局  请勿删除
	 */
	private void onFollowClick(View view) {
		 
		// The button is looked up on the calling thread and kept final so the result Runnable can
		// read and change its label.
		final an 关注 =st.an(R.id.关注按钮);
		gj.xc(
		new Thread(){
			@Override
			public void run()
			{
				// The single parameter uses appid as it stands at click time, and the request goes
				// to the friend_state path under the base address from @url.txt.
				String[] params={"uid=" + appid};
				String Url=wj.dqwb("@url.txt");
				String url=Url+"/?s=friend/friend_state";
				
				String 头像数据2=wl.hq(url,params,"utf-8",null,true);
				
				String reply=zf.th(头像数据2,"\"","");
				
				
				// The reply counts as success when zf.cz matches "true". The button's current
				// label then decides the toast: 加关注 becomes 取消关注 and the reverse, and any other
				// label is left unchanged with no toast.
				if(zf.cz(reply,"true")){
					
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								
								if(zf.dy(关注.zf(),"加关注")){
									ts.ts("关注成功");
									关注.zf("取消关注");
								}else{
									if(zf.dy(关注.zf(),"取消关注")){
										ts.ts("取消成功");
										关注.zf("加关注");
									};
								};
									
							}
						});
				}else{
					gj.jmxc(new Runnable(){
							
							@Override
							public void run()
							{
								// Any reply without a "true" match shows the failure toast and
								// leaves the label as it is.
								ts.jts("失败");
							}
						});
				};
			}
		});
		
	}
	
	/**
	 *云控件布局  请勿删除
	 */
	private void onXxbj24Click(View view) {
		
	}
		
	//---------------------------------------
	//---------------------------------------
	//云控件布局  请勿删除
	//---------------------------------------
	/**
	 * 云控件布局 自动事件设置  请勿修改此代码
	 */
	private void _$_viewAutomaticSettingEvent() {
 
		// The null view makes every lookup in the overload go through this activity.
		_$_viewAutomaticSettingEvent(this,null);
		 
	}
	
	/**
	 * The listener fields are assigned during construction, so they are already non-null when
	 * onCreate reaches this method.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
			 
		TextView followCountView = (TextView)findViewById(activity,view,R.id.关注);
		
		((LinearLayout)findViewById(activity,view,R.id.xxbj7)).setOnClickListener(xxbj7ClickListener);
		
		((Button)findViewById(activity,view,R.id.关注按钮)).setOnClickListener(followClickListener);
		
		((LinearLayout)findViewById(activity,view,R.id.xxbj24)).setOnClickListener(xxbj24ClickListener);
		// Runs only after all three click listeners are attached.
		__layoutIsLoaded(activity,view);
	}
	//---------------------------------------
	//---------------------------------------
	//定义控件
	//---------------------------------------
	/**
	 *定义控件  请勿删除
	 */
	private View.OnClickListener xxbj7ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj7Click(view);
		}
	};
	/**
	 *定义控件  请勿删除
	 */
	private View.OnClickListener followClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onFollowClick(view);
		}
	};
	/**
	 *定义控件  请勿删除
	 */
	private View.OnClickListener xxbj24ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj24Click(view);
		}
	};
	//---------------------------------------
	//---------------------------------------
}
