// Stand-in for the app-builder runtime: per-row list callback v7lb$OnUserAdapterView (the $ spelling).
package i.runlibrary.app.v;

import android.view.View;

public interface v7lb$OnUserAdapterView {
    void getView(v7lb$UserAdapter adapter, int position, View rowView);
}
