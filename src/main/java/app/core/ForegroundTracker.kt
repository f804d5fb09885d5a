/*
 * Tracks which activities of the app exist, which are resumed and which one is current, and
 * whether the whole process is in the foreground. Once register is called, ActivityCallbacks
 * updates the two activity sets and currentActivity, then passes each event to every listener in
 * callbacksList in list order. LifecycleWatcher turns process start and stop events into the
 * foreground LiveData. Until register runs, both sets stay empty and foreground stays false.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.logging.AppLog
import app.log.log
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * The private constructor means the only instance is the one the companion creates lazily.
 */
class ForegroundTracker private constructor() {
    /**
     * The callbacks getter returns this same mutable list, so callers add or remove listeners
     * directly. Each listener runs after the tracker has updated its own state for that event.
     */
    private val callbacksList: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()
    /**
     * An activity is added in onActivityCreated and removed in onActivityDestroyed, so it stays
     * here from creation until destruction. As a set, it never holds the same activity twice.
     */
    private val startedActivities = ArraySet<Activity>()
    /**
     * An activity is added on resume and removed on stop.
     */
    private val resumedActivities = ArraySet<Activity>()
    private val foregroundState = MutableLiveData(false)
    /**
     * This is cleared only when the stopping or destroyed activity is the current one. For
     * example, if A resumes, then B resumes (current becomes B), then A stops, current stays B.
     */
    var currentActivity: Activity? = null
        private set
    val callbacks
        get() = callbacksList
    val foreground: LiveData<Boolean> = foregroundState

    /**
     * Comparing with true turns the nullable LiveData value into a plain Boolean.
     */
    val isInForeground get() = foreground.value == true

    /**
     * Each call registers another ActivityCallbacks and LifecycleWatcher, so calling this twice
     * would forward every event to the listeners twice.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleWatcher())
    }

    inner class ActivityCallbacks: Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppLog.log(NativeStringDecoder.decodeString(byteArrayOf(), 153), StringDecoder.decode(byteArrayOf(), 218) + activity)
            startedActivities.add(activity)
            for(call in callbacksList){
                call.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            AppLog.log(NativeStringDecoder.decodeString(byteArrayOf(), 70), NativeStringDecoder.decodeString(byteArrayOf(), 181) + activity)
            for(call in callbacksList){
                call.onActivityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            AppLog.log(StringDecoder.decode(byteArrayOf(), 74), NativeStringDecoder.decodeString(byteArrayOf(), 113) + activity)
            currentActivity = activity
            resumedActivities.add(activity)
            for(call in callbacksList){
                call.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            AppLog.log(StringDecoder.decode(byteArrayOf(), 53), StringDecoder.decode(byteArrayOf(), 177) + activity)
            for(call in callbacksList){
                call.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            AppLog.log(StringDecoder.decode(byteArrayOf(), 184), NativeStringDecoder.decodeString(byteArrayOf(), 159) + activity)
            if (currentActivity == activity) {
                currentActivity = null
            }
            resumedActivities.remove(activity)

            for(call in callbacksList){
                call.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            AppLog.log(StringDecoder.decode(byteArrayOf(), 11), NativeStringDecoder.decodeString(byteArrayOf(), 188) + activity)
            for(call in callbacksList){
                call.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            AppLog.log(StringDecoder.decode(byteArrayOf(), 33), NativeStringDecoder.decodeString(byteArrayOf(), 167) + activity)
            if (currentActivity == activity) {
                currentActivity = null
            }
            startedActivities.remove(activity)

            for(call in callbacksList){
                call.onActivityDestroyed(activity)
            }
        }
    }

    inner class LifecycleWatcher : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            AppLog.log(StringDecoder.decode(byteArrayOf(), 142), StringDecoder.decode(byteArrayOf(), 227))
            // setValue is used here because process lifecycle events arrive on the main thread,
            // which setValue requires.
            foregroundState.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            AppLog.log(StringDecoder.decode(byteArrayOf(), 204), NativeStringDecoder.decodeString(byteArrayOf(), 104))
            foregroundState.value = false
        }
    }

    /**
     * Returns a copy, so callers can iterate it while the set keeps changing.
     */
    fun snapshotResumedActivities(): List<Activity> = resumedActivities.toList()

    /**
     * With except left null, every tracked activity is asked to finish. finish() only requests
     * finishing, and each activity leaves the set later, when its onActivityDestroyed arrives.
     */
    fun finishOthers(except: Activity? = null) {
        for(i in startedActivities) {
            if (i != except) {
                i.finish()
            }
        }
    }

    fun snapshotStartedActivities(): List<Activity> = startedActivities.toList()

    companion object {
        // @JvmField exposes logTag to Java as a plain static field.
        @JvmField
        val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 247)

        // lazy uses synchronized initialization by default, so the first access from any thread
        // creates exactly one instance.
        private val instanceHolder: Lazy<ForegroundTracker> = lazy {
            ForegroundTracker()
        }

        // @JvmStatic lets Java code call the getter statically on the class.
        @JvmStatic
        val instance: ForegroundTracker by instanceHolder

        /** The same instance, under the name the retry scheduler reads. */
        val lazyInstance: ForegroundTracker
            get() = instance
    }
}
