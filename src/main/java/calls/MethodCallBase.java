package calls;

import app.channel.ResultSink;

/**
 * A call to run: its method, its arguments by key, and where its reply goes.
 */
public abstract class MethodCallBase {
    public MethodCallBase(int kind) {
    }

    public abstract Object getArgument(String key);

    public abstract boolean hasTransactionId();

    public abstract ResultSink getReply();

    public abstract String getMethod();

    /** A notification expects no reply. */
    public boolean isNotification() {
        return false;
    }
}
