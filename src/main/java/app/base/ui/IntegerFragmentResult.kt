/*
 * Fragment result channel for Int values whose fallback result is zero.
 */
package app.base.ui

import androidx.lifecycle.LifecycleOwner

class IntegerFragmentResult : FragmentResultObservable<Int> {
   override fun defaultResult(): Int = 0

    constructor()
    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)

}
