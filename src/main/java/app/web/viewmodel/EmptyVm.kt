package app.web.viewmodel

/** A view model with no state, for pages that need none. */
class EmptyVm : BaseViewModel()
