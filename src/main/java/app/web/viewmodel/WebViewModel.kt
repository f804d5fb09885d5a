package app.web.viewmodel

/**
 * Empty view model with no behaviour beyond BaseViewModel.
 */
class WebViewModel : BaseViewModel() {


}
