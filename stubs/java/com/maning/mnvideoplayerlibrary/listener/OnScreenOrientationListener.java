// Stand-in for the MNVideoPlayer library (not served by any registry): told when the player leaves or enters full screen.
package com.maning.mnvideoplayerlibrary.listener;

public interface OnScreenOrientationListener {
    void orientation_portrait();

    void orientation_landscape();
}
