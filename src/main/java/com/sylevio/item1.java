/*
 * Binds a card row. After layout, it loads the avatar text into tx1 and, only for a picture text
 * that passes the http test, loads the picture into tx2 and makes 显示图片 visible. The kp2 card and
 * the xxbj1 row each read their data from the clicked view through sj.lb and pass it to gj.tz
 * under the key lj.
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

public class item1 extends iActivity {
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
    public final item1 lei = this;
    public final item1 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item1);
        _$_viewAutomaticSettingEvent();
    }
    @Override
    public void __layoutIsLoaded(Activity _$Activity, View _$View) {
        wb imgWbCtrl = st.wb(_$View, R.id.图片);
        wb userWbCtrl = st.wb(_$View, R.id.头像);
        tx ctrl = st.tx(_$View, R.id.tx2);
        ImageView imageView = ctrl.st;
        xxbj bj = st.xxbj(_$View, R.id.显示图片);
        String imgUrl = imgWbCtrl.zf();
        String avatarUrl = userWbCtrl.zf();
        tx userCtrl = st.tx(_$View, R.id.tx1);
        tool.glide图片显示(avatarUrl, userCtrl.st);
        // There is no else branch: when the picture text fails the http test, the image is not
        // loaded and the container keeps whatever visibility it already had.
        if(zf.cz(imgUrl, "http")){
            tool.glide图片显示(imgUrl, imageView);
            bj.kjd(View.VISIBLE);
        }
    }
    private void onUserClick(View view) {
        sj.lb listBinder = sj.lb(view);
        Object user = listBinder.lbcfsj(R.id.用户链接);
        String config = App.dl + "user.txt";
        config = wj.dqwb(config);
        // The stored name comes from the user.txt text under App.dl, passed to zf.qc with the
        // markers "user:" and " pass:"; server is the text of @url.txt.
        String currentUser = zf.qc(config, "user:", " pass:");
        String server = wj.dqwb("@url.txt");
        String userLinkPrefix = server + "/?u/";
        // 提取链接中的userId
        String userId = zf.qc(user, userLinkPrefix, ".html");
        // On a match, a link rebuilt from server and the stored name goes to Gerxx2Activity as a
        // String; otherwise the clicked link object goes unchanged to GerxxActivity.
        if(zf.dy(userId, currentUser)) {
            String[] keys = {"lj"};
            // 拼接用户完整地址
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
        // The 链接 value is forwarded as-is inside an Object array, with YumtActivity given as a
        // class rather than a name.
        gj.tz(YumtActivity.class, keys, values);
    }
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,
            View rootView) {
        LinearLayout rwitem_v =  (LinearLayout) findViewById(activity, rootView, R.id.item_v);
        LinearLayout rwxssx =  (LinearLayout) findViewById(activity, rootView, R.id.显示图片);
        CardView kpxx = (CardView) findViewById(activity, rootView, R.id.kp2);
        kpxx.setOnClickListener(userClickListener);
        LinearLayout xxweiyu =  (LinearLayout) findViewById(activity, rootView, R.id.xxbj5);
        LinearLayout zsxxbj =  (LinearLayout) findViewById(activity, rootView, R.id.xxbj1);
        zsxxbj.setOnClickListener(linkClickListener);
        __layoutIsLoaded(activity, rootView);
    }
}
