package reporting;

/**
 * The host's reply callback; messaging.ReplyCallback is this type under the host's name.
 */
public interface ResultReporter {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
