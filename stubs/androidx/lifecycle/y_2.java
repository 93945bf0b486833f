// Stand-in: lifecycle observer.
package androidx.lifecycle;

public interface y_2 {
    void z(Object value);
}
