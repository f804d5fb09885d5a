/*
 * Runs a wallpaper service whose engine paints one image when its surface is created and then
 * sends one of two analytics messages, depending on whether the engine is a preview. The
 * companion's openChooser starts an activity with an intent carrying a ComponentName for this
 * service as an extra. In preview mode the engine draws a bitmap decoded once from a resource id
 * read from the config's size params. Otherwise it converts the current system wallpaper to a
 * bitmap, and if reading it throws it falls back to the built-in wallpaper drawable. Drawing
 * happens only in onSurfaceCreated, and onSurfaceChanged just defers to the base class.
 */
package com.ads.manager

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.core.graphics.drawable.toBitmap
import app.binding.generated.AnalyticsLogger
import app.config.session.ConfigBuilder
import app.ui.base2.AppHolder
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class LiveWallpaperService : WallpaperService() {

    companion object {
        fun openChooser(context: Context) {
            val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 37))
            intent.putExtra(
                NativeStringDecoder.decodeString(byteArrayOf(), 169),
                ComponentName(
                    AppHolder.getApplication().packageName,
                    LiveWallpaperService::class.java.name
                )
            )
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreateEngine(): Engine {
        return object : Engine() {

            // Bitmap shown in the preview, decoded from the configured drawable resource
            private val bitmapLazy = lazy {
                val options = BitmapFactory.Options()
                // RGB_565 stores two bytes per pixel and has no alpha channel, and a sample size
                // of 1 decodes at full resolution.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                options.inSampleSize = 1
                val size = ConfigBuilder.getInstance().paramsSize()
                // The width of paramsSize is passed as the drawable resource id; the !! throws if
                // paramsSize or its width is null, and decodeResource returns null if the resource
                // cannot be decoded.
                BitmapFactory.decodeResource(resources, size?.width!!, options)
            }

            fun defaultBitmap(): Bitmap? {
                return bitmapLazy.value
            }

            override fun onCreate(surfaceHolder: SurfaceHolder?) {
                super.onCreate(surfaceHolder)
                setTouchEventsEnabled(true)
            }

            override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
                super.onSurfaceChanged(holder, format, width, height)
            }

            override fun onSurfaceCreated(holder: SurfaceHolder?) {
                super.onSurfaceCreated(holder)
                // lockCanvas may return null, in which case nothing is drawn but the analytics
                // message below is still sent.
                val canvas = surfaceHolder.lockCanvas()
                if (canvas != null) {
                    // loadWallpaper returns a Bitmap, a Drawable or null, and a null result
                    // matches neither branch.
                    when (val o = loadWallpaper()) {
                        is Bitmap -> {
                            if (!o.isRecycled) {
                                // createScaledBitmap stretches the image to the exact canvas size
                                // with filtering, without keeping its aspect ratio.
                                canvas.drawBitmap(
                                    Bitmap.createScaledBitmap(o, canvas.width, canvas.height, true),
                                    0f,
                                    0f,
                                    Paint()
                                )
                                surfaceHolder.unlockCanvasAndPost(canvas)
                            }
                        }

                        is Drawable -> {
                            // A Drawable draws only inside its bounds, so they are set to the full
                            // canvas first.
                            o.setBounds(0, 0, canvas.width, canvas.height)
                            o.draw(canvas)
                            surfaceHolder.unlockCanvasAndPost(canvas)
                        }
                    }
                }
                if (isPreview) {
                    AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 123))
                } else {
                    AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 56))
                }
            }

            private fun loadWallpaper(): Any? {
                // Preview engines use the resource bitmap and do not read the system wallpaper.
                if (isPreview) return defaultBitmap()

                return try {
                    val wallpaperMgr = WallpaperManager.getInstance(AppHolder.getApplication())
                    // A null system drawable yields null through the safe call; otherwise it is
                    // converted with toBitmap.
                    wallpaperMgr.drawable?.toBitmap()
                } catch (e: Exception) {
                    Logger2.logDebug(
                        StringDecoder.decodeString(byteArrayOf(), 151),
                        StringDecoder.decodeString(byteArrayOf(), 192)
                    )
                    // This fallback returns a Drawable rather than a Bitmap, which is why
                    // onSurfaceCreated handles both types.
                    WallpaperManager.getInstance(AppHolder.getApplication()).builtInDrawable
                }
            }

        }
    }

}
