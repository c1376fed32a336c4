/*
 * Binds a list row. Once laid out, it loads the avatar and picture texts into two image views and
 * shows or hides the 显示图片 container. The kp2 card routes a user link to one of two targets, and
 * the xxbj1 row passes the row's 链接 value on. Both click handlers read their data from the clicked
 * view through sj.lb, so they act on that row rather than on instance state.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class item extends iActivity {
    public tool uu = new tool();
    private View.OnClickListener linkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onLinkClick(view);
        }
    };
    private View.OnClickListener userClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onUserClick(view);
        }
    };
    public final item lei = this;
    public final item 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item);
        _$_viewAutomaticSettingEvent();
    }
    @Override
    public void __layoutIsLoaded(Activity _$Activity, View _$View) {
        wb imgWbCtrl = st.wb(_$View, R.id.图片);
        wb userWbCtrl = st.wb(_$View, R.id.头像);
        tx ctrl = st.tx(_$View, R.id.tx2);
        ImageView imageView = ctrl.st;
        xxbj contentBindj = st.xxbj(_$View, R.id.显示图片);
        String imgUrl = imgWbCtrl.zf();
        String avatarUrl = userWbCtrl.zf();
        tx userCtrl = st.tx(_$View, R.id.tx1);
        tool.glide图片显示(avatarUrl, userCtrl.st);
        tool.glide图片显示(imgUrl, imageView);
        // GONE, rather than INVISIBLE, removes the container from layout, so a row whose picture
        // text fails the http test takes no picture space. Both branches set visibility, so the
        // result depends only on this row's text.
        if(zf.cz(imgUrl, "http")){
            contentBindj.kjd(View.VISIBLE);
        }else{
            contentBindj.kjd(View.GONE);
        }
    }
    private void onUserClick(View view) {
        sj.lb listBinder = sj.lb(view);
        Object user = listBinder.lbcfsj(R.id.用户链接);
        // zf.qc is given the user.txt text under App.dl with the markers "user:" and " pass:". Its
        // result is compared below with the id taken from the clicked link using the server text
        // of @url.txt.
        String config = App.dl + "user.txt";
        config = wj.dqwb(config);
        String currentUser = zf.qc(config, "user:", " pass:");
        String server = wj.dqwb("@url.txt");
        String userLinkPrefix = server + "/?u/";
        String userId = zf.qc(user, userLinkPrefix, ".html");
        // When the link's id matches the stored user, the link is rebuilt from server, "/?u/", the
        // stored name and ".html" and sent to Gerxx2Activity. Any other link goes unchanged to
        // GerxxActivity. Both use the single key lj.
        if(zf.dy(userId, currentUser)) {
            String[] keys = {"lj"};
            String[] values = {server + "/?u/" + currentUser + ".html"};
            gj.tz("Gerxx2Activity", keys, values);
        } else {
            String[] keys = {"lj"};
            Object[] values = {user};
            gj.tz("GerxxActivity", keys, values);
        }
    }
    private void onLinkClick(View view) {
        sj.lb listBinder = sj.lb(view);
        Object link = listBinder.lbcfsj(R.id.链接);
        String[] keys = {"lj"};
        Object[] values = {link};
        // Passes the target as a class literal, unlike the string names used in onUserClick.
        gj.tz(YumtActivity.class, keys, values);
    }
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,
            View rootView) {
        CardView rwkp = (CardView) findViewById(activity, rootView, R.id.kp1);
        LinearLayout rwitem_v =  (LinearLayout) findViewById(activity, rootView, R.id.item_v);
        LinearLayout rwxssx =  (LinearLayout) findViewById(activity, rootView, R.id.显示图片);
        CardView kpxx = (CardView) findViewById(activity, rootView, R.id.kp2);
        // These listeners are fields created once per instance, so each binding reuses them rather
        // than allocating new ones.
        kpxx.setOnClickListener(userClickListener);
        LinearLayout xxweiyu =  (LinearLayout) findViewById(activity, rootView, R.id.xxbj5);
        LinearLayout zsxxbj =  (LinearLayout) findViewById(activity, rootView, R.id.xxbj1);
        zsxxbj.setOnClickListener(linkClickListener);
        __layoutIsLoaded(activity, rootView);
    }
}
