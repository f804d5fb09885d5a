/*
 * Single-method callback reporting a success flag and an error message.
 */
package ad.feed.view;

public interface ResultCallback {
    void onCallback(boolean success, String errorMsg);
}
