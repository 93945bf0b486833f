package results;

import app.channel.ResultSink;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Keeps a call's result, or its error code, message (the details' "message") and details.
 */
public final class ResultHolder implements ResultSink {
    public Object result;
    public Object errorCode;
    public Object errorMessage;
    public Object errorData;

    public ResultHolder(int kind) {
    }

    @Override
    public void sendMap(String errorCode, HashMap details) {
        this.errorCode = errorCode;
        this.errorMessage = details.get("message");
        this.errorData = details;
    }

    @Override
    public void sendResult(Serializable result) {
        this.result = result;
    }
}
