// Stand-in for the Slider library (not served by any registry): the edge a swipe starts from.
package com.komi.slider.position;

public enum SliderPosition { LEFT }
