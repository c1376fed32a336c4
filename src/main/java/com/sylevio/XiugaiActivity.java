/*
 * Shows and edits the signed-in user's profile. On create, one request serves as a connectivity
 * check. If it succeeds, the account name is read from a local file and used to fetch the user's
 * pages, which fill nickname, age, signature, city, avatar and gender. Pickers and bottom sheets
 * change only the on-screen fields, and the save button posts birthday, gender code, city and
 * signature in one form; nickname, password, avatar and background are each posted as soon as they
 * are confirmed. Network calls run in Thread objects handed to gj.xc, and view updates run in
 * Runnables handed to gj.jmxc. The picker fields are shared with onKeyDown, and lb, spq and ye are
 * shared between onBackgroundClick and jz.
 */
package com.sylevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.airsaid.pickerviewlibrary.TimePickerView;
import com.airsaid.pickerviewlibrary.listener.OnSimpleCitySelectListener;
import com.glide.GlideCacheUtil;
import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class XiugaiActivity extends iActivity {
	
	 /**
	  * lb and spq are assigned only in onBackgroundClick and are used by jz, so jz depends on that
	  * dialog having been built first.
	  */
	 public v7lb lb;
	/**
	 * Static, so it outlives this instance; it is set to true only after the logout confirm has
	 * deleted the user files.
	 */
	public static   boolean 退出=false;
	/**
	 * Static flag set to true once a picked image has been shown and its upload thread started.
	 */
	public static  boolean avater =false;
	 public v7lb.UserAdapter spq;
   /**
    * Page number placed in the list address; onBackgroundClick replaces it on each open, and each
    * load click adds one, e.g. 7 becomes 8 and index_8 is requested.
    */
   public int ye=1;
	/**
	 * Each picker is replaced by a new instance on every click of its row, and the field is kept
	 * so onKeyDown can close whichever one is open.
	 */
	public TimePickerView mTimePickerView;
	public CityPickerView mCityPickerView;
	public OptionsPickerView mOptionsPickerView;
	public toast tw=new toast(_APPINFO); public xxbj 加载布局;
	/**
	 * Gender code sent as "sex=" on save: 0, 1 or 2, set in onSaveClick from the gender text; it
	 * starts at 0.
	 */
	public int xb=0;
	public tool uu=new tool();
	
	
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.XiugaiActivity);
		_$_viewAutomaticSettingEvent();
		
		
		new fh(_APPINFO).gb(lei);
		
        wb 性别 =st.wb(R.id.性别);
		
		// These views are final because the nested Runnable below writes into them.
		final wb 生日 =st.wb(R.id.生日);
		final wb 签名 =st.wb(R.id.签名);
		final wb 城市 =st.wb(R.id.城市);
		final wb 昵称 =st.wb(R.id.昵称);
       加载布局 = st.xxbj(R.id.加载布局);
        // The loading layout stays visible until the profile Runnable hides it, and also stays
        // visible in the no-connection branch.
        加载布局.kjd(View.VISIBLE);
		
		
		gj.xc(new Thread() { 
				@Override
				public void run() {
				
               // The body is used only as a connectivity test: null leads to the message branch,
               // and any other value starts the profile load.
               String 返回=	new http(_APPINFO).getHttp("http://www.baidu.com");
          	
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
									
                     if (!zf.dy(返回,null)){
						 	  
                       // The account name comes from user.txt under App.dl, taken with zf.qc
                       // between the markers "user:" and " pass:".
                       final String 缓存=	App.dl + "user.txt";
                       
						 final String 初始 = wj.dqwb(缓存);
               		
						 final	String 用户=zf.qc(初始, "user:", " pass:");
						 
					 gj.xc(new Thread() { 
							@Override
							public void run() {
								
			             // The base address is read from @url.txt, and every request in this class
			             // builds on it.
			             String url= wj.dqwb("@url.txt");
			               
			   // The markers used below contain no quote marks, which is the form the page has
			   // after the zf.th call on the next line.
			   String html=	wl.hq(url+"/?u/"+用户+"/op.html", null, "utf-8", null, true);
			               html= zf.th(html, "\"", "");
			               
                       final	String 头像=zf.qc(html,"background:url('","');");
                         // The age, name, signature and city markers are searched only inside 基本,
                         // the part between the two section titles, not in the whole page.
                         String 基本 =zf.qc(html,"<div class=m-celltitle>基本信息</div>","<div class=m-celltitle>修改密码</div>");
                         
			   			 final	String 年龄=zf.qc(基本,"name=age value="," ");
			   			 final	String 用户名=zf.qc(基本,"placeholder=用户名value="," ");
                        final String 签名1=zf.qc(基本,"placeholder=签名 value=","/>");
                      	final String 城市1 =zf.qc(基本,"placeholder=城市 value=","/>");
						 // Nothing above reads the gender, so it comes from the profile page, cut as Gerxx2Activity cuts it; a save then keeps it.
						 final String 性别1=zf.qc(zf.qc(zf.th(wl.hq(url+"/?u/"+用户+".html", null, "utf-8", null, true),"\"",""),"      <div class=right>","<div class=user_tongji>"),"<!-- 性别 -->"," <span");
						 
			               gj.jmxc(new Runnable() {
									@Override
									public void run() {
										
                                   st.tx(R.id.头像).tx(头像);
                                     加载布局.kjd(View.GONE);
									 昵称.zf(用户名);	
		                             
									 生日.zf(年龄);
									 
									  签名.zf(签名1);
									  
				                      城市.zf(城市1);
									  // Gender is written only when the value is 男 or 女; anything
									  // else leaves the view's existing text, and onSaveClick then
									  // maps whatever text is shown.
									  if(zf.dy(性别1,"男")||zf.dy(性别1,"女")) 性别.zf(性别1);
									}
								});
				
							}
					 });
                     						
                     }else if (zf.dy(返回,null)){
                	              
                  // With no connection, only this message appears; the loading layout stays shown
                  // and no fields are filled.
                  tw.jts("当前无网络连接");   
                  
                   加载布局.kjd(View.VISIBLE);
                   
                     }			 	
							}
					});
				}
		});
		}
     
         /**
          * Turns one fetched list page into rows for spq. The page is cut down in stages with
          * zf.th, zf.qc and zf.fg, and each resulting piece gives one image address. It is called
          * from the ok.http callbacks in onBackgroundClick.
          */
         public void jz(final String html){
         String th = zf.th(html,"\"","");
         String ul_half=zf.qc(th,"<ul class=ul_half>","</ul>");
         String wzh=zf.qc(ul_half,"<img src=//",null);
         String[]百度=zf.fg(wzh,"<img src=//");
         for(String item:百度){
         
         String 图片地址=zf.qc(item,null," ");
        
       int[] IDS = {R.id.wb1};
       String[] DATAS = { "http://"+图片地址
     };
    spq.j(IDS, DATAS);
    // A refresh Runnable is posted for every piece, so a page with n images posts n refreshes,
    // each also calling tool.v7列表瀑布流 with 2 on lb.st.
    gj.jmxc(new Runnable() {
            @Override 
            public void run() {
                spq.sx();
                tool.v7列表瀑布流(lb.st,2);
            }
           });
         
         }
      }
	
	
	//点击返回键关闭弹窗 
@Override
public boolean onKeyDown(int 键代码, KeyEvent 事件) {
	 if (键代码 == 事件.KEYCODE_BACK) {
			
      try {
		   
		// The pickers are checked in the order time, city, options; only the first open one is
		// dismissed per press, and the key is consumed.
		if (mTimePickerView != null && mTimePickerView.isShowing()) {
		mTimePickerView.dismiss();
		return true;
		}
	    if (mCityPickerView != null && mCityPickerView.isShowing()) {
		mCityPickerView.dismiss();
		return true;
		}
	    if (mOptionsPickerView != null && mOptionsPickerView.isShowing()) {
		mOptionsPickerView.dismiss();
		return true;
		}
		
	      } catch (Throwable e) {
	       }
     }
	
	return super.onKeyDown(键代码,事件);
      }
	
	
  @Override//查看回调信息
   public void onActivityResult(int requestCode, int resultCode,Intent data){  
  super.onActivityResult(requestCode, resultCode, data);  
   // A null Intent means nothing was picked, so only a prompt is shown and no upload starts.
   if(zf.dy(data,null)){
      
  工具.提示("取消选择");
  
   }else{
   		
  String uri=数据.获取uri(data);
  
   视图.图像(R.id.头像).图像(uri);
    
    // The path is kept in the static 头像路径 because the upload thread reads it as
    // XiugaiActivity.头像路径.
    avater=true;
	
	头像路径=uri;

	工具.线程(new Thread() {
			@Override
			public void run() {
               
        String	url= wj.dqwb("@url.txt");
        	
	 url=url+"/?user/ava.html";
 String			cookie=       		wl.hq("cookie");
   String 表单字段名[]={"name=随便填"};
 String 表单文件路径[]={XiugaiActivity.头像路径};
   // The header string holds name=value pairs separated by "||": a user agent, the cookie read
   // just above, and a language.
   String 请求头字段="User-Agent=Mozilla/5.0(iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+cookie+"||accept-language=zh-CN";
   String 返回=	网络.上传文件(url,表单字段名,表单文件路径,"utf-8",请求头字段);
   		
  // The message shown on completion is taken from the upload response with the title markers; the
  // view already shows the new image whatever the result.
  final String 结果=字符.取出(返回,"<title>","- 提示</title> ");
   
   gj.jmxc(new Runnable() {
			@Override
			public void run() {
				
			gj.ts(结果);
				
              new GlideCacheUtil().clearImageAllCache(lei);
			}
			});
			}
		
	});
	}
 } 
	
/**
 * Set to the typed name as soon as the nickname dialog is confirmed, before the server replies, so
 * it holds the attempt even if that attempt fails.
 */
public String 用户名;
	
private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	  } 
	
	@Override
public void _$_viewAutomaticSettingEvent(Activity _self,View container){
     
		LinearLayout xxbj3=	(LinearLayout)findViewById(_self,container,R.id.xxbj3);
	 xxbj3.setOnClickListener(backClickListener);
	 
	 LinearLayout xxbj4=	(LinearLayout)findViewById(_self,container,R.id.xxbj4);
	
	 	LinearLayout xxbj21=	(LinearLayout)findViewById(_self,container,R.id.xxbj21);
		xxbj21.setOnClickListener(saveClickListener);
	
			ImageView 头像=(ImageView) findViewById(_self,container,R.id.头像);
		 头像.setOnClickListener(avatarClickListener);
		// The long-click handler returns false, so Android does not treat the long press as
		// consumed.
		头像.setOnLongClickListener(avatarLongClickListener);
	
	TextView 昵称=(TextView)findViewById(_self,container,R.id.昵称);
			 昵称.setOnClickListener(nicknameClickListener);
	
	 	LinearLayout xxbj17=	(LinearLayout)findViewById(_self,container,R.id.xxbj17);
			xxbj17.setOnClickListener(genderClickListener);
	
	LinearLayout xxbj9=	(LinearLayout)findViewById(_self,container,R.id.xxbj9);
			xxbj9.setOnClickListener(birthdayClickListener);
	
	  TextView 签名=(TextView)findViewById(_self,container,R.id.签名);
	
	 	LinearLayout xxbj12=	(LinearLayout)findViewById(_self,container,R.id.xxbj12);
			xxbj12.setOnClickListener(signatureClickListener);
	  
	 	LinearLayout xxbj15=	(LinearLayout)findViewById(_self,container,R.id.xxbj15);
			 xxbj15.setOnClickListener(cityClickListener);
	
	 	LinearLayout xxbj19=	(LinearLayout)findViewById(_self,container,R.id.xxbj19);
			xxbj19.setOnClickListener(passwordClickListener);
	
	 	LinearLayout xxbj23=	(LinearLayout)findViewById(_self,container,R.id.xxbj23);
			xxbj23.setOnClickListener(backgroundClickListener);	
	 
	 Button an1=(Button) findViewById(_self,container,R.id.an1);
	 an1.setOnClickListener(logoutClickListener);
	
	  this.__layoutIsLoaded(_self,container);
}


/**
 * Static path of the most recently picked avatar, written in onActivityResult and read by its
 * upload thread.
 */
public static String 头像路径;

	
	/**
	 * The listener fields are instance initializers, so they already exist when onCreate runs the
	 * wiring method.
	 */
	private View.OnClickListener logoutClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onLogoutClick(v);
        }
      };
	
	
	private View.OnClickListener backgroundClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onBackgroundClick(v);
        }
      };
	
	
	private View.OnClickListener signatureClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onSignatureClick(v);
        }
      };
	
	
	private View.OnClickListener passwordClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onPasswordClick(v);
        }
      };
	
	
	private View.OnClickListener cityClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onCityClick(v);
        }
      };
	
	
	private View.OnClickListener birthdayClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onBirthdayClick(v);
        }
      };
	
	
	private View.OnClickListener genderClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onGenderClick(v);
        }
      };
	
	
	private View.OnClickListener nicknameClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onNicknameClick(v);
        }
      };
	
	
	private View.OnLongClickListener avatarLongClickListener=new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
       return onAvatarLongClick(v);
        }
      };
	
	
	private View.OnClickListener avatarClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onAvatarClick(v);
        }
      };
	
	
	private View.OnClickListener saveClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onSaveClick(v);
        }
      };
	
	
	private View.OnClickListener backClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
       onBackClick(v);
        }
      };
	
	
	private void onBackClick(final View _view) {
		gj.gb();
	}
	
	
	/**
	 * Maps the gender text to xb on the calling thread, then builds and posts the profile form on
	 * a thread; the server reply decides which message is shown.
	 */
	private void onSaveClick(final View _view) {
		 wb 性别 =st.wb(R.id.性别);
		
		final wb 生日 =st.wb(R.id.生日);
		final wb 签名 =st.wb(R.id.签名);
		final wb 城市 =st.wb(R.id.城市);
		// Mapping: 不选择 gives 0, 男 gives 1, 女 gives 2; any other text leaves xb unchanged from its
		// last value.
		if (zf.dy(性别.zf(), "不选择")){
			 
		xb=0;
			 
			 }
			 if(zf.dy(性别.zf(), "男")){
		xb=1;
			 }
			 
			 if(zf.dy(性别.zf(), "女")){
		xb=2;
			 }
			
		gj.xc(new Thread() { 
				@Override
				public void run() {
	String suid="uid="+Gerxx2Activity.io;
				// The birthday text is in the yyyy-MM-dd form set by onBirthdayClick, e.g.
				// 2000-01-31, and passes through zf.th with "-" and "/" before being sent as age.
				String 生 =zf.th(生日.zf(), "-", "/");
	String sage="age="+生;
		String ssex="sex="+xb;
	String scity="city="+城市.zf();
	String ssign="sign="+签名.zf(); 
	
	String[] 表单信息={suid,sage,ssex,scity,ssign};
	
		String 网址=			wj.dqwb("@url.txt");
	String	url=	网址+"?plugins/modify.html";  
	 // Each field is sent as a "name=value" string; e.g. choosing 男 adds "sex=1".
	 String		html=	wl.hq(url,表单信息,"utf-8",null,true);
	  html=	zf.th(html, "\"", "");
	  final String fhi=html;
	  
	  gj.jmxc(new Runnable() {
									@Override
									public void run() {
									
	// The branch is chosen by zf.cz on the response and the literal 修改成功; on failure, the shown
	// text is cut from the response with the title markers.
	if (zf.cz(fhi, "修改成功")) {
		
		tw.ts("修改成功");
		
		}else{		String 错误1= zf.qc(fhi, "<title>", "- 提示</title>");	
					tw.jts(错误1);
					}
										
									}
					});
				 
								}
	            });    
	}
	
	private void onAvatarClick(final View _view) {
		系统.功能().相册选择(); 
	}
	
	private boolean onAvatarLongClick(final View _view) {
		return false;
	}
	
	private void onNicknameClick(final View _view) {
		// The dialog uses R.layout.search, and R.id.bjk1 in it is both the input read by the
		// positive button and the field given a hint below.
		View search = getLayoutInflater().inflate(R.layout.search, null);
		
		final AlertDialog dialog = st.tc(null, "修改用户名", search,"修改","取消", new DialogInterface.OnClickListener() {
			     @Override
			     public void onClick(DialogInterface p1, int p2) {
				final	String bt=st.bjk(search,R.id.bjk1).zf();
					用户名=bt;
					gj.xc(new Thread() {
							@Override
							public void run() {
								
								String 表单信息[]={"gn=edit_username","username="+bt};
								
			String  url= wj.dqwb("@url.txt");
	             String html=wl.hq(url+"/?user/edit.html",表单信息,"utf-8",null,true);
				html=zf.th(html, "\"", "");
				 final String fhi=html;
						gj.jmxc(new Runnable() {
											@Override
											public void run() {
												
										// Here success is tested with zf.cz against the new name
										// itself, not the 修改成功 literal used by the other requests.
										if (zf.cz(fhi, bt)) {
											
											tw.ts("修改成功");
											
											// After success, the "user:… pass:" span of the user
											// file under the Android/data path is rewritten with
											// the new name, so the stored account name follows the
											// change.
											String text=wj.dqwb("%Android/data/com.sylevio/files/user/user.txt");
										  String ssp=	zf.qc(text,"user:"," pass:");
										  
					 wj.xrwb("%Android/data/com.sylevio/files/user/user.txt",zf.th(text,"user:"+ssp+" pass:","user:"+bt+" pass:"));								
					
											}else{
											String 	错误1= zf.qc(fhi, "<title>", "</title>");	
					tw.jts(错误1);
											}
											}
										});
								
								}
						});
				     
				     } 
			 }, new DialogInterface.OnClickListener() {
			     @Override
			     public void onClick(DialogInterface p1, int p2) {
			
			      }
			 });
		bjk bjk1=st.bjk(search,R.id.bjk1);
		bjk1.st.setHint("请输入要用户名");
		tool.AlertDialog自定义背景(dialog,R.drawable.alertdialog);
		
	}
	
	private void onGenderClick(final View _view) {
		
		final wb 性别 =st.wb(R.id.性别);
		
		// The list order fixes the index passed as option1: 0 is 不选择, 1 is 男, 2 is 女, the same
		// codes onSaveClick derives from the text.
		mOptionsPickerView = new com.airsaid.pickerviewlibrary.OptionsPickerView(this);
		 final ArrayList list = new ArrayList();
		list.add("不选择");
		list.add("男");
		list.add("女");
		mOptionsPickerView.setPicker( list);
	mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int option1, int option2, int option3) {
							
			final	String text = list.get(option1)+"";
				// Only the view's text changes; the server gets the gender on the next save.
				性别.zf(text);	
							}
			});
	
	mOptionsPickerView.show();
	}
	
	private void onBirthdayClick(final View _view) {
		
		final wb sjj =st.wb(R.id.生日);
		
		mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		mTimePickerView.setCancelTextColor(Color.GRAY);
		mTimePickerView.setSubmitTextColor(android.graphics.Color.BLACK);
		mTimePickerView.setHeadBackgroundColor(Color.parseColor("#ffffffff"));
		mTimePickerView.setTitle("选择时间");
		mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
		
			@Override
			public void onTimeSelect(Date date) {
				// For example, 31 January 2000 becomes "2000-01-31", which onSaveClick later turns
				// into the age field.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
				sjj.zf(sdf.format(date));	
			}
			});
		//时间选择器
		
		mTimePickerView.show();
	}
	
	
	private void onSignatureClick(final View _view) {
		// The bottom sheet uses R.layout.Huifutc, the same layout the password sheet uses; its
		// design_bottom_sheet container is given a transparent background after show().
		final BottomSheetDialog dialog = new BottomSheetDialog(lei);
		final View localView = dialog.getLayoutInflater().inflate(R.layout.Huifutc, null);
		dialog.setContentView(localView);
		dialog.show();
		(dialog.getWindow().findViewById(R.id.design_bottom_sheet))
		.setBackgroundResource(android.R.color.transparent);
		
		
		st.xxbj(localView,R.id.关闭弹窗).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View _view) {
			dialog.dismiss();
			
				}
			});
		
		final bjk nr =st.bjk(localView,R.id.内容);
		nr.tszf("请输入一个签名");
		
		nr.gbys("#ff00b3ff");
		final an an1=st.an(localView,R.id.发表);
		an1.zf("确定");
		
		an1.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View _view) {
		    // Empty input shows a message and closes the sheet, leaving 签名 as it was.
		    if (zf.dy(nr.zf(), "")) {
						
				  tw.jts("输入框不能为空");
				dialog.dismiss();	
					
					}else {
						// Only the view is updated; the signature reaches the server on the next
						// save.
						st.wb(R.id.签名).zf(nr.zf());
						dialog.dismiss();
						}		  
				}
		});
	}
	
	
	private void onCityClick(final View _view) {
		final wb cs =st.wb(R.id.城市);
		mCityPickerView = new CityPickerView(this);
		mCityPickerView.setCancelable(true);
		mCityPickerView.setTextSize(18);
		mCityPickerView.setTitle("选择城市");
		mCityPickerView.setCancelText("取消");
		mCityPickerView.setCancelTextColor(Color.GRAY);
		mCityPickerView.setCancelTextSize(14);
		mCityPickerView.setSubmitText("确定");
		mCityPickerView.setSubmitTextColor(android.graphics.Color.BLACK);
		mCityPickerView.setSubmitTextSize(14);
		mCityPickerView.setHeadBackgroundColor(Color.parseColor("#ffffffff"));
		// Only the three-argument callback writes to the view, joining the parts with spaces, e.g.
		// "A", "B", "C" gives "A B C"; the single-text callback does nothing.
		mCityPickerView.setOnCitySelectListener(new OnSimpleCitySelectListener() {
				@Override
				public void onCitySelect(String text) {

		}
		@Override
		public void onCitySelect(String province, String city, String area) {
		
		  cs.zf(province+" "+city+" "+area);
		}

		});
		//城市选择器
		mCityPickerView.show();
		}
	
	
	private void onPasswordClick(final View _view) {
		final BottomSheetDialog dialog = new BottomSheetDialog(lei);
		final View localView = dialog.getLayoutInflater().inflate(R.layout.Huifutc, null);
		
		dialog.setContentView(localView);
		dialog.show();
		(dialog.getWindow().findViewById(R.id.design_bottom_sheet))
		.setBackgroundResource(android.R.color.transparent);
		
		
		st.xxbj(localView,R.id.关闭弹窗).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View _view) {
			dialog.dismiss();
			
				}
			});
		
		String 缓存=	App.dl + "user.txt";
		
		String 初始 = wj.dqwb(缓存);
		
		// The old-password field is prefilled with the text after "pass:" in the user.txt file
		// under App.dl.
		final String pass=  zf.qc(初始, "pass:", null);
		
		final bjk mm =st.bjk(localView,R.id.密码);
		
		final bjk nr =st.bjk(localView,R.id.内容);
		nr.zf(pass);
		nr.tszf("请输入旧密码");
		
		nr.gbys("#ff00b3ff");
		
		// Makes the 密码卡片 card in the shared layout visible; the signature sheet never shows it.
		st.kp(localView,R.id.密码卡片).kjd(View.VISIBLE);
		
		final an an1=st.an(localView,R.id.发表);
		an1.zf("修改");
		
		an1.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View _view) {
		
		gj.xc(new Thread() { 
				@Override
				public void run() {

	String suid="uid="+Gerxx2Activity.io;
	String	sgn="gn=pass";
	
	String	spas="pass0="+nr.zf();
	
	// pass1 and pass2 both carry the single new-password input mm, so the form sends the same
	// value twice.
	String   spas1="pass1="+mm.zf();
	String   spas2="pass2="+mm.zf();
	 
	String[] 表单信息={suid,sgn,spas,spas1,spas2};
	      
	    String 网址=			wj.dqwb("@url.txt");

String 	html=wl.hq(网址+"/?user/Edit.html",表单信息,"utf-8",null,true);
  html=zf.th(html, "\"", "");
  
           final 	String fhi=html;
 			
 			gj.jmxc(new Runnable() {
									@Override
									public void run() {
									 
	if (zf.cz(fhi, "修改成功")) {
		
		tw.ts("修改成功");
		
		String 缓存2=	App.dl + "user.txt";
		 
		 String  文件 = wj.dqwb(缓存2);
		
			// After success, the stored password in the App.dl file is replaced with the new one,
			// so the next time the sheet opens it is prefilled with the new value.
			String pass=  zf.qc(文件, "pass:", null);

		 wj.xrwb(缓存2,	zf.th(文件,"pass:"+pass,"pass:"+mm.zf()));
 			
		dialog.dismiss();
		
		}else{		String 错误1= zf.qc(fhi, "<title>", "- 提示</title>");	
					tw.jts(错误1);
					// The sheet closes on failure too, so a retry means opening it again.
					dialog.dismiss();
					}
										
									}
					});
			 
							}
		            });    
		
		}
		});
	
	} 
		
	
	private void onBackgroundClick(final View _view) {
	
	View bjt = View.inflate(lei, R.layout.bjt, null);
	 // Builds the background chooser: a transparent dialog, a list adapter and a load button that
	 // fetches the next page. Its rows are filled by jz.
	 final AlertDialog dialog=st.tc(null, bjt);
	tool.AlertDialog透明背景(dialog,1);
	
	st.qtgd(bjt,R.id.qtgd1).st.setNestedScrollingEnabled(false);
	
	st.xxbj(bjt, R.id.关闭弹窗).sj.dj(new View.OnClickListener(){
		 	
		 	@Override
		 	public void onClick(View _view) {
		dialog.dismiss();
		 	}
	 	});
		
	an an1=st.an(bjt,R.id.加载);
	
	an1.sj.dj(new View.OnClickListener(){
		 	
		 	@Override
		 	public void onClick(View _view) {
	// Each load click raises ye by one and fetches that page, whose body goes to jz.
	ye=ye+1;
	
  ok.http.get("https://m.ivsky.com/bizhi/index_"+ye+".html", new ok.http.getString(){
    @Override
    public void mdata(String s) {
     jz(s);
    }
  });
 }
 });	

 // lb and spq must be assigned before the first fetch at the end of this method, because jz uses
 // both; later load clicks happen only after this method returns.
 lb =st.v7lb(bjt,R.id.v7lb1);

spq = lb.v7lbspq(bjtitem.class, R.layout.bjtitem,new v7lb.OnUserAdapterView() {
		@Override
		public void getView(v7lb.UserAdapter p1, int p2, View p3) {
		
	tx tx1=st.tx(p3,R.id.tx1);
	
	tx1.sj.dj(new View.OnClickListener(){
		 	
		 	@Override
		 	public void onClick(View _view) {
		// The clicked row's R.id.wb1 value, the address jz stored, is what gets sent as the "url="
		// field.
		final	Object lj = sj.lb(_view).lbcfsj(R.id.wb1);
		
		tool.AlertDialog自定义背景(st.tc(null ,"更换背景图", "是否选择该图片？" , "确定","取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface p1, int p2) {
					
					gj.xc(new Thread() { 
							@Override
							public void run() {
								
					String 表单字段[]={"url="+lj};
					
				    String 网址=			wj.dqwb("@url.txt");
		 	String	html=	wl.hq(网址+"/?user/user_img.html", 表单字段, "utf-8", null, true);
		 	html=zf.th(html, "\"", "");  
		 	final String fhi=html; 
			 gj.jmxc(new Runnable() {
								@Override
								public void run() {
									
									if (zf.cz(fhi, "修改成功")) {
										
					// dialog is the outer chooser dialog, so a confirmed choice closes the whole
					// chooser whether it succeeds or fails.
					dialog.dismiss(	);										
										tw.ts("修改成功");
										
										}else{		String 错误1= zf.qc(fhi, "<title>", "- 提示</title>");	
												tw.jts(错误1);
												
											dialog.dismiss();	
												}
										}
				});
								}
				});

							}
					}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface p1, int p2) {
						
						}
					}),R.drawable.alertdialog);
		
		 	}
	 	});
	
	}
});

lb.st.setNestedScrollingEnabled(false);

// ye is reseeded from zf.sjs(1, 50) each time the dialog opens, and load clicks count up from that
// value.
ye=(int)zf.sjs(1, 50);

 ok.http.get("https://m.ivsky.com/bizhi/index_"+ye+".html", new ok.http.getString(){
	 
    @Override
    public void mdata(String s) {
    jz(s);
    }
  });
	
	}
	
	private void onLogoutClick(final View _view) {

tool.AlertDialog自定义背景(st.tc(null, "温馨提示", "确定要退出当前账号吗？", "退出", "手滑了", new DialogInterface.OnClickListener() {
		     @Override
		     public void onClick(DialogInterface p1, int p2) {
		 	gj.xc(new Thread() { 
		 					@Override
		 					public void run() {
		 			
						String  url= wj.dqwb("@url.txt");
		 		// The response is not read, and the local cleanup below runs once the call
		 		// returns.
		 		wl.hq(url+"/?user/out.html",null,"utf-8",null,true);
		 	
	gj.jmxc(new Runnable() {
	    @Override
		 		    	public void run() {   
								
	 String	userFile = App.dl + "user.txt";
							   // Deletes the App.dl user file and also the user directory under
							   // the Android/data path, the two places this class reads account
							   // data from.
							   wj.sc(userFile);
							
						wj.sc("%Android/data/com.sylevio/files/user");
							  
						gj.tz("MainActivity");
						gj.gb();
			// 退出 is set only after gj.tz("MainActivity") and gj.gb() have been called.
			退出=true;				
						
		 		    	}
				   });
		 					}
		 			});
		      
		     } 
	 }, new DialogInterface.OnClickListener() {
	     @Override
	     public void onClick(DialogInterface p1, int p2) {
	
	      }
	 }),R.drawable.alertdialog);
	
	}
	
	/**
	 * lei and 类 both refer to this instance; as field initializers they are assigned during
	 * construction, before onCreate uses lei as the Context for dialogs and the cache call.
	 */
	public final  XiugaiActivity  lei = this;
	public final  XiugaiActivity  类=this;
	
}
