/*
 * Tests the app's SearchView under Robolectric. The first test checks that selecting a suggestion
 * fills the query field without submitting, while clicking one fills it and submits it. The second
 * test saves the view hierarchy, sends the saved state through a parcel, and restores it into a
 * new view. It then checks that the iconified flag comes back.
 */
package app.searchview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.util.*;
import android.widget.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SearchViewTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void suggestionIsShownWhenSelectedAndSubmittedWhenClicked() {
        SearchView view = new SearchView(context);
        view.suggestionList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, List.of("cats", "dogs")));
        List<String> submitted = new ArrayList<>();
        view.queryListener = new android.widget.SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                // Records each submitted query; ArrayList.add always returns true, so every submit
                // is reported as handled.
                return submitted.add(query);
            }

            public boolean onQueryTextChange(String newText) {
                return false;
            }
        };
        // Attaching to a set-up activity gives the list a window and a layout pass for the
        // selection below to act on.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        view.suggestionList.setSelection(1);
        // The main looper is idled so that work posted by the selection has run before the field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting index 1 puts dogs in the field, and the empty submitted list prints as [].
        assertEquals("dogs []", view.queryField.getText() + " " + submitted);
        // A click at position 0 with a null view and id 0 picks cats, which both fills the field
        // and reaches onQueryTextSubmit.
        view.suggestionList.performItemClick(null, 0, 0);
        assertEquals("cats [cats]", view.queryField.getText() + " " + submitted);
    }

    @Test
    public void iconifiedStateIsSavedThroughAParcelAndRestored() {
        SearchView view = new SearchView(context);
        // Android saves and restores view state only for views with an id, and uses the id as the
        // key in the array.
        view.setId(7);
        view.iconified = true;
        SparseArray<Parcelable> states = new SparseArray<>();
        view.saveHierarchyState(states);
        // Writing the state to a parcel and reading it back through CREATOR exercises the
        // Parcelable code, not just the in-memory object.
        Parcel parcel = Parcel.obtain();
        states.get(7).writeToParcel(parcel, 0);
        // Rewinds so createFromParcel reads from the start of what was just written.
        parcel.setDataPosition(0);
        states.put(7, SearchViewSavedState.CREATOR.createFromParcel(parcel));
        SearchView restored = new SearchView(context);
        restored.setId(7);
        restored.restoreHierarchyState(states);
        assertTrue(restored.iconified);
    }
}
