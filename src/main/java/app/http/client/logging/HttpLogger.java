package app.http.client.logging;

import extlog.core.output.ExternalLogger;

// Receives HTTP log lines; type is the log level.
public interface HttpLogger {
    void log(int type, String tag, String message);


    // Forwards to the external logger.
    HttpLogger DEFAULT = new HttpLogger() {
        @Override
        public void log(int type, String tag, String message) {
            ExternalLogger.instance.log(message, type, null);
        }
    };
}
