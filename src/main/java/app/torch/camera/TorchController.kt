/*
 * Switches the camera torch on and off through the system CameraManager, held in a singleton
 * alongside the on/off flag. turnOn fetches a fresh CameraManager through initCameraManager before
 * switching, while turnOff reuses the stored one. The flag changes even when setTorchMode throws,
 * because exceptions are only printed.
 */
package app.torch.camera

import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.context.getAppContext
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import com.y.b.PlatformValues

object TorchController {

    /**
     * Assigned only in initCameraManager. Being lateinit, reading it before that assignment
     * throws.
     */
    private lateinit var cameraManager: CameraManager

    var torchOn = false
        get() = field
        set(value) {
            field = value
        }

    private var camera: Camera? = null

    fun turnOn() {
        initCameraManager()
        if (torchOn) return
        try {
            cameraManager.setTorchMode(StringDecoder.decodeString(byteArrayOf(), 239), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        torchOn = true
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun turnOff() {
        // While torchOn is false, this returns before touching cameraManager, so turnOff does
        // nothing before any turnOn.
        if (!torchOn) return
        try {
            cameraManager.setTorchMode(StringDecoder.decodeString(byteArrayOf(), 239), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        torchOn = false
    }

    fun initCameraManager() {
        torchOn = false
        val systemService = PlatformValues.service(getAppContext(), StringDecoder.decodeString(byteArrayOf(), 112), CameraManager::class.java)
        if (systemService == null) {
            // Thrown when the service lookup yields null, leaving cameraManager unchanged. The
            // exception propagates out of turnOn.
            throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 72))
        } else {
            cameraManager = systemService as CameraManager
        }
    }
}
