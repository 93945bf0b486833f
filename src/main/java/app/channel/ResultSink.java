/*
 * Receives a call's outcome: an error code with a details map, or a serializable result.
 */
package app.channel;

import java.io.Serializable;
import java.util.HashMap;

public interface ResultSink {
    void sendMap(String errorCode, HashMap details);
    void sendResult(Serializable result);
}
