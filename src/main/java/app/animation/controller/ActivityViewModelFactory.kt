/*
 * Builds ActivityViewModel for a ViewModelProvider when the requested class is assignable from it,
 * and throws IllegalArgumentException with a decoded message for any other class.
 */
package app.animation.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.y.nativecodec.NativeStringDecoder

class ActivityViewModelFactory : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (modelClass.isAssignableFrom(ActivityViewModel::class.java)) {
			@Suppress("UNCHECKED_CAST")
			return ActivityViewModel() as T
		}
		throw IllegalArgumentException(NativeStringDecoder.decodeString(byteArrayOf(), 146))
	}
}
