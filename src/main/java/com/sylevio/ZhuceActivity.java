/*
 * Registration screen: onCreate sets the layout, binds each tappable view to a handler, then keeps
 * the send button (an) and the agreement checkbox (dx) in fields. onSendCodeClick posts 邮箱 to the
 * getaddemailcode endpoint and, when the reply's info holds "发送成功", runs a countdown on an that
 * shares the counter i. onRegisterClick submits only while xz is true, and onAgreeCheckedChanged
 * keeps xz in step with the checkbox. Server bases are read from "@url.txt", and after a
 * successful registration a credentials line is stored under App.dl + "user.txt", the file
 * bkxxitem reads.
 */
package com.sylevio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.dx;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.zf;

public class ZhuceActivity extends iActivity{
	public final ZhuceActivity lei=this;
	public final ZhuceActivity 类=this;
	public an an;
	/**
	 * True while the password is masked; onTogglePasswordClick flips it on each tap.
	 */
	public boolean mi = true;
	public toast tw=new toast(_APPINFO);
	public dx dx;
	/**
	 * Set only by onAgreeCheckedChanged; onRegisterClick refuses to submit while it is false.
	 */
	public boolean xz = false;
	public tool uu=new tool();
	/**
	 * Countdown counter shared by the send-code thread and the Runnables it posts; it starts at 60
	 * and is set back to 60 when a countdown ends.
	 */
	public int i = 60;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the binding pass, which looks up its views by id.
		setContentView(R.layout.ZhuceActivity);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffffff", 1);
		new fh(_APPINFO).gb(lei);

		gj.xc(new Thread(){
				public void run(){
					String[] ss={"name=admin","pass=PASSWORD_PLACEHOLDER","rand=0.2520623069176515"};
					String url=wj.dqwb("@url.txt");
					String 回复=wl.hq(url+"/ly/admin/js_login.php",ss,"utf-8",null,true);
					zf.th(回复, "\"", "");
				}});
		dx = st.dx(R.id.dx1);
		// 初始化协议状态（默认同意）
		dx.xzzt(true);
		an = st.an(R.id.an1);

	}

	private void onBackClick(View view){
		gj.gb();
	}
	private void onSendCodeClick(View view){

		final String 邮箱=st.bjk(R.id.yx).zf();

		String buttonText=an.zf();
		// Sending is tied to the button text being "发送"; the countdown replaces that text with i +
		// "秒" until its last step restores "发送", so taps in between reach the else branch and its
		// interval toast.
		if(zf.dy(buttonText,"发送")){
			gj.xc(new Thread(){
					public void run(){
						String[] nr={"email="+邮箱};
						String url=wj.dqwb("@url.txt");
						String 回复=wl.hq(url+"/?user/getaddemailcode.html.",nr,"utf-8",null,true);

						//提取json里的一个值
						zf.json dc=zf.json(回复);
						// Only the info field of the JSON reply is kept; it either starts the
						// countdown or becomes the error toast.
						final Object info=dc.hq(dc.json,"info");


						gj.jmxc(new Runnable(){
								public void run(){
									if(zf.cz(info,"发送成功")){
										gj.xc(new Thread(){
												public void run(){
													// Trace from i = 60: the loop posts 60秒, 59秒 and so
													// on down to 2秒, with gj.zt(1000) between steps,
													// then at i == 1 posts the restore of "发送" and
													// breaks.
													while(i > 0) {
														if (i == 1) {
															// 倒计时结束最后一秒切换文字
															gj.jmxc(new Runnable(){
																	public void run(){
																		an.zf("发送");
																		// Without this reset i would stay at 1, and the next
																		// countdown would stop on its first pass.
																		i = 60; // 重置倒计时
																	}
																});
															break;
														}

														gj.jmxc(new Runnable(){
																public void run(){
																	an.zf(i + "秒");
																}
															});

														i--;
														gj.zt(1000);
													}
												}});
									}
									else{

										// Any other info value, null included, becomes the toast
										// text through String.valueOf.
										String msg=String.valueOf(info);

										tw.jts(msg);
									}
								}});
					}});
		}else{
			tw.jts("间隔过短！每次发送间隔为：60秒！");
		}
			
	}

	//眼睛
	private void onTogglePasswordClick(View view){
		bjk mm=st.bjk(R.id.mm);
		tx tx6=st.tx(R.id.tx6);


		// mi true means masked: the plain-text transformation is set, the eye image becomes
		// R.mipmap.xs, and mi turns false; the other branch reverses each step.
		if (mi) {
			// 显示明文密码
			mm.st.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			tx6.tx(R.mipmap.xs);//眼睛换图
			mm.xzwz(zf.cd(mm.zf()));
			mi = false;
		} else {
			// 隐藏密码
			if (!mi) {
				mm.st.setTransformationMethod(PasswordTransformationMethod.getInstance());
				tx6.tx(R.mipmap.yc);//眼睛换图
				mm.xzwz(zf.cd(mm.zf()));
				mi = true;
			}
		}

	}

	//注册按钮
	private void onRegisterClick(View view){
		String 用户名=st.bjk(R.id.yhm).zf();
		String 邮箱=st.bjk(R.id.yx).zf();
		String 密码=st.bjk(R.id.mm).zf();
		String 验证码=st.bjk(R.id.yzm).zf();
		// The anonymous Thread and Runnable below capture these locals, so they have to be final
		// or effectively final.
		final String userDir=App.dl;

		if(xz){

			gj.xc(new Thread(){
					public void run(){

						// pass1 and pass2 both carry the single 密码 field, so no separate
						// confirmation input is read.
						String[] nr={"user="+用户名,"email="+邮箱,"codec="+验证码,"pass1="+密码,"pass2="+密码,"verifyKey="};
						String url=wj.dqwb("@url.txt");
						String 回复=wl.hq(url+"/?user/add.html",nr,"utf-8",null,true);

						final String th = zf.th(回复, "\"", "");
						gj.jmxc(new Runnable(){
								public void run(){
									// Success is judged by "注册成功" in th; any other reply is shown
									// through zf.qc with the "<title>" and "- 提示</title>" markers.
									if(zf.cz(th,"注册成功")){
										tw.ts("注册成功");
										// Stored as "user:<name> pass:<password>", the layout
										// bkxxitem cuts at "user:" and " pass:" to find the
										// current user.
										wj.xrwb(userDir+"user.txt","user:"+用户名+" pass:"+密码);
										gj.gb();
									}
									else{
										tw.jts(zf.qc(th, "<title>", "- 提示</title>"));

									}}});
					}});



		}else if(!xz){
			tw.jts("请先同意并阅读用户协议");
		}
	}


	//跳回按钮
	private void onReturnClick(View view){
		gj.gb();
	}

	//协议判断
	private void onAgreeCheckedChanged(CompoundButton button, boolean isChecked){
		if (isChecked) {
			xz = true;
		} else if (!isChecked) {
			xz = false;
		}
	}


	//协议ALERTDIALOG
	private void onPrivacyPolicyClick(View view){
		// Read again on every tap and used as the body of the dialog titled "隐私政策".
		final String text=wj.dqwb("@yin.txt");	
		tool.AlertDialog自定义背景(st.tc(null, "隐私政策", text, "知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}), R.drawable.alertdialog);

	}


	//协议  
	private void onAgreeLabelClick(View view){
		// Taps on the label row are forwarded to the checkbox view dx.st through tool.自动点击控件.
		tool.自动点击控件(dx.st);
	}


	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View root){
		((LinearLayout)findViewById(activity,root,R.id.xxbj2)).setOnClickListener(backClickListener);
		((Button)findViewById(activity,root,R.id.an1)).setOnClickListener(sendCodeClickListener);
		ImageView eyeImage=(ImageView)findViewById(activity,root,R.id.tx6);
		((LinearLayout)findViewById(activity,root,R.id.xxbj13)).setOnClickListener(togglePasswordClickListener);
		((LinearLayout)findViewById(activity,root,R.id.xxbj15)).setOnClickListener(registerClickListener);
		((LinearLayout)findViewById(activity,root,R.id.xxbj17)).setOnClickListener(returnClickListener);
		((CheckBox)findViewById(activity,root,R.id.dx1)).setOnCheckedChangeListener(agreeCheckedChangeListener);
		((TextView)findViewById(activity,root,R.id.wb5)).setOnClickListener(privacyPolicyClickListener);
		((LinearLayout)findViewById(activity,root,R.id.xxbj18)).setOnClickListener(agreeLabelClickListener);
		__layoutIsLoaded(activity,root);
	}
	/**
	 * These listeners are field initializers, so they exist before onCreate runs and are never
	 * null when the binding pass attaches them.
	 */
	private View.OnClickListener agreeLabelClickListener = new View.OnClickListener(){
		public void onClick(View view){
			ZhuceActivity.this.onAgreeLabelClick(view);
		}
	};
	private View.OnClickListener privacyPolicyClickListener = new View.OnClickListener(){
		public void onClick(View view){
			ZhuceActivity.this.onPrivacyPolicyClick(view);
		}
	};
	private CompoundButton.OnCheckedChangeListener agreeCheckedChangeListener = new CompoundButton.OnCheckedChangeListener(){
		public void onCheckedChanged(CompoundButton button, boolean isChecked){
			ZhuceActivity.this.onAgreeCheckedChanged(button, isChecked);
		}
	};
	private View.OnClickListener returnClickListener = new View.OnClickListener(){
		public void onClick(View view){
			ZhuceActivity.this.onReturnClick(view);
		}
	};
	private View.OnClickListener registerClickListener = new View.OnClickListener(){
		public void onClick(View view){
			ZhuceActivity.this.onRegisterClick(view);
		}
	};
	private View.OnClickListener togglePasswordClickListener = new View.OnClickListener(){
		public void onClick(View view){
			ZhuceActivity.this.onTogglePasswordClick(view);
		}
	};
	private View.OnClickListener sendCodeClickListener = new View.OnClickListener(){
		public void onClick(View view){
			ZhuceActivity.this.onSendCodeClick(view);
		}
	};
	private View.OnClickListener backClickListener = new View.OnClickListener(){
		public void onClick(View view){
			ZhuceActivity.this.onBackClick(view);
		}
	};


}
