package app.dispatch;

import android.location.Location;

import java.util.function.Consumer;

/**
 * The location client: passes positions and errors on to the callbacks that it was given.
 */
public final class f {
    public final Consumer<Location> positions;
    public final j_2 errors;

    public f(Consumer<Location> positions, j_2 errors) {
        this.positions = positions;
        this.errors = errors;
    }

    public void a(Location location) {
        positions.accept(location);
    }

    public void b(int code) {
        errors.b(h5.a_2.l(code), h5.a_2.k(code), null);
    }
}
