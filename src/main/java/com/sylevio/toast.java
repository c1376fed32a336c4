/*
 * Instance wrapper built from an AppInfo: ts, cts and jts pass the text to the ts_2 methods of the
 * same name, and lts shows it through TopMessageManager.showInfo.
 */
package com.sylevio;

import com.wizchen.topmessage.TopMessageManager;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

import app.toast.ts_2;

public class toast extends iClass {
	
	public final toast lei = this;
	public final toast 类 = this;

    public toast(AppInfo ai) {
        super(ai);
    }
	
	public void ts(String text){
	    ts_2.ts(text);
	}
	public void cts(String text){
		ts_2.cts(text);
		
	}
    public void jts(String text){
    	ts_2.jts(text);
    }
    public void lts(String text) {
        TopMessageManager.showInfo(text);
    }
	}
