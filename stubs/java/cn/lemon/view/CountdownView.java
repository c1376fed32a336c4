// Stand-in for the CountdownView library (not served by any registry): a skip label counting down seconds, then its finish action.
package cn.lemon.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds = 3;
    private Action finish;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (seconds <= 0) { if (finish != null) finish.onAction(); return; }
            setText("跳过 " + seconds-- + "s");
            handler.postDelayed(this, 1000);
        }
    };

    public CountdownView(Context c) { super(c); }

    public CountdownView(Context c, AttributeSet a) { super(c, a); }

    public void start() { handler.removeCallbacks(tick); handler.post(tick); }

    public void setOnFinishAction(Action a) { finish = a; }

    @Override
    protected void onDetachedFromWindow() { super.onDetachedFromWindow(); handler.removeCallbacks(tick); }
}
