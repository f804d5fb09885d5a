/*
 * Registered with DRouter as a cached PrivacyObserver service, holding two LiveData values. bind
 * posts a NamedItem to tabLiveData. setState posts a count that observe delivers to a
 * lifecycle-bound callback.
 */
package o0OoO0oo.oo0OO000.OOO00O.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.model.NamedItem
import app.router.privacy.observer.PrivacyObserver
import com.didi.drouter.annotation.Service

@Service(function = [PrivacyObserver::class], cache = 2)
class TabLiveDataHolder : PrivacyObserver {
    val tabLiveData = MutableLiveData<NamedItem>()
    val countLiveData = MutableLiveData<Int>()

    override fun observe(lifecycleOwner: LifecycleOwner, action: (Int) -> Unit) {
        countLiveData.observe(lifecycleOwner, Observer(action))
    }

    /**
     * postValue may be called from any thread; quick successive posts can deliver only the last
     * count.
     */
    override fun setState(count: Int) {
        countLiveData.postValue(count)
    }

    override fun bind(data: NamedItem) {
        tabLiveData.postValue(data)
    }
}
