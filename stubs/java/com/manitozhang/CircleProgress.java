// Stand-in for the CircleProgress widget (not served by any registry): the app only finds it in its layout.
package com.manitozhang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {
    public CircleProgress(Context context, AttributeSet attrs) { super(context, attrs); }
}
