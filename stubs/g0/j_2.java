// Stand-in: futures resolver.
package g0;

public interface j_2 {
    String v(i completer);
}
