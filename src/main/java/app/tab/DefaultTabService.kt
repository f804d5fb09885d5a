/*
 * Declares an empty view model that takes all its behaviour from BaseViewModel.
 */
package app.tab

import app.web.viewmodel.BaseViewModel

class DefaultTabService: BaseViewModel()
