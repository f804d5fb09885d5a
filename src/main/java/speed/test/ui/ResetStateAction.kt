/*
 * Callback that sets the owner's test state back to INIT, ignoring its integer argument.
 */
package speed.test.ui

import app.wifispeed.viewmodel.SpeedTestState

class ResetStateAction(val owner: SpeedTestFragment) : Function1<Int, Unit> {
    operator override fun invoke(p1: Int) {
        owner.viewModel.stateLiveData.value = SpeedTestState.INIT
    }
}
