/*
 * Wraps PackageManager lookups for version codes, version names, enabled state, icons, labels and
 * APK archive info, and filters the installed-package list. Methods that take a package name fetch
 * a PackageInfo with flags 0 and hand it to the matching PackageInfo-based method. The "current"
 * variants pass the context's own package name. Caught lookup failures become fallback values: 0
 * for version codes, an empty string for names and labels, null for icons and archives, and false
 * for enabled state.
 */
package app.file.io

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageUtils {

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context, packageInfo: PackageInfo): Long {
        // longVersionCode exists only from API 28. Older releases expose just the int versionCode,
        // which is widened to Long so both paths share one return type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
    }

    fun getPackageVersionCode(context: Context, packageName: String): Long {
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            getVersionCode(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // A missing package yields 0, so callers cannot tell an absent package from one whose
            // version code is 0.
            0
        }
    }

    fun getCurrentVersionName(context: Context): String {
        return getVersionName(context, context.packageName)
    }

    fun getVersionName(context: Context, packageName: String): String {
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            getPackageVersionName(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getPackageVersionName(context: Context, packageInfo: PackageInfo): String {
        return packageInfo.versionName
    }

    fun getCurrentVersionCode(context: Context): Long {
        return getPackageVersionCode(context, context.packageName)
    }

    fun isPackageEnabled(context: Context, packageName: String): Boolean {
        return try {
            // Any exception, including an unknown package name, is reported as not enabled.
            val packageInfo = context.packageManager.getApplicationInfo(packageName, 0)
            packageInfo.enabled
        } catch (e: Exception) {
            false
        }
    }

    fun getArchivePackageInfo(context: Context, archiveFileName: String): PackageInfo? {
        // Paths that isValidArchive rejects return null before PackageManager is queried.
        if (!BatteryViewModel.ScanNetworkProvider.isValidArchive(archiveFileName)) {
            return null
        }

        try {
            val pm = context.packageManager ?: return null
            // getPackageArchiveInfo parses the APK file at this path and returns null when it
            // cannot be parsed.
            return pm.getPackageArchiveInfo(archiveFileName, 0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getPackageIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        return try {
            packageInfo.applicationInfo!!.loadIcon(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun listInstalledPackages(context: Context, showSelf: Boolean = false, showSystemApps: Boolean = false): List<PackageInfo> {
        val packageInfoList: MutableList<PackageInfo> = ArrayList()

        val pkgList: List<PackageInfo?> = context.packageManager.getInstalledPackages(0)
        for (packageInfo in pkgList) {
            // Skipping entries without applicationInfo is what lets the flags access below use !!
            // without a null check.
            if (packageInfo?.applicationInfo == null) {
                continue
            }
            // The calling app is left out unless showSelf is true.
            if (!showSelf && packageInfo.packageName == context.packageName) {
                continue
            }
            // FLAG_SYSTEM is tested as a bit mask. For example, flags 0x81 with the bit set gives
            // a nonzero result, so the package is dropped unless showSystemApps is true.
            if (!showSystemApps && (packageInfo.applicationInfo?.flags!! and ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue
            }
            packageInfoList.add(packageInfo)
        }
        return packageInfoList
    }

    fun getAppIcon(context: Context, packageName: String): Drawable? {
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            getPackageIcon(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getCurrentAppLabel(context: Context): CharSequence {
        return getAppLabelByPackage(context, context.packageName)
    }

    fun getAppLabel(context: Context, packageInfo: PackageInfo): CharSequence {
        try {
            val pm = context.packageManager
            // loadLabel uses the app's label resource, or falls back to the package name when no
            // label is set.
            return packageInfo.applicationInfo!!.loadLabel(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getAppLabelByPackage(context: Context, packageName: String): CharSequence {
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            return getAppLabel(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }
}
