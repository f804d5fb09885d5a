package app.net.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in this view model's scope; it is cancelled when the view model is cleared. */
fun ViewModel.launchViewModel(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(block = block)

/** The same, with the view model passed in. */
@JvmName("launchInViewModel")
fun launchViewModel(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
    viewModel.launchViewModel(block)
