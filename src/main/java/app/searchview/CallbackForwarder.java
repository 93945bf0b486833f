/*
 * Forwards two index-based callbacks from its base class to static handlers on the SearchView it
 * was built with.
 */
package app.searchview;

public final class CallbackForwarder extends com.dexterous.flutterlocalnotifications.b_2 {
    public final SearchView target;

    public CallbackForwarder(SearchView searchView) {
        super(17, searchView);
        this.target = searchView;
    }

    @Override
    public void o(int index) {
        // The stored view is passed explicitly because the handlers are static.
        SearchView.handleIndexedAction(this.target, index);
    }

    @Override
    public void p(int index) {
        SearchView.handleIndexedChange(this.target, index);
    }
}
