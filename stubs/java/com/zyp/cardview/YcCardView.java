// Stand-in for the YcCardView library (not served by any registry): a card view, as the banner row's layout uses it.
package com.zyp.cardview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class YcCardView extends CardView {
    public YcCardView(Context context, AttributeSet attrs) { super(context, attrs); }
}
