// Stand-in: a failed result.
package F;

public final class i {
    public final Throwable a;

    public i(Throwable a) {
        this.a = a;
    }

    public static i j(Throwable error) {
        return new i(error);
    }
}
