/*
 * Abstract pair of callbacks, onStart and onEnd, for subclasses to implement.
 */
package app.tether.hotspot;

public abstract class TaskListener {
    public abstract void onEnd();

    public abstract void onStart();
}
