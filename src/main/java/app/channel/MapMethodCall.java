/*
 * Adapts a call held as a map, whose "method" key names the method and whose other keys are the
 * arguments, to the common method-call base. Its outcome collects in a result holder. After
 * handling, appendResult or appendError adds a result map or an error map to a list the caller
 * supplies; notifications add nothing.
 */
package app.channel;

import calls.MethodCallBase;

import results.ResultHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MapMethodCall extends MethodCallBase{
    public final Map arguments;

    public final ResultHolder response;
    public final boolean notification;
    public MapMethodCall(Map methodCall, boolean notification) {
        super(4);
        this.response = new ResultHolder(8);
        this.arguments = methodCall;
        this.notification = notification;
    }

    @Override
    public Object getArgument(String key) {
        return arguments.get(key);
    }

    @Override
    public boolean hasTransactionId() {
        // Counts as present when the key exists, even if its value is null.
        return arguments.containsKey("transactionId");
    }

    @Override
    public ResultSink getReply() {
        return response;
    }

    @Override
    public boolean isNotification() {
        return notification;
    }

    @Override
    public String getMethod() {
        // Throws ClassCastException if the "method" entry is not a String.
        return (String)arguments.get("method");
    }

    public void appendResult(ArrayList result) {
        if (!notification) {
            HashMap<String, Object> resultMap = new HashMap<>();
            resultMap.put(
                    "result",
                    (Serializable) response.result);
            result.add(resultMap);
        }
    }

    public void appendError(ArrayList result) {
        if (!notification) {
            // Produces {"error": {"code", "message", "data"}}, filled from the holder's error
            // fields.
            HashMap<String, HashMap> errorMap = new HashMap<>();
            HashMap<String, Object> errorDetails = new HashMap<>();
            errorDetails.put("code", (String) response.errorCode);
            errorDetails.put("message", (String) response.errorMessage);
            errorDetails.put("data", (HashMap) response.errorData);
            errorMap.put("error", errorDetails);
            result.add(errorMap);
        }
    }

}
