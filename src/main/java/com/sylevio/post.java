/*
 * Wraps wl.hq for callers that hold an AppInfo: posttj passes the URL and data with "utf-8" and
 * true, then runs zf.th over the result.
 */
package com.sylevio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class post extends iClass {
	
	public final post lei = this;
	public final post 类 = this;

    public post(AppInfo ai) {
        super(ai);
    }
	
	/**
	*提交请求并去掉结果中的双引号
	*@return 返回String
	*/
	public String posttj(String url, String[] data){
		String a = wl.hq(url, data, "utf-8", null, true);
        a = zf.th(a, "\"", "");
        return a;
	}
    
	}
