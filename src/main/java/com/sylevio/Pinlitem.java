/*
 * Fills one list-row layout from strings read through st.wb(...).zf(): it shows or hides the
 * permission card, picks a gender icon, builds a three-column image grid and a nested-reply list
 * from the HTML in the 图片组 view, and renders the 标题 text with XRichText. onCreate sets the layout,
 * then _$_viewAutomaticSettingEvent finds the views, attaches four click listeners and only then
 * calls __layoutIsLoaded, so the listeners exist before content is filled. Image cells, reply rows
 * and the item itself all pass the value stored under 楼中楼链接 to gj.tz with Huifulb; the user block
 * chooses between Gerxx2Activity and GerxxActivity.
 */
package com.sylevio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xrichtext.ImageLoader;
import cn.droidlover.xrichtext.XRichText;

import com.fwb.UILKit;
import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

import java.io.IOException;
import java.util.List;

public class Pinlitem extends iActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Pinlitem);
		_$_viewAutomaticSettingEvent();
	}
	public tool uu=new tool();
	@Override
	public void __layoutIsLoaded(Activity activity, final View rootView){


		/** 子控件赋值 **/
		kp 权限图标=/*权限卡片*/st.kp(rootView,R.id.权限卡片);
		String 权限zf=st.wb(rootView,R.id.权限).zf();
		// Both the literal text "null" and an empty string count as no value, so either one hides
		// the card; any other string shows it.
		if(zf.dy(权限zf,"null")||zf.dy(权限zf,"")){
			权限图标.kjd(View.GONE);
		}else{
			权限图标.kjd(View.VISIBLE);
		}

		String 头像zf=st.wb(rootView,R.id.头像).zf();
		tool.glide图片显示(头像zf,st.tx(rootView,R.id.tx1).st);

		tx 性别图标=/*性别图像*/st.tx(rootView,R.id.性别图像);
		String 性别=st.wb(rootView,R.id.性别).zf();
		// This test uses zf.cz where the permission test used zf.dy, so 性别 strings matched by
		// zf.cz against "没设置" or "女" get the nv icon, and everything else gets nan.
		if(zf.cz(性别,"没设置")||zf.cz(性别,"女")){
			性别图标.tx(R.drawable.nv);
		}else{
			性别图标.tx(R.drawable.nan);
		}

		final v7lb 图片小列表=/*图片列表*/st.v7lb(rootView,R.id.图片列表);
		// Each image cell's click fetches lj via sj.lb(rootView), not via the clicked cell cv, so
		// every image in this item hands gj.tz the same lj as a click on the reply rows.
		final v7lb.UserAdapter 图片小数据paibu=图片小列表.v7lbspq(Pinltpitem.class, R.layout.Pinltpitem,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(final v7lb.UserAdapter su, int p, View cv)
				{
					st.tx(cv,R.id.tx1).sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1){

								
								Object lj=sj.lb(rootView).lbcfsj(R.id.楼中楼链接);
								String[] jNames = new String[] {"lj"};Object[] jValues = new Object[] {lj};gj.tz(Huifulb.class ,jNames, jValues);

							}
						});

				}
			});

		String 图片组zf=/*图片组*/st.wb(rootView,R.id.图片组).zf();
		// Runs only when the HTML contains the "<img src=" marker; zf.qc and zf.fg are given that
		// same marker, and each resulting piece adds one row bound to wb1.
		if(zf.cz(图片组zf,"<img src=")){
			String str字符串加=zf.qc(图片组zf,"<img src=",null);
			String[] 图片列表组=zf.fg(str字符串加,"<img src=");
			for (final String p: 图片列表组){
				String 图片=zf.qc(p,null,">");
				图片小数据paibu.j/*数加*/(new int[]{/*键值组*/R.id.wb1},new String[]{/*变量组*/图片});            //添加数据

				// The refresh and layout-manager setup go to gj.jmxc as a Runnable, queued once
				// per image after that image's row is added; lei stands in for this because this
				// would be the Runnable here.
				gj.jmxc(new Runnable(){
					@Override
					public void run(){
						图片小数据paibu.sx/*刷新*/();                                                     //刷新
						// Three spans per row, vertical scrolling, not reversed: five images give
						// two rows, three then two.
						GridLayoutManager layoutManager = new GridLayoutManager(lei,3, GridLayoutManager.VERTICAL, false); //设置分三排列
						图片小列表.st.setLayoutManager(layoutManager);                                  //列表设置
					}
				});
			}
		}




		final v7lb 回复列表=/*回复列表*/st.v7lb(rootView,R.id.回复列表);
		// Reply rows open Huifulb with the item-level 楼中楼链接 value fetched via rootView, whichever
		// reply row was clicked.
		final v7lb.UserAdapter 回复数据paibu=回复列表.v7lbspq(Pinllzl.class, R.layout.Pinllzl,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(final v7lb.UserAdapter su, int p, View rv)
				{
					xxbj 楼中楼布局 =/*楼中楼布局*/st.xxbj(rv,R.id.楼中楼布局);
					楼中楼布局.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1){

								
								Object lj=sj.lb(rootView).lbcfsj(R.id.楼中楼链接);
								String[] jNames = new String[] {"lj"};Object[] jValues = new Object[] {lj};gj.tz(Huifulb.class ,jNames, jValues);

							}});
				}
			});

		// The reply section is cut from the same 图片组 HTML using the post-list div and post_footer
		// div strings as markers; each piece in 楼中楼 yields a link, a name and the reply text from
		// the marker pairs below.
		if(zf.cz(图片组zf,"<div class=thread_post_post_list style=>")){
			String str字符串加=zf.qc(图片组zf,"<div class=thread_post_post_list style=>","<div class=post_footer>");

			String zzl用户图像=zf.qc(str字符串加,"<li><a href=", " data-pjax>");
			String[] 楼中楼=zf.fg(zf.qc(str字符串加,"<a href=",null),"<a href=");
			for(final String p:楼中楼){
				String 用户图像=zf.qc(p,null, " data-pjax>");
				String 用户名=zf.qc(p,"data-pjax>","</a>");
				String 发布内容=zf.qc(p,"</a>:","</li>");
				发布内容=zf.th(发布内容," ","");
				// Prefixes ": " so a row reads as name followed by its text.
				发布内容=": " + zf.th(发布内容,"\n","");
				// If zf.th returned null, Java concatenation has turned it into ": null"; this
				// branch strips that text from the row.
				if(zf.cz(发布内容,": null")){
					发布内容=zf.th(发布内容,": null","");
				}
				// The three ids and three values pair up by index: 个人链接 gets the link, 用户名 the
				// name, 内容 the text.
				回复数据paibu.j/*数加*/(new int[]{/*键值组*/R.id.个人链接,R.id.用户名,R.id.内容},new String[]{/*变量组*/用户图像,用户名,发布内容});              //添加数据

				gj.jmxc(new Runnable(){
					@Override
					public void run(){
						回复数据paibu.sx/*刷新*/();                                                     //刷新
					}
				});
			}
		}


		String 标题zf=/*标题*/st.wb(rootView,R.id.标题).zf();
		XRichText Xtext=rootView.findViewById(R.id.v1);


		Xtext./*v1*/callback(new XRichText.BaseClickCallback(){
				//点击每一张图片
				@Override
				public void onImageClick(List<String> urlList, int position){
					super.onImageClick(urlList, position);
					String 图片分割[]=zf.fg(urlList,",");
					String 图片zf=图片分割[position];
				}

				//按图片位置设置每张图片的显示位置和宽高
				@Override
				public void onFix(XRichText.ImageHolder holder){
					super.onFix(holder);
					// Images cycle left, center, right by position: position 4 gives 4 % 3 = 1, so
					// CENTER.
					if(holder.getPosition() % 3 == 0){
						holder.setStyle(XRichText.Style.LEFT);   //设置图片显示位置
					}else if(holder.getPosition() % 3 == 1){
						holder.setStyle(XRichText.Style.CENTER);
					}else{
						holder.setStyle(XRichText.Style.RIGHT);
					}
					// Every image gets the same fixed 550 by 400 size, whatever its source
					// dimensions.
					holder.setWidth(550);    //设置图片显示宽高
					holder.setHeight(400);
				}

				@Override
				public boolean onLinkClick(String url){
					return true;
				}

			}).imageDownloader(new ImageLoader(){
				@Override
				public Bitmap getBitmap(String url) throws IOException{
					return UILKit.getLoader().loadImageSync(url);    //用UIL同步加载图片
				}
			}).text(标题zf);
	}

	/**
	 * Passes this and a null rootView, so the view lookups go through the activity itself.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity,final View rootView){
		/** 控件赋值 **/
		TextView wb2=(TextView)findViewById(activity,rootView,R.id.wb2);
		LinearLayout xxbj1=(LinearLayout)findViewById(activity,rootView,R.id.xxbj1);
		RecyclerView 图片列表=(RecyclerView)findViewById(activity,rootView,R.id.图片列表);
		RelativeLayout xdbj2=(RelativeLayout)findViewById(activity,rootView,R.id.xdbj2);
		RelativeLayout xdbj1=(RelativeLayout)findViewById(activity,rootView,R.id.xdbj1);
		RecyclerView 回复列表=(RecyclerView)findViewById(activity,rootView,R.id.回复列表);
		LinearLayout Tieziitem_v=(LinearLayout)findViewById(activity,rootView,R.id.Tieziitem_v);
		/** 添加点击事件 **/
		xxbj1.setOnClickListener(userInfoClickListener);
		xdbj2.setOnClickListener(openYumtClickListener);
		xdbj1.setOnClickListener(openYumtClickListener2);
		Tieziitem_v.setOnClickListener(replyClickListener);


		__layoutIsLoaded(activity,rootView);
	}
    /**
     * Both fields alias this so anonymous classes, where this means the inner object, can still
     * reach the activity.
     */
    public final Pinlitem lei=this;                              //获取本体
    public final Pinlitem 类=this;

	private void onUserInfoClick(View p1){
		Object lj=sj.lb(p1).lbcfsj(R.id.用户链接);
		final String UserPath =App.dl+"user.txt";
		String userText=wj.dqwb(UserPath);
		String id=zf.qc(userText,"user:"," pass:");
		String baseUrl=wj.dqwb("@url.txt");
		String 提取id=zf.qc(lj,baseUrl + "/?u/",".html");
		if(zf.dy(提取id,id)){
			String[] jNames2 = new String[] {"lj"};String[] jValues2 = new String[] {baseUrl + "/?u/" + id + ".html"};gj.tz("Gerxx2Activity",jNames2, jValues2);

		}else{
			String[] jNames = new String[] {"lj"};Object[] jValues = new Object[] {lj};gj.tz("GerxxActivity" ,jNames, jValues);

		}
	}

	/**
	 * Wired to xdbj1, while the near-identical method below serves xdbj2; both send the 链接 value
	 * to YumtActivity.
	 */
	private void onOpenYumtClick2(View p1){
		Object lj=sj.lb(p1).lbcfsj(R.id.链接);
		String[] jNames = new String[] {"lj"};Object[] jValues = new Object[] {lj};gj.tz(YumtActivity.class ,jNames, jValues);

	}

	private void onOpenYumtClick(View p1){
		Object lj=sj.lb(p1).lbcfsj(R.id.链接);
		String[] jNames = new String[] {"lj"};Object[] jValues = new Object[] {lj};gj.tz(YumtActivity.class ,jNames, jValues);

	}
	/**
	 * Listener fields are initialized during construction, before onCreate, so they are non-null
	 * when _$_viewAutomaticSettingEvent attaches them.
	 */
	private View.OnClickListener userInfoClickListener=new View.OnClickListener(){
		public void onClick(View p1)
		{
			onUserInfoClick(p1);
		}
	};


	private View.OnClickListener openYumtClickListener2=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			onOpenYumtClick2(p1);
		}
	};


	private View.OnClickListener openYumtClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			onOpenYumtClick(p1);
		}
	};


	private View.OnClickListener replyClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			onReplyClick(p1);
		}
	};

	private void onReplyClick(View p1){
		Object lj=sj.lb(p1).lbcfsj(R.id.楼中楼链接);
		String[] jNames = new String[] {"lj"};Object[] jValues = new Object[] {lj};gj.tz(Huifulb.class ,jNames, jValues);

	}

}
