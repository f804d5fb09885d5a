/*
 * Copies a file while XORing it with a repeating key, and packs a list of files into one ZIP
 * archive, streaming both through okio buffers. The XOR copy routes the target sink through
 * XorSink, and zipping streams each file into its own ZipOutputStream entry. Both return a path on
 * success and an empty string when a caught failure occurs.
 */
package app.file.archive

import app.crash.AppLog2
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.io.File
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okio.Buffer
import okio.Sink
import okio.Timeout
import okio.buffer
import okio.sink
import okio.source

object FileTools {
    val emptyKey = byteArrayOf()

    /**
     * Returns targetPath, or an empty string if opening, reading or writing throws. XorSink is not
     * closed here; the outer use flushes and closes the file sink.
     */
    fun xorCopyFile(sourcePath: String, targetPath: String, key: ByteArray): String = runCatching {
        File(sourcePath).source().buffer().use { source ->
            File(targetPath).sink().buffer().use { sink ->
                source.readAll(XorSink(sink, key))
            }
        }
        targetPath
    }.getOrDefault("")

    fun zipFiles(pathList: List<String>, zipPath: String): String {
        val zipFile = File(zipPath)
        // Opening the target file is not covered by the fallback below.
        val zipSink = zipFile.sink().buffer()
        return runCatching {
            zipSink.use { sink ->
                ZipOutputStream(sink.outputStream()).use { zipOutput ->
                    zipOutput.setLevel(Deflater.BEST_COMPRESSION)
                    // Entries are named by file name alone, so two paths with the same name in
                    // different folders make ZipOutputStream throw on the duplicate. The failure
                    // is then logged and the result is an empty string.
                    pathList.forEach { path ->
                        if (path.isEmpty()) return@forEach
                        val plainFile = File(path)
                        zipOutput.putNextEntry(ZipEntry(plainFile.name))
                        plainFile.source().buffer().use { source ->
                            source.readAll(zipOutput.sink())
                        }
                        zipOutput.closeEntry()
                    }
                }
            }
            zipFile.absolutePath
        }.getOrElse {
            AppLog2.error(
                NativeStringDecoder.decode(byteArrayOf(), 117),
                StringDecoder.decode(byteArrayOf(), 189),
                it
            )
            ""
        }
    }

    /** XORs every written byte with the repeating key before passing it downstream. */
    class XorSink(private val downstream: Sink, private val key: ByteArray) : Sink {
        val buffer = ByteArray(1024)
        val output = Buffer()
        /**
         * The key offset is kept across write calls, so data arriving in several writes is XORed
         * as one continuous run of the key.
         */
        var position = 0

        override fun write(source: Buffer, byteCount: Long) {
            val target = buffer
            while (true) {
                // Drains the source in chunks of at most 1024 bytes until it is empty; for
                // example, 2500 bytes take reads of 1024, 1024 and 452.
                val read = source.read(target)
                if (read <= 0) break
                var keyIndex = position
                for (index in 0 until read) {
                    target[index] = (target[index].toInt() xor key[keyIndex++ % key.size].toInt()).toByte()
                }
                output.write(target, 0, read)
                position = keyIndex
            }
            // All transformed bytes go downstream in one write, which also empties output for the
            // next call.
            downstream.write(output, output.size)
        }

        override fun flush() = downstream.flush()
        override fun timeout(): Timeout = downstream.timeout()
        override fun close() {
            downstream.close()
            output.close()
        }
    }
}
