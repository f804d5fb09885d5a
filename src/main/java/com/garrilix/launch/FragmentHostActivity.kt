/*
 * Hosts a single Fragment and lets the launch go ahead only if one can be found. isLaunchAllowed
 * calls the loader, which tries three sources in turn: the expiring cache, an ARouter route named
 * in an intent extra, and a class named in this activity's meta-data. onCreate adds the fragment
 * only if that loader already ran and set the fragment field. Both the toolbar navigation and
 * system back share one pop-or-finish path.
 */
package com.garrilix.launch

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.cache.queue.ExpiringCache
import com.alibaba.android.arouter.launcher.ARouter
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.BaseFragment
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

/**
 * Fragment宿主Activity基类，用于承载和管理单个Fragment。
 * 核心功能：
 *  1. 动态加载Fragment（先从缓存读取，缓存中没有时通过metaData配置的全类名反射加载）；
 *  2. 统一处理返回键、标题栏导航按钮的逻辑；
 *  3. 支持自定义容器ID。
 */
open class FragmentHostActivity : BaseFragment() {

    // Kotlin常量定义
    companion object {
        @JvmField
        val FRAGMENT_TAG: String = StringDecoder.decode(byteArrayOf(), 95)

        @JvmField
        val DEFAULT_TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 5)
    }

    // 宿主容器的视图ID
    var containerId: Int = android.R.id.content

    // 当前加载的Fragment实例
    var fragment: Fragment? = null
        /**
         * Only loadFragmentFromMetaData assigns this.
         */
        private set

    /**
     * Pops one back-stack entry, or closes the activity when the stack is empty.
     */
    private fun popBackStackOrFinish() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Activity创建时的初始化逻辑：配置导航栏和返回键，并把Fragment放入容器
     * @param savedInstanceState 保存的状态恢复数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class setup runs before the toolbar lookup and back handling below.
        super.onCreate(savedInstanceState)

        // 1. 根据layout文件中的ID，找到Toolbar
        val toolbar = findViewById<Toolbar>(R.id.mct)

        // 2. 如果找到了Toolbar，就为它的导航按钮设置点击事件
        toolbar?.setNavigationOnClickListener {
            // The toolbar button follows the same path as system back.
            popBackStackOrFinish()
        }

        // AndroidX标准的返回键处理
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // Enabled from creation, so every back press is routed here.
            override fun handleOnBackPressed() {
                popBackStackOrFinish()
            }
        })


        // When invalid, the activity closes before any fragment is added, though the back handlers
        // are already registered.
        if (!isValid) {
            closeActivity()
            return
        }

        // 3. 核心逻辑：将Fragment实例放入容器
        fragment?.let {
            // 开启Fragment事务
            val transaction = supportFragmentManager.beginTransaction()
            // Replaces whatever the container holds, tagging the fragment with its class name so
            // it can be found by tag.
            transaction.replace(containerId, it, it.javaClass.name)
            // commit schedules the transaction, so the fragment is not attached the moment this
            // returns.
            transaction.commit()
        }
    }

    /**
     * 加载Fragment实例：
     * 1. 从缓存中获取；
     * 2. 缓存中没有则通过反射加载（失败则为null）；
     * 3. 记录加载耗时日志。
     */
    private fun loadFragmentFromMetaData() {
        // The returned instance is discarded; the cache is fetched again on the next call.
        ExpiringCache.getInstance()

        // The cache key is decoded at run time.
        val cacheKey = NativeStringDecoder.decodeString(byteArrayOf(), 142)

        // 2. 从缓存中读取
        val cacheObj = ExpiringCache.getInstance().get(cacheKey)

        // 3. 如果缓存中有，并且是Fragment类型，直接使用
        this.fragment = cacheObj as? Fragment

        // A route of app.ads.splash2's navigation names the fragment's own route in an extra.
        val route = intent?.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 114))
        // The route is read only on a cache miss; a null or empty route skips this step.
        if (this.fragment == null && !route.isNullOrEmpty()) {
            // A navigation result that is not a Fragment becomes null and falls through to
            // reflection; otherwise it receives all intent extras as arguments.
            this.fragment = (ARouter.getInstance().build(route).navigation() as? Fragment)
                ?.apply { arguments = intent.extras }
        }

        // 4. 如果缓存中没有，再通过反射创建
        if (this.fragment == null) {
            val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 174)
            // Timing covers only the meta-data and reflection path.
            val start = System.currentTimeMillis()
            val pm = packageManager
            var activityInfo: ActivityInfo? = null
            // Failing to read activity info is treated as having no meta-data.
            try {
                val componentName = ComponentName(this, javaClass)
                activityInfo =
                    pm.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            } catch (e: Exception) {
                // 读取失败时按没有配置处理
            }
            val agentLabel =
                activityInfo?.metaData?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 229))
            // A missing or empty class name leaves the fragment null.
            if (!agentLabel.isNullOrEmpty()) {
                // Any exception, such as an unknown class or no public no-arg constructor, yields
                // null.
                this.fragment = try {
                    //通过反射，根据类名字符串，动态地创建对象
                    val pagePrefabKey = Class.forName(agentLabel)

                    // 通过无参构造函数创建实例，不是Fragment时为null
                    pagePrefabKey.getConstructor()?.newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // The elapsed milliseconds are logged between the decoded text pieces.
            val duration = System.currentTimeMillis() - start
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 5)).log(
                "[" + logTag + NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    8
                ) + duration + NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    214
                )
            )
        }
    }

    /**
     * 重写Activity就绪判断：
     * 加载Fragment，只有Fragment加载成功时才允许启动。
     */
    override fun isLaunchAllowed(): Boolean {
        // Each call reruns the whole lookup and overwrites the fragment field.
        loadFragmentFromMetaData()

        // 最终的结果取决于Fragment是否加载成功
        return fragment != null
    }

    /**
     * No views to set up, since content goes into containerId.
     */
    override fun initViews() {

    }

}
