/*
 * Console handler that, when it is enabled or its own tag is loggable, can prefix the message with
 * the calling class, method and line taken from the current stack. It then builds a combined tag
 * and forwards the record to a LogPrinter method chosen by priority. The enabled flag changes only
 * through setEnabled, while the tag field is fixed when the object is created.
 */
package app.logging;

import app.log2.LogPrinter;
import app.util.text.builder.TextBuilder;
import com.y.nativecodec.NativeStringDecoder;

public class ConsoleLogHandler implements LogHandler {

    private boolean enabled;
    private String tag;
    { enabled = true; tag = NativeStringDecoder.decodeString(new byte[]{}, 74);}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void log(int priority, String tag, String msg, Throwable tr) {
       String $Tag;
        // Loggability is checked against the handler's own tag, not the tag passed in; the passed
        // tag only feeds the combined tag built below.
        boolean loggable = LogPrinter.isLoggable(this.tag, priority);
        if (enabled || loggable) {
            if (loggable) {
                // caller of the logging call chain
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                // Index 5 assumes a fixed number of frames between getStackTrace and the real
                // caller; a shorter stack would throw ArrayIndexOutOfBoundsException.
                StackTraceElement stackTraceElement = stackTrace[5];
                String className = stackTraceElement.getClassName();
                String methodName = stackTraceElement.getMethodName();
                int lineNumber = stackTraceElement.getLineNumber();
                // If the separator is absent, lastIndexOf gives -1, so the +1 keeps the whole
                // class name from index 0.
                $Tag = className.substring(className.lastIndexOf(NativeStringDecoder.decodeString(new byte[]{}, 223)) +1);

                StringBuilder builder = TextBuilder.createBuilder($Tag);
                TextBuilder.appendMethod(new byte[]{}, 95, builder, methodName);
                TextBuilder.appendLineNumber(new byte[]{41}, 227, builder, lineNumber);
                msg = TextBuilder.buildMessage(new byte[]{22}, 3, builder, msg);
            }

            $Tag = TextBuilder.formatMessage(new StringBuilder(), this.tag, tag);

            switch (priority) {
                case ERROR:
                    LogPrinter.logFatal($Tag, msg, tr);
                    break;
                case VERBOSE:
                    LogPrinter.logError($Tag, msg, tr);
                    break;
                case DEBUG:
                    LogPrinter.logWarning($Tag, msg, tr);
                    break;
                case INFO:
                    LogPrinter.logDebugThrowable($Tag, msg, tr);
                    break;
                case WARN:
                    LogPrinter.logWarnWithThrowable($Tag, msg, tr);
                    break;
                // ASSERT and any other priority not matched above land here, and the throwable is
                // dropped.
                default:
                    LogPrinter.logDebug($Tag, msg);
                    break;
            }
        }
    }
}
