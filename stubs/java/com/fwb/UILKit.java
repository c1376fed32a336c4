// Stand-in for the UILKit helper of the XRichText demo (not served by any registry): sets up universal-image-loader.
package com.fwb;

import android.content.Context;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UILKit {
    public static void init(Context c) { ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(c)); }

    public static ImageLoader getLoader() { return ImageLoader.getInstance(); }
}
