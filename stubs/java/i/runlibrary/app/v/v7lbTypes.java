// Stand-in for the app-builder runtime: helper that gives v7lb the member types v7lb.UserAdapter and v7lb.OnUserAdapterView.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.View;

public interface v7lbTypes {
    class UserAdapter extends v7lb$UserAdapter {
        UserAdapter(Activity host, Class<?> row, int layout, v7lb$OnUserAdapterView l) { super(host, row, layout, l); }
    }

    interface OnUserAdapterView extends v7lb$OnUserAdapterView {
        void getView(UserAdapter adapter, int position, View rowView);

        default void getView(v7lb$UserAdapter adapter, int position, View rowView) { getView((UserAdapter) adapter, position, rowView); }
    }
}
