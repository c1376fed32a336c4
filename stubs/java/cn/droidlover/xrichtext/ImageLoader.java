// Stand-in for XRichText's ImageLoader (not served by any registry): fetches an image's Bitmap for XRichText.
package cn.droidlover.xrichtext;

import android.graphics.Bitmap;
import java.io.IOException;

public interface ImageLoader {
    Bitmap getBitmap(String url) throws IOException;
}
