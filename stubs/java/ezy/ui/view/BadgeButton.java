// Stand-in for the BadgeButton library (not served by any registry): a button, as the thread screen's layout uses it.
package ezy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class BadgeButton extends Button {
    public BadgeButton(Context context, AttributeSet attrs) { super(context, attrs); }
}
