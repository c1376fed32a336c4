// Stand-in for the PhotoView library (not served by any registry): an image view; the app only declares a field of this type.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
