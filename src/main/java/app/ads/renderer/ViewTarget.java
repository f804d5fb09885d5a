/*
 * Contract for a card view: create or register a View for a CardModel inside a container, keep it
 * through setView and getView, then show it in a container and report success through a Boolean
 * callback.
 */
package app.ads.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.cards.CardModel;
import app.clean.util.function.SingleConsumer;

public interface ViewTarget {

    void registerView(Context context, ViewGroup container, CardModel ts); // 注册视图

    View getView(); // 获取视图

    /**
     * 在容器中展示视图。
     *
     * @param container 内容所在的容器。
     * @param callback  展示结果回调，返回展示是否成功。
     */
    void showConsumer(ViewGroup container, SingleConsumer<Boolean> callback);

    void setView(View view); // 设置视图

    View createView(Context context, ViewGroup container, CardModel ts); // 创建视图
}
