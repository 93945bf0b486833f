package app.dispatch;

/**
 * The caller's callback for the location service check: its result, or an error.
 */
public interface LocationServiceCallback {
    void onResult(Boolean usable);

    void onError(String code, String description, Object details);
}
