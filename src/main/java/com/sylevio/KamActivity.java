/*
 * Redeems a card code. onCreate titles the bar 卡密兑换 and recolors button an1, and the hook attaches
 * redeemClickListener to that button. On click, an empty bjk1 only gets an error mark. Otherwise a
 * Thread handed to gj.xc sends the text to a server URL, and a Runnable handed to gj.jmxc shows
 * the reply through tw.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;

public class KamActivity extends iActivity {
	public toast tw = new toast(_APPINFO);
	public final KamActivity lei = this;
	public final KamActivity 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.KamActivity);

        _$_viewAutomaticSettingEvent();//自动查找所有控件和设置事件,这个方法在任何setContentView后才能成功的调用到//
		
		gjlbj 标题栏 = st.gjlbj(R.id.gjlbj1);
        gjl titleBarHelper = new gjl(_APPINFO);
        titleBarHelper.gjls(标题栏,"卡密兑换");

        fh sliderHelper = new fh(_APPINFO);
        sliderHelper.gb(lei);
		
		st.an(R.id.an1).bwxgys("#ffffffff");
		
	}
	
	private View.OnClickListener redeemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleRedeemClick(v);
        }
    };
    
	private void handleRedeemClick(View v)
	{
		final String Rshuju= st.bjk(R.id.bjk1).zf();
        bjk 四 = st.bjk(R.id.bjk1);
        // Input must not be empty; when it is, an error is set on the field and nothing is sent.
        if (zf.dy(Rshuju,"")) {
            四.st.setError("输入框不能为空");
        } else {
            gj.xc(new Thread(){
                    @Override
                    public void run(){
                        // The request carries a single parameter, "card=" followed by the input.
                        String card = "card="+Rshuju;
                        String[] params = {card};
                        final String url = wj.dqwb("@url.txt");
                        final String response= wl.hq(url + "/?user/paygold.html",params,"utf-8",null,true)  ;
                        
                        gj.jmxc(new Runnable(){
                                @Override
                                public void run(){
                                    // A reply containing 成功 goes to tw.ts; any other reply goes to
                                    // tw.cts.
                                    if (zf.cz(response,"成功")) {
                                        tw.ts(response);
                                    } else {
                                        tw.cts(response);
                                    }
                                }
                            });
                    }
                });
        }
	}
    
    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity m,final View rootView) {
        ((Button)findViewById(m,rootView,R.id.an1)).setOnClickListener(redeemClickListener);
    __layoutIsLoaded(m,rootView);
    }
    
}
