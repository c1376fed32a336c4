// Stand-in for the com.qt.box module's R class (not served by any registry): its one layout id, the media-compat one.
package com.qt.box;

public final class R {
    public static final class layout {
        public static final int notification_template_big_media_custom = android.support.mediacompat.R.layout.notification_template_big_media_custom;
    }
}
