// Stand-in: futures completer.
package g0;

public final class i {
    public final h a;

    public i(h a) {
        this.a = a;
    }

    public void b(Object value) {
        a.complete(value);
    }
}
