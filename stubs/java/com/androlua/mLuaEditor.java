// Stand-in for the AndroLua code editor (not served by any registry): a monospace, non-wrapping multi-line EditText.
package com.androlua;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.EditText;

public class mLuaEditor extends EditText {
    public mLuaEditor(Context c) {
        super(c);
        setTypeface(Typeface.MONOSPACE);
        setHorizontallyScrolling(true);
        setGravity(Gravity.TOP | Gravity.START);
    }
}
