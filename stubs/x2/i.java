// Stand-in: location task.
package x2;

public final class i {
    public Object a;
    public Exception b;

    public boolean g() {
        return b == null;
    }

    public Object e() {
        return a;
    }

    public Exception d() {
        return b;
    }
}
