/*
 * Receives show, hide, boolean state change, reset and error callbacks.
 */
package app.device.check2;

public interface Listener {
    void onShow();
    void onHide();
    void onChanged(boolean state);
    void onReset();
    void onError(Throwable throwable);
}
