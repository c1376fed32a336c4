/*
 * Binds one post row. __layoutIsLoaded reads strings from parent through st.wb(...).zf() for 头像,
 * 权限, 性别, 图片组 and 内容, and turns them into the avatar, the badge, the gender icon, a three-column
 * image grid and rich text. The setup method attaches four click listeners. Three send the row's
 * 链接 value under key lj to YumtActivity; the author listener opens GerxxActivity, or
 * Gerxx2Activity when the author matches the logged-in user.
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
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.io.IOException;
import java.util.List;

public class Tieziitem extends iActivity
{
	
	public final Tieziitem lei = this;
	
	public final Tieziitem 类 = this;	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.Tieziitem);

		/*应用自动设置变量,控件*/
		_$_viewAutomaticSettingEvent();

	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}

	/**
	 * The listener fields are declared below but initialized at construction, so they are already
	 * set when this runs from onCreate.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View parent) {
		TextView titleView = (TextView) findViewById(self, parent, R.id.wb2);

		LinearLayout linearLayout = (LinearLayout) findViewById(self, parent, R.id.xxbj5);
        LinearLayout userLayout = (LinearLayout)findViewById(self, parent, R.id.xxbj1);
        userLayout.setOnClickListener(authorClickListener);
        
        XRichText fullText = (XRichText) findViewById(self, parent, R.id.v1);
        fullText.setOnClickListener(contentClickListener);
        
		RecyclerView recyclerView = (RecyclerView) findViewById(self, parent, R.id.v7lb1);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(self, parent, R.id.xdbj1);


		relativeLayout.setOnClickListener(bottomBarClickListener);

		LinearLayout rowLayout = (LinearLayout) findViewById(self, parent, R.id.Tieziitem_v);


		rowLayout.setOnClickListener(itemClickListener);


		__layoutIsLoaded(self, parent);
	}

	/**
	 * parent is the row view and every lookup goes through it. The thumbnail click listener also
	 * reads it later, so it must stay effectively final.
	 */
	@Override
	public void __layoutIsLoaded(final Activity self, View parent)
	{
		xxbj rowLayout = st.xxbj(parent, R.id.Tieziitem_v);
		rowLayout.bwxgys("#FF1196DB");

		String imageURL = st.wb(parent, R.id.头像).zf();

		tool.glide图片显示(imageURL, st.tx(parent, R.id.tx1).st);

		String getGJZ = st.wb(parent, R.id.权限).zf();

		kp 权限卡片 = st.kp(parent, R.id.权限卡片);

		// A value of "null" as text, or an empty string, hides 权限卡片; any other value shows it.
		if (zf.dy(getGJZ, "null") || zf.dy(getGJZ, "")) {
			权限卡片.kjd(View.GONE);
		} else if (!zf.dy(getGJZ, "null")) {
			权限卡片.kjd(View.VISIBLE);
		}

		tx 性别图像 = st.tx(parent, R.id.性别图像);



		String getGJZ6 = st.wb(parent, R.id.性别).zf();

		// Example: a 性别 of 女 or 没设置 gives R.drawable.nv; any other value, such as 男, gives
		// R.drawable.nan.
		if (zf.cz(getGJZ6, "没设置") || zf.cz(getGJZ6, "女")) {
			性别图像.tx(R.drawable.nv);
		} else {
			性别图像.tx(R.drawable.nan);
		}


		wb 分割线 = st.wb(parent, R.id.分割线);

		//列表第一项不显示分割线
		int listViewposition = sj.lb(parent).lbcfwz();

		// Only 0 hides 分割线; every other value makes it VISIBLE.
		switch (listViewposition) {

			case 0: 
				分割线.kjd(View.GONE);
				break;

			default:
				if (listViewposition != 0) {
					分割线.kjd(View.VISIBLE);
				}
		};

		final String getGJZ2 = st.wb(parent, R.id.图片组).zf();
		final xxbj xxbj11 = st.xxbj(parent, R.id.xxbj11);

		// xxbj11 is shown only when 图片组 contains data-original=; the same test guards filling the
		// grid further down.
		if (zf.cz(getGJZ2, "data-original=")) {
			xxbj11.kjd(View.VISIBLE);
		} else {
			xxbj11.kjd(View.GONE);
		}

		final v7lb list = st.v7lb(parent, R.id.v7lb1);
		// Thumbnails use their own adapter over R.layout.Tieziitemtp. A click reads 链接 from
		// sj.lb(parent), the post row, so every thumbnail opens the same post in YumtActivity.
		final v7lb.UserAdapter imageAdapter = list
			.v7lbspq(Tieziitemtp.class, R.layout.Tieziitemtp, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter adapter, final int position, View item)
				{
					tx imageView = st.tx(item, R.id.tx1);
					imageView.sj.dj(new View.OnClickListener(){

				                               @Override
				                               public void onClick(View view)
				                               {
					                               
					                               Object cfsj = sj.lb(parent).lbcfsj(R.id.链接);
				                               String[] key={"lj"};



				                               Object[] value={cfsj};

				                               gj.tz("YumtActivity",key,value);
				                               
				                               
				                               }}); 
				} 
			}) 

			;
		
		if (zf.cz(getGJZ2, "data-original=")) {
			final String imagesHtml = zf.qc(getGJZ2, "data-original=", null);
			// zf.qc starts after the first data-original=, zf.fg splits on the same marker, and
			// zf.qc up to a space gives each URL, which is stored under wb1 in a new thumbnail
			// row.
			final String[] images = zf.fg(imagesHtml, "data-original=");

			for (final String image:images) {
				final String imageUrl = zf.qc(image, null, " ");
				imageAdapter.j(new int[]{R.id.wb1}, new String[]{imageUrl}) ;
				gj.jmxc(new Runnable() {
						@Override
						public void run ()
						{
							imageAdapter.sx();
							// Three columns, vertical, not reversed. A new manager is built and
							// set in each posted Runnable, one per image.
							GridLayoutManager manager = new GridLayoutManager(lei, 3, GridLayoutManager.VERTICAL, false);
							list.st.setLayoutManager(manager);
							

						}
					});
				
			}
		}

		String getGJZ3 = st.wb(parent, R.id.内容).zf();
		
		((XRichText)parent.findViewById(R.id.v1))
			.callback(new XRichText.BaseClickCallback(){

				

				@Override
				public boolean onLinkClick(String url)
				{
					return true;
				}

				@Override
				public void onImageClick(List<String> urlList, int position)
				{
					super.onImageClick(urlList, position);
					String url = zf.fg(urlList, ",")[position];

				}

				@Override
				public void onFix(XRichText.ImageHolder holder)
				{
					super.onFix(holder);
					// Styles cycle by position mod 3, so positions 0, 1, 2 and 3 get LEFT, CENTER,
					// RIGHT and LEFT; every image is then given width 550 and height 400.
					if (holder.getPosition() % 3 == 0) {
						holder.setStyle(XRichText.Style.LEFT);
					}

					else if (holder.getPosition() % 3 == 1) {
						holder.setStyle(XRichText.Style.CENTER);
					}

					else {
						holder.setStyle(XRichText.Style.RIGHT);
					}

					holder.setWidth(550);
					holder.setHeight(400);
				}



			})
			.imageDownloader(new ImageLoader(){

				@Override
				public Bitmap getBitmap(String url) throws IOException
				{
					
					return UILKit.getLoader().loadImageSync(url);
				}

				
			})     
			.text(getGJZ3);
	}
	
	public tool uu = new tool();

	/**
	 * Opens YumtActivity with the row's 链接 value under key lj. bottomBarClickListener and
	 * contentClickListener do the same for xdbj1 and the XRichText v1.
	 */
	private View.OnClickListener itemClickListener = new  View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			Object cfsj = sj.lb(view).lbcfsj(R.id.链接);
			String[] key={"lj"};
			
			
			
			Object[] value={cfsj};
			
			gj.tz(YumtActivity.class,key,value);
		}
		};
		
		private View.OnClickListener bottomBarClickListener = new  View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			Object cfsj = sj.lb(view).lbcfsj(R.id.链接);
			String[] key={"lj"};
			
			Object[] value={cfsj};
			
			gj.tz(YumtActivity.class,key,value);
		}
	};
	
	private View.OnClickListener contentClickListener = new  View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			Object cfsj = sj.lb(view).lbcfsj(R.id.链接);
			String[] key={"lj"};
			Object[] value={cfsj};
			gj.tz(YumtActivity.class,key,value);
		}
	};

	private View.OnClickListener authorClickListener = new  View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			//点击的是当前登录用户时打开自己的资料页
			final Object authorLink = sj.lb(view).lbcfsj(R.id.用户链接);
			String loginFile = wj.dqwb(App.dl + "user.txt");
			String username = zf.qc(loginFile, "user:", " pass:");
			String baseUrl = wj.dqwb("@url.txt");
			String authorName = zf.qc(authorLink, baseUrl + "/?u/", ".html");
			// Example: with base B from @url.txt and 用户链接 B/?u/tom.html, authorName is tom. If
			// user.txt under App.dl holds user:tom pass:..., Gerxx2Activity opens with the rebuilt
			// B/?u/tom.html; otherwise GerxxActivity gets the link unchanged.
			if (zf.dy(authorName, username)) {
				String[] key={"lj"};
				String[] value={baseUrl + "/?u/" + username + ".html"};
				gj.tz("Gerxx2Activity",key,value);
			} else {
				String[] key={"lj"};
				Object[] value={authorLink};
				gj.tz("GerxxActivity",key,value);
			}

		}
	};
	
}
