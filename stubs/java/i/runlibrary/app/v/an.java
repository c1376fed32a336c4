// Stand-in for the app-builder runtime: button wrapper an (按钮) around a Button.
package i.runlibrary.app.v;

import android.widget.Button;
import i.runlibrary.app.AppInfo;

public class an extends kj<Button> {
    public an(AppInfo i, Button v) { super(i, v); }

    public String zf() { return st.getText().toString(); }

    public void zf(String s) { st.setText(s); }
}
