// Stand-in for the Slider library (not served by any registry): settings of the swipe-to-close gesture.
package com.komi.slider;

import com.komi.slider.position.SliderPosition;

public class SliderConfig {
    SliderPosition position = SliderPosition.LEFT;
    float scrimStartAlpha = 0.8f, scrimEndAlpha = 0f;

    public void setPosition(SliderPosition position) { this.position = position; }

    public void setScrimEndAlpha(float alpha) { scrimEndAlpha = alpha; }

    public static class Builder {
        public SliderConfig build() { return new SliderConfig(); }
    }
}
