/*
 * Builds a vertical layout with a query field above a suggestion list, and registers one forwarder
 * for both clicks and selections on the list. handleIndexedAction copies a suggestion into the
 * field and submits it to the query listener, while handleIndexedChange only copies it. Only the
 * iconified flag is carried through a save and restore.
 */
package app.searchview;

import android.content.Context;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A query field over its suggestion list.
 */
public class SearchView extends LinearLayout {
    public final EditText queryField;
    public final ListView suggestionList;
    public boolean iconified;
    public android.widget.SearchView.OnQueryTextListener queryListener;

    public SearchView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        queryField = new EditText(context);
        suggestionList = new ListView(context);
        CallbackForwarder forwarder = new CallbackForwarder(this);
        suggestionList.setOnItemClickListener(forwarder);
        suggestionList.setOnItemSelectedListener(forwarder);
        addView(queryField);
        addView(suggestionList);
    }

    /** Makes the suggestion at index the query and submits it. */
    public static void handleIndexedAction(SearchView view, int index) {
        // String.valueOf turns a null item into the text "null" instead of failing.
        String query = String.valueOf(view.suggestionList.getItemAtPosition(index));
        view.queryField.setText(query);
        // Without a listener the field still changes, but nothing is submitted.
        if (view.queryListener != null) {
            view.queryListener.onQueryTextSubmit(query);
        }
    }

    /** Shows the suggestion at index in the query field, without submitting it. */
    public static void handleIndexedChange(SearchView view, int index) {
        view.queryField.setText(String.valueOf(view.suggestionList.getItemAtPosition(index)));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SearchViewSavedState state = new SearchViewSavedState(super.onSaveInstanceState());
        state.isIconified = iconified;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state that onSaveInstanceState built, and the parent's part is
        // restored first, as it was saved first.
        SearchViewSavedState saved = (SearchViewSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        iconified = saved.isIconified;
    }
}
