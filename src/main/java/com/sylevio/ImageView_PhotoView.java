/*
 * Builds a swipeable gallery from the HTML text held in YumtActivity.th. It cuts out the
 * thread_content article, breaks it on img tags, and adds one PhotoView page to the hd pager for
 * each image that is not an emoji, with that image's URL bound to the page. The text view wb1
 * shows a position/total counter. The counter is written after each page is added and again
 * whenever pageChangeListener reports a newly selected page; the two-argument hook attaches that
 * listener to hdct1.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.hdct;

public class ImageView_PhotoView extends iActivity {
	public hdct hd;
	public hdct.ym ym;
	public final ImageView_PhotoView lei = this;
	public final ImageView_PhotoView 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ImageView_PhotoView);

        _$_viewAutomaticSettingEvent();//自动查找所有控件和设置事件,这个方法在任何setContentView后才能成功的调用到//

        new fh(_APPINFO).gb(lei);
		
		hd = st.hdct(R.id.hdct1);
		ym = hd.ym();

		gjlbj.gjl 标题栏 = st.gjlbj(R.id.gjlbj1).gjl();
		标题栏.zanxs(true);
		标题栏.zanxjt(true);
		标题栏.zanky(true);
		标题栏.zanjtsj(new View.OnClickListener(){
            @Override
            public void onClick(View v){
			  gj.gb();
			}
		});

        final String content = YumtActivity.th;
        // The article is the text between the thread_content opening tag and the
        // thread_content_foot div. Image handling runs only if the article mentions at least one
        // of the four listed extensions.
        String article = zf.qc(content ,"    <article class=thread_content>","        <div class=text-center thread_content_foot>");
        if(zf.cz(article ,".png") || zf.cz(article ,".jpg") || zf.cz(article ,".gif") || zf.cz(article ,".jpeg"))
        {
          String shuju = zf.qc(article ,"<img src=",null);
          // Each piece produced by splitting on "<img src=" is then cut at ">" to get the value
          // that follows that marker.
          for (final String 图片: zf.fg(shuju,"<img src=")) {
            final String 加载图片 = zf.qc(图片,null,">");
            // Values containing "emoji" are skipped, so inline emoticons never become pages.
            if ((zf.cz(加载图片,"emoji") == false)) 
			{
              // id and 参数 pair by index, so the page layout's 链接 field receives this image's URL.
              final int[] id = { R.id.链接 };
			  final String 参数[] = { 加载图片 };
              gj.jmxc(new Runnable(){
                    @Override
                    public void run(){
                      ym.j(-1, 加载图片,PhotoView.class ,R.layout.PhotoView,id,参数);
                      String id = sj.hqtz("id");
                      st.wb(R.id.wb1).zf(id + "/" + ym.ymsl());
					  // parseInt throws NumberFormatException if the "id" value is not a whole
					  // number.
					  hd.zsjm(Integer.parseInt(id) - 1);
                    }
                  });
            }
          }
        }
  
	}

    //切换页面控件事件
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            handlePageScrollStateChanged(state);
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            handlePageScrolled(position,positionOffset,positionOffsetPixels);
        }
        @Override
        public void onPageSelected(int position) {
            handlePageSelected(position);
        }
    };
    
	/**
	 * The text is built from hd.zsjm() plus one and ym.ymsl(), the counterpart of the id minus one
	 * passed to hd.zsjm in onCreate.
	 */
	private void handlePageSelected(int position)
	{
		st.wb(R.id.wb1).zf(hd.zsjm() + 1 + "/" + ym.ymsl());
	}

	/**
	 * Required by the listener interface; nothing happens while a page is dragged.
	 */
	private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
    
	}

	private void handlePageScrollStateChanged(int state)
	{
		
	}
    
    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this,null);
    }
    
    /**
     * The cast fails with ClassCastException if hdct1 is not a ViewPager. The listener must be
     * attached before __layoutIsLoaded runs.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity m,final View rootView) {
        ((ViewPager)findViewById(m,rootView,R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
    __layoutIsLoaded(m,rootView);
    }
    
}
