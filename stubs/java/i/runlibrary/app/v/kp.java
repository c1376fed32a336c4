// Stand-in for the app-builder runtime: card wrapper kp (卡片) around a support CardView.
package i.runlibrary.app.v;

import android.support.v7.widget.CardView;
import i.runlibrary.app.AppInfo;

public class kp extends kj<CardView> {
    public kp(AppInfo i, CardView v) { super(i, v); }
}
