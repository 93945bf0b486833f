package app.stacktrace;

/**
 * Defines a filter to customize the app stack trace frames.
 */
public interface StackTraceFilter {
    /**
     * Receives the captured frames and returns the array to use in their place.
     */
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
