// Stand-in for CardSearchView (not served by any registry): a search box with a clickable history list.
package km.lmy.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class SearchView extends LinearLayout {
    public interface OnHistoryItemClickListener { void onClick(String text, int position); }

    public interface OnSearchActionListener { void onSearchAction(String text); }

    public interface OnInputTextChangeListener {
        void onTextChanged(CharSequence s);

        void beforeTextChanged(CharSequence s);

        void afterTextChanged(Editable s);
    }

    private final EditText edit;
    private final List<String> history = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OnHistoryItemClickListener historyListener;
    private OnSearchActionListener searchListener;
    private OnInputTextChangeListener textListener;

    public SearchView(Context c) { this(c, null); }

    public SearchView(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(VERTICAL);
        setVisibility(GONE); // closed until autoOpenOrClose opens it
        edit = new EditText(c);
        edit.setSingleLine(true);
        edit.setHint("搜索");
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int action, KeyEvent e) {
                if (searchListener != null && (e == null || e.getAction() == KeyEvent.ACTION_DOWN)) searchListener.onSearchAction(v.getText().toString());
                return true;
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int st, int n, int after) { if (textListener != null) textListener.beforeTextChanged(s); }

            public void onTextChanged(CharSequence s, int st, int before, int n) { if (textListener != null) textListener.onTextChanged(s); }

            public void afterTextChanged(Editable s) { if (textListener != null) textListener.afterTextChanged(s); }
        });
        addView(edit, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ListView list = new ListView(c);
        adapter = new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, history);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                if (historyListener != null) historyListener.onClick(history.get(pos), pos);
            }
        });
        addView(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setNewHistoryList(List<String> l) { history.clear(); history.addAll(l); adapter.notifyDataSetChanged(); }

    public void addOneHistory(String s) { history.add(0, s); adapter.notifyDataSetChanged(); }

    /** Shows the search bar when hidden, hides it when shown. */
    public void autoOpenOrClose() { setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE); }

    public void setHistoryItemClickListener(OnHistoryItemClickListener l) { historyListener = l; }

    public void setOnSearchActionListener(OnSearchActionListener l) { searchListener = l; }

    public void setOnInputTextChangeListener(OnInputTextChangeListener l) { textListener = l; }
}
