// Stand-in for QuadFlask colorpicker (not served by any registry): told the colour where the finger lifts.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
