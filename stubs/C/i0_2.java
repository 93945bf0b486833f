// Stand-in: camera image reader listener.
package C;

public interface i0_2 {
    void a(j0_2 reader);
}
