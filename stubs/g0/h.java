// Stand-in: futures resolvable future.
package g0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class h extends CompletableFuture<Object> implements y2.a_2 {
    @Override
    public void a(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
