package request.lifecycle;

public interface RequestTarget {

    /**
     * 判断当前宿主对象是否满足请求执行条件。
     *
     * @param target 当前请求关联的宿主对象
     * @return 宿主对象是否满足请求执行条件
     */
    boolean isReady(RequestHost target);

    /**
     * 关闭并清理请求过程中使用的资源。
     */
    void close();
}
