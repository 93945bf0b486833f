// Stand-in: web view error.
package y4;

public final class a_2 extends RuntimeException {
    public final String a;
    public final String b;

    public a_2(String a, String message, String b) {
        super(message);
        this.a = a;
        this.b = b;
    }
}
