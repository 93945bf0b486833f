package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.searchview.SearchViewSavedState;

/**
 * Makes saved states from a Parcel; kind 1 is the search view's.
 */
public final class SavedStateCreator implements Parcelable.Creator<SearchViewSavedState> {
    public SavedStateCreator(int kind) {
    }

    @Override
    public SearchViewSavedState createFromParcel(Parcel source) {
        return new SearchViewSavedState(source, null);
    }

    @Override
    public SearchViewSavedState[] newArray(int size) {
        return new SearchViewSavedState[size];
    }
}
