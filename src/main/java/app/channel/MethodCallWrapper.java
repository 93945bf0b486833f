/*
 * Adapts an incoming messaging call to the common method-call base, reading the method name and
 * arguments straight from the call and sending replies through a CallbackReply that wraps the
 * given callback.
 */
package app.channel;

import calls.MethodCallBase;

import messaging.IncomingCall;
import messaging.ReplyCallback;

public final class MethodCallWrapper extends MethodCallBase{
    public final IncomingCall call;

    public final CallbackReply reply;
    public MethodCallWrapper(IncomingCall call, ReplyCallback callback) {
        super(4);
        this.call = call;
        reply = new CallbackReply(callback, 0);
    }

    @Override
    public Object getArgument(String key) {
        return call.argument(key);
    }

    @Override
    public boolean hasTransactionId() {
        return call.hasArgument("transactionId");
    }

    @Override
    public ResultSink getReply() {
        return reply;
    }

    @Override
    public String getMethod() {
        return call.method;
    }
}
