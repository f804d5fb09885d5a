/*
 * Reads and writes whole text files and bundled asset text, catching I/O failures so callers get
 * null or false instead of exceptions. readTextFile and readAssetText each open a stream, pass it
 * to readStream to drain into a string, and then close it themselves. writeTextFile replaces a
 * file's contents with UTF-8 bytes, creating missing folders and the file first. The context used
 * for the access check and for opening assets comes from AppHolder.
 */
package app.storage.util

import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 文件辅助类
 */
object FileHelper {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 152)

    /**
     * 读取文本文件内容
     * @param filePath 文本文件路径
     * @return 文本文件内容
     */
    fun readTextFile(filePath: String): String? {
        // An empty path, a file that fails the access check and a read error all end in null, so
        // callers cannot tell these cases apart.
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 128), NativeStringDecoder.decode(byteArrayOf(), 115) + filePath)
        if (filePath.isEmpty()) {
            Logger2.logWarn(StringDecoder.decode(byteArrayOf(), 51), NativeStringDecoder.decode(byteArrayOf(), 139))
            return null
        }
        var text: String? = null
        val file = File(filePath)
        val context = AppHolder.getContext()
        // FileManager decides with the app context whether the file may be read; if it refuses,
        // nothing is opened and null is returned after a warning.
        if (FileManager.instance.isFileAccessible(context, file)) {
            var ins: FileInputStream? = null
            try {
                ins = FileInputStream(file)
                // readStream never closes the stream it reads, so the finally block below owns
                // closing it.
                text = readStream(ins)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                if (ins != null) {
                    try {
                        ins.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            Logger2.logWarn(NativeStringDecoder.decode(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 49))
        }
        return text
    }

    /**
     * 写入内容到文本文件中
     *
     * @param filePath 文本文件路径
     * @param content 文本文件内容
     * @return 是否成功写入
     */
    fun writeTextFile(filePath: String, content: String): Boolean {
        // Stays false unless write returns normally; an exception from creating, opening or
        // writing the file leaves it false.
        var result = false
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 152) + filePath)
        if (filePath.isEmpty()) {
            Logger2.logWarn(NativeStringDecoder.decode(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 72))
            return false
        }
        val file = File(filePath)
        var out: FileOutputStream? = null
        try {
            if (!file.exists()) {
                // Parent folders are created first because createNewFile fails when they are
                // missing; a path with no parent skips mkdirs.
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            // The append flag is false, so an existing file is truncated and the content replaces
            // it rather than extending it.
            out = FileOutputStream(file, false)
            val buffer = content.toByteArray(Charsets.UTF_8)
            out.write(buffer)
            result = true
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * 读取输入流中的文本
     *
     * @param ins 输入流
     * @return 文本字符串
     */
    fun readStream(ins: InputStream): String? {
        // The caller keeps ownership of ins: it is read to the end here but never closed.
        var text: String? = null
        val out = ByteArrayOutputStream()
        try {
            // Reads in 1024-byte chunks until read returns -1 and copies only count bytes each
            // time, so a 2500-byte stream read in full chunks gives 1024, 1024 and 452.
            val buffer = ByteArray(1024)
            var count: Int
            while (true) {
                count = ins.read(buffer)
                if (count == -1) break
                out.write(buffer, 0, count)
            }
            // toString decodes the collected bytes with the platform default charset; after a read
            // error text stays null even if some bytes were already buffered.
            text = out.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            try {
                out.close()
            } catch (e: Exception) {
            }
        }
        return text
    }

    /**
     * 读取程序内置的文本
     */
    fun readAssetText(fileName: String): String? {
        var text: String? = null
        val context = AppHolder.getContext()
        var ins: InputStream? = null
        try {
            // A missing asset makes open throw; the exception is caught and the method returns
            // null.
            ins = context.assets.open(fileName)
            text = readStream(ins)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (ins != null) {
                try {
                    ins.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        return text
    }

}
