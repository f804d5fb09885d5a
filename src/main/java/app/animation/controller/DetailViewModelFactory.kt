package app.animation.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the shared AnimationController; any other view model through its no-argument constructor. */
class DetailViewModelFactory : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (modelClass.isAssignableFrom(AnimationController::class.java)) {
			@Suppress("UNCHECKED_CAST")
			return AnimationController() as T
		}
		return modelClass.getDeclaredConstructor().newInstance()
	}
}
