/*
 * Shows the gogitem screen, whose 内容 text holds links. Once the layout is loaded, the text is
 * styled through its wb control, each http or https link span is swapped for a CustomUrlSpan bound
 * to this activity, and underlining is then suppressed across the whole text. The two private
 * helpers must run in that order, because interceptHyperLink replaces the TextView text with a new
 * builder that the underline step then decorates.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.link.sb.CustomUrlSpan;

import i.app.iActivity;
import i.runlibrary.app.v.wb;

public class gogitem extends iActivity {

    // 自定义一个内部类 NoUnderlineSpan 用来去除超链接的下划线
    public class NoUnderlineSpan extends UnderlineSpan{
        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置超链接无下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * 处理超链接问题
     * <p>
     * 实现原理，先获取TextView里面的URLSpan集合，然后自定义一个CustomUrlSpan(onclick)的集合，
     * 最后替换原来的URLSpan的集合。
     *
     * @param textView 需要处理的TextView
     * @param activity 方法所在的activity
     */
    private void interceptHyperLink(TextView textView,Activity activity) {
        // 设置可以点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //  获取TextView的Text文本
        CharSequence text = textView.getText();
        // Only Spannable text can carry URLSpans, so plain text is left untouched and only the
        // movement method change above applies.
        if (text instanceof Spannable) {
            int end = text.length();
            // 获取spannable里面的URLSpan的超链接的信息
            Spannable spannable = (Spannable) textView.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            // 判断需不需要进行拦截增加超链接的点击功能
            if(urlSpans.length == 0){
                return;
            }
            // 新建一个SpannableStringBuilder
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan urlSpan : urlSpans) {
                String url = urlSpan.getURL();
                // 判断是http协议的才处理
                if(url.indexOf("http://") == 0 || url.indexOf("https://") == 0)
                {
                    CustomUrlSpan mySpan = new CustomUrlSpan(activity,url);
                    //应用超链接
                    style.setSpan(mySpan, spannable.getSpanStart(urlSpan),
                            spannable.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.removeSpan(urlSpan);
                }
            }
            textView.setText(style);
        }
    }

    /**
     * 去除超链接的下划线
     * @param textView 需要去除超链接下滑的TextView
     */
    private void removeHyperLinkUnderline(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) textView.getText();
            // 将超链接超链接的下划线效果去掉
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start fall inside the span, while
            // text appended at the end stays outside it.
            spannable.setSpan(noUnderlineSpan, 0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public final gogitem lei = this;
    public final gogitem 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gogitem);
        _$_viewAutomaticSettingEvent();
    }
    @Override
    public void __layoutIsLoaded(Activity _$Activity, View _$View) {
        wb nrwbCtrl = st.wb(_$View, R.id.内容);
        nrwbCtrl.xzwb(true);
        nrwbCtrl.xzzfds("#ff00d8ad");

        // 设置可以点击
        interceptHyperLink(nrwbCtrl.st,_$Activity);
        // Works on the text that interceptHyperLink set; if getText() is not Spannable at this
        // point, nothing is changed.
        removeHyperLinkUnderline(nrwbCtrl.st);
    }
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,
            View rootView) {
        TextView nrTxt = (TextView) findViewById(activity, rootView, R.id.内容);
        LinearLayout zsxxbj =  (LinearLayout) findViewById(activity, rootView, R.id.xxbj2);
        __layoutIsLoaded(activity, rootView);
    }
}
