/*
 * Tests the two call types used by the channel code. MethodCallWrapper reads a host call's method
 * and arguments and answers through its reply callback. MapMethodCall is a batch entry that holds
 * its reply and appends it as a result or an error map, or appends nothing when it is a
 * notification.
 */
package app.channel;

import static org.junit.Assert.*;

import java.util.*;

import messaging.IncomingCall;
import messaging.ReplyCallback;
import org.junit.*;

public class ChannelTest {
    final List<Object> replies = new ArrayList<>();
    /**
     * A mutable HashMap is needed because sendMap takes a HashMap, and its "message" entry becomes
     * the error message.
     */
    final HashMap<String, Object> details = new HashMap<>(Map.of("message", "no such table"));
    final ArrayList<Object> batch = new ArrayList<>();

    @Test
    public void hostCallIsReadAndAnsweredThroughItsCallback() {
        HashMap<String, Object> arguments = new HashMap<>(Map.of("sql", "select 1"));
        // A key present with a null value still counts as having a transaction id, as the expected
        // "true" shows.
        arguments.put("transactionId", null);
        MethodCallWrapper call = new MethodCallWrapper(new IncomingCall("query", arguments), new ReplyCallback() {
            public void success(Object result) {
                replies.add(result);
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(List.of(errorCode, errorMessage, errorDetails));
            }
        });
        assertEquals("query select 1 true", call.getMethod() + " " + call.getArgument("sql") + " " + call.hasTransactionId());
        call.getReply().sendResult(1);
        call.getReply().sendMap("sqlite_error", details);
        // The error reaches the callback as its code, the message taken from the details, and the
        // same details map.
        assertEquals(List.of(1, List.of("sqlite_error", "no such table", details)), replies);
    }

    @Test
    public void batchEntryAppendsItsResult() {
        // The second constructor argument is the notification flag; false means replies are
        // appended.
        MapMethodCall call = new MapMethodCall(Map.of("method", "insert", "sql", "x"), false);
        assertEquals("insert x false", call.getMethod() + " " + call.getArgument("sql") + " " + call.hasTransactionId());
        call.getReply().sendResult(7);
        call.appendResult(batch);
        // A result is appended as a one-entry map under "result".
        assertEquals(List.of(Map.of("result", 7)), batch);
    }

    @Test
    public void batchEntryAppendsTheErrorThatWasSent() {
        MapMethodCall call = new MapMethodCall(Map.of(), false);
        call.getReply().sendMap("sqlite_error", details);
        call.appendError(batch);
        // An error is nested under "error" with its code, its message and the details as data.
        assertEquals(List.of(Map.of("error", Map.of("code", "sqlite_error", "message", "no such table", "data", details))), batch);
    }

    @Test
    public void notificationEntryAddsNothing() {
        MapMethodCall call = new MapMethodCall(Map.of(), true);
        call.getReply().sendMap("sqlite_error", details);
        call.appendResult(batch);
        call.appendError(batch);
        // With the flag true, neither append call adds to the batch.
        assertTrue(call.isNotification() && batch.isEmpty());
    }
}
