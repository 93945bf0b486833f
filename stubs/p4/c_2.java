// Stand-in: maps message codec.
package p4;

public final class c_2 {
    public static final c_2 P = new c_2();
}
