// Stand-in: web view strong reference removal.
package y4;

public final class h_2 {
    public long N;
}
