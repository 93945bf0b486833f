// Stand-in: camera value holder.
package t;

public final class A_2 {
    public Object a;

    public void i(Object value) {
        a = value;
    }
}
