/*
 * Shows one forum post. onCreate wires the click listeners and checks reachability. It then passes
 * the "lj" link to wl.hq and stores the result in th, after zf.th with a double quote. Runnables
 * handed to gj.jmxc then fill the title, author, counts, rich text, image strip and attachment
 * badge from th and nr. onResume reruns plsx, which refreshes th, nr, the comment badge and the
 * attachment badge. The two sheet menus build their actions from the menu block in th and send
 * each one under the base in "@url.txt", keyed by appid.
 */
package com.sylevio;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.text.Spanned;

import cn.droidlover.xrichtext.ImageLoader;
import cn.droidlover.xrichtext.XRichText;

import com.fwb.UILKit;
import com.link.sb.CustomUrlSpan;
import com.qt.box.tool;

import ezy.ui.view.BadgeButton;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.fddzan;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class YumtActivity extends iActivity {
    /**
     * Written at the end of each image-strip Runnable from lb.lbxmzs(). It is static, so every
     * instance of this activity shares the last value written.
     */
    public static int 列表总数 = 0;
    /**
     * Static post title, taken from the h1 block of th in onCreate. onPlayClick sends it as "bt"
     * and 分享 sends it as the share title, so both see whatever the most recent load wrote.
     */
    public static String 标题 = "";
    /**
     * Static adapter for the action sheet. It is replaced each time onMoreClick or onRichTextClick
     * opens a sheet. Every success callback calls spqgg.sx, so a reply reaches the adapter of the
     * most recently opened sheet, not necessarily the one that sent the request.
     */
    public static v7lb.UserAdapter spqgg;
    /**
     * Static, set from the tapped strip item's stored data just before the "ImageView_PhotoView"
     * call, so the next screen can read it from this field.
     */
    public static String 图片 = "";
    /**
     * Reassigned on every onDownloadClick. The close button and each file item dismiss through
     * this field, so they act on the sheet opened last.
     */
    public BottomSheetDialog 下载弹窗;
    public XRichText richText;
    public xxbj 加载布局;
    public BadgeButton 红点布局;
    /**
     * Assigned only when nr contains "<video src=". For a post without video it keeps its previous
     * value (null on a fresh instance), and onPlayClick sends that value as "lj".
     */
    public String 视频链接;
    /**
     * Static page text shared by onCreate's fetch, sx and plsx. The menus, onDownloadClick,
     * onCommentClick and the edit action all read it. While it is still empty, opening a menu only
     * shows "稍等一会" and adds no actions.
     */
    public static String th = "";
    /**
     * The post body slice taken from th between the article tag and the foot div, both written
     * with their leading spaces. plsx rewrites it on every resume. The video, attachment and
     * image-strip checks read this field, not 内容.
     */
    public String nr = "";
    /**
     * Favorite marker text from th. The icon choice only asks whether it contains "1" anywhere, so
     * "10" or "21" also selects the filled icon.
     */
    public String 收藏 = "";
    public tool uu = new tool();
    public String 用户头像 = "";
    public String 内容 = "";
    public toast tw = new toast(_APPINFO);
    /**
     * Each of these three labels starts in its "do" form. Every page load in onCreate sets it from
     * th, and a successful menu action flips it. The sheet's getView rewrites item labels to
     * match, so the label decides which request a click sends.
     */
    public String 置顶 = "全站置顶";
    /**
     * Post id sent as "id=" or "tid=" by every action. It holds "1" until a load reads the "lj"
     * link. onCreate, sx and plsx all take it from the link with the markers "?t/" and ".html".
     */
    public String appid = "1";
    public String 板块置顶 = "板块置顶";
    public String 锁定帖子 = "锁定帖子";
    public toast ts = new toast(_APPINFO);
    /**
     * Selected report reasons, stored as a comma-prefixed string. Selecting 2 and then 5 gives
     * ",2,5". Nothing here clears it after a send or when the sheet closes, so selections carry
     * over to the next report sheet.
     */
    public String 举报参数 = "";
    /**
     * b1 to b6 pair with the reason views ju1 to ju6, where true means not selected. As fields
     * they outlive the report sheet. A reopened sheet shows its views white while these flags and
     * 举报参数 still hold the earlier choices.
     */
    public boolean b1 = true;
    public boolean b2 = true;
    public boolean b3 = true;
    public boolean b4 = true;
    public boolean b5 = true;
    public boolean b6 = true;
    /**
     * Each listener field only forwards to its private handler. _$_viewAutomaticSettingEvent
     * attaches them to views, so a handler runs only after that binding is done in onCreate.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            YumtActivity.this.onMoreClick(view);
        }
    };
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            YumtActivity.this.onCommentClick(view);
        }
    };
    private View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            YumtActivity.this.onDownloadClick(view);
        }
    };
    private View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            YumtActivity.this.onFavoriteClick(view);
        }
    };
    /**
     * Forwards to onRichTextTouch. It returns false, so the touch is not consumed and the rich
     * text's click listener still receives taps.
     */
    private View.OnTouchListener richTextTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return YumtActivity.this.onRichTextTouch(view, motionEvent);
        }
    };
    private View.OnClickListener richTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            YumtActivity.this.onRichTextClick(view);
        }
    };
    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            YumtActivity.this.onPlayClick(view);
        }
    };
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            YumtActivity.this.onBackClick(view);
        }
    };
    /**
     * lei and 类 are both this. They let the anonymous listeners and Runnables pass the activity as
     * a Context without writing YumtActivity.this.
     */
    public final YumtActivity lei = this;
    public final YumtActivity 类 = this;

    /**
     * Builds the share URI by concatenation. The link, title and description each pass through ba
     * once, and the avatar is encoded once and used for both image parameters. The encoded text
     * goes into the query as ba returns it, trailing line break included, before the whole string
     * goes to wl.fw.
     */
    public void 分享(String 链接, String 头像, String 分享标题, String 描述) {
        String 链接编码 = ba(链接);
        String 头像编码 = ba(头像);
        String 分享地址 = "mqqapi://share/to_fri?file_type=news&src_type=web&version=1&share_id=YOUR_QQ_APP_ID&url=" + 链接编码 + "&previewimageUrl=" + 头像编码 + "&image_url=" + 头像编码 + "&title=" + ba(分享标题) + "&description=" + ba(描述) + "&callback_type=scheme&thirdAppDsplayName=UVE&app_name=UVE&cflag=0&shareType=0";
        wl.fw(分享地址);
    }

    /**
     * With Base64.DEFAULT the output is padded and ends with a line break. For example,
     * "ab" gives "YWI=\n". A null text throws NullPointerException.
     */
    public String ba(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setContentView has to come before _$_viewAutomaticSettingEvent, because that method
        // looks up views by id in this layout and casts them. Run earlier, the lookups would find
        // nothing.
        super.onCreate(bundle);
        setContentView(R.layout.YumtActivity);
        _$_viewAutomaticSettingEvent();
        new fh(this._APPINFO).gb(lei);
        // Final so the later UI Runnable can show or hide this video area once nr is known.
        final kp 饺子布局 = st.kp(R.id.kp10);
        st.an(R.id.an1).bwxgys("#ff2ab5ff");
        // The loading layout is hidden only in the success branch. In the no-network, deleted and
        // under-review cases it stays as laid out; the last two hide xxbj6 instead.
        加载布局 = st.xxbj(R.id.加载布局);
        final v7lb lb = st.v7lb(R.id.v7lb1);
        // Adapter for the horizontal image strip. Each bound item's tx1 gets a click handler that
        // stores the item's 图片 data in the static field and sends position plus one as "id". The
        // third image, at position 2, sends id 3.
        final v7lb.UserAdapter spq = lb.v7lbspq(Yumtitem.class, R.layout.Yumtitem, new v7lb.OnUserAdapterView() {
            @Override
            public void getView(v7lb.UserAdapter adapter, int position, View view) {
                tx 图片控件 = st.tx(view, R.id.tx1);
                图片控件.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sj.lb 列表项 = sj.lb(view);
                        YumtActivity.图片 = String.valueOf(列表项.lbcfsj(R.id.图片));
                        String[] 参数名 = {"id"};
                        int[] 参数值 = {列表项.lbcfwz() + 1};
                        gj.tz("ImageView_PhotoView", 参数名, 参数值);
                    }
                });
            }
        });
        // Three nested stages: a Thread for the reachability request, a Runnable for its result,
        // then a second Thread for the page request. The page Thread queues Runnables for every
        // view change, so views are touched only from code handed to gj.jmxc.
        gj.xc(new Thread() {
            @Override
            public void run() {
                // 通过访问公共站点判断网络是否可用
                final String 检测结果 = new http(YumtActivity.this._APPINFO).getHttp("http://www.baidu.com");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        // A null probe result stops here. The post link is never read and nothing
                        // else is loaded, so appid keeps "1" until onResume's plsx sets it.
                        if (zf.dy(检测结果, null)) {
                            tw.jts("当前无网络连接");
                            return;
                        }
                        // The link is read once and reused for both the id and the fetch. For a
                        // link ending "?t/123.html", appid comes from the text between the markers
                        // "?t/" and ".html".
                        final String 临时链接 = sj.hqtz("lj");
                        appid = zf.qc(临时链接, "?t/", ".html");
                        gj.xc(new Thread() {
                            @Override
                            public void run() {
                                String 页面 = wl.hq(临时链接, null, "utf-8", null, true);
                                // Every later marker, such as "<div class=thread_user>", is
                                // written without quote marks. They are matched against th as this
                                // call with a double quote and an empty string produces it.
                                th = zf.th(页面, "\"", "");
                                // The hidden-attachment notice only raises a message. Loading goes
                                // on; onDownloadClick checks the same phrase again and refuses to
                                // open the file sheet.
                                if (zf.cz(th, "有附件被隐藏,你需要回复后可见")) {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            tw.ts("有附件被隐藏,你需要回复后可见");
                                        }
                                    });
                                }
                                // All three labels are set from th on every load, in both
                                // directions. A reload therefore overwrites any label a menu
                                // action flipped earlier with what the page now offers.
                                if (zf.cz(th, "取消全站置顶")) {
                                    置顶 = "取消全站置顶";
                                } else {
                                    置顶 = "全站置顶";
                                }
                                if (zf.cz(th, "取消板块置顶")) {
                                    板块置顶 = "取消板块置顶";
                                } else {
                                    板块置顶 = "板块置顶";
                                }
                                if (zf.cz(th, "解锁帖子")) {
                                    锁定帖子 = "解锁帖子";
                                } else {
                                    锁定帖子 = "锁定帖子";
                                }
                                // Two deleted-post markers are accepted, and the second one
                                // includes a trailing space that must match exactly. The deleted
                                // branch puts a notice in the title and hides xxbj6, and no other
                                // view is filled.
                                if (zf.cz(th, "<title>不存在该主题 - 提示</title>") || zf.cz(th, "文章内容没有找到 ")) {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            ts.cts("帖子已删除...");
                                            st.wb(R.id.标题).zf("帖子已删除...");
                                            st.xxbj(R.id.xxbj6).kjd(View.GONE);
                                        }
                                    });
                                } else if (zf.cz(th, "    <title>帖子审核中... - 提示</title>")) {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            ts.cts("帖子审核中...");
                                            st.xxbj(R.id.xxbj6).kjd(View.GONE);
                                        }
                                    });
                                } else {
                                    // From here on, each field is read from th, or from a slice of
                                    // it, with fixed markers. A marker that no longer matches the
                                    // page changes only that field's value; the other views still
                                    // fill.
                                    final String 评论总数 = zf.qc(th, "共有", "条评论");
                                    标题 = zf.qc(th, " <h1>", "</h1>");
                                    String 标题后文本 = zf.qc(th, "</h1>", "</a>");
                                    // The time is narrowed in three steps: the text after the h1
                                    // up to the first closing anchor, then the part after
                                    // "data-pjax>", then the part after a space. Each step works
                                    // on the previous result.
                                    String 时间片段 = zf.qc(标题后文本, "data-pjax>", null);
                                    final String 时间 = zf.qc(时间片段, " ", null);
                                    String 浏览片段 = zf.qc(th, "</h1>", "</span>");
                                    final String 浏览量 = zf.qc(浏览片段, "浏览", null);
                                    // The author block, from the thread_user div up to the content
                                    // article, is the source for the profile link, avatar, name,
                                    // ID, sex, age, level and role below.
                                    String 用户信息 = zf.qc(th, " <div class=thread_user>", "<article class=thread_content>");
                                    final String 用户链接 = zf.qc(用户信息, " <a href=", " ");
                                    用户头像 = zf.qc(用户信息, "; src=", " ");
                                    final String 用户名 = zf.qc(用户信息, "alt=", ">");
                                    // "ID:" and, below, "Lv." are the same text as the start
                                    // marker. They are put back by concatenation, so the shown
                                    // values read like "ID:" followed by the extracted text.
                                    final String ID = "ID:" + zf.qc(用户信息, "ID:", "</span>");
                                    final String 性别 = zf.qc(用户信息, "<!-- 性别 -->", "-->");
                                    String 年龄片段 = zf.qc(用户信息, "<i class=iconfont icon-", "</i>");
                                    final String 年龄 = zf.qc(年龄片段, ">", null);
                                    final String 等级 = "Lv." + zf.qc(用户信息, "Lv.", "</span>");
                                    // The role is found with its whole opening span tag, inline
                                    // style included. A page with any other colour or style for
                                    // that span gives a different result, and the card's
                                    // visibility at 357 then follows that result.
                                    final String 权限 = zf.qc(用户信息, "<span class=lv group style=color:#FFF;background:#ff6a00;box-shadow: 0 1px 10px -2px #ff6a00;>", "</span>");
                                    final String 板块 = zf.qc(th, "<h2>", "</h2>");
                                    nr = zf.qc(th, "    <article class=thread_content>", "        <div class=text-center thread_content_foot>");
                                    if (zf.cz(nr, "<video")) {
                                        内容 = nr;
                                    } else if (zf.cz(nr, "<img")) {
                                        内容 = nr;
                                    } else {
                                        内容 = nr;
                                    }
                                    // Three zf.th passes run over 内容 with the argument pairs
                                    // shown. The first two pairs supply the double quote that the
                                    // pass at 190 used, around src= and before closing g> tags.
                                    // The result is what both the rich text and the plain 内容 view
                                    // receive.
                                    内容 = zf.th(内容, "src=", "src=\"");
                                    内容 = zf.th(内容, "g>", "g\">");
                                    内容 = zf.th(内容, "upload/userfile", "");
                                    // A post still awaiting approval shows the "确定审核" block. In
                                    // that case 内容 is narrowed to the shenhe div, so neither view
                                    // receives the full body.
                                    if (zf.cz(内容, "确定审核")) {
                                        内容 = zf.qc(内容, "<div class=shenhe>", "</div>");
                                    }
                                    gj.sc(内容);
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Everything below runs inside one Runnable, so the
                                            // views are filled together after the page text is
                                            // ready.
                                            加载布局.kjd(View.GONE);
                                            st.wb(R.id.id).zf(ID);
                                            // 收藏 is read here, inside the Runnable, from the
                                            // static th. A th written in the meantime by sx or
                                            // plsx is the text that gets read.
                                            收藏 = zf.qc(th, "<div><i class=iconfont icon-shoucang></i></div><p>", "</p></a>");
                                            fddzan 收藏按钮 = st.fddzan(R.id.fddzan3);
                                            if (zf.cz(收藏, "1")) {
                                                收藏按钮.tx(R.mipmap.scc);
                                            } else {
                                                收藏按钮.tx(R.mipmap.sc);
                                            }
                                            // Author tap. It reads the saved login text under
                                            // App.dl and the site base from "@url.txt", then
                                            // compares the id taken from the author link with the
                                            // stored user name. A match opens Gerxx2Activity with
                                            // a link rebuilt from the base; any other author opens
                                            // GerxxActivity with the author link as found.
                                            st.xxbj(R.id.xxbj10).sj.dj(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    String 本地用户信息文件 = App.dl + "user.txt";
                                                    String 用户信息读取结果 = wj.dqwb(本地用户信息文件);
                                                    String base网址 = wj.dqwb("@url.txt");
                                                    String 当前用户 = zf.qc(用户信息读取结果, "user:", " pass:");
                                                    String 作者 = zf.qc(用户链接, base网址 + "/?u/", ".html");
                                                    // 作者是当前登录用户时进入自己的主页
                                                    if (zf.dy(作者, 当前用户)) {
                                                        String[] 参数名 = {"lj"};
                                                        String[] 参数值 = {base网址 + "/?u/" + 当前用户 + ".html"};
                                                        gj.tz("Gerxx2Activity", 参数名, 参数值);
                                                        return;
                                                    }
                                                    String[] 参数名 = {"lj"};
                                                    String[] 参数值 = {用户链接};
                                                    gj.tz("GerxxActivity", 参数名, 参数值);
                                                }
                                            });
                                            // The video area and 视频链接 depend on the raw nr, not on
                                            // the rewritten 内容. The link is taken after "<video
                                            // src=" up to the next space.
                                            if (zf.cz(nr, "<video src=")) {
                                                饺子布局.kjd(View.VISIBLE);
                                                视频链接 = zf.qc(nr, "<video src=", " ");
                                            } else {
                                                饺子布局.kjd(View.GONE);
                                            }
                                            wb 评论红点 = st.wb(R.id.评论红点文本);
                                            评论红点.zf(评论总数);
                                            // A count text of "0" hides the badge. Any other text,
                                            // including an empty one, shows it.
                                            if (zf.dy(评论总数, "0")) {
                                                评论红点.kjd(View.GONE);
                                            } else {
                                                评论红点.kjd(View.VISIBLE);
                                            }
                                            红点布局 = (BadgeButton) st.st(R.id.v3);
                                            final wb 红点文本 = st.wb(R.id.红点文本);
                                            // The badge is made visible here or gone in
                                            // the else branch. onDownloadClick decides whether to
                                            // build the file list from that visibility.
                                            if (zf.cz(nr, "onclick=hy_downfile")) {
                                                红点文本.st.setVisibility(View.VISIBLE);
                                                // Each loop pass adds one id and queues a Runnable.
                                                // Each Runnable reads 文件总数.size() when it runs, not
                                                // when it is queued, so it can show a count taken
                                                // after later passes.
                                                final ArrayList<String> 文件总数 = new ArrayList<>();
                                                // The loop works on the nr text after the first
                                                // "onclick=hy_downfile(" marker, passed to zf.fg
                                                // with that marker. Each piece gives one id up to
                                                // the first ")".
                                                for (String 附件片段 : zf.fg(zf.qc(nr, "onclick=hy_downfile(", null), "onclick=hy_downfile(")) {
                                                    String 附件编号 = zf.qc(附件片段, null, ")");
                                                    文件总数.add(附件编号);
                                                    gj.jmxc(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            红点文本.zf(文件总数.size());
                                                        }
                                                    });
                                                }
                                            } else {
                                                红点文本.st.setVisibility(View.GONE);
                                            }
                                            // The title goes into two views, the header 标题 and the
                                            // body 标题1.
                                            st.wb(R.id.标题).zf(标题);
                                            st.wb(R.id.标题1).zf(标题);
                                            st.wb(R.id.时间).zf(时间);
                                            st.wb(R.id.浏览量).zf(浏览量);
                                            st.wb(R.id.用户名).zf(用户名);
                                            ImageView 头像视图 = st.tx(R.id.头像).st;
                                            // The avatar URL comes from the author block, and
                                            // tool.glide图片显示 puts the image into the 头像 view.
                                            tool.glide图片显示(用户头像, 头像视图);
                                            st.wb(R.id.年龄).zf(年龄);
                                            st.wb(R.id.等级).zf(等级);
                                            st.wb(R.id.权限).zf(权限);
                                            st.wb(R.id.板块).zf(板块);
                                            // When 内容 contains "<span>", only the text from that
                                            // tag to the next "<" goes into the 内容 view. Otherwise
                                            // the whole rewritten 内容, markup included, is set as
                                            // its text.
                                            if (zf.cz(内容, "<span>")) {
                                                String 简介 = zf.qc(内容, "<span>", "<");
                                                st.wb(R.id.内容).zf(简介);
                                            } else {
                                                st.wb(R.id.内容).zf(内容);
                                            }
                                            tx 性别图像 = st.tx(R.id.性别图像);
                                            // The female icon is used for "没设置" or "女" anywhere in
                                            // 性别. Any other value, an empty one included, gets the
                                            // male icon.
                                            if (zf.cz(性别, "没设置") || zf.cz(性别, "女")) {
                                                性别图像.tx(R.drawable.nv);
                                            } else {
                                                性别图像.tx(R.drawable.nan);
                                            }
                                            kp 权限卡片布局 = st.kp(R.id.权限卡片);
                                            // A null role hides the card. The literal string
                                            // "null" leaves the card's visibility as it already
                                            // is. Any other value, empty included, shows the card.
                                            if (zf.dy(权限, null)) {
                                                权限卡片布局.kjd(View.GONE);
                                            } else if (!zf.dy(权限, "null")) {
                                                权限卡片布局.kjd(View.VISIBLE);
                                            }
                                            // Looks up the same v1 view that
                                            // _$_viewAutomaticSettingEvent bound to
                                            // richTextClickListener. The callback and loader must
                                            // be set before .text(), which receives 内容 last in the
                                            // chain.
                                            richText = findViewById(R.id.v1);
                                            richText.callback(new XRichText.BaseClickCallback() {
                                                @Override
                                                public boolean onLinkClick(String url) {
                                                    return true;
                                                }

                                                @Override
                                                public void onImageClick(List<String> list, int position) {
                                                    super.onImageClick(list, position);
                                                    String imageUrl = zf.fg(list, ",")[position];
                                                }

                                                @Override
                                                public void onFix(XRichText.ImageHolder imageHolder) {
                                                    super.onFix(imageHolder);
                                                    if (imageHolder.getPosition() % 3 == 0) {
                                                        imageHolder.setStyle(XRichText.Style.LEFT);
                                                    } else if (imageHolder.getPosition() % 3 == 1) {
                                                        imageHolder.setStyle(XRichText.Style.LEFT);
                                                    } else {
                                                        imageHolder.setStyle(XRichText.Style.LEFT);
                                                    }
                                                    imageHolder.setWidth(70);
                                                    imageHolder.setHeight(70);
                                                }
                                            }).imageDownloader(new ImageLoader() {
                                                @Override
                                                public Bitmap getBitmap(String url) throws IOException {
                                                    // Each image in the rich text is fetched
                                                    // synchronously through the UILKit loader. A failure
                                                    // in loadImageSync surfaces from getBitmap, which
                                                    // declares IOException.
                                                    return UILKit.getLoader().loadImageSync(url);
                                                }
                                            }).text(内容);
                                            // Both helpers read richText.getText(), so they run
                                            // after .text(内容). interceptHyperLink may replace the
                                            // text, and removeHyperLinkUnderline then works on
                                            // that replacement.
                                            interceptHyperLink(richText, YumtActivity.this);
                                            removeHyperLinkUnderline(richText);
                                            // The image strip is shown only when nr contains one
                                            // of the four extensions. The pieces after each "<img
                                            // src=" give addresses up to the next ">".
                                            if (zf.cz(nr, ".png") || zf.cz(nr, ".jpg") || zf.cz(nr, ".gif") || zf.cz(nr, ".jpeg")) {
                                                String 图片片段 = zf.qc(nr, "<img src=", null);
                                                for (String 图片项 : zf.fg(图片片段, "<img src=")) {
                                                    String 图片地址 = zf.qc(图片项, null, ">");
                                                    // 表情图片不加入图片列表
                                                    if (!zf.cz(图片地址, "emoji")) {
                                                        // An address containing "emoji" is never added. So a
                                                        // post whose only images are emoji still takes this
                                                        // branch and returns, and the strip keeps the
                                                        // visibility it had.
                                                        spq.j(new int[]{R.id.图片}, new String[]{图片地址});
                                                        gj.jmxc(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                spq.sx();
                                                                // false keeps the normal item order.
                                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
                                                                lb.st.setLayoutManager(linearLayoutManager);
                                                                st.v7lb(R.id.v7lb1).kjd(View.VISIBLE);
                                                                列表总数 = lb.lbxmzs();
                                                            }
                                                        });
                                                    }
                                                }
                                                // Ends the Runnable so the strip is not hidden again
                                                // just below.
                                                return;
                                            }
                                            st.v7lb(R.id.v7lb1).kjd(View.GONE);
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first open plsx starts its own request
        // while onCreate's requests are still in flight. Each writes th and nr when it finishes.
        plsx();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * An UnderlineSpan whose draw state turns underlining off. Laid over the whole text, it
     * removes the underline that link spans draw.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setUnderlineText(false);
        }
    }

    private void interceptHyperLink(XRichText txtContent, Context ctx) {
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = txtContent.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable span = (Spannable) txtContent.getText();
            URLSpan[] urlspans = span.getSpans(0, end, URLSpan.class);
            if (urlspans.length != 0) {
                // The builder copies text and its spans. The new spans are set on the copy, so
                // positions read from span still hold there because both hold the same characters.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                for (URLSpan urlSpan : urlspans) {
                    String url = urlSpan.getURL();
                    if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                        // The original URLSpan stays in the copied
                        // builder beneath the new span.
                        style.setSpan(new CustomUrlSpan(ctx, url), span.getSpanStart(urlSpan), span.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                // Runs only when at least one URLSpan was found. Text without links keeps its
                // original object.
                txtContent.setText(style);
            }
        }
    }

    /**
     * Adds one NoUnderlineSpan over [0, length) of the current text. It is called after
     * interceptHyperLink in onCreate, so it covers the text that method set.
     */
    private void removeHyperLinkUnderline(XRichText txtContent) {
        CharSequence text = txtContent.getText();
        if (text instanceof Spannable) {
            Spannable s = (Spannable) txtContent.getText();
            s.setSpan(new NoUnderlineSpan(), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Refreshes only appid and th, with no view updates. The menu's getView calls it on each bind,
     * so labels and menus read fresher page text later.
     */
    public void sx() {
        final String 临时链接 = sj.hqtz("lj");
        appid = zf.qc(临时链接, "?t/", ".html");
        gj.xc(new Thread() {
            @Override
            public void run() {
                String 页面 = wl.hq(临时链接, null, "utf-8", null, true);
                th = zf.th(页面, "\"", "");
            }
        });
    }

    /**
     * Runs on every resume. It rewrites appid, th and nr, then resets the comment badge and the
     * attachment badge in the same way as onCreate. The title, body, favorite icon and image strip
     * are not touched.
     */
    public void plsx() {
        final String 临时链接 = sj.hqtz("lj");
        appid = zf.qc(临时链接, "?t/", ".html");
        gj.xc(new Thread() {
            @Override
            public void run() {
                String 页面 = wl.hq(临时链接, null, "utf-8", null, true);
                th = zf.th(页面, "\"", "");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        nr = zf.qc(th, "    <article class=thread_content>", "        <div class=text-center thread_content_foot>");
                        String 评论总数 = zf.qc(th, "共有", "条评论");
                        wb 评论红点 = st.wb(R.id.评论红点文本);
                        评论红点.zf(评论总数);
                        if (zf.dy(评论总数, "0")) {
                            评论红点.kjd(View.GONE);
                        } else {
                            评论红点.kjd(View.VISIBLE);
                        }
                        final wb 红点文本 = st.wb(R.id.红点文本);
                        // The same attachment scan as in onCreate. The return skips the GONE
                        // below, so the badge is hidden only when nr has no download marker.
                        if (zf.cz(nr, "onclick=hy_downfile")) {
                            红点文本.st.setVisibility(View.VISIBLE);
                            final ArrayList<String> 文件总数 = new ArrayList<>();
                            for (String 附件片段 : zf.fg(zf.qc(nr, "onclick=hy_downfile(", null), "onclick=hy_downfile(")) {
                                String 附件编号 = zf.qc(附件片段, null, ")");
                                文件总数.add(附件编号);
                                gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                        红点文本.zf(文件总数.size());
                                    }
                                });
                            }
                            return;
                        }
                        红点文本.st.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Starts cls with a scene transition from view under transitionName. The target layout needs a
     * view with the same transition name for the shared element to animate.
     */
    public void dj(Activity activity, View view, String transitionName, Class cls) {
        startActivity(new Intent(activity, cls), ActivityOptions.makeSceneTransitionAnimation(activity, view, transitionName).toBundle());
    }

    private void onBackClick(View view) {
        gj.gb();
    }

    /**
     * Sends the current 标题 and 视频链接 as "bt" and "lj". A post without video passes 视频链接 as it was
     * last set.
     */
    private void onPlayClick(View view) {
        String[] 参数名 = {"bt", "lj"};
        String[] 参数值 = {标题, 视频链接};
        gj.tz("PlayerActivity", 参数名, 参数值);
    }

    /**
     * Opened by a tap on the rich text. It builds the same sheet and actions as onMoreClick, so a
     * change to the menu has to be made in both handlers.
     */
    private void onRichTextClick(View view) {
        final BottomSheetDialog 操作弹窗 = new BottomSheetDialog(lei);
        View 弹窗布局 = 操作弹窗.getLayoutInflater().inflate(R.layout.Tiezicztc, null);
        操作弹窗.setContentView(弹窗布局);
        操作弹窗.show();
        st.an(弹窗布局, R.id.取消).sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                操作弹窗.dismiss();
            }
        });
        // Each time getView runs, an item whose label is the opposite of the current state is
        // rewritten. If 置顶 is "取消全站置顶", an item reading "全站置顶" becomes "取消全站置顶", and the reverse
        // happens when 置顶 is back to "全站置顶". Labels of other actions stay as they are.
        spqgg = st.v7lb(弹窗布局, R.id.v7lb1).v7lbspq(Tiezicztcitem.class, R.layout.Tiezicztcitem, new v7lb.OnUserAdapterView() {
            @Override
            public void getView(v7lb.UserAdapter adapter, int position, View view) {
                final an 操作按钮 = st.an(view, R.id.操作);
                if (zf.dy(置顶, "取消全站置顶")) {
                    if (zf.dy(操作按钮.zf(), "全站置顶")) {
                        操作按钮.zf("取消全站置顶");
                    }
                } else if (zf.dy(置顶, "全站置顶") && zf.dy(操作按钮.zf(), "取消全站置顶")) {
                    操作按钮.zf("全站置顶");
                }
                if (zf.dy(板块置顶, "取消板块置顶")) {
                    if (zf.dy(操作按钮.zf(), "板块置顶")) {
                        操作按钮.zf("取消板块置顶");
                    }
                } else if (zf.dy(板块置顶, "板块置顶") && zf.dy(操作按钮.zf(), "取消板块置顶")) {
                    操作按钮.zf("板块置顶");
                }
                // For either lock value, every bind calls sx, so opening or redrawing the sheet
                // starts one page request per bound item.
                if (zf.dy(锁定帖子, "解锁帖子")) {
                    YumtActivity.this.sx();
                    if (zf.dy(操作按钮.zf(), "锁定帖子")) {
                        操作按钮.zf("解锁帖子");
                    }
                } else if (zf.dy(锁定帖子, "锁定帖子")) {
                    YumtActivity.this.sx();
                    if (zf.dy(操作按钮.zf(), "解锁帖子")) {
                        操作按钮.zf("锁定帖子");
                    }
                }
                // The click handler dispatches on the label as rewritten above. Each test is an
                // exact comparison, and the labels differ, so one click matches at most one
                // branch.
                final String 操作文本 = 操作按钮.zf();
                操作按钮.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (zf.dy(操作文本, "全站置顶")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    // Site-wide pinning is sent as top=2 and board pinning, below,
                                    // as top=1, with type=on or type=off. A reply containing
                                    // "true" flips the shared label and calls spqgg.sx; any other
                                    // reply, null included, reports failure and leaves the label.
                                    String[] 参数 = {"id=" + appid, "type=on", "top=2"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/top", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("置顶成功");
                                                置顶 = "取消全站置顶";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("置顶失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "取消全站置顶")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    String[] 参数 = {"id=" + appid, "type=off", "top=2"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/top", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("取消成功");
                                                置顶 = "全站置顶";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("取消失败");
                                        }
                                    });
                                }
                            });
                        }
                        // This action sends no request; it only shows a message.
                        if (zf.dy(操作文本, "图章设置")) {
                            ts.jts("后期更新开放");
                        }
                        if (zf.dy(操作文本, "板块置顶")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    String[] 参数 = {"id=" + appid, "type=on", "top=1"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/top", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("置顶成功");
                                                板块置顶 = "取消板块置顶";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("置顶失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "取消板块置顶")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    String[] 参数 = {"id=" + appid, "type=off", "top=1"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/top", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("取消成功");
                                                板块置顶 = "板块置顶";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("取消失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "编辑文章")) {
                            // The edit link is read from th with the ajax_post and 'edit' markers.
                            // It opens FatieActivity with "bt" set to "编辑".
                            String 编辑链接 = zf.qc(th, "onclick=ajax_post('", "','edit')");
                            String[] 参数名 = {"lj", "bt"};
                            String[] 参数值 = {编辑链接, "编辑"};
                            gj.tz(FatieActivity.class, 参数名, 参数值);
                        }
                        if (zf.dy(操作文本, "锁定帖子")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    // Locking sends state=0 and unlocking, below, state=1 to
                                    // thread/set_state. Success flips 锁定帖子, so the next bind
                                    // rewrites the item to the opposite action.
                                    String[] 参数 = {"id=" + appid, "state=0"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/set_state", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("锁定成功");
                                                锁定帖子 = "解锁帖子";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("锁定失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "解锁帖子")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    String[] 参数 = {"id=" + appid, "state=1"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/set_state", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("解锁成功");
                                                锁定帖子 = "锁定帖子";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("解锁失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "删除帖子")) {
                            // Deletion runs only from the dialog's "删除" button; "手滑了" has an empty
                            // listener. On success gj.gb is called, and on failure the sheet stays
                            // open.
                            tool.AlertDialog自定义背景(st.tc(null, "温馨提示", "确定要删除该帖子吗？", "删除", "手滑了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    gj.xc(new Thread() {
                                        @Override
                                        public void run() {
                                            String[] 参数 = {"id=" + appid};
                                            String 网址 = wj.dqwb("@url.txt");
                                            String 返回 = wl.hq(网址 + "/?s=thread/del", 参数, "utf-8", null, true);
                                            final String 结果 = zf.th(返回, "\"", "");
                                            gj.jmxc(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (zf.cz(结果, "true")) {
                                                        ts.ts("删除成功");
                                                        gj.gb();
                                                        return;
                                                    }
                                                    ts.jts("删除失败");
                                                }
                                            });
                                        }
                                    });
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                }
                            }), R.drawable.tmtc);
                        }
                        if (zf.dy(操作文本, "举报")) {
                            // A fresh report sheet is inflated on each tap, and its bottom-sheet
                            // container is made transparent. The reason selections live in the
                            // fields 举报参数 and b1 to b6, not in this sheet.
                            final BottomSheetDialog 举报弹窗 = new BottomSheetDialog(lei);
                            final View 举报布局 = 举报弹窗.getLayoutInflater().inflate(R.layout.Jubao, null);
                            举报弹窗.setContentView(举报布局);
                            举报弹窗.show();
                            举报弹窗.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                            st.xxbj(举报布局, R.id.关闭弹窗).sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    举报弹窗.dismiss();
                                }
                            });
                            final wb ju1 = st.wb(举报布局, R.id.ju1);
                            final wb ju2 = st.wb(举报布局, R.id.ju2);
                            final wb ju3 = st.wb(举报布局, R.id.ju3);
                            final wb ju4 = st.wb(举报布局, R.id.ju4);
                            final wb ju5 = st.wb(举报布局, R.id.ju5);
                            final wb ju6 = st.wb(举报布局, R.id.ju6);
                            an 举报按钮 = st.an(举报布局, R.id.举报);
                            举报按钮.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 提交时读取用户输入的举报说明
                                    final String 编辑框 = st.bjk(举报布局, R.id.bjk1).zf();
                                    gj.xc(new Thread() {
                                        @Override
                                        public void run() {
                                            // The chosen codes without their leading comma, sent as
                                            // state=; 举报参数 keeps them for another send. The note is
                                            // sent as mess=.
                                            String 举报代码 = zf.qc(举报参数, ",", null);
                                            // The note is read on the click, before the Thread is
                                            // made, so the text sent is what the box held at that
                                            // tap.
                                            String[] 参数 = {"tid=" + appid, "state=" + 举报代码, "mess=" + 编辑框};
                                            String 网址 = wj.dqwb("@url.txt");
                                            String 返回 = wl.hq(网址 + "/?s=plugins/jubao", 参数, "utf-8", null, true);
                                            final String 结果 = zf.th(返回, "\"", "");
                                            gj.jmxc(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (zf.cz(结果, "true")) {
                                                        ts.ts("举报成功");
                                                        举报弹窗.dismiss();
                                                        return;
                                                    }
                                                    ts.jts("举报失败");
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                            // First tap: the view gets the tint, ",1" is appended and b1 goes
                            // false. Next tap: the view turns white, zf.th is called with ",1" and
                            // an empty string, and b1 goes true. Selecting 1 then 3 leaves ",1,3";
                            // a second tap on 1 then passes ",1" to zf.th. The other five handlers
                            // differ only in their digit and flag.
                            ju1.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b1) {
                                        ju1.bj("#11010101");
                                        举报参数 = 举报参数 + ",1";
                                        b1 = false;
                                    } else if (!b1) {
                                        ju1.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",1", "");
                                        b1 = true;
                                    }
                                }
                            });
                            ju2.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b2) {
                                        ju2.bj("#11010101");
                                        举报参数 = 举报参数 + ",2";
                                        b2 = false;
                                    } else if (!b2) {
                                        ju2.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",2", "");
                                        b2 = true;
                                    }
                                }
                            });
                            ju3.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b3) {
                                        ju3.bj("#11010101");
                                        举报参数 = 举报参数 + ",3";
                                        b3 = false;
                                    } else if (!b3) {
                                        ju3.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",3", "");
                                        b3 = true;
                                    }
                                }
                            });
                            ju4.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b4) {
                                        ju4.bj("#11010101");
                                        举报参数 = 举报参数 + ",4";
                                        b4 = false;
                                    } else if (!b4) {
                                        ju4.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",4", "");
                                        b4 = true;
                                    }
                                }
                            });
                            ju5.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b5) {
                                        ju5.bj("#11010101");
                                        举报参数 = 举报参数 + ",5";
                                        b5 = false;
                                    } else if (!b5) {
                                        ju5.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",5", "");
                                        b5 = true;
                                    }
                                }
                            });
                            ju6.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b6) {
                                        ju6.bj("#11010101");
                                        举报参数 = 举报参数 + ",6";
                                        b6 = false;
                                    } else if (!b6) {
                                        ju6.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",6", "");
                                        b6 = true;
                                    }
                                }
                            });
                        }
                        if (zf.dy(操作文本, "分享")) {
                            // Shares the "lj" link with the avatar, the title and the whole
                            // rewritten 内容, markup included, as the description.
                            分享(sj.hqtz("lj"), 用户头像, 标题, 内容);
                        }
                    }
                });
            }
        });
        // Actions come from the menu block of th at open time. "全站置顶" there gives all eight
        // labels, "编辑文章" gives the five author actions, and anything else gives "举报" and "分享".
        // Each label goes to spqgg.j, followed by spqgg.sx. The return leaves the method at the
        // same point as the other branches.
        if (!zf.dy(th, "")) {
            String 菜单 = zf.qc(th, "<div class=m-actionsheet id=thread_caidan>", "</div>");
            if (zf.cz(菜单, "全站置顶")) {
                for (String 操作项 : zf.fg("全站置顶+图章设置+板块置顶+编辑文章+锁定帖子+删除帖子+举报+分享", "+")) {
                    spqgg.j(new int[]{R.id.操作}, new String[]{操作项});
                    spqgg.sx();
                }
                return;
            } else if (zf.cz(菜单, "编辑文章")) {
                for (String 操作项 : zf.fg("编辑文章+锁定帖子+删除帖子+举报+分享", "+")) {
                    spqgg.j(new int[]{R.id.操作}, new String[]{操作项});
                    spqgg.sx();
                }
            } else {
                for (String 操作项 : zf.fg("举报+分享", "+")) {
                    spqgg.j(new int[]{R.id.操作}, new String[]{操作项});
                    spqgg.sx();
                }
            }
        } else if (zf.dy(th, "")) {
            // th is still empty, so the sheet stays open with no actions.
            ts.cts("稍等一会");
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the rich text still handles link taps and
     * clicks.
     */
    private boolean onRichTextTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Opened from xxbj31. This is a copy of onRichTextClick, sharing spqgg, the three labels, 举报参数
     * and b1 to b6, so both sheets act on the same state.
     */
    private void onMoreClick(View view) {
        final BottomSheetDialog 操作弹窗 = new BottomSheetDialog(lei);
        View 弹窗布局 = 操作弹窗.getLayoutInflater().inflate(R.layout.Tiezicztc, null);
        操作弹窗.setContentView(弹窗布局);
        操作弹窗.show();
        st.an(弹窗布局, R.id.取消).sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                操作弹窗.dismiss();
            }
        });
        // Labels are rewritten to match 置顶, 板块置顶 and 锁定帖子 in the same way as in onRichTextClick,
        // and each bind calls sx for both lock values.
        spqgg = st.v7lb(弹窗布局, R.id.v7lb1).v7lbspq(Tiezicztcitem.class, R.layout.Tiezicztcitem, new v7lb.OnUserAdapterView() {
            @Override
            public void getView(v7lb.UserAdapter adapter, int position, View view) {
                final an 操作按钮 = st.an(view, R.id.操作);
                if (zf.dy(置顶, "取消全站置顶")) {
                    if (zf.dy(操作按钮.zf(), "全站置顶")) {
                        操作按钮.zf("取消全站置顶");
                    }
                } else if (zf.dy(置顶, "全站置顶") && zf.dy(操作按钮.zf(), "取消全站置顶")) {
                    操作按钮.zf("全站置顶");
                }
                if (zf.dy(板块置顶, "取消板块置顶")) {
                    if (zf.dy(操作按钮.zf(), "板块置顶")) {
                        操作按钮.zf("取消板块置顶");
                    }
                } else if (zf.dy(板块置顶, "板块置顶") && zf.dy(操作按钮.zf(), "取消板块置顶")) {
                    操作按钮.zf("板块置顶");
                }
                if (zf.dy(锁定帖子, "解锁帖子")) {
                    YumtActivity.this.sx();
                    if (zf.dy(操作按钮.zf(), "锁定帖子")) {
                        操作按钮.zf("解锁帖子");
                    }
                } else if (zf.dy(锁定帖子, "锁定帖子")) {
                    YumtActivity.this.sx();
                    if (zf.dy(操作按钮.zf(), "解锁帖子")) {
                        操作按钮.zf("锁定帖子");
                    }
                }
                // Captured after relabelling, so a click sends the request for the label the user
                // saw.
                final String 操作文本 = 操作按钮.zf();
                操作按钮.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (zf.dy(操作文本, "全站置顶")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    // Request pattern shared by the four pin actions: base from
                                    // "@url.txt", path "/?s=thread/top", the post id in appid,
                                    // top=2 or top=1, type=on or type=off. A reply with "true"
                                    // flips the matching label.
                                    String[] 参数 = {"id=" + appid, "type=on", "top=2"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/top", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("置顶成功");
                                                置顶 = "取消全站置顶";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("置顶失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "取消全站置顶")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    String[] 参数 = {"id=" + appid, "type=off", "top=2"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/top", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("取消成功");
                                                置顶 = "全站置顶";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("取消失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "图章设置")) {
                            ts.jts("后期更新开放");
                        }
                        if (zf.dy(操作文本, "板块置顶")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    String[] 参数 = {"id=" + appid, "type=on", "top=1"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/top", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("置顶成功");
                                                板块置顶 = "取消板块置顶";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("置顶失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "取消板块置顶")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    String[] 参数 = {"id=" + appid, "type=off", "top=1"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/top", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("取消成功");
                                                板块置顶 = "板块置顶";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("取消失败");
                                        }
                                    });
                                }
                            });
                        }
                        // Opens the editor with the link read from th at click time, not at bind
                        // time.
                        if (zf.dy(操作文本, "编辑文章")) {
                            String 编辑链接 = zf.qc(th, "onclick=ajax_post('", "','edit')");
                            String[] 参数名 = {"lj", "bt"};
                            String[] 参数值 = {编辑链接, "编辑"};
                            gj.tz(FatieActivity.class, 参数名, 参数值);
                        }
                        if (zf.dy(操作文本, "锁定帖子")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    // state=0 locks and state=1 unlocks. Success writes the
                                    // opposite label into 锁定帖子.
                                    String[] 参数 = {"id=" + appid, "state=0"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/set_state", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("锁定成功");
                                                锁定帖子 = "解锁帖子";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("锁定失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "解锁帖子")) {
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    String[] 参数 = {"id=" + appid, "state=1"};
                                    String 网址 = wj.dqwb("@url.txt");
                                    String 返回 = wl.hq(网址 + "/?s=thread/set_state", 参数, "utf-8", null, true);
                                    final String 结果 = zf.th(返回, "\"", "");
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(结果, "true")) {
                                                ts.ts("解锁成功");
                                                锁定帖子 = "锁定帖子";
                                                spqgg.sx();
                                                return;
                                            }
                                            ts.jts("解锁失败");
                                        }
                                    });
                                }
                            });
                        }
                        if (zf.dy(操作文本, "删除帖子")) {
                            // The same confirm flow as in onRichTextClick: only the positive
                            // button sends "/?s=thread/del", and a successful reply calls gj.gb.
                            tool.AlertDialog自定义背景(st.tc(null, "温馨提示", "确定要删除该帖子吗？", "删除", "手滑了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    gj.xc(new Thread() {
                                        @Override
                                        public void run() {
                                            String[] 参数 = {"id=" + appid};
                                            String 网址 = wj.dqwb("@url.txt");
                                            String 返回 = wl.hq(网址 + "/?s=thread/del", 参数, "utf-8", null, true);
                                            final String 结果 = zf.th(返回, "\"", "");
                                            gj.jmxc(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (zf.cz(结果, "true")) {
                                                        ts.ts("删除成功");
                                                        gj.gb();
                                                        return;
                                                    }
                                                    ts.jts("删除失败");
                                                }
                                            });
                                        }
                                    });
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                }
                            }), R.drawable.tmtc);
                        }
                        // The same report sheet as in onRichTextClick. The submit sends the codes
                        // from 举报参数 after the first comma as state=, and the note as mess=.
                        if (zf.dy(操作文本, "举报")) {
                            final BottomSheetDialog 举报弹窗 = new BottomSheetDialog(lei);
                            final View 举报布局 = 举报弹窗.getLayoutInflater().inflate(R.layout.Jubao, null);
                            举报弹窗.setContentView(举报布局);
                            举报弹窗.show();
                            举报弹窗.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                            st.xxbj(举报布局, R.id.关闭弹窗).sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    举报弹窗.dismiss();
                                }
                            });
                            final wb ju1 = st.wb(举报布局, R.id.ju1);
                            final wb ju2 = st.wb(举报布局, R.id.ju2);
                            final wb ju3 = st.wb(举报布局, R.id.ju3);
                            final wb ju4 = st.wb(举报布局, R.id.ju4);
                            final wb ju5 = st.wb(举报布局, R.id.ju5);
                            final wb ju6 = st.wb(举报布局, R.id.ju6);
                            an 举报按钮 = st.an(举报布局, R.id.举报);
                            举报按钮.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 提交时读取用户输入的举报说明
                                    final String 编辑框 = st.bjk(举报布局, R.id.bjk1).zf();
                                    gj.xc(new Thread() {
                                        @Override
                                        public void run() {
                                            String 举报代码 = zf.qc(举报参数, ",", null);
                                            String[] 参数 = {"tid=" + appid, "state=" + 举报代码, "mess=" + 编辑框};
                                            String 网址 = wj.dqwb("@url.txt");
                                            String 返回 = wl.hq(网址 + "/?s=plugins/jubao", 参数, "utf-8", null, true);
                                            final String 结果 = zf.th(返回, "\"", "");
                                            gj.jmxc(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (zf.cz(结果, "true")) {
                                                        ts.ts("举报成功");
                                                        举报弹窗.dismiss();
                                                        return;
                                                    }
                                                    ts.jts("举报失败");
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                            // Toggle rules match those in onRichTextClick. Because b1 and 举报参数 are
                            // fields, a reason chosen in either sheet stays chosen here.
                            ju1.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b1) {
                                        ju1.bj("#11010101");
                                        举报参数 = 举报参数 + ",1";
                                        b1 = false;
                                    } else if (!b1) {
                                        ju1.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",1", "");
                                        b1 = true;
                                    }
                                }
                            });
                            ju2.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b2) {
                                        ju2.bj("#11010101");
                                        举报参数 = 举报参数 + ",2";
                                        b2 = false;
                                    } else if (!b2) {
                                        ju2.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",2", "");
                                        b2 = true;
                                    }
                                }
                            });
                            ju3.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b3) {
                                        ju3.bj("#11010101");
                                        举报参数 = 举报参数 + ",3";
                                        b3 = false;
                                    } else if (!b3) {
                                        ju3.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",3", "");
                                        b3 = true;
                                    }
                                }
                            });
                            ju4.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b4) {
                                        ju4.bj("#11010101");
                                        举报参数 = 举报参数 + ",4";
                                        b4 = false;
                                    } else if (!b4) {
                                        ju4.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",4", "");
                                        b4 = true;
                                    }
                                }
                            });
                            ju5.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b5) {
                                        ju5.bj("#11010101");
                                        举报参数 = 举报参数 + ",5";
                                        b5 = false;
                                    } else if (!b5) {
                                        ju5.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",5", "");
                                        b5 = true;
                                    }
                                }
                            });
                            ju6.sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (b6) {
                                        ju6.bj("#11010101");
                                        举报参数 = 举报参数 + ",6";
                                        b6 = false;
                                    } else if (!b6) {
                                        ju6.bj("#ffffffff");
                                        举报参数 = zf.th(举报参数, ",6", "");
                                        b6 = true;
                                    }
                                }
                            });
                        }
                        // The same share call as the other sheet, with the current static 标题 and
                        // the field 内容.
                        if (zf.dy(操作文本, "分享")) {
                            分享(sj.hqtz("lj"), 用户头像, 标题, 内容);
                        }
                    }
                });
            }
        });
        // The menu choice is the same as in onRichTextClick. It depends only on which labels
        // appear in the thread_caidan block of th.
        if (!zf.dy(th, "")) {
            String 菜单 = zf.qc(th, "<div class=m-actionsheet id=thread_caidan>", "</div>");
            if (zf.cz(菜单, "全站置顶")) {
                for (String 操作项 : zf.fg("全站置顶+图章设置+板块置顶+编辑文章+锁定帖子+删除帖子+举报+分享", "+")) {
                    spqgg.j(new int[]{R.id.操作}, new String[]{操作项});
                    spqgg.sx();
                }
                return;
            } else if (zf.cz(菜单, "编辑文章")) {
                for (String 操作项 : zf.fg("编辑文章+锁定帖子+删除帖子+举报+分享", "+")) {
                    spqgg.j(new int[]{R.id.操作}, new String[]{操作项});
                    spqgg.sx();
                }
            } else {
                for (String 操作项 : zf.fg("举报+分享", "+")) {
                    spqgg.j(new int[]{R.id.操作}, new String[]{操作项});
                    spqgg.sx();
                }
            }
        } else if (zf.dy(th, "")) {
            ts.cts("稍等一会");
        }
    }

    /**
     * Login is judged only by whether the user.txt path exists. A deleted post or a
     * hidden-attachment notice in th stops here before any sheet is shown.
     */
    private void onDownloadClick(View view) {
        if (wj.cz("%Android/data/com.sylevio/files/user/user.txt")) {
            if (zf.cz(th, "<title>不存在该主题 - 提示</title>") || zf.cz(th, "文章内容没有找到 ")) {
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        ts.cts("帖子已删除...");
                    }
                });
                return;
            }
            wb 红点文本 = st.wb(R.id.红点文本);
            if (zf.cz(th, "有附件被隐藏,你需要回复后可见")) {
                tw.ts("有附件被隐藏,你需要回复后可见");
                return;
            }
            // The sheet is shown before the badge check, so when there are no files it appears
            // briefly and is then dismissed.
            下载弹窗 = new BottomSheetDialog(lei);
            View 弹窗布局 = 下载弹窗.getLayoutInflater().inflate(R.layout.Xiazaitc, null);
            下载弹窗.setContentView(弹窗布局);
            下载弹窗.show();
            下载弹窗.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            st.xxbj(弹窗布局, R.id.关闭弹窗).sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    下载弹窗.dismiss();
                }
            });
            // A visible badge means the attachment scan found files, a gone one that it found none. A gone badge
            // closes the freshly shown sheet straight away.
            if (红点文本.kjd() == View.VISIBLE) {
                // Each file item stores the download URL in 链接a and the name in 标题. A tap reads
                // both back, dismisses 下载弹窗 and calls xz.download.
                final v7lb lb = st.v7lb(弹窗布局, R.id.v7lb1);
                final v7lb.UserAdapter spq = lb.v7lbspq(Xiazitem.class, R.layout.Xiazitem, new v7lb.OnUserAdapterView() {
                    @Override
                    public void getView(v7lb.UserAdapter adapter, int position, View view) {
                        st.kp(view, R.id.kp1).sj.dj(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sj.lb 列表项 = sj.lb(view);
                                String 下载链接 = String.valueOf(列表项.lbcfsj(R.id.链接a));
                                String 文件名 = String.valueOf(列表项.lbcfsj(R.id.标题));
                                ts.ts("开始下载");
                                下载弹窗.dismiss();
                                xz.download(下载链接, 文件名);
                            }
                        });
                    }
                });
                // Attachments are read from nr as last refreshed. Each piece gives the id, name,
                // size and count by fixed markers. The URL is the base plus
                // "/?s=ajax/downfile/id/" plus the id, and the row text is "文件大小: X (下载次数: Y)".
                String 附件文本 = zf.qc(nr, "onclick=hy_downfile(", null);
                for (String 附件片段 : zf.fg(附件文本, "onclick=hy_downfile(")) {
                    String 附件编号 = zf.qc(附件片段, null, ")");
                    String 附件名 = zf.qc(附件片段, ")>", "</a>");
                    String 文件大小 = zf.qc(附件片段, "文件大小:", "(");
                    String 下载次数 = zf.qc(附件片段, "下载次数：", ")");
                    int[] 控件 = {R.id.标题, R.id.链接a, R.id.wb1};
                    String 网址 = wj.dqwb("@url.txt");
                    spq.j(控件, new String[]{附件名, 网址 + "/?s=ajax/downfile/id/" + 附件编号, "文件大小: " + 文件大小 + " (下载次数: " + 下载次数 + ")"});
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            spq.sx();
                            lb.st.setNestedScrollingEnabled(false);
                        }
                    });
                }
            } else if (红点文本.kjd() == View.GONE) {
                ts.jts("没有可下载文件");
                下载弹窗.dismiss();
            }
        } else {
            tw.jts("你还没登录！");
        }
    }

    /**
     * A logged-in user gets the deleted check, then the "帖子已锁定" check, then PinlActivity with the
     * same "lj" link. Without the user.txt path only the login message is shown.
     */
    private void onCommentClick(View view) {
        if (wj.cz("%Android/data/com.sylevio/files/user/user.txt")) {
            if (zf.cz(th, "<title>不存在该主题 - 提示</title>") || zf.cz(th, "文章内容没有找到 ")) {
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        ts.cts("帖子已删除...");
                    }
                });
            } else if (zf.cz(th, "帖子已锁定")) {
                ts.cts("帖子已锁定");
            } else {
                String 临时链接 = this.sj.hqtz("lj");
                gj.tz("PinlActivity", new String[]{"lj"}, new String[]{临时链接});
            }
        } else {
            this.tw.jts("你还未登录！");
        }
    }

    /**
     * The post id is taken from the link here rather than from appid, and sent as tid to
     * "/plugins/collection". A reply containing "已取消收藏" sets the empty icon and "收藏成功" the filled
     * icon. Any other reply only shows the title-derived text.
     */
    private void onFavoriteClick(View view) {
        if (wj.cz("%Android/data/com.sylevio/files/user/user.txt")) {
            String 链接 = sj.hqtz("lj");
            final String id = zf.qc(链接, "?t/", ".html");
            final fddzan 收藏按钮 = st.fddzan(R.id.fddzan3);
            gj.xc(new Thread() {
                @Override
                public void run() {
                    String[] 参数 = {"tid=" + id};
                    String 网址 = wj.dqwb("@url.txt");
                    String 返回 = wl.hq(网址 + "/plugins/collection", 参数, "utf-8", null, true);
                    final String 结果 = zf.th(返回, "\"", "");
                    // The message is the reply's page title up to "- 提示", so all three outcomes
                    // show text from the site.
                    final String 提示文本 = zf.qc(结果, "<title>", "- 提示</title>");
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            if (zf.cz(结果, "已取消收藏")) {
                                tw.ts(提示文本);
                                收藏按钮.tx(R.mipmap.sc);
                            } else if (zf.cz(结果, "收藏成功")) {
                                tw.ts(提示文本);
                                收藏按钮.tx(R.mipmap.scc);
                            } else {
                                tw.jts(提示文本);
                            }
                        }
                    });
                }
            });
        } else {
            tw.jts("你还未登录！");
        }
    }

    /**
     * Binds against the activity's own content view; a null view makes the lookups use activity.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Casts each view to its expected class. A layout whose xxbj2, an1, v1, xxbj31 or fddzan1 to
     * fddzan3 has another type throws ClassCastException here. The play button, rich text, more,
     * download, comment and favorite views all get their forwarding listeners before
     * __layoutIsLoaded.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((LinearLayout) findViewById(activity, view, R.id.xxbj2)).setOnClickListener(backClickListener);
        ((Button) findViewById(activity, view, R.id.an1)).setOnClickListener(playClickListener);
        LinearLayout linearLayout = (LinearLayout) findViewById(activity, view, R.id.xxbj30);
        XRichText xRichText = (XRichText) findViewById(activity, view, R.id.v1);
        xRichText.setOnClickListener(richTextClickListener);
        xRichText.setOnTouchListener(richTextTouchListener);
        LinearLayout contentLayout = (LinearLayout) findViewById(activity, view, R.id.xxbj6);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj31)).setOnClickListener(moreClickListener);
        LinearLayout actionLayout = (LinearLayout) findViewById(activity, view, R.id.xxbjj1);
        ((FloatingActionButton) findViewById(activity, view, R.id.fddzan1)).setOnClickListener(downloadClickListener);
        ((FloatingActionButton) findViewById(activity, view, R.id.fddzan2)).setOnClickListener(commentClickListener);
        ((FloatingActionButton) findViewById(activity, view, R.id.fddzan3)).setOnClickListener(favoriteClickListener);
        __layoutIsLoaded(activity, view);
    }
}
