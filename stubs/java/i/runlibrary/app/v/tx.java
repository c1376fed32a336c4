// Stand-in for the app-builder runtime: image wrapper tx (图像) around an ImageView, fed from a resource, a file or a URL.
package i.runlibrary.app.v;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import i.runlibrary.app.AppInfo;

public class tx extends kj<ImageView> {
    public tx(AppInfo i, ImageView v) { super(i, v); }

    public void tx(int res) { st.setImageResource(res); }

    /** A file path ("%" = external storage root, or absolute); otherwise a URL loaded off the main thread (Glide). */
    public void tx(String s) {
        if (s != null && (s.startsWith("%") || s.startsWith("/"))) st.setImageBitmap(BitmapFactory.decodeFile(path(s)));
        else Glide.with(st.getContext().getApplicationContext()).load(s).into(st);
    }

    public void 图像(String s) { tx(s); }
}
