// Stand-in: session event JSON encoder.
package n3;

import org.json.JSONException;
import org.json.JSONObject;

public final class L_2 {
    public static final L_2 b = new L_2();

    public String C(K_2 event) {
        try {
            return new JSONObject().put("eventType", event.a).put("sessionId", event.b).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
