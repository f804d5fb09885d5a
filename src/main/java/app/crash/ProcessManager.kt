/*
 * Works on the device's memory, processes and tasks through the system ActivityManager. It kills
 * background processes of installed user apps and measures the memory that frees, brings this
 * app's task to the front, and tells whether the current process is the main or foreground one.
 * Most methods fetch the ActivityManager afresh through getActivityManager and take this app's
 * package name from the application in BuildInfo's context holder. The two memory-gain methods
 * read available memory, call killBackgroundApps, then read it again, so their result depends on
 * that order.
 */
package app.crash

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.BuildInfo
import com.y.nativecodec.NativeStringDecoder
import java.lang.reflect.InvocationTargetException
import com.y.b.PlatformValues

object ProcessManager {

  private val stringConstant = StringDecoder.decode(byteArrayOf(), 116)

  private fun availableMemoryMb(): Float {
    val activityManager = getActivityManager()
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    // Bytes become mebibytes by dividing by 1 shl 20 (1,048,576); for example, 2,147,483,648
    // available bytes give 2048.0.
    val availableMemory = memoryInfo.availMem.toFloat() / (1 shl 20)

    return availableMemory
  }

  // Calls a hidden ActivityManager method through reflection
  private fun invokeHiddenMethod(argument: String) {
    // NoSuchMethodException, IllegalAccessException, IllegalArgumentException and
    // InvocationTargetException are printed and swallowed, so the caller sees nothing; other
    // exceptions propagate.
    try {
      val activityManager = getActivityManager()
      val declaredMethod = activityManager.javaClass
        .getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 238), String::class.java)
      declaredMethod.setAccessible(true)
      declaredMethod.invoke(activityManager, argument)
    } catch (exception: NoSuchMethodException) {
      exception.printStackTrace()
    } catch (exception: IllegalAccessException) {
      exception.printStackTrace()
    } catch (exception: IllegalArgumentException) {
      exception.printStackTrace()
    } catch (exception: InvocationTargetException) {
      exception.printStackTrace()
    }
  }

  fun releasedMemoryMb(): Float {
    val memoryBefore = availableMemoryMb()
    killBackgroundApps()
    val memoryAfter = availableMemoryMb()

    // Memory after the kill minus memory before, in MB. For example, 1500 before and 1620 after
    // give 120. The result can be negative if other apps used memory in between.
    return memoryAfter - memoryBefore
  }

  fun getActivityManager(): ActivityManager {
    // Looks the activity service up through PlatformValues with a decoded service name; a null
    // result, or one that is not an ActivityManager, makes the cast throw.
    return PlatformValues.service(BuildInfo.AppHolder.AppContextHolder.getApplication(), NativeStringDecoder.decodeString(byteArrayOf(), 247), ActivityManager::class.java) as ActivityManager
  }

  fun bringAppToFront(): Boolean {
    // Already in the foreground means nothing is moved and the answer is false; otherwise the
    // search matches bringTaskToFront.
    if (isAppInForeground()) {
      return false
    }

    val appPackageName = BuildInfo.AppHolder.AppContextHolder.getApplication().
      getPackageName()

    if (appPackageName == null) {
      return false
    }

    // -1 means no matching task was found, and it is the value the final check tests.
    var targetTaskId = -1
    val activityManager = getActivityManager()

    // A task without a top activity or package name ends the search
    for (taskInfo in activityManager.getRunningTasks(100)) {
      val topActivity = taskInfo.topActivity

      if (topActivity == null) {
        break
      }

      val currentPackageName = topActivity.getPackageName()

      if (currentPackageName == null) {
        break
      }

      Consumer2.logDebug(
        StringDecoder.decode(byteArrayOf(), 19),
        NativeStringDecoder.decodeString(byteArrayOf(), 185) + currentPackageName
      )

      if (currentPackageName != appPackageName) {
        continue
      }

      // From Android Q the task is read from taskId, before that from id; the first task whose top
      // package is this app wins, and the loop ends.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        targetTaskId = taskInfo.taskId
      } else {
        targetTaskId = taskInfo.id
      }

      break
    }

    Consumer2.logDebug(
      NativeStringDecoder.decodeString(byteArrayOf(), 48),
      NativeStringDecoder.decodeString(byteArrayOf(), 18) + targetTaskId
    )

    if (targetTaskId != -1) {
      // The task is moved to the front with MOVE_TASK_WITH_HOME, and true is returned only when a
      // task of this app was found.
      activityManager.moveTaskToFront(targetTaskId, ActivityManager.MOVE_TASK_WITH_HOME)

      return true
    }

    return false
  }

  /**
   * Same search as bringAppToFront, but with no foreground check, so it tries to move the task
   * even when the app is already visible.
   */
  fun bringTaskToFront(): Boolean {
    val appPackageName = BuildInfo.AppHolder.AppContextHolder.getApplication()
      .getPackageName()

    if (appPackageName == null) {
      return false
    }

    var targetTaskId = -1
    val activityManager = getActivityManager()

    // A task without a top activity or package name ends the search
    for (taskInfo in activityManager.getRunningTasks(100)) {
      val topActivity = taskInfo.topActivity

      if (topActivity == null) {
        break
      }

      val currentPackageName = topActivity.getPackageName()

      if (currentPackageName == null) {
        break
      }

      Consumer2.logDebug(
        NativeStringDecoder.decodeString(byteArrayOf(), 99),
        NativeStringDecoder.decodeString(byteArrayOf(), 82) + currentPackageName
      )

      if (currentPackageName != appPackageName) {
        continue
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        targetTaskId = taskInfo.taskId
      } else {
        targetTaskId = taskInfo.id
      }

      break
    }

    Consumer2.logDebug(
      StringDecoder.decode(byteArrayOf(), 214),
      NativeStringDecoder.decodeString(byteArrayOf(), 125) + targetTaskId
    )

    if (targetTaskId != -1) {
      activityManager.moveTaskToFront(targetTaskId, ActivityManager.MOVE_TASK_WITH_HOME)

      return true
    }

    return false
  }

  fun killBackgroundProcess(packageName: String) {
    try {
      val activityManager = getActivityManager()
      // Any exception is printed and swallowed, so a failed kill is silent.
      activityManager.killBackgroundProcesses(packageName)
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }

  fun getMemoryInfo(): ActivityManager.MemoryInfo {
    val activityManager = getActivityManager()
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)

    return memoryInfo
  }

  fun memoryGainRatio(): Float {
    val memoryBefore = availableMemoryMb()
    killBackgroundApps()
    val memoryAfter = availableMemoryMb()

    // The memory gained as a fraction of the memory before. For example, 1000 before and 1100
    // after give 0.1. With 0 before, float division yields infinity or NaN instead of throwing.
    return (memoryAfter - memoryBefore) / memoryBefore
  }

  fun getInstalledUserPackages(): MutableList<PackageInfo>? {
    val packageManager = BuildInfo.AppHolder.AppContextHolder.getApplication()
      .getPackageManager()

    if (packageManager == null) {
      return null
    }

    // Flags 0 ask for the package list without extra details; a null PackageManager returns null
    // instead.
    val installedPackages = packageManager.getInstalledPackages(0)
    val userPackages = mutableListOf<PackageInfo>()

    // Skip system, updated system and stopped apps, and this app itself
    for (packageInfo in installedPackages) {
      val flags = packageInfo.applicationInfo.flags

      if (((flags and ApplicationInfo.FLAG_SYSTEM) != 0)) {
        continue
      }

      if (((flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {
        continue
      }

      if (((flags and ApplicationInfo.FLAG_STOPPED) != 0)) {
        continue
      }

      // This app's package name is fetched again on each pass, to leave this app out of the
      // result.
      if (packageInfo.packageName == BuildInfo.AppHolder.AppContextHolder.
          getApplication().
          getPackageName()) {
        continue
      }

      userPackages.add(packageInfo)
    }

    return userPackages
  }

  fun isMainProcess(): Boolean {
    // A process named exactly like the package is the main one. When the current name can't be
    // found, it falls back to checking that the package name does not contain a decoded marker.
    val currentProcessName = getCurrentProcessName()

    if (currentProcessName != null) {
      return BuildInfo.AppHolder.AppContextHolder.getApplication().getPackageName() ==
        currentProcessName
    }

    return !BuildInfo.AppHolder.AppContextHolder.getApplication().getPackageName()
      .contains(StringDecoder.decode(byteArrayOf(), 213))
  }

  /**
   * Returns how many packages were asked to stop, not how many processes really ended. It returns
   * 0 when the package list is null or any exception is thrown.
   */
  fun killBackgroundApps(): Int {
    try {
      val activityManager = getActivityManager()
      val userPackages = getInstalledUserPackages()

      if (userPackages == null) {
        return 0
      }

      for (packageInfo in userPackages) {
        activityManager.killBackgroundProcesses(packageInfo.packageName)
      }

      return userPackages.size
    } catch (exception: Exception) {
      exception.printStackTrace()

      return 0
    }
  }

  fun getCurrentProcessName(): String? {
    val pid = Process.myPid()
    var currentProcessName: String? = null

    // Returns null when there is no process list or none has this pid; if several matched, the
    // last one would win.
    for (processInfo in getActivityManager().getRunningAppProcesses() ?: return null) {
      if (processInfo.pid != pid) {
        continue
      }

      currentProcessName = processInfo.processName
    }

    return currentProcessName
  }

  fun isAppInForeground(): Boolean {
    val application = BuildInfo.AppHolder.AppContextHolder.getApplication()
    val activityManager = getActivityManager()
    val runningAppProcesses = activityManager.getRunningAppProcesses() ?: return false

    for (processInfo in runningAppProcesses) {
      // True only for a foreground-importance process whose name equals the process name in this
      // app's ApplicationInfo.
      if (processInfo.importance != ActivityManager.RunningAppProcessInfo.
          IMPORTANCE_FOREGROUND) {
        continue
      }

      if (processInfo.processName != application.getApplicationInfo().processName) {
        continue
      }

      return true
    }

    return false
  }

  fun getMemoryUsagePercent(): Long {
    val memoryInfo = getMemoryInfo()
    val totalMemory = memoryInfo.totalMem.toFloat()
    val usedMemory = (memoryInfo.totalMem - memoryInfo.availMem).toFloat()
    // Used memory as a share of total, cut to a whole percent. For example, 8000 MB total and 2000
    // MB available give 75.
    val usagePercent = (usedMemory / totalMemory * 100).toLong()

    return usagePercent
  }

  fun getRunningPackageNames(): List<String> {
    // Unlike getActivityManager, a null service is allowed here and leads to an empty list.
    val activityManager = PlatformValues.service(BuildInfo.AppHolder.AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), 85), ActivityManager::class.java) as ActivityManager?

    val runningProcesses = activityManager?.getRunningAppProcesses() ?: emptyList()
    // A linked set keeps each package once, in first-seen order, even when several processes list
    // it.
    val packageNames = mutableSetOf<String>()

    for (processInfo in runningProcesses) {
      Consumer2.logDebug(
        NativeStringDecoder.decodeString(byteArrayOf(), 222),
        StringDecoder.decode(byteArrayOf(), 94) + processInfo.processName
      )

      for (packageName in processInfo.pkgList) {
        Consumer2.logDebug(
          NativeStringDecoder.decodeString(byteArrayOf(), 182),
          NativeStringDecoder.decodeString(byteArrayOf(), 125) + packageName
        )
        packageNames.add(packageName)
      }
    }

    return packageNames.toList()
  }
}
