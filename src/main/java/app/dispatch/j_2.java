package app.dispatch;

/**
 * The caller's callback for the location service check: a(usable), or b(code, description, details).
 */
public interface j_2 {
    void a(Boolean usable);

    void b(String code, String description, Object details);
}
