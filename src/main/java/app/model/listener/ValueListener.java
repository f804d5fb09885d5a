package app.model.listener;

/**
 * 带 int 参数的回调接口
 */

public interface ValueListener {

    void onValue(int param);

}
