// Stand-in for the XRichText library (not served by any registry): a TextView showing HTML with clickable links and images.
package cn.droidlover.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class XRichText extends TextView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private BaseClickCallback callback;
    private ImageLoader loader;
    private int gen;

    public XRichText(Context c) { super(c); }

    public XRichText(Context c, AttributeSet a) { super(c, a); }

    public XRichText callback(BaseClickCallback cb) { callback = cb; return this; }

    public XRichText imageDownloader(ImageLoader l) { loader = l; return this; }

    /** Sets the HTML as spannable text now; images load on a worker thread and replace their placeholders. */
    public void text(String html) {
        final List<String> urls = new ArrayList<>();
        final List<ImageHolder> holders = new ArrayList<>();
        SpannableStringBuilder sb = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            public Drawable getDrawable(String src) {
                ImageHolder h = new ImageHolder(src, urls.size());
                urls.add(src);
                holders.add(h);
                if (callback != null) callback.onFix(h);
                h.img.setBounds(0, 0, Math.max(h.width, 0), Math.max(h.height, 0));
                return h.img;
            }
        }, null));
        for (ImageSpan is : sb.getSpans(0, sb.length(), ImageSpan.class)) {
            final ImageHolder h = ((Img) is.getDrawable()).holder;
            int s = sb.getSpanStart(is), e = sb.getSpanEnd(is);
            sb.setSpan(new ClickableSpan() {
                public void onClick(View w) { if (callback != null) callback.onImageClick(urls, h.position); }
            }, s, e, 33);
            if (h.style != null) sb.setSpan(new AlignmentSpan.Standard(h.style.align), s, e, 33);
        }
        for (URLSpan us : sb.getSpans(0, sb.length(), URLSpan.class)) {
            int s = sb.getSpanStart(us), e = sb.getSpanEnd(us);
            sb.removeSpan(us);
            sb.setSpan(new URLSpan(us.getURL()) {
                public void onClick(View w) { if (callback == null || !callback.onLinkClick(getURL())) super.onClick(w); }
            }, s, e, 33);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(sb, BufferType.SPANNABLE);
        final int g = ++gen;
        if (loader == null || holders.isEmpty()) return;
        new Thread() {
            public void run() {
                for (final ImageHolder h : holders) {
                    final Bitmap b;
                    try { b = loader.getBitmap(h.url); } catch (IOException e) { continue; }
                    if (b != null) MAIN.post(new Runnable() { public void run() { if (g == gen) show(h, b); } });
                }
            }
        }.start();
    }

    private void show(ImageHolder h, Bitmap b) {
        int w = h.width > 0 ? h.width : b.getWidth(), hh = h.height > 0 ? h.height : b.getHeight();
        int max = getWidth() - getPaddingLeft() - getPaddingRight();
        if (max > 0 && w > max) { hh = hh * max / w; w = max; }
        h.img.bitmap = b;
        h.img.setBounds(0, 0, w, hh);
        setText(getText(), BufferType.SPANNABLE);
    }

    public enum Style {
        LEFT(Layout.Alignment.ALIGN_NORMAL), CENTER(Layout.Alignment.ALIGN_CENTER), RIGHT(Layout.Alignment.ALIGN_OPPOSITE);
        final Layout.Alignment align;
        Style(Layout.Alignment a) { align = a; }
    }

    public static class ImageHolder {
        final String url;
        final int position;
        final Img img = new Img(this);
        int width, height;
        Style style;

        ImageHolder(String url, int position) { this.url = url; this.position = position; }

        public int getPosition() { return position; }

        public void setStyle(Style s) { style = s; }

        public void setWidth(int w) { width = w; }

        public void setHeight(int h) { height = h; }
    }

    public static class BaseClickCallback {
        public void onImageClick(List<String> urlList, int position) {}

        public boolean onLinkClick(String url) { return false; }

        public void onFix(ImageHolder holder) {}
    }

    /** The image's drawable: a grey placeholder until the bitmap arrives. */
    static class Img extends Drawable {
        final ImageHolder holder;
        final Paint paint = new Paint();
        Bitmap bitmap;

        Img(ImageHolder h) { holder = h; paint.setColor(0xffeeeeee); }

        public void draw(Canvas c) {
            if (bitmap != null) c.drawBitmap(bitmap, null, getBounds(), null);
            else c.drawRect(getBounds(), paint);
        }

        public void setAlpha(int a) {}

        public void setColorFilter(ColorFilter f) {}

        public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
