/*
 * Static wrappers around the WebView CookieManager singleton that switch cookie acceptance on
 * before storing or reading the cookie string for a URL.
 */
package com.sylevio;

import android.webkit.CookieManager;
import android.webkit.WebView;

public class cookie{

    public String url = "http://0.0.0.0:8088";

    public WebView view;

    public static boolean set(String url, String cookie){
        boolean isSuccess = true;
        CookieManager manager = CookieManager.getInstance();
        // false is returned only in this case; otherwise the cookie is stored and true returned.
        if (manager == null){
            isSuccess = false;
        }else{
            manager.setAcceptCookie(true);
manager.setCookie(url, cookie);
        }

        return isSuccess;
    }

    public static String get(String url){

        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);

        return manager.getCookie(url);
    }

   

}
