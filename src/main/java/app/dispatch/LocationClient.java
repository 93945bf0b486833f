package app.dispatch;

import android.location.Location;

import java.util.function.Consumer;

/**
 * The location client: passes positions and errors on to the callbacks that it was given.
 */
public final class LocationClient {
    public final Consumer<Location> positions;
    public final LocationServiceCallback errors;

    public LocationClient(Consumer<Location> positions, LocationServiceCallback errors) {
        this.positions = positions;
        this.errors = errors;
    }

    public void onPosition(Location location) {
        positions.accept(location);
    }

    public void onError(int code) {
        errors.onError(h5.a_2.l(code), h5.a_2.k(code), null);
    }
}
