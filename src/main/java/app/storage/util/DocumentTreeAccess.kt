/*
 * Tracks a Storage Access Framework tree grant. requestAccess either reports success at once or
 * saves its callback in resultCallback and routes to another screen. requestTreeAccess launches
 * the picker, and the caller's activity result goes to handleTreeResult. That method fires the
 * saved callback, writes the tree URI to a shared-preferences entry and takes a persistable
 * read/write grant. hasStoredTreeUri and getStoredTreeUri read that same entry.
 */
package app.storage.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.ui.base2.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.StringDecryptor

object DocumentTreeAccess {
    
    /**
     * The activity that receives the picker result must match this code before calling
     * handleTreeResult.
     */
    const val REQUEST_CODE = 200
    
    /**
     * Holds the pending callback from requestAccess until handleTreeResult runs; it is not reset
     * there, and a second requestAccess overwrites it.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    
    fun requestAccess(context: Context, startPath: String, onResult: (Boolean) -> Unit) {
        if (hasPersistedPermission(context)) {
            onResult(true)
        } else {
            resultCallback = onResult
            // The callback is not called here; it only fires once handleTreeResult runs.
            navigateTo(startPath)
        }
    }
    
    fun hasPersistedPermission(context: Context): Boolean {
        // Below Android 11 (API R) access counts as granted without looking at any grant.
        if (!isScopedStorageAvailable()) {
            return true
        }
        
        try {
            val permissions = context.contentResolver.persistedUriPermissions
            // Only a read grant whose URI string equals this fixed value counts; the tree URI
            // saved in preferences is not consulted here.
            return permissions.any { 
                it.isReadPermission && it.uri.toString() == StringDecryptor.decodeString(byteArrayOf(), 37)
            }
        } catch (e: Exception) {
            // Any resolver failure falls through to false.
            e.printStackTrace()
        }
        return false
    }
    
    /** [isScopedStorageAvailable] and [getStoredTreeUri] as the scanners read them. */
    val isScopedStorageAvailable: Boolean
        @JvmName("scopedStorageAvailable") get() = isScopedStorageAvailable()

    /**
     * With no saved entry the stored default is parsed, so check hasStoredTreeUri first.
     */
    val storedTreeUri: Uri
        @JvmName("storedTreeUriValue") get() = getStoredTreeUri()

    fun isScopedStorageAvailable(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }
    
    fun hasStoredTreeUri(context: Context): Boolean {
        // Uses the same preferences file and key as getStoredTreeUri and handleTreeResult, so all
        // three must change together.
        val preferences = context.getSharedPreferences(StringDecryptor.decodeString(byteArrayOf(), 92), Context.MODE_PRIVATE)
        val storedUri = preferences.getString(StringDecoder.decodeString(byteArrayOf(), 235), "")
        return !storedUri.isNullOrEmpty()
    }
    
    fun getStoredTreeUri(): Uri {
        // Reads through the application context, so it works without a caller-supplied Context.
        val appContext = AppContextHolder.getApplication()
        val preferences = appContext.getSharedPreferences(StringDecryptor.decodeString(byteArrayOf(), 92), Context.MODE_PRIVATE)
        val storedUri = preferences.getString(StringDecoder.decodeString(byteArrayOf(), 235), "")
        return Uri.parse(storedUri)
    }
    
    @SuppressLint("WrongConstant")
    fun requestTreeAccess(activity: Activity) {
        // fromTreeUri may return null, in which case the extra below is put as null.
        val documentFile = DocumentFile.fromTreeUri(activity, Uri.parse(StringDecryptor.decodeString(byteArrayOf(), 141)))
        
        val intent = Intent(StringDecryptor.decodeString(byteArrayOf(), 250))
        
        // Asks for read, write, persistable and prefix grants, so the later
        // takePersistableUriPermission has flags to keep.
        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or 
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        intent.putExtra(StringDecoder.decodeString(byteArrayOf(), 24), documentFile?.uri)
        
        // The picker's answer arrives in this activity's onActivityResult with REQUEST_CODE.
        activity.startActivityForResult(intent, REQUEST_CODE)
    }
    
    fun handleTreeResult(context: Context?, intent: Intent?, isApproved: Boolean) {
        // Fires before the null checks, so the caller hears the outcome even when nothing gets
        // stored.
        resultCallback?.invoke(isApproved)
        
        if (intent == null || context == null) {
            return
        }
        
        val treeUri = intent.data
        if (treeUri != null) {
            val preferences = context.getSharedPreferences(StringDecryptor.decodeString(byteArrayOf(), 92), Context.MODE_PRIVATE)
            val editor = preferences.edit()
            // The URI is saved before the permission call, so it stays stored even if that call
            // throws.
            editor.putString(StringDecoder.decodeString(byteArrayOf(), 235), treeUri.toString())
            editor.apply()
            
            // Keep the granted read/write access across restarts
            context.contentResolver.takePersistableUriPermission(
                treeUri, 
                intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            )
        }
    }
    
    /**
     * Any exception, such as a missing document or a revoked grant, yields false.
     */
    fun deleteDocument(uri: Uri): Boolean {
        return try {
            val appContext = AppContextHolder.getApplication()
            val contentResolver = appContext.contentResolver
            DocumentsContract.deleteDocument(contentResolver, uri)
            true
        } catch (e: Exception) {
            false
        }
    }
    
    fun normalizePath(path: String): String {
        // Removes regex matches, then splits; the empty pieces from leading or repeated separators
        // are skipped below.
        val pathComponents = path.replace(Regex(StringDecoder.decodeString(byteArrayOf(), 232)), "").split(StringDecryptor.decodeString(byteArrayOf(), 209))
        val builder = StringBuilder(StringDecoder.decodeString(byteArrayOf(), 9))
        
        for (component in pathComponents) {
            if (component.isNotEmpty()) {
                // Each non-empty piece is appended onto the builder after its initial prefix.
                TextBuilder.appendDecoded(byteArrayOf(), 24, builder, component)
            }
        }
        
        return builder.toString()
    }
    
    fun navigateTo(path: String) {
        // The path is handed to the routed screen as a string extra.
        ARouter.getInstance()
            .build(StringDecoder.decodeString(byteArrayOf(), 122))
            .withString(StringDecoder.decodeString(byteArrayOf(), 34), path)
            .navigation()
    }
}
