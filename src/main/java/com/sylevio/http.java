/*
 * Thin wrappers around wl.hq that fix every argument except the URL, the request data and the
 * charset. The get variants pass null where the post variants pass requestData, and the overloads
 * without a charset default to "utf-8". All four send the ua string and the same pair of 10000
 * values.
 */
package com.sylevio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class http extends iClass {
    /**
     * Fixed browser-style user-agent text shared by all four request methods; it is final, so
     * every instance holds the same value.
     */
    public final String ua =
        "Mozilla/5.0 (Linux; Android 10; V1916A; wv) " +
        "AppleWebKit/537.36 (KHTML, like Gecko) " +
        "Chrome/62.0.3202.84 Mobile Safari/537.36 " +
        "VivoBrowser/7.6.16.1";

    public String getHttp(String url) {
        return wl.hq(
            url,
            null,
            "utf-8",
            null,
            true,
            ua,
            10000,
            10000,
            null
        );
    }

    public String getHttp(String url, String charset) {
        return wl.hq(
            url,
            null,
            charset,
            null,
            true,
            ua,
            10000,
            10000,
            null
        );
    }

    public String postHttp(String url, String[] requestData) {
        return wl.hq(
            url,
            requestData,
            "utf-8",
            null,
            true,
            ua,
            10000,
            10000,
            null
        );
    }

    public String postHttp(String url, String[] requestData, String charset) {
        return wl.hq(
            url,
            requestData,
            charset,
            null,
            true,
            ua,
            10000,
            10000,
            null
        );
    }

    public final http lei = this;
    public final http 类 = this;
    public http(AppInfo _$AppInfo) { super(_$AppInfo); }
}
