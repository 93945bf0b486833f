/*
 * Adapts the host's reply callback to ResultSink, so a call is answered either with a serializable
 * result or with an error code and its details map.
 */
package app.channel;

import messaging.ReplyCallback;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Sends a call's reply to the host's callback.
 */
public final class CallbackReply implements ResultSink {
    public final ReplyCallback callback;

    public CallbackReply(ReplyCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void sendMap(String errorCode, HashMap details) {
        // The message is cast from the details' "message" entry, so a missing entry gives null and
        // a non-string one throws ClassCastException.
        callback.error(errorCode, (String) details.get("message"), details);
    }

    @Override
    public void sendResult(Serializable result) {
        callback.success(result);
    }
}
