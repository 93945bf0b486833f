/*
 * Saved state for a SearchView: it holds the inherited state plus whether the view was iconified,
 * and it writes and reads that flag after the inherited fields.
 */
package app.searchview;

import android.os.Parcel;
import android.os.Parcelable;
import creators.SavedStateCreator;
import savedstate.SavedStateBase;

public final class SearchViewSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new SavedStateCreator(1);
    public boolean isIconified;

    public SearchViewSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Must stay after the super call so the read order matches writeToParcel; the value
        // arrives as a boxed Boolean.
        isIconified = (Boolean) in.readValue(null);
    }

    public SearchViewSavedState(Parcelable srcState) {
        // isIconified keeps its default false until the caller sets it.
        super(srcState);
    }

    @Override
    public String toString() {
        return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + isIconified + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(isIconified);
    }
}
