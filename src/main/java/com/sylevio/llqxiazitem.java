/*
 * Binds a row for a file in %Download, and every action rebuilds its path as "%Download/" plus the
 * row's 标题 value. After layout, the an1 label shows a slice of the title. A tap on a title that
 * passes the .iApp test asks for confirmation, then calls wj.jy toward a folder under the App.pro
 * text; any other title goes to wj.dk. A long press asks for confirmation before removing both the
 * file and its entry in the WebXiazActivity.spq adapter.
 */
package com.sylevio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;

public class llqxiazitem extends iActivity {
    public tool uu = new tool();
    public toast ts = new toast(_APPINFO);
    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            return onItemLongClick(view);
        }
    };
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onItemClick(view);
        }
    };
    public final llqxiazitem lei = this;
    public final llqxiazitem 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llqxiazitem);
        _$_viewAutomaticSettingEvent();
    }
    @Override
    public void __layoutIsLoaded(Activity _$Activity, View _$View) {
        wb biaotiCtrl = st.wb(_$View, R.id.标题);
        String title = biaotiCtrl.zf();
        int startIndex = zf.dc(title, ".");
        int endIndex = zf.cd(title);
        // substring(startIndex + 1, endIndex) skips the character at startIndex. For example, with
        // startIndex 4 and endIndex 8 on "song.mp3", the label gets "mp3". It throws
        // StringIndexOutOfBoundsException if startIndex + 1 exceeds endIndex or endIndex exceeds
        // the title length.
        String fileType = title.substring(startIndex+1, endIndex);
        st.an(_$View, R.id.an1).zf(fileType);
    }
    private void onItemClick(View view) {
        final sj.lb listBinder = sj.lb(view);
        listBinder.lbcfwz();
        // final, so the anonymous dialog listener and Runnable below can capture it.
        final Object title = listBinder.lbcfsj(R.id.标题);
        // 如果title有.iApp后缀
        if (zf.cz(title, ".iApp")) {
            tool.AlertDialog自定义背景(
                st.tc(null, "源码导入", "是否将:【" + title + "】导入到iApp？", "导入", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String iapp = wj.dqwb(App.pro);
                        // 构建iApp源码路径
                        String source = "%Download/" + title;
                        // 构建目标路径，取后缀名前面的应用名称
                        String targetPath = iapp + zf.qc(title, null, ".iApp") + "/";
                        // The copy runs inside the confirm handler, and the success toast is
                        // queued through gj.jmxc only after wj.jy returns.
                        wj.jy(source, targetPath, true);
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                ts.ts("导入成功");
                            }
                        });
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }),R.drawable.tmtc);
        } else {
            // 构建文件完整路径
            String filePath = "%Download/" + title;
            // 调用dk()方法打开文件
            wj.dk(filePath);

        }
    }
    private boolean onItemLongClick(View view) {
        sj.lb listBinder = sj.lb(view);
        // The position is read at long-press time and captured for the confirm handler, which runs
        // only after the user confirms.
        final int position = listBinder.lbcfwz();
        final Object title = listBinder.lbcfsj(R.id.标题);
        tool.AlertDialog自定义背景(
            st.tc(null, "温馨提示", "是否将删除【" + title + "】？", "删除", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The adapter is read from a static field of WebXiazActivity when the user
                    // confirms, not when the row is bound.
                    v7lb.UserAdapter ad = WebXiazActivity.spq;
                    String filePath = "%Download/" + title;
                    // The file is deleted before its adapter entry, and sx runs only after that
                    // entry is removed. When the file is missing, the list is left as is and the
                    // other toast method, cts, is used.
                    if(wj.cz(filePath) == true){
                        wj.sc(filePath, true);
                        ad.sc(position);
                        ad.sx();
                        ts.ts("删除成功");
                    }else{
                        ts.cts("文件不存在");
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }), R.drawable.tmtc);
        // Consumed, so the release does not also fire the click.
        return true;
    }
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,
            View rootView) {
        LinearLayout item_v =  (LinearLayout) findViewById(activity, rootView, R.id.Woxiazitem_v);
        item_v.setOnClickListener(itemClickListener);
        item_v.setOnLongClickListener(itemLongClickListener);


        // Both handlers are attached before __layoutIsLoaded fills the an1 label.
        __layoutIsLoaded(activity, rootView);
    }
}
