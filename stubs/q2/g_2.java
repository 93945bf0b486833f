// Stand-in: location settings response.
package q2;

public final class g_2 {
    public final Result a = new Result();

    public static final class Result {
        public States b = new States();
    }

    public static final class States {
        public boolean a;
        public boolean b;
    }
}
