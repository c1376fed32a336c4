/*
 * Subclass of iClass that passes AppInfo to its parent and refers to itself through lei and 类.
 */
package com.sylevio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class BaseAppClass extends iClass{
	public final BaseAppClass lei=this;
	public final BaseAppClass 类=this;

	public BaseAppClass(AppInfo appinfo){
		super(appinfo);
	}
}
