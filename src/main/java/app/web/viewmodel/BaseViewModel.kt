/*
 * Empty abstract ViewModel used as WebFragment's view model type.
 */
package app.web.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

}
