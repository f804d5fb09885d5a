package app.web.clicks

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/** The clicks of [view] as an Observable (RxBinding). */
fun ViewClicks(view: View): Observable<Unit> = view.clicks()
