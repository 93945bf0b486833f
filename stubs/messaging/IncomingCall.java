// Stand-in: host method call.
package messaging;

import java.util.Map;

public final class IncomingCall {
    public final String method;
    public final Map<String, Object> arguments;

    public IncomingCall(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        return arguments.get(key);
    }

    public boolean hasArgument(String key) {
        return arguments.containsKey(key);
    }
}
