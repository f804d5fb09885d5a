/*
 * Declares a message sender that can attach headers and set priority, retry count and timeout.
 */
package app.cache.params;

import java.util.Map;

public interface MessageSender {
    void send(String message);

    void sendWithHeaders(String message, Map<String, String> headers);

    void setPriority(int priority);

    void setRetryCount(int groupId);

    void setTimeout(int milliseconds);
}
