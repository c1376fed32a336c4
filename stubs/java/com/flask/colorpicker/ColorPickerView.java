// Stand-in for QuadFlask colorpicker (not served by any registry): a hue/saturation wheel that reports the touched colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private final List<OnColorChangedListener> changed = new ArrayList<>();
    private final List<OnColorSelectedListener> selected = new ArrayList<>();
    private final Paint hue = new Paint(Paint.ANTI_ALIAS_FLAG), white = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;

    public ColorPickerView(Context c) { super(c); }

    public ColorPickerView(Context c, AttributeSet a) { super(c, a); }

    public void addOnColorChangedListener(OnColorChangedListener l) { changed.add(l); }

    public void addOnColorSelectedListener(OnColorSelectedListener l) { selected.add(l); }

    private float radius() { return Math.min(getWidth(), getHeight()) / 2f; }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        float r = radius();
        hue.setShader(new SweepGradient(w / 2f, h / 2f, new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null));
        if (r > 0) white.setShader(new RadialGradient(w / 2f, h / 2f, r, Color.WHITE, 0x00ffffff, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        int w = MeasureSpec.getSize(wSpec);
        setMeasuredDimension(w, MeasureSpec.getMode(hSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(hSpec) : w);
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), hue);
        c.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), white);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dx = e.getX() - getWidth() / 2f, dy = e.getY() - getHeight() / 2f;
        float h = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        color = Color.HSVToColor(new float[]{h, Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(radius(), 1)), 1f});
        if (e.getActionMasked() == MotionEvent.ACTION_UP) { for (OnColorSelectedListener l : selected) l.onColorSelected(color); }
        else for (OnColorChangedListener l : changed) l.onColorChanged(color);
        return true;
    }
}
