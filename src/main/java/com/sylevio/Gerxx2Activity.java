/*
 * Fills a profile screen from one fetched HTML page. onCreate shows the loading layout and calls
 * getHttp on a fixed address. When zf.dy(t, null) is false, it fetches the page named by the "lj"
 * jump value, removes double quotes from it, and pulls each field out with pairs of marker strings
 * before writing them to views inside a Runnable. onRestart repeats the same fetch and fill unless
 * DengluActivity.bu is true. Each fill stores the bare ID in the static io and the follow target
 * in appid, which onFollowClick later sends as uid, so a tap before any fill sends the initial
 * "1".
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

public class Gerxx2Activity extends iActivity {
	/**
	 * Public static, so the last parsed ID, without the "ID:" prefix, stays readable from other
	 * classes after this activity is gone.
	 */
	public static String io;
	/**
	 * Follow target, overwritten on every page fill and read by onFollowClick at tap time.
	 */
	public String appid= "1";
	public toast ts= new toast(_APPINFO);
	public xxbj 加载布局;
	/**
	 * lei and 类 both alias this; lei is the one passed to fh's gb in onCreate.
	 */
	public final Gerxx2Activity lei= this;
	public final Gerxx2Activity 类= this;


@Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Gerxx2Activity);
		 _$_viewAutomaticSettingEvent();
		
 new fh(_APPINFO).gb(lei);
 
 // Kept in a field because both the fill Runnable and the no-network branch change its visibility.
 加载布局= st.xxbj(R.id.加载布局);
 		加载布局.kjd(View.VISIBLE);

		gj.xc(new Thread() {
			public void run() {
 
// t is only tested against null below; its content is never used.
final String t= new http(_APPINFO).getHttp("http://www.baidu.com");

		gj.jmxc(new Runnable() {
		public void run() {
		// The profile request runs only when this check is false. The else-if branch instead shows
		// the no-network message, and the loading layout stays visible.
		if(zf.dy(t, null)== false) {

		String 跳转数据 = 数据.获取跳转("lj");


		gj.xc(new Thread() {public void run(){
		String 数据=wl.hq(跳转数据,null,"utf-8",null,true);
				

            // Quotes are stripped from the whole page first, which is why every marker below is
            // written with unquoted attributes such as class=left.
            String 内容= zf.th(数据,"\"","");
		

		
		final String 用户名= zf.qc(内容,"<title>","</title>");
		
		
		final String 背景图= zf.qc(内容,"background-image:url(",");");
		
		


		// Nested calls: the outer zf.qc receives the inner call's result rather than the whole
		// page, so a marker change must keep both levels consistent.
		final String 头像= zf.qc(zf.qc(内容,"           <div class=left>","      <div class=right>")," <img src="," ");
		
		
		// The assignment in parentheses stores the bare ID in io, while ID carries the "ID:"
		// prefix for display.
		final String ID= "ID:" + (io = zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" ),"ID:","</span>"));
		
		
		final String 性别= zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" ),"<!-- 性别 -->"," <span");
		
		
		final String 等级= zf.qc(内容,"Lv.","</span>");
		
		
		final String 年龄= zf.qc(zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" ),"          <i class=iconfont","</i>" ),">",null);
			 
			 
			 final String 权限= zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" )," <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>","</span>");
			 
			 
			final String 签名= zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" ),"<span style=font-size: 14px;>","</span>" );
		

		
		final String 关注= zf.qc(zf.qc(内容," <div class=user_tongji_bg>","    <!-- 基本信息 -->" )," <a href=javascript:;>","<span>关注</span></a>");
		
		
		final String 粉丝= zf.qc(zf.qc(zf.qc(内容," <div class=user_tongji_bg>","    <!-- 基本信息 -->") ,"<span>关注</span></a>","<span>粉丝</span></a>")," <a href=javascript:;>",null);
		
		
		// This inner marker has a space before '>' ("javascript:; >"), unlike the one used for 关注
		// and 粉丝; each must match its own spot in the page.
		final String 金币= zf.qc(zf.qc(zf.qc(内容," <div class=user_tongji_bg>","    <!-- 基本信息 -->" ),"<span>粉丝</span></a>","<span>金币</span></a>"),"<a href=javascript:; >",null);
		
		
		// 资料区 is the only source for the three counters below.
		String 资料区= zf.qc(内容," <!-- 基本信息 -->","<div class=nd_crde style=text-align:center><h4>个人资料</h4></div>");
		
		/*帖子*/
		String 帖子区= zf.qc(资料区,"他的帖子</a></div>","</div>");
		zf.qc(帖子区,"<a href="," ");
		final String 帖子= zf.qc(帖子区,"data-pjax>","</a>");
		
		/*收藏*/
		String 收藏区= zf.qc(资料区,"他的收藏</a></div>","</div>");
		zf.qc(收藏区,"<a href="," ");
		final String 收藏= zf.qc(收藏区,"data-pjax>","</a>");
		
		/*回帖*/
		String 回帖区= zf.qc(资料区,"他的回帖</a></div>","</div>");
		zf.qc(回帖区,"<a href="," ");
		final String 回帖= zf.qc(回帖区,"data-pjax>","</a>");
		

		
		
		
		
gj.jmxc(new Runnable() {
public void run() {
	if(isDestroyed()) return; // left while loading: nothing to show, and Glide refuses a destroyed activity
	// Hidden only here, once data has arrived; onRestart never touches it.
	加载布局.kjd(View.GONE);

	st.wb(R.id.用户名).zf(用户名);
	
	// The base read from @url.txt is used only for a background value that lacks "http".
	String 互联= wj.dqwb("@url.txt");/*读取互联网路径*/
	
	tx tx2= st.tx(R.id.tx2);
	
	// Example: a background value of "/img/bg.png" fails the "http" test, so Glide loads 互联 +
	// "/img/bg.png"; a full "http…" address is loaded as is.
	if(zf.cz(背景图,"http")) {
		Glide.with(Gerxx2Activity.this).load(背景图).into(tx2.st);
	}else {
		Glide.with(Gerxx2Activity.this).load(互联 + 背景图).into(tx2.st);
	}
	
	st.tx(R.id.头像).tx(头像);
	
	st.wb(R.id.id).zf(ID);
	
	st.wb(R.id.年龄).zf(年龄);
	
	st.wb(R.id.权限).zf(权限);
	
	// When the first signature marker yields "", a second marker is tried on the whole page; the
	// inner 签名 shadows the captured one only inside this branch.
	if(zf.dy(签名, "")) {
		String 签名= zf.qc(内容,"<div>签名<span style=margin-left:5px;color:#333>","</span></div>");
		st.wb(R.id.签名).zf(签名);
	}else {
	st.wb(R.id.签名).zf(签名);
	}
	st.wb(R.id.等级).zf("Lv."+等级);
	
	
// 提取关注数据
String 数 = zf.qc (内容, " onclick=friend(", "</a>");
// appid and the button label both come from the same 数 segment, so the button always names the
// action for the user just loaded.
appid = zf.qc (数, null, ",");
String 关注文字= zf.qc(数, ">", null);


	an af= st.an(R.id.关注按钮);
	af.zf(关注文字);
	
	
	tx tx= st.tx(R.id.性别图像);
	// "没设置" (unset) or "女" picks the nv drawable; any other value picks nan.
	if(zf.cz(性别,"没设置") || zf.cz(性别,"女")) {
		tx.tx(R.drawable.nv);
	}else {
		tx.tx(R.drawable.nan);
	}
	

 
 
 // The card is hidden when 权限 matches null and shown in the last branch; the "null" string branch
 // leaves its visibility unchanged.
 kp kpk= st.kp(R.id.权限卡片);
 
 if(zf.dy(权限,null)) {
 	kpk.kjd(View.GONE);
 }else if(zf.dy(权限,"null")) {

 }else {
 kpk.kjd(View.VISIBLE);
 }
 
 
 st.wb(R.id.关注).zf(关注);
 st.wb(R.id.粉丝).zf(粉丝);
 st.wb(R.id.金币).zf(金币);
 st.wb(R.id.帖子).zf(帖子);
 st.wb(R.id.收藏).zf(收藏);
 st.wb(R.id.回帖).zf(回帖);
 

	}
});

		}});
		}else if(zf.dy(t, null)){
		// Nothing retries from here; a fresh load happens only through onRestart.
		ts.jts("当前无网络连接");
			加载布局.kjd(View.VISIBLE);
		}
		}
});
}
		});
		
}


/**
 * Convenience overload that binds against this activity with no root view.
 */
private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

 
@Override
public void _$_viewAutomaticSettingEvent(Activity activity, View v) {
		TextView gz= (TextView) findViewById(activity, v, R.id.关注);
		LinearLayout xxbj7= (LinearLayout) findViewById(activity, v, R.id.xxbj7);
		xxbj7.setOnClickListener(xxbj7ClickListener);
		
		Button an1= (Button) findViewById(activity, v, R.id.an1);
		an1.setOnClickListener(an1ClickListener);
		
		Button an= (Button) findViewById(activity, v, R.id.关注按钮);
		an.setOnClickListener(followClickListener);
		
		LinearLayout xxbj24= (LinearLayout) findViewById(activity, v, R.id.xxbj24);
		xxbj24.setOnClickListener(xxbj24ClickListener);

		// Called after every listener is attached.
		__layoutIsLoaded(activity, v);
	
	}
	/**
	 * On return to this screen, the page is reloaded without the getHttp probe and without showing
	 * the loading layout. If DengluActivity.bu is true, gj.gb() runs instead, as in onXxbj7Click.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		
		boolean bu= DengluActivity.bu;
		if(bu== false) {

		String 跳转数据 = 数据.获取跳转("lj");


		// Same extraction as in onCreate; any marker change must be made in both copies.
		gj.xc(new Thread() {public void run(){
		String 数据=wl.hq(跳转数据,null,"utf-8",null,true);
				

            String 内容= zf.th(数据,"\"","");
		

		
		final String 用户名= zf.qc(内容,"<title>","</title>");
		
		
		final String 背景图= zf.qc(内容,"background-image:url(",");");
		
		


		final String 头像= zf.qc(zf.qc(内容,"           <div class=left>","      <div class=right>")," <img src="," ");
		
		
		final String ID= "ID:" + (io = zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" ),"ID:","</span>"));
		
		
		final String 性别= zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" ),"<!-- 性别 -->"," <span");
		
		
		final String 等级= zf.qc(内容,"Lv.","</span>");
		
		
		final String 年龄= zf.qc(zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" ),"          <i class=iconfont","</i>" ),">",null);
			 
			 
			 final String 权限= zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" )," <span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>","</span>");
			 
			 
			final String 签名= zf.qc(zf.qc(内容,"      <div class=right>","<div class=user_tongji>" ),"<span style=font-size: 14px;>","</span>" );
		

		
		final String 关注= zf.qc(zf.qc(内容," <div class=user_tongji_bg>","    <!-- 基本信息 -->" )," <a href=javascript:;>","<span>关注</span></a>");
		
		
		final String 粉丝= zf.qc(zf.qc(zf.qc(内容," <div class=user_tongji_bg>","    <!-- 基本信息 -->") ,"<span>关注</span></a>","<span>粉丝</span></a>")," <a href=javascript:;>",null);
		
		
		final String 金币= zf.qc(zf.qc(zf.qc(内容," <div class=user_tongji_bg>","    <!-- 基本信息 -->" ),"<span>粉丝</span></a>","<span>金币</span></a>"),"<a href=javascript:; >",null);
		
		
		String 资料区= zf.qc(内容," <!-- 基本信息 -->","<div class=nd_crde style=text-align:center><h4>个人资料</h4></div>");
		
		/*帖子*/
		String 帖子区= zf.qc(资料区,"他的帖子</a></div>","</div>");
		zf.qc(帖子区,"<a href="," ");
		final String 帖子= zf.qc(帖子区,"data-pjax>","</a>");
		
		/*收藏*/
		String 收藏区= zf.qc(资料区,"他的收藏</a></div>","</div>");
		zf.qc(收藏区,"<a href="," ");
		final String 收藏= zf.qc(收藏区,"data-pjax>","</a>");
		
		/*回帖*/
		String 回帖区= zf.qc(资料区,"他的回帖</a></div>","</div>");
		zf.qc(回帖区,"<a href="," ");
		final String 回帖= zf.qc(回帖区,"data-pjax>","</a>");
		

		
		
		
		
gj.jmxc(new Runnable() {
public void run() {
	if(isDestroyed()) return; // left while loading: nothing to show, and Glide refuses a destroyed activity
	

	// Unlike onCreate, the loading layout is not hidden here.
	st.wb(R.id.用户名).zf(用户名);
	
	String 互联= wj.dqwb("@url.txt");/*读取互联网路径*/
	
	tx tx2= st.tx(R.id.tx2);
	
	if(zf.cz(背景图,"http")) {
		Glide.with(Gerxx2Activity.this).load(背景图).into(tx2.st);
	}else {
		Glide.with(Gerxx2Activity.this).load(互联 + 背景图).into(tx2.st);
	}
	
	st.tx(R.id.头像).tx(头像);
	
	st.wb(R.id.id).zf(ID);
	
	st.wb(R.id.年龄).zf(年龄);
	
	st.wb(R.id.权限).zf(权限);
	
	if(zf.dy(签名, "")) {
		String 签名= zf.qc(内容,"<div>签名<span style=margin-left:5px;color:#333>","</span></div>");
		st.wb(R.id.签名).zf(签名);
	}else {
	st.wb(R.id.签名).zf(签名);
	}
	st.wb(R.id.等级).zf("Lv."+等级);
	
	
// 提取关注数据
String 数 = zf.qc (内容, " onclick=friend(", "</a>");
appid = zf.qc (数, null, ",");
String 关注文字= zf.qc(数, ">", null);


	an af= st.an(R.id.关注按钮);
	af.zf(关注文字);
	
	
	tx tx= st.tx(R.id.性别图像);
	if(zf.cz(性别,"没设置") || zf.cz(性别,"女")) {
		tx.tx(R.drawable.nv);
	}else {
		tx.tx(R.drawable.nan);
	}
	

 
 
 kp kpk= st.kp(R.id.权限卡片);
 
 if(zf.dy(权限,null)) {
 	kpk.kjd(View.GONE);
 }else if(zf.dy(权限,"null")) {

 }else {
 kpk.kjd(View.VISIBLE);
 }
 
 
 st.wb(R.id.关注).zf(关注);
 st.wb(R.id.粉丝).zf(粉丝);
 st.wb(R.id.金币).zf(金币);
 st.wb(R.id.帖子).zf(帖子);
 st.wb(R.id.收藏).zf(收藏);
 st.wb(R.id.回帖).zf(回帖);
 

	}
});

		}});
		
		}else if(bu== true) {
			gj.gb();
		}
	
	}

	
	/**
	 * Field initializers run during construction, so these listeners already exist when onCreate
	 * attaches them.
	 */
	private View.OnClickListener xxbj24ClickListener=new View.OnClickListener(){public void onClick(View view){
	onXxbj24Click(view);}};
		
		private View.OnClickListener followClickListener=new View.OnClickListener(){public void onClick(View view){
	onFollowClick(view);}};
		
		private View.OnClickListener an1ClickListener=new View.OnClickListener(){public void onClick(View view){
	onAn1Click(view);}};
	
		private View.OnClickListener xxbj7ClickListener=new View.OnClickListener(){public void onClick(View view){
	onXxbj7Click(view);}};
	
	
	private void onXxbj7Click(View view){
		gj.gb();
		}
	
		private void onAn1Click(View view){
			
	
		// The target activity is named by a string, so a renamed class is not caught at compile
		// time.
		gj.tz("XiugaiActivity");	
		
		}
		
		private void onFollowClick(View view){
		final an af= st.an(R.id.关注按钮);
		

				gj.xc(new Thread() {
					public void run() {
						String[] 子传递 = {
								"uid=" + appid
						};
String 互联= wj.dqwb("@url.txt");/*读取互联网路径*/
  String 跳转数据= wl.hq (互联+"/?s=friend/friend_state", 子传递, "utf-8",null,true);

            String 内容= zf.th(跳转数据,"\"","");
            			
            if(zf.cz(内容,"true")) {
            gj.jmxc(new Runnable() {
            public void run() {
				
				if(zf.dy(af.zf(), "加关注")){
				
				ts.ts("关注成功");
				af.zf("取消关注");
				}else if(zf.dy(af.zf(), "取消关注")){
				ts.ts("取消成功");
				af.zf("加关注");	
				}	
						  }
						});
		
	}else {
	gj.jmxc(new Runnable() {
            public void run() {
				ts.jts("失败");	
						  }
						});
	    
	}	  }
						});
		
		}
		
		private void onXxbj24Click(View view){
		}
		}
