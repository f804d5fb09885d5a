package app.core.service.download.task.events

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.router.global.GlobalState

/** Looks up a system download by its id and opens its file once the download has completed. */
object BatteryFragment {

    /** What the download manager holds for one download. */
    data class Info(val id: Long, val status: Int, val localUri: String?, val mimeType: String?) {
        val isCompleted: Boolean
            get() = status == DownloadManager.STATUS_SUCCESSFUL
    }

    private fun downloadManager(): DownloadManager? =
        GlobalState.app.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

    @JvmStatic
    fun queryInfo(taskId: Long): Info? {
        val manager = downloadManager() ?: return null
        val cursor = manager.query(DownloadManager.Query().setFilterById(taskId)) ?: return null
        cursor.use {
            if (!it.moveToFirst()) return null
            val status = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val uri = it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
            val mime = it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))
            return Info(taskId, status, uri, mime)
        }
    }

    /** Opens the downloaded file of [taskId] when [info] says it has completed; returns whether it did. */
    @JvmStatic
    fun openIfCompleted(taskId: Long, info: Info?): Boolean {
        if (info == null || info.id != taskId || !info.isCompleted) return false
        val uri = downloadManager()?.getUriForDownloadedFile(taskId)
            ?: info.localUri?.let { Uri.parse(it) }
            ?: return false
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, info.mimeType ?: downloadManager()?.getMimeTypeForDownloadedFile(taskId))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return try {
            GlobalState.app.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
