// Stand-in: maps error.
package t4;

public final class v_2 extends RuntimeException {
    public final String a;
    public final Object b;

    public v_2(String a, String message, Object b) {
        super(message);
        this.a = a;
        this.b = b;
    }
}
