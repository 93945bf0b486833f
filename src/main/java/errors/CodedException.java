package errors;

/**
 * An unchecked failure with a code and its cause.
 */
public final class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
