/*
 * Process-wide executor holding a fixed pool of two threads, a cached pool and a single-thread
 * pool, all created once in the constructor. The instance lives in a nested holder class, so it is
 * built on the first getInstance call under the JVM's class-initialization guarantees. executeOn
 * routes a Task to a pool by constant. execute and executeDelayed wrap a Runnable in a Task that
 * sleeps, logs and runs it on the cached pool. shutdown stops all three pools, after which new
 * submissions are rejected.
 */
package app.task;

import com.y.nativecodec.NativeStringDecoder;
import app.http.client.logging.LogUtil;
import app.common.text.codec.strings.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static final int POOL_SINGLE = 1;

    public static final int POOL_CACHED = 2;

    public static final int POOL_FIXED = 3;

    private ExecutorService fixedPool = null;
    private ExecutorService cachedPool = null;
    private ExecutorService singlePool = null;

    public TaskExecutor(){
        //创建一个可重用固定线程数的线程池
        fixedPool = Executors.newFixedThreadPool(2);
        //创建一个可缓存的线程池，调用execute 将重用以前构造的线程（如果线程可用）。如果现有线程没有可用的，则创建一个新线程并添加到池中。终止并从缓存中移除那些已有 60 秒钟未被使用的线程
        cachedPool = Executors.newCachedThreadPool();
        //创建一个使用单个 worker 线程的 Executor，以无界队列方式来运行该线程。（注意，如果因为在关闭前的执行期间出现失败而导致此单个线程终止，那么如果需要，一个新线程将代替它执行后续的任务）。可保证顺序地执行各个任务，并且在任意给定的时间不会有多个线程是活动的。与其他等效的 newFixedThreadPool(1) 不同，可保证无需重新配置此方法所返回的执行程序即可使用其他的线程。
        singlePool = Executors.newSingleThreadExecutor();
    }

    /**
     * InstanceHolder Mode Way.
     * return TaskExecutor Singleton Object
     */
    public static TaskExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        private static final TaskExecutor instance = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return instance;
        }
    }

    /**
     * After invoking shutdown(), no more tasks can be submitted.
     */
    public void shutdown() {
        singlePool.shutdown();
        cachedPool.shutdown();
        fixedPool.shutdown();
    }

    public void executeDelayed(final Runnable runnable, final long delayMillis) {
        if (runnable != null) {
            Task task = new Task() {
                @Override
                public void doWork() {
                    try {
                        // The sleep holds a cached-pool thread for the whole delay; if the thread
                        // is interrupted, the trace is printed and the runnable runs early.
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    String message = StringDecoder.decode(new byte[]{},50) + getPoolType();
                    LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{-12},
                            132), message);
                    runnable.run();
                }
            };

            // poolType here holds the current time in whole seconds truncated to int, used only in
            // the log message; the task goes to the cached pool regardless.
            int random = new Long(System.currentTimeMillis() / 1000L).intValue();
            task.setPoolType(random);
            executeCached(task);
        }
    }

    public void executeOn(Task task, int poolType) {

        ExecutorService reuse;
        switch (poolType)
        {
            case POOL_SINGLE:
                reuse = singlePool;
                break;
            case POOL_CACHED:
                reuse = cachedPool;
                break;
            case POOL_FIXED:
                reuse = fixedPool;
                break;
            // Unknown pool types, including 0, return silently and the task never runs.
            default:
                return;
        }
        reuse.execute(task);
    }

    public void execute(Runnable runnable) {
        // Even with no delay, the runnable goes through the wrapper, so it runs asynchronously on
        // the cached pool after a zero-length sleep.
        executeDelayed(runnable, 0);
    }

    public void executeCached(Task task) {
        executeOn(task, POOL_CACHED);
    }

}
