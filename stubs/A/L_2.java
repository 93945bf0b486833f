// Stand-in: key event channel's pending event.
package A;

public final class L_2 {
    public Object O;
}
