/*
 * Fills the user and password fields from a user.txt under App.dl, toggles password masking, and
 * hands the entered pair to wl.hq with an address built from @url.txt. The request runs in the
 * Thread given to gj.xc, and the reply is handled in a Runnable given to gj.jmxc. On success the
 * pair goes to wj.xrwb in the "user:… pass:…" form that onCreate and onRestart parse, a cookie is
 * stored, and gj.tz("MainActivity") is called. Other controls call gj.tz("ZhuceActivity") or start
 * an explicitly named activity whose result arrives in onActivityResult.
 */
package com.sylevio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;

@SuppressWarnings("unused")
public class DengluActivity extends iActivity {

	/**
	 * While true, the next toggle click unmasks the field (HideReturnsTransformationMethod, icon
	 * xs). While false, the next click masks it again (PasswordTransformationMethod, icon yc).
	 */
	public boolean mi = true;
	
	public toast ts=new toast(_APPINFO);
	
	public toast tw=new toast(_APPINFO);
	
	public final DengluActivity lei=this;
	public final DengluActivity 类=this;
	
	/*
	 *  生成页面控件
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.DengluActivity);
		_$_viewAutomaticSettingEvent();
		
		/*
		 *  系统UI处理
		 */
		xt.pm().ztl("#ffffffff",1);
		
		
		fh sliderHelper=new fh(_APPINFO);
		sliderHelper.gb(lei);
		
		
		String s=App.dl;
		bjk yhm=st.bjk(R.id.yhm);
		bjk mm=st.bjk(R.id.mm);
		
		// The file is read only if wj.cz reports it exists. The "user:", " pass:" and "pass:"
		// markers given to zf.qc are the ones onLoginClick uses to build the saved line,
		// "user:"+name+" pass:"+password.
		if(wj.cz(s+"user.txt")){
			s=wj.dqwb(s+"user.txt");
			
			String user=zf.qc(s,"user:"," pass:");
			String pass=zf.qc(s,"pass:",null);
			
			yhm.zf(user);
			mm.zf(pass);
			
			yhm.xzwz(zf.cd(yhm.zf()));
			mm.xzwz(zf.cd(mm.zf()));
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// This repeats the fill-in from onCreate, so the fields pick up a pair saved while this
		// activity was stopped.
		String s=App.dl;
		bjk yhm=st.bjk(R.id.yhm);
		bjk mm=st.bjk(R.id.mm);

		if(wj.cz(s+"user.txt")){
			s=wj.dqwb(s+"user.txt");

			String user=zf.qc(s,"user:"," pass:");
			String pass=zf.qc(s,"pass:",null);

			yhm.zf(user);
			mm.zf(pass);

			yhm.xzwz(zf.cd(yhm.zf()));
			mm.xzwz(zf.cd(mm.zf()));
		}
	}
	
	
	
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent intent){
		super.onActivityResult(requestCode,resultCode,intent);	 
		// 登录的回调方法 
		if (zf.dy(intent,null)){
			tw.jts("取消登录");
		}else {
			Bundle bundle = intent.getExtras();
			String response = bundle.getString("key_response");
			tw.jts("暂不开放");
		}
	}

	/**
	 * This field is static, so every instance shares it. This class sets it to true in onStop and
	 * onDestroy and never back to false.
	 */
	public static boolean bu=false;

	@Override
	public void onDestroy() {
		super.onDestroy();
		bu=true;
	}

	@Override
	public void onStop() {
		super.onStop();
		bu=true;
	}
	private void _$_viewAutomaticSettingEvent() {_$_viewAutomaticSettingEvent(this,null);}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
		((LinearLayout)findViewById(activity,view,R.id.xxbj2)).setOnClickListener(backClickListener);
		ImageView tx6 =(ImageView)findViewById(activity,view,R.id.tx6);
		((LinearLayout)findViewById(activity,view,R.id.xxbj13)).setOnClickListener(togglePasswordClickListener);
		TextView wb5 =(TextView)findViewById(activity,view,R.id.wb5);
		((LinearLayout)findViewById(activity,view,R.id.xxbj15)).setOnClickListener(loginClickListener);
		((LinearLayout)findViewById(activity,view,R.id.xxbj17)).setOnClickListener(registerClickListener);
		((ImageView)findViewById(activity,view,R.id.tx7)).setOnClickListener(qqLoginClickListener);
		__layoutIsLoaded(activity,view);
	}
	private View.OnClickListener qqLoginClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){onQqLoginClick(view);}};
	private View.OnClickListener registerClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){onRegisterClick(view);}};
	private View.OnClickListener loginClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){onLoginClick(view);}};
	private View.OnClickListener togglePasswordClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){onTogglePasswordClick(view);}};
	private View.OnClickListener backClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){onBackClick(view);}};
	private void onBackClick(View view){
/*
 *  点击关闭
 */
gj.gb();
	}

private void onTogglePasswordClick(View view){
bjk mm=st.bjk(R.id.mm);
tx tx6 =st.tx(R.id.tx6);
if (mi){
mm.st.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
tx6.tx(R.mipmap.xs);mm.xzwz(zf.cd(mm.zf()));
mi = false;
}
else if (!mi){
mm.st.setTransformationMethod(PasswordTransformationMethod.getInstance());
tx6.tx(R.mipmap.yc);mm.xzwz(zf.cd(mm.zf()));
mi = true;
}
	}

private void onLoginClick(View view){
// The field values are copied into final locals on the UI thread, because the anonymous Thread and
// Runnable below capture them.
final String 用户名=st.bjk(R.id.yhm).zf();
final String 密码=st.bjk(R.id.mm).zf();
final String s=App.dl;
gj.xc(new Thread(){

		@Override
		public void run() {
			String data[]={"user="+用户名,"pass="+密码};
			String url=wj.dqwb("@url.txt");
			String result=wl.hq(url+"/?user/login.html",data,"utf-8",null,true);
			 // The reply goes through zf.th with a double quote and an empty string before the
			 // checks. It is final so the Runnable can capture it.
			 final String rici=zf.th(result,"\"","");
			gj.jmxc(new Runnable(){

					@Override
					public void run() {
						// Either phrase counts as success. The cookie and the credentials line are
						// saved before gj.tz and gj.gb, so the next opening of this screen can
						// prefill the fields. On failure, zf.qc gets the "<title>" and "-
						// 提示</title>" markers and its result goes to tw.jts.
						if(zf.cz(rici,"登录成功")||zf.cz(rici,"已经登录了")){
							tw.ts("登录成功");
							//设置会话
							String cookie=wl.hq("cookie");
							wj.xrwb(s+"user.txt","user:"+用户名+" pass:"+密码);
							wj.xrwb(s+"cookie.yz",cookie);
							gj.tz("MainActivity");
							gj.gb();
						}else{
							String tl=zf.qc(rici,"<title>","- 提示</title>");
							tw.jts(tl);
						}
					}
				});
		}
	});
	}

private void onRegisterClick(View view){
gj.tz("ZhuceActivity");
	}

private void onQqLoginClick(View view){
// params holds values from android.os.Build plus fixed strings. It is nested under "key_params" in
// zx together with the action and a request-code string, and only zx becomes the intent's extras.
Bundle params = new Bundle();
Bundle zx=new Bundle();
String machine = android.os.Build.MODEL; // 手机型号
String systemVersion = android.os.Build.VERSION.SDK; // 手机系统SDK版本
params.putString("status_os",android.os.Build.VERSION.RELEASE); // 手机系统版本
params.putString("client_id","YOUR_QQ_APP_ID"); // appid，应用申请成功后分配的appid
params.putString("format", "json");
params.putString("status_version",systemVersion); // 手机系统版本
params.putString("oauth_app_name","iAppQQLoginDemo"); // 应用名称
params.putString("status_machine",machine);// 手机型号
params.putString("pf", "openmobile_android"); // 平台
params.putString("sdkp","a"); // 平台标识，传递"a"
params.putString("sdkv", "3.3.0.lite");// 控件版本
params.putString("scope","all");// 获取全部权限
params.putString("need_pay","1"); // 支持支付，传递"1"
zx.putBundle("key_params", params);// 请求参数
zx.putString("key_action", "action_login");// 登录，传递"action_login"
zx.putString("appeid", "YOUR_QQ_APP_ID");
zx.putString("key_request_code", "11101");// 请求码
Intent intent =new Intent();	
intent.setComponent(new ComponentName("com.tencent.mobileqq","com.tencent.open.agent.AgentActivity"));
intent.putExtras(zx);
// The request code 10086 differs from the "11101" string in the extras, and onActivityResult
// checks neither.
startActivityForResult(intent,10086);
// 启动QQ登录
	}

}
