package app.log;

/**
 * 日志输出接口，提供自定义日志输出的能力。
 * 可通过实现此接口将日志重定向至任意输出目标。
 */
public interface Logger2 {

    // 单例日志级别常量持有者
    final class LogLevel {
        public static final LogLevel INSTANCE = new LogLevel();
        
        public static final int VERBOSE = 2;
        public static final int DEBUG = 3;
        public static final int INFO = 4;
        public static final int WARN = 5;
        public static final int ERROR = 6;

        private LogLevel() {
            // Prevent instantiation
        }
    }

    /**
     * 日志级别单例访问点。
     */
    LogLevel levels = LogLevel.INSTANCE;

    int VERBOSE = LogLevel.VERBOSE;
    int DEBUG = LogLevel.DEBUG;
    int INFO = LogLevel.INFO;
    int WARN = LogLevel.WARN;
    int ERROR = LogLevel.ERROR;

    /**
     * 输出日志信息。
     *
     * @param priority 日志优先级，使用 {@link #VERBOSE}、{@link #DEBUG} 等常量。
     * @param tag      日志标签。
     * @param message  日志内容。
     * @param t        关联的异常信息。
     */
    void log(int priority, String tag, String message, Throwable t);
}
