/*
 * Runs a command that, when the holder's value is a RecycledItem, deletes the file at its original
 * path on the IO dispatcher and then tells the shared ViewModelFactory instance; any other value
 * is ignored.
 */
package app.cache.task

import app.battery.common.ViewModelFactory
import app.selection.command.Command
import app.recycle.model.RecycledItem
import kotlinx.coroutines.launch

class VideoDeleteTask(private val job: Command.ValueHolder) : Command {

    companion object {
        @JvmField
        val TAG = com.y.nativecodec.StringDecryptor.decodeString(byteArrayOf(), 81)
    }

    override fun execute(): Boolean {
        val file = job.value
        if (file is RecycledItem) {
            // delete off the main thread and report the item only once its file is gone
            kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                if (app.file.io.FileUtils2.delete(file.originalPath)) {
                    ViewModelFactory.getInstance().onItemDeleted(file)
                }
            }
        }
        // True is returned for every value and before the background delete has run.
        return true
    }
}
