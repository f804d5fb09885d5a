/*
 * Runnable base whose run brackets the subclass's doWork with optional listener onStart and onEnd
 * calls; poolType is a plain int stored for callers.
 */
package app.task;

public abstract class Task implements Runnable {
    private int poolType  = 0;
    private TaskListener listener;

    public int getPoolType() {return poolType;}

    public abstract void doWork();

    public void setPoolType(int type) { this.poolType = type;}

    public void setListener(TaskListener listener) { this.listener = listener; }

    @Override
    public void run(){
        if(listener != null) listener.onStart(this);
        doWork();
        // Skipped if doWork throws, since run has no finally.
        if (listener != null) listener.onEnd(this);
    }

}
