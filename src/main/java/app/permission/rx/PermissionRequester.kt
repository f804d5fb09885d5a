package app.permission.rx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.rx.permissions.Consumer2
import io.reactivex.rxjava3.core.Observable

/** Asks runtime permissions and answers whether all of them are granted (through [Consumer2]). */
class PermissionRequester private constructor(private val permissions: Consumer2) {

    constructor(activity: FragmentActivity) : this(Consumer2(activity))

    constructor(fragment: Fragment) : this(Consumer2(fragment))

    fun request(vararg names: String): Observable<Boolean> =
        permissions.request(*names).map { it.granted }
}
