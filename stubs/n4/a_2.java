// Stand-in: location service check.
package n4;

public final class a_2 {
    public Object O;
}
