// Stand-in: camera image reader (camera.ImageSource in the project).
package C;

public interface j0_2 {
    A.l0_2 acquireLatestImage();
}
