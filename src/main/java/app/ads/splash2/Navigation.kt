package app.ads.splash2

import android.content.Context
import app.common.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.Postcard
import com.y.nativecodec.NativeStringDecoder

/*
 * ARouter 工具类
 *
 * 使用方式：
 * ```
 *  navigateToPage(context, path)
 *  ```
 */

/**
 * 跳转到指定页面
 * @param context 上下文
 * @param path 路由路径
 * @param settingsCache 作为字符串参数传递的值
 */
fun navigateWithParam(context: Context, path: String, settingsCache: String) {
    ARouter.getInstance()
        .build(path)
        .withString(NativeStringDecoder.decodeString(byteArrayOf(), 114), settingsCache)
        .navigation(context)
}

/**
 * 跳转到指定页面
 * @param context 上下文
 * @param path 作为字符串参数传递的值
 * @param functionArguments 用于配置 Postcard 的回调
 */
fun navigateWithConfig(context: Context, path: String, functionArguments: (Postcard) -> Unit) {
    navigateWithParamAndCallback(context, NativeStringDecoder.decodeString(byteArrayOf(), 140), path, functionArguments)
}

/**
 * 跳转到指定页面
 * @param context 上下文
 * @param path 作为字符串参数传递的值
 * @param functionArguments 用于配置 Postcard 的回调
 */
fun navigateWithCallback(context: Context, path: String, functionArguments: (Postcard) -> Unit) {
    navigateWithParamAndCallback(
        context,
        StringDecoder.decodeString(byteArrayOf(), 112),
        path,
        functionArguments
    )
}

/**
 * 跳转到指定页面
 * @param context 上下文
 * @param path 作为字符串参数传递的值
 */
fun navigateToPage(context: Context, path: String) {
    navigateWithParam(context, NativeStringDecoder.decodeString(byteArrayOf(), 131), path)
}

/**
 * 跳转到指定页面
 * @param context 上下文
 * @param path 作为字符串参数传递的值
 */
fun navigateToActivity(context: Context, path: String) {
    navigateWithParam(context, NativeStringDecoder.decodeString(byteArrayOf(), 255), path)
}

/**
 * 跳转到指定页面
 * @param context 上下文
 * @param path 作为字符串参数传递的值
 */
fun navigateToFragment(context: Context, path: String) {
    navigateWithParam(context, NativeStringDecoder.decodeString(byteArrayOf(), 133), path)
}

/**
 * 跳转到指定页面
 * @param context 上下文
 * @param path 作为字符串参数传递的值
 * @param functionArguments 用于配置 Postcard 的回调
 */
fun navigateToPageWithCallback(
    context: Context,
    path: String,
    functionArguments: (Postcard) -> Unit
) {
    navigateWithParamAndCallback(
        context,
        StringDecoder.decodeString(byteArrayOf(), 138),
        path,
        functionArguments
    )
}

/**
 * 导航到页面的函数
 *
 * @param context 上下文
 * @param path 页面路径
 * @param settingsCache 作为字符串参数传递的值
 * @param functionArguments 用于配置 Postcard 的回调
 */
fun navigateWithParamAndCallback(
    context: Context,
    path: String,
    settingsCache: String,
    functionArguments: (Postcard) -> Unit
) {
    // 构建 Postcard，附带字符串参数，并交给回调进一步配置
    val postcard = ARouter.getInstance()
        .build(path)
        .withString(NativeStringDecoder.decodeString(byteArrayOf(), 114), settingsCache)
        .apply(functionArguments)

    // 使用设置好的 postcard 进行导航
    postcard.navigation(context)
}
