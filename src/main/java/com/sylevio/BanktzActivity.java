/*
 * Shows a board screen whose id and title arrive through sj.hqtz, with a toolbar titled from that
 * title and a single Tiezilb page handed to the hdct view. Two header areas each open an identical
 * bottom sheet that reads the board's HTML from the static Tiezilb.th field and fills in the
 * title, the description, a four-column moderator grid, the rules text and a follow toggle. A tap
 * on the toggle sends a form to the site's follow_forum endpoint from a Thread and updates the
 * label from the reply. The floating button passes a post URL and a title to FatieActivity, but
 * only when a user file exists. The sheets can only show content after Tiezilb.th and Tiezilb.tx
 * have been filled.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.v.zdgjlbj;

public class BanktzActivity extends iActivity {
/**
 * lei and 类 both refer to this activity, so anonymous listeners can pass the activity as a
 * Context, as in new BottomSheetDialog(lei), where a bare this would mean the listener.
 */
public final BanktzActivity lei = this;
public final BanktzActivity 类 = this;
    
    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // The layout is set before the wiring call because that call looks up views by id in this
        // layout and attaches listeners to them.
        setContentView(R.layout.BanktzActivity);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#00000000",0);
        //获取id
        id = Integer.parseInt(sj.hqtz("id"));
        
        // The same title string goes both to the wb1 text and to the toolbar title, so the two
        // always match.
        String bt = sj.hqtz("bt");
        st.wb(R.id.wb1).zf(bt);
        gjlbj.gjl gjl = st.gjlbj(R.id.gjlbj1).gjl();
        st.gjlbj(R.id.gjlbj1).btys("#ffffffff");
        gjl.zanxjt(true);
        gjl.bt(bt);
        gjl.zanjtsj(new View.OnClickListener(){
        
            
                @Override
                public void onClick(View p1)
                {
                    gj.gb();
                }
            
        });
        // In #AARRGGBB form, the first color is fully transparent and the second is opaque white.
        zdgjlbj zdgjlbj = st.zdgjlbj(R.id.zdgjlbj1);
        zdgjlbj.kzsbtys("#00000000");
        zdgjlbj.sssbtys("#ffffffff");
        
        hdct hdct = st.hdct(R.id.hdct1);
        hdct.bdbqbj(true,R.id.bqbj1);
        
        // The class array and the layout array are read in parallel, so Tiezilb pairs with
        // R.layout.Tiezilb at index 0. A page added later needs an entry at the same index in both
        // arrays.
        hdct.jm(new Class<?>[]{
                Tiezilb.class},new int[]{
                R.layout.Tiezilb});
        
        new fh(_APPINFO).gb(lei);
    }
    
    /**
     * The sheet is built from Tiezilb.th unless zf.dy matches it against a single space. In that
     * case tw.jts shows 请稍等一会 ("please wait a moment") and nothing else happens.
     */
    private void onInfoClick(View v) {
       if(!zf.dy(Tiezilb.th," ")){
          final BottomSheetDialog yc=new BottomSheetDialog(lei);
       View view=yc.getLayoutInflater().inflate(R.layout.Bankxx, null);
       yc.setContentView(view);
       yc.show();
       // Clearing the background of design_bottom_sheet lets the inflated layout's own background
       // show instead of the sheet's default one.
       yc.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
       // yc is final so that this anonymous listener can capture it and dismiss the dialog.
       st.xxbj(view,R.id.关闭弹窗).sj.dj(new View.OnClickListener() {
          @Override
          public void onClick(View p1)
          {
            yc.dismiss();
          }
            });
         tx tx = st.tx(view,R.id.tx1);
         wb bk = st.wb(view,R.id.板块);
         wb nr = st.wb(view,R.id.内容);
         wb by = st.wb(view,R.id.版规);
         v7lb w = st.v7lb(view,R.id.v7lb1);
         // One adapter is created for each sheet, and the moderator loop below adds one row to it
         // per entry.
         final v7lb.UserAdapter moderatorAdapter = w.v7lbspq(bkxxitem.class,R.layout.bkxxitem);
         final wb gzwb = st.wb(view,R.id.关注文本);
         final xxbj gzbj = st.xxbj(view,R.id.关注布局);
         String s = Tiezilb.th;
         // Every marker string here is a literal fragment of the board page's HTML, leading spaces
         // and unquoted attributes included, so a change to the server markup changes what these
         // lines extract.
         String ss = zf.qc(s,"  <div style=width:100%;>","<div class=guanzu>");
         String bkt = zf.qc(ss,"<h3>","</h3>");
         String bkn = zf.qc(ss,"<p>","</p>");
         tx.tx(Tiezilb.tx);
         bk.zf(bkt);
         nr.zf(bkn);
         
         String bz = zf.qc(s,"<h4>版主</h4>"," <h4>版规</h4>");
         String bzl = zf.qc(bz," <a href=",null);
         // The loop treats each element of bzls as one moderator entry and reads a link, an image
         // source and a title from it.
         String[] bzls = zf.fg(bzl," <a href=");
         int bzlsn = bzls.length;
         //版主列表
         for(int i =0;i < bzlsn;i++){
             String bzat = bzls[i];
         String th = zf.qc(bzat,null," ");
         String img = zf.qc(bzat,"<img src=", " ");
         String bt = zf.qc(bzat,"<p>","</p>");
         // The two arrays line up by position: 链接 gets th, 图片 gets img and 标题 gets bt, so both
         // arrays must keep the same order.
         moderatorAdapter.j(new int[]{R.id.链接,R.id.图片,R.id.标题},new String[]{th,img,bt});
         // One Runnable is queued for each entry. With three moderators, three Runnables each
         // refresh the adapter and install a fresh GridLayoutManager.
         gj.jmxc(new Runnable(){

                 @Override
                 public void run()
                 {
                     moderatorAdapter.sx();
                     // With 4 spans, six moderators fill two rows: four in the first and two in
                     // the second. Turning off nested scrolling stops the RecyclerView from taking
                     // part in nested scrolling with its parent.
                     GridLayoutManager g = new GridLayoutManager(lei,4,GridLayoutManager.VERTICAL,false);
                     w.st.setLayoutManager(g);
                     w.st.setNestedScrollingEnabled(false);
                 }
                 
               });   
         }
         String btg = zf.qc(s," <h4>版规</h4>"," <!-- 板块分享 -->");
         
         String bbg = zf.qc(btg,"<article class=bangui>","</article>");
         String dlt = zf.th(bbg," ","");
         String dlt1 = zf.th(dlt,"\n","");
         by.zf(dlt1);
         // The label starts from the follow_forum onclick fragment: a g match gives 关注 (follow),
         // otherwise a q match gives 取消关注 (unfollow). If neither matches, the layout's own text
         // stays.
         String zt = zf.qc(s,"onclick=follow_forum(","</a>");
         if(zf.cz(zt,"g")){
             gzwb.zf("关注");
         }else if(zf.cz(zt,"q")){
             gzwb.zf("取消关注");
         }
         // fid is read again as the raw string passed in, not taken from the parsed int field id.
         final String fid = sj.hqtz("id");
         // zts is captured once, when the sheet is built. Later label changes made by the handler
         // do not affect the check inside onClick.
         final String zts = gzwb.zf();
         gzbj.sj.dj(new View.OnClickListener(){
             
                 @Override
                 public void onClick(View p1)
                 {
                     // The label says what a tap does: 关注 follows (type g), 取消关注 unfollows (type q).
                     final String 类型 = zf.dy(gzwb.zf(),"关注") ? "g" : "q";
                     if(zf.cz(zts,"关注")){
                         // The request runs in the run of a Thread subclass, and its result is
                         // handled in a Runnable passed to gj.jmxc.
                         gj.xc(new Thread(){
                             
                                 @Override
                                 public void run()
                                 {
                                     // A tap on a sheet for board 12 that currently reads 关注 sends
                                     // fid=12 and type=g.
                                     String post[] = new String[]{("fid=" + fid),("type=" + 类型)};
                                     // The base URL is read from @url.txt on every tap, and the
                                     // follow_forum path is appended to it.
                                     String url = wj.dqwb("@url.txt");
                                     String bkxx = wl.hq(url + "/?s=plugins/follow_forum",post,"utf-8",null,true);
                                     final String gzz = zf.th(bkxx,"\"","");
                                     gj.jmxc(new Runnable(){

                                             @Override
                                             public void run()
                                             {
                                                 // On a reply containing 成功 ("success") the label
                                                 // flips. After a g request it reads 取消关注, so the
                                                 // next tap computes 类型 as q.
                                                 if(zf.cz(gzz,"成功")){
                                                     gj.ts(zf.dy(类型,"g") ? "关注成功" : "取消关注成功");
                                                     gzwb.zf(zf.dy(类型,"g") ? "取消关注" : "关注");
                                                 }else{
                                                 // On any other reply, the text between <title> and
                                                 // "- 提示</title>" in the page is shown as the
                                                 // message.
                                                 String sgz = zf.qc(gzz,"<title>","- 提示</title>");
                                                 tw.ts(sgz);
                                                 }
                                             }
                                         });
                                 }
                             });
                         
                     }
                 }
             });

       
       }else{
           tw.jts("请稍等一会");
       }
    }
    
    /**
     * Builds the same sheet as onInfoClick, with identical parsing and follow handling, so a
     * change to one needs the same change in the other to keep both header areas consistent.
     */
    private void onRuleClick(View v) {
        if(!zf.dy(Tiezilb.th," ")){
           final BottomSheetDialog yc=new BottomSheetDialog(lei);
       View view=yc.getLayoutInflater().inflate(R.layout.Bankxx, null);
       yc.setContentView(view);
       yc.show();
       yc.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
       st.xxbj(view,R.id.关闭弹窗).sj.dj(new View.OnClickListener() {
          @Override
          public void onClick(View p1)
          {
            yc.dismiss();
          }
            });
         tx tx = st.tx(view,R.id.tx1);
         wb bk = st.wb(view,R.id.板块);
         wb nr = st.wb(view,R.id.内容);
         wb by = st.wb(view,R.id.版规);
         v7lb w = st.v7lb(view,R.id.v7lb1);
         final v7lb.UserAdapter moderatorAdapter = w.v7lbspq(bkxxitem.class,R.layout.bkxxitem);
         final wb gzwb = st.wb(view,R.id.关注文本);
         final xxbj gzbj = st.xxbj(view,R.id.关注布局);
         String s = Tiezilb.th;
         String ss = zf.qc(s,"  <div style=width:100%;>","<div class=guanzu>");
         String bkt = zf.qc(ss,"<h3>","</h3>");
         String bkn = zf.qc(ss,"<p>","</p>");
         tx.tx(Tiezilb.tx);
         bk.zf(bkt);
         nr.zf(bkn);
         
         String bz = zf.qc(s,"<h4>版主</h4>"," <h4>版规</h4>");
         String bzl = zf.qc(bz," <a href=",null);
         String[] bzls = zf.fg(bzl," <a href=");
         int bzlsn = bzls.length;
         //版主列表
         for(int i =0;i < bzlsn;i++){
             String bzat = bzls[i];
         String th = zf.qc(bzat,null," ");
         String img = zf.qc(bzat,"<img src=", " ");
         String bt = zf.qc(bzat,"<p>","</p>");
         moderatorAdapter.j(new int[]{R.id.链接,R.id.图片,R.id.标题},new String[]{th,img,bt});
         gj.jmxc(new Runnable(){

                 @Override
                 public void run()
                 {
                     moderatorAdapter.sx();
                     GridLayoutManager g = new GridLayoutManager(lei,4,GridLayoutManager.VERTICAL,false);
                     w.st.setLayoutManager(g);
                     w.st.setNestedScrollingEnabled(false);
                 }
                 
             });   
         }
         String btg = zf.qc(s," <h4>版规</h4>"," <!-- 板块分享 -->");
         
         String bbg = zf.qc(btg,"<article class=bangui>","</article>");
         String dlt = zf.th(bbg," ","");
         String dlt1 = zf.th(dlt,"\n","");
         by.zf(dlt1);
         String zt = zf.qc(s,"onclick=follow_forum(","</a>");
         if(zf.cz(zt,"g")){
             gzwb.zf("关注");
         }else if(zf.cz(zt,"q")){
             gzwb.zf("取消关注");
         }
         final String fid = sj.hqtz("id");
         final String zts = gzwb.zf();
         gzbj.sj.dj(new View.OnClickListener(){
                 
                 @Override
                 public void onClick(View p1)
                 {
                     // The label says what a tap does: 关注 follows (type g), 取消关注 unfollows (type q).
                     final String 类型 = zf.dy(gzwb.zf(),"关注") ? "g" : "q";
                     if(zf.cz(zts,"关注")){
                         gj.xc(new Thread(){
                                 
                                 @Override
                                 public void run()
                                 {
                                     String post[] = new String[]{("fid=" + fid),("type=" + 类型)};
                                     String url = wj.dqwb("@url.txt");
                                     String bkxx = wl.hq(url + "/?s=plugins/follow_forum",post,"utf-8",null,true);
                                     final String gzz = zf.th(bkxx,"\"","");
                                     gj.jmxc(new Runnable(){
                                             
                                             @Override
                                             public void run()
                                             {
                                                 if(zf.cz(gzz,"成功")){
                                                     gj.ts(zf.dy(类型,"g") ? "关注成功" : "取消关注成功");
                                                     gzwb.zf(zf.dy(类型,"g") ? "取消关注" : "关注");
                                                 }else{
                                                     String sgz = zf.qc(gzz,"<title>","- 提示</title>");
                                                     tw.ts(sgz);
                                                 }
                                             }
                                         });
                                 }
                             });
                         
                     }
                 }
             });
         
         
       }else{
         tw.jts("请稍等一会");
       }
    }
    private void onPostClick(View v) {
        //已登录才可发帖
        boolean s = wj.cz("%Android/data/com.sylevio/files/user/user.txt");
        if(s){
            // The keys in zb pair by index with the values in zd: lj gets the post URL built from
            // @url.txt and bt gets 发帖 ("new post").
            String[] zb=new String[]{
                "lj",
                "bt",
            };
            String urlf = wj.dqwb("@url.txt");
            String[] zd=new String[]{
                (urlf + "/?post.html"),
                "发帖",
            };
            gj.tz(FatieActivity.class,zb,zd);
        }else{
            tw.cts("你还未登录呢");
        }
    }
    /**
     * onCreate fills id with Integer.parseInt on the "id" value. That value must be a decimal
     * integer: "12" gives 12, while "12a" throws NumberFormatException.
     */
    public int id;
    public int ye=1;
    /**
     * Field initializers run before the body of onCreate, so tw exists by the time any click
     * handler uses it.
     */
    public toast tw = new toast(this._APPINFO);
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    /**
     * Only three of the views looked up here get listeners: xxbj8 opens onInfoClick, xdbj1 opens
     * onRuleClick and fddzan1 opens onPostClick. Each cast throws ClassCastException if the layout
     * declares a different view type under that id.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ImageView tx3 = (ImageView) findViewById(activity, view, R.id.tx3);
        LinearLayout xxbj8 = (LinearLayout) findViewById(activity, view, R.id.xxbj8);
        xxbj8.setOnClickListener(this::onInfoClick);
        
        RelativeLayout xdbj1 = (RelativeLayout) findViewById(activity, view, R.id.xdbj1);
        xdbj1.setOnClickListener(this::onRuleClick);

        Toolbar gjlbj1 = (Toolbar) findViewById(activity, view, R.id.gjlbj1);
        
        AppBarLayout yylbj1 = (AppBarLayout) findViewById(activity, view, R.id.yylbj1);
        FloatingActionButton fddzan1 = (FloatingActionButton) findViewById(activity, view, R.id.fddzan1);
        fddzan1.setOnClickListener(this::onPostClick);
        TextView wb8 = (TextView) findViewById(activity, view, R.id.wb8);
        TextView wb9 = (TextView) findViewById(activity, view, R.id.wb9);
    
        // __layoutIsLoaded is called last, after every listener is attached.
        __layoutIsLoaded(activity, view);
    }
    
}
