// Stand-in: location error codes: l name, k description.
package h5;

public final class a_2 {
    public static String l(int code) {
        return code == 2 ? "POSITION_FAILURE" : "SERVICES_DISABLED";
    }

    public static String k(int code) {
        return code == 2 ? "No position could be had." : "Location services are off.";
    }
}
