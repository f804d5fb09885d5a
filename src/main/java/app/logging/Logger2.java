package app.logging;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public class Logger2 {
    private static volatile Logger2 instance = null;
    private static ReentrantLock lock = new ReentrantLock();

    private LogHandler handler;
    private ConsoleLogHandler consoleHandler;

    private Logger2() {
        consoleHandler = new ConsoleLogHandler();
    }

    public static Logger2 getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new Logger2();
            }
            lock.unlock();
        }
        return instance;
    }

    public void log(int priority, String tag, String msg, Throwable tr) {
        if (handler != null) {
            handler.log(priority, tag, msg, tr);
        }

        if (consoleHandler != null) {
            byte[] bytes = msg.getBytes();
            int end = 4000;
            if (msg.length()< 1000 || end >= bytes.length) {
                consoleHandler.log(priority, tag, msg, tr);
            } else {
                int len = bytes.length;
                if (len > end) {
                    while (end < len) {
                        String chunk = decodeChunk(bytes, end);
                        consoleHandler.log(priority, tag, chunk, tr);

                        // 修剪掉已打印的 bytes
                        bytes = Arrays.copyOfRange(bytes, chunk.getBytes().length, bytes.length);
                        len = bytes.length;
                    }
                    // 打印剩余的 bytes
                    consoleHandler.log(priority, tag, new String(bytes), tr);
                }
            }
        }
    }

    public void setHandler(LogHandler logHandler) {
        this.handler = logHandler;
    }

    public String decodeChunk(byte[] bytes, int chunkSize) {
        if (bytes == null || chunkSize < 1) {
            return null;
        } else {
            if (chunkSize >= bytes.length) {
                return new String(bytes); // 解码完整的 bytes
            } else {
                // 解码定量 bytes，由于无法保证就是最后的完整字符则 -1
                String decodeText = new String(Arrays.copyOf(bytes, chunkSize));
                return decodeText.substring(0, decodeText.length() - 1); // 去除最后一个的无效 char, 通过 (length-1)
            }
        }
    }

    public void setConsoleEnabled(boolean enabled) {
        if (consoleHandler != null) {
            consoleHandler.setEnabled(enabled);
        }
    }

}
