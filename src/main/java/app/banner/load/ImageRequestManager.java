package app.banner.load;

import android.content.Context;

import app.ui.cards.BaseController;
import app.ui.cards.ViewState;
import app.request.config.RequestConfig;
import request.lifecycle.RequestHost;
import request.lifecycle.RequestTarget;
import app.clean.util.function.SingleConsumer;
import app.clean.util.function.StatusValue;

/**
 * 请求调度接口，负责统一管理请求的生命周期。
 * <p>
 * 该接口定义了请求的构建、执行、控制与释放等核心操作。
 */
public interface ImageRequestManager {

    /**
     * 判断某个资源是否已被加载。
     *
     * @param url 资源标识。
     * @return 若已加载，返回 true；否则返回 false。
     */
    boolean isLoaded(String url);

    /**
     * 移除指定资源。
     *
     * @param url 资源标识。
     */
    void remove(String url);

    /**
     * 加载指定资源，返回对应的控制器状态封装。
     *
     * @param context 上下文。
     * @param url     资源标识。
     * @return 包含控制器的状态封装对象。
     */
    StatusValue<BaseController> load(Context context, String url);

    /**
     * 清除所有缓存与任务。
     */
    void clear();

    /**
     * 暂停所有请求任务。
     */
    void pause();

    /**
     * 根据请求配置构建一个新的请求目标。
     *
     * @param requestConfig   请求配置参数封装对象。
     * @param host            请求宿主对象。
     * @param requestConsumer 请求结果回调。
     * @return 请求目标对象。
     */
    RequestTarget buildRequest(
            RequestConfig requestConfig,
            RequestHost host,
            SingleConsumer<ViewState<RequestConfig>> requestConsumer
    );

    /**
     * 获取指定请求的索引。
     *
     * @param requestFlag 请求标识
     * @return 当前请求的序号
     */
    int getIndex(String requestFlag);

    /**
     * 取消指定请求任务。
     *
     * @param requestConfig   请求配置参数封装对象。
     * @param requestConsumer 请求结果回调。
     * @return 是否取消成功。
     */
    boolean cancel(RequestConfig requestConfig,
                   SingleConsumer<ViewState<RequestConfig>> requestConsumer);

    /**
     * 恢复所有请求任务。
     */
    void resume();

    /**
     * 销毁并释放所有资源。
     */
    void destroy();

    /**
     * 当系统内存紧张时调用。
     */
    void onLowMemory();
}
