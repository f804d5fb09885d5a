/*
 * Serves a single entry from a zip archive to Glide as an InputStream. Glide gets a ZipEntryLoader
 * through ZipLoaderFactory and calls buildLoadData for each model. The returned ZipStreamFetcher
 * opens the archive named by the first string and looks up the entry named by the second. It then
 * passes that entry's stream to the callback. The fetcher keeps the opened archive and stream in
 * fields until cleanup closes them, so the stream can be read only until cleanup runs.
 */
package app.appicon.loader

import android.content.res.Resources
import android.util.Log
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.y.nativecodec.NativeStringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/** Load any entry inside a zip file. [StringPair.first] is the zip path, [StringPair.second] is the entry name. */
class ZipEntryLoader : ModelLoader<StringPair, InputStream> {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 213)
    }

    /**
     * Performs one load for one model and keeps the archive and stream it opened so that cleanup
     * can close them afterwards.
     */
    class ZipStreamFetcher(private val model: StringPair) :
        DataFetcher<InputStream> {
        private var stream: InputStream? = null
        /**
         * Set as soon as the archive opens, before the entry lookup, so that cleanup can still
         * reach it if a later step fails.
         */
        private var zipFile: ZipFile? = null

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>
        ) {
            // Each step below reports failure through onLoadFailed and returns. onDataReady is
            // reached only when the archive, the entry and its stream were all obtained.
            val file: ZipFile = try {
                ZipFile(File(model.first))
            } catch (e: Exception) {
                if (Logger2.isLoggable(
                        StringDecoder.decode(byteArrayOf(), 81),
                        Log.DEBUG
                    )
                ) Logger2.logWarning(
                    NativeStringDecoder.decodeString(byteArrayOf(), 162),
                    NativeStringDecoder.decodeString(byteArrayOf(), 101),
                    e
                )
                callback.onLoadFailed(e)
                return
            }.also { zipFile = it }
            val entry: ZipEntry? = try {
                file.getEntry(model.second)
            } catch (e: Exception) {
                if (Logger2.isLoggable(
                        NativeStringDecoder.decodeString(byteArrayOf(), 239),
                        Log.DEBUG
                    )
                ) Logger2.logWarning(
                    NativeStringDecoder.decodeString(byteArrayOf(), 91),
                    StringDecoder.decode(
                        byteArrayOf(),
                        108
                    ) + model.second + NativeStringDecoder.decodeString(byteArrayOf(), 24),
                    e
                )
                callback.onLoadFailed(e)
                return
            }
            // getEntry returns null rather than throwing for a name that is not in the archive, so
            // that case is turned into a Resources.NotFoundException carrying the built message.
            if (entry == null) {
                val message = TextDecoder.appendDecoded(
                    byteArrayOf(),
                    4,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 123)).append(model.second)
                )
                if (Logger2.isLoggable(
                        NativeStringDecoder.decodeString(byteArrayOf(), 151),
                        Log.DEBUG
                    )
                ) Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 61), message)
                callback.onLoadFailed(Resources.NotFoundException(message))
                return
            }
            val st = try {
                file.getInputStream(entry)
            } catch (e: Exception) {
                if (Logger2.isLoggable(
                        NativeStringDecoder.decodeString(byteArrayOf(), 243),
                        Log.DEBUG
                    )
                ) Logger2.logWarning(
                    NativeStringDecoder.decodeString(byteArrayOf(), 204),
                    StringDecoder.decode(
                        byteArrayOf(),
                        223
                    ) + model.second + StringDecoder.decode(
                        byteArrayOf(),
                        52
                    ),
                    e
                )
                callback.onLoadFailed(e)
                return
            }
            // The stream is recorded before it is handed over. It reads from the still-open
            // archive, which is why cleanup closes it and this method does not.
            callback.onDataReady(
                st.also { stream = it }
            )
        }

        /**
         * Closes the entry stream before its archive. Each close is wrapped on its own so a
         * failure on the first still lets the second run, and fields left null by an early failure
         * are skipped.
         */
        override fun cleanup() {
            try {
                stream?.close()
            } catch (e: Exception) {
            }
            try {
                zipFile?.close()
            } catch (e: Exception) {
            }
        }

        /**
         * Does nothing, since loadData finishes all its work before returning.
         */
        override fun cancel() {
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun getDataSource(): DataSource {
            // Reported as local because the bytes come from a file opened by path on the device.
            return DataSource.LOCAL
        }
    }

    /**
     * Keeps no state: every build returns a new ZipEntryLoader, and teardown has nothing to
     * release.
     */
    class ZipLoaderFactory : ModelLoaderFactory<StringPair, InputStream> {
        /** Build loader. */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StringPair, InputStream> {
            return ZipEntryLoader()
        }

        /** No-op. */
        override fun teardown() {
        }
    }

    /**
     * Accepts every StringPair; whether the path and the entry exist is found out only when the
     * fetcher runs.
     */
    override fun handles(model: StringPair): Boolean {
        return true
    }

    override fun buildLoadData(
        model: StringPair,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key is built from the model itself, so two models that compare equal share
        // cached results. Width, height and options change neither the key nor the fetch.
        return ModelLoader.LoadData(ObjectKey(model), ZipStreamFetcher(model))
    }
}
