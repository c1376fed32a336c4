// Stand-in for the app-builder runtime: browser wrapper llq (浏览器) around a WebView.
package i.runlibrary.app.v;

import android.webkit.WebSettings;
import android.webkit.WebView;
import i.runlibrary.app.AppInfo;

public class llq extends kj<WebView> {
    public llq(AppInfo i, WebView v) { super(i, v); }

    public void zrwz(String url) { st.loadUrl(url); }

    /** Sets the WebView up; leaves the caller's WebViewClient / WebChromeClient / DownloadListener alone. */
    public void csh() {
        WebSettings s = st.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
        s.setDisplayZoomControls(false);
        s.setAllowFileAccess(true);
    }

    public String wz() { return st.getUrl(); }

    public String bt() { return st.getTitle(); }

    public boolean kht() { return st.canGoBack(); }

    public boolean kqj() { return st.canGoForward(); }

    public void kzqjht(int steps) { st.goBackOrForward(steps); }
}
