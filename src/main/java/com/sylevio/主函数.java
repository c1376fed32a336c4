package com.sylevio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

/**
 * 主函数: the app's main-function class, created once by MainActivity.onCreate. Nothing in it runs
 * beyond setting up the runtime fields that iClass gives every helper.
 */
public class 主函数 extends iClass {

    public 主函数(AppInfo ai) {
        super(ai);
    }
}
