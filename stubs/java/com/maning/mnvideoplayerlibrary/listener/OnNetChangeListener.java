// Stand-in for the MNVideoPlayer library (not served by any registry): told which network the device is on while playing.
package com.maning.mnvideoplayerlibrary.listener;

import android.media.MediaPlayer;

public interface OnNetChangeListener {
    void onWifi(MediaPlayer mediaPlayer);

    void onMobile(MediaPlayer mediaPlayer);

    void onNoAvailable(MediaPlayer mediaPlayer);
}
