// Stand-in: location task completion listener.
package x2;

public interface c_2 {
    void j(i task);
}
