/*
 * Reads metadata from an APK file on disk rather than from an installed package.
 * getPackageArchiveInfo parses the archive, and the other path-based helpers build on it to get
 * the application info, icon, label, version name and package name. getApplicationInfoFromPath
 * points the source paths at the file so that PackageManager can load the icon and label from the
 * archive. The path helpers return null or an empty string when the archive cannot be parsed.
 */
package app.file.io

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

object PackageUtils2 {

    /**
     * 从路径获取安装包信息
     *
     * @param path 包路径
     */
    fun getPackageArchiveInfo(context: Context, path: String): PackageInfo? {
        // GET_ACTIVITIES also fills the activities list. An unparseable archive comes back as null
        // from PackageManager, and the catch maps NameNotFoundException to null as well.
        try {
            return context.packageManager.getPackageArchiveInfo(
                path,
                PackageManager.GET_ACTIVITIES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
    }

    /**
     * 从路径获取应用信息
     *
     * @param path apk路径
     */
    fun getApplicationInfoFromPath(context: Context, path: String): ApplicationInfo? {
        val pi = getPackageArchiveInfo(context, path) ?: return null
        val appInfo = pi.applicationInfo
        // Setting both sourceDir and publicSourceDir to the archive path lets getAppIcon and
        // getAppLabel resolve resources from the file itself.
        appInfo.sourceDir = path
        appInfo.publicSourceDir = path
        return appInfo
    }

    /**
     * 获取应用图标
     */
    fun getAppIcon(context: Context, appInfo: ApplicationInfo): Drawable {
        val pm = context.packageManager
        return pm.getApplicationIcon(appInfo)
    }

    /**
     * 从路径获取应用图标
     *
     * @param path 包路径
     */
    fun getAppIconFromPath(context: Context, path: String): Drawable? {
        val appInfo = getApplicationInfoFromPath(context, path) ?: return null
        return getAppIcon(context, appInfo)
    }

    /**
     * 获取应用名称
     */
    fun getAppLabel(context: Context, appInfo: ApplicationInfo): String {
        val pm = context.packageManager
        return pm.getApplicationLabel(appInfo).toString()
    }

    /**
     * 从路径获取应用名称
     *
     * @param path 包路径
     */
    fun getAppLabelFromPath(context: Context, path: String): String {
        val appInfo = getApplicationInfoFromPath(context, path)
        // Returns an empty string when the archive cannot be read, so callers cannot tell a failed
        // parse from an empty label.
        return if (appInfo == null) "" else getAppLabel(context, appInfo)
    }

    /**
     * 获取应用版本号
     *
     * @param path 包路径
     */
    fun getVersionName(context: Context, path: String): String {
        val packageInfo = getPackageArchiveInfo(context, path)
        return if (packageInfo == null) "" else packageInfo.versionName
    }

    /**
     * 获取包名
     */
    fun getPackageName(context: Context, info: ApplicationInfo): String {
        // A null packageName becomes an empty string, matching the empty result that
        // getPackageNameFromPath gives for an unreadable archive.
        val pkg = info.packageName
        return pkg ?: ""
    }

    /**
     * 从路径获取包名
     *
     * @param path 包路径
     */
    fun getPackageNameFromPath(context: Context, path: String): String {
        val appInfo = getApplicationInfoFromPath(context, path)
        return if (appInfo == null) "" else getPackageName(context, appInfo)
    }
}
