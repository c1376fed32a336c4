// Stand-in for the MNVideoPlayer library (not served by any registry): told when the video has played to its end.
package com.maning.mnvideoplayerlibrary.listener;

import android.media.MediaPlayer;

public interface OnCompletionListener {
    void onCompletion(MediaPlayer mediaPlayer);
}
