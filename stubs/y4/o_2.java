// Stand-in: web view client.
package y4;

public final class o_2 {
    public final i a;

    public o_2(i a) {
        this.a = a;
    }
}
