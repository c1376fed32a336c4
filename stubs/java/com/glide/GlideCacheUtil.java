// Stand-in for the GlideCacheUtil snippet (not served by any registry): clears Glide's memory and disk caches.
package com.glide;

import android.content.Context;
import com.bumptech.glide.Glide;

public class GlideCacheUtil {
    public void clearImageAllCache(final Context c) {
        Glide.get(c).clearMemory();
        new Thread() {
            public void run() { Glide.get(c).clearDiskCache(); }
        }.start();
    }
}
