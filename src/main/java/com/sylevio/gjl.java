/*
 * Styles a title bar component and keeps no state of its own: gjls applies the colour string
 * "#ffffffff", the given title and three boolean flags, then installs a click handler that calls
 * gj.gb().
 */
package com.sylevio;

import android.view.View;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.gjlbj;

public class gjl extends iClass {
    /**
     * 设置标题栏属性
     *
     * @param titleBarView 标题栏组件
     * @param title 标题文字
     */
    public void gjls(gjlbj titleBarView, String title) {
        gjlbj.gjl titleBar = titleBarView.gjl();
        titleBarView.btys("#ffffffff");
        titleBar.bt(title);
        titleBar.zanxs(true);
        titleBar.zanxjt(true);
        titleBar.zanky(true);
        titleBar.zanjtsj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置返回按钮兼返回上一个Activity
                gj.gb();
            }
        });
    }
    public final gjl lei = this;
    public final gjl 类 = this;
    public gjl(AppInfo _$AppInfo) { super(_$AppInfo); }
}
