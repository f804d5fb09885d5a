package request.lifecycle;

import android.app.Activity;
import android.view.ViewGroup;

public interface RequestHost {

    /**
     * 释放所有请求相关的资源。
     */
    void close();

    /**
     * 判断指定视图是否已附加到宿主中。
     *
     * @param view 要检查的视图对象
     * @return 已附加返回 true；否则返回 false
     */
    boolean isAttached(Object view);

    /**
     * 将指定视图内容附加到宿主中。
     *
     * @param view 要附加的视图对象
     */
    void attach(Object view);

    /**
     * 获取当前请求关联的父容器视图。
     *
     * @return 父容器视图
     */
    ViewGroup getParent();

    /**
     * 获取与当前请求绑定的 Activity 对象。
     *
     * @return 与当前请求绑定的 {@link android.app.Activity} 实例
     */
    Activity getActivity();
}
