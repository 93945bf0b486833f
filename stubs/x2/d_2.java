// Stand-in: location task failure listener.
package x2;

public interface d_2 {
    void f(Exception exception);
}
