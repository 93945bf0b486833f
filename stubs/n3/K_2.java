// Stand-in: session event.
package n3;

public final class K_2 {
    public String a;
    public String b;
}
