/*
 * Shows one image in full. __layoutIsLoaded reads the URL from the 链接 text view, displays it in
 * tx1 and recolors an1. Tapping the image calls gj.gb(). Tapping an1 reads 链接 under the view
 * returned by sj.lb(v).lbxmst(), passes that text to xz.download and shows 开始下载. The hook attaches
 * both listeners before calling __layoutIsLoaded, so setContentView must come first.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class PhotoView extends iActivity {
	public toast tw = new toast(_APPINFO);
	public String lj;
	public com.bm.library.PhotoView tx;
	public tool uu = new tool();
	public final PhotoView lei = this;
	public final PhotoView 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.PhotoView);

        _$_viewAutomaticSettingEvent();//自动查找所有控件和设置事件,这个方法在任何setContentView后才能成功的调用到//
		
	}

	@Override
	public void __layoutIsLoaded(Activity m, View rootView) {
		// This 链接 value is the URL that ImageView_PhotoView pairs with R.id.链接 when it adds this
		// layout as a page.
		lj = st.wb(rootView, R.id.链接).zf();
		
		tx txImageView = st.tx(rootView ,R.id.tx1);
		
		tool.glide图片显示(lj,txImageView.st);
		
		st.an(rootView, R.id.an1).bwxgys("#ffffb800");
		
	}
	
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleImageClick(v);
        }
    };
    
	private void handleImageClick(View v)
	{
		gj.gb();
	}
	
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleDownloadClick(v);
        }
    };
    
	private void handleDownloadClick(View v)
	{
        // The URL is read from the view returned for the clicked button, not from the lj field.
        View lbxm = sj.lb(v).lbxmst();

        String webUrl = st.wb(lbxm,R.id.链接).zf();
        xz.download(webUrl);
        tw.ts("开始下载");
	}
    
    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity m,final View rootView) {
        ((ImageView)findViewById(m,rootView,R.id.tx1)).setOnClickListener(imageClickListener);
		TextView 链接 = (TextView)findViewById(m,rootView,R.id.链接);
        ((Button)findViewById(m,rootView,R.id.an1)).setOnClickListener(downloadClickListener);
    __layoutIsLoaded(m,rootView);
    }


}
