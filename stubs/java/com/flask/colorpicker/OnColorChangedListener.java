// Stand-in for QuadFlask colorpicker (not served by any registry): told each colour while the finger moves.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
