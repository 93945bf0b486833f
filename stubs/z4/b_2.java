// Stand-in: view predicate.
package z4;

import android.view.View;

public interface b_2 {
    boolean b(View view);
}
