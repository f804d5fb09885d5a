package app.web.viewmodel

/**
 * Empty view model with no behaviour beyond BaseViewModel.
 */
class WebViewModel : BaseViewModel() {

    /** Makes the view model with its no-argument constructor. */
    class Factory : androidx.lifecycle.ViewModelProvider.NewInstanceFactory()


}
